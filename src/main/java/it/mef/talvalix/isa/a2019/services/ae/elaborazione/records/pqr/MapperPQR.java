/*
 * Turns one DichiarativoPQR into a map from field code to typed value. creMappa builds the ISA key
 * from the declaration's key getters and hands each record line to the P, Q or R sectioner chosen
 * by its prefix. Every sectioner writes into a shared dati map and a bundle of flags. The
 * sectioners call back into this class for the model, the comuni service and field validation.
 * Record-level errors are collected only when RecordsValidation was enabled at construction, while
 * the missing-flag error goes straight to mValidationService.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.services.ComuniService;
import it.mef.talvalix.isa.a2019.services.ServiceFactory;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.Dichiarativo;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.Mapper;
import it.mef.talvalix.isa.a2019.services.precalcolate.PrecalcolateUtil;
import it.mef.talvalix.isa.a2019.services.validation.Validabile;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.validators.records.RecordsValidation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapperPQR implements Mapper, Validabile {


	private ModelloIsa mModelloIsa;


    private ComuniService   mComuniService;

		private SezionaRecordP mSezionaRecordP;

		private SezionaRecordQ mSezionaRecordQ;

	private SezionaRecordR mSezionaRecordR;

	/**
	 * Returned by getValidationService; RecordsValidation is built on this same instance, so both
	 * error paths collect into one place.
	 */
	private ValidationService mValidationService;

	private RecordsValidation mRecordsValidation;

	public MapperPQR(ModelloIsa modelloIsa, boolean validazioneRecords) throws Exception {
		mModelloIsa = modelloIsa;
		mComuniService = (ComuniService)ServiceFactory.getServiceManaged(ComuniService.class);
		mValidationService = new ValidationService();
		// When false, mRecordsValidation stays null. validaCampo then accepts every value, and
		// addRecordsValidationResul returns false, which makes SezionaRecordQ throw on unknown
		// field codes.
		if(validazioneRecords){
			mRecordsValidation = new RecordsValidation(mValidationService);
		}
		// Each sectioner keeps a back-reference to this mapper and reaches it through the
		// package-private getters below.
		mSezionaRecordP = new SezionaRecordP(this);
		mSezionaRecordQ = new SezionaRecordQ(this);
		mSezionaRecordR = new SezionaRecordR(this);
	}

	ModelloIsa getModelloIsa(){
		return mModelloIsa;
	}

	ComuniService getComuniService() {
		return mComuniService;
	}

	@Override
	public Map<String, Object> creMappa(Dichiarativo dichiarativo) throws Exception {
		// Any other Dichiarativo implementation fails here with ClassCastException. dati and
		// bundle are new on every call, so nothing carries over between declarations.
		DichiarativoPQR dichiarativoPQR = (DichiarativoPQR)dichiarativo;
		String cfDichiarante = dichiarativoPQR.getCFDichiarante();
		String codiceAttivita = dichiarativoPQR.getCodiceAttivita();
		String modelloDichiarazione = dichiarativoPQR.getModelloDichiarazione();
		String anno = dichiarativoPQR.getAnnoModello();
		String codiceModello = dichiarativoPQR.getModello();
		// creo la chiave per la tupla
		Chiave chiave = ChiaveIsaSvc.creaChiave(cfDichiarante, codiceAttivita, modelloDichiarazione, anno, codiceModello);
		// carico i record
		List<String> tupla = dichiarativoPQR.getListaRecord();
		// creo la mappa
		Map<String, Object> dati = new HashMap<>();
		Map<String, Object> bundle = new HashMap<>();
		// Lines whose prefix matches none of P, Q or R are skipped without error; a field code
		// seen twice keeps the later value, since each put overwrites.
		for(int index = 0; index < tupla.size(); index++){
			String record = tupla.get(index);
			if(record.startsWith(TipoRecord.TIPO_RECORD_P.getTipoRecord())){
				mSezionaRecordP.carica(record, chiave, dati, bundle);
			} else if(record.startsWith(TipoRecord.TIPO_RECORD_Q.getTipoRecord())){
				mSezionaRecordQ.carica(record, chiave, dati, bundle);
			} else if(record.startsWith(TipoRecord.TIPO_RECORD_R.getTipoRecord())){
				mSezionaRecordR.carica(record, chiave, dati, bundle);
			}
		}
		// bundle holds IFU00101 only if SezionaRecordQ met that code. Without it, dati is still
		// returned, but a discard error is recorded against record type Q.
		if(bundle.containsKey(CodiceCampo.IFU00101.name()) && ((Boolean)(bundle.get(CodiceCampo.IFU00101.name()))).booleanValue()){
			PrecalcolateUtil.aggiornaAssenzaVariabile (mModelloIsa, dati);
		} else {
			mValidationService.addValidationResul(chiave, TipoRecord.TIPO_RECORD_Q, CodiceErroreValidazione.VALORE_NON_VALIDO_SCARTO, new String[]{CodiceCampo.IFU00101.name()}, new String[]{""});
		}
		return dati;
	}

	@Override
	public ValidationService getValidationService() {
		return mValidationService;
	}

	boolean validaCampo(TipoRecord tipoRecord, Chiave chiave, Model model, String codice, String valore) throws Exception{
		if(mRecordsValidation != null){
			return mRecordsValidation.valida(tipoRecord, chiave, model, codice, valore);
		}
		return true;
	}

	boolean addRecordsValidationResul(Chiave chiave, TipoRecord tipoRecord, CodiceErroreValidazione codiceErroreValidazione, String[]... params){
		if(mRecordsValidation != null){
			mRecordsValidation.addValidationResul(new ValidationResult(chiave, tipoRecord, codiceErroreValidazione, params));
			return true;
		}
		return false;
	}
}
