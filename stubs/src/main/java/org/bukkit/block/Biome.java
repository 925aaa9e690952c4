/* Stand-in for the Bukkit API, written from the calls the plug-in makes: the biomes that it names. */
package org.bukkit.block;

public enum Biome {
    BEACH,
    DESERT,
    DESERT_HILLS,
    EXTREME_HILLS,
    FOREST,
    FOREST_HILLS,
    FROZEN_OCEAN,
    FROZEN_RIVER,
    HELL,
    HILLS,
    ICE_DESERT,
    ICE_MOUNTAINS,
    ICE_PLAINS,
    JUNGLE,
    MOUNTAINS,
    MUSHROOM_ISLAND,
    MUSHROOM_SHORE,
    OCEAN,
    PLAINS,
    RAINFOREST,
    RIVER,
    SAVANNA,
    SEASONAL_FOREST,
    SHRUBLAND,
    SMALL_MOUNTAINS,
    SWAMPLAND,
    TAIGA,
    TAIGA_HILLS,
    TUNDRA
}
