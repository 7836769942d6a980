package it.zallavo.entrate.sfe.services.v3;

import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.fileImpl.DiagnosticoDAO;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v3.TraceXml;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.util.ArrayList;

public class DiagnosticoService {

	public static int COD_ERR_NOT_WELL_FORMED = 1056;
	public static int COD_ERR_NOT_VALID = 1057;
	public static int COD_ERR_NS_ERROR = 1051;
	public static int COD_ERR_DATI_GENERALI = 1111;
	public static int COD_MSG_MAX_DOC = 1065;
	
	/**
	 * Crea la 'card' di chiusura fornitura.
	 * 
	 * @param esitoControllo	Esito controllo
	 * @return					Record di chiusura
	 */
	protected String createRecordChiusura(EsitoControllo esitoControllo) {
		// The closing record reads esito indices 0 through 6, so getEsito() must return at least
		// seven counters or this throws ArrayIndexOutOfBoundsException.
		int[] esito = esitoControllo.getEsito();
		// The error total adds counters 4, 3 and 2 plus the supply-level diagnostics; it goes into
		// the six-character field near the end of the record.
		int numeroErroriRicevute = esito[4] + 
									esito[3] + 
									esito[2] + 
									esitoControllo.getNumeroDiagnosticiFornitura();
		
       // Fixed-width record: "9", seven six-character counters in the order 0,1,5,4,6,3,2, 42
       // blanks, one flag digit from getInternetValue, six characters of error total, 13 blanks,
       // giving 1+42+42+1+6+13 = 105 characters.
       return new StringBuilder("9")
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
       		.append(Util.formStr(13, "", 'L'))
       		.toString();
	}
	
	/**
	 * 
	 * @param spazioUtente
	 * @param codFor
	 * @param tipoFor
	 * @param referenceMessaggio
	 * @param versione
	 * @param data
	 * @param trace
	 * @return 						Stringa iniziale
	 */
	protected String initContenuto(String spazioUtente, String codFor, String tipoFor,
			String referenceMessaggio, String versione, String data, Trace trace) {
		
		// Version padded to 8 and date padded to 10 make an 18-character block, which is then
		// padded again to 18 in every header line.
		String verData = new StringBuilder(String.valueOf(Util.formStr(8, versione, 'R')))
							.append(Util.formStr(10, data, 'R')).toString();
		
		// Null fields become empty so that length checks and padding below do not throw on missing
		// input.
		if(spazioUtente==null)
			spazioUtente = "";
		
		if(codFor==null)
			codFor = "";
		
		if(tipoFor==null)
			tipoFor = "";
		
		StringBuffer contenuto = new StringBuffer();
		final int LUNGRIGA = 50;
		String sez;
		int end = LUNGRIGA;
		int start = 0;
		// The user space is split into 50-character slices, one header line per slice; "0N" marks
		// a line followed by more, "0U" marks the last line. A value of exactly 50 characters
		// fits on a single "0U" line.
		if(spazioUtente.length()>end) {
			//1° riga
			sez = spazioUtente.substring(start,end);
			contenuto.append(new StringBuilder("0N")
					.append(Util.formStr(5, codFor, 'R'))
					.append(Util.formNum(2, tipoFor))
					.append(Util.formStr(LUNGRIGA, sez, 'R'))
					.append(Util.formStr(18, verData, 'R'))
					.append(Util.formStr(28, "", 'R'))
					.append("\n")
					.toString()
			);
		}
		else {
			//1° riga
			sez = spazioUtente;
			contenuto.append(new StringBuilder("0U")
					.append(Util.formStr(5, codFor, 'R'))
					.append(Util.formNum(2, tipoFor))
					.append(Util.formStr(LUNGRIGA, sez, 'R'))
					.append(Util.formStr(18, verData, 'R'))
					.append(Util.formStr(28, "", 'R'))
					.append("\n")
					.toString()
			);
		}
		
		//Nelle righe successive
		while(spazioUtente.length()>end) {
			// Example with 120 characters: first line covers 0-50 with "0N", next 50-100 with
			// "0N", then 100-120 with "0U" and the loop stops because end equals the length.
			start = end;
			// Once the next slice would reach or pass the end, the remainder is written as the
			// last "0U" line and end becomes the length, ending the loop.
			if(end+LUNGRIGA>=spazioUtente.length()) {
				end = spazioUtente.length();
				sez = spazioUtente.substring(start,end);
				contenuto.append(new StringBuilder("0U")
						.append(Util.formStr(5, codFor, 'R'))
						.append(Util.formNum(2, tipoFor))
						.append(Util.formStr(LUNGRIGA, sez, 'R'))
						.append(Util.formStr(18, verData, 'R'))
						.append(Util.formStr(28, "", 'R'))
						.append("\n")
						.toString()
				);
			}	
			else {
				end = end + LUNGRIGA;
				sez = spazioUtente.substring(start,end);
				contenuto.append(new StringBuilder("0N")
						.append(Util.formStr(5, codFor, 'R'))
						.append(Util.formNum(2, tipoFor))
						.append(Util.formStr(LUNGRIGA, sez, 'R'))
						.append(Util.formStr(18, verData, 'R'))
						.append(Util.formStr(28, "", 'R'))
						.append("\n")
						.toString()
				);
			}
		}
		
		// Riferimento
		contenuto.append(new StringBuilder("0****************")
				.append(Util.formStr(88, referenceMessaggio, 'L'))
				.append("\n")
				.toString()
		);
		
		// The reference line always closes the header, after all user-space lines.
		return contenuto.toString();
	}
	
	/**
	 * 
	 * @param esitoControllo
	 * @return						<code>true</code> se Internet
	 */
	public boolean isInternetFile(EsitoControllo esitoControllo) {
		// Only a correct supply whose counter 0 differs from 1 is treated as not Internet;
		// anything incorrect counts as Internet.
		if(esitoControllo.isFornituraCorretta() && esitoControllo.getEsito()[0] != 1) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param esitoControllo	Esito controllo
	 * @return					Internet
	 */
	public int getInternetValue(EsitoControllo esitoControllo) {
		// The flag is inverted relative to isInternetFile: 0 for Internet, 1 otherwise.
		int returnValue = 1;
		if(isInternetFile(esitoControllo)) {
			returnValue = 0;
		}
		return returnValue;
	}
	
	/**
	 * 
	 * @param spazioUtente
	 * @param codFor
	 * @param tipoFor
	 * @param diagnostico
	 * @param versione
	 * @param data
	 * @param referenceFornitura
	 * @param trace
	 * @throws ServiceException
	 */
	public void initDiagnostico(String spazioUtente, String codFor, String tipoFor, Diagnostico diagnostico, 
			String versione, String data, String referenceFornitura, Trace trace) throws ServiceException {
		updateDiagnostico(diagnostico, initContenuto(spazioUtente, codFor, tipoFor, referenceFornitura, versione, data, trace));
	}
	
	/**
	 * 
	 * @param numDoc
	 * @param diagnostico
	 * @param trace
	 * @return						sempre true
	 * @throws ServiceException
	 */
	public boolean verificaLimiteDocumenti(int numDoc, Diagnostico diagnostico, TraceXml trace) throws ServiceException {

		// No limit check is made; the arguments are ignored and the result is always true.
		return true;
	}
	
	/**
	 * 
	 * @param refDgn
	 * @throws ServiceException
	 */
	public Diagnostico createDiagnostico(String refDgn) throws ServiceException {
		Diagnostico retValue;
		try {
			DiagnosticoDAO dao = new DiagnosticoDAO();
			retValue = dao.createDiagnostico(refDgn);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
		
		return retValue;
	}
	
	/**
	 * 
	 * @param diagnostico
	 * @param trace
	 * @throws ServiceException
	 */
	public void updateDiagnostico(Diagnostico diagnostico, TraceXml trace) throws ServiceException {
		
		StringBuffer contenuto = new StringBuffer();
		
		// Every entry in the trace list is cast to DgnControllo, so any other IDiagnostico
		// implementation makes this throw ClassCastException.
		for(IDiagnostico row :trace.getDgnList()) {
			DgnControllo line = (DgnControllo) row;
			String dgn = trace.creaDiagnostici(line.getCf(), line.getReturnCode(),
					line.getMessageKey(), line.getFieldName(), line.getFieldValue(), line.getFieldCalcValue(), "", "");
			contenuto.append(new StringBuilder(String.valueOf(dgn)).append("\n").toString());
		}
		
		// Ripulisco la lista dei diagnostici
		trace.setDgnList(new ArrayList<>());
		
		// Content replaces whatever the diagnostic already held; it is not appended here.
		diagnostico.setContenuto(contenuto.toString());
		
		try {
			new DiagnosticoDAO().updateDiagnostico(diagnostico);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * 
	 * @param diagnostico
	 * @param contenuto
	 * @throws ServiceException
	 */
	public void updateDiagnostico(Diagnostico diagnostico, String contenuto) throws ServiceException {
		
		diagnostico.setContenuto(contenuto);
		
		try {
			new DiagnosticoDAO().updateDiagnostico(diagnostico);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * 
	 * @param versione
	 * @param data
	 * @param modName
	 * @param refFornitura
	 * @param diagnostico
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnNotWellFormed(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico, TraceXml trace)  throws ServiceException {
		// Shares the supply-level layout with the other addDgn methods; only the diagnostic type
		// and the error code differ.
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace, "0000000000000000", COD_ERR_NOT_WELL_FORMED);
	}

	/**
	 * 
	 * @param versione
	 * @param data
	 * @param modName
	 * @param refFornitura
	 * @param diagnostico
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnNameSpaceError(String versione, String data, String modName, String refFornitura, 
			Diagnostico diagnostico, TraceXml trace) throws ServiceException {
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace, "0000000000000000", COD_ERR_NS_ERROR);
	}

	/**
	 * 
	 * @param versione
	 * @param data
	 * @param modName
	 * @param refFornitura
	 * @param diagnostico
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnNotValid(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico, TraceXml trace) throws ServiceException  {
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace, "VALIDAZIONE00000", COD_ERR_NOT_VALID);
	}
	
	/**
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
	private void addDgnFornitura(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico, TraceXml trace, String dgnType, int cod) throws ServiceException {
		
		String versioneData =  new StringBuilder(String.valueOf(Util.formStr(8, versione, 'R')))
				.append(Util.formStr(10, data, 'R')).toString();
		
		StringBuffer contenuto = new StringBuffer();
		// Header here is "0U", module name padded to 57, then version and date padded to 46,
		// followed by the reference line, then written before the trace diagnostic.
		contenuto.append(new StringBuilder("0U").append(Util.formStr(57, modName, 'R'))
				.append(Util.formStr(46, versioneData, 'R')).append("\n").toString());
		contenuto.append(new StringBuilder("0****************").append(Util.formStr(88, refFornitura, 'L'))
				.append("\n").toString());
		updateDiagnostico(diagnostico, contenuto.toString());
		
		// The code is zero-padded to four digits and the field name is eight blanks.
		trace.DIA(0, 24, dgnType, Util.formNum(4, cod), "        ", "", "");
		// This second save runs after the header save and passes the trace diagnostics as the
		// content.
		updateDiagnostico(diagnostico, trace);
	}
	
	/**
	 * 
	 * @param versione
	 * @param data
	 * @param modName
	 * @param refFornitura
	 * @param diagnostico
	 * @param trace
	 * @param indetificativo
	 * @throws ServiceException
	 */
	public void addDgnFornituraScartoDuplicateKey(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico, TraceXml trace, String indetificativo) throws ServiceException {
		
		final int COD_ERR_DOC_DUPLICATE_KEY = 1089;
		
		String versioneData =  new StringBuilder(String.valueOf(Util.formStr(8, versione, 'R')))
				.append(Util.formStr(10, data, 'R')).toString();
		
		StringBuffer contenuto = new StringBuffer();
		contenuto.append(new StringBuilder("0U")
				.append(Util.formStr(57, modName, 'R'))
				.append(Util.formStr(46, versioneData, 'R'))
				.append("\n")
				.toString()
		);
		
		contenuto.append(new StringBuilder("0****************")
				.append(Util.formStr(88, refFornitura, 'L'))
				.append("\n")
				.toString()
		);
		
		updateDiagnostico(diagnostico, contenuto.toString());
		
		// Unlike addDgnFornitura, the code is written unpadded and the identifier goes in the
		// field-value slot with an empty field name.
		trace.DIA(0, 24, "VALIDAZIONE00000", String.valueOf(COD_ERR_DOC_DUPLICATE_KEY), "", indetificativo, "");
		updateDiagnostico(diagnostico, trace);
	}
	
	/**
	 * 
	 * @param diagnostico
	 * @param esitoControllo
	 * @param trace
	 * @throws ServiceException
	 */
	public void closeDiagnostico(Diagnostico diagnostico, EsitoControllo esitoControllo, TraceXml trace) throws ServiceException {
		try {
			// The closing record is saved as content before the DAO close, so a failed save leaves
			// the diagnostic open.
			updateDiagnostico(diagnostico, new StringBuilder(String.valueOf(createRecordChiusura(esitoControllo))).append("\n").toString());
			new DiagnosticoDAO().closeDiagnostico(diagnostico);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
	}
	
	/**
	 * 
	 * @param rc
	 * @param esitoControllo
	 * @param currDoc
	 * @throws ServiceException
	 */
	public void addEsitoDocumento(int rc, EsitoControllo esitoControllo, Documento currDoc) throws ServiceException {
		// Only the outcome counters change; currDoc is not used.
		esitoControllo.aggiornaEsito(rc);
	}

	/**
	 * 
	 * @param versione
	 * @param data
	 * @param modName
	 * @param refFornitura
	 * @param diagnostico
	 * @param trace
	 * @throws ServiceException
	 */
	public void addDgnScartoFornitura(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico, TraceXml trace) throws ServiceException {
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace, "0000000000000000", COD_ERR_DATI_GENERALI);
	}
}
