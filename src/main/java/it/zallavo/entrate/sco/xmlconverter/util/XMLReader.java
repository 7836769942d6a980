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

/**
 * Used to extract information from the XML Documents 
 */
public class XMLReader 
{

  Document _doc; //reference to the XML Document
  XPath    _xpath; //reference to the XPath
  
  XMLReader(final Document doc, XPath xpath)
  {  
    _doc = doc;
    _xpath = xpath;
  }
  
  /**
   * Retrieve all the nodes in the xml document that match the xPathExp
   * @param xpathExp An xPath expression.
   * @return A Map containing a representation of the retrieved nodes in the form 
   * <nodeName, nodeValue>
   * @throws XPathExpressionException
   */
  public Map<String,String> getValues(String xpathExp)
      throws XPathExpressionException
  {
    NodeList nodes = getNodeList(xpathExp);

    Map<String,String> map = new HashMap<String, String>();
    
    for (int i = 0; i < nodes.getLength(); i++) 
    {
    	// Nodes that share a name overwrite each other, so only the last value for each name is
    	// kept.
    	map.put(nodes.item(i).getNodeName(), nodes.item(i).getNodeValue());
    }
    
    return map;
  }
 
  /**
   * Build a list with the node values of the nodes matching the xPath expression.
   * @param xpathExp
   * @return the list of node values
   * @throws XPathExpressionException
   */
  public List<String> getListValues(String xpathExp)
  throws XPathExpressionException
  {
  
	  NodeList nodes = getNodeList(xpathExp);
	  
	  List<String> list = new ArrayList<String>();
	  
	  for (int i = 0; i < nodes.getLength(); i++) {
		  // getNodeValue is null for element nodes, so this gives values only for attribute or
		  // text selections.
		  list.add(nodes.item(i).getNodeValue());
	}
	  return list;
  }

  /**
   * Build a list of strings with the text content of the nodes matching the XPath given as parameter.
   * For example if this applied to this piece of xml: 
   * {@code <TCodiceSedeAttivita  CodAtt = "72.19.09" AttStIsc = "01" AttPrev = "1">A360</TCodiceSedeAttivita>}
   * for the xPathExp of TCodiceSedeAttivita, it will return a String with A360. The attribute values of
   * the tags are not returned but only text contained in the tags. 
   * @param xpathExp
   * @return the list of text values inside the selected nodes
   * @throws XPathExpressionException
   */
  public List<String> getListTextValues(String xpathExp)
  throws XPathExpressionException
  {
  
	  NodeList nodes = getNodeList(xpathExp);
	  
	  List<String> list = new ArrayList<String>();
	  
	  for (int i = 0; i < nodes.getLength(); i++) {
		  list.add(nodes.item(i).getTextContent());
	}
	  return list;
  }

  
  /**
   * 
   * @param xpathExp
   * @return the node value of the single node matching the expression, or an empty string
   *  if no node matches or its value is "null".
   * @throws XPathExpressionException
   */
  public String getSingleValue(String xpathExp)
  throws XPathExpressionException
  {
	  
	  Node node = getNode(xpathExp);
	  
	  // A matched element has a null node value, so this check throws NullPointerException for it.
	  // Use a text() or attribute path.
	  if(node == null || node.getNodeValue().equals("null"))
	  {
		  return "";
	  }
	  
	  return node.getNodeValue();
  }
  
  
  
  
  
  
  /**
   * Retrieve a single node of the xml documents given the xPathExp or xPath expression
   * @throws XPathExpressionException 
   */
  public Node getNode(String xpathExp) 
      throws XPathExpressionException
  {
    //Create an XPathExpression from the xPathExp
    XPathExpression expr = _xpath.compile(xpathExp);
    
    //Evaluate the expression with the desired document
    return (Node)expr.evaluate(_doc, XPathConstants.NODE);
  }
  
  public Node getTextNode(Node startNode) throws XPathExpressionException
  {

      NodeList nList = startNode.getChildNodes();
      for (int i = 0; i < nList.getLength(); i++) {
         if(nList.item(i).getNodeType() == Node.TEXT_NODE)
        	 return nList.item(i); 
      }
      return null;
  }
  
   /**
   * Retrieve all the nodes in the xml document that match the xPathExp
   * @param xpathExp A xPath expression.
   * @throws XPathExpressionException 
   */
  public NodeList getNodeList(String xpathExp)
      throws XPathExpressionException
  {
    XPathExpression expr = _xpath.compile(xpathExp);

    return (NodeList)expr.evaluate(_doc,XPathConstants.NODESET);
  }
  
  public static String getAttributeValue(Node node, String attribute)
      throws XPathExpressionException
  {
    String retValue = null;
    
    NamedNodeMap nodeAttributes = node.getAttributes();
    
    if (nodeAttributes!=null)
    {
      Node item = nodeAttributes.getNamedItem(attribute);
      if (item!=null)
        retValue = item.getNodeValue();
    }
    return retValue;
  }
  
  /**
   * Return the attribute value if the node has that attribute otherwise returns null.
   * 
   * @throws XPathExpressionException
   */
  public String checkAttributeValue(Node node, String attribute)
  throws XPathExpressionException
{

	NamedNodeMap nodeAttributes = node.getAttributes();
	
	String res = null;
	
	// Unlike getAttributeValue, this throws for nodes that have no attribute map, such as text
	// nodes.
	if(nodeAttributes.getNamedItem(attribute) != null)
	{
		res = nodeAttributes.getNamedItem(attribute).getNodeValue();
	}

return res;
}
  
  /**
   * Removes from the xml the nodes matching the expression that have no children
   * @throws XPathExpressionException 
   */
  public Document removeEmptyNodes(String xpathExp) 
      throws XPathExpressionException
  {
    NodeList nodeList = getNodeList(xpathExp);
    
    // The returned NodeList is a static snapshot, so removing nodes while looping does not shift
    // the indexes.
    for (int i=0; i< nodeList.getLength(); i++)
    {
      Node node = nodeList.item(i);
      if (node.getFirstChild()==null)
        node.getParentNode().removeChild(node);
    }
   
    
    return getDocument();
  }


  public Document getDocument()
  {
    return _doc;
  }
  
  /**
   * Only matched nodes whose text is oldValue get newValue.
   */
  public void updateNodeValue(String xPathToNode, String oldValue, String newValue) throws Exception
  {
    NodeList nl = getNodeList(xPathToNode);
    
    for (int i=0; i<nl.getLength(); i++)
    {
      Node n = nl.item(i);
      if (n.getTextContent().equals(oldValue))
      {
        n.getFirstChild().setNodeValue(newValue);
      }
    }
  }
  
  /**
   * Find the node that matches xPathEndNode and build a path from the values of the attNodeName
   * attribute of that node and of its ancestors, climbing up as long as they have that attribute.
   * @param xPathEndNode
   * @param attNodeName
   * @return a string with a concatenated path.
   * @throws Exception 
   */
  public String findPathToNode(String xPathEndNode, String attNodeName) throws Exception
  {
    String path = "";
    Node node = getNode(xPathEndNode);
    if (node==null)
      return path;
    // The result is a path from the outermost ancestor that has the attribute down to this node,
    // for example "A/B/C".
    path = getAttributeValue(node, attNodeName);

    //Climb up the structure
    node = node.getParentNode();
    // The climb stops at the first ancestor without the attribute, at the latest at the document
    // node, which has no attributes.
    while(getAttributeValue(node,attNodeName)!=null)
    {
      path = getAttributeValue(node,attNodeName) + "/" + path;
      node = node.getParentNode();
    }
    
    return path;
  }
  
  /**
   * Evaluate a numeric xPath expression, such as a count of nodes
   * @param xpathExp 
   * @return The result of the expression as an int.
   */
  public int getNodeCount(String xpathExp)
      throws XPathExpressionException
  {
    //Create an XPathExpression from the xPathExp
    XPathExpression expr = _xpath.compile(xpathExp);
    
    //Evaluate the expression with the desired document
    Double nodeCounter = (Double)expr.evaluate(_doc, XPathConstants.NUMBER);
    
    // A fractional result is truncated toward zero, and NaN becomes 0.
    return (int)nodeCounter.doubleValue();
  }
  
  /**
   * Used to remove all the nodes from the xml document.
   */
  public void removeNodes()
  {
    Node root = _doc.getDocumentElement();
    // After this call _doc is null, so every other method on this reader fails.
    _doc.removeChild(root);
    //Free up memory
    _doc = null;
  }
  
  /**
   * 
   * @param xPathToNode
   * @return the document where the node that was specified has been removed.
   * @throws XPathExpressionException
   */
  public Document removeNode(String xPathToNode) throws XPathExpressionException
  {
    
    Node nodeToRemove = getNode(xPathToNode);
     
     // The node is removed from its own parent, at any depth; no match throws a
     // NullPointerException.
     nodeToRemove.getParentNode().removeChild(nodeToRemove);
     
     return _doc;
  }

  /**
   * 
   * @return the xml namespaces declared on the root element of the xml file.
   */
  public NamespaceContext getDocumentNSContext()
  {
    // Returns null when the root declares no namespaces other than the XML Schema ones.
    UserNamespaceContext userContext = null;
    NamedNodeMap map = _doc.getDocumentElement().getAttributes();
    
    for(int i = 0; i < map.getLength(); i++) 
    { 
      Node currAttr = map.item(i);
      // getLocalName is null unless the document was parsed namespace-aware, and a null here
      // throws.
      String attrName = currAttr.getLocalName();
      String attrValue = currAttr.getNodeValue();
      
      if ((attrName.equals("xmlns") || "xmlns".equals(currAttr.getPrefix())) && 
    	  !attrValue.equals("http://www.w3.org/2001/XMLSchema-instance") &&
    	  !attrValue.equals("http://www.w3.org/2001/XMLSchema"))
      {

        if (userContext == null)
        {
          userContext = new UserNamespaceContext();
        }
        // The default xmlns declaration is stored under the key "xmlns", and each prefixed one
        // under its own prefix.
        userContext.addNamespace(attrName, attrValue);
      }
    }
    
    return userContext;
  }

}
