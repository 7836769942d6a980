/*
 * Configures a MainUnico run for the Unico SP 2012 model, pairing it with an IVA model of the same
 * type, with multiDisk off. descrizione adds the inherited sector text to the padded fields, and
 * main builds an instance and calls elaboraFile with the arguments.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5012;

public class MU5012 extends MainUnico {

public MU5012() {
  this.modello = new ModelloU5012();
  this.multiDisk = new Boolean(false);
  // The IVA model takes its type from modello, so this line must follow the assignment above.
  this.modIVA = new ModelloIVA12(this.modello.getTipoModello());
}

public static String descrizione()
{
  StringBuffer buffer = new StringBuffer();
  buffer.append(Util.formStr(35,"Dichiarazione Mod. Unico SP/2012   ",'R'));
  buffer.append(Util.formStr(8,"1.0.4",'R'));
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
  return "1.0.4";
}
public static void main (String[] args) throws MainException
{
  MU5012 main = new MU5012();
  main.elaboraFile(args);
}
public static String restituisciVerData()
{
  StringBuffer buffer = new StringBuffer();
  // The version and date literals duplicate getVersione and getData and must change with them.
  buffer.append(Util.versionWithoutPoint("1.0.4"));
  buffer.append(Util.dateWithoutSlash("13/09/2012"));
  return buffer.toString();
}
public void setCampoUtente() {
  campoUtente = modello.AS(9);
}
}
