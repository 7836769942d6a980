package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.indicesintetico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.SezioneIndicatoriElementariAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;

/**
 * Produce l'oggetto di output {@link SezioneIndicatoriElementariAffidabilitaOutputBean} estraendo le informazioni
 * dall'oggetto di input {@link SezioneBean}. </br>
 * </br>
 * <li> Estrae il titolo della sezione. </li>
 * <li> Itera sulla lista di variabili della sezione, per ogni variabile con valore non NULL invoca il converter
 * {@link ConverterVariabileBean2IndicatoreElementareOutputBean#convert(VariabileBean, ConfigurazioneBean)} e mappa
 * l'oggetto di output nella lista di {@link IndicatoreAffidabilitaOutputBean} </li>
 *
 * Le variabili con 'valore' NULL non producono alcun elemento di output.
 */

public class ConverterSezioneBean2SezioneIndicatoriElementariAffidabilita {

  /**
   * 
   * @param sezioneBean
   * @param configurazioneBean
   * @return sezioneIndicatoriAffidabilitaOutputBean
   * @throws OutputGenerationException
   */

  public SezioneIndicatoriElementariAffidabilitaOutputBean convert(SezioneBean sezioneBean, ConfigurazioneBean configurazioneBean) throws OutputGenerationException {
		SezioneIndicatoriElementariAffidabilitaOutputBean sezioneIndicatoriAffidabilitaOutputBean = new SezioneIndicatoriElementariAffidabilitaOutputBean();

	  sezioneIndicatoriAffidabilitaOutputBean.setTitoloSezione(sezioneBean.getTitoloSezione());

		// The section title is copied even when no variable yields an indicator, so an empty list
		// still carries its title.
		for( VariabileBean variabileBean : sezioneBean.getListaVariabili() ) {
			// Variables with a null value are skipped, so the output list can be shorter than the
			// input and can end up empty.
			if (variabileBean.getValore() != null) {
                ConverterVariabileBean2IndicatoreElementareOutputBean converter = new ConverterVariabileBean2IndicatoreElementareOutputBean();
                // The indicator is added to the list the output bean already holds, so that list
                // must exist once the bean is constructed.
                sezioneIndicatoriAffidabilitaOutputBean.getListaIndicatoriAffidabilita().add(converter.convert(variabileBean, configurazioneBean));
            }
		} // end for

		return sezioneIndicatoriAffidabilitaOutputBean;
	}
	
}
