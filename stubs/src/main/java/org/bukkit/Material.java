// Stand-in of the server API's materials, not the real list: those the plug-in names and a few to store.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, DIAMOND, IRON_INGOT, CHEST, SIGN, ARMOR_STAND, DEAD_BUSH, BARRIER, HOPPER, ARROW, PAPER, STAINED_GLASS_PANE
}
