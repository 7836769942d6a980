package zallavo.BQJCB102.f77;

import java.util.ArrayList;

/**
 * Incapsula tutti i dati di una singola dichiarazione da Mod770
 * 
 */

public class Mod770 {

	// ----- Variabili d'istanza

	private Record recB; // istanza di un Record 'B'
	/**
	 * Created eagerly, so getRecsN is never null unless setRecsN is given null; the loader adds to
	 * it without checks.
	 */
	private ArrayList<Record> recsN = new ArrayList<Record>(); // array di N
	// -----

	/**
	 * Nel costruttore di default azzero l'attributo recB
	 */
	public Mod770() {
		// azzero il mio attributo "recB"
		recB = null;
	}

	/**
	 * Getter dell'attributo recB
	 * 
	 * @return Il record "recB"
	 */
	public Record getRecB() {
		return recB;
	}

	/**
	 * Setter dell'attributo recB
	 * 
	 * @param recB Il nuovo Record recB
	 */
	public void setRecB(Record recB) {
		this.recB = recB;
	}

	/**
	 * Getter dell'attributo recsN
	 * 
	 * @return L'array dei record "N"
	 */
	public ArrayList<Record> getRecsN() {
		return recsN;
	}

	/**
	 * Setter dell'attributo recsN
	 * 
	 * @param recsN Il nuovo array dei Record "N"
	 */
	public void setRecsN(ArrayList<Record> recsN) {
		this.recsN = recsN;
	}

}
