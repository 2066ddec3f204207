package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server's API: the class a plug-in's plugin.yml main extends.
 */
public abstract class JavaPlugin implements Plugin {
	/** Called by the server once the plug-in is loaded. */
	public void onEnable() {}
}
