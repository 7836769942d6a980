/*
 * Starts ExecStampaPiatto printing for RNC20, with ModelloRNC20 as the model class and
 * StampaPDFRNC as the print class, before calling go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

public class ExecStampaRNC20 extends ExecStampaPiatto {

	public static void main(String[] args) {
		self = new ExecStampaRNC20();

		classeModello = "it.zallavo.entrate.sco.modRNC.ModelloRNC20";
		classeStampa = "zallavo.IDAC.structRNC.StampaPDFRNC";
		codForn = "RNC20";

		self.go(args);
	}
}
