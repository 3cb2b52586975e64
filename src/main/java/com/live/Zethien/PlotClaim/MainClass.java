/*
 * Acts as the plugin entry point. On enable it writes the default config, then registers the writ
 * listeners and binds the pclaim, prelease and pcwrit commands to their executors. PClaim and
 * UseWritOnClick receive this instance, and PClaim reads the PDistance setting through it.
 */
package com.live.Zethien.PlotClaim;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin{
	
	WorldEditPlugin wePlugin = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
	WorldGuardPlugin wgPlugin = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
	
	public WorldGuardPlugin getWorldGuard() {
	    // Returns null when WorldGuard is not installed or the plugin under that name is not a
	    // WorldGuardPlugin, so callers must check before use.
	    Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
	    if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
	        return null;
	    }
	    return (WorldGuardPlugin) plugin;
	}
	public WorldEditPlugin getWorldEdit(){
		 Plugin plugin = getServer().getPluginManager().getPlugin("WorldEdit");
		 if (plugin == null || !(plugin instanceof WorldEditPlugin)){
		 return null;
		 }
		 return (WorldEditPlugin) plugin;
	}
	
	
	
			
	
	@Override
	public void onEnable() {
		
		// copyDefaults(true) merges the defaults bundled with the plugin into the loaded config,
		// and saveConfig then writes the result to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		getWorldGuard();
		getWorldEdit();
		
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new UseWritOnClick(this), this );
		pm.registerEvents(new UseWrit(), this);
		
		
		this.getCommand("pclaim").setExecutor(new PClaim(this));
		this.getCommand("prelease").setExecutor(new PRelease());
		this.getCommand("pcwrit").setExecutor(new CreateWrit());
		
	}
	

	@Override
	public void onDisable() {
		
	}
	 /**
	  * Registers each listener against the given plugin. With no listeners passed, the loop does
	  * nothing.
	  */
	 public static void registerEvents(org.bukkit.plugin.Plugin plugin, Listener... listeners) {
		    for (Listener listener : listeners) {
		      Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
		    }
		  }
}
