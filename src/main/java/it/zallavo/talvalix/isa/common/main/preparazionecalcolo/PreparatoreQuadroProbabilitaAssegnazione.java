/*
 * Builds a one-section QuadroBean from a caller-supplied list of ProbabilitaBean, turning each
 * entry into a variable whose telematic data is generated here rather than read from the outcome
 * XML. Each telematic code joins a fixed prefix from VariabiliUtility with the calculation code
 * minus its first character. Type, value range and empty notes are the same constants for every
 * entry. The outcome panel passed to the constructor is stored but not read by prepara.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.constants.QuadriConstants;
import it.zallavo.talvalix.isa.beans.esito.QuadroProbabilitaAssegnazioneType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DatiTelematicoBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ProbabilitaBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.common.main.utility.BeanUtility;
import it.zallavo.talvalix.isa.common.main.utility.VariabiliUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         Class che estrae i dati necessari alla costruzione del pdf dallo xml
 *         xml di esito attraverso i bean.
 */
public class PreparatoreQuadroProbabilitaAssegnazione implements QuadriConstants {

	QuadroBean quadroBean;
	QuadroProbabilitaAssegnazioneType quadroProbabilitaAssegnazioneType;
	/**
	 * Supplies the variables of the panel, one per entry, kept in list order; a null list makes
	 * prepara throw when the loop starts.
	 */
	List<ProbabilitaBean> listaProbabilita;

	public PreparatoreQuadroProbabilitaAssegnazione(QuadroProbabilitaAssegnazioneType quadroProbabilitaAssegnazioneType,
			List<ProbabilitaBean> listaProbabilita) {
		quadroBean = new QuadroBean();
		this.quadroProbabilitaAssegnazioneType = quadroProbabilitaAssegnazioneType;
		this.listaProbabilita = listaProbabilita;
	}

	public QuadroBean prepara() {

		// Titolo quadro
		quadroBean.setTitoloQuadro("Probabilita' di assegnazione ai MoB");

		SezioneBean sezioneBean = new SezioneBean();
		List<VariabileBean> listaVariabili = new ArrayList<VariabileBean>();

		// An empty list still yields one section, with an empty variable list.
		for (ProbabilitaBean probabilitaBean : listaProbabilita) {
			VariabileBean variabileBean = new VariabileBean();

			variabileBean.setCodice(probabilitaBean.getCodiceCalcolo());
			variabileBean.setDescrizione(probabilitaBean.getNome());

			DatiTelematicoBean datiTelematico = new DatiTelematicoBean();
			datiTelematico.setCodiceTelematico(BeanUtility.getCodiceTelematico(
					VariabiliUtility.PREFISSO_TELEMATICO_MOB, probabilitaBean.getCodiceCalcolo().substring(1)));
			datiTelematico.setNoteControlloTelematico("");
			datiTelematico.setTipoTelematico("NU1D16");
			datiTelematico.setValoreTelematico("0-1");

			variabileBean.setDatiTelematico(datiTelematico);

			listaVariabili.add(variabileBean);
		}

		// The section gets no title; only its variable list is set.
		sezioneBean.setListaVariabili(listaVariabili);
		quadroBean.getListaSezioni().add(sezioneBean);

		return quadroBean;
	}
}
