/*
 * Checks menu results that involve several players or lines already in the files. It covers who
 * receives a clicked flag, whose Info.txt line a pick or sale changes, how the store merges
 * counts, and whose mobs and trap a menu acts on.
 */
package com.company;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MenusTest extends ConsoleTest {
    @Test
    void menuFlagGoesToThePlayerWhoClicked() throws Exception {
        picks("Steve", 0);
        run("Steve /getFlag", "Steve hold 1", "Steve use");
        // raw slot 42: below the 9-slot menu, hotbar slot 6, where the flag is
        assertTrue(run("Steve click 42", "Steve inv").contains("6: RED_BANNER x2 \"Fire Flag\""));
    }

    @Test
    void eachPickKeepsTheOtherPlayersLines() throws Exception {
        picks("Steve", 0);
        picks("Alex", 1);
        // Each pick appends a line and keeps the earlier ones.
        assertEquals(List.of("Steve,F,0", "Alex,W,0"), lines("Info.txt"));
        assertTrue(run("Steve /getElement", "Steve /start").contains("Steve: Fire\nSteve: Error: Steve, you have already picked an element"));
    }

    @Test
    void saleTakesTheShownStackAndKeepsTheOtherPlayers() throws Exception {
        picks("Steve", 0);
        picks("Alex", 1);
        // the book in hotbar slot 1 shows at slot 28 of the sell view
        run("Steve hold 5", "Steve use", "Steve click 1", "Steve click 28");
        // The book sells for 50.0 to Steve alone, and Alex's line is unchanged.
        assertEquals(List.of("Steve,F,50.0", "Alex,W,0"), lines("Info.txt"));
        // raw slot 65: the fire ball in hotbar slot 2 of the inventory below the 36-slot view
        String left = run("Steve use", "Steve click 1", "Steve click 65", "Steve inv");
        assertFalse(left.contains("BOOK"), left);
        assertFalse(left.contains("FIRE_CHARGE x1 \"Fire Ball\""), left);
    }

    @Test
    void storeKeepsOneLineAnItem() throws Exception {
        write("StoreInventory.txt", "DIRT(5)[50.0]");
        picks("Steve", 0);
        run("Steve give DIRT 3", "Steve hold 5", "Steve use", "Steve click 1", "Steve click 33");
        // Three more dirt add to the stored count, 5 plus 3 making 8, and the stored price is
        // kept.
        assertEquals(List.of("DIRT(8)[50.0]"), lines("StoreInventory.txt"));
        run("Steve give STONE 2", "Steve use", "Steve click 1", "Steve click 33");
        assertEquals(List.of("DIRT(8)[50.0]", "STONE(2)[500.0]"), lines("StoreInventory.txt"));
    }

    @Test
    void rejoinedPlayersTrapComesDown() throws Exception {
        write("Info.txt", "Steve,F,0");
        write("SteveTrap.txt", "0.0,60.0,0.0");
        // Joining with a trap file rebuilds the pit, so the key's first use opens the trap menu
        // and slot 0 removes the trap.
        run("join Steve", "Steve use", "Steve click 0");
        assertEquals("GRASS_BLOCK\nDIRT\nDIRT\nDIRT\nAIR\n", ListenersTest.blocks());
        assertEquals(List.of(), lines("SteveTrap.txt"));
        // This use builds a new pit, the rejoin rebuilds it, and it is then removed in turn.
        run("Steve use", "quit Steve", "join Steve");
        assertTrue(run("Steve use", "Steve click 0", "Steve inv").contains("Steve at 0.5,73.0,0.5"));
        assertEquals("GRASS_BLOCK\nDIRT\nDIRT\nDIRT\nAIR\n", ListenersTest.blocks());
    }

    @Test
    void mobMenuShowsOnlyThePlayersOwnMobs() throws Exception {
        write("SteveMobs.txt", "Zombie");
        picks("Steve", 0);
        picks("Alex", 1);
        // Steve's menu lists his zombie after the villager, while Alex has no mobs file and sees
        // only the villager.
        assertTrue(run("Steve hold 5", "Steve use", "Steve click 0", "Steve click 0").contains("1: ZOMBIE_SPAWN_EGG"));
        String alex = run("Alex hold 4", "Alex use", "Alex click 0", "Alex click 0");
        assertTrue(alex.endsWith("Alex opens \"Buy Mobs\"\n  0: VILLAGER_SPAWN_EGG x1 \"Villager\" [x250]\n"), alex);
    }
}
