/*
 * Sets the inherited static self, classeModello and codForn for IVA21, then runs go on the
 * arguments.
 */
package it.zallavo.entrate.sfe.main;

public class ExecContenutoIVA21 extends ExecContenuto
{
	public static void main(String args[])
	{
		self = new ExecContenutoIVA21();

		classeModello = "it.zallavo.entrate.sco.modIVA.ModelloIVA21";
		codForn = "IVA21";
		
		self.go(args);
	}
}
