/*
 * Runs the shared MainGen processing on a ModelloIVT12 model. The description, version and date
 * are written as literals inside each method rather than held in constants.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVT.ModelloIVT12;

public class MIVT12 extends MainGen {
	
	public MIVT12()	{
		modello = new ModelloIVT12();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
	}
	
	public static String descrizione()	{
		// These literals must be kept in step with getData, getVersione and restituisciVerData,
		// because nothing links them.
		return Util.formStr(35, "Modello IVA TR", 'R')+Util.formStr(8, "4.0.3", 'R')+Util.formStr(10, "10/10/2013", 'R');
	}
	
	public String getData()		{ return "10/10/2013"; }
	public String getVersione()	{ return "4.0.3"; }
	
	public static void main(String arg[]) throws MainException {
		// Building the object first puts the model and record settings in place before elaboraFile
		// reads them.
		MIVT12 obj = new MIVT12();
		obj.elaboraFile(arg);
	}
	
	public static String restituisciVerData()	{
		return (Util.versionWithoutPoint("4.0.3")+Util.dateWithoutSlash("10/10/2013"));
	}
	
	public void setCampoUtente()	{ campoUtente = modello.AS(9); }
}
