/*
 * Static state that ModelloCNM.impostaCostanti resets and fills before each run: declaration
 * flags, model year and period dates, plus ten fixed float values.
 */
package it.zallavo.entrate.sco.modCNM2011;

public class Inf {
	public static boolean NAZIONALE=false,
										MONDIALE=false,
										NAZIONALE_MONDIALE=false;
	public static int ANNO_MODELLO;
	public static String DATA_FINE, // dafault 3112anno
									DATA_INIZIO; // default 0101anno
	
	public static float[] aliquote = new float[] {36, 36, 34, 33, 33, 33, 33, 27.5f, 27.5f, 27.5f};
}
