/*
 * Handles two commands that save the player's current position as a void spawn:
 * setdefaultvoidspawn writes the global "Spawn" key and setworldvoidspawn writes "<world>.Spawn".
 * Both need the quatetor.set permission. A denied player may get the PermissionSet message,
 * depending on ShowPermissionSet. Console senders only get a log line.
 */
package QuateTor;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class QuateTorCommands implements CommandExecutor{

	private Main plugin;

	public QuateTorCommands(Main main) {
		this.plugin = main;
	}

	/**
	 * Every handled path returns true, so Bukkit shows no usage text; false is reached only when a
	 * player runs a command name not matched here.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,String label, String[] arg) {
		if(sender instanceof Player){
			Player player = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("setdefaultvoidspawn")){
				if(sender.hasPermission("quatetor.set")){
					//set owning player info and message
					plugin.getConfig().set("Spawn", plugin.setLocation(player.getLocation()));
					sender.sendMessage("void spawn set");
					// Saving right after the set writes the new spawn to disk at once.
					plugin.saveConfig();
					return true;
				}else{
					//you are lacking permissions!!!
					if(plugin.getConfig().getBoolean("ShowPermissionSet")){
						String msg = plugin.getConfig().getString("PermissionSet");
						// The %player% placeholder is filled before the '&' colour codes are
						// translated, so a display name's own '&' characters are translated too.
						msg = msg.replace("%player%", player.getDisplayName());
						msg = ChatColor.translateAlternateColorCodes('&', msg);
						sender.sendMessage(msg);
						return true;
					}
					else
						return true;
				}
			}
			else if(cmd.getName().equalsIgnoreCase("setworldvoidspawn")){
				if(sender.hasPermission("quatetor.set")){
					//set owning player info and message
					plugin.getConfig().set(player.getWorld().getName() + ".Spawn", plugin.setLocation(player.getLocation()));
					sender.sendMessage("void spawn set");
					plugin.saveConfig();
					return true;
				}else{
					//you are lacking permissions!!!
					if(plugin.getConfig().getBoolean("ShowPermissionSet")){
						String msg = plugin.getConfig().getString("PermissionSet");
						msg = msg.replace("%player%", player.getDisplayName());
						msg = ChatColor.translateAlternateColorCodes('&', msg);
						sender.sendMessage(msg);
						return true;
					}
					else
						return true;
				}
			}
		}else{
			plugin.getLogger().info("You must be a player to use this command!");
			return true;
		}return false;
	}

}
