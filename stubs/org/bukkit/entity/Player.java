package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the server's API: a player, who also keeps what it was told.
 */
public class Player extends HumanEntity {
	private final List<String> messages = new ArrayList<>();
	
	public void sendMessage(String message) {
		messages.add(message);
	}
	
	public List<String> getMessages() {
		return messages;
	}
}
