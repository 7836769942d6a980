package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecControlli;


/**
 * Classe per chiamare la Main della fornitura e la visual per elaborazioni Main
 */

public class ExecRNC21 extends ExecControlli {

	
	public static void main(String[] args) {
		self = new ExecRNC21();
		classeMain = "it.zallavo.entrate.sco.main.MRNC21"; //$NON-NLS-1$
		classeVisual = "it.zallavo.entrate.sco.modRedditi2020.VisualRedditi"; //$NON-NLS-1$
 		go(args);
	}

}
