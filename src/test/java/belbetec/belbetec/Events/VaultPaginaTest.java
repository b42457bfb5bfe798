/*
 * Checks the paged vault inventory that an owner or member opens by interacting with the chest. By
 * the asserted slots, the first seven columns hold items and slot 7 is glass. Slot 8 is a hopper
 * page label, and slot 53 is an info paper. A left click on the arrow at 17 turns forward and a
 * right click turns back. kluisVan100Slots sets 100 slots through the editor sign and chat, which
 * gives three pages of 42 places.
 */
package belbetec.belbetec.Events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import belbetec.belbetec.ServerTest;

import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class VaultPaginaTest extends ServerTest {

    // Een kluis van bob met 100 slots (pagina 1 tot 3), via de editor en de chat.
    private void kluisVan100Slots() {
        run("bob /kluis setowner bob", "bob /kluis editor", "bob click 0", "bob chat 100");
    }

    @Test
    void ownerEnMemberOpenenPagina1() {
        // carl joins at 0 64 0 and must look at the chest before he can interact with it.
        run("bob /kluis setowner bob", "bob /kluis addmember carl", "join carl", "carl look 2 64 0");
        String pagina = run("bob interact", "bob show");
        assertTrue(pagina.contains("[bob] opened * Kluis Pagina 1 *"));
        assertTrue(pagina.contains("7 STAINED_GLASS_PANE 1"));
        assertTrue(pagina.contains("8 HOPPER 1 - Pagina 1 -"));
        assertTrue(pagina.contains("35 ARROW 1 - Pagina 100 -"));
        // The info lore lists the owner and members, the slot amount, free and used slots, and the
        // location string.
        assertTrue(pagina.contains("53 PAPER 1 - INFORMATIE - [Owner: bob, Members:, - carl, Aantal slots: 42, "
                + "Beschikbare slots: 42, Gebruikte slots: 0, world,2,64,0]"));
        assertTrue(run("carl interact").contains("[carl] opened * Kluis Pagina 1 *"));
        // alice is neither owner nor member, so nothing opens for her.
        assertEquals("", run("alice interact"));
    }

    @Test
    void alleenGeldigePlaatsenNemenItemsAan() {
        kluisVan100Slots();
        // The two arrow clicks lead to page 3, which holds places 84 to 99.
        run("bob interact", "bob click 17", "bob click 17");
        // isValidSlot on page 3 gives slot 19 the place 84 + 2*7 + 1 = 99, which is below 100 and
        // so valid. Slot 20 gives 100, which is refused and shown as glass. The clicks on the
        // glass and the paper must change nothing.
        String pagina = run("bob put 19 DIAMOND 2", "bob put 20 STONE", "bob click 7", "bob click 53", "bob show");
        assertTrue(pagina.contains("19 DIAMOND 2"));
        assertTrue(pagina.contains("20 STAINED_GLASS_PANE 1 Onbeschikbaar"));
        assertTrue(pagina.contains("7 STAINED_GLASS_PANE 1"));
        assertTrue(pagina.contains("53 PAPER 1"));
        assertFalse(pagina.contains("STONE"));
    }

    @Test
    void itemsBlijvenNaSluitenEnHerstart() throws Exception {
        kluisVan100Slots();
        // This fills page 1 with two stacks, passes empty page 2, and puts stone on page 3 before
        // closing.
        run("bob interact", "bob put 0 DIAMOND 5", "bob put 13 IRON_INGOT", "bob click 17", "bob click 17", "bob put 2 STONE 3", "bob close");
        // Loot.1 holds page 1's items as ItemStacks. An empty page gets no Loot entry.
        ItemStack diamant = (ItemStack) ((List<?>) data().get(vault("Loot.1"))).get(0);
        assertEquals(5, diamant.getAmount());
        assertNull(data().get(vault("Loot.2")));

        start();
        String pagina1 = run("bob interact", "bob show");
        assertTrue(pagina1.contains("0 DIAMOND 5") && pagina1.contains("13 IRON_INGOT 1"));
        // Free and used slots count stacks, not items: 2 stacks leave 100 - 2 = 98, although the
        // diamond stack holds 5.
        assertTrue(pagina1.contains("Beschikbare slots: 98, Gebruikte slots: 2"));
        assertTrue(run("bob click 17", "bob click 17", "bob show").contains("2 STONE 3"));
        // Clicking slot 2 takes the stone out, so after close page 3 is empty and its Loot.3 key
        // must be gone.
        assertTrue(run("bob click 2", "bob close").contains("[bob] closed"));
        assertNull(data().get(vault("Loot.3")));
    }

    @Test
    void pijlenBlijvenBinnenDePaginas() {
        kluisVan100Slots();
        run("bob interact", "bob put 0 DIAMOND");
        assertTrue(run("bob click 17").contains("opened * Kluis Pagina 2 *"));
        // Turning the page already saved page 1, before any close.
        assertTrue(data().contains(vault("Loot.1")));
        assertTrue(run("bob click 17").contains("opened * Kluis Pagina 3 *"));
        // Page 3 is the last one, so these arrow clicks open nothing.
        assertEquals("", run("bob click 17", "bob click 26", "bob click 35"));
        assertTrue(run("bob click 17 right").contains("opened * Kluis Pagina 2 *"));
        assertTrue(run("bob click 17 right").contains("opened * Kluis Pagina 1 *"));
        // Page 1 is the first one, so these right clicks open nothing.
        assertEquals("", run("bob click 17 right", "bob click 26 right", "bob click 35 right"));
    }
}
