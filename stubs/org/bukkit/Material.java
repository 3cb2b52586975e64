// Stands in for Bukkit's item types.
package org.bukkit;

public enum Material {
	/**
	 * Only PAPER; Bukkit lists every item type.
	 */
	PAPER
}
