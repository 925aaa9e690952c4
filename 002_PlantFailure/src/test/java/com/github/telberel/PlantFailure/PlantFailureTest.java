/*
 * Exercises part 002 through StandInServer with the same enable and logged helpers. The configs
 * fail only Desert melons, at 100. The tests check the permission exemption, which event each Mode
 * fails, and the dynamicevents setting. One test calls Dyanamicevents.EventThread directly and
 * checks how it rescales PlantFailure's static melon chance map.
 */
package com.github.telberel.PlantFailure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Part 002 as the stand-in server enables it; a chance of 100 fails every roll. */
class PlantFailureTest {
    @TempDir
    Path dataFolder;

    /** A new server with the plug-in enabled, and this config.yml in the data folder when one is given. */
    private StandInServer enable(String config) throws IOException {
        if (config != null) {
            Files.writeString(dataFolder.resolve("config.yml"), config);
        }
        // Each enable gets a new PluginManager, so the Mode 3 server in the mode test inherits no
        // listener from the Mode 2 server before it.
        StandInServer server = new StandInServer();
        server.enable(new PlantFailure(), dataFolder.toFile());
        return server;
    }

    /** Runs a command and returns what the server logged meanwhile, then the command's line. */
    private static String logged(StandInServer server, String command) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            String line = server.command(command);
            return log + line;
        } finally {
            System.setOut(out);
        }
    }

    private static String desertMelon100(String settings) {
        // For example, "Mode: 1" gives config: {Mode: 1} with a Desert melonfailchance of 100.
        return "config: {" + settings + "}\nbiomes: {Desert: {melonfailchance: 100}}\n";
    }

    @Test
    void modeOneFailsBreaksExceptForAPlayerHoldingTheDisabledPermission() throws IOException {
        StandInServer server = enable(desertMelon100("Mode: 1"));
        assertEquals("cancelled, block: AIR, below: AIR", server.command("break DESERT MELON_BLOCK"));
        // Words after the material become the player's permissions through the
        // subList(3)::contains method reference, so this player holds PlantFailure.disabled and
        // the break goes through.
        assertEquals("broken, block: AIR, below: AIR", server.command("break DESERT MELON_BLOCK PlantFailure.disabled"));
        assertEquals("grown, block: MELON_STEM, below: AIR", server.command("grow DESERT MELON_STEM"));
    }

    @Test
    void modeTwoFailsGrowthAndAModeOtherThanOneOrTwoRegistersNoListener() throws IOException {
        StandInServer server = enable(desertMelon100("Mode: 2"));
        assertEquals("cancelled, block: MELON_STEM, below: AIR", server.command("grow DESERT MELON_STEM"));
        assertEquals("broken, block: AIR, below: AIR", server.command("break DESERT MELON_BLOCK"));

        server = enable(desertMelon100("Mode: 3"));
        assertEquals("grown, block: MELON_STEM, below: AIR", server.command("grow DESERT MELON_STEM"));
        assertEquals("broken, block: AIR, below: AIR", server.command("break DESERT MELON_BLOCK"));
    }

    @Test
    void dynamicEventsKeepTheModeListener() throws IOException {
        StandInServer server = enable(desertMelon100("dynamicevents: 1, Mode: 1"));
        assertEquals("cancelled, block: AIR, below: AIR", server.command("break DESERT MELON_BLOCK"));
        // stop runs onDisable and shuts the scheduler's thread, so no scheduled task keeps running
        // after the test.
        server.stop();
    }

    @Test
    void anEventScalesTheFourDesertMelonChancesByOneFactorAndPicksDesertOneTimeInTen() throws IOException {
        enable(null);
        Map<String, Float> melon = PlantFailure.PluginFailureMelonBiomeConfig;
        float forest = melon.get("FOREST");
        float desertWheat = PlantFailure.PluginFailureWheatBiomeConfig.get("DESERT");
        int desertPicks = 0;
        for (int call = 0; call < 2000; call++) {
            // The factor is measured per call; a factor of exactly 1 counts as DESERT not being
            // picked.
            float before = melon.get("DESERT");
            Dyanamicevents.EventThread();
            float factor = melon.get("DESERT") / before;
            if (factor != 1) {
                desertPicks++;
                // The bounds sit 0.0001 outside 0.65 and 1.65 to allow for float rounding in the
                // division.
                assertTrue(factor > 0.6499f && factor < 1.6501f, "factor " + factor);
            }
            for (String biome : List.of("DESERT_HILLS", "ICE_DESERT", "BEACH")) {
                // All three biomes track DESERT after every call, so one factor is applied to the
                // four keys together.
                assertEquals(melon.get("DESERT"), melon.get(biome), biome);
            }
        }
        // DESERT is one key of ten: about 200 picks in 2000, where one in 28 would give about 71.
        assertTrue(desertPicks > 130 && desertPicks < 270, desertPicks + " picks");
        // After 2000 calls, FOREST and the wheat table still hold their loaded values, so only the
        // melon map's desert keys changed.
        assertEquals(forest, melon.get("FOREST"));
        assertEquals(desertWheat, PlantFailure.PluginFailureWheatBiomeConfig.get("DESERT"));
    }

    @Test
    void aBiomeMissingFromTheTablesNeverFails() throws IOException {
        StandInServer server = enable("config: {Mode: 1}\n");
        // logged makes any printed exception fail the test, so a lookup of an absent biome must
        // not throw.
        assertEquals("broken, block: AIR, below: AIR", logged(server, "break TAIGA_HILLS MELON_BLOCK"));
        server = enable("config: {Mode: 2}\n");
        assertEquals("grown, block: MELON_STEM, below: AIR", logged(server, "grow TAIGA_HILLS MELON_STEM"));
    }
}
