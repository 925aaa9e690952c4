/*
 * Exercises part 001 of the plug-in through StandInServer. Each test writes a config.yml into a
 * temporary data folder, enables the plug-in on a new server, then sends break and grow commands.
 * It compares the returned line, which gives the outcome, the block's type and the type of the
 * block below. savedConfig reads back the file the plug-in saved during enable.
 */
package com.github.telberel.PlantFailure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/** Part 001 as the stand-in server enables it; 100 fails every break roll, -1 none, 800 every growth roll. */
class PlantFailureTest {
    @TempDir
    Path dataFolder;

    /** A new server with the plug-in enabled, and this config.yml in the data folder when one is given. */
    private StandInServer enable(String config) throws IOException {
        if (config != null) {
            Files.writeString(dataFolder.resolve("config.yml"), config);
        }
        // A new server each time also brings a new PluginManager, so listeners registered by an
        // earlier enable do not handle this server's events.
        StandInServer server = new StandInServer();
        server.enable(new PlantFailure(), dataFolder.toFile());
        return server;
    }

    /** Runs a command and returns what the server logged meanwhile, then the command's line. */
    private static String logged(StandInServer server, String command) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures printed output, such as the line PluginManager prints when a handler throws;
        // callers compare the whole result with the expected line, so any captured text fails the
        // test.
        System.setOut(new PrintStream(log, true));
        try {
            String line = server.command(command);
            return log + line;
        } finally {
            System.setOut(out);
        }
    }

    private Map<?, ?> savedConfig() throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFolder.resolve("config.yml"))) {
            return new Yaml().load(reader);
        }
    }

    @Test
    void enableWritesTheDefaultConfigAndModeOneFailsBreaksAtTheBiomeChance() throws IOException {
        // On the empty folder the plug-in must save a config.yml whose parsed map equals the
        // bundled one.
        enable(null);
        Map<?, ?> defaults;
        try (InputStream bundled = PlantFailure.class.getClassLoader().getResourceAsStream("config.yml")) {
            defaults = new Yaml().load(bundled);
        }
        assertEquals(defaults, savedConfig());

        StandInServer server = enable("config: {Mode: 1}\nbiomes: {Desert: {melon: 100}}\n");
        // The expected AIR shows the handler cleared the block itself while cancelling, since the
        // server only clears blocks on uncancelled breaks.
        assertEquals("cancelled, block: AIR, below: AIR", server.command("break DESERT MELON_BLOCK"));
        // The written config named only Desert, yet the saved biomes hold every default key, so
        // missing defaults are merged in before saving.
        assertEquals(((Map<?, ?>) defaults.get("biomes")).keySet(), ((Map<?, ?>) savedConfig().get("biomes")).keySet());

        server = enable("config: {Mode: 1}\nbiomes: {Desert: {melon: -1}}\n");
        assertEquals("broken, block: AIR, below: AIR", server.command("break DESERT MELON_BLOCK"));
    }

    @Test
    void aCropBreakDriesTheGroundWhenTheDesiccationChanceIsZeroAndAnotherBlockBreakDoesNot() throws IOException {
        StandInServer server = enable("config: {Mode: 1, desiccationchance: 0}\nbiomes: {Desert: {melon: 100}}\n");
        assertEquals("cancelled, block: DEAD_BUSH, below: SAND", server.command("break DESERT MELON_BLOCK"));
        assertEquals("broken, block: AIR, below: AIR", server.command("break DESERT SAND"));
    }

    @Test
    void modeTwoFailsGrowthAtTheDividedChanceAndSaplingsAtTheFullChance() throws IOException {
        StandInServer server = enable("config: {Mode: 2}\nbiomes: {Desert: {wheat: 100, sapling: 100, melon: 800}}\n");
        // Wheat's 100 / 7 fails 15 rolls in 100, so of many growth steps some fail and some grow.
        Set<String> wheat = new HashSet<>();
        // At about 15 failures in 100, the odds of all 300 steps giving one outcome are near
        // 0.85^300, about e^-49, so getting both results is reliable.
        for (int step = 0; step < 300; step++) {
            wheat.add(server.command("grow DESERT CROPS"));
        }
        assertEquals(Set.of("cancelled, block: CROPS, below: AIR", "grown, block: CROPS, below: AIR"), wheat);
        assertEquals("cancelled, block: SAPLING, below: AIR", server.command("grow DESERT SAPLING"));
        // With desiccation off, a failed melon stem stays, as the other plants do.
        assertEquals("cancelled, block: MELON_STEM, below: AIR", server.command("grow DESERT MELON_STEM"));
    }

    @Test
    void aModeThatIsMissingOrNotANumberGivesGrowthMode() throws IOException {
        // "Mode: " parses as YAML null and "two" as a string; both must act as Mode 2, so the
        // break passes and the 800 melon chance fails growth.
        for (String mode : new String[] {"", "two"}) {
            StandInServer server = enable("config: {Mode: " + mode + "}\nbiomes: {Desert: {melon: 800}}\n");
            assertEquals("broken, block: AIR, below: AIR", server.command("break DESERT MELON_BLOCK"));
            assertEquals("cancelled, block: MELON_STEM, below: AIR", server.command("grow DESERT MELON_STEM"));
        }
    }

    @Test
    void aBiomeMissingFromTheTablesNeverFails() throws IOException {
        StandInServer server = enable("config: {Mode: 1}\n");
        // Going through logged also asserts nothing was printed, so a biome absent from the tables
        // must not make the handler throw.
        assertEquals("broken, block: AIR, below: AIR", logged(server, "break TAIGA_HILLS MELON_BLOCK"));
        server = enable("config: {Mode: 2}\n");
        assertEquals("grown, block: MELON_STEM, below: AIR", logged(server, "grow TAIGA_HILLS MELON_STEM"));
    }
}
