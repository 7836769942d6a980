/*
 * Launches RPF19 printing: sets the inherited static instance, the model and StampaPDFRPF class
 * names and the supply code, then passes args to go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

public class ExecStampaRPF19 extends ExecStampaPiatto {
	public static void main(String args[]) {
		self = new ExecStampaRPF19();

		classeModello = "it.zallavo.entrate.sco.modRPF.ModelloRPF19";
		classeStampa = "zallavo.IDAC.structRPF.StampaPDFRPF";
		codForn="RPF19";		

		self.go(args);
	}

}
