/*
 * Builds the fixed-width text diagnostic report of a supply and stores it through DiagnosticoDAO.
 * Records are first buffered in the trace (scriviDiagnostici and DIA). updateDiagnostico then
 * joins the buffered rows into the Diagnostico content, empties the buffer and persists the
 * result. Headers come from initDiagnostico or one of the addDgn* methods. closeDiagnostico adds a
 * closing record built from the EsitoControllo counters before the last write and the DAO close.
 * DAO failures surface as ServiceException.
 */
package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.fileImpl.DiagnosticoDAO;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.util.ArrayList;

public class DiagnosticoService {

	
	/**
	 * Error codes handed to addDgnFornitura, which writes them as four-digit fields through
	 * Util.formNum; for example COD_ERR_NOT_VALID appears as 1057.
	 */
	public  static int  COD_ERR_NOT_WELL_FORMED  = 1056;
	public  static int  COD_ERR_NOT_VALID        = 1057;
	public  static int  COD_ERR_NS_ERROR         = 1051;
	public  static int  COD_ERR_DATI_GENERALI    = 1111;
	public  static int  COD_MSG_MAX_DOC          = 1065;
	
	
	/**
	 * Builds the closing record: a leading "9", then seven 6-wide counter fields taken from the
	 * esito array in the order 0, 1, 5, 4, 6, 3, 2 (the same numbers as EsitoService's DOC_*
	 * constants). These are followed by 42 blank positions, the one-digit value of
	 * getInternetValue, a 6-wide error total and 13 blank positions.
	 */
	protected String createRecordChiusura(EsitoControllo esitoControllo) {
			
		final int[] esito = esitoControllo.getEsito();	
		// The error total sums positions 4, 3 and 2 plus the supply-level diagnostics: esito[4]=2,
		// esito[3]=1, esito[2]=3 and 4 supply diagnostics give 10.
		final int numeroErroriRicevute = esito[4] + esito[3] + esito[2] + esitoControllo.getNumeroDiagnosticiFornitura();
		final String recordChiusura;
		final StringBuilder rcc;
		
		rcc = new StringBuilder("9");
 		rcc.append(Util.formStr( 6, String.valueOf(esito[0] ) ,  'L') );
		rcc.append(Util.formStr( 6, String.valueOf(esito[1] ) ,  'L') );
		rcc.append(Util.formStr( 6, String.valueOf(esito[5] ) ,  'L') );
		rcc.append(Util.formStr( 6, String.valueOf(esito[4] ) ,  'L') );
		rcc.append(Util.formStr( 6, String.valueOf(esito[6] ) ,  'L') );
		rcc.append(Util.formStr( 6, String.valueOf(esito[3] ) ,  'L') );
		rcc.append(Util.formStr( 6, String.valueOf(esito[2] ) ,  'L') );
		rcc.append(Util.formStr(42,			   "" ,  'L') );
		// Appended without padding, since getInternetValue only yields 0 or 1 and so always takes
		// one position.
		rcc.append(String.valueOf( this.getInternetValue(esitoControllo) ));
		rcc.append(Util.formStr( 6, String.valueOf(numeroErroriRicevute) ,  'L') );
		rcc.append(Util.formStr(13,			   "" ,  'L') );
		recordChiusura=rcc.toString();	
		
		return recordChiusura;
	}
	

	
	/**
	 * Writes the header rows. The user field is cut into 50-character slices, and each slice gets
	 * one row with the supply code, the supply type, the slice and the version/date. A title row
	 * with the message reference follows. A null user field, code or type becomes an empty string,
	 * so an empty user field still yields a single "0U" row.
	 */
	protected void initContenuto(final String spazioUtente, String codFor, String tipoFor, 
								 String referenceMessaggio, String versione, String data, TraceOld trace) {

        // COMPONGO VERSIONE E DATA PER STAMPA
        final String verData = new StringBuilder().append(Util.formStr(8, versione, 'R')).append(Util.formStr(10, data, 'R')).toString();
        
        String campoUtente = spazioUtente == null ? "" : spazioUtente;

        String codiceFornitura = codFor == null ? "" : codFor;
        String tipoFornitore = tipoFor == null ? "" : tipoFor;
        
        // Slice width, also used as the formatted width of the slice field, so every row keeps the
        // same layout.
        int LUNGRIGA=50;

        int fine=LUNGRIGA;
        int inizio=0;
        String sez = campoUtente;
        // "0N": segue un'altra riga del campo utente, "0U": ultima riga
        if (campoUtente.length()>fine) {
                // The first slice covers characters 0 to 49; fine stays at 50 so the loop below
                // resumes from there.
                sez = campoUtente.substring(inizio, fine);
                trace.scriviDiagnostici(
                            									new StringBuilder("0N")
                            										.append(Util.formStr(5,codiceFornitura,'R'))
                            										.append(Util.formNum(2,tipoFornitore))
                            										.append(Util.formStr(LUNGRIGA,sez, 'R'))
                            										.append(Util.formStr(18, verData, 'R'))
                            										.append(Util.formStr(28, "", 'R'))
                            									.toString());
                
        } else {
                sez= campoUtente;
                trace.scriviDiagnostici(
                        										 new StringBuilder().append("0U")
                        										.append(Util.formStr(5,codiceFornitura,'R'))
                        										.append(Util.formNum(2,tipoFornitore))
                        										.append(Util.formStr(LUNGRIGA,sez, 'R'))
                        										.append(Util.formStr(18, verData, 'R'))
                        										.append(Util.formStr(28, "", 'R'))
                         										.toString()
						);
        }

        // Trace for a 120-character field: the first row held 0-49 as "0N". Pass one takes 50-99
        // as "0N" because 100 < 120. Pass two reaches 150 >= 120, so it takes 100-119 as "0U" and
        // sets fine to 120, which ends the loop.
        while (campoUtente.length()>fine) {
                inizio=fine;
                // The >= makes a last slice of exactly 50 characters the "0U" row; with > a
                // 100-character field would end on an "0N" row and never emit "0U".
                if (fine+ (LUNGRIGA) >= campoUtente.length() ) {
                        fine = campoUtente.length();
                        sez = campoUtente.substring(inizio, fine); 
                        trace.scriviDiagnostici(
                        		new StringBuilder("0U")
                                		.append(Util.formStr(5,codiceFornitura,'R'))
                                		.append(Util.formNum(2,tipoFornitore))
                                		.append(Util.formStr(LUNGRIGA,sez, 'R'))
                                		.append(Util.formStr(18, verData, 'R'))
                                		.append(Util.formStr(28, "", 'R'))
                            					.toString()
                        				);
                } else {
                        fine = fine + (LUNGRIGA);
                        sez = campoUtente.substring(inizio, fine);
                        trace.scriviDiagnostici(
                        		new StringBuilder("0N")
                        			.append(Util.formStr(5,codiceFornitura,'R'))
                        			.append(Util.formNum(2,tipoFornitore))
                        			.append(Util.formStr(LUNGRIGA,sez, 'R'))
                        			.append(Util.formStr(18, verData, 'R'))
                        			.append(Util.formStr(28, "", 'R'))
                        		.toString()
						);
                }
        }
		
		// The title row is written after all user-field rows, closing the header.
		trace.scriviDiagnostici(
							new StringBuilder("0****************")
								.append(Util.formStr(88, referenceMessaggio, 'L'))
							.toString()
							);
	}

	/**
	 * Returns false only when the supply is correct and esito[0] is not 1; an incorrect supply, or
	 * a correct one with esito[0] equal to 1, returns true.
	 */
	public boolean isInternetFile(EsitoControllo esitoControllo){
		
		if (esitoControllo.isFornituraCorretta() && ( esitoControllo.getEsito()[0] != 1)){
			return false;
		}
		else
			return true;

	}
	
	/**
	 * Maps isInternetFile to the digit of the closing record: 0 when true, 1 when false.
	 */
	public int getInternetValue(EsitoControllo esitoControllo){
		
		return this.isInternetFile(esitoControllo)?0:1;
		
	}
	
	
	/**
	 * Writes the header rows and flushes them at once. trace must be a TraceXml at runtime, or the
	 * cast throws ClassCastException after the rows are buffered but before any DAO write.
	 */
	public void initDiagnostico(String spazioUtente, String codFor, String tipoFor, Diagnostico diagnostico, String versione, String data, String referenceFornitura, TraceOld trace)
	 throws ServiceException {
		
		initContenuto(spazioUtente, codFor, tipoFor,  referenceFornitura,  versione,  data, trace);
		updateDiagnostico(diagnostico, (TraceXml)trace);
		
	}
	
	/**
	 * Returns true whatever numDoc is, writing no row and throwing nothing.
	 */
	public boolean verificaLimiteDocumenti(final int numDoc, final Diagnostico diagnostico, final TraceXml trace)	throws ServiceException 
	{
		boolean retValue = true;

		// non si fa il controllo sul numero di documenti
		
		return retValue;
			
	}
	
	
	
	/**
	 * A new DiagnosticoDAO is built for each call, as in the other DAO calls of this class, and
	 * its DAOException is wrapped in ServiceException.
	 */
	public Diagnostico createDiagnostico(String refDgn) throws ServiceException {
		
		Diagnostico retValue;
		
		try {
			DiagnosticoDAO dao = new DiagnosticoDAO();
			retValue = dao.createDiagnostico( refDgn);
		} catch (DAOException e) {
			throw new ServiceException( e);
		}
		
		return retValue;
	}

	/**
	 * Joins the buffered rows with no separator, so each row's fixed width delimits it, and
	 * replaces the Diagnostico content with that text before persisting.
	 */
	public void updateDiagnostico(final Diagnostico diagnostico, final TraceXml trace) throws ServiceException {
		
		StringBuffer contenuto = new StringBuffer();
		
        for (final String row : trace.getDgnRighe() ) {
        	contenuto.append(row);
		}
		
        // FLUSHING DEI DIAGNOSTICI 
		trace.setDgnRighe( new ArrayList<String>() );
		
		// The buffer is emptied before the DAO call, so the next flush does not write these rows
		// again; if the write fails they remain only in the Diagnostico content.
		diagnostico.setContenuto(contenuto.toString());
		try {
			new DiagnosticoDAO().updateDiagnostico(diagnostico);
		} catch (DAOException e) {
			throw new ServiceException( e);
		}

	}

	/**
	 * Not-well-formed, namespace and general-data errors share the type string "0000000000000000";
	 * validation errors use "VALIDAZIONE00000".
	 */
	public void addDgnNotWellFormed(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico,
			TraceXml trace) throws ServiceException {
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace,"0000000000000000", COD_ERR_NOT_WELL_FORMED);
		
	}
	
	public void addDgnNameSpaceError(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico,
			TraceXml trace) throws ServiceException {
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace, "0000000000000000", COD_ERR_NS_ERROR);
		
	}

	public void addDgnNotValid(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico,
			TraceXml trace) throws ServiceException {
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace,"VALIDAZIONE00000",COD_ERR_NOT_VALID);
	}
	
	
	/**
	 * Writes a supply-level error as three rows: a "0U" row with the module name (57 wide) and
	 * version/date (46 wide), the title row with refFornitura, and a DIA record carrying dgnType
	 * and cod as four digits. updateDiagnostico then flushes and persists them.
	 */
	private void addDgnFornitura(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico,
			TraceXml trace, String dgnType, int cod) throws ServiceException {
		
		final String versioneData = new StringBuilder()
											.append(Util.formStr(8, versione, 'R'))
											.append(Util.formStr(10, data, 'R'))
										.toString();
		
		trace.scriviDiagnostici(
								new StringBuilder("0U")
									.append(Util.formStr(57,modName, 'R'))
									.append(Util.formStr(46,versioneData, 'R'))
								.toString() 
		);

		// TITOLO FORNITURA
        trace.scriviDiagnostici(
				new StringBuilder("0****************")
					.append(Util.formStr(88,refFornitura, 'L'))
				.toString() 
        );

		// ERRORE SULLA FORNITURA		
		trace.DIA(
                  0,
                  24,
                  dgnType,
                  Util.formNum(4, cod),
                  "        ",
                  "",
                  ""
             );
        updateDiagnostico(diagnostico, trace);
	}
	

/**
 * Same three rows as addDgnFornitura, but the DIA record uses the literal code 1089, an empty
 * fifth argument and the given identifier as the sixth.
 */
public void addDgnFornituraScartoDuplicateKey(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico,
			TraceXml trace, String indetificativo) throws ServiceException {
		
		final String versioneData = new StringBuilder()
											.append(Util.formStr(8, versione, 'R'))
											.append(Util.formStr(10, data, 'R'))
										.toString();
		
		trace.scriviDiagnostici(
								new StringBuilder("0U")
									.append(Util.formStr(57,modName, 'R'))
									.append(Util.formStr(46,versioneData, 'R'))
								.toString() 
		);

		// TITOLO FORNITURA
        trace.scriviDiagnostici(
				new StringBuilder("0****************")
					.append(Util.formStr(88,refFornitura, 'L'))
				.toString() 
        );

		// ERRORE SULLA FORNITURA		
		trace.DIA(
                  0,
                  24,
                  "VALIDAZIONE00000" ,
                  "1089",
                  "",
                  indetificativo,
                  ""
             );
        updateDiagnostico(diagnostico, trace);
	}

	/**
	 * The closing record must be buffered before updateDiagnostico so that it is part of the
	 * persisted content, and the DAO close only runs after that write succeeds.
	 */
	public void closeDiagnostico(Diagnostico diagnostico, EsitoControllo esitoControllo, TraceXml trace) throws ServiceException {
		
		trace.scriviDiagnostici(createRecordChiusura(esitoControllo));
		try  {
			this.updateDiagnostico(diagnostico, trace);
			new DiagnosticoDAO().closeDiagnostico(diagnostico);
		 } catch (DAOException e) {
				throw new ServiceException( e);
		 }
	}
	
	/**
	 * Only rc reaches the EsitoControllo counters; currDoc is not read and no row is written.
	 */
	public void addEsitoDocumento(int rc, EsitoControllo esitoControllo, Documento currDoc)	throws ServiceException {
		esitoControllo.aggiornaEsito( rc);
	}


	
	/**
	 * Reports a general-data rejection with code 1111, using the same three-row layout.
	 */
	public void addDgnScartoFornitura(String versione, String data, String modName, String refFornitura, Diagnostico diagnostico,
			TraceXml trace) throws ServiceException {
		
		addDgnFornitura(versione, data, modName, refFornitura, diagnostico, trace, "0000000000000000", COD_ERR_DATI_GENERALI);

	}
		
}
