package it.mef.talvalix.isa.a2019.lib.validation;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.result.IsaResult;

/**
 * Rappresenta il risultato di una validazione.
 */
public class ValidationResult extends IsaResult {

	//record di riferimento
	private TipoRecord mTipoRecord;
	
	// gravita' associata alla validazione
	private TipologiaGravitaValidationResult mGravita;
	
	// codice errore
	private String mCodiceErrore;
	
	/**
	 * 
	 * @param chiave
	 * @param tipoRecord
	 * @param gravita
	 * @param codiceErrore
	 * @param messaggioDeltaSpecifica
	 * @param params
	 */
	public ValidationResult(
			Chiave chiave, 
			final TipoRecord tipoRecord, 
			TipologiaGravitaValidationResult gravita, 
			String codiceErrore, 
			String messaggioDeltaSpecifica, 
			String[]... params
	) {
		// The key, message and parameters go to the parent result, and only the record, gravity
		// and code are kept here.
		super(chiave,messaggioDeltaSpecifica,params);
		mTipoRecord = tipoRecord;
		mGravita = gravita; 
		mCodiceErrore = codiceErrore;
	}
	
	/**
	 * Gravita', codice e messaggio sono presi dal codice errore di validazione
	 * @param chiave
	 * @param tipoRecord
	 * @param codiceErroreValidazione
	 * @param params
	 */
	public ValidationResult(
			Chiave chiave, 
			final TipoRecord tipoRecord, 
			CodiceErroreValidazione codiceErroreValidazione,
			String[]... params
	) {
		// Gravity, code and message all come from the single error code, so they cannot disagree
		// with each other.
		this(chiave, tipoRecord, codiceErroreValidazione.getGravita(), codiceErroreValidazione.getCodice(), codiceErroreValidazione.getMessaggio(), params);
	}
	
	/**
	 * @return codice errore 
	 */
	public String getCodiceErrore() {
		return mCodiceErrore;
	}
	
	/**
	 * 
	 * @return tipo record 
	 */
	public TipoRecord getTipoRecord() {
		return mTipoRecord;
	}
	
	/**
	 * la tipologia di gravita' e' modificabile. Il tipo non e' modificabile
	 * @return
	 */
	public TipologiaGravitaValidationResult getTipologiaGravita(){
		return mGravita;
	}
	/**
	 * The gravity can be changed after creation, for example to raise or lower how severe a result
	 * is, while the record type and code stay fixed.
	 */
	public void setTipologiaGravita(TipologiaGravitaValidationResult gravita) {
		mGravita=gravita;
	}
}
