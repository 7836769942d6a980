/*
 * Starts the same program, passing the command-line arguments unchanged to the inherited main.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;

public class M73014 extends it.zallavo.entrate.sfe.main.M73014 {
	public static void main(String[] args) throws MainException {
		it.zallavo.entrate.sfe.main.M73014.main(args);
	}
}
