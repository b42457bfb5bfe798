package belbetec.belbetec.Command;

import belbetec.belbetec.Functies;
import belbetec.belbetec.BelbeTec;
import belbetec.belbetec.Objects.Kluis;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/**
 * Handles /kluis with no argument, one subcommand (help, remove, editor) or a subcommand plus a
 * player name (setowner, addmember, removemember). Every branch checks its own permission before
 * it acts.
 */
public class KluisCommand implements CommandExecutor {

    BelbeTec plugin = BelbeTec.getPlugin(BelbeTec.class);

    // The command method
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Check if the command sender is a player and the command is called kluis
        if(command.getName().equalsIgnoreCase("kluis") && sender instanceof Player) {
            // Only players get here; a console sender falls through to return false.
            Player player = (Player) sender;
            // If the length is equal to 0
            if(args.length == 0) {
                // Send the help message
                if(Functies.hasPerm(player, "mtkluis.help")) {
                    Functies.sendBelbeTecHelp(player);
                    return true;
                }
            }
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("help")) {
                    // Send them the help message
                    if(Functies.hasPerm(player, "mtkluis.help")) {
                        Functies.sendBelbeTecHelp(player);
                        return true;
                    }
                } else if(args[0].equalsIgnoreCase("remove")) {
                    // Check if the player has permission to remove a vault
                    if(Functies.hasPerm(player, "mtkluis.remove")) {
                        // The vault is found only by the block the player looks at within 4
                        // blocks, so a vault further away is reported as an invalid location.
                        Location kluisLoc = player.getTargetBlock(null, 4).getLocation();
                        // Check if the player is looking at a valid vault
                        if(Functies.isValidVaultAtLocation(kluisLoc)) {
                            // Get the kluis object and remove the vault
                            Kluis kluis = new Kluis(kluisLoc);
                            kluis.removeVault();
                            player.sendMessage(Functies.getMessage("Vault Removed"));
                            return true;
                        } else {
                            player.sendMessage(Functies.getMessage("Invalid Vault Location"));
                            // Returning true keeps Bukkit from also printing the command's usage
                            // text.
                            return true;
                        }
                    }
                } else if(args[0].equalsIgnoreCase("editor")) {
                    // Check to see if the player has permission to open the editor
                    if(Functies.hasPerm(player, "mtkluis.editor")) {
                        Location kluisLoc = player.getTargetBlock(null, 4).getLocation();
                        // Check if the location is a valid Vault
                        if(Functies.isValidVaultAtLocation(kluisLoc)){
                            // Create the kluis object and open the editor inventory
                            Kluis kluis = new Kluis(kluisLoc);
                            openVaultEditor(player, kluis);
                            return true;
                        } else {
                            player.sendMessage(Functies.getMessage("Invalid Vault Location"));
                            return true;
                        }
                    }
                }
            } else if(args.length == 2) {
                // The target block (reach 20) and the Kluis are resolved before the subcommand is
                // known, so all three two-argument subcommands act on the same looked-at block.
                Location kluisLoc = player.getTargetBlock(null, 20).getLocation(); // Get the location of the block
                Kluis kluis = new Kluis(kluisLoc); // Create the kluis object with the location
                if(args[0].equalsIgnoreCase("setowner")) {
                    // Check if the player has permission to set the owner
                    if(Functies.hasPerm(player, "mtkluis.setowner")) {
                        // Get the potential new owner and if he already is the owner, return
                        OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                        // Check if the owner is already the owner of the kluis
                        if(kluis.hasOwner() && kluis.getOwner().equals(target)) {
                            player.sendMessage(Functies.getMessage("Already Owner"));
                            return true;
                        }
                        // Else, set the owner of the kluis
                        kluis.setOwner(target);
                        player.sendMessage(Functies.getMessage("Vault Owner Set"));
                        return true;
                    }
                } else if(args[0].equalsIgnoreCase("addmember")) {
                    // Check if the player is allowed to add members
                    if(Functies.hasPerm(player, "mtkluis.addmember")) {
                        OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                        // Check if the location is a valid vault location
                        if(Functies.isValidVaultAtLocation(kluisLoc)){
                            // Check if that player is already a member
                            if(kluis.getMembers().contains(target)) {
                                player.sendMessage(Functies.getMessage("Already Member"));
                                return true;
                            }
                            // Add the member
                            kluis.addMember(target);
                            player.sendMessage(Functies.getMessage("Vault Member Added"));
                            return true;
                        } else {
                            player.sendMessage(Functies.getMessage("Invalid Vault Location"));
                            return true;
                        }
                    }
                } else if(args[0].equalsIgnoreCase("removemember")) {
                    // Check if the player has permission to remove members
                    if(Functies.hasPerm(player, "mtkluis.removemember")) {
                        OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                        // Check if the kluis is valid
                        if(Functies.isValidVaultAtLocation(kluisLoc)) {
                            // Check if the player is a member
                            if(!Functies.isPlayerVaultMember(kluisLoc, target)) {
                                player.sendMessage(Functies.getMessage("Not Vault Member"));
                                return true;
                            }
                            kluis.removeMember(target);
                            player.sendMessage(Functies.getMessage("Removed Vault Member"));
                            return true;
                        } else {
                            player.sendMessage(Functies.getMessage("Invalid Vault Location"));
                            return true;
                        }
                    }
                }
            }
        }
        // Bukkit shows the usage message from plugin.yml whenever this returns false: for a console
        // sender, a missing permission or an unknown subcommand.
        return false;
    }


    /**
     * Opens the five-slot hopper editor. VaultInventoryClick recognises it by this exact title and
     * picks each action by the item's material, so the title and materials must stay in step with
     * that handler.
     */
    public static void openVaultEditor(Player player, Kluis kluis) {
        Inventory inventory = Bukkit.createInventory(null, InventoryType.HOPPER, "§7§l* §6§lKluis Editor §7§l*");
        inventory.setItem(0, Functies.createItemstack(Material.SIGN, "§fVerander aantal slots", Functies.createArraylist("§7Momenteel " + kluis.getSlotAmount() + " slots")));
        inventory.setItem(1, Functies.createItemstack(Material.CHEST, "§4Clear §7kluis", Functies.createArraylist("§7Verwijder al de kluis loot")));
        // The second lore line (index 1) of slot 2 holds the location string. The click handler
        // parses it back to find the vault, so this line must stay at that position.
        inventory.setItem(2, Functies.createItemstack(Material.ARMOR_STAND, "§6Krijg kluis informatie", Functies.createArraylist("§7Krijg al de informatie over de kluis", "§7" + Functies.convertLocationToString(kluis.getVaultLocation()))));
        inventory.setItem(3, Functies.createItemstack(Material.DEAD_BUSH, "§4Verwijder §7al de members", Functies.createArraylist("§7Haal al de members van de kluis")));
        inventory.setItem(4, Functies.createItemstack(Material.BARRIER, "§cVerwijder Kluis", Functies.createArraylist("§7Verwijder de kluis")));

        player.openInventory(inventory);
    }

}
