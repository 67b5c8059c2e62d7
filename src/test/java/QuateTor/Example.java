/*
 * Drives the plug-in as a server would: loads it over target/server/plugins/QuateTor, where a
 * config.yml from an earlier run is read back, enables it, has Steve set his world's void spawn
 * and drop to y -10, then adds a world and disables the plug-in before printing the outcome.
 */
package QuateTor;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

//plays the server's part: loads the plug-in, lets Steve set his spawn and fall into the void
public class Example{

	public static void main(String[] args) throws Exception{
		Server server = new Server();
		server.createWorld("world");
		JavaPlugin plugin = server.getPluginManager().loadPlugin(new File("target/server/plugins/QuateTor"));
		plugin.onEnable();

		Player steve = new Player("Steve", new Location(server.getWorld("world"), 12, 70, -3, 90, 0));
		steve.permissions.add("quatetor.set");
		steve.permissions.add("quatetor.tp");
		server.dispatchCommand(steve, "setworldvoidspawn");

		//he falls
		steve.teleport(new Location(steve.getWorld(), 12, -10, -3, 90, 0));
		// The event takes Steve's current location as its destination, so the teleport has to come
		// first.
		server.getPluginManager().callEvent(new PlayerMoveEvent(steve, steve.getLocation()));

		server.createWorld("world_nether");
		plugin.onDisable();

		Location l = steve.getLocation();
		System.out.println("Steve was told: " + steve.messages);
		System.out.println("Steve stands at " + l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ() + " in " + l.getWorld().getName());
	}
}
