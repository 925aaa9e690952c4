/*
 * Randomly stops growth steps of melon stems and blocks, wheat crops and pumpkins, comparing a
 * roll against the same per-biome chance maps on PlantFailure that the break listener uses. No
 * player is involved, so there is no permission check, and a cancelled step just leaves the plant
 * as it was.
 */
package com.github.telberel.PlantFailure;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockGrowEvent;

@SuppressWarnings("unused") 
public class GrowthMode implements Listener
{

    /**
     * One generator is shared by every growth event this listener handles.
     */
    Random randomGenerator = new Random();
    int failchance;

    @EventHandler 
  public void Blockgrowthmain(BlockGrowEvent event)
{
	 String blockbiome = event.getBlock().getBiome().toString();
     // Roll is 0..99 and fails on <=, so a value of 0 still fails one roll in 100. A biome
     // missing from a map reads as -1 and never fails.
     failchance = randomGenerator.nextInt(100);
     Material block = event.getBlock().getType();
     // Stems and melon blocks both read the melon map.
     if(block == Material.MELON_STEM)
     {
    	 if( failchance <= PlantFailure.PluginFailureMelonBiomeConfig.getOrDefault(blockbiome, -1f) )
         {
        	 event.setCancelled(true);
         }    
     }else if(block == Material.MELON_BLOCK)
     {
    	 if( failchance <= PlantFailure.PluginFailureMelonBiomeConfig.getOrDefault(blockbiome, -1f) )
         {
        	 event.setCancelled(true);
         }    
     }else if(block == Material.CROPS)
     {
    	 if( failchance <= PlantFailure.PluginFailureWheatBiomeConfig.getOrDefault(blockbiome, -1f) )
         {
             event.setCancelled(true);
         } 
     }else if(block == Material.PUMPKIN)
     {
    	 if( failchance <= PlantFailure.PluginFailurePumpkinBiomeConfig.getOrDefault(blockbiome, -1f) )
         {
             event.setCancelled(true);
         } 
     }  
}
}
