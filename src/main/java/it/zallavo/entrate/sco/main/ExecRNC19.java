/*
 * Launches checks for RNC19: stores a new instance in the inherited self, sets the MRNC19 and
 * VisualRedditi class names, then calls go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecControlli;

public class ExecRNC19 extends ExecControlli {
	public static void main(String args[]) {
		self = new ExecRNC19();

		classeMain = "it.zallavo.entrate.sco.main.MRNC19";
		classeVisual = "it.zallavo.entrate.sco.modRedditi2019.VisualRedditi";

		go(args);
	}

}
