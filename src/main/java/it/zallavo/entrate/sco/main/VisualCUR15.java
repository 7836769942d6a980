package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;

/** Report of the CUR/2015 diagnostics: the layout of the CUR reports, as for 2016. */
public class VisualCUR15 extends VisualCUR16 {

	public static void main(String[] args) throws MainException {
		// Runs the 2016 report's elaboraFile on an instance of this class.
		new VisualCUR15().elaboraFile(args);
	}
}
