package it.zallavo.entrate.talvalix.xml.reader.messaggio;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Messaggio;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Uses the constant XPath expressions from MessagePathExpr rather than loading them from resource
 * bundles; each call reparses the stored XML string.
 */
public class MessaggioReader implements MessagePathExpr{        
    
	/**
	 * Legge il messaggio da InputStream
	 * @param messaggio
	 * @param msgSchemaBeans
	 * @return
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 * @throws NamingException 
	 */
    public Messaggio getMessaggio(String reference, InputStream messaggio, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, NamingException
    {
        Messaggio result = null;

        // The cast requires a ScoNamespaceContext; any other context type throws
        // ClassCastException.
        ScoNamespaceContext scoNamespaceContext = (ScoNamespaceContext)msgSchemaBeans.getNamespaceContext();
        
        XMLReader buildReader = XpathReaderFactory.getXMLReader(messaggio, scoNamespaceContext);
        // The stored text is the parsed document serialized again, not the original stream
        // contents.
        result = new Messaggio(reference, XpathReaderFactory.toXMLString(buildReader.getDocument()));

        return result;
    }

    /**
     * Restituisce il codice fiscale del fornitore
     * @param messaggio
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getCfFornitore(Messaggio messaggio, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(messaggio.getXmlString()), msgSchemaBeans.getNamespaceContext());
        // Evaluates the fixed expression pathExprCf, which selects the text of
        // CodiceFiscaleFornitore inside the message Intestazione.
        return buildReader.getSingleValue(pathExprCf);
    }

    /**
     * Restituisce il codice identificativo del tag SpazioServizioTelematico
     * @param messaggio
     * @param msgSchemaBeans
     * @return
     * @throws XPathExpressionException
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    public String getSpazioTelematico(Messaggio messaggio, SchemaComponents msgSchemaBeans) 
    throws XPathExpressionException, ParserConfigurationException, SAXException, IOException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(messaggio.getXmlString()), msgSchemaBeans.getNamespaceContext());
        return buildReader.getSingleValue(pathExprSpazioTelem);
    }

    /**
     * Restituisce il codice fornitura
     * @param messaggio
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getCodiceFornitura(Messaggio messaggio, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException  
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(messaggio.getXmlString()), msgSchemaBeans.getNamespaceContext());
        return buildReader.getSingleValue(pathExprCodiceFornitura);
    }

    /**
     * Restituisce come stringa il nodo 'Fornitura' interno al tag 'Contenuto'
     * @param messaggio
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getFornitura(Messaggio messaggio, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(messaggio.getXmlString()), msgSchemaBeans.getNamespaceContext());

        // The Contenuto path and the schema's Fornitura path are concatenated as strings, so the
        // schema path must start with its own step separator.
        return XpathReaderFactory.toXMLString(
                buildReader.getNode(pathContenuto + msgSchemaBeans.getPathFornitura()));
    }        

    /**
     * Restituisce come stringa il nodo 'Intestazione' interno al nodo 'Fornitura' del tag 'Contenuto'
     * @param messaggio
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getIntestazioneFornitura(Messaggio messaggio, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(messaggio.getXmlString()), msgSchemaBeans.getNamespaceContext());

        return XpathReaderFactory.toXMLString(
                buildReader.getNode(pathContenuto + msgSchemaBeans.getPathIntestazione()));
    }        
    
    /**
     * Restituisce alcuni dati dei documenti contenuti nell'elemento 'Fornitura'
     * @param messaggio
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public List<Documento> getElencoDocumenti(Messaggio messaggio, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException  
    {
        List<Documento> elencoDocumenti = new ArrayList<Documento>();
        
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(messaggio.getXmlString()), msgSchemaBeans.getNamespaceContext());
        
        // Walks the children of the Fornitura node inside Contenuto.
        Node node = buildReader.getNode(pathContenuto + msgSchemaBeans.getPathFornitura());
        NodeList children = node.getChildNodes();
        for(int i=0; i<children.getLength();i++){
            Node currNode = children.item(i);
            short nodeType = currNode.getNodeType();
            String nodeName = currNode.getNodeName();
            // Non-element nodes and the Intestazione element are skipped; every other child
            // element becomes a Documento.
            if(nodeType == Node.ELEMENT_NODE && !isNodeIntestazione(msgSchemaBeans, nodeName)){
                String content = XpathReaderFactory.toXMLString(currNode);
                // Takes the attrIdentificativo attribute as the identifier, or null when absent.
                Node attrId = currNode.getAttributes().getNamedItem(attrIdentificativo);
                String identificativo = attrId != null ? attrId.getNodeValue() : null;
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
        // Accepts the target prefix, any other prefix bound to the same namespace, or the
        // unprefixed name "Intestazione", always ignoring case.
        boolean instazioneWithPref = nodeName.equalsIgnoreCase(  msgSchemaBeans.getTargetPrefix() + ":Intestazione" );
        if(!instazioneWithPref){
            String prefix = nodeName;

            String originalPrefix = getPrefix(prefix);

            String namespaceURI = msgSchemaBeans.getNamespaceContext().getNamespaceURI(originalPrefix);

            String namespaceURI_default = msgSchemaBeans.getNamespaceContext().getNamespaceURI(msgSchemaBeans.getTargetPrefix());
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
        if(!instazioneWithPref){ 
            instazioneWithPref = nodeName.equalsIgnoreCase("Intestazione");
            if(instazioneWithPref){
                return instazioneWithPref;
            }
        }
        return instazioneWithPref;
    }

    
    /**
     * Restituisce il tipo fornitore
     * @param messaggio
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getTipoFornitore(Messaggio messaggio, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(messaggio.getXmlString()), msgSchemaBeans.getNamespaceContext());
        
        return buildReader.getSingleValue(pathContenuto + msgSchemaBeans.getPathTipoFornitore() + "/text()");
    }
    
    /**
     * Restituisce lo spazio utente
     * @param messaggio
     * @param msgSchemaBeans
     * @return
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public String getSpazioUtente(Messaggio messaggio, SchemaComponents msgSchemaBeans)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(messaggio.getXmlString()), msgSchemaBeans.getNamespaceContext());
        return buildReader.getSingleValue(pathContenuto + msgSchemaBeans.getPathSpazioUtente() + "/text()");
    }
    
    /**
     * Rimuove il documento dato un identificativo
     * @param messaggio
     * @param msgSchemaBeans
     * @param idDocumento
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws XPathExpressionException
     */
    public void deleteDocumento(Messaggio messaggio, SchemaComponents msgSchemaBeans, String idDocumento)  
    throws ParserConfigurationException, SAXException, IOException, XPathExpressionException  
    {
        XMLReader buildReader = XpathReaderFactory.getXMLReader(
                new StringReader(messaggio.getXmlString()), msgSchemaBeans.getNamespaceContext());
        // The attribute name comes from attrIdentificativo, and the id is quoted through
        // toXPathLiteral before it is placed in the predicate.
        Document doc = buildReader.removeNode(pathContenuto + msgSchemaBeans.getPathDocumento() + "[@" + attrIdentificativo + "=" + toXPathLiteral(idDocumento) + "]");
        // Normalizing merges adjacent text nodes left behind by the removal before the document is
        // written back to the message.
        doc.normalizeDocument();
        messaggio.setXmlString(XpathReaderFactory.toXMLString(doc));
    }

    /**
     * Restituisce il valore come letterale XPath, gestendo apici e virgolette
     * @param value
     * @return
     */
    private static String toXPathLiteral(String value) {
        String text = String.valueOf(value);
        if (!text.contains("'")) {
            return "'" + text + "'";
        }
        if (!text.contains("\"")) {
            return "\"" + text + "\"";
        }
        // XPath 1.0 strings cannot escape quotes, so each apostrophe is emitted as its own
        // double-quoted piece inside concat.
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
            // A prefix is returned only when the whole name splits into exactly two parts on ":".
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
        // Returns true when any step of the path has exactly one colon; an input made only of
        // slashes is tested as a single step.
        String[] nodes = currentNode.split("/");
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
