// The stand-in server's console: loads the plugin jars (or classes folders) named on its command
// line, in that order, enables them, then runs one action a line from standard input, as the
// README lists. At the end of input it disables the plugins and stops.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Dispenser;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Console {
    private final PrintStream out;
    private final Server server;
    private final PluginManager events;
    private final World world = new World();

    private Console(PrintStream out) {
        this.out = out;
        server = new Server(out);
        events = server.getPluginManager();
    }

    public static void main(String[] args) throws IOException {
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out, args);
    }

    /** Runs these lines on a new server with these plugins, and returns what it printed. */
    public static String run(String lines, String... plugins) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (PrintStream out = new PrintStream(bytes, true, "UTF-8")) {
            run(new BufferedReader(new StringReader(lines)), out, plugins);
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void run(BufferedReader in, PrintStream out, String[] plugins) throws IOException {
        Console console = new Console(out);
        for (String path : plugins) {
            try {
                JavaPlugin.load(console.server, new File(path)).onEnable();
                out.println("Enabled " + path);
            } catch (Exception | LinkageError e) {
                out.println("Could not enable " + path + ": " + e);
            }
        }
        for (String line; (line = in.readLine()) != null; ) {
            console.line(line.trim());
        }
        for (JavaPlugin plugin : console.events.getPlugins()) {
            plugin.onDisable();
        }
    }

    private void line(String line) {
        String[] words = line.split("\\s+");
        try {
            if (line.isEmpty()) return;
            if (line.startsWith("/")) server.dispatchCommand(server.getConsoleSender(), line.substring(1));
            else if (words[0].endsWith(":")) say(player(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf(':') + 1).trim());
            else act(words);
        } catch (RuntimeException e) {
            out.println("Cannot read: " + line);
        }
    }

    private void say(Player player, String text) {
        if (!text.startsWith("/")) {
            server.broadcastMessage("<" + player.getName() + "> " + text);
        } else if (!events.callEvent(new PlayerCommandPreprocessEvent(player, text)).isCancelled()) {
            server.dispatchCommand(player, text.substring(1));
        }
    }

    private void act(String[] words) {
        switch (words[0]) {
            case "join":
                server.join(words[1], location(words, 2));
                break;
            case "op":
                player(words[1]).setOp(true);
                break;
            case "tp":
                player(words[1]).teleport(location(words, 2));
                break;
            case "hold":
                player(words[1]).getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2]),
                        words.length > 3 ? Integer.parseInt(words[3]) : 1, words.length > 4 ? Short.parseShort(words[4]) : 0));
                break;
            case "set":
                block(words, 1).setType(Material.valueOf(words[4]));
                if (words.length > 5) block(words, 1).setData(Byte.parseByte(words[5]));
                break;
            case "fill":
                ((Dispenser) block(words, 1).getState()).getInventory().addItem(new ItemStack(Material.valueOf(words[4]), Integer.parseInt(words[5])));
                break;
            case "place":
                place(player(words[1]), block(words, 2));
                break;
            case "break":
                breakBlock(player(words[1]), block(words, 2));
                break;
            case "click":
                events.callEvent(new PlayerInteractEvent(player(words[1]), words.length > 2 ? block(words, 2) : null));
                break;
            case "slot":
                events.callEvent(new InventoryClickEvent(player(words[1]), Integer.parseInt(words[2])));
                break;
            case "flow":
                Block from = block(words, 1), to = block(words, 4);
                if (!events.callEvent(new BlockFromToEvent(to)).isCancelled()) {
                    to.setType(from.getType());
                    to.setData(from.getData());
                }
                break;
            case "ignite":
                Block tnt = block(words, 1);
                if (tnt.getType() != Material.TNT) throw new IllegalArgumentException("not TNT");
                tnt.setType(Material.AIR);
                world.spawnEntity(tnt.getLocation().add(0.5, 0.5, 0.5), EntityType.PRIMED_TNT);
                break;
            case "spawn":
                EntityType type = EntityType.valueOf(words[1]);
                if (type != EntityType.PRIMED_TNT && type != EntityType.FALLING_BLOCK) throw new IllegalArgumentException(words[1]);
                Entity entity = type == EntityType.PRIMED_TNT ? world.spawnEntity(location(words, 2), type) : world.spawnFallingBlock(location(words, 2), Material.SAND, (byte) 0);
                if (words.length > 5) entity.setVelocity(new Vector(Double.parseDouble(words[5]), Double.parseDouble(words[6]), Double.parseDouble(words[7])));
                break;
            case "tick":
                tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                break;
            case "block":
                out.println(block(words, 1).getType() + " " + block(words, 1).getData());
                break;
            case "entities":
                for (Entity each : world.getEntities()) out.println(each);
                break;
            case "inv":
                Player player = player(words[1]);
                out.println(player.getInventory());
                Inventory open = player.getOpenInventory().getTopInventory();
                if (open != player.getInventory()) out.println(open);
                break;
            default:
                throw new IllegalArgumentException(words[0]);
        }
    }

    private void place(Player player, Block block) {
        Material type = block.getType();
        byte data = block.getData();
        ItemStack item = player.getItemInHand();
        block.setType(item.getType());
        block.setData((byte) item.getDurability());
        if (events.callEvent(new BlockPlaceEvent(block, player)).isCancelled()) {
            block.setType(type);
            block.setData(data);
        }
    }

    private void breakBlock(Player player, Block block) {
        if (events.callEvent(new BlockBreakEvent(block, player)).isCancelled()) return;
        BlockState state = block.getState();
        if (state instanceof Dispenser) {
            Inventory inventory = ((Dispenser) state).getInventory();
            for (int i = 0; i < inventory.getSize(); i++) {
                if (inventory.getItem(i) != null) world.dropItem(block.getLocation().add(0.5, 0.5, 0.5), inventory.getItem(i));
            }
        }
        block.setType(Material.AIR);
    }

    /** Runs ticks 50 ms apart: due tasks, then each primed TNT's fuse; at 0 it explodes. */
    private void tick(int ticks) {
        long start = System.nanoTime();
        for (int i = 1; i <= ticks; i++) {
            server.getScheduler().tick();
            for (Entity entity : world.getEntities()) {
                if (!(entity instanceof TNTPrimed)) continue;
                TNTPrimed tnt = (TNTPrimed) entity;
                tnt.setFuseTicks(tnt.getFuseTicks() - 1);
                if (tnt.getFuseTicks() <= 0) explode(tnt);
            }
            long wait = start + i * 50_000_000L - System.nanoTime();
            try {
                if (wait > 0) Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The non-air blocks within 3 of the TNT go, unless a plugin cancels; the TNT goes anyway. */
    private void explode(TNTPrimed tnt) {
        Location at = tnt.getLocation();
        List<Block> blocks = new ArrayList<>();
        // A fixed sphere of radius 3 with no drops; vanilla TNT has power 4, spares
        // blast-resistant blocks and drops some items.
        for (int x = -3; x <= 3; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -3; z <= 3; z++) {
                    Block block = world.getBlockAt(at.getBlockX() + x, at.getBlockY() + y, at.getBlockZ() + z);
                    if (block.getType() != Material.AIR && block.getLocation().add(0.5, 0.5, 0.5).distance(at) <= 3) blocks.add(block);
                }
            }
        }
        EntityExplodeEvent event = events.callEvent(new EntityExplodeEvent(tnt, at, blocks));
        if (!event.isCancelled()) {
            for (Block block : event.blockList()) block.setType(Material.AIR);
        }
        tnt.remove();
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private Location location(String[] words, int from) {
        return new Location(world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
    }

    private Block block(String[] words, int from) {
        return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }
}
