/*
 * Command-line entry point for checking 730/2020 declarations. main builds a 730 diagnostic
 * service, the 730 schema components, a new EsitoControllo730 with a new MainStatus, and a
 * Modello73020. It passes them, with the arguments, versione and data, to the inherited elabora.
 * The static descrizione() builds the banner text from the same three constants through
 * Main.descrizione.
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

public class M73020  extends Main {
	/**
	 * The trailing spaces are part of the value and reach Main.descrizione unchanged.
	 */
	public static final String descrizione = "Dichiarazione Modello 730/2020     ";
	public static final String data = "29/07/2020";
	public static final String versione = "1.0.2";


	public M73020() {
	}
	
	public M73020(EsitoControllo esito, MainStatus ms) {
		super(esito, ms);		
	}

	public static void main(String[] args) throws MainException {
		DiagnosticoService dgnService = new DiagnosticoService730() ;
		SchemaComponents schemaComponents = new SchemaComponents730();
		new M73020(new EsitoControllo730(),new MainStatus()).elabora(args, versione, data, schemaComponents, new Modello73020(), dgnService);
	}

	public static String descrizione() {
		return Main.descrizione(versione, data, descrizione);
	}
}
