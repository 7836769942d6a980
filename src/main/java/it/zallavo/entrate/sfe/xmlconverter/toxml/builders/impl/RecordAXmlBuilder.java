/*
 * Fills the record A header XmlObject from a flat map of field codes to values. It walks a
 * properties table whose keys are property paths on the header and whose values are the codes to
 * look up in the map. Only codes starting with "A" are used, and each resulting value is set
 * through ReflectionUtils.setPropertyRecursive.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;

import java.util.Enumeration;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

/**
 * Xml builder per il record A 
 *
 */
public class RecordAXmlBuilder implements DatiContabiliFiller
{
	Enumeration<Object> chiaviQuadro = null;
	
	protected LinkedProperties propertiesQuadro;
	
	private XmlObject intestazione;
	
	/**
	 * 
	 * @param intestazione
	 * @param propertiesQuadro
	 * @throws Exception
	 */
	public RecordAXmlBuilder(
			XmlObject intestazione,
			LinkedProperties propertiesQuadro
			) throws Exception {				
				this.intestazione=intestazione;
				this.propertiesQuadro = propertiesQuadro;
	}
	
	
	@Override
	public void fill(Map<String, String> values) throws Exception 
	{
	
			Enumeration<Object> chiaviQuadro = propertiesQuadro.keys();
			
			while (chiaviQuadro.hasMoreElements()) {
				String key = (String) chiaviQuadro.nextElement();
				
				//dovrebbero essere sempre i campi di Ax
				String value = propertiesQuadro.getProperty(key).trim();
				if(value.trim().length()>0 && value.startsWith("A")){
					String valueToset = values.get(value);
					try
					{
						// Only values of one or two characters are parsed. So "07" becomes "7",
						// while "007" is set as it is. A non-numeric value such as "X1" throws
						// NumberFormatException and is kept unchanged.
						if(valueToset!=null &&  valueToset.trim().length()>0 && valueToset.length() <= 2)
						{
							
							valueToset = "" + Long.parseLong(valueToset);
						}
					}
					catch (NumberFormatException e)
					{
					//ok lascia come istanza
					}
					
					ReflectionUtils.setPropertyRecursive(key, intestazione , valueToset);
				}
				
			}
	}

	



}
