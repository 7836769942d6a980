/*
 * Configures and launches the processing Main for supply U5016. The constructor attaches a
 * ModelloU5016, an IVA model built from that model's type, record type 'C' and multiDisk set to
 * false. The static description, version and date feed descrizione() and restituisciVerData(), and
 * main passes its arguments to elaboraFile.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA16;
import it.zallavo.entrate.sco.modUNICO2016.MainUnico;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5016;

public class MU5016 extends MainUnico {

	public static final String descrizione="Dichiarazione Modello Unico SP/2016     ";
	public static final String data="18/10/2016";
	public static final String versione="1.0.6";

	public MU5016() {
		super();
		modello = new ModelloU5016();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
		modIVA = new ModelloIVA16(modello.getTipoModello());
		setAncheUfficioSpedisce(true);
	}

	/**
	 * Builds a fixed-layout line from three padded fields of 35, 8 and 10 characters, then appends
	 * the sector description.
	 */
	public static String descrizione() {
		return Util.formStr(35,descrizione, 'R')
		+ Util.formStr(8,versione, 'R')
		+ Util.formStr(10, data, 'R')
		+ descrizioneSettore();
	}

	/**
	 * Returns the same text as the data constant, written as a literal.
	 */
	public String getData() {
		return "18/10/2016";
	}

	

	@Override
	public String getVersione() {
		return versione;
	};

	public static void main(String[] args) throws MainException {
		new MU5016().elaboraFile(args);
	}

	/**
	 * Joins the version with its dots removed and the date with its slashes removed, with no
	 * separator between them.
	 */
	public static String restituisciVerData() {
	String ver = versione;
	String data = MU5016.data;
	ver = Util.versionWithoutPoint(ver);
	data = Util.dateWithoutSlash(data);
	return ver + data;

	}

	public void setCampoUtente() {
		campoUtente = modello.AS(9);
			}
}
