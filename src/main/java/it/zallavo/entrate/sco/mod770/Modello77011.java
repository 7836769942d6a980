package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.Trace;

/**
 * Modello 770 del 2011: la base del 2012 ({@link Modello77012}) con l'anno 2011, che prende dal nome
 * della classe (tabelle 77011_*, e 77S11_* per il semplificato {@code Modello77S11}).
 * I controlli 2011 scrivono con Diagnostici (statico): la traccia del modello e' anche la loro.
 */
public class Modello77011 extends Modello77012 {

	/**
	 * Defaults to neither flagModSer nor the simplified model.
	 */
	public Modello77011() {
		this(false, false);
	}

	public Modello77011(boolean flagModSer, boolean isSemplificato) {
		super(flagModSer, isSemplificato);
	}

	/**
	 * Keeps the static Diagnostici trace the same as the model's, since the 2011 checks write
	 * through Diagnostici.
	 */
	public void setDiagnostici(Trace param) {
		super.setDiagnostici(param);
		Diagnostici.setTraccia(param);
	}

	/**
	 * The static trace is read from getDiagnostici() after the superclass call, so it follows
	 * whatever trace that call leaves on the model.
	 */
	public void setNomeDGN(String nomeFile) {
		super.setNomeDGN(nomeFile);
		Diagnostici.setTraccia(getDiagnostici());
	}
}
