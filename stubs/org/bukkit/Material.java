package org.bukkit;

/**
 * Stand-in for the server's API: the few materials the plug-in, its example and tests use.
 */
public enum Material {
	SIGN, REDSTONE, STAINED_GLASS_PANE, GOLD_INGOT, DIAMOND;
}
