/*
 * Loads the configuration of one specific ISA once and extracts from it indicator lists, MOB
 * probability entries and outcome formulas for a fixed income type. The constructor parses the
 * configuration through ReaderIsaSpecifico and stores it together with the code and the income
 * type. Each extraction method then reads that shared tIsa without changing it, handing indicator
 * selection to EstrattoreIndicatori.
 */
package it.zallavo.talvalix.isa.common.main.buisnesslogic;

import it.zallavo.talvalix.isa.beans.constants.TipoIndicatoriConstants;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ProbabilitaBean;
import it.zallavo.talvalix.isa.common.exceptions.LetturaConfigurazioneException;
import it.zallavo.talvalix.isa.common.exceptions.UtilityException;
import it.zallavo.talvalix.isa.common.main.reader.isaspecifico.ReaderIsaSpecifico;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TElementoMob;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TIsa;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TVariabileEsitoIA;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TVariabiliEsito;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

public class ReaderIndicatoriFromTIsa implements TipoIndicatoriConstants {

	TIsa tIsa;
	String codiceIsa;
	Integer tipoReddito;
	
	/**
	 * Parsing happens here, so a JAXBException surfaces at construction and every later call works
	 * on the same parsed object.
	 */
	public ReaderIndicatoriFromTIsa(final String codiceIsa, final Integer tipoReddito) throws JAXBException {
		ReaderIsaSpecifico readerIsa = new ReaderIsaSpecifico();
		tIsa = readerIsa.read(codiceIsa);
		this.codiceIsa = codiceIsa;
		this.tipoReddito = tipoReddito;
	}
	
	/**
	 * Runs the extractor twice on the same calculation, once per indicator kind, and returns a map
	 * keyed by the same labels used as filters. An exception from either run propagates, and no
	 * map is returned.
	 */
	public Map<String, List<DettaglioIndicatoreBean>> estraiIndicatoriIsaSpecifico(int anno)
			throws JAXBException, UtilityException,
			LetturaConfigurazioneException {
		
		Map<String, List<DettaglioIndicatoreBean>> indicatoriAffidabilitaAnomalia = new HashMap<>();
		List<DettaglioIndicatoreBean> listaIndicatoriAffidabilita = new ArrayList<>();

		EstrattoreIndicatori estrattoreIndicatoriAffidablita = new EstrattoreIndicatori();

		listaIndicatoriAffidabilita = estrattoreIndicatoriAffidablita.estrai(
				"AFFIDABILITA", this.tipoReddito, anno, tIsa.getCalcolo());		
		
		List<DettaglioIndicatoreBean> listaIndicatoriAnomalia = new ArrayList<>();

		EstrattoreIndicatori estrattoreIndicatoriAnomalia = new EstrattoreIndicatori();

		listaIndicatoriAnomalia = estrattoreIndicatoriAnomalia.estrai(
				"ANOMALIA", this.tipoReddito, anno, tIsa.getCalcolo());
		
		indicatoriAffidabilitaAnomalia.put("AFFIDABILITA", listaIndicatoriAffidabilita);
		indicatoriAffidabilitaAnomalia.put("ANOMALIA", listaIndicatoriAnomalia);
		
		return indicatoriAffidabilitaAnomalia;

	}
	
/**
 * Passing null as the kind turns off kind filtering, so this returns every indicator of the income
 * type's group that applies in the given year.
 */
public List<DettaglioIndicatoreBean> estraiTuttiIndicatoriIsaSpecifico(int anno) throws JAXBException, UtilityException, LetturaConfigurazioneException {
		
		List<DettaglioIndicatoreBean> listaIndicatoriAffidabilita = new ArrayList<>();

		EstrattoreIndicatori estrattoreIndicatoriAffidablita = new EstrattoreIndicatori();

		listaIndicatoriAffidabilita = estrattoreIndicatoriAffidablita.estrai(
				null, this.tipoReddito, anno, tIsa.getCalcolo());
		
		return listaIndicatoriAffidabilita;

	}

public List<ProbabilitaBean> estraiProbabilitaMobIsaSpecifico() {
	
	List<ProbabilitaBean> listaProbabilita = new ArrayList<>();
	// Codes are positional: i is incremented before concatenation, so the first MOB element gets
	// P1, the second P2, and so on.
	Integer i = 0;	
	for (TElementoMob tElementoMob : tIsa.getDatiDettaglio().getMob().getElementoMob() ) {
		String codiceProbabilita = "P"+ ++i;
		ProbabilitaBean probabilitaBean = new ProbabilitaBean();
		probabilitaBean.setCodiceCalcolo(codiceProbabilita);
		probabilitaBean.setCodiceXml(tElementoMob.getCodice());
		probabilitaBean.setNome(tElementoMob.getDescrizione());
		listaProbabilita.add(probabilitaBean);		
	}
		
	return listaProbabilita;
}

public List<String> estraiListaIstruzioniSpecifico() {

	List<String> listaIstruzioniSpecifico = new ArrayList<>();

	// Without outcome variables the list is empty. The two checks below are independent; each
	// appends, in document order, the formulas of the autonomo or impresa group when tipoReddito
	// matches that constant and the group exists.
	TVariabiliEsito variabili = tIsa.getCalcolo().getVariabiliEsito();

	if (variabili != null) {
		
		if (tipoReddito == AUTONOMO
				&& variabili.getVariabiliEsitoAutonomo() != null) {

			for (TVariabileEsitoIA variabile : variabili
					.getVariabiliEsitoAutonomo().getVariabileEsitoIA()) {

				listaIstruzioniSpecifico.add(variabile.getFormula());

			}

		}
		
		if (tipoReddito == IMPRESA
				&& variabili.getVariabiliEsitoImpresa() != null) {

			for (TVariabileEsitoIA variabile : variabili
					.getVariabiliEsitoImpresa().getVariabileEsitoIA()) {

				listaIstruzioniSpecifico.add(variabile.getFormula());

			}

		}
	}

	return listaIstruzioniSpecifico;

}
	
}
