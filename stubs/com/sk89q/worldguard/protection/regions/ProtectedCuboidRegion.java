// Stands in for WorldGuard's ProtectedCuboidRegion: a region that is a box.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;

public class ProtectedCuboidRegion extends ProtectedRegion {

	/**
	 * Corners are kept as given; WorldGuard sorts them into min and max.
	 */
	public ProtectedCuboidRegion(String id, BlockVector min, BlockVector max) {
		super(id, min, max);
	}
}
