/*
 * Command-line check entry that names MIVB18 as main class and the Visual viewer, then runs go.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecControlli;

public class ExecIVB18 extends ExecControlli {
	public static void main (String[] args) {
		self = new ExecIVB18 ();
		classeMain = "it.zallavo.entrate.sco.main.MIVB18";
		classeVisual = "it.zallavo.entrate.dic.common.v4.Visual";
		go (args);
	}

}
