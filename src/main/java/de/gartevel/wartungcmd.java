/*
 * Toggles a server maintenance flag kept under the key "Wartung" in plugins/Wartung/Wartung.yml
 * and keeps players without the wartung.join permission off the server while it is on. The command
 * flips the flag and broadcasts a message from the plugin config; switching it on also kicks
 * online players who lack that permission. The login handler rejects those players while the flag
 * is true. The static status methods read or write the file on every call, so the command and the
 * login check share state only through disk.
 */
package de.gartevel;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class wartungcmd implements CommandExecutor, Listener {
	
	private wartung plugin = wartung.getPlugin();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		String name = sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName();
		
		//Messages
		String kickmsg = plugin.getConfig().getString("Kick.Line1");
		String kickmsg2 = plugin.getConfig().getString("Kick.Line2");
		String kickmsg3 = plugin.getConfig().getString("Kick.Line3");
		String kickmsg4 = plugin.getConfig().getString("Kick.Line4");
		String kickmsg5 = plugin.getConfig().getString("Kick.Line5");
		String bcmsg = plugin.getConfig().getString("Broadcast.Aktiviert");
		String bcmsg1 = plugin.getConfig().getString("Broadcast.Deaktiviert");
		
		// Turns each ampersand into § so config text can carry colour codes; "&" has no regex
		// meaning, so replaceAll swaps every one.
		kickmsg = kickmsg.replaceAll("&", "§");
		kickmsg2 = kickmsg2.replaceAll("&", "§");
		kickmsg3 = kickmsg3.replaceAll("&", "§");
		kickmsg4 = kickmsg4.replaceAll("&", "§");
		kickmsg5 = kickmsg5.replaceAll("&", "§");
		bcmsg = bcmsg.replaceAll("&", "§");
		bcmsg1 = bcmsg1.replaceAll("&", "§");
		
		// %player% is replaced by the (display) name of whoever ran the command.
		bcmsg = bcmsg.replaceAll("%player%", name);
		bcmsg1 = bcmsg1.replaceAll("%player%", name);
	
		//Commands
		if(sender.hasPermission("wartung.cmd")) {
			if(cmd.getName().equalsIgnoreCase("wartung")) {
				// Each call flips the current value on disk, so the same command toggles the mode
				// on and off.
				if(getStatus() == false) {
					setStatus(true);
					Bukkit.broadcastMessage(bcmsg);
					for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						if(!onlinePlayer.hasPermission("wartung.join")) {
							// The five configured lines are joined with newlines into one
							// multi-line kick screen, the same text the login handler shows.
							onlinePlayer.kickPlayer(kickmsg + "\n" + kickmsg2 + "\n" + kickmsg3 + "\n" + kickmsg4 + "\n" + kickmsg5);
						}
					}
				} else {
					setStatus(false);
					Bukkit.broadcastMessage(bcmsg1);
				}
			}
			
		} else {
			sender.sendMessage("§cDu hast nicht genug Rechte!");
		}
		
		// Returns true even when permission is missing, so Bukkit never prints the command's usage
		// text.
		return true;
	}
	
	//Methoden
	public static void setStatus(boolean status) {
		File ordner = new File("plugins//Wartung");
		File file = new File("plugins//Wartung//Wartung.yml");
		
		if(!ordner.exists()) {
			ordner.mkdir();
		}
		if(!file.exists()) {
			try {
				file.createNewFile();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Loads the existing file before setting the key, so other keys in it survive the save.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		cfg.set("Wartung", status);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	public static boolean getStatus() {
		File ordner = new File("plugins//Wartung");
		File file = new File("plugins//Wartung//Wartung.yml");
		// If the file is missing, this config is empty and Wartung is saved as false; getBoolean
		// also yields false when the key is absent.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(!ordner.exists()) {
			ordner.mkdir();
		}
		if(!file.exists()) {
			try {
				file.createNewFile();
				cfg.set("Wartung", false);
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cfg.getBoolean("Wartung");
	}
	
	
	
	//EventHandler
	@EventHandler
	public void on(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		
		String kickmsg = plugin.getConfig().getString("Kick.Line1");
		String kickmsg2 = plugin.getConfig().getString("Kick.Line2");
		String kickmsg3 = plugin.getConfig().getString("Kick.Line3");
		String kickmsg4 = plugin.getConfig().getString("Kick.Line4");
		String kickmsg5 = plugin.getConfig().getString("Kick.Line5");
		
		kickmsg = kickmsg.replaceAll("&", "§");
		kickmsg2 = kickmsg2.replaceAll("&", "§");
		kickmsg3 = kickmsg3.replaceAll("&", "§");
		kickmsg4 = kickmsg4.replaceAll("&", "§");
		kickmsg5 = kickmsg5.replaceAll("&", "§");
		
		// Checked at login, so a player without the permission is refused before joining and sees
		// the same five-line message.
		if(getStatus() == true) {
			if(!p.hasPermission("wartung.join")) {
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, kickmsg + "\n" + kickmsg2 + "\n" + kickmsg3 + "\n" + kickmsg4 + "\n" + kickmsg5);
			}
		}
		
	}

}
