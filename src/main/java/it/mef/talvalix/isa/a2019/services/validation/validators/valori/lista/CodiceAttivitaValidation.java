/*
 * Validates activity codes against every code from ModelliIsaService.findAllCodiciAttivitaFull,
 * loaded once through the parent's caricaValoriValidi hook. It adds two congruence checks that
 * query the same service on each call. One looks up the row for model code, activity code and the
 * income type encoded by the declaration model. The other looks up rows for the declaration model
 * and activity code. Each records an incongruence error with a null record type and returns false
 * when its lookup yields null.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista;

import it.mef.talvalix.isa.a2019.beans.ModelliIsaBean;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.ModelliIsaService;
import it.mef.talvalix.isa.a2019.services.ServiceFactory;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.util.List;

public class CodiceAttivitaValidation extends AbstractListaValoriValidation {

	public CodiceAttivitaValidation(ValidationService validationService) throws Exception {
		super(validationService);
	}

	@Override
	void caricaValoriValidi(List<String> listaValoriValidi) throws Exception {
		ModelliIsaService modelliIsaService = (ModelliIsaService)ServiceFactory.getServiceManaged(ModelliIsaService.class);
		List<ModelliIsaBean> listaModelliIsaBean = modelliIsaService.findAllCodiciAttivitaFull();
		for (ModelliIsaBean modelliIsaBean : listaModelliIsaBean) {
			listaValoriValidi.add(modelliIsaBean.getCodiceAttivita());
		}
	}
	
	public boolean verificaCongruenzaConCodiceModello(
			Chiave chiave, String codiceAttivita, String codiceModello, String modelloDichiarazione
			) throws Exception {
		ModelloDichiarazione modDicWrapper = new ModelloDichiarazione(modelloDichiarazione);
		TipologiaReddito tipoRedditoWrapper = modDicWrapper.getTipoReddito();
		// The income type is passed to findById as its encoded string.
		String tipoReddito = tipoRedditoWrapper.getStringaCodificata();
		
		ModelliIsaService modelliIsaService = (ModelliIsaService)ServiceFactory.getServiceManaged(ModelliIsaService.class);
		ModelliIsaBean modelliIsaBean = modelliIsaService.findById(codiceModello, codiceAttivita, tipoReddito);
		
		// Only a null bean counts as incongruent.
		if (modelliIsaBean == null) {
			getValidationService().addValidationResul(
					chiave, null, CodiceErroreValidazione.INCONGRUENZA_CODICE_ATTIVITA_CODICE_MODELLO
					, 
					new String[]{ codiceAttivita }, 
					new String[]{ codiceModello }
					);
			return false;
		}
		return true;
	}
	
	public boolean verificaCongruenzaConModelloDichiarazione(
			Chiave chiave, String codiceAttivita, String modelloDichiarazione
			) throws Exception 
	{
		ModelliIsaService modelliIsaService = (ModelliIsaService)ServiceFactory.getServiceManaged(ModelliIsaService.class);
		List<ModelliIsaBean> listaModelliIsaBean = modelliIsaService.findByCodiciAttivitaModDich(modelloDichiarazione, codiceAttivita);
		// Only a null list counts as incongruent; an empty list passes.
		if (listaModelliIsaBean == null) {
			// The wrapper is built only on this path, to supply the model's description for the
			// error.
			ModelloDichiarazione modDicWrapper = new ModelloDichiarazione(modelloDichiarazione);
			getValidationService().addValidationResul(
					chiave, null, CodiceErroreValidazione.INCONGRUENZA_CODICE_ATTIVITA_MODELLO_DICHIARAZIONE
					, 
					new String[]{ codiceAttivita }, 
					new String[]{ modDicWrapper.getDescrizione() }
					);
			return false;
		}
		return true;
	}

}
