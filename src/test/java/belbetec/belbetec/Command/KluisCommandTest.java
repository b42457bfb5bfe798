/*
 * Drives the /kluis command with console lines on a new test server for each test. It checks both
 * the chat lines that come back and what data.yml holds on disk. Each test starts with bob, an op,
 * and alice, who is not, both looking at the chest at 2 64 0. Because data() rereads the file, a
 * passing data check also proves the change was saved.
 */
package belbetec.belbetec.Command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import belbetec.belbetec.ServerTest;

import org.bukkit.OfflinePlayer;
import org.junit.jupiter.api.Test;

class KluisCommandTest extends ServerTest {
    /**
     * These are the UUID strings the vault data holds for these names. uuidOf gives the
     * offline-mode UUID, so they compare equal to the stored owner and member entries.
     */
    private static final String BOB = OfflinePlayer.uuidOf("bob").toString();
    private static final String ALICE = OfflinePlayer.uuidOf("alice").toString();

    @Test
    void helpZonderEnMetArgument() {
        // Each check looks for one line of the help text. Both calls get the same help, and every
        // line is prefixed with the receiving player's name in brackets.
        assertTrue(run("bob /kluis").contains("[bob] /kluis setowner <speler>"));
        assertTrue(run("bob /kluis help").contains("[bob] /kluis editor"));
    }

    @Test
    void setownerMaaktEenKluisVanHetBlok() {
        // setowner on a chest that has no vault yet creates the entry under Vaults.world,2,64,0.
        assertTrue(run("bob /kluis setowner carl").contains("De owner van de kluis is ingesteld."));
        assertEquals(OfflinePlayer.uuidOf("carl").toString(), data().getString(vault("Owner")));
        // 42 is the slot amount a new vault gets. That is exactly one page, since isValidSlot
        // counts 42 places per page.
        assertEquals(42, data().getInt(vault("Slots")));
        assertEquals(List.of(), data().getStringList(vault("Members")));
        // Repeating the same owner is refused with its own message instead of being written again.
        assertTrue(run("bob /kluis setowner carl").contains("Deze speler is al de owner van de kluis!"));
    }

    @Test
    void addmemberEnRemovemember() {
        run("bob /kluis setowner bob");
        // alice is added once. The duplicate add at the next step must leave the list at her
        // single UUID.
        assertTrue(run("bob /kluis addmember alice").contains("De member is toegevoegd aan de kluis."));
        assertEquals(List.of(ALICE), data().getStringList(vault("Members")));
        assertTrue(run("bob /kluis addmember alice").contains("Deze speler is al een member van de kluis!"));

        // Removing her empties the list, and a second removal is refused because she is no longer
        // a member.
        assertTrue(run("bob /kluis removemember alice").contains("De member is van de kluis gehaald."));
        assertEquals(List.of(), data().getStringList(vault("Members")));
        assertTrue(run("bob /kluis removemember alice").contains("Deze speler is geen member van de kluis!"));
    }

    @Test
    void memberCommandsBijGeenKluis() {
        // bob first makes the chest a vault and then looks at 0 64 5, which has no vault, so both
        // member commands must be refused there.
        run("bob /kluis setowner bob", "bob look 0 64 5");
        assertTrue(run("bob /kluis addmember alice").contains("Je kijkt niet naar een kluis!"));
        assertTrue(run("bob /kluis removemember alice").contains("Je kijkt niet naar een kluis!"));
        // A refused command must not create a vault entry for the block it looked at.
        assertFalse(data().contains("Vaults.world,0,64,5"));
    }

    @Test
    void removeAlleenBinnenVierBlokken() {
        // bob stands at 0 64 0, so this chest is six blocks away. setowner still makes it a vault,
        // but remove must not see it.
        run("block 6 64 0 CHEST", "bob look 6 64 0", "bob /kluis setowner bob");
        assertTrue(run("bob /kluis remove").contains("Je kijkt niet naar een kluis!"));
        assertTrue(data().contains("Vaults.world,6,64,0"));

        // The chest at 2 64 0 is two blocks away, so remove reaches it. A second remove then finds
        // no vault.
        run("bob look 2 64 0", "bob /kluis setowner bob");
        assertTrue(run("bob /kluis remove").contains("De kluis is verwijderd."));
        assertFalse(data().contains("Vaults.world,2,64,0"));
        assertTrue(run("bob /kluis remove").contains("Je kijkt niet naar een kluis!"));
    }

    @Test
    void zonderPermissieVerandertNiets() {
        run("bob /kluis setowner bob");
        // alice lacks the permission, so every subcommand, including none and help, must give the
        // refusal. The command is passed as the message so a failure names it.
        for (String command : List.of("", " help", " setowner alice", " addmember alice", " removemember bob", " remove", " editor"))
            assertTrue(run("alice /kluis" + command).contains("[alice] Je hebt hier geen permissie voor!"), command);
        // The refused setowner and removemember must have left the owner and the empty member list
        // unchanged.
        assertEquals(BOB, data().getString(vault("Owner")));
        assertEquals(List.of(), data().getStringList(vault("Members")));
    }

    @Test
    void tabCompletion() {
        // Subcommands are filtered by the typed prefix. An empty last word lists all six in their
        // fixed order.
        assertEquals("removemember remove\n", run("bob tab /kluis re"));
        assertEquals("help setowner addmember removemember remove editor\n", run("bob tab /kluis "));
        // Player names are filtered by prefix, and they come in join order, bob before alice.
        assertEquals("alice\n", run("bob tab /kluis addmember a"));
        assertEquals("bob alice\n", run("bob tab /kluis setowner "));
    }

    @Test
    void dataBlijftNaHerstart() throws Exception {
        run("bob /kluis setowner bob", "bob /kluis addmember alice");
        // start() builds a new server on the same folder, so the vault can only come back from
        // data.yml. Both repeats must therefore be reported as already done.
        start();
        assertTrue(run("bob /kluis setowner bob").contains("Deze speler is al de owner van de kluis!"));
        assertTrue(run("bob /kluis addmember alice").contains("Deze speler is al een member van de kluis!"));
    }
}
