package me.selnera.CustomClick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Bukkit server;

	@Before
	public void start() throws Exception {
		// Output is redirected before the server is built because enabling already prints lines
		// that enableAndHelp checks.
		System.setOut(new PrintStream(out, true));
		server = new Bukkit(folder.getRoot());
	}
	@Test
	public void enableAndHelp() throws Exception {
		assertTrue(new File(folder.getRoot(), "CustomClick/config.yml").exists());
		assertTrue(out.toString().contains("Added key example"));
		server.console("customclick");
		assertTrue(out.toString().contains("Credits to Sample Creator"));
		assertTrue(out.toString().contains("reon]"));
	}
	@Test
	public void reloadReadsTheFileAgain() throws Exception {
		Path config = folder.getRoot().toPath().resolve("CustomClick/config.yml");
		// Every "stick" in the saved config becomes "apple" on disk, so an apple click pays out
		// only once the reload has read the file again.
		Files.write(config, new String(Files.readAllBytes(config)).replace("stick", "apple").getBytes());
		server.console("customclick reload");
		assertTrue(server.console("click Alex Steve apple").startsWith("[DIAMOND"));
	}
	@Test
	public void clickGivesTheItemOncePerCooldown() throws Exception {
		// A wrong item in hand, or a click on a player other than Steve, gives nothing.
		assertEquals("[]", server.console("click Alex Steve apple"));
		assertEquals("[]", server.console("click Alex Notch stick"));
		assertEquals("[DIAMOND \u00a7bClick Diamond [\u00a77Given for a click, \u00a75on Steve]]", server.console("click Alex Steve stick"));
		assertTrue(out.toString().contains("[to Steve] Alex clicked you!"));
		assertEquals("[]", server.console("click Alex Steve stick"));
		// Waits 3.5 seconds so the cooldown that blocked the previous click has passed.
		Thread.sleep(3500);
		assertTrue(server.console("click Alex Steve stick").startsWith("[DIAMOND"));
	}
}
