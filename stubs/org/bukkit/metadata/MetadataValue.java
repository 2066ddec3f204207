package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server's API: a value a plug-in stored on an entity.
 */
public interface MetadataValue {
	Object value();
	
	Plugin getOwningPlugin();
}
