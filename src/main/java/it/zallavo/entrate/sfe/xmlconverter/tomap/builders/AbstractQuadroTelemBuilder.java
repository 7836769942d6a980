package it.zallavo.entrate.sfe.xmlconverter.tomap.builders;

import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.AbstractTelemBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.talvalix.xml.iconverter.util.TelemUtilsToMap;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An Abstract class used to manage mapping of internal XML representation to Telem VO.<br>
 * This implementation delegates the data modeling structure to <code><a href="/it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition.html" target="contenuto">ModelloConverterDefinition</a></code> that encapsulates the configuration used to represent xml data in a logic way.<br> 
 * <code><a href="/it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition.html" target="contenuto">ModelloConverterDefinition</a></code> configuration properties are loaded from properties files depending on tipoFornitura type set.<br> 
 */
public abstract class AbstractQuadroTelemBuilder extends AbstractTelemBuilder{
	
	protected String xPathNode;
	
	/**
	 * Builds a AbstractQuadroTelemBuilder setting : <br>
	 * <ul>
	 * <li>reference to internal <b>XMLReader</b> to access to DOM values.</li>
	 * <li>reference to the <code><a href="/it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition.html" target="contenuto">ModelloConverterDefinition</a></code> used to read data contained in internal <b>DOM</b> structure necessary to build VO.</li>
	 * <li>propertiesID key used to load properties used to store data read through <b>DOM</b> structure in correct properties load into {@link it.zallavo.entrate.talvalix.xml.iconverter.model.Tag} VO format.</li>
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
	 * </ul>
	 * 
	 * @param xPathNode is the xpath used as prefix to read correctly the internal <b>DOM</b> structure used to access data using techonology <b>DOM</b>
	 * @param reader is the internal <b>DOM</b> structure encapsulated
	 * @param converter is the {@link it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition} utilized for this conversion
	 * @param propertiesID the properties id ID used to load property used to access correct internal coded property
	 * @param nomeNodo the nome used as quadro  
	 * @throws Exception
	 */
	public AbstractQuadroTelemBuilder(String xPathNode, XMLReader reader, ModelloConverterDefinition converter,String propertiesID,String nomeNodo) throws Exception{
		super(reader, converter,propertiesID,nomeNodo);
		this.xPathNode=xPathNode;
	}	
	
	/**
	 * Return the node that is used as source to read data.
	 * @return nodo prefixed to compose xPath correctto full match current 
	 */
	protected String getNodoDichiarazione(){
		return xPathNode;
	}
	
	@Override
	public abstract void _populateMapMultipleOccurrences(String queryPrefix, String postFix, Map<String,String> values) throws Exception;
	
	/**
	 * This is the mapping method that insert correctly in internal property structure, setted in the converter, values read from XML internal.<br>
	 * In this implementation we handle more complex structure where <u>PrimoModulo</u> and <u>Modulo</u> notation used and represented only for a couple of quadri of current modelli.
	 * The code append to xpath where <u>Modulo</u> notation is found the suffix *[i]* starting from index 1 (based of xpath).<br>  
	 * Each quadro has its internal implementation and it is not generic;
	 * e.g.
	 * <ul>
	 * 	<li>QuadroACreditiAcquistati [PrimoModulo] + Modulo[i]</li>
	 * 	<li>QuadroBCreditiRimborso [PrimoModulo] + Modulo[i]</li>
	 * 	<li>QuadroGAltriDatiEStudiDiSettore [PrimoModulo] + Modulo[i]</li>
	 * 	<li>TabellaRW [PrimoModulo] + Numero righe</li>
	 * </ul>
	 * This method delegates the final mapping to <i>_populateMap</i> that manages mapping by couple of (xpath, code) related to internal representation properties loaded.
	 * The structure populate a map keyed by codice campo with data and multiple occorrency for index.
	 * @param values the map used to filling list properties representing data of internal XML in Telem format required
	 * @throws Exception
	 */
	@Override
	public void fill(Map<String,String> values) throws Exception{
		
		// basePath is the declaration prefix joined with the quadro node name, with the model
		// namespace prefix applied.
		String basePath= buildXPath(this.getNodoDichiarazione(),nodo,getNamespacePrefix());
		
		// Layouts handled in order: an optional PrimoModulo, then repeated Modulo elements, and
		// only if neither exists the quadro nodes themselves.
		Node primoModulo= reader.getNode(buildXPath(basePath,"PrimoModulo",getNamespacePrefix()));
		boolean esistePrimoModulo=(primoModulo!=null);
		if(esistePrimoModulo){
			Vector<Tag> lista=new Vector<Tag>();
			// Whitespace text children are skipped; every other child's leaf paths are collected
			// into one list for the whole PrimoModulo.
			for(int k=0;k<primoModulo.getChildNodes().getLength();k++){
				Node currentNode=primoModulo.getChildNodes().item(k);
				if(currentNode.getNodeType()!=Node.TEXT_NODE){
					TelemUtilsToMap.getAllPaths( currentNode, lista,"");
				}
			}	
			// PrimoModulo is always module number 1, written as an eight-character zero-padded
			// postfix such as "00000001".
			_populateMap(lista,TelemUtilsToMap.fillWithChar("0", "1", 8),values,null,null,null);
			_populateMapMultipleOccurrences(buildXPath(basePath,"PrimoModulo",getNamespacePrefix()),TelemUtilsToMap.fillWithChar("0", "1", 8),values);
		}
		primoModulo=null;
		NodeList moduli=reader.getNodeList(buildXPath(basePath,"Modulo",getNamespacePrefix()));
		boolean esistonoModuli=(moduli!=null && moduli.getLength()>0);
		if(esistonoModuli){
			int numModuli=moduli.getLength();
			if(numModuli>0){
				for(int i=0;i<numModuli;i++){
					// Module numbers shift by one when a PrimoModulo occupies number 1: without it
					// Modulo[1] is "00000001", with it "00000002".
					int delta=1;
					if (esistePrimoModulo) delta=2;
					for(int y=0;y<moduli.item(i).getChildNodes().getLength();y++){
						Node currentNode=moduli.item(i).getChildNodes().item(y);
						if(currentNode.getNodeType()!=Node.TEXT_NODE){
							// Each child of a Modulo gets its own tag list, unlike PrimoModulo
							// where all children share one list.
							Vector<Tag> lista=new Vector<Tag>();
							TelemUtilsToMap.getAllPaths( currentNode, lista,"");
							_populateMap(lista,TelemUtilsToMap.fillWithChar("0", ""+(i+delta), 8),values,null,null,null);
							// The XPath index stays i+1 because XPath positions count Modulo
							// elements only, independent of the PrimoModulo shift.
							_populateMapMultipleOccurrences(buildXPath(basePath,"Modulo["+(i+1)+"]",getNamespacePrefix()),TelemUtilsToMap.fillWithChar("0", ""+(i+delta), 8),values);
						}
					}
				}
			}
		}
		if(! esistePrimoModulo && ! esistonoModuli){
			NodeList nodi= reader.getNodeList(basePath);
			if(nodi!=null){
				int numModuli=nodi.getLength();
				if(numModuli>0){
					for(int i=0;i<numModuli;i++){
						// Inside this branch esistePrimoModulo is always false, so delta is always
						// 1 and the first occurrence is "00000001".
						int delta=1;
						if (esistePrimoModulo) delta=2;
						Node currentNode=nodi.item(i);
						if(currentNode.getNodeType()!=Node.TEXT_NODE){
							Vector<Tag> lista=new Vector<Tag>();
							TelemUtilsToMap.getAllPaths( currentNode, lista,"");
							_populateMap(lista,TelemUtilsToMap.fillWithChar("0", ""+(i+delta), 8),values,null,null,null);
							// The multiple-occurrence path indexes the quadro node itself, since no
							// Modulo element exists on this branch.
							String multiplePath=basePath+"["+(i+1)+"]";
							_populateMapMultipleOccurrences(multiplePath,TelemUtilsToMap.fillWithChar("0", ""+(i+delta), 8),values);
						}
					}
				}
			}
		}
	}
	
	@Override
	protected String getNamespacePrefix(){
		return converter.getModelloNameSpace();
	}
	
}
