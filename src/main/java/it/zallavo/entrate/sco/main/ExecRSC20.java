/*
 * Sets the ExecControlli main class to MRSC20 and the viewer class to VisualRedditi, then starts
 * go with the given args.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecControlli;

public class ExecRSC20 extends ExecControlli

{
	public static void main(String[] args) {
		self = new ExecRSC20();
		classeMain = "it.zallavo.entrate.sco.main.MRSC20";
		classeVisual = "it.zallavo.entrate.sco.modRedditi2020.VisualRedditi";
		go(args);
	}
}
