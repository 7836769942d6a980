package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.io.IOException;

/**
 * Metodi di utilita' della versione 5: quelli della versione 4, con i controlli sul record B e
 * sui codici attivita' letti dalle tabelle della versione 5.
 */
public class Util extends it.zallavo.entrate.dic.common.v4.Util {

	protected Util() {
		super();
	}

	/**
	 * Controllo del codice fiscale nella forma chiamata dai controlli della versione 3: in questa
	 * versione e' il controllo legacy.
	 */
	public static boolean controlloCF(String s) {
		return controlloCFlegacy(s);
	}

	public static boolean esisteAlmenoUnCampo(RecordParser rp, int primo, int ultimo) {
		for (; primo <= ultimo; primo++) {
			if (!isNonValorizzato(rp.prendiValore(primo))) {
				return true;
			}
		}
		return false;
	}

	public static boolean esisteAlmenoUnCampo(RecordParser rp, int[] codCampi) {
		for (int i = 0; i < codCampi.length; i++) {
			if (!isNonValorizzato(rp.prendiValore(codCampi[i]))) {
				return true;
			}
		}
		return false;
	}

	public static boolean esisteCodAtt(String codatt) {
		try {
			return BaseTelem.getInstance().getDescCodAtt(codatt).length() != 0;
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore nel caricamento dei Codici Attività", e);
		}
		return false;
	}

	public static boolean esisteCodAttVersAnnualizzata(String codatt, String anno) {
		try {
			return BaseTelem.getInstance().getDescCodAttVersAnnualizzata(codatt, anno).length() != 0;
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore nel caricamento dei Codici Attività " + anno, e);
		}
		return false;
	}
}
