/*
 * Field subclass adding only constructors to CampoDataElement; with two arguments the value
 * defaults to "" and is read through S().
 */
package it.zallavo.entrate.sco.data;

public class CampoCF extends CampoDataElement {

	public CampoCF(String id, String descrizione) {
		super(id, descrizione);
	}

	public CampoCF(String id, String descrizione, String valore) {
		super(id, descrizione, valore);
	}

	public CampoCF(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);
	}

}
