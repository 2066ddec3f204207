package net.minecraft.server.v1_12_R1;

import org.bukkit.Material;

/**
 * Stand-in for the server's code: its own item stack, which knows the item's English name.
 */
public class ItemStack {
	private final Material type;
	
	public ItemStack(Material type) {
		this.type = type;
	}
	
	/** Made from the material: GOLD_INGOT gives "Gold Ingot". */
	public String getName() {
		StringBuilder name = new StringBuilder();
		for (String word : type.name().split("_")) {
			if (name.length() > 0) name.append(' ');
			name.append(word.charAt(0)).append(word.substring(1).toLowerCase());
		}
		return name.toString();
	}
}
