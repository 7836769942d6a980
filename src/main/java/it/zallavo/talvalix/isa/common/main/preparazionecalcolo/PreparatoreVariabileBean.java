/*
 * Converts one outcome-XML VariabileType into a VariabileBean, copying its scalar fields and
 * turning integer flags into booleans via VariabiliUtility. Telematic data and the nested
 * indicator detail are built by their own preparers with this instance's prefix, and only when
 * present in the input. Name and description are escaped through VariabiliUtility; code, formula
 * and the other fields are copied as they are.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.esito.VariabileType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DatiTelematicoBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.common.main.utility.VariabiliUtility;

/**
 * 
 *         Class che estrae i dati necessari alla costruzione del pdf dallo xml
 *         xml di esito attraverso le classi di esposizione dei quadri.
 */
public class PreparatoreVariabileBean {

	private String prefissoTelematico;

	public PreparatoreVariabileBean(String prefissoTelematico) {
		this.prefissoTelematico = prefissoTelematico;
	}

	@SuppressWarnings("unchecked")
	VariabileBean prepara(VariabileType variabileType) {

		VariabileBean variabileBean = new VariabileBean();

		variabileBean.setCodice(variabileType.getCodice());
		// Only name and description pass through escape; the code and formula keep their raw text.
		variabileBean.setNome(VariabiliUtility.escape(variabileType.getNome()));
		variabileBean.setDescrizione(VariabiliUtility.escape(variabileType.getDescrizione()));
		variabileBean.setVariabileDiAppoggio(variabileType.getVariabileDiAppoggio());
		variabileBean.setFormula(variabileType.getFormula());
		variabileBean.setSegnalazione(variabileType.getSegnalazione());
		// The score flag and the last-component flag arrive as integers and are stored as booleans
		// through integer2boolean.
		variabileBean.setPunteggio(VariabiliUtility.integer2boolean(variabileType.getIsPunteggio()));
		variabileBean.setIsPresente(variabileType.getIsPresente());
		variabileBean.setIsPresenteElaborazione(variabileType.getIsPresenteElaborazione());
		variabileBean.setUltComPos(VariabiliUtility.integer2boolean(variabileType.getIsUltCompPos()));

		if (variabileType.getDatiTelematico() != null) {
			PreparatoreDatiTelematicoBean preparatoreDatiTelematicoBean = new PreparatoreDatiTelematicoBean(
					prefissoTelematico);
			DatiTelematicoBean datiTelematico = preparatoreDatiTelematicoBean
					.prepara(variabileType.getDatiTelematico());
			variabileBean.setDatiTelematico(datiTelematico);
		}

		// Dettaglio Indicatore
		// Viene processato solo se valorizzato
		if (variabileType.getDettaglioVariabile() != null) {
			PreparatoreDettaglioIndicatoreBean preparatoreDettaglioIndicatoreBean = new PreparatoreDettaglioIndicatoreBean(
					prefissoTelematico);
			variabileBean.setDettaglioVariabile(preparatoreDettaglioIndicatoreBean.prepara(variabileType.getDettaglioVariabile()));
		}
		return variabileBean;
	}

}
