/*
 * Shared constants for the ISA controls: fixed field widths of diagnostic records, supply codes,
 * thousand separators and the tolerances used when declared values are compared with calculated
 * ones. Each supply code appends the last two digits of the year, so "2019".substring(2) gives
 * "19" and CODICE_FORNITURA_UNI_PF becomes "RPF19". The percentage tolerance is multiplied by the
 * calculated value, so 0.005 × 1000 gives 5. Box fields and numeric fields of length 1 or 4 use
 * the zero tolerance, and recognised floating-point amounts use the fixed 2.
 */
package zallavo.IDTE.isa2019.telem.common;

import java.math.BigDecimal;

/**
 * Every field here is implicitly public static final. SUFFISSO_ANNO_UNICO is computed at class
 * initialization rather than being a compile-time constant, so the supply codes built from it must
 * be declared after it.
 */
public interface IsaTelemConstants {

	// -----------------------------------------------------
	// COSTANTI GENERALI
	// -----------------------------------------------------
	/**
	 * {@code " Controlli Isa "}
	 */
	String CONTROLLI_ISA_DESCRIZIONE = " Controlli Isa ";

	/**
	 * {@code 19}
	 */
	String SUFFISSO_ANNO_UNICO = "2019".substring(2);

	/**
	 * {@code "\n"}
	 */
	String DGN_ACCAPO = "\n";

	/**
	 * {@code "1"}
	 */
	String DGN_VALORE_TIPO_RECORD_1 = "1";

	/**
	 * {@code "YYZ"}
	 */
	String DGN_VALORE_CAMPO_YYZ = "YYZ";

	/**
	 * {@code 16}
	 */
	int DGN_LUNGHEZZA_CODICE_FISCALE = 16;

	/**
	 * {@code 2}
	 */
	int DGN_LUNGHEZZA_GRAVITA = 2;

	/**
	 * {@code 4}
	 */
	int DGN_LUNGHEZZA_CODICE_ERRORE = 4;

	/**
	 * {@code 3}
	 */
	int DGN_LUNGHEZZA_YYZ = 3;

	/**
	 * {@code 1}
	 */
	int DGN_LUNGHEZZA_TIPO_RECORD_ALLEGATO = 1;

	/**
	 * {@code 5}
	 */
	int DGN_LUNGHEZZA_CODICE_MODELLO = 5;

	/**
	 * {@code 6}
	 */
	int DGN_LUNGHEZZA_CODICE_ATTIVITA = 6;

	/**
	 * {@code 2}
	 */
	int DGN_LUNGHEZZA_PROGRESSIVO = 2;

	/**
	 * {@code 60}
	 */
	int DGN_LUNGHEZZA_AREA_PARAMETRI = 60;

	/**
	 * {@code 5}
	 */
	int DGN_LUNGHEZZA_START_REC_TRACE = 5;

	/**
	 * {@code RPF19}
	 */
	String CODICE_FORNITURA_UNI_PF = "RPF" + SUFFISSO_ANNO_UNICO;

	/**
	 * {@code RSP19}
	 */
	String CODICE_FORNITURA_UNI_SP = "RSP" + SUFFISSO_ANNO_UNICO;

	/**
	 * {@code RSC19}
	 */
	String CODICE_FORNITURA_UNI_SC = "RSC" + SUFFISSO_ANNO_UNICO;

	/**
	 * {@code RNC19}
	 */
	String CODICE_FORNITURA_UNI_ENC = "RNC" + SUFFISSO_ANNO_UNICO;

	/**
	 * {@code "zallavo.IDTE.isa2019.telem.visualizzatore.EstraiValori"}
	 */
	String CLASSE_ESTRAI_VALORE_TELEM = "zallavo.IDTE.isa2019.telem.visualizzatore.EstraiValori";

	/**
	 * {@code "."}
	 */
	String SEPARATORE_MIGLIAIA_SOSTITUENDO = ".";

	/**
	 * {@code ","}
	 */
	String SEPARATORE_MIGLIAIA = ",";

	/**
	 * {@code 5L}
	 */
	long TOLLERANZA_ISA_DICH = 5L;

	/**
	 * {@code 0.005}, 0.5%
	 */
	BigDecimal TOLLERANZA_ISA_CALC_VS_DICH_PERC = new BigDecimal("0.005");

	/**
	 * {@code 2}
	 */
	BigDecimal TOLLERANZA_ISA_CALC_VS_DICH_ULT_COMP_POS = new BigDecimal("2");

	/**
	 * {@code 0}
	 */
	BigDecimal TOLLERANZA_ISA_CALC_VS_DICH_ZERO = BigDecimal.ZERO;

}
