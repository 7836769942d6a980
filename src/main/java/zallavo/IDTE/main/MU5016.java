/*
 * Configures and launches the processing Main for supply U5016, with the description, version and
 * date written as literals in each method. The constructor attaches a ModelloU5016 and an IVA
 * model built from its type. main hands the arguments to elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA16;
import it.zallavo.entrate.sco.modUNICO2016.MainUnico;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5016;

public class MU5016 extends MainUnico {

	public MU5016() {
		super();
		modello = new ModelloU5016();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
		modIVA = new ModelloIVA16(modello.getTipoModello());
		setAncheUfficioSpedisce(true);
	}

	/**
	 * Three padded fields of 35, 8 and 10 characters, followed by the sector description.
	 */
	public static String descrizione() {
		return Util.formStr(35,"Dichiarazione Modello Unico SP/2016     ", 'R')
		+ Util.formStr(8,"1.0.6", 'R')
		+ Util.formStr(10, "18/10/2016", 'R')
		+ descrizioneSettore();
	}

	public String getData() {
		return "18/10/2016";
	}

	@Override
	public String getVersione() {
		return "1.0.6";
	};

	public static void main(String[] args) throws MainException {
		new MU5016().elaboraFile(args);
	}

	/**
	 * Joins the version without dots and the date without slashes, with no separator between them.
	 */
	public static String restituisciVerData() {
	String ver = "1.0.6";
	String data = "18/10/2016";
	ver = Util.versionWithoutPoint(ver);
	data = Util.dateWithoutSlash(data);
	return ver + data;

	}

	public void setCampoUtente() {
		campoUtente = modello.AS(9);
			}

}
