package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server's API: a human with metadata kept per owning plug-in, an inventory and
 * the view it is looking at, standing in a world of its own.
 */
public class HumanEntity {
	private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView view = new InventoryView(this, null);
	private final World world = new World();
	
	public List<MetadataValue> getMetadata(String key) {
		return new ArrayList<>(metadata.getOrDefault(key, new ArrayList<>()));
	}
	
	/** Replaces the value that the same plug-in stored under this key. */
	public void setMetadata(String key, MetadataValue value) {
		removeMetadata(key, value.getOwningPlugin());
		metadata.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}
	
	/** Drops only the value that this plug-in stored under this key. */
	public void removeMetadata(String key, Plugin owningPlugin) {
		metadata.getOrDefault(key, new ArrayList<>()).removeIf(value -> value.getOwningPlugin() == owningPlugin);
	}
	
	public World getWorld() {
		return world;
	}
	
	public Location getLocation() {
		return new Location();
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}
	
	public InventoryView getOpenInventory() {
		return view;
	}
	
	/** Shows a window, closing the one still open first. */
	public InventoryView openInventory(Inventory window) {
		if (view.getTopInventory() != null) closeInventory();
		view = new InventoryView(this, window);
		return view;
	}
	
	/** Leaves the human in its own inventory and tells the listeners. */
	public void closeInventory() {
		view = new InventoryView(this, null);
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
	}
}
