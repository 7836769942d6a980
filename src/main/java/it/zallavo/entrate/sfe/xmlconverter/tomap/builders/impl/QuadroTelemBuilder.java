package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.AbstractQuadroTelemBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.talvalix.xml.iconverter.util.TelemUtilsToMap;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * A generic implementation of <code><a href="/it.zallavo.entrate.sfe.xmlconverter.tomap.builders.AbstractQuadroTelemBuilder.html" target="contenuto">AbstractQuadroTelemBuilder</a></code><br>
 *
 */
public class QuadroTelemBuilder extends AbstractQuadroTelemBuilder{
	
	
	
	boolean hasMultipleOccurrenciesDefined=false;
	
	
	/**
	 * Builds a QuadroTelemBuilder setting : <br>
	 * <ul>
	 * <li>reference to internal <b>XMLReader</b> to access to DOM values.</li>
	 * <li>reference to the <code><a href="/it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition.html" target="contenuto">ModelloConverterDefinition</a></code> used to read data contained in internal <b>DOM</b> structure necessary to build VO.</li>
	 * <li>propertiesID key used to load properties used to store data read through <b>DOM</b> structure in correct properties load through <code><a href="/it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties.html" target="contenuto">LinkedProperties</a></code> VO format.</li>
	 * <li>nodo value store the xpath used as prefix of <b>DOM</b> values.<br>
	 * example nodo="/DatiQuadroAR/"<br>
	 * example modulo.102 XPath will become /DichiarazioneDM/QuadroAR/DatiQuadroAR[i]<br>
	 * for each DatiQuadroAR[i] (0-n for the quadro AR)<br>
	 * nodo is passed time by time for quadro to start reading the data. 
	 * </li>
	 * <li>xPathNode value store the xpath used as prefix of <b>DOM</b> values.<br>
	 * example declaration node: DichiarazioneDM <br>
	 * example modulo.102 xPathNode="/DichiarazioneDM/QuadroAR/DatiQuadroAR[i]"<br>
	 * xPathNode is passed time by time for quadro to start reading
	 * </li>
	 * <li>quadri is a list of quadri to be considered. Used to filter internal structure.</li>
	 * </ul>
	 * 
	 * @param xPathNode is the xpath used as prefix to read correctly the internal <b>DOM</b> structure used to access data using techonology <b>DOM</b>
	 * @param reader is the internal <b>DOM</b> structure encapsulated
	 * @param converter is the <code><a href="/it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition.html" target="contenuto">ModelloConverterDefinition</a></code> utilized for this conversion
	 * @param propertiesID the properties id ID used to load property used to access correct internal coded property
	 * @param nomeNodo the nome used as quadro  
	 * @param quadri second filter for accessing quadri xml
	 * @throws Exception
	 */
	public QuadroTelemBuilder(String xPathNode, XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nomeNodo, String[] quadri)throws Exception{
		super(xPathNode, reader, converter, propertiesID, nomeNodo);
		quadriFilters=quadri;
		// Computed once at construction, so the multiple-occurrence pass is skipped for quadri
		// whose keys contain no "[...]" index.
		hasMultipleOccurrenciesDefined=hasMultipleOccurrenciesDefined(this.getProperties());
	}

	
	private boolean hasMultipleOccurrenciesDefined(LinkedProperties propertiesQuadro){
		String key;
		Iterator<Object> it1=propertiesQuadro.keySet().iterator();
		while(it1.hasNext()){
			key=it1.next().toString();
			int open=key.indexOf("[");
			int close=key.indexOf("]");
			// A key counts as indexed when it contains both brackets, in either order.
			if(open>-1 && close>-1){
				return true;
			}
		}
		return false;
	}
	
	
	@Override
	public void _populateMapMultipleOccurrences(String queryPrefix,String postFix,Map<String,String> values) throws Exception{
		if(!hasMultipleOccurrenciesDefined) return;
		Node parent=reader.getNode(queryPrefix);
		if(parent!=null){
			_populateMapMultipleOccurrencesIterative(postFix, values, parent);
		}
	}


	@Override
	protected void _populateMapMultipleOccurrencesIterative(String postFix, Map<String, String> values, Node parent) {
		// Counters are per parent, so sibling elements with the same name are numbered 1, 2, ...
		// within this parent only.
		Map<String,Integer> counters=new HashMap<String,Integer>();
		for(int k=0;k<parent.getChildNodes().getLength();k++){
			
			if(parent.getChildNodes().item(k).getNodeType()!=Node.TEXT_NODE){
				Node item=parent.getChildNodes().item(k);
				if(item!=null){
					String nodeNameParent=parent.getNodeName();
					_populateMapHandleArray(nodeNameParent, item, counters, values, postFix);
					
				}
				
			}
		}
	}
	

	private void _populateMapHandleArray(String nodeNameParent, Node item, Map<String,Integer> counters, Map<String,String> values, String postFix){
		String nodeNameChild=item.getNodeName();
		int indiceNodo=UtilsXPath.incrementaIndiceArray(counters, nodeNameChild);
		boolean presumedWroteAllChildren=true;
		Vector<Tag> lista=new Vector<Tag>();
		TelemUtilsToMap.getAllPathsWithIndex(item, lista,"", new HashMap<String,Integer>(), getNamespacePrefix());
		// create mapping between subnodes - number of observed instance
		Map<String,Integer> subNodesObserved=new HashMap<String,Integer>();
		
		Iterator<Tag> iterator=lista.iterator();
		while(iterator.hasNext()){
			Tag tag=iterator.next();
			String xPath=tag.getxPath();
			String codiceCampo=this.getProperties().getProperty(xPath);
			// Values already observed for this field and postfix are skipped so the same data is
			// not written twice.
			if(observed(values,codiceCampo,postFix,tag.getValue())) continue;
			if(codiceCampo!=null){
				_populateMapWithTag(tag, postFix, values, null, null, nodeNameParent);
			}else{
				// A leaf path seen before inside this item gets a rising index; the first sighting
				// uses the item's own index.
				int indiceFiglio=indiceNodo;
				if(subNodesObserved.get(xPath)!=null){
					indiceFiglio=UtilsXPath.incrementaIndiceArray(subNodesObserved, xPath);
				}
				String[] nodes=xPath.split("/");
				
				for(int i=0;i<nodes.length;i++){
					String nodeToCheck=nodes[i];
					// Each path step is tried in turn as the indexed element, e.g. step "Riga"
					// with index 2 tries the key "Riga[2]".
					String keyReplacement=nodeToCheck+"["+indiceFiglio+"]";
					
					if(existsArrayDefinition(xPath, nodeToCheck, keyReplacement, keyPrefix)){
						
						if(subNodesObserved.get(xPath)==null){
							subNodesObserved.put(xPath,indiceFiglio);
						}
						String propertiesKey=searchPropertyKey(xPath, nodeToCheck, keyReplacement, keyPrefix, true);
						codiceCampo=this.getProperties().getProperty(propertiesKey);
						if(!observed(values,codiceCampo,postFix,tag.getValue())){
							if(codiceCampo != null){
								_populateMapWithTag(tag, postFix, values, nodeToCheck, keyReplacement, nodeNameParent);
								// Stop at the first step whose indexed key maps to a field code,
								// so a tag is written once.
								break;
							}
							presumedWroteAllChildren=false;
						}
					}
				}
			}
			
			
		}
		// If some indexed tags found no code, the whole item is remapped as nodeNameChild[index];
		// otherwise recursion continues into the item's children.
		if(!presumedWroteAllChildren && existsMultiple(lista, postFix, nodeNameChild, indiceNodo, null)){
			_populateMap(lista, postFix, values, nodeNameChild, nodeNameChild+"["+indiceNodo+"]", null);
		}else{
			
			_populateMapMultipleOccurrencesIterative(postFix, values, item);
		}
	}


	@Override
	protected String[] initFilters() {
		return quadriFilters;
	}
	
	@Override
	public void fill(Map<String,String> values) throws Exception{
		String basePath= buildXPath(this.getNodoDichiarazione(),nodo,getNamespacePrefix());
		// Observed values must be gathered before writing, since population reads them to skip
		// duplicates and number modules.
		_observeValues(basePath, reader, getProperties());
		Node primoModulo= reader.getNode(buildXPath(basePath,"PrimoModulo",getNamespacePrefix()));
		boolean esistePrimoModulo=(primoModulo!=null);
		_populatePropertiesValuesFromObserved(basePath, reader, getProperties(), values, esistePrimoModulo);
	}
	
}
