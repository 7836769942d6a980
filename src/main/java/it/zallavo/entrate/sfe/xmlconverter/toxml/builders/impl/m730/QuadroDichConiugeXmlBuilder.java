/*
 * Quadro builder whose getProperties fetches the LinkedProperties directly from the converter
 * definition, using the ID passed at construction. Filling is inherited unchanged from
 * QuadroXmlBuilder.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.m730;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.QuadroXmlBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;

import org.apache.xmlbeans.XmlObject;

public class QuadroDichConiugeXmlBuilder extends QuadroXmlBuilder
{
	boolean coniuge = false;

	public QuadroDichConiugeXmlBuilder(XmlObject datiContabili,
			ModelloConverterDefinition converter, String quadroID,
			boolean monomodulo, boolean coniuge) throws Exception 
	{
		// The quadroID argument becomes the parent's propertiesID, which getProperties later uses
		// as its lookup key.
		super(datiContabili,converter, quadroID,monomodulo);
		this.coniuge=coniuge;
	}
	
	/**
	 * 
	 * 
	 * @see it.zallavo.entrate.sfe.xmlconverter.toxml.builders.AbstractQuadroXmlBuilder#getProperties()
	 */
	@Override
	public LinkedProperties getProperties()
	{
		String id = this.getPropertiesID();
		return converter.getProperties(id);
	}
	

}
