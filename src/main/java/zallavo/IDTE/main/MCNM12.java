/*
 * Configures a MainGen run for the CNM 2012 model, with multiDisk off and record type 'C', and
 * supplies its description, version and date. main builds an instance and passes the arguments to
 * the inherited elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modCNM.ModelloCNM12;

public class MCNM12 extends MainGen {

public MCNM12() {
  this.modello = new ModelloCNM12();
  this.multiDisk = new Boolean(false);
  TIPO_REC_VAR = 'C';
}

public static String descrizione()
{
  StringBuffer buffer = new StringBuffer();
  // Each part goes through Util.formStr with widths 35, 8 and 10, and the version and date
  // literals repeat getVersione and getData, so change them together.
  buffer.append(Util.formStr(35,"Consolidato Naz. Mondiale 2012  ",'R'));
  buffer.append(Util.formStr(8,"1.0.1",'R'));
  buffer.append(Util.formStr(10,"13/09/2012",'R'));
  return buffer.toString();
}
public String getData()
{
  return "13/09/2012";
}
public String getVersione()
{
  return "1.0.1";
}
public static void main (String[] args) throws MainException
{
  MCNM12 main = new MCNM12();
  main.elaboraFile(args);
}
public static String restituisciVerData()
{
  StringBuffer buffer = new StringBuffer();
  buffer.append(Util.versionWithoutPoint("1.0.1"));
  buffer.append(Util.dateWithoutSlash("13/09/2012"));
  return buffer.toString();
}
public void setCampoUtente() {
  campoUtente = modello.AS(9);
}
}
