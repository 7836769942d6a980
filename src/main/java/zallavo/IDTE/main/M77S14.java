package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod77S.Modello77S14;

/**
 * Entry point for the 770 Semplificato 2014 model: builds the model and declaration, and forwards
 * the static calls to the class of the same name in it.zallavo.entrate.sco.main.
 */
public class M77S14 extends MainGen {

	public M77S14() {
		super();
		modello = new Modello77S14(true);
		modello.setDichiarazione(new Dichiarazione77S15());
		multiDisk = new Boolean(true);
	}

	public static String descrizione() {
		return it.zallavo.entrate.sco.main.M77S14.descrizione();
	}

	public static void main(String[] args) throws MainException {
		it.zallavo.entrate.sco.main.M77S14.main(args);
	}

	public static String restituisciVerData() {
		return it.zallavo.entrate.sco.main.M77S14.restituisciVerData();
	}

	@Override
	public String getData() {
		return "06/08/2014";
	}

	@Override
	public String getVersione() {
		return "1.1.0";
	}

	@Override
	public void setCampoUtente() {
		// The user field is taken from the model value at index 9.
		this.campoUtente = modello.AS(9);
	}
}
