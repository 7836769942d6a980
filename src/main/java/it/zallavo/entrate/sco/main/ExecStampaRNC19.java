/*
 * Launches RNC19 printing: sets the inherited static instance, the model and StampaPDFRNC class
 * names and the supply code, then passes args to go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

public class ExecStampaRNC19 extends ExecStampaPiatto {
	public static void main(String args[]) {
		self = new ExecStampaRNC19();

		classeModello = "it.zallavo.entrate.sco.modRNC.ModelloRNC19";
		classeStampa = "zallavo.IDAC.structRNC.StampaPDFRNC";
		codForn="RNC19";		

		self.go(args);
	}

}
