/*
 * Configures a MainUnico run for the Unico PF 2012 model, pairing it with an IVA model of the same
 * type, with multiDisk off. descrizione adds the inherited sector text to the padded fields, and
 * main builds an instance and calls elaboraFile with the arguments.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI12;

public class MUNI12 extends MainUnico {

public MUNI12() {
  this.modello = new ModelloUNI12();
  this.multiDisk = new Boolean(false);
  // Must follow the modello assignment, because the IVA model is built from its type.
  this.modIVA = new ModelloIVA12(this.modello.getTipoModello());
}

public static String descrizione()
{
  StringBuffer buffer = new StringBuffer();
  buffer.append(Util.formStr(35,"Dichiarazione Mod. Unico PF/2012   ",'R'));
  buffer.append(Util.formStr(8,"1.1.3",'R'));
  buffer.append(Util.formStr(10,"13/09/2012",'R'));
  buffer.append(descrizioneSettore());
  return buffer.toString();
}
public String getData()
{
  return "13/09/2012";
}
public String getVersione()
{
  return "1.1.3";
}
public static void main (String[] args) throws MainException
{
  MUNI12 main = new MUNI12();
  main.elaboraFile(args);
}
public static String restituisciVerData()
{
  StringBuffer buffer = new StringBuffer();
  // Version 1.1.3 and the date repeat getVersione and getData; change all three together.
  buffer.append(Util.versionWithoutPoint("1.1.3"));
  buffer.append(Util.dateWithoutSlash("13/09/2012"));
  return buffer.toString();
}

public void setCampoUtente() {
  campoUtente = modello.AS(9);
}
}
