package belbetec.belbetec.Events;

import java.util.ArrayList;
import java.util.stream.Collectors;

import belbetec.belbetec.Functies;
import belbetec.belbetec.BelbeTec;
import belbetec.belbetec.Objects.Kluis;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Handles clicks in vault pages and in the editor. Both are recognised by their title only.
 */
public class VaultInventoryClick implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        ItemStack is = e.getCurrentItem();

        // Clicks in the player's own inventory pass through, so items can move between it and the
        // page. The page is saved on close by VaultCloseEvent.
        if(e.getView().getTitle().contains("§7§l* §6§lKluis §7Pagina§7§l")) {
            //Check if the player is accessing a playerinventory
            if(e.getClickedInventory() instanceof PlayerInventory) return;

            // Get the vault location
            Location location = Functies.convertStringToLocation(ChatColor.stripColor(e.getInventory().getItem(53).getItemMeta().getLore().get(e.getInventory().getItem(53).getItemMeta().getLore().size()-1)));

            //Check again if the location is a valid vault location
            if(Functies.isValidVaultAtLocation(location)) {
                //Create the object
                Kluis kluis = new Kluis(location);
                //Check if the 4th argument in the title is a valid integer, if not, close the inventory
                if(!Functies.isInt(ChatColor.stripColor(e.getView().getTitle().split(" ")[3]))) {
                    e.setCancelled(true);
                    player.closeInventory();
                }
                int pagina = Integer.parseInt(ChatColor.stripColor(e.getView().getTitle().split(" ")[3]));

                // Clicks on valid slots are not cancelled, so items can be put in and taken out.
                // Every other slot is locked and may hold a navigation arrow.
                if(!Functies.isValidSlot(kluis, pagina, e.getSlot())) {
                    // Cancel the event
                    e.setCancelled(true);

                    // If the player clicks an arrow
                    if(is != null && is.getType() == Material.ARROW) {
                        switch (Functies.getItemDisplayname(is)) {
                            // A page exists while slotAmount - (page - 1) * 42 > 0. For example,
                            // 100 slots allows pages 1 to 3: page 3 leaves 16, page 4 leaves -26.
                            // Opening the new page closes the current view first, which fires
                            // VaultCloseEvent and saves it. Right click only goes back when the
                            // result stays at least 1.
                            case "§7§l- §fPagina 1 §7§l-" -> {
                                // If the player is left clicking
                                if(e.isLeftClick()) {
                                    // Check if the vault has enough slots for that other page
                                    int slotsRest = kluis.getSlotAmount() - ((pagina + 1) - 1) * 42;
                                    // If the vault has enough slots for the other page open it
                                    if(slotsRest > 0) VaultInteractEvent.openVaultInventory(player, kluis, pagina + 1);
                                // If the player is right clicking
                                } else if(e.isRightClick() && pagina > 1) {
                                    //Open the vault inventory of the other page
                                    VaultInteractEvent.openVaultInventory(player,
                                            kluis,
                                            pagina - 1
                                    );
                                }
                            }
                            // Same rule with a step of 10. From page 10 or lower, a right click
                            // does nothing.
                            case "§7§l- §fPagina 10 §7§l-" -> {
                                // If the player is left clicking
                                if(e.isLeftClick()) {
                                    // Check if the vault has enough slots for that other page
                                    int slotsRest = kluis.getSlotAmount() - ((pagina + 10) - 1) * 42;
                                    // If the vault has enough slots for the other page open it
                                    if(slotsRest > 0) VaultInteractEvent.openVaultInventory(player, kluis, pagina + 10);
                                    // If the player is right clicking
                                } else if(e.isRightClick() && pagina > 10) {
                                    //Open the vault inventory of the other page
                                    VaultInteractEvent.openVaultInventory(player,
                                            kluis,
                                            pagina - 10
                                    );
                                }
                            }
                            // Same rule with a step of 100. Going back needs a page above 100.
                            case "§7§l- §fPagina 100 §7§l-" -> {
                                // If the player is left clicking
                                if(e.isLeftClick()) {
                                    // Check if the vault has enough slots for that other page
                                    int slotsRest = kluis.getSlotAmount() - ((pagina + 100) - 1) * 42;
                                    // If the vault has enough slots for the other page open it
                                    if(slotsRest > 0) VaultInteractEvent.openVaultInventory(player, kluis, pagina + 100);
                                    // If the player is right clicking
                                } else if(e.isRightClick() && pagina > 100) {
                                    //Open the vault inventory of the other page
                                    VaultInteractEvent.openVaultInventory(player,
                                            kluis,
                                            pagina - 100
                                    );
                                }
                            }
                        }
                    }
                }

            } else player.closeInventory();

        } else if(e.getView().getTitle().equalsIgnoreCase("§7§l* §6§lKluis Editor §7§l*")) {

            // Check whether they are clicking an item in their playerinventory
            if(e.getClickedInventory() instanceof PlayerInventory) return;

            // Reads the location from lore line 1 of slot 2, as written by openVaultEditor.
            Location location = Functies.convertStringToLocation(ChatColor.stripColor(e.getInventory().getItem(2).getItemMeta().getLore().get(1)));

            // Check if the location is a valid vault location
            if(Functies.isValidVaultAtLocation(location)) {
                // Set the 'e' to cancelled, because were in a custom inventory!
                e.setCancelled(true);
                // Nothing was clicked, e.g. a click outside the inventory
                if(is == null) return;
                Kluis kluis = new Kluis(location);

                switch (is.getType()) {
                    case SIGN -> {
                        // Queues the player so that ChatEvent reads their next chat message as the
                        // slot amount.
                        BelbeTec.chatting.put(player, kluis);
                        player.closeInventory(); // Closing the inventory
                        player.sendMessage("§6Geef in hoeveel slots de kluis mag bedragen:!");
                    }
                    case CHEST -> {
                        // Clearing the loot of the vault
                        kluis.clearVaultLoot();
                        // Sending a confirmation
                        player.sendMessage(Functies.getMessage("Vault Cleared"));
                        // Closing the inventory
                        player.closeInventory();
                    }
                    // The members line lists each name followed by a comma, e.g. "a,b,". An empty
                    // list prints "-".
                    case ARMOR_STAND -> {
                        // Closing the inventory
                        player.closeInventory();
                        // Get all the members of the vault, and get their names
                        ArrayList<String> members = kluis.getMembers().stream().map(OfflinePlayer::getName).collect(Collectors.toCollection(ArrayList::new));
                        // Join it all together
                        String membersString = members.stream().map(target -> target + ",").collect(Collectors.joining());

                        // Sending all the information to the player
                        player.sendMessage("§7§l§m-------------------");
                        player.sendMessage("§6Owner: §e" + kluis.getOwner().getName());
                        if(members.isEmpty()) player.sendMessage("§6Members: §e-");
                        else player.sendMessage("§6Members: §e" + membersString);
                        player.sendMessage("§6Aantal Slots: §e" + kluis.getSlotAmount());
                        player.sendMessage("§6Location: §e" + Functies.convertLocationToString(kluis.getVaultLocation()));
                        player.sendMessage("§7§l§m-------------------");
                    }
                    case DEAD_BUSH -> {
                        // Clearing the member list
                        kluis.setMembers(new ArrayList<>());
                        // Sending a confirmation
                        player.sendMessage(Functies.getMessage("Members Cleared"));
                        // Closing the inventory
                        player.closeInventory();
                    }
                    // Removes the vault first, then closes the editor and confirms.
                    case BARRIER -> {
                        kluis.removeVault();
                        player.closeInventory();
                        player.sendMessage(Functies.getMessage("Vault Removed"));
                    }
                }
            } else player.closeInventory();

        }
    }

}
