package it.zallavo.talvalix.isa.common.main.preparazionecalcolo.parametrizzazione;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;

import java.util.ArrayList;
import java.util.List;

/**
 * Sostituisce nella ConfigurazioneBean la lista di DettaglioIndicatoreBean con una
 * in cui ogni indicatore parametrico è stato clonato per ciascuna riga dei suoi dati esterni.
 *
 */
public class IndicatoriParametriciMultiplier {

	ConfigurazioneBean configurazioneBean;

	public IndicatoriParametriciMultiplier(ConfigurazioneBean configurazioneBean) {
		this.configurazioneBean = configurazioneBean;
	}
	
	/**
	 * Builds a new list and replaces the one in the configuration. Order is kept, and each
	 * parametric indicator expands in place into its clones. Beans with null or empty datiEsterni
	 * are passed through as they are.
	 */
	public void srotolaDettagliParametrici(){
		
		List<DettaglioIndicatoreBean> listaNew = new ArrayList<>();
		for (DettaglioIndicatoreBean dettaglioIndicatore : configurazioneBean.getListaDettaglioIndicatori()) {
			if (dettaglioIndicatore.getDatiEsterni() != null && dettaglioIndicatore.getDatiEsterni().size() > 0) {
				ClonatoreDettaglioIndicatoreBean clonatore = new ClonatoreDettaglioIndicatoreBean(dettaglioIndicatore);
				List<DettaglioIndicatoreBean> listaDettaglioClonata = new ArrayList<>();
				try {
					listaDettaglioClonata = clonatore.clonaDettaglioIndicatoreToLista();
			    } catch (CloneNotSupportedException | TokenException e) {
					// The exception is wrapped in an unchecked exception and rethrown, so the
					// configuration is never built without the indicator.
					throw new IllegalStateException(e);
				}
				listaNew.addAll(listaDettaglioClonata);
			} else {
				listaNew.add(dettaglioIndicatore);
			}
		}
		configurazioneBean.setListaDettaglioIndicatori(listaNew);				
	}

	private boolean daProcessare(DettaglioIndicatoreBean indicatore) {
		return true;
	}

	private List<DettaglioIndicatoreBean> processaIndicatoreParametrico(DettaglioIndicatoreBean indicatore) {
		return null;
	}


}
