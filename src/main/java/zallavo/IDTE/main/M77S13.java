/*
 * Configures a MainGen subclass around a Modello77S13 built with true, with multi-disk output
 * switched on. A fresh Dichiarazione77S13 is attached to that model for each instance.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S13;
import it.zallavo.entrate.sco.mod77S.Modello77S13;

/**
 * Forwards its static methods to it.zallavo.entrate.sco.main.M77S13, so its own date and version
 * strings do not reach those results.
 */
public class M77S13 extends MainGen {

	public M77S13() {
		super();
		modello   = new Modello77S13(true);
		// The declaration can only be attached through setDichiarazione once modello holds the new
		// model, so these lines must follow the model's creation.
		Dichiarazione77S13 dicha = new Dichiarazione77S13();
		modello.setDichiarazione(dicha);
		// No TIPO_REC_VAR is set here, unlike M77013, so it keeps whatever value it has after
		// super().
		multiDisk = new Boolean(true);
	}

	public static String descrizione() {
		return it.zallavo.entrate.sco.main.M77S13.descrizione();
	}

	public static void main(String[] args) throws MainException {
		it.zallavo.entrate.sco.main.M77S13.main(args);
	}

	public static String restituisciVerData() {
		return it.zallavo.entrate.sco.main.M77S13.restituisciVerData();
	}

	@Override
	public String getData() {
		return "29/07/2013";
	}

	@Override
	public String getVersione() {
		return "1.1.0";
	}

	@Override
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}

}
