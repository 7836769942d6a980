package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common2013.EsitoControllo;
import it.zallavo.entrate.sco.common2013.Main;
import it.zallavo.entrate.sco.common2013.MainStatus;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.modIRA.ModelloIRA13;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponentsIRA;

/**
 * La classe <code>MIRA13</code> rappresenta la root dell'applicazione.
 *
 */
public class MIRA13  extends Main {

	/**
	 * Unlike the other entry points, these values are read through the Main helpers for this class
	 * rather than written as literals.
	 */
	public final static String descrizione = getDescrizione(MIRA13.class);
	public final static String data        = getData(MIRA13.class);
	public final static String versione    = getVersione(MIRA13.class);

	public final static SchemaComponents schemaComponents = new SchemaComponentsIRA();

	/**
	 * Costruttore.
	 */
	public MIRA13() {}

	/**
	 * Costruttore.
	 *
	 * @param esito Esito del controllo XSD
	 * @param ms MainStatus
	 */
	public MIRA13(final EsitoControllo esito, final MainStatus ms) {
		// Passes the check result and status holder to Main unchanged.
		super(esito,ms);
	}

	/**
	 * Esecuzione.
	 *
	 * @param args Linea di comando.
	 *
	 * @throws MainException MainException
	 */
	public static void main(final String[] args) throws MainException {
		/**
		 * Nel caso del modello IRA non abbiamo il servizio per la
		 * pre-diagnosi.
		 */
		new MIRA13(new EsitoControllo(), new MainStatus())
				.elabora(args, versione, data, schemaComponents, new ModelloIRA13());
	}

	/**
	 * Reads the static fields; they are initialised before this can run, since class
	 * initialisation precedes any static call.
	 */
	public static String descrizione() {
		return descrizione(versione, data, descrizione);
	}

}
