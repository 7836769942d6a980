/*
 * Launches the RPF19 run: sets the inherited static instance, model class name and supply code,
 * then passes args to go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

public class ExecContenutoRPF19 extends ExecContenuto {
	public static void main(String args[]) {
		self = new ExecContenutoRPF19();

		classeModello = "it.zallavo.entrate.sco.modRPF.ModelloRPF19";
		codForn="RPF19";		

		self.go(args);
	}

}
