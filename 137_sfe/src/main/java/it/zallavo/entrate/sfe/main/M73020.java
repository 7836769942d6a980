/*
 * Command-line entry point for checking a 730/2020 declaration. main builds the 730-specific
 * outcome, status, schema components, model and diagnostic service. It passes them, with the
 * arguments and this class's version and date, to the inherited elabora.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.main.v2.Main;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.mod730.EsitoControllo730;
import it.zallavo.entrate.sfe.mod730.Modello73020;
import it.zallavo.entrate.sfe.mod73021.services.DiagnosticoService730;
import it.zallavo.entrate.sfe.services.v2.DiagnosticoService;
import it.zallavo.entrate.sfe.xml2020.SchemaComponents730;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

public class M73020 extends Main {
	
	public final static String	descrizione	= "Dichiarazione Modello 730/2020     ";
	public final static String	data		= "23/07/2020";
	public final static String	versione 	="1.0.1";

	/**
	 * Nuovo costruttore
	 */
	public M73020() {
		// Empty
	}
	
	/**
	 * Nuovo costruttore
	 */
	public M73020 (EsitoControllo esito, MainStatus ms) {
		super(esito, ms);
	}

	/**
	 * MAIN Dati da riga di comando (Args).<br>
	 * 
	 * @param args
	 * @throws MainException 
	 */
	public static void main(final String[] args) throws MainException {
		// The diagnostic service and schema components are the 730 variants, and the Modello73020
		// instance is the model that elabora works on.
		DiagnosticoService dgnService = new DiagnosticoService730(); 
		SchemaComponents schemaComponents = new SchemaComponents730();
		new M73020(new EsitoControllo730(), new MainStatus()).elabora(args, versione, data, schemaComponents, new Modello73020(), dgnService);
	}

	/**
	 * @return descrizione()
	 */
	public static String descrizione() {
		// Combines the version, date and description through the inherited three-argument helper.
		return descrizione(versione,data,descrizione);
	}
}
