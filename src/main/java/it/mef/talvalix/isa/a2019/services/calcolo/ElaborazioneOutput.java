/*
 * Bundles what one ElaborazioneSvc.elabora call produces: the outcome with its key, the validation
 * results, the esito bean and the data map as it stands at the end of the call. Values are stored
 * as given and returned by the getters as the same references.
 */
package it.mef.talvalix.isa.a2019.services.calcolo;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;

import java.util.List;
import java.util.Map;

public class ElaborazioneOutput {
	
	private ElaborazioneResult elaborazioneResult;
	private List<ValidationResult> listaValidationResult;
	private EsitoOutputBean esitoOutputBean;
	private Map<String,Object>  dati;
	
	/**
	 * listaValidationResult is null when controls were not requested. esitoOutputBean is null when
	 * validation returned any result.
	 */
	public ElaborazioneOutput(ElaborazioneResult elaborazioneResult,
                              List<ValidationResult> listaValidationResult,
                              EsitoOutputBean esitoOutputBean,
                              Map<String,Object>  dati) {
		super();
		this.elaborazioneResult = elaborazioneResult;
		this.listaValidationResult = listaValidationResult;
		this.esitoOutputBean = esitoOutputBean;
		this.dati = dati;
	}

	public ElaborazioneResult getElaborazioneResult() {
		return elaborazioneResult;
	}

	public List<ValidationResult> getListaValidationResult() {
		return listaValidationResult;
	}

	public EsitoOutputBean getEsitoOutputBean() {
		return esitoOutputBean;
	}

	public Map<String, Object> getDati() {
		return dati;
	}

}
