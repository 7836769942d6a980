/*
 * Launches RSP19 printing: sets the inherited static instance, the model and StampaPDFRSP class
 * names and the supply code, then passes args to go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

public class ExecStampaRSP19 extends ExecStampaPiatto {
	public static void main(String args[]) {
		self = new ExecStampaRSP19();

		classeModello = "it.zallavo.entrate.sco.modRSP.ModelloRSP19";
		classeStampa = "zallavo.IDAC.structRSP.StampaPDFRSP";
		codForn="RSP19";		

		self.go(args);
	}

}
