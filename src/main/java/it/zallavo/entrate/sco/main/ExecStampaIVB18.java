/*
 * Command-line print entry that sets the IVB 2018 model, the PDF print class and supply code, then
 * runs go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

public class ExecStampaIVB18 extends ExecStampaPiatto {
	public static void main (String[] args) {
		self = new ExecStampaIVB18 ();
		classeModello = "it.zallavo.entrate.sco.modIVB.ModelloIVB18";
		classeStampa = "zallavo.IDAC.structIVB.StampaPDFIVB18";
		codForn = "IVB18";
		self.go (args);
	}
}
