package it.zallavo.entrate.talvalix.xml.reader.fornitura;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.model.Fornitura;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads a supply document held as an XML string; every accessor reparses that string, so each call
 * sees the latest text set by deleteDocumento.
 */
public class FornituraReader {
    
    public  String pathExprIntestazione  ="";
    
    public  String pathExprCf            ="";
    
    public  String pathExprSpazioTelem   ="";
    
    public  String pathContenuto ="";
    
    public  String pathExprCodiceFornitura ="";
    
    public  String attrIdentificativo ="";
    
	/**
	 * Loads all XPath settings from the bundle named after this class; a missing key throws
	 * MissingResourceException and leaves the reader unusable.
	 */
	public FornituraReader() {
	    pathExprIntestazione=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()).getString("pathExprIntestazione");
		pathExprCf=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()).getString("pathExprCf");
		pathExprSpazioTelem=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()).getString("pathExprSpazioTelem");
		pathContenuto=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()).getString("pathContenuto");
		pathExprCodiceFornitura=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()).getString("pathExprCodiceFornitura");
		attrIdentificativo=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()).getString("attrIdentificativo");
	 }

	/**
	 * The supply code is appended directly to the class name to pick the bundle, so codFornitura
	 * "X" reads the bundle of this class name followed by "X" with no separator.
	 */
	public FornituraReader(String codFornitura) {
		pathExprIntestazione=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()+codFornitura).getString("pathExprIntestazione");
		pathExprCf=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()+codFornitura).getString("pathExprCf");
		pathExprSpazioTelem=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()+codFornitura).getString("pathExprSpazioTelem");
		pathContenuto=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()+codFornitura).getString("pathContenuto");
		pathExprCodiceFornitura=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()+codFornitura).getString("pathExprCodiceFornitura");
		attrIdentificativo=ResourceBundle.getBundle(FornituraReader.class.getCanonicalName()+codFornitura).getString("attrIdentificativo");
	 }
    
	/**
	 * Legge la fornitura da InputStream
	 * @param fornitura
	 * @param msgSchemaBeans
	 * @return
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 * @throws NamingException 
	 */
    public Fornitura getFornitura(String reference, InputStream fornitura, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, NamingException
    {
        // Builds a Fornitura whose XML string is the parsed document serialized again, so the
        // stored text is the reserialized form, not the raw input bytes.
        Fornitura result = null;

        // The cast requires the schema components to carry a ScoNamespaceContext; any other
        // context type fails with ClassCastException.
        ScoNamespaceContext scoNamespaceContext = (ScoNamespaceContext)msgSchemaBeans.getNamespaceContext();
        
        XMLReader buildReader = XpathReaderFactory.getXMLReader(fornitura, scoNamespaceContext);
        result = new Fornitura(reference, XpathReaderFactory.toXMLString(buildReader.getDocument()));

        return result;
    }

    /**
     * Restituisce il codice fiscale del fornitore
     * @param forn
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getCfFornitore(Fornitura forn, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(forn.getXmlString()), msgSchemaBeans.getNamespaceContext());
        // The result depends entirely on the pathExprCf expression loaded from the bundle.
        return buildReader.getSingleValue(pathExprCf);
    }

    /**
     * Restituisce il codice identificativo del tag SpazioServizioTelematico
     * @param forn
     * @param msgSchemaBeans
     * @return
     * @throws XPathExpressionException
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    public String getSpazioTelematico(Fornitura forn, SchemaComponents msgSchemaBeans) 
    throws XPathExpressionException, ParserConfigurationException, SAXException, IOException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(forn.getXmlString()), msgSchemaBeans.getNamespaceContext());
        return buildReader.getSingleValue(pathExprSpazioTelem);
    }

    /**
     * Restituisce il codice fornitura
     * @param forn
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getCodiceFornitura(Fornitura forn, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException  
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(forn.getXmlString()), msgSchemaBeans.getNamespaceContext());
        return buildReader.getSingleValue(pathExprCodiceFornitura);
    }

    /**
     * Restituisce come stringa il nodo 'Fornitura' interno al tag 'Contenuto'
     * @param forn
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getFornitura(Fornitura forn, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(forn.getXmlString()), msgSchemaBeans.getNamespaceContext());

        // The Contenuto path and the schema's Fornitura path are joined with no separator, so the
        // schema path must begin with its own step separator.
        return XpathReaderFactory.toXMLString(
                buildReader.getNode(pathContenuto + msgSchemaBeans.getPathFornitura()));
    }        

    /**
     * Restituisce come stringa il nodo 'Intestazione' interno al nodo 'Fornitura' del tag 'Contenuto'
     * @param forn
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getIntestazioneFornitura(Fornitura forn, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(forn.getXmlString()), msgSchemaBeans.getNamespaceContext());

        return XpathReaderFactory.toXMLString(
                buildReader.getNode(pathContenuto + msgSchemaBeans.getPathIntestazione()));
    }        
    
    /**
     * Restituisce alcuni dati dei documenti contenuti nell'elemento 'Fornitura'
     * @param forn
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public List<Documento> getElencoDocumenti(Fornitura forn, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException  
    {
    	// An empty filter list means only Intestazione elements are left out.
    	return getElencoDocumenti(forn, msgSchemaBeans, new ArrayList<String>());
    }    
    
    /**
     * Restituisce alcuni dati dei documenti contenuti nell'elemento 'Fornitura'
     * @param forn
     * @param msgSchemaBeans
     * @param filtri
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public List<Documento> getElencoDocumenti(Fornitura forn, SchemaComponents msgSchemaBeans, ArrayList<String> filtri)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException  
    {
        List<Documento> elencoDocumenti = new ArrayList<Documento>();
        
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(forn.getXmlString()), msgSchemaBeans.getNamespaceContext());
        
        // Unlike MessaggioReader, this walks the children of Contenuto itself rather than those of
        // the Fornitura node inside it.
        Node node = buildReader.getNode(pathContenuto);
        NodeList children = node.getChildNodes();
        for(int i=0; i<children.getLength();i++){
            Node currNode = children.item(i);
            short nodeType = currNode.getNodeType();
            String nodeName = currNode.getNodeName();
            // Non-element nodes (text, comments) are skipped. Elements are kept unless they are
            // the Intestazione or their name matches a filter.
            if(nodeType == Node.ELEMENT_NODE 
                    && !isNodeIntestazione(msgSchemaBeans, nodeName) && !isFiltrabile(msgSchemaBeans, nodeName, filtri) 
               )
            {
                String content = XpathReaderFactory.toXMLString(currNode);
                String identificativo = "";
                // Only the first attribute in the map is taken as the identifier, whatever its
                // name; with no attributes the identifier stays empty.
                if(currNode.getAttributes().item(0) != null){
                	identificativo = currNode.getAttributes().item(0).getNodeValue();
                }
                elencoDocumenti.add(new Documento(identificativo, content));
            }
        }
        
        return elencoDocumenti;
    }

    /**
     * Restituisce true se il nodo è l'Intestazione della fornitura 
     * @param msgSchemaBeans
     * @param nodeName
     * @return
     */
    private boolean isNodeIntestazione(SchemaComponents msgSchemaBeans, String nodeName){
        // Matches the qualified name with the schema target prefix, ignoring case; for prefix "tm"
        // this means "tm:Intestazione".
        boolean instazioneWithPref = nodeName.equalsIgnoreCase(  msgSchemaBeans.getTargetPrefix() + ":Intestazione" );
        if(!instazioneWithPref){
            String prefix = nodeName;

            // An unprefixed name gives an empty prefix here, which is then looked up as the
            // default namespace.
            String originalPrefix = getPrefix(prefix);

            String namespaceURI = msgSchemaBeans.getNamespaceContext().getNamespaceURI(originalPrefix);

            String namespaceURI_default = msgSchemaBeans.getNamespaceContext().getNamespaceURI(msgSchemaBeans.getTargetPrefix());
            // When the node's prefix maps to the same namespace as the target prefix, any other
            // prefix bound to that namespace also counts, so "ns1:Intestazione" matches when ns1
            // and tm share a URI.
            if (namespaceURI_default.equals(namespaceURI)) {
                Iterator<?> prefixesIt = msgSchemaBeans.getNamespaceContext().getPrefixes(namespaceURI);
                while (prefixesIt.hasNext()) {
                    String currentNsPrefix = prefixesIt.next().toString();

                    if (nodeName.equalsIgnoreCase(currentNsPrefix + ":Intestazione")) {
                        return true;
                    }
                }
            }
        }
        // Last fallback: a bare "Intestazione" with no prefix is also accepted.
        if(!instazioneWithPref){ 
            instazioneWithPref = nodeName.equalsIgnoreCase("Intestazione");
            if(instazioneWithPref){
                return instazioneWithPref;
            }
        }
        return instazioneWithPref;
    }

    /**
     * Restituisce true se il nodo è filtrabile dato un elenco di filtri fornito
     * @param msgSchemaBeans
     * @param nodeName
     * @param filtri
     * @return
     */
    private boolean isFiltrabile(SchemaComponents msgSchemaBeans, String nodeName, ArrayList<String> filtri){
        // Name comparison ignores case and uses the full qualified name, so a filter must include
        // the prefix as written in the document.
        boolean instazioneWithPref = false;
        for(String current : filtri){
            instazioneWithPref = nodeName.equalsIgnoreCase( current );
            if(instazioneWithPref){
                break;
            }
        }
        return instazioneWithPref;
    }
    
    /**
     * Restituisce il tipo fornitore
     * @param forn
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getTipoFornitore(Fornitura forn, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(forn.getXmlString()), msgSchemaBeans.getNamespaceContext());
        
        // "/text()" is appended to select the text content of the element rather than the element
        // itself.
        return buildReader.getSingleValue(pathContenuto + msgSchemaBeans.getPathTipoFornitore() + "/text()");
    }
    
    /**
     * Restituisce lo spazio utente
     * @param forn
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getSpazioUtente(Fornitura forn, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(forn.getXmlString()), msgSchemaBeans.getNamespaceContext());
        return buildReader.getSingleValue(pathContenuto + msgSchemaBeans.getPathSpazioUtente() + "/text()");
    }
    
    /**
     * Rimuove il documento dato un identificativo
     * @param forn
     * @param msgSchemaBeans
     * @param idDocumento
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public void deleteDocumento(Fornitura forn, SchemaComponents msgSchemaBeans, String idDocumento)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException  
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(forn.getXmlString()), msgSchemaBeans.getNamespaceContext());
        // The identifier attribute is fixed here to "identificativo" and not read from
        // attrIdentificativo. The id is passed through toXPathLiteral so that quotes in it cannot
        // break the predicate.
        Document doc = buildReader.removeNode(pathContenuto + msgSchemaBeans.getPathDocumento() + "[@identificativo=" + toXPathLiteral(idDocumento) + "]");
        // Normalizing merges adjacent text nodes left behind by the removal before the document is
        // serialized again.
        doc.normalizeDocument();
        // The only mutation in this class: the supply's XML text is replaced by the document
        // without the removed node.
        forn.setXmlString(XpathReaderFactory.toXMLString(doc));
    }

    /**
     * Restituisce il valore come letterale XPath, gestendo apici e virgolette
     * @param value
     * @return
     */
    private static String toXPathLiteral(String value) {
        // A null value becomes the text "null" rather than throwing an exception.
        String text = String.valueOf(value);
        if (!text.contains("'")) {
            return "'" + text + "'";
        }
        if (!text.contains("\"")) {
            return "\"" + text + "\"";
        }
        // XPath 1.0 string literals have no escape sequence, so a value holding both kinds of
        // quote is split around each apostrophe. Example: a'b"c becomes concat('a',"'",'b"c').
        return "concat('" + text.replace("'", "',\"'\",'") + "')";
    }
    
    /**
     * Restituisce il prefisso presente nel nodo attuale
     * @param currentNode
     * @return
     */
    public static String getPrefix(String currentNode){ 
        String result = "";

        if (hasPrefix(currentNode)) {
            // Only a name with exactly one colon yields a prefix; "a:b:c" or a name with no colon
            // gives an empty string.
            String[] tokens = currentNode.split(":");
            if(tokens.length==2){
                result = tokens[0];
            }
        }
        return result;
    }
    
    /**
     * Restituisce true se presente un prefisso nel nodo attuale
     * @param currentNode
     * @return
     */
    public static boolean hasPrefix(String currentNode) {
        // Splits a path into its steps and reports true as soon as any step has exactly one colon,
        // so "x/tm:y" counts as prefixed.
        String[] nodes = currentNode.split("/");
        // split returns an empty array only when the input contains nothing but slashes, such as
        // "/"; the whole input is then tested as a single step.
        if(nodes.length==0){
            nodes = new String[1];
            nodes[0] = currentNode;
        }
        for (int i = 0; i < nodes.length; i++) {
            String n = nodes[i];
            String[] tokens = n.split(":");
            if(tokens.length==2){
                return true;
            }
        }
        return false;
    }
}
