package it.zallavo.entrate.sco.xmlconverter.impl.ivf2011.totelem;

import it.zallavo.entrate.sco.xmlconverter.converter.DatiContabiliFiller;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.Enumeration;
import java.util.Map;

public abstract class QuadroIvfTelemBuilder implements DatiContabiliFiller {

	protected XMLReader reader;
	protected String nomeQuadro;
	/**
	 * Subclasses must set this before fill; a null enumeration makes _populateMap throw.
	 */
	Enumeration<Object> chiaviQuadro = null;
	
	public QuadroIvfTelemBuilder(XMLReader reader) throws Exception {
		this.reader = reader;
	}

	abstract LinkedProperties getPropertiesQuadro();
	
	/**
	 * fill.
	 * 
	 * @param values
	 *            map to populate
	 */
	public void fill(Map<String, String> values) throws Exception {
		// Every key gets the same suffix built by fillWithChar, so all fields of this quadro sit
		// in one fixed row or module slot.
		this._populateMap("//" + nomeQuadro, values, TelemUtils.fillWithChar("0", "1", 8),  getPropertiesQuadro());
	}
	
	
	/**
	 * Popola la mappa con i valori del quadro letti dall'xml.
	 * 
	 * @param prefix
	 *            xpath del quadro
	 * @param values
	 *            map to populate
	 * @param keyPostFix
	 *            suffisso aggiunto a ogni chiave
	 * @param propertiesQuadro
	 *            proprietà del quadro
	 * @throws Exception
	 */
	protected void _populateMap(String prefix, Map<String, String> values, String keyPostFix, LinkedProperties propertiesQuadro) throws Exception {

		String key = null;
		String valoreXml = null;

		// Ciclo per tutti i campi del quadro
		while (chiaviQuadro.hasMoreElements()) {
			key = (String) chiaviQuadro.nextElement();
			// Controllo se la chiave rappresenta un campo del modello
			if (propertiesQuadro.getProperty(key) != null && propertiesQuadro.getProperty(key).trim().length() > 0) {

				// The prefix begins with "//", so the quadro element is found at any depth, and
				// the first match wins.
				valoreXml = reader.getSingleValue(prefix + "/" + key + "/text()");
				if (valoreXml != null && valoreXml.trim().length() > 0) {
					// The suffix is appended to the mapped field name, not to the XML key.
					values.put(propertiesQuadro.getProperty(key) + keyPostFix, valoreXml);
				}
			}

		}
	}
}
