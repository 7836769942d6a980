/*
 * Launches the RSC19 run: sets the inherited static instance, model class name and supply code,
 * then passes args to go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

public class ExecContenutoRSC19 extends ExecContenuto {
	public static void main(String args[]) {
		self = new ExecContenutoRSC19();

		classeModello = "it.zallavo.entrate.sco.modRSC.ModelloRSC19";
		codForn="RSC19";		

		self.go(args);
	}

}
