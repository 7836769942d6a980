/*
 * Sets up MainGen with a Modello77S11 built with true and given a Dichiarazione77S12, multiDisk
 * true, while the static methods forward to the same-named class in it.zallavo.entrate.sco.main.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod77S.Modello77S11;

public class M77S11 extends MainGen {

	public M77S11() {
		super();
		modello = new Modello77S11(true);
		// Has to follow the previous line, since setDichiarazione is called on the model just
		// assigned to modello.
		modello.setDichiarazione(new Dichiarazione77S12());
		multiDisk = new Boolean(true);
	}

	public String getData() {
		return "21/07/2011";
	}

	public String getVersione() {
		return "1.0.3";
	}

	public static String descrizione() {
		return it.zallavo.entrate.sco.main.M77S11.descrizione();
	}

	public static void main(String[] args) throws MainException {
		// Runs the other class's main, so no M77S11 instance is built from here.
		it.zallavo.entrate.sco.main.M77S11.main(args);
	}

	public static String restituisciVerData() {
		return it.zallavo.entrate.sco.main.M77S11.restituisciVerData();
	}

	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}
}
