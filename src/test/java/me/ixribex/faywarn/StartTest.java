/*
 * Checks a first start with no prepared files. It makes config.yml with the default intervals,
 * messages and empty command lists, and leaves warned.yml empty. It also checks that a key removed
 * from config.yml falls back to a built-in message, while a config.yml that cannot be parsed is
 * reported on standard error.
 */
package me.ixribex.faywarn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@TempDir
	File folder;

	@Test
	void startCreatesBothFilesAndReadsConfig() throws Exception {
		// The plain constructor is used instead of configured, so the default intervals stay in
		// config.yml.
		StandIn server = new StandIn(folder);
		YamlConfiguration config = server.load("config.yml");
		assertEquals(5, config.getInt("interval-to-use-warn"));
		assertEquals(15, config.getInt("interval-to-use-reload"));
		assertEquals(30, config.getInt("interval-to-use-purge"));
		assertEquals("&aУ Вас нет предупреждений!", config.getString("player-have-no-warns"));
		assertEquals(List.of(), config.getStringList("disabled-commands-after-third-warn"));
		assertEquals("", Files.readString(new File(server.dataFolder, "warned.yml").toPath()));

		String out = server.type("join Steve faywarns.user", "Steve /warn my");
		assertTrue(out.endsWith("[Steve] §aУ Вас нет предупреждений!\n"), out);
	}

	@Test
	void aMissingKeyKeepsItsDefaultAndABrokenFileIsReported() throws Exception {
		// A null setting removes the key from config.yml, yet the usual message is still printed.
		StandIn server = StandIn.configured(folder, "not-enough-args", null);
		assertTrue(server.type("join Steve", "Steve /warn").contains("[Steve] §cМало аргументов!"));

		// The unclosed quote makes the file unparsable, and the test expects the error text, which
		// quotes it, on System.err.
		Files.writeString(new File(server.dataFolder, "config.yml").toPath(), "not-enough-args: \"unclosed\n");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err, true, "UTF-8"));
		new StandIn(folder);
		assertTrue(err.toString(StandardCharsets.UTF_8).contains("unclosed"), err.toString(StandardCharsets.UTF_8));
	}
}
