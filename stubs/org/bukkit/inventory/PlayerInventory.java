package org.bukkit.inventory;

/**
 * Stand-in for the server's API: a player's 36 main slots.
 */
public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36, "Inventory");
	}
	
	/** Fills matching stacks up to 64, then empty slots; what does not fit is lost. */
	public void addItem(ItemStack item) {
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
	}
}
