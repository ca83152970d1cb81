/*
 * Bukkit plugin entry point that, on enable, hooks a chat listener into the server's event system
 * and logs status messages on enable and disable.
 */
package com.gmail.luker491;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class PedanticChat extends JavaPlugin{
	Logger log;
	
	public void onEnable(){
		
		myPlayerListener playerListener = new myPlayerListener();
				
		// Registers the listener's handlers under this plugin, so the server calls them for chat
		// events.
		getServer().getPluginManager().registerEvents(playerListener, this);
		Logger log = this.getLogger(); 
		 
		log.info("PedanticChatv1.1 has been enabled");
	}
	
	public void onDisable(){
		 	Logger log = this.getLogger();
		 	log.info("PedanticChatv1.0 has been disabled");
	        log.info("Thanks for using this plugin made by Quillmaker7");
	}
}
