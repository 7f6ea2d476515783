// Stand-in for the game server that loads the plug-in: one empty world that keeps every block set
// in it, players placed by hand, and commands run as a player types them. main is the start.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
    public final StandInWorld world = new StandInWorld();
    public final JavaPlugin plugin;

    /** Reads plugin.yml from the classpath, creates the class its main names and enables it. */
    public StandInServer() throws Exception {
        String main = (String) JavaPlugin.describe(StandInServer.class.getClassLoader()).get("main");
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public StandInPlayer join(int x, int y, int z) {
        return new StandInPlayer(world, new Location(world, x, y, z));
    }

    /** Runs a line as the player types it, such as "/getPicture pic.png x y". */
    public void run(Player player, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            player.sendMessage("Unknown command: " + words[0]);
            return;
        }
        command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static class StandInWorld implements World {
        private final Map<Location, Material> blocks = new TreeMap<>(Comparator.comparingInt(Location::getBlockX)
            .thenComparingInt(Location::getBlockY).thenComparingInt(Location::getBlockZ));

        @Override
        public Block getBlockAt(int x, int y, int z) {
            Location at = new Location(this, x, y, z);
            return new Block() {
                public Location getLocation() { return at; }
                public Material getType() { return blocks.getOrDefault(at, Material.AIR); }
                public void setType(Material type) { blocks.put(at, type); }
            };
        }

        /** Every block that is not AIR, as "x y z MATERIAL", ordered by x, then y, then z. */
        public List<String> blocks() {
            List<String> out = new ArrayList<>();
            blocks.forEach((at, type) -> {
                if (type != Material.AIR) {
                    out.add(at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ() + " " + type);
                }
            });
            return out;
        }
    }

    public static class StandInPlayer implements Player {
        private final World world;
        private final Location location;
        private final UUID id = UUID.randomUUID();
        /** What the player has been sent, oldest first. */
        public final List<String> messages = new ArrayList<>();

        StandInPlayer(World world, Location location) {
            this.world = world;
            this.location = location;
        }

        public Location getLocation() { return location; }
        public World getWorld() { return world; }
        public UUID getUniqueId() { return id; }
        public void sendMessage(String message) { messages.add(message); }
    }

    /** Usage: StandInServer x y z, then one command a line on standard input. */
    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: StandInServer x y z < commands");
            System.exit(2);
        }
        StandInServer server = new StandInServer();
        StandInPlayer player = server.join(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            server.run(player, line);
            player.messages.forEach(System.out::println);
            player.messages.clear();
            server.world.blocks().forEach(System.out::println);
        }
        server.plugin.onDisable();
    }
}
