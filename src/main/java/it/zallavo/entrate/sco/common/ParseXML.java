/*
 * Parses an XML document from a file name or an input stream into a namespace-aware DOM held in
 * doc, then answers XPath queries against it, with prefixes resolved by ScoNamespaceContex.
 * getValueTable walks every node from the document root and fills xPahtTable with leaf text values
 * keyed by a slash path of element names. The declaration queries pick elements under Fornitura by
 * 1-based XPath position, and modello is appended to the Dichiarazione element name in the fixed
 * cm/ir queries. writeDcmXml deletes declarations by position from doc itself and serializes what
 * remains. Most query methods print evaluation errors and return their initial null or "" value.
 */
package it.zallavo.entrate.sco.common;

import it.zallavo.entrate.sco.xmlconverter.util.ScoNamespaceContex;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ParseXML 
{
	/**
	 * The single DOM that every query reads and that writeDcmXml edits in place, so removals stay
	 * visible to later queries.
	 */
	private Document doc;
	/**
	 * Path to values, kept in first-seen order. It stays null until clearXpathTable, getValueTable
	 * or the setter runs.
	 */
	private LinkedHashMap<String,ArrayList<String>> xPahtTable;
	private String modello;
	
	/**
	 * Namespace awareness is required because every XPath here uses prefixes. Dropping comments
	 * keeps comment nodes, which have a value and no children, out of the table built by
	 * searchValue.
	 */
	public ParseXML(String _fileName, String mod) throws SAXException, IOException 
	{
		modello = mod;
		DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance(); 
		domFactory.setNamespaceAware(true); 
		domFactory.setIgnoringComments(true);
		domFactory.setIgnoringElementContentWhitespace(true);
		disableExternalEntities(domFactory);
	    DocumentBuilder builder = null;
		try {
			builder = domFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}  
	    // This overload treats the string as a URI or system id for the parser to open.
	    doc = builder.parse(_fileName);
		
	}
	
	public ParseXML(InputStream is, String mod) throws SAXException, IOException {
		modello=mod;
		DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance(); 
		domFactory.setNamespaceAware(true); 
		domFactory.setIgnoringComments(true);
		domFactory.setIgnoringElementContentWhitespace(true);
		disableExternalEntities(domFactory);
	    DocumentBuilder builder = null;
		try {
			builder = domFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
		
		InputSource iSource = new InputSource(is);
		// Tells the parser to decode the byte stream as UTF-8.
		iSource.setEncoding("UTF-8");
		doc = builder.parse(iSource);
	}	
	
	// keeps the parser from resolving external entities and DTDs
	private static void disableExternalEntities(DocumentBuilderFactory domFactory)
	{
		try {
			domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The table is rebuilt on every call, so values from an earlier scan are discarded, not
	 * merged.
	 */
	public LinkedHashMap<String,ArrayList<String>> getValueTable() 
	{
		
		//clear
		clearXpathTable();
		//select the document root, children are visited by searchValue
        XPath xpath = XPathFactory.newInstance().newXPath();
        xpath.setNamespaceContext(new ScoNamespaceContex());
        XPathExpression expr = null;
		try {
			// "/" selects only the document node, a one-item list. searchValue then does the
			// descent.
			expr = xpath.compile("/");
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
        
        try 
        {
			NodeList result = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
			searchValue(result);
		} catch (XPathExpressionException e) {

			e.printStackTrace();
		}
        
       return xPahtTable;
	}
	
	public void clearXpathTable()
	{
		   xPahtTable = new LinkedHashMap<String,ArrayList<String>>();
	}
	
	public NodeList getMainNode() 
	{
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContex());
		XPathExpression expr = null;

		try 
		{
			// "//." selects the document node and every descendant node in document order, text
			// nodes included and attributes excluded.
			expr = xpath.compile("//.");
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		NodeList result=null;
		try 
		{
			result = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		return result;
	}
	
	public NodeList getDichiarazioniList(String prefix,String documento) 
	{
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContex());
		XPathExpression expr = null;

		try 
		{
			// The arguments are concatenated unchecked, so they must be valid names. Example:
			// prefix "cm" and documento "X" give "//cm:Fornitura/cm:X".
			expr = xpath.compile("//"+prefix+":Fornitura/"+prefix+":"+documento);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		NodeList result2=null;
		try 
		{
			result2 = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		return result2;
	}
	
	public String getElement(Object context,String expression) 
	{
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContex());
		XPathExpression expr = null;

		try 
		{
			expr = xpath.compile(expression);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		String result="";
		try 
		{
			// STRING conversion yields the string value of the first matching node, or "" when
			// nothing matches.
			result = (String) expr.evaluate(context,XPathConstants.STRING);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Depth-first: only childless nodes are stored. Empty elements have a null value and are
	 * skipped. Values containing a newline or tab, such as indentation text, are dropped. Repeated
	 * paths collect their values in one list. Example: <a><b>1</b><b>2</b></a> gives "/b/" mapped
	 * to ["1","2"].
	 */
	public void  searchValue(NodeList result) 
	{

	    for (int i = 0; i < result.getLength(); i++) 
	    {

	        Node n = result.item(i);
	        if (n.hasChildNodes()) 
	        {
	            searchValue(n.getChildNodes());
	        }
	        else
	        {	 
	        		String value = n.getNodeValue();
	        		String key = getPath(n);
					if(value != null && value.indexOf("\n")<0 && value.indexOf("\t")<0) 
					{
						ArrayList<String> arr=null;
						if(xPahtTable.containsKey(key)) 
						{
							arr = xPahtTable.get(key);
						}
						else 		
						{
							arr = new ArrayList<String>();
						}
						arr.add(value);
						// The put is needed for a new list. For an existing list it only stores
						// the same object again.
						xPahtTable.put(key, arr);
					}
	        }
	    }
	}
	private String getPath(Node n)
	{
		String out= "";
		
		// A node whose parent is the document node, meaning the root element, contributes "". So
		// the root element's name never appears and keys start at its children. A text node adds
		// an empty final segment, which gives the trailing "/".
		if(n.getParentNode() != null && n.getParentNode().getNodeName().charAt(0) != '#')
		{
			if(n.getNodeName().charAt(0) != '#')
			{
				out = n.getNodeName();
			}
			return getPath(n.getParentNode())+"/"+out;
		}
		
		return "";
	}

	public Node getDichiarazione(int index, String prefix, String documento) 
	{
		
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContex());
		XPathExpression expr = null;

		try 
		{
			// The position predicate applies to documento children within each Fornitura. NODE
			// returns the first match in document order, or null.
			expr = xpath.compile("//"+prefix+":Fornitura/"+prefix+":"+documento+"["+index+"]");
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		Node result=null;
		try 
		{
			result = (Node) expr.evaluate(doc, XPathConstants.NODE);		
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		return result;
	}
	
	public Document getDoc() {
		return doc;
	}
	
	public void setDoc(Document doc) {
		this.doc = doc;
	}	
	
	public NodeList getModuliList(int numDic, String quadro) 
	{
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContex());
		XPathExpression expr = null;

		try 
		{
			expr = xpath.compile("//cm:Fornitura/ir:Dichiarazione"+modello+"["+numDic+"]/ir:DatiContabili/ir:"+quadro+"/*");
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		NodeList result1=null;
		try 
		{
			result1 = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		return result1;
	}
	
	public NodeList getQuadriList(int numDic) 
	{
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContex());
		XPathExpression expr = null;

		try 
		{
			expr = xpath.compile("//cm:Fornitura/ir:Dichiarazione"+modello+"["+numDic+"]/ir:DatiContabili/*");
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		NodeList result1=null;
		try 
		{
			result1 = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		return result1;
	}
	
	public Node getFrontespizio() 
	{
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContex());
		XPathExpression expr = null;

		try 
		{
			// With no position predicate this returns the first Frontespizio in document order.
			expr = xpath.compile("//cm:Fornitura/ir:Dichiarazione"+modello+"/ir:Frontespizio");
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		Node result1=null;
		try 
		{
			result1 = (Node) expr.evaluate(doc, XPathConstants.NODE);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		return result1;
	}

	public Node getIntestazione(String prefix) 
	{
		
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContex());
		XPathExpression expr = null;

		try 
		{
			// NODE gives the first Intestazione in document order, or null when there is none.
			expr = xpath.compile("//"+prefix+":Fornitura/"+prefix+":Intestazione");
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		Node result1=null;
		try 
		{
			result1 = (Node) expr.evaluate(doc, XPathConstants.NODE);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		return result1;
	}	

	public Node getNode( String path) 
	{
		
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContex());
		XPathExpression expr = null;

		try 
		{
			// path is compiled as given and evaluated from the document node.
			expr = xpath.compile(path);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		Node result1=null;
		try 
		{
			result1 = (Node) expr.evaluate(doc, XPathConstants.NODE);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		return result1;
	}
	
	public LinkedHashMap<String, ArrayList<String>> getxPahtTable() {
		return xPahtTable;
	}
	
	public void setxPahtTable(LinkedHashMap<String, ArrayList<String>> xPahtTable) {
		this.xPahtTable = xPahtTable;
	}	
	

	public void writeDcmXml(ArrayList<Integer> dichErrate, String filename, String prefix, String documento)
	{	
		// Removal runs from the last list entry to the first, so each position is looked up before
		// lower entries shift it. That holds only when dichErrate is ascending.
		for(int i = dichErrate.size()-1 ; i >= 0  ; i--)
		{
			Node dic = getDichiarazione(dichErrate.get(i), prefix, documento);
			Element root = doc.getDocumentElement();
			// removeChild requires each declaration to be a direct child of the document element,
			// so Fornitura must be the root.
			root.removeChild(dic);
		}
		
        // Merges the adjacent text nodes left around each removed element before serializing.
        doc.normalize();
        try 
        {
	        Source source = new DOMSource(doc);
	        File file = new File(filename);
	        Result result = new StreamResult(file);
	
	        Transformer xformer;
			// A transformer with no stylesheet copies the DOM unchanged to the file. Its errors
			// are rethrown unchecked.
			xformer = TransformerFactory.newInstance().newTransformer();
	        xformer.transform(source, result);
        } 
        catch (TransformerConfigurationException e) { throw new RuntimeException(e); } 
        catch (TransformerException e) { throw new RuntimeException(e); }
	}
	
	// scrivo l'out su un outputStream
	public void writeDcmXml(ArrayList<Integer> dichErrate, OutputStream os, String prefix, String documento)
	{	
		for(int i = dichErrate.size()-1 ; i >= 0  ; i--)
		{
			Node dic = getDichiarazione(dichErrate.get(i), prefix, documento);
			Element root = doc.getDocumentElement();
			root.removeChild(dic);
		}
		
        doc.normalize();
        try
        {
	        Source source = new DOMSource(doc);	
	        Result result = new StreamResult(os);
	
	        Transformer xformer;
			// Same serialization as the file overload. The stream is written and left open for the
			// caller.
			xformer = TransformerFactory.newInstance().newTransformer();
	        xformer.transform(source, result);
        }
        catch (TransformerConfigurationException e) { throw new RuntimeException(e); }
        catch (TransformerException e) { throw new RuntimeException(e); }
	}
	
	public int getNodeCount(String xpathExp) throws XPathExpressionException 
	{

		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new ScoNamespaceContex());
		XPathExpression expr = null;

		try 
		{
			expr = xpath.compile(xpathExp);
		} 
		catch (XPathExpressionException e) 
		{
			e.printStackTrace();
		}
		// Suited to expressions such as count(...). A non-numeric result becomes NaN, and intValue
		// turns NaN into 0. Unlike most methods here, evaluation errors propagate to the caller.
		Double nodeCounter = (Double)expr.evaluate(doc, XPathConstants.NUMBER);
		return nodeCounter.intValue();
	}

	public NodeList getDocumentNodes() 
	{
	    // Returns all direct children of the root, whitespace text nodes included, not only
	    // elements.
	    Node root = doc.getDocumentElement();
	    return root.getChildNodes();
	
	}
}
