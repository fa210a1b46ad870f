// Stand-in for the Bukkit API's YAML configuration, with flat keys, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
public class YamlConfiguration {
	/**
	 * Keys stay flat, so a dotted path is saved as one key, while Bukkit nests it into sections.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;
	private String header;
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try {
				Map<String, Object> read = new Yaml().load(Files.readString(file.toPath()));
				if (read != null) cfg.values.putAll(read);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return cfg;
	}
	public YamlConfiguration options() {
		return this;
	}
	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}
	public void header(String header) {
		this.header = header;
	}
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}
	public void set(String path, Object value) {
		values.put(path, value);
	}
	public String getString(String path) {
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}
	public boolean getBoolean(String path) {
		// Ignores defaults, unlike Bukkit, which falls back to the default value.
		return Boolean.TRUE.equals(values.get(path));
	}
	public void save(File file) throws IOException {
		if (copyDefaults) defaults.forEach(values::putIfAbsent);
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), (header == null ? "" : "# " + header + "\n") + new Yaml(options).dump(values));
	}
}
