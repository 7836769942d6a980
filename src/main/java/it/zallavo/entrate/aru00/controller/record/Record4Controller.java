/*
 * Validates a fixed-width record of type 4, which carries a rapporto code to be replaced, its
 * replacement and an optional esito identifier, laid out as 1-based Campo positions like the type
 * 2 record. checkRecordData accepts the record only when the invio+comunicazione concatenation in
 * Variabili is "27" and then checks the form of each code on its own; nothing from the record is
 * stored.
 */
package it.zallavo.entrate.aru00.controller.record;

import it.zallavo.entrate.aru00.util.Campo;
import it.zallavo.entrate.aru00.util.ConversionUtils;
import it.zallavo.entrate.aru00.util.Variabili;
import it.zallavo.entrate.aru00.writer.DiagnosticWriter;
import it.zallavo.entrate.aru00.writer.WriterException;

import java.util.ArrayList;
import java.util.List;

public class Record4Controller extends RecordController {

	private static final List<Campo> CAMPI;

	private static final Campo tipoRec;
	private static final Campo codRapportoOld;
	private static final Campo codRapportoNew;
	private static final Campo codEsito;

	static {
		// Starts are contiguous: the two 50-character codes take 2–51 and 52–101, the 13-character
		// esito 102–114, and a 283-character filler runs to 397 before the control character at
		// 398.
		List<Campo> tempList = new ArrayList<>();

		tipoRec = new Campo(1, "Tipo Record", 1, 1, "AN", true, new String[] { "4" });
		tempList.add(tipoRec);
		codRapportoOld = new Campo(2, "Codice univoco di identificazione del rapporto finanziario - da sostituire", 2,
				50, "AN", true, null);
		tempList.add(codRapportoOld);
		codRapportoNew = new Campo(3, "Codice univoco di identificazione del rapporto finanziario - sostituto", 52, 50,
				"AN", true, null);
		tempList.add(codRapportoNew);
		codEsito = new Campo(4, "Identificativo esito", 102, 13, "AN", false, null);
		tempList.add(codEsito);
		tempList.add(new Campo(5, "Filler", 115, 283, "AN", false, null));
		tempList.add(new Campo(6, "Carattere di controllo", 398, 1, "AN", true, new String[] { "A" }));

		CAMPI = tempList;

	}

	@Override
	public char getTipoRecord() {
		return '4';
	}

	@Override
	public List<Campo> getCampi() {
		return CAMPI;
	}

	@Override
	protected void checkRecordData(int recordNum, char[] recordBuffer, DiagnosticWriter writer)
			throws WriterException {
		// Counted before the type check, so rejected records are counted too.
		Variabili.ctrRec_4++;
		// TIPI INVIO/COMUNICAZIONI DI TIPO RIVELAZIONI
		if ((Variabili.tipoInvio + Variabili.tipoComunicazione).equals("27")) {

		} else {
			// In a submission whose combination accepts record 2, a record 4 also raises the
			// sequence-error flag; any other combination gets only the "025" rejection.
			if ((Variabili.tipoInvio + Variabili.tipoComunicazione).equals("11")
					|| (Variabili.tipoInvio + Variabili.tipoComunicazione).equals("21")
					|| (Variabili.tipoInvio + Variabili.tipoComunicazione).equals("22")
					|| (Variabili.tipoInvio + Variabili.tipoComunicazione).equals("26"))
				Variabili.isErrSeqTipiRec = true;

			writer.writeScartoRecord(recordNum, getTipoRecord(), "025", tipoRec);
			return;
		}

		// The codes are checked only for form, neither against Variabili.codiceRapporto nor
		// against each other. A failure on the old code does not stop the check on the new one.
		if (codRapportoOld.isValid()) {
			String codRapportoOldStr = ConversionUtils.charArrayToString(recordBuffer,
					codRapportoOld.getPosizioneIniziale() - 1, codRapportoOld.getLunghezza()).trim();

			if (!isIdRapporto(codRapportoOldStr)) {
				codRapportoOld.invalidate();
				writer.writeScartoRecord(recordNum, getTipoRecord(), "010", codRapportoOld);
			}
		}

		if (codRapportoNew.isValid()) {
			String codRapportoNewStr = ConversionUtils.charArrayToString(recordBuffer,
					codRapportoNew.getPosizioneIniziale() - 1, codRapportoNew.getLunghezza()).trim();

			if (!isIdRapporto(codRapportoNewStr)) {
				codRapportoNew.invalidate();
				writer.writeScartoRecord(recordNum, getTipoRecord(), "010", codRapportoNew);
			}
		}

	}

}
