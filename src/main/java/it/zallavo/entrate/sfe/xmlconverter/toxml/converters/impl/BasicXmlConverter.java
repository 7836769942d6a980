/*
 * Declaration converter that keeps every conversion step of the abstract base and supplies only
 * the default-value hook.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.converters.impl;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.toxml.converters.AbstractDichiarazioniConverterXml;

import org.apache.xmlbeans.XmlObject;

public class BasicXmlConverter extends AbstractDichiarazioniConverterXml  {


	/**
	 * Costruttore. Richiede una istanza di {@link AbstractConverterModel}.
	 * @param model
	 */
	public BasicXmlConverter( final AbstractConverterModel model ) {
		super(model);
	}

	
	/**
	 * Leaves the declaration unchanged; no default values are written.
	 */
	@Override
	public void _fillDefaultValues (final XmlObject dich) {
		
		
		
	}
	

	
	
	
	

}
