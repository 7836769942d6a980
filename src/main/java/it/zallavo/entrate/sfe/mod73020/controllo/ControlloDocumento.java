package it.zallavo.entrate.sfe.mod73020.controllo;

import it.zallavo.entrate.sfe.mod73021.controllo.ControlloCongrDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.ImposteMappings;
import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.dic.compilazione.v4.ControlloFormale;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.diagnostica.v4.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.DocManager;
import it.zallavo.entrate.sfe.mod730.Modello73020;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73020.compilazione.DocInit;
import it.zallavo.entrate.sfe.mod73020.compilazione.DocXmlErrorCode;
import it.zallavo.entrate.sfe.mod73020.compilazione.DocXmlException;
import it.zallavo.entrate.sfe.mod73020.compilazione.Imposte;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73021.controllo.frontespizio.Anagrafica;
import it.zallavo.entrate.sfe.mod73020.controllo.frontespizio.Rappresentante;
import it.zallavo.entrate.sfe.mod73020.controllo.frontespizio.Scelte730;
import it.zallavo.entrate.sfe.mod73020.controllo.frontespizio.Sostituto;
import it.zallavo.entrate.sfe.mod73020.controllo.prospetto.ProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.Allegato7304;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.ControlloGiorniLavoro;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.ControlloImposteCompensare;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.ControlloMinoreAcconto;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroContabile;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroE1;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroE2;
import it.zallavo.entrate.sfe.services.v2.ControlloService;
import it.zallavo.entrate.sfe.services.v2.DocumentoService;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.sfe.xml2020.SchemaComponents730;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.jaxb.ConverterMarshallerOptions;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.MessaggioReader;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Messaggio;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Interfaccia per la gestione del documento del modello 730/3.
 */
public class ControlloDocumento implements Costanti730, IndexCasella, IndexSoggettoAss {

	protected static Logger LOG = Logger.getLogger("liquidazione");
	
	/**
	 * @return Informazioni sulla versione di questo talloniere
	 */
	public String getVersion() {
		// A fixed version string.
		return "1.0.0";
	}

	/**
	 * @param documentoXml Contenuto XML del documento 730/3
	 * @return Mappa del documento 730/3 
	 * 
	 * @deprecated usare {@link #creaDocumentoP73Map(byte[])}
	 */
	@Deprecated
	public Map<String, String> creaDocumentoMap(byte[] documentoXml) throws DocException {
		return creaDocumentoP73Map(documentoXml);
	}
	
	/**
	 * Decodifica il contenuto XML di un documento P73 in una mappa.
	 * 
	 * @param documentoP73Xml Contenuto XML del documento P73
	 * @return Mappa del documento
	 */
	public Map<String, String> creaDocumentoP73Map(byte[] documentoP73Xml) throws DocException {
		// "P7320" selects the P73 converter.
		return new DocumentoService().createDocumentoP73Map(documentoP73Xml, "P7320");
	}

	/**
	 * Decodifica il contenuto del file 730 in una mappa.
	 * In caso di più dichiarazioni correttamente decodificate, non sono supportate.
	 * 
	 * @param fornituraXml Contenuto del file 730 in formato XML
	 * @return Mappa della fornitura in formato ASCII
	 */
	public Map<String, String> creaDocumento730Map(byte[] fornituraXml) throws DocException {
		String codiceFornitura = "73020";
		Map<String, String> dichiarazione = new TreeMap<String, String>();
		try {
			// "73020" selects the converter for the full 730 file.
			IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
			Map<String, Map<String, String>> fornitura = converter.fromXmlToMap(fornituraXml);
			Set<String> documenti = fornitura.keySet();
			int numDocumento = 0;
			for (String identificativo : documenti) {
				// "#A" is the file header, not a return, so it is not counted.
				if (identificativo.equals("#A")) {
					continue;
				}
				
				// Only one return per file is supported: any second document key, other than the
				// "#A" header, fails with UNSUPPORTED_OP. That error is caught just below and
				// rethrown as MAP_ERR.
				if (numDocumento > 0) {
					throw new DocException(DocErrorCode.UNSUPPORTED_OP);
				} 
				
				dichiarazione = fornitura.get(identificativo);
				numDocumento++;
			} 
			// A file holding only the "#A" header gives back an empty map, not an error.
			return dichiarazione;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.MAP_ERR);
		}
	}

	/**
	 * Non implementato: restituisce sempre null.
	 * @param p73fornitura
	 * @return null
	 */
	public ContenutoDocumento getDocumentoFromP73fornitura(byte[] p73fornitura) throws DocException {
		// Always returns null, whatever the input.
		return null; 
	}

	/**
	 * Non implementato: restituisce la fornitura ricevuta senza modifiche.
	 * @param p73fornitura
	 * @return La fornitura ricevuta
	 */
	public byte[] getSinteticoFromP73fornitura(byte[] p73fornitura) throws DocException {
		// Gives back the same array it receives, without copying it.
		return p73fornitura; 
	}

	/**
	 * Calcola le imposte e gli acconti relativi al documento a partire dalla mappa del documento.
	 * 
	 * @param documentoMap Mappa del documento
	 * @return Contenitore con le informazioni principali dei valori calcolati
	 * @throws DocException In caso di errore di decodifica o traduzione della mappa
	 */
	public Imposte calcolaImposteEAcconti(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			
			DocInit docInit = new DocInit(); 
			Modello73020 modello = docInit.initModello(contenuto);
			docInit.impostaSoggettoAssistenza(contenuto);
			// The withholding agent is marked as absent here, while preparing for editing or
			// acceptance marks it as present; the flag drives which mappings apply further on.
			docInit.impostaPresenzaSostituto(contenuto, false);
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			
			Soggetto soggetto = Soggetto.DIC;
			new Anagrafica(diagnosticaDocumento, contenuto, soggetto, true).liquida();
			
			// The deductions are prepared after the personal data have been checked and before the
			// accounting sections are checked, since those checks read them.
			docInit.preparaOneri(contenuto, soggetto);
			controllaDatiContabiliSoggetto(modello, contenuto, diagnosticaDocumento, soggetto);
			// A return code above 4 means at least one blocking error. The taxes are not computed;
			// instead the error carries the names of the failing sections, joined with ", " in key
			// order, for example "Dati anagrafici, Quadro C".
			if (diagnosticaDocumento.getMaxRc() > 4) {
				TreeMap<String, String> quadriDgn = decodificaQuadriDgn(diagnosticaDocumento.getDgnList());
				String message = "";
				for (Iterator iterator = quadriDgn.values().iterator(); iterator.hasNext();) {
					message += (String) iterator.next();
					if (iterator.hasNext()) {
						message += ", ";
					}
				}
				
				// Elenco dei quadri con errori
				if (message.length() == 0) {
					// When every blocking diagnostic was filtered out, the message is "-" so the
					// error never carries an empty text.
					message = "-";
				}
				
				throw new DocException(DocErrorCode.LIQ_ERR, message);
			}
			
			ProspettoLiquidazione pl = new ProspettoLiquidazione(diagnosticaDocumento, contenuto, 
					modello.getVarGlob(), Modello73020.aliquote);
			pl.liquida();
			// The saldo, second instalment and credit codes depend on whether both the model and
			// the employee are flagged as having no withholding agent.
			ImposteMappings mappings = new ImposteMappings(isSenzaSostituto(contenuto));
			return new Imposte(
					contenuto.L(mappings.getCodSaldo()), 
					contenuto.L(mappings.getCodSecondoAcconto()), 
					contenuto.L(mappings.getCodCredito()), 
					docManager.getMapFromContenuto(contenuto)
				);
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	
	/**
	 * Controlla se sia il modello sia il dipendente risultano senza sostituto.
	 * 
	 * @param contenutoDocumento Documento
	 * @return Vero se il modello è senza sostituto.
	 */
	private boolean isSenzaSostituto(ContenutoDocumento contenutoDocumento) {
		DatiFrontespizio frontespizio = new DatiFrontespizio(contenutoDocumento);
		// True only when both flags are set.
		return frontespizio.isModNoSost() && frontespizio.isDipNoSost();
	}

	/**
	 * @param documentoMap Mappa del documento 730/3
	 * @return Esito della elaborazione del sostituto/rappresentante
	 */
	public DiagnosticaDocumento controllaRappresentante(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			Modello73020 modello = new DocInit().initModello(contenuto);
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			new Rappresentante(diagnosticaDocumento, contenuto).liquida();
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	
	/**
	 * @param documentoMap Mappa del documento 730/3
	 * @return Esito della elaborazione del sostituto/rappresentante
	 */
	public DiagnosticaDocumento controllaSostituto(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			Modello73020 modello = new DocInit().initModello(contenuto);
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			new Sostituto(diagnosticaDocumento, contenuto).liquida();
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Esegue il controllo sui soli dati relativi ai giorni di lavoro dipendente 
	 * per verificare l'eventuale presenza di errori bloccanti
	 * 
	 * @return Esito del controllo
	 */
	public DiagnosticaDocumento controllaGiorniLavoroPensione(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			// Only the working-days check runs here, with no front-page check and no model setup;
			// the document map is not put in the result.
			new ControlloGiorniLavoro(diagnosticaDocumento, contenuto, 
						Soggetto.DIC).liquida();
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
		
	}

	/**
	 * @param documentoMap Mappa del documento 730/3
	 * @return Mappa aggiornata con gli eventuali correttivi calcolati
	 */
	public DiagnosticaDocumento controllaScelte(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			Modello73020 modello = new DocInit().initModello(contenuto);
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			new Scelte730(diagnosticaDocumento, contenuto, modello.getTipoFornitore()).liquida();
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	 
	/**
	 * Esecuzione del controllo del quadro specificato del documento 730/3
	 * 
	 * @param documentoMap Mappa del documento
	 * @param quadroContabile Quadro contabile da controllare
	 * @param soggetto Soggetto di imposta
	 * @return Esito della elaborazione del quadro
	 */
	public DiagnosticaDocumento controllaQuadro(Map<String, String> documentoMap, 
			QuadroContabile quadroContabile, Soggetto soggetto) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			Modello73020 modello = new DocInit().initModello(contenuto);
			controllaQuadroContabile(quadroContabile, soggetto, modello, contenuto, diagnosticaDocumento);

			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	 
	/**
	 * Esegue solo la liquidazione di uno specifico quadro.
	 * 
	 * @param quadroContabile Quadro da controllare
	 * @param soggetto Soggetto di imposta
	 * @param modello Modello 730/3 da cui si ricava la versione dei controlli da applicare
	 * @param contenuto Documento da controllare
	 * @param diagnosticaDocumento Lista delle diagnostiche lanciate
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private void controllaQuadroContabile(QuadroContabile quadroContabile, Soggetto soggetto, Modello73020 modello,
			ContenutoDocumento contenuto, DiagnosticaDocumento diagnosticaDocumento) throws FileNotFoundException, IOException {
		// The control tables are chosen from the model type and year, so one model version always
		// gets its own controls.
		Controlli controlliModello = BaseTelem.getInstance()
				.getControlli(modello.TIPO_MODELLO, modello.ANNO);
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		
		Vector<Campo> campiQuadro = contenuto.getDich().
				ricavaCampoDaQuadro(quadroContabile.getValore(soggetto));
		// The field format is checked and the fields are pre-computed before the section's own
		// computation, which relies on those values.
		controlloFormale.verificaFormato(campiQuadro, controlliModello);
		controlloFormale.preliquida(campiQuadro, controlliModello);
		ControlloQuadro controlloQuadro = modello.getQuadro(diagnosticaDocumento, quadroContabile, soggetto, contenuto);
		controlloQuadro.liquida();
	}

	/**
	 * Esegue la liquidazione solo per il dichiarante.
	 * @see #controllaQuadro(Map, QuadroContabile, Soggetto)
	 */
	public DiagnosticaDocumento controllaQuadro(Map<String, String> documentoMap, 
			QuadroContabile quadroContabile) throws DocException {
		// Same as the three-argument form, for the declarant only.
		return controllaQuadro(documentoMap, quadroContabile, Soggetto.DIC);
	}
	
	/**
	 * Controlla il frontespizio, comprese le anagrafica e il rappresentante
	 * 
	 * @param documentoMap Mappa del documento
	 * @return Esito della elaborazione
	 */
	public DiagnosticaDocumento controllaFrontespizio(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			Modello73020 modello = new DocInit().initModello(contenuto);
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			new Anagrafica(diagnosticaDocumento, contenuto, Soggetto.DIC, 
					true).liquida();
			// The representative check reads the front page through DatiFrontespizio, built after
			// the personal data have been computed.
			new Rappresentante(diagnosticaDocumento, new DatiFrontespizio(contenuto)).liquida();
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	
	/**
	 * @param documentoMap Mappa del documento 730/3
	 * @return Esito della elaborazione del documento
	 */
	public DiagnosticaDocumento controllaDocumento(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			DocInit docInit = new DocInit(); 
			Modello73020 modello = docInit.initModello(contenuto);
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			
			DatiFrontespizio dati = new DatiFrontespizio(contenuto);
			new Anagrafica(diagnosticaDocumento, dati, Soggetto.DIC, 
					true).liquida();
			// The spouse's personal data are checked only for a joint return.
			if (dati.isCongiunta()) {
				new Anagrafica(diagnosticaDocumento, dati, Soggetto.CON, 
						true).liquida();
			}
			new Sostituto(diagnosticaDocumento, dati).liquida();
			new Rappresentante(diagnosticaDocumento, dati).liquida();
			new Scelte730(diagnosticaDocumento, contenuto, modello.getTipoFornitore()).liquida();
			// Every subject in the enum is checked, not only the declarant; sections missing for a
			// subject are skipped inside the loop.
			for (Soggetto soggetto : Soggetto.values()) {
				controllaDatiContabiliSoggetto(modello, contenuto, diagnosticaDocumento, soggetto);
			}
			
			// Rimuove i quadri ND, NC, PL, PR e FM prima della liquidazione del prospetto
			contenuto.dich.eliminaQuadro("ND");
			contenuto.dich.eliminaQuadro("NC");
			contenuto.dich.eliminaQuadro("PL");
			contenuto.dich.eliminaQuadro("PR");
			contenuto.dich.eliminaQuadro("FM");
			
			ProspettoLiquidazione pl = new ProspettoLiquidazione(diagnosticaDocumento, contenuto, 
					modello.getVarGlob(), Modello73020.aliquote);
			pl.liquida();

			// The attachment and the consistency checks read the summary, so they must run after
			// pl.liquida().
			new Allegato7304(diagnosticaDocumento, contenuto, modello.getTipoFornitore()).liquida();
			new ControlloCongrDocumento(diagnosticaDocumento, contenuto).liquida();
			// The assistance subject and the agency space are set after all checks, so the
			// returned map carries them even if a check changed them.
			docInit.impostaSoggettoAssistenza(contenuto);
			docInit.impostaSpazioUtenteAgenzia(contenuto);
			
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Controlla tutti i dati contabili di un soggetto.
	 * 
	 * @param modello Dati del modello base
	 * @param contenuto Dati del documento
	 * @param diagnosticaDocumento Dati della diagnostica
	 * @param soggetto Soggetto di imposta
	 * @throws IOException
	 */
	public void controllaDatiContabiliSoggetto(Modello73020 modello, ContenutoDocumento contenuto,
			DiagnosticaDocumento diagnosticaDocumento, Soggetto soggetto) throws IOException {
		// Sections are checked in the order they are declared in QuadroContabile, and only those
		// present for the given subject.
		for (QuadroContabile nomeQuadro : QuadroContabile.values()) {
			if (contenuto.esisteQuadro(nomeQuadro.getValore(soggetto))) {
				controllaQuadroContabile(nomeQuadro, soggetto, modello, contenuto, diagnosticaDocumento);
			}
		}
	}

	/**
	 * Crea il documento xml p73 a partire dalla mappa
	 * 
	 * @param documentoMap Mappa del documento
	 * @return Documento xml p73
	 * @throws DocXmlException
	 */
	public byte[] creaDocumentoP73Xml(Map<String, String> documentoMap) throws DocException {
		TreeMap<String, String> orderMap = new TreeMap<String, String>(documentoMap);
		try {
			if (orderMap.get("UID") == null) {
				orderMap.put("UID", "00001");
			}
			IConverterDefinitions converter = ConverterFactory.getInstance("P7320");
			ConverterMarshallerOptions marshallerOptions = new ConverterMarshallerOptions();
			// The output is built without an XML header.
			marshallerOptions.setPrintHeader(false);
			byte[] xml = converter.fromMapDocumentoToBytes(orderMap, marshallerOptions);
			// Empty AltreSpese elements are removed from the generated P73 text.
			String out = new String(xml, "UTF-8").replace("<p73:AltreSpese/>", "");
			return out.getBytes("UTF-8");
		} catch (Exception e) {
			throw new DocException(e, DocXmlErrorCode.XML_ERR);
		}
	}

	/**
	 * Crea il documento xml del Messaggio a partire dalla mappa
	 * 
	 * @param documentoMap Mappa del documento
	 * @return Documento xml MessaggioBase
	 * @throws DocXmlException
	 */
	public byte[] creaMessaggioXml(Map<String, String> documentoMap) throws DocException {
		TreeMap<String, String> orderMap = new TreeMap<String, String>(documentoMap);
		String messaggio = "";

		try {
			IConverterDefinitions converter = ConverterFactory
					.getInstance("73020");
			// By default the sender's tax code from record B goes into the header.
			String cfFornitore = orderMap.get("#B002");
			String cfRappresentante = orderMap.get("TD001001" + Codice.creaModulo(1));
			if (cfRappresentante != null) {
				cfRappresentante = cfRappresentante.trim();
				// When a representative's tax code is present and "#B012" is "1", the
				// representative's code goes into the header instead. If "#B012" is missing while
				// a representative code is present, a NullPointerException follows and is reported
				// as XML_ERR.
				if (cfRappresentante.length() > 0 && orderMap.get("#B012").equals("1")) {
					// letta una dichiarazione con CF del rappresentante. Va messo al posto del CF del fornitore
					cfFornitore = cfRappresentante;
				}
			}

			Map<String, String> intestazione = getRecordAIntestazione(cfFornitore);
			
			Map<String, String> dichiarazione = new TreeMap<String, String>();
			dichiarazione.put("UID", "00001");
			for (Iterator it = orderMap.keySet().iterator(); it.hasNext();) {
				String key = (String) it.next();
				String value = orderMap.get(key);
				// Header keys from the input are dropped and rebuilt below from the sender code;
				// null values are not copied.
				if (value == null || key.startsWith("#A")) {
					continue;
				}
				
				dichiarazione.put(key, value);
			}
			
			String tipoForn = intestazione.get("#A004");
			if (tipoForn != null) {
				// Elimina il primo 0 nel tipo fornitore
				if (tipoForn.startsWith("0")) {
					tipoForn = tipoForn.substring(1);
					intestazione.put("#A004", tipoForn);
				}
			}
			// The header fields are also copied into the return, next to the separate "#A" entry.
			dichiarazione.putAll(intestazione);
			Map<String, Map<String, String>> dichiarazioniList = new HashMap<String, Map<String, String>>();
			// aggiunta della dichiarazione e dell'intestazione
			dichiarazioniList.put("00001", dichiarazione);
			dichiarazioniList.put("#A", intestazione);
			byte[] xml = converter.fromMapToBytes(dichiarazioniList);
			String xmlS = new String(xml, "UTF-8");
			// When the return has no accounting data the converter leaves out the DatiContabili
			// element; an empty one is added right after the front page so the message still has
			// that element.
			if (xmlS.indexOf("<m730:DatiContabili>") < 0) {
				// Se DatiContabili manca, viene aggiunto vuoto
				xmlS = xmlS.replace("</m730:Frontespizio>",
						"</m730:Frontespizio>\r\n\t\t\t\t\t<m730:DatiContabili/>");
			}
			
			// rimozione del tag <m730:AltreSpese/>
			messaggio = xmlS.replace("<m730:AltreSpese/>", "");
			// The message is checked against the schema and fully recomputed before it is
			// returned; on any blocking error no bytes are returned.
			controllaMessaggio(messaggio);
			return messaggio.getBytes("UTF-8");
		} catch (DocXmlException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocXmlErrorCode.XML_ERR);
		}
	}

	/**
	 * @param cfUtente Codice fiscale dell'utente che effettuerà l'invio.
	 * @return Informazioni anagrafiche dell'utente
	 */
	private Map<String, String> getRecordAIntestazione(String cfUtente) {
		Map<String, String> intestazione = new TreeMap<String, String>();
		intestazione.put("#A001", "A");
		intestazione.put("#A003", "73020");
		intestazione.put("#A004", "02");
		intestazione.put("#A005", cfUtente);
		return intestazione;
	}

	/**
	 * @param node
	 * @return Rappresentazione testuale dell'oggetto XML
	 * @throws Exception
	 */
	private static String toXmlString(Node node) throws Exception {
		StringWriter sw = new StringWriter();
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			// The declaration is left out so that the text can be placed inside another document.
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(node), new StreamResult(sw));
		} catch (TransformerException te) {
			throw new Exception(te);
		}
		return sw.toString();
	}

	/**
	 * @param node
	 * @return Rappresentazione testuale dell'oggetto XML, compresa la declaration --xml
	 * @throws Exception
	 */
	private static String toXmlStringConDeclaration(Node node) throws Exception {
		StringWriter sw = new StringWriter();
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			// Unlike toXmlString, the declaration is kept and the encoding is set to UTF-8.
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			t.transform(new DOMSource(node), new StreamResult(sw));
		} catch (TransformerException te) {
			throw new Exception(te);
		}
		return sw.toString();
	}
	
	/**
	 * Prepares a document for editing: it sets the assistance subject, the agency space, the
	 * withholding agent as present and the declarant's deductions, and runs no checks.
	 */
	public Map<String, String> preparaModificaDocumento(Map<String, String> documentoMap) throws DocException {
		DocManager docManager = new DocManager();
		ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");

		DocInit docInit = new DocInit(); 
		docInit.impostaSoggettoAssistenza(contenuto);
		docInit.impostaSpazioUtenteAgenzia(contenuto);
		docInit.impostaPresenzaSostituto(contenuto, true);
		docInit.preparaOneri(contenuto, Soggetto.DIC);
		
		return docManager.getMapFromContenuto(contenuto);
	}

	/**
	 * Prepara le informazioni necessarie per l'accettazione di un documento 73020: 
	 * <ul>
	 * <li>presenza sostituto</li>
	 * <li>spazio riservato agli uffici locali</li>
	 * </ul>
	 * 
	 * @param documentoMap Mappa del documento
	 * @return Documento aggiornato
	 * @throws DocException In caso di errori
	 */
	public Map<String, String> preparaAccettaDocumento(Map<String, String> documentoMap) throws DocException {
		DocManager docManager = new DocManager();
		ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
		DocInit docInit = new DocInit(); 
		// Only the withholding-agent flag and the agency space are set; no checks run.
		docInit.impostaPresenzaSostituto(contenuto, true);
		docInit.impostaSpazioUtenteAgenzia(contenuto);
		return docManager.getMapFromContenuto(contenuto);
	}
	
	/**
	 * Imposta la presenza del sostituto.
	 * 
	 * @param contenuto Documento
	 * @param presente Flag di presenza
	 */
	public void impostaPresenzaSostituto(ContenutoDocumento contenuto, boolean presente) {
		new DocInit().impostaPresenzaSostituto(contenuto, presente);
	}

	/**
	 * Imposta la volontà di applicare o meno l'opzione per il 730 congiunto.
	 * 
	 * @param recordB Frontespizio del modello
	 * @param isCongiunta Flag per il modello congiunto
	 */
	public void impostaCongiunta(RecordParser recordB, boolean isCongiunta) {
		// Position 11 of record B holds "1" for a joint return and "0" otherwise.
		recordB.impostaValore(isCongiunta ? "1" : "0", 11);
	}

	/**
	 * Esecuzione del controllo formale sul frontespizio di un documento 730/3.
	 * 
	 * @param contenuto Dati del documento
	 * @param diagnosticaDocumento Raccolta dei risultati dei controlli
	 * @param modello Dati del modello
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void controlloFormaleFrontespizio(ContenutoDocumento contenuto,
			DiagnosticaDocumento diagnosticaDocumento, Modello73020 modello) throws FileNotFoundException, IOException {
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		Controlli controlliFrontespizio = BaseTelem.getInstance()
				.getRecordBcontrolli(modello.TIPO_MODELLO, modello.ANNO);
		// Only these record B field codes go through the format check and pre-computation.
		String[] codiciRecB = new String[] {"XXB", "XXX", "XXY" }; // campi del record B da controllare
		RecordParser recB = contenuto.getRecB();
		// The format check must come before pre-computation, which works on values already
		// checked.
		controlloFormale.verificaFormato(recB, codiciRecB, controlliFrontespizio);
		controlloFormale.preliquida(recB, codiciRecB, controlliFrontespizio);
	}

	/**
	 * Liquida il quadro relativo agli oneri e spese, ossia il quadro E.
	 * 
	 * @param documentoMap Dati del documento
	 * @return Lista delle diagnostiche lanciate
	 * @throws DocException
	 */
	public DiagnosticaDocumento controllaOneriSpese(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");

			DocInit docInit = new DocInit(); 
			Modello73020 modello = docInit.initModello(contenuto);

			controllaQuadroContabile(QuadroContabile.QUADROE, Soggetto.DIC, modello, contenuto, diagnosticaDocumento);
			
			// Rimuove i quadri ND, NC, PL, PR e FM prima della liquidazione del prospetto
			contenuto.dich.eliminaQuadro("ND");
			contenuto.dich.eliminaQuadro("NC");
			contenuto.dich.eliminaQuadro("PL");
			contenuto.dich.eliminaQuadro("PR");
			contenuto.dich.eliminaQuadro("FM");
			
			ProspettoLiquidazione pl = new ProspettoLiquidazione(diagnosticaDocumento, contenuto, 
					modello.getVarGlob(), Modello73020.aliquote);
			pl.liquida();
			
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Esegue il controllo sull'importo degli acconti e dei crediti dell'anno precedente.
	 * 
	 * @param documentoMap Dati del documento
	 * @return Lista delle diagnostiche lanciate
	 * @throws DocException
	 */
	public DiagnosticaDocumento controllaCompensazioneAcconti(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			// The credits to offset are checked before the reduced instalment, and both only for
			// the declarant.
			new ControlloImposteCompensare(diagnosticaDocumento, contenuto, 
					Soggetto.DIC).liquida();
			
			new ControlloMinoreAcconto(diagnosticaDocumento, contenuto, 
					Soggetto.DIC).liquida();
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Calcola il saldo contabile di un documento 730/3.
	 * 
	 * @param documentoMap Dati del documento
	 * @return Valore calcolato
	 * @throws DocException
	 */
	public long calcolaSaldoContabile(Map<String, String> documentoMap) throws DocException {
		try {
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			// The saldo is computed from the declarant's "PL" summary as it stands in the map;
			// nothing is computed again first.
			return new DatiProspettoSoggetto(contenuto, Soggetto.DIC, "PL") 
					.calcolaSaldoContabile(true);

		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * @param documentoMap Mappa del documento 730/3
	 * @return Esito della elaborazione del documento integrativo
	 */
	public DiagnosticaDocumento controllaIntegrativo(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");
			DocInit docInit = new DocInit(); 
			Modello73020 modello = docInit.initModello(contenuto);
			
			// Rimuove i quadri ND, NC, PL, PR e FM prima della liquidazione del prospetto
			contenuto.dich.eliminaQuadro("ND");
			contenuto.dich.eliminaQuadro("NC");
			contenuto.dich.eliminaQuadro("PL");
			contenuto.dich.eliminaQuadro("PR");
			contenuto.dich.eliminaQuadro("FM");
			
			new Anagrafica(diagnosticaDocumento, contenuto, Soggetto.DIC, 
					true).liquida();
			
			ProspettoLiquidazione pl = new ProspettoLiquidazione(diagnosticaDocumento, contenuto, 
					modello.getVarGlob(), Modello73020.aliquote);
			pl.liquida();

			new Allegato7304(diagnosticaDocumento, contenuto, modello.getTipoFornitore())
					.liquida(); 

			RecordParser recordB = contenuto.getRecB();
			docInit.impostaSoggettoAssistenza(contenuto);
			docInit.impostaSpazioUtenteAgenzia(contenuto);
			// Position 13 of record B is set to "2" after the summary and the attachment have been
			// computed, so those steps still see the earlier value.
			recordB.impostaValore("2", 13);

			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Esegue la liquidazione della sezione I e II del quadro E di un documento 730/3.
	 * 
	 * @param documentoMap Dati del documento
	 * @param soggetto Soggetto di imposta
	 * @return Lista delle diagnostiche lanciate
	 * @throws DocException
	 */
	public DiagnosticaDocumento controllaOneriSezIeII(Map<String, String> documentoMap, Soggetto soggetto) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");

			DocInit docInit = new DocInit(); 
			Modello73020 modello = docInit.initModello(contenuto);
			Controlli controlliModello = BaseTelem.getInstance()
					.getControlli(modello.TIPO_MODELLO, modello.ANNO);
			ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
			Vector<Campo> campiQuadro = contenuto.getDich().
					ricavaCampoDaQuadro(QuadroContabile.QUADROE.getValore(soggetto));
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			controlloFormale.preliquida(campiQuadro, controlliModello);
			
			QuadroE1 controlloQuadro = new QuadroE1(diagnosticaDocumento, contenuto, soggetto);
			controlloQuadro.liquida();

			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Esegue la liquidazione delle sezioni diverse da I e II del quadro E di un documento 730/3.
	 * 
	 * @param documentoMap Dati del documento
	 * @param soggetto Soggetto di imposta
	 * @return Lista delle diagnostiche lanciate
	 * @throws DocException
	 */
	public DiagnosticaDocumento controllaOneriAltreSezioni(Map<String, String> documentoMap, Soggetto soggetto) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2020);
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73020");

			DocInit docInit = new DocInit(); 
			Modello73020 modello = docInit.initModello(contenuto);
			Controlli controlliModello = BaseTelem.getInstance()
					.getControlli(modello.TIPO_MODELLO, modello.ANNO);
			ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
			Vector<Campo> campiQuadro = contenuto.getDich().
					ricavaCampoDaQuadro(QuadroContabile.QUADROE.getValore(soggetto));
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			controlloFormale.preliquida(campiQuadro, controlliModello);
			
			QuadroE2 controlloQuadro = new QuadroE2(diagnosticaDocumento, contenuto, soggetto);
			controlloQuadro.liquida();

			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException e) {
			throw e;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Controlla se nel documento siano riportati redditi.
	 * 
	 * @param contenuto Dati del documento
	 * @return Vero se nel documento ci sono redditi.
	 */
	public boolean presenzaRedditi(ContenutoDocumento contenuto) {
		// Income is taken as present only when the declarant's C section exists.
		return contenuto.esisteQuadro(QuadroContabile.QUADROC.getValore(Soggetto.DIC));
	}
	
	/**
	 * Decodifica la lista delle diagnostiche individuando i quadri interessati e registrando
	 * la descrizione del tipo di controllo.
	 * 
	 * @param dgnList Lista delle diagnostiche
	 * @return Lista dei quadri interessati ed i tipi di controlli registrati
	 * @throws IOException
	 */
	private TreeMap<String, String> decodificaQuadriDgn(List<IDiagnostico> dgnList) throws IOException {
		TreeMap<String, String> quadriList = new TreeMap<String, String>();
		for (Iterator iterator = dgnList.iterator(); iterator.hasNext();) {
			DgnControllo dgnControllo = (DgnControllo) iterator.next();
			String campo = dgnControllo.getFieldName();
			// Only blocking diagnostics (return code above 4) count, and only those tied to a
			// field; diagnostics with an empty field name are skipped.
			if (campo.length() > 0 && dgnControllo.getReturnCode() > 4) {
				if (campo.length() > 1) {
					// Only the first two characters of the field name are kept, since they
					// identify the section; a one-character name is used as it is.
					campo = campo.substring(0, 2);
				}
				// Diagnostics on "MM" fields are left out, and each section is listed once: a
				// later diagnostic on a section already in the map is ignored.
				if ( ! campo.equals("MM") && quadriList.get(campo) == null) {
					String descrizione = "";
					// Front-page fields share the "XX" prefix; they are reported under the key
					// "AA", which keeps them first in the sorted map ahead of every other section
					// code.
					if (campo.equals("XX")) {
						campo = "AA";
						descrizione = "Dati anagrafici";
					} else {
						descrizione = BaseTelem.getInstance().getDescrizione("73020", 
								"Q" + campo, false);
						if (descrizione.startsWith("Prospetto Coniuge e familiari")) {
							descrizione = "Prospetto Familiari";
						} else {
							// The description read from the control tables is cut by its last 13
							// characters. A description shorter than 13 characters would raise
							// StringIndexOutOfBoundsException, which the callers wrap as a
							// document error.
							descrizione = descrizione.substring(0,
									descrizione.length() - 13);
						}
					}
					// An empty description never enters the map, so that section is simply missing
					// from the error message.
					if (descrizione.length() > 0) {
						quadriList.put(campo, descrizione);
					}
				}
			}
		}
		return quadriList;
	}
	
	/**
	 * Controlla il messaggio generato a partire dalla mappa,
	 * preparando la lista di parametri necessari per
	 * i controlli sui documenti contenuti nel messaggio.
	 * 
	 * @param messaggioXml Messaggio XML
	 * @throws DocException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 * @throws NamingException
	 * @throws XPathExpressionException
	 * @throws ServiceException
	 */
	private void controllaMessaggio(String messaggioXml) throws DocException, 
			ParserConfigurationException, SAXException, IOException, NamingException, XPathExpressionException, ServiceException {
		DiagnosticaDocumento diagnostica = new DiagnosticaDocumento(2020);
		// The message is checked with ASSISTENZA off and currentSystem set to 1.
		diagnostica.getInf().ASSISTENZA = false;
		diagnostica.getInf().currentSystem = 1;
		
		SchemaComponents schemaComponents = new SchemaComponents730();
		Modello73020 modello = new Modello73020();
		modello.setVarGlob(new Globali());

		MessaggioReader reader = new MessaggioReader();
		
		// A schema error stops the check before any document is read, and the error carries every
		// schema diagnostic.
		List<IDiagnostico> errorList = new ControlloService().validaContenuto(messaggioXml, schemaComponents.getSchemaFornitura());
		if (errorList.size() > 0) {
			throw new DocXmlException(DocXmlErrorCode.SCHEMA_ERR, errorList, messaggioXml);
		}

		Messaggio messaggio = reader.getMessaggio("", new ByteArrayInputStream(messaggioXml.getBytes()), schemaComponents);
		List<Documento> elencoDocumenti = reader.getElencoDocumenti(messaggio, schemaComponents);
		int numDoc = elencoDocumenti.size();
		int rc = 0;

		modello.setDiagnostici(diagnostica);
		modello.setCodFiscFornitore(reader.getCfFornitore(messaggio, schemaComponents));
		
		String tipoFornitore = reader.getTipoFornitore(messaggio, schemaComponents);
		// The sender type must be numeric; otherwise NumberFormatException leaves this method and
		// the caller reports it as XML_ERR.
		modello.setTipoFornitore(Integer.parseInt(tipoFornitore));
		
		for (int i = 0; i < numDoc; i++) {
			// The return code restarts for each document, but the diagnostics gather in one list
			// for the whole message.
			rc = 0;
			// The controls are reloaded before each document so that no state from the previous
			// document is used.
			modello.riempiControlli();
			
			ContenutoDocumento contenutoDoc = new DocumentoService().getContenutoDocumento(elencoDocumenti.get(i), modello.getModName());

			modello.setRecordB(contenutoDoc.getRecB());
			modello.setcodFiscDichiarante(contenutoDoc.getCfDichiarante());
			modello.setDichiarazione(contenutoDoc.getDich());
		
			// The three steps run in this order, and Util.aggRc merges each step's return code
			// into rc.
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			rc = Util.aggRc(rc, modello.preliquida());
			rc = Util.aggRc(rc, modello.liquida());
			// The first document with a blocking error stops the loop; the error carries every
			// diagnostic gathered so far, including those from earlier documents.
			if(rc>4) { 
				ArrayList<IDiagnostico> dgnList = diagnostica.getDgnList();
				List<IDiagnostico> list = new ArrayList<IDiagnostico>();
				for (Iterator iterator = dgnList.iterator(); iterator.hasNext();) {
					DgnControllo dgnControllo = (DgnControllo) iterator.next();
					list.add(dgnControllo);
				}
				throw new DocXmlException(DocXmlErrorCode.XML_ERR, list, messaggioXml);
			}
		}
	}
}
