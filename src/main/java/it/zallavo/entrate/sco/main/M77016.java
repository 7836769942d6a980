package it.zallavo.entrate.sco.main;

/**
 * The state of the 770 2016 program that {@code Modello77016.liquida} reads: whether the module being
 * liquidated is the last one of the declaration. No 770 2016 main is in the project.
 */
public class M77016 {

	/**
	 * Starts false. As a static it is shared by every declaration in the same JVM, so it must be
	 * set for each module.
	 */
	public static boolean lastModulo;
}
