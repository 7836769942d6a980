/*
 * Flattens one quadro of a succession declaration into a key/value map. fill locates the quadro
 * element, and populateRecursive walks its children while building slash-separated paths. Every
 * non-blank text node whose relative path, from getPropertyPath, is a key of the subclass's
 * properties is stored under that property's value plus a module postfix. Repeated elements, found
 * by isMultipleOccurence, are walked once per occurrence with an [n] index in the path. In
 * multi-module quadri, each suc:Modulo occurrence sets the postfix through getModuleSuffix.
 */
package it.zallavo.entrate.sco.xmlconverter.impl.suc2013.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class QuadroSucTelemBuilder implements  DatiContabiliFiller{

	private static final String NODE_SUC_MODULO = "suc:Modulo";

	private XMLReader reader;
	
	/**
	 * A snapshot of the property keys, taken at construction; isMultipleOccurence scans it for
	 * paths that carry an index.
	 */
	private Set<Object> pathKeys;
		
	protected enum QUADRO {EA("QuadroEA"), EB("QuadroEB"),
		EC("QuadroEC"), ED("QuadroED"), EE("QuadroEE"), EF("QuadroEF"), EG("QuadroEG"),
		EH("QuadroEH"), EI("QuadroEI"), EL("QuadroEL"),
		EM("QuadroEM"), EN("QuadroEN"), EO("QuadroEO"), EP("QuadroEP"),
		EQ("QuadroEQ"), ER("QuadroER"), ES("QuadroES");
		
		private String nomeQuadro;

		QUADRO(String name)
		{
			setNomeQuadro(name);
		}

		public String getNomeQuadro() {
			return nomeQuadro;
		}

		private void setNomeQuadro(String nomeQuadro) {
			this.nomeQuadro = nomeQuadro;
		}
		
		
	}
	
		
	protected XMLReader getReader() {
		return reader;
	}

	public QuadroSucTelemBuilder(XMLReader reader) {	
		this.reader = reader;
		// initPathKeys calls the abstract getQuadroProperties before the subclass constructor has
		// run, so that method must not rely on subclass instance fields.
		initPathKeys();
	}
	
	protected abstract Properties getQuadroProperties();
	
	protected abstract QUADRO getQuadro();
	
	/**
	 * These entries are merged after the walk and overwrite keys of the same name; null adds
	 * nothing.
	 */
	protected Map<String,String> addCampiSupplementari(){
		return null;
	}
	protected abstract boolean isMultiModulo();
	
	/**
	 * This offset is added to the 1-based module index in getModuleSuffix, so an offset of 2 makes
	 * the first module 3.
	 */
	protected int getOffsetIndiceModulo() {
		return 0;
	}

	
	public void fill(Map<String,String> values) throws Exception{
		String nomeNodo = new StringBuilder("/suc:Dichiarazione/suc:").append(getQuadro().getNomeQuadro()).toString();
		Node node = reader.getNode(nomeNodo);
		if (node!=null){
			NodeList childs = node.getChildNodes();
			for (int i = 0; i<childs.getLength(); i++){
				populateRecursive(childs.item(i), nomeNodo,values,"");
			}
		}
		Map<String,String> map = addCampiSupplementari();
		if (map!=null){
			values.putAll(map);
		}
	}
	
	
	
	protected void populateRecursive(Node node, String path, Map<String,String> values, String postfix) throws XPathExpressionException{
		if (node.getNodeType()==Node.TEXT_NODE){
			String nodeValue = node.getNodeValue();
			if (nodeValue.trim().length()>0){
				// The path here is the parent element's path, so for a text node under
				// /suc:Dichiarazione/suc:QuadroEA/suc:Rigo1 the lookup key is suc:Rigo1. The
				// stored value is the untrimmed text.
				path = getPropertyPath(path);
				
				String key = getQuadroProperties().getProperty(path);
				
				if (key!=null){
					values.put(key+postfix, node.getNodeValue().toString());
				}	
			}
		} else{ 
			String fullPath = new StringBuilder(path).append("/").append(node.getNodeName()).toString();
			// Each occurrence i of the fetched node list is walked as index i+1. The postfix
			// carries forward, so a Modulo index replaces it and stays in place for that module's
			// descendants.
			if (isMultipleOccurence(fullPath)){
				NodeList nodeList = reader.getNodeList(fullPath);
				for (int i=0;i<nodeList.getLength();i++){
					postfix = getModuleSuffix(fullPath, i + 1, postfix);
					Node actualNode = nodeList.item(i);
					applyRecursionToNode(actualNode, path, values, postfix, i + 1);
				}
			} else{
			  // A single occurrence still passes through getModuleSuffix as index 1, and it uses
			  // -1 so that no [n] is added to its path.
			  postfix = getModuleSuffix(fullPath, 1, postfix);
			  applyRecursionToNode(node, path, values, postfix, -1);	
			}
		}
	}

	protected String getModuleSuffix(String path, int nodeIndex, String postfix) {
		// Only the suc:Modulo element directly under the quadro changes the postfix. For example,
		// index 2 with offset 0 hands the string "2" to TelemUtils.fillWithChar with fill "0" and
		// length 8.
		if (isMultiModulo()&&path.endsWith(new StringBuilder(getQuadro().nomeQuadro).append("/").append(NODE_SUC_MODULO).toString())){
			return TelemUtils.fillWithChar("0",new StringBuilder().append(nodeIndex + getOffsetIndiceModulo()).toString(),8) ;
		}
		return postfix;
	}


	protected void applyRecursionToNode(Node node, String path, Map<String,String> values, String postfix, int nodeIndex) throws XPathExpressionException {
		NodeList childs = node.getChildNodes();
		int childsNum = childs.getLength();
		if(childsNum <= 0){
			return;
		}
		for (int i = 0; i < childsNum; i++){
			String suffix = "";
			// The 1-based [n] keeps the path an XPath that selects the n-th occurrence when
			// descendants call reader.getNodeList.
			if(nodeIndex > 0){
				suffix = new StringBuilder("[").append(nodeIndex).append("]").toString();
			}
			populateRecursive(childs.item(i), new StringBuilder(path).append("/").append(node.getNodeName()).append(suffix).toString(), values,postfix);
		}
	}

	protected String getPropertyPath(String path) {
		// strips the prefix "/suc:Dichiarazione/suc:QuadroXX/" (and "suc:Modulo[n]/" when multi-module)
		int startIndex = 0;
		// "/suc:Dichiarazione/suc:QuadroXX/" is 32 characters, which holds only for two-letter
		// quadro names; "suc:Modulo[n]/" is skipped up to its closing bracket and slash.
		String moduloPrefix = new StringBuilder(getQuadro().getNomeQuadro()).append("/").append(NODE_SUC_MODULO).append("[").toString();
		if (isMultiModulo()&&path.contains(moduloPrefix)){
			// Adding 2 skips the closing bracket and the slash, so
			// /suc:Dichiarazione/suc:QuadroEA/suc:Modulo[3]/suc:Rigo gives suc:Rigo.
			startIndex = path.indexOf("]", path.indexOf(moduloPrefix)) + 2;
		} else{
			startIndex = 32;
		}
		return path.substring(startIndex);
	}
	
	
	protected boolean isMultipleOccurence(String path){
		// suc:Modulo directly under the quadro always counts as repeatable, without consulting the
		// keys.
		if (path.endsWith(new StringBuilder(getQuadro().getNomeQuadro()).append("/").append(NODE_SUC_MODULO).toString())){
			return true;
		}
		path = getPropertyPath(path);
		Object objFound = null;
		boolean found = false;
		Set<Object> setTemp = pathKeys;
		// Takes the first key that starts with the relative path. The path counts as repeated when
		// the character right after it in that key is [. For example, path suc:Rigo with key
		// suc:Rigo[1]/suc:Col gives true, while a key equal to the path gives false.
		for (Object obj : setTemp){
			String key = obj.toString();
			if (key.startsWith(path)){
				objFound = obj;
				break;
			}
		}
		int pathLength =  path.length();
		if (objFound!=null && objFound.toString().substring(pathLength).startsWith("[")){
			found = true;
			pathLength = pathLength +3;
		}
		return found;
	}


	private void initPathKeys() {
		pathKeys = new HashSet<Object>();
		pathKeys.addAll(getQuadroProperties().keySet());
	}
}
