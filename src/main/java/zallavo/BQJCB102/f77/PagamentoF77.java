package zallavo.BQJCB102.f77;

import java.util.ArrayList;

import talvalix.BQJAA000.models.CtrlSysException;

/**
 * Incapsula tutti i dati di un singolo versamento da F77
 * 
 */

public class PagamentoF77 {

	// ----- Variabili d'istanza

	private Record recM; // istanza di un Record M
	private ArrayList<Record> recsN; // array di N
	private ArrayList<Record> recsV; // array di V

	// -----

	/**
	 * Nel costruttore di default inizializzo i miei attributi
	 * 
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema.
	 */
	public PagamentoF77() throws CtrlSysException {
		// istanzio i miei attributi
		recM = null;
		recsN = new ArrayList<Record>();
		recsV = new ArrayList<Record>();
	}

	/**
	 * Getter dell'attributo recM
	 * 
	 * @return Il record "recM"
	 */
	public Record getRecM() {
		return recM;
	}

	/**
	 * Setter dell'attributo recM
	 * 
	 * @param recM Il nuovo Record recM
	 */
	public void setRecM(Record recM) {
		this.recM = recM;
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

	/**
	 * Getter dell'attributo recsV
	 * 
	 * @return L'array dei record "V"
	 */
	public ArrayList<Record> getRecsV() {
		return recsV;
	}

	/**
	 * Setter dell'attributo recsV
	 * 
	 * @param recsV Il nuovo array dei Record "V"
	 */
	public void setRecsV(ArrayList<Record> recsV) {
		this.recsV = recsV;
	}
}
