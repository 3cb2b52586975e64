/*
 * Handles /prelease as a two-step release. With no argument it only prints a warning. With the
 * argument CONFIRM it deletes the WorldGuard region named after the player in their current world
 * and saves the region store. Any other single argument, or more than one argument, gets a syntax
 * message.
 */
package com.live.Zethien.PlotClaim;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.databases.ProtectionDatabaseException;
import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PRelease implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
	
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			return true;
		}
		Player player = (Player) sender;
		World world = player.getWorld();
		
		// Every path returns true, so Bukkit's own usage text for the command is never shown.
		if (cmd.getName().equalsIgnoreCase("prelease")) {
			if (args.length == 1) {
				player.sendMessage(args[0]);
				// The comparison is case-sensitive, so "confirm" or "Confirm" does not release the
				// plot.
				if (args[0].equals("CONFIRM")) {
					
					// WorldGuard is looked up at command time here rather than held in a field.
					WorldGuardPlugin wgPlugin = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
					RegionManager regionManager = wgPlugin.getRegionManager(world);
			    
					// Plots are created with the player's name as region id
					regionManager.removeRegion(player.getName());
			    
					try {
			    	// A save failure only prints a stack trace, and the release message below is
			    	// sent either way.
			    	regionManager.save();
					} catch (ProtectionDatabaseException e) {
			    	e.printStackTrace();
					}
					player.sendMessage(ChatColor.RED + "!!POOF!! " + ChatColor.GREEN + "Your plot has been released!");
				} else {
					player.sendMessage(ChatColor.RED + "Wrong Syntax! use /prelease to get syntax.");
				}
			} else if (args.length > 1) {
				player.sendMessage(ChatColor.RED + "Wrong Syntax! use /prelease to get syntax. Too many arguments");
			} else {
				player.sendMessage(ChatColor.RED + "     !!!!!  WARNING  !!!!!  WARNING  !!!!!  WARNING  !!!!!     ");
				player.sendMessage(ChatColor.GOLD + " You are about to release your plot and nothing inside will be");
				player.sendMessage(ChatColor.GOLD + " protected!!  Are you sure you want to continue?              ");
				player.sendMessage("                                                               ");
				player.sendMessage(ChatColor.GOLD + " If you are sure use command /prelease CONFIRM                 ");
			}
		}
		return true;
	}

}
