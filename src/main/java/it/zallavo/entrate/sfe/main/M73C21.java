/*
 * Runs the 73C/2021 checks from the command line. It has the same structure as M73021: main builds
 * a new outcome object, status, diagnostic service and schema components, then calls the inherited
 * elabora with a new Modello73C21. descrizione() builds its text from the version, data and
 * description strings declared here.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.main.v2.Main;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.mod730.EsitoControllo730;
import it.zallavo.entrate.sfe.mod730.Modello73C21;
import it.zallavo.entrate.sfe.mod73021.services.DiagnosticoService730;
import it.zallavo.entrate.sfe.services.v2.DiagnosticoService;
import it.zallavo.entrate.sfe.xml2021.SchemaComponents730;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

/**
 * Command-line entry point for the 73C/2021 checks.
 */
public class M73C21 extends Main {
	
	/**
	 * Same text, trailing spaces included, as Controlli73C21.getDescrizione returns.
	 */
	public static final String descrizione 	= "Dichiarazione Modello 73C/2021     ";
	public static final String data			= "26/05/2021";
	/**
	 * Matches Modello73C21.getVersione(); change both together.
	 */
	public static final String versione 	= "1.0.0";

	public M73C21() {
		super();
	}

	/**
	 * Used by main to give Main the 730-specific outcome object and a status object.
	 */
	public M73C21(EsitoControllo esito, MainStatus ms) {
		super(esito, ms);
	}
	
	/**
	 * A MainException thrown by elabora is not caught here and leaves main.
	 */
	public static void main(String[] args) throws MainException {
		DiagnosticoService dgnService = new DiagnosticoService730();
		SchemaComponents schemaComponents = new SchemaComponents730();
		// Uses the same 730 diagnostic service and schema as M73021, but with the Modello73C21
		// liquidator.
		new M73C21(new EsitoControllo730(), new MainStatus()).elabora(args, versione, data, schemaComponents, new Modello73C21(), dgnService);
	}
	
	/**
	 * Passes versione, data and descrizione, in that order, to the inherited three-argument
	 * descrizione.
	 */
	public static String descrizione() {
		return descrizione(versione, data, descrizione);
	}
	
}
