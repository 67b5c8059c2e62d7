// Stand-in for Bukkit's World
package org.bukkit;

public class World{

	private final String name;
	private final Location spawn;

	public World(String name, double x, double y, double z){
		this.name = name;
		spawn = new Location(this, x, y, z, 0, 0);
	}

	public String getName(){ return name; }
	/**
	 * Fixed at creation, whereas Bukkit's World.setSpawnLocation can move it.
	 */
	public Location getSpawnLocation(){ return spawn; }
}
