/*
 * A three-row confirmation window shared by all viewers. The left three columns hold a yes pane
 * and the right three a no pane, and a click calls onYes or onNo by column.
 */
package com.fenrario.inventorywrapper.implementations;

import com.fenrario.inventorywrapper.InventoryWrapper;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class StaticYesNoMenu extends InventoryWrapper {
	private final Inventory inventory;
	
	public StaticYesNoMenu(String title) {
		inventory = Bukkit.createInventory(null, 27, title);
		int[] yesPos = {0, 1, 2, 9, 10, 11, 18, 19, 20};
		ItemStack yes = setName(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)10), "§aYes!");
		placeItems(yesPos, yes);
		
		int[] noPos = {6, 7, 8, 15, 16, 17, 24, 25, 26};
		ItemStack no = setName(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)12), "§cNo!");
		placeItems(noPos, no);
		
	}
	
	@Override
	protected Inventory getInventory(Player player) {
		return inventory;
	}

	@Override
	protected void clicked(Player player, ItemStack item, int position) {
		// Slot 20 is column 2, so yes; slot 15 is column 6, so no; slot 13 is column 4 and is
		// ignored.
		int column = position % 9;
		
		if (column < 3) {
			onYes(player);
		} else if (column > 5) {
			onNo(player);
		}
	}
	
	protected abstract void onYes(Player player);
	
	protected abstract void onNo(Player player);
	
	private ItemStack setName(ItemStack item, String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	private void placeItems(int[] positions, ItemStack item) {
		// The same ItemStack is set in every listed slot.
		for (int i : positions) inventory.setItem(i, item);
	}
}
