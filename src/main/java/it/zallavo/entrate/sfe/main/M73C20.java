/*
 * Command-line entry point for the 73C/2020 model. It reuses the 730 diagnostic service, the 730
 * schema components and EsitoControllo730, and differs from the 730/2020 entry point only in its
 * constants and in passing a Modello73C20 to the inherited elabora. descrizione() formats
 * versione, data and descrizione through Main.descrizione.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.main.v2.Main;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.mod730.EsitoControllo730;
import it.zallavo.entrate.sfe.mod730.Modello73C20;
import it.zallavo.entrate.sfe.mod73021.services.DiagnosticoService730;
import it.zallavo.entrate.sfe.services.v2.DiagnosticoService;
import it.zallavo.entrate.sfe.xml2020.SchemaComponents730;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

public class M73C20  extends Main {
	public static final String descrizione = "Dichiarazione Modello 73C/2020     ";
	public static final String data = "23/07/2020";
	public static final String versione = "1.0.0";
	

	public M73C20() {
	}
	
	public M73C20(EsitoControllo esito, MainStatus ms) {
		super(esito, ms);		
	}

	public static void main(String[] args) throws MainException {
		DiagnosticoService dgnService = new DiagnosticoService730() ;
		SchemaComponents schemaComponents = new SchemaComponents730();
		// A new EsitoControllo730 is built on each call to main, so its joint-declaration counters
		// start at zero for every run.
		new M73C20(new EsitoControllo730(),new MainStatus()).elabora(args, versione, data, schemaComponents, new Modello73C20(), dgnService);
	}

	public static String descrizione() {
		return Main.descrizione(versione, data, descrizione);
	}

}
