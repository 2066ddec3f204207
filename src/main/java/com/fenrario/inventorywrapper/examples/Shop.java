/*
 * An example menu that sells items for a count of one material. Each entry shows the item with a
 * cost line. When clicked, it takes the payment from the buyer's main inventory and gives a copy
 * of the item, dropping any overflow.
 */
package com.fenrario.inventorywrapper.examples;

import com.fenrario.inventorywrapper.implementations.StaticMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Shop extends StaticMenu {
	public static class ShopEntry extends IconPair {
		public ShopEntry(ItemStack item, Material payment, int cost) {
			super(ShopEntry.toIcon(item, payment, cost),
					new PurchaseClickHandler(item, payment, cost));
		}
		
		private static ItemStack toIcon(ItemStack item, Material payment, int cost) {
			// Cloned so the cost lore appears only on the icon, while the handler keeps the
			// untouched item that is handed out.
			item = item.clone();
			ItemMeta meta = item.getItemMeta();
			meta.setLore(Collections.singletonList(
					"§7Cost: " + cost + " " + CraftItemStack.asNMSCopy(new ItemStack(payment)).getName()));
			item.setItemMeta(meta);
			return item;
		}
	}
	
	private static class PurchaseClickHandler extends ClickHandler {
		private final ItemStack item;
		private final Material payment;
		private final int cost;
		
		private class PaymentSlot {
			private final int slot;
			private final int amount;
			
			private PaymentSlot(int slot, int amount) {
				this.slot = slot;
				this.amount = amount;
			}
			
			private void pay(Inventory inventory) {
				ItemStack item = inventory.getItem(slot);
				item.setAmount(item.getAmount() - amount);
			}
		}
		
		PurchaseClickHandler(ItemStack item, Material payment, int cost) {
			this.item = item;
			this.payment = payment;
			this.cost = cost;
		}
		
		@Override
		protected void clicked(Player player) {
			if (removePayment(player)) {
				// What does not fit in the inventory is dropped at the player's feet.
				for (ItemStack left : player.getInventory().addItem(item.clone()).values()) {
					player.getWorld().dropItem(player.getLocation(), left);
				}
			} else {
				player.sendMessage(ChatColor.RED + "You can't afford that!");
			}
		}
		
		/**
		 * Records payment slots first and subtracts only once the full cost is covered, so a buyer
		 * who cannot pay loses nothing. Example: cost 10 with 4 in slot 2 and 8 in slot 5 records
		 * 4, then 6, leaving 2 in slot 5.
		 */
		private boolean removePayment(Player target) {
			int amount = cost;
			PlayerInventory inventory = target.getInventory();
			List<PaymentSlot> paymentSlots = new ArrayList<>();
			
			// Slots 0 to 35 are the hotbar and main storage, so armor and off-hand slots are not
			// searched.
			for (int i = 0; i < 36; i++) {
				ItemStack item = inventory.getItem(i);
				if (item == null) continue;
				
				if (item.getType() == this.payment) {
					int amountOfStack = Math.min(amount, item.getAmount());
					amount -= amountOfStack;
					paymentSlots.add(new PaymentSlot(i, amountOfStack));
					
					if (amount == 0) {
						for (PaymentSlot slot : paymentSlots) {
							slot.pay(inventory);
						}
						return true;
					}
				}
			}
			return false;
		}
	}
	
	/**
	 * The title is "Shop"; more than 45 entries spread over further pages.
	 */
	public Shop(List<ShopEntry> items) {
		super("Shop", items);
	}
}
