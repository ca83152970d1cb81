// A stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	boolean copyDefaults;
	boolean copyHeader;

	// Makes save write the bundled keys that the file lacks.
	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	// Makes save write the bundled file's header instead of the file's own.
	public FileConfigurationOptions copyHeader(boolean value) {
		copyHeader = value;
		return this;
	}
}
