/*
 * Configures a MainUnico run for the Unico SC 2012 model, pairing it with an IVA model of the same
 * type, with multiDisk off. descrizione adds the inherited sector text to the padded fields, and
 * main builds an instance and calls elaboraFile with the arguments.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;
import it.zallavo.entrate.sco.modUNICOSC.ModelloU6012;

public class MU6012 extends MainUnico {

public MU6012() {
  this.modello = new ModelloU6012();
  this.multiDisk = new Boolean(false);
  // Reads getTipoModello from the model created two lines earlier, so swapping these assignments
  // would query modello before it is set here.
  this.modIVA = new ModelloIVA12(this.modello.getTipoModello());
}

public static String descrizione()
{
  StringBuffer buffer = new StringBuffer();
  buffer.append(Util.formStr(35,"Dichiarazione Mod. Unico SC/2012   ",'R'));
  buffer.append(Util.formStr(8,"1.0.5",'R'));
  buffer.append(Util.formStr(10,"21/09/2012",'R'));
  buffer.append(descrizioneSettore());
  return buffer.toString();
}
public String getData()
{
  return "21/09/2012";
}
public String getVersione()
{
  return "1.0.5";
}
public static void main (String[] args) throws MainException
{
  MU6012 main = new MU6012();
  main.elaboraFile(args);
}
public static String restituisciVerData()
{
  StringBuffer buffer = new StringBuffer();
  // Same literals as getVersione and getData; update both places together.
  buffer.append(Util.versionWithoutPoint("1.0.5"));
  buffer.append(Util.dateWithoutSlash("21/09/2012"));
  return buffer.toString();
}
public void setCampoUtente() {
  campoUtente = modello.AS(9);
}
}
