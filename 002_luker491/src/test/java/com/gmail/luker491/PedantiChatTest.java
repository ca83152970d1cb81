/*
 * Checks how the plug-in's config.yml, kept under the temporary plugins folder, is written on
 * enable and read back on the next enable. Also checks the IP and censor filters and when the full
 * stop is added. The tests edit the saved file as plain text between a disable and the next
 * enable, so they depend on the exact YAML layout that enabling writes.
 */
package com.gmail.luker491;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Start;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PedantiChatTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private JavaPlugin enable() throws Exception {
		return Start.load(new File("target/classes").toURI().toURL(), folder.getRoot());
	}

	private Path config() {
		return folder.getRoot().toPath().resolve("PedanticChat/config.yml");
	}

	private void edit(String from, String to) throws Exception {
		// Plain text replacement: if the from-text is not found, the file is left unchanged and
		// the test fails later, not here.
		Files.writeString(config(), Files.readString(config()).replace(from, to));
	}

	@Test
	public void enableFillsConfigWithHeaderAndDefaults() throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), "capital: false\n");
		// Enabling must keep the user's capital: false while adding the header and the missing
		// defaults such as minlength.
		enable();
		String written = Files.readString(config());
		assertTrue(written.startsWith("# PedantiChat settings\n"));
		assertTrue(written.contains("capital: false\n"));
		assertTrue(written.contains("minlength: 5\n"));
	}

	@Test
	public void addressComesBackAsNoobmessage() throws Exception {
		assertEquals("Please do not advertise other servers.", Start.chat(enable(), "join 127.0.0.1 now"));
	}

	@Test
	public void filtersOnBothBranches() throws Exception {
		JavaPlugin plugin = enable();
		assertEquals("I say **** :P to you.", Start.chat(plugin, "I SAY darn :p to you"));
		plugin.onDisable();
		edit("ipfilter: true", "ipfilter: false");
		plugin = enable();
		// With the IP filter off, censoring still replaces "darn" with four asterisks, one per
		// letter.
		assertEquals("I say **** :P to you.", Start.chat(plugin, "I SAY darn :p to you"));
		assertEquals("Is this right?", Start.chat(plugin, "Is this right?"));
		plugin.onDisable();
		// The saved YAML puts list items at the key's indent, which this from-text depends on.
		edit("censors:\n- darn", "censors: []");
		assertEquals("Wow!", Start.chat(enable(), "wow!"));
	}

	@Test
	public void fullStopOnlyAfterLongMessageEndingInNoMark() throws Exception {
		JavaPlugin plugin = enable();
		assertEquals("Is this right?", Start.chat(plugin, "Is this right?"));
		assertEquals("This is fine.", Start.chat(plugin, "this is fine"));
		assertEquals("Ok go", Start.chat(plugin, "ok go"));
	}

	@Test
	public void nextEnableReadsEditedConfig() throws Exception {
		// The first enable writes config.yml with its defaults, so the edits below have text to
		// replace.
		enable().onDisable();
		edit("capital: true", "capital: false");
		edit("- i,I", "- i,I\n- u,you");
		edit("- darn", "- darn\n- heck");
		// With capital off, "hey u heck" keeps its lower case. "u" becomes "you" by the added
		// pair, "heck" becomes "****", and the 13-character result gets a full stop.
		assertEquals("hey you ****.", Start.chat(enable(), "hey u heck"));
	}

	@Test
	public void disableKeepsEditMadeWhileRunning() throws Exception {
		JavaPlugin plugin = enable();
		edit("minlength: 5", "minlength: 50");
		plugin.onDisable();
		// onDisable must not write the values read at enable back over a file that was edited
		// meanwhile.
		assertTrue(Files.readString(config()).contains("minlength: 50\n"));
	}
}
