// Stand-in of an online player of the server API, not the real one: what it gets is printed by the stand-in Server.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends OfflinePlayer implements CommandSender {
    private final Location location;
    private Block target;
    private InventoryView view;
    private boolean op;

    public Player(String name, Location location) {
        super(uuidOf(name), name);
        this.location = location;
    }

    public void sendMessage(String message) { Bukkit.getServer().print("[" + getName() + "] " + ChatColor.stripColor(message)); }
    /**
     * Answers with the op flag, whatever the permission; Bukkit checks each permission and its
     * default.
     */
    public boolean hasPermission(String permission) { return op; }
    public void setOp(boolean op) { this.op = op; }
    public Location getLocation() { return location; }
    public InventoryView getOpenInventory() { return view; }
    public void look(Block block) { target = block; }

    /** The block looked at when it is no more than max blocks away, else the block where the player stands. */
    public Block getTargetBlock(Set<Material> transparent, int max) {
        // Ignores the transparent set; Bukkit traces the line of sight rather than a block set by
        // look.
        if (target != null) {
            Location at = target.getLocation();
            double dx = at.getX() - location.getX(), dy = at.getY() - location.getY(), dz = at.getZ() - location.getZ();
            if (Math.sqrt(dx * dx + dy * dy + dz * dz) <= max) return target;
        }
        return location.getWorld().getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        view = new InventoryView(this, inventory);
        Bukkit.getServer().print("[" + getName() + "] opened " + ChatColor.stripColor(view.getTitle()));
        return view;
    }

    public void closeInventory() {
        if (view == null) return;
        InventoryView closed = view;
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(closed));
        view = null;
        Bukkit.getServer().print("[" + getName() + "] closed " + ChatColor.stripColor(closed.getTitle()));
    }
}
