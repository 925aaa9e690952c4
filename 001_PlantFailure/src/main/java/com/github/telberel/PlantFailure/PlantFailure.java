/*
 * Turns a configuration file into shared, static lookup tables when the plugin is enabled, then
 * starts one of two mode objects. onEnable copies defaults into the saved config and reads a mode
 * number and two desiccation integers. It then fills six concurrent maps, one per crop, each keyed
 * by the same 28 upper-case biome names and holding a float converted from an integer setting.
 * Several biome names share one configuration group, so one setting can feed many keys. All tables
 * are filled before the mode object is built, so code reached from its constructor can already
 * read every entry through the static fields.
 */
package com.github.telberel.PlantFailure;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point: the server calls onEnable and onDisable. The public static tables below can
 * be read from any class without holding an instance of this plugin.
 */
public class PlantFailure extends JavaPlugin {

    Random                                     randomGenerator;
    /**
     * Holds the plugin's loaded configuration. It is set as the first step of onEnable and is null
     * before that, so nothing may read it earlier.
     */
    FileConfiguration                          config;
    /**
     * Integer read from config.desiccation at enable time. Being static, it holds one value shared
     * by every instance and changes only when onEnable runs again. A missing key reads as 0 unless
     * a bundled default supplies a value.
     */
    static int                                 desicationmode;
    /**
     * Integer read from config.desiccationchance and refreshed the same way as the field above. No
     * range check is made here, so any integer in the file, negative or zero included, is stored
     * unchanged.
     */
    static int                                 desicationchance;
    /**
     * Each crop table maps a biome name to a float built from an integer setting, so 30 in the
     * file becomes 30.0f. ConcurrentHashMap lets other threads read entries while puts are in
     * progress. The maps are created with the class and never cleared, so a later enable simply
     * replaces the value under each existing key.
     */
    public static ConcurrentHashMap<String, Float> PluginFailureMelonBiomeConfig     = new ConcurrentHashMap<String, Float>();
    public static ConcurrentHashMap<String, Float> PluginFailureWheatBiomeConfig     = new ConcurrentHashMap<String, Float>();
    public static ConcurrentHashMap<String, Float> PluginFailurePumpkinBiomeConfig   = new ConcurrentHashMap<String, Float>();
    public static ConcurrentHashMap<String, Float> PluginFailureCarrotBiomeConfig    = new ConcurrentHashMap<String, Float>();
    public static ConcurrentHashMap<String, Float> PluginFailurePotatoBiomeConfig    = new ConcurrentHashMap<String, Float>();
    public static ConcurrentHashMap<String, Float> PluginFailureSaplingBiomeConfig   = new ConcurrentHashMap<String, Float>();

    /**
     * Runs in a fixed order: load and save the configuration, read the scalar settings, fill all
     * six tables, then choose a mode. Completing every table before the mode object is constructed
     * means that object never sees a partially filled map. Nothing fills the tables after this
     * method.
     */
    public void onEnable(){
        // getConfig loads config.yml on first use and returns the same object afterwards. This
        // field and the later this.getConfig() call therefore refer to one configuration.
        this.config = this.getConfig();
        // With copyDefaults on, keys present in the bundled defaults but absent from the file are
        // written out when the configuration is saved.
        this.getConfig().options().copyDefaults(true);
        // Writes the merged configuration to disk, so a first start leaves a complete file to
        // edit. Edits take effect only on the next enable, because every value below is copied out
        // of the configuration once.
        this.saveConfig();

        // Kept local because only the branch at the end of this method uses it. 1 selects
        // BreakMode, while 2 or any other value selects GrowthMode; that includes 0 for a missing
        // key.
        final int mode = this.config.getInt("config.Mode");
        // Stored in static fields rather than locals, so the values outlive this method and stay
        // reachable without a plugin reference.
        PlantFailure.desicationmode = this.config.getInt("config.desiccation");
        // Read as a plain integer with no scaling. A value of 5 in the file is stored as exactly
        // 5.
        PlantFailure.desicationchance = this.config.getInt("config.desiccationchance");

        // Melon table. getInt returns an int, so a fractional setting such as 12.5 cannot be kept.
        // The float cast only widens the whole number, turning 12 into 12.0f, and autoboxing
        // stores it as a Float.
        PlantFailure.PluginFailureMelonBiomeConfig.put("DESERT", (float) this.config.getInt("biomes.Desert.melon"));
        // Melon is the only crop whose DESERT_HILLS entry reads biomes.Desert_Hills. The other
        // five tables take their DESERT_HILLS value from the Desert group.
        PlantFailure.PluginFailureMelonBiomeConfig.put("DESERT_HILLS", (float) this.config.getInt("biomes.Desert_Hills.melon"));
        // ICE_DESERT and BEACH have no group of their own and reuse the Desert setting. Changing
        // biomes.Desert.melon therefore changes three melon entries at once, and the matching
        // Desert setting changes four entries in each other table.
        PlantFailure.PluginFailureMelonBiomeConfig.put("ICE_DESERT", (float) this.config.getInt("biomes.Desert.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("BEACH", (float) this.config.getInt("biomes.Desert.melon"));
        // FOREST, FOREST_HILLS, SEASONAL_FOREST and SHRUBLAND all read the single Forest group, so
        // those four entries always hold equal values.
        PlantFailure.PluginFailureMelonBiomeConfig.put("FOREST", (float) this.config.getInt("biomes.Forest.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("FOREST_HILLS", (float) this.config.getInt("biomes.Forest.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("SEASONAL_FOREST", (float) this.config.getInt("biomes.Forest.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("SHRUBLAND", (float) this.config.getInt("biomes.Forest.melon"));
        // The Hills group feeds HILLS, EXTREME_HILLS and, further down, SMALL_MOUNTAINS.
        PlantFailure.PluginFailureMelonBiomeConfig.put("HILLS", (float) this.config.getInt("biomes.Hills.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("EXTREME_HILLS", (float) this.config.getInt("biomes.Hills.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("TAIGA", (float) this.config.getInt("biomes.Taiga.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("JUNGLE", (float) this.config.getInt("biomes.Jungle.melon"));
        // FROZEN_OCEAN shares the Ocean setting with OCEAN below, just as FROZEN_RIVER shares
        // River with RIVER.
        PlantFailure.PluginFailureMelonBiomeConfig.put("FROZEN_OCEAN", (float) this.config.getInt("biomes.Ocean.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("RIVER", (float) this.config.getInt("biomes.River.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("FROZEN_RIVER", (float) this.config.getInt("biomes.River.melon"));
        // HELL has its own Hell group and shares it with no other key.
        PlantFailure.PluginFailureMelonBiomeConfig.put("HELL", (float) this.config.getInt("biomes.Hell.melon"));
        // The Mountains group feeds ICE_MOUNTAINS and MOUNTAINS. ICE_PLAINS and SAVANNA instead
        // borrow the Plains setting.
        PlantFailure.PluginFailureMelonBiomeConfig.put("ICE_MOUNTAINS", (float) this.config.getInt("biomes.Mountains.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("MOUNTAINS", (float) this.config.getInt("biomes.Mountains.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("ICE_PLAINS", (float) this.config.getInt("biomes.Plains.melon"));
        // Both mushroom biome names read one Mushroom setting.
        PlantFailure.PluginFailureMelonBiomeConfig.put("MUSHROOM_SHORE", (float) this.config.getInt("biomes.Mushroom.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("MUSHROOM_ISLAND", (float) this.config.getInt("biomes.Mushroom.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("OCEAN", (float) this.config.getInt("biomes.Ocean.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("PLAINS", (float) this.config.getInt("biomes.Plains.melon"));
        // RAINFOREST reuses the Jungle setting, so within each table it always equals the JUNGLE
        // entry.
        PlantFailure.PluginFailureMelonBiomeConfig.put("RAINFOREST", (float) this.config.getInt("biomes.Jungle.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("SAVANNA", (float) this.config.getInt("biomes.Plains.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("SMALL_MOUNTAINS", (float) this.config.getInt("biomes.Hills.melon"));
        PlantFailure.PluginFailureMelonBiomeConfig.put("SWAMPLAND", (float) this.config.getInt("biomes.Swamp.melon"));
        // Last melon key. Every table ends up with these same 28 keys. A lookup with any other
        // string, such as a lower-case biome name, gets null from ConcurrentHashMap.get.
        PlantFailure.PluginFailureMelonBiomeConfig.put("TUNDRA", (float) this.config.getInt("biomes.Tundra.melon"));
        // seeding wheat with biome config
        PlantFailure.PluginFailureWheatBiomeConfig.put("DESERT", (float) this.config.getInt("biomes.Desert.wheat"));
        // Wheat uses the same 28 keys and the same grouping as melon, except that DESERT_HILLS
        // reads the Desert group. That makes DESERT, DESERT_HILLS, ICE_DESERT and BEACH equal
        // here.
        PlantFailure.PluginFailureWheatBiomeConfig.put("DESERT_HILLS", (float) this.config.getInt("biomes.Desert.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("ICE_DESERT", (float) this.config.getInt("biomes.Desert.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("BEACH", (float) this.config.getInt("biomes.Desert.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("FOREST", (float) this.config.getInt("biomes.Forest.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("FOREST_HILLS", (float) this.config.getInt("biomes.Forest.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("SEASONAL_FOREST", (float) this.config.getInt("biomes.Forest.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("SHRUBLAND", (float) this.config.getInt("biomes.Forest.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("HILLS", (float) this.config.getInt("biomes.Hills.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("EXTREME_HILLS", (float) this.config.getInt("biomes.Hills.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("TAIGA", (float) this.config.getInt("biomes.Taiga.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("JUNGLE", (float) this.config.getInt("biomes.Jungle.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("FROZEN_OCEAN", (float) this.config.getInt("biomes.Ocean.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("RIVER", (float) this.config.getInt("biomes.River.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("FROZEN_RIVER", (float) this.config.getInt("biomes.River.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("HELL", (float) this.config.getInt("biomes.Hell.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("ICE_MOUNTAINS", (float) this.config.getInt("biomes.Mountains.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("MOUNTAINS", (float) this.config.getInt("biomes.Mountains.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("ICE_PLAINS", (float) this.config.getInt("biomes.Plains.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("MUSHROOM_SHORE", (float) this.config.getInt("biomes.Mushroom.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("MUSHROOM_ISLAND", (float) this.config.getInt("biomes.Mushroom.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("OCEAN", (float) this.config.getInt("biomes.Ocean.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("PLAINS", (float) this.config.getInt("biomes.Plains.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("RAINFOREST", (float) this.config.getInt("biomes.Jungle.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("SAVANNA", (float) this.config.getInt("biomes.Plains.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("SMALL_MOUNTAINS", (float) this.config.getInt("biomes.Hills.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("SWAMPLAND", (float) this.config.getInt("biomes.Swamp.wheat"));
        PlantFailure.PluginFailureWheatBiomeConfig.put("TUNDRA", (float) this.config.getInt("biomes.Tundra.wheat"));
        //seeding Pumpkin with biome config
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("DESERT", (float) this.config.getInt("biomes.Desert.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("DESERT_HILLS", (float) this.config.getInt("biomes.Desert.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("ICE_DESERT", (float) this.config.getInt("biomes.Desert.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("BEACH", (float) this.config.getInt("biomes.Desert.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("FOREST", (float) this.config.getInt("biomes.Forest.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("FOREST_HILLS", (float) this.config.getInt("biomes.Forest.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("SEASONAL_FOREST", (float) this.config.getInt("biomes.Forest.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("SHRUBLAND", (float) this.config.getInt("biomes.Forest.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("HILLS", (float) this.config.getInt("biomes.Hills.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("EXTREME_HILLS", (float) this.config.getInt("biomes.Hills.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("TAIGA", (float) this.config.getInt("biomes.Taiga.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("JUNGLE", (float) this.config.getInt("biomes.Jungle.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("FROZEN_OCEAN", (float) this.config.getInt("biomes.Ocean.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("RIVER", (float) this.config.getInt("biomes.River.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("FROZEN_RIVER", (float) this.config.getInt("biomes.River.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("HELL", (float) this.config.getInt("biomes.Hell.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("ICE_MOUNTAINS", (float) this.config.getInt("biomes.Mountains.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("MOUNTAINS", (float) this.config.getInt("biomes.Mountains.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("ICE_PLAINS", (float) this.config.getInt("biomes.Plains.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("MUSHROOM_SHORE", (float) this.config.getInt("biomes.Mushroom.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("MUSHROOM_ISLAND", (float) this.config.getInt("biomes.Mushroom.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("OCEAN", (float) this.config.getInt("biomes.Ocean.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("PLAINS", (float) this.config.getInt("biomes.Plains.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("RAINFOREST", (float) this.config.getInt("biomes.Jungle.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("SAVANNA", (float) this.config.getInt("biomes.Plains.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("SMALL_MOUNTAINS", (float) this.config.getInt("biomes.Hills.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("SWAMPLAND", (float) this.config.getInt("biomes.Swamp.pumpkin"));
        PlantFailure.PluginFailurePumpkinBiomeConfig.put("TUNDRA", (float) this.config.getInt("biomes.Tundra.pumpkin"));
        //seeding Carrot with biome config
        PlantFailure.PluginFailureCarrotBiomeConfig.put("DESERT", (float) this.config.getInt("biomes.Desert.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("DESERT_HILLS", (float) this.config.getInt("biomes.Desert.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("ICE_DESERT", (float) this.config.getInt("biomes.Desert.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("BEACH", (float) this.config.getInt("biomes.Desert.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("FOREST", (float) this.config.getInt("biomes.Forest.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("FOREST_HILLS", (float) this.config.getInt("biomes.Forest.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("SEASONAL_FOREST", (float) this.config.getInt("biomes.Forest.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("SHRUBLAND", (float) this.config.getInt("biomes.Forest.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("HILLS", (float) this.config.getInt("biomes.Hills.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("EXTREME_HILLS", (float) this.config.getInt("biomes.Hills.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("TAIGA", (float) this.config.getInt("biomes.Taiga.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("JUNGLE", (float) this.config.getInt("biomes.Jungle.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("FROZEN_OCEAN", (float) this.config.getInt("biomes.Ocean.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("RIVER", (float) this.config.getInt("biomes.River.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("FROZEN_RIVER", (float) this.config.getInt("biomes.River.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("HELL", (float) this.config.getInt("biomes.Hell.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("ICE_MOUNTAINS", (float) this.config.getInt("biomes.Mountains.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("MOUNTAINS", (float) this.config.getInt("biomes.Mountains.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("ICE_PLAINS", (float) this.config.getInt("biomes.Plains.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("MUSHROOM_SHORE", (float) this.config.getInt("biomes.Mushroom.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("MUSHROOM_ISLAND", (float) this.config.getInt("biomes.Mushroom.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("OCEAN", (float) this.config.getInt("biomes.Ocean.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("PLAINS", (float) this.config.getInt("biomes.Plains.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("RAINFOREST", (float) this.config.getInt("biomes.Jungle.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("SAVANNA", (float) this.config.getInt("biomes.Plains.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("SMALL_MOUNTAINS", (float) this.config.getInt("biomes.Hills.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("SWAMPLAND", (float) this.config.getInt("biomes.Swamp.carrot"));
        PlantFailure.PluginFailureCarrotBiomeConfig.put("TUNDRA", (float) this.config.getInt("biomes.Tundra.carrot"));
        //seeding potato with biome config
        PlantFailure.PluginFailurePotatoBiomeConfig.put("DESERT", (float) this.config.getInt("biomes.Desert.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("DESERT_HILLS", (float) this.config.getInt("biomes.Desert.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("ICE_DESERT", (float) this.config.getInt("biomes.Desert.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("BEACH", (float) this.config.getInt("biomes.Desert.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("FOREST", (float) this.config.getInt("biomes.Forest.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("FOREST_HILLS", (float) this.config.getInt("biomes.Forest.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("SEASONAL_FOREST", (float) this.config.getInt("biomes.Forest.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("SHRUBLAND", (float) this.config.getInt("biomes.Forest.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("HILLS", (float) this.config.getInt("biomes.Hills.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("EXTREME_HILLS", (float) this.config.getInt("biomes.Hills.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("TAIGA", (float) this.config.getInt("biomes.Taiga.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("JUNGLE", (float) this.config.getInt("biomes.Jungle.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("FROZEN_OCEAN", (float) this.config.getInt("biomes.Ocean.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("RIVER", (float) this.config.getInt("biomes.River.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("FROZEN_RIVER", (float) this.config.getInt("biomes.River.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("HELL", (float) this.config.getInt("biomes.Hell.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("ICE_MOUNTAINS", (float) this.config.getInt("biomes.Mountains.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("MOUNTAINS", (float) this.config.getInt("biomes.Mountains.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("ICE_PLAINS", (float) this.config.getInt("biomes.Plains.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("MUSHROOM_SHORE", (float) this.config.getInt("biomes.Mushroom.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("MUSHROOM_ISLAND", (float) this.config.getInt("biomes.Mushroom.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("OCEAN", (float) this.config.getInt("biomes.Ocean.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("PLAINS", (float) this.config.getInt("biomes.Plains.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("RAINFOREST", (float) this.config.getInt("biomes.Jungle.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("SAVANNA", (float) this.config.getInt("biomes.Plains.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("SMALL_MOUNTAINS", (float) this.config.getInt("biomes.Hills.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("SWAMPLAND", (float) this.config.getInt("biomes.Swamp.potato"));
        PlantFailure.PluginFailurePotatoBiomeConfig.put("TUNDRA", (float) this.config.getInt("biomes.Tundra.potato"));
        //seeding sapling with biome config
        PlantFailure.PluginFailureSaplingBiomeConfig.put("DESERT", (float) this.config.getInt("biomes.Desert.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("DESERT_HILLS", (float) this.config.getInt("biomes.Desert.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("ICE_DESERT", (float) this.config.getInt("biomes.Desert.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("BEACH", (float) this.config.getInt("biomes.Desert.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("FOREST", (float) this.config.getInt("biomes.Forest.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("FOREST_HILLS", (float) this.config.getInt("biomes.Forest.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("SEASONAL_FOREST", (float) this.config.getInt("biomes.Forest.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("SHRUBLAND", (float) this.config.getInt("biomes.Forest.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("HILLS", (float) this.config.getInt("biomes.Hills.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("EXTREME_HILLS", (float) this.config.getInt("biomes.Hills.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("TAIGA", (float) this.config.getInt("biomes.Taiga.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("JUNGLE", (float) this.config.getInt("biomes.Jungle.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("FROZEN_OCEAN", (float) this.config.getInt("biomes.Ocean.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("RIVER", (float) this.config.getInt("biomes.River.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("FROZEN_RIVER", (float) this.config.getInt("biomes.River.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("HELL", (float) this.config.getInt("biomes.Hell.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("ICE_MOUNTAINS", (float) this.config.getInt("biomes.Mountains.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("MOUNTAINS", (float) this.config.getInt("biomes.Mountains.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("ICE_PLAINS", (float) this.config.getInt("biomes.Plains.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("MUSHROOM_SHORE", (float) this.config.getInt("biomes.Mushroom.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("MUSHROOM_ISLAND", (float) this.config.getInt("biomes.Mushroom.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("OCEAN", (float) this.config.getInt("biomes.Ocean.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("PLAINS", (float) this.config.getInt("biomes.Plains.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("RAINFOREST", (float) this.config.getInt("biomes.Jungle.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("SAVANNA", (float) this.config.getInt("biomes.Plains.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("SMALL_MOUNTAINS", (float) this.config.getInt("biomes.Hills.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("SWAMPLAND", (float) this.config.getInt("biomes.Swamp.sapling"));
        PlantFailure.PluginFailureSaplingBiomeConfig.put("TUNDRA", (float) this.config.getInt("biomes.Tundra.sapling"));
        // Selects which mode object to construct, now that every table and setting is in place.
        if(mode==1){
            // The new instance receives the plugin and is not stored in a field here, so this
            // class keeps no reference to it.
            new BreakMode(this);
        }
        else if (mode==2){
            new GrowthMode(this);
        }else{
            new GrowthMode(this);
        }
    }

    /**
     * Does nothing on shutdown. The static tables and settings stay populated for as long as the
     * class remains loaded, and the next onEnable overwrites each key in place.
     */
    public void onDisable(){
    }

}
