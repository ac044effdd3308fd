package me.selnera.CustomClick;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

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
}
