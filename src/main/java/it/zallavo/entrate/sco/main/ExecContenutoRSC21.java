/*
 * Entry point that sets the inherited statics to the RSC21 model class and codForn, then passes
 * the arguments to go on a new instance.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

public class ExecContenutoRSC21 extends ExecContenuto {

	public ExecContenutoRSC21() { // pubblico perché chiamato dal main
		
	}
	
	public static void main(String[] args) {
		self = new ExecContenutoRSC21();
		classeModello = "it.zallavo.entrate.sco.modRSC.ModelloRSC21";
		codForn = "RSC21";
        self.go(args);
	}

}
