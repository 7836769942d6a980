/*
 * Entry point for checking a 730/2014 supply: main pairs the 730 outcome, schema components, model
 * and diagnostic service with this class's fixed version and date, and hands them all to the
 * shared elabora run.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.mod730.EsitoControllo730;
import it.zallavo.entrate.sfe.mod730.Modello73014;
import it.zallavo.entrate.sfe.mod730.v1.DiagnosticoService730;
import it.zallavo.entrate.sfe.services.DiagnosticoService;
import it.zallavo.entrate.sfe.xml2014.SchemaComponents730;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

public class M73014 extends Main {
	public static final String descrizione = "Dichiarazione Modello 730/2014     ";
	public static final String data = "17/07/2014";
	public static final String versione = "1.0.3";
	
	/**
	 * Leaves the shared static status and outcome as they were.
	 */
	public M73014() {}
	
	/**
	 * Replaces the status and outcome read by Main's static accessors, so each run through main
	 * starts from the fresh objects passed here.
	 */
	public M73014(EsitoControllo esito, MainStatus ms) {
		super(esito, ms);
	}

	/**
	 * Wires the 730-specific esito, schema components, model and diagnostic service into the
	 * shared elabora run, together with this version and date.
	 */
	public static void main(String[] args) throws MainException {
		DiagnosticoService dgnService = new DiagnosticoService730();
		SchemaComponents schemaComponents = new SchemaComponents730();
		new M73014(new EsitoControllo730(), new MainStatus())
			.elabora(args, versione, data, schemaComponents, new Modello73014(), dgnService);
	}
	
	public static String descrizione() {
		// The trailing spaces in descrizione are part of the text passed in.
		return descrizione(versione, data, descrizione);
	}
}
