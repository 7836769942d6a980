/*
 * Turns the synthetic indicator detail of an outcome XML panel into a QuadroBean for the PDF, with
 * a fixed title and three sections. prepara fills the one bean created in the constructor, so a
 * second call on the same instance appends another three sections to it. The first section holds a
 * single variable built from the detail's code and title, and its telematic data comes from
 * PreparatoreDatiTelematicoBean using the detail's own prefix. The two sections after it are added
 * with titles only and no variables.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.constants.QuadriConstants;
import it.zallavo.talvalix.isa.beans.esito.DettaglioIndicatoreType;
import it.zallavo.talvalix.isa.beans.esito.QuadroIndicatoreSinteticoType;
import it.zallavo.talvalix.isa.beans.esito.VariabileType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DatiTelematicoBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.common.exceptions.LetturaConfigurazioneException;

/**
 * 
 *         Class che estrae i dati necessari alla costruzione del pdf dallo xml
 *         xml di esito attraverso le classi di esposizione dei quadri.
 */
public class PreparatoreQuadroIndiceSintetico implements QuadriConstants {

	/**
	 * Created once per instance and returned by prepara, so the caller gets this same object, not
	 * a copy.
	 */
	QuadroBean quadroBean;

	QuadroIndicatoreSinteticoType quadroIndicatoreSinteticoType;

	public PreparatoreQuadroIndiceSintetico(QuadroIndicatoreSinteticoType quadroIndicatoreSinteticoType) {
		quadroBean = new QuadroBean();
		this.quadroIndicatoreSinteticoType = quadroIndicatoreSinteticoType;
	}

	public QuadroBean prepara() throws LetturaConfigurazioneException {

		// Titolo quadro
		quadroBean.setTitoloQuadro("Indicatore sintetico di affidabilita'");

		// Recupero informazioni su dettaglio indicatore sintetico
		DettaglioIndicatoreType dettaglioIndicatoreSintetico = quadroIndicatoreSinteticoType.getIndicatoreSintetico();

		// A missing detail is turned into a LetturaConfigurazioneException rather than left to
		// fail later with a NullPointerException on the getters below.
		if (dettaglioIndicatoreSintetico == null) {
			StringBuffer message = new StringBuffer(
					"In xml esito non risulta presente il dettaglio sull'Indicatore Sintetico");
			throw new LetturaConfigurazioneException(message.toString());
		}

		// Valorizzo sezione indicatore sintetico affidabilita'
		SezioneBean sezioneIndiceSintetico = new SezioneBean();
		sezioneIndiceSintetico.setTitoloSezione("Indicatore sintetico di affidabilita'");
		VariabileBean variabileIsa = new VariabileBean();
		variabileIsa.setCodice(dettaglioIndicatoreSintetico.getCodiceIndicatore());
		// The detail's title serves as both name and description of the variable.
		variabileIsa.setNome(dettaglioIndicatoreSintetico.getTitolo());

		// Preparo DatiTelematico
		PreparatoreDatiTelematicoBean pdt = new PreparatoreDatiTelematicoBean(
				dettaglioIndicatoreSintetico.getPrefissoTelematico());
		// Only the first element of the detail's variable list is read, so that list must hold at
		// least one entry or get(0) throws; the cast is needed because the list is read untyped.
		DatiTelematicoBean datiTelematico = pdt
				.prepara(((VariabileType) dettaglioIndicatoreSintetico.getVariabile().get(0)).getDatiTelematico());
		variabileIsa.setDatiTelematico(datiTelematico);

		variabileIsa.setDescrizione(dettaglioIndicatoreSintetico.getTitolo());

		sezioneIndiceSintetico.getListaVariabili().add(variabileIsa);
		quadroBean.getListaSezioni().add(sezioneIndiceSintetico);

		// Valorizzo sezione indicatori elementari affidabilita'
		SezioneBean sezioneIndicatoriElementariAffidabilita = new SezioneBean();
		sezioneIndicatoriElementariAffidabilita.setTitoloSezione("Indicatori elementari di affidabilita'");
		// The two indicator sections are added empty and in this order, after the synthetic one,
		// so the section list always reads synthetic, reliability, anomaly.
		quadroBean.getListaSezioni().add(sezioneIndicatoriElementariAffidabilita);

		// Valorizzo sezione indicatori elementari anomalia
		SezioneBean sezioneIndicatoriElementariAnomalia = new SezioneBean();
		sezioneIndicatoriElementariAnomalia.setTitoloSezione("Indicatori elementari di anomalia");
		quadroBean.getListaSezioni().add(sezioneIndicatoriElementariAnomalia);

		return quadroBean;
	}
}
