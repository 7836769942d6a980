package it.zallavo.entrate.talvalix.xml.iconverter.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String work on the simple XPaths of the converters: steps separated by "/", each step an element
 * name with an optional namespace prefix ("ir:Quadro") and an optional index ("Modulo[2]").
 */
public class UtilsXPath {

	public static final String SEPARATOR = "/";
	public static final String PREFIX_SEPARATOR = ":";

	/**
	 * matches() must cover the whole string, hence ".*" on both sides: "Riga[2]/Campo" is indexed,
	 * "Riga[]" and "Riga[a]" are not.
	 */
	private static final Pattern INDEXED = Pattern.compile(".*\\[\\d+\\].*");
	/**
	 * Checked on a step without prefix: "Modulo", "Modulo[3]" and "PrimoModulo" match, "Modulo[]"
	 * does not.
	 */
	private static final Pattern MODULO = Pattern.compile("(Modulo(\\[\\d+\\])?|PrimoModulo)");

	private UtilsXPath() {
	}

	/** The steps of the path (leading separators ignored). */
	public static String[] getNodes(String xPath) {
		if (xPath == null) {
			return new String[0];
		}
		String path = removeSeparatorAtStart(xPath);
		if (path.length() == 0) {
			return new String[0];
		}
		// split drops trailing empty strings, so "a/b/" gives two steps; an inner "//" still gives
		// an empty step.
		return path.split(SEPARATOR);
	}

	public static String getFirstNode(String xPath) {
		String[] nodes = getNodes(xPath);
		return nodes.length == 0 ? "" : nodes[0];
	}

	public static String getLastNode(String xPath) {
		String[] nodes = getNodes(xPath);
		return nodes.length == 0 ? "" : nodes[nodes.length - 1];
	}

	/** The path without its last step. */
	public static String removeParent(String xPath) {
		if (xPath == null) {
			return null;
		}
		// Only one trailing separator is dropped: "/a/b/" gives "/a", and "b" gives "".
		String path = xPath.endsWith(SEPARATOR) ? xPath.substring(0, xPath.length() - 1) : xPath;
		int i = path.lastIndexOf(SEPARATOR);
		return i < 0 ? "" : path.substring(0, i);
	}

	/** Whether the last step of the path is nodeName. */
	public static boolean endsWith(String xPath, String nodeName) {
		if (xPath == null || nodeName == null) {
			return false;
		}
		// Last steps compare with their prefix, so "x/ir:Campo" does not end with "Campo".
		return getLastNode(xPath).equals(getLastNode(nodeName));
	}

	/** Puts prefix on every step that has none (attributes, "." and ".." stay as they are). */
	public static String addPrefix(String prefix, String xPath) {
		if (xPath == null || prefix == null || prefix.length() == 0) {
			return xPath;
		}
		StringBuilder sb = new StringBuilder();
		// Limit -1 keeps empty parts, so separators survive: "/a/b" with prefix "ir" gives
		// "/ir:a/ir:b".
		String[] parts = xPath.split(SEPARATOR, -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sb.append(SEPARATOR);
			}
			String p = parts[i];
			// Any step containing ":" counts as prefixed and keeps its own prefix.
			if (p.length() > 0 && !hasPrefix(p) && !p.startsWith("@") && !p.equals(".") && !p.equals("..")) {
				sb.append(prefix).append(PREFIX_SEPARATOR);
			}
			sb.append(p);
		}
		return sb.toString();
	}

	/** Takes the prefix off every step. */
	public static String removePrefix(String xPath) {
		// A path with no ":" is returned as the same string.
		if (xPath == null || !xPath.contains(PREFIX_SEPARATOR)) {
			return xPath;
		}
		StringBuilder sb = new StringBuilder();
		String[] parts = xPath.split(SEPARATOR, -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sb.append(SEPARATOR);
			}
			String p = parts[i];
			// indexOf gives -1 on an unprefixed step, so +1 keeps it whole; otherwise text up to
			// the first ":" goes.
			sb.append(p.substring(p.indexOf(PREFIX_SEPARATOR) + 1));
		}
		return sb.toString();
	}

	/** Replaces the prefix of every step with prefix (none when prefix is empty). */
	public static String swapPrefix(String prefix, String xPath) {
		if (xPath == null || prefix == null) {
			return xPath;
		}
		// With an empty prefix addPrefix returns its input, so this only removes prefixes.
		return addPrefix(prefix, removePrefix(xPath));
	}

	public static boolean hasPrefix(String node) {
		return node != null && node.contains(PREFIX_SEPARATOR);
	}

	/** The prefix of the (first) step, "" when it has none. */
	public static String getPrefix(String node) {
		// Only the first step is read: "ir:a/b" gives "ir", "a/ir:b" gives "".
		String first = getFirstNode(node);
		int i = first.indexOf(PREFIX_SEPARATOR);
		return i < 0 ? "" : first.substring(0, i);
	}

	public static boolean equalsIgnorePrefix(String a, String b) {
		if (a == null || b == null) {
			// Two nulls are equal; a null and a non-null are not.
			return a == b;
		}
		return removePrefix(a).equals(removePrefix(b));
	}

	public static String buildXPath(String root, String node, String prefix) {
		return buildXPath(root, node, prefix, true);
	}

	/** root/node, node given prefix when addPrefix. */
	public static String buildXPath(String root, String node, String prefix, boolean addPrefix) {
		String n = node == null ? "" : node;
		if (addPrefix) {
			n = addPrefix(prefix, n);
		}
		if (root == null || root.length() == 0) {
			return n;
		}
		if (n.length() == 0) {
			return root;
		}
		// Separators are joined once: with prefix "ir", root "a" or "a/" and node "/b" all give
		// "a/ir:b".
		return addSeparatorAtEnd(root) + removeSeparatorAtStart(n);
	}

	public static String addSeparatorAtStart(String xPath) {
		if (xPath == null) {
			return SEPARATOR;
		}
		return xPath.startsWith(SEPARATOR) ? xPath : SEPARATOR + xPath;
	}

	public static String removeSeparatorAtStart(String xPath) {
		if (xPath == null) {
			return null;
		}
		String p = xPath;
		// Every leading separator goes: "//a" gives "a".
		while (p.startsWith(SEPARATOR)) {
			p = p.substring(1);
		}
		return p;
	}

	public static String addSeparatorAtEnd(String xPath) {
		if (xPath == null) {
			return SEPARATOR;
		}
		return xPath.endsWith(SEPARATOR) ? xPath : xPath + SEPARATOR;
	}

	/** Whether some step of the path carries an index ("Riga[2]"). */
	public static boolean isIndexed(String xPath) {
		return xPath != null && INDEXED.matcher(xPath).matches();
	}

	/** Whether node (index and prefix aside) is one of the indexed nodes. */
	public static boolean isOneOfIndexed(String node, Collection<String> indexedNodes) {
		if (node == null || indexedNodes == null) {
			return false;
		}
		// The index is cut at the first "[" on both sides, so "Riga[3]" matches "ir:Riga".
		String name = removeIndex(node);
		for (String n : indexedNodes) {
			if (equalsIgnorePrefix(name, removeIndex(n))) {
				return true;
			}
		}
		return false;
	}

	/** Whether one step of the path is node (prefix aside). */
	public static boolean hasNode(String xPath, String node) {
		if (xPath == null || node == null) {
			return false;
		}
		for (String n : getNodes(xPath)) {
			// The whole step must match apart from prefix: "Riga[2]" is not "Riga".
			if (n.equals(node) || equalsIgnorePrefix(n, node)) {
				return true;
			}
		}
		return false;
	}

	/** The names (without index) of the steps that carry an index in any of the paths. */
	public static List<String> getAllIndexedNodes(Collection<?> xPaths) {
		List<String> result = new ArrayList<String>();
		if (xPaths == null) {
			return result;
		}
		for (Object o : xPaths) {
			if (o == null) {
				continue;
			}
			for (String n : getNodes(o.toString())) {
				if (isIndexed(n)) {
					String name = removeIndex(n);
					// Names keep first-appearance order and any prefix; repeats are skipped.
					if (!result.contains(name)) {
						result.add(name);
					}
				}
			}
		}
		return result;
	}

	/** Counts one more occurrence of key and returns its number (1 the first time). */
	public static int incrementaIndiceArray(Map<String, Integer> counters, String key) {
		Integer n = counters.get(key);
		int next = n == null ? 1 : n.intValue() + 1;
		// The map is updated in place: a second call for the same key returns 2.
		counters.put(key, Integer.valueOf(next));
		return next;
	}

	/** Replaces the occurrence number occurrence (from 0) of the step node with replacement. */
	public static String replaceNode(String xPath, String node, String replacement, int occurrence) {
		if (xPath == null || node == null) {
			return xPath;
		}
		String[] parts = xPath.split(SEPARATOR, -1);
		int found = 0;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sb.append(SEPARATOR);
			}
			// Steps match by exact text, prefix and index included; in "a/b/a" with node "a" and
			// occurrence 1 only the last step changes.
			if (parts[i].equals(node)) {
				if (found == occurrence) {
					sb.append(replacement);
				} else {
					sb.append(parts[i]);
				}
				found++;
			} else {
				sb.append(parts[i]);
			}
		}
		return sb.toString();
	}

	/** The module step of the path (Modulo, Modulo[n], PrimoModulo), null when it has none. */
	public static String getModulo(String xPath) {
		for (String n : getNodes(xPath)) {
			// The first module step is returned, with its prefix.
			if (MODULO.matcher(removePrefix(n)).matches()) {
				return n;
			}
		}
		return null;
	}

	/** xPath relative to root (as it is when it does not start with root). */
	public static String toRelativePath(String absoluteXPath, String root) {
		if (absoluteXPath == null || root == null) {
			return absoluteXPath;
		}
		String abs = removeSeparatorAtStart(absoluteXPath);
		String r = removeSeparatorAtStart(root);
		// Root must end on a step boundary: root "a/b" turns "a/b/c" into "c" and "a/b" into "",
		// but leaves "a/bc" as it is.
		if (r.length() > 0 && abs.startsWith(r) && (abs.length() == r.length() || abs.startsWith(SEPARATOR, r.length()))) {
			return removeSeparatorAtStart(abs.substring(r.length()));
		}
		return absoluteXPath;
	}

	/** root/module/xPath, the steps of the module and of xPath with prefix. */
	public static String getAbsoluteXPath(String root, String xPath, String nodoModulo, String prefix) {
		String path = root == null ? "" : root;
		if (nodoModulo != null && nodoModulo.length() > 0) {
			// The module step gets the prefix too: root "/ir:F", module "Modulo[2]", path "a" and
			// prefix "ir" give "/ir:F/ir:Modulo[2]/ir:a".
			path = buildXPath(path, nodoModulo, prefix);
		}
		return buildXPath(path, xPath, prefix);
	}

	/** As getAbsoluteXPath, with the single module written Modulo instead of Modulo[1]. */
	public static String getXpathModulo1Fixed(String root, String xPath, String nodoModulo, String prefix) {
		// Every "Modulo[1]" is replaced; "Modulo[10]" does not contain it and stays.
		String modulo = nodoModulo == null ? null : nodoModulo.replace("Modulo[1]", "Modulo");
		return getAbsoluteXPath(root, xPath, modulo, prefix);
	}

	/** The last step of the path without its prefix. */
	public static String pulisciNomeNodoDaXpath(String nomeNodoXml) {
		String n = nomeNodoXml;
		// A one-step name keeps its leading separator: "/ir:a" gives "/a", while "x/ir:a" gives
		// "a".
		if (getNodes(n).length > 1) {
			n = getLastNode(n);
		}
		if (hasPrefix(n)) {
			n = removePrefix(n);
		}
		return n;
	}

	private static String removeIndex(String node) {
		int i = node.indexOf('[');
		// Everything from the first "[" goes, later steps too: "a[1]/b" gives "a".
		return i < 0 ? node : node.substring(0, i);
	}
}
