/*
 * Writes fixed-width diagnostic records into a TraceXml row list and persists them through
 * DiagnosticoDAO into a Diagnostico. Writers (initContenuto, addDgnFornitura and the closing
 * record in closeDiagnostico) append rows through scriviDiagnostici or DIA. updateDiagnostico then
 * joins every buffered row, empties the list and saves, so each call sets the Diagnostico's
 * content to just the rows added since the previous call. The closing record summarises counters
 * held in an EsitoControllo. closeDiagnostico does the last save before asking the DAO to close.
 */
package it.zallavo.entrate.sco.services.v1;

import it.zallavo.entrate.sco.common2013.EsitoControllo;
import it.zallavo.entrate.sco.common2013.TraceXml;
import it.zallavo.entrate.sco.dao.fileImpl.DiagnosticoDAO;
import it.zallavo.entrate.sco.dao.v1.DAOException;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.model.v1.Diagnostico;
import it.zallavo.entrate.sco.model.v1.Documento;

import java.util.ArrayList;

public class DiagnosticoService {	
	
	/**
	 * Codes that the addDgn wrappers pass to addDgnFornitura, which formats them to four digits.
	 */
	public static int COD_ERR_NOT_WELL_FORMED = 1056;
	public static int COD_ERR_NOT_VALID = 1057;
	public static int COD_ERR_NS_ERROR = 1051;
	public static int COD_ERR_DATI_GENERALI = 1111;
	public static int COD_MSG_MAX_DOC = 1065;

	/**
	 * Builds the closing record as follows. It starts with "9", then seven 6-wide counters taken
	 * from esito in the order 0, 1, 5, 4, 6, 3, 2. These are followed by a 42-wide empty field,
	 * one digit from getInternetValue, the 6-wide error total and a 13-wide empty field. If
	 * formStr yields the given width, this is 105 characters, matching the header rows.
	 */
	protected String createRecordChiusura(EsitoControllo esitoControllo) {
		int[] esito = esitoControllo.getEsito();
		
		// Example: esito[2]=1, esito[3]=2, esito[4]=0 and 3 supply diagnostics give 6; esito[0],
		// [1], [5] and [6] are not counted.
		int numeroErroriRicevute = esito[4] + esito[3]
				+ esito[2] + esitoControllo.getNumeroDiagnosticiFornitura();

		StringBuilder recordChiusura = 
			new StringBuilder("9").
			append(Util.formStr(6,String.valueOf(esito[0]),'L')).
			append(Util.formStr(6,String.valueOf(esito[1]),'L')).
			append(Util.formStr(6,String.valueOf(esito[5]),'L')).
			append(Util.formStr(6,String.valueOf(esito[4]),'L')).
			append(Util.formStr(6,String.valueOf(esito[6]),'L')).
			append(Util.formStr(6,String.valueOf(esito[3]),'L')).
			append(Util.formStr(6,String.valueOf(esito[2]),'L')).
			append(Util.formStr(42,"",'L')).
			append(String.valueOf(getInternetValue(esitoControllo))).
			append(Util.formStr(6,String.valueOf(numeroErroriRicevute),'L')).
			append(Util.formStr(13,"",'L'));
		return recordChiusura.toString();
	}

	
	/**
	 * Writes the header: the user field split into 50-character rows, each with the supply code (5
	 * wide), the supplier type (2), version plus date (18) and a 28-wide filler. A "0****" row
	 * with the message reference in an 88-wide field follows. A null user field, supply code or
	 * supplier type becomes an empty string; versione, data and the reference go to formStr as
	 * given.
	 */
	protected void initContenuto(String spazioUtente, String codFor, 
			String tipoFor, String referenceMessaggio, 
			String versione, String data, Trace trace) {
		
		final int LUNGRIGA = 50;
		String verData = new StringBuilder(String.valueOf(Util.formStr(8, versione, 'R'))).
							append(Util.formStr(10, data, 'R')).toString();
		
		String campoUtente = (spazioUtente == null) ? "" : spazioUtente;  
		String codiceFornitura = (codFor == null) ? "" : codFor;
		String tipoFornitore = (tipoFor == null) ? "" : tipoFor;
		
		// scrivere il record 0N con i diagnostici
		int f = LUNGRIGA;
		int i = 0;
		String sez = campoUtente;
		// Over 50 characters the first row is written as "0N"; up to 50, one "0U" row is written.
		if (campoUtente.length()>f){
			sez = campoUtente.substring(i,f);
			trace.scriviDiagnostici(new StringBuilder("0N").
										  append(Util.formStr(5,codiceFornitura,'R')).
										  append(Util.formNum(2,tipoFornitore)).
										  append(Util.formStr(LUNGRIGA,sez,'R')).
										  append(Util.formStr(18,verData,'R')).
										  append(Util.formStr(28, "", 'R')).toString());
		}else{
			sez = campoUtente;
			trace.scriviDiagnostici(new StringBuilder("0U").
					  append(Util.formStr(5, codiceFornitura, 'R')).
					  append(Util.formNum(2, tipoFornitore)).
					  append(Util.formStr(LUNGRIGA, sez, 'R')).
					  append(Util.formStr(18, verData, 'R')).
					  append(Util.formStr(28, "", 'R')).toString());
		}

		// eventuali righe aggiuntive del campo utente
		while (campoUtente.length() > f) {
			// Each pass takes the next slice starting at f. Every slice except the last is tagged
			// 0N, and the last is tagged 0U. Example with 120 characters: 0-50 as 0N, 50-100 as
			// 0N, then 100-120 as 0U, after which f equals the length and the loop ends. With
			// exactly 100 characters, slice 50-100 is already the last and is tagged 0U.
			i = f;
			if (f + LUNGRIGA >= campoUtente.length()) {
				f = campoUtente.length();
				sez = campoUtente.substring(i,f);
				trace.scriviDiagnostici(new StringBuilder("0U").
						  append(Util.formStr(5, codiceFornitura, 'R')).
						  append(Util.formNum(2, tipoFornitore)).
						  append(Util.formStr(LUNGRIGA, sez, 'R')).
						  append(Util.formStr(18, verData, 'R')).
						  append(Util.formStr(28, "", 'R')).toString());
			} else {
				f += LUNGRIGA;
				sez = campoUtente.substring(i,f);
				trace.scriviDiagnostici(new StringBuilder("0N").
						  append(Util.formStr(5, codiceFornitura, 'R')).
						  append(Util.formNum(2, tipoFornitore)).
						  append(Util.formStr(LUNGRIGA, sez, 'R')).
						  append(Util.formStr(18, verData, 'R')).
						  append(Util.formStr(28, "", 'R')).toString());
			}
		}
		
		// Every header ends with this reference row, whatever the user-field length.
		trace.scriviDiagnostici(new StringBuilder("0****************").
									append(Util.formStr(88,referenceMessaggio,'L')).toString());
		
	}

	
	/**
	 * Returns true unless the supply is marked correct and esito[0] is not 1; a correct supply
	 * with esito[0]=1 still gives true.
	 */
	public boolean isInternetFile(EsitoControllo esitoControllo) {
		if (esitoControllo.isFornituraCorretta() && esitoControllo.getEsito()[0] != 1)
			return false;
		else
			return true;
	}

	/**
	 * Maps true to 0 and false to 1, written as a single digit in the closing record.
	 */
	public int getInternetValue(EsitoControllo esitoControllo) {
		return (isInternetFile(esitoControllo)) ? 0 : 1;
	}

	/**
	 * Writes the header rows and saves them at once. trace must be a TraceXml at run time, since
	 * it is cast for updateDiagnostico; otherwise a ClassCastException is thrown after the rows
	 * are already written.
	 */
	public void initDiagnostico(String spazioUtente, String codFor, 
			String tipoFor, Diagnostico diagnostico, 
			String versione, String data, 
			String referenceFornitura, Trace trace) throws ServiceException {
		
		initContenuto(spazioUtente, codFor, tipoFor, referenceFornitura, versione, data, trace);
		updateDiagnostico(diagnostico, (TraceXml)trace);
		
	}
	
	public boolean verificaLimiteDocumenti(int numDoc, Diagnostico diagnostico, TraceXml trace) throws ServiceException {
		return true;
	}

	/**
	 * Delegates to a new DiagnosticoDAO and wraps any DAOException in ServiceException.
	 */
	public Diagnostico createDiagnostico(String refDgn) throws ServiceException {
		try {
			DiagnosticoDAO dao = new DiagnosticoDAO();
			return dao.createDiagnostico(refDgn);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}

	public void updateDiagnostico(Diagnostico diagnostico, TraceXml trace)
			throws ServiceException {
		// Rows are joined with no separator, so any line breaks must already be inside them.
		StringBuffer contenuto = new StringBuffer();
		for (String row : trace.getDgnList()) {
			contenuto.append(row);
		}
		// Dopo averli ricopiati resetto la struttura
		trace.setDgnList(new ArrayList<String>());
		// The list is replaced before the DAO call, so if the update fails those rows are no
		// longer in the trace; the DAOException then surfaces as ServiceException.
		diagnostico.setContenuto(contenuto.toString());
		try {
			new DiagnosticoDAO().updateDiagnostico(diagnostico);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * addDgnNotWellFormed, addDgnNameSpaceError and addDgnScartoFornitura differ only in the code
	 * passed; addDgnNotValid also passes its own type string.
	 */
	public void addDgnNotWellFormed(String versione, String data,
			String modName, String refFornitura, Diagnostico diagnostico,
			TraceXml trace) throws ServiceException {
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico,
				trace, "0000000000000000", COD_ERR_NOT_WELL_FORMED);
	}

	public void addDgnNameSpaceError(String versione, String data,
			String modName, String refFornitura, Diagnostico diagnostico,
			TraceXml trace) throws ServiceException {
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico,
				trace, "0000000000000000", COD_ERR_NS_ERROR);
	}

	public void addDgnNotValid(String versione, String data, String modName,
			String refFornitura, Diagnostico diagnostico, TraceXml trace)
			throws ServiceException {
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico,
				trace, "VALIDAZIONE00000", COD_ERR_NOT_VALID);
	}

	/**
	 * Writes a complete diagnostic for a rejected supply: a 0U row with the model name (57 wide)
	 * and version plus date (46 wide), then the "0****" reference row, then a DIA entry built from
	 * dgnType and the four-digit cod. It then saves straight away.
	 */
	private void addDgnFornitura(
		String versione, 
		String data,
		String modName, 
		String refFornitura, 
		Diagnostico diagnostico,
		TraceXml trace, 
		String dgnType, 
		int cod) throws ServiceException{
	//		creo 0U
			String versioneData = new StringBuilder(String.valueOf(Util.formStr(8, versione, 'R'))).
											append(Util.formStr(10, data, 'R')).toString();
			trace.scriviDiagnostici(new StringBuilder("0U").
									append(Util.formStr(57, modName, 'R')).
									append(Util.formStr(46, versioneData, 'R')).toString());
	//		creo 0****
			trace.scriviDiagnostici(new StringBuilder("0****************").
								  	append(Util.formStr(88, refFornitura, 'L')).toString());
			
	//		creo diagnostico
			trace.DIA(0, 24, dgnType, Util.formNum(4, cod),  "        ", "", "");
	//		aggiornare diagnostico
			updateDiagnostico(diagnostico, trace);
		}

	/**
	 * The closing record is written before the save, and the save before the DAO close, so the
	 * record reaches the stored content. A DAOException from either step becomes ServiceException.
	 */
	public void closeDiagnostico(Diagnostico diagnostico, EsitoControllo esitoControllo, TraceXml trace) throws ServiceException {
	//		creo record di chiusura
			trace.scriviDiagnostici(createRecordChiusura(esitoControllo));
	//		aggiorno diagnostico
			try {
	//			aggiornare diagnostico
				updateDiagnostico(diagnostico, trace);
	//			chiudiamo file diagnostico
				new DiagnosticoDAO().closeDiagnostico(diagnostico);
			} catch (DAOException e1) {
				throw new ServiceException(e1);
			}
		}

	/**
	 * Hands rc to esitoControllo.aggiornaEsito; nothing is written to the trace here.
	 */
	public void addEsitoDocumento(int rc,
		EsitoControllo esitoControllo, Documento currDoc) throws ServiceException {
		esitoControllo.aggiornaEsito(rc);		
		
	}

	/**
	 * Uses COD_ERR_DATI_GENERALI with the same type string as the not-well-formed case.
	 */
	public void addDgnScartoFornitura(String versione, String data,
		String modName, String refFornitura, Diagnostico diagnostico,
		TraceXml trace) throws ServiceException {
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico,
				trace, "0000000000000000", COD_ERR_DATI_GENERALI);
		
	}
}
