/*
 * Entry class for one declaration type, whose processing is inherited from MainUnico: the
 * constructor installs the personal declaration model, an IVA model built from that model's type,
 * and office sending. main builds an instance and hands the arguments to elaboraFile. The static
 * descrizione, version and date constants feed both descrizione and restituisciVerData.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA14;
import it.zallavo.entrate.sco.modUNICO.MainUnico;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI14;

public class MUNI14 extends MainUnico {

  public MUNI14() {

    modello = new ModelloUNI14();
    multiDisk = new Boolean(false);
    // modello must be assigned first, because the IVA model takes its type.
    modIVA = new ModelloIVA14(modello.getTipoModello());
    setAncheUfficioSpedisce(true);
  }

  // descrizione, versione e data del Main
  public static String descrizione() {
    // Fixed widths of 35, 8 and 10 make a 53-character prefix, to which the sector text is added.
    return (Util.formStr(35, descrizione, 'R') + Util.formStr(8, versione, 'R') +
            Util.formStr(10, data, 'R') + descrizioneSettore());
  }

  public String getData() {
    return data;
  }

  public String getVersione() {
    return versione;
  }

  public static void main(String s[]) throws MainException {
    MUNI14 self = new MUNI14();
    self.elaboraFile(s);
  }

  public static String restituisciVerData() {

    return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
  }
  public static final String descrizione = "Dichiarazione Mod. Unico PF/2014   ";
  public static final String data = "24/09/2014";
  public static final String versione = "1.0.7";

}
