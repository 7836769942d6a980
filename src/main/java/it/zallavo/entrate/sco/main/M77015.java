package it.zallavo.entrate.sco.main;

/**
 * The 770 2015 program's state that {@code Modello77015.liquida} reads: whether the module being
 * liquidated is the last one of the declaration. No 770 2015 main is in the project; the 77S 2014
 * model liquidates on the flag of its own declaration.
 */
public class M77015 {

	/**
	 * Starts false. As a static it is shared by every declaration in the same JVM, so it must be
	 * set for each module.
	 */
	public static boolean lastModulo;
}
