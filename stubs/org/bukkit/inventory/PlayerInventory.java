// Stands in for Bukkit's PlayerInventory: 36 slots.
package org.bukkit.inventory;

public class PlayerInventory {

	private final ItemStack[] slots = new ItemStack[36];

	/**
	 * Takes the first empty slots, without Bukkit's stacking or its map of leftovers.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < slots.length; slot++) {
				if (slots[slot] == null) {
					slots[slot] = item;
					break;
				}
			}
		}
	}

	public void remove(ItemStack item) {
		for (int slot = 0; slot < slots.length; slot++) {
			if (item.equals(slots[slot])) {
				slots[slot] = null;
			}
		}
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}
}
