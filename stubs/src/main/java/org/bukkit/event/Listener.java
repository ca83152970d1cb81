// A stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.event;

// Marks a class whose @EventHandler methods receive events.
public interface Listener {
}
