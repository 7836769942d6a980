/*
 * Builds a fixed "Quadro indicatori" made of three sections in order: the synthetic reliability
 * index with one variable coded R_IND_ISA_TOT, then reliability indicators, then anomaly
 * indicators. Each call creates new objects, and nothing here fills the last two sections.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.constants.QuadriConstants;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;

public class PreparatoreQuadroBeanIndicatori implements QuadriConstants{
	
	public QuadroBean prepara()
	{
		
		QuadroBean quadroBean = new QuadroBean();
		quadroBean.setTitoloQuadro("Quadro indicatori");
		
		SezioneBean sezioneIndiceSintetico = new SezioneBean();
		sezioneIndiceSintetico.setTitoloSezione("Indicatore sintetico di affidabilita'");
		
		VariabileBean indiceSinteticoAffidabilita = new VariabileBean();
		indiceSinteticoAffidabilita.setCodice("R_IND_ISA_TOT");
		// Adds through the getter, so QuadroBean and SezioneBean must supply non-null modifiable
		// lists.
		sezioneIndiceSintetico.getListaVariabili().add(indiceSinteticoAffidabilita);
		
		
		quadroBean.getListaSezioni().add(sezioneIndiceSintetico);
		
		
		
		
		// Left empty here; the section order is fixed by the order of these add calls.
		SezioneBean sezioneIndicatoriAffidabilita = new SezioneBean();
		sezioneIndicatoriAffidabilita.setTitoloSezione("Indicatori elementari di affidabilita'");
		quadroBean.getListaSezioni().add(sezioneIndicatoriAffidabilita);
		
		
		SezioneBean sezioneIndicatoriAnomalia = new SezioneBean();
		sezioneIndicatoriAnomalia.setTitoloSezione("Indicatori elementari di anomalia");
		quadroBean.getListaSezioni().add(sezioneIndicatoriAnomalia);
		
		
		return quadroBean;
		
		
	}

}
