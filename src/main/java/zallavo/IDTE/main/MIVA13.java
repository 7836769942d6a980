/*
 * Drives MainGen's file processing with a no-argument ModelloIVA13, single-disk output and record
 * type 'D'. main builds one instance and passes the command-line arguments to elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;

public class MIVA13 extends MainGen {

	public MIVA13() {
		super();
		modello = new ModelloIVA13();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'D';
	}
	
	public static String descrizione(){
		StringBuilder desc = new StringBuilder();
		// Label, version and date go to Util.formStr with widths 35, 8 and 10, in that order.
		desc.append(Util.formStr(35, "Dichiarazione Modello IVA/2013     ", 'R'));
		desc.append(Util.formStr(8, "2.0.0", 'R'));
		desc.append(Util.formStr(10, "20/02/2013", 'R'));
		return desc.toString();
	}

	@Override
	public String getData() {
		return "20/02/2013";
	}

	@Override
	public String getVersione() {
		return "2.0.0";
	}

	public static void main(String[] args) throws MainException {
		MIVA13 gen = new MIVA13();
		gen.elaboraFile(args);
	}

	public static String restituisciVerData() {
		// This reuses the version and date literals from descrizione, getData and getVersione, so
		// keep all four in step when releasing.
		return Util.versionWithoutPoint("2.0.0")+Util.dateWithoutSlash("20/02/2013");
	}

	@Override
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	} 

}
