package belbetec.belbetec.Extra;

import org.bukkit.Location;

public class RandFunc {

    /**
     * The y at which a mob can spawn at the x and z of the location: one above the highest block
     * that is not air.
     */
    public static int getValidSpawnBlock(Location location) {
        return location.getWorld().getHighestBlockYAt(location.getBlockX(), location.getBlockZ()) + 1;
    }

}
