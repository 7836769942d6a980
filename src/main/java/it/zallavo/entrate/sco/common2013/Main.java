package it.zallavo.entrate.sco.common2013;

import it.zallavo.entrate.sco.dao.v1.SourceType;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.model.v1.Diagnostico;
import it.zallavo.entrate.sco.model.v1.Documento;
import it.zallavo.entrate.sco.model.v1.Messaggio;
import it.zallavo.entrate.sco.services.v1.ControlloService;
import it.zallavo.entrate.sco.services.v1.DcmService;
import it.zallavo.entrate.sco.services.v1.DiagnosticoService;
import it.zallavo.entrate.sco.services.v1.EsitoService;
import it.zallavo.entrate.sco.services.v1.MessaggioService;
import it.zallavo.entrate.sco.services.v1.ServiceException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public abstract class  Main 
{
	/**
	 * Shared by every subclass; status and esitoControllo are also static, so the last constructed
	 * instance wins.
	 */
	protected static Properties versions = new Properties();
	protected static MainStatus status;
	protected static EsitoControllo esitoControllo;
	
	/**
	 * Inizializza versioni.
	 * Ottiene le informazioni sulle versioni dall'apposito Properties
	 */
	protected static void initVersions()
	{
		// Reloads whenever the table is empty, so a missing resource is retried on every call.
		if (versions == null || versions.size() == 0) 
		{
			versions = new Properties();
			try
			{	// Cerca il properties recuperabile dal package di questa classe
				// A missing resource yields a null stream, and load then throws
				// NullPointerException, which this catch does not intercept.
				versions.load(Main.class.getResourceAsStream("versions.properties"));
			} catch (IOException e) 
			{
				System.out.println("versions.properties not found! " + e.getMessage());
				e.printStackTrace();
			}
		}		
	}

	/**
	 * Restituisce le versioni, caricandole se necessario.
	 * @return Hashtable<Object, Object>
	 */
	private static Hashtable<Object,Object> getVersions () {
		
		if (versions == null || versions.size() == 0) 
			initVersions();
		
		return (Hashtable<Object,Object>) versions;
	}
	
	/**
	 * Descrizione tipo controllo
	 * 
	 * @param classe
	 * @return
	 */
	protected static String getDescrizione (Class<? extends Main> classe) {
		// Keys are "<SimpleName>.descrizione", ".data" and ".versione"; an absent key returns
		// null.
		return (String) getVersions().get(classe.getSimpleName() + ".descrizione");
	}
	
	/**
	 * Data della versione
	 * @param classe
	 * @return
	 */
	protected static String getData (Class<? extends Main> classe) {
		return (String) getVersions().get(classe.getSimpleName() + ".data");
	}
	
	/**
	 * Versione dettaglio
	 * @param classe
	 * @return
	 */
	protected static String getVersione (Class<? extends Main> classe) {
		return (String) getVersions().get(classe.getSimpleName() + ".versione");
	}
	
	/**
	 * costruttore
	 * @param esito
	 * @param ms
	 */
	public Main (EsitoControllo esito, MainStatus ms)
	{
		// Overwrites static state, so two concurrent instances share the same status and esito.
		status = ms;
		esitoControllo = esito;
	}
	
	/**
	 * Default constructor
	 */
	public Main () 
	{
		super();
	}
	
	/**
	 * Acquisisce in ingresso argumenti <documento.xml> <diagnostico.dgn> e opzionale <documento.dcm>
	 * @param args
	 * 	 <messaggio.xml> <diagnostico.dgn> e opzionale <nomefile.dcm>.
	 * @param versione
	 *            String
	 * @param data
	 *            String
	 * @param schemaComponents
	 * 			  SchemaComponents Insieme degli schemi xsd
	 * @param modello
	 * 			  ModelloLiquidazione 
	 * @throws MainException
	 */
	public void elabora (String[] args, String versione, String data, SchemaComponents schemaComponents, ModelloLiquidazione modello) throws MainException
	{
		this.elabora(args, versione, data, schemaComponents, modello, new DiagnosticoService());
	}
	
	/**
	 * Processa la fornitura ricevuta in input
	 *  
	 */
	public void elabora(String[]args, String versione, String data, SchemaComponents schemaComponents, ModelloLiquidazione modello, DiagnosticoService dgnSvc) throws MainException
	{
		
		// Eliminazione file di controllo precedenti
		this.eliminaFileTemporanei (args[1]);
		
		// Tempo di inizio elaborazione
		long inizio = System.currentTimeMillis();
		status.setStato("Esecuzione...");
		System.out.println(status.getStato()); 

		// Costruisco i services del controllo
		SourceType sourceType = SourceType.FILE_SOURCE;
		ControlloService controlloSvc = new ControlloService();
		MessaggioService messaggioSvc = new MessaggioService(sourceType);
		EsitoService esitoSvc = new EsitoService(sourceType);
		DcmService dcmSvc = new DcmService(sourceType);
		TraceXml trace = new TraceXml();
		trace.newIstance(new Inf());
		
		String refDgn = Util.cambiaEstensione(args[1], "dgn");
		String refMessaggio = args[0];
		String refDcm = "";
		// A third argument switches on DCM output; any extra arguments beyond three switch it off
		// again, since the test is exact.
		boolean createDcm = (args.length == 3);
		
		// Nome del file di esito
		int extIndex = args[1].lastIndexOf('.');
		// Strips only the last extension, and only when the dot is not the first character:
		// "out/f.dgn" gives "out/f_logSchema.xml", ".dgn" keeps the whole name.
		String refEsito = (extIndex > 0) ? args[1].substring(0, extIndex): args[1];
		refEsito = refEsito + "_logSchema.xml";
		
		Diagnostico diagnostico = null;
		String refSchemaFileFornitura = schemaComponents.getSchemaFornitura(); 
		// Keeps only the file name after the last '/'; with no '/' the index is -1 and the whole
		// string is kept.
		refSchemaFileFornitura = refSchemaFileFornitura.substring(refSchemaFileFornitura.lastIndexOf("/") + 1);
		
		try
		{
			// Prepara il file DCM
			if (createDcm)
			{
				refDcm = args[2];
				// Cancella e reinizializza il file dcm se esiste
				dcmSvc.deleteDcm(refDcm);
			}
			
			// Crea il nuovo file per la memorizzazione dell'esito
			esitoSvc.createEsito(refEsito, refMessaggio, refSchemaFileFornitura);
			
			// Crea il nuovo file diagnostico
			diagnostico = dgnSvc.createDiagnostico(refDgn);
			
			// Seleziona il messaggio XML dal file
			status.setStato("Verifica fornitura in corso...");
			System.out.println(status.getStato());
			
			Messaggio messaggio = messaggioSvc.getMessaggio(refMessaggio, schemaComponents);
			
			// Verifica se la fornitura ricevuta è 'well-formed'
			esitoSvc.setWellFormed(refEsito, true); // redirige in file di esito la stringa di conferma 
			// Reaching this line means getMessaggio parsed the file; a parse failure arrives as a
			// ServiceException with error code 0 instead.
			esitoControllo.setWellFormed(true) ;
			
			// Verifica se la fornitura ricevuta è 'valid' rispetto al modello fornito
			boolean isSchemaValid = controlloSvc.validaMessaggio(messaggio.getXmlString(), schemaComponents.getSchemaFornitura());
			esitoSvc.setValid(refEsito, isSchemaValid);
			esitoControllo.setValid(isSchemaValid);
			status.aggiornaPercentuale(0);
			
			if (isSchemaValid)
			{
				
				// Seleziona i documenti dalla fornitura
				List<Documento> elencoDocumenti = messaggioSvc.getElencoDocumenti(messaggio, schemaComponents);
				
				// Seleziona l'intestazione dalla fornitura
				messaggioSvc.getIntestazioneFornitura(messaggio, schemaComponents);
				
				// Fixed here so the percentage and the DCM test below use the same count.
				int numDoc = elencoDocumenti.size();				
				boolean underMaxDoc;
				System.out.println ("numero documenti: " + numDoc);
										
				ArrayList<String> dcmIds = new ArrayList<String>();
				
				modello.setDiagnostici(trace);
				// Assegna al modello il codice fiscale del fornitore riportato nel messaggio
				modello.setCodFiscFornitore(messaggioSvc.getCfFornitore(messaggio, schemaComponents));
				// Memorizza il tipo di fornitore
				String tipoFornitore = messaggioSvc.getTipoFornitore(messaggio, schemaComponents);
				// Throws NumberFormatException if the fornitore type is not an integer; that
				// exception is not a ServiceException, so it escapes this method after the finally
				// block.
				modello.setTipoFornitore( Integer.parseInt (tipoFornitore));
				// Codice della fornitura
				String codiceFornitura = messaggioSvc.getCodiceFornitura(messaggio, schemaComponents); 
				// Reperisce il valore contenuto nello spazio utente
				String spazioUtente = messaggioSvc.getSpazioUtente(messaggio, schemaComponents);
				// Memorizza le informazioni principali del messaggio nel diagnostico
				dgnSvc.initDiagnostico( spazioUtente, codiceFornitura, tipoFornitore, diagnostico, versione, data, refMessaggio, trace);
				// Controlla che il numero di documenti della fornitura ricevuta sia entro i valori soglia
				underMaxDoc =  dgnSvc.verificaLimiteDocumenti(numDoc, diagnostico, trace);
				
				// Controlla il contenuto di ognuno dei documenti della fornitura
				for (int i = 0; i < numDoc; i++)
				{
					// Aggiorna percentuale di elaborazione
					status.aggiornaPercentuale(((i + 1) * 100) / numDoc);
					
					Documento currDoc = elencoDocumenti.get(i);
					
					// Controlla contenuto del documento
					int rc = controlloSvc.controllaContenuto(currDoc, modello);
					
					// Return codes of 14 or more put the document in the DCM list.
					if (rc >= 14)
						// Aggiunge ai documento DCM
						dcmIds.add(currDoc.getIdentificativo());
					
					// Aggiorna diagnostico
					dgnSvc.updateDiagnostico(diagnostico, trace); 
					
					// Aggiorna esito
					dgnSvc.addEsitoDocumento(rc, esitoControllo, currDoc);
					
				}
				
				// Scrive il file DCM se richiesto, entro il limite documenti e se non tutti i documenti sono in dcmIds
				if (createDcm && underMaxDoc && dcmIds.size() < numDoc)
				{
					// The DCM is built from a copy of the message text under the DCM file name.
					dcmSvc.createDcm(new Messaggio(refDcm, new String(messaggio.getXmlString())), dcmIds.toArray(new String[dcmIds.size()]), schemaComponents);
					dcmSvc.setHash(refDcm, dgnSvc.getInternetValue(esitoControllo), versione, data);
				}
				
				// Must follow the loop: getEsito reads the totals that addEsitoDocumento has just
				// accumulated.
				if (status.isAutentica() && getEsito() == 0) 
				{
					dcmSvc.setHash(refMessaggio, dgnSvc.getInternetValue(esitoControllo), versione, data);
				}
								
			}
			else // Se il messaggio non risulta "valido"
			{	
				
				esitoControllo.setFornituraCorretta(false);
				esitoControllo.incDiagnosticiFornitura();
				
				dgnSvc.addDgnNotValid (versione, data, modello.getModName(), refMessaggio, diagnostico, trace);
				
				// Seleziona i documenti dalla fornitura
				List<Documento> elencoDocumenti = messaggioSvc.getElencoDocumenti(messaggio, schemaComponents);
				
				// Seleziona l'intestazione dalla fornitura
				String intestazione = messaggioSvc.getIntestazioneFornitura(messaggio, schemaComponents);
				
				// Numero dei documenti
				int numDoc = elencoDocumenti.size();
				System.out.println ("numero documenti: " + numDoc);
				
				if (intestazione != null)
				{
					// Controlla il contenuto dell'intestazione della fornitura
					List<it.zallavo.entrate.sco.util.Diagnostico> itemsIntestazione = 
							controlloSvc.validaContenuto(intestazione, schemaComponents.getSchemaIntestazione());
					
					if (itemsIntestazione.size() > 0)
						esitoSvc.addEsitoXsdIntestazione(refEsito, itemsIntestazione);
				}
				
				
				// Numero errori nei documenti		
				int numDocXsd = 0;
				
				// Processa i documenti fino a trovare 300 documenti con errori
				for (int i = 0; (i < numDoc) && (numDocXsd != 300) ; i++)
				{
					status.aggiornaPercentuale(new Integer(((i + 1) * 100) / numDoc));
					
					
					Documento currDoc = elencoDocumenti.get(i);
					
					// Controlla il contenuto del documento ed aggiunge eventuali errori all'esito
					List<it.zallavo.entrate.sco.util.Diagnostico> itemsDocumento = 
							controlloSvc.validaContenuto(currDoc.getXmlString(), schemaComponents.getSchemaDocumento());
					
					if (itemsDocumento.size() > 0)
					{
						numDocXsd++;
						System.out.println ("numero errori " + itemsDocumento.size());
						// Aggiorna esito
						esitoSvc.addEsitoXsdDocumento(refEsito, currDoc.getIdentificativo(), itemsDocumento);
					}									
				}
			} // else se il messaggio non risulta "valido" 
			
		}
		catch (ServiceException e)
		{
			try
			{
				// Gestione dell'errore
				status.setStato("Elaborazione interrotta");
				status.aggiornaPercentuale(100);
				System.out.println(status.getStato());
				// The partial esito file is discarded in every error case and recreated only for
				// error code 0.
				esitoSvc.deleteEsito(refEsito);
				// 0: messaggio non well-formed
				if (e.getErrorCode() == 0)
				{
					// Crea il nuovo file x la memorizzazione dell'esito
					esitoSvc.createEsito(refEsito, refMessaggio, schemaComponents.getSchemaFornitura());
					esitoSvc.setWellFormed(refEsito, false);
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNotWellFormed(versione, data, modello.getModName(), refMessaggio ,diagnostico, trace);
				}
				else			
				{
					// 2: errore di namespace
					if (e.getErrorCode() == 2)
					{
						esitoControllo.setFornituraCorretta(false);
						esitoControllo.incDiagnosticiFornitura();
						esitoControllo.setWellFormed(false);
						esitoControllo.setValid(false);
						dgnSvc.addDgnNameSpaceError (versione, data, modello.getModName(), refMessaggio, diagnostico, trace);
					}
					else
					{
						// Prepara e restituisce l'eccezione totalizzata
						CharArrayWriter cw = new CharArrayWriter();
						PrintWriter pw = new PrintWriter( cw );
						e.printStackTrace( pw );
						MainException me = new MainException(e.getMessage()+cw.toString());
						status.setMainException(me.toString());
						// Any other error code is rethrown as MainException with the stack trace
						// appended; the finally block still closes the diagnostico.
						throw me;
					}
				}
				
			}
			catch (ServiceException se)
			{
				se.printStackTrace();
			}
		}
		finally
		{
			// Scrive le statistiche nel file di log diagnostico
			try
			{
				// The diagnostico is null when the failure came before createDiagnostico, so
				// nothing is closed.
				if (diagnostico != null) dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace);
			}
			catch (ServiceException e)
			{
				e.printStackTrace();
			}
			
			// Tempo di elaborazione
			long fine = System.currentTimeMillis();
			System.out.println("");
			System.out.println("DEBUG: Tempo di conversione da XML (ms): "+ (fine - inizio));
		}
	}
	
	/**
	 * 
	 * @return the annulla property value.
	 */
	public static Boolean getAnnulla () 
	{
		// status is static and set only by the two-argument constructor; before that these
		// accessors throw NullPointerException, except getPercentuale.
		return status.getAnnulla();
	}
	
	/**
	 * 
	 * @return the mainException property value.
	 */
	public static String getMainException()
	{
		return status.getMainException();
	}
	
	
	  /**
	   * 
	   * @return the multiDisk property value.
	   */
	  public static Boolean getMultiDisk()
	  {
	    return status.getMultiDisk();
	  }

	  /**
	   * 
	   * @return the percentuale property value.
	   */
	  public static Integer getPercentuale() 
	  {
		  	if(status == null)
		  		return new Integer(0);
		  	
		  	return status.getPercentuale();
	  }	
	
	/**
	 * 
	 * @return the stato property value.
	 */
	public static String getStato()
	{
		return status.getStato();
	}	
	  	


	/**
	 * Costruisce la stringa contenente descrizione tipo controllo, versione dettaglio e data
	 * @param versione
	 * @param data
	 * @param descrizione
	 * @return
	 */
	public static String descrizione(String versione, String data, String descrizione){
		// Fixed-width row: 35 + 8 + 10 = 53 characters.
		return Util.formStr(35, descrizione, 'R') + Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R');
	}

	/**
	 * Restituisce il riepilogo dell'esito del controllo
	 * @return
	 */
	public static String restituisciRiepilogo(){
		return esitoControllo.restituisciRiepilogo();
	}
	
	/**
	 * Sets the annulla property value.
	 * 
	 * @param newValue Boolean
	 */
	public static void setAnnulla(Boolean newValue)
	{
		status.setAnnulla(newValue);
	}
	
	/**
	 * Sets the autentica property value.
	 * 
	 * @param isAutentica 
	 */
	public static void setAutentica(Boolean isAutentica) {
		status.setAutentica(isAutentica);
	}
	
	
	/**
	 * Sets the mainException property value.
	 * 
	 * @param newValue String
	 */
	public static void setMainException(String newValue)
	{
		status.setMainException(newValue);
	}

	/**
	 * Sets the percentuale property value.
	 * 
	 * @param newValue Integer
	 */
	public static void setPercentuale(Integer newValue) 
	{
		status.setPercentuale(newValue);
	}
	
	/**
	 * Restituisce due parametri impostati a false
	 * @return
	 */
	public static Vector<Boolean>  getParametri () {
		Vector<Boolean> v = new Vector<Boolean>();
		v.add(new Boolean(false));
		v.add(new Boolean(false));
		return v;
	}
	
	public static int getEsito () {
		
		// 1 means a failed outcome: fornitura not correct or non-zero counts at index 2 or 3 of
		// the esito array.
		if (!esitoControllo.isFornituraCorretta() || esitoControllo.getEsito()[2] != 0 || esitoControllo.getEsito()[3] != 0)
			return 1;
		
		return 0;	
	}
	
	private void eliminaFileTemporanei (String nomeXML) {
		String diagn = "";
		try
		{
			diagn += "Pulizia file temporanei per: "+nomeXML+"\n";
			String EXT_WRI = ".wri";
			String EXT_DGN = ".dgn";
			String EXT_SCHEMA = "_logSchema.xml";
			
			//--- Rimuove l'estensione ".xml"
			String nomeDIAGN = nomeXML.replace(".xml", "");
			String[] filesToDelete = {nomeDIAGN+EXT_WRI, nomeDIAGN+EXT_DGN, nomeDIAGN+EXT_SCHEMA};
			File f;
			
			for (int i=0;i<filesToDelete.length;i++)
			{
				//--- Elimino i file (evidentemente creato in caso di esecuzioni precedenti)
				f = new File(filesToDelete[i]);
				if (f.exists())
					f.delete();
			}
			//--- Calcolo il file di Schema da eliminare (in C:\Entratel\documenti\esito) per il quale usare lo stesso nome fornitura
			String nomeFile = new File(nomeDIAGN+EXT_DGN).getName().replace(EXT_DGN, "");
			//--- Form the message base file name
			String path = "C:\\Entratel\\documenti\\esito\\"+nomeFile+EXT_SCHEMA;
			f = new File (path);
			if (f.exists()) {
				diagn += "Rimozione del file: "+path+"\n";
				f.delete();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		diagn += "...OK!";
		System.out.println(diagn);
		
	}
	
}
