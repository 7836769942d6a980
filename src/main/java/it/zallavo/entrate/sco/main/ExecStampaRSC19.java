/*
 * Launches RSC19 printing: sets the inherited static instance, the model and StampaPDFRSC class
 * names and the supply code, then passes args to go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

public class ExecStampaRSC19 extends ExecStampaPiatto {
	public static void main(String args[]) {
		self = new ExecStampaRSC19();

		classeModello = "it.zallavo.entrate.sco.modRSC.ModelloRSC19";
		classeStampa = "zallavo.IDAC.structRSC.StampaPDFRSC";
		codForn="RSC19";		

		self.go(args);
	}

}
