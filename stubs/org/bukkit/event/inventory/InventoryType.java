package org.bukkit.event.inventory;

/**
 * Stand-in for the server's API: only the kinds of clicked slot.
 */
public class InventoryType {
	public enum SlotType {
		CONTAINER, OUTSIDE;
	}
}
