package com.gmail.luker491;

import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PedantiChat extends JavaPlugin implements Listener {

	Logger log = null;

	public void onEnable() {
		// Registers this plugin as its own listener, so onPlayerChat receives chat events.
		this.getServer().getPluginManager().registerEvents(this, this);

		// Save default config if no config exists or exists but doesn't have
		// all of the required things
		log = getLogger();

		// Fills keys missing from the file with the bundled defaults, and saveConfig then writes
		// them to disk.
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader(true);
		saveConfig();

		log.info("Pedantic chat started successfully");

	}

	public void onDisable() {

		// Save config
		reloadConfig();
		// Reloading first means the file on disk is written back as it was read, and in-memory
		// changes are dropped.
		saveConfig();
		log.info("Config saved succesfully");
		log.info("PedanticChat is disabled. Thanks for using it!");
	}

	// Change chat
	@EventHandler
	public void onPlayerChat(PlayerChatEvent event) {

		// Define all needed variables
		String inmessage = event.getMessage();
		// This is the length before any edits, so the minlength check below uses what the player
		// typed.
		int messagelength = inmessage.length();
		// Taken from the original message, before any filter runs. An empty message would throw
		// here.
		String lastletter = inmessage.substring(messagelength - 1, messagelength);

		// Flags are read as strings and compared to "true". A missing key makes getString return
		// null and equals throw.
		if (getConfig().getString("ipfilter").equals("true")) {

			/**
			 * IP Checker
			 * 
			 * Filters if ip is in message
			 * 
			 */

			// Set the pattern
			Pattern pattern = Pattern
					.compile("(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])");

			// Set the match
			Matcher matcher = pattern.matcher(inmessage);
			// An address anywhere in the text replaces the whole message, and no other filter
			// runs.
			if (matcher.find()) {
				// If ip not allowed
				event.setMessage(getConfig().getString("noobmessage"));
			} else {

				// Lowercase the message
				if (getConfig().getString("capsfilter").equals("true")) {
					// Lowercasing runs before the replacements, so entries only meet lowercase
					// text while this flag is on.
					inmessage = inmessage.toLowerCase();
				}
				List<String> wordtreplace;
				// Word replacer
				if (getConfig().getStringList("replacewords") != null) {
					// Get needed variables
					wordtreplace = getConfig().getStringList("replacewords");
					String[] wordsin = wordtreplace.toArray(new String[0]);

					// Add a space to end of sentence so the last word can match
					inmessage = inmessage + " ";

					// Loop through all of the words
					for (int i = 0; i < wordsin.length; i++) {
						// Get the word to replace
						String[] words = wordsin[i].split(",");

						// Edit the spaces
						String before = " " + words[0] + " ";
						// Each entry must hold a comma, in the form "from,to". Without one,
						// words[1] throws.
						String after = " " + words[1] + " ";

						// Replace it
						inmessage = inmessage.replace(before, after);
					}

					// Remove the space
					// Drops the pad space added before the loop, so the message keeps its own
					// ending.
					inmessage = inmessage.substring(0, inmessage.length() - 1);
				}

				// Capitalize first letter
				if (getConfig().getString("capital").equals("true")) {
					// The message is known to be non-empty here, because the earlier lastletter
					// read would have thrown otherwise.
					inmessage = inmessage.substring(0, 1).toUpperCase() + inmessage.substring(1);

				}

				List<String> smiliesin;
				// Add smilies
				if (getConfig().getStringList("smilies") != null) {

					// Get needed variables
					smiliesin = getConfig().getStringList("smilies");
					String[] smiliesarray = smiliesin.toArray(new String[0]);

					// Add a space to end of sentence so the last word can match
					inmessage = inmessage + " ";

					// Loop through all of the words
					for (int i = 0; i < smiliesarray.length; i++) {
						// Get the word to replace
						String[] words = smiliesarray[i].split(",");

						// Edit the spaces
						String before = " " + words[0] + " ";
						String after = " " + words[1] + " ";

						// Replace it
						inmessage = inmessage.replace(before, after);
					}

					// Remove the space
					inmessage = inmessage.substring(0, inmessage.length() - 1);
				}

				// Replace bad words
				if (getConfig().getString("censors") != null) {
					List<String> rudewords = getConfig().getStringList("censors");

					// Censoring runs after smiley replacement, so censored words that a
					// replacement inserted are starred too.
					inmessage = inmessage.replaceAll(censorWords(rudewords), "*");
				}

				// Add fullstop
				if (getConfig().getString("fullstop").equals("true")
						&& messagelength > getConfig().getInt("minlength")) {

					if (getConfig().getStringList("nofullstop") != null) {
						// Define variables
						List<String> charsin = getConfig().getStringList("nofullstop");
						// Convert to array
						String chararray[] = charsin.toArray(new String[0]);
						// If not allowed
						if (in_array(chararray, lastletter) == false) {
							inmessage = inmessage + ".";
						} else {
							// If allowed
						}
					}
				}

				// Set the actual message
				event.setMessage(inmessage);
			}

		} else {

			// Lowercase the message
			if (getConfig().getString("capsfilter").equals("true")) {
				// This branch runs the same steps as the one above, without the IP check.
				inmessage = inmessage.toLowerCase();
			}
			List<String> wordtreplace;
			// Word replacer
			if (getConfig().getStringList("replacewords") != null) {
				// Get needed variables
				wordtreplace = getConfig().getStringList("replacewords");
				String[] wordsin = wordtreplace.toArray(new String[0]);

				// Add a space to end of sentence so the last word can match
				inmessage = inmessage + " ";

				// Loop through all of the words
				for (int i = 0; i < wordsin.length; i++) {
					// Get the word to replace
					String[] words = wordsin[i].split(",");

					// Edit the spaces
					String before = " " + words[0] + " ";
					String after = " " + words[1] + " ";

					// Replace it
					inmessage = inmessage.replace(before, after);
				}

				// Remove the space
				inmessage = inmessage.substring(0, inmessage.length() - 1);
			}

			// Capitalize first letter
			if (getConfig().getString("capital").equals("true")) {
				inmessage = inmessage.substring(0, 1).toUpperCase() + inmessage.substring(1);

			}

			List<String> smiliesin;
			// Add smilies
			if (getConfig().getStringList("smilies") != null) {

				// Get needed variables
				smiliesin = getConfig().getStringList("smilies");
				String[] smiliesarray = smiliesin.toArray(new String[0]);

				// Add a space to end of sentence so the last word can match
				inmessage = inmessage + " ";

				// Loop through all of the words
				for (int i = 0; i < smiliesarray.length; i++) {
					// Get the word to replace
					String[] words = smiliesarray[i].split(",");

					// Edit the spaces
					String before = " " + words[0] + " ";
					String after = " " + words[1] + " ";

					// Replace it
					inmessage = inmessage.replace(before, after);
				}

				// Remove the space
				inmessage = inmessage.substring(0, inmessage.length() - 1);
			}

			// Replace bad words
			if (getConfig().getString("censors") != null) {
				List<String> rudewords = getConfig().getStringList("censors");

				inmessage = inmessage.replaceAll(censorWords(rudewords), "*");
			}

			// Add fullstop
			if (getConfig().getString("fullstop").equals("true") && messagelength > getConfig().getInt("minlength")) {

				if (getConfig().getStringList("nofullstop") != null) {
					// Define variables
					List<String> charsin = getConfig().getStringList("nofullstop");
					// Convert to array
					String chararray[] = charsin.toArray(new String[0]);
					// If not allowed
					if (in_array(chararray, lastletter) == false) {
						inmessage = inmessage + ".";
					} else {
						// If allowed
					}
				}
			}

			// Set the actual message
			event.setMessage(inmessage);
		}

	}

	/**
	 * Censor words
	 */

	public static String censorWords(List<String> words) {
		StringBuilder sb = new StringBuilder();
		// The entries are joined with "|". An empty list gives an empty pattern, which matches at
		// every position, so it is swapped below for one that matches nothing.
		for (String w : words) {
			if (sb.length() > 0) {
				sb.append("|");
			}
			// Each match covers one character that lies inside an occurrence of w, so each
			// censored character becomes its own "*". For example, the entry "darn" becomes a
			// pattern that turns "darned" into "****ed".
			sb.append(String.format("(?<=(?=%s).{0,%d}).", Pattern.quote(w), w.length() - 1));
		}
		if (sb.length() == 0) {
			sb.append("(?!)");
		}

		return sb.toString();
	}

	/**
	 * Find if value is in array of allowed values
	 */
	public static boolean in_array(String[] haystack, String needle) {
		// Matching is exact and case-sensitive.
		for (int i = 0; i < haystack.length; i++) {
			if (haystack[i].equals(needle)) {
				return true;
			}
		}
		return false;
	}
}
