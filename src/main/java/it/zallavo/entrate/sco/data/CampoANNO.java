/*
 * Field whose value I() parses as an int; the two-argument constructor defaults it to "0000",
 * which I() reads as 0.
 */
package it.zallavo.entrate.sco.data;

public class CampoANNO extends CampoDataElement {

	public int I()  {
		return Integer.parseInt(getValore());
	}
	
	public CampoANNO(String id, String descrizione, String valore) {
		super(id, descrizione, valore);
	}

	public CampoANNO(String id, String descrizione) {
		this(id, descrizione, "0000");
	}

	public CampoANNO(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);
	}

}
