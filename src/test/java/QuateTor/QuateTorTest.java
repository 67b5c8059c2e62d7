/*
 * Checks the plug-in through the stub server, each test starting with a fresh server, one world
 * named world, a new temporary data folder and Steve at 9, 9, 9 without permissions. Values set on
 * config take effect at once, saved() shows only what reached disk, and fall fires the move event
 * that can rescue Steve.
 */
package QuateTor;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QuateTorTest{

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private Server server;
	private World world;
	private JavaPlugin plugin;
	private FileConfiguration config;
	private Player steve;

	@Before
	public void enable() throws Exception{
		server = new Server();
		world = server.createWorld("world");
		plugin = server.getPluginManager().loadPlugin(dir.getRoot());
		plugin.onEnable();
		config = plugin.getConfig();
		steve = new Player("Steve", new Location(world, 9, 9, 9, 0, 0));
	}

	private FileConfiguration saved(){
		return new FileConfiguration(new File(dir.getRoot(), "config.yml"));
	}

	//steve falls to 3, y, 4
	private void fall(int y){
		steve.teleport(new Location(world, 3, y, 4, 0, 0));
		server.getPluginManager().callEvent(new PlayerMoveEvent(steve, steve.getLocation()));
	}

	/**
	 * Uses the plug-in's own spawn-string format with block coordinates floored, so 10.7, 70, -3.2
	 * at yaw 90 reads world,10,70,-4,90.0,0.
	 */
	private String at(){
		return ((Main) plugin).setLocation(steve.getLocation());
	}

	@Test
	public void enableSavesDefaultsAndNewWorldsAndDisableKeepsEdits() throws Exception{
		assertEquals("world,0,64,0,0.0,0", saved().getString("Spawn"));
		assertEquals("world,0,64,0,0.0,0", saved().getString("world.Spawn"));
		assertTrue(saved().getBoolean("world.allowVoidTP"));
		assertEquals(-5, saved().getInt("LowestLevel"));

		server.createWorld("world_nether");
		// The true fallback makes this fail when the key is missing, not only when it holds true.
		assertFalse(saved().getBoolean("world_nether.useDefaults", true));
		assertTrue(saved().getBoolean("world_nether.allowVoidTP"));
		assertEquals(-5, saved().getInt("world_nether.LowestLevel"));
		assertEquals("world_nether,0,64,0,0.0,0", saved().getString("world_nether.Spawn"));

		// Replaces the whole file with one key behind the plug-in's back, and disabling has to
		// keep that edit.
		Files.write(new File(dir.getRoot(), "config.yml").toPath(), "LowestLevel: -20\n".getBytes());
		plugin.onDisable();
		assertEquals(-20, saved().getInt("LowestLevel"));
	}

	@Test
	public void commandsSetTheSpawnsTheRescueUses(){
		steve.permissions.addAll(Arrays.asList("quatetor.set", "quatetor.tp"));
		steve.teleport(new Location(world, 10.7, 70, -3.2, 90, 0));
		assertTrue(server.dispatchCommand(steve, "setdefaultvoidspawn"));
		steve.teleport(new Location(world, -8, 80, 5, 45, 0));
		assertTrue(server.dispatchCommand(steve, "setworldvoidspawn"));
		assertEquals("world,10,70,-4,90.0,0", saved().getString("Spawn"));
		assertEquals("world,-8,80,5,45.0,0", saved().getString("world.Spawn"));
		assertEquals(Arrays.asList("void spawn set", "void spawn set"), steve.messages);

		// -6 is below the default LowestLevel of -5, and the rescue lands on the world's own
		// spawn, not the default Spawn.
		fall(-6);
		assertEquals("world,-8,80,5,45.0,0", at());
	}

	@Test
	public void commandsRefuseWithoutPermissionOrPlayer(){
		server.dispatchCommand(steve, "setdefaultvoidspawn");
		server.dispatchCommand(steve, "setworldvoidspawn");
		assertTrue(steve.messages.isEmpty());

		// Set only in memory; the & codes become § codes and %player% becomes Steve's name.
		config.set("ShowPermissionSet", true);
		config.set("PermissionSet", "&cNo, %player%&r!");
		server.dispatchCommand(steve, "setworldvoidspawn");
		assertEquals(Arrays.asList("\u00A7cNo, Steve\u00A7r!"), steve.messages);

		// Not a Player: it holds every permission and the command returns true, yet both spawns
		// stay as written on enable.
		CommandSender console = new CommandSender(){
			public boolean hasPermission(String permission){ return true; }
			public void sendMessage(String message){}
		};
		assertTrue(server.dispatchCommand(console, "setdefaultvoidspawn"));
		assertEquals("world,0,64,0,0.0,0", saved().getString("Spawn"));
		assertEquals("world,0,64,0,0.0,0", saved().getString("world.Spawn"));
	}

	@Test
	public void rescueBelowTheWorldsLevel(){
		steve.permissions.add("quatetor.tp");
		config.set("world.LowestLevel", -20);
		config.set("world.Spawn", "world,7,80,9,0.0,0");
		steve.setFallDistance(12);
		// Standing exactly on the level of -20 is no fall, so Steve stays and keeps his fall
		// distance; one block lower he is sent to world.Spawn with it cleared.
		fall(-20);
		assertEquals("world,3,-20,4,0.0,0", at());
		assertEquals(12, steve.getFallDistance(), 0);
		fall(-21);
		assertEquals("world,7,80,9,0.0,0", at());
		assertEquals(0, steve.getFallDistance(), 0);

		// -6 is above the world's -20 but below the default -5, so useDefaults switches the level
		// as well as the spawn.
		config.set("world.useDefaults", true);
		config.set("Spawn", "world,1,2,3,0.0,0");
		fall(-6);
		assertEquals("world,1,2,3,0.0,0", at());
	}

	@Test
	public void noRescueWhenNotAllowed(){
		config.set("world.allowVoidTP", false);
		steve.permissions.add("quatetor.tp");
		// With void teleport off nothing is said either; the single message asserted below comes
		// from the second fall, which lacks quatetor.tp.
		fall(-30);
		assertEquals("world,3,-30,4,0.0,0", at());

		config.set("world.allowVoidTP", true);
		steve.permissions.clear();
		fall(-30);
		assertEquals("world,3,-30,4,0.0,0", at());
		assertEquals(Arrays.asList("\u00A74hm looks like there is nothing down there. . ."), steve.messages);
	}
}
