package com.gmail.luker491;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class myPlayerListener implements Listener{
	
	@EventHandler
	public void onPlayerchat(PlayerChatEvent event){
		
		String[] non = {"?",".","!","?", "'", ";", ":", "-", "$", "£", "&","%","*","^","(",")","]","[","}","{","+","=",">","<","|","\""}; //ignored punctuation marks
		
		String inmes = event.getMessage();
		int lenmes = inmes.length();
		// The message must be non-empty; this last character is later checked against the list of
		// ignored marks.
		String laslet = inmes.substring(lenmes-1,lenmes); //gets the last character
		
		inmes = inmes.toLowerCase(); 
		// Runs after lowercasing so any case of a lone i between spaces is caught.
		inmes = inmes.replace(" i ", " I "); //capitalizes the "I" no matter what kind of spelling the player has put
		
		inmes = inmes.replace(":d", ":D"); //cute facial expressions
		inmes = inmes.replace(":p", ":P");
		inmes = inmes.replace(":s", ":S");
		inmes = inmes.replace("o_o", "O_O");
		inmes = inmes.replace(":o", ":O");
		inmes = inmes.replace("xd", "XD");
		
		inmes = inmes.substring(0, 1).toUpperCase() + inmes.substring(1,lenmes); //capitalizes the first character
		
		//check if the message does not end with punctuation marks & check length of message
		if(lenmes > 5 && !in_array(non,laslet)){ 
			inmes = inmes + "."; // add a period to the end of the message
		}
		
		event.setMessage(inmes);
	}
	
	//custom array search function
	public static boolean in_array(String[] haystack, String needle){
	
		for (int i=0;i<haystack.length;i++){
			if (haystack[i].equals(needle)){
				return true;
			}
		}
		return false;
	}
	
	
}
