/*
 * Field read as a boolean: B() is true only when the value is exactly "1", so "0", "", "true" or "
 * 1" all give false.
 */
package it.zallavo.entrate.sco.data;

public class CampoCB extends CampoDataElement  {

	public boolean B() {
		return getValore().equals("1");
	}

	public CampoCB(String id, String descrizione) {
		super(id, descrizione);
	}

	public CampoCB(String id, String descrizione, String valore) {
		super(id,descrizione, valore);
	}

	public CampoCB(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);
	}


}
