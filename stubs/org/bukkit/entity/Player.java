// Stand-in for Bukkit's Player
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender{

	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private Location location;
	private float fallDistance;

	public Player(String name, Location location){
		this.name = name;
		this.location = location;
	}

	public String getName(){ return name; }
	public String getDisplayName(){ return name; }
	public Location getLocation(){ return location; }
	public World getWorld(){ return location.getWorld(); }
	public void setFallDistance(float distance){ fallDistance = distance; }
	public float getFallDistance(){ return fallDistance; }
	/**
	 * Only swaps the location, whereas Bukkit's teleport first fires a cancellable
	 * PlayerTeleportEvent.
	 */
	public boolean teleport(Location l){ location = l; return true; }
	public boolean hasPermission(String permission){ return permissions.contains(permission); }
	public void sendMessage(String message){ messages.add(message); }
}
