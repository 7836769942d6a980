package it.zallavo.entrate.sco.xmlconverter.converter;

import java.util.Map;

/**
 * Implementations complete the given map in place; fill returns nothing, so callers read the
 * result from the same map.
 */
public interface DatiContabiliFiller {
	
	
	/**
	 * Completa i dati contenuti nella mappa indicata
	 * @param quadroERigo
	 * @throws Exception
	 */
	public void fill(Map<String,String> quadroERigo) throws Exception;
	
}
