/*
 * Connects quadro EF to the shared builder like its siblings, as a single-module quadro. It also
 * contributes extra fields from the Versamento section of the frontespizio, copying the first
 * non-blank text child found at each of six XPath locations into a fixed EF key.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuadroEFTelemBuilder extends QuadroSucTelemBuilder {

	public QuadroEFTelemBuilder(XMLReader reader) throws Exception {
		super(reader);
	}

	@Override
	protected Properties getQuadroProperties() {
		return PropertiesLoader.getInstance().getQuadroEFProperties();
	}

	@Override
	protected QUADRO getQuadro() {
		return QUADRO.EF;
	}

	@Override
	protected boolean isMultiModulo() {
		return false;
	}


	/**
	 * Builds a fresh map on each call. If an XPath expression fails, the error is printed and the
	 * entries collected up to that point are still returned.
	 */
	@Override
	protected Map<String, String> addCampiSupplementari() {
		Map<String, String> values = new HashMap<>();
		try {
			// These paths are absolute from the document root, so the suc and reg prefixes must be
			// bound by the namespace context of the reader passed to the constructor.
			String prefix = "/suc:Dichiarazione/suc:Frontespizio/suc:Versamento";
			String abi = new StringBuilder(prefix).append("/reg:CodiceABI").toString();
			String cab =   new StringBuilder(prefix).append("/reg:CodiceCAB").toString();
			String cc =  new StringBuilder(prefix).append("/reg:NumeroContoCorrente").toString();
			String cin =  new StringBuilder(prefix).append("/reg:CIN").toString();
			String cfTit =  new StringBuilder(prefix).append("/reg:CodiceFiscaleTitolareCC").toString();
			String importo =  new StringBuilder(prefix).append("/reg:ImportoDaVersare").toString();
			
			addToValue(abi, "EF01800300000001", values);
			addToValue(cab, "EF01800400000001", values);
			addToValue(cc, "EF01800500000001", values);
			addToValue(cin, "EF01800600000001", values);
			addToValue(cfTit, "EF01800200000001", values);
			addToValue(importo, "EF01800100000001", values);
			
			
			
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return values;
	}
	
	private void addToValue(String path, String newKey, Map<String, String> values) throws XPathExpressionException {
		Node node = getReader().getNode(path);
		// A missing element adds no entry, so its key is absent from the map rather than set to an
		// empty string.
		if(node != null){
			NodeList childs = node.getChildNodes();
			for(int i =0; i< childs.getLength(); i++){
				Node child = childs.item(i);
				String value = child.getNodeValue();
				// The type test comes first, so element children, whose node value is null, are
				// never trimmed. The stored value keeps its surrounding whitespace: " 03069 "
				// stays padded.
				if(Node.TEXT_NODE == child.getNodeType() && value.trim().length() > 0){
					values.put(newKey, value);
					return;
				}
			}
		}
	}
}
