/*
 * Checks one DTF17 supply XML through reading, schema validation, per-document content control and
 * diagnostic writing, with two entry paths. The command-line path works on files: it writes a
 * control outcome file and a diagnostic file, and may also write a DCM file and a hash. The stream
 * path buffers its input, writes the diagnostic into an in-memory stream and returns that stream.
 * Both paths share the same flow: parse, validate against the supply schema from schemaComponents,
 * then either fill a ModelloDTF17 and run controllaContenuto on each document, or record the
 * schema errors. A ServiceException with error code 0 or 2 is turned into a not-well-formed or a
 * namespace diagnostic, and main picks the path from its first argument.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2017.Inf;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.sfe.main.v2.Main;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.modDTF.ModelloDTF17;
import it.zallavo.entrate.sfe.modDTF.v1.DiagnosticoServiceDTF;
import it.zallavo.entrate.sfe.services.v2.ControlloServiceDTF;
import it.zallavo.entrate.sfe.services.v2.DcmServiceDTF;
import it.zallavo.entrate.sfe.services.v2.EsitoService;
import it.zallavo.entrate.sfe.services.v2.FornituraService;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.sfe.xml2017.SchemaComponentsDTF;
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
import java.nio.charset.Charset;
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
 * Relies on status, esitoControllo, getEsito, descrizione and impostaArgsCommandJWS from Main; the
 * stream path uses its own EsitoControllo, handed down by the caller.
 */
public class MDTF17 extends Main {

	/**
	 * Supply code given to FornituraReader, FornituraService.getFornitura and initDiagnostico, so
	 * the reader and the diagnostic both work on this supply type.
	 */
	public static final String codFornitura = "DTF17";
	/**
	 * Written into the dichiarante, fornitore and intestazione tax-code fields of the model on
	 * both paths, so those fields never come from the input document.
	 */
	public static final String CFdiComodo = "00000020016";
	/**
	 * Together with versione and data, this fills descrizione() and is passed to every
	 * diagnostic-writing call as the module's version and reference data.
	 */
	public static final String descrizione = "DTF17    ";
	public static final String data = "11/01/2021";
	public static final String versione = "2.0.4";
	/**
	 * One static instance shared by all calls; it supplies the supply schema path used for
	 * validation and is passed to the reader and to the content control.
	 */
	public static final SchemaComponents schemaComponents = new SchemaComponentsDTF();
	/**
	 * Set to true by the byte-array elabora before it runs the stream path.
	 */
	public boolean testElaboraStream = false;


	/**
	 * main never calls this no-argument constructor; it hands nothing to Main.
	 */
	public MDTF17(){
		 
	}
	
	// startup...
	public MDTF17(EsitoControllo esito, MainStatus ms) {
		// Hands the outcome holder and the status object to Main, where the command-line path
		// reads them as esitoControllo and status.
		super(esito, ms);
	}

	/**
	 * args[0] must exist. With "-testElaboraStream" the stream path runs on a built-in sample, or
	 * on the file named in args[1], with optional date arguments in args[2..4]. Any other first
	 * argument starts the file-based command-line run.
	 */
	public static void main(String[] args) throws MainException, UnsupportedEncodingException, IOException {
		
		//test elaboraStream
		if (args[0].startsWith("-testElaboraStream")) {
			
			String in = "<?xml version=temaMS11.0temaMS1 encoding=temaMS1UTF-8temaMS1?><iv:Fornitura xmlns:xsi=temaMS1http://www.w3.org/2001/XMLSchema-instancetemaMS1 xmlns:iv=temaMS1urn:www.telrelio.gov.it:specificheTecniche:sco:ivptemaMS1 xsi:schemaLocation=temaMS1urn:www.telrelio.gov.it:specificheTecniche:sco:ivp file:///D:/Git-Prod/Common/XsdProject/sources/ivp/2017/fornituraIvp_2017_v1.xsdtemaMS1><iv:Intestazione><iv:CodiceFornitura>IVP17</iv:CodiceFornitura><iv:CodiceFiscaleDichiarante>00000000000</iv:CodiceFiscaleDichiarante><iv:CodiceCarica>1</iv:CodiceCarica></iv:Intestazione><iv:Dichiarazione identificativo=temaMS100001temaMS1><iv:Frontespizio><iv:CodiceFiscale>00000000000</iv:CodiceFiscale><iv:AnnoImposta>1800</iv:AnnoImposta><iv:PartitaIVA>00000000000</iv:PartitaIVA><iv:Subforniture>0</iv:Subforniture><iv:EventiEccezionali>text</iv:EventiEccezionali><iv:PIVAControllante>00000000000</iv:PIVAControllante><iv:UltimoMese>1</iv:UltimoMese><iv:LiquidazioneGruppo>0</iv:LiquidazioneGruppo><iv:FirmaDichiarazione>0</iv:FirmaDichiarazione><iv:FlagConferma>0</iv:FlagConferma></iv:Frontespizio><iv:DatiContabili><iv:Modulo><iv:Mese>1</iv:Mese><iv:Trimestre>1</iv:Trimestre><iv:TotaleOperazioniAttive>0,00</iv:TotaleOperazioniAttive><iv:TotaleOperazioniPassive>0,00</iv:TotaleOperazioniPassive><iv:IvaEsigibile>0,00</iv:IvaEsigibile><iv:IvaDetratta>0,00</iv:IvaDetratta><iv:IvaDovuta>0,00</iv:IvaDovuta><iv:IvaCredito>0,00</iv:IvaCredito><iv:DebitoPrecedente>0,00</iv:DebitoPrecedente><iv:CreditoPrecedente>0,00</iv:CreditoPrecedente><iv:CreditiImposta>0,00</iv:CreditiImposta><iv:InteressiDovuti>0,00</iv:InteressiDovuti><iv:Acconto>0,00</iv:Acconto><iv:ImportoDaVersare>0,00</iv:ImportoDaVersare><iv:ImportoACredito>0,00</iv:ImportoACredito></iv:Modulo></iv:DatiContabili></iv:Dichiarazione></iv:Fornitura>";
			// The built-in sample is encoded as UTF-8 bytes; when a second argument exists, the
			// bytes of that file replace it.
			byte[] ba = in.getBytes(Charset.forName("UTF-8"));
			if (args.length >= 2) {
				ba = Files.readAllBytes(Paths.get(args[1]));
			}
			
			String dataValDa = null;
			String dataValAl = null;
			String dataValPres = null;
			// The argument count picks the date bounds. With 4 arguments the presentation date is
			// "", with 5 it is args[4], and with any other count all three stay null. For example,
			// "-testElaboraStream f.xml A B" gives from=A, to=B, pres="".
			if (args.length == 4) {
				dataValDa = args[2];
				dataValAl = args[3];
				dataValPres = "";
			}
			if (args.length == 5) {
				dataValDa = args[2];
				dataValAl = args[3];
				dataValPres = args[4];
			}
			
			try {
				// Both bounds set means the four-argument overload runs; otherwise the
				// one-argument overload passes nulls for all three dates.
				if (dataValDa != null && dataValAl != null) {
					new MDTF17(new EsitoControllo(), new MainStatus()).elabora(ba, dataValDa, dataValAl, dataValPres);
				} else {
					new MDTF17(new EsitoControllo(), new MainStatus()).elabora(ba);
				}
			} catch (MainException e) {
				// Only a MainException is printed here; IOException and
				// UnsupportedEncodingException still leave main.
				System.out.println(e.getMessage());
			}
			
		} else {
			// il service
			DiagnosticoServiceDTF dgnService = new DiagnosticoServiceDTF();
			
			// il modello
			ModelloDTF17 modello = new ModelloDTF17();
			
			// un nuovo run
			new MDTF17(new EsitoControllo(), new MainStatus()).elabora(args, versione, data, schemaComponents ,modello, dgnService);
		}
    	
	}
	
	/**
	 * Delegates to Main's three-argument descrizione with this module's version, reference data
	 * and padded description.
	 */
	public static String descrizione(){
		return descrizione(versione, data, descrizione);		
	}
	
	public OutputStream elabora(byte[] ba) throws UnsupportedEncodingException, IOException, MainException {
		// Same as the four-argument form with all date bounds null, so the content control runs
		// without a date range.
		return elabora(ba, null, null, null);
	}
	
	/**
	 * Test helper: it wraps the bytes in a stream, runs the stream path, then prints the returned
	 * diagnostic and the elapsed time. The time is measured from before processing until after
	 * printing.
	 */
	public OutputStream elabora(byte[] ba, String dataValDa, String dataValAl, String dataValPres) throws MainException, UnsupportedEncodingException, IOException {
		long start = System.currentTimeMillis();
		// Flags the instance as running from a byte array before any processing starts.
		testElaboraStream = true;
		InputStream stream = new ByteArrayInputStream(ba);
		
		OutputStream out = elabora(stream, dataValDa, dataValAl, dataValPres);
		
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        byte[] bufferIn = new byte[1024];
		int lengthIn; 
        while ((lengthIn = stream.read(bufferIn)) != -1) {
        	in.write(bufferIn, 0, lengthIn);
        }
        String in1 = new String(ba);
        System.out.println("==== output ====");
        // Prints the diagnostic bytes through ByteArrayOutputStream.toString, which decodes them
        // with the platform default charset.
        System.out.println(out.toString());
        System.out.println("================");
        long end = System.currentTimeMillis();
        System.out.println("Tempo totale di esecuzione " + (end-start) + " ms. ");
        
        return out;
	}
	
	public OutputStream elabora(InputStream inputStream) throws MainException, UnsupportedEncodingException, IOException {
		// Same as the four-argument form with no date bounds.
		return elabora(inputStream, null, null, null);
	}
	
	/**
	 * Each call builds a fresh diagnostic service, model and EsitoControllo, so no result or model
	 * total carries over from an earlier call or from the object passed to the constructor.
	 */
	public OutputStream elabora(InputStream inputStream, String dataDa, String dataA, String dataPres) throws MainException, UnsupportedEncodingException, IOException {
        
        // il service
        DiagnosticoServiceDTF dgnService = new DiagnosticoServiceDTF();
        
        // il modello
        ModelloDTF17 modello = new ModelloDTF17();
        
        // un nuovo run
        return elabora(inputStream, dataDa, dataA, dataPres, versione, data, schemaComponents ,modello, dgnService, new EsitoControllo());
        
    }
	
	/**
	 * (?s) lets the comment pattern match across line breaks; after that every CR, LF and tab is
	 * removed. For example, "<a>\n<!-- x\ny -->\t<b/></a>" becomes "<a><b/></a>". The same
	 * two-step cleaning is written inline where documents are built.
	 */
	public String pulisciXML(String xml) {
		return xml.replaceAll("(?s)<!--.*?-->|\\r|\\n|\\t", "");
	}
	
	/**
	 * Returns the diagnostic stream after closing the diagnostic. It returns null when no
	 * diagnostic exists or closing fails. It throws MainException only when the failure happened
	 * with no diagnostic left to return.
	 */
	public OutputStream elabora(InputStream inputStream, 
			String dataDa, String dataA, String dataPres, 
			String versione, String data, SchemaComponents schemaComponents, ModelloDTF17 modello, 
			DiagnosticoServiceDTF dgnSvc, EsitoControllo esitoControllo) throws MainException, UnsupportedEncodingException, IOException {
		
		// Reference name used for the supply in the reader and in every diagnostic call of this
		// path.
		String reference = "SERVER";
		// Target of the Diagnostico; its content reaches the caller through
		// diagnostico.getStream().
		OutputStream retOutputStream = new ByteArrayOutputStream();
		//Per abilitare i diagnostici SERVER
		Information inf = new Inf();
		inf.currentSystem = 2;
		ControlloServiceDTF controlloSvc = new ControlloServiceDTF();
		TraceXml trace = new TraceXml();
		// The trace carries this Information, with currentSystem 2, into every diagnostic call
		// below.
		trace.setInf(inf);		
        Diagnostico diagnostico = null;
        // The outer try catches everything the inner one lets out, including the MainException
        // thrown for an unknown ServiceException code. In that case the diagnostic is still set,
        // so it is closed and its stream returned instead of the exception. Only errors caught by
        // the inner Throwable handler clear diagnostico and so reach the caller.
        try {
        try {
            
			// The whole input is copied into memory first, because the reader is given a fresh
			// ByteArrayInputStream over these bytes.
			ByteArrayOutputStream bufferStream = new ByteArrayOutputStream();
    		byte[] buffer = new byte[1024];
    		int len;
    		while ((len = inputStream.read(buffer)) > -1 ) {
    			bufferStream.write(buffer, 0, len);
    		}
    		bufferStream.flush();
    		

            // inizio, attenzione esegui anche la close del diagnostico
            diagnostico = new Diagnostico(reference, retOutputStream);
            
            
            FornituraReader fornituraReader = new FornituraReader(codFornitura);
			// Parse failures leave here as a ServiceException whose error code picks the branch in
			// the handler below; getting past this call means the input is well-formed.
			Fornitura fornitura = fornituraReader.getFornitura(reference, 
					new ByteArrayInputStream(bufferStream.toByteArray()), schemaComponents);
			esitoControllo.setWellFormed(true);
			
            
            // validazione schema fornitura
			List<IDiagnostico> itemsTot = controlloSvc.validaContenuto(fornitura.getXmlString(), schemaComponents.getSchemaFornitura());
			boolean isSchemaValid = itemsTot.size()== 0;
			esitoControllo.setValid(isSchemaValid);
						
			ArrayList<String> filtrabili = new ArrayList<String>();
			filtrabili.add("Signature");
			
            if(isSchemaValid) {          	
            	
            	// lettura fornitura, manca l'intestazione
            	String intestazione = null;
            	List<Documento> elencoDocumenti = new ArrayList<Documento>();	
        		// The whole cleaned supply becomes one document with identifier "00001", so numDoc
        		// is 1 and the loops below run once.
        		elencoDocumenti.add(new Documento("00001", fornitura.getXmlString().replaceAll("(?s)<!--.*?-->", "").replaceAll("\\r|\\n|\\t", "")));
        		int numDoc = elencoDocumenti.size();

        		// The trace is bound to the model first, so findings from controllaContenuto land
        		// in the same trace that updateDiagnostico later copies out.
        		modello.setDiagnostici(trace);
        		modello.setcodFiscDichiarante(CFdiComodo); //inizializza codice fiscale Dichiarante
        		modello.setCodFiscFornitore(CFdiComodo);
        		modello.setIntCodiceFiscaleDichiarante(CFdiComodo); //dentro intestazione
        		modello.setIntCodiceCarica("10");
        		String tipoFornitore = "1";
        		// "1" is parsed to the int 1; the same string is passed to initDiagnostico as the
        		// supplier type.
        		modello.setTipoFornitore(Integer.parseInt(tipoFornitore));

        		String spazioUtente = "";
        		
        		// inizializzazione componenti per diagnostica
        		dgnSvc.initDiagnostico(spazioUtente, codFornitura, tipoFornitore, diagnostico, versione, data, reference, trace);
        				
        		
        		
        		
        		for (int i = 0; i < numDoc; i++) {
        			
        			try {
						int rc = 0;
        				Documento currDoc = elencoDocumenti.get(i);
						
						// controllo del documento
    					rc = controlloSvc.controllaContenuto(currDoc, modello, schemaComponents, dataDa, dataA, dataPres);
					
    						// Copies the trace findings into the diagnostic, then records rc for
    						// this document in esitoControllo.
    						dgnSvc.updateDiagnostico(diagnostico, trace);
        					dgnSvc.addEsitoDocumento(rc, esitoControllo, currDoc);
						
						
						
    					
					} catch (Throwable e) {
						
						// Any failure while checking a document is wrapped as a ServiceException,
						// so it goes to the error-code handler below.
						throw new ServiceException(e);
					}
        			
        			
        		}
            } else {	
            	// An invalid schema marks the supply incorrect, counts one supply-level diagnostic
            	// and writes the not-valid entry before the items are sorted.
            	esitoControllo.setFornituraCorretta(false);
				esitoControllo.incDiagnosticiFornitura();
				dgnSvc.addDgnNotValid(versione, data, modello.getModName(), reference, diagnostico, trace);

	            List<IDiagnostico> itemsFornitura= new ArrayList<>();
	            List<IDiagnostico> itemsSignature= new ArrayList<>();
	            if (itemsTot.size() > 0) {
		            for (int k = 0; k < itemsTot.size(); k++) {
		            	// Every item is cast to DgnSchema; an item of another type throws
		            	// ClassCastException, which the Throwable handler turns into a
		            	// MainException. Signature paths are tested first, so a path such as
		            	// ".../DocumentNode/DatiFattura[1]/Signature/x" goes to itemsSignature
		            	// even though it also matches the second test.
		            	String path = ((DgnSchema)itemsTot.get(k)).getPath();
		            	if (path.contains("DatiFattura[1]/Signature")) {
		            		itemsSignature.add(itemsTot.get(k));
		            	} else if (path.contains("DocumentNode/DatiFattura[1]")) {
		            		itemsFornitura.add(itemsTot.get(k));
		            	}
		            }
	            }
	            
	            // lettura fornitura, manca l'intestazione
            	String intestazione = null;
            	List<Documento> elencoDocumenti = new ArrayList<Documento>();	
        		elencoDocumenti.add(new Documento("00001", fornitura.getXmlString().replaceAll("(?s)<!--.*?-->", "").replaceAll("\\r|\\n|\\t", "")));
        		int numDoc = elencoDocumenti.size();
            	
	            // Counts documents that carry schema errors and stops after two; with the single
	            // document built above, the loop runs once.
	            int numDocXsd = 0;
	            for (int i = 0; i < numDoc; i++) {
	            	
	            	if (numDocXsd == 2) {
	            		break;
	            	}
	            	
        			Documento currDoc = elencoDocumenti.get(i);
        			
        			if (itemsTot.size() > 0) {
        				numDocXsd ++;
        			}
        			
        			
	            }
	            
	            
            }

        } catch (ServiceException e) {    
        	try {
		        // Code 0 means the supply is not well-formed. The outcome is marked not
		        // well-formed and not valid, and execution then reaches the normal closing step
		        // below, which returns the diagnostic.
		        if (e.getErrorCode() == 0) { // fornitura non ben formata
		        	esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
		        	esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNotWellFormed(versione, data, modello.getModName(), reference, diagnostico, trace);
		        } else if (e.getErrorCode() == 2) { // errore di namespace
		        	esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
		        	esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNameSpaceError(versione, data, modello.getModName(), reference, diagnostico, trace);
		        } else {
		        	// Any other code is rethrown as a MainException whose message includes the
		        	// full stack trace. It is not caught by the sibling Throwable handler, so it
		        	// goes to the outer catch, which returns the diagnostic.
		        	CharArrayWriter cw = new CharArrayWriter();
					e.printStackTrace( new PrintWriter( cw ) );
		            MainException me = new MainException(e.getMessage() + cw.toString());
		            throw me;
		        }
        	} catch (ServiceException se) {    
            	// A failure while writing these diagnostics is only printed; the method still goes
            	// on to close the diagnostic.
            	se.printStackTrace();
        	}
        		
        } catch (Throwable e) {
           	CharArrayWriter cw = new CharArrayWriter();
			e.printStackTrace( new PrintWriter( cw ) );
			// Clearing the diagnostic makes the outer handler rethrow this MainException instead
			// of returning a partial diagnostic.
			diagnostico = null;
            MainException me = new MainException(e.getMessage() + cw.toString());
            throw me;
        }
        } catch (Throwable e) {
			// in caso di errore si restituisce il diagnostico, se avviato
			try {
				// The model totals, the discarded-body count and the DTE/DTR date bounds are
				// passed in as they stand at the moment of failure.
				if (diagnostico != null) {
					dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace, 
							modello.getBodyTotali(), modello.getBodyScartati().size(), modello.getDataMinDTE(), modello.getDataMaxDTE(), modello.getDataMinDTR(), modello.getDataMaxDTR());
					return diagnostico.getStream();
				}
			} catch (ServiceException e1) {
				e1.printStackTrace();
			}
			// Compiles under the declared throws clause because e is effectively final, so Java
			// rethrows only the checked types the try block can raise.
			throw e;
		}
		
		// chiusura del diagnostico,
		// sempre se il componente diagnostico è stato avviato.
		try {
			// Null means no diagnostic exists, so there is nothing to close or return.
			if (diagnostico == null) {
				return null;
			}
			// Closing writes the final totals and dates from the model into the diagnostic; the
			// stream is only returned after that.
			dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace, 
					modello.getBodyTotali(), modello.getBodyScartati().size(), modello.getDataMinDTE(), modello.getDataMaxDTE(), modello.getDataMinDTR(), modello.getDataMaxDTR());
			return diagnostico.getStream();
		} catch (ServiceException e) {
			// If closing fails, the caller gets null instead of an incomplete stream.
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Elaborazione passata in arrivo da argomenti linea di comando
	 * @param args argomenti arrivati da avvio programma
	 * @param versione descrizione versione
	 * @param data data di riferimento del modulo
	 * @param schemaComponents componenti dei schemi su cui validare
	 * @param modello oggetto modello
	 * @param dgnSvc il servizio per la gestione del diagnostico
	 * @throws MainException eccezione generica
	 */
	public void elabora(String[] args, String versione, String data, SchemaComponents schemaComponents ,ModelloDTF17 modello, DiagnosticoServiceDTF dgnSvc) throws MainException {

		// args[0] is the supply file, args[1] the diagnostic path and an optional args[2] the DCM
		// path; a first argument starting with "-open" is rewritten by Main first.
		if (args[0].startsWith("-open")) args = impostaArgsCommandJWS(args);
		
        // Leftovers tied to the diagnostic path are removed before any new file is created.
        eliminaFileTemporanei(args[1]);

        long inizio = System.currentTimeMillis();
        
        // Progress moves to 5 while the supply is checked and to 10 after validation. It then goes
        // to 90 after the documents, to 100 when interrupted, and to 100 again in finally.
        status.setStato("Esecuzione...");
        LiquidazioneLogger.info(status.getStato());
        
        /*- Elaborazione dei dati - */
        SourceType sourceType = SourceType.FILE_SOURCE;
        // With FILE_SOURCE, each reference given to these services is a file path.
        ControlloServiceDTF controlloSvc = new ControlloServiceDTF();
		FornituraService fornituraSvc = new FornituraService(sourceType);
        EsitoService esitoSvc = new EsitoService(sourceType);
        DcmServiceDTF dcmSvc = new DcmServiceDTF(sourceType);
        
        TraceXml trace = new TraceXml();
        // Unlike the stream path, the trace's Information here is built from the model's
        // presentation year.
        trace.setInf(new Information(modello.getAnnoPresentazione()));
        
        boolean removeEsito;
        String refDgn;
        String refFornitura;
        String refEsito;
        String refDcm;
        boolean createDcm;
        
        int extIndex;
        
        // The diagnostic reference is args[1] passed through Util.cambiaEstensione with "dgn".
        refDgn = Util.cambiaEstensione(args[1], "dgn");
        refFornitura = args[0];
        refDcm = "";
        removeEsito = false;
        // A DCM is produced only when exactly three arguments are given.
        createDcm = args.length == 3;
        
        // Calcoliamo il nome dell'esito in base al
        // nome del file di diagnostica
        extIndex = args[1].lastIndexOf('.');
		refEsito = extIndex > 0  ? args[1].substring(0, extIndex): args[1];
		refEsito += "_logSchema.xml";

        Diagnostico diagnostico = null;
        String refSchemaFileFornitura = schemaComponents.getSchemaFornitura();
        // Keeps only the text after the last '/': "xsd/dtf/forn.xsd" gives "forn.xsd", and a path
        // with no '/' stays whole because -1+1 is 0.
        refSchemaFileFornitura = refSchemaFileFornitura.substring(refSchemaFileFornitura.lastIndexOf("/")+1);
        
        try {        	
        	// An older DCM at the same path is deleted first, so a failed run leaves no stale DCM
        	// behind.
        	if (createDcm) {
				refDcm = args[2];
				// Eliminiamo il Dcm pre-esistente
				dcmSvc.deleteDcm(refDcm);
			}
        	
       

        // Creiamo l'esito di controllo
        esitoSvc.createEsito(refEsito, refFornitura, refSchemaFileFornitura);
        
        // Creiamo il diagnostico
        diagnostico = dgnSvc.createDiagnostico(refDgn);
        
        // From here on the outcome file and the diagnostic exist, so the handlers below can record
        // errors in them.
        status.setStato("Verifica fornitura in corso...");
        status.aggiornaPercentuale(5);
        LiquidazioneLogger.info(status.getStato());
        
        long currTime = System.currentTimeMillis();
        int rc;
        LiquidazioneLogger.info("Fase 1: lettura file xml dati fattura");
        // Estraiamo la fornitura
        Fornitura fornitura = fornituraSvc.getFornitura(refFornitura, schemaComponents, codFornitura);
        LiquidazioneLogger.info("Fase 1: eseguita in " + (System.currentTimeMillis() - currTime) + " ms");
        
        // Well-formedness is recorded both in the outcome file and in the in-memory
        // esitoControllo.
        esitoSvc.setWellFormed(refEsito, true);
        esitoControllo.setWellFormed(true);
        
        currTime = System.currentTimeMillis();
        LiquidazioneLogger.info("Fase 2: validazione fornitura");
        // Risultato della validazione Schema
        List<IDiagnostico> itemsTot = controlloSvc.validaContenuto(fornitura.getXmlString(), schemaComponents.getSchemaFornitura());
        boolean isSchemaValid = itemsTot.size()== 0;
        LiquidazioneLogger.info("Fase 2: eseguita in " + (System.currentTimeMillis() - currTime) + " ms");
        esitoSvc.setValid(refEsito, isSchemaValid);
        esitoControllo.setValid(isSchemaValid);
		
        currTime = System.currentTimeMillis();
        LiquidazioneLogger.info("Fase 3: lettura intestazione e creazione elenco documenti");
        		
        LiquidazioneLogger.info("Fase 3: eseguita in " + (System.currentTimeMillis() - currTime) + " ms");
        
        status.aggiornaPercentuale(10);
        
        ArrayList<String> filtrabili = new ArrayList<String>();
		filtrabili.add("Signature");
	    
        // Se la fornitura è valida, procediamo alla creazione del diagnostico per i documenti
        // altrimenti andiamo avanti con l'esecuzione e creiamo il diagnostico con gli esiti della
        // validazione Schema
        if(isSchemaValid) {
        	
        	LiquidazioneLogger.info("Lo schema è valido, procediamo con la lettura dei documenti.");
        	
        	
        	// lettura fornitura, manca l'intestazione
        	String intestazione = null;

        		
	        	List<Documento> elencoDocumenti = new ArrayList<Documento>();	
	    		// As in the stream path, the whole cleaned supply is one document with identifier
	    		// "00001".
	    		elencoDocumenti.add(new Documento("00001", fornitura.getXmlString().replaceAll("(?s)<!--.*?-->", "").replaceAll("\\r|\\n|\\t", "")));
        		
        	
        	
        	//numero documenti
        	int numDoc = elencoDocumenti.size();
        	LiquidazioneLogger.info("Fase 4: Lettura numero documenti: " + numDoc);
        	
        	// Holds the trace rows captured after the last checked document; createDcm uses them.
        	ArrayList<String> dgnList = new ArrayList<String>();
        	
        	// inizializzazione dei totali del dettaglio
        	
       		modello.setDiagnostici(trace);
       		modello.setcodFiscDichiarante(CFdiComodo);//inizializza codice fiscale Dichiarante
       		modello.setCodFiscFornitore(CFdiComodo);
       		modello.setIntCodiceFiscaleDichiarante(CFdiComodo);//dentro intestazione
       		modello.setIntCodiceCarica("10");
       		String tipoFornitore = "1";
       		// Util.valoreInt turns "1" into the supplier type here, where the stream path uses
       		// Integer.parseInt.
       		modello.setTipoFornitore(Util.valoreInt(tipoFornitore));
       		
       		String spazioUtente = "";
       		
       		// inizializzazione componenti per diagnostica
       		dgnSvc.initDiagnostico(spazioUtente, codFornitura, tipoFornitore, diagnostico, versione, data, refFornitura, trace);
       		
       		rc = 0;
       				
       		
       		
       		for (int i = 0; i < numDoc; i++) {
    			
    			try {
					currTime = System.currentTimeMillis();
					int num = i + 1;
					LiquidazioneLogger.info("Fase 4.1." + num + ": Controllo documento numero " + num);
					Documento currDoc = elencoDocumenti.get(i);
					// The three-argument control runs without date bounds on this path.
					rc = controlloSvc.controllaContenuto(currDoc, modello, schemaComponents);
					LiquidazioneLogger.info("Fase 4.1." + num + ": eseguita in " + (System.currentTimeMillis() - currTime) + " ms");
					
					currTime = System.currentTimeMillis();
					LiquidazioneLogger.info("Fase 4.2." + num + ": Scrittura diagnostica documento: " + num);
					// ArrayList.clone gives a new list, so rows added to the trace later do not
					// change dgnList. The cast needs getDgnRighe to return an ArrayList at run
					// time.
					dgnList =(ArrayList<String>) ((ArrayList<String>) trace.getDgnRighe()).clone();

					// The trace is copied into the diagnostic before the document's result is
					// added to esitoControllo.
					dgnSvc.updateDiagnostico(diagnostico, trace);
    					dgnSvc.addEsitoDocumento(rc, esitoControllo, currDoc);
					
					LiquidazioneLogger.info("Fase 4.2." + num + ": eseguita in " + (System.currentTimeMillis() - currTime) + " ms");
					
					status.aggiornaPercentuale(90);
					
				} catch (Throwable e) {
					
					// Wrapping sends any per-document failure through the error-code handler
					// below.
					throw new ServiceException(e);
				}
    			
    			
    		}
        	
        	// Creiamo il DCM ed impostiamo l'hash
        	if (createDcm){
	        	// The DCM is built from the DCM path, a new String copy of the supply XML and the
	        	// captured trace rows.
	        	dcmSvc.createDcm(new Fornitura(refDcm, new String(fornitura.getXmlString())), dgnList, schemaComponents);
			}
    		// The hash is written only for an authenticated run whose overall outcome is 0, using
    		// the current-system value carried by the trace.
    		if (status.isAutentica() && getEsito() == 0){
    			dcmSvc.setHash(refFornitura, dgnSvc.getInternetValue(esitoControllo), trace.getInf().currentSystem, versione, data);
    		}
    		// On the valid path the outcome file is only temporary; finally deletes it.
    		removeEsito = true;	
        } else {

        	LiquidazioneLogger.info("Lo schema non risulta valido!");
        	esitoControllo.setFornituraCorretta(false);
			esitoControllo.incDiagnosticiFornitura();
			// The not-valid entry is written once for the whole supply, before its items are
			// sorted.
			dgnSvc.addDgnNotValid(versione, data, modello.getModName(), refFornitura, diagnostico, trace);

				
            List<IDiagnostico> itemsFornitura= new ArrayList<>();
            List<IDiagnostico> itemsSignature= new ArrayList<>();
            
            if (itemsTot.size() > 0) {
	            for (int k = 0; k < itemsTot.size(); k++) {
	            	// Same split as the stream path: a path containing "DatiFattura[1]/Signature"
	            	// counts as a signature error even though it also contains the general
	            	// pattern.
	            	String path = ((DgnSchema)itemsTot.get(k)).getPath();
	            	if (path.contains("DatiFattura[1]/Signature")) {
	            		itemsSignature.add(itemsTot.get(k));
	            	} else if (path.contains("DocumentNode/DatiFattura[1]")) {
	            		itemsFornitura.add(itemsTot.get(k));
	            	}
	            }
	            
	            // The two counts are only logged.
	            if (itemsFornitura.size() > 0 || itemsSignature.size() > 0) {
	            	
	            	LiquidazioneLogger.info("numero errori dati fatturazione " + itemsFornitura.size());
	            	LiquidazioneLogger.info("numero errori signature " + itemsSignature.size());
		            	
	            }
            }
        	
        	
        	
        	// lettura fornitura, manca l'intestazione
        	String intestazione = null;
        	List<Documento> elencoDocumenti = new ArrayList<Documento>();	
    		elencoDocumenti.add(new Documento("00001", fornitura.getXmlString().replaceAll("(?s)<!--.*?-->", "").replaceAll("\\r|\\n|\\t", "")));
    		
        	int numDoc = elencoDocumenti.size();	    		
        	LiquidazioneLogger.info("Numero documenti: " + numDoc);
        	
            int numDocXsd = 0;
            for (int i = 0; i < numDoc; i++) {
            	
            	if (numDocXsd == 2) {
            		break;
            	}
            	
            	// Progress example: with numDoc 1, (1)*100/1 gives 100, which is then set back to
            	// 90 after the loop.
            	status.aggiornaPercentuale(new Integer((i+1) * 100 / numDoc));
            	
    			Documento currDoc = elencoDocumenti.get(i);
    			
    			if (itemsTot.size() > 0) {
    				numDocXsd ++;
    				LiquidazioneLogger.info("numero errori " + itemsTot.size());
    				

		        	// Every schema item is attached to the current document's identifier, and the
		        	// outcome file keeps them because removeEsito stays false.
		        	esitoSvc.setValid(refEsito, false);
    				esitoSvc.addEsitoXsdDocumento(refEsito, currDoc.getIdentificativo(), itemsTot);
    			}
            }
            
            status.aggiornaPercentuale(90);
        }
        
        } catch (ServiceException e) {
        	
    		// Settiamo lo stato con un messaggio di errore
    		LiquidazioneLogger.info("Si è verificato un errore: " + e.getMessage());
    		// Any ServiceException stops the run. The status is set to interrupted and the outcome
    		// file is deleted before the error code is read.
    		LiquidazioneLogger.error(e.getMessage(), e);
        	try {
	        	status.setStato("Elaborazione interrotta");
	    		status.aggiornaPercentuale(100);    	
	    		LiquidazioneLogger.info(status.getStato());
		        esitoSvc.deleteEsito(refEsito);

		        // Code 0 recreates the outcome file with the full schema path, marks it not
		        // well-formed and keeps it. The return still passes through finally, which closes
		        // the diagnostic.
		        if (e.getErrorCode() == 0) { // fornitura non ben formata
			        	esitoSvc.createEsito(refEsito, refFornitura, schemaComponents.getSchemaFornitura());
		        	esitoSvc.setWellFormed(refEsito, false);
		        	removeEsito = false;
		        	esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
		        	esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNotWellFormed(versione, data, modello.getModName(), refFornitura, diagnostico, trace);

		  	  		return;
		        } else if (e.getErrorCode() == 2) { // errore di namespace

		        	// Code 2 writes the namespace diagnostic; the outcome file deleted above is
		        	// not recreated.
		        	esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
		        	esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNameSpaceError(versione, data, modello.getModName(), refFornitura, diagnostico, trace);
		        
		  	  		return;
		        } else {

		        	// Other codes write a not-valid diagnostic, then throw a MainException with
		        	// the stack trace, after storing its text in status; finally runs before the
		        	// exception leaves.
		        	esitoControllo.setFornituraCorretta(false);
					esitoControllo.incDiagnosticiFornitura();
		        	esitoControllo.setWellFormed(false);
					esitoControllo.setValid(false);
					dgnSvc.addDgnNotValid(versione, data, modello.getModName(), refFornitura, diagnostico, trace);

					CharArrayWriter cw = new CharArrayWriter();
					e.printStackTrace( new PrintWriter( cw ) );
		            MainException me = new MainException(e.getMessage() + cw.toString());
		            status.setMainException(me.toString());
					throw me;
		        }
	    		
        	} catch (ServiceException se) {    
            	// If writing the error outcome itself fails, the failure is logged and the method
            	// returns normally instead of throwing.
            	se.printStackTrace();
            	LiquidazioneLogger.error(se.getMessage(), se);
                return;
        	}
        } catch (Throwable e) {
        	
    		// Settiamo lo stato con un messaggio di errore
    		LiquidazioneLogger.info("Si è verificato un errore sconosciuto: " + e.getMessage());
    		LiquidazioneLogger.error(e.getMessage(), e);
        	// Unknown errors follow the same steps as unknown ServiceException codes, minus the
        	// diagnostic entry, and end in a MainException.
        	try {
	        	status.setStato("Elaborazione interrotta");
	    		status.aggiornaPercentuale(100);    	
	    		LiquidazioneLogger.info(status.getStato());
		        esitoSvc.deleteEsito(refEsito);
	
					CharArrayWriter cw = new CharArrayWriter();
					e.printStackTrace( new PrintWriter( cw ) );
		            MainException me = new MainException(e.getMessage() + cw.toString());
		            status.setMainException(me.toString());
					throw me;
	    		
        	} catch (ServiceException se) {    
            	se.printStackTrace();
            	LiquidazioneLogger.error(se.getMessage(), se);
                return;
        	}
        } finally {
			// Runs on every exit. It removes the temporary outcome file when flagged, closes the
			// diagnostic if it was created, logs any close failure and sets progress to 100.
			try {
	            // se abilitato rimuove l'esito di controllo sintattico (xmlSchema + calcolo)
				if (removeEsito) {				
					esitoSvc.deleteEsito(refEsito);
				}
				
				if  (diagnostico != null) {
					dgnSvc.closeDiagnostico(diagnostico, esitoControllo, trace, modello.getBodyTotali(), modello.getBodyScartati().size(), modello.getDataMinDTE(), modello.getDataMaxDTE(), modello.getDataMinDTR(), modello.getDataMaxDTR());
				}
			} catch (ServiceException e) {
				e.printStackTrace();
            	LiquidazioneLogger.error(e.getMessage(), e);
			} 
			
			long fine = System.currentTimeMillis();
        	// Logs the whole run time, measured from before the temporary files were removed.
        	LiquidazioneLogger.info("Totale processo di conversione da XML a MAP (ms): " + (fine - inizio));
    		status.aggiornaPercentuale(100);
		}
        
		
	}
	
	/**
	 * Parses the stream and looks among the children of the document's first child for a node
	 * named "iv:Intestazione". It returns the text of its first child whose name equals nodo, or
	 * null. The factory is not namespace-aware by default, so names are matched with their prefix,
	 * e.g. nodo must be "iv:CodiceFornitura", not "CodiceFornitura". Only the first header found
	 * is searched.
	 */
	private String getNodeFromIntestazione(InputStream in, String nodo) throws ParserConfigurationException, SAXException, IOException {
		String ret = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// niente entità esterne né DTD esterni
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(in);

		for (int i = 0; i < doc.getFirstChild().getChildNodes().getLength(); i++) {
			String nome = doc.getFirstChild().getChildNodes().item(i).getNodeName();
			if ("iv:Intestazione".equals(nome)) {
				for (int j = 0; j < doc.getFirstChild().getChildNodes().item(i).getChildNodes().getLength(); j++) {
					String nome1 = doc.getFirstChild().getChildNodes().item(i).getChildNodes().item(j).getNodeName();
					if (nodo.equals(nome1)) {
						ret = doc.getFirstChild().getChildNodes().item(i).getChildNodes().item(j).getTextContent();
						break;
					} 
				}
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Same search, but DocumentBuilder.parse(String) treats refFornitura as a URI to load, not as
	 * XML text.
	 */
	private String getNodeFromIntestazione(String refFornitura, String nodo) throws ParserConfigurationException, SAXException, IOException {
		String ret = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// niente entità esterne né DTD esterni
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(refFornitura);

		for (int i = 0; i < doc.getFirstChild().getChildNodes().getLength(); i++) {
			String nome = doc.getFirstChild().getChildNodes().item(i).getNodeName();
			if ("iv:Intestazione".equals(nome)) {
				for (int j = 0; j < doc.getFirstChild().getChildNodes().item(i).getChildNodes().getLength(); j++) {
					String nome1 = doc.getFirstChild().getChildNodes().item(i).getChildNodes().item(j).getNodeName();
					if (nodo.equals(nome1)) {
						ret = doc.getFirstChild().getChildNodes().item(i).getChildNodes().item(j).getTextContent();
						break;
					} 
				}
				break;
			}
		}
		return ret;
	}

}
