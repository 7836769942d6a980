/*
 * Entry point that sets the inherited statics to the RNC21 model class and codForn, then passes
 * the arguments to go on a new instance.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

public class ExecContenutoRNC21 extends ExecContenuto {

	public ExecContenutoRNC21() { // pubblico perché chiamato dal main
		
	}
	
	public static void main(String[] args) {
		self = new ExecContenutoRNC21();
		classeModello = "it.zallavo.entrate.sco.modRNC.ModelloRNC21";
		codForn = "RNC21";
        self.go(args);
	}

}
