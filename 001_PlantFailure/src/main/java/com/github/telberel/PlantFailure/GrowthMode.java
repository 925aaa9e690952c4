package com.github.telberel.PlantFailure;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockGrowEvent;

/**
 * Listener that may cancel a plant's growth step, using the same per-biome percentages as
 * breaking, and may then turn the plant and its ground into the desiccation blocks.
 */
public class GrowthMode implements Listener{
	Random randomGenerator;
	//failchance is a number between 0 and 99, so if the number of failchance when a plant grows is under or equals to the number of PlantFailureConfig
	//then its growth is cancelled
	float failchance;
	
	//constructor, takes the plantfailure plugin
	public GrowthMode(PlantFailure plugin) {
		//put listener on plugin
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	//bukkit listener for block grow
	
	@EventHandler
	public void GrowthModeMain(BlockGrowEvent event) {
		randomGenerator = new Random();
		String blockbiome = event.getBlock().getBiome().toString();
		// Same 0 to 99 roll, stored as a float. A biome value compared with <= fails on value+1
		// rolls. A biome missing from a table reads as -1 and never fails.
		failchance = randomGenerator.nextInt(100);
		Material block = event.getBlock().getType();
		//the coords of the growing crop/plant
		int blockY = event.getBlock().getY();
		int blockX = event.getBlock().getX();
		int blockZ = event.getBlock().getZ();
		
		//gets some information
		Location loc = event.getBlock().getLocation();
		World world = loc.getWorld();
		Block currentBlock = world.getBlockAt(blockX,blockY,blockZ);
		Block blockBelow = world.getBlockAt(blockX,(blockY-1),blockZ);
		//only if block felt under failchance or under PluginFailureConfig
		
		//if the block is melon, pumkin, wheat, carrots, potatoes or a sapling and the random value picked is equal to or under the config

		if(block == Material.MELON_STEM) {
			// Stem, carrot and pumpkin values are divided by 8 and wheat and potato by 7, so a
			// value of 40 here cancels on rolls 0 to 5. Saplings use the full value.
			if(failchance<=PlantFailure.PluginFailureMelonBiomeConfig.getOrDefault(blockbiome, -1f)/8){
				event.setCancelled(true);
				// With desicationmode 0 the product is 0, so this fires only when desicationchance
				// is 0 or below.
				if (PlantFailure.desicationchance<=PlantFailure.desicationmode*randomGenerator.nextInt(100)){
					blockBelow.setTypeId(12);
					currentBlock.setTypeId(32);
				}
			}
		} else if (block == Material.CROPS) {
			if(failchance<=PlantFailure.PluginFailureWheatBiomeConfig.getOrDefault(blockbiome, -1f)/7){
				event.setCancelled(true);
				if (PlantFailure.desicationchance<=PlantFailure.desicationmode*randomGenerator.nextInt(100)){
					blockBelow.setTypeId(12);
					currentBlock.setTypeId(32);
				}
			}
		}else if (block == Material.CARROT) {
			if(failchance<=PlantFailure.PluginFailureCarrotBiomeConfig.getOrDefault(blockbiome, -1f)/8){
				event.setCancelled(true);
				if (PlantFailure.desicationchance<=PlantFailure.desicationmode*randomGenerator.nextInt(100)){
					blockBelow.setTypeId(12);
					currentBlock.setTypeId(32);
				}
			}
		}else if (block == Material.POTATO) {
			if(failchance<=PlantFailure.PluginFailurePotatoBiomeConfig.getOrDefault(blockbiome, -1f)/7){
				event.setCancelled(true);
				if (PlantFailure.desicationchance<=PlantFailure.desicationmode*randomGenerator.nextInt(100)){
					blockBelow.setTypeId(12);
					currentBlock.setTypeId(32);
				}
			}
		}
		else if (block == Material.SAPLING){
			if(failchance<=PlantFailure.PluginFailureSaplingBiomeConfig.getOrDefault(blockbiome, -1f)){
				event.setCancelled(true);
				if (PlantFailure.desicationchance<=PlantFailure.desicationmode*randomGenerator.nextInt(100)){
					blockBelow.setTypeId(12);
					currentBlock.setTypeId(32);
				}
			}
		}
		else if (block == Material.PUMPKIN) {
			// A pumpkin only has its growth cancelled, with no desiccation.
			if(failchance<=PlantFailure.PluginFailurePumpkinBiomeConfig.getOrDefault(blockbiome, -1f)/8){
				event.setCancelled(true);
			}
		}
		else if (block == Material.PUMPKIN_STEM) {
			if(failchance<=PlantFailure.PluginFailurePumpkinBiomeConfig.getOrDefault(blockbiome, -1f)/8){
				event.setCancelled(true);
				if (PlantFailure.desicationchance<=PlantFailure.desicationmode*randomGenerator.nextInt(100)){
					blockBelow.setTypeId(12);
				currentBlock.setTypeId(32);
				}
			}
		}
}
}
