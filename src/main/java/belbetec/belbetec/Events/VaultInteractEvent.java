/*
 * Opens a vault's paged 54-slot inventory when its owner or a member clicks the vault block.
 * openVaultInventory draws each page: filler glass where the page has no usable slot, a right-hand
 * column of navigation arrows and an info item, then the stored loot for that page. The close and
 * click listeners parse back the page number in the title and the location in the info item, so
 * those formats are shared with them.
 */
package belbetec.belbetec.Events;

import java.util.ArrayList;

import belbetec.belbetec.Functies;
import belbetec.belbetec.Objects.Kluis;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;

public class VaultInteractEvent implements Listener {

    @EventHandler
    public void onVaultInteract(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        if(e.getClickedBlock() == null || e.getClickedBlock().getType() == Material.AIR) return;
        Location location = e.getClickedBlock().getLocation();
        // Interaction events fire once per hand; dropping the off-hand one keeps the inventory
        // from opening twice.
        if(e.getHand() == EquipmentSlot.OFF_HAND) return;

        if(!Functies.isValidVaultAtLocation(location)) return;

        // Create an object for the kluis
        Kluis kluis = new Kluis(location);

        if(kluis.getOwner() == player || Functies.isPlayerVaultMember(location, player)) openVaultInventory(player, kluis, 1);

    }

    public static void openVaultInventory(Player player, Kluis kluis, int pagina) {

        // Create the inventory
        Inventory inventory = Bukkit.createInventory(null, 54, "§7§l* §6§lKluis §7Pagina§7§l " + pagina + " §7§l*");

        // Loop through all the slots, and fill the invalid ones with glass
        for(int i = 0; i < 54; i++) {
            if(!Functies.isValidSlot(kluis, pagina, i)) inventory.setItem(i, Functies.createGlass("§cOnbeschikbaar", 14, null));
        }

        // Create the arraylist for the lore
        ArrayList<String> lore = new ArrayList<>();
        // Add some info
        lore.add("§6Owner: §7" + kluis.getOwner().getName());
        lore.add("§6Members:");

        for(OfflinePlayer target : kluis.getMembers()) { // Loop through all the members
            lore.add("§f§l- §7" + target.getName()); // Add the member to the lore
        }

        // Add some more info like slot amount, used slots and free slots
        lore.add("§6Aantal slots: §7" + kluis.getSlotAmount());
        // Free slots are the vault's total slot amount minus this page's raw loot count, e.g. 50
        // slots and 7 stored items show 43.
        lore.add("§6Beschikbare slots: §7" + (kluis.getSlotAmount() - kluis.getRawPageLoot(pagina).size()));
        lore.add("§6Gebruikte slots: §7" + kluis.getRawPageLoot(pagina).size());
        // Must stay the last lore line, because the listeners read the location back from there.
        lore.add("§7" + Functies.convertLocationToString(kluis.getVaultLocation()));

        // Set all the items in the inventory
        inventory.setItem(8, Functies.createItemstack(Material.HOPPER, "§7§l- §7Pagina " + pagina + " §7§l-", Functies.createArraylist("§7Je bevindt je momenteel op aangegeven pagina")));
        // The click listener matches these display names exactly and steps 1, 10 or 100 pages per
        // arrow.
        inventory.setItem(17, Functies.createItemstack(Material.ARROW, "§7§l- §fPagina 1 §7§l-", Functies.createArraylist("§7Linker-Muisklik om verder te gaan", "§7Rechter-Muisklik om terug te gaan")));
        inventory.setItem(26, Functies.createItemstack(Material.ARROW, "§7§l- §fPagina 10 §7§l-", Functies.createArraylist("§7Linker-Muisklik om verder te gaan", "§7Rechter-Muisklik om terug te gaan")));
        inventory.setItem(35, Functies.createItemstack(Material.ARROW, "§7§l- §fPagina 100 §7§l-", Functies.createArraylist("§7Linker-Muisklik om verder te gaan", "§7Rechter-Muisklik om terug te gaan")));
        inventory.setItem(44, Functies.createGlass(" ", 15, null));
        inventory.setItem(53, Functies.createItemstack(Material.PAPER, "§7§l- §fINFORMATIE §7§l-", lore));

        // Create the stroke
        Functies.fillStrokeGlass(inventory, 8, 15);

        // ---------- ADDING THE VAULT ITEMS OF THIS PAGE INTO THE INVENTORY -----------

        int teller = 0;

        // Loot is placed into valid slots in order, and each invalid slot stretches the loop by
        // one. With 10 items and slot 8 invalid, slots 0-7 get items 0-7 and slots 9-10 get items
        // 8-9. At most 42 items are placed.
        int counter = kluis.getLoot(pagina).size();
        for(int i = 0; i < counter; i++) {
            if(teller < 42) {
                if(Functies.isValidSlot(kluis, pagina, i)) {
                    inventory.setItem(i, kluis.getLoot(pagina).get(teller));
                    teller++;
                } else counter++;
            }
        }

        player.openInventory(inventory);
    }

}
