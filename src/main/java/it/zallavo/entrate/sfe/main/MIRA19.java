/*
 * Main builds a SchemaComponentsIRA, a DiagnosticoServiceIRA19, a ModelloIRA19 and a fresh
 * EsitoControllo and MainStatus. It hands them to the inherited elabora together with the versione
 * and data constants. descrizione() builds its text from the same three constants.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.main.v3.Main;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.modIRA.DiagnosticoServiceIRA19;
import it.zallavo.entrate.sfe.modIRA.ModelloIRA19;
import it.zallavo.entrate.sfe.services.v3.DiagnosticoService;
import it.zallavo.entrate.sfe.xml2019.SchemaComponentsIRA;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

public class MIRA19 extends Main {

	public static final String descrizioneStr = "Dichiarazione Modello IRAP/2019    ";

	public static final String data = "10/09/2019";
	/**
	 * ModelloIRA19.getVersione returns the same literal separately, so the two values must change
	 * together.
	 */
	public static final String versione = "1.0.2";
	
	public MIRA19() { super(); }

	public MIRA19(EsitoControllo esito, MainStatus ms) { super(esito, ms); }
	
	// MAIN -------------------------------------------------------------------
	public static void main(String[] args) throws MainException {
		SchemaComponents schemaComponents = new SchemaComponentsIRA();
		DiagnosticoService dgnService = new DiagnosticoServiceIRA19();
		MIRA19 main = new MIRA19(new EsitoControllo(), new MainStatus());
		// The model and the diagnostic service are new instances on each call.
		main.elabora(args, versione, data, schemaComponents, new ModelloIRA19(), dgnService);
	}

	public static String descrizione() {
		return descrizione(versione, data, descrizioneStr);
	}

}
