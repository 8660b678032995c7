/*
 * Runs each command through console lines on a fresh server. It checks what players are shown,
 * their inventory listings and Info.txt, whose lines hold the name, the element letter and the
 * balance.
 */
package com.company;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommandsTest extends ConsoleTest {
    @Test
    void startPicksAnElementOnce() throws Exception {
        String shown = run("join Steve", "Steve /start");
        assertTrue(shown.contains("Steve opens \"Pick Your Element\"\n  0: BLAZE_POWDER x1 \"Fire\"\n  1: WATER_BUCKET x1 \"Water\""), shown);
        String after = run("Steve click 0", "Steve inv", "Steve /start", "console /start");
        // Picking Fire shows a red Energy bar; the last test shows a Water pick gives blue.
        assertTrue(after.contains("bars: \"Energy\" RED"), after);
        // The pick fills slots 1 to 5; slot 0 already holds the trap key.
        assertTrue(after.contains("1: BOOK x1 \"Book\"\n  2: FIRE_CHARGE x1 \"Fire Ball\"\n  3: BLAZE_ROD x1 \"Blaze Rod\"\n  4: REDSTONE x1 \"Ruby\"\n  5: PAPER x1 \"Passport\""), after);
        // A fresh pick stores the balance as a bare 0, while setMoney later writes a double such
        // as 120.0.
        assertEquals(List.of("Steve,F,0"), lines("Info.txt"));
        // A second /start is refused because the name already has a line, and the console is
        // refused on its own.
        assertTrue(after.contains("Steve: Error: Steve, you have already picked an element"), after);
        assertTrue(after.contains("console: No Console Allowed"), after);
    }

    @Test
    void getElementNamesThePick() throws Exception {
        picks("Steve", 1);
        assertTrue(run("Steve /getElement").contains("Steve: Water"));
    }

    @Test
    void movesCommandsGiveTheirItems() throws Exception {
        run("join Steve");
        assertTrue(run("Steve /getFireMoves", "Steve inv").contains("1: FIRE_CHARGE x1 \"Fire Ball\"\n  2: BLAZE_ROD x1 \"Blaze Rod\""));
        assertTrue(run("Steve /getWaterMoves", "Steve inv").contains("3: HEART_OF_THE_SEA x1 \"Heart of the Sea\"\n  4: SNOWBALL x1 \"Snow Ball\""));
        // The air moves' snow ball stacks onto the water moves' one in slot 4, making two, because
        // both are the same ItemManager stack. The other air items take slots 5 to 7.
        assertTrue(run("Steve /getAirMoves", "Steve inv").contains("4: SNOWBALL x2 \"Snow Ball\"\n  5: RABBIT_FOOT x1 \"Rabbit Foot\"\n  6: FEATHER x1 \"Feather\"\n  7: ELYTRA x1 \"Elytra\""));
        assertTrue(run("Steve /getEarthMoves", "Steve inv").contains("8: SLIME_BALL x1 \"Slime Ball\"\n  9: CLAY_BALL x1 \"Clay Ball\""));
    }

    @Test
    void getFlagGivesTheElementsFlag() throws Exception {
        picks("Steve", 0);
        // After the five items from the pick, the first free slot is 6.
        assertTrue(run("Steve /getFlag", "Steve inv").contains("6: RED_BANNER x1 \"Fire Flag\""));
        run("join Alex");
        // Alex never picked, so he has no Info.txt line and gets no banner.
        assertFalse(run("Alex /getFlag", "Alex inv").contains("BANNER"));
    }

    @Test
    void clearFileEmptiesInfo() throws Exception {
        picks("Steve", 0);
        run("Steve /clearFile");
        // Info.txt still exists but has no lines.
        assertEquals(List.of(), lines("Info.txt"));
    }

    @Test
    void setMoneySetsTheBalanceTheBookShows() throws Exception {
        picks("Steve", 0);
        run("Steve /setMoney 120");
        assertEquals(List.of("Steve,F,120.0"), lines("Info.txt"));
        // Selecting slot 1, the book, shows the balance on the action bar.
        assertTrue(run("Steve hold 1").contains("Steve [ACTION_BAR]: Money: $120.0"));
        assertTrue(run("Steve /setMoney").contains("Steve: Error: money value not specified"));
        assertTrue(run("Steve /setMoney 1 2").contains("Steve: Error: too many arguments"));
        // The rejected calls leave the file as it was.
        assertEquals(List.of("Steve,F,120.0"), lines("Info.txt"));
        // Moving off the book and back selects slot 1 again, and 1234.5 shows unrounded.
        run("Steve /setMoney 1234.5", "Steve hold 0");
        assertTrue(run("Steve hold 1").contains("Steve [ACTION_BAR]: Money: $1234.5"));
    }

    @Test
    void aNameIsNotTakenForALongerOne() throws Exception {
        write("Info.txt", "Steven,F,500.0");
        picks("Steve", 1);
        // Steven's line must not be taken for Steve's because of the shared prefix, so Steve's
        // pick is appended as a line of its own.
        assertEquals(List.of("Steven,F,500.0", "Steve,W,0"), lines("Info.txt"));
        run("Steve /setMoney 20");
        assertEquals(List.of("Steven,F,500.0", "Steve,W,20.0"), lines("Info.txt"));
        assertTrue(run("Steve /getElement", "Steve hold 1").contains("Steve: Water\nSteve [ACTION_BAR]: Money: $20.0"));
        // After rejoining, the bar colour still comes from Steve's own W line, not from Steven's
        // F.
        assertTrue(run("quit Steve", "join Steve", "Steve inv").contains("bars: \"Energy\" BLUE,"));
    }
}
