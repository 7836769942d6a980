/*
 * Builds one reliability-indicator output bean from a single variable by copying its telematic
 * code, name, raw value, formatted value, detail title and telematic type, with the text form of
 * the score coming from ConverterValoreFormattato.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.indicesintetico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.listadettaglioindicatori.ConverterValoreFormattato;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;

/**
 * Non presente alcuna logica di conversione. Conversione puntuale delle informazioni tra {@link VariabileBean} verso
 * {@link IndicatoreAffidabilitaOutputBean}.
 */

public class ConverterVariabileBean2IndicatoreElementareOutputBean {

  /**
   * 
   * @param variabileBean
   * @param configurazioneBean
   * @return IndicatoreAffidabilitaOutputBean
   * @throws OutputGenerationException
   */

  public IndicatoreAffidabilitaOutputBean convert(VariabileBean variabileBean, ConfigurazioneBean configurazioneBean) throws OutputGenerationException {
		IndicatoreAffidabilitaOutputBean indicatoreAffidabilitaOutputBean = new IndicatoreAffidabilitaOutputBean();
		indicatoreAffidabilitaOutputBean.setCodice( variabileBean.getDatiTelematico().getCodiceTelematico() );
		indicatoreAffidabilitaOutputBean.setNome( variabileBean.getNome() );
		// The raw BigDecimal is copied as is; when called by the reliability section converter it
		// is never null, because that caller skips variables with a null value.
		indicatoreAffidabilitaOutputBean.setPunteggio( variabileBean.getValore() );

		ConverterValoreFormattato cvf = new ConverterValoreFormattato();
		// The formatted string is built from the whole variable, so its formatting rules live in
		// ConverterValoreFormattato.
		indicatoreAffidabilitaOutputBean.setPunteggioString(cvf.convert(variabileBean));

		// The variable must carry both a detail bean and telematic data, otherwise these calls
		// throw NullPointerException.
		indicatoreAffidabilitaOutputBean.setDescrizione( variabileBean.getDettaglioVariabile().getTitolo() );
		indicatoreAffidabilitaOutputBean.setTipoTelematico( variabileBean.getDatiTelematico().getTipoTelematico() );

		return indicatoreAffidabilitaOutputBean;
	}
  
}
