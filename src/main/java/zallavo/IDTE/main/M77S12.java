/*
 * Launcher for the 770 S 2012 model: the constructor wires a Modello77S12, with a
 * Dichiarazione77S12 attached, into the inherited MainGen state and enables multiDisk, while
 * descrizione, main and restituisciVerData forward to the same-named class in
 * it.zallavo.entrate.sco.main.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod77S.Modello77S12;

public class M77S12 extends MainGen {

public M77S12() {
  this.modello = new Modello77S12(true);
  this.modello.setDichiarazione(new Dichiarazione77S12());
  this.multiDisk = new Boolean(true);
}
public String getData() {
  return "27/07/2012";
}
public String getVersione() {
  return "1.0.2";
}
public static String descrizione() {
  return it.zallavo.entrate.sco.main.M77S12.descrizione();
}
/**
 * Fully qualified so the call reaches the other M77S12 instead of recursing into this method.
 */
public static void main(String[] args) throws MainException {
  it.zallavo.entrate.sco.main.M77S12.main(args);
}
public static String restituisciVerData() {
  return it.zallavo.entrate.sco.main.M77S12.restituisciVerData();
}
public void setCampoUtente() {
  campoUtente = modello.AS(9);
}
}
