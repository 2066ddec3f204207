package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the server's code: turns an API stack into the server's own.
 */
public class CraftItemStack {
	public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
		return new net.minecraft.server.v1_12_R1.ItemStack(original.getType());
	}
}
