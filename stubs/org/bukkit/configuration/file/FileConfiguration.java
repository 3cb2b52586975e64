// Stands in for Bukkit's plug-in configuration: the data folder's config.yml over the defaults of the config.yml resource.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> defaults;
	private final Map<String, Object> values;
	private final File file;
	private boolean copyDefaults;

	public FileConfiguration(InputStream defaults, File file) throws IOException {
		this.defaults = read(defaults);
		values = read(file.exists() ? new FileInputStream(file) : null);
		this.file = file;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public int getInt(String path) {
		// Keys are looked up flat, while Bukkit's configuration follows dotted paths into nested
		// sections.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void save() throws IOException {
		Map<String, Object> saved = new LinkedHashMap<String, Object>();
		if (copyDefaults) {
			saved.putAll(defaults);
		}
		saved.putAll(values);
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(saved, writer);
		}
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			Map<String, Object> map = stream == null ? null : new Yaml().<Map<String, Object>>load(stream);
			return map == null ? new LinkedHashMap<String, Object>() : map;
		}
	}
}
