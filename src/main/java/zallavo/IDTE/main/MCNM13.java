/*
 * Runs MainGen's file processing for a ModelloCNM13 model with single-disk output and record type
 * 'C'. It also builds its own static description and version-date string rather than delegating
 * them.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modCNM.ModelloCNM13;

public class MCNM13 extends MainGen {

	public MCNM13() {
		super();
		modello = new ModelloCNM13();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
	}
	
	public static String descrizione(){
		// The description is three Util.formStr fields with widths 35, 8 and 10, in order: label,
		// version, date.
		StringBuilder desc = new StringBuilder();
		desc.append(Util.formStr(35, "Consolidato Naz. Mondiale 2013  ", 'R'));
		desc.append(Util.formStr(8, "1.0.1", 'R'));
		desc.append(Util.formStr(10, "12/09/2013", 'R'));
		return desc.toString();
	}

	@Override
	public String getData() {
		return "12/09/2013";
	}

	@Override
	public String getVersione() {
		return "1.0.1";
	}

	public static void main(String[] args) throws MainException {
		MCNM13 gen = new MCNM13();
		gen.elaboraFile(args);
	}

	public static String restituisciVerData() {
		// Version comes first, then date. These literals repeat those in descrizione, getData and
		// getVersione, so all four must be updated together.
		return Util.versionWithoutPoint("1.0.1")+Util.dateWithoutSlash("12/09/2013");
	}

	@Override
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	} 

}
