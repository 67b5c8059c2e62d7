/*
 * Teleports players who fall below a configured height back to a stored spawn point, as a Bukkit
 * plugin. Startup seeds config defaults, registers the move/world listener and the two command
 * executors, then saves. Spawn points live in config as comma-separated strings: setLocation
 * writes them and returnLocation turns them back into a Location, and the listener and commands
 * share these through the plugin's config.
 */
package QuateTor;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{


	public void onEnable(){
		getLogger().info("QuateTor Starting!");
		

		// With copyDefaults on, saveConfig writes each addDefault value only where the file has no
		// value of its own.
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("LowestLevel", -5);
		getConfig().addDefault("ShowPermissionSet", false);
		getConfig().addDefault("ShowConsoleMsg", false);
		getConfig().addDefault("PermissionSet", "&4You do not have this permission!");
		getConfig().addDefault("ShowPermissionTp", true);
		getConfig().addDefault("PermissionTp", "&4hm looks like there is nothing down there. . .");
		// The global fallback spawn is the first loaded world's spawn, so at least one world must
		// be loaded.
		getConfig().addDefault("Spawn", setLocation(getServer().getWorlds().get(0).getSpawnLocation()));
		
		for(World w : getServer().getWorlds()){
			// With useDefaults false, the world's own LowestLevel and Spawn replace the global
			// ones.
			getConfig().addDefault(w.getName() + ".useDefaults", false);
			getConfig().addDefault(w.getName() + ".allowVoidTP", true);
			getConfig().addDefault(w.getName() + ".LowestLevel", -5);
			getConfig().addDefault(w.getName() + ".Spawn", setLocation(w.getSpawnLocation()));
		}
		
		//saves default info
		saveConfig();
		
		//Register the events with the designated listener
		getServer().getPluginManager().registerEvents(new QuateTorListener(this), this);
		
		//Assign executors to commands
		getCommand("setdefaultvoidspawn").setExecutor(new QuateTorCommands(this));
		getCommand("setworldvoidspawn").setExecutor(new QuateTorCommands(this));
	}
	
	public void onDisable(){

		reloadConfig();
		saveConfig();

	}
	
	//serializes a location as "world,x,y,z,yaw,0"
	public String setLocation(Location l) {
		// Block coordinates drop fractions, e.g. x 10.7 becomes 10, and pitch is always stored as
		// 0.
		String s = (l.getWorld().getName() + ","+ l.getBlockX() + "," + l.getBlockY() + "," + l.getBlockZ() + "," + l.getYaw() + "," + 0);
		return s;
	}
	
	public Location returnLocation(String path) {
		String s = getConfig().getString(path);
		// The limit of 6 caps the split at six fields; x and z get 0.5 added to centre the player,
		// e.g. "world,10,64,-3,90.0,0" gives (10.5, 64, -2.5), yaw 90.
		String[] as = s.split(",", 6);
		World world = getServer().getWorld(as[0]);
		double x = Double.parseDouble(as[1]);
		double y = Double.parseDouble(as[2]);
		double z = Double.parseDouble(as[3]);
		int yaw = (int) Double.parseDouble(as[4]);
		int pitch = (int) Double.parseDouble(as[5]);
		return new Location(world, x+0.5, y, z+0.5, yaw, pitch);
	}

}
