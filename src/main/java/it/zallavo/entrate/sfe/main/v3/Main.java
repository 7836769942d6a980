/* v2.Main on the dic v5 framework and the v3 services, trace and XML diagnostics that the IRAP 2019-2021
   programs use: its model, trace and services are the v5/v3 types here and the v4/v2 ones there. */
package it.zallavo.entrate.sfe.main.v3;

import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v3.TraceXml;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.sfe.services.v3.ControlloService;
import it.zallavo.entrate.sfe.services.v3.DcmService;
import it.zallavo.entrate.sfe.services.v3.DiagnosticoService;
import it.zallavo.entrate.sfe.services.v3.EsitoService;
import it.zallavo.entrate.sfe.services.v2.MessaggioService;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Messaggio;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

/**
 * Superclasse degli applicativi.</br>
 * Gestisce i comuni passaggi dell'elaborazione.
 */
public abstract class Main {

	/**
	 * Shared by every instance and every program class: properties from each loaded
	 * "<code>.properties" resource pile up here under keys such as "<SimpleName>.versione".
	 */
	protected static Properties versions = new Properties();
	/**
	 * Static, so the last constructor given a status replaces it for all callers, and the static
	 * getters below read that object.
	 */
	protected static MainStatus status;
	/**
	 * Static like status: elabora fills it and getEsito and restituisciRiepilogo read it
	 * afterwards.
	 */
	protected static EsitoControllo esitoControllo;

	/**
	 * Valorizza la variable versions di classe.
	 * 
	 * @param codiceFornitura Codice identificativo della fornitura
	 */
	protected static void initVersions(String codiceFornitura) {
		// Loads the file of the given supply code into the shared table, keeping the entries
		// already loaded for other codes.
		if (versions == null) {
			// Guards against a subclass having set the table to null, so load always has a target.
			versions = new Properties();
		}
		try {
			// Properties.load adds to the existing keys rather than replacing the table, so
			// several supply codes can be loaded one after another.
			versions.load(Main.class.getResourceAsStream(new StringBuilder("/it/zallavo/entrate/sfe/main/")
					.append(codiceFornitura).append(".properties").toString()));
		} catch (IOException e) {
			// A read failure is logged and printed only; the keys stay as before and later lookups
			// return null.
			LiquidazioneLogger.error(new StringBuilder("versions.properties not found! ").append(e.getMessage())
					.toString(), e);
			e.printStackTrace();
		}
	}

	/**
	 * Same null guard as initVersions, for the lookups in getProperty.
	 */
	private static Hashtable<Object, Object> getVersions() {
		if (versions == null)
			versions = new Properties();
		return versions;
	}

	/**
	 * Looks up "<SimpleName>.<property>" and, on a miss, tries loading
	 * "/it/zallavo/entrate/sfe/main/<SimpleName>.properties" before looking up once more.
	 */
	private static String getProperty(Class<? extends Main> classe, String property) {
		// The simple class name is both the key prefix and the resource name: for a class named
		// MIRA13 the key "MIRA13.versione" is read from
		// "/it/zallavo/entrate/sfe/main/MIRA13.properties".
		String codForn = classe.getSimpleName();
		String prop = (String) getVersions().get(new StringBuilder(String.valueOf(codForn)).append(".")
				.append(property).toString());
		if (prop == null) {
			// Loads the file only on a miss, so each later lookup for the same class is served
			// from the table; if the key is still missing after loading, null is returned.
			initVersions(codForn);
			prop = (String) getVersions().get(new StringBuilder(String.valueOf(codForn)).append(".")
					.append(property).toString());
		}
		return prop;
	}

	/**
	 * Restituisce la descrizione dell'applicativo per diagnostica.
	 * 
	 * @param classe la classe dell'applicativo di cui si vuole la descrizione
	 * @return la descrizione della classe
	 */
	protected static String getDescrizione(Class<? extends Main> classe) {
		// Looks up "<SimpleName>.descrizione".
		String property = new StringBuilder("descrizione").toString();
		return getProperty(classe, property);
	}

	/**
	 * Restituisce la data dell'applicativo per diagnostica.
	 * 
	 * @param classe la classe dell'applicativo di cui si vuole la data
	 * @return la data della classe
	 */
	protected static String getData(Class<? extends Main> classe) {
		// Looks up "<SimpleName>.data".
		String property = new StringBuilder("data").toString();
		return getProperty(classe, property);
	}

	/**
	 * Restituisce la versione dell'applicativo per diagnostica.
	 * 
	 * @param classe la classe dell'applicativo di cui si vuole la versione
	 * @return la versione della classe
	 */
	protected static String getVersione(Class<? extends Main> classe) {
		// Looks up "<SimpleName>.versione".
		String property = new StringBuilder("versione").toString();
		return getProperty(classe, property);
	}

	
	/**
	 * Costruttore che imposta lo status e l'esito controllo dell'elaborazione
	 * @param esito esito controllo
	 * @param ms status elaborazione
	 */
	public Main(EsitoControllo esito,MainStatus ms) {
		// Sets the static fields, not instance ones, so the progress and result getters see this
		// run's objects.
		status = ms;
		esitoControllo = esito;
	}
	
	/**
	 * Costruttore standard
	 */
	public Main() {
		
	}

	/**
	 * Elabora il messaggio di fornitura.
	 * 
	 * @param args args fornitura e diagnostica
	 * @param versione versione applicativo
	 * @param data data applicativo
	 * @param schemaComponents componenti xsd per la verifica del messaggio
	 * @param modello modello di liquidazione
	 * @exception MainException eccezioni generiche di runtime
	 * @see ModelloLiquidazione
	 * @see SchemaComponents
	 */
	public void elabora(String[] args, String versione, String data, SchemaComponents schemaComponents, ModelloLiquidazione modello) throws MainException {
		// Uses a plain DiagnosticoService; programs that need their own diagnostics writer call
		// the six-argument overload instead.
		elabora(args, versione, data, schemaComponents, modello, new DiagnosticoService());
	}

	/**
	 * Elabora il messaggio di fornitura.
	 * 
	 * @param args args fornitura e diagnostica
	 * @param versione versione applicativo
	 * @param data data applicativo
	 * @param schemaComponents componenti xsd per la verifica del messaggio
	 * @param modello modello di liquidazione
	 * @param dgnSvc servizio di trascrizione diagnostici
	 * @exception MainException eccezioni generiche di runtime
	 * @see DiagnosticoService
	 * @see ModelloLiquidazione
	 * @see SchemaComponents
	 */
	public void elabora(String[] args, String versione, String data, SchemaComponents schemaComponents, ModelloLiquidazione modello, DiagnosticoService dgnSvc) throws MainException {
		// Launcher form: with args {"-open", "a.xml;a.dgn"} the list becomes {"a.xml", "a.dgn"}
		// before anything else reads it.
		if (args[0].startsWith("-open")) {
			args = impostaArgsCommandJWS(args);
		}

		// Removes the .wri, .dgn and _logSchema.xml left by an earlier run on the same input,
		// before new ones are created below.
		eliminaFileTemporanei(args[1]);
		long inizio = System.currentTimeMillis();
		status.setStato(new StringBuilder("Esecuzione...").toString());
		LiquidazioneLogger.info(status.getStato());
		SourceType sourceType = SourceType.FILE_SOURCE;
		ControlloService controlloSvc = new ControlloService();
		MessaggioService messaggioSvc = new MessaggioService(sourceType);
		EsitoService esitoSvc = new EsitoService(sourceType);
		DcmService dcmSvc = new DcmService(sourceType);
		// The trace collects the model's diagnostics; setDiagnostici hands it to the model and
		// updateDiagnostico reads it after each document.
		TraceXml trace = new TraceXml();
		trace.newIstance(new Information(modello.getAnnoPresentazione()));

		// The diagnostics file is the second argument with its extension changed to dgn.
		String refDgn = Util.cambiaEstensione(args[1], new StringBuilder("dgn").toString());
		String refMessaggio = args[0];
		String refDcm = "";
		// The file of conforming documents is produced only when exactly three arguments are
		// given, the third naming it.
		boolean createDcm = (args.length == 3);
		int extIndex = args[1].lastIndexOf('.');
		// Drops the extension when there is a dot after the first character: "out.dgn" gives
		// "out_logSchema.xml", while a name with no dot keeps its whole text.
		String refEsito = extIndex > 0 ? args[1].substring(0, extIndex) : args[1];
		refEsito = new StringBuilder(String.valueOf(refEsito)).append("_logSchema.xml").toString();
		Diagnostico diagnostico = null;
		String refSchemaFileFornitura = schemaComponents.getSchemaFornitura();
		// Keeps only what follows the last '/', so the esito records the schema's file name
		// without its resource path.
		refSchemaFileFornitura = refSchemaFileFornitura.substring(refSchemaFileFornitura.lastIndexOf("/") + 1);

		try {
			if (createDcm) {
				refDcm = args[2];
				// An old conforming-documents file is removed first, so none is left over when no
				// new one is written.
				dcmSvc.deleteDcm(refDcm);
			}

			// The esito and diagnostics files exist before the message is read, so the error
			// branches can still write to them.
			esitoSvc.createEsito(refEsito, refMessaggio, refSchemaFileFornitura);
			diagnostico = dgnSvc.createDiagnostico(refDgn);

			status.setStato(new StringBuilder("Verifica fornitura in corso...").toString());
			LiquidazioneLogger.info(status.getStato());
			long currTime = System.currentTimeMillis();
			LiquidazioneLogger.info(new StringBuilder("Fase 1: lettura messaggio fornitura").toString());
			// Reaching the next step means the message was read, which is why well-formedness is
			// then set to true.
			Messaggio messaggio = messaggioSvc.getMessaggio(refMessaggio, schemaComponents);
			LiquidazioneLogger.info(new StringBuilder("Fase 1: eseguita in ").append(System.currentTimeMillis() - currTime).append(" ms").toString());
			esitoSvc.setWellFormed(refEsito, true);
			esitoControllo.setWellFormed(true);
			currTime = System.currentTimeMillis();
			LiquidazioneLogger.info(new StringBuilder("Fase 2: validazione fornitura").toString());
			// The whole message is validated against the supply schema; its result picks between
			// the document checks and the per-document XSD report below.
			boolean isSchemaValid = controlloSvc.validaMessaggio(messaggio.getXmlString(), schemaComponents.getSchemaFornitura());
			LiquidazioneLogger.info(new StringBuilder("Fase 2: eseguita in ").append(System.currentTimeMillis() - currTime).append(" ms").toString());
			esitoSvc.setValid(refEsito, isSchemaValid);
			esitoControllo.setValid(isSchemaValid);
			currTime = System.currentTimeMillis();
			LiquidazioneLogger.info(new StringBuilder("Fase 3: lettura intestazione e creazione elenco documenti").toString());
			LiquidazioneLogger.info(new StringBuilder("Fase 3: eseguita in ").append(System.currentTimeMillis() - currTime).append(" ms").toString());
			status.aggiornaPercentuale(0);
			int percRimanente = 100;
			
			if (isSchemaValid) {
				status.setStato(new StringBuilder("Elaborazione File in corso...").toString());
				LiquidazioneLogger.info(new StringBuilder("Fase 4: Lo schema è valido, procediamo con la lettura dei documenti.").toString());
				// The supply code (model type followed by year) selects the converter that turns
				// the XML into one map per document.
				String codiceFornitura = new StringBuilder(String.valueOf(modello.TIPO_MODELLO)).append(modello.ANNO).toString();
				byte[] xmlBytes = messaggio.getXmlByteArray();
				LiquidazioneLogger.info(new StringBuilder("Fase 4: Prendo messaggio byte[]. codiceFornitura:").append(codiceFornitura).toString());
				long time = System.currentTimeMillis();
				Map<String, Map<String, String>> fornituraMap = ConverterFactory.getInstance(codiceFornitura).fromXmlToMap(xmlBytes);
				LiquidazioneLogger.info(new StringBuilder("Fase 4: conversione Messaggio XML in MAP: ").append(System.currentTimeMillis() - time).append("ms").toString());
				status.setStato(new StringBuilder("Verifica documenti...").toString());
				List<Documento> elencoDocumenti = messaggioSvc.getElencoDocumenti(messaggio, schemaComponents);
				// One map key is the header "#A", skipped in the loop, so 5 keys mean 4 documents.
				int numDoc = fornituraMap.size() - 1;
				LiquidazioneLogger.info(new StringBuilder("Fase 4: Lettura numero documenti: ").append(numDoc).toString());
				ArrayList<String> dcmIds = new ArrayList<String>();
				modello.setDiagnostici(trace);
				modello.setCodFiscFornitore(messaggioSvc.getCfFornitore(messaggio, schemaComponents));
				String tipoFornitore = messaggioSvc.getTipoFornitore(messaggio, schemaComponents);
				// A tipo fornitore that is not a number throws NumberFormatException here, which
				// ends in the generic Throwable handler below.
				modello.setTipoFornitore(Integer.parseInt(tipoFornitore));
				String spazioUtente = messaggioSvc.getSpazioUtente(messaggio, schemaComponents);
				dgnSvc.initDiagnostico(spazioUtente, codiceFornitura, tipoFornitore, diagnostico, versione, data, refMessaggio, trace);
				// The result only decides, further down, whether the conforming-documents file may
				// be built.
				boolean underMaxDoc = dgnSvc.verificaLimiteDocumenti(numDoc, diagnostico, trace);
				
				int percentualeTotale = 100;
				// With the extra file to build, the document loop fills progress only to 80
				// percent; 100 is set once everything is done.
				if (createDcm)
					percentualeTotale = 80;
				Set<String> identificativiList = fornituraMap.keySet();
				int i = 0;
				for (String identificativo : identificativiList) {
					// "#A" è la chiave dell'intestazione, non un documento
					if (identificativo.equals("#A"))
						continue;
					try {
						// Integer arithmetic: with 4 documents and a total of 80, the documents
						// report 20, 40, 60 and 80 in turn.
						int percentualeDoc = Math.round((i + 1) * percentualeTotale / numDoc);
						status.aggiornaPercentuale(percentualeDoc);
						status.setStato(new StringBuilder("Verifica identificativo ").append(identificativo).toString());
						currTime = System.currentTimeMillis();
						
						Map<String, String> currDoc = fornituraMap.get(identificativo);
						// The document map is checked against the model; the model writes its
						// diagnostics into the trace set above.
						int rc = controlloSvc.controllaContenuto(currDoc, modello, schemaComponents);
						
						LiquidazioneLogger.info(new StringBuilder("Fase 4.").append(identificativo).append(".1: Controllo documento eseguito in ").append(System.currentTimeMillis() - currTime).append(" ms")
								.toString());
						// Documents returning 14 or more are gathered; the list is compared with
						// numDoc and passed to createDcm below.
						if (rc >= 14)
							dcmIds.add(identificativo);
						currTime = System.currentTimeMillis();
						// Writes the diagnostics collected for this document into the diagnostics
						// file through the shared trace.
						dgnSvc.updateDiagnostico(diagnostico, trace);
						// The counter i counts only real documents, so the i-th document of the
						// list is taken as the one for this identifier; the map's key order and
						// the list's order must agree.
						Documento documentoXml = elencoDocumenti.get(i);
						dgnSvc.addEsitoDocumento(rc, esitoControllo, documentoXml);
						LiquidazioneLogger.info(new StringBuilder("Fase 4.").append(identificativo)
								.append(".2: Scrittura diagnostica documento eseguita in ")
								.append(System.currentTimeMillis() - currTime).append(" ms").toString());
						i++;
					} catch (Throwable e) {
						LiquidazioneLogger.info(new StringBuilder("Errore nella verifica del documento ").append(identificativo).append(" (").append(e.getMessage()).append(")").toString());
						// Any failure on one document stops the loop and goes, wrapped, to the
						// ServiceException handler below, where its error code chooses the
						// outcome.
						throw new ServiceException(e);
					}
				}
				
				// Built only when requested, under the document limit, and at least one document
				// returned less than 14: with 4 documents and 1 collected, a file of 3 is written.
				if (createDcm && underMaxDoc && dcmIds.size() < numDoc) {
					long numDocumenti = numDoc - dcmIds.size();
					currTime = System.currentTimeMillis();
					String stato = new StringBuilder("Creazione fornitura con soli ").append(numDocumenti).append(" documenti conformi...").toString();
					LiquidazioneLogger.info(new StringBuilder("Fase 5: Avviata ").append(stato).toString());
					status.setStato(stato);
					dcmSvc.createDcm(new Messaggio(refDcm, new String(messaggio.getXmlString())), dcmIds.toArray(new String[dcmIds.size()]), schemaComponents);
					LiquidazioneLogger.info(new StringBuilder("Fase 5: eseguita in ").append(System.currentTimeMillis() - currTime).append(" ms").toString());
					dcmSvc.setHash(refDcm, dgnSvc.getInternetValue(esitoControllo), trace.getInf().currentSystem, versione, data);
				}
				// The original message also gets the hash when the run is authenticated and
				// getEsito reports 0.
				if (status.isAutentica() && getEsito() == 0)
					dcmSvc.setHash(refMessaggio, dgnSvc.getInternetValue(esitoControllo), trace.getInf().currentSystem, versione, data);
				status.aggiornaPercentuale(100);
			} else {
				LiquidazioneLogger.info(new StringBuilder("Lo schema non risulta valido!").toString());
				// Invalid schema: the supply is marked wrong and documents are not checked by the
				// model, only validated one by one against their own XSD.
				esitoControllo.setFornituraCorretta(false);
				esitoControllo.incDiagnosticiFornitura();
				dgnSvc.addDgnNotValid(versione, data, modello.getModName(), refMessaggio, diagnostico, trace);
				List<Documento> elencoDocumenti = messaggioSvc.getElencoDocumenti(messaggio, schemaComponents);
				String intestazione = messaggioSvc.getIntestazioneFornitura(messaggio, schemaComponents);
				int numDoc = elencoDocumenti.size();
				LiquidazioneLogger.info(new StringBuilder("Numero documenti: ").append(numDoc).toString());
				// The header is validated against its own schema only when the message has one.
				if (intestazione != null) {
					List<IDiagnostico> itemsIntestazione = controlloSvc.validaContenuto(intestazione, schemaComponents.getSchemaIntestazione());
					if (itemsIntestazione.size() > 0)
						esitoSvc.addEsitoXsdIntestazione(refEsito, itemsIntestazione);
				}
				int numDocXsd = 0;
				int i = 0;
				// Stops once 300 documents have been found with XSD errors, even if more remain.
				while (i < numDoc && numDocXsd != 300) {
					// With 8 documents, the third one (i = 2) reports 3 * 100 / 8 = 37 percent.
					status.aggiornaPercentuale(new Integer(((i + 1) * 100) / numDoc).intValue());
					Documento currDoc = elencoDocumenti.get(i);
					List<IDiagnostico> itemsDocumento = controlloSvc.validaContenuto(currDoc.getXmlString(), schemaComponents.getSchemaDocumento());
					if (itemsDocumento.size() > 0) {
						numDocXsd++;
						LiquidazioneLogger.info(new StringBuilder("numero errori ").append(itemsDocumento.size()).toString());
						esitoSvc.addEsitoXsdDocumento(refEsito, currDoc.getIdentificativo(), itemsDocumento);
					}
					i++;
				}
			}
		} catch (ServiceException e) {
			LiquidazioneLogger.info(new StringBuilder("Si è verificato un errore: ").append(e.getMessage()).toString());
			LiquidazioneLogger.error(e.getMessage(), e);

			try {
				status.setStato(new StringBuilder("Elaborazione interrotta").toString());
				status.aggiornaPercentuale(100);
				LiquidazioneLogger.info(status.getStato());
				// The esito written so far is removed; only error code 0 writes a new one.
				esitoSvc.deleteEsito(refEsito);

				// Error code 0 is a message that is not well formed, 2 a namespace error, and any
				// other code becomes a MainException carrying the message and the stack trace.
				if (e.getErrorCode() == 0) {
					esitoSvc.createEsito(refEsito, refMessaggio, schemaComponents.getSchemaFornitura());
					esitoSvc.setWellFormed(refEsito, false);
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNotWellFormed(versione, data, modello.getModName(), refMessaggio, diagnostico, trace);
				} else if (e.getErrorCode() == 2) {
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNameSpaceError(versione, data, modello.getModName(), refMessaggio, diagnostico, trace);
				} else {
					CharArrayWriter cw = new CharArrayWriter();
					PrintWriter pw = new PrintWriter(cw);
					e.printStackTrace(pw);
					// The stack trace is printed into a buffer so that it travels inside the
					// exception text and into the status.
					MainException me = new MainException(new StringBuilder(String.valueOf(e.getMessage())).append(cw.toString()).toString());
					status.setMainException(me.toString());
					throw me;
				}
			} catch (ServiceException se) {
				se.printStackTrace();
				LiquidazioneLogger.error(se.getMessage(), se);
			}
		} catch (Throwable e) {
			// A message beginning with "DuplicateKey" is recorded as a rejected supply;
			// substring(12) passes on the text after that 12-character prefix.
			if (e.getMessage() != null && e.getMessage().startsWith("DuplicateKey")) {
				try {
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnFornituraScartoDuplicateKey(versione, data, modello.getModName(), refMessaggio,
							diagnostico, trace, e.getMessage().substring(12));
				} catch (ServiceException e1) {
					e1.printStackTrace();
					LiquidazioneLogger.error(e1.getMessage(), e1);
				}
			} else {
				// Any other failure interrupts the run and is reported through a MainException
				// built the same way as in the ServiceException branch.
				LiquidazioneLogger.info(new StringBuilder("Si è verificato un errore sconosciuto: ").append(e.getMessage()).toString());
				LiquidazioneLogger.error(e.getMessage(), e);
				try {
					status.setStato(new StringBuilder("Elaborazione interrotta").toString());
					status.aggiornaPercentuale(100);
					LiquidazioneLogger.info(status.getStato());
					esitoSvc.deleteEsito(refEsito);
					CharArrayWriter cw = new CharArrayWriter();
					PrintWriter pw = new PrintWriter(cw);
					e.printStackTrace(pw);
					MainException me = new MainException(new StringBuilder(String.valueOf(e.getMessage())).append(cw.toString()).toString());
					status.setMainException(me.toString());
					throw me;
				} catch (ServiceException se) {
					se.printStackTrace();
					LiquidazioneLogger.error(se.getMessage(), se);
				}
			}
		} finally {
			// Runs on every path, so a diagnostics file that was opened is always closed with the
			// final esito.
			try {
				if (diagnostico != null) {
					dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace);
				}
			} catch (ServiceException e) {
				e.printStackTrace();
				LiquidazioneLogger.error(e.getMessage(), e);
			}
			long fine = System.currentTimeMillis();
			LiquidazioneLogger.info(new StringBuilder("Totale processo di conversione da XML a MAP (ms): ").append(fine - inizio).toString());
		}
	}

	/**
	 * Arguments come as one ';'-separated string in the second position; the first is only the
	 * "-open" marker.
	 */
	protected static String[] impostaArgsCommandJWS(String[] args) {
		return args[1].split(";");
	}

	/**
	 * Reads the shared status set by the last constructor call.
	 */
	public static Boolean getAnnulla() {
		return status.getAnnulla();

	}

	public static String getMainException() {
		return status.getMainException();
	}

	public static Boolean getMultiDisk() {
		return status.getMultiDisk();
	}

	/**
	 * Returns 0 before any run has supplied a status, so progress polling can start early.
	 */
	public static Integer getPercentuale() {
		if (status == null)
			return new Integer(0);
		return status.getPercentuale();
	}

	/**
	 * Returns an empty text before any run has supplied a status.
	 */
	public static String getStato() {
		if (status == null)
			return new StringBuilder("").toString();
		return status.getStato();
	}

	/**
	 * Forma la stringa restituita nel file di diagnostica.
	 * 
	 * @param versione versione applicativo
	 * @param data data applicativo
	 * @param descrizione descrizione applicativo
	 * @return la stringa valorizzata con i parametri passati
	 */
	public static String descrizione(String versione, String data, String descrizione) {
		// Joins description, version and date, each passed through Util.formStr with widths 35, 8
		// and 10 in that order.
		return new StringBuilder(String.valueOf(Util.formStr(35, descrizione, 'R')))
				.append(Util.formStr(8, versione, 'R'))
				.append(Util.formStr(10, data, 'R')).toString();
	}

	/**
	 * Forma la stringa dei risultati dell'elaborazione (messa sullo screen).
	 * 
	 * @return la stringa con la riga di risultati dell'elaborazione
	 */
	public static String restituisciRiepilogo() {
		// Reads the esito filled by the last elabora run.
		return esitoControllo.restituisciRiepilogo();
	}

	public static void setAnnulla(Boolean newValue) {
		if (status == null) {
			LiquidazioneLogger.debug(new StringBuilder("setAnnulla con status == null!").toString());
			return;
		}
		status.setAnnulla(newValue);
	}

	/**
	 * The flag is read after the document checks to decide whether the original message gets the
	 * hash.
	 */
	public static void setAutentica(Boolean isAutentica) {
		if (status == null) {
			LiquidazioneLogger.debug(new StringBuilder("setAnnulla con status == null!").toString());
			return;
		}
		status.setAutentica(isAutentica);
	}

	public static void setMainException(String newValue) {
		if (status == null) {
			LiquidazioneLogger.debug(new StringBuilder("setMainException con status == null!").toString());
			return;
		}
		status.setMainException(newValue);
	}

	public static void setPercentuale(Integer newValue) {
		if (status == null) {
			LiquidazioneLogger.debug(new StringBuilder("setPercentuale con status == null!").toString());
			return;
		}
		status.setPercentuale(newValue);
	}

	/**
	 * Always two false values.
	 */
	public static Vector<Boolean> getParametri() {
		Vector<Boolean> v = new Vector<Boolean>();
		v.add(new Boolean(false));
		v.add(new Boolean(false));
		return v;
	}

	/**
	 * Restituisce l'esito dell'elaborazione:
	 * <li>0 ok. <li>1 errato.
	 * 
	 * @return l'esito dell'elaborazione
	 */
	public static int getEsito() {
		// 0 only when the supply is correct and positions 2 and 3 of the esito counters are both
		// zero; any other case gives 1.
		if (esitoControllo.isFornituraCorretta() && esitoControllo.getEsito()[2] == 0 && esitoControllo.getEsito()[3] == 0) {
			return 0;
		}

		return 1;
	}

	/**
	 * Elimina eventuali file temporanei creati durante l'elaborazione.
	 * 
	 * @param nomeXML nome xml temporaneo
	 */
	protected void eliminaFileTemporanei(String nomeXML) {
		try {

			LiquidazioneLogger.info(new StringBuilder("Pulizia file temporanei per: ").append(nomeXML).toString());
			String EXT_WRI = ".wri";
			String EXT_DGN = ".dgn";
			String EXT_SCHEMA = "_logSchema.xml";
			// Every ".xml" in the name is removed, so "C:\a\f.xml" gives "C:\a\f.wri",
			// "C:\a\f.dgn" and "C:\a\f_logSchema.xml".
			String nomeDIAGN = nomeXML.replace(".xml", "");
			String[] filesToDelete = { new StringBuilder(String.valueOf(nomeDIAGN)).append(EXT_WRI).toString(),
					new StringBuilder(String.valueOf(nomeDIAGN)).append(EXT_DGN).toString(),
					new StringBuilder(String.valueOf(nomeDIAGN)).append(EXT_SCHEMA).toString() };

			for (int i = 0; i < filesToDelete.length; ++i) {
				File f = new File(filesToDelete[i]);
				if (f.exists()) {
					f.delete();
				}
			}
			//elimino il file _logSchema che viene scritto nella cartella esito senza path
			String nomeFile = new File(new StringBuilder(String.valueOf(nomeDIAGN)).append(EXT_DGN).toString()).getName().replace(EXT_DGN, "");
			// For "C:\a\f.xml" the name part is "f", so the file removed is
			// "C:\Entratel\documenti\esito\f_logSchema.xml".
			String path = new StringBuilder("C:\\Entratel\\documenti\\esito\\").append(nomeFile).append(EXT_SCHEMA).toString();
			File f = new File(path);
			if (f.exists()) {
				String diagnFile = new StringBuilder("Rimozione del file: ").append(path).toString();
				f.delete();
				LiquidazioneLogger.info(diagnFile);
			}
		} catch (Exception e) {
			// A failure while deleting is logged only; the run goes on with whatever files remain.
			e.printStackTrace();
			LiquidazioneLogger.error(e.getMessage(), e);
		}
	}
}
