/*
 * Builds the result bean from the configuration. Each quadro is routed by its title to a dedicated
 * converter, whose result fills the matching field. Then every indicator detail that has a score
 * is converted and appended to the detail list. Quadri are handled before details, and their
 * failures behave differently: an exception from a quadro converter leaves convert, while a detail
 * failure is logged and skipped.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.common.main.utility.ConfigurazioneBeanUtility;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.indicesintetico.ConverterQuadroBean2QuadroIndiceSinteticoAffidabilitaBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.iva.ConverterQuadroBean2QuadroIvaBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.listadettaglioindicatori.ConverterDettaglioIndicatori2DettaglioIndicatoriOutputBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.probabilitamob.ConverterQuadroBean2QuadroProbabilitaAssegnazioneBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.prospettoeconomico.ConverterQuadroBean2QuadroProspettoEconomicoBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ConverterConfigurazioneBean2EsitoOutputBean {

	private static Logger logger = Logger.getLogger(ConverterConfigurazioneBean2EsitoOutputBean.class.getName());
	
	/**
	 * tipoReddito reaches only the reliability-indicator converter. The configuration's detail
	 * list feeds the economic-statement and VAT converters as well as the second loop.
	 */
	public EsitoOutputBean convert(ConfigurazioneBean configurazioneBean, Integer tipoReddito) throws OutputGenerationException {

		EsitoOutputBean esitoOutputBean = new EsitoOutputBean();
		
		for (QuadroBean quadroBean : configurazioneBean.getListaQuadri()) {
			// Titles must match these strings exactly, case included. A quadro with any other
			// title is ignored, a null title raises NullPointerException, and a repeated title
			// overwrites the field set by the earlier one.
			if(quadroBean.getTitoloQuadro().equals("Prospetto Economico")) {
				ConverterQuadroBean2QuadroProspettoEconomicoBean converterProspetto = new ConverterQuadroBean2QuadroProspettoEconomicoBean();
				esitoOutputBean.setQuadroProspettoEconomico(converterProspetto.convert(quadroBean, configurazioneBean.getListaDettaglioIndicatori()));
			} else if (quadroBean.getTitoloQuadro().equals("Probabilita' di assegnazione ai MoB")){
				ConverterQuadroBean2QuadroProbabilitaAssegnazioneBean converterProbabilita = new ConverterQuadroBean2QuadroProbabilitaAssegnazioneBean();
				esitoOutputBean.setQuadroProbabilitaAssegnazioneMoB(converterProbabilita.convert(quadroBean));
			} else if(quadroBean.getTitoloQuadro().equals("Indicatore sintetico di affidabilita'")) {
				ConverterQuadroBean2QuadroIndiceSinteticoAffidabilitaBean converterIndice = new ConverterQuadroBean2QuadroIndiceSinteticoAffidabilitaBean();
				esitoOutputBean.setQuadroIndicatoreSintetico(converterIndice.convert(quadroBean, configurazioneBean, tipoReddito));
			} else if (quadroBean.getTitoloQuadro().equals("IVA")) {
				ConverterQuadroBean2QuadroIvaBean converterIva = new ConverterQuadroBean2QuadroIvaBean();
				esitoOutputBean.setQuadroIva(converterIva.convert(quadroBean, configurazioneBean.getListaDettaglioIndicatori()));
			}
		}
		
		for (DettaglioIndicatoreBean dettaglioIndicatoreBean : configurazioneBean.getListaDettaglioIndicatori()) {
			try {
				// Details whose score is null are left out of the output; for example, three
				// details with one null score among them yield two entries, in input order.
				if(ConfigurazioneBeanUtility.getPunteggio(dettaglioIndicatoreBean) != null) {
					ConverterDettaglioIndicatori2DettaglioIndicatoriOutputBean converterDettaglio = new ConverterDettaglioIndicatori2DettaglioIndicatoriOutputBean();
					esitoOutputBean.getListaDettaglioIndicatori().add(converterDettaglio.convert(dettaglioIndicatoreBean));
				}
			} catch(Exception e) {
				StringBuffer messaggio = new StringBuffer("Errore nella elaborazione dell'indicatore: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()); 
				logger.log(Level.SEVERE, messaggio.toString(), e);
			}
			
		}
		return esitoOutputBean;
	}
	
}
