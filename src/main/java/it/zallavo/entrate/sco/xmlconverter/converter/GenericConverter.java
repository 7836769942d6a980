/*
 * Adds a supply-type accessor to the map-conversion contract it extends.
 */
package it.zallavo.entrate.sco.xmlconverter.converter;

public interface GenericConverter extends GenericConverterToMap {
	
	public String getTipoFornitura(); 
	
}
