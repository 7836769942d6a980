/*
 * Command-line entry that sets the IVB 2018 model class and supply code, then runs the inherited
 * go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

public class ExecContenutoIVB18 extends ExecContenuto {
	public static void main (String[] args) {
		self = new ExecContenutoIVB18 ();
		classeModello = "it.zallavo.entrate.sco.modIVB.ModelloIVB18";
		codForn = "IVB18";
		self.go (args);
	}
}
