package it.talvalix.isa.calcolo;

import it.talvalix.parser.calcolononstatic.ParseException;
import it.talvalix.parser.calcolononstatic.SASParser;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

/**
 * Esecutore delle istruzioni SAS di un calcolo ISA: le istruzioni girano in ordine sulla stessa
 * mappa dei dati, che riceve i risultati, cosi' ogni istruzione legge quelle prima di lei.
 */
public class IsaCalcolo {

	private final Map<String, Object> dati;

	public IsaCalcolo(Map<String, Object> dati) {
		this.dati = dati;
	}

	/**
	 * The whole text is parsed before anything runs, so a syntax error changes nothing in dati.
	 */
	public void esegui(String istruzione) throws ParseException {
		SASParser parser = new SASParser(new StringReader(istruzione));
		parser.setSymtab(dati);
		parser.Block();
		parser.jjtree.rootNode().interpret();
	}

	/**
	 * Stops at the first ParseException. Assignments made by the earlier instructions stay in
	 * dati.
	 */
	public void esegui(List<String> istruzioni) throws ParseException {
		for (String istruzione : istruzioni) {
			esegui(istruzione);
		}
	}

	public Map<String, Object> getDati() {
		return dati;
	}
}
