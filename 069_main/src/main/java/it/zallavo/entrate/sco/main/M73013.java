/*
 * Command-line entry point for the 730/2013 declaration check. main creates the 730-specific
 * diagnostic service, model and outcome object. It then passes these, with the arguments and this
 * class's version, date and schema components, to the inherited elabora. The static descrizione()
 * formats the same three constants through the inherited helper, so editing them changes both what
 * a run receives and the reported description.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common2013.EsitoControllo;
import it.zallavo.entrate.sco.common2013.Main;
import it.zallavo.entrate.sco.common2013.MainStatus;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.mod730.EsitoControllo730;
import it.zallavo.entrate.sco.mod730.Modello73013;
import it.zallavo.entrate.sco.mod730.v1.DiagnosticoService730;
import it.zallavo.entrate.sco.services.v1.DiagnosticoService;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponents730;

/**
 * La classe <code>M73013</code>
 * rappresenta la root dell'applicazione.
 *
 */
public class M73013 extends Main{

	/**
	 * The trailing spaces are part of the value and reach descrizione(...) unchanged.
	 */
	public final static String descrizione = "Dichiarazione Modello 730/2013     ";
	public final static String data        = "26/06/2013";
	public final static String versione    = "1.0.3";

	public final static SchemaComponents schemaComponents = new SchemaComponents730();

	/**
	 * Costruttore
	 */
	public M73013() {}

	/**
	 * Costruttore
	 *
	 * @param esito Esito del controllo XSD
	 * @param ms MainStatus
	 */
	public M73013(final EsitoControllo esito, final MainStatus ms) {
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
		// This service is given to elabora together with the model as its last argument.
		final DiagnosticoService dgnService = new DiagnosticoService730();
		final Modello73013 modello = new Modello73013();
		// Each call of main builds its own EsitoControllo730 and MainStatus rather than reusing
		// shared instances.
		new M73013(new EsitoControllo730(), new MainStatus())
				.elabora(args, versione, data, schemaComponents, modello, dgnService);
	}
	
	public static String descrizione() {
		return descrizione(versione, data, descrizione);
	}

}
