package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modIVT.ModelloIVT16;

/**
 * Same IVT/2016 main as the one in it.zallavo.entrate.sco.main, but with version and date written
 * as literals; keep both in step when they change.
 */
public class MIVT16 extends MainGen {

	public MIVT16() {
		modello = new ModelloIVT16();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
	}

	public static String descrizione() {
		// Fixed-width header of 35 + 8 + 10 = 53 characters.
		return Util.formStr(35,"Dichiarazione Modello IVT/2016     ",'R') + 
			Util.formStr(8,"1.1.0",'R') +
			Util.formStr(10,"01/07/2016",'R');
	}

	public String getData() {
		return "01/07/2016";
	}

	public String getVersione() {
		return "1.1.0";
	}

	/**Lancia l'elaborazione del file indicato negli argomenti
	*/

	public static void main ( String[] args) throws MainException {
		new MIVT16().elaboraFile(args);
	}

	public static String restituisciVerData() {
		return Util.versionWithoutPoint("1.1.0")+Util.dateWithoutSlash("01/07/2016");
	}

	public void setCampoUtente() {
		// The user field is taken from field 9 of the model.
		campoUtente = modello.AS(9);
	}
}
