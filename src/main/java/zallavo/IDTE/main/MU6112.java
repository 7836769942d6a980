/*
 * Configures a MainUnico run for the Unico SE 2012 model, the only Unico launcher here with
 * multiDisk on, and pairs it with an IVA model of the same type. descrizione adds the inherited
 * sector text to the padded fields, and main calls elaboraFile on a new instance.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;
import it.zallavo.entrate.sco.modUNICOSE.ModelloU6112;

public class MU6112 extends MainUnico {

public MU6112() {
  this.modello = new ModelloU6112();
  this.multiDisk = new Boolean(true);
  // Depends on modello being assigned first, since its type selects the IVA model variant.
  this.modIVA = new ModelloIVA12(this.modello.getTipoModello());
}

public static String descrizione()
{
  StringBuffer buffer = new StringBuffer();
  buffer.append(Util.formStr(35,"Dichiarazione Mod. Unico SE/2012   ",'R'));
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
  MU6112 main = new MU6112();
  main.elaboraFile(args);
}
public static String restituisciVerData()
{
  StringBuffer buffer = new StringBuffer();
  // These literals must stay in step with getVersione and getData.
  buffer.append(Util.versionWithoutPoint("1.0.4"));
  buffer.append(Util.dateWithoutSlash("13/09/2012"));
  return buffer.toString();
}
public void setCampoUtente() {
  campoUtente = modello.AS(9);
}
}
