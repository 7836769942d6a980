/*
 * Stand-in for the income evaluator (redditometro) that the Carrier's talvalix operation loads
 * from cs/<year>/incomeevaluator.jar. It is not the real evaluator: it reads the input XML, adds up
 * the declared income (elements whose name starts with "Reddito") and the expenses (elements whose
 * name starts with "Spesa"), takes the expenses as the income they imply, and writes
 * <Esito> with RedditoDichiarato, RedditoAttribuito, Scostamento (implied less declared) and
 * Congruo (true when the gap is at most 20% of the declared income).
 * Build: javac -d out stubs/incomeevaluator/it/talvalix/inceval/taxfw/xml/*.java
 *        jar cf <dir>/cs/<year>/incomeevaluator.jar -C out .
 */
package it.talvalix.inceval.taxfw.xml;

import java.io.File;
import java.math.BigDecimal;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class BatchIncomeEvalXmlEngine {

	private BatchIncomeEvalXmlEngine() {
	}

	public static void main(String[] args) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		Document in = dbf.newDocumentBuilder().parse(new File(args[0]));

		BigDecimal declared = BigDecimal.ZERO;
		BigDecimal expenses = BigDecimal.ZERO;
		NodeList all = in.getElementsByTagNameNS("*", "*");
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			if (e.getElementsByTagNameNS("*", "*").getLength() > 0) {
				continue;
			}
			String name = e.getLocalName();
			if (name.startsWith("Reddito")) {
				declared = declared.add(number(e));
			} else if (name.startsWith("Spesa")) {
				expenses = expenses.add(number(e));
			}
		}
		BigDecimal gap = expenses.subtract(declared);
		boolean congruous = gap.compareTo(declared.multiply(new BigDecimal("0.20"))) <= 0;

		Document out = dbf.newDocumentBuilder().newDocument();
		Element root = out.createElement("Esito");
		out.appendChild(root);
		add(out, root, "RedditoDichiarato", declared.toPlainString());
		add(out, root, "RedditoAttribuito", expenses.toPlainString());
		add(out, root, "Scostamento", gap.toPlainString());
		add(out, root, "Congruo", String.valueOf(congruous));

		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		t.transform(new DOMSource(out), new StreamResult(new File(args[1])));
	}

	private static BigDecimal number(Node n) {
		String s = n.getTextContent().trim().replace(",", ".");
		return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
	}

	private static void add(Document d, Element parent, String name, String value) {
		Element e = d.createElement(name);
		e.setTextContent(value);
		parent.appendChild(e);
	}
}
