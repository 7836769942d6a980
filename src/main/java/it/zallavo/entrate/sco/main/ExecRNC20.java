/*
 * Sets the ExecControlli statics, with MRNC20 as the main class and VisualRedditi as the viewer,
 * then calls go(args).
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecControlli;

public class ExecRNC20 extends ExecControlli

{
	public static void main(String[] args) {
		self = new ExecRNC20();
		classeMain = "it.zallavo.entrate.sco.main.MRNC20";
		classeVisual = "it.zallavo.entrate.sco.modRedditi2020.VisualRedditi";
		go(args);
	}
}
