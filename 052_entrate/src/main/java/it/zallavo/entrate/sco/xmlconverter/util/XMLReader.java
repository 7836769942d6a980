/*
 * Wraps one DOM document and one XPath instance, compiling each expression on every call and
 * evaluating it against the document. Value readers and editing methods all build on getNode and
 * getNodeList. The document is shared state that removeNode, removeEmptyNodes and updateNodeValue
 * change in place. removeNodes detaches the root and drops the document, so it must be the last
 * call made on the reader.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLReader {

	Document _doc;
	XPath _xpath;

	XMLReader(Document doc, XPath xpath) {
		_doc = doc;
		_xpath = xpath;
	}

	/**
	 * Keys results by node name, so several matches with the same name keep only the last value;
	 * element matches give null values, so the expression should select attributes or text nodes.
	 */
	public Map<String,String> getValues(String xpathExp)throws XPathExpressionException {

		NodeList nodes = getNodeList(xpathExp);
		Map<String, String> m = new HashMap<String,String>();
		for (int i = 0; i < nodes.getLength(); i++) 
			m.put(nodes.item(i).getNodeName(),nodes.item(i).getNodeValue());

		return m;
	}

	public List<String> getListValues(String xpathExp)throws XPathExpressionException {

		NodeList nodes = getNodeList(xpathExp);
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < nodes.getLength(); i++) 
			list.add(nodes.item(i).getNodeValue());

		return list;
	}
	
	/**
	 * getTextContent gives an element's concatenated descendant text, unlike getListValues.
	 */
	public List<String> getListTextValues(String xpathExp)throws XPathExpressionException {

		NodeList nodes = getNodeList(xpathExp);
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < nodes.getLength(); i++) 
			list.add(nodes.item(i).getTextContent());

		return list;
	}


	public String getSingleValue(String xpathExp)throws XPathExpressionException {
		Node node = getNode(xpathExp);
		
		// Returns an empty string both when nothing matches and when the value is the literal text
		// "null".
		if (node == null || node.getNodeValue().equals("null")) return "";
		else return node.getNodeValue();
	}
	
	public Node getNode(String xpathExp) throws XPathExpressionException {

		XPathExpression expr = _xpath.compile(xpathExp);

		Node node = (Node) expr.evaluate(_doc, XPathConstants.NODE);

		return node;
	}
	
	/**
	 * Only direct children are checked; the first text child is returned, or null when there is
	 * none.
	 */
	public Node getTextNode(Node startNode) throws XPathExpressionException {

		NodeList nList = startNode.getChildNodes();
		
		for (int i=0;i<nList.getLength();i++)
		{
			if (nList.item(i).getNodeType()==Node.TEXT_NODE)
			{
				return nList.item(i);
			}
		}
		
		return null;
	}

	public NodeList getNodeList(String xpathExp)  throws XPathExpressionException  {       

		XPathExpression expr = _xpath.compile(xpathExp);

		NodeList nodes = (NodeList) expr.evaluate(_doc, XPathConstants.NODESET);

		return nodes;
	}


	public static String getAttributeValue(Node node, String attribute) throws XPathExpressionException  {  

		String retValue = null;

		NamedNodeMap nodeAttributes = node.getAttributes();
		if (nodeAttributes != null) {
			Node item = nodeAttributes.getNamedItem(attribute);
			if (item != null) {
				retValue = item.getNodeValue();
			}
		}

		return retValue;
	}

	public String checkAttributeValue(Node node, String attribute) throws XPathExpressionException  {

		NamedNodeMap nodeAttributes = node.getAttributes();
		String res = null;
		
		if (nodeAttributes.getNamedItem(attribute) != null)
			res = nodeAttributes.getNamedItem(attribute).getNodeValue();
		
		return res;

	}

	public Document removeEmptyNodes(String xpathExp) throws XPathExpressionException {

		NodeList nodeList = getNodeList(xpathExp);

		for (int i=0;i < nodeList.getLength();i++ ){
			Node node = nodeList.item(i);
			
			// Only a node with no children at all is detached; one holding just whitespace text
			// still has a child and stays.
			if (node.getFirstChild() == null ) {
				node.getParentNode().removeChild(node);
			}
		}

		return getDocument();
	}
	
	public Document getDocument() {		
		return _doc;
	}
	
	public void updateNodeValue(String xPathToNode, String oldValue, String newValue) throws Exception {
		NodeList nodeList = getNodeList(xPathToNode);
		
		for (int i = 0; i < nodeList.getLength() ; i++ ){
			Node node = nodeList.item(i);
			
			// The whole text is compared, but only the first child's value is replaced, so that
			// child is expected to be the text node holding it.
			if (node.getTextContent().equals(oldValue)) {
				node.getFirstChild().setNodeValue(newValue);
			}
		}
	}
	
	/**
	 * Joins the attNodeName attribute of the matched node and its ancestors with slashes, stopping
	 * at the first ancestor without it; e.g. name="c" under parents named b and a gives "a/b/c".
	 * The document node has no attributes, so the walk ends there at the latest.
	 */
	public String findPathToNode(String xPathEndNode, String attNodeName) throws Exception {
		String path = "";
		Node node = getNode(xPathEndNode);

		if (node == null) return path;
		
		path = getAttributeValue(node, attNodeName);
		node = node.getParentNode();
		
		while (getAttributeValue(node, attNodeName) != null) {
			
			path = getAttributeValue(node, attNodeName) + "/" + path;
			node = node.getParentNode();	
		}
		
		return path;
	}
	
	public int getNodeCount(String xpathExp) throws XPathExpressionException {
		
		XPathExpression expr = _xpath.compile(xpathExp);

		// The expression must yield a number, such as count(//x); the double is truncated, so 3.0
		// becomes 3.
		Double nodeCounter = (Double) expr.evaluate(_doc, XPathConstants.NUMBER);
	    
	    return (int)nodeCounter.doubleValue();		

	}
	
	public void removeNodes() {
		Node root = _doc.getDocumentElement();
		_doc.removeChild(root);
		_doc = null;
	}
	
	public Document removeNode(String xPathToNode) throws XPathExpressionException {
		Node nodeToRemove = getNode(xPathToNode);
		Node parent = nodeToRemove.getParentNode();
		parent.removeChild(nodeToRemove);
		// Merges adjacent text nodes left side by side in the parent after the removal.
		parent.normalize();
		return _doc;
	}
	
	public NamespaceContext getDocumentNSContext() {      
        
        UserNamespaceContext userContext = null;

        // Only declarations on the root element are read; nested xmlns attributes are ignored.
        NamedNodeMap map = _doc.getDocumentElement().getAttributes();

        for(int i=0; i<map.getLength(); i++) {                      
            Node currAttr = map.item(i);
            String attrName = currAttr.getLocalName();
            String attrValue = currAttr.getNodeValue();
            
            // For xmlns:p the local name is p, while a default declaration is stored under the
            // prefix "xmlns"; the two XML Schema namespaces are skipped, and null is returned when
            // no declaration is kept.
            if( (attrName.equals("xmlns") || "xmlns".equals(currAttr.getPrefix())) && !attrValue.equals("http://www.w3.org/2001/XMLSchema-instance") && !attrValue.equals("http://www.w3.org/2001/XMLSchema") ) {
                if(userContext == null)
                    userContext = new UserNamespaceContext();
                userContext.addNamespace(attrName, attrValue);
            }
        }
        return userContext;
    }


}
