/*
 * Launches checks for RSP19: stores a new instance in the inherited self, sets the MRSP19 and
 * VisualRedditi class names, then calls go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecControlli;

public class ExecRSP19 extends ExecControlli {
	public static void main(String args[]) {
		self = new ExecRSP19();

		classeMain = "it.zallavo.entrate.sco.main.MRSP19";
		classeVisual = "it.zallavo.entrate.sco.modRedditi2019.VisualRedditi";

		go(args);
	}

}
