package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.main.MF7726;

/**
 * Test probe: the check class JwsConsole builds for modello TST (its year is fixed at 13). It runs the
 * F77 2026 check with the arguments it was handed.
 */
public class MTST13 {

	/**
	 * Hands its arguments on unchanged; anything MF7726 throws passes out of main.
	 */
	public static void main(String[] args) throws Throwable {
		MF7726.main(args);
	}
}
