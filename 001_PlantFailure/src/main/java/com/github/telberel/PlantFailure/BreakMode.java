package com.github.telberel.PlantFailure;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Listener that, when a melon, wheat, pumpkin, carrot or potato block is broken, may remove it
 * without drops using a per-biome percentage from PlantFailure.
 */
public class BreakMode implements Listener{
	//failchance is a number between 0 and 99, so if the number of failchance when a plant breaks is under or equals to the number of PlantFailureConfig
	//then it will be removed without dropping anything
	
	int failchance;
	//constructor, takes the plantfailure plugin
	public BreakMode(PlantFailure plugin) {
		//put listener on plugin
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	//bukkit listener for block break
	@EventHandler
	public void BreakModeMain(BlockBreakEvent event) {
		String blockbiome = event.getBlock().getBiome().toString();
		Random randomGenerator = new Random();
		// Rolls 0 to 99. Because the check uses <=, a config value of 20 fails on 21 rolls, and
		// even 0 fails one break in 100. A biome missing from a table reads as -1 and never fails.
		failchance = randomGenerator.nextInt(100);
		Material block = event.getBlock().getType();
		//the coords of the left-clicked crop/plant
		int blockY = event.getBlock().getY();
		int blockX = event.getBlock().getX();
		int blockZ = event.getBlock().getZ();
		
		
		//gets some information
		Location loc = event.getBlock().getLocation();
		World world = loc.getWorld();
		Block currentBlock = world.getBlockAt(blockX,blockY,blockZ);
		Block blockBelow = world.getBlockAt(blockX,(blockY-1),blockZ);
		//only if block felt under failchance or under PluginFailureConfig
		

		if(block == Material.MELON_BLOCK) {
			if(failchance<=PlantFailure.PluginFailureMelonBiomeConfig.getOrDefault(blockbiome, -1f)){
				// Cancelling stops the normal break and its drops. Setting id 0 then clears the
				// block, so nothing is dropped.
				event.setCancelled(true);
				Block blockToChange = event.getBlock();
				blockToChange.setTypeId(0);
			}
		} else if (block == Material.CROPS) {
			if(failchance<=PlantFailure.PluginFailureWheatBiomeConfig.getOrDefault(blockbiome, -1f)){
				event.setCancelled(true);
				Block blockToChange = event.getBlock();
				blockToChange.setTypeId(0);
			}
		} else if (block == Material.PUMPKIN) {
			if(failchance<=PlantFailure.PluginFailurePumpkinBiomeConfig.getOrDefault(blockbiome, -1f)){
				event.setCancelled(true);
				Block blockToChange = event.getBlock();
				blockToChange.setTypeId(0);
			}
		}else if (block == Material.CARROT) {
			if(failchance<=PlantFailure.PluginFailureCarrotBiomeConfig.getOrDefault(blockbiome, -1f)){
				event.setCancelled(true);
				Block blockToChange = event.getBlock();
				blockToChange.setTypeId(0);
			}
		}else if (block == Material.POTATO) {
			if(failchance<=PlantFailure.PluginFailurePotatoBiomeConfig.getOrDefault(blockbiome, -1f)){
				event.setCancelled(true);
				Block blockToChange = event.getBlock();
				blockToChange.setTypeId(0);
			}
		}
		//desiccation of a broken crop: sand below, dead bush in place of the block
		if ((block == Material.MELON_BLOCK || block == Material.CROPS || block == Material.PUMPKIN || block == Material.CARROT || block == Material.POTATO) && PlantFailure.desicationchance<=PlantFailure.desicationmode*randomGenerator.nextInt(100)){
			blockBelow.setTypeId(12);
			currentBlock.setTypeId(32);
		}
}
}
