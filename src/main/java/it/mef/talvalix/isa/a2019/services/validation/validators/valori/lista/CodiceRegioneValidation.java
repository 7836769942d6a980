/*
 * Loads region codes from RegioniService.getLista once, at construction through the parent hook.
 * The inherited valida accepts only those exact strings.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista;

import it.mef.talvalix.isa.a2019.beans.RegioniBean;
import it.mef.talvalix.isa.a2019.services.RegioniService;
import it.mef.talvalix.isa.a2019.services.ServiceFactory;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.util.List;

public class CodiceRegioneValidation extends AbstractListaValoriValidation {

	public CodiceRegioneValidation(ValidationService validationService) throws Exception {
		super(validationService);
	}

	@Override
	void caricaValoriValidi(List<String> listaValoriValidi) throws Exception {		
		RegioniService regioniService = (RegioniService) ServiceFactory.getServiceManaged(RegioniService.class);
		List<RegioniBean> listaRegioniBean = regioniService.getLista(null);
		// Each returned region adds its code, with duplicates kept.
		for (RegioniBean regioniBean : listaRegioniBean) {
			listaValoriValidi.add(regioniBean.getCodice());
		}
	}
	
}
