/* Stand-in for the Bukkit API, written from the calls the plug-in makes: marks a class whose @EventHandler methods take events. */
package org.bukkit.event;

public interface Listener {
}
