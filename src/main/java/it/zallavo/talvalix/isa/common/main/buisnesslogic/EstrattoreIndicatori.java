/*
 * Selects the indicators of a calculation for one income type, an optional indicator kind and a
 * year, turning each into a detail bean. estrai walks only the phases whose group name is the
 * income type's label. It keeps variables matching the requested kind, or all of them when the
 * kind is null, and copies their descriptive data. It then checks their declared income type and
 * keeps a bean only if isApplicazioneIndicatoreInAnno accepts the year. Both branches build the
 * bean the same way; they differ only in the kind filter.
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

public class EstrattoreIndicatori implements TipoIndicatoriConstants {

	public List<DettaglioIndicatoreBean> estrai(final String tipoIndicatori, final Integer tipoReddito, final int anno, final TCalcolo tCalcolo)
			throws LetturaConfigurazioneException {

		List<DettaglioIndicatoreBean> listaIndicatori = new ArrayList<>();

		// Label compared with each phase's group name: INDICATORI_I for IMPRESA, INDICATORI_A for
		// AUTONOMO, and empty for any other income type. tipoReddito must be non-null.
		String tipoIndicatoreReddito = "";

		if (tipoReddito.equals(TipoIndicatoriConstants.IMPRESA)) {
			tipoIndicatoreReddito = "INDICATORI_I";
		} else if (tipoReddito.equals(TipoIndicatoriConstants.AUTONOMO)) {
			tipoIndicatoreReddito = "INDICATORI_A";
		}

		for (TFase tFase : tCalcolo.getFase()) {

			// getNomeGruppo is dereferenced directly, so every phase is expected to carry a group
			// name.
			if (tFase.getNomeGruppo().toString().equals(tipoIndicatoreReddito)) {

				for (TVariabileInCalcolo tVariabileInCalcolo : tFase
						.getVariabiliInCalcolo().getVariabileInCalcolo()) {

					// A non-null tipoIndicatori, such as AFFIDABILITA or ANOMALIA, keeps only
					// variables whose kind renders to exactly that string; null keeps every
					// variable of the group.
					if (tipoIndicatori != null) {

						if (tVariabileInCalcolo.getTipoIndicatore() != null
								&& tVariabileInCalcolo.getTipoIndicatore().toString()
										.equals(tipoIndicatori)) {

							DettaglioIndicatoreBean dettaglioIndicatoreBean = new DettaglioIndicatoreBean();
							dettaglioIndicatoreBean
									.setTipoIndicatore(tVariabileInCalcolo
											.getTipoIndicatore() != null ? tVariabileInCalcolo
											.getTipoIndicatore().toString() : "");
							dettaglioIndicatoreBean
									.setCodiceIndicatore(tVariabileInCalcolo
											.getNome());
							dettaglioIndicatoreBean
									.setNomeIndicatore(tVariabileInCalcolo
											.getDescrizione());
							dettaglioIndicatoreBean
									.setNomeIndicatore(tVariabileInCalcolo
											.getDescrizione());
							dettaglioIndicatoreBean.setUtilizzatoIn(tVariabileInCalcolo.getUtilizzataIn());
							// No declared income type means the requested one is used; a declared
							// type that differs throws, so one inconsistent variable aborts the
							// whole extraction.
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
							// The family stays unset when the variable has no anomaly family.
							if(tVariabileInCalcolo.getFamigliaIndicatoreAnomalia() != null) {
								dettaglioIndicatoreBean.setFamigliaIndicatore(tVariabileInCalcolo.getFamigliaIndicatoreAnomalia().getDescrizioneFamiglia());
							}														
							// The bean is built and validated before the year check, so a variable
							// that does not apply in the year can still raise the income-type
							// exception.
							if(isApplicazioneIndicatoreInAnno(tVariabileInCalcolo, anno)) {
								listaIndicatori.add(dettaglioIndicatoreBean);
							}
						}
					} else {

						// Unfiltered branch: the kind is copied when present, otherwise it is set
						// to an empty string.
						DettaglioIndicatoreBean dettaglioIndicatoreBean = new DettaglioIndicatoreBean();
						dettaglioIndicatoreBean
								.setTipoIndicatore(tVariabileInCalcolo
										.getTipoIndicatore() != null ? tVariabileInCalcolo
										.getTipoIndicatore().toString() : "");
						dettaglioIndicatoreBean
								.setCodiceIndicatore(tVariabileInCalcolo
										.getNome());
						dettaglioIndicatoreBean
								.setNomeIndicatore(tVariabileInCalcolo
										.getDescrizione());
						dettaglioIndicatoreBean
								.setNomeIndicatore(tVariabileInCalcolo
										.getDescrizione());
						dettaglioIndicatoreBean.setUtilizzatoIn(tVariabileInCalcolo.getUtilizzataIn());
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
						if(tVariabileInCalcolo.getFamigliaIndicatoreAnomalia() != null) {
							dettaglioIndicatoreBean.setFamigliaIndicatore(tVariabileInCalcolo.getFamigliaIndicatoreAnomalia().getDescrizioneFamiglia());
						}
						if(isApplicazioneIndicatoreInAnno(tVariabileInCalcolo, anno)) {
							listaIndicatori.add(dettaglioIndicatoreBean);
						}						
					}
				}
			}
		}

		return listaIndicatori;
	}

	/**
	 * metodo che controlla le anno di applicazione dell'indicatore in anno di calcolo
	 * @param tVariabileInCalcolo
	 * @param annoCalcolo
	 * @return
	 */
	private boolean isApplicazioneIndicatoreInAnno(final TVariabileInCalcolo tVariabileInCalcolo, final int annoCalcolo) {
		// Three cases decide the result. An inclusive start-end range wins when present: with
		// range 2018..2020, year 2019 gives true and 2021 gives false. Otherwise an explicit year
		// list is searched, returning true on the first equal entry and false if none matches.
		boolean bD = false;
		if(tVariabileInCalcolo.getAnniApplicazioneIndicatore() != null 
				&& tVariabileInCalcolo.getAnniApplicazioneIndicatore().getAnniApplicazioneIndicatoreRange() != null) {
			int annoInizio = tVariabileInCalcolo.getAnniApplicazioneIndicatore().getAnniApplicazioneIndicatoreRange().getInzio();
			int annoFine = tVariabileInCalcolo.getAnniApplicazioneIndicatore().getAnniApplicazioneIndicatoreRange().getFine();
			bD= annoCalcolo <= annoFine && annoCalcolo >= annoInizio;
		}
		else if(tVariabileInCalcolo.getAnniApplicazioneIndicatore() != null && tVariabileInCalcolo.getAnniApplicazioneIndicatore().getAnniApplicazioneIndicatore() != null) {
			List<Integer> listAnni = tVariabileInCalcolo.getAnniApplicazioneIndicatore().getAnniApplicazioneIndicatore();
			for(Integer anno : listAnni) {
				if(anno.equals(annoCalcolo)) {
					return true;
				}
			}	
		}
		else {
			// Reached when there is no applicability block, or when the block has neither a range
			// nor a list; the result is then true only when annoCalcolo is -1.
			if(annoCalcolo == -1) {
				bD = true;
			}
			else {
				bD = false;
			}
		}
		return bD;
	}
}
