/*
 * Checks that /warn reload is refused with faywarns.user alone, recreates a deleted warned.yml,
 * applies a config.yml edited on disk, and is then delayed by its own interval.
 */
package me.ixribex.faywarn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReloadTest {
	@TempDir
	File folder;

	@Test
	void reloadRecreatesFilesAndAppliesEdits() throws Exception {
		StandIn server = StandIn.configured(folder, "interval-to-use-reload", 100);
		// The edit is saved on disk after the restart in StandIn.configured, so the running plugin
		// only sees it through the reload.
		YamlConfiguration config = server.load("config.yml");
		config.set("player-have-no-warns", "&bНет предупреждений");
		config.save(new File(server.dataFolder, "config.yml"));
		File warned = new File(server.dataFolder, "warned.yml");
		warned.delete();

		String out = server.type("join Admin faywarns.admin", "join Steve faywarns.user", "Steve /warn reload");
		assertTrue(out.endsWith("[Steve] §cУ вас нет разрешения для выполнения этой команды!\n"), out);
		assertEquals("[Admin] §2Перезагрузка плагина успешно завершена. §6by §cVortex\n", server.type("Admin /warn reload"));
		assertTrue(warned.exists());
		// The edited message comes back with its & colour code shown as §.
		assertEquals("[Admin] §bНет предупреждений\n", server.type("Admin /warn my"));
		out = server.type("Admin /warn reload");
		assertTrue(out.matches("(?s).*\\[Admin\\] §cПодождите (99|100) секунд\\(ы\\) перед следующим использованием!\n"), out);
	}
}
