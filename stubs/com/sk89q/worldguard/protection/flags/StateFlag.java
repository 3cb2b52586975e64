// Stands in for WorldGuard's StateFlag: a flag known by its name.
package com.sk89q.worldguard.protection.flags;

public class StateFlag {

	public enum State {
		/**
		 * Only DENY here; WorldGuard also has ALLOW.
		 */
		DENY
	}

	private final String name;

	public StateFlag(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
