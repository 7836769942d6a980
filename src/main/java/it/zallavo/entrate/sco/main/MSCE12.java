/*
 * Runs the check of a Scelte 2012 supply: main builds an instance with its own EsitoControllo and
 * MainStatus and passes the arguments, version, date, the three-schema set and a new ModelloSCE12
 * to the inherited elabora. descrizione() builds the label from version, date and the padded text
 * through Main.descrizione.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common2012.EsitoControllo;
import it.zallavo.entrate.sco.common2012.Main;
import it.zallavo.entrate.sco.common2012.MainStatus;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.modSCE.ModelloSCE12;
import it.zallavo.entrate.sco.util.SchemaValues;

/**
 * Il main per la verifica del documento Scelte 2012.
 *
 */

public class MSCE12 extends Main {

	/**
	 * The trailing spaces are part of the text handed to Main.descrizione, so keep them when
	 * changing the label.
	 */
	public static final String descrizione = "Dichiarazione Modello Scelte/2012    ";
	public static final String data = "19/07/2012";
	public static final String versione = "1.0.0";

	/**
	 * Argument order is fornitura, intestazione, documento, prefix, document name; "sce" must match
	 * a prefix known to ScoNamespaceContex.
	 */
	public static final SchemaValues modSCESchemaValues =
		new SchemaValues(
				"/SCE/xsd/fornituraSCE12_v1.xsd",
				"/SCE/xsd/intestazioneSCE_v1.xsd",
				"/SCE/xsd/documentoSCE_v1.xsd",
				"sce",
				"Documento");

	public MSCE12() {
	}

	public MSCE12(final EsitoControllo esito, final MainStatus ms) {
		super(esito, ms);
	}

	/**
	 * Each call builds a fresh EsitoControllo and MainStatus, so nothing from an earlier run is
	 * reused; a MainException from elabora reaches the caller unchanged.
	 */
	public static void main(final String[] args) throws MainException {
		new MSCE12(new EsitoControllo(), new MainStatus())
			.elabora(args, versione, data, modSCESchemaValues, new ModelloSCE12());
	}

	public static String descrizione() {
		return Main.descrizione(versione, data, descrizione);
	}
}
