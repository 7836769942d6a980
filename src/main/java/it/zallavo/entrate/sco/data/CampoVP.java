/*
 * Field read as a float by F(), defaulting to "0". Float.parseFloat accepts "12.5" or "1e3" but
 * throws NumberFormatException on "" or "12,5".
 */
package it.zallavo.entrate.sco.data;

public class CampoVP extends CampoDataElement {

	public float F()  {
		return Float.parseFloat(getValore());
	}

	public CampoVP(String id, String descrizione) {
		super(id, descrizione, "0");
	}

	public CampoVP(String id, String descrizione, String valore) {
		super(id, descrizione, valore);
	}

	public CampoVP(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);
	}


}
