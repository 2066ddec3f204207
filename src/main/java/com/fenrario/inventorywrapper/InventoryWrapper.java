package com.fenrario.inventorywrapper;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * The base "window" class.
 */

public abstract class InventoryWrapper {
	/**
	 * Decides which click callbacks run and which clicks the listener cancels.
	 */
	public enum InventoryWrapperType {
		/** Used if no custom windows will be opened from clicking in the inventory */
		INVENTORY,
		/** Used if only opening windows for the clicked registered regions */
		TOP_MENU,
		/** Used if you are able to determine what region was clicked for opening windows and using it for player inventory storage */
		DUAL_MENU;
	}
	
	private final InventoryWrapperType type;
	
	/**
	 * Players this window was opened to. Entries leave only through closed().
	 */
	private final Set<Player> players = new HashSet<>();
	
	protected InventoryWrapper(InventoryWrapperType type) {
		this.type = type;
	}
	
	/**
	 * With no type given, clicks in the top window are cancelled.
	 */
	protected InventoryWrapper() {
		this.type = InventoryWrapperType.TOP_MENU;
	}
	
	/**
	 * Opens the Inventory to a target player
	 * @param player the player to open to
	 */
	public final void openToPlayer(Player player) {
		// Closing the current view first lets its close event remove the old marker before the new
		// one is stored below.
		player.getOpenInventory().close();
		player.setMetadata("openInventory", new FixedMetadataValue(Main.main, this));
		players.add(player);
		// Called on every open, so a subclass may build a separate inventory for each player.
		player.openInventory(getInventory(player));
	}
	
	void closed(Player player) {
		players.remove(player);
	}
	
	/**
	 * Checks if a player is viewing this inventory
	 * @param player the player to check for
	 * @return true if the player is viewing this inventory
	 */
	public boolean isOpen(Player player) {
		return players.contains(player);
	}
	
	/** Closes all open windows of this Inventory */
	public void closeAll() {
		// Each close removes its player through closed(), so a copy is walked.
		for (Player player : new HashSet<>(players)) {
			player.getOpenInventory().close();
		}
	}
	
	/**
	 * Gets or generates an Inventory for use this player only.
	 * @param player the target player
	 * @return an Inventory that will be opened to the player
	 */
	protected abstract Inventory getInventory(Player player);
	
	/**
	 * Returns the type so the listener can decide whether to cancel. INVENTORY wrappers get no
	 * callbacks. Top-window clicks go to clicked; clicks in the player inventory reach
	 * clickedBottom only for DUAL_MENU.
	 */
	InventoryWrapperType handleClick(Player player, boolean isPlayers, ItemStack item, int position) {
		if (type == InventoryWrapperType.INVENTORY) return InventoryWrapperType.INVENTORY;
		
		if (!isPlayers) {
			clicked(player, item, position);
		} else if (type == InventoryWrapperType.DUAL_MENU ) {
			clickedBottom(player, item, position);
		}
		return type;
	}
	
	/**
	 * Called when a click happens in this inventory.
	 * Canceled by default based on the type of Inventory Wrapper
	 * @param player the target player
	 * @param item the current Item in the clicked slot
	 * @param position the clicked slot's index
	 */
	protected void clicked(Player player, ItemStack item, int position) {}
	
	/**
	 * Called when a click happens in the player's inventory.
	 * Canceled by default based on the type of Inventory Wrapper
	 * @param player the target player
	 * @param item the current Item in the clicked slot
	 * @param position the clicked slot's index
	 */
	protected void clickedBottom(Player player, ItemStack item, int position) {}
}
