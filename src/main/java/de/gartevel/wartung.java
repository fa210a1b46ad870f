/*
 * Plugin entry point: on enable it stores itself in a static field, writes default kick and
 * broadcast texts into the plugin config, and registers one wartungcmd object as both the event
 * listener and the executor of the wartung command.
 */
package de.gartevel;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class wartung extends JavaPlugin {
	
	private static wartung plugin;
	private wartungcmd wcmd;
	
	public static wartung getPlugin() {
		return plugin;
	}
	
	@Override
	public void onDisable() {
		System.out.println("[System] Wartungs Plugin deaktiviert!");
	}
	
	@Override
	public void onEnable() {
		// This must run before the wartungcmd constructor, because that class reads getPlugin() in
		// a field initializer and would otherwise get null.
		plugin = this;
		loadConfig();
		wcmd = new wartungcmd();
		Bukkit.getPluginManager().registerEvents(wcmd, this);
		getCommand("wartung").setExecutor(wcmd);
		System.out.println("[System] Wartungs Plugin aktiviert!");
	}
	
	
	
	
	
	private void loadConfig() {
		getConfig().addDefault("Kick.Line1", "&cDer Server wird gerade gewartet!");
		getConfig().addDefault("Kick.Line2", "&6Wartung");
		getConfig().addDefault("Kick.Line3", "&aPlugin");
		getConfig().addDefault("Kick.Line4", "&eby");
		getConfig().addDefault("Kick.Line5", "&4ExampleDev");
		
		getConfig().addDefault("Broadcast.Aktiviert", "&4Der Wartungsmodus wurde von &6%player% &aaktiviert!");
		getConfig().addDefault("Broadcast.Deaktiviert", "&4Der Wartungsmodus wurde von &6%player% &cdeaktiviert!");
	
		// With copyDefaults, saveConfig adds only the keys missing from the file, so texts that
		// admins have edited survive a restart; reloadConfig then rereads the saved file.
		getConfig().options().copyDefaults(true);
		getConfig().options().header("Wartungs Plugin by ExampleDev!");
		saveConfig();
		reloadConfig();
		
		
	}

}
