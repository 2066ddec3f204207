package org.bukkit.inventory;

/**
 * Stand-in for the server's API: what may own a window.
 */
public interface InventoryHolder {
}
