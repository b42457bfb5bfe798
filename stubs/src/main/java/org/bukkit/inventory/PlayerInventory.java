// Stand-in of the server API, not the real one: a player's own inventory.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    public PlayerInventory() { super(36, "Inventory"); }
}
