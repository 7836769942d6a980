/*
 * Holds one field setting that Configurazioni.createValue parses from a "length*format*value"
 * resource line.
 */
package it.zallavo.entrate.dic.resources.v4;

public class ConfigCampo 
{
	public int    formato;
	public int    lunghezza;
	public String valore;
	
	/**
	 * Takes the length before the format, the reverse of the field declaration order.
	 */
	public ConfigCampo( int lunghezza, int formato, String valore )
	{
		this.formato   = formato;
		this.lunghezza = lunghezza;
		this.valore    = valore;
	}
}
