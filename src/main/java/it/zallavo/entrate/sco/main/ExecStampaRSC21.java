/*
 * Entry point that sets the RSC21 model class, the StampaPDFRSC print class and codForn in
 * inherited statics, then passes the arguments to go on a new instance.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

public class ExecStampaRSC21 extends ExecStampaPiatto {

	public ExecStampaRSC21() { // pubblico perché chiamato dal main
		
	}
	
	public static void main(String[] args) {
		self = new ExecStampaRSC21();
		classeModello = "it.zallavo.entrate.sco.modRSC.ModelloRSC21";
		classeStampa = "zallavo.IDAC.structRSC.StampaPDFRSC"; 
		codForn = "RSC21";
		self.go(args);
	}

}
