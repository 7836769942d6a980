package it.zallavo.entrate.sco.mod770;

/**
 * Modello 770 ordinario del 2013: la base del 2012 ({@link Modello77012}) sotto il nome del 2013, da cui
 * prende tipo e anno (tabelle 77013_*). Le regole dei quadri restano quelle del 2012.
 */
public class Modello77013 extends Modello77012 {

	/**
	 * Uses the 2012 base's no-argument constructor unchanged.
	 */
	public Modello77013() {
		super();
	}
}
