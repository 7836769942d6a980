/*
 * Validates a single field value of a supply-file record against its model. valida picks a regex
 * validator from the record type (the positional one for P, the tabular one for Q) and asks
 * DiscriminatoreValidatorUtil which kind of check the field code and model need. It then hands the
 * value to one of the validators built in the constructor, or to private helpers that run a regex
 * check first and a value-list, range or percentage check after it. Failures are recorded on the
 * shared ValidationService, either by the delegated validators or by validaValori, and every path
 * returns false when the value is rejected.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.records;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Valore;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ValoreFile;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ValoreIntervallo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ValoreSingolo;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.util.DiscriminatoreValidatorUtil;
import it.mef.talvalix.isa.a2019.services.validation.validators.AValidator;
import it.mef.talvalix.isa.a2019.services.validation.validators.TipologiaValidator;
import it.mef.talvalix.isa.a2019.services.validation.validators.regex.RegExValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.AbstractValoreValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.CampoNoteTrimmatoValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.CodiceFiscaleValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.ValoriAmmissibiliTrimmatoValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.VirgolaMobileTrimmatoValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista.AbstractListaValoriValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista.CodiceAttivitaValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista.CodiceCatastaleValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista.CodiceModelloValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista.CodiceRegioneValidation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe RecordsValidation.
 * 
 * La classe è dedicata alla gestione della validazione sui record del file di fornitura.
 * 
 *
 */
public class RecordsValidation extends AValidator {

	/**
	 * Upper bound for PERCENTUALE fields: a value of exactly 100 passes, because only compareTo
	 * greater than zero is rejected.
	 */
	private static final BigDecimal BD_100 = new BigDecimal("100");

	/**
	 * The field validators are built once per RecordsValidation and reused on every call, all
	 * bound to the ValidationService given to the constructor.
	 */
	private AbstractValoreValidation mCodiceFiscaleValidation;
	private AbstractListaValoriValidation mCodiceAttivitaValidation;
	private AbstractListaValoriValidation mCodiceCatastaleValidation;
	private AbstractListaValoriValidation mCodiceModelloValidation;
	private AbstractListaValoriValidation mCodiceRegioneValidation;
	private AbstractValoreValidation mVirgolaMobileValidation;
	private CampoNoteTrimmatoValidation mCampoNoteTrimmatoValidation;

	private RegExValidation mRegExValidationPosizionale;
	private RegExValidation mRegExValidationTabellare;

	public RecordsValidation(ValidationService validationService) throws Exception {
		super(validationService);

		// @formatter:off
		this.mCodiceFiscaleValidation			= new CodiceFiscaleValidation(validationService);
		this.mCodiceAttivitaValidation 			= new CodiceAttivitaValidation(validationService);
		this.mCodiceCatastaleValidation 		= new CodiceCatastaleValidation(validationService);
		this.mCodiceModelloValidation 			= new CodiceModelloValidation(validationService);
		this.mCodiceRegioneValidation 			= new CodiceRegioneValidation(validationService);
		this.mVirgolaMobileValidation			= new VirgolaMobileTrimmatoValidation(validationService);
		this.mCampoNoteTrimmatoValidation		= new CampoNoteTrimmatoValidation(validationService);
		
		// The two regex validators differ only in the boolean flag; the first serves P records and
		// the second Q records in valida.
		this.mRegExValidationPosizionale 		= new RegExValidation(validationService, 0, false);
		this.mRegExValidationTabellare 			= new RegExValidation(validationService, 0, true);
		// @formatter:on
	}

	public boolean valida(TipoRecord tipoRecord, Chiave chiave, Model model, String codice, String valore) throws Exception {
		boolean valido = true;
		// For record types other than P and Q, no regex validator is selected.
		RegExValidation regExValidation = null;
		switch (tipoRecord) {

			case TIPO_RECORD_P:
				regExValidation = this.mRegExValidationPosizionale;
				break;

			case TIPO_RECORD_Q:
				regExValidation = this.mRegExValidationTabellare;
				break;

			default:
				break;
		}
		// ESEGUE LA VALIDAZIONE
		TipologiaValidator tipologiaValidator = DiscriminatoreValidatorUtil.getTipologiaValidator(codice, model);
		switch (tipologiaValidator) {
			case ALGORITMO_CODICE_FISCALE:
				valido = this.mCodiceFiscaleValidation.valida(chiave, tipoRecord, codice, codice, valore);
				break;

			case ALGORITMO_CODICE_ATTIVITA:
				valido = validaListaValori(regExValidation, this.mCodiceAttivitaValidation, chiave, tipoRecord, model, codice, valore);
				break;

			case ALGORITMO_CODICE_CATASTALE:
				valido = validaListaValori(regExValidation, this.mCodiceCatastaleValidation, chiave, tipoRecord, model, codice, valore);
				break;

			case ALGORITMO_CODICE_MODELLO:
				valido = validaListaValori(regExValidation, this.mCodiceModelloValidation, chiave, tipoRecord, model, codice, valore);
				break;

			case ALGORITMO_REGIONE:
				valido = validaListaValori(regExValidation, this.mCodiceRegioneValidation, chiave, tipoRecord, model, codice, valore);
				break;

			case ALGORITMO_VIRGOLA_MOBILE:
				valido = this.mVirgolaMobileValidation.valida(chiave, tipoRecord, codice, codice, valore);
				break;

			case ALGORITMO_NOTE:
				// The notes validator is given the description of H0100101 as the field label,
				// whatever field code is being validated.
				valido = this.mCampoNoteTrimmatoValidation.valida(chiave, tipoRecord, codice, CodiceCampo.H0100101.getDescrizione(), valore);
				break;

			case REG_EX:
				valido = validaRegEx(regExValidation, chiave, tipoRecord, model, codice, valore);
				break;

			case DB:
				valido = validaDB(chiave, tipoRecord, model, codice, valore);
				break;

			// A validator kind with no branch here raises an exception rather than letting the
			// value pass.
			default:
				throw new IllegalArgumentException("Tipologia validator non gestita: " + tipologiaValidator);
		}

		return valido;
	}

	private boolean validaDB(Chiave chiave, TipoRecord tipoRecord, Model model, String codice, String valore) throws Exception {
 		// The admissible values depend on two things: the ISA model code read from the key field
 		// CHICOMOD, and the file named by the model's first value, which is cast to ValoreFile.
 		// Both vary per call, so the validator is built each time.
 		String codiceIsa = chiave.getValore(CodiceCampo.CHICOMOD.name());
		String nomeLista = ((ValoreFile) model.getValori().get(0)).getFile();
		ValoriAmmissibiliTrimmatoValidation valoriAmmissibiliValidation = new ValoriAmmissibiliTrimmatoValidation(getValidationService(), codiceIsa,
				nomeLista);
		return valoriAmmissibiliValidation.valida(chiave, tipoRecord, codice, codice, valore);
	}

	private boolean validaRegEx(RegExValidation regExValidation, Chiave chiave, TipoRecord tipoRecord, Model model, String codice,
			String valore) {
		// When the regex check is skipped, the value counts as valid and no value-range check runs
		// either.
		boolean effetuaValidazioneRegEx = determinaSeEffettuareValidazioneRegEx(model, codice);
		if (!effetuaValidazioneRegEx) {
			return true;
		}
		// Range and percentage checks run only after the regex accepts the value, so the
		// BigDecimal parsing below sees text the regex has already matched.
		boolean validatoRegEx = regExValidation.valida(chiave, tipoRecord, model, codice, valore);
		if (validatoRegEx) {
			return validaValori(chiave, tipoRecord, model, codice, valore);
		}
		return false;
	}

	private boolean validaValori(Chiave chiave, TipoRecord tipoRecord, Model model, String codice, String valore) {
		if (model.getFormato().getDescrizioneFormato().equals(DescrizioneFormato.PERCENTUALE)) {
			// A comma is accepted as the decimal separator. For example, "99,50" becomes 99.50 and
			// passes, while "100,01" becomes 100.01 and is rejected with VALORE_NON_VALIDO_SCARTO.
			BigDecimal bdValore = new BigDecimal(valore.replace(",", ".").trim());
			if (bdValore.compareTo(BD_100) > 0) {
				getValidationService().addValidationResul(chiave, tipoRecord, CodiceErroreValidazione.VALORE_NON_VALIDO_SCARTO,
						new String[] { codice }, new String[] { valore });
				return false;
			}
			return true;
		}
		
		// For other formats, the model's values build a list of admissible integers. Intervals are
		// expanded inclusively and single values are parsed. For example, an interval 1–3 plus a
		// single "9" gives [1, 2, 3, 9]. Other Valore subtypes add nothing, and an empty result
		// means no check.
		List<Valore> listaValori = model.getValori();
		if (null != listaValori && listaValori.size() > 0) {
			List<Integer> listaValoriValidi = new ArrayList<>();

			// @formatter:off
			for (Valore elementoValore : listaValori)
				if (elementoValore instanceof ValoreIntervallo ){
					ValoreIntervallo valoreIntervallo = (ValoreIntervallo) elementoValore;
					Integer min = valoreIntervallo.getValoreMin();
					Integer max = valoreIntervallo.getValoreMax();
					for(int index = min; index <= max; index++)
						listaValoriValidi.add(index);
				}
				else if(elementoValore instanceof ValoreSingolo ){
					ValoreSingolo valoreSingolo = (ValoreSingolo) elementoValore;
					String valoreElemento = valoreSingolo.getValore();
					listaValoriValidi.add( Integer.parseInt(valoreElemento) );
				} 
			// @formatter:on

			if (listaValoriValidi.size() > 0) {
				// intValue truncates toward zero, so "2,7" is compared as 2 and is accepted
				// whenever 2 is in the admissible list.
				int iValore = new BigDecimal(valore.trim().replace(",", ".")).intValue();
				if (!listaValoriValidi.contains(iValore)) {
					getValidationService().addValidationResul(chiave, tipoRecord, CodiceErroreValidazione.VALORE_NON_VALIDO_SCARTO,
							new String[] { codice }, new String[] { valore });
					return false;
				}
			}
		}
		return true;
	}

	private boolean validaListaValori(RegExValidation regExValidation, AbstractListaValoriValidation listaValoriValidation,
			Chiave chiave, TipoRecord tipoRecord, Model model, String codice, String valore) {
		// The regex result is returned as is when it fails. Only when it passes does the list
		// validator see the value, and it gets the trimmed value.
		boolean valido = regExValidation.valida(chiave, tipoRecord, model, codice, valore);

		if (valido) {
			String valoreTrimmato = valore.trim();
			return listaValoriValidation.valida(chiave, tipoRecord, codice, codice, valoreTrimmato);
		}
		return valido;
	}

	/**
	 * Lets callers add an already built result to the shared ValidationService.
	 */
	public void addValidationResul(ValidationResult result) {
		getValidationService().addValidationResul(result);
	}

	/**
	 * Controlla se il model passato è di tipo numerico con numero di decimali settato a due
	 * @param model
	 * @param codice
	 * @return restituisce true se bisogna eseguire la validazione, false altrimenti 
	 */
	private boolean determinaSeEffettuareValidazioneRegEx(Model model, String codice) {
		String prefisso = null;

		// Codes that are null or not exactly 8 characters long always go through the regex check.
		if (null == codice || codice.length() != 8) {
			// SE IL CODICE CAMPO DEL MODELLO NON E' VALORIZZATO O NON HA
			// LUNGHEZZA 8 ALLORA ESEGUE LA VALIDAZIONE NORMALMENTE
			return true;
		}

		prefisso = codice.substring(0, 3);
		// The regex check is skipped only for a code equal to IIISAAFF or starting with III, IIN
		// or IIE, with NUMERICO format and exactly 2 decimals. For example, "IIN00101" with 2
		// decimals returns false, while the same code with 0 decimals, or in another format,
		// returns true.
		if (CodiceCampo.IIISAAFF.name().equals(codice) || "III".equals(prefisso) || "IIN".equals(prefisso) || "IIE".equals(prefisso)) {
			if (model.getFormato().getDescrizioneFormato().equals(DescrizioneFormato.NUMERICO)) {
				Integer decimali = model.getDecimali();
				if (null != decimali && decimali.intValue() == 2) {
					/*
					 * solo in questo caso NON bisogna eseguire la validazione
					 * regex
					 */
					return false;
				}
				return true;
			}
			return true;
		}
		return true;
	}
}
