package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for the server's API: a stack of one material. Its meta is handed out and taken in as
 * copies.
 */
public class ItemStack implements Cloneable {
	private final Material type;
	private final short durability;
	private int amount;
	private ItemMeta meta = new ItemMeta();
	
	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}
	
	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}
	
	public Material getType() {
		return type;
	}
	
	public int getAmount() {
		return amount;
	}
	
	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	public ItemMeta getItemMeta() {
		return meta.clone();
	}
	
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}
	
	/** True when the stacks differ at most in amount. */
	public boolean isSimilar(ItemStack other) {
		return type == other.type && durability == other.durability && meta.equals(other.meta);
	}
	
	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}
}
