/*
 * Gives melon blocks, crops and pumpkins a biome-dependent chance to be lost instead of broken
 * normally when a player breaks them. Bukkit calls onBlockBreak for each break. For players
 * without the PlantFailure.disabled permission it draws one number from 0 to 99 and picks a
 * threshold from the block's material and its biome. If the number is at or under that threshold,
 * it cancels the break and sets the block's type id to 0. Other materials, and biomes with no
 * branch in a table, break as usual.
 */
package com.github.telberel.PlantFailure;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;

public class PlantFailureBlockListener extends BlockListener {
	/**
	 * Public and non-final, so any code holding the listener can read or replace it; the only
	 * assignment in this class is in PlantFailureListener, and it stays null until that method is
	 * called.
	 */
	public PlantFailure plugin;

	public PlantFailureBlockListener(PlantFailure plantFailure) {
	}
	

	public void PlantFailureListener(PlantFailure instance) {
		plugin = instance;
	}
	
	 /**
	  * Runs once per broken block. Its result depends on the breaking player, the block's biome
	  * and, inside the permission check, the block's material. When no branch fires, the method
	  * returns without touching the event, so the break goes ahead with its usual outcome.
	  */
	 public void onBlockBreak(BlockBreakEvent event) {
		 
		Player player = event.getPlayer();
		
		// The biome is read before the permission check, so it is looked up even for players whose
		// breaks are left alone.
		Biome blockbiome = event.getBlock().getBiome();
		
		// Players who hold this permission break these blocks with no change. Everyone else gets
		// failure rolls.
		if(!player.hasPermission("PlantFailure.disabled")) {
			
			// A new Random is built for each event, and the single roll below is shared by
			// whichever material and biome branch matches, so each break gets exactly one chance
			// to fail.
			Random randomGenerator = new Random();
			// nextInt(100) returns 0 to 99 inclusive, so a test failchance <= N fails the break
			// for N+1 of the 100 possible values, a (N+1)% chance, reaching 100% once N is 99 or
			// more.
			int failchance = randomGenerator.nextInt(100);
			// The material selects one of three threshold tables below (melon block, crops,
			// pumpkin); any other material matches none of them and the event is left unchanged.
			Material block = event.getBlock().getType();
			
			// Melon table: each biome branch holds its own threshold, and every branch that fires
			// does the same two steps, cancel the event and then rewrite the block.
			if(block == Material.MELON_BLOCK) {
				if(blockbiome == Biome.DESERT) {
					// Worked example: in a desert a roll of 75 fails the melon because 75 <= 75,
					// while a roll of 76 does not, so 76 of the 100 values fail, a 76% chance.
					if(failchance <= 75) {
						// Cancelling stops the normal break, so the player gets no drop from it;
						// the block is then changed directly instead of through the event.
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        // The write goes to the same block the event reported and happens after
				        // cancellation, so the block still changes even though the break itself
				        // was stopped.
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.DESERT_HILLS) {
					if(failchance <= 80) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FOREST) {
					if(failchance <= 10) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FOREST_HILLS) {
					if(failchance <= 23) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.RAINFOREST) {
					if(failchance <= 3) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.EXTREME_HILLS) {
					if(failchance <= 60) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FROZEN_OCEAN) {
					// 99 already covers every value nextInt(100) can return, so in this biome
					// melons always fail for players without the permission.
					if(failchance <= 99) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				}  else if(blockbiome == Biome.RAINFOREST) {
					if(failchance <= 2) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FROZEN_RIVER) {
					if(failchance <= 40) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.TAIGA) {
					if(failchance <= 30) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.TAIGA_HILLS) {
					if(failchance <= 40) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.PLAINS) {
					if(failchance <= 15) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.BEACH) {
					if(failchance <= 60) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.HELL) {
					// 100 is above the highest possible roll of 99, so this branch fires on every
					// roll; the ice desert branch below behaves the same way.
					if(failchance <= 100) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.ICE_MOUNTAINS) {
					if(failchance <= 99) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.ICE_DESERT) {
					if(failchance <= 100) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.ICE_PLAINS) {
					if(failchance <= 65) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.OCEAN) {
					if(failchance <= 65) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.RIVER) {
					// Rolls 0 to 4 fail here, a 5% chance, one of the lowest melon thresholds in
					// the table.
					if(failchance <= 4) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SEASONAL_FOREST) {
					if(failchance <= 30) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SHRUBLAND) {
					if(failchance <= 35) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SMALL_MOUNTAINS) {
					if(failchance <= 65) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SWAMPLAND) {
					// Swampland uses the same low melon threshold as river, 4, giving a 5% chance.
					if(failchance <= 4) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.TUNDRA) {
					// Tundra: rolls 0 to 85 fail, an 86% chance. Any biome not named in this chain
					// falls through with the event untouched.
					if(failchance <= 85) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				}
				
			} else
			
			if(block == Material.CROPS) {
				if(blockbiome == Biome.DESERT) {
					// Desert crops: 60 means rolls 0 to 60 fail, a 61% chance, compared with 76%
					// for a melon block in the same biome.
					if(failchance <= 60) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.DESERT_HILLS) {
					if(failchance <= 65) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FOREST) {
					if(failchance <= 10) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FOREST_HILLS) {
					if(failchance <= 10) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.RAINFOREST) {
					if(failchance <= 15) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.EXTREME_HILLS) {
					if(failchance <= 45) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FROZEN_OCEAN) {
					if(failchance <= 85) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FROZEN_RIVER) {
					if(failchance <= 30) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.TAIGA) {
					if(failchance <= 20) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.TAIGA_HILLS) {
					if(failchance <= 25) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.PLAINS) {
					// Plains threshold 1: only rolls 0 and 1 fail, a 2% chance, the lowest crop
					// value in the table.
					if(failchance <= 1) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.BEACH) {
					if(failchance <= 30) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.HELL) {
					// As in the melon table, 100 and the ice mountains value 99 both cover every
					// possible roll, so crops in these biomes always fail.
					if(failchance <= 100) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.ICE_MOUNTAINS) {
					if(failchance <= 99) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.ICE_DESERT) {
					if(failchance <= 100) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.ICE_PLAINS) {
					if(failchance <= 65) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.OCEAN) {
					if(failchance <= 55) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.RIVER) {
					// River: rolls 0 to 3 fail, a 4% chance for crops.
					if(failchance <= 3) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SEASONAL_FOREST) {
					if(failchance <= 20) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SHRUBLAND) {
					if(failchance <= 35) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SMALL_MOUNTAINS) {
					if(failchance <= 45) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SWAMPLAND) {
					// Swampland crops fail on rolls 0 to 40, a 41% chance, well above the 5% the
					// melon table gives for the same biome.
					if(failchance <= 40) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.TUNDRA) {
					// Tundra crops: 50 means 51 of the 100 values fail. The crops chain ends here,
					// and unlisted biomes leave the event unchanged.
					if(failchance <= 50) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				}
				
			} else
				
			if(block == Material.PUMPKIN) {
				if(blockbiome == Biome.DESERT) {
					if(failchance <= 75) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.DESERT_HILLS) {
					if(failchance <= 79) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FOREST) {
					// Forest pumpkins fail on rolls 0 to 9, a 10% chance, one point below the
					// melon forest value of 11%.
					if(failchance <= 9) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FOREST_HILLS) {
					if(failchance <= 12) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.RAINFOREST) {
					if(failchance <= 4) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.EXTREME_HILLS) {
					if(failchance <= 40) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FROZEN_OCEAN) {
					// Frozen ocean: rolls 0 to 90 fail, 91 of the 100 values, slightly below the
					// melon table where every roll fails.
					if(failchance <= 90) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				}  else if(blockbiome == Biome.RAINFOREST) {
					if(failchance <= 3) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.FROZEN_RIVER) {
					if(failchance <= 40) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.TAIGA) {
					if(failchance <= 29) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.TAIGA_HILLS) {
					if(failchance <= 30) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.PLAINS) {
					if(failchance <= 14) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.BEACH) {
					if(failchance <= 36) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.HELL) {
					// Always fires, like the hell branches in the other two tables, because every
					// roll is 99 or less.
					if(failchance <= 100) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.ICE_MOUNTAINS) {
					if(failchance <= 99) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.ICE_DESERT) {
					if(failchance <= 100) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.ICE_PLAINS) {
					// Ice plains uses 65 in all three tables, so each of these plants fails on 66
					// of the 100 rolls.
					if(failchance <= 65) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.OCEAN) {
					if(failchance <= 55) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.RIVER) {
					if(failchance <= 4) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SEASONAL_FOREST) {
					if(failchance <= 17) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SHRUBLAND) {
					if(failchance <= 25) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SMALL_MOUNTAINS) {
					if(failchance <= 45) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.SWAMPLAND) {
					// Swampland pumpkins: rolls 0 to 8 fail, a 9% chance.
					if(failchance <= 8) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				} else if(blockbiome == Biome.TUNDRA) {
					// Tundra pumpkins: rolls 0 to 55 fail, a 56% chance. Biomes not in this chain
					// still get their roll drawn, but it is never compared, and the pumpkin breaks
					// normally.
					if(failchance <= 55) {
						event.setCancelled(true);
				        Block blockToChange = event.getBlock();
				        blockToChange.setTypeId(0);
					}
				}
			}
		}
		
	}

}
