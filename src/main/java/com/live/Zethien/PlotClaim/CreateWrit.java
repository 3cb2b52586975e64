/*
 * Turns the /pcwrit subcommands into paper items. "release" gives a writ of release, "claim <n>"
 * gives a land writ whose lore carries the plot size, and "help" prints usage. The writs are plain
 * named items: the inventory click listener later recognises them by display name and, for land
 * writs, reads the size back from the lore.
 */
package com.live.Zethien.PlotClaim;

import java.util.LinkedList;
import java.util.Scanner;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreateWrit implements CommandExecutor {

	
	/**
	 * Every path returns true, so Bukkit never prints the command's own usage text, and wrong
	 * input gets the shared syntax error instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			return true;
		}
		Player player = (Player) sender;
		
		
		if (cmd.getName().equalsIgnoreCase("pcwrit")) {
			// Exactly one argument selects release or help and exactly two select claim. Any other
			// count, including none, falls to the syntax error.
			if(args.length == 1) {
				if (args[0].equalsIgnoreCase("release")) {
					ItemStack writ = new ItemStack(Material.PAPER, 1);
					ItemMeta writMeta = writ.getItemMeta();
					writMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.ITALIC + "A writ of release");
					
					LinkedList<String> itemLore = new LinkedList();
					
					itemLore.add("This writ enables you to release your land!");
					itemLore.add("Be careful!  Once released there is no going");
					itemLore.add("back!!");
					writMeta.setLore(itemLore);
					writ.setItemMeta(writMeta);
					player.getInventory().addItem(writ);
					
					player.sendMessage(ChatColor.GOLD + "A writ has been created to release owned land!");
				} else if (args[0].equalsIgnoreCase("help")){
					player.sendMessage(ChatColor.GOLD + "Command Usage");
					player.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "/pcwrit claim <int>" + ChatColor.RESET + ChatColor.AQUA + " Where int = size of plot ");
					player.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "/pcwrit release" + ChatColor.RESET + ChatColor.AQUA + " To create a writ of release");
				} else {
					player.sendMessage(ChatColor.RED + "!Error!" + ChatColor.GOLD + "Wrong syntax.  Please see /pcwrit help");
				}
			} else if (args.length == 2) {
				if (args[0].equalsIgnoreCase("claim")) {
					// isNumeric runs first so parseInt only sees a valid int string. With 0 or 101
					// the range check fails and the syntax error is sent.
					if (isNumeric(args[1]) && isPlotSizeInRange(Integer.parseInt(args[1]))) {
						int plotSize = Integer.parseInt(args[1]);
						ItemStack writ = new ItemStack(Material.PAPER, 1);
						ItemMeta writMeta = writ.getItemMeta();
						writMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.ITALIC + "A writ for Land");
						
						LinkedList<String> itemLore = new LinkedList();
						
						itemLore.add("This writ enables you claim a land plot");
						itemLore.add("The size of the plot: ");
						// The bare number must stay the third lore line, because the click
						// listener parses index 2 of the lore as the plot size.
						itemLore.add(plotSize + "");
						writMeta.setLore(itemLore);
						writ.setItemMeta(writMeta);
						player.getInventory().addItem(writ);
						
						player.sendMessage(ChatColor.GOLD + "A writ has been created with a plot size of " + ChatColor.GREEN + plotSize);
					} else {
						player.sendMessage(ChatColor.RED + "!Error!" + ChatColor.GOLD + "Wrong syntax.  Please see /pcwrit help");
					}
				} else {
					player.sendMessage(ChatColor.RED + "!Error!" + ChatColor.GOLD + "Wrong syntax.  Please see /pcwrit help");
				}
				
			}
			else {
				player.sendMessage(ChatColor.RED + "!Error!" + ChatColor.GOLD + "Wrong syntax.  Please see /pcwrit help");
			}
		}
		return true;
	}
	public static boolean isNumeric(String inputData) {
	    // Both tests must pass. The regex allows only an optional sign and digits, and hasNextInt
	    // rejects values outside int range such as 99999999999, so parseInt after this check does
	    // not throw.
	    return new Scanner(inputData).hasNextInt() && inputData.matches("[-+]?\\d+");
	    
	}
	private static boolean isPlotSizeInRange(int plotSize) {
	    // Inclusive bounds, so 1 and 100 are accepted and 0 and 101 are not.
	    return plotSize >= 1 && plotSize <= 100;
	}
}
