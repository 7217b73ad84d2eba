// Stand-in of the Bukkit API (stubs/): the top-level keys of a configuration file, which is all FayWarns uses.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<>();

	public abstract void load(File file) throws IOException;

	public abstract void save(File file) throws IOException;

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	/** The given default for a missing key. */
	public String getString(String path, String def) {
		String value = getString(path);
		return value == null ? def : value;
	}

	/** 0 for a missing or non-numeric key. */
	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/** An empty list for a missing key or one that holds no list. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (values.get(path) instanceof List) {
			for (Object item : (List<?>) values.get(path)) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	/** A null value removes the key. */
	public void set(String path, Object value) {
		if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}
}
