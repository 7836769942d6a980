/*
 * Copies header values from a flat input map onto the given XML object. Each properties entry
 * whose trimmed value starts with A names the input code to read, and its key is the property path
 * set by reflection. One- or two-character numeric values lose leading zeros, so 05 becomes 5.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.ReflectionUtils;

import java.util.Enumeration;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public class RecordAXmlBuilder implements DatiContabiliFiller {

	Enumeration<Object> chiaviQuadro = null;
	protected LinkedProperties propertiesQuadro;

	private XmlObject intestazione;

	public RecordAXmlBuilder(XmlObject intestazione, LinkedProperties propertiesQuadro) throws Exception {
		this.intestazione = intestazione;
		this.propertiesQuadro = propertiesQuadro;
	}

	@Override
	public void fill(Map<String, String> values) throws Exception {
		Enumeration<Object> chiaviQuadro = propertiesQuadro.keys();
		while (chiaviQuadro.hasMoreElements()) {
			String key = (String) chiaviQuadro.nextElement();
			String value = propertiesQuadro.getProperty(key).trim();
			if (value.trim().length() > 0 && value.startsWith("A")) {
				

				String valueToset = values.get(value);

			
				// Blank values, null values and values longer than two characters pass through
				// unchanged, including null for a code missing from the map.
				if(valueToset!=null && valueToset.trim().length() > 0 && valueToset.length()<=2 ){
					try{
						valueToset = ""+Long.parseLong(valueToset);
					}catch(NumberFormatException exx){
						// non-numeric short values are kept as they are
					}
				}
						
						

							
				ReflectionUtils.setPropertyRecursive(key, intestazione, valueToset);
			}

		}

	}

}
