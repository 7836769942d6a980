package it.zallavo.entrate.sco.main;

/**
 * The state of the 77S 2016 program that {@code Modello77S16.liquida} reads: whether the module being
 * liquidated is the last one of the declaration. No 77S 2016 main is in the project.
 */
public class M77S16 {

	/**
	 * Starts false. As a static it is shared by every declaration in the same JVM, so it must be
	 * set for each module.
	 */
	public static boolean lastModulo;
}
