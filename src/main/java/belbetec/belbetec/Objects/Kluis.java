/*
 * Models a vault at a block location. Its owner, members (as UUID strings), paged loot and
 * unlocked slot count live under "Vaults.<location string>" in the second custom config. The
 * constructor loads each key that exists and keeps defaults for the rest. Every setter and adder
 * changes the field and then rewrites the whole vault through saveVaultData, which ends in
 * Functies.saveData. clearVaultLoot and removeVault delete config paths directly and leave the
 * in-memory fields as they are.
 */
package belbetec.belbetec.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;
import java.util.stream.Collectors;

import belbetec.belbetec.Configuration.Configs;
import belbetec.belbetec.Functies;
import belbetec.belbetec.BelbeTec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.ItemStack;

public class Kluis {
    /**
     * Must stay declared above unlockedSlots, because field initializers run in order and the slot
     * default reads the plugin config.
     */
    private final BelbeTec plugin = BelbeTec.getPlugin(BelbeTec.class);

    private String owner = null;
    private ArrayList<String> members = new ArrayList<>();
    /**
     * Keyed by page number; a page list may hold null entries for empty slots.
     */
    private HashMap<Integer, ArrayList<ItemStack>> loot = new HashMap<>();
    private final Location vaultLocation;
    private int unlockedSlots = plugin.getConfig().getInt("Default Slots");

    public Kluis(Location location) {
        this.vaultLocation = location;

        // Voeg alle gegevens van de kluis toe indien deze gevonden zijn.
        if (Configs.getCustomConfig2().contains("Vaults." + Functies.convertLocationToString(location) + ".Owner"))
            this.owner = Configs.getCustomConfig2().getString("Vaults." + Functies.convertLocationToString(location) + ".Owner");
        if (Configs.getCustomConfig2().contains("Vaults." + Functies.convertLocationToString(location) + ".Members"))
            this.members = (ArrayList<String>) Configs.getCustomConfig2().getStringList("Vaults." + Functies.convertLocationToString(location) + ".Members");
        if (Configs.getCustomConfig2().contains("Vaults." + Functies.convertLocationToString(location) + ".Loot")) {
            // Page numbers are the child keys under Loot, parsed with Integer.parseInt, so a
            // non-numeric key throws NumberFormatException.
            String[] pagina = Configs.getCustomConfig2().getConfigurationSection("Vaults." + Functies.convertLocationToString(location) + ".Loot").getKeys(false).toArray(new String[0]);
            if (pagina.length > 0) {
                for (String page : pagina) {
                    loot.put(Integer.parseInt(page), (ArrayList<ItemStack>) Configs.getCustomConfig2().get("Vaults." + Functies.convertLocationToString(location) + ".Loot." + page));
                }
            }
        } else {
            // Voeg een loot pagina toe indien er geen pagina's zijn.
            loot.put(1, new ArrayList<>());
        }
        if (Configs.getCustomConfig2().contains("Vaults." + Functies.convertLocationToString(location) + ".Slots"))
            this.unlockedSlots = Configs.getCustomConfig2().getInt("Vaults." + Functies.convertLocationToString(location) + ".Slots");
    }

    // Getters
    public OfflinePlayer getOwner() {
        // The owner is null when none was saved, so check hasOwner before calling this.
        return Bukkit.getOfflinePlayer(UUID.fromString(owner));
    }
    public ArrayList<OfflinePlayer>getMembers() {
        return members.stream().map(s -> Bukkit.getOfflinePlayer(UUID.fromString(s))).collect(Collectors.toCollection(ArrayList::new));
    }
    /**
     * A missing page gives a fresh list that is not stored, so edits to it are lost. An existing
     * page returns the stored list itself.
     */
    public ArrayList<ItemStack> getLoot(int page) {
        if (loot.get(page) == null)
            return new ArrayList<>();
        else
            return loot.get(page);
    }
    public int getSlotAmount() {
        return unlockedSlots;
    }
    public Location getVaultLocation() { return vaultLocation; }
    public ArrayList<ItemStack> getAllLoot() { return loot.values().stream().flatMap(Collection::stream).collect(Collectors.toCollection(ArrayList::new)); }

    /**
     * ArrayList zonder lege slots.
     * @return Geeft de loot van een pagina terug zonder lege slots.
     */
    public ArrayList<ItemStack> getRawPageLoot(int page) {
        // Drops the null slots, for example [A, null, B] becomes [A, B].
        ArrayList<ItemStack> rawlist = new ArrayList<>();
        for (ItemStack itemStack : getLoot(page)) {
            if (itemStack == null)
                continue;
            else
                rawlist.add(itemStack);
        }
        return rawlist;
    }

    // Setters
    public void setOwner(OfflinePlayer vaultOwner) {
        this.owner = vaultOwner.getUniqueId().toString();
        saveVaultData();
    }
    public void setMembers(ArrayList<String> members) {
        // Keeps the given list itself, so later changes by the caller also change this vault.
        this.members = members;
        saveVaultData();
    }
    public void setLoot(int page, ArrayList<ItemStack> loot) {
        this.loot.put(page, loot);
        saveVaultData();
    }
    public void setSlotAmount(int slots) {
        this.unlockedSlots = slots;
        saveVaultData();
    }

    // Set methodes
    public void addMember(OfflinePlayer member) {
        this.members.add(member.getUniqueId().toString());
        saveVaultData();
    }
    public void addSlots(int slots) {
        this.unlockedSlots = this.unlockedSlots + slots;
        saveVaultData();
    }
    public void removeMember(OfflinePlayer member) {
        // ArrayList.remove drops the first matching UUID string and does nothing if it is absent.
        this.members.remove(member.getUniqueId().toString());
        saveVaultData();
    }

    public boolean hasOwner() {
        return this.owner != null;
    }

    // Save & delete
    public void clearVaultLoot() {
        // In-memory loot is untouched, so a later saveVaultData writes the pages back.
        Configs.getCustomConfig2().set("Vaults." + Functies.convertLocationToString(vaultLocation) + ".Loot", null);
        Functies.saveData();
    }

    public void removeVault() {
        Configs.getCustomConfig2().set("Vaults." + Functies.convertLocationToString(vaultLocation), null);
        Functies.saveData();
    }

    /**
     * Writes owner, members, each page and the slot count. A null owner clears the Owner key.
     */
    public void saveVaultData() {
        Configs.getCustomConfig2().set("Vaults." + Functies.convertLocationToString(vaultLocation) + ".Owner", owner);
        Configs.getCustomConfig2().set("Vaults." + Functies.convertLocationToString(vaultLocation) + ".Members", members);
        for (int pagina : loot.keySet()) {
            Configs.getCustomConfig2().set("Vaults." + Functies.convertLocationToString(vaultLocation) + ".Loot." + pagina, loot.get(pagina));
            // A page with no real items is removed from the file after being written, for example
            // a page holding [null, null].
            if (getRawPageLoot(pagina).isEmpty())
                Configs.getCustomConfig2().set("Vaults." + Functies.convertLocationToString(vaultLocation) + ".Loot." + pagina, null);
        }
        Configs.getCustomConfig2().set("Vaults." + Functies.convertLocationToString(vaultLocation) + ".Slots", unlockedSlots);

        Functies.saveData();
    }
}
