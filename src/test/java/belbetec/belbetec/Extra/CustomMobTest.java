/*
 * Checks where CustomMob places itself when no location is set, and which unset fields make it not
 * ready to spawn.
 */
package belbetec.belbetec.Extra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belbetec.belbetec.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class CustomMobTest extends ServerTest {

    @Test
    void zonderLocatieBovenopHetHoogsteBlokOp00() {
        // Column 0,0 has its highest block at 70, so the expected y is 71, one above it, as
        // RandFunc.getValidSpawnBlock computes. The block at x 1 is in another column.
        run("block 0 70 0 STONE", "block 0 60 0 DIRT", "block 1 80 0 STONE");
        Location location = new CustomMob().getLocation();
        assertEquals("world", location.getWorld().getName());
        assertEquals(0, location.getX());
        assertEquals(71, location.getY());
        assertEquals(0, location.getZ());

        CustomMob mob = new CustomMob();
        Location eigen = new Location(Bukkit.getWorlds().get(0), 5, 6, 7);
        mob.setLocation(eigen);
        // A location that was set is handed back as the same object, not a copy.
        assertSame(eigen, mob.getLocation());
    }

    @Test
    void klaarOmTeSpawnenMetNaamAantalLocatieEnType() {
        CustomMob mob = new CustomMob();
        mob.setLocation(new Location(Bukkit.getWorlds().get(0), 0, 64, 0));
        assertFalse(mob.isReadyToSpawn());
        mob.setMobName("Baas");
        // Only the name was set, so the default amount and type must already count as ready.
        assertTrue(mob.isReadyToSpawn());
        mob.setAmount(0);
        // Each of amount 0, a null type and a null location on its own makes the mob not ready.
        assertFalse(mob.isReadyToSpawn());
        mob.setAmount(2);
        mob.setEntityType(null);
        assertFalse(mob.isReadyToSpawn());
        mob.setEntityType(org.bukkit.entity.EntityType.ZOMBIE);
        mob.setLocation(null);
        assertFalse(mob.isReadyToSpawn());
    }
}
