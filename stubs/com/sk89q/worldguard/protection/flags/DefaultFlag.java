// Stands in for WorldGuard's DefaultFlag: the flags PlotClaim sets.
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {

	public static final StateFlag CREEPER_EXPLOSION = new StateFlag("creeper-explosion");
	public static final StateFlag MOB_SPAWNING = new StateFlag("mob-spawning");
}
