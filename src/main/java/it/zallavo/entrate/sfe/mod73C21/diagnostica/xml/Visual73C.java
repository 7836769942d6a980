package it.zallavo.entrate.sfe.mod73C21.diagnostica.xml;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml;

import java.io.FileNotFoundException;
import java.io.IOException;

public class Visual73C extends VisualXml {
	

	@Override
	public String getDescrizione(String modello, String codice) throws IOException {
		// The modello argument is ignored: descriptions are always looked up under the fixed code
		// "73021", the same key trovaModello loads into the dictionary.
		return super.getDescrizione("73021", codice);
	}

	/**Main method di partenza del programma.
	 * @param args argomenti della riga di comando.
	 * @throws MainException
	 */
	public static void main (String[] args) throws MainException {
		new Visual73C().elaboraFile(args);
	}


	/**Determina il modello (per quanto conosciuto), e mette le relative descrizioni nel dizionario.
	 * @return il modello (occhio che se viene sbagliato potrebbe mandare in errore poi la diagnostica e visualizzazione sui messaggi).
	 * @throws java.io.FileNotFoundException se il file non esiste.
	 * @throws IOException se il file, per qualche motivo, non si riesce ad aprire/leggere.
	 */
	@Override
	protected String trovaModello() throws FileNotFoundException, IOException {
		String descrizione="";
		descrizione=" - Procedura di Controllo delle Dichiarazioni";
		// Must run before descriptions are read, since getDescrizione looks them up under "73021".
		BaseTelem.getInstance().riempiDescrizioni("73021",false);
		// Keeps the part of modello after its first three characters; for example "73021" gives
		// "Mod. 73C 2021". Throws if modello is shorter than three characters.
		return "Mod. 73C 20"+modello.substring(3)+descrizione;
	}

}
