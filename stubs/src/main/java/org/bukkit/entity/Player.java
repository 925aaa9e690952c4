/* Stand-in for the Bukkit API, written from the calls the plug-in makes: a player and the permissions held. */
package org.bukkit.entity;

public interface Player {
    boolean hasPermission(String name);
}
