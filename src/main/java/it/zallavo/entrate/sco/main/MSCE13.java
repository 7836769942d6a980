/*
 * Command-line entry point for the Scelte/2013 declaration check. main pairs a base EsitoControllo
 * and a new MainStatus with the SCE model and the SCE diagnostic service. It passes them, with the
 * arguments and this class's version, date and schema components, to the inherited elabora.
 * descrizione() formats the same constants through the inherited helper.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common2013.EsitoControllo;
import it.zallavo.entrate.sco.common2013.Main;
import it.zallavo.entrate.sco.common2013.MainStatus;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.modSCE.ModelloSCE13;
import it.zallavo.entrate.sco.modSCE.v1.DiagnosticoServiceSCE;
import it.zallavo.entrate.sco.services.v1.DiagnosticoService;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponentsSCE;

/**
 * La classe <code>MSCE13</code>
 * rappresenta la root dell'applicazione.
 *
 */
public class MSCE13 extends Main {

	public final static String descrizione = "Dichiarazione Modello Scelte/2013    ";
	public final static String data        = "03/06/2013";
	public final static String versione    = "1.0.0";

	/**
	 * Created once at class initialisation and shared by every call of main.
	 */
	public final static SchemaComponents schemaComponents = new SchemaComponentsSCE();

	/**
	 * Costruttore
	 */
	public MSCE13() {}

	/**
	 * Costruttore
	 *
	 * @param esito Esito del controllo XSD
	 * @param ms MainStatus
	 */
	public MSCE13(final EsitoControllo esito, final MainStatus ms) {
		super(esito,ms);
	}

	/**
	 * Esecuzione
	 *
	 * @param args Linea di comando.
	 *
	 * @throws MainException MainException
	 */
	public static void main(final String[] args) throws MainException {
		final DiagnosticoService dgnService = new DiagnosticoServiceSCE();
		// Unlike the 730 entry point, the outcome object here is the base EsitoControllo, not a
		// model-specific subclass.
		new MSCE13(new EsitoControllo(), new MainStatus())
				.elabora(args, versione, data, schemaComponents, new ModelloSCE13(), dgnService);
	}
	
	public static String descrizione() {
		return descrizione(versione, data, descrizione);
	}
	
}
