// A stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private final String header;
	private final String defaultHeader;

	// Reads the file, and the defaults bundled in the plug-in's jar; either may be missing.
	public FileConfiguration(File file, URL bundled) {
		try {
			String text = file.exists() ? Files.readString(file.toPath()) : "";
			String bundledText = "";
			if (bundled != null) {
				try (InputStream in = bundled.openStream()) {
					bundledText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			values = read(text);
			defaults = read(bundledText);
			header = header(text);
			defaultHeader = header(bundledText);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(String text) {
		Map<String, Object> map = new Yaml().load(text);
		return map == null ? new LinkedHashMap<>() : map;
	}

	// The leading comment lines.
	private static String header(String text) {
		return text.lines().takeWhile(line -> line.startsWith("#")).map(line -> line + "\n").collect(Collectors.joining());
	}

	public FileConfigurationOptions options() {
		return options;
	}

	// A value comes from the file, else from the bundled defaults, else it is null.
	private Object get(String path) {
		// Paths are only top-level keys in this stub, unlike Bukkit, where a dotted path walks
		// into nested sections.
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> value) {
			for (Object item : value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public int getInt(String path) {
		return get(path) instanceof Number value ? value.intValue() : 0;
	}

	public void save(File file) {
		Map<String, Object> out = new LinkedHashMap<>();
		if (options.copyDefaults) {
			out.putAll(defaults);
		}
		out.putAll(values);
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), (options.copyHeader ? defaultHeader : header) + new Yaml(dumperOptions).dump(out));
		} catch (IOException e) {
			// This stub wraps the failure in UncheckedIOException, unlike Bukkit, whose save(File)
			// throws the checked IOException.
			throw new UncheckedIOException(e);
		}
	}
}
