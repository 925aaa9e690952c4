/* Stand-in for the Bukkit API, written from the calls the plug-in makes: a plant block takes a growth step. */
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockGrowEvent extends BlockEvent {
    public BlockGrowEvent(Block block) {
        super(block);
    }
}
