package it.zallavo.entrate.sfe.services;

import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.fileImpl.DiagnosticoDAO;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.util.ArrayList;

/**
 * ServiceBase che opera sul diagnostico e sui documenti di un messaggio <br>
 * 
 */
public class DiagnosticoService {

	/*
	 * Codici di errore
	 */
	public static int COD_ERR_NOT_WELL_FORMED = 1056;
	public static int COD_ERR_NOT_VALID = 1057;
	public static int COD_ERR_NS_ERROR = 1051;
	public static int COD_ERR_DATI_GENERALI = 1111;
	public static int COD_MSG_MAX_DOC = 1065;

	/**
	 * Crea il record di chiusura
	 * 
	 * @param esitoControllo
	 * @return Il record di chiusura
	 */
	protected String createRecordChiusura(EsitoControllo esitoControllo) {
		int esito[] = esitoControllo.getEsito();

		// Received errors are esito slots 4, 3 and 2 plus the supply-level diagnostics.
		int numeroErroriRicevute = esito[4] + esito[3] + esito[2] + esitoControllo.getNumeroDiagnosticiFornitura();

		StringBuilder recChiusura = new StringBuilder();
		// The record starts with "9", followed by seven 6-char counters in slot order
		// 0,1,5,4,6,3,2, then 42 blanks, the single 0/1 internet flag, the error total on 6 chars
		// and 13 blanks.
		recChiusura.append("9").append(Util.formStr(6, String.valueOf(esito[0]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[1]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[5]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[4]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[6]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[3]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[2]), 'L')).append(Util.formStr(42, "", 'L'))
				.append(String.valueOf(getInternetValue(esitoControllo)))
				.append(Util.formStr(6, String.valueOf(numeroErroriRicevute), 'L'))
				.append(Util.formStr(13, "", 'L'));

		return recChiusura.toString();
	}

	protected void initContenuto(String spazioUtente, String codFor, String tipoFor, String referenceMessaggio,
			String versione, String data, TraceOld trace) {

		String verData = String.valueOf(Util.formStr(8, versione, 'R')) + Util.formStr(10, data, 'R');

		// Null codes and user field become empty strings so formatting and length checks never see
		// null.
		String campoUtente = spazioUtente == null ? "" : spazioUtente;
		String codiceFornitura = codFor == null ? "" : codFor;
		String tipoFornitore = tipoFor == null ? "" : tipoFor;
		final int LUNGRIGA = 50; // lunghezza della riga

		// The user field is written in 50-char slices; each row is tagged "0N" when more text
		// follows and "0U" on the last slice. Example: 120 chars gives N(0-50), N(50-100),
		// U(100-120).
		int f = LUNGRIGA;
		int i = 0;
		String sez = campoUtente;
		// Exactly 50 chars fits on a single "0U" row.
		if (campoUtente.length() > f) {
			sez = campoUtente.substring(i, f);
			trace.scriviDiagnostici(
					("0N" + Util.formStr(5, codiceFornitura, 'R') + Util.formNum(2, tipoFornitore)) + 
					Util.formStr(LUNGRIGA, sez, 'R') + 
					Util.formStr(18, verData, 'R') + 
					Util.formStr(28, "", 'R'));
		} else {
			sez = campoUtente;
			trace.scriviDiagnostici(
					("0U" + Util.formStr(5, codiceFornitura, 'R') + Util.formNum(2, tipoFornitore)) + 
					Util.formStr(LUNGRIGA, sez, 'R') + 
					Util.formStr(18, verData, 'R') + 
					Util.formStr(28, "", 'R'));
		}
		while (campoUtente.length() > f) {

			i = f;
			if (f + LUNGRIGA >= campoUtente.length()) {
				f = campoUtente.length();
				sez = campoUtente.substring(i, f);
				trace.scriviDiagnostici(
						("0U" + Util.formStr(5, codiceFornitura, 'R') + Util.formNum(2, tipoFornitore)) +
						Util.formStr(LUNGRIGA, sez, 'R') +
						Util.formStr(18, verData, 'R') +
						Util.formStr(28, "", 'R'));
			} else {
				f += LUNGRIGA;
				sez = campoUtente.substring(i, f);
				trace.scriviDiagnostici(
						("0N" + Util.formStr(5, codiceFornitura, 'R') + Util.formNum(2, tipoFornitore)) + 
						Util.formStr(LUNGRIGA, sez, 'R') + 
						Util.formStr(18, verData, 'R') + 
						Util.formStr(28, "", 'R')
				);
			}
		}

		// The header always ends with the message reference row, right-aligned on 88 chars.
		trace.scriviDiagnostici(("0****************" + Util.formStr(88, referenceMessaggio, 'L')));
	}

	public boolean isInternetFile(EsitoControllo esitoControllo) {
		boolean retValue;
		// Slot 0 of the outcome equal to 1 or an incorrect supply counts as internet file;
		// getInternetValue maps this to 0, otherwise 1.
		if (!esitoControllo.isFornituraCorretta() || esitoControllo.getEsito()[0] == 1) {
			retValue = true;
		} else {
			retValue = false;
		}
		return retValue;
	}

	public int getInternetValue(EsitoControllo esitoControllo) {
		return isInternetFile(esitoControllo) ? 0 : 1;
	}

	/**
	 * Inizializza il diagnostico
	 * 
	 * @param spazioUtente         Campo utente
	 * @param codFor               Codice fornitura
	 * @param tipoFor              Tipo fornitura
	 * @param diagnostico          Diagnostico
	 * @param versione             Versione
	 * @param data                 Data
	 * @param referenceFornitura   Riferimento
	 * @param trace
	 * @throws ServiceException
	 */
	public void initDiagnostico(String spazioUtente, String codFor, String tipoFor, Diagnostico diagnostico,
			String versione, String data, String referenceFornitura, TraceOld trace) throws ServiceException {
		initContenuto(spazioUtente, codFor, tipoFor, referenceFornitura, versione, data, trace);
		// The header rows are written first, then flushed to the stored diagnostic; the cast
		// requires a TraceXml.
		updateDiagnostico(diagnostico, (TraceXml) trace);
	}

	public boolean verificaLimiteDocumenti(int numDoc, Diagnostico diagnostico, TraceXml trace) throws ServiceException {
		// Always returns true, whatever the document count.
		return true;
	}

	/**
	 * Crea il diagnostico
	 * 
	 * @param refDgn Riferimento del messaggio
	 * @return Il diagnostico creato
	 * @throws ServiceException
	 */
	public Diagnostico createDiagnostico(String refDgn) throws ServiceException {
		Diagnostico retValue = null;
		try {
			DiagnosticoDAO dao = new DiagnosticoDAO();
			retValue = dao.createDiagnostico(refDgn);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
		return retValue;
	}

	/**
	 * Aggiorna il diagnostico
	 * 
	 * @param diagnostico Diagnostico da aggiornare
	 * @param trace
	 * @throws ServiceException
	 */
	public void updateDiagnostico(Diagnostico diagnostico, TraceXml trace) throws ServiceException {

		StringBuffer contenuto = new StringBuffer();
		for (String row : trace.getDgnRighe()) {
			contenuto.append(row);
		}

		// The buffered rows are cleared after being joined, so each update stores only rows
		// written since the previous one.
		trace.setDgnRighe(new ArrayList<String>());
		diagnostico.setContenuto(contenuto.toString());

		try {
			new DiagnosticoDAO().updateDiagnostico(diagnostico);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Aggiunge il DGN di documento non ben formato e aggiorna il diagnostico
	 * 
	 * @param versione           Versione
	 * @param data               Data
	 * @param modName            Modello da cui provengono gli esiti
	 * @param refFornitura       Riferimento della fornitura
	 * @param diagnostico        Diagnostico precedentemente creato
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnNotWellFormed(String versione, String data, String modName, String refFornitura,
			Diagnostico diagnostico, TraceXml trace) throws ServiceException {

		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace, "0000000000000000",
				COD_ERR_NOT_WELL_FORMED);
	}

	/**
	 * Aggiunge il DGN di errore sul namespace e aggiorna il diagnostico
	 * 
	 * @param versione           Versione
	 * @param data               Data
	 * @param modName            Modello da cui provengono gli esiti
	 * @param refFornitura       Riferimento della fornitura
	 * @param diagnostico        Diagnostico precedentemente creato
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnNameSpaceError(String versione, String data, String modName, String refFornitura,
			Diagnostico diagnostico, TraceXml trace) throws ServiceException {

		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace, "0000000000000000", COD_ERR_NS_ERROR);
	}

	/**
	 * Aggiunge il DGN di documento non valido e aggiorna il diagnostico
	 * 
	 * @param versione           Versione
	 * @param data               Data
	 * @param modName            Modello da cui provengono gli esiti
	 * @param refFornitura       Riferimento della fornitura
	 * @param diagnostico        Diagnostico precedentemente creato
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnNotValid(String versione, String data, String modName, String refFornitura,
			Diagnostico diagnostico, TraceXml trace) throws ServiceException {

		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace, "VALIDAZIONE00000",
				COD_ERR_NOT_VALID);
	}

	/**
	 * Aggiunge diagnostici vari alla fornitura e poi aggiorna il diagnostico
	 * 
	 * @param versione           Versione
	 * @param data               Data
	 * @param modName            Nome modello
	 * @param refFornitura       Riferimento della fornitura
	 * @param diagnostico        Diagnostico precedentemente creato
	 * @param trace
	 * @param dgnType
	 * @param codice
	 */
	private void addDgnFornitura(String versione, String data, String modName, String refFornitura,
			Diagnostico diagnostico, TraceXml trace, String dgnType, int codice) throws ServiceException {
		String versioneData = String.valueOf(Util.formStr(8, versione, 'R')) + Util.formStr(10, data, 'R');
		// Supply-level diagnostics write a header row with model name and version/date, then the
		// reference row, then the error with severity 24.
		trace.scriviDiagnostici(("0U" + Util.formStr(57, modName, 'R') + Util.formStr(46, versioneData, 'R')));
		trace.scriviDiagnostici(("0****************" + Util.formStr(88, refFornitura, 'L')));

		trace.DIA(0, 24, dgnType, Util.formNum(4, codice), "        ", "", "");
		updateDiagnostico(diagnostico, trace);
	}

	/**
	 * Chiude il diagnostico
	 * 
	 * @param diagnostico        Diagnostico precedentemente creato
	 * @param esitoControllo     Esito del controllo
	 * @param trace
	 */
	public void closeDiagnostico(Diagnostico diagnostico, EsitoControllo esitoControllo, TraceXml trace)
			throws ServiceException {
		// The closing record must be written before the final update so it is persisted before the
		// diagnostic is closed.
		trace.scriviDiagnostici(createRecordChiusura(esitoControllo));
		try {
			updateDiagnostico(diagnostico, trace);
			new DiagnosticoDAO().closeDiagnostico(diagnostico);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}

	}

	/**
	 * Aggiorna l'esito del controllo con il codice di ritorno del documento
	 * 
	 * @param rc           Tipo di esito
	 * @param esitoControllo Esito del controllo
	 * @param currDoc        Documento attuale
	 * @throws ServiceException
	 */
	public void addEsitoDocumento(int rc, EsitoControllo esitoControllo, Documento currDoc) throws ServiceException {
		esitoControllo.aggiornaEsito(rc);
	}

	/**
	 * Aggiunge il DGN di scarto della fornitura per errore sui dati generali
	 * 
	 * @param versione           Versione
	 * @param data               Data
	 * @param modName            Nome del modello
	 * @param refFornitura       Riferimento della fornitura
	 * @param diagnostico        Diagnostico in questione
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnScartoFornitura(String versione, String data, String modName, String refFornitura,
			Diagnostico diagnostico, TraceXml trace) throws ServiceException {

		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace, "0000000000000000",
				COD_ERR_DATI_GENERALI);
	}
}
