// Stands in for the WorldEdit plug-in.
package com.sk89q.worldedit.bukkit;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {

	/**
	 * Returns the Bukkit server itself, not WorldEdit's server interface.
	 */
	public Server getServerInterface() {
		return getServer();
	}
}
