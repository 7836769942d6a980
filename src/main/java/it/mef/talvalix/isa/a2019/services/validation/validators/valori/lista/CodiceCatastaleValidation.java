/*
 * Fills the parent's list with the cadastral code of each entry from ComuniService.getLista. The
 * inherited valida then accepts exactly those codes, compared without trimming.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista;

import it.mef.talvalix.isa.a2019.beans.ComuniBean;
import it.mef.talvalix.isa.a2019.services.ComuniService;
import it.mef.talvalix.isa.a2019.services.ServiceFactory;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.util.List;

public class CodiceCatastaleValidation extends AbstractListaValoriValidation {

	public CodiceCatastaleValidation(ValidationService validationService) throws Exception {
		super(validationService);
	}

	@Override
	void caricaValoriValidi(List<String> listaValoriValidi) throws Exception {
		ComuniService comuniService = (ComuniService)ServiceFactory.getServiceManaged(ComuniService.class);
		List<ComuniBean> listaComuniBean = comuniService.getLista();
		for (ComuniBean comuniBean : listaComuniBean) {
			listaValoriValidi.add(comuniBean.getCodiceCatastale());
		}
	}

}
