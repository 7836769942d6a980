/*
 * Key checks and padding helpers whose bodies match those of TelemUtilsToMap; TelemUtilsXML uses
 * fillerGenerator and fillWithCharRight from here to build fixed-width records.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class TelemUtilsToXml {
	public static boolean canStartToFill(Map<String, String> values, String quadro)
	{
		Set<String> keys = values.keySet();
		
		Iterator<String> keyValues = keys.iterator();

		
		while (keyValues.hasNext())
		{
		  String iterator = keyValues.next(); 
		  if (iterator.startsWith(quadro)) {
			  return true;
		  }
		}

		
		return false;
		
	}
	
	/**
	 * True when at least one of names is a key; an empty names vector gives false.
	 */
	public static boolean canCompileSubElem(Map<String, String> values, Vector<String> names)
	{
		Set<String> keys = values.keySet();
		for (int i = 0; i < names.size(); i++) {
			if (keys.contains(names.get(i))) {
				return true;
			}
		}
		
		return false;
		
	}
	// Scorre sotto elementi di xpath per vedere 
	// se quest'ultimi sono abilitati per la creazione del record
	public static boolean canCompileSubElem(Vector<String> list1, Vector<String> list2)
	{	
		for (int i = 0; i < list2.size(); i++) {
			if (list1.contains(list2.get(i))) {
				return true;
			}
		}
		
		return false;
		
	}
	
	public static String fillWithChar(String charForFill, String string, int length){

		String result = string.trim();
		int currLength = result.length();

		for(int i = currLength; i < length; i++)
			result = charForFill + result;

		return result;
	}

	/**
	 * Returns value spaces; zero or a negative value gives an empty string.
	 */
	public static String fillerGenerator(int value){
		String space = " ";

		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < value; i++)
			sb.append(space);
		return sb.toString();
	}

	public static String fillWithCharLeft(String charForFill, String string, int length){

		String result = string.trim();
		int currLength = result.length();

		for(int i = currLength; i < length; i++)
			result = charForFill + result;

		return result;
	}

	/**
	 * Appends charForFill after the trimmed value until it reaches length, e.g. ("x", "ab", 4)
	 * gives "abxx"; a longer value comes back unchanged.
	 */
	public static String fillWithCharRight(String charForFill, String string, int length){

		String result = string.trim(); // tolgo anche gli spazi su cucuzzolo e cucuzzaro
		int currLength = result.length();

		for(int i = currLength; i < length; i++)
			result = result+charForFill;
		return result;
	}
	
}
