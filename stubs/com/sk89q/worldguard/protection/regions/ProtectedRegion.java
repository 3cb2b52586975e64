// Stands in for WorldGuard's ProtectedRegion: an id, a box between two corners, members and flags.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.StateFlag;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ProtectedRegion {

	private final String id;
	private final BlockVector min, max;
	private DefaultDomain members = new DefaultDomain();
	/**
	 * Flags are kept as name-to-state strings, where WorldGuard keys them by flag object.
	 */
	private final Map<String, String> flags = new LinkedHashMap<String, String>();

	protected ProtectedRegion(String id, BlockVector min, BlockVector max) {
		this.id = id;
		this.min = min;
		this.max = max;
	}

	public String getId() {
		return id;
	}

	public BlockVector getMinimumPoint() {
		return min;
	}

	public BlockVector getMaximumPoint() {
		return max;
	}

	public DefaultDomain getMembers() {
		return members;
	}

	public void setMembers(DefaultDomain members) {
		this.members = members;
	}

	public Map<String, String> getFlags() {
		return flags;
	}

	public void setFlag(StateFlag flag, StateFlag.State state) {
		flags.put(flag.getName(), state.name());
	}
}
