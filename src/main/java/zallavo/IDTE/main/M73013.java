/*
 * Re-exposes the 730/2013 entry point in this package by delegating main to the parent.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;

public class M73013 extends it.zallavo.entrate.sco.main.M73013 {
	public static void main(String[] args) throws MainException {
		it.zallavo.entrate.sco.main.M73013.main(args);
	}
}
