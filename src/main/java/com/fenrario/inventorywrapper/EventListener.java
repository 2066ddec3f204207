/*
 * Routes inventory events to the InventoryWrapper a player has open, found through the
 * "openInventory" metadata this plugin attaches when a wrapper is opened. Closing a window
 * notifies that wrapper and drops the metadata. Clicking lets the wrapper handle the click, then
 * cancels it according to the wrapper's type.
 */
package com.fenrario.inventorywrapper;

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.MetadataValue;

public class EventListener implements Listener {
	@EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
	public void onClose(InventoryCloseEvent event) {
		HumanEntity player = event.getPlayer();
		List<MetadataValue> metadata = player.getMetadata("openInventory");
		InventoryWrapper wrapper = null;
		for (MetadataValue value : metadata) {
			// Other plugins may store values under the same key, so only the value owned by this
			// plugin is taken; if several match, the last one wins.
			if (value.getOwningPlugin() == Main.main) {
				wrapper = (InventoryWrapper) value.value();
			}
		}
		if (wrapper != null) wrapper.closed((Player) player);
		// Removed even when no wrapper was found, so later clicks in an ordinary inventory are not
		// routed to a menu that is no longer shown.
		player.removeMetadata("openInventory", Main.main);
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onClick(InventoryClickEvent event) {
		// Clicks outside the window have no slot, so they are never passed to a wrapper.
		if (event.getSlotType() == InventoryType.SlotType.OUTSIDE) return;
		
		HumanEntity player = event.getWhoClicked();
		if (!(player instanceof Player)) return;
		
		List<MetadataValue> metadata = player.getMetadata("openInventory");
		InventoryWrapper wrapper = null;
		for (MetadataValue value : metadata) {
			if (value.getOwningPlugin() == Main.main) {
				wrapper = (InventoryWrapper) value.value();
			}
		}
		if (wrapper == null) return;
		
		boolean isPlayers = event.getClickedInventory() instanceof PlayerInventory;
		InventoryWrapper.InventoryWrapperType type = wrapper.handleClick((Player)player,
				isPlayers,
				event.getCurrentItem(),
				event.getSlot());
		
		// TOP_MENU cancels clicks in the top window, and shift-clicks and double-clicks in the player
		// inventory that would move items into or out of the menu. DUAL_MENU cancels every click.
		// INVENTORY never cancels.
		if ((type == InventoryWrapper.InventoryWrapperType.TOP_MENU && (!isPlayers || event.isShiftClick()
				|| event.getClick() == ClickType.DOUBLE_CLICK))
				|| type == InventoryWrapper.InventoryWrapperType.DUAL_MENU) {
			event.setCancelled(true);
		}
	}
}
