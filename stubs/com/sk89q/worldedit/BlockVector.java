// Stands in for WorldEdit's BlockVector: a corner of a region.
package com.sk89q.worldedit;

public class BlockVector extends Vector {

	public BlockVector(Vector vector) {
		super(vector.getX(), vector.getY(), vector.getZ());
	}
}
