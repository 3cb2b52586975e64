// Stands in for Bukkit's InventoryClickEvent: a player clicks an inventory slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Cannot be cancelled here, unlike Bukkit's click event.
 */
public class InventoryClickEvent {

	private final Player whoClicked;
	private final ItemStack currentItem;
	private final boolean rightClick;

	public InventoryClickEvent(Player whoClicked, ItemStack currentItem, boolean rightClick) {
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
		this.rightClick = rightClick;
	}

	public boolean isRightClick() {
		return rightClick;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
