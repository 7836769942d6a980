/*
 * Turns the EG section of a suc:Dichiarazione XML document into a flat key/value map. fill finds
 * the section node by XPath and hands each child to populateRecursive. Children named in
 * nodiQuadroEG go through the attachment path: each "...All" element gets a per-type counter, a
 * prefix such as "Z1001", and its reg:FileType, FileName, FileDescription and ImageData text
 * stored under fixed keys. Every other node is mapped through the section's properties file with
 * the inherited recursion. The counter array is created in populateRecursive and passed down, so
 * it is the only state shared across one subtree.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.DatatypeConverter;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuadroEGTelemBuilder extends QuadroSucTelemBuilder {
			
	/**
	 * Node names, including the "suc:" prefix, that populateRecursive sends to the
	 * attachment-aware first-level handling; the order matches counter indexes 0 to 10 and the
	 * prefixes Z1..Z9, Z0, ZA.
	 */
	private static List<String> nodiQuadroEG = Arrays.asList("suc:DichSost", "suc:Testamento", "suc:Inventario", "suc:CertificazioneImpostaVersataEstero",
																"suc:DocumentiPassivita", "suc:AlberoGenealogico", "suc:DocumentiIdentita", "suc:Altro", "suc:PrimaCasa",
																"suc:AgevolazioniImposteIpocatastali", "suc:RiduzioniImposteSuccessione" );
	
	
	
	public QuadroEGTelemBuilder(final XMLReader reader) throws Exception {
		super(reader);
	}
	
	/**
	 * Restituisce il file di properties che contiene la mappatura Xml <-> Json
	 * per il quadro corrente.
	 * 
	 * @return Il file di properties da utilizzare.
	 */
	@Override
	protected Properties getQuadroProperties() {
		// Used by addElementToMap to turn a property path into an output key; unmapped paths
		// produce no entry.
		return PropertiesLoader.getInstance().getQuadroEGProperties();
	}

	/**
	 * Restituisce il quadro utilizzato dal chass
	 * 
	 * @return QUADRO associato al chass
	 */
	@Override
	protected QUADRO getQuadro() {
		// fill appends this section's name to "/suc:Dichiarazione/suc:" to locate the section
		// node.
		return QUADRO.EG;
	}
	
	/**
	 * Indica se il quadro è di tipo multimodulo.
	 * 
	 * @return true se il quadro è multimodulo, false altrimenti.
	 */
	@Override
	protected boolean isMultiModulo() {
		return false;
	}
	
	
	
	/**
	 * The section children are walked with an empty postfix; if the section node is absent, no XML
	 * values are added but the supplementary fields still are.
	 */
	@Override
	public void fill(final Map<String, String> values) throws Exception {
		
		String nomeNodo = new StringBuilder("/suc:Dichiarazione/suc:").append(getQuadro().getNomeQuadro()).toString();
		Node node = getReader().getNode(nomeNodo);
		
		if (node != null)
		{
			NodeList childs = node.getChildNodes();
			for (int i = 0; i < childs.getLength(); i++) {
				populateRecursive(childs.item(i), nomeNodo, values, "");
			}
		}
		
		// Salvataggio dati supplementari
		Map<String, String> map = addCampiSupplementari();
		// Supplementary fields are merged last, so they replace any key already produced from the
		// XML.
		if (map != null) {
			values.putAll(map);
		}
	}
	
	
	/**
	 * Dispatches one child of the section: text goes straight to the map, repeated paths to
	 * managePostfix, listed attachment containers to the first-level walk, anything else to the
	 * generic inherited recursion.
	 */
	@Override
	public void populateRecursive(Node node, String path, Map<String, String> values, String postfix) throws XPathExpressionException {

		
		// One counter per attachment kind. Because the array is created on each call, numbering
		// restarts for each top-level child: two suc:DichSostAll under the same suc:DichSost
		// become rows 001 and 002, but a second suc:DichSost starts again at 001.
		int[] arrayContatori = new int[11];
		
		// Si gestiscono i nodi di testo (valori)
		if (node.getNodeType() == Node.TEXT_NODE) {
			addElementToMap(node, path, values, postfix);
		}
		else
		{
			String fullPath = new StringBuilder(path).append("/").append(node.getNodeName()).toString();
			
			
			// Checked before the list lookup, so a path declared as multiple occurrence never gets
			// attachment numbering.
			if (isMultipleOccurence(fullPath)) {
				managePostfix(path, values, postfix, fullPath);
			}
			else if (nodiQuadroEG.contains(node.getNodeName())) {
				applyRecursionToNodeInFirstLevel(node, path, values, postfix, -1, arrayContatori);
			}
			else
			{
				// Se si tratta di un quadro multimodulo si calcola il modulo.
				postfix = getModuleSuffix(fullPath, 1, postfix);
				// Non-attachment elements use the module suffix computed for occurrence 1.
				applyRecursionToNode(node, path, values, postfix, -1);
			}
		}
	}
	
	protected void applyRecursionToNodeInFirstLevel(Node node, String path, Map<String, String> values, String postfix, int nodeIndex, int[] arrayContatori) throws XPathExpressionException
	{
		NodeList childs = node.getChildNodes();
		for (int i = 0; i < childs.getLength(); i++)
		{
			String suffix = "";
			// The suffix is always empty, so the child path is the parent path plus this node's
			// name.
			populateRecursiveInFirstLevel(childs.item(i), new StringBuilder(path).append("/").append(node.getNodeName()).append(suffix).toString(), values, postfix, arrayContatori);
		}
	}
	
	/**
	 * Same dispatch as populateRecursive, but here each "...All" element is matched by name. Its
	 * counter is increased before the prefix is built, and the element is then descended with that
	 * prefix.
	 */
	public void populateRecursiveInFirstLevel(Node node, String path, Map<String, String> values, String postfix, int[] arrayContatori) throws XPathExpressionException {

		if (node.getNodeType() == Node.TEXT_NODE) {
			addElementToMap(node, path, values, postfix);
		}
		else
		{
			String fullPath = new StringBuilder(path).append("/").append(node.getNodeName()).toString();
			
			
			if (isMultipleOccurence(fullPath)) {
				managePostfix(path, values, postfix, fullPath);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:DichSostAll") == 0))
			{
				// Incrementing first makes the first attachment row 001. For example, the second
				// suc:DichSostAll sets the counter to 2, formNum(3, 2) gives "002", and the prefix
				// is "Z1002".
				arrayContatori[0]++;
				String riga = formNum(3, arrayContatori[0]);
				String prefixCode = new StringBuilder("Z1").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:TestamentoAll") == 0))
			{
				arrayContatori[1]++;
				String riga = formNum(3, arrayContatori[1]);
				String prefixCode = new StringBuilder("Z2").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:InventarioAll") == 0))
			{
				arrayContatori[2]++;
				String riga = formNum(3, arrayContatori[2]);
				String prefixCode = new StringBuilder("Z3").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:CertificazioneImpostaVersataEsteroAll") == 0))
			{
				arrayContatori[3]++;
				String riga = formNum(3, arrayContatori[3]);
				String prefixCode = new StringBuilder("Z4").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:DocumentiPassivitaAll") == 0))
			{
				arrayContatori[4]++;
				String riga = formNum(3, arrayContatori[4]);
				String prefixCode = new StringBuilder("Z5").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:AlberoGenealogicoAll") == 0))
			{
				arrayContatori[5]++;
				String riga = formNum(3, arrayContatori[5]);
				String prefixCode = new StringBuilder("Z6").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1 , arrayContatori, prefixCode);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:DocumentiIdentitaAll") == 0))
			{
				arrayContatori[6]++;
				String riga = formNum(3, arrayContatori[6]);
				String prefixCode = new StringBuilder("Z7").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:AltroAll") == 0))
			{
				arrayContatori[7]++;
				String riga = formNum(3, arrayContatori[7]);
				String prefixCode = new StringBuilder("Z8").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:PrimaCasaAll") == 0))
			{
				arrayContatori[8]++;
				String riga = formNum(3, arrayContatori[8]);
				String prefixCode = new StringBuilder("Z9").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:AgevolazioniImposteIpocatastaliAll") == 0))
			{
				arrayContatori[9]++;
				String riga = formNum(3, arrayContatori[9]);
				// Index 9 uses "Z0" and index 10 uses "ZA", keeping the prefix to two characters
				// after Z9.
				String prefixCode = new StringBuilder("Z0").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("suc:RiduzioniImposteSuccessioneAll") == 0))
			{
				arrayContatori[10]++;
				String riga = formNum(3, arrayContatori[10]);
				String prefixCode = new StringBuilder("ZA").append(riga).toString();
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);
			}
			else
			{
				// Se si tratta di un quadro multimodulo si calcola il modulo.
				postfix = getModuleSuffix(fullPath, 1, postfix);
				// Elements that are not attachments fall back to the properties-based mapping with
				// module 1.
				applyRecursionToNode(node, path, values, postfix, -1);				
			}
		}
	}
	
	/**
	 * Walks every child through populateRecursiveInREG with the path extended by this node's name;
	 * the counter array is shared and not reset.
	 */
	protected void applyRecursionToNodeREG(Node node, String path, Map<String, String> values, String postfix, int nodeIndex, int[] arrayContatori) throws XPathExpressionException
	{
		NodeList childs = node.getChildNodes();
		
		int childsNum = childs.getLength();
		if (childsNum > 0)
		{
			for (int i = 0; i < childsNum; i++)
			{
				String suffix = "";
				populateRecursiveInREG(childs.item(i), new StringBuilder(path).append("/").append(node.getNodeName()).append(suffix).toString(), values, postfix, arrayContatori);			
			}
		}
	}

	/**
	 * Only elements whose parent is suc:DichSostAll are counted (index 0) and descended; children
	 * of the other attachment kinds and any unmatched element add nothing to the map.
	 */
	public void populateRecursiveInREG(Node node, String path, Map<String, String> values, String postfix, int[] arrayContatori) throws XPathExpressionException {

		// Si gestiscono i nodi di testo (valori)
		if (node.getNodeType() == Node.TEXT_NODE) {
			addElementToMap(node, path, values, postfix);
		}
		else
		{
			String fullPath = new StringBuilder(path).append("/").append(node.getNodeName()).toString();
			
			
			if (isMultipleOccurence(fullPath)) {
				managePostfix(path, values, postfix, fullPath);
			}
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:DichSostAll") == 0))
			{
				arrayContatori[0]++;
				applyRecursionToNodeREG(node, path, values, postfix, -1, arrayContatori);
			}
			// Per gli altri allegati non si esegue alcuna elaborazione
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:TestamentoAll") == 0))
			{
			}
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:InventarioAll") == 0))
			{
			}
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:CertificazioneImpostaVersataEsteroAll") == 0))
			{
			}
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:DocumentiPassivitaAll") == 0))
			{
			}
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:AlberoGenealogicoAll") == 0))
			{
			}
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:DocumentiIdentitaAll") == 0))
			{
			}
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:AltroAll") == 0))
			{
			}
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:PrimaCasaAll") == 0))
			{
			}
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:AgevolazioniImposteIpocatastaliAll") == 0))
			{
			}
			else if ((node.getNodeName() != null) && (node.getParentNode().getNodeName().compareTo("suc:RiduzioniImposteSuccessioneAll") == 0))
			{
			}


		}
			
	}
	
	/**
	 * Passes the same prefixCode to every descendant, so all fields of one attachment share its
	 * row prefix.
	 */
	protected void applyRecursionToNodeInSecondLevel(Node node, String path, Map<String, String> values, String postfix, int nodeIndex, int[] arrayContatori, String prefixCode) throws XPathExpressionException
	{
		NodeList childs = node.getChildNodes();
		
		int childsNum = childs.getLength();
		if (childsNum > 0)
		{
			for (int i = 0; i < childsNum; i++)
			{
				String suffix = "";
				populateRecursiveInSecondLevel(childs.item(i), new StringBuilder(path).append("/").append(node.getNodeName()).append(suffix).toString(), values, postfix, arrayContatori, prefixCode);			
			}
		}
	}
	
	/**
	 * Text under the four reg elements becomes a value keyed by prefix, a three-digit field code
	 * and a fixed module; elements are descended only if they are one of those four.
	 */
	public void populateRecursiveInSecondLevel(Node node, String path, Map<String, String> values, String postfix, int[] arrayContatori, String prefixCode) throws XPathExpressionException {

		// Si gestiscono i nodi di testo (valori)
		if (node.getNodeType() == Node.TEXT_NODE) {
			
			// Attachment keys always use module 1, written as eight digits.
			String modulo1 = "00000001";
			
			String nodeValue = node.getNodeValue();
			// Whitespace-only text, such as indentation between elements, is skipped so it cannot
			// overwrite a real value.
			if (nodeValue.trim().length() > 0) {
				
				String key = "";
				if (node.getParentNode().getNodeName().compareTo("reg:FileType") == 0)
				{
					// Example: prefix "Z1001" + "001" + "00000001" gives "Z100100100000001".
					key = new StringBuilder(prefixCode).append("001").append(modulo1).toString();
				}
				else if (node.getParentNode().getNodeName().compareTo("reg:FileName") == 0)
				{
					key = new StringBuilder(prefixCode).append("002").append(modulo1).toString();
				}
				else if (node.getParentNode().getNodeName().compareTo("reg:FileDescription") == 0)
				{
					key = new StringBuilder(prefixCode).append("003").append(modulo1).toString();
				}
				else if (node.getParentNode().getNodeName().compareTo("reg:ImageData") == 0)
				{
					key = new StringBuilder(prefixCode).append("004").append(modulo1).toString();
					// Image data is decoded from Base64 and the bytes are turned into a String
					// one char per byte (ISO-8859-1), so every byte is kept.
					nodeValue = new String(DatatypeConverter.parseBase64Binary(nodeValue), StandardCharsets.ISO_8859_1);
				}

				// A later text node under the same element replaces the earlier value because the
				// key is the same.
				values.put(key, nodeValue);
			}
		}
		else
		{
			String fullPath = new StringBuilder(path).append("/").append(node.getNodeName()).toString();
			
			
			// Any element other than the four reg names below is ignored, with its whole subtree.
			if (isMultipleOccurence(fullPath)) {
				managePostfix(path, values, postfix, fullPath);
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("reg:FileType") == 0))
			{
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);			
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("reg:FileName") == 0))
			{
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);			
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("reg:FileDescription") == 0))
			{
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);			
			}
			else if ((node.getNodeName() != null) && (node.getNodeName().compareTo("reg:ImageData") == 0))
			{
				applyRecursionToNodeInSecondLevel(node, path, values, postfix, -1, arrayContatori, prefixCode);			
			}			
		}
			
	}
	
	
	/**
	 * Aggiunge una nuova entry alla mappa dei valori del quadro
	 * 
	 * @param node
	 * @param path
	 * @param values
	 * @param postfix
	 */
	private void addElementToMap(final Node node, String path, final Map<String, String> values, final String postfix) {
		
		// Se il nodo di testo è vuoto (o composto da spazi) non si
		// procede.
		String nodeValue = node.getNodeValue();
		// Blank text is skipped. The path is converted by getPropertyPath, looked up in the
		// section properties, and the postfix is appended to the mapped key.
		if (nodeValue.trim().length() > 0) {
			
			path = getPropertyPath(path);
			String key = getQuadroProperties().getProperty(path);
			
			if (key != null) {
				// The value is stored untrimmed; only the emptiness test uses trim.
				values.put(new StringBuilder(key).append(postfix).toString(), node.getNodeValue());
			}
		}
	}
	
	
	/**
	 * Gestisce il post fisso da aggiungere alla chiave 
	 * su nodi che possono avere cardinalita' maggiore di 1
	 * 
	 * @param path
	 * @param values
	 * @param postfix
	 * @param fullPath
	 * @throws XPathExpressionException
	 */
	private void managePostfix(String path, final Map<String, String> values, String postfix, final String fullPath) 
			throws XPathExpressionException {
		
		// All nodes at fullPath are fetched again by XPath, so each occurrence is processed with
		// its 1-based position. That position feeds both the module suffix and
		// applyRecursionToNode.
		NodeList nodeList = getReader().getNodeList(fullPath);
		
		for (int i = 0; i < nodeList.getLength(); i++) {
			
			// Se si tratta di un quadro multimodulo si calcola
			// il modulo.
			postfix = getModuleSuffix(fullPath, i + 1, postfix);
			
			Node actualNode = nodeList.item(i);
			applyRecursionToNode(actualNode, path, values, postfix, i + 1);
		}
	}
	
	public static String formNum(int l, int i)
	{
		return formNum(l, String.valueOf(i));
	}

	
	/**
	 * Returns si at width l. A shorter value is left-padded with zeros ("7" becomes "007" for l =
	 * 3). A longer value keeps only its first l characters, so counter 1000 becomes "100".
	 */
	public static String formNum(int l, String si) {
		int li = si.length();
		if (li == l) {
			return si;
		}
		if (li < l) {
			char[] vchar = new char[l];
			for (int c = 0; c < l; c++) {
				// The first l - li positions get '0' and the rest copy si in order. With l = 3 and
				// si = "42", this gives '0', '4', '2'.
				vchar[c] = c < l - li ? '0' : si.charAt(c - (l - li));
			}
			return new String(vchar);
		}
		return si.substring(0, l);
	}
}
