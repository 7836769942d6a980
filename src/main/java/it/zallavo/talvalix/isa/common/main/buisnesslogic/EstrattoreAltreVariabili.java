/*
 * Builds indicator detail beans for calculation variables whose names appear in three extra
 * columns of the given CSV rows. The CSV rows supply a set of names; every phase of the
 * calculation is then scanned, and each matching variable becomes a bean whose income type is
 * checked against the requested one. A conflicting type aborts the whole extraction with a
 * configuration exception.
 */
package it.zallavo.talvalix.isa.common.main.buisnesslogic;

import it.zallavo.talvalix.isa.beans.constants.TipoIndicatoriConstants;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.common.exceptions.LetturaConfigurazioneException;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TCalcolo;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TFase;
import it.mef.talvalix.isa.lib.xml.agenzia.v1.TVariabileInCalcolo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EstrattoreAltreVariabili implements TipoIndicatoriConstants {
	
	public List<DettaglioIndicatoreBean> estrai(final List<Map<String, String>> listaCsv, final Integer tipoReddito, final TCalcolo tCalcolo)
			throws LetturaConfigurazioneException {

		List<DettaglioIndicatoreBean> listaIndicatori = new ArrayList<>();
		
		// Group label used only in the error message; it stays empty when tipoReddito is neither
		// IMPRESA nor AUTONOMO. tipoReddito must not be null, as equals is called on it.
		String tipoIndicatoreReddito = "";

		if (tipoReddito.equals(TipoIndicatoriConstants.IMPRESA)) {
			tipoIndicatoreReddito = "INDICATORI_I";
		} else if (tipoReddito.equals(TipoIndicatoriConstants.AUTONOMO)) {
			tipoIndicatoreReddito = "INDICATORI_A";
		}
		
		// Receives three values per CSV row; a row lacking one of the keys adds null, which never
		// matches because each variable name is checked for null before the lookup.
		List<String> listaVariabiliFull = new ArrayList<>();
		for (Map<String, String> mappa : listaCsv ) {
			listaVariabiliFull.add(mappa.get("ULTERIORI_COMPONENTI_POSITIVE"));		
			listaVariabiliFull.add(mappa.get("IVA_RIGA_M"));
			listaVariabiliFull.add(mappa.get("IVA_RIGA_P"));
		}

		for (TFase tFase : tCalcolo.getFase()) {
			for (TVariabileInCalcolo tVariabileInCalcolo : tFase
					.getVariabiliInCalcolo().getVariabileInCalcolo()) {
					
				// Phases are not filtered by group here, so a name that occurs in several phases
				// yields one bean per occurrence.
				if (tVariabileInCalcolo.getNome() != null && listaVariabiliFull.contains(tVariabileInCalcolo.getNome().toString())) {
					
					DettaglioIndicatoreBean dettaglioIndicatoreBean = new DettaglioIndicatoreBean();
					dettaglioIndicatoreBean.setCodiceIndicatore(tVariabileInCalcolo.getNome());
					dettaglioIndicatoreBean.setNomeIndicatore(tVariabileInCalcolo.getDescrizione());
					dettaglioIndicatoreBean.setNomeIndicatore(tVariabileInCalcolo.getDescrizione());	
					dettaglioIndicatoreBean.setUtilizzatoIn(tVariabileInCalcolo.getUtilizzataIn());
					// A variable with no declared income type takes the requested one; a declared
					// but different type throws, discarding the beans built so far.
					if(tVariabileInCalcolo.getTipoReddito() == null) {
						dettaglioIndicatoreBean.setTipoReddito(tipoReddito.toString());
					}
					else {
						if(!tVariabileInCalcolo.getTipoReddito().equals(tipoReddito)) {
							StringBuffer message = new StringBuffer("Errore in XML Calcolo, Indicatore :").append(tVariabileInCalcolo.getNome());
							message.append(" incluso in eleconco: ").append(tipoIndicatoreReddito);
							message.append(" , tipo reddito dichiarato: ").append(tVariabileInCalcolo.getTipoReddito());
							throw new LetturaConfigurazioneException(message.toString());
						}
						else {
							dettaglioIndicatoreBean.setTipoReddito(tVariabileInCalcolo.getTipoReddito().toString());
						}
					}
					listaIndicatori.add(dettaglioIndicatoreBean);
				}								
			}
		}

		return listaIndicatori;
	}
}
