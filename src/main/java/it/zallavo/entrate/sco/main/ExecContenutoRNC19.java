/*
 * Launches the RNC19 run: sets the inherited static instance, model class name and supply code,
 * then passes args to go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

public class ExecContenutoRNC19 extends ExecContenuto {
	public static void main(String args[]) {
		self = new ExecContenutoRNC19();

		classeModello = "it.zallavo.entrate.sco.modRNC.ModelloRNC19";
		codForn="RNC19";		

		self.go(args);
	}

}
