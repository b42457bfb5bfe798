// Stand-in of the server API's entity types, not the real list: the one the plug-in names.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE
}
