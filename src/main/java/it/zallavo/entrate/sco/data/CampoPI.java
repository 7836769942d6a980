/*
 * Field subclass adding only constructors to CampoDataElement; the value is stored verbatim, ""
 * when omitted, and read through S().
 */
package it.zallavo.entrate.sco.data;

public class CampoPI  extends CampoDataElement {

	public CampoPI(String id, String descrizione, String valore) {
		super(id, descrizione, valore);
	}

	public CampoPI(String id, String descrizione) {
		super(id, descrizione);
	}

	public CampoPI(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);
	}

}
