package com.company;

import com.company.events.playerJoinListener;

import host.Console;
import host.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;

/** Starts a new stand-in server with the plug-in before each test and plays console lines on it. */
abstract class ConsoleTest {
    /** Where the plug-in keeps its data files: beside its code. */
    static final Path DATA = Path.of(URI.create(Main.class.getProtectionDomain().getCodeSource().getLocation().toString())).getParent();

    @BeforeEach
    void freshServer() throws Exception {
        try (Stream<Path> files = Files.list(DATA)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".txt")).toList()) {
                Files.delete(f);
            }
        }
        playerJoinListener.pInfoList.clear(); // a new server starts with the plug-in's classes new
        StandInServer.start();
    }

    /** Carries out the console lines and returns what they printed, errors included. */
    static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        System.setErr(System.out);
        try {
            for (String line : lines) {
                Console.run(line);
            }
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }

    /** The player joins and picks the element in that slot of the picker (0 Fire, 1 Water). */
    static String picks(String name, int slot) throws Exception {
        return run("join " + name, name + " /start", name + " click " + slot);
    }

    static List<String> lines(String file) throws IOException {
        return Files.readAllLines(DATA.resolve(file));
    }

    static void write(String file, String... lines) throws IOException {
        Files.write(DATA.resolve(file), List.of(lines));
    }
}
