/*
 * Exposes the same 730/2012 entry point under another package by delegating main to the parent.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;

public class M73012 extends it.zallavo.entrate.sco.main.M73012 {

  public static void main(final String[] args) throws MainException {
    it.zallavo.entrate.sco.main.M73012.main(args);
  }
}
