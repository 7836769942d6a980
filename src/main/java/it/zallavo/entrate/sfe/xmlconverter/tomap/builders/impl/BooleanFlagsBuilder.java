package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * A builder implementation used only to test if SI/NO flags are set.<br>
 * This builder implementation disregards the modulo.xml ids for all flags.<br>
 * Therefore the builder check only empties and no-emptyes values.<br>
 * 
 * In the map for ricevuta 0 for false and 1 for true.
 */
public class BooleanFlagsBuilder extends AbstractTelemBuilder{

	public BooleanFlagsBuilder(XMLReader reader, ModelloConverterDefinition converter,String propertiesID, String nodo) throws Exception{
		super(reader, converter,propertiesID, nodo);
		
			
	}


	@Override
	public void fill(Map<String,String> values) throws Exception{
		// A trailing slash is ensured so that each property key is appended as a child step of the
		// node path.
		if(!this.nodo.endsWith("/")) this.nodo=this.nodo+"/";
		Iterator<Object> props=this.getProperties().keySet().iterator();
		while(props.hasNext()){
			String key=props.next().toString();
			String xPath=this.nodo+key;
			Node n = reader.getNode(xPath);
			 
			boolean isEmpty=isEmpty(n);
			String codiceCampo=this.getProperties().getProperty(key);
			// Only property values starting with "#B" are written; other keys are read but
			// ignored.
			if(codiceCampo!=null && codiceCampo.startsWith("#B")){
				// A flag is "1" when any descendant holds non-blank text, otherwise "0", including
				// when the node is absent.
				values.put(codiceCampo, isEmpty ? "0" : "1");
			}
		}
		
	}
	
	
	private boolean isEmpty(Node n){
		if(n==null){
			return true;
		}else{
			// Recursion descends through all children first; an element itself has a null node
			// value, so only text content decides.
			if(n.hasChildNodes()){
				for(int k=0;k<n.getChildNodes().getLength();k++){
					Node sub=n.getChildNodes().item(k);
					boolean childEmpty=isEmpty(sub);
					if(!childEmpty){
						return false;
					}
				}
			}
			String value=n.getNodeValue();
			
			if(value!=null && value.trim().length()>0){
				return false;
			}else{
				return true;
			}
		}
		
	}

	
	@Override
	protected String[] initFilters() {
		return null;
	}

}
