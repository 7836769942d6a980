package it.zallavo.entrate.coopint.xml.utils;

import org.w3c.dom.Node;

/**
 * Percorso XPath completo di un nodo DOM, con la posizione fra i fratelli omonimi:
 * /Radice[1]/Corpo[1]/Elemento[2].
 */
public final class XPathUtils {

	private XPathUtils() {
	}

	public static String getFullXPath(Node node) {
		StringBuilder path = new StringBuilder();
		for (Node n = node; n != null && n.getNodeType() == Node.ELEMENT_NODE; n = n.getParentNode()) {
			int pos = 1;
			for (Node s = n.getPreviousSibling(); s != null; s = s.getPreviousSibling()) {
				if (s.getNodeType() == Node.ELEMENT_NODE && s.getNodeName().equals(n.getNodeName())) {
					pos++;
				}
			}
			path.insert(0, "/" + n.getNodeName() + "[" + pos + "]");
		}
		return path.toString();
	}
}
