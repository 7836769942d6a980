/*
 * Checks one supply message with elabora: it reads the message named by args[0], validates it
 * against the schema, and then either runs content checks document by document or collects schema
 * errors per document. Results go to an esito file and a diagnostic file derived from args[1],
 * and, when a third argument is given, a DCM file. Progress, state and results are held in the
 * static status and esitoControllo, so the static getters and setters act on whatever the last
 * two-argument constructor installed. Per-class descrizione, data and versione can be read from a
 * properties file named after the subclass.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.sfe.logging.v2.LiquidazioneLogger;
import it.zallavo.entrate.sfe.services.ControlloService;
import it.zallavo.entrate.sfe.services.DcmService;
import it.zallavo.entrate.sfe.services.DiagnosticoService;
import it.zallavo.entrate.sfe.services.v2.EsitoService;
import it.zallavo.entrate.sfe.services.v2.MessaggioService;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Messaggio;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public abstract class Main {
	
	protected static ILogger logger = Logger.getInstance(LiquidazioneLogger.class);
	/**
	 * Shared by every subclass; keys carry the subclass simple name as prefix, e.g.
	 * "MIRA15.versione", so entries loaded for different classes live in one table.
	 */
	protected static Properties versions = new Properties();
	/**
	 * Static, so each two-argument constructor replaces the status seen by every instance and by
	 * the static accessors.
	 */
	protected static MainStatus status;
	protected static EsitoControllo esitoControllo;

	protected static void initVersions(String codiceFornitura) {
		// Loads the file of the given class into the shared table, keeping the entries already
		// loaded for other classes.
		if (versions == null) {
			versions = new Properties();
		}
		try {
			// The path comes from the argument, e.g. "MIRA15" gives
			// /it/zallavo/entrate/sfe/main/MIRA15.properties.
			versions.load(Main.class.getResourceAsStream(
					"/it/zallavo/entrate/sfe/main/" + codiceFornitura
							+ ".properties"));
		} catch (IOException e) {
			// A read failure is only logged and printed, so the caller's retry finds the key still
			// absent and returns null.
			Logger.getInstance(LiquidazioneLogger.class).error(new StringBuilder(
					"versions.properties not found! ").append(
					e.getMessage()).toString(), e);
			e.printStackTrace();
		}
	}

	private static Hashtable<Object, Object> getVersions() {
		if (versions == null) {
			versions = new Properties();
		}

		return versions;
	}
	
	/**
	 * Looks up "<simple name>.<property>"; on a miss it loads that class's properties file and
	 * retries once, returning null if the key is still absent.
	 */
	private static String getProperty(Class<? extends Main> classe, String property) {
		String codForn = classe.getSimpleName();
		String prop = (String) getVersions().get(new StringBuilder(String.valueOf(codForn)).append(".").append(property).toString());
		
		if (prop == null) {
			initVersions(codForn);
			prop = (String) getVersions().get(new StringBuilder(String.valueOf(codForn)).append(".").append(property).toString());
		}
		
		return prop;
	}
	
	protected static String getDescrizione(Class<? extends Main> classe) {
		String property = "descrizione";
		return getProperty(classe, property);
	}
	
	protected static String getData(Class<? extends Main> classe) {
		String property = "data";
		return getProperty(classe, property);
	}
	
	protected static String getVersione(Class<? extends Main> classe) {
		String property = "versione";
		return getProperty(classe, property);
	}
	
	/**
	 * Installs the status and result holders that elabora and the static accessors use, so this
	 * form is the one to call before elabora.
	 */
	public Main(EsitoControllo esito, MainStatus ms) {
		status = ms;
    	esitoControllo = esito;
	}
	
	/**
	 * Leaves the static status and esitoControllo untouched, so a later elabora uses whatever an
	 * earlier constructor stored.
	 */
	public Main() {
		super();
	}

	/**
	 * elabora args[0] e scrive risultati su args[1]
	 * 
	 * @throws MainException
	 */
	public void elabora(String[] args, String versione, String data, SchemaComponents schemaComponents, ModelloLiquidazione modello) throws MainException {
		// Each call gets a fresh DiagnosticoService.
		elabora(args, versione, data, schemaComponents, modello, new DiagnosticoService());
	}
	
	public void elabora(String[] args, String versione, String data, SchemaComponents schemaComponents, ModelloLiquidazione modello, DiagnosticoService dgnSvc) throws MainException {
		// Launch form "-open", "in.xml;out.xml;user.dcm": the second argument is split on ';' and
		// becomes the real argument list.
		if (args[0].startsWith("-open")) {
			args = impostaArgsCommandJWS(args);
		}
		
		// Clears the files of an earlier run for the same output before any new file is created.
		eliminaFileTemporanei(args[1]);
		
		long inizio = System.currentTimeMillis();
		
		status.setStato("Esecuzione...");
		logger.info(status.getStato());
		
		// source type: file, memory o database
		SourceType sourceType = SourceType.FILE_SOURCE;
	
		// services
		ControlloService controlloSvc = new ControlloService();
		MessaggioService messaggioSvc = new MessaggioService(sourceType);
		EsitoService esitoSvc = new EsitoService(sourceType);
		DcmService dcmSvc = new DcmService(sourceType);
		TraceXml trace = new TraceXml();
		trace.setInf(new Information(modello.getAnnoPresentazione()));
		
		// The diagnostic file sits beside the output path, with its extension changed to dgn.
		String refDgn = Util.cambiaEstensione(args[1], "dgn");
		String refMessaggio = args[0];
		String refDcm = "";
		// A DCM is produced only when exactly three arguments are given; args[2] is its path.
		boolean createDcm = args.length == 3;
		
		int extIndex = args[1].lastIndexOf('.');
		// Example: "out/dich.xml" gives "out/dich_logSchema.xml"; a name with no dot, or whose
		// only dot is at index 0, is kept whole before the suffix.
		String refEsito = extIndex>0?args[1].substring(0, extIndex):args[1];
		refEsito += "_logSchema.xml";
		
		//istanza del diagnostico
		Diagnostico diagnostico = null;
		
		String refSchemaFileFornitura = schemaComponents.getSchemaFornitura();
		// Keeps only the text after the last '/', e.g. "a/b/x.xsd" becomes "x.xsd"; the
		// not-well-formed path below passes the full value instead.
		refSchemaFileFornitura = refSchemaFileFornitura.substring(refSchemaFileFornitura.lastIndexOf("/") + 1);
		
		try {
			// creo il dcm solo quando passo il parametro con il percorso dell'utente
			if (createDcm) {
				refDcm = args[2];
				// Deleted up front, so a DCM exists after this run only if createDcm below is
				// reached.
				dcmSvc.deleteDcm(refDcm);
			}
		
			esitoSvc.createEsito(refEsito, refMessaggio, refSchemaFileFornitura);
			// Created after the esito file; if either call throws, diagnostico stays null and the
			// finally block skips closing it.
			diagnostico = dgnSvc.createDiagnostico(refDgn);

			//////////////////////////////////
			// verifica fornitura
			//////////////////////////////////
			status.setStato("Verifica fornitura in corso...");
			logger.info(status.getStato());
			
			long currTime = System.currentTimeMillis();
			logger.info("Fase 1: lettura messaggio fornitura");
			
			// messaggio
			Messaggio messaggio = messaggioSvc.getMessaggio(refMessaggio, schemaComponents);
			
			logger.info(new StringBuilder("Fase 1: eseguita in ")
					.append(System.currentTimeMillis() - currTime)
					.append(" ms").toString());
			// Reaching this line means getMessaggio returned without throwing, and that alone
			// marks the message well formed in both the esito file and esitoControllo.
			esitoSvc.setWellFormed(refEsito, true);
			esitoControllo.setWellFormed(true);
			
			currTime = System.currentTimeMillis();
			logger.info("Fase 2: validazione fornitura");
			
			// messaggio valido
			boolean isSchemaValid = controlloSvc.validaMessaggio(
					messaggio.getXmlString(), schemaComponents.getSchemaFornitura());
			
			logger.info(new StringBuilder("Fase 2: eseguita in ")
					.append(System.currentTimeMillis() - currTime)
					.append(" ms").toString());
			// Validity is recorded either way and then picks which branch below runs.
			esitoSvc.setValid(refEsito, isSchemaValid);
			esitoControllo.setValid(isSchemaValid);
			
			//////////////////////////////////
			// verifica documenti messaggio xml
			//////////////////////////////////
			currTime = System.currentTimeMillis();
			logger.info("Fase 3: lettura intestazione e creazione elenco documenti");

			// Phase 3 times nothing between its two log lines; the document list is read inside
			// the branches below.
			logger.info(new StringBuilder("Fase 3: eseguita in ")
					.append(System.currentTimeMillis() - currTime)
					.append(" ms").toString());
			
			status.aggiornaPercentuale(0);
		
			// esegui controlli normativi
			if (isSchemaValid) {
				logger.info("Lo schema è valido, procediamo con la lettura dei documenti.");
				// elenco documenti xml
				List<Documento> elencoDocumenti = messaggioSvc.getElencoDocumenti(messaggio, schemaComponents);
				// intestazione messaggio xml
				messaggioSvc.getIntestazioneFornitura(messaggio, schemaComponents);
				
				int i, numDoc = elencoDocumenti.size();
				logger.info(new StringBuilder("Fase 4: Lettura numero documenti: ")
						.append(numDoc).toString());
				ArrayList<String> dcmIds = new ArrayList<String>();
				
				// The model gets the trace and supplier data before any document is checked.
				modello.setDiagnostici(trace);
				modello.setCodFiscFornitore(messaggioSvc.getCfFornitore(messaggio, schemaComponents));
				String tipoFornitore = messaggioSvc.getTipoFornitore(messaggio, schemaComponents);
				// A non-numeric supplier type raises NumberFormatException, which the Throwable
				// handler below turns into a MainException.
				modello.setTipoFornitore(Integer.parseInt(tipoFornitore));
				
				String codiceFornitura = messaggioSvc.getCodiceFornitura(messaggio, schemaComponents);
				String spazioUtente = messaggioSvc.getSpazioUtente(messaggio, schemaComponents);
				
				// Initialised once before the loop, which then calls updateDiagnostico on the same
				// diagnostico for every document.
				dgnSvc.initDiagnostico(spazioUtente, codiceFornitura, tipoFornitore,
						diagnostico, versione, data, refMessaggio, trace);
				
				// Computed once before the loop; its result only gates DCM creation after it.
				boolean underMaxDoc = dgnSvc.verificaLimiteDocumenti(numDoc, diagnostico, trace);
				
				for (i = 0; i < numDoc; i++) {
					try {
						// Integer division, e.g. with 3 documents the percentage goes 33, 66, 100.
						status.aggiornaPercentuale((i + 1) * 100 / numDoc);
	
						currTime = System.currentTimeMillis();
						logger.info(new StringBuilder("Fase 4.1.").append(i+1)
								.append(": Controllo documento numero ").append(i+1).toString());
						Documento currDoc = elencoDocumenti.get(i);
						int rc = controlloSvc.controllaContenuto(currDoc,
								modello, schemaComponents); 
						logger.info(new StringBuilder("Fase 4.1.").append(i+1)
								.append(": eseguita in ")
								.append(System.currentTimeMillis() - currTime)
								.append(" ms").toString());
	
						// idDcmOut
						if (rc >= 14) {
							// Documents whose check returns 14 or more are collected; these
							// identifiers go to createDcm below.
							dcmIds.add(currDoc.getIdentificativo());
						}
						
						currTime = System.currentTimeMillis();
						logger.info(new StringBuilder("Fase 4.2.").append(i+1)
								.append(": Scrittura diagnostica documento: ").append(i+1).toString());
						
						// The trace is written into diagnostico after each document, then the
						// document's rc is counted into esitoControllo.
						dgnSvc.updateDiagnostico(diagnostico, trace);
						dgnSvc.addEsitoDocumento(rc, esitoControllo, currDoc);
						
						logger.info(new StringBuilder("Fase 4.2.").append(i+1)
								.append(": eseguita in ")
								.append(System.currentTimeMillis() - currTime)
								.append(" ms").toString());
					} catch (Throwable e) {
						// A failure in any one document stops the whole run; wrapping it routes it
						// to the ServiceException handler below.
						throw new ServiceException(e);
					}
				}
				
				//DCM solo se passo il path
				if (createDcm && underMaxDoc && dcmIds.size() < numDoc) {					
					// Needs a DCM path, a respected document limit, and at least one document
					// below 14, i.e. fewer ids than documents: 5 documents with 2 ids creates it,
					// 5 with 5 does not.
					dcmSvc.createDcm(new Messaggio(refDcm, new String(messaggio.getXmlString())),
							dcmIds.toArray(new String[dcmIds.size()]), schemaComponents);
					dcmSvc.setHash(refDcm, dgnSvc.getInternetValue(esitoControllo), versione, data);
				}
				
				if (status.isAutentica() && getEsito() == 0) {
					// The input message gets the hash only when autentica was set through
					// setAutentica and getEsito reports 0.
					dcmSvc.setHash(refMessaggio, dgnSvc.getInternetValue(esitoControllo), versione, data);
				}
				
			} else {
				logger.info("Lo schema non risulta valido!");
	
				// The supply is marked wrong before any per-document schema errors are collected.
				esitoControllo.setFornituraCorretta(false);
				esitoControllo.incDiagnosticiFornitura();
				
				dgnSvc.addDgnNotValid(versione, data, modello.getModName(), refMessaggio, diagnostico, trace);
				
				// elenco documenti xml
				List<Documento> elencoDocumenti = messaggioSvc.getElencoDocumenti(messaggio, schemaComponents);
				// intestazione messaggio xml
				String intestazione = messaggioSvc.getIntestazioneFornitura(messaggio, schemaComponents);
				
				int i, numDoc = elencoDocumenti.size();
				int numDocXsd = 0;
	
				logger.info(new StringBuilder("Numero documenti: ").append(numDoc).toString());
	
				// esegui controlli sintattici
				if (intestazione != null) {
					// The header is schema-checked only when getIntestazioneFornitura found one.
					List<IDiagnostico> itemsIntestazione = controlloSvc.validaContenuto(intestazione,
							schemaComponents.getSchemaIntestazione());
					if (itemsIntestazione.size() > 0) {
						esitoSvc.addEsitoXsdIntestazione(refEsito, itemsIntestazione);
					}
				}
	
				for (i = 0; i < numDoc; i++) {
					// Checked at the top of each pass, so at most 300 documents with errors are
					// reported; documents without errors do not count toward the limit.
					if (numDocXsd == 300) {
						break;
					}
					status.aggiornaPercentuale(new Integer ((i + 1) * 100 / numDoc));
	
					Documento currDoc = elencoDocumenti.get(i);
					List<IDiagnostico> itemsDocumento = controlloSvc.validaContenuto(currDoc.getXmlString(),
							schemaComponents.getSchemaDocumento());
					if (itemsDocumento.size() > 0) {
						numDocXsd++;
						logger.info(new StringBuilder("numero errori ")
								.append(itemsDocumento.size()).toString());
						esitoSvc.addEsitoXsdDocumento(refEsito, currDoc.getIdentificativo(),itemsDocumento);
					}
				}
			}
		} catch(ServiceException e) {
			logger.info(new StringBuilder("Si è verificato un errore: ").append(e.getMessage()).toString());
			logger.error(e.getMessage(), e);
			try {
				status.setStato("Elaborazione interrotta");
				status.aggiornaPercentuale(100);
				logger.info(status.getStato());
				
				// The partial esito file is removed in every case; only code 0 writes a new one.
				esitoSvc.deleteEsito(refEsito);
				
				// Code 0: a new esito file, with the full schema path, marks the message not well
				// formed, and elabora returns normally once finally has closed the diagnostic.
				if (e.getErrorCode() == 0) {
					//genero il file di esito di errore
					esitoSvc.createEsito(refEsito, refMessaggio, schemaComponents.getSchemaFornitura());
					esitoSvc.setWellFormed(refEsito, false);
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNotWellFormed(versione, data, modello.getModName(), refMessaggio, diagnostico, trace);
					return;
				} else if (e.getErrorCode() == 2) {
					// Code 2: same result flags as code 0, but with a namespace diagnostic and no
					// esito file.
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNameSpaceError(versione, data, modello.getModName(), refMessaggio, diagnostico, trace);
					return;
				} else {
					// Any other code becomes a MainException whose text carries the message plus
					// the printed stack trace; it is also stored in status.
					CharArrayWriter cw = new CharArrayWriter();
					PrintWriter pw = new PrintWriter(cw);
					e.printStackTrace(pw);
					
					MainException me = new MainException(e.getMessage() + cw.toString());
					status.setMainException(me.toString());
					throw me;
				}
			} catch (ServiceException se){
				// Only a ServiceException raised by these cleanup calls lands here; it is logged
				// and elabora then returns normally.
				se.printStackTrace();
				logger.error(se.getMessage(), se);
			}
		} catch (Throwable e) {

			// Any other failure, such as a runtime error outside the document loop, is reported as
			// a MainException built the same way.
			logger.info(new StringBuilder("Si è verificato un errore sconosciuto: ").append(e.getMessage()).toString());
			logger.error(e.getMessage(), e);
			try {
				status.setStato("Elaborazione interrotta");
				status.aggiornaPercentuale(100);
				logger.info(status.getStato());
				
				esitoSvc.deleteEsito(refEsito);
				
				CharArrayWriter cw = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(cw);
				e.printStackTrace(pw);
				
				MainException me = new MainException(e.getMessage() + cw.toString());
				status.setMainException(me.toString());
				throw me;
			} catch (ServiceException se){
				se.printStackTrace();
				logger.error(se.getMessage(), se);
			}
		} finally {
			try{
				// Runs on every exit, including the returns above, and closes the diagnostic with
				// the final results.
				if (diagnostico != null) {
					dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace);
				}
			} catch (ServiceException e) {
				e.printStackTrace();
				logger.error(e.getMessage(), e);
			}
			
			long fine = System.currentTimeMillis();
			
			logger.info(new StringBuilder("Totale processo di conversione da XML a MAP (ms): ").append((fine - inizio)).toString());
		}
	}
	
	/**
	 * Example: {"-open", "in.xml;out.xml"} becomes {"in.xml", "out.xml"}; args[0] is dropped.
	 */
	protected static String[] impostaArgsCommandJWS(String[] args){
		String[] out;
		String src = args[1];
		out = src.split(";");
		return out;
	}
	
	public static Boolean getAnnulla(){
		return status.getAnnulla();
	}
	
	public static String getMainException(){
		return status.getMainException();
	}
	
	public static Boolean getMultiDisk(){
		return status.getMultiDisk();
	}
	
	public static Integer getPercentuale(){
		// Returns 0 before any status has been installed, e.g. when polled before the first run.
		if (status == null) {
			return new Integer(0);
		}
		return status.getPercentuale();
	}
	
	public static String getStato(){
		return status.getStato();
	}
	
	public static String descrizione(String versione, String data, String descrizione){
		// Util.formStr gets widths 35, 8 and 10 for description, version and date, and the three
		// results are joined in that order.
		return new StringBuilder(String.valueOf(Util.formStr(35, descrizione, 'R'))).append(Util.formStr(8, versione, 'R'))
				.append(Util.formStr(10, data, 'R')).toString();	
	}
		
	public static String restituisciRiepilogo() {
		return esitoControllo.restituisciRiepilogo();
	}
	
	public static void setAnnulla(Boolean newValue){
		// Before any status is installed, the call is only logged at debug level and ignored.
		if (status == null) {
			logger.debug("setAnnulla con status == null!");
			return;
		}
		status.setAnnulla(newValue);
	}
	
	public static void setAutentica(Boolean isAutentica){
		if (status == null) {
			logger.debug("setAnnulla con status == null!");
			return;
		}
		status.setAutentica(isAutentica);
	}
	
	public static void setMainException(String newValue){
		if (status == null) {
			logger.debug("setMainException con status == null!");
			return;	
		}
		status.setMainException(newValue);
	}
	
	public static void setPercentuale(Integer newValue){
		if (status == null) {
			logger.debug("setPercentuale con status == null!");
			return;
		}
		status.setPercentuale(newValue);
	}
		
	public static Vector<Boolean> getParametri() {
		// Always two entries, both false.
		Vector<Boolean> v = new Vector<Boolean>();
		v.add(false);
		v.add(false);
		return v;
	}
	
	public static int getEsito() {
		// 0 only when the supply is correct and elements 2 and 3 of the esito counters are both
		// zero; anything else gives 1.
		if (esitoControllo.isFornituraCorretta() && esitoControllo.getEsito()[2]==0
				&& esitoControllo.getEsito()[3]==0) {
			return 0;
		} else {
			return 1;
		}
	}

	private void eliminaFileTemporanei(String nomeXML) {
		try {
			logger.info(new StringBuilder("Pulizia file temporanei per: ").append(nomeXML).toString());
			
			final String EXT_WRI = ".wri";
			final String EXT_DGN = ".dgn";
			final String EXT_SCHEMA = "_logSchema.xml";
		
			// Every ".xml" in the path is removed, e.g. "out/dich.xml" gives "out/dich".
			String nomeDIAGN = nomeXML.replace(".xml", "");
			
			String filesToDelete[] = new String[] {
					nomeDIAGN + EXT_WRI, //wri
					nomeDIAGN + EXT_DGN, //diag in corso
					nomeDIAGN + EXT_SCHEMA //file esito controllo xsd
			};
			
			for (int i = 0; i < filesToDelete.length; i++) {
				File f = new File(filesToDelete[i]);
				if (f.exists()) {
					f.delete();
				}
			}
			
			// Drops the directory and the ".dgn" suffix, e.g. "out/dich.dgn" gives "dich".
			String nomeFile = new File(nomeDIAGN + EXT_DGN).getName().replace(EXT_DGN, "");
			// The same log file name is also removed from a fixed Windows directory.
			final String path = "C:\\Entratel\\documenti\\esito\\" + nomeFile + EXT_SCHEMA;
			
			File f = new File(path);
			if (f.exists()) {
				String diagnFile = new StringBuilder("Rimozione del file: ").append(path).toString();
				f.delete();
				logger.info(diagnFile);
			}
			
		} catch (Exception e) {
			// Cleanup failures are only logged, so elabora carries on with the run.
			e.printStackTrace();
			logger.error(e.getMessage(), e);
		}
	}
}
