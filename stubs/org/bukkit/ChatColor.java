// Stand-in for Bukkit's ChatColor
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor{

	//alt and a colour or format code become § and that code
	public static String translateAlternateColorCodes(char alt, String text){
		// Keeps the code's case; Bukkit lowercases it.
		return text.replaceAll("(?i)" + Pattern.quote(String.valueOf(alt)) + "([0-9a-fk-or])", "\u00A7$1");
	}
}
