/*
 * Launcher that sets self, classeMain and classeVisual, then calls the static go(args).
 */
package it.zallavo.entrate.sfe.main;

public class ExecIRA19 extends ExecControlli {

	public static void main(String args[]) {
				
		self = new ExecIRA19();
		classeMain = "it.zallavo.entrate.sfe.main.MIRA19";
		classeVisual = "it.zallavo.entrate.dic.common.v5.Visual";
		go(args);
		
	}	

}
