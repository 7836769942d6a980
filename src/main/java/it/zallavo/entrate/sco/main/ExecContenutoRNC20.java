/*
 * Starts the inherited ExecContenuto run for the RNC20 supply code, with ModelloRNC20 as the model
 * class.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

public class ExecContenutoRNC20 extends ExecContenuto {

	public static void main(String[] args) {
		self = new ExecContenutoRNC20();
		classeModello = "it.zallavo.entrate.sco.modRNC.ModelloRNC20";
		codForn = "RNC20";

		self.go(args);
	}
}
