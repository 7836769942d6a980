package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common2012.EsitoControllo;
import it.zallavo.entrate.sco.common2012.Main;
import it.zallavo.entrate.sco.common2012.MainStatus;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.modIVF.ModelloIVF12;
import it.zallavo.entrate.sco.util.SchemaValues;

/**
 * Il main per la verifica della dichiarazione IVA 74 bis 2012 (fornitura IVF12), avviato dalla
 * finestra ControlliXml2012.
 */

public class MIVF12 extends Main {

	/**
	 * The literal is padded to 35 characters.
	 */
	public static final String descrizione = "Dichiarazione IVA 74 bis 2012      ";
	public static final String data = "13/12/2026";
	public static final String versione = "1.0.0";

	/**
	 * One schema holds the supply, its header and the document; "sc" must match a prefix known
	 * to ScoNamespaceContex.
	 */
	public static final SchemaValues modIVFSchemaValues =
		new SchemaValues(
				"/IVF/xsd/IVF12.xsd",
				"/IVF/xsd/IVF12.xsd",
				"/IVF/xsd/IVF12.xsd",
				"sc",
				"Comunicazione");

	public MIVF12() {
	}

	public MIVF12(final EsitoControllo esito, final MainStatus ms) {
		super(esito, ms);
	}

	public static void main(final String[] args) throws MainException {
		// Each run gets its own EsitoControllo and MainStatus. The arguments go to elabora with
		// this version, date, schema set and a new ModelloIVF12.
		new MIVF12(new EsitoControllo(), new MainStatus())
			.elabora(args, versione, data, modIVFSchemaValues, new ModelloIVF12());
	}

	/**
	 * The descrizione line is built by Main from version, date and the text above.
	 */
	public static String descrizione() {
		return Main.descrizione(versione, data, descrizione);
	}
}
