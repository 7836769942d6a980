/*
 * Entry point that sets the RNC21 model class, the StampaPDFRNC print class and codForn in
 * inherited statics, then passes the arguments to go on a new instance.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

public class ExecStampaRNC21 extends ExecStampaPiatto {

	public ExecStampaRNC21() { // pubblico perché chiamato dal main
		
	}
	
	public static void main(String[] args) {
		self = new ExecStampaRNC21();
		classeModello = "it.zallavo.entrate.sco.modRNC.ModelloRNC21";
		classeStampa = "zallavo.IDAC.structRNC.StampaPDFRNC"; 
		codForn = "RNC21";
		self.go(args);
	}

}
