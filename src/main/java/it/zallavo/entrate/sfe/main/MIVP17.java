/*
 * Checks an XML supply (a Fornitura with an iv:Intestazione header and a list of documents)
 * against its schemas and content rules, and produces a diagnostic report, either from a file
 * named on the command line or from an in-memory stream. Both flows parse the supply, validate it
 * against the supply schema, then branch: a valid supply has each document content-checked with a
 * ModelloIVP17, while an invalid one has its schema errors sorted and its documents validated
 * against the document schema. The model, the diagnostic service and the checks share one
 * TraceXml, and results build up in an EsitoControllo. The diagnostic must be initialised before
 * any document update and is closed in a finally block once the outcome is known.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2017.Inf;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.sfe.main.v2.Main;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.modIVP.ModelloIVP17;
import it.zallavo.entrate.sfe.modIVP.v1.DiagnosticoServiceIVP;
import it.zallavo.entrate.sfe.services.v2.ControlloService;
import it.zallavo.entrate.sfe.services.v2.DcmService;
import it.zallavo.entrate.sfe.services.v2.DiagnosticoService;
import it.zallavo.entrate.sfe.services.v2.EsitoService;
import it.zallavo.entrate.sfe.services.v2.FornituraService;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.sfe.xml2017.SchemaComponentsIVP;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.diagnostico.DgnSchema;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.FornituraReader;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.model.Fornitura;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Entry point and processor for one supply type, built on the inherited Main flow; the
 * esitoControllo and status fields used below come from Main, and the two-argument constructor
 * hands them to it.
 */
public class MIVP17 extends Main {
	
	/**
	 * Label padded with trailing spaces to nine characters; descrizione() combines it with
	 * versione and data.
	 */
	public final static String descrizione	= "IVP17    ";
	public final static String versione	= "1.0.0";
	public final static String data		= "04/05/2017";
	
	/**
	 * One schema set shared by every instance; it supplies the supply and document schema
	 * references and is handed to each reader and checker call.
	 */
	public final static SchemaComponents schemaComponents = new SchemaComponentsIVP();
	public boolean testElaboraStream = false;
	
	public MIVP17() { }

	public MIVP17(EsitoControllo esitoControllo, MainStatus status) {
		super(esitoControllo, status);
	}

	/**
	 * args[0] must exist. When it starts with -testElaboraStream the stream flow runs on sample or
	 * file text; otherwise the file flow reads args as input supply, output reference and optional
	 * dcm path.
	 */
	public static void main(String[] args) throws MainException, UnsupportedEncodingException, IOException {
		if (args[0].startsWith("-testElaboraStream")) {
			// Built-in sample supply with one declaration and one module, used when no file
			// argument follows.
			String in = "<?xml version=temaMS11.0temaMS1 encoding=temaMS1UTF-8temaMS1?><iv:Fornitura xmlns:xsi=temaMS1http://www.w3.org/2001/XMLSchema-instancetemaMS1 xmlns:iv=temaMS1urn:www.telrelio.gov.it:specificheTecniche:sco:ivptemaMS1 xsi:schemaLocation=temaMS1urn:www.telrelio.gov.it:specificheTecniche:sco:ivp file:///D:/Git-Prod/Common/XsdProject/sources/ivp/2017/fornituraIvp_2017_v1.xsdtemaMS1><iv:Intestazione><iv:CodiceFornitura>IVP17</iv:CodiceFornitura><iv:CodiceFiscaleDichiarante>00000000000</iv:CodiceFiscaleDichiarante><iv:CodiceCarica>1</iv:CodiceCarica></iv:Intestazione><iv:Dichiarazione identificativo=temaMS100001temaMS1><iv:Frontespizio><iv:CodiceFiscale>00000000000</iv:CodiceFiscale><iv:AnnoImposta>1800</iv:AnnoImposta><iv:PartitaIVA>00000000000</iv:PartitaIVA><iv:Subforniture>0</iv:Subforniture><iv:EventiEccezionali>text</iv:EventiEccezionali><iv:PIVAControllante>00000000000</iv:PIVAControllante><iv:UltimoMese>1</iv:UltimoMese><iv:LiquidazioneGruppo>0</iv:LiquidazioneGruppo><iv:FirmaDichiarazione>0</iv:FirmaDichiarazione><iv:FlagConferma>0</iv:FlagConferma></iv:Frontespizio><iv:DatiContabili><iv:Modulo><iv:Mese>1</iv:Mese><iv:Trimestre>1</iv:Trimestre><iv:TotaleOperazioniAttive>0,00</iv:TotaleOperazioniAttive><iv:TotaleOperazioniPassive>0,00</iv:TotaleOperazioniPassive><iv:IvaEsigibile>0,00</iv:IvaEsigibile><iv:IvaDetratta>0,00</iv:IvaDetratta><iv:IvaDovuta>0,00</iv:IvaDovuta><iv:IvaCredito>0,00</iv:IvaCredito><iv:DebitoPrecedente>0,00</iv:DebitoPrecedente><iv:CreditoPrecedente>0,00</iv:CreditoPrecedente><iv:CreditiImposta>0,00</iv:CreditiImposta><iv:InteressiDovuti>0,00</iv:InteressiDovuti><iv:Acconto>0,00</iv:Acconto><iv:ImportoDaVersare>0,00</iv:ImportoDaVersare><iv:ImportoACredito>0,00</iv:ImportoACredito></iv:Modulo></iv:DatiContabili></iv:Dichiarazione></iv:Fornitura>";
			
			// With a second argument the sample is replaced by that file's text, decoded with the
			// platform default charset, while elabora(String) re-encodes it as UTF-8.
			if (args.length == 2)
				in = new String(Files.readAllBytes(Paths.get(args[1])));
			
			try {
				// A MainException from the stream flow is only printed, so the program ends
				// normally; IOException still propagates out of main.
				new MIVP17(new EsitoControllo(), new MainStatus()).elabora(in);
			} catch (MainException e) {
				System.out.println(e.getMessage());
			}
		}
		else { 
			// The file flow uses the IVP-specific diagnostic service and a new model for this one
			// run.
			DiagnosticoService dgnService = new DiagnosticoServiceIVP();
			new MIVP17(new EsitoControllo(), new MainStatus()).elabora(
					args, versione, data, schemaComponents, new ModelloIVP17(), dgnService);
		}
	}

	/**
	 * Builds the description text through the inherited helper from this class's version, date and
	 * label.
	 */
	public static String  descrizione() {
		return descrizione(versione, data, descrizione);
	}
	
	/**
	 * Test helper: encodes the text as UTF-8, runs the stream check and prints the input and the
	 * produced diagnostic one after the other. It returns whatever elabora(InputStream) returned.
	 */
	public OutputStream elabora(String input) throws MainException, UnsupportedEncodingException, IOException {
		testElaboraStream = true;
		
		InputStream stream = new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8));
		
		OutputStream out = elabora(stream);
		
		// copy
		ByteArrayOutputStream in = new ByteArrayOutputStream();
				
		int lengthIn;
		byte[] bufferIn = new byte[1024];
		
		while ((lengthIn = stream.read(bufferIn)) != -1) {
			in.write(bufferIn, 0, lengthIn);
		}
		
		// print
		System.out.println("==== input ====");
		System.out.println(input);
		System.out.println("==== output ====");
		System.out.println(out.toString());
		System.out.println("================");
		
		return out;
		
	}
	
	/**
	 * Runs the stream check with this class's schema set, a new ModelloIVP17 and the IVP
	 * diagnostic service; outcome counters go to a fresh EsitoControllo that is not returned to
	 * the caller.
	 */
	public OutputStream elabora(InputStream inputStream) throws MainException, UnsupportedEncodingException, IOException {
		return elabora(inputStream, versione, data, schemaComponents, new ModelloIVP17(), new DiagnosticoServiceIVP(), new EsitoControllo());
	}

	/**
	 * Checks a supply held in memory and returns the diagnostic written into a
	 * ByteArrayOutputStream. modello must be a ModelloIVP17, or the casts below throw
	 * ClassCastException, which the Throwable handler turns into a MainException. The diagnostic
	 * stream is returned from the finally block whenever a diagnostic exists; on the error paths
	 * that clear it, the exception reaches the caller instead.
	 */
	public OutputStream elabora(InputStream inputStream, String versione, String data, 
			SchemaComponents schemaComponents, ModelloLiquidazione modello, DiagnosticoService dgnSvc,
			EsitoControllo esitoControllo) throws MainException, UnsupportedEncodingException, IOException {
		// The same reference names the supply for the reader, the diagnostic and initDiagnostico.
		String reference = "SERVER";
		// Diagnostico writes its output here, and the finally block hands it back through
		// diagnostico.getStream().
		OutputStream retOutputStream = new ByteArrayOutputStream();
		
		Information inf = new Inf();
		inf.currentSystem = 2;
		ControlloService controlloSvc = new ControlloService();

		TraceXml trace = new TraceXml();
		trace.setInf(inf);
		
		Diagnostico diagnostico = null;
		
		try {
			// The whole input is buffered because it is parsed three times, once by
			// FornituraReader and once for each header field; each parse gets a new
			// ByteArrayInputStream over the same bytes, since a parse consumes its stream.
			ByteArrayOutputStream bufferStream = new ByteArrayOutputStream();

			byte[] buffer = new byte[1024];
			int len;
			
			while ((len = inputStream.read(buffer)) > -1) {
				bufferStream.write(buffer, 0, len);
			}
			
			bufferStream.flush();
			
			// Created only after the input is fully read, so a read failure leaves diagnostico
			// null and the Throwable handler rethrows instead of returning a report.
			diagnostico = new Diagnostico(reference, retOutputStream);

			// leggiamo il messaggio
			FornituraReader fornituraReader = new FornituraReader();
			// Parse failures surface as ServiceException; error code 0 leads to the
			// not-well-formed diagnostic and 2 to the namespace one. Reaching the next line means
			// the XML parsed.
			Fornitura fornitura = fornituraReader.getFornitura(reference, 
					new ByteArrayInputStream(bufferStream.toByteArray()), schemaComponents);
			esitoControllo.setWellFormed(true);
			
			// verifichiamo che lo schema fornitura sia valido
			boolean isSchemaValid = controlloSvc.validaMessaggio(fornitura.getXmlString(),
					schemaComponents.getSchemaFornitura());
			esitoControllo.setValid(isSchemaValid);
			
			// Element names left out when the supply is split into documents; here only
			// ds:Signature.
			ArrayList<String> filtrabili = new ArrayList<String>();
			filtrabili.add("ds:Signature");

			// procediamo con il controllo sulla validazione dei documenti
			if (isSchemaValid) {
				List<Documento> elencoDocumenti = fornituraReader.getElencoDocumenti(fornitura, schemaComponents, filtrabili);

				// per ogni documento potrebbe essere previsto un dgn
				int numDoc = elencoDocumenti.size();
				
				// The model gets the shared trace, the supplier tax code and the two header values
				// before the loop, because the same model instance is handed to every
				// controllaContenuto call.
				modello.setDiagnostici(trace);
				modello.setCodFiscFornitore(fornituraReader.getCfFornitore(fornitura, schemaComponents));
				((ModelloIVP17)modello).setIntCodiceFiscaleDichiarante(getNodeFromIntestazione(new ByteArrayInputStream(bufferStream.toByteArray()), "iv:CodiceFiscaleDichiarante"));
				((ModelloIVP17)modello).setIntCodiceCarica(getNodeFromIntestazione(new ByteArrayInputStream(bufferStream.toByteArray()), "iv:CodiceCarica"));
				// The supplier type is fixed at 1 and passed both as the int 1 to the model and as
				// text to initDiagnostico.
				String tipoFornitore = "1";
				modello.setTipoFornitore(Integer.parseInt(tipoFornitore));
				String codiceFornitura = fornituraReader.getCodiceFornitura(fornitura, schemaComponents);
				String spazioUtente = "";
				
				// Must run before the loop so the diagnostic is initialised before any
				// updateDiagnostico reaches it.
				dgnSvc.initDiagnostico(spazioUtente, codiceFornitura, tipoFornitore, 
						diagnostico, versione, data, reference, trace);

				// Documents are checked in list order. A failure in any one is wrapped and ends
				// the loop, so the documents after it go unchecked.
				for (int i = 0; i < numDoc; i++) {
					try {
						// cicliamo i documenti
						Documento currDoc = elencoDocumenti.get(i);

						int rc = controlloSvc.controllaContenuto(currDoc, modello, schemaComponents);
						// Called right after each content check, so the trace filled during this
						// document's check reaches the diagnostic before the next document runs.
						dgnSvc.updateDiagnostico(diagnostico, trace);
						dgnSvc.addEsitoDocumento(rc, esitoControllo, currDoc);
					} catch (Throwable e) {
						// Wrapping sends any per-document failure to the ServiceException handler
						// rather than the generic one; which branch it takes depends on the code
						// the wrapper carries.
						throw new ServiceException(e);
					}
				}
			} else {
				// Invalid supply: the outcome is marked not correct, one supply-level diagnostic
				// is counted and the not-valid entry is written before the schema errors are
				// gathered.
				esitoControllo.setFornituraCorretta(false);
				esitoControllo.incDiagnosticiFornitura();

				dgnSvc.addDgnNotValid(versione, data, modello.getModName(), reference, diagnostico,	trace);
				
				// valida schema fornitura
				 List<IDiagnostico> itemsTot = controlloSvc.validaContenuto(fornitura.getXmlString(),
										schemaComponents.getSchemaFornitura());
				 // Errors are sorted by path: anything containing Fornitura[1]/Signature[1] counts
				 // as a signature error, and a path equal to DocumentNode/Fornitura[1] counts as a
				 // supply-node error. Each item must be a DgnSchema for the cast to succeed.
				 List<IDiagnostico> itemsFornitura = new ArrayList<IDiagnostico>();
				 List<IDiagnostico> itemsSignature = new ArrayList<IDiagnostico>();
				 
				
				 if((itemsTot.size()>0)){
					 for(int k =0; k < itemsTot.size(); k++){
						 String path = ((DgnSchema) itemsTot.get(k)).getPath();
						 if ((path.contains("Fornitura[1]/Signature[1]"))){
							 itemsSignature.add(itemsTot.get(k));
						 }
						 else{
							 if((path.equals("DocumentNode/Fornitura[1]"))){
								 itemsFornitura.add(itemsTot.get(k));
							 }
						 }
					 }
				 }
			 
				 String intestazione = fornituraReader.getIntestazioneFornitura(fornitura, schemaComponents);
			 
				 // Header errors are those whose path contains /Intestazione, gathered only when
				 // the supply has a header.
				 if (intestazione != null) {
					List<IDiagnostico> itemsIntestazione = new ArrayList<IDiagnostico>();
					 if((itemsTot.size()>0)){
						 for(int k =0; k < itemsTot.size(); k++){
							 String path = ((DgnSchema) itemsTot.get(k)).getPath();
							 	if(path.contains("/Intestazione")){
									itemsIntestazione.add(itemsTot.get(k));
								}
						 }
					 }
				 }
					
				// valida tutti i documenti con lo schema documento
				List<Documento> elencoDocumenti = fornituraReader.getElencoDocumenti(fornitura, schemaComponents, filtrabili);
				int numDoc = elencoDocumenti.size();
				int numDocXsd = 0;
							
				// Documents are only schema-validated here, never content-checked. The loop stops
				// once 300 documents have shown schema errors: with 1000 documents where the first
				// 300 fail, documents 301 onward are skipped.
				for (int i = 0; (i < numDoc) && (numDocXsd != 300); i++) {						
					Documento currDoc = elencoDocumenti.get(i);
					itemsTot = controlloSvc.validaContenuto(currDoc.getXmlString(), schemaComponents.getSchemaDocumento());
				
					if (itemsTot.size() > 0) {
						numDocXsd++;
					}
				}
			}
		} catch (ServiceException e) {
			try {
				// Code 0: the supply is reported as neither well formed nor valid, with one
				// supply-level diagnostic.
				if (e.getErrorCode() == 0) {
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNotWellFormed(versione, data, modello.getModName(), reference, diagnostico, trace);
				} else if (e.getErrorCode() == 2) {
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNameSpaceError(versione, data, modello.getModName(), reference, diagnostico, trace);
				}
				else {
					// Any other code becomes a MainException; diagnostico is cleared so the
					// finally block does not return the report.
					CharArrayWriter cw = new CharArrayWriter();
					PrintWriter pw = new PrintWriter(cw);
					
					e.printStackTrace(pw);
					
					// The message is followed by the printed stack trace, so the caller gets the
					// whole cause chain as text.
					MainException me = new MainException(e.getMessage() + cw.toString());
					// senza diagnostico l'eccezione viene propagata al chiamante
					diagnostico = null;
					throw me;
				}
			} catch (ServiceException se) {
				se.printStackTrace();
			}
		}catch (Throwable e) {
			// Any failure not caught as ServiceException ends as a MainException carrying the
			// stack trace text.
			CharArrayWriter cw = new CharArrayWriter();
			PrintWriter pw = new PrintWriter(cw);
			
			e.printStackTrace(pw);
			// senza diagnostico l'eccezione viene propagata al chiamante
			diagnostico = null;
			
			MainException me = new MainException(e.getMessage() + cw.toString());
			throw me;
		}finally {
			try {
				// A return inside finally would discard any exception in flight, which is why both
				// error paths clear diagnostico before throwing. When diagnostico is set, it is
				// closed with the final outcome and its stream returned.
				if (diagnostico != null) {
					dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace);
					return diagnostico.getStream();
				}
			} catch (ServiceException e) {
				e.printStackTrace();
			}
		}
		
		// Reached only when the finally block does not return, for instance when closeDiagnostico
		// throws a ServiceException, which is only printed.
		return null;
	}
	
	/**
	 * Checks the supply in file args[0] and writes results next to args[1]: a diagnostic with
	 * extension dgn, a _logSchema.xml outcome file, and, when args[2] is given, a dcm supply.
	 * Progress goes to status and stage timings to LiquidazioneLogger. Unlike the stream flow, it
	 * also checks the document limit, writes hashes and keeps or deletes the outcome file
	 * depending on how the run ends.
	 */
	public void elabora(String[] args, String versione, String data, 
			SchemaComponents schemaComponents, ModelloIVP17 modello, DiagnosticoService dgnSvc) throws MainException {
		// -open arguments are rewritten by impostaArgsCommandJWS before any index is read; after
		// that, at least two entries are needed.
		if (args[0].startsWith("-open")) {
			args = impostaArgsCommandJWS(args);
		}

		// Called with the output reference before any result file is created.
		eliminaFileTemporanei(args[1]);
		long inizio = System.currentTimeMillis();

		status.setStato("Esecuzione...");
		LiquidazioneLogger.info(status.getStato());
		
		// All three services read and write through the file references built below.
		SourceType sourceType = SourceType.FILE_SOURCE;
		ControlloService controlloSvc = new ControlloService();
		FornituraService fornituraSvc = new FornituraService(sourceType);
		EsitoService esitoSvc = new EsitoService(sourceType);
		DcmService dcmSvc = new DcmService(sourceType);

		TraceXml trace = new TraceXml();
		trace.setInf(new Information(modello.getAnnoPresentazione()));
		
		String refDgn = Util.cambiaEstensione(args[1], "dgn");
		String refFornitura = args[0];
		String refDcm = "";
		String refEsito;
		
		boolean removeEsito = false;
		// A third argument requests the dcm output; its path is args[2].
		boolean createDcm = (args.length == 3);
		int extIndex = args[1].lastIndexOf('.');
		
		refEsito = extIndex > 0 ? args[1].substring(0, extIndex) : args[1];
		refEsito += "_logSchema.xml";

		Diagnostico diagnostico = null;
		
		String refSchemaFileFornitura = schemaComponents.getSchemaFornitura();
		// Only the file name of the schema reference goes into the outcome: a/b/f.xsd gives f.xsd,
		// and with no slash lastIndexOf returns -1, so the whole reference is kept.
		refSchemaFileFornitura = refSchemaFileFornitura.substring(refSchemaFileFornitura.lastIndexOf("/") + 1);

		try {
			if (createDcm) {
				refDcm = args[2];

				// elimina un eventuale dcm preesistente
				dcmSvc.deleteDcm(refDcm);
			}
			
			// creiamo l'esito, anche se poi non presente
			esitoSvc.createEsito(refEsito, refFornitura, refSchemaFileFornitura);

			// inizializziamo il diagnostico
			diagnostico = dgnSvc.createDiagnostico(refDgn);
			
			// leggiamo il messaggio dal file
			status.setStato("Verifica fornitura in corso...");
			LiquidazioneLogger.info(status.getStato());
			
			long currTime = System.currentTimeMillis();
			
			LiquidazioneLogger.info("Fase 1: lettura messaggio fornitura");
			// Parse failures raise ServiceException and are handled by error code below; each
			// stage logs the time elapsed since currTime.
			Fornitura fornitura = fornituraSvc.getFornitura(refFornitura, schemaComponents);
			LiquidazioneLogger.info("Fase 1: eseguita in " +
					(System.currentTimeMillis() - currTime) + " ms");
			// The outcome is kept in two places: the outcome file through esitoSvc and the
			// in-memory esitoControllo.
			esitoSvc.setWellFormed(refEsito, true);
			esitoControllo.setWellFormed(true);
			
			// verifichiamo che lo schema fornitura sia valido
			currTime = System.currentTimeMillis();
			LiquidazioneLogger.info("Fase 2: validazione fornitura");
			boolean isSchemaValid = controlloSvc.validaMessaggio(fornitura.getXmlString(),
					schemaComponents.getSchemaFornitura());
			LiquidazioneLogger.info("Fase 2: eseguita in " +
					(System.currentTimeMillis() - currTime) + " ms");

			esitoSvc.setValid(refEsito, isSchemaValid);
			esitoControllo.setValid(isSchemaValid);

			currTime = System.currentTimeMillis();
			LiquidazioneLogger.info("Fase 3: lettura intestazione e creazione elenco documenti");
			
			LiquidazioneLogger.info("Fase 3: eseguita in " +
					(System.currentTimeMillis() - currTime) + " ms");

			// procediamo con il controllo sulla validazione dei documenti
			status.aggiornaPercentuale(0);
			
			ArrayList<String> filtrabili = new ArrayList<String>();
			filtrabili.add("ds:Signature");

			if (isSchemaValid) {
				LiquidazioneLogger.info("Lo schema è valido, procediamo con la lettura dei documenti.");
				
				List<Documento> elencoDocumenti = fornituraSvc.getElencoDocumenti(fornitura, schemaComponents, filtrabili);
				String intestazioneFornitura = fornituraSvc.getIntestazioneFornitura(fornitura, schemaComponents);
				
				// per ogni documento potrebbe essere previsto un dgn
				int numDoc = elencoDocumenti.size();
				LiquidazioneLogger.info("Fase 4: Lettura numero documenti: " + numDoc);
				ArrayList<String> dcmIds = new ArrayList<String>();

				modello.setDiagnostici(trace);
				// The declarant and supplier tax codes on the model both come from getCfFornitore;
				// the header's own declarant code is set separately from the raw file.
				modello.setcodFiscDichiarante(fornituraSvc.getCfFornitore(fornitura, schemaComponents));
				modello.setCodFiscFornitore(fornituraSvc.getCfFornitore(fornitura, schemaComponents));
				// Each header field parses the supply file again, with refFornitura passed to
				// DocumentBuilder.parse(String) as a URI.
				modello.setIntCodiceFiscaleDichiarante(getNodeFromIntestazione(refFornitura, "iv:CodiceFiscaleDichiarante"));
				modello.setIntCodiceCarica(getNodeFromIntestazione(refFornitura, "iv:CodiceCarica"));
				
				String tipoFornitore = "1";
				modello.setTipoFornitore(Util.valoreInt(tipoFornitore));

				String codiceFornitura = fornituraSvc.getCodiceFornitura(fornitura, schemaComponents);
				String spazioUtente = "";

				// verifichiamo che non siano superati i limiti di controllo
				dgnSvc.initDiagnostico(spazioUtente, codiceFornitura, tipoFornitore, diagnostico, versione, data, refFornitura, trace);
				// Runs after initDiagnostico so any limit entry lands in the open diagnostic. Its
				// result only gates dcm creation; documents are checked either way.
				boolean underMaxDoc = dgnSvc.verificaLimiteDocumenti(numDoc, diagnostico, trace);

				// cicliamo i documenti
				for (int i = 0; i < numDoc; i++) {
					try {
						// Integer percentage after each document: with 3 documents it reports 33,
						// 66 and 100. numDoc is at least 1 inside the loop, so there is no
						// division by zero.
						status.aggiornaPercentuale((i + 1) * 100 / numDoc);
						
						currTime = System.currentTimeMillis();
						LiquidazioneLogger.info("Fase 4.1." + (i + 1) + ": Controllo documento numero " + (i + 1));
						
						Documento currDoc = elencoDocumenti.get(i);

						int rc = controlloSvc.controllaContenuto(currDoc, modello, schemaComponents);
						LiquidazioneLogger.info("Fase 4.1." + (i + 1) + ": eseguita in " +
								(System.currentTimeMillis() - currTime) + " ms");
						
						// Documents whose check code is 14 or more are collected for the dcm
						// output.
						if (rc >= 14)
							dcmIds.add(currDoc.getIdentificativo());
						
						currTime = System.currentTimeMillis();
						LiquidazioneLogger.info("Fase 4.2." + (i + 1) + ": Scrittura diagnostica documento: " +
								(i + 1));
						
						dgnSvc.updateDiagnostico(diagnostico, trace);
						dgnSvc.addEsitoDocumento(rc, esitoControllo, currDoc);
						
						LiquidazioneLogger.info("Fase 4.2." + (i + 1) + ": eseguita in " +
								(System.currentTimeMillis() - currTime) + " ms");
					} catch (Throwable e) {
						// Routes the failure to the error-code handler, ending the loop.
						throw new ServiceException(e);
					}									
				}
				
				// se previsto crea il messaggio con il sotto insieme dei documenti contenenti errori
				if (createDcm && underMaxDoc && dcmIds.size() < numDoc) {
					dcmSvc.createDcm(new Fornitura(refDcm, new String(fornitura.getXmlString())),
							dcmIds.toArray(new String[dcmIds.size()]), schemaComponents);
					dcmSvc.setHash(refDcm, dgnSvc.getInternetValue(esitoControllo),
							trace.getInf().currentSystem, versione, data);
				}

				// The input file itself is hashed only when status marks the run as authenticated
				// and the inherited getEsito() is 0.
				if (status.isAutentica() && this.getEsito() == 0) {
					dcmSvc.setHash(refFornitura, dgnSvc.getInternetValue(esitoControllo),
							trace.getInf().currentSystem, versione, data);
				}
				
				// lo schema e' valido: l'esito viene cancellato
				removeEsito = true;
			} else {

				// Same sorting of schema errors as the stream flow, but here the findings are also
				// written to the outcome file.
				LiquidazioneLogger.info("Lo schema non risulta valido!");
				esitoControllo.setFornituraCorretta(false);
				esitoControllo.incDiagnosticiFornitura();

				dgnSvc.addDgnNotValid(versione, data, modello.getModName(), refFornitura, diagnostico, trace);
				
				// valida schema fornitura
				List<IDiagnostico> itemsTot = controlloSvc.validaContenuto(fornitura.getXmlString(),
						schemaComponents.getSchemaFornitura());
				List<IDiagnostico> itemsFornitura = new ArrayList<IDiagnostico>();
				List<IDiagnostico> itemsSignature = new ArrayList<IDiagnostico>();
				 
				
				 if((itemsTot.size()>0)){
					 for(int k =0; k < itemsTot.size(); k++){
						 String path = ((DgnSchema) itemsTot.get(k)).getPath();
						 if ((path.contains("Fornitura[1]/Signature[1]"))){
							 itemsSignature.add(itemsTot.get(k));
						 }
						 else{
							 if((path.equals("DocumentNode/Fornitura[1]"))){
								 itemsFornitura.add(itemsTot.get(k));
							 }
						 }
					 }
					 	 
						 // When every schema error sits on the Fornitura node or under its
						 // Signature, the outcome file is set valid again. For example, 3 errors
						 // with 2 on the node and 1 under Signature gives 2 + 1 == 3.
						 if((itemsFornitura.size() > 0) || (itemsSignature.size() >0)){
							 LiquidazioneLogger.info("numero errori fornitura " + itemsFornitura.size());
							 LiquidazioneLogger.info("numero errori signature " + itemsSignature.size());
						 if (itemsFornitura.size() + itemsSignature.size() == itemsTot.size())
							 esitoSvc.setValid(refEsito, true);
						 }
				}	
				// Header errors are written to the outcome file only when there is a header, at
				// least one schema error, and at least one path containing /Intestazione.
				String intestazione = fornituraSvc.getIntestazioneFornitura(fornitura, schemaComponents);
				if (intestazione != null) {
					List<IDiagnostico> itemsIntestazione = new ArrayList<IDiagnostico>();
					if (itemsTot.size() > 0) {
						 for(int k =0; k < itemsTot.size(); k++){
						 String path = ((DgnSchema) itemsTot.get(k)).getPath();
						 
							 	if(path.contains("/Intestazione")){
								 itemsIntestazione.add(itemsTot.get(k));
								}
						 }
					
					
					 if(itemsIntestazione.size() > 0){
							 LiquidazioneLogger.info("numero errori intestazione " + itemsIntestazione.size());
					
						esitoSvc.addEsitoXsdIntestazione(refEsito, itemsIntestazione);
					}
				}
				}
				

				// valida tutti i documenti con lo schema documento
				List<Documento> elencoDocumenti = fornituraSvc.getElencoDocumenti(fornitura, schemaComponents, filtrabili);
				
				int numDoc = elencoDocumenti.size();
				LiquidazioneLogger.info("Numero documenti: " + numDoc);
				int numDocXsd = 0;
							
				// Same cap of 300 failing documents as the stream flow; each failing document's
				// errors are written to the outcome file under its identifier.
				for (int i = 0; (i < numDoc) && (numDocXsd != 300); i++) {
					status.aggiornaPercentuale(new Integer((i + 1) * 100 / numDoc));
					
					Documento currDoc = elencoDocumenti.get(i);
					itemsTot = controlloSvc.validaContenuto(currDoc.getXmlString(), schemaComponents.getSchemaDocumento());
				
					if (itemsTot.size() > 0) {
					
						numDocXsd++;
						LiquidazioneLogger.info("numero errori " + itemsTot.size());
						esitoSvc.addEsitoXsdDocumento(refEsito, currDoc.getIdentificativo(), itemsTot);
					}
				}
			}
		} catch (ServiceException e) {
			// Technical errors interrupt the run at 100 percent, and the outcome file is deleted
			// before the error code is examined.
			LiquidazioneLogger.info("Si è verificato un errore: "+ e.getMessage());
			LiquidazioneLogger.error(e.getMessage(), e);
			try {
				status.setStato("Elaborazione interrotta");
				status.aggiornaPercentuale(100);
				LiquidazioneLogger.info(status.getStato());

				// se si verifica un errore tecnico cancelliamo l'esito
				esitoSvc.deleteEsito(refEsito);
				
				// Code 0: the outcome file is recreated holding only the not-well-formed flag, and
				// removeEsito false stops the finally block from deleting it again.
				if (e.getErrorCode() == 0) {
					esitoSvc.createEsito(refEsito, refFornitura, schemaComponents.getSchemaFornitura());
					esitoSvc.setWellFormed(refEsito, false);
					removeEsito = false;
					
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNotWellFormed(versione, data, modello.getModName(), refFornitura, diagnostico, trace);
				} else if (e.getErrorCode() == 2) {
					esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
					esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					
					dgnSvc.addDgnNameSpaceError(versione, data, modello.getModName(), refFornitura, diagnostico, trace);
				}
				else {
					// Other codes: the MainException text is also stored in status before it is
					// thrown.
					CharArrayWriter cw = new CharArrayWriter();
					PrintWriter pw = new PrintWriter(cw);
					
					e.printStackTrace(pw);
					
					MainException me = new MainException(e.getMessage() + cw.toString());
					status.setMainException(me.toString());
					throw me;
				}
			} catch (ServiceException se) {
				se.printStackTrace();
				
				LiquidazioneLogger.error(se.getMessage(), se);
			}
		} catch (Throwable e) {
			LiquidazioneLogger.info("Si è verificato un errore sconosciuto: "+ e.getMessage());
			LiquidazioneLogger.error(e.getMessage(), e);
			try {
				status.setStato("Elaborazione interrotta");
				status.aggiornaPercentuale(100);
				LiquidazioneLogger.info(status.getStato());

				// se si verifica un errore tecnico cancelliamo l'esito
				esitoSvc.deleteEsito(refEsito);
								
				CharArrayWriter cw = new CharArrayWriter();
				PrintWriter pw = new PrintWriter(cw);
				
				e.printStackTrace(pw);
				
				MainException me = new MainException(e.getMessage() + cw.toString());
				status.setMainException(me.toString());
				throw me;
			} catch (ServiceException se) {
				se.printStackTrace();
				
				LiquidazioneLogger.error(se.getMessage(), se);
			}
		} finally {
			try {
				// removeEsito is set only when the valid-schema branch finishes, so only that path
				// deletes the outcome file here. The diagnostic is then closed with the final
				// esitoControllo.
				if (removeEsito) {
					esitoSvc.deleteEsito(refEsito);
				}

				if (diagnostico != null) {
					dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace);
				}
			} catch (ServiceException e) {
				e.printStackTrace();
				
				LiquidazioneLogger.error(e.getMessage(), e);
			}

			// The total time covers error handling and cleanup as well.
			long fine = System.currentTimeMillis();
			LiquidazioneLogger.info("Totale processo di conversione da XML a MAP (ms): " + (fine - inizio));
		}
	}
	
	/**
	 * Returns the text of the first child named nodo inside the first iv:Intestazione child of the
	 * document's first node, or null when either is missing. Names match as written, prefix
	 * included, so a header with another prefix is not found. doc.getFirstChild() is the root
	 * element only when nothing, such as a comment, comes before it.
	 */
	private String getNodeFromIntestazione(InputStream in, String nodo) throws ParserConfigurationException, SAXException, IOException {
		String ret = null;
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// nessuna entita' esterna risolta durante il parsing
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// load-external-dtd is a Xerces feature name; if the parser does not support any of these
		// features, setFeature throws ParserConfigurationException.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(in);
		
		// Only direct children are searched, and the break stops at the first iv:Intestazione even
		// when nodo is not inside it.
		for (int i = 0; i < doc.getFirstChild().getChildNodes().getLength(); i++) {
			String nome = doc.getFirstChild().getChildNodes().item(i).getNodeName();
			if ("iv:Intestazione".equals(nome)) {
				for (int j = 0; j < doc.getFirstChild().getChildNodes().item(i).getChildNodes().getLength(); j++) {
					String nome1 = doc.getFirstChild().getChildNodes().item(i).getChildNodes().item(j).getNodeName();
					if (nodo.equals(nome1)) {
						// getTextContent joins all descendant text, including whitespace as
						// written in the file.
						ret = doc.getFirstChild().getChildNodes().item(i).getChildNodes().item(j).getTextContent();
						return ret;
					}
				}
				break;
			}
		}
		
		return ret;
	}
	
	/**
	 * Same search as the stream overload, but the file is parsed from refFornitura, which
	 * DocumentBuilder.parse(String) resolves as a URI, so it must be a resolvable path or URI.
	 */
	private String getNodeFromIntestazione(String refFornitura, String nodo) throws ParserConfigurationException, SAXException, IOException {
		String ret = null;
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// nessuna entita' esterna risolta durante il parsing
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(refFornitura);
		
		for (int i = 0; i < doc.getFirstChild().getChildNodes().getLength(); i++) {
			String nome = doc.getFirstChild().getChildNodes().item(i).getNodeName();
			if ("iv:Intestazione".equals(nome)) {
				for (int j = 0; j < doc.getFirstChild().getChildNodes().item(i).getChildNodes().getLength(); j++) {
					String nome1 = doc.getFirstChild().getChildNodes().item(i).getChildNodes().item(j).getNodeName();
					if (nodo.equals(nome1)) {
						ret = doc.getFirstChild().getChildNodes().item(i).getChildNodes().item(j).getTextContent();
						return ret;
					}
				}
				break;
			}
		}
		
		return ret;
	}
}
