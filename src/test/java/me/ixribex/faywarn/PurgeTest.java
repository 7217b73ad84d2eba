/*
 * Checks /warn purge with a name, which clears that player's warnings, and without one, which
 * clears everyone's. It also checks the interval between purges, and reads warned.yml back through
 * StandIn to see what was stored.
 */
package me.ixribex.faywarn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PurgeTest {
	@TempDir
	File folder;

	@Test
	void purgeClearsOnePlayerOrEveryone() throws Exception {
		StandIn server = StandIn.configured(folder);
		server.type("join Admin faywarns.warn", "join Steve", "join Alex", "Admin /warn Steve spam", "Admin /warn Alex flood");
		assertEquals("[Steve] §aПоздравляем! С Вас сняты все предупреждения игроком §6Admin\n"
				+ "[Admin] §6Все предупреждения с игрока §4Steve §cсняты!\n", server.type("Admin /warn purge Steve"));
		// Steve's key is removed, while Alex keeps "one".
		assertNull(server.load("warned.yml").getString("Steve"));
		assertEquals("one", server.load("warned.yml").getString("Alex"));
		// A second purge of the same player finds nothing to clear.
		assertTrue(server.type("Admin /warn purge Steve").startsWith("[Admin] §aУ этого игрока нет предупреждений!\n"));
		assertTrue(server.type("Admin /warn purge Bob").startsWith("[Admin] §4§oBob §6§oСейчас §c§oоффлайн"));

		assertEquals("[Admin] §6Все предупреждения с игроков §cсняты\n", server.type("Admin /warn purge"));
		// The YAML saver writes an empty file for an empty configuration.
		assertEquals("", Files.readString(new File(server.dataFolder, "warned.yml").toPath()));
	}

	@Test
	void purgeWaitsTheInterval() throws Exception {
		StandIn server = StandIn.configured(folder, "interval-to-use-purge", 100);
		String out = server.type("join Mod faywarns.admin", "join Steve", "Mod /warn Steve spam", "Mod /warn purge", "Mod /warn Steve flood",
				"Mod /warn purge Steve");
		// 99 or 100 is accepted because a second may pass between the two purges.
		assertTrue(out.matches("(?s).*\\[Mod\\] §cПодождите (99|100) секунд\\(ы\\) перед следующим использованием!\n"), out);
		// The first purge cleared spam and flood set Steve back to one. The refused purge left
		// that value in place.
		assertEquals("one", server.load("warned.yml").getString("Steve"));
	}
}
