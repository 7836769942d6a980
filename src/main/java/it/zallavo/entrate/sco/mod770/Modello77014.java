package it.zallavo.entrate.sco.mod770;

/**
 * Modello 770 del 2014: la base del 2015 ({@link Modello77015}) con l'anno 2014, che prende dal nome
 * della classe (tabelle 77S14_* per il semplificato {@code Modello77S14}).
 */
public class Modello77014 extends Modello77015 {

	/**
	 * Both flags go straight to the 2015 base. This class adds no state.
	 */
	public Modello77014(boolean flagModSer, boolean isSemplificato) {
		super(flagModSer, isSemplificato);
	}
}
