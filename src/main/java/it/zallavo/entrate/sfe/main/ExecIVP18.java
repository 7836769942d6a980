/*
 * Starts the ExecControlli runner for IVP18, naming the check main class and the XML viewer before
 * go.
 */
package it.zallavo.entrate.sfe.main;

public class ExecIVP18 extends ExecControlli {


	public static void main(String[] args) {
		self = new ExecIVP18();
		classeMain = "it.zallavo.entrate.sfe.main.MIVP18";
		classeVisual = "it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml";
		go(args);
	}
}
