package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.modIRA.ModelloIRA16;
import it.zallavo.entrate.sfe.xml2016.SchemaComponentsIRA;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

/**
 * Same flow as MIRA15 (same Main, MainStatus and EsitoControllo types) on the 2016 schema
 * and model.
 */
public class MIRA16 extends Main {
	
	public static final String descrizione = "Dichiarazione Modello IRAP/2016    ";
	public static final String data = "20/10/2016";
	public static final String versione = "1.0.4";

	public MIRA16() {
		super();
	}

	public MIRA16(EsitoControllo esito, MainStatus ms) {
		super(esito, ms);
	}

	public static void main(String[] args) throws MainException {
		SchemaComponents schemaComponents = new SchemaComponentsIRA();
		// Building the instance first fills the static status and esito that elabora and the
		// static getters depend on.
		new MIRA16(new EsitoControllo(), new MainStatus()).elabora(args, versione, data, schemaComponents, new ModelloIRA16());
	}
	
	public static String descrizione() {
		// Unqualified call resolves to the inherited static descrizione(versione, data,
		// descrizione).
		return descrizione(versione, data, descrizione);
	}
}
