/*
 * Field subclass adding only constructors to CampoDataElement; the two-argument form leaves the
 * value "", returned as is by S().
 */
package it.zallavo.entrate.sco.data;

public class CampoPR extends CampoDataElement {

	public CampoPR(String id, String descrizione) {
		super(id, descrizione);
	}

	public CampoPR(String id, String descrizione, String valore) {
		super(id, descrizione, valore);
	}

	public CampoPR(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);
	}

}
