// Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin{

	private Server server;
	private Logger logger;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	//host side: what the server hands the plug-in it loads
	public final void init(Server server, File dataFolder, Map<String, Object> description){
		this.server = server;
		logger = Logger.getLogger((String) description.get("name"));
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()){
			commands.put((String) name, new Command((String) name));
		}
	}

	public void onEnable(){}
	public void onDisable(){}
	public Server getServer(){ return server; }
	public Logger getLogger(){ return logger; }
	public FileConfiguration getConfig(){ return config; }
	public void saveConfig(){ config.save(); }
	/**
	 * Reloads in place, so held references stay live; Bukkit's reloadConfig builds a new object
	 * that getConfig then returns.
	 */
	public void reloadConfig(){ config.load(); }
	public Command getCommand(String name){ return commands.get(name); }
}
