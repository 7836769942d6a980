/*
 * Builds the diagnostic viewer for the 73C model. Tag descriptions are always looked up under the
 * fixed code "73020", whatever model the caller passes. The title is built from the inherited
 * modello field after the descriptions for that code are loaded. main runs elaboraFile on the
 * command-line arguments.
 */
package it.zallavo.entrate.sfe.mod73C20.diagnostica.xml;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml;

import java.io.FileNotFoundException;
import java.io.IOException;

public class Visual73C extends VisualXml {

	@Override
	public String getDescrizione(final String modello, final String nomeTag) throws IOException {
		return super.getDescrizione("73020", nomeTag);
	}

	/**
	 * <p>
	 * Il main della classe.
	 * </p>
	 * 
	 * @param args
	 * @throws MainException
	 */
	public static void main(final String[] args) throws MainException {

		new Visual73C().elaboraFile(args);

	}

	@Override
	protected String trovaModello() throws FileNotFoundException, IOException {
		String nomeModello = " - Procedura di Controllo delle Dichiarazioni";
		BaseTelem.getInstance().riempiDescrizioni("73020", false);
		// The first three characters of modello are dropped, so modello must have at least three
		// characters or substring throws. For example, modello "ABC1" gives "Mod. 73C 201 -
		// Procedura di Controllo delle Dichiarazioni".
		return "Mod. 73C" + " 20" + modello.substring(3) + nomeModello;
	}
}
