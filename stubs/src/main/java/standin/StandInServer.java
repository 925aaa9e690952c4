/*
 * Stand-in for the Minecraft server that hosts a plug-in: it loads one plug-in jar as the server
 * would, enables it, and lets a user break and grow blocks by typed commands. It is not a game
 * server; it does the host's part and no more.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private static final String USAGE = "Commands: break BIOME MATERIAL [PERMISSION ...], grow BIOME MATERIAL, stop";

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();
    private JavaPlugin plugin;
    private int nextX;

    /** Usage: java -jar this-jar plug-in-jar; then commands on standard input, one a line. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.out.println("Usage: java -jar <server jar> <plug-in jar>");
            System.exit(2);
        }
        File jar = new File(args[0]);
        Map<String, Object> description;
        try (JarFile jarFile = new JarFile(jar); InputStream in = jarFile.getInputStream(jarFile.getEntry("plugin.yml"))) {
            description = new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main")))
                .getDeclaredConstructor().newInstance();
        StandInServer server = new StandInServer();
        server.enable(plugin, new File("plugins", name));
        System.out.println("Enabled " + name + ". " + USAGE);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null) {
            String output = server.command(line);
            if (output == null) {
                break;
            }
            System.out.println(output);
        }
        server.stop();
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Makes this the running server, gives the plug-in its data folder, and enables it. */
    public void enable(JavaPlugin plugin, File dataFolder) {
        Bukkit.setServer(this);
        this.plugin = plugin;
        plugin.init(this, dataFolder);
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
        scheduler.cancelAllTasks();
    }

    /**
     * Runs one typed command and returns the line to print, or null for stop. break and grow act
     * on a fresh block of the material in the biome, at a new place each time.
     */
    public String command(String line) {
        String[] words = line.trim().split("\\s+");
        boolean breaking = words[0].equals("break");
        if (words[0].equals("stop")) {
            return null;
        }
        if (!(breaking || words[0].equals("grow")) || words.length < 3) {
            return USAGE;
        }
        Biome biome;
        Material material;
        try {
            biome = Biome.valueOf(words[1]);
        } catch (IllegalArgumentException e) {
            return "Unknown biome: " + words[1];
        }
        try {
            material = Material.valueOf(words[2]);
        } catch (IllegalArgumentException e) {
            return "Unknown material: " + words[2];
        }
        Block block = world.getBlockAt(nextX++, 64, 0);
        world.setBiome(block.getX(), block.getZ(), biome);
        block.setType(material);
        BlockEvent event = breaking
                ? new BlockBreakEvent(block, Arrays.asList(words).subList(3, words.length)::contains)
                : new BlockGrowEvent(block);
        pluginManager.callEvent(event);
        if (breaking && !event.isCancelled()) {
            block.setType(Material.AIR);
        }
        return (event.isCancelled() ? "cancelled" : breaking ? "broken" : "grown") + ", block: " + block.getType()
                + ", below: " + world.getBlockAt(block.getX(), block.getY() - 1, block.getZ()).getType();
    }
}
