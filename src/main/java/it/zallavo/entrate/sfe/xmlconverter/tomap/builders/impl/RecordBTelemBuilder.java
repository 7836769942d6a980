/*
 * Fills the record-B map. Both constructors set addRecordBStubs, so fill first adds the stub
 * entries. Then, only when the node at nodo exists, it counts the repeated field codes with
 * _observeValues and writes the single-module fields from the observed values.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import org.w3c.dom.Node;

public class RecordBTelemBuilder extends AbstractTelemBuilder {
	     
	public RecordBTelemBuilder(XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nodo) throws Exception {
		super(reader, converter, propertiesID, nodo);
		// With this set, every fill call adds the stub entries before reading the XML.
		this.addRecordBStubs = true;
	}
	
	public RecordBTelemBuilder(XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nodo, String keyToReplace, String keyReplacement, String keyPrefix) throws Exception {
		super(reader, converter, propertiesID, nodo, keyToReplace, keyReplacement, keyPrefix);
		this.addRecordBStubs = true;
	}

	@Override
	protected String[] initFilters() {
		String[] filters = {"#B"};
		
		return filters;
	}

	@Override
	public void fill(Map<String, String> values) throws Exception {
		// Stubs are added even when the node below is missing.
		if(addRecordBStubs) {
			addRecordBStubs(values);
		}
		
		Node node = reader.getNode(nodo);
		// A missing node leaves the map holding only the stubs, if any.
		if(node != null) {
			String basePath = nodo;
			
			//Ricerca e conteggio di tutti i codiciCampo che hanno chiavi multiple (campo1[i])
			_observeValues(basePath, reader, getProperties());
			
			//Ricerchiamo tutti i campi non multimoduli e li popoliamo
			_populatePropertiesValuesFromObserved(basePath, reader, getProperties(), values, false);
			
		}
	}
}
