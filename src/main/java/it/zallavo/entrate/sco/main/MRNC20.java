/*
 * Handles RNC20 supply files: main builds an instance whose constructor installs a ModelloRNC20,
 * then passes args to the inherited elaboraFile. ControlliRedditi20 reaches this main by
 * reflection, as "M" plus the code it reads at positions 15-19 of the first record.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRNC.ModelloRNC20;
import it.zallavo.entrate.sco.modRedditi2020.MainRedditi;

/**
 * Redditi EnC 2020
 */
public class MRNC20 extends MainRedditi {

	public static final String descrizione = "Dichiarazione Modello Redditi EnC 2020     ";
	public static final String data = "18/06/2020";

	public static final String versione = "1.1.2";

	public MRNC20() {
		super();
		modello = new ModelloRNC20();
		// Of the four M classes here, only this one sets multiDisk to true.
		multiDisk = new Boolean(true);
		setAncheUfficioSpedisce(true);
	}

	public static String descrizione() {
		return Util.formStr(35, descrizione, 'R') + Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R')
				+ descrizioneIsa();
	}

	@Override
	public String getData() {
		return data;
	}

	@Override
	public String getVersione() {
		return versione;
	}

	public static void main(String[] args) throws MainException {
		MRNC20 self = new MRNC20();

		self.elaboraFile(args);
	}

	public static String restituisciVerData() {
		return (Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data));
	}

	@Override
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}
} // fine main
