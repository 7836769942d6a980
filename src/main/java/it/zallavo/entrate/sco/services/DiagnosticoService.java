package it.zallavo.entrate.sco.services;

import it.zallavo.entrate.sco.common2012.EsitoControllo;
import it.zallavo.entrate.sco.common.TraceXml;
import it.zallavo.entrate.sco.dao.DAOException;
import it.zallavo.entrate.sco.dao.impl.DiagnosticoDAO;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.model.Diagnostico;
import it.zallavo.entrate.sco.model.Documento;
import it.zallavo.entrate.sco.model.Intestazione;

import java.util.ArrayList;

/**
 * DiagnosticoService è la classe prevista per la gestione dei messaggi di diagnosi.  
 */
public class DiagnosticoService {
	
	public static int COD_ERR_NOT_WELL_FORMED=1056;
	public static int COD_ERR_NOT_VALID=1057;
	public static int COD_ERR_NS_ERROR=1051;
	public static int COD_MSG_MAX_DOC=1065;
	
	
	
	/**
	 * Il metodo, a partire da un formato testuale, costruisce la stringa di chiusura del flusso relativa
	 * al diagnostico, con i contatori dei documenti, il valore restituito da
	 * {@link #getInternetValue(EsitoControllo)} e il numero degli errori. 
	 * 
	 * @param esitoControllo parametro di tipo {@link EsitoControllo}
	 * @return {@link String}
	 */
	protected String createRecordChiusura(EsitoControllo esitoControllo){
		
		int[] esito=esitoControllo.getEsito();
		// The error count adds the entries at indices 4, 3 and 2 of the outcome counters to the
		// supply-level diagnostics; the same three entries are also written one by one in the
		// record below.
		int numeroErroriRicevute = esito[4]+esito[3]+esito[2] + esitoControllo.getNumeroDiagnosticiFornitura();
		
		// The closing record starts with "9", then seven counters right-aligned on 6 characters
		// each, in the order 0, 1, 5, 4, 6, 3, 2 rather than index order, then 42 blanks, a single
		// 0/1 digit, the error count on 6 characters and 13 blanks.
		StringBuilder recordChiusura = new StringBuilder();
		
		// contatori dei documenti, ciascuno su 6 caratteri
		recordChiusura.append("9")  
		              .append(Util.formStr(6, String.valueOf(esito[0]), 'L'))
		              .append(Util.formStr(6, String.valueOf(esito[1]), 'L'))
		              .append(Util.formStr(6, String.valueOf(esito[5]), 'L'))
		              .append(Util.formStr(6, String.valueOf(esito[4]), 'L'))
		              .append(Util.formStr(6, String.valueOf(esito[6]), 'L'))
		              .append(Util.formStr(6, String.valueOf(esito[3]), 'L'))
		              .append(Util.formStr(6, String.valueOf(esito[2]), 'L'))
		              .append(Util.formStr(42, "", 'L'))
		              .append(String.valueOf(getInternetValue(esitoControllo)))
		              .append(Util.formStr(6, String.valueOf(numeroErroriRicevute), 'L'))
		              .append(Util.formStr(13, "", 'L'));
		
		return recordChiusura.toString();
	}

	private void initContenuto(
		Intestazione intestazione,
		String referenceFornitura,
		String versione,
		String data,
		Trace trace
	)	{
		// Version is padded to 8 characters and date to 10, giving the 18-character field repeated
		// on every header line.
		String verData = Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R');
		// Null header fields become empty strings, so the padding calls and length checks below
		// never see null.
		String campoUtente = ((intestazione.getSpazioUtente() == null) ? "" : intestazione.getSpazioUtente());
		String codiceFornitura = ((intestazione.getCodiceFornitura() == null) ? "" : intestazione.getCodiceFornitura());
		String tipoFornitore = ((intestazione.getTipoFornitore() == null) ? "" : intestazione.getTipoFornitore());
		int LUNGRIGA = 50;
		int fine = LUNGRIGA;
		int inizio = 0;
		String sez = campoUtente;
		
		// lo spazio utente viene spezzato in righe da LUNGRIGA caratteri: "0N" se segue altro, "0U" per l'ultima
		if (campoUtente.length() > fine) {
			sez = campoUtente.substring(inizio, fine);
			trace.scriviDiagnostici(
				"0N"
				+ Util.formStr(5, codiceFornitura, 'R')
				+ Util.formNum(2, tipoFornitore)
				+ Util.formStr(LUNGRIGA, sez, 'R')
				+ Util.formStr(18, verData, 'R')
				+ Util.formStr(28, "", 'R')
			);
		}
		else {
			sez = campoUtente;
			trace.scriviDiagnostici(
				"0U"
				+ Util.formStr(5, codiceFornitura, 'R')
				+ Util.formNum(2, tipoFornitore)
				+ Util.formStr(LUNGRIGA, sez, 'R')
				+ Util.formStr(18, verData, 'R')
				+ Util.formStr(28, "", 'R')
			);
		}

		// Example with 120 characters: the first line takes 0-50 ("0N"), the loop takes 50-100
		// ("0N") and then 100-120 ("0U"), since 100+50 >= 120.
		while (campoUtente.length() > fine) {
			inizio = fine;
			// When the next slice would reach or pass the end, the remainder goes on a closing
			// "0U" line and fine becomes the length, which ends the loop.
			if (fine + LUNGRIGA >= campoUtente.length()) {
				fine = campoUtente.length();
				sez = campoUtente.substring(inizio, fine);
				trace.scriviDiagnostici(
					"0U"
					+ Util.formStr(5, codiceFornitura, 'R')
					+ Util.formNum(2, tipoFornitore)
					+ Util.formStr(LUNGRIGA, sez, 'R')
					+ Util.formStr(18, verData, 'R')
					+ Util.formStr(28, "", 'R')
				);
			}
			else {
				fine = fine + LUNGRIGA;
				sez = campoUtente.substring(inizio, fine);
				trace.scriviDiagnostici(
					"0N"
					+ Util.formStr(5, codiceFornitura, 'R')
					+ Util.formNum(2, tipoFornitore)
					+ Util.formStr(LUNGRIGA, sez, 'R')
					+ Util.formStr(18, verData, 'R')
					+ Util.formStr(28, "", 'R')
				);
			}
		}
		// The reference line always follows the user-space lines, whatever their number.
		trace.scriviDiagnostici("0****************" + Util.formStr(88, referenceFornitura, 'L'));
	}
	
	/**
	 * Il metodo controlla che la fornitura sia stata corretta, infatti fa questo:
	 * <code>
		if (esitoControllo.isFornituraCorretta() && esitoControllo.getEsito()[0] != 1) {
			return false;
		}
		else {
			return true;
		}
	   </code>
	 *	
	 * @param esitoControllo
	 * @return boolean
	 */
	public boolean isInternetFile(EsitoControllo esitoControllo){
		// Only a correct supply whose counter at index 0 differs from 1 gives false; any other
		// case, including an incorrect supply, gives true.
		if (esitoControllo.isFornituraCorretta() && esitoControllo.getEsito()[0] != 1) {
			return false;
		}
		else {
			return true;
		}
 	}

	/**
	 * Il metodo utilizza internamente il metodo {@link #isInternetFile(EsitoControllo)} restituendo un ritorno 
	 * che può valere 0 o 1. 
	 * 
	 * @param esitoControllo
	 * @return int
	 */
	public int getInternetValue(EsitoControllo esitoControllo){

		// The inversion is needed: true maps to 0 and false to 1, and this single digit is written
		// into the closing record.
		return isInternetFile(esitoControllo) ? 0 : 1;
	}



	/**
	 * Il metodo consente di inizializzare il diagnostico, utilizza a tal fine un messaggio di intestazione e 
	 * un messaggio di diagnostico, che vengono scritti tramite il {@link Trace#scriviDiagnostici(java.lang.String)}, 
	 * tramite il quale viene alimentata la lista interna presente in {@link TraceXml}. Infine richiama il 
	 * metodo {@link #updateDiagnostico(Diagnostico, TraceXml)} per aggiornare il diagnostico.  
	 * 
	 * @param intestazione
	 * @param diagnostico
	 * @param versione
	 * @param data
	 * @param referenceFornitura
	 * @param trace
	 * @throws ServiceException
	 */
	public void initDiagnostico(
		Intestazione intestazione,
		Diagnostico diagnostico,
		String versione,
		String data,
		String referenceFornitura,
		Trace trace)
		throws ServiceException {
		// Header lines must be queued before the update, because the update drains the trace list
		// into the diagnostic content.
		this.initContenuto(intestazione, referenceFornitura, versione, data, trace);
		// The cast requires the given Trace to be a TraceXml at runtime, otherwise a
		// ClassCastException is thrown.
		this.updateDiagnostico(diagnostico, (TraceXml)trace);
	}


	/**
	 * Il metodo non esegue alcun controllo e restituisce sempre true.
	 * 
	 * @param numDoc
	 * @param diagnostico
	 * @param trace
	 * @return sempre true
	 * @throws ServiceException
	 */
	public boolean verificaLimiteDocumenti(int numDoc, Diagnostico diagnostico, TraceXml trace) throws ServiceException {
		return true;
	}

	/**
	 * Il metodo consente di creare il diagnostico nella base dati relazionale a partire dal riferimento 
	 * della fornitura. Restituisce un parametro di tipo {@link Diagnostico}.
	 * 
	 * @param refDgn
	 * @return {@link Diagnostico}
	 * @throws ServiceException
	 */
	public Diagnostico createDiagnostico(String refDgn) throws ServiceException {
		try {
			DiagnosticoDAO dao = new DiagnosticoDAO();
			Diagnostico retValue = dao.createDiagnostico(refDgn);

			return retValue;
		}
		catch (DAOException e) {
			throw new ServiceException(e);
		}
	}


	/**
	 * Il metodo consente di aggiornare un documento di diagnosi (parametro {@link Diagnostico}) a partire dalla sequenza di 
	 * messaggi di diagnosi recuperata dall'oggetto {@link TraceXml}, la cui lista viene poi svuotata.  
	 * 
	 * @param diagnostico
	 * @param trace
	 * @throws ServiceException
	 */
	public void updateDiagnostico(Diagnostico diagnostico, TraceXml trace) throws ServiceException {
		StringBuffer contenuto = new StringBuffer();
		
		// Rows are joined with no separator, so each row's fixed width alone marks the record
		// boundaries.
		for(String row : trace.getDgnList())
			contenuto.append(row);
		
		// The list is replaced with a new one, so each call stores only the rows queued since the
		// previous update.
		trace.setDgnList(new ArrayList<String>());
		
		// setContenuto receives only the rows gathered in this call, not an accumulation across
		// calls.
		diagnostico.setContenuto(contenuto.toString());
		
		try {
			DiagnosticoDAO dao = new DiagnosticoDAO();
			dao.updateDiagnostico(diagnostico);	
		}
		catch (DAOException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Aggiunge al diagnostico l'errore di fornitura non ben formata.
	 * 
	 * @param versione
	 * @param data
	 * @param modName
	 * @param refFornitura
	 * @param diagnostico
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnNotWellFormed(
		String versione,
		String data,
		String modName,
		String refFornitura,
		Diagnostico diagnostico,
		TraceXml trace)
		throws ServiceException {
		addDgnFornitura(
			versione,
			data,
			modName,
			refFornitura,
			diagnostico,
			trace,
			"0000000000000000",
			COD_ERR_NOT_WELL_FORMED);
	}


	/**
	 * Aggiunge al diagnostico l'errore di namespace della fornitura.
	 * 
	 * @param versione
	 * @param data
	 * @param modName
	 * @param refFornitura
	 * @param diagnostico
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnNameSpaceError(
		String versione,
		String data,
		String modName,
		String refFornitura,
		Diagnostico diagnostico,
		TraceXml trace)
		throws ServiceException {
		addDgnFornitura(
			 versione,
			 data,
			 modName,
			 refFornitura,
			 diagnostico,
			 trace,
			 "0000000000000000",
			 COD_ERR_NS_ERROR);
	}

	/**
	 * Aggiunge al diagnostico l'errore di fornitura non valida.
	 * 
	 * @param versione
	 * @param data
	 * @param modName
	 * @param refFornitura
	 * @param diagnostico
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnNotValid(
		String versione,
		String data,
		String modName,
		String refFornitura,
		Diagnostico diagnostico,
		TraceXml trace)
		throws ServiceException {
		addDgnFornitura(
			versione,
			data,
			modName,
			refFornitura,
			diagnostico,
			trace,
			"VALIDAZIONE00000",
			COD_ERR_NOT_VALID);
	}

	/**
	 * Scrive intestazione, riferimento della fornitura e messaggio di errore, poi aggiorna il diagnostico.
	 * 
	 * @param versione
	 * @param data
	 * @param modName
	 * @param refFornitura
	 * @param diagnostico
	 * @param trace
	 * @param dgnType
	 * @param cod
	 * @throws ServiceException
	 */
	private void addDgnFornitura(
		String versione,
		String data,
		String modName,
		String refFornitura,
		Diagnostico diagnostico,
		TraceXml trace,
		String dgnType,
		int cod)
		throws ServiceException {
		String versioneData =
			Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R');
		// Unlike initContenuto, the module name takes a single 57-character field, with no
		// supplier code and no splitting.
		trace.scriviDiagnostici("0U"
						+ Util.formStr(57, modName, 'R')
						+ Util.formStr(46, versioneData, 'R')
		);
		trace.scriviDiagnostici("0****************"
						+ Util.formStr(88, refFornitura, 'L')
		);
		// The error code is passed formatted on 4 digits together with the diagnostic type string
		// supplied by the caller.
		trace.DIA(
				 0,
				 24,
				 dgnType,
				 Util.formNum(4, cod),
				 "        ",
				 "",
				 "");
		this.updateDiagnostico(diagnostico, trace);
	}

	/**
	 * Scrive il record di chiusura, aggiorna il diagnostico e lo chiude nella base dati.
	 * 
	 * @param diagnostico
	 * @param esitoControllo
	 * @param trace
	 * @throws ServiceException
	 */
	public void closeDiagnostico(
		Diagnostico diagnostico,
		EsitoControllo esitoControllo,
		TraceXml trace)
		throws ServiceException {
			
		 // The closing record must be queued before the update, so it is stored in the content
		 // before the DAO closes the diagnostic.
		 trace.scriviDiagnostici(createRecordChiusura(esitoControllo));
		try {
			this.updateDiagnostico(diagnostico, trace);
			DiagnosticoDAO dao = new DiagnosticoDAO();
			dao.closeDiagnostico(diagnostico);
		}
		catch (DAOException e) {
			throw new ServiceException(e);
		}
	}




	/**
	 * Aggiorna l'esito del controllo con il codice di ritorno del documento.
	 * 
	 * @param rc
	 * @param esitoControllo
	 * @param currDoc
	 * @throws ServiceException
	 */
	public void addEsitoDocumento(int rc, EsitoControllo esitoControllo, Documento currDoc)
		throws ServiceException {
		   // rc is passed on unchanged; currDoc is not used.
		   esitoControllo.aggiornaEsito(rc);
	}

}
