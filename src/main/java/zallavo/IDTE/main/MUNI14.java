/*
 * Entry class equivalent to it.zallavo.entrate.sco.main.MUNI14, with the description, version and
 * date written as literals instead of constants. It also fills campoUtente from field 9 of the
 * model. main builds an instance and passes the arguments to elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA14;
import it.zallavo.entrate.sco.modUNICO.MainUnico;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI14;

public class MUNI14 extends MainUnico {

  public MUNI14() {

    modello = new ModelloUNI14();

    multiDisk = new Boolean(false);

    modIVA = new ModelloIVA14(modello.getTipoModello());

    setAncheUfficioSpedisce(true);
  }

  // descrizione, versione e data del Main
  public static String descrizione() {
    // Widths of 35, 8 and 10 give a 53-character prefix before the sector text.
    return (Util.formStr(35, "Dichiarazione Mod. Unico PF/2014   ", 'R')
        + Util.formStr(8, "1.0.7", 'R') + Util.formStr(10, "24/09/2014", 'R') + descrizioneSettore());
  }

  public String getData() {
    return "24/09/2014";
  }

  public String getVersione() {
    return "1.0.7";
  }

  public static void main(String s[]) throws MainException {
    MUNI14 self = new MUNI14();

    self.elaboraFile(s);
  }

  public static String restituisciVerData() {

    return Util.versionWithoutPoint("1.0.7") + Util.dateWithoutSlash("24/09/2014");
  }

  public void setCampoUtente() {
    // Works only after the constructor has assigned modello.
    campoUtente = modello.AS(9);
  }

}
