/* Stand-in for the Bukkit API, written from the calls the plug-in makes: a world of blocks, each column with its biome. */
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Biome> biomes = new HashMap<>();

    /** The same block for the same place; a place not seen before holds air. */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), place -> new Block(this, x, y, z));
    }

    public Biome getBiome(int x, int z) {
        return biomes.get(List.of(x, z));
    }

    public void setBiome(int x, int z, Biome biome) {
        biomes.put(List.of(x, z), biome);
    }
}
