package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

/**
 * Stand-in for the server's API: a player closed the window it was looking at.
 */
public class InventoryCloseEvent extends Event {
	private final HumanEntity player;
	
	public InventoryCloseEvent(HumanEntity player) {
		this.player = player;
	}
	
	public HumanEntity getPlayer() {
		return player;
	}
}
