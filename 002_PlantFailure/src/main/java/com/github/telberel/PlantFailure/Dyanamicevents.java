package com.github.telberel.PlantFailure;

import java.util.Random;

public class Dyanamicevents {

	public static void EventThread()
	{
		 Random randomGenerator = new Random();
		 // Key runs 1..10 over the event biome map.
		 String biomeeffected = PlantFailure.PlantFailureDyanmicEventBiome.get(randomGenerator.nextInt(PlantFailure.PlantFailureDyanmicEventBiome.size()) + 1);
		 // Factor lies in [0.65, 1.65), so a chance of 20 becomes 13 to 33.
		 float eventamountofchange = (float) (randomGenerator.nextFloat() + 0.65);
		 
		 // Only a DESERT pick changes chances; all four keys must already be mapped.
		 if("DESERT".equals(biomeeffected))
		 {
			 
			 PlantFailure.PluginFailureMelonBiomeConfig.put("DESERT", PlantFailure.PluginFailureMelonBiomeConfig.get("DESERT") * eventamountofchange);
			 PlantFailure.PluginFailureMelonBiomeConfig.put("DESERT_HILLS", PlantFailure.PluginFailureMelonBiomeConfig.get("DESERT_HILLS") * eventamountofchange);
			 PlantFailure.PluginFailureMelonBiomeConfig.put("ICE_DESERT", PlantFailure.PluginFailureMelonBiomeConfig.get("ICE_DESERT") * eventamountofchange);
			 PlantFailure.PluginFailureMelonBiomeConfig.put("BEACH", PlantFailure.PluginFailureMelonBiomeConfig.get("BEACH") * eventamountofchange);
		 
		 }
		 
		 
		//picks a random biome and scales the melon failure chances of the desert biomes by a random factor
	}
	
}
