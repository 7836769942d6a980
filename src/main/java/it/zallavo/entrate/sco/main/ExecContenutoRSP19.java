/*
 * Launches the RSP19 run: sets the inherited static instance, model class name and supply code,
 * then passes args to go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

public class ExecContenutoRSP19 extends ExecContenuto {
	public static void main(String args[]) {
		self = new ExecContenutoRSP19();

		classeModello = "it.zallavo.entrate.sco.modRSP.ModelloRSP19";
		codForn="RSP19";		

		self.go(args);
	}

}
