package belbetec.belbetec.Events;

import belbetec.belbetec.Functies;
import belbetec.belbetec.BelbeTec;
import belbetec.belbetec.Objects.Kluis;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Uses the next chat message of a player queued in BelbeTec.chatting by the editor's sign button
 * as the vault's new slot amount.
 */
public class ChatEvent implements Listener {

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();

        // Check if the player was asked to enter a new slot amount for a vault
        if(BelbeTec.chatting.containsKey(player)) {
            // The message is cancelled even when it is not a number, so it never shows in chat.
            // The player stays queued until a valid integer arrives.
            e.setCancelled(true); // cancel the event, the message won't be sent to the chat
            Kluis kluis = BelbeTec.chatting.get(player);
            if(Functies.isInt(e.getMessage())) {
                kluis.setSlotAmount(Integer.parseInt(e.getMessage()));
                player.sendMessage(Functies.getMessage("Slot Amount Set"));
                BelbeTec.chatting.remove(player);
            } else player.sendMessage(Functies.getMessage("Invalid Number"));
        }
    }

}
