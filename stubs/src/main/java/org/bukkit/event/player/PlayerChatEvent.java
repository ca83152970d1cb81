// A stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.event.player;

public class PlayerChatEvent {
	private String message;

	public PlayerChatEvent(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
