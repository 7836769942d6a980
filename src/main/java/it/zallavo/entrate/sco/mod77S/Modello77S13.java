package it.zallavo.entrate.sco.mod77S;

/**
 * Modello 770 semplificato del 2013: la base del 2012 ({@link Modello77S12}) sotto il nome del 2013, da cui
 * prende l'anno (tabelle 77S13_*). Le regole dei quadri restano quelle del 2012.
 */
public class Modello77S13 extends Modello77S12 {

	/**
	 * The flag is passed unchanged to the 2012 semplificato base.
	 */
	public Modello77S13(boolean isSemplificato) {
		super(isSemplificato);
	}
}
