/*
 * Builds the valid model codes from the same full activity list used for activity codes, adding
 * each row's ISA code once.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista;

import it.mef.talvalix.isa.a2019.beans.ModelliIsaBean;
import it.mef.talvalix.isa.a2019.services.ModelliIsaService;
import it.mef.talvalix.isa.a2019.services.ServiceFactory;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.util.List;

public class CodiceModelloValidation extends AbstractListaValoriValidation {

	public CodiceModelloValidation(ValidationService validationService) throws Exception {
		super(validationService);
	}

	@Override
	void caricaValoriValidi(List<String> listaValoriValidi) throws Exception {
		ModelliIsaService modelliIsaService = (ModelliIsaService)ServiceFactory.getServiceManaged(ModelliIsaService.class);
		List<ModelliIsaBean> listaModelliIsaBean = modelliIsaService.findAllCodiciAttivitaFull();
		for (ModelliIsaBean modelliIsaBean : listaModelliIsaBean) {
			String codiceModello = modelliIsaBean.getCodiceIsa();
			// Repeated ISA codes are added only once, but contains scans the whole list, so
			// loading grows quadratically with the row count.
			if (!listaValoriValidi.contains(codiceModello)) {
				listaValoriValidi.add(codiceModello);
			}
		}
	}

}
