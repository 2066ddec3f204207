/*
 * Builds a fixed, paged chest menu from icon and handler pairs, with one inventory per page shared
 * by every viewer. The public constructor starts page one, and each page recursively builds the
 * next from the same iterator, linking previous and next pages. Slots 0 to 44 hold icons, while
 * 45, 49 and 53 are the back, return and forward buttons.
 */
package com.fenrario.inventorywrapper.implementations;

import com.fenrario.inventorywrapper.InventoryWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StaticMenu extends InventoryWrapper implements Returnable {
	public static class ClickHandler {
		protected void clicked(Player player) {}
	}
	
	public static class OpenInventoryClickHandler extends ClickHandler {
		private final InventoryWrapper wrapper;
		public OpenInventoryClickHandler(InventoryWrapper wrapper) {
			this.wrapper = wrapper;
		}
		
		@Override
		protected void clicked(Player player) {
			wrapper.openToPlayer(player);
		}
	}
	
	public static class IconPair {
		private final ItemStack icon;
		private final ClickHandler trigger;
		public IconPair(ItemStack icon, ClickHandler trigger) {
			this.icon = icon;
			this.trigger = trigger;
		}
	}
	
	private final StaticMenu previous;
	private final StaticMenu next;
	
	/**
	 * Each index matches its icon's slot, so a click at position p runs triggers.get(p).
	 */
	private final ArrayList<ClickHandler> triggers = new ArrayList<>(45);
	private final Inventory inv;
	
	private InventoryWrapper back;
	
	public StaticMenu(String title, List<? extends IconPair> icons) {
		this(title, null, 1, icons.iterator());
	}
	
	private StaticMenu(String title,
			StaticMenu previous,
			int pageNumber,
			Iterator<? extends IconPair> iterator) {
		this.previous = previous;
		// Adds " - page: N" only if the title length plus N's digit count is under 24. For
		// example, "Shop" on page 1 gives 4 + 1 = 5, so the title becomes "Shop - page: 1".
		inv = Bukkit.createInventory(null, 54, (title.length() + (int)(Math.log10(pageNumber) + 1)
				< 24 ? title + " - page: " + pageNumber : title));
		
		// Takes at most 45 pairs; later pairs stay in the iterator for the next page.
		for (int i = 0; i < 45 && iterator.hasNext(); i++) {
			IconPair pair = iterator.next();
			inv.setItem(i, pair.icon);
			triggers.add(pair.trigger);
			
			if (pair.trigger instanceof OpenInventoryClickHandler) {
				InventoryWrapper wrapper = ((OpenInventoryClickHandler)pair.trigger).wrapper;
				// A menu opened from this page gets a return button pointing back to this page,
				// labelled with this menu's title.
				if (wrapper instanceof Returnable) {
					((Returnable)wrapper).setReturnMenu(title, this);
				}
			}
		}
		triggers.trimToSize();
		
		// Runs after this page's icons are taken, so the next page continues where this page
		// stopped.
		next = iterator.hasNext() ?
				new StaticMenu(title, this, pageNumber + 1, iterator) :
				null;
		
		if (previous != null) inv.setItem(45,
				setName(new ItemStack(Material.SIGN), "§7Back to page " + (pageNumber - 1)));
		if (next != null) inv.setItem(53,
				setName(new ItemStack(Material.SIGN), "§7Go to page " + (pageNumber + 1)));
	}
	
	@Override
	public void setReturnMenu(final String title, final InventoryWrapper back) {
		this.back = back;
		inv.setItem(49,
				setName(new ItemStack(Material.REDSTONE), "§cReturn to " + title));
	}
	
	@Override
	protected Inventory getInventory(Player player) {
		return inv;
	}
	
	@Override
	protected void clicked(Player player, ItemStack item, int position) {
		// Button slots are checked before the icon list, and a click past the last icon does
		// nothing.
		if (position == 49 && back != null) {
			back.openToPlayer(player);
		} else if (position == 45 && previous != null) {
			previous.openToPlayer(player);
		} else if (position == 53 && next != null) {
			next.openToPlayer(player);
		} else if (triggers.size() > position) {
			triggers.get(position).clicked(player);
		}
	}
	
	private ItemStack setName(ItemStack item, String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
}
