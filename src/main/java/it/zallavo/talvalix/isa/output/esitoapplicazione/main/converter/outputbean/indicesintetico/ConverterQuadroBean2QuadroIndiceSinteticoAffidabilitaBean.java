package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.indicesintetico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.QuadroIndicatoreSinteticoAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.listadettaglioindicatori.ConverterValoreFormattato;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;

/**
 * Estrae dal quadro dell'oggetto di input "QuadroBean", le informazioni relative al quadro indicatore sintetico per
 * l'affidabilita' e le sezioni che lo compongono, producendo l'oggetto
 * {@link QuadroIndicatoreSinteticoAffidabilitaOutputBean} a partire dalle sezioni ({@link SezioneBean}) presenti su
 * {@link QuadroBean}.</br>
 * </br>
 * <li> Per la sezione "Indicatore sintetico di affidabilità", identifica l'oggetto {@link VariabileBean} e mappa
 * l'output verso {@link QuadroIndicatoreSinteticoAffidabilitaOutputBean#setISA(IndicatoreAffidabilitaOutputBean)}
 * <li> Per la sezione "Indicatori elementari di affidabilità", richiama il converter
 * {@link ConverterSezioneBean2SezioneIndicatoriElementariAffidabilita#convert(SezioneBean, ConfigurazioneBean)}
 * <li> Per la sezione "Indicatori elementari di anomalia", richiama il converter
 * {@link ConverterSezioneBean2SezioneIndicatoriElementariAnomalia#convert(SezioneBean, ConfigurazioneBean, Integer)}
 */

public class ConverterQuadroBean2QuadroIndiceSinteticoAffidabilitaBean {

  /**
   * 
   * @param quadroBean, quadro input
   * @param configurazioneBean, configurazione di calcolo
   * @param tipoReddito, tipo di calcolo
   * @return output, restituisce l'oggetto {@link QuadroIndicatoreSinteticoAffidabilitaOutputBean}
   * @throws OutputGenerationException
   */

  @SuppressWarnings( "static-access" )
	public QuadroIndicatoreSinteticoAffidabilitaOutputBean convert(QuadroBean quadroBean, ConfigurazioneBean configurazioneBean, Integer tipoReddito ) throws OutputGenerationException {
		// Sections whose title matches none of the three literals are skipped, so a section that
		// never matches leaves the corresponding output field unset rather than failing.
		QuadroIndicatoreSinteticoAffidabilitaOutputBean quadroOutput = new QuadroIndicatoreSinteticoAffidabilitaOutputBean();

		for( SezioneBean sezioneBean : quadroBean.getListaSezioni() ) {
			// Titles are compared with exact, case-sensitive equals, including the trailing
			// apostrophe; a title that differs by accent or spacing is silently ignored. A null
			// title throws NullPointerException.
			if( sezioneBean.getTitoloSezione().equals( "Indicatore sintetico di affidabilita'" ) ) {
				// Each variable overwrites the previous ISA, so with several variables only the
				// last one survives; an empty section leaves ISA unset.
				for( VariabileBean variabileBean : sezioneBean.getListaVariabili() ) {
					IndicatoreAffidabilitaOutputBean isa = new IndicatoreAffidabilitaOutputBean();
					isa.setCodice( variabileBean.getDatiTelematico().getCodiceTelematico() );
					isa.setNome( variabileBean.getNome() );
					// The raw score is kept alongside its formatted string, and a null value is
					// copied through without a check.
					isa.setPunteggio( variabileBean.getValore() );

                    ConverterValoreFormattato cvf = new ConverterValoreFormattato();
                    isa.setPunteggioString(cvf.convert(variabileBean));

					isa.setTipoTelematico( variabileBean.getDatiTelematico().getTipoTelematico() );
					quadroOutput.setISA( isa );
				} // end for: l'ultima variabile della sezione determina l'ISA

			} else if( sezioneBean.getTitoloSezione().equals( "Indicatori elementari di affidabilita'" ) ) {
				// If the same title appears twice, the later section replaces the earlier result.
				ConverterSezioneBean2SezioneIndicatoriElementariAffidabilita converterSezioneAffidabilita = new ConverterSezioneBean2SezioneIndicatoriElementariAffidabilita();
				quadroOutput.setSezioneIndicatoriElementariAffidabilita( converterSezioneAffidabilita.convert( sezioneBean, configurazioneBean ) );
			} else if( sezioneBean.getTitoloSezione().equals( "Indicatori elementari di anomalia" ) ) {
				ConverterSezioneBean2SezioneIndicatoriElementariAnomalia converterSezioneBean2SezioneIndicatoriElementariAnomalia = new ConverterSezioneBean2SezioneIndicatoriElementariAnomalia();
				// tipoReddito is passed through unchanged; this method does not read it itself.
				quadroOutput.setSezioneIndicatoriElementariAnomalia( converterSezioneBean2SezioneIndicatoriElementariAnomalia.convert( sezioneBean, configurazioneBean, tipoReddito ) );
			} // end if
		} // end for
		return quadroOutput;
	}

}
