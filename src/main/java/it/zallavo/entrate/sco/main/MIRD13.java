/*
 * Command-line entry point: main builds an instance with a fresh EsitoControllo and MainStatus. It
 * then passes the arguments, the version and date constants, the IRD schema components and a
 * ModelloIRD13 to the inherited elabora.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common2013.EsitoControllo;
import it.zallavo.entrate.sco.common2013.Main;
import it.zallavo.entrate.sco.common2013.MainStatus;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

public class MIRD13 extends Main {

	public static final String descrizione = "RimborsoTassaUnit\u00e0DaDiporto     ";
	public final static String data = "18/11/2013", versione = "1.0.0";
	public final static SchemaComponents schemaComponents = new it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponentsIRD();

	public MIRD13() {
	}

	public MIRD13(EsitoControllo esito, MainStatus ms) {
		super(esito, ms);
	}

	public static void main(String[] args) throws MainException {

		MIRD13 main = new MIRD13(new EsitoControllo(), new MainStatus());
		
		main.elabora(args, versione, data, schemaComponents, new it.zallavo.entrate.sco.modIRD.ModelloIRD13());

	}

	public static String descrizione() {
		return Main.descrizione(versione, data, descrizione);
	}

	public static String restituisciVerData() {
		// The result is the version with its dots removed, followed by the date with its slashes
		// removed. Both come from the same constants that main passes to elabora.
		return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
	}
}
