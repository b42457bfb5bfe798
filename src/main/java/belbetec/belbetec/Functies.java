package belbetec.belbetec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import belbetec.belbetec.Configuration.Configs;
import belbetec.belbetec.Objects.Kluis;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Shared helpers of the plugin: locations, vault data, messages and the items of the vault pages.
 */
public class Functies {

    // ---------- LOCATIES -----------

    /**
     * World name and block x, y, z, e.g. "world,10,64,-3". It holds no '.', since it is a key of
     * the path "Vaults.<location>".
     */
    public static String convertLocationToString(Location location) {
        return location.getWorld().getName() + "," + location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ();
    }
    public static Location convertStringToLocation(String location) {
        String[] delen = location.split(",");
        return new Location(Bukkit.getWorld(delen[0]), Integer.parseInt(delen[1]), Integer.parseInt(delen[2]), Integer.parseInt(delen[3]));
    }

    // ---------- KLUIS DATA -----------

    public static void saveData() {
        try {
            Configs.saveCustomConfig2();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static boolean isValidVaultAtLocation(Location location) {
        return Configs.getCustomConfig2().contains("Vaults." + convertLocationToString(location));
    }
    public static boolean isPlayerVaultMember(Location location, OfflinePlayer player) {
        return Configs.getCustomConfig2().getStringList("Vaults." + convertLocationToString(location) + ".Members").contains(player.getUniqueId().toString());
    }

    // ---------- BERICHTEN & PERMISSIES -----------

    // Geeft "Messages.<key>" uit de config terug, met de & kleurcodes omgezet.
    public static String getMessage(String key) {
        return ChatColor.translateAlternateColorCodes('&', BelbeTec.getPlugin(BelbeTec.class).getConfig().getString("Messages." + key));
    }
    public static boolean hasPerm(Player player, String permission) {
        if(player.hasPermission(permission)) return true;
        player.sendMessage(getMessage("No Permission"));
        return false;
    }
    public static void sendBelbeTecHelp(Player player) {
        player.sendMessage("§7§l§m-------------------");
        player.sendMessage("§6/kluis help §7- Toon deze hulp");
        player.sendMessage("§6/kluis setowner <speler> §7- Maak van het blok waar je naar kijkt een kluis van de speler");
        player.sendMessage("§6/kluis addmember <speler> §7- Voeg een member toe aan de kluis");
        player.sendMessage("§6/kluis removemember <speler> §7- Haal een member van de kluis");
        player.sendMessage("§6/kluis remove §7- Verwijder de kluis waar je naar kijkt");
        player.sendMessage("§6/kluis editor §7- Open de editor van de kluis");
        player.sendMessage("§7§l§m-------------------");
    }

    // ---------- KLUIS PAGINA'S -----------

    /**
     * A page has 42 places: the first 7 columns of its 6 rows. A slot is valid when it is one of
     * them and its place number, counted over all pages, is below the vault's slot amount.
     */
    public static boolean isValidSlot(Kluis kluis, int pagina, int slot) {
        int plaats = (pagina - 1) * 42 + (slot / 9) * 7 + slot % 9;
        return slot % 9 < 7 && plaats < kluis.getSlotAmount();
    }
    public static ItemStack createItemstack(Material material, String name, ArrayList<String> lore) {
        ItemStack itemStack = new ItemStack(material);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    public static ArrayList<String> createArraylist(String... strings) {
        return new ArrayList<>(Arrays.asList(strings));
    }
    // De kleur is de damage van het glas, bv. 14 rood en 15 zwart.
    public static ItemStack createGlass(String name, int colour, ArrayList<String> lore) {
        ItemStack glass = createItemstack(Material.STAINED_GLASS_PANE, name, lore);
        glass.setDurability((short) colour);
        return glass;
    }
    // Vult de kolom (1 tot 9) van elke rij met glas, de streep tussen de kluis en de knoppen.
    public static void fillStrokeGlass(Inventory inventory, int column, int colour) {
        for(int slot = column - 1; slot < inventory.getSize(); slot += 9) inventory.setItem(slot, createGlass(" ", colour, null));
    }
    public static String getItemDisplayname(ItemStack itemStack) {
        return itemStack.getItemMeta().getDisplayName();
    }
    public static boolean isInt(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
