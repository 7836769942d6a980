/*
 * Sets the inherited static self, model class, PDF print class and codForn for IVA21, then calls
 * go with the arguments.
 */
package it.zallavo.entrate.sfe.main;

public class ExecStampaIVA21 extends ExecStampaPiatto
{
	public static void main(String args[])
	{
		self = new ExecStampaIVA21();

		classeModello = "it.zallavo.entrate.sco.modIVA.ModelloIVA21";
		classeStampa = "zallavo.IDAC.structIVA.StampaPDFIVA";
		codForn = "IVA21";
		
		self.go(args);
	}
}
