/*
 * Checks that enabling the plug-in creates its two data files and binds an executor to each of
 * nine commands.
 */
package com.company;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class PluginTest extends ConsoleTest {
    @Test
    void enablesWithItsFilesAndCommands() {
        // The .txt files are deleted before each server start, so finding them shows the plug-in
        // created them.
        assertTrue(Files.exists(DATA.resolve("Info.txt")));
        assertTrue(Files.exists(DATA.resolve("StoreInventory.txt")));
        for (String name : List.of("getElement", "start", "getAirMoves", "getFireMoves", "getWaterMoves", "getEarthMoves", "clearFile", "getFlag", "setMoney")) {
            assertNotNull(Bukkit.getServer().getPluginCommand(name).getExecutor(), name);
        }
    }
}
