// Stand-in of the server API's static entry point, not the real one: it hands on to the stand-in Server.
package org.bukkit;

import java.util.List;
import java.util.UUID;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static OfflinePlayer getOfflinePlayer(UUID uuid) { return server.getOfflinePlayer(uuid); }
    public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
    public static List<World> getWorlds() { return List.of(server.world); }
    public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
    /**
     * The holder is ignored here, while Bukkit's inventory keeps it as its holder.
     */
    public static Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(size, title); }
    public static Inventory createInventory(InventoryHolder holder, InventoryType type, String title) {
        return new Inventory(type.getDefaultSize(), title);
    }
}
