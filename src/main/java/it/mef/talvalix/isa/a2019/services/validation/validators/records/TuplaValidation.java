package it.mef.talvalix.isa.a2019.services.validation.validators.records;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.util.numeri.NumeriUtil;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.validators.AValidator;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.CodiceFiscaleValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.ModelloDichiarazioneValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista.CodiceAttivitaValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.lista.CodiceModelloValidation;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe TuplaValidation.
 * 
 * La classe è dedicata alla gestione di tutte le validazioni su tipo, numero, presenza e lunghezza dei record.
 * 
 * 
 *
 */
public class TuplaValidation extends AValidator {

	/**
	 * Allowed first characters of a record, filled in the constructor with the P, Q and R letters.
	 */
	private List<String> mLettereRecordAmmesse = new ArrayList<>();

	private CodiceFiscaleValidation mCodiceFiscaleValidation;
	private CodiceAttivitaValidation mCodiceAttivitaValidation;
	private CodiceModelloValidation mCodiceModelloValidation;

	public TuplaValidation(ValidationService validationService) throws Exception {
		super(validationService);

		this.mLettereRecordAmmesse.add(TipoRecord.TIPO_RECORD_P.getTipoRecord());
		this.mLettereRecordAmmesse.add(TipoRecord.TIPO_RECORD_Q.getTipoRecord());
		this.mLettereRecordAmmesse.add(TipoRecord.TIPO_RECORD_R.getTipoRecord());

		this.mCodiceFiscaleValidation = new CodiceFiscaleValidation(validationService);
		this.mCodiceAttivitaValidation = new CodiceAttivitaValidation(validationService);
		this.mCodiceModelloValidation = new CodiceModelloValidation(validationService);
	}

	/**
	 * Esegue le validazioni sulla tupla di record (P, Q e R)
	 * 
	 * N.B. se uno dei controlli dà esito negativo la validazione fallisce
	 * 
	 * @param chiave
	 * @param listaRecord
	 * @return
	 * @throws Exception
	 */
	public boolean valida(Chiave chiave, List<String> listaRecord) throws Exception {

		// Length is checked first, so every record is non-empty before the type and count checks
		// read its first character. The checks stop at the first step that fails, and only that
		// step's errors are reported.
		if (!verificaLunghezzaRecord(chiave, listaRecord)) {
			return false;
		}

		if (!verificaTipoRecord(chiave, listaRecord)) {
			return false;
		}

		if (!verificaChiave(chiave)) {
			return false;
		}

		if (!verificaNumeroRecord(chiave, listaRecord)) {
			return false;
		}

		return true;
	}

	private boolean verificaLunghezzaRecord(Chiave chiave, List<String> listaRecord) {
		for (String record : listaRecord) {
			// ogni record deve avere lunghezza fissa di 1898 caratteri
			if (record.length() != 1898) {
				getValidationService().addValidationResul(chiave, null, CodiceErroreValidazione.FORNITURA_ERRORE_LUNGHEZZA_RECORD);
				return false;
			}
		}
		return true;
	}

	/**
	 * Controlla se i record sono di tipo P, Q o R; in caso contrario produce errore sul file di validazione.
	 * 
	 * @param chiave
	 * 
	 * @param listaRecord
	 * @return
	 */
	private boolean verificaTipoRecord(Chiave chiave, List<String> listaRecord) {

		for (String record : listaRecord) {
			// Only the first record with a letter that is not allowed is reported, and that error
			// is recorded without the key.
			String letteraRecord = record.substring(0, 1);
			if (!this.mLettereRecordAmmesse.contains(letteraRecord)) {
				getValidationService().addValidationResul(null, null, CodiceErroreValidazione.RECORD_NON_VALIDO, new String[][] { { letteraRecord } });
				return false;
			}
		}

		return true;
	}

	/**
	 * Effettua alcuni controlli preliminari sulla chiave
	 * 
	 * @param chiave
	 * @return
	 * @throws Exception
	 */
	private boolean verificaChiave(Chiave chiave) throws Exception {

		// Every key field is checked even after one fails, so all field errors are reported in a
		// single pass. The cross-field consistency checks run only when all of their inputs
		// passed, so a field that is already invalid does not produce a second error.
		boolean prosegui = true;
		boolean codiceFiscaleValido = true;
		boolean codiceAttivitaValido = true;
		boolean modelloDichiarazioneValido = true;
		boolean codiceModelloValido = true;

		ValidationService validationService = getValidationService();

		// CHICFDIC
		String chiCfDic = chiave.getValore(CodiceCampo.CHICFDIC.name());

		if (!this.mCodiceFiscaleValidation.valida(chiave, null, CodiceCampo.CHICFDIC.name(), CodiceCampo.CHICFDIC.getDescrizione(), chiCfDic)) {
			codiceFiscaleValido = false;
			prosegui = false;
		}

		// Y0100101
		String chiCodAtt = chiave.getValore(CodiceCampo.Y0100101.name());

		if (!this.mCodiceAttivitaValidation.valida(chiave, null, CodiceCampo.Y0100101.name(), CodiceCampo.Y0100101.getDescrizione(), chiCodAtt)) {
			codiceAttivitaValido = false;
			prosegui = false;
		}

		// The declared year must be exactly 2019, because both bounds of the range equal that
		// year.
		double annoRif =  Double.parseDouble("2019");
		String chiAnno = chiave.getValore(CodiceCampo.CHIANNOM.name());

		if (!NumeriUtil.isNumeric(chiAnno)
				|| !NumeriUtil.isBetweenDouble(chiAnno, annoRif, annoRif)) {
			validationService.addValidationResul(chiave, null, CodiceErroreValidazione.VALORE_NON_VALIDO_SCARTO,
					new String[] { CodiceCampo.CHIANNOM.getDescrizione() }, new String[] { chiAnno });
			prosegui = false;
		}

		String chiModDic = chiave.getValore(CodiceCampo.CHIMODIC.name());
		ModelloDichiarazioneValidation modelloDichiarazioneValidation = new ModelloDichiarazioneValidation(validationService);
		if (!modelloDichiarazioneValidation.valida(chiave, null, CodiceCampo.CHIMODIC.name(), CodiceCampo.CHIMODIC.getDescrizione(),
				chiModDic)) {
			modelloDichiarazioneValido = false;
			prosegui = false;
		}

		// CHICOMOD
		String chiCodMod = chiave.getValore(CodiceCampo.CHICOMOD.name());

		if (!this.mCodiceModelloValidation.valida(chiave, null, CodiceCampo.CHICOMOD.name(), CodiceCampo.CHICOMOD.getDescrizione(), chiCodMod)) {
			codiceModelloValido = false;
			prosegui = false;
		}

		if (codiceFiscaleValido && modelloDichiarazioneValido) {
			if (!this.mCodiceFiscaleValidation.verificaCongruenzaConModelloDichiarazione(chiave, chiCfDic, chiModDic)) {
				prosegui = false;
			}
		}

		if (codiceAttivitaValido && codiceModelloValido && modelloDichiarazioneValido) {
			if (!this.mCodiceAttivitaValidation.verificaCongruenzaConCodiceModello(chiave, chiCodAtt, chiCodMod, chiModDic)) {
				prosegui = false;
			}
		}

		if (codiceAttivitaValido && modelloDichiarazioneValido) {
			if (!this.mCodiceAttivitaValidation.verificaCongruenzaConModelloDichiarazione(chiave, chiCodAtt, chiModDic)) {
				prosegui = false;
			}
		}

		return prosegui;
	}

	/**
	 * Controlla:
	 * 
	 * presenza di un numero di record P (Intestazione) maggiore di 1 - nessun record P presente - nessun record Q (Singoli quadri) presente -
	 * più di un record R (Riepilogo) - record di tipo non ammesso
	 * 
	 * In base ai risultati del controllo vengono segnalate le opportune validazioni
	 * 
	 * @param chiave
	 * @param listaRecord
	 * @return
	 */
	private boolean verificaNumeroRecord(Chiave chiave, List<String> listaRecord) {
		boolean prosegui = true;
		ValidationService validationService = getValidationService();
		int contaP = 0;
		int contaQ = 0;
		int contaR = 0;

		// Runs only after verificaTipoRecord has passed, so every record already starts with P, Q
		// or R here.
		for (String record : listaRecord) {
			char lettera = record.charAt(0);
			switch (lettera) {
				case 'P':
					contaP++;
					break;

				case 'Q':
					contaQ++;
					break;

				case 'R':
					contaR++;
					break;

				default:
					validationService.addValidationResul(chiave, null, CodiceErroreValidazione.RECORD_NON_VALIDO,
							new String[][] { { String.valueOf(lettera) } });
					prosegui = false;
					break;
			}
		}

		// Requires exactly one P record, at least one Q record and at most one R record. All count
		// errors are reported together before returning.
		if (contaP == 0) {
			// PRODURRE ERRORE
			validationService.addValidationResul(chiave, null, CodiceErroreValidazione.RECORD_ASSENTE, new String[][] { { TipoRecord.TIPO_RECORD_P
					.getTipoRecord() } });
			prosegui = false;
		}

		if (contaP > 1) {
			// PRODURRE ERRORE
			validationService.addValidationResul(chiave, null, CodiceErroreValidazione.NUMERO_RECORD_NON_VALIDO, new String[][] {
					{ TipoRecord.TIPO_RECORD_P.getTipoRecord() } });
			prosegui = false;
		}

		if (contaQ == 0) {
			// PRODURRE ERRORE
			validationService.addValidationResul(chiave, null, CodiceErroreValidazione.RECORD_ASSENTE, new String[][] { { TipoRecord.TIPO_RECORD_Q
					.getTipoRecord() } });
			prosegui = false;
		}

		if (contaR > 1) {
			// PRODURRE ERRORE
			validationService.addValidationResul(chiave, null, CodiceErroreValidazione.NUMERO_RECORD_NON_VALIDO, new String[][] { { TipoRecord.TIPO_RECORD_R
					.getTipoRecord() } });
			prosegui = false;
		}

		return prosegui;
	}
}
