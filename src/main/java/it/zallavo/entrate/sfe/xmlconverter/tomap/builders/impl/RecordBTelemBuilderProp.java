/*
 * Fills the record-B map in the same way as RecordBTelemBuilder. Both constructors enable the stub
 * entries, which fill adds first. When the node at nodo exists, fill counts repeated field codes
 * and then writes values from the properties, not from the observed values, passing no module
 * name.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Map;

import org.w3c.dom.Node;

public class RecordBTelemBuilderProp extends AbstractTelemBuilder {
	     
	public RecordBTelemBuilderProp(XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nodo) throws Exception {
		super(reader, converter, propertiesID, nodo);
		// Set by both constructors, so the stubs are always added on fill.
		this.addRecordBStubs = true;
	}
	
	public RecordBTelemBuilderProp(XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nodo, String keyToReplace, String keyReplacement, String keyPrefix) throws Exception {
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
		// Stubs go in before the node check, so they appear even when nodo is absent.
		if(addRecordBStubs) {
			addRecordBStubs(values);
		}
		
		Node node = reader.getNode(nodo);
		// When nodo matches no node, only the stubs, if any, are written.
		if(node != null) {
			String basePath = nodo;
			
			//Ricerca e conteggio di tutti i codiciCampo che hanno chiavi multiple (campo1[i])
			_observeValues(basePath, reader, getProperties());
			
			//Popoliamo i campi a partire dalle properties
			_populatePropertiesValuesFromProperties(basePath, reader, getProperties(), values, null, false);
		}
	}
}
