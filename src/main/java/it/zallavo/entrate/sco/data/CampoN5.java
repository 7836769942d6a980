/*
 * Field read as an int by I(); the two-argument constructor sets "0" so I() works at once, whereas
 * an explicit "" value makes I() throw NumberFormatException.
 */
package it.zallavo.entrate.sco.data;

public class CampoN5 extends CampoDataElement {

	@Override
	public int I() {
		return Integer.parseInt(getValore());
	}

	public CampoN5(String id, String descrizione){
		this(id, descrizione, "0");
	}

	public CampoN5(String id, String descrizione, String valore) {
		super(id, descrizione, valore);
	}

	public CampoN5(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);
	}

}
