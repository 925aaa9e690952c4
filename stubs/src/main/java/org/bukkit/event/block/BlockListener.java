/* Stand-in for the Bukkit API, written from the calls the plug-in makes: the old base class of block listeners. */
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
}
