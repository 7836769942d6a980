/*
 * Checks an XML supply file and records the outcome. elabora reads the message and validates it
 * against the supply schema. If it is valid, each document is checked through the model,
 * diagnostics are written, and an optional DCM and a hash may be produced. If it is invalid,
 * per-document XSD errors are collected into the "_logSchema.xml" result. Progress, state text and
 * errors go to a static MainStatus, counts go to a static EsitoControllo, and both are exposed
 * through static getters and setters. Version, date and description come from per-subclass
 * properties files, loaded lazily into one shared table.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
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

	/**
	 * These fields are static, so every instance and every static accessor shares them. Each call
	 * to the two-argument constructor replaces status and esitoControllo for all callers.
	 */
	protected static ILogger logger = Logger.getInstance(LiquidazioneLogger.class);
	protected static Properties versions = new Properties();
	protected static MainStatus status;
	protected static EsitoControllo esitoControllo;

	/**
	 * Loads the properties of the given supply into the shared version table, keeping the entries
	 * already loaded for other supplies.
	 */
	protected static void initVersions(final String codiceFornitura) {
		if (versions == null) {
			versions = new Properties();
		}
		try {
			// Resource path is built from the code, e.g. code "ABC" reads
			// "/it/zallavo/entrate/sfe/main/ABC.properties" from the classpath.
			versions.load(Main.class.getResourceAsStream(new StringBuilder("/it/zallavo/entrate/sfe/main/")
					.append(codiceFornitura).append(".properties").toString()));
		} catch (final IOException e) {
			Logger.getInstance(LiquidazioneLogger.class).error(new StringBuilder("versions.properties not found! ")
					.append(e.getMessage()).toString(), e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Properties extends Hashtable, so the shared table is returned as-is after being recreated if
	 * it was nulled.
	 */
	private static Hashtable<Object, Object> getVersions() {
		if (versions == null) {
			versions = new Properties();
		}
		return versions;
	}

	/**
	 * Keys are "<simple class name>.<property>", e.g. subclass Foo and "versione" give
	 * "Foo.versione". On a miss it loads Foo.properties once and looks again. The result can still
	 * be null if the file lacks the key.
	 */
	private static String getProperty(final Class<? extends Main> classe, final String property) {
		String codForn = classe.getSimpleName();
		String prop = (String) getVersions()
								.get(new StringBuilder(String.valueOf(codForn))
								.append(".").append(property).toString());
		if (prop == null) {
			initVersions(codForn);
			prop = (String) getVersions()
					.get(new StringBuilder(String.valueOf(codForn)).append(".").append(property).toString());
		}
		return prop;
	}	

	protected static String getDescrizione(final Class<? extends Main> classe) {
		String property = "descrizione";		
		return getProperty(classe, property);
	}

	protected static String getData(final Class<? extends Main> classe) {
		String property = "data";		
		return getProperty(classe, property);
	}

	protected static String getVersione(final Class<? extends Main> classe) {
		String property = "versione";		
		return getProperty(classe, property);

	}
	
	/**
	 * Costruttore.
	 *
	 */
	public Main(final EsitoControllo esito, final MainStatus ms) {
		// elabora and most static accessors dereference these without null checks, so this
		// constructor must have run on some instance before they are used.
		status = ms;
		esitoControllo = esito;
	}

	/**
	 * Leaves the static status and result untouched, so any values set by an earlier instance
	 * remain in effect.
	 */
	public Main() {
	}
	
	
	/**
	 * Esegue l'elaborazione del file.
	 * 
	 * @param args
	 *            File da elaborare
	 * @param versione
	 *            Versione relativa al modello
	 * @param data
	 *            Data relativa al modello
	 * @param schemaComponents
	 *            SchemaComponents contenente tutti i riferimenti per l'utilizzo
	 *            degli schemi XSD
	 * @throws MainException
	 *             MainException
	 */
	public void elabora(String[] args, String versione, String data, SchemaComponents schemaComponents,
			ModelloLiquidazione modello) throws MainException {
		// Delegates with a fresh DiagnosticoService; the other overload lets callers supply their
		// own.
		elabora(args, versione, data, schemaComponents, modello, new DiagnosticoService());
	}


	/**
	 * Esegue l'elaborazione del file.
	 * 
	 * @param args
	 *            File da elaborare
	 * @param versione
	 *            Versione relativa al modello
	 * @param data
	 *            Data relativa al modello
	 * @param schemaComponents
	 *            SchemaComponents contenente tutti i riferimenti per l'utilizzo
	 *            degli schemi XSD
	 * @throws MainException
	 *             MainException
	 */
	public void elabora(String[] args, String versione, String data, SchemaComponents schemaComponents,
			ModelloLiquidazione modello, DiagnosticoService dgnSvc) throws MainException {
		
		// Clears leftovers from a previous run for the same output name before any new result
		// files are created. A failure here is logged inside the helper and does not stop
		// processing.
		eliminaFileTemporanei(args[1]);
		String refDgn;
		long currTime;
		long inizio = System.currentTimeMillis();
		Diagnostico diagnostico = null;
		List<IDiagnostico> itemsIntestazione;
		List<IDiagnostico> itemsDocumento;

		status.setStato("Esecuzione...");
		logger.info(status.getStato());

		SourceType sourceType = SourceType.FILE_SOURCE;
		ControlloService controlloSvc = new ControlloService();
		MessaggioService messaggioSvc = new MessaggioService(sourceType);

		EsitoService esitoSvc = new EsitoService(sourceType);
		DcmService dcmSvc = new DcmService(sourceType);

		TraceXml trace = new TraceXml();

		trace.newIstance(new Information());

		refDgn = Util.cambiaEstensione(args[1], "dgn");
		String refMessaggio = args[0];

		String refDcm = "";
		// args[0] is the message, args[1] names the outputs, and a DCM is produced only when
		// exactly three arguments are given, with args[2] as its path.
		boolean createDcm = (args.length == 3);

		int extIndex = args[1].lastIndexOf('.');
		// Drops the extension only when a dot exists past the first character, e.g. "out/F.xml"
		// gives "out/F_logSchema.xml", while "F" gives "F_logSchema.xml".
		String refEsito = extIndex > 0 ? args[1].substring(0, extIndex) : args[1];
		refEsito = new StringBuilder(refEsito).append("_logSchema.xml").toString();

		String refSchemaFileFornitura = schemaComponents.getSchemaFornitura();
		// Keeps only the file name after the last slash, e.g. "xsd/a/F.xsd" gives "F.xsd". With no
		// slash, lastIndexOf returns -1, so the whole string is kept.
		refSchemaFileFornitura = refSchemaFileFornitura
				.substring(refSchemaFileFornitura.lastIndexOf("/") + 1);

		try {

			if (createDcm) {
				refDcm = args[2];
				// The existing DCM is removed first, so after the run one exists only if the valid
				// branch recreates it.
				dcmSvc.deleteDcm(refDcm);
			}

			esitoSvc.createEsito(refEsito, refMessaggio, refSchemaFileFornitura);

			String stat;

			diagnostico = dgnSvc.createDiagnostico(refDgn);

			stat = "Verifica fornitura in corso...";
			status.setStato(stat);
			logger.info(status.getStato());

			currTime = System.currentTimeMillis();

			logger.info("Fase 1: lettura messaggio fornitura");
			Messaggio messaggio = messaggioSvc.getMessaggio(refMessaggio, schemaComponents);

			logger.info(new StringBuilder("Fase 1: eseguita in ")
					.append(System.currentTimeMillis() - currTime).append(" ms").toString());

			// Reaching this line means getMessaggio did not throw, which is what marks the supply
			// as well formed. Failures take the error-code handling below instead.
			esitoSvc.setWellFormed(refEsito, true);
			esitoControllo.setWellFormed(true);

			currTime = System.currentTimeMillis();

			logger.info("Fase 2: validazione fornitura");

			boolean isSchemaValid = controlloSvc.validaMessaggio(messaggio.getXmlString(),
					schemaComponents.getSchemaFornitura());

			logger.info("Fase 2: eseguita in "
					+ (System.currentTimeMillis() - currTime) + " ms");
			esitoSvc.setValid(refEsito, isSchemaValid);
			esitoControllo.setValid(isSchemaValid);

			currTime = System.currentTimeMillis();

			logger.info("Fase 3: lettura intestazione e creazione elenco documenti");
			logger.info(new StringBuilder("Fase 3: eseguita in ")
					.append(System.currentTimeMillis() - currTime).append(" ms").toString());

			// Resets progress to 0 before either document loop starts reporting its own
			// percentages.
			status.aggiornaPercentuale(0);

			if (isSchemaValid) { // lo schema e' valido, procediamo con la
									// lettura della fornitura
				logger.info("Lo schema è valido, procediamo con la lettura dei documenti.");
				List<Documento> elencoDocumenti = messaggioSvc.getElencoDocumenti(messaggio,
						schemaComponents);

				messaggioSvc.getIntestazioneFornitura(messaggio, schemaComponents);

				int numDoc = elencoDocumenti.size();
				logger.info("Fase 4: Lettura numero documenti: " + numDoc);

				Documento currDoc;
				int rc;
				ArrayList<String> dcmIds = new ArrayList<>();

				modello.setDiagnostici(trace);
				modello.setCodFiscFornitore(messaggioSvc.getCfFornitore(messaggio, schemaComponents));

				String tipoFornitore = messaggioSvc.getTipoFornitore(messaggio, schemaComponents);
				// A non-numeric supplier type makes parseInt throw; the catch (Throwable) handler
				// turns that into a MainException.
				modello.setTipoFornitore(Integer.parseInt(tipoFornitore));

				String codiceFornitura = messaggioSvc.getCodiceFornitura(messaggio,
						schemaComponents);

				String spazioUtente = messaggioSvc.getSpazioUtente(messaggio, schemaComponents);

				dgnSvc.initDiagnostico(spazioUtente, codiceFornitura, tipoFornitore, diagnostico,
						versione, data, refMessaggio, trace);

				// The returned flag is used only later, to gate DCM creation; every document is
				// still checked when it is false.
				boolean underMaxDoc = dgnSvc.verificaLimiteDocumenti(numDoc, diagnostico,
						trace);

				for (int i = 0; i < numDoc; i++) {
					try {
						// Integer percentage of documents reached, e.g. numDoc 3 gives 33, 66,
						// 100. With numDoc 0 the loop body never runs, so there is no division by
						// zero.
						status.aggiornaPercentuale((((i + 1) * 100) / numDoc));
						currTime = System.currentTimeMillis();
						logger.info(new StringBuilder("Fase 4.1.").append(i + 1)
								.append(": Controllo documento numero ").append(i + 1).toString());
						currDoc = elencoDocumenti.get(i);
						rc = controlloSvc.controllaContenuto(currDoc, modello, schemaComponents);

						logger.info(new StringBuilder("Fase 4.1.").append(i + 1)
								.append(": eseguita in ")
								.append(System.currentTimeMillis() - currTime).append(" ms")
								.toString());
						// Collects identifiers of documents whose check code is 14 or more; they
						// are later handed to createDcm.
						if (rc >= 14) {
							dcmIds.add(currDoc.getIdentificativo());
						}
						currTime = System.currentTimeMillis();
						logger.info(new StringBuilder("Fase 4.2.").append(i + 1)
								.append(": Scrittura diagnostica documento: ").append(i + 1)
								.toString());
						dgnSvc.updateDiagnostico(diagnostico, trace);
						dgnSvc.addEsitoDocumento(rc, esitoControllo, currDoc);
						logger.info(new StringBuilder("Fase 4.2.").append(i + 1)
								.append(": eseguita in ")
								.append(System.currentTimeMillis() - currTime).append(" ms")
								.toString());
					} catch (Throwable e) {
						// Any failure on a single document aborts the whole loop and is routed to
						// the ServiceException handler below.
						throw new ServiceException(e);
					}
				}
				if (createDcm) {
					// The DCM is built only if the limit check passed and not every document was
					// collected, e.g. 2 of 5 collected creates it, 5 of 5 does not.
					if (underMaxDoc && dcmIds.size() < numDoc) {
						dcmSvc.createDcm(new Messaggio(refDcm, new String(messaggio.getXmlString())),
								dcmIds.toArray(new String[dcmIds
										.size()]), schemaComponents);
						dcmSvc.setHash(refDcm,
								dgnSvc.getInternetValue(esitoControllo), versione, data);
					}
				}
				// Per calcolo codifica autentica

				if (status.isAutentica() && getEsito() == 0) {
					dcmSvc.setHash(refMessaggio,
							dgnSvc.getInternetValue(esitoControllo), versione, data);
				}

			} else {
				// The invalid branch still reads the header and documents so that their individual
				// XSD errors can be listed in the result.
				logger.info("Lo schema non risulta valido!");
				esitoControllo.setFornituraCorretta(false);
				esitoControllo.incDiagnosticiFornitura();
				dgnSvc.addDgnNotValid(versione, data, modello.getModName(), refMessaggio,
						diagnostico, trace);

				List<Documento> elencoDocumenti = messaggioSvc.getElencoDocumenti(messaggio,
						schemaComponents);

				String intestazione = messaggioSvc.getIntestazioneFornitura(messaggio,
						schemaComponents);

				int numDoc = elencoDocumenti.size();

				logger.info(new StringBuilder("Numero documenti: ").append(numDoc).toString());

				if (intestazione != null) {
					itemsIntestazione = controlloSvc.validaContenuto(intestazione,
							schemaComponents.getSchemaIntestazione());
					if (itemsIntestazione.size() > 0) {
						esitoSvc.addEsitoXsdIntestazione(refEsito, itemsIntestazione);
					}
				}

				Documento currDoc;
				int numDocXsd = 0;
				// si ferma dopo 300 documenti con errori XSD
				for (int i = 0; i < numDoc && numDocXsd != 300; i++) {
					status.aggiornaPercentuale(Integer
							.valueOf(((((i + 1) * 100) / numDoc))));

					currDoc = elencoDocumenti.get(i);

					itemsDocumento = controlloSvc.validaContenuto(currDoc.getXmlString(),
							schemaComponents.getSchemaDocumento());

					if (itemsDocumento.size() > 0) {
						numDocXsd++;
						logger.info(new StringBuilder("numero errori ")
								.append(itemsDocumento.size()).toString());
						esitoSvc.addEsitoXsdDocumento(refEsito, currDoc.getIdentificativo(),
								itemsDocumento);
					}
				}

			}

		} catch (ServiceException e) {
			logger.info(new StringBuilder("Si è verificato un errore: ").append(e.getMessage())
					.toString());
			logger.error(e.getMessage(), e);
			try {
				String stat = "Elaborazione interrotta";
				status.setStato(stat);
				status.aggiornaPercentuale(100);
				logger.info(status.getStato());

				// The partial result is discarded. Only the not-well-formed case (code 0)
				// recreates it and marks it as not well formed.
				esitoSvc.deleteEsito(refEsito);

				// la fornitura non è un XML ben formato
				if (e.getErrorCode() == 0) {
					esitoSvc.createEsito(refEsito, refMessaggio, schemaComponents.getSchemaFornitura());
					esitoSvc.setWellFormed(refEsito, false);
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNotWellFormed(versione, data, modello.getModName(),
							refMessaggio, diagnostico, trace);
				} else if (e.getErrorCode() == 2) { // Namespace non previsto
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNameSpaceError(versione, data, modello.getModName(),
							refMessaggio, diagnostico, trace);
				} else {
					CharArrayWriter cw = new CharArrayWriter();
					PrintWriter pw = new PrintWriter(cw);
					e.printStackTrace(pw);
					MainException me = new MainException(e.getMessage() + cw.toString());
					status.setMainException(me.toString());
					// A MainException thrown here is not caught by the following catch (Throwable)
					// clause of the same try, so it leaves the method after the finally block
					// runs.
					throw me;
				}
			} catch (ServiceException e1) {
				e1.printStackTrace();
				logger.error(e1.getMessage(), e1);
			}

		} catch (Throwable e) {
			logger.info(new StringBuilder("Si è verificato un errore sconosciuto: ").append(e.getMessage()).toString());
			logger.error(e.getMessage(), e);
			try {
				String stat = "Elaborazione interrotta";
				status.setStato(stat);
				status.aggiornaPercentuale(100);
				logger.info(status.getStato());

				esitoSvc.deleteEsito(refEsito);

				CharArrayWriter cw = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(cw);
				e.printStackTrace(pw);
				MainException me = new MainException(e.getMessage() + cw.toString());
				status.setMainException(me.toString());
				throw me;
			} catch (ServiceException e1) {
				e1.printStackTrace();
				logger.error(e1.getMessage(), e1);
			}
		} finally {

			try {
				// Runs on success and on every failure path. It is skipped only when the failure
				// happened before the diagnostic was created.
				if (diagnostico != null) {
					dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace);
				}

			} catch (ServiceException e) {
				e.printStackTrace();
				logger.error(e.getMessage(), e);
			}
			long fine = System.currentTimeMillis();
			logger.info("Totale processo di conversione da XML a MAP (ms): "
					+ (fine - inizio));
		}

	}

	public static Boolean getAnnulla() {
		return status.getAnnulla();
	}

	public static String getMainException() {
		return status.getMainException();
	}

	public static Boolean getMultiDisk() {
		return status.getMultiDisk();
	}

	public static Integer getPercentuale() {
		// Unlike the other getters, this one tolerates a missing status and reports 0.
		if (status == null) {
			return new Integer(0);
		}
		return status.getPercentuale();
	}

	public static String getStato() {
		return status.getStato();
	}

	public static String descrizione(String versione, String data, String descrizione) {
		// Concatenates description, version and date in that order, each passed through
		// Util.formStr with widths 35, 8 and 10.
		return new StringBuilder(String.valueOf(Util.formStr(35, descrizione, 'R')))
				.append(Util.formStr(8, versione, 'R')).append(Util.formStr(10, data, 'R'))
				.toString();
	}

	public static String restituisciRiepilogo() {
		return esitoControllo.restituisciRiepilogo();
	}

	public static void setAnnulla(Boolean newValue) {
		if (status == null) {
			logger.debug("setAnnulla con status == null!");
			return;
		}
		status.setAnnulla(newValue);
	}

	public static void setAutentica(Boolean isAutentica) {
		if (status == null) {
			logger.debug("setAutentica con status == null!");
			return;
		}
		status.setAutentica(isAutentica);
	}

	public static void setMainException(String newValue) {
		if (status == null) {
			logger.debug("setMainException con status == null!");
			return;
		}
		status.setMainException(newValue);
	}

	public static void setPercentuale(Integer newValue) {
		if (status == null) {
			logger.debug("setPercentuale con status == null!");
			return;
		}
		status.setPercentuale(newValue);
	}

	/**
	 * Returns a new vector holding two false values on every call.
	 */
	public static Vector<Boolean> getParametri() {

		Vector<Boolean> v = new Vector<>();
		v.add(new Boolean(false));
		v.add(new Boolean(false));
		return v;
	}

	/**
	 * Returns 1 when the supply is marked incorrect or when entry 2 or entry 3 of the result array
	 * is non-zero, and 0 otherwise. elabora uses 0 as the condition for hashing the message.
	 */
	public static int getEsito() {

		if (!esitoControllo.isFornituraCorretta()) { // fornitura non corretta
			return 1;
		}

		if (esitoControllo.getEsito()[2] != 0) {
			return 1;

		}

		if (esitoControllo.getEsito()[3] != 0) {
			return 1;

		}

		return 0;

	}

	private void eliminaFileTemporanei(String nomeXML) {

		try {

			logger.info(new StringBuilder("Pulizia file temporanei per: ").append(nomeXML).toString());

			String EXT_WRI = ".wri";
			String EXT_DGN = ".dgn";
			String EXT_SCHEMA = "_logSchema.xml";
			String diagnFile;
			String nomeFile;
			String path;

			// replace removes every ".xml" occurrence, not only a trailing one; e.g. "dir/F.xml"
			// gives "dir/F". The loop then deletes dir/F.wri, dir/F.dgn and dir/F_logSchema.xml if
			// present.
			String nomeDIAGN = nomeXML.replace(".xml", "");

			String[] filesToDelete = { nomeDIAGN + EXT_WRI, nomeDIAGN + EXT_DGN, nomeDIAGN + EXT_SCHEMA };

			for (int i = 0; i < filesToDelete.length; i++) {
				File f = new File(filesToDelete[i]);

				if (f.exists()) {
					f.delete();
				}

			}

			// rimuove anche il "_logSchema.xml" presente nella directory esito
			nomeFile = new File(nomeDIAGN + EXT_DGN).getName().replace(EXT_DGN, "");

			path = new StringBuilder("C:\\Entratel\\documenti\\esito\\").append(nomeFile)
					.append(EXT_SCHEMA).toString();

			File f = new File(path);

			if (f.exists()) {
				diagnFile = new StringBuilder("Rimozione del file: ").append(path).toString();
				f.delete();
				logger.info(diagnFile);
			}
		}

		catch (Exception e) {
			// Cleanup errors are logged and swallowed, so elabora continues even if temporary
			// files cannot be removed.
			e.printStackTrace();
			logger.error(e.getMessage(), e);

		}

	}

}
