/*
 * Runs the CUR/2015 checks through MCUR16's elaboraFile on an MCUR15 instance. getData and
 * getVersione override MCUR16's, so the version and date that MCUR16 writes before authentication
 * are the 2015 constants; the static methods only hide the parent's.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modCUR.ModelloCUR15;

/**
 * Controls of the CUR/2015 supply: the records are read as by MCUR16, on the model of 2015.
 */
public class MCUR15 extends MCUR16
{
  public final static String descrizione="Dichiarazione Modello CUR/2015     ";
  public final static String  data="25/02/2015";
  public final static String  versione="1.1.0";

  public MCUR15()
  {
    // The MCUR16 constructor runs first and sets multiDisk and TIPO_REC_VAR; only its ModelloCUR16
    // is replaced here.
    modello=new ModelloCUR15();
  }

  public static String descrizione()
  {
    return Util.formStr(35,descrizione,'R')+Util.formStr(8,versione,'R')+Util.formStr(10,data,'R');
  }

  public String getData()
  {
    return data;
  }

  public String getVersione()
  {
    return versione;
  }

  public static void main(String[] args) throws MainException {
    new MCUR15().elaboraFile(args);
  }

  public static String restituisciVerData()
  {
    return Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data);
  }
}
