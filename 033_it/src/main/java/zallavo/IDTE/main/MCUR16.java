/*
 * Configures the shared MainGen processor for the CUR/2016 model: ModelloCUR16 as the model,
 * single-disk mode and variable record type 'C'. Its static descrizione is what the checking
 * window reads by reflection. restituisciVerData joins the version and date with their separators
 * removed, and setCampoUtente takes the user field from the model's item 9.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modCUR.ModelloCUR16;

public class MCUR16 extends MainGen {
	
	public MCUR16() {
		modello = new ModelloCUR16();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
	}
	
	public static String descrizione() {
		StringBuilder retval = new StringBuilder();
		// The name, version and date are each padded by formStr to widths of 35, 8 and 10.
		retval.append(Util.formStr(35, "Dichiarazione Modello CUR/2016     ",'R'));
		retval.append(Util.formStr(8, "1.2.0",'R'));
		retval.append(Util.formStr(10, "14/03/2016",'R'));
		return retval.toString();
	}
	
	public String getData() {
		return "14/03/2016";
	}

	public String getVersione() {
		return "1.2.0";
	}

	public static void main(String args[]) throws MainException {
		(new it.zallavo.entrate.sco.main.MCUR16()).elaboraFile(args);
	}
	public static String restituisciVerData() {
		StringBuilder retval = new StringBuilder();
		retval.append(Util.versionWithoutPoint("1.2.0"));
		retval.append(Util.dateWithoutSlash("14/03/2016"));
		return retval.toString();
	}
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}

}
