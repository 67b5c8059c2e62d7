// Stand-in for Bukkit's PluginManager, with the host's part that loads a plug-in and calls its listeners
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager{

	private final Server server;
	private final List<JavaPlugin> plugins;
	private final List<Listener> listeners = new ArrayList<>();

	public PluginManager(Server server, List<JavaPlugin> plugins){
		this.server = server;
		this.plugins = plugins;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }

	//host side: creates the main class that plugin.yml names, not yet enabled
	public JavaPlugin loadPlugin(File dataFolder) throws Exception{
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, dataFolder, description);
		plugins.add(plugin);
		return plugin;
	}

	//host side: calls each handler that takes this event
	public void callEvent(Object event){
		for(Listener l : listeners){
			for(Method m : l.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()){
					try{
						m.invoke(l, event);
					}catch(ReflectiveOperationException e){
						// Handler errors propagate here; Bukkit logs them and goes on.
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
