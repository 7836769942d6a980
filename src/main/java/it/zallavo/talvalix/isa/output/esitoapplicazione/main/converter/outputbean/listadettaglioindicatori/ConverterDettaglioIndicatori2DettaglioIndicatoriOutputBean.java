/*
 * Converts one indicator detail into its output form in a fixed sequence: title, alert text,
 * detail text, the non-support variables, calculation text, history text, suggestion text and
 * finally the indicator code. Each conditional text is converted only when the source has one, by
 * its own ConverterTestoCondizionaleBean2TestoCondizionaleOutputBean over the indicator's full
 * variable list. A failing text or variable is logged at SEVERE level and skipped, so a partly
 * filled bean is still returned. Variables with a detail of their own recurse back into this class
 * through ConverterVariabileBean2VariabileDettaglioIndicatoreOutputBean.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.listadettaglioindicatori;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.DettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.TestoCondizionaleOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.TestoCondizionaleException;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.remapper.Sose2TalvalixMapper;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * 	CLASSE PER LA CONVERSIONE DEL DETTAGLIOINDICATOREBEAN IN DETTAGLIOINDICATOREOUTPUTBEAN
 * 
 */
public class ConverterDettaglioIndicatori2DettaglioIndicatoriOutputBean {
	
	/**
	 * Class-wide logger; the start and end messages of each step go out at CONFIG level and appear
	 * only when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(ConverterDettaglioIndicatori2DettaglioIndicatoriOutputBean.class.getName());
	
	public ConverterDettaglioIndicatori2DettaglioIndicatoriOutputBean() {
	}
	

	/**
	 * A TestoCondizionaleException from any conditional text, or any exception from a single
	 * variable, is caught and logged inside this method, so it does not stop the remaining steps.
	 */
	public DettaglioIndicatoreOutputBean convert(DettaglioIndicatoreBean dettaglioIndicatoreBean) throws OutputGenerationException {

		DettaglioIndicatoreOutputBean dettaglioIndicatoreOutputBean = new DettaglioIndicatoreOutputBean();
		
		//	setto il Titolo
		dettaglioIndicatoreOutputBean.setTitolo(dettaglioIndicatoreBean.getTitolo());
				
		//	setto il TestiAlert
		if (dettaglioIndicatoreBean.getTestoAlert() != null) {
			
			logger.config(new StringBuffer("Inizio conversione TestoAlert per: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());
			
			// The alert converter gets the whole variable list, support variables included,
			// because it completes the text from it and picks the score variable for its error
			// messages.
			ConverterTestoCondizionaleBean2TestoCondizionaleOutputBean converterTestoAlert = new ConverterTestoCondizionaleBean2TestoCondizionaleOutputBean(dettaglioIndicatoreBean.getTestoAlert(),dettaglioIndicatoreBean.getListaVariabili());
			try {
				TestoCondizionaleOutputBean testoAlert = converterTestoAlert.convert();
				dettaglioIndicatoreOutputBean.setTestoAlert(testoAlert);
			} catch (TestoCondizionaleException e1) {
				StringBuffer buffer = new StringBuffer("Errore nella generazione del testoAlert per l'indicatore: ");
				buffer.append(dettaglioIndicatoreBean.getCodiceIndicatore());
				// On failure the alert stays unset on the output and the conversion carries on
				// with the detail text.
				logger.log(Level.SEVERE, buffer.toString(), e1);			
			}
			logger.config(new StringBuffer("Fine conversione TestoAlert per: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());

		}
		
		//	setto il TestoDettaglioIndicatore
		dettaglioIndicatoreOutputBean.setTestoDettaglioIndicatore(dettaglioIndicatoreBean.getTestoDettaglioIndicatore());
		
		//	setto le ListaVariabileDettaglioIndicatore
		logger.config(new StringBuffer("Inizio conversione Varibili per: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());
		// Only the output variable list is filtered here; the conditional text converters above
		// and below still receive the full list.
		for (Iterator<VariabileBean> iterator = dettaglioIndicatoreBean.getListaVariabili().iterator(); iterator.hasNext();) {
			VariabileBean variabileBean = iterator.next();
			//eseguo la conversione delimitata alle sole variabili con "appoggio" false
			if (!variabileBean.isAppoggio()) {
				try {
					// A new converter is made for each variable; it calls back into this class
					// when the variable has its own detail, producing a nested output bean.
					ConverterVariabileBean2VariabileDettaglioIndicatoreOutputBean converterVariabile = new ConverterVariabileBean2VariabileDettaglioIndicatoreOutputBean();
					dettaglioIndicatoreOutputBean.getListaVariabileDettaglioIndicatore().add(converterVariabile.convert(variabileBean));					
				} catch (Exception e) {
					// A failing variable is logged with the indicator code and omitted. The output
					// list can therefore be shorter than the number of non-support variables: for
					// example, four such variables with one failure give three entries.
					StringBuffer buffer = new StringBuffer("Indicatore: ");
					buffer.append(dettaglioIndicatoreBean.getCodiceIndicatore()).append(" - Errore nella generazione della variabile").append(variabileBean.getCodice());
					logger.log(Level.SEVERE, buffer.toString(), e);			
				}
			}
		}
		logger.config(new StringBuffer("Fine conversione Varibili per: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());

		//	setto il TestoDettaglioCalcolo
		dettaglioIndicatoreOutputBean.setTestoDettaglioCalcolo(dettaglioIndicatoreBean.getTestoDettaglioCalcolo());
		
		if (dettaglioIndicatoreBean.getTestoDettaglioStorico() != null) {
			
			logger.config(new StringBuffer("Inizio conversione DettaglioStorico per: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());
			
			// Same pattern as the alert: the history text is converted only when present and left
			// unset on a TestoCondizionaleException.
			ConverterTestoCondizionaleBean2TestoCondizionaleOutputBean converterTestoDettaglioStorico = new ConverterTestoCondizionaleBean2TestoCondizionaleOutputBean(dettaglioIndicatoreBean.getTestoDettaglioStorico(),dettaglioIndicatoreBean.getListaVariabili());
			try {
				TestoCondizionaleOutputBean testoDettaglioStorico = converterTestoDettaglioStorico.convert();
				dettaglioIndicatoreOutputBean.setTestoDettaglioStorico(testoDettaglioStorico);
			} catch (TestoCondizionaleException e1) {
				StringBuffer buffer = new StringBuffer("Errore nella generazione del testoDettaglioStorico per l'indicatore: ");
				buffer.append(dettaglioIndicatoreBean.getCodiceIndicatore());
				logger.log(Level.SEVERE, buffer.toString(), e1);			
			}
			logger.config(new StringBuffer("Fine conversione DettaglioStorico per: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());

		}
		
		if (dettaglioIndicatoreBean.getTestoSuggerimento() != null) {
			
			logger.config(new StringBuffer("Inizio conversione TestoSuggerimento per: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());
			
			// The suggestion text follows the same pattern and is stored in the output's
			// suggerimento field.
			ConverterTestoCondizionaleBean2TestoCondizionaleOutputBean converterTestoSuggerimento = new ConverterTestoCondizionaleBean2TestoCondizionaleOutputBean(dettaglioIndicatoreBean.getTestoSuggerimento(),dettaglioIndicatoreBean.getListaVariabili());
			try {
				TestoCondizionaleOutputBean testoSuggerimento = converterTestoSuggerimento.convert();
				dettaglioIndicatoreOutputBean.setSuggerimento(testoSuggerimento);
			} catch (TestoCondizionaleException e1) {
				StringBuffer buffer = new StringBuffer("Errore nella generazione del testoSuggerimento per l'indicatore: ");
				buffer.append(dettaglioIndicatoreBean.getCodiceIndicatore());
				logger.log(Level.SEVERE, buffer.toString(), e1);			
			}
			logger.config(new StringBuffer("Fine conversione TestoSuggerimento per: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());

			
		}
		


		// The output code is derived by Sose2TalvalixMapper from the whole source bean rather than
		// copied from getCodiceIndicatore(), which this method uses only in log messages.
		dettaglioIndicatoreOutputBean.setCodiceIndicatore(Sose2TalvalixMapper.getCodiceIndicatoreFromPrefissoTelematico(dettaglioIndicatoreBean));
		
		return dettaglioIndicatoreOutputBean;

	}
	

}
