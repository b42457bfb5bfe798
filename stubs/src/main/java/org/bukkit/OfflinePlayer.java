// Stand-in of a player of the server API, online or not, not the real one. Players are equal when their UUIDs are.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OfflinePlayer {
    private final UUID uuid;
    private String name;

    public OfflinePlayer(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    /** The UUID of an offline-mode server. */
    public static UUID uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID getUniqueId() { return uuid; }
    public String getName() { return name; }
    void setName(String name) { this.name = name; }

    @Override
    public boolean equals(Object other) { return other instanceof OfflinePlayer player && player.uuid.equals(uuid); }
    @Override
    public int hashCode() { return uuid.hashCode(); }
}
