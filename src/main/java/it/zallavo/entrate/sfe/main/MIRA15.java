/*
 * Sets up one check run for the 2015 form: main builds the 2015 schema components and model and
 * passes them, with fixed version and date, to the inherited elabora.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.modIRA.ModelloIRA15;
import it.zallavo.entrate.sfe.xml2015.SchemaComponentsIRA;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

public class MIRA15 extends Main {
	
	public static final String descrizione = "Dichiarazione Modello IRAP/2015    ";
	public static final String data = "21/09/2015";
	public static final String versione = "1.0.4";

	public MIRA15() {
		super();
	}

	public MIRA15(EsitoControllo esito, MainStatus ms) {
		super(esito, ms);
	}

	public static void main(String[] args) throws MainException {
		SchemaComponents schemaComponents = new SchemaComponentsIRA();
		// The two-argument constructor runs before elabora, because elabora reads the status and
		// result holders that it stores.
		new MIRA15(new EsitoControllo(), new MainStatus()).elabora(args, versione, data, schemaComponents, new ModelloIRA15());
	}
	
	public static String descrizione() {
		return Main.descrizione(versione, data, descrizione);
	}
}
