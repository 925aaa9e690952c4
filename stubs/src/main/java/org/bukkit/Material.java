/* Stand-in for the Bukkit API, written from the calls the plug-in makes: the block materials it names or sets, with their ids. */
package org.bukkit;

public enum Material {
    AIR(0),
    SAPLING(6),
    SAND(12),
    DEAD_BUSH(32),
    CROPS(59),
    PUMPKIN(86),
    MELON_BLOCK(103),
    PUMPKIN_STEM(104),
    MELON_STEM(105),
    CARROT(141),
    POTATO(142);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /** The material with this block id, or null when there is none. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
