/*
 * Runs the 730/2013 declaration check from the command line. main builds a 730 diagnostic service,
 * a 730 outcome object and a Modello73013. It wraps the outcome and a fresh MainStatus in an
 * instance, then hands the arguments, version, date and schema components to the inherited
 * elabora.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common2013.EsitoControllo;
import it.zallavo.entrate.sco.common2013.Main;
import it.zallavo.entrate.sco.common2013.MainStatus;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.mod730.v1.EsitoControllo730;
import it.zallavo.entrate.sco.mod730.Modello73013;
import it.zallavo.entrate.sco.mod730.v1.DiagnosticoService730;
import it.zallavo.entrate.sco.services.v1.DiagnosticoService;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponents730;

public class M73013 extends Main {

	public static final String descrizione = "Dichiarazione Modello 730/2013     ";
	public static final String data = "01/10/2013";
	public static final String versione = "2.0.0";

	/**
	 * Created once with the class and shared by every run of main as the schema source given to
	 * elabora.
	 */
	public static final SchemaComponents schemaComponents = new SchemaComponents730();

	public M73013() {
		super();
	}

	public M73013(EsitoControllo esito, MainStatus stato) {
		super(esito, stato);
	}

	/**
	 * Elabora gli argomenti ricevuti con il Modello 730/2013 e il relativo
	 * servizio diagnostico.
	 */
	public static void main(String[] args) throws MainException {

		DiagnosticoService dgnService = new DiagnosticoService730();

		EsitoControllo esito = null;
		esito = (EsitoControllo) new EsitoControllo730();

		Modello73013 modello;
		modello = new Modello73013();

		// The outcome and a new status go to the superclass constructor before elabora is called
		// on this instance.
		M73013 m73013 = new M73013(esito, new MainStatus());
		m73013.elabora(args, versione, data, schemaComponents, modello,
				dgnService);
	}

	/**
	 * Builds the header text by passing the version, date and label constants to the inherited
	 * helper.
	 */
	public static String descrizione() {
		return descrizione(versione, data, descrizione);
	}

}
