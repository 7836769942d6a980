package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.mod770.Modello77012;

/**
 * Thin entry point that delegates its static description, version data and main to the class of
 * the same name in the it.zallavo.entrate.sco.main package.
 */
public class M77012 extends MainGen {


public String getData() {
  return "27/07/2012";
}
public String getVersione() {
  return "1.0.2";
}

public M77012() {
  this.modello = new Modello77012();
  this.multiDisk = new Boolean(true);
  // Unlike the other entry points, the variable record type here is 'E'.
  TIPO_REC_VAR = 'E';
}
public static String descrizione() {
  return it.zallavo.entrate.sco.main.M77012.descrizione();
}
/**
 * Runs the delegate's main rather than building this instance, so the constructor settings here do
 * not apply to that run.
 */
public static void main(String[] args) throws MainException {
  it.zallavo.entrate.sco.main.M77012.main(args);
}
public static String restituisciVerData() {
  return it.zallavo.entrate.sco.main.M77012.restituisciVerData();
}
public void setCampoUtente() {
  campoUtente = modello.AS(9);
}
}
