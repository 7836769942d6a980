/*
 * Re-exports the IRA14 entry point, passing arguments unchanged to the parent main.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;

public class MIRA14 extends it.zallavo.entrate.sfe.main.MIRA14 {
	public static void main(String[] args) throws MainException {
		it.zallavo.entrate.sfe.main.MIRA14.main(args);
    }
}
