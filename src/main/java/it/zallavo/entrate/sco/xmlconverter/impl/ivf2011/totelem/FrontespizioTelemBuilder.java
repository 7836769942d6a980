package it.zallavo.entrate.sco.xmlconverter.impl.ivf2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.impl.IVF12Converter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.Map;

/**
 * FrontespizioTelemBuilder.
 * 
 */
public class FrontespizioTelemBuilder {

	/**
	 * Proprietà frontespizio.
	 */
	protected LinkedProperties propertiesFrontespizio;

	
	private XMLReader reader;
	private Enumeration<Object> chiaviQuadro = null;
	
	public FrontespizioTelemBuilder(XMLReader reader) throws Exception {
		propertiesFrontespizio = IVF12Converter.propertiesFrontespizio;
		this.reader = reader;
		
		// The enumeration is taken once here, so fill walks the keys only on its first call and
		// adds nothing on later calls.
		chiaviQuadro = propertiesFrontespizio.keys();
	}
	
	/**
	 * Riempie la mappa con i valori del frontespizio letti dall'xml.
	 * 
	 * @param values
	 *            mappa da popolare
	 */
	public void fill(Map<String, String> values) throws Exception {
		String key = null;
		String valoreXml = null;

		// Ciclo per tutti i campi del quadro
		while (chiaviQuadro.hasMoreElements()) {
			key = (String) chiaviQuadro.nextElement();
			// Controllo se la chiave rappresenta un campo del modello
			if (propertiesFrontespizio.getProperty(key) != null && propertiesFrontespizio.getProperty(key).trim().length() > 0) {

				// The path is rooted at the document top, so only a child of the root element
				// named like the key is read.
				valoreXml = reader.getSingleValue("/"+key+"/text()");
				// Missing or blank elements leave the map untouched instead of storing an empty
				// value.
				if (valoreXml != null && valoreXml.trim().length() > 0) {
					// The stored key is the property value, the model field name, not the XML
					// element name.
					values.put(propertiesFrontespizio.getProperty(key), valoreXml);
				}
			}

		}
	}
	
	
}
