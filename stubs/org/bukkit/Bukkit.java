// Stand-in for the Bukkit API's entry class and for the Minecraft server: loads the plug-in and runs console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
public class Bukkit {
	public static final Map<String, Player> online = new LinkedHashMap<>();
	private static final List<Listener> listeners = new ArrayList<>();
	/**
	 * Real Bukkit returns the server's PluginManager; here a new Bukkit whose registerEvents only
	 * adds to a shared static list.
	 */
	public static Bukkit getPluginManager() {
		return new Bukkit();
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public static void broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
	}
	public static List<Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}
	public static void main(String[] args) throws Exception {
		online.clear();
		listeners.clear();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.configFile = new File("plugins/" + yml.get("name") + "/config.yml");
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) plugin.commands.put(name, new Command(name));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
			String[] w = line.split(" ");
			if (w[0].equals("join")) {
				Player p = new Player(w[1], Arrays.asList(w).subList(2, w.length));
				PlayerLoginEvent e = new PlayerLoginEvent(p);
				for (Listener l : listeners) for (Method m : l.getClass().getMethods())
					if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == PlayerLoginEvent.class) m.invoke(l, e);
				if (e.kick == null) online.put(w[1], p);
				System.out.println(w[1] + (e.kick == null ? " joined" : " could not join: " + e.kick));
			} else if (w[0].equals("console") || online.containsKey(w[0])) {
				Command c = plugin.commands.get(w[1].substring(1));
				// The executor's boolean result is dropped; real Bukkit sends the command's usage
				// text when it is false.
				c.executor.onCommand(w[0].equals("console") ? new CommandSender() : online.get(w[0]), c, c.getName(), Arrays.copyOfRange(w, 2, w.length));
			}
		}
		plugin.onDisable();
	}
}
