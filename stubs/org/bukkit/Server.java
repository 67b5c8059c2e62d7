// Stand-in for Bukkit's Server, with the host's part that loads and drives a plug-in
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.world.WorldInitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server{

	private final List<World> worlds = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager(this, plugins);

	public List<World> getWorlds(){ return worlds; }
	public PluginManager getPluginManager(){ return pluginManager; }

	public World getWorld(String name){
		return worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
	}

	//host side: a new world, spawn at 0, 64, 0, announced to the listeners
	public World createWorld(String name){
		World w = new World(name, 0, 64, 0);
		worlds.add(w);
		pluginManager.callEvent(new WorldInitEvent(w));
		return w;
	}

	//host side: runs a plug-in's command with no arguments
	public boolean dispatchCommand(CommandSender sender, String name){
		// The whole string is the name; Bukkit splits off arguments.
		for(JavaPlugin p : plugins){
			Command c = p.getCommand(name);
			if(c != null) return c.execute(sender, name, new String[0]);
		}
		return false;
	}
}
