/*
 * Checks the plug-in's chat corrections and its enable and disable log lines. Each test loads the
 * built classes through the stub server's Start, which reads plugin.yml, gives the plug-in a fresh
 * temporary plugins folder and enables it. Start.chat then passes each line through the plug-in's
 * listeners and returns the changed message.
 */
package com.gmail.luker491;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Start;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PedanticChatTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private JavaPlugin enable() throws Exception {
		return Start.load(new File("target/classes").toURI().toURL(), folder.getRoot());
	}

	@Test
	public void correctsEachRule() throws Exception {
		assertEquals("Hello, I think so :D.", Start.chat(enable(), "HELLO, i think so :d"));
	}

	@Test
	public void noFullStopWhenShortOrEndingInMark() throws Exception {
		JavaPlugin plugin = enable();
		// At five characters this message is too short for a full stop, though its letters are
		// still corrected.
		assertEquals("Ok XD", Start.chat(plugin, "ok xd"));
		assertEquals("Why me?", Start.chat(plugin, "why me?"));
	}

	@Test
	public void enableAndDisableLog() throws Exception {
		List<String> logged = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The stub names a plug-in's logger after its plugin.yml name, so a handler attached
		// before enabling catches both messages. Loggers are global, so the handler is removed
		// again to stop it collecting into this list from later tests.
		Logger logger = Logger.getLogger("PedanticChat");
		logger.addHandler(handler);
		enable().onDisable();
		logger.removeHandler(handler);
		assertEquals(List.of("PedanticChatv1.1 has been enabled", "PedanticChatv1.0 has been disabled",
				"Thanks for using this plugin made by Quillmaker7"), logged);
	}
}
