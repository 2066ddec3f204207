package example;

import com.fenrario.inventorywrapper.examples.Shop;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The start example, playing the server's part: it loads the plug-in, opens a Shop of 50 entries
 * to a player holding 84 gold in two stacks, and clicks each slot given as an argument in the open
 * window.
 */
public class ShopExample {
	public static void main(String[] args) throws Exception {
		loadPlugin();
		Player player = new Player();
		player.getInventory().setItem(0, new ItemStack(Material.GOLD_INGOT, 20, (short) 0));
		player.getInventory().setItem(1, new ItemStack(Material.GOLD_INGOT, 64, (short) 0));
		List<Shop.ShopEntry> entries = new ArrayList<>();
		for (int i = 0; i < 50; i++) {
			entries.add(new Shop.ShopEntry(new ItemStack(Material.DIAMOND, 1 + i % 3, (short) 0),
					Material.GOLD_INGOT, i + 1));
		}
		new Shop(entries).openToPlayer(player);
		
		for (String slot : args) {
			InventoryClickEvent click = new InventoryClickEvent(player, InventoryType.SlotType.CONTAINER,
					player.getOpenInventory().getTopInventory(), Integer.parseInt(slot), ClickType.LEFT);
			Bukkit.getPluginManager().callEvent(click);
			System.out.println("== Clicked slot " + slot + (click.isCancelled() ? " (cancelled)" : ""));
			print(player.getOpenInventory().getTopInventory());
			print(player.getInventory());
			for (String message : player.getMessages()) System.out.println("Message: " + message);
			player.getMessages().clear();
		}
	}
	
	/** Loads the plug-in as a server does: creates the class plugin.yml names as main and enables it. */
	public static JavaPlugin loadPlugin() throws Exception {
		Properties description = new Properties();
		try (InputStream in = ShopExample.class.getResourceAsStream("/plugin.yml")) {
			description.load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main"))
				.getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}
	
	private static void print(Inventory inventory) {
		System.out.println(inventory.getTitle() + ":");
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item == null) continue;
			ItemMeta meta = item.getItemMeta();
			System.out.println("  " + i + ": " + (meta.getDisplayName() == null ? item.getType() : meta.getDisplayName())
					+ " x" + item.getAmount() + (meta.getLore() == null ? "" : " " + meta.getLore()));
		}
	}
}
