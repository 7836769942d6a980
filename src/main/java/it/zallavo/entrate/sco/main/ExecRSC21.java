/*
 * Entry point that names MRSC21 as main class and VisualRedditi as viewer in inherited statics,
 * then calls go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecControlli;

public class ExecRSC21 extends ExecControlli {

	public static void main(String[] args) {
		self = new ExecRSC21();
		classeMain = "it.zallavo.entrate.sco.main.MRSC21"; //$NON-NLS-1$
		classeVisual = "it.zallavo.entrate.sco.modRedditi2020.VisualRedditi"; //$NON-NLS-1$
 		go(args);
	}

}
