package org.bukkit;

/**
 * Stand-in for the server's API: a place in a world.
 */
public class Location {
}
