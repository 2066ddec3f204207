package org.bukkit.inventory;

/**
 * Stand-in for the server's API: a titled row of slots. A stack taken down to 0 leaves its slot
 * empty.
 */
public class Inventory {
	private final ItemStack[] items;
	private final String title;
	
	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}
	
	/** The stack in the slot itself, not a copy, or null for an empty slot. */
	public ItemStack getItem(int slot) {
		ItemStack item = items[slot];
		return item == null || item.getAmount() <= 0 ? null : item;
	}
	
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
	
	public int getSize() {
		return items.length;
	}
	
	public String getTitle() {
		return title;
	}
}
