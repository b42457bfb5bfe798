// Stand-in of the game server, not the real one: one world, the players, one plug-in and a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final World world = new World("world");
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final Map<UUID, OfflinePlayer> offline = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;
    private final StringBuilder output = new StringBuilder();

    /** Loads the plug-in of plugin.yml on the class path, with its data in folder/plugins/NAME. */
    @SuppressWarnings("unchecked")
    public Server(File folder) throws Exception {
        // Each construction overwrites the static server so tests can restart. Bukkit's own
        // setServer refuses a second server.
        Bukkit.server = this;
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map<String, Map<String, Object>> pluginCommands = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : pluginCommands.entrySet())
            commands.put(entry.getKey(), new PluginCommand(entry.getKey(), String.valueOf(entry.getValue().get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        // onEnable runs straight after construction, without the onLoad call that a real server
        // makes first.
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 0 ? args[0] : "target/server"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) server.handle(line);
    }

    /** Does one console line and gives back what it printed. */
    public String handle(String line) {
        output.setLength(0);
        try {
            run(line);
        } catch (Exception e) {
            print("can't do '" + line + "': " + e);
        }
        return output.toString();
    }

    private void run(String line) throws Exception {
        String[] w = line.trim().split(" +");
        if (w[0].isEmpty()) return;
        switch (w[0]) {
            case "join" -> online.put(w[1], new Player(w[1], new Location(world, 0, 64, 0)));
            case "op" -> player(w[1]).setOp(true);
            case "block" -> world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).setType(Material.valueOf(w[4]));
            default -> act(player(w[0]), line.stripLeading().substring(w[0].length() + 1), w);
        }
    }

    private void act(Player player, String rest, String[] w) throws Exception {
        if (rest.startsWith("/") || rest.startsWith("tab /")) {
            boolean tab = rest.startsWith("tab ");
            String[] words = rest.substring(tab ? 5 : 1).split(" ", -1);
            String label = words[0];
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            PluginCommand command = commands.get(label.toLowerCase());
            if (command == null) throw new IllegalArgumentException("unknown command " + label);
            if (tab) {
                List<String> completions = command.getTabCompleter().onTabComplete(player, command, label, args);
                String last = args.length == 0 ? "" : args[args.length - 1];
                if (completions == null)
                    completions = online.keySet().stream().filter(name -> name.startsWith(last)).collect(Collectors.toList());
                print(String.join(" ", completions));
            } else if (!command.getExecutor().onCommand(player, command, label, args)) {
                player.sendMessage(command.getUsage().replace("<command>", label));
            }
            return;
        }
        InventoryView view = player.getOpenInventory();
        switch (w[1]) {
            case "look" -> player.look(world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
            case "interact" -> {
                org.bukkit.block.Block block = player.getTargetBlock(null, 5);
                if (block.getType() == Material.AIR) block = null;
                pluginManager.callEvent(new PlayerInteractEvent(player, block, EquipmentSlot.HAND));
                pluginManager.callEvent(new PlayerInteractEvent(player, block, EquipmentSlot.OFF_HAND));
            }
            case "click", "put" -> {
                if (view == null) throw new IllegalStateException(player.getName() + " has no open inventory");
                int slot = Integer.parseInt(w[2]);
                Inventory inventory = view.getTopInventory();
                InventoryClickEvent event = new InventoryClickEvent(view, slot, w.length > 3 && w[3].equals("right"));
                pluginManager.callEvent(event);
                if (event.isCancelled()) return;
                // A click that is not cancelled only empties the slot, and a put overwrites it.
                // Unlike the game, nothing moves to or from the cursor.
                inventory.setItem(slot, w[1].equals("put")
                        ? new ItemStack(Material.valueOf(w[3]), w.length > 4 ? Integer.parseInt(w[4]) : 1) : null);
            }
            case "close" -> player.closeInventory();
            case "chat" -> {
                String text = rest.substring(5);
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
                // The chat event fires on the calling thread, whereas a real server fires
                // AsyncPlayerChatEvent from a chat thread.
                pluginManager.callEvent(event);
                if (!event.isCancelled()) for (Player other : online.values()) other.sendMessage("<" + player.getName() + "> " + text);
            }
            case "show" -> {
                if (view == null) throw new IllegalStateException(player.getName() + " has no open inventory");
                print(ChatColor.stripColor(view.getTitle()));
                for (int slot = 0; slot < view.getTopInventory().getSize(); slot++) {
                    ItemStack item = view.getTopInventory().getItem(slot);
                    if (item != null) print(slot + " " + item.getType() + " " + item.getAmount()
                            + (item.getItemMeta().getDisplayName() == null ? "" : " " + ChatColor.stripColor(item.getItemMeta().getDisplayName()))
                            + (item.getItemMeta().getLore() == null ? "" : " " + ChatColor.stripColor(item.getItemMeta().getLore().toString())));
                }
            }
            default -> throw new IllegalArgumentException("unknown line");
        }
    }

    private Player player(String name) {
        Player player = online.get(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    public void print(String text) {
        System.out.println(text);
        output.append(text).append('\n');
    }

    OfflinePlayer getOfflinePlayer(UUID uuid) {
        for (Player player : online.values()) if (player.getUniqueId().equals(uuid)) return player;
        return offline.computeIfAbsent(uuid, id -> new OfflinePlayer(id, null));
    }

    OfflinePlayer getOfflinePlayer(String name) {
        OfflinePlayer player = getOfflinePlayer(OfflinePlayer.uuidOf(name));
        player.setName(name);
        return player;
    }

    public Collection<? extends Player> getOnlinePlayers() { return online.values(); }
    public PluginManager getPluginManager() { return pluginManager; }
    public JavaPlugin getPlugin() { return plugin; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }
}
