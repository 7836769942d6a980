/*
 * Numeric field with both I() and L() readers and a "0" default; values past the int range, e.g.
 * "5000000000", need L(), and "" fails in both.
 */
package it.zallavo.entrate.sco.data;

public class CampoNU extends CampoDataElement {

	public int I()  {
		return Integer.parseInt(getValore());
	}

	@Override
	public long L() {
		return Long.parseLong(getValore());
	}

	public CampoNU(String id, String descrizione, String valore) {
		super(id, descrizione, valore);
	}

	public CampoNU(String id, String descrizione){
		this(id, descrizione, "0");
	}

	public CampoNU(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);
	}

}
