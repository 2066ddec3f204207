package org.bukkit.event;

/**
 * Stand-in for the server's API: what the plugin manager hands to listeners.
 */
public abstract class Event {
}
