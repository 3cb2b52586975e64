// Stands in for Bukkit's chat colours: each prints as the section sign and its code.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only the colours the plug-in uses; Bukkit has more.
	 */
	GOLD('6'), ITALIC('o'), RED('c'), GREEN('a'), AQUA('b'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
