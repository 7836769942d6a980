/*
 * Launcher that sets the inherited statics self, classeModello and codForn, then calls go(args).
 */
package it.zallavo.entrate.sfe.main;

public class ExecContenutoIRA19 extends ExecContenuto {


	public static void main(String args[]) {
		
		self = new ExecContenutoIRA19();
		classeModello = "it.zallavo.entrate.sfe.modIRA.ModelloIRA19";
		codForn = "IRA19";
		self.go(args);
		
	}

}
