/*
 * Field subclass that adds only constructors to CampoDataElement; the two-argument form leaves the
 * value "" and S() returns it unchanged.
 */
package it.zallavo.entrate.sco.data;

public class CampoAN extends CampoDataElement {

	public CampoAN(String id, String descrizione, String valore) {
		super(id, descrizione, valore);
	}

	public CampoAN(String id, String descrizione) {
		super(id, descrizione);
	}

	public CampoAN(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);
	}

}
