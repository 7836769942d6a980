/*
 * Matches the keys of an old XPath-keyed mapping against a new one and sorts the outcome into
 * three maps: old values moved to their matching new key, old keys with no match, and new keys
 * left without a value. mergeMappings fills those maps and must run before the getters, which
 * return case-insensitively sorted copies. An old key is tried as it is, then under each common
 * parent, then with a module node inserted after a Quadro node, and with underscores, prefixes or
 * case ignored; containsKey and getKeyIgnoreCase do the loose comparisons. The remaining public
 * methods split a mapping by its Quadro node.
 */
package it.zallavo.entrate.sfe.xml.converter.impl.tester;

import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MappingMerger {
	
	/**
	 * Set by the constructor for this instance only. Index 0 is the general parent and index 1 the
	 * Quadro parent; several methods read both indexes.
	 */
	private String[] COMMON_PARENTS = new String[0];
	private static ILogger logger					= Logger.getInstance();
	
	/**
	 * Held by reference, not copied; both passes of mergeMappings and every key lookup read them.
	 */
	protected Map<String,String> newMap;
	protected Map<String,String> oldMap;
	/**
	 * Keyed by the matched new-map key and valued by the old-map value, with null values stored as
	 * empty strings.
	 */
	private Map<String,String> merged;
	/**
	 * New-map keys that got no non-blank value from the old map and have no loose counterpart in
	 * the old map.
	 */
	private Map<String,String> notMergedNew;
	/**
	 * Old-map keys for which no new-map key was found, with their values.
	 */
	private Map<String,String> notMergedOld;
	private String prefix;
	
	
	public MappingMerger(Map<String,String> newMap, Map<String,String> oldMap, String prefix, String[] common_parents) {
		
		this.newMap				= newMap;
		this.oldMap				= oldMap;
		this.prefix				= prefix;
		// The three result maps are created once here and never cleared, so a second mergeMappings
		// call writes into the same maps; insertion order holds until sort reorders the copies.
		this.merged				= new LinkedHashMap<String,String>();
		this.notMergedNew		= new LinkedHashMap<String,String>();
		this.notMergedOld		= new LinkedHashMap<String,String>();
		
		// A null or empty array falls back to the two default parents; with prefix "x" the second
		// one becomes "Dichiarazione[0]/x:DatiContabili".
		if(common_parents!=null && common_parents.length != 0) {
			this.COMMON_PARENTS	= common_parents;
		}
		else {
			this.COMMON_PARENTS	= new String[] {
					"Dichiarazione[0]",
					"Dichiarazione[0]/"+prefix+":DatiContabili"
			};
		}
							
	}
	
	/**
	 * The old-map pass must finish first, because the new-map pass reads merged to decide which
	 * new keys already got a value.
	 */
	public void mergeMappings() throws Exception  {
		
		//for mappings in old spec
		
		Iterator<String> keyIterator	= this.oldMap.keySet().iterator();
		while(keyIterator.hasNext()) {
			try {
				String keyOnOld			= keyIterator.next().toString();
				String value			= this.oldMap.get(keyOnOld);
				// Null values are stored as empty strings so the second pass can trim them.
				if(value==null) value	= "";
				
				String keyOnNew			= null;
				
				// Each indexed node in turn is reset to index 0 and the lookup runs on that form,
				// e.g. node "Rigo[3]" gives "Rigo[0]" everywhere it occurs in the key. On the
				// first hit the found new key gets "Rigo[3]" back, so the original index is kept;
				// if no indexed node gives a hit, keyOnNew stays null.
				if(UtilsXPath.isIndexed(keyOnOld)) {
					String[] nodi	= UtilsXPath.getNodes(keyOnOld);
					for(int i=0; i<nodi.length; i++) {
						String n		= nodi[i];
						if(UtilsXPath.isIndexed(n)) {
							String NODO_NO_INDEX	= n.substring(0,n.indexOf("["));
							String NODO_ZERO_INDEX	= NODO_NO_INDEX+"[0]";								
							String zeroIndexedOldKey	= keyOnOld.replace(n, NODO_ZERO_INDEX);
							String zeroIndexedNewKey	= getKeyOnNewMap(newMap, zeroIndexedOldKey);
							if(zeroIndexedNewKey!=null && containsKey(newMap, zeroIndexedNewKey)) {
								keyOnNew	= zeroIndexedNewKey.replace(NODO_ZERO_INDEX, n);
								break;
							}
						}
					}
				}
				else {
					keyOnNew	= getKeyOnNewMap(newMap, keyOnOld);
				}
				
				if(keyOnNew!=null) {
					logger.info("Merge eseguito: "+value+"="+keyOnNew);
					this.merged.put(keyOnNew, value);
				}
				else {
					logger.info("Non trovato su new: "+keyOnOld);
					this.notMergedOld.put(keyOnOld, value);
				}
			}
			catch(Exception e) {
				throw e;
			}
		}
		
		keyIterator	= this.newMap.keySet().iterator();
		while(keyIterator.hasNext()) {
			try {
				String keyOnNew			= keyIterator.next().toString();
				String value			= null;
				// Indexed nodes, except ones containing the general parent or "Modulo[0]", are set
				// to index 1 one after another, e.g. "Rigo[0]" becomes "Rigo[1]", until merged has
				// a value. The replacements accumulate in keyOnNew, and the rewritten key is the
				// one later stored in notMergedNew.
				if(UtilsXPath.isIndexed(keyOnNew)) {
					String[] nodi	= UtilsXPath.getNodes(keyOnNew);
					for(int i=0; i<nodi.length; i++) {
						String n		= nodi[i];
						if(UtilsXPath.isIndexed(n) 
								&& !n.contains(COMMON_PARENTS[0])
								&& !n.contains("Modulo[0]")) {
							String NODO_NO_INDEX	= n.substring(0,n.indexOf("["));
							String NODO_1_INDEX	= NODO_NO_INDEX+"[1]";								
							keyOnNew	= keyOnNew.replace(n, NODO_1_INDEX);
							value	= this.merged.get(keyOnNew);
							if(value!=null) {
								break;
							}
						}
					}
				}
				else {
					value	= this.merged.get(keyOnNew);
				}
				// With no merged value, the general parent (or the Quadro parent for Quadro keys),
				// the leading separator and any prefixed Modulo[0]/ or PrimoModulo/ step are
				// stripped; if the old map loosely holds the result, the key is skipped.
				if(value==null) {
					String parent	= COMMON_PARENTS[0];
					if(isQuadro(keyOnNew)) {
						parent	= COMMON_PARENTS[1];
					}
					parent	= UtilsXPath.addPrefix(getPrefix(), parent);
					String test	= keyOnNew.replace(parent, "");
					test	= UtilsXPath.removeSeparatorAtStart(test);
					if(isQuadro(test)) {
						String mod	= UtilsXPath.addPrefix(getPrefix(), "Modulo[0]");
						test	= test.replace(mod+"/", "");
						mod	= UtilsXPath.addPrefix(getPrefix(), "PrimoModulo");
						test	= test.replace(mod+"/", "");
					}
					if(containsKey(oldMap, test)) {
						continue;
					}
					// A key that was not skipped is recorded; a blank merged value also counts as
					// new, a non-blank one does not.
					value	= "";
				}
				if(value.trim().equals("")) {
					logger.info("Nuovo campo da mappare: "+keyOnNew);
					this.notMergedNew.put(keyOnNew, value);
				}
			}
			catch(Exception e) {
				throw e;
			}
		}
		
	}
	
	public Map<String,String> getMerged() {
		return sort(this.merged);
	}
	
	public Map<String,String> getNotMergedFromNewMappings() {
		return sort(this.notMergedNew);
	}
	
	public Map<String,String> getNotMergedFromOldMappings() {
		return sort(this.notMergedOld);
	}
	
	/**
	 * Returns a new LinkedHashMap with keys ordered by compareToIgnoreCase; Collections.sort is
	 * stable, so keys equal ignoring case keep their input order, and the source map is left
	 * unchanged.
	 */
	protected Map<String,String> sort(Map<String,String> elementi) {
		
		Map<String,String> sorted	= new LinkedHashMap<String,String>();
		List<String> keys	= new ArrayList(elementi.keySet());
		Collections.sort(keys,new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				return o1.compareToIgnoreCase(o2);
			}
		});
		Iterator<String> iterator = keys.iterator();
		while(iterator.hasNext()) {
			String k			= iterator.next();
			String v			= elementi.get(k);
			sorted.put(k, v);
		}
		return sorted;
	}
	
	/**
	 * An exact hit needs a non-null value. Then, for each common parent in order, the
	 * parent-prefixed path is tried, followed for Quadro paths by the module-inserted form and its
	 * underscore-fixed form, and for other paths by the applyOnlyModuloFix form and its
	 * underscore-fixed form. The first candidate accepted by containsKey wins; null means nothing
	 * matched.
	 */
	private String getKeyOnNewMap(Map<String,String> newMap, String oldXpath) {
		
		if(newMap.get(oldXpath)!=null) {
			return oldXpath;
		}
		String prefix	= getPrefix();
		for(int i=0; i<COMMON_PARENTS.length; i++) {
			
			String parent					= COMMON_PARENTS[i];
			String parentXPath				= applyParentFix(oldXpath, newMap, prefix, parent);
			if(containsKey(newMap, parentXPath)) {
				return parentXPath;
			}
			if(isQuadro(parentXPath)) {
				String compare	= parentXPath;
				String moduloXPath				= applyModuloFix(parentXPath, newMap, prefix);
				if(!compare.equals(moduloXPath) && containsKey(newMap, moduloXPath)) {
					return moduloXPath;
				}
				String guessedXPath	= applyOnlyCommonFix(moduloXPath, newMap, prefix);
				if(containsKey(newMap, guessedXPath)) {
					return guessedXPath;
				}
			}
			else {
				String compare	= parentXPath;
				String guessedXPath	= applyOnlyModuloFix(parentXPath, newMap, prefix);
				if(!compare.equals(guessedXPath) && containsKey(newMap, guessedXPath)) {
					return guessedXPath;
				}
				guessedXPath	= applyOnlyCommonFix(guessedXPath, newMap, prefix);
				if(containsKey(newMap, guessedXPath)) {
					return guessedXPath;
				}
			}
			
		}
		return null;
	}
	
	private String getPrefix() {
		return prefix;
	}
	
	/**
	 * Like containsKey but case-insensitive, and it returns the actual map key so the caller gets
	 * the new map's spelling; the guess comes back unchanged on a miss, which applyModuloFix uses
	 * to detect one.
	 */
	private String getKeyIgnoreCase(Map<String,String> newMap, String guessedXPath) {
		
		if(newMap.containsKey(guessedXPath)) {
			return guessedXPath;
		}
		Iterator<String> keyIterator = newMap.keySet().iterator();
		while(keyIterator.hasNext()) {
			String key					= keyIterator.next();
			String keyNoUnder		= key.replaceAll("_", "");
			String guessedXPathNoUnder		= guessedXPath.replaceAll("_", "");
			if(applyPrefixIgnoreFix(keyNoUnder).toLowerCase().equals(applyPrefixIgnoreFix(guessedXPathNoUnder).toLowerCase())) {
				return key;
			}
		}
		return guessedXPath;
	}
	
	/**
	 * After the exact test, every key is compared with underscores removed and each node's prefix
	 * stripped, case-sensitively, so each miss scans the whole map.
	 */
	private boolean containsKey(Map<String,String> newMap, String guessedXPath) {
		
		if(newMap.containsKey(guessedXPath)) {
			return true;
		}
		Iterator<String> keyIterator = newMap.keySet().iterator();
		while(keyIterator.hasNext()) {
			String key					= keyIterator.next();			
			String keyNoUnder			= key.replaceAll("_", "");
			String guessedXPathNoUnder	= guessedXPath.replaceAll("_", "");
			if(applyPrefixIgnoreFix(keyNoUnder).equals(applyPrefixIgnoreFix(guessedXPathNoUnder))) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Quadro paths are left as they are unless the parent contains DatiContabili, so with the
	 * default parents only the second one is put in front of them.
	 */
	private String applyParentFix(String originalXPath, Map<String,String> newMap, String prefix, String parent) {
		
		boolean isQuadro		= isQuadro(originalXPath);
		if(isQuadro
				&& !parent.contains("DatiContabili")) {
			return originalXPath;
		}
		parent				= UtilsXPath.addPrefix(prefix, parent);
		return UtilsXPath.buildXPath(parent, originalXPath, prefix);
	}
	
	/**
	 * A node counts once its prefix is removed and it starts with "Quadro".
	 */
	private boolean isQuadro(String xPath) {
		String[] nodi	= UtilsXPath.getNodes(xPath);
		for(int c=0; c<nodi.length; c++) {
			String n	= nodi[c];
			if(n!=null) {
				n	= UtilsXPath.removePrefix(n);			
			}
			if(n.startsWith("Quadro")) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same scan as isQuadro, but returns the first matching node with its prefix already removed,
	 * or null.
	 */
	private String getNodoQuadro(String xPath) {
		String[] nodi	= UtilsXPath.getNodes(xPath);
		for(int c=0; c<nodi.length; c++) {
			String n	= nodi[c];
			if(n!=null) {
				n	= UtilsXPath.removePrefix(n);			
			}
			if(n.startsWith("Quadro")) {
				return n;
			}
		}
		return null;
	}
	
	/**
	 * Tries each common parent, skipping the first for paths containing "Quadro", then the same
	 * module and underscore steps as getKeyOnNewMap; it returns the original path, not null, when
	 * nothing matches.
	 */
	private String applyParentAndModuloFix(String originalXPath, Map<String,String> newMap, String prefix) {
		
		for(int i=0; i<COMMON_PARENTS.length; i++) {
	
			boolean isQuadro		= originalXPath.contains("Quadro");	
			if(isQuadro
					&& i==0) {
				continue;
			}
			String parent			= UtilsXPath.addPrefix(prefix, COMMON_PARENTS[i]);
			String guessedXPath		= UtilsXPath.buildXPath(parent, originalXPath, prefix);
			if(containsKey(newMap, guessedXPath)) {
				return guessedXPath;
			}
			String compare	= guessedXPath;
			guessedXPath	= applyOnlyModuloFix(guessedXPath, newMap, prefix);
			if(!compare.equals(guessedXPath) && containsKey(newMap, guessedXPath)) {
				return guessedXPath;
			}
			guessedXPath	= applyOnlyCommonFix(guessedXPath, newMap, prefix);
			if(containsKey(newMap, guessedXPath)) {
				return guessedXPath;
			}

			
		}
		return originalXPath;
	}	
	
	/**
	 * Every branch returns the applyModuloFix result, so for a path without "Quadro" the input
	 * path comes back.
	 */
	private String applyOnlyModuloFix(String guessedXPath, Map<String,String> newMap, String prefix) {
		
		String compare	= guessedXPath;		
		guessedXPath		= applyModuloFix(guessedXPath, newMap, prefix);
		if(!compare.equals(guessedXPath) 
				&& containsKey(newMap, guessedXPath)) {
			return guessedXPath;
		}
		compare	= applyOnlyCommonFix(guessedXPath, newMap, prefix);
		if(!compare.equals(guessedXPath) 
				&& containsKey(newMap, guessedXPath)) {
			return guessedXPath;
		}
		return guessedXPath;
		
	}
	
	/**
	 * The result is always what applyUnderscoreFix returns; the containsKey checks only choose
	 * which return statement is reached.
	 */
	private String applyOnlyCommonFix(String guessedXPath, Map<String,String> newMap, String prefix) {
		
		
		String compare	= guessedXPath;
		if(!compare.equals(guessedXPath) 
				&& containsKey(newMap, guessedXPath)) {
			return guessedXPath;
		}
		guessedXPath	= applyUnderscoreFix(newMap, guessedXPath);
		if(containsKey(newMap, guessedXPath)) {
			return guessedXPath;
		}
		return guessedXPath;
		
	}
	
	/**
	 * For the first underscored node whose underscore-free form the new map loosely holds, the
	 * underscores are put back and that path returned; otherwise the path comes back as given.
	 */
	private String applyUnderscoreFix(Map<String,String> newMap, String guessedXPath) {
		
		if(guessedXPath.contains("_")) {
			String[] nodi		= UtilsXPath.getNodes(guessedXPath);
			for(int c=0; c<nodi.length; c++) {
				String n					= nodi[c];
				if(n.contains("_")) {
					String NODO_NO_UNDERSCORE	= n.replaceAll("_", "");
					String noUnderOldKey		= guessedXPath.replace(n, NODO_NO_UNDERSCORE);
					if(containsKey(newMap, noUnderOldKey)) {
						guessedXPath		= noUnderOldKey.replace(NODO_NO_UNDERSCORE, n);
						return guessedXPath;
					}
				}
			}
			return guessedXPath;
		}
		return guessedXPath;
		
	}
	
	/**
	 * Rebuilds the path node by node from an empty string, with each node's prefix removed and no
	 * prefix added, giving the form that containsKey and getKeyIgnoreCase compare.
	 */
	private String applyPrefixIgnoreFix(String originalXPath) {
		
		String[] nodes	= UtilsXPath.getNodes(originalXPath);
		String noPrefixXpath	= "";
		for(int i=0; i<nodes.length; i++) {
			String node	= nodes[i];
			node					= UtilsXPath.removePrefix(node);
			noPrefixXpath	= UtilsXPath.buildXPath(noPrefixXpath, node, "");
		}
		return noPrefixXpath;
		
	}
	
	/**
	 * Only for paths containing "Quadro": for "PrimoModulo" and then "Modulo[0]", the prefixed
	 * module node is inserted after every Quadro node and the rebuilt path is checked loosely,
	 * then case-insensitively, then with the underscore step. The first hit is returned, otherwise
	 * the original path.
	 */
	private String applyModuloFix(String originalXPath, Map<String,String> newMap, String prefix) {
			
			boolean isQuadro= originalXPath.contains("Quadro");
			if(isQuadro) {
				String[] moduli	= {
						"PrimoModulo",
						"Modulo[0]"};
				for(int j=0; j<moduli.length; j++) {
					String modulo				= moduli[j];
					String[] nodes				= UtilsXPath.getNodes(originalXPath);
					String guessedXPath	= "";
					for(int i=0; i<nodes.length; i++) {
						String node	= nodes[i];
						if(isQuadro(node)) {
							String moduloQuadro	= UtilsXPath.buildXPath(node,
									UtilsXPath.addPrefix(prefix, modulo), prefix);
							node					= moduloQuadro;
						}
						guessedXPath	= UtilsXPath.buildXPath(guessedXPath, node, prefix);
					}
					if(containsKey(newMap, guessedXPath)) {
						return guessedXPath;
					}
					String pathCaseChanged	= getKeyIgnoreCase(newMap, guessedXPath);
					if(!pathCaseChanged.equals(guessedXPath)) {
						return pathCaseChanged;
					}
					guessedXPath	= applyUnderscoreFix(newMap, guessedXPath);
					if(containsKey(newMap, guessedXPath)) {
						return guessedXPath;
					}
				}
				return originalXPath;
			}		
			return originalXPath;
		}	
	
	/**
	 * Distinct Quadro node names without prefix, in first-seen key order; keys without a Quadro
	 * node are ignored.
	 */
	public String[] getQuadri(Map<String,String> mappings) {
		
		List<String> quadri	= new ArrayList<String>();
		Iterator<String> keyIterator				= mappings.keySet().iterator();
		while(keyIterator.hasNext()) {
			String key			= keyIterator.next();			
			String q			= getNodoQuadro(key);
			if(q!=null) {	
				q	= UtilsXPath.removePrefix(q);
				if(quadri.indexOf(q)==-1) {
					quadri.add(q);
				}
			}
		}
		return quadri.toArray(new String[quadri.size()]);
	}
	
	/**
	 * With quadro null, this keeps the keys that have no Quadro node. Otherwise it keeps the keys
	 * whose Quadro node equals quadro. When removeParent is set, the general or Quadro parent is
	 * stripped together with the prefix.
	 */
	public Map<String,String> getMappings(Map<String,String> mappings, String quadro, boolean removeParent) {
		
		boolean nonQuadro		= quadro==null;
		Map<String,String> map	= new LinkedHashMap<String,String>();
		Iterator<String> keyIterator				= mappings.keySet().iterator();
		while(keyIterator.hasNext()) {
			String key			= keyIterator.next();			
			String q			= getNodoQuadro(key);		
			if(nonQuadro) {
				if(q==null) {
					String xPath	= key;
					if(removeParent) {
						String temp		= UtilsXPath.addPrefix(getPrefix(), COMMON_PARENTS[0]);
						// replace removes every occurrence of the prefixed parent, not only a
						// leading one; the same holds for the Quadro parent below.
						xPath			= xPath.replace(temp, "");			
						xPath			= UtilsXPath.removeSeparatorAtStart(xPath);
					}
					map.put(xPath,mappings.get(key));
				}
			}
			else {
				if(q!=null) {	
					q	= UtilsXPath.removePrefix(q);
					if(q.equals(quadro)) {
						String xPath		= key;
						if(removeParent) {
							xPath		= xPath.replace(UtilsXPath.addPrefix(getPrefix(), COMMON_PARENTS[1]), "");	
							xPath	= UtilsXPath.removeSeparatorAtStart(xPath);
						}
						map.put(xPath,mappings.get(key));
					}
				}
			}
		}
		return map;
	}
	
	/**
	 * Shorthand for getMappings with quadro null, which keeps only keys without a Quadro node.
	 */
	public Map<String,String> getMappingsNonQuadro(Map<String,String> mappings, boolean removeParent) {
		
		return getMappings(mappings, null, removeParent);
	}
	
}
