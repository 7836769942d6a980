/*
 * Checks a value against the admissible codes for one ISA code and list name. The codes are loaded
 * once from ValoriAmmissibiliService when the validator is built and reused by every later call.
 * valida trims the value, normalises integers to plain decimal form, and records
 * VALORE_NON_VALIDO_SCARTO when the result is not in the list.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.valori;

import it.mef.talvalix.isa.a2019.beans.ValoriAmmissibiliBean;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.ServiceFactory;
import it.mef.talvalix.isa.a2019.services.ValoriAmmissibiliService;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.validators.AValidator;

import java.util.ArrayList;
import java.util.List;

public class ValoriAmmissibiliTrimmatoValidation extends AValidator {
	/**
	 * Codes in load order; List.contains makes each lookup a linear scan.
	 */
	private List<String> mListaValoriValidi;

	public ValoriAmmissibiliTrimmatoValidation(
			ValidationService validationService
			, String codiceIsa
			, String nomeLista
			) throws Exception
	{
		super(validationService);
		// Loading here means a failing service call aborts construction with its exception.
		mListaValoriValidi = caricaValoriValidi(codiceIsa, nomeLista);
	}

	private List<String> caricaValoriValidi(String codiceIsa, String nomeLista) throws Exception {
		List<String> listaValoriValidi = new ArrayList<String>();
		ValoriAmmissibiliService valoriAmmissibiliService = (ValoriAmmissibiliService)ServiceFactory.getServiceManaged(ValoriAmmissibiliService.class);
		List<ValoriAmmissibiliBean> listaValoriAmmissibili = valoriAmmissibiliService.findValoriAmmissibiliByCodice(codiceIsa, nomeLista);
		for (ValoriAmmissibiliBean valoriAmmissibiliBean : listaValoriAmmissibili) {
			listaValoriValidi.add(valoriAmmissibiliBean.getCodice());
		}
		return listaValoriValidi;
	}
	
	public boolean valida(Chiave chiave, TipoRecord tipoRecord, String codice, String descrizione, String valore) {
		valore = valore.trim();
		
		try {
			// Example: " 007 " trims to "007", parses to 7 and becomes "7", so stored numeric
			// codes only match in that form. Text like "A1", or a number beyond int range, throws
			// NumberFormatException and stays as trimmed.
			int iValore = Integer.parseInt(valore);
			valore = String.valueOf(iValore);
		} catch(NumberFormatException nfe) {
		}
		
		if (!mListaValoriValidi.contains(valore)) {
			// The reported value is the normalised one, not the raw input.
			getValidationService().addValidationResul(
					chiave, tipoRecord, CodiceErroreValidazione.VALORE_NON_VALIDO_SCARTO
					, 
					new String[]{ descrizione }, 
					new String[]{ valore }
					);
			return false;
		}
		return true;
	}

}
