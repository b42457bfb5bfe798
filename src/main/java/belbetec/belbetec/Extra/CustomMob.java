/*
 * Holds the settings for spawning a group of mobs: name, entity type, glow flag, amount and
 * location, each with a default. Callers fill it through the setters and check isReadyToSpawn
 * before use. getLocation returns a fallback spot in the first loaded world when no location was
 * set.
 */
package belbetec.belbetec.Extra;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

public class CustomMob {
    private String mobName = "none";
    private EntityType entityType = EntityType.ZOMBIE;
    private Boolean glow = true;
    private int amount = 1;
    private Location location = null;


    public Boolean getGlow() {
        return glow;
    }
    public int getAmount() { return amount; }
    public Location getLocation() {
        // This base location only feeds RandFunc.getValidSpawnBlock, whose result becomes the y of
        // the fallback spot at x 0, z 0.
        Location loc = new Location(Bukkit.getWorlds().get(0), 0, 0, 0);
        if (location == null) {
            return new Location(Bukkit.getWorlds().get(0), 0, RandFunc.getValidSpawnBlock(loc), 0);
        } else {
            return location;
        }
    }
    public String getMobName() { return mobName; }
    public EntityType getEntityType() { return entityType; }
    /**
     * Reads the location field, not getLocation, so the fallback spot never makes a mob ready. The
     * default name "none" also keeps it not ready.
     */
    public boolean isReadyToSpawn() {
        return !mobName.equals("none")
                && amount != 0
                && location != null
                && entityType != null;
    }

    public void setMobName(String mobName) { this.mobName = mobName; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setEntityType(EntityType entityType) { this.entityType = entityType; }
    public void setGlow(Boolean glow) { this.glow = glow; }
    public void setLocation(Location location) { this.location = location; }



}
