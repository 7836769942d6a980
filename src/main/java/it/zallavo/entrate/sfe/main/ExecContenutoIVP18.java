/*
 * Starts the ExecContenuto runner for IVP18, setting its model class and supply code before go.
 */
package it.zallavo.entrate.sfe.main;

public class ExecContenutoIVP18 extends ExecContenuto {


	public static void main(String[] args) {
		self = new ExecContenutoIVP18();
		classeModello = "it.zallavo.entrate.sfe.modIVP.ModelloIVP18";
		codForn = "IVP18";
		self.go(args);
	}
}
