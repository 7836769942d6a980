/*
 * Copies a prospetto economico panel from the outcome XML into a QuadroBean: income type and
 * presence flags are copied, then each XML section becomes a SezioneBean whose variables are built
 * by PreparatoreVariabileBean with the panel's telematic prefix. The title comes from the
 * overridable preparaTitoloQuadro, which PreparatoreQuadroIva replaces to reuse the same copying
 * logic. The output bean is created once in the constructor, so repeated prepara calls add the
 * sections again.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.constants.QuadriConstants;
import it.zallavo.talvalix.isa.beans.esito.QuadroProspettoEconomicoType;
import it.zallavo.talvalix.isa.beans.esito.SezioneProspettoEconomicoType;
import it.zallavo.talvalix.isa.beans.esito.VariabileType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         Class che estrae i dati necessari alla costruzione del pdf dallo xml
 *         xml di esito attraverso le classi di esposizione dei quadri.
 */

public class PreparatoreQuadroProspettoEconomico implements QuadriConstants {

	QuadroBean quadroBean;

	QuadroProspettoEconomicoType quadroProspettoEconomico;

	public PreparatoreQuadroProspettoEconomico(QuadroProspettoEconomicoType quadroProspettoEconomico) {
		quadroBean = new QuadroBean();
		this.quadroProspettoEconomico = quadroProspettoEconomico;
	}

	/**
	 * Package-private hook called first by prepara; subclasses override it to change only the
	 * panel title.
	 */
	void preparaTitoloQuadro() {
		quadroBean.setTitoloQuadro("Prospetto Economico");
	}

	public QuadroBean prepara() {

		preparaTitoloQuadro();

		// setto il tipoReddito di prospetto economico
		quadroBean.setTipoReddito(quadroProspettoEconomico.getTipoReddito());

		// setto l'isPresente di prospetto economico
		quadroBean.setIsPresente(quadroProspettoEconomico.getIsPresente());
		// setto l'isPresenteElaborazione di prospetto economico
		quadroBean.setIsPresenteElaborazione(quadroProspettoEconomico.getIsPresenteElaborazione());

		// Sections and their variables keep the order in which the XML lists them.
		for (SezioneProspettoEconomicoType sezioneType : quadroProspettoEconomico.getSezione()) {

			SezioneBean sezioneBean = new SezioneBean();

			sezioneBean.setTitoloSezione(sezioneType.getTitoloSezione());

			List<VariabileBean> listaVariabili = new ArrayList<VariabileBean>();
			for (VariabileType variabileType : sezioneType.getVariabile()) {
				// A fresh preparer per variable, always with the panel-level prefix, so every
				// variable in the panel shares the same telematic prefix.
				PreparatoreVariabileBean pv = new PreparatoreVariabileBean(
						quadroProspettoEconomico.getPrefissoTelematico());
				listaVariabili.add(pv.prepara(variabileType));

			}
			sezioneBean.setListaVariabili(listaVariabili);
			quadroBean.getListaSezioni().add(sezioneBean);
		}

		return quadroBean;
	}
}
