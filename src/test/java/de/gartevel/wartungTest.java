/*
 * Runs the stub server's main with scripted console lines on System.in, captures everything it
 * prints and checks the plug-in's maintenance mode from that output. Each test starts without
 * config files, so the first run writes defaults, and the second test runs main twice to see state
 * and edited messages survive a restart.
 */
package de.gartevel;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class wartungTest {
	/**
	 * Expected kick and refusal text after '&' codes become '§'; both tests compare output against
	 * it.
	 */
	private static final String KICK = "§cDer Server wird gerade gewartet!\n§6Wartung\n§aPlugin\n§eby\n§4ExampleDev";
	private final Path config = Path.of("plugins/Wartung/config.yml");

	@Before
	public void leeren() {
		// Deleting the files before every test keeps maintenance state from leaking between tests.
		config.toFile().delete();
		config.resolveSibling("Wartung.yml").toFile().delete();
	}

	private String start(String eingabe) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		// main reads its commands from System.in through a Scanner, so input must be replaced
		// before the call.
		System.setIn(new ByteArrayInputStream(eingabe.getBytes()));
		System.setOut(new PrintStream(puffer, true, "UTF-8"));
		try {
			Bukkit.main(new String[0]);
		} finally {
			// Restoring stdout in finally keeps a failing run from swallowing JUnit's own output.
			System.setOut(out);
		}
		return puffer.toString("UTF-8");
	}

	@Test
	public void wartungAnUndAus() throws Exception {
		// Anna holds both permissions, Ben none and Cleo only wartung.join, so Ben is refused,
		// then kicked when Anna turns maintenance on, and Dora is turned away until Anna's second
		// /wartung.
		String out = start("join Anna wartung.cmd wartung.join\njoin Ben\njoin Cleo wartung.join\nBen /wartung\nAnna /wartung\njoin Dora\nAnna /wartung\njoin Dora\nstop\n");
		assertTrue(out.startsWith("[System] Wartungs Plugin aktiviert!\n"));
		assertTrue(out.contains("to Ben: §cDu hast nicht genug Rechte!\n[Broadcast] §4Der Wartungsmodus wurde von §6Anna §aaktiviert!\nBen kicked: " + KICK + "\nDora could not join: " + KICK + "\n"));
		assertFalse(out.contains("Anna kicked") || out.contains("Cleo kicked"));
		assertTrue(out.endsWith("[Broadcast] §4Der Wartungsmodus wurde von §6Anna §cdeaktiviert!\nDora joined\n[System] Wartungs Plugin deaktiviert!\n"));
	}

	@Test
	public void neustart() throws Exception {
		assertTrue(start("console /wartung\n").contains("von §6CONSOLE §a"));
		String text = Files.readString(config);
		assertTrue(text.startsWith("# Wartungs Plugin by ExampleDev!\n") && text.contains("Broadcast.Deaktiviert: "));
		Files.writeString(config, text.replace("&cDer Server wird gerade gewartet!", "&cZu!"));
		// Dora being refused shows the first run's activation was saved; the refusal text now
		// comes from the edited file.
		assertTrue(start("join Dora\n").contains("Dora could not join: §cZu!\n§6Wartung"));
		assertTrue(Files.readString(config).contains("&cZu!"));
	}
}
