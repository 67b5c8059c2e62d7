/*
 * Watches player movement and, once the destination drops below the active lowest level in a world
 * that allows void teleport, sends permitted players to the stored spawn. The threshold and spawn
 * come from the world's own section unless its useDefaults is true, in which case the global
 * values apply. Players without quatetor.tp may get the PermissionTp message instead. New worlds
 * get default sections when they initialise.
 */
package QuateTor;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.WorldInitEvent;

public class QuateTorListener implements Listener {

	private Main plugin;
	/**
	 * The config is captured once at construction.
	 */
	private FileConfiguration config;

	public QuateTorListener(Main main) {
		plugin = main;
		config = plugin.getConfig();
	}

	
	//void tp
	@EventHandler
	public void onPlayerFall(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		
		// The destination is checked, not the origin. With level -5, a move to y -5.3 gives block
		// Y -6, which is below -5 and triggers.
		int toY = event.getTo().getBlockY();
		int level = config.getInt("LowestLevel");
		if(!plugin.getConfig().getBoolean(player.getWorld().getName() + ".useDefaults")){
			level = config.getInt(player.getWorld().getName() + ".LowestLevel");
		}

		if(toY < level&&plugin.getConfig().getBoolean(player.getWorld().getName() + ".allowVoidTP")){
			
			//test for tp permission
			if(player.hasPermission("quatetor.tp")){
				

				//Reset the player's fall distance
				player.setFallDistance(0);
				Location l = plugin.returnLocation("Spawn");
				if(!plugin.getConfig().getBoolean(player.getWorld().getName() + ".useDefaults")){
					l = plugin.returnLocation(player.getWorld().getName() + ".Spawn");
				}
				event.getPlayer().teleport(l);
				
				//console info
				if(config.getBoolean("ShowConsoleMsg", false)){
					plugin.getLogger().info(player.getName() + " Fell out of the world and was saved");
				}
				
				
			}else{
				// No guard limits this message, so it is sent on each move event while the player
				// stays below the level.
				if(config.getBoolean("ShowPermissionTp")){
					String msg = config.getString("PermissionTp");
					msg = msg.replace("%player%", player.getDisplayName());
					msg = ChatColor.translateAlternateColorCodes('&', msg);
					player.sendMessage(msg);
				}else{
					return;
				}
			}
		}
		
	}
	
	@EventHandler
	public void onWorldCreate(WorldInitEvent event) {
		World w = event.getWorld();
		// Only worlds with no section yet are seeded, so values already in the file are left as
		// they are.
		if(!plugin.getConfig().contains(w.getName())){
			plugin.getLogger().info("New world found!");
			plugin.getConfig().addDefault(w.getName() + ".useDefaults", false);
			plugin.getConfig().addDefault(w.getName() + ".allowVoidTP", true);
			plugin.getConfig().addDefault(w.getName() + ".LowestLevel", -5);
			plugin.getConfig().addDefault(w.getName() + ".Spawn", plugin.setLocation(w.getSpawnLocation()));
			plugin.saveConfig();
		}
	}
	
	
	
	
}
