package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.documento.v4.Campo;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.StringTokenizer;

/**
 * Gestione della Emissione e della memorizzazioni dei dati diagnostici.
 */
public class TraceOld extends Trace {

	public TraceOld(String nomeFile) {
		super();
		this.fieldNomeDgn = nomeFile;
	}

	/**
	 * Scrive sul file diagnostici, o sullo stream se impostato, il messaggio di
	 * errore passato (old).
	 */
	public void scriviDiagnostici(String record) {
		try {

			// One diagnostic per line; the stream, if set, takes precedence over the file.
			record += "\n";

			if (stream != null)
				stream.write((record).getBytes());
			else
				getFileDiagnostici().write((record).getBytes());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	public void scriviDiagnostici2(String record) {
		try {

			getFileDiagnostici().write(record.getBytes());

		} catch (IOException e) {
		}
	}

	@Override
	public void superDia(int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal,
			String vCal2, String cfPerc) {
		// null varargs marks the call as non-parametric, so no description is looked up.
		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, vCal2, cfPerc, null, null);
	}

	/**
	 * Scrive sul dgn e sul dataImporter il record di elaborato che apparira' sul
	 * dgn.
	 *
	 * @param rcNew
	 *            return code
	 * @param CF
	 *            identificativo dichiarazione
	 * @param codiceErrore
	 *            modificare codice
	 * @param codiceCampo
	 *            codice del campo da modificare
	 * @param vDic
	 *            specificare il valore dichiarato
	 * @param vCal
	 *            valore calcolato
	 * @param vCal2
	 *            se necessario un secondo valore calcolato
	 * @param cfPerc
	 *            Codice Fiscale del percipiente
	 * @param modello
	 *            Modello sul quale recuperare la descrizione dell'errore
	 * @param paramDescErrore
	 *            Lista di parametri che verranno adottati per formattare la
	 *            descrizione dell'errore
	 *
	 */
	public void superDia(int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal,
			String vCal2, String cfPerc, String modello, String... paramDescErrore) {

		// An empty array still counts as parametric; only null disables it.
		boolean isParametrico = paramDescErrore != null;

		String descrizioneErrore = "";
		String formattedDescError = "";

		if (isParametrico) {
			descrizioneErrore = getDescrizione(modello, codiceErrore);
			formattedDescError = formatDescrizione(descrizioneErrore, modello, paramDescErrore);
		}

		String codiceCampoDiagnostico = codiceCampo;

		// la parte dopo "<" contiene i campi collegati separati da virgola
		int index = codiceCampo.indexOf("<");
		// index > 0, not >= 0, so a code beginning with "<" is kept whole.
		if (index > 0) {
			codiceCampoDiagnostico = codiceCampo.substring(0, index);
		}

		String diaLine = creaDiagnostici(CF, rcNew, codiceErrore, codiceCampoDiagnostico, vDic, vCal, vCal2, cfPerc);

		// The diagnostic line is built before this check even though system 6 then emits nothing.
		if (inf.currentSystem == 6)
			return;

		if (inf.currentSystem == 0) {
			// Return codes above 14 abort processing with an exception instead of being recorded.
			if (rcNew > 14) {
				if (isParametrico)
					throw new DiaParamException(diaLine, formattedDescError);
				else
					throw new DiaException(diaLine);
			}
			if (dataImporter != null) {
				String[] linkedFields = null;
				if (index > 0) {
					StringTokenizer st = new StringTokenizer(codiceCampo.substring(index + 1), ",");
					linkedFields = new String[st.countTokens()];

					int i = 0;
					while (st.hasMoreElements()) {
						linkedFields[i] = st.nextToken();
						i++;
					}
				}
				if (isParametrico)
					dataImporter.recordDiaLine(diaLine, linkedFields, formattedDescError);
				else
					dataImporter.recordDiaLine(diaLine, linkedFields);
			}
		} else if (inf.currentSystem == 3) {
			// A 16-character code is taken as the identifier to invalidate; dataImporter must be
			// set here, unlike in system 0.
			if (codiceCampo.trim().length() == 16)
				dataImporter.markAsInvalid(codiceCampo);
			else if (codiceCampo.trim().length() == 5 && codiceCampo.startsWith("XX"))
				dataImporter.markAsInvalid("AN      00000001");

			if (isParametrico) {
				dataImporter.writeLogLine(diaLine, formattedDescError);
			} else
				dataImporter.writeLogLine(diaLine);
		} else if ((inf.currentSystem == 1 || inf.currentSystem == 2) && (rcNew >= 4 || rcNew == 0)) {
			if (rcNew == 8 || rcNew >= 14)
				numeroErroriRicevute++;
			scriviDiagnostici(diaLine);
		}
	}

	/**
	 *
	 * Restituisce una descrizione formattata, indipendentemente dalla sua
	 * provenienza
	 *
	 * @param descErrore
	 *            la descrizione parametrica dell'errore
	 *
	 * @param modello
	 *            il modello sul quale bisogna cercare la descrizione per il/i
	 *            paramentro/i
	 *
	 * @param parametriCodErrore
	 *            i paramenti che verranno utilizzati per formattare la
	 *            descrizione
	 */
	private String formatDescrizione(String descErrore, String modello, String... parametriCodErrore) {

		String quadro = null;
		String riga = null;
		String colonna = null;

		// Each parameter becomes the text shown: numbers as they are, record A/B codes as their
		// descriptions, well-formed field codes as friendly names, anything else unchanged.
		String[] parametriTrasf = new String[parametriCodErrore.length];
		for (int i = 0; i < parametriCodErrore.length; i++) {
			if (isNumeric(parametriCodErrore[i])) {
				parametriTrasf[i] = parametriCodErrore[i];

			} else if (Util.isCodiceCampoRecordA_B(parametriCodErrore[i])) {
				String cod = parametriCodErrore[i];
				parametriTrasf[i] = getDescrizione(modello, cod);
			} else if (Util.isCodiceCampoFormalmenteCorretto(parametriCodErrore[i])) {
				Campo campo = new Campo(parametriCodErrore[i], "");
				parametriTrasf[i] = campo.getFriendlyName();
			} else
				parametriTrasf[i] = parametriCodErrore[i];
		}

		// MessageFormat tratta l'apice singolo come carattere di escape
		if (descErrore.indexOf("'") > -1) {
			// Each single quote is doubled, so "l'importo" prints as written; braces are still
			// read as placeholders.
			descErrore = descErrore.replaceAll("'", "''");
		}

		String output = MessageFormat.format(descErrore, parametriTrasf);

		return output;

	}

	private boolean isNumeric(String strNum) {
		boolean ret = true;
		try {
			// Anything Double.parseDouble accepts counts, including "1e3" or "NaN"; null throws
			// NullPointerException, which is not caught.
			Double.parseDouble(strNum);
		} catch (NumberFormatException e) {
			ret = false;
		}
		return ret;
	}

}// class
