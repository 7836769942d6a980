/*
 * Command-line entry point for the IRAP 2020 fileout. main builds the IRA schema components, the
 * IRA20 diagnostic service and a ModelloIRA20, and passes them to the inherited elabora. It passes
 * them together with the versione and data constants and fresh EsitoControllo and MainStatus
 * objects.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.main.v3.Main;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.modIRA.DiagnosticoServiceIRA20;
import it.zallavo.entrate.sfe.modIRA.ModelloIRA20;
import it.zallavo.entrate.sfe.services.v3.DiagnosticoService;
import it.zallavo.entrate.sfe.xml2020.SchemaComponentsIRA;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

/**
 * Fileout del modello IRA
 */
public class MIRA20 extends Main {

	public static final String descrizioneStr = "Dichiarazione " + "" + "Modello IRAP/" + "2020    ";

	public static final String data = "15/09/2020";

	public static final String versione = "1.0.3";

	/**
	 * Crea l'oggetto che consente di effettuare il fileout del modello IRA.
	 */
	public MIRA20() {
	}

	public MIRA20(final EsitoControllo esito, final MainStatus ms) {
		super(esito, ms);
	}


	/**
	 * A MainException thrown by elabora leaves main unhandled.
	 */
	public static void main(final String[] args) throws MainException{

		// Inizializzo il sistema
		final SchemaComponents schemaComponents = new SchemaComponentsIRA();
		final DiagnosticoService dgnService = new DiagnosticoServiceIRA20();
		(new MIRA20(new EsitoControllo(), new MainStatus())).elabora(args, versione, data, schemaComponents, new ModelloIRA20(), dgnService);

	}

	/**
	 * Builds the display text from the same versione, data and descrizioneStr constants that main
	 * passes to elabora, so changing a constant affects both.
	 */
	public static String descrizione() {
		return descrizione(versione, data, descrizioneStr);
	}

}
