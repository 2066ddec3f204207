package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server's API: a metadata value that does not change.
 */
public class FixedMetadataValue implements MetadataValue {
	private final Plugin owningPlugin;
	private final Object value;
	
	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		this.owningPlugin = owningPlugin;
		this.value = value;
	}
	
	@Override
	public Object value() {
		return value;
	}
	
	@Override
	public Plugin getOwningPlugin() {
		return owningPlugin;
	}
}
