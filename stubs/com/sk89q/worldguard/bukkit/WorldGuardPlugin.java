// Stands in for the WorldGuard plug-in: one region manager a world, kept under worlds/<world>/regions.yml.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

	private final Map<String, RegionManager> managers = new HashMap<String, RegionManager>();

	public RegionManager getRegionManager(World world) {
		if (!managers.containsKey(world.getName())) {
			managers.put(world.getName(), new RegionManager(new File(getDataFolder(), "worlds/" + world.getName() + "/regions.yml")));
		}
		return managers.get(world.getName());
	}
}
