/*
 * Randomly makes breaking a melon block, wheat crop or pumpkin fail, comparing a roll against a
 * per-biome chance from a static map on PlantFailure; a failed break is cancelled and the block is
 * set to air, so it vanishes instead of breaking normally.
 */
package com.github.telberel.PlantFailure;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakMode implements Listener {


int failchance;

 @EventHandler
  public void mainevent(BlockBreakEvent event)
{
	 // The biome enum name is the key into each chance map.
	 String blockbiome = event.getBlock().getBiome().toString();
	 Player player = event.getPlayer();
	 // Players holding this permission always break crops normally.
	 if(player.hasPermission("PlantFailure.disabled") == false )
		 {
		 Random randomGenerator = new Random();
		 // Roll is 0..99 and fails on <=, so a value of 30 fails 31 of 100 rolls. A biome missing
		 // from a map reads as -1 and never fails.
		 failchance = randomGenerator.nextInt(100);
		 Material block = event.getBlock().getType();
		 if(block == Material.MELON_BLOCK)
		 {
			 if( failchance <= PlantFailure.PluginFailureMelonBiomeConfig.getOrDefault(blockbiome, -1f) )
			 {
			 	event.setCancelled(true);
			 	Block blockToChange = event.getBlock();
				// Type id 0 is air; cancelling first stops the normal break, then the block is
				// removed by hand.
				blockToChange.setTypeId(0);
			 }   
		 }else if(block == Material.CROPS)
		 {
			 if( failchance <= PlantFailure.PluginFailureWheatBiomeConfig.getOrDefault(blockbiome, -1f) )
			 {
				 event.setCancelled(true);
				 Block blockToChange = event.getBlock();
			     blockToChange.setTypeId(0);
			 }  
		 }else if(block == Material.PUMPKIN)
		 {
			 if( failchance <= PlantFailure.PluginFailurePumpkinBiomeConfig.getOrDefault(blockbiome, -1f) )
			 {
				 event.setCancelled(true);
				 Block blockToChange = event.getBlock();
		         blockToChange.setTypeId(0);
			 }  
		 } 
	 }
	 
}    
}
