/*
 * Describes the header record as a list of Campo field definitions and, after the field checks,
 * copies submission type, communication type, reference year and reference month into the static
 * Variabili for later records. getCampi supplies the field list to the inherited check, and
 * checkRecordData then reads fixed 1-based positions from the buffer.
 */
package it.zallavo.entrate.aru00.controller.record;

import it.zallavo.entrate.aru00.util.Campo;
import it.zallavo.entrate.aru00.util.ConversionUtils;
import it.zallavo.entrate.aru00.util.Variabili;
import it.zallavo.entrate.aru00.writer.DiagnosticWriter;
import it.zallavo.entrate.aru00.writer.WriterException;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller del record di testa (tipo 0). Le posizioni sono quelle lette dal controllo
 * strutturale di FileAsciiReader; il record fissa tipo invio, tipo comunicazione, anno e mese di
 * riferimento usati dai controlli dei record successivi.
 */
public class Record0Controller extends RecordController {

	/**
	 * Shared by all instances, filled once in the static block, and kept in field-number order.
	 */
	private static final List<Campo> CAMPI = new ArrayList<>();

	/**
	 * These four fields are read back in checkRecordData, so they are kept as constants whose
	 * start, length and validity can be queried.
	 */
	private static final Campo tipoInvio = new Campo(3, "Tipo invio", 7, 1, "NU", true, null);
	private static final Campo tipoComunicazione = new Campo(4, "Tipo comunicazione", 8, 1, "AN", true, null);
	private static final Campo annoRif = new Campo(5, "Anno di riferimento", 9, 4, "NU", true, null);
	private static final Campo meseRif = new Campo(6, "Mese di riferimento", 13, 2, "NU", true, null);

	static {
		// Starts and lengths chain without gaps, 1+1=2, 2+5=7, then 39+230=269 up to 286+112=398,
		// so the list covers positions 1 to 398.
		CAMPI.add(new Campo(1, "Tipo Record", 1, 1, "AN", true, new String[] { "0" }));
		CAMPI.add(new Campo(2, "Codice identificativo della fornitura", 2, 5, "AN", true, new String[] { "ARU00" }));
		CAMPI.add(tipoInvio);
		CAMPI.add(tipoComunicazione);
		CAMPI.add(annoRif);
		CAMPI.add(meseRif);
		CAMPI.add(new Campo(7, "Protocollo della comunicazione da annullare", 15, 24, "AN", false, null));
		CAMPI.add(new Campo(8, "Filler", 39, 230, "AN", false, null));
		CAMPI.add(new Campo(9, "Codice fiscale della societa' incorporata", 269, 16, "CF", false, null));
		CAMPI.add(new Campo(10, "Flag invio consolidato per cessazione", 285, 1, "NU", true, new String[] { "0", "1" }));
		CAMPI.add(new Campo(11, "Filler", 286, 112, "AN", false, null));
		CAMPI.add(new Campo(12, "Carattere di controllo", 398, 1, "AN", true, new String[] { "A" }));
	}

	@Override
	public List<Campo> getCampi() {
		return CAMPI;
	}

	@Override
	public char getTipoRecord() {
		return '0';
	}

	@Override
	protected void checkRecordData(int recordNum, char[] recordBuffer, DiagnosticWriter writer) throws WriterException {
		// Counts the header records processed.
		Variabili.ctrRec_0++;
		// Takes the single raw character at offset 7 (position 8) with no validity test, so an
		// alphanumeric code such as C is kept as a string.
		Variabili.tipoComunicazione = String.valueOf(recordBuffer[tipoComunicazione.getPosizioneIniziale() - 1]);
		// campi numerici non validi (gia' segnalati) valgono 0
		Variabili.tipoInvio = valore(recordBuffer, tipoInvio);
		Variabili.annoRif = valore(recordBuffer, annoRif);
		Variabili.meseRif = valore(recordBuffer, meseRif);
	}

	/**
	 * isValid is state held on the shared static Campo, so it reflects the latest check of that
	 * field. Otherwise the digits are read from the 0-based offset start-1; for example, annoRif
	 * reads offsets 8 to 11.
	 */
	private static int valore(char[] recordBuffer, Campo campo) {
		return campo.isValid() ? ConversionUtils.charArrayToInt(recordBuffer, campo.getPosizioneIniziale() - 1, campo.getLunghezza()) : 0;
	}
}
