/*
 * Turns right-clicks with named writ items into creation or removal of a WorldGuard region named
 * after the player. A "writ for Land" builds a cube centred on the block under the player, with a
 * half-width read from its lore, but only if a wider box around it touches no existing region. A
 * "writ of release" deletes the player's region. Each success saves the region database and
 * removes the writ from the inventory. Regions are keyed by player name, and creation is refused
 * while one exists, so this listener gives a player at most one plot.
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
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UseWrit implements Listener{
	
	
	/**
	 * Both plugin handles are looked up once, when the listener is constructed.
	 */
	WorldEditPlugin wePlugin = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
	WorldGuardPlugin wgPlugin = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
	
	@EventHandler 
	public void onPlayerEvent(PlayerInteractEvent rightClickWrit){
			Player player = rightClickWrit.getPlayer();
			World world = player.getWorld();
			RegionManager regionManager = wgPlugin.getRegionManager(world);
			DefaultDomain plotClaimDomain = new DefaultDomain();
			ItemStack itemInHand = rightClickWrit.getItem();
			// An empty hand carries no item
			ItemMeta checkItem = itemInHand != null ? itemInHand.getItemMeta() : null;
			if (checkItem == null) {
				return;
			}
			List <String> loreList = checkItem.getLore();
			String name = checkItem.getDisplayName();
			// The display name must match the gold italic title as a whole, colour codes included.
			// Items without a display name fall through both branches.
			if (name != null && name.matches(ChatColor.GOLD.toString() + ChatColor.ITALIC + "A writ for Land")){
				// the third lore line holds the plot radius
				int plotSize = Integer.parseInt(loreList.get(2));
				if(!regionManager.hasRegion(player.getName())){
					BukkitPlayer bPlayer = new BukkitPlayer(wePlugin, wePlugin.getServerInterface(), player);
					Vector blockOn = bPlayer.getBlockOn();
					BlockVector minPt = new BlockVector(blockOn.subtract(plotSize,  plotSize, plotSize));
					BlockVector maxPt = new BlockVector(blockOn.add(plotSize, plotSize, plotSize));
					ProtectedRegion playerPlotClaim = new ProtectedCuboidRegion(player.getName(),minPt,maxPt);
					// a 10 block margin around the plot must be free of other regions
					BlockVector minPtCheck = new BlockVector(minPt.subtract(10, 10, 10));
					BlockVector maxPtCheck = new BlockVector(maxPt.add(10, 10, 10));
					// The check region is only a query shape and is never added to the manager.
					ProtectedRegion playerCheckClaim = new ProtectedCuboidRegion(player.getName() + "check",minPtCheck,maxPtCheck);
					ApplicableRegionSet set = regionManager.getApplicableRegions(playerCheckClaim);
					LinkedList<String> regions = new LinkedList<String>();
					for(ProtectedRegion regionCheck : set){
						regions.add(regionCheck.getId());
					}
					// Any overlapping region, even one that only touches the margin, blocks the
					// claim.
					if (regions.size() == 0){
						player.sendMessage(ChatColor.GOLD + "There are no plots here!  Creating your new plot.");
						player.sendMessage(ChatColor.GOLD + "Region " + playerPlotClaim.getId() + " was created!");
						regionManager.addRegion(playerPlotClaim);
						// Members and both deny flags are set before save, so the stored region
						// includes them.
						plotClaimDomain.addPlayer(player.getName());
						playerPlotClaim.setMembers(plotClaimDomain);
						playerPlotClaim.setFlag(DefaultFlag.CREEPER_EXPLOSION, StateFlag.State.DENY);
						playerPlotClaim.setFlag(DefaultFlag.MOB_SPAWNING, StateFlag.State.DENY);
						try {
							regionManager.save();
						} catch (ProtectionDatabaseException e) {
							// A failed save is only printed; the player still gets the messages
							// and loses the writ.
							e.printStackTrace();
						}
						// The writ is consumed only on the success path; refusals leave it in the
						// inventory.
						player.getInventory().remove(itemInHand);
						player.sendMessage("A writ for Land has dissolved");
						return;
					}
					else{
						player.sendMessage(ChatColor.RED + "You can't build here! There are other plots present!");
						player.sendMessage(ChatColor.RED + "Try another location further away!");
						return;
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "You already have a plot!");
					player.sendMessage(ChatColor.RED + "You must seek a writ of release!");
					return;
				}
			}
			else if (name != null && name.matches(ChatColor.GOLD.toString() + ChatColor.ITALIC + "A writ of release") && regionManager.hasRegion(player.getName())){
				regionManager.removeRegion(player.getName());
				try {
					regionManager.save();
				} catch (ProtectionDatabaseException e) {
					e.printStackTrace();
				}
				player.sendMessage(ChatColor.RED + "Your plot has been returned to the wilds!");
				player.getInventory().remove(itemInHand);
				player.sendMessage("The writ of release has dissolved");
				return;
			}
		
		}

}
