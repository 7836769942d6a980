/*
 * Sets up MainGen with a Modello77011, multiDisk true and record type 'E', while the static
 * methods forward to the same-named class in it.zallavo.entrate.sco.main.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.mod770.Modello77011;

public class M77011 extends MainGen {

	public M77011() {
		super();
		modello = new Modello77011();
		multiDisk = new Boolean(true);
		// Assigned after super(), so it replaces any TIPO_REC_VAR value that MainGen's constructor
		// set.
		TIPO_REC_VAR = 'E';
	}

	public String getData() {
		return "01/08/2011";
	}

	public String getVersione() {
		return "1.0.3";
	}

	public static String descrizione() {
		return it.zallavo.entrate.sco.main.M77011.descrizione();
	}

	public static void main(String[] args) throws MainException {
		// Runs the other class's main, so no M77011 instance is built from this entry point.
		it.zallavo.entrate.sco.main.M77011.main(args);
	}

	public static String restituisciVerData() {
		return it.zallavo.entrate.sco.main.M77011.restituisciVerData();
	}

	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}
}
