/*
 * Handles /pclaim <n>, which claims a cube of WorldGuard protection centred on the block the
 * player stands on. It refuses when the player already owns a region. Otherwise it widens the cube
 * by the configured PDistance into a check region and asks the world's region manager for
 * overlapping regions. Only when there are none does it add the real region, make the player a
 * member, deny creeper explosions and mob spawning, and save. The region id is the player's name,
 * which is how PRelease and the writ listener find the same plot.
 */
package com.live.Zethien.PlotClaim;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.BukkitPlayer;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.databases.ProtectionDatabaseException;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.LinkedList;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

class PClaim implements CommandExecutor {

  /**
   * Set by the constructor and used here to read the PDistance config value.
   */
  MainClass plugin; // pointer to your main class

 

  public PClaim(MainClass instance) {
       this.plugin = instance;
  }
	WorldEditPlugin wePlugin = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
	WorldGuardPlugin wgPlugin = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			return true;
		}
		Player player = (Player) sender;
		World world = player.getWorld();
		
		
		
		// Region managers are per world, so a claim only blocks, or is blocked by, plots in the
		// player's current world.
		RegionManager regionManager = wgPlugin.getRegionManager(world);
		DefaultDomain plotClaimDomain = new DefaultDomain();
		
			if (cmdLabel.equalsIgnoreCase("pclaim")) {
				
				
				
				// Regions are keyed by player name, so within this world's manager each player can
				// hold at most one plot.
				if (!regionManager.hasRegion(player.getName())) {
					
					
					if(args.length == 1) {
						
						
						// Same validation as /pcwrit claim: an integer string within int range,
						// then 1 to 100 inclusive.
						if (isNumeric(args[0]) && isPlotSizeInRange(Integer.parseInt(args[0]))) {
							
							int plotExpand = Integer.parseInt(args[0]);
							//~~~~~~~~~~~~~~~~~~~~~~~~~~Calculation of plot size~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
							BukkitPlayer bPlayer = new BukkitPlayer(wePlugin, wePlugin.getServerInterface(), player);
	
							Vector blockOn = bPlayer.getBlockOn();
							// Example: standing on (100, 64, 200) with 5 gives min (95, 59, 195)
							// and max (105, 69, 205), a cube 11 blocks on each side. In general
							// each side is 2n + 1 blocks.
							BlockVector minPt = new BlockVector(blockOn.subtract(plotExpand, plotExpand, plotExpand));
							// Min Pt uses plot expand to subtract a certain # of points away for the cube.
							BlockVector maxPt = new BlockVector(blockOn.add(plotExpand, plotExpand, plotExpand));
							// Max Pt uses plot expand to add a certain # of points away for the cube.
							
							ProtectedRegion playerPlotClaim = new ProtectedCuboidRegion(player.getName(), minPt, maxPt);
							// The plotClaim is cube sized region between two points.
							
							
							int plotDistance = plugin.getConfig().getInt("PDistance");
							
							
							player.sendMessage(plotDistance + "");
							
							// With PDistance 10, the check cube from the example spans (85, 49,
							// 185) to (115, 79, 215). Any existing region within 10 blocks of the
							// new cube on any axis therefore counts as a conflict.
							BlockVector minPtCheck = new BlockVector(minPt.subtract(plotDistance, plotDistance, plotDistance));
							//Same functions above, just larger because this one will be used to determine the 
							//disntance the plot can be from another plot.
							BlockVector maxPtCheck = new BlockVector(maxPt.add(plotDistance, plotDistance, plotDistance));
							
							// This region is only the query shape and is never added to the
							// manager, so its "check" id never appears as a plot.
							ProtectedRegion playerCheckClaim = new ProtectedCuboidRegion(player.getName() + "check", minPtCheck, maxPtCheck);
							ApplicableRegionSet set = regionManager.getApplicableRegions(playerCheckClaim);
							LinkedList<String> regions = new LinkedList();
							
							// Only the ids are collected, and the list serves purely to count the
							// overlapping regions.
							for (ProtectedRegion regionCheck : set) {
								regions.add(regionCheck.getId());
							}
							
							
							if (regions.size() == 0) {
								
								player.sendMessage(ChatColor.GOLD + "There are no plots here!  Creating your new plot.");
								player.sendMessage(ChatColor.GOLD + "Region " + playerPlotClaim.getId() + " was created!");

								
								regionManager.addRegion(playerPlotClaim);
								plotClaimDomain.addPlayer(player.getName());
								playerPlotClaim.setMembers(plotClaimDomain);
								
								
								playerPlotClaim.setFlag(DefaultFlag.CREEPER_EXPLOSION, StateFlag.State.DENY);
								playerPlotClaim.setFlag(DefaultFlag.MOB_SPAWNING, StateFlag.State.DENY);
								
								
								
				
								// If saving throws, the stack trace goes to the console and the
								// command still returns true after the success messages already
								// sent.
								try {
									regionManager.save();
								} catch (ProtectionDatabaseException e) {
									e.printStackTrace(); 
							
								}
		
								return true;
								
							} else {
								sender.sendMessage(ChatColor.RED + "You can't build here!" + " There are other plots present!");
								sender.sendMessage(ChatColor.RED +"Try another location further away!");
								return true;
							}
							
						} else {
							// Reached alike for non-numbers, for numbers outside int range, and
							// for zero, negative or over-100 values.
							sender.sendMessage(ChatColor.RED + "That is not a valid option.  Please use a number 1 - 100" + " /pclaim <number>");
						}
					
								
					} else if (args.length > 1) {
							// More than one argument and no argument get the same usage text.
							sender.sendMessage(ChatColor.RED + "Command Invalid:  Usage " + ChatColor.GOLD +"/pclaim <integer>" + " " + " integer = Number of blocks to expand plot from player.");
					} else {
							sender.sendMessage(ChatColor.RED + "Command Invalid:  Usage " + ChatColor.GOLD + "/pclaim <integer>" + " " + " integer = Number of blocks to expand plot from player.");
					}
					
					
					
				} else {
						player.sendMessage("You already have a plot!");
						player.sendMessage("You have to use /prelease first!");
									
				}	
			}
			return true;
		}
		public static boolean isNumeric(String inputData) {
	    return new Scanner(inputData).hasNextInt() && inputData.matches("[-+]?\\d+");
	}
		private static boolean isPlotSizeInRange(int plotSize) {
	    return plotSize >= 1 && plotSize <= 100;
	}
}
