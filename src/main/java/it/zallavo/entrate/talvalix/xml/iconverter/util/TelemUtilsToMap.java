package it.zallavo.entrate.talvalix.xml.iconverter.util;

import it.zallavo.entrate.sco.xmlconverter.model.Tag;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * The sco TelemUtilsToMap with the walk that numbers repeated elements.
 */
public class TelemUtilsToMap extends it.zallavo.entrate.sco.xmlconverter.util.TelemUtilsToMap {

	/**
	 * As getAllPaths, but each element met again under the same parent gets its number:
	 * "Riga", "Riga[2]", ...; the paths are given prefix on the steps without one. counters holds
	 * the occurrences seen of each path.
	 */
	public static void getAllPathsWithIndex(Node node, List<Tag> tags, String path, Map<String, Integer> counters, String prefix) {
		if (node.getNodeType() != Node.ELEMENT_NODE) {
			return;
		}
		String name = UtilsXPath.addPrefix(prefix, node.getNodeName());
		String base = UtilsXPath.buildXPath(path, name, prefix, false);
		int n = UtilsXPath.incrementaIndiceArray(counters, base);
		String current = n > 1 ? base + "[" + n + "]" : base;
		if (node.getChildNodes().getLength() == 1
				&& node.getChildNodes().item(0).getNodeValue() != null
				&& node.getChildNodes().item(0).getNodeValue().trim().length() > 0) {
			Tag tag = new Tag();
			tag.setxPath(current);
			tag.setValue(node.getChildNodes().item(0).getNodeValue());
			tags.add(tag);
			return;
		}
		for (int i = 0; i < node.getChildNodes().getLength(); i++) {
			getAllPathsWithIndex(node.getChildNodes().item(i), tags, current, counters, prefix);
		}
	}
}
