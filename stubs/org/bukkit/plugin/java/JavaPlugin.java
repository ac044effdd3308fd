// Stand-in for Bukkit's JavaPlugin: the plugin's base class and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public File configFile;
	Configuration config;

	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public Bukkit getServer() {
		return Bukkit.getServer();
	}
	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	public Configuration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig() {
		// A missing file throws here; Bukkit carries on with an empty config.
		try (Reader reader = new FileReader(configFile)) {
			config = new Configuration();
			config.map = new Yaml().load(reader);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static class Configuration {
		Map<String, Object> map;

		/**
		 * Ignores deep and always returns the top-level keys, which Bukkit does only for false.
		 */
		public Set<String> getKeys(boolean deep) {
			return map.keySet();
		}
		public String getString(String path) {
			Object value = get(path);
			return value == null ? null : value.toString();
		}
		public int getInt(String path) {
			Object value = get(path);
			// A non-integer value throws here; Bukkit returns 0.
			return value == null ? 0 : (Integer) value;
		}
		public boolean getBoolean(String path) {
			return Boolean.TRUE.equals(get(path));
		}
		Object get(String path) {
			Object value = map;
			for (String part : path.split("\\.")) {
				value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
			}
			return value;
		}
	}
}
