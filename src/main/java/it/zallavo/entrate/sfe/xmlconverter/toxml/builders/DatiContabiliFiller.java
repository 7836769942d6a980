package it.zallavo.entrate.sfe.xmlconverter.toxml.builders;

import java.util.Map;

/**
 * Contract for writing declaration data; implementations add to or change the given map or the XML
 * they hold.
 */
public interface DatiContabiliFiller {

	/**
	 * Esegue il riempimento a partire dai dati della dichiarazione.
	 * @param dati i dati della dichiarazione
	 * 
	 * @throws Exception
	 */
	public void fill(Map<String, String> dati) throws Exception;
	
}
