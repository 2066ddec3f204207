package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * Stand-in for the server's API: what a player is looking at.
 */
public class InventoryView {
	private final HumanEntity player;
	private final Inventory topInventory;
	
	public InventoryView(HumanEntity player, Inventory topInventory) {
		this.player = player;
		this.topInventory = topInventory;
	}
	
	/** The window above the player's inventory, or null when the player sees only its own. */
	public Inventory getTopInventory() {
		return topInventory;
	}
	
	public void close() {
		player.closeInventory();
	}
}
