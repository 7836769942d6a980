package it.zallavo.entrate.sfe.main;

import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Finestra di scelta del codice fiscale, quando il file contiene piu' record B: la lista viene
 * data con setCFs, la scelta si legge con getCf dopo main (null se la finestra e' chiusa).
 */
public class SceltaCF {

	/**
	 * Static, so setCFs, although an instance method, replaces the list that main reads.
	 */
	private static ArrayList<String> cfs = new ArrayList<>();

	private static String cf = null;

	public void setCFs(ArrayList<String> listaCF) {
		cfs = listaCF;
	}

	public static void main(String[] args) {
		Object[] valori = cfs.toArray();
		// Modal: blocks until closed. Cancel gives null; the first code is preselected, and
		// nothing is preselected when the list is empty.
		cf = (String) JOptionPane.showInputDialog(null, "Codice fiscale da visualizzare", "Scelta codice fiscale",
				JOptionPane.QUESTION_MESSAGE, null, valori, valori.length > 0 ? valori[0] : null);
	}

	public static String getCf() {
		return cf;
	}
}
