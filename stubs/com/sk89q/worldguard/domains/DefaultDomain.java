// Stands in for WorldGuard's DefaultDomain: the players of a region.
package com.sk89q.worldguard.domains;

import java.util.ArrayList;
import java.util.List;

public class DefaultDomain {

	/**
	 * A list, so duplicates stay; WorldGuard keeps a set.
	 */
	private final List<String> players = new ArrayList<String>();

	public void addPlayer(String name) {
		players.add(name);
	}

	public List<String> getPlayers() {
		return players;
	}
}
