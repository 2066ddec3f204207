package org.bukkit;

/**
 * Stand-in for the server's API: a chat colour reads as its colour code.
 */
public enum ChatColor {
	RED('c');
	
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "§" + code;
	}
}
