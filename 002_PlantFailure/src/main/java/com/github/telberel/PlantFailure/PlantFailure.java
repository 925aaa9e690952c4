/*
 * Reads the plugin configuration once at enable and turns integer fail chances, each read from a
 * biome-group section, into float entries keyed by upper-case biome name in three shared static
 * maps, one per crop. It also fills a table of ten biome names numbered 1 to 10. The config values
 * then choose what runs: Mode 1 registers BreakMode, Mode 2 registers GrowthMode, and a
 * dynamicevents value of 1 also schedules a repeating asynchronous task that sometimes calls
 * Dyanamicevents.EventThread. The maps are public statics, so other classes can read them without
 * a plugin reference. onEnable fills all of them before it registers a listener or starts the
 * task.
 */
package com.github.telberel.PlantFailure;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Loads per-biome fail chances for melon, wheat and pumpkin into static maps.
 * It then registers one crop mode listener and, when dynamic events are on, starts the dynamic
 * event timer as well.
 */
public class PlantFailure extends JavaPlugin {
	/**
	 * A single shared generator, used only by the repeating task to make its random draws each
	 * time it runs.
	 */
	Random randomGenerator = new Random();
	/**
	 * Set at the start of onEnable and read for every value below. It stays null until the plugin
	 * is enabled.
	 */
	FileConfiguration config;
	
	
	
	/**
	 * A ConcurrentHashMap, so reads from the asynchronous task's thread and from the main server
	 * thread can happen alongside puts without extra locking. The wheat and pumpkin maps below use
	 * the same key set as this one.
	 */
	public static ConcurrentHashMap<String, Float> PluginFailureMelonBiomeConfig = new ConcurrentHashMap<String, Float>();
	public static ConcurrentHashMap<String, Float> PluginFailureWheatBiomeConfig = new ConcurrentHashMap<String, Float>();
	public static ConcurrentHashMap<String, Float> PluginFailurePumpkinBiomeConfig = new ConcurrentHashMap<String, Float>();
	/**
	 * Keys 1 to 10 map to biome names. This plain HashMap is filled only in onEnable, before the
	 * asynchronous task is scheduled.
	 */
	public static HashMap<Integer,String> PlantFailureDyanmicEventBiome = new HashMap<Integer,String>();
	public void onEnable() {
		
		config = getConfig();
		// Together with saveConfig, this writes any keys missing from the file on disk with their
		// default values. On a first run the file then holds a full set of values to edit. A key
		// found in neither the file nor the defaults makes getInt return 0.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		
		// Numbered from 1 with no gaps, so a random integer in the range 1 to 10 can be used as a
		// key to pick a biome name. Running put again on a later enable overwrites the same keys.
		PlantFailureDyanmicEventBiome.put(1, "DESERT");
		PlantFailureDyanmicEventBiome.put(2, "FOREST");
		PlantFailureDyanmicEventBiome.put(3, "HILLS");
		PlantFailureDyanmicEventBiome.put(4, "TAIGA");
		PlantFailureDyanmicEventBiome.put(5, "JUNGLE");
		PlantFailureDyanmicEventBiome.put(6, "OCEAN");
		PlantFailureDyanmicEventBiome.put(7, "RIVER");
		PlantFailureDyanmicEventBiome.put(8, "MOUNTAINS");
		PlantFailureDyanmicEventBiome.put(9, "PLAINS");
		PlantFailureDyanmicEventBiome.put(10, "SWAMP");
		
		// Each getInt result is widened to a float, so a value of 15 in the config is stored as
		// 15.0f. Several biomes share one config section: here DESERT, DESERT_HILLS, ICE_DESERT
		// and BEACH all read biomes.Desert.melonfailchance and always hold the same value.
		PluginFailureMelonBiomeConfig.put("DESERT", (float) config.getInt("biomes.Desert.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("DESERT_HILLS", (float) config.getInt("biomes.Desert.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("ICE_DESERT", (float) config.getInt("biomes.Desert.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("BEACH", (float) config.getInt("biomes.Desert.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("FOREST", (float) config.getInt("biomes.Forest.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("FOREST_HILLS", (float) config.getInt("biomes.Forest.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("SEASONAL_FOREST", (float) config.getInt("biomes.Forest.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("SHRUBLAND", (float) config.getInt("biomes.Forest.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("HILLS", (float) config.getInt("biomes.Hills.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("EXTREME_HILLS", (float) config.getInt("biomes.Hills.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("TAIGA", (float) config.getInt("biomes.Taiga.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("JUNGLE", (float) config.getInt("biomes.Jungle.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("FROZEN_OCEAN", (float) config.getInt("biomes.Ocean.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("RIVER", (float) config.getInt("biomes.River.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("FROZEN_RIVER", (float) config.getInt("biomes.River.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("HELL", (float) config.getInt("biomes.Hell.melonfailchance"));				
		PluginFailureMelonBiomeConfig.put("ICE_MOUNTAINS", (float) config.getInt("biomes.Mountains.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("MOUNTAINS", (float) config.getInt("biomes.Mountains.melonfailchance"));
		// ICE_PLAINS reads the Plains section, not Tundra, and SAVANNA further down does the same.
		// Changing Plains therefore changes all three of these biomes.
		PluginFailureMelonBiomeConfig.put("ICE_PLAINS", (float) config.getInt("biomes.Plains.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("MUSHROOM_SHORE", (float) config.getInt("biomes.Mushroom.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("MUSHROOM_ISLAND", (float) config.getInt("biomes.Mushroom.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("OCEAN", (float) config.getInt("biomes.Ocean.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("PLAINS", (float) config.getInt("biomes.Plains.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("RAINFOREST", (float) config.getInt("biomes.Jungle.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("SAVANNA", (float) config.getInt("biomes.Plains.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("SMALL_MOUNTAINS", (float) config.getInt("biomes.Hills.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("SWAMPLAND", (float) config.getInt("biomes.Swamp.melonfailchance"));
		PluginFailureMelonBiomeConfig.put("TUNDRA", (float) config.getInt("biomes.Tundra.melonfailchance"));
		
		
		// This block has the same biome keys and section mapping as the melon block, reading the
		// wheatfailchance field instead. A biome added to one crop map needs a matching put in the
		// other two, or lookups for that crop will find no entry.
		PluginFailureWheatBiomeConfig.put("DESERT", (float) config.getInt("biomes.Desert.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("DESERT_HILLS", (float) config.getInt("biomes.Desert.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("ICE_DESERT", (float) config.getInt("biomes.Desert.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("BEACH", (float) config.getInt("biomes.Desert.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("FOREST", (float) config.getInt("biomes.Forest.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("FOREST_HILLS", (float) config.getInt("biomes.Forest.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("SEASONAL_FOREST", (float) config.getInt("biomes.Forest.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("SHRUBLAND", (float) config.getInt("biomes.Forest.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("HILLS", (float) config.getInt("biomes.Hills.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("EXTREME_HILLS", (float) config.getInt("biomes.Hills.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("TAIGA", (float) config.getInt("biomes.Taiga.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("JUNGLE", (float) config.getInt("biomes.Jungle.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("FROZEN_OCEAN", (float) config.getInt("biomes.Ocean.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("RIVER", (float) config.getInt("biomes.River.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("FROZEN_RIVER", (float) config.getInt("biomes.River.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("HELL", (float) config.getInt("biomes.Hell.wheatfailchance"));				
		PluginFailureWheatBiomeConfig.put("ICE_MOUNTAINS", (float) config.getInt("biomes.Mountains.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("MOUNTAINS", (float) config.getInt("biomes.Mountains.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("ICE_PLAINS", (float) config.getInt("biomes.Plains.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("MUSHROOM_SHORE", (float) config.getInt("biomes.Mushroom.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("MUSHROOM_ISLAND", (float) config.getInt("biomes.Mushroom.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("OCEAN", (float) config.getInt("biomes.Ocean.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("PLAINS", (float) config.getInt("biomes.Plains.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("RAINFOREST", (float) config.getInt("biomes.Jungle.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("SAVANNA", (float) config.getInt("biomes.Plains.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("SMALL_MOUNTAINS", (float) config.getInt("biomes.Hills.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("SWAMPLAND", (float) config.getInt("biomes.Swamp.wheatfailchance"));
		PluginFailureWheatBiomeConfig.put("TUNDRA", (float) config.getInt("biomes.Tundra.wheatfailchance"));

		// This block copies the same key list and section mapping again, this time for
		// pumpkinfailchance.
		PluginFailurePumpkinBiomeConfig.put("DESERT", (float) config.getInt("biomes.Desert.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("DESERT_HILLS", (float) config.getInt("biomes.Desert.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("ICE_DESERT", (float) config.getInt("biomes.Desert.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("BEACH", (float) config.getInt("biomes.Desert.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("FOREST", (float) config.getInt("biomes.Forest.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("FOREST_HILLS", (float) config.getInt("biomes.Forest.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("SEASONAL_FOREST", (float) config.getInt("biomes.Forest.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("SHRUBLAND", (float) config.getInt("biomes.Forest.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("HILLS", (float) config.getInt("biomes.Hills.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("EXTREME_HILLS", (float) config.getInt("biomes.Hills.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("TAIGA", (float) config.getInt("biomes.Taiga.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("JUNGLE", (float) config.getInt("biomes.Jungle.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("FROZEN_OCEAN", (float) config.getInt("biomes.Ocean.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("RIVER", (float) config.getInt("biomes.River.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("FROZEN_RIVER", (float) config.getInt("biomes.River.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("HELL", (float) config.getInt("biomes.Hell.pumpkinfailchance"));				
		PluginFailurePumpkinBiomeConfig.put("ICE_MOUNTAINS", (float) config.getInt("biomes.Mountains.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("MOUNTAINS", (float) config.getInt("biomes.Mountains.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("ICE_PLAINS", (float) config.getInt("biomes.Plains.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("MUSHROOM_SHORE", (float) config.getInt("biomes.Mushroom.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("MUSHROOM_ISLAND", (float) config.getInt("biomes.Mushroom.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("OCEAN", (float) config.getInt("biomes.Ocean.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("PLAINS", (float) config.getInt("biomes.Plains.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("RAINFOREST", (float) config.getInt("biomes.Jungle.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("SAVANNA", (float) config.getInt("biomes.Plains.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("SMALL_MOUNTAINS", (float) config.getInt("biomes.Hills.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("SWAMPLAND", (float) config.getInt("biomes.Swamp.pumpkinfailchance"));
		PluginFailurePumpkinBiomeConfig.put("TUNDRA", (float) config.getInt("biomes.Tundra.pumpkinfailchance"));
		
		// Only the exact value 1 starts the task. A missing key reads as 0, so dynamic events stay
		// off by default unless the default config sets the value.
		int Dynamiceventonoroff = config.getInt("config.dynamicevents");
		// A missing or unrecognised Mode value falls through both branches below, and the plugin
		// then changes nothing about crop behaviour.
		int mode = config.getInt("config.Mode");
		// Dynamic events start a repeating task beside the Mode listener, whose chances the task
		// changes. A Mode other than 1 or 2 registers no listener at all.
		if(Dynamiceventonoroff == 1){
			startdynevent();
		}
		if (mode == 1) {
			getServer().getPluginManager().registerEvents(new BreakMode(), this);
		}
		else if( mode == 2) {
			getServer().getPluginManager().registerEvents(new GrowthMode(), this);
		}
		
		
		
		
		
		
	}
	public void onDisable() {
		
	}
	
	/**
	 * Schedules one anonymous Runnable on the Bukkit scheduler. Calling this more than once would
	 * schedule another independent copy of the task, each with its own timer.
	 */
	void startdynevent(){
		 // The task runs off the main server thread, so all the code it reaches, including
		 // EventThread, runs on a worker thread. That is why the maps it may read need to be safe
		 // for concurrent use.
		 Bukkit.getServer().getScheduler().scheduleAsyncRepeatingTask(this, new Runnable() {
             @Override
             public void run() {
            	 // This value is reset to 0 on every run and is a local variable, so nothing
            	 // carries over from one run to the next.
            	 int eventmodifier = 0; 
            	 // nextInt(1000) returns a value from 0 to 999 with each value equally likely.
            	 int eventhappenchance = randomGenerator.nextInt(1000);
            	 // Exactly one of the 1000 possible draws matches, so each run triggers an event
            	 // with a probability of 1 in 1000. With one run per period, that works out to an
            	 // average of one event every 1000 periods.
            	 if(eventhappenchance == 200){
            		Dyanamicevents.EventThread();
            	 }
            	 else{
            		 // nextInt(20) adds a value from 0 to 19 to the local variable. This branch
            		 // runs on the 999 draws that do not trigger an event.
            		 eventmodifier += randomGenerator.nextInt(20);
            	 }
            	
                 // Runs on every run of the task, whichever branch was taken. It writes straight
                 // to standard output rather than through the plugin's logger.
                 System.out.println("This message is printed by an async thread");
             }
		 }
			,60L,24000L);}
	
}
