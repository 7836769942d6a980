/*
 * Starts ExecStampaPiatto printing for RSC20: the model class, the print class and the supply code
 * are all set before go(args) runs.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

public class ExecStampaRSC20 extends ExecStampaPiatto {

	public static void main(String[] args) {
		self = new ExecStampaRSC20();

		classeModello = "it.zallavo.entrate.sco.modRSC.ModelloRSC20";
		classeStampa = "zallavo.IDAC.structRSC.StampaPDFRSC";
		codForn = "RSC20";

		self.go(args);
	}
}
