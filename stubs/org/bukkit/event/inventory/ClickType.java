package org.bukkit.event.inventory;

/**
 * Stand-in for the server's API: how a slot was clicked.
 */
public enum ClickType {
	LEFT, SHIFT_LEFT, DOUBLE_CLICK
}
