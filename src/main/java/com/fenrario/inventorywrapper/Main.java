/*
 * Keeps the plugin instance, which owns the wrapper metadata, and registers the event listener on
 * enable.
 */
package com.fenrario.inventorywrapper;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	static Main main;
	
	public void onEnable() {
		main = this;
		
		Bukkit.getPluginManager().registerEvents(new EventListener(), this);
	}
	
	public void onDisable() {
		
	}
}
