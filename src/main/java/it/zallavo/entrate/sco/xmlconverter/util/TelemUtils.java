/*
 * Static helpers that check whether keys are present in value maps and vectors, pad strings on the
 * left or right, flatten a DOM tree into Tag path/value pairs for its text leaves, and strip
 * namespace prefixes from slash-separated paths.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import it.zallavo.entrate.sco.xmlconverter.model.Tag;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Node;

public class TelemUtils
{

  /**
   * Returns true on the first key that starts with quadro. An empty map gives false, and an empty
   * quadro matches any key.
   */
  public static boolean canStartToFill(Map<String,String> values, String quadro)
  {
   Set<String> keys = values.keySet();
   Iterator<String> keyValues = keys.iterator();

   while (keyValues.hasNext()) {
    String element = keyValues.next();
    if (element.startsWith(quadro)) {
     return true;
    }
   }

   return false;
  }

  /**
   * True if any entry of v is a key of values. Matching uses equals, and an empty v gives false.
   */
  public static boolean canCompileSubElem(Map<String,String> values, Vector<String> v) {
    Set<String> keys = values.keySet();

    for (int i = 0; i < v.size(); i++)
    {
    	
     if (keys.contains(v.get(i))) {
      return true;
     }
    }

    return false;
  }

  /**
   * True if the two vectors share at least one element by equals.
   */
  public static boolean canCompileSubElem(Vector<String> v1, Vector<String> v2) {
    for (int i = 0; i < v2.size(); i++) {
     if (v1.contains(v2.get(i))) {
      return true;
     }
    }

    return false;
  }

  public static String fillWithChar(String charForFill, String string, int length) {
    String result = string.trim();
    // The count uses the untrimmed length, so trimmed spaces still count toward the target. For
    // example, ("0", " 12", 5) trims to "12" but counts 3, adds two zeros and gives "0012". Input
    // longer than length is never cut.
    int currLength = string.length();
    for (int i = currLength; i < length; i++) {
     result = charForFill + result;
    }
    return result;
  }

  /**
   * Returns value spaces. Zero or a negative value gives an empty string.
   */
  public static String fillerGenerator(int value)
  {
    String space = " ";
    StringBuffer sb = new StringBuffer();

    for (int i = 0; i < value; i++)
    {
     sb.append(space);
    }

    return sb.toString();
  }

  public static String fillWithCharLeft(String charForFill, String string, int length)
  {
    String result = string.trim();
    // Same untrimmed count as fillWithChar, and charForFill is prepended whole, so a two-character
    // filler doubles the added width.
    int currLength = string.length();
    for (int i = currLength; i < length; i++) {
     result = charForFill + result;
    }
    return result;
  }

  public static String fillWithCharRight(String charForFill, String string, int length)
  {
    String result = string.trim();
    // Same untrimmed count, but the filler is appended. For example, ("X", "ab ", 5) gives "ab"
    // plus two X, "abXX".
    int currLength = string.length();
    for (int i = currLength; i < length; i++) {
     result = result + charForFill;
    }
    return result;
  }

  /**
   * Adds a Tag for each element whose single child has non-blank text. The tag's path is the
   * slash-joined names of its ancestors below the start node's parent, with the leading '/'
   * dropped. Example: start node <a><b>1</b></a> with path "" gives path "/a" at a, then Tag "a/b"
   * with value "1".
   */
  public static void getAllPaths(Node n, List<Tag> v, String path)
  {
   // Node type 1 is an element and type 3 is a text node. An element with several children, or
   // with blank text, falls through to be descended into.
   if ((n.getNodeType() == 1) && (n.getChildNodes().getLength() == 1) && (n.getChildNodes().item(0).getNodeValue() != null) && (n.getChildNodes().item(0).getNodeValue().trim().length() > 0))
   {
    Tag tag = new Tag();

    // Only a leaf passed in directly with an empty path gets its bare name.
    if (path.equals("")) {
     tag.setxPath(n.getNodeName());
    }
    else {
   	
     tag.setxPath(path.substring(1) + "/" + n.getNodeName());
     
    }
    tag.setValue(n.getChildNodes().item(0).getNodeValue());
    v.add(tag);
    // path is a local copy here, so clearing it does not affect sibling calls.
    path = "";
   } else {
	 
    // Text nodes end the branch, so whitespace between tags never becomes a Tag.
    if (n.getNodeType() != 3) {
	 
     path = path + "/" + n.getNodeName();
   
     for (int i = 0; i < n.getChildNodes().getLength(); i++)
      getAllPaths(n.getChildNodes().item(i), v, path);
    }
   }
  }

  /**
   * Removes everything up to the first ':' in each '/'-separated step and repeats while any ':'
   * remains. Example: "ns:a/x:y:b" becomes "a/y:b", then "a/b". Null or empty input is returned
   * unchanged.
   */
  public static String cleanPrefix(String tagKey)
  {
   if ((tagKey == null) || (tagKey.length() < 1)) {
    return tagKey;
   }

   String temp = "";
   String[] split;
   while (tagKey.contains(":")) {
    // String.split drops trailing empty strings, so a path ending in '/' loses that slash once a
    // colon is present.
    split = tagKey.split("/");
    temp = "";

    for (int i = 0; i < split.length; i++) {
     split[i] = split[i].substring(split[i].indexOf(":") + 1);

     if (i > 0) {
      temp = temp + "/";
     }
     temp = temp + split[i];
    }

    tagKey = temp;
   }

   return tagKey;
  }
}
