/*
 * Configures a MainGen subclass with a Modello77013 model, multi-disk output switched on and
 * record type 'E'. Its static entry points hand off to the like-named class in
 * it.zallavo.entrate.sco.main.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.mod770.Modello77013;

/**
 * Thin entry point that forwards descrizione, main and restituisciVerData to the same-named class
 * in the it.zallavo.entrate.sco.main package.
 */
public class M77013 extends MainGen {

	public M77013() {
		super();
		modello   = new Modello77013();
		multiDisk = new Boolean(true);
		TIPO_REC_VAR = 'E';
	}

	public static String descrizione() {
		return it.zallavo.entrate.sco.main.M77013.descrizione();
	}

	public static void main(String[] args) throws MainException {
		it.zallavo.entrate.sco.main.M77013.main(args);
	}

	public static String restituisciVerData() {
		return it.zallavo.entrate.sco.main.M77013.restituisciVerData();
	}

	/**
	 * getData and getVersione answer only for instances of this class. The forwarded static
	 * methods take their date and version from the delegate class instead.
	 */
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
		// campoUtente comes from the model's AS(9), so the constructor must have assigned modello
		// before this is called.
		campoUtente = modello.AS(9);
	}

}
