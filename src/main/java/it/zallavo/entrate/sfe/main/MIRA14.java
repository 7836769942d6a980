/*
 * Command-line entry for IRA14 processing: main pairs a fresh EsitoControllo and MainStatus with
 * the IRA schema components and a new ModelloIRA14, and hands them, with the version and date, to
 * the inherited elabora.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.modIRA.ModelloIRA14;
import it.zallavo.entrate.sfe.xml2014.SchemaComponentsIRA;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

public class MIRA14 extends Main {

	/**
	 * Resolved once when the class initialises; ControlliIRA14 and ModelloIRA14 read these
	 * constants instead of recomputing them.
	 */
	public static final String descrizione = getDescrizione(MIRA14.class);
	public static final String data = getData(MIRA14.class);
	public static final String versione = getVersione(MIRA14.class);

	public MIRA14(){}
	public MIRA14(EsitoControllo esito, MainStatus ms){
		super(esito, ms);
	}

	public static void main(String[] args) throws MainException {
		SchemaComponents schemaComponents = new SchemaComponentsIRA();
		new MIRA14(new EsitoControllo(), new MainStatus()).elabora(args, versione, data, schemaComponents, new ModelloIRA14());
	}

	public static String descrizione() {
		return descrizione(versione, data, descrizione);
	}

}
