/*
 * Tests the listeners through the items. It covers the trap key digging a bedrock-floored pit
 * where the player looks, the trap menu's capture and removal, rejoining, and the shop's buy, mob
 * and sell menus. Results are checked against block types, Info.txt, the per-player Trap and Mobs
 * files and StoreInventory.txt.
 */
package com.company;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListenersTest extends ConsoleTest {
    /** Steve picks Fire and uses the trap key (slot 0) at spawn, where he looks at block 0,63,0. */
    static void trapBuilt() throws Exception {
        picks("Steve", 0);
        run("Steve hold 0", "Steve use");
    }

    /**
     * Probes the surface block looked at, one block inside the pit, two floor blocks at y 60 and
     * the block above. Untouched ground reads GRASS_BLOCK, DIRT, DIRT, DIRT, AIR.
     */
    static String blocks() throws Exception {
        return run("block 0 63 0", "block 9 58 0", "block 0 60 0", "block 10 60 0", "block 0 64 0");
    }

    @Test
    void trapKeyBuildsThePitThenOpensTheTrapMenu() throws Exception {
        assertEquals("GRASS_BLOCK\nDIRT\nDIRT\nDIRT\nAIR\n", blocks());
        trapBuilt();
        // Once built, the surface and inner blocks are air and both y 60 blocks are bedrock, so
        // the floor spans at least x 0 to x 10.
        assertEquals("AIR\nAIR\nBEDROCK\nBEDROCK\nAIR\n", blocks());
        // The trap file keeps one line: the pit's corner at floor height.
        assertEquals(List.of("0.0,60.0,0.0"), lines("SteveTrap.txt"));
        // With the file no longer empty, a second use opens the trap menu instead of building
        // again.
        assertTrue(run("Steve use").contains("Steve opens \"TrapGUI\"\n  0: BARRIER x1 \"Remove Trap\"\n  1: ARROW x1 \"Capture Mobs\""));
    }

    @Test
    void arrowCapturesTheMobsInTheTrap() throws Exception {
        trapBuilt();
        // The zombie at 3,59,3 and the husk at -4,62,5 are inside the pit; the zombie at 11,64,0
        // is outside it.
        run("spawn Zombie 3 59 3", "spawn Husk -4 62 5", "spawn Zombie 11 64 0");
        assertTrue(run("Steve use", "Steve click 1").contains("Steve closes \"TrapGUI\""));
        // Captured mobs are written by type name in the order spawned and removed from the world,
        // which leaves only the outside zombie.
        assertEquals(List.of("Zombie", "Husk"), lines("SteveMobs.txt"));
        assertEquals("Zombie at 11.0,64.0,0.0\n", run("mobs"));
    }

    @Test
    void barrierTakesTheTrapDown() throws Exception {
        trapBuilt();
        String shown = run("Steve use", "Steve click 0", "Steve inv");
        // Removing the trap closes the menu and moves Steve to 0.5,73.0,0.5; the ground comes back
        // and the trap file is emptied.
        assertTrue(shown.contains("Steve closes \"TrapGUI\"\nSteve at 0.5,73.0,0.5"), shown);
        assertEquals("GRASS_BLOCK\nDIRT\nDIRT\nDIRT\nAIR\n", blocks());
        assertEquals(List.of(), lines("SteveTrap.txt"));
    }

    @Test
    void quitRestoresTheTerrainAndJoinRebuildsTheTrap() throws Exception {
        // A player with no trap file joins and quits without an exception.
        assertFalse(run("join Alex", "quit Alex").contains("Exception"));
        trapBuilt();
        run("quit Steve");
        assertEquals("GRASS_BLOCK\nDIRT\nDIRT\nDIRT\nAIR\n", blocks());
        run("join Steve");
        assertEquals("AIR\nAIR\nBEDROCK\nBEDROCK\nAIR\n", blocks());
    }

    @Test
    void coalIsBoughtWithEnoughMoney() throws Exception {
        picks("Steve", 0);
        run("Steve /setMoney 100");
        // Slot 5 holds a Fire player's passport, and Shop slot 0 opens Buy.
        String shop = run("Steve hold 5", "Steve use", "Steve click 0");
        assertTrue(shop.contains("Steve opens \"Shop\"\n  0: STICK x1 \"Buy\"\n  1: STICK x1 \"Sell\""), shop);
        assertTrue(shop.contains("Steve opens \"Buy\"\n  0: SPAWNER x1 \"Mobs\"\n  1: COAL x1 \"Coal\" [x40]\n  2: RED_BANNER x1 \"Fire Flag\""), shop);
        assertTrue(run("Steve click 1", "Steve inv").contains("6: COAL x1\n"));
        // Coal costs 40, so 100 becomes 60.0. At 10 the purchase is refused and the balance stays
        // the same.
        assertEquals(List.of("Steve,F,60.0"), lines("Info.txt"));
        run("Steve /setMoney 10", "Steve use", "Steve click 0");
        assertTrue(run("Steve click 1").contains("Steve: You are too poor"));
        assertEquals(List.of("Steve,F,10.0"), lines("Info.txt"));
    }

    @Test
    void mobShopListsCapturedMobsAndSellsThem() throws Exception {
        picks("Steve", 0);
        write("SteveMobs.txt", "Zombie", "Husk");
        run("Steve /setMoney 100", "Steve hold 5", "Steve use", "Steve click 0");
        String mobs = run("Steve click 0");
        // The villager always comes first, then one egg for each line of SteveMobs.txt in file
        // order.
        assertTrue(mobs.endsWith("Steve opens \"Buy Mobs\"\n  0: VILLAGER_SPAWN_EGG x1 \"Villager\" [x250]\n"
                + "  1: ZOMBIE_SPAWN_EGG x1 \"Zombie\" [x50]\n  2: HUSK_SPAWN_EGG x1 \"Husk\" [x90]\n"), mobs);
        assertTrue(run("Steve click 2", "Steve inv").contains("6: HUSK_SPAWN_EGG x1 \"Husk\" [x90]"));
        // The husk costs 90: 100 minus 90 leaves 10.0.
        assertEquals(List.of("Steve,F,10.0"), lines("Info.txt"));
    }

    @Test
    void shopsUseTheBuyersOwnBalance() throws Exception {
        write("Info.txt", "Steven,F,500.0");
        picks("Steve", 1);
        run("Steve /setMoney 60", "Steve hold 4", "Steve use", "Steve click 0", "Steve click 1");
        // The coal took 60 down to 20, so the 250 villager is refused even though Steven's line
        // holds 500.
        assertTrue(run("Steve use", "Steve click 0", "Steve click 0", "Steve click 0").contains("Steve: You are too poor"));
        run("Steve use", "Steve click 1", "Steve click 33");
        // The sale pays 50, bringing 20 up to 70.0; Steven's line is untouched.
        assertEquals(List.of("Steven,F,500.0", "Steve,W,70.0"), lines("Info.txt"));
    }

    @Test
    void mobShopShowsTheFirst35Mobs() throws Exception {
        write("SteveMobs.txt", Collections.nCopies(36, "Zombie").toArray(new String[0]));
        picks("Steve", 0);
        // Slot 0 holds the villager, so the last zombie shown is at slot 35 and the thirty-sixth
        // line gets no slot.
        assertTrue(run("Steve hold 5", "Steve use", "Steve click 0", "Steve click 0").endsWith("  35: ZOMBIE_SPAWN_EGG x1 \"Zombie\" [x50]\n"));
    }

    @Test
    void sellMenuPricesTheInventoryAndBuysIt() throws Exception {
        picks("Steve", 0);
        String sell = run("Steve give DIRT 3", "Steve hold 5", "Steve use", "Steve click 1");
        // The sell view lists the hotbar from slot 27, so the trap key in hotbar 0 shows at 27 and
        // the dirt in hotbar 6 at 33. Each price is per item.
        assertTrue(sell.contains("Steve opens \"Sell\"\n  27: TRIPWIRE_HOOK x1 \"TRIPWIRE_HOOK\" [$50.0]\n"), sell);
        assertTrue(sell.contains("  33: DIRT x3 \"DIRT\" [$50.0]\n"), sell);
        run("Steve click 33");
        // Three dirt at 50.0 each pay 150.0, and the store records the sale as name(count)[price].
        assertEquals(List.of("Steve,F,150.0"), lines("Info.txt"));
        assertEquals(List.of("DIRT(3)[50.0]"), lines("StoreInventory.txt"));
    }

    @Test
    void saleTakesTheItemsOwnStoreLineAndABalanceLine() throws Exception {
        write("StoreInventory.txt", "DIRT_PATH(40)[10.0]");
        picks("Steve", 0);
        String sell = run("Steve give DIRT 3", "Steve hold 5", "Steve use", "Steve click 1");
        // With the DIRT_PATH line present, dirt is offered at 430.0 instead of the 50.0 it gets
        // from an empty store.
        assertTrue(sell.contains("  33: DIRT x3 \"DIRT\" [$430.0]\n"), sell);
        run("Steve click 33");
        // DIRT_PATH is not taken for DIRT despite the shared prefix, so dirt gets a line of its
        // own.
        assertEquals(List.of("DIRT_PATH(40)[10.0]", "DIRT(3)[430.0]"), lines("StoreInventory.txt"));
        run("Steve /clearFile", "Steve give STONE 2", "Steve use", "Steve click 1", "Steve click 33");
        assertTrue(run("Steve inv").contains("6: STONE x2"));
        // With Info.txt cleared Steve has no balance line, so the stone is neither sold nor
        // stored.
        assertEquals(List.of("DIRT_PATH(40)[10.0]", "DIRT(3)[430.0]"), lines("StoreInventory.txt"));
    }

    @Test
    void bookOpensTheMenu() throws Exception {
        picks("Steve", 0);
        assertTrue(run("Steve hold 1", "Steve use").contains("Steve opens \"Menu\"\n  0: OAK_SIGN x1 \"Menu\"\n"));
        // Clicking the sign keeps the menu open.
        assertFalse(run("Steve click 0").contains("Steve closes"));
    }
}
