/*
 * Runs the Redditi processing for PF supply files: main creates an MRPF20, whose constructor
 * installs a ModelloRPF20, before elaboraFile handles the args. The static descrizione, versione
 * and data feed descrizione(), getData, getVersione and restituisciVerData.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRPF.ModelloRPF20;
import it.zallavo.entrate.sco.modRedditi2020.MainRedditi;

/**
 * Redditi 2020 persone fisiche
 */
public class MRPF20 extends MainRedditi {

	public static final String descrizione = "Dichiarazione Mod. Redditi PF/2020   ";

	public static final String data = "29/07/2020";

	public static final String versione = "1.1.3";

	public MRPF20() {
		super();
		modello = new ModelloRPF20();
		multiDisk = new Boolean(false);
		setAncheUfficioSpedisce(true);
	}

	/**
	 * Concatenates descrizione, versione and data, each passed through Util.formStr with 35, 8 and
	 * 10 respectively and the 'R' flag, then appends descrizioneIsa().
	 */
	public static String descrizione() {
		return (Util.formStr(35, descrizione, 'R') + Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R')
				+ descrizioneIsa());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see it.zallavo.entrate.sco.modRedditi2020.MainRedditi#getData()
	 */
	@Override
	public String getData() {
		return data;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see it.zallavo.entrate.sco.modRedditi2020.MainRedditi#getVersione()
	 */
	@Override
	public String getVersione() {
		return versione;
	}

	/*
	 * Redditi persone fisiche main
	 */
	public static void main(String[] args) throws MainException {
		MRPF20 self = new MRPF20();
		self.elaboraFile(args);
	}

	/**
	 * Joins the Util.versionWithoutPoint form of versione with the Util.dateWithoutSlash form of
	 * data.
	 */
	public static String restituisciVerData() {
		return (Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data));
	}

} // fine main
