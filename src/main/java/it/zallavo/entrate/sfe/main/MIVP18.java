package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.modIVP.ModelloIVP18;
import it.zallavo.entrate.sfe.modIVP.v1.DiagnosticoServiceIVP;
import it.zallavo.entrate.sfe.xml2018.SchemaComponentsIVP;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

/**
 * Controllo della comunicazione IVP 2018 (liquidazioni periodiche IVA, XML): il percorso su file
 * di MIVP17 con il modello ModelloIVP18 e gli schemi 2018.
 * args: fornitura xml, file dei diagnostici (estensione dgn), eventualmente il file dei documenti
 * conformi.
 */
public class MIVP18 extends MIVP17 {

	/**
	 * Padded to nine characters, the width descrizione(...) receives.
	 */
	public final static String descrizione	= "IVP18    ";
	public final static String versione	= "2.0.1";
	public final static String data		= "01/02/2018";

	/**
	 * A single instance is created when the class loads and is passed to every elabora call.
	 */
	public final static SchemaComponents schemaComponents = new SchemaComponentsIVP();

	public MIVP18() { }

	public MIVP18(EsitoControllo esitoControllo, MainStatus status) {
		super(esitoControllo, status);
	}

	public static void main(String[] args) throws MainException {
		// Each main call gets a fresh EsitoControllo and MainStatus; args go to elabora unchanged.
		new MIVP18(new EsitoControllo(), new MainStatus()).elabora(
				args, versione, data, schemaComponents, new ModelloIVP18(), new DiagnosticoServiceIVP());
	}

	/**
	 * Static and declared here, so reflection on MIVP18 finds this method and reports MIVP18's
	 * version and date.
	 */
	public static String descrizione() {
		return descrizione(versione, data, descrizione);
	}
}
