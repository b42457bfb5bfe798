/*
 * Saves a vault page back into storage when a player closes it. The vault is found again from the
 * location string in the last lore line of the info item in slot 53, and the page from the title,
 * so both must match what openVaultInventory writes.
 */
package belbetec.belbetec.Events;

import java.util.ArrayList;

import belbetec.belbetec.Functies;
import belbetec.belbetec.Objects.Kluis;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class VaultCloseEvent implements Listener {

    @EventHandler
    public void onVaultClose(InventoryCloseEvent e) {
        Player player = (Player) e.getPlayer();
        Inventory inventory = e.getInventory();

        if(e.getView().getTitle().contains("§7§l* §6§lKluis §7Pagina§7§l")) {
            // Get the location of the vault
            Location location = Functies.convertStringToLocation(ChatColor.stripColor(inventory.getItem(53).getItemMeta().getLore().get(inventory.getItem(53).getItemMeta().getLore().size() - 1)));

            if(Functies.isValidVaultAtLocation(location)) {
                Kluis kluis = new Kluis(location);
                // Check if the page number string could be an integer, if not return
                if(!Functies.isInt(ChatColor.stripColor(e.getView().getTitle().split(" ")[3]))) return;
                // With the title "§7§l* §6§lKluis §7Pagina§7§l 3 §7§l*", splitting on spaces puts
                // "3" at index 3.
                int pagina = Integer.parseInt(ChatColor.stripColor(e.getView().getTitle().split(" ")[3]));
                ArrayList<ItemStack> items = new ArrayList<>();
                // Only slots that isValidSlot accepts for this page are collected, in slot order,
                // so the list lines up with how pages are filled.
                for(int i = 0; i < inventory.getSize(); i++) {
                    if(Functies.isValidSlot(kluis, pagina, i)) {
                        items.add(inventory.getItem(i));
                    }
                }
                kluis.setLoot(pagina, items);
            }

        }

    }

}
