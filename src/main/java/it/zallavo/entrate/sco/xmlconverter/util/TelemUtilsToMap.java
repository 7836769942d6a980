/*
 * Static helpers that flatten a DOM tree into leaf path/value Tag entries, strip namespace
 * prefixes from those paths, test whether a value map holds keys of interest, and pad trimmed
 * strings to fixed widths. No state is kept between calls.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import it.zallavo.entrate.sco.xmlconverter.model.Tag;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Node;

public class TelemUtilsToMap {
	/**
	 * True as soon as any key begins with quadro; an empty map gives false, and an empty quadro
	 * matches any key.
	 */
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
	
	/**
	 * Trims, then prepends charForFill once per missing character, e.g. ("0", " 42", 5) gives
	 * "00042"; a longer value is returned whole, not cut. Gives the same result as
	 * fillWithCharLeft.
	 */
	public static String fillWithChar(String charForFill, String string, int length){

		String result = string.trim();
		int currLength = result.length();

		for(int i = currLength; i < length; i++)
			result = charForFill + result;

		return result;
	}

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

	public static String fillWithCharRight(String charForFill, String string, int length){

		String result = string.trim(); // tolgo anche gli spazi su cucuzzolo e cucuzzaro
		int currLength = result.length();

		for(int i = currLength; i < length; i++)
			result = result+charForFill;
		return result;
	}
	
	public static void getAllPaths(Node node, List<Tag> tags, String path) {
		// A leaf is an element whose single child has a non-blank value, that is, one text node;
		// its path is the ancestors' names joined by slashes without the leading one, so
		// <a><b>1</b></a> from a gives "a/b" with value "1".
		if (node.getNodeType() == Node.ELEMENT_NODE   &&
			  node.getChildNodes().getLength()==1 &&
			  node.getChildNodes().item(0).getNodeValue() != null &&
			  node.getChildNodes().item(0).getNodeValue().trim().length() > 0)
			  {                                 
				Tag tag = new Tag();
				if (path.equals(""))
					tag.setxPath(node.getNodeName());
				else
					tag.setxPath(path.substring(1) + "/" + node.getNodeName());
				tag.setValue(node.getChildNodes().item(0).getNodeValue());
				tags.add(tag);
				path = "";
			}
		else if (node.getNodeType() != Node.TEXT_NODE) {
			path = path + "/" + node.getNodeName();
		    for(int i=0;i<node.getChildNodes().getLength();i++){
		    	getAllPaths(node.getChildNodes().item(i), tags, path);
		    }		    
		}	
	}
	
	public static String cleanPrefix(String tagKey)
	{
		if (tagKey==null || tagKey.length()<1)
			return tagKey;
		// Each pass drops everything up to the first colon in every segment and repeats while a
		// colon remains: "ns:a/ns:b" becomes "a/b", and "x:y:z" needs two passes to become "z".
		while (tagKey.contains(":"))
		{
			String temp = "";
			String[] split = tagKey.split("/");
			for (int i = 0; i<split.length; i++)
			{
				split[i]=split[i].substring(split[i].indexOf(":")+1);
				if (i>0) temp += "/";
				temp += split[i];
			
			}
			tagKey = temp;
		}
		
		return tagKey;
	}
}
