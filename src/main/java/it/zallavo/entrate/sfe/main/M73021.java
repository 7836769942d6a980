/*
 * Runs the 730/2021 checks from the command line. main pairs a new EsitoControllo730 and
 * MainStatus with the 730 diagnostic service, the 730 schema components and a new Modello73021. It
 * hands them, with the arguments and this class's version and data strings, to the inherited
 * elabora. descrizione() builds its text from the same three static strings.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.main.v2.Main;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.mod730.EsitoControllo730;
import it.zallavo.entrate.sfe.mod730.Modello73021;
import it.zallavo.entrate.sfe.mod73021.services.DiagnosticoService730;
import it.zallavo.entrate.sfe.services.v2.DiagnosticoService;
import it.zallavo.entrate.sfe.xml2021.SchemaComponents730;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

/**
 * Command-line entry point for the 730/2021 checks.
 */
public class M73021 extends Main {
	
	/**
	 * Same text, trailing spaces included, as Controlli73021.getDescrizione returns.
	 */
	public static final String descrizione 	= "Dichiarazione Modello 730/2021     ";
	public static final String data			= "26/05/2021";
	/**
	 * Matches Modello73021.getVersione(); change both together.
	 */
	public static final String versione 	= "1.0.1";

	public M73021() {
		super();
	}

	/**
	 * Used by main to give Main the 730-specific outcome object and a status object.
	 */
	public M73021(EsitoControllo esito, MainStatus ms) {
		super(esito, ms);
	}
	
	/**
	 * A MainException thrown by elabora is not caught here and leaves main.
	 */
	public static void main(String[] args) throws MainException {
		DiagnosticoService dgnService = new DiagnosticoService730();
		SchemaComponents schemaComponents = new SchemaComponents730();
		// Wires the shared 730 diagnostic service and schema with the Modello73021 liquidator,
		// then runs the supplied args through elabora.
		new M73021(new EsitoControllo730(), new MainStatus()).elabora(args, versione, data, schemaComponents, new Modello73021(), dgnService);
	}
	
	/**
	 * Passes versione, data and descrizione, in that order, to the inherited three-argument
	 * descrizione.
	 */
	public static String descrizione() {
		return descrizione(versione, data, descrizione);
	}
	
}
