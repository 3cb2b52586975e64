// Stands in for WorldEdit's Vector: a block position.
package com.sk89q.worldedit;

public class Vector {

	/**
	 * Ints here; WorldEdit's Vector keeps doubles.
	 */
	private final int x, y, z;

	public Vector(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector add(int x, int y, int z) {
		return new Vector(this.x + x, this.y + y, this.z + z);
	}

	public Vector subtract(int x, int y, int z) {
		return add(-x, -y, -z);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
