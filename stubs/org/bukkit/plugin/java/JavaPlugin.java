// Stand-in for the Bukkit API's plug-in base; the stand-in server sets its config file and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
public class JavaPlugin {
	public File configFile;
	public final Map<String, Command> commands = new HashMap<>();
	private YamlConfiguration config;
	public void onEnable() {
	}
	public void onDisable() {
	}
	/**
	 * Unlike Bukkit, no bundled config.yml supplies defaults; only the file on disk is read.
	 */
	public YamlConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
	}
	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public Command getCommand(String name) {
		return commands.get(name);
	}
}
