/*
 * Passes its arguments unchanged to main of it.zallavo.entrate.sfe.main.MIRA19.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v5.MainException;

public class MIRA19 extends it.zallavo.entrate.sfe.main.MIRA19 {

	public static void main(String[] args) throws MainException {

		it.zallavo.entrate.sfe.main.MIRA19.main(args);
		
	}
	
}
