/*
 * Sets the inherited static self, classeMain and classeVisual before calling the static go with
 * the command-line arguments.
 */
package it.zallavo.entrate.sfe.main;

public class ExecIVA21 extends ExecControlli
{
	public ExecIVA21()
	{

	}

	public static void main(String args[])
	{
		self = new ExecIVA21();
		classeMain = "it.zallavo.entrate.sco.main.MIVA21";
		classeVisual = "it.zallavo.entrate.dic.common.v5.Visual";

		go(args);
	}
}
