package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.main.MF7725;

/**
 * Test probe: the check class ControllaDocumentoCommand builds for supply code TST25. It runs the
 * F77 2025 check with the arguments it was handed.
 */
public class MTST25 {

	public static void main(String[] args) throws Throwable {
		MF7725.main(args);
	}
}
