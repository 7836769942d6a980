/*
 * Follows the same launcher pattern for RSC20: it names ModelloRSC20 as the model class, then
 * passes args to go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

public class ExecContenutoRSC20 extends ExecContenuto {

	public static void main(String[] args) {
		self = new ExecContenutoRSC20();

		classeModello = "it.zallavo.entrate.sco.modRSC.ModelloRSC20";
		codForn = "RSC20";

		self.go(args);
	}
}
