package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Stand-in for the server's API: a player's 36 main slots.
 */
public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36, "Inventory");
	}
	
	/** Fills matching stacks up to 64, then empty slots, and hands back what does not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		int left = item.getAmount();
		for (int i = 0; i < getSize() && left > 0; i++) {
			ItemStack stack = getItem(i);
			if (stack != null && stack.isSimilar(item)) {
				int added = Math.min(left, 64 - stack.getAmount());
				stack.setAmount(stack.getAmount() + added);
				left -= added;
			}
		}
		for (int i = 0; i < getSize() && left > 0; i++) {
			if (getItem(i) == null) {
				ItemStack stack = item.clone();
				stack.setAmount(Math.min(left, 64));
				setItem(i, stack);
				left -= stack.getAmount();
			}
		}
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		if (left > 0) {
			leftover.put(0, item.clone());
			leftover.get(0).setAmount(left);
		}
		return leftover;
	}
}
