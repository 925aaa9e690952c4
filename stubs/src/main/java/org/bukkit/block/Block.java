/* Stand-in for the Bukkit API, written from the calls the plug-in makes: one block of a world. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Biome getBiome() {
        return world.getBiome(x, z);
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public void setTypeId(int id) {
        type = Material.getMaterial(id);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    /**
     * Unlike in Bukkit, where a block's location carries x, y and z, this Location holds only the
     * world.
     */
    public Location getLocation() {
        return new Location(world);
    }
}
