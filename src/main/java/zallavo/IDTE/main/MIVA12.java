/*
 * Configures a MainGen run for the IVA 2012 model, with multiDisk off and record type 'D', and
 * supplies its description, version and date. main builds an instance and passes the arguments to
 * the inherited elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;

public class MIVA12 extends MainGen {

public MIVA12() {
  this.modello = new ModelloIVA12();
  this.multiDisk = new Boolean(false);
  TIPO_REC_VAR = 'D';
}

public static String descrizione()
{
  StringBuffer buffer = new StringBuffer();
  buffer.append(Util.formStr(35,"Dichiarazione Modello IVA/2012     ",'R'));
  buffer.append(Util.formStr(8,"1.0.0",'R'));
  buffer.append(Util.formStr(10,"01/02/2012",'R'));
  return buffer.toString();
}
public String getData()
{
  return "01/02/2012";
}
public String getVersione()
{
  return "1.0.0";
}
public static void main (String[] args) throws MainException
{
  MIVA12 main = new MIVA12();
  main.elaboraFile(args);
}
public static String restituisciVerData()
{
  // Both values pass through Util helpers and are concatenated; the literals duplicate getVersione
  // and getData, because a static method has no instance to call them on, so keep them in step.
  StringBuffer buffer = new StringBuffer();
  buffer.append(Util.versionWithoutPoint("1.0.0"));
  buffer.append(Util.dateWithoutSlash("01/02/2012"));
  return buffer.toString();
}
public void setCampoUtente() {
  campoUtente = modello.AS(9);
}
}
