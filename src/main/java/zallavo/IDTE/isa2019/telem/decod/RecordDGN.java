package zallavo.IDTE.isa2019.telem.decod;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.result.ParamsResultUtil;
import it.mef.talvalix.isa.a2019.lib.util.stringhe.StringheUtil;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;

import java.util.List;

/**
 * Fixed-width DGN record: the constructor reads back the fields written by creaRecordDgn, using
 * the same offsets.
 */
public class RecordDGN {
	private String mGravitaErrore;
	private String mCodiceErrore;
	private String mTipoRecordAllegato;
	private String mCodiceModello;
	private String mCodiceAttivita;
	private List<String[]> mParams;


	/**
	 * The record must be at least 100 characters long, or substring throws. Fields keep their
	 * padding: for example, a three-character model code comes back as "ABC  " with two trailing
	 * spaces.
	 */
	public RecordDGN(String record) {

		mGravitaErrore = record.substring(17, 19);
		mCodiceErrore = record.substring(19, 23);
		mTipoRecordAllegato = record.substring(26, 27);
		mCodiceModello = record.substring(27, 32);
		mCodiceAttivita = record.substring(32, 38);

		// Calcola parametri
		String areaParametri = record.substring(40, 100).trim();
		// An all-blank parameter area leaves mParams null, not empty; callers rely on the null
		// check.
		if (areaParametri.length() > 0) {
			mParams = ParamsResultUtil.creaParamsDaStringa(areaParametri);
		}
	}


	public String getGravitaErrore() {
		return mGravitaErrore;
	}


	public String getCodiceErrore() {
		return mCodiceErrore;
	}


	public String getTipoRecordAllegato() {
		return mTipoRecordAllegato;
	}


	public String getCodiceModello() {
		return mCodiceModello;
	}


	public String getCodiceAttivita() {
		return mCodiceAttivita;
	}


	public List<String[]> getParams() {
		return mParams;
	}


	/**
	 * Consente di creare un {@link RecordDGN} rappresentato tramite una stringa.
	 * <li><b>NB:</b> ogni record DGN generato contiene un solo errore
	 * (progressivo fisso "01").
	 * <li>Il record DGN è composto da 105 caratteri più il ritorno a capo.
	 * 
	 * 
	 * @param validationResult
	 * @param trace           Traccia da cui si ricava la posizione di inizio record.
	 * @param spazioDisponibileParams
	 * @return Un {@link RecordDGN} rappresentato tramite una stringa.
	 */
	public static String creaRecordDgn(ValidationResult validationResult, Trace trace, int spazioDisponibileParams) {

		Chiave chiave = validationResult.getChiave();

		// A missing record type becomes one space after padding, which the decoder treats as
		// absent.
		String tipoRecord = "";
		TipoRecord objTipoRecord = validationResult.getTipoRecord();
		if (objTipoRecord != null) {
			tipoRecord = objTipoRecord.getTipoRecord();
		}
		String codiceFiscale = chiave.getValore(CodiceCampo.CHICFDIC.name());
		String codiceAttivita = chiave.getValore(CodiceCampo.Y0100101.name());
		int gravitaErrore = validationResult.getTipologiaGravita().getGravita();
		String codiceErrore = validationResult.getCodiceErrore();

		// Si assume un solo errore per record, quindi il progressivo è "01"
		String progressivo = "01";

		String codiceModello = chiave.getValore(CodiceCampo.CHICOMOD.name());

		String areaParametri = "";
		List<String[]> params = validationResult.getParams();

		if (params != null && params.size() > 0) {
			// The parameter string is built with the caller's space limit, but is then padded to
			// 60 columns; a longer result would shift the start-position field.
			areaParametri = ParamsResultUtil.creaStringaDaParams(params, spazioDisponibileParams);
		}

		StringBuilder sb = new StringBuilder();

		// Posizioni (a partire da 0):
		// 00      Identificativo Record
		// 01-16   Codice fiscale
		// 17-18   Gravità errore
		// 19-22   Codice Errore
		// 23-25   Riempitivo "YYZ"
		// 26      Tipo record
		// 27-31   Codice modello
		// 32-37   Codice attività
		// 38-39   Progressivo
		// 40-99   Parametri errore
		// 100-104 Posizione inizio record

		// Identificativo Record
		sb.append("1");

		// Codice fiscale
		sb.append(StringheUtil.accoda(" ", codiceFiscale, 16));

		// Gravità Errore
		sb.append(StringheUtil.anteponi("0", String.valueOf(gravitaErrore), 2));

		// Codice Errore
		sb.append(StringheUtil.anteponi("0", String.valueOf(codiceErrore), 4));

		// Riempitivo
		sb.append("YYZ");

		// These paddings assume each value fits its width: a longer value is not cut here, so it
		// would push every later offset out of line with the constructor.
		sb.append(StringheUtil.accoda(" ", tipoRecord, 1));

		sb.append(StringheUtil.accoda(" ", codiceModello, 5));

		sb.append(StringheUtil.accoda(" ", codiceAttivita, 6));

		sb.append(StringheUtil.anteponi("0", progressivo, 2));

		sb.append(StringheUtil.accoda(" ", areaParametri, 60));

		// Start position is zero-padded to 5 digits, e.g. 42 becomes "00042". The 105 characters
		// plus the newline make 106.
		sb.append(StringheUtil.anteponi("0", String.valueOf(trace.getStartRec()), 5));

		sb.append("\n");

		return sb.toString();
	}

}
