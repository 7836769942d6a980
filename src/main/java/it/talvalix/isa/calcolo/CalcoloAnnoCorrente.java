package it.talvalix.isa.calcolo;

import it.mef.talvalix.isa.lib.xml.agenzia.v1.TFase;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TIsa;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TVariabileInCalcolo;
import it.talvalix.isa.calcolo.util.ISAUtilitiesParser;
import it.talvalix.parser.calcolononstatic.ParseException;
import it.zallavo.talvalix.isa.common.main.reader.isaspecifico.ReaderIsaSpecifico;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

/**
 * Calcolo ISA dell'anno corrente: legge la specifica tecnica dell'ISA indicato in
 * TIPO_STUDIO_ISA e ne esegue le fasi nell'ordine del documento, ciascuna con le formule delle
 * sue variabili in ordine di calcolo, sulla mappa dei dati, che riceve i risultati.
 * Le fasi il cui gruppo finisce per _I valgono solo per le imprese (TIPO_DITTA 1), quelle che
 * finiscono per _A solo per il lavoro autonomo (2); una fase con anni di applicazione vale solo
 * per quegli anni (variabile ANNO).
 */
public class CalcoloAnnoCorrente {

	private static final String ANNO = "ANNO";

	private final Map<String, Object> dati;

	public CalcoloAnnoCorrente(Map<String, Object> dati) {
		this.dati = dati;
	}

	/**
	 * All applicable phases write into the same dati map, which is then returned in the result, so
	 * later formulas see earlier results. A non-String TIPO_STUDIO_ISA fails with
	 * ClassCastException.
	 */
	public CalcoloResult eseguiCalcolo() throws JAXBException, ParseException {
		String codiceIsa = (String) dati.get(ISAUtilitiesParser.TIPO_STUDIO_ISA);
		TIsa isa = new ReaderIsaSpecifico().read(codiceIsa);
		IsaCalcolo calcolo = new IsaCalcolo(dati);
		for (TFase fase : isa.getCalcolo().getFase()) {
			if (!isFaseApplicabile(fase)) {
				continue;
			}
			// The sort runs on a copy, so the list held by fase keeps its document order.
			List<TVariabileInCalcolo> variabili = new ArrayList<TVariabileInCalcolo>(fase.getVariabiliInCalcolo().getVariabileInCalcolo());
			variabili.sort(Comparator.comparingInt(TVariabileInCalcolo::getOrdinediCalcolo));
			for (TVariabileInCalcolo variabile : variabili) {
				// Null or blank formulas are skipped instead of being parsed.
				if (variabile.getFormula() != null && variabile.getFormula().trim().length() > 0) {
					calcolo.esegui(variabile.getFormula());
				}
			}
		}
		return new CalcoloResult(dati);
	}

	private boolean isFaseApplicabile(TFase fase) {
		String gruppo = fase.getNomeGruppo().name();
		int tipoDitta = intero(dati.get(ISAUtilitiesParser.TIPO_DITTA));
		// Group suffix _I needs TIPO_DITTA 1 and _A needs 2. A missing TIPO_DITTA reads as 0, so
		// both kinds are skipped.
		if ((gruppo.endsWith("_I") && tipoDitta != 1) || (gruppo.endsWith("_A") && tipoDitta != 2)) {
			return false;
		}
		// Without ANNO in dati the year filter is not applied and the phase runs.
		if (!fase.getAnnoApplicazione().isEmpty() && dati.get(ANNO) != null) {
			return fase.getAnnoApplicazione().contains(intero(dati.get(ANNO)));
		}
		return true;
	}

	private static int intero(Object valore) {
		if (valore instanceof Number) {
			return ((Number) valore).intValue();
		}
		// Text is trimmed and truncated to an int, e.g. " 2019.0 " gives 2019. Non-numeric text
		// throws NumberFormatException.
		return valore == null ? 0 : new BigDecimal(valore.toString().trim()).intValue();
	}
}
