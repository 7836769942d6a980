package it.zallavo.entrate.sco.modUNICOPF2014;

public final class AltreCostanti {
	public final static double[] aliquote = {
		45f,
		43f,
		43f,
		43f,
		43f,
		43f,
		43f,
		43f,
		43f,
		43f
		};
	/**
	 * These are mutable static flags, so a change made anywhere affects every later use in the
	 * same JVM.
	 */
	public static boolean integrale = true;
	
	/**
	 * studi == false, se i dati parametri/studi sono presenti si applica il controllo sulla congruità
	 */
	public static boolean studi = false;
	public static boolean parametri = false;
	
	/**
	 * indica se si sta prendendo il modello da compilare via Web
	 */
	public static boolean web = false;
}
