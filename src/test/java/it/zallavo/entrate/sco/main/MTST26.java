package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.main.MF7726;

/**
 * Test probe: the check class ControllaDocumentoCommand builds for supply code TST26. It runs the
 * F77 2026 check with the arguments it was handed.
 */
public class MTST26 {

	public static void main(String[] args) throws Throwable {
		MF7726.main(args);
	}
}
