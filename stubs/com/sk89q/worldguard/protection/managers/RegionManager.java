// Stands in for WorldGuard's RegionManager: a world's regions by id, saved to and read back from a YAML file.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.databases.ProtectionDatabaseException;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class RegionManager {

	private final File file;
	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<String, ProtectedRegion>();

	@SuppressWarnings("unchecked")
	public RegionManager(File file) {
		this.file = file;
		if (!file.exists()) {
			return;
		}
		try (Reader reader = new FileReader(file)) {
			Map<String, Map<String, Object>> saved = new Yaml().load(reader);
			for (Map.Entry<String, Map<String, Object>> entry : saved.entrySet()) {
				Map<String, Object> data = entry.getValue();
				ProtectedRegion region = new ProtectedCuboidRegion(entry.getKey(), point((List<Integer>) data.get("min")), point((List<Integer>) data.get("max")));
				DefaultDomain members = new DefaultDomain();
				for (String player : (List<String>) data.get("members")) {
					members.addPlayer(player);
				}
				region.setMembers(members);
				for (Map.Entry<String, String> flag : ((Map<String, String>) data.get("flags")).entrySet()) {
					region.setFlag(new StateFlag(flag.getKey()), StateFlag.State.valueOf(flag.getValue()));
				}
				addRegion(region);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean hasRegion(String id) {
		return regions.containsKey(id);
	}

	public ApplicableRegionSet getApplicableRegions(ProtectedRegion region) {
		List<ProtectedRegion> found = new ArrayList<ProtectedRegion>();
		for (ProtectedRegion other : regions.values()) {
			if (overlaps(region, other) && overlaps(other, region)) {
				found.add(other);
			}
		}
		return new ApplicableRegionSet(found);
	}

	public void addRegion(ProtectedRegion region) {
		// Ids are kept exactly as given, whereas WorldGuard matches region ids regardless of case.
		regions.put(region.getId(), region);
	}

	public void removeRegion(String id) {
		regions.remove(id);
	}

	/**
	 * The YAML layout is this stub's own, keyed directly by region id, not WorldGuard's
	 * regions.yml layout with its top-level regions key.
	 */
	public void save() throws ProtectionDatabaseException {
		Map<String, Object> saved = new LinkedHashMap<String, Object>();
		for (ProtectedRegion region : regions.values()) {
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("min", coordinates(region.getMinimumPoint()));
			data.put("max", coordinates(region.getMaximumPoint()));
			data.put("members", region.getMembers().getPlayers());
			data.put("flags", region.getFlags());
			saved.put(region.getId(), data);
		}
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			new Yaml().dump(saved, writer);
		} catch (IOException e) {
			throw new ProtectionDatabaseException(e);
		}
	}

	// true when the lower corner of a lies at or below the upper corner of b on every axis
	private static boolean overlaps(ProtectedRegion a, ProtectedRegion b) {
		Vector min = a.getMinimumPoint(), max = b.getMaximumPoint();
		return min.getX() <= max.getX() && min.getY() <= max.getY() && min.getZ() <= max.getZ();
	}

	private static List<Integer> coordinates(Vector point) {
		return Arrays.asList(point.getX(), point.getY(), point.getZ());
	}

	private static BlockVector point(List<Integer> coordinates) {
		return new BlockVector(new Vector(coordinates.get(0), coordinates.get(1), coordinates.get(2)));
	}
}
