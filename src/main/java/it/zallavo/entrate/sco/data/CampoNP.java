/*
 * Numeric field readable as int by I() or as long by L(), defaulting to "0". A value such as
 * "3000000000" parses through L() but makes I() throw NumberFormatException.
 */
package it.zallavo.entrate.sco.data;

public class CampoNP extends CampoDataElement {

	public int I()  {
		return Integer.parseInt(getValore());
	}

	@Override
	public long L() {
		return Long.parseLong(getValore());
	}

	public CampoNP(String id, String descrizione){
		super(id, descrizione, "0");
	}

	public CampoNP(String id, String descrizione, String valore) {
		super(id, descrizione, valore);
	}

	public CampoNP(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);
	}

}
