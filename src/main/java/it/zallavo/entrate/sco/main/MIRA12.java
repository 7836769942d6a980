/*
 * Command-line entry point that checks an IRAP 2012 supply file. main builds an instance with a
 * fresh EsitoControllo and MainStatus and hands the arguments, the version and date constants, the
 * IRAP schema set and a new ModelloIRA12 to the inherited elabora.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common2012.EsitoControllo;
import it.zallavo.entrate.sco.common2012.Main;
import it.zallavo.entrate.sco.common2012.MainStatus;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.modIRA.ModelloIRA12;
import it.zallavo.entrate.sco.util.SchemaValues;

/**
 * Il main per la verifica del documento IRAP 2012.
 *  
 *
 */

public class MIRA12 extends Main {

	public static final String descrizione = "Dichiarazione Modello IRAP/2012    ";
	public static final String data = "19/07/2012";
	public static final String versione = "1.0.2";
	
	/**
	 * Paths go in the order supply, header, document. The prefix ir matches the IRAP namespace in
	 * ScoNamespaceContex, and Dichiarazione replaces the default document name Documento.
	 */
	public static final SchemaValues modIRAPSchemaValues =
		new SchemaValues(
				"/IRA/xsd/fornituraIRAP12_v2.xsd", 
				"/IRA/xsd/intestazioneIRAP_v2.xsd", 
				"/IRA/xsd/dichiarazioneIRAP_v2.xsd",
				"ir",
				"Dichiarazione");

	public MIRA12() {
	}
	
	public MIRA12(final EsitoControllo esito, final MainStatus ms) {
		super(esito, ms);
	}
	
	public static void main(final String[] args) throws MainException {
		new MIRA12(new EsitoControllo(), new MainStatus())
			.elabora(args, versione, data, modIRAPSchemaValues, new ModelloIRA12());
	}
	/**
	 * Builds the descriptive text from the version, date and space-padded description constants
	 * through Main.descrizione.
	 */
	public static String descrizione() {
		return Main.descrizione(versione, data, descrizione);
	}
}
