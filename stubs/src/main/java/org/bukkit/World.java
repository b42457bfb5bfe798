// Stand-in of a world of the server API, not the real one: blocks kept in a map, AIR where none is set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<Place, Material> blocks = new HashMap<>();

    private record Place(int x, int y, int z) {}

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
    public Material getType(int x, int y, int z) { return blocks.getOrDefault(new Place(x, y, z), Material.AIR); }
    public void setType(int x, int y, int z, Material type) { blocks.put(new Place(x, y, z), type); }

    /** The y of the highest block at x and z that is not AIR, 0 when there is none. */
    public int getHighestBlockYAt(int x, int z) {
        int highest = 0;
        for (Map.Entry<Place, Material> block : blocks.entrySet())
            if (block.getValue() != Material.AIR && block.getKey().x() == x && block.getKey().z() == z)
                highest = Math.max(highest, block.getKey().y());
        return highest;
    }
}
