package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the server's API: a click in an open view. It moves no items: whether it is
 * cancelled is the result.
 */
public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity whoClicked;
	private final InventoryType.SlotType slotType;
	private final Inventory clickedInventory;
	private final int slot;
	private final ClickType click;
	private boolean cancelled;
	
	/** The clicked inventory is null for a click outside the view. */
	public InventoryClickEvent(HumanEntity whoClicked, InventoryType.SlotType slotType,
			Inventory clickedInventory, int slot, ClickType click) {
		this.whoClicked = whoClicked;
		this.slotType = slotType;
		this.clickedInventory = clickedInventory;
		this.slot = slot;
		this.click = click;
	}
	
	public HumanEntity getWhoClicked() {
		return whoClicked;
	}
	
	public InventoryType.SlotType getSlotType() {
		return slotType;
	}
	
	public Inventory getClickedInventory() {
		return clickedInventory;
	}
	
	public ItemStack getCurrentItem() {
		return clickedInventory == null ? null : clickedInventory.getItem(slot);
	}
	
	public int getSlot() {
		return slot;
	}
	
	public ClickType getClick() {
		return click;
	}
	
	public boolean isShiftClick() {
		return click == ClickType.SHIFT_LEFT;
	}
	
	@Override
	public boolean isCancelled() {
		return cancelled;
	}
	
	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
