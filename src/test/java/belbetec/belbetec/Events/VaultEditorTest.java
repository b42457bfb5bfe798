/*
 * Checks the vault editor that /kluis editor opens on a vault, with five buttons in slots 0 to 4.
 * Each click test follows one button's effect into chat, data.yml, or the vault when it is opened
 * again. show prints each filled slot as slot, material, amount, name and lore, with colour codes
 * stripped.
 */
package belbetec.belbetec.Events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import belbetec.belbetec.ServerTest;

import org.junit.jupiter.api.Test;

class VaultEditorTest extends ServerTest {

    @Test
    void editorOpentAlleenBijEenKluis() {
        // Before setowner the chest is no vault, so the editor is refused.
        assertTrue(run("bob /kluis editor").contains("Je kijkt niet naar een kluis!"));
        String editor = run("bob /kluis setowner bob", "bob /kluis editor", "bob show");
        assertTrue(editor.contains("[bob] opened * Kluis Editor *"));
        // The sign's lore shows the vault's current 42 slots.
        assertTrue(editor.contains("0 SIGN 1 Verander aantal slots [Momenteel 42 slots]"));
        assertTrue(editor.contains("1 CHEST") && editor.contains("2 ARMOR_STAND") && editor.contains("3 DEAD_BUSH") && editor.contains("4 BARRIER"));
    }

    @Test
    void bordVraagtHetAantalSlotsInDeChat() {
        run("bob /kluis setowner bob", "bob /kluis editor");
        // Clicking the sign must close the editor and ask for the new slot amount in chat.
        String vraag = run("bob click 0");
        assertTrue(vraag.contains("[bob] closed * Kluis Editor *"));
        assertTrue(vraag.contains("[bob] Geef in hoeveel slots de kluis mag bedragen:!"));
        // The whole output is just the retry prompt, so the non-number was not broadcast to the
        // other players and bob is still asked.
        assertEquals("[bob] Dat is geen geldig getal, probeer opnieuw:\n", run("bob chat tien"));
        assertEquals("[bob] Het aantal slots van de kluis is ingesteld.\n", run("bob chat 60"));
        assertEquals(60, data().getInt(vault("Slots")));
        // Once a valid number is stored, bob's next chat line is broadcast normally and alice sees
        // it. So bob is no longer waiting for a slot amount.
        assertTrue(run("bob chat 70").contains("[alice] <bob> 70"));
    }

    @Test
    void kistMaaktDeKluisLeeg() {
        // Closing the vault after putting the diamond in slot 0 saves the loot before the editor
        // is opened.
        run("bob /kluis setowner bob", "bob interact", "bob put 0 DIAMOND", "bob close", "bob /kluis editor");
        assertTrue(run("bob click 1").contains("[bob] De loot van de kluis is verwijderd."));
        // The chest button must remove the Loot key itself, and the reopened vault must no longer
        // show the diamond.
        assertFalse(data().contains(vault("Loot")));
        assertFalse(run("bob interact", "bob show").contains("DIAMOND"));
    }

    @Test
    void armorStandToontDeInformatie() {
        run("bob /kluis setowner bob", "bob /kluis editor");
        // A vault with no members shows "-". The location is the string that
        // convertLocationToString builds.
        assertTrue(run("bob click 2").contains("[bob] Owner: bob\n[bob] Members: -\n[bob] Aantal Slots: 42\n[bob] Location: world,2,64,0\n"));
        run("bob /kluis addmember alice", "bob /kluis addmember bob", "bob /kluis editor");
        // Each member name is followed by a comma, the last one too. The owner can also be listed
        // as a member.
        assertTrue(run("bob click 2").contains("[bob] Members: alice,bob,\n"));
    }

    @Test
    void dodeStruikHaaltAlleMembersWeg() {
        run("bob /kluis setowner bob", "bob /kluis addmember alice", "bob /kluis editor");
        assertTrue(run("bob click 3").contains("[bob] Alle members zijn van de kluis gehaald."));
        assertEquals(List.of(), data().getStringList(vault("Members")));
        // Empty output means alice, no longer a member, opened nothing.
        assertEquals("", run("alice interact"));
    }

    @Test
    void barrierVerwijdertDeKluis() {
        run("bob /kluis setowner bob", "bob /kluis editor");
        assertTrue(run("bob click 4").contains("[bob] De kluis is verwijderd."));
        assertFalse(data().contains("Vaults.world,2,64,0"));
        // With the vault removed, interacting with the chest opens nothing for the owner either.
        assertEquals("", run("bob interact"));
    }
}
