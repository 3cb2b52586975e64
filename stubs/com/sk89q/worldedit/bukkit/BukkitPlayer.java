// Stands in for WorldEdit's view of a Bukkit player: the block under the player's feet.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.Vector;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class BukkitPlayer {

	private final Player player;

	public BukkitPlayer(WorldEditPlugin plugin, Server server, Player player) {
		this.player = player;
	}

	public Vector getBlockOn() {
		return new Vector((int) Math.floor(player.getX()), (int) Math.floor(player.getY()) - 1, (int) Math.floor(player.getZ()));
	}
}
