package it.zallavo.entrate.sfe.mod73021.controllo;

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
import it.zallavo.entrate.sfe.mod730.Modello73021;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.compilazione.DocInit;
import it.zallavo.entrate.sfe.mod73021.compilazione.DocXmlErrorCode;
import it.zallavo.entrate.sfe.mod73021.compilazione.DocXmlException;
import it.zallavo.entrate.sfe.mod73021.compilazione.Imposte;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73021.controllo.frontespizio.Anagrafica;
import it.zallavo.entrate.sfe.mod73021.controllo.frontespizio.Rappresentante;
import it.zallavo.entrate.sfe.mod73021.controllo.frontespizio.Scelte730;
import it.zallavo.entrate.sfe.mod73021.controllo.frontespizio.Sostituto;
import it.zallavo.entrate.sfe.mod73021.controllo.prospetto.ProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.Allegato7304;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloGiorniLavoro;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloImposteCompensare;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloMinoreAcconto;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.Quadro730;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroE1;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroE2;
import it.zallavo.entrate.sfe.services.v2.ControlloService;
import it.zallavo.entrate.sfe.services.v2.DocumentoService;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.sfe.xml2021.SchemaComponents730;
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
 * Controllo del documento modello/73021.
 */
public class ControlloDocumento implements Costanti730, IndexCasella, IndexSoggettoAss {
	
	/**
     * Logger per la messaggistica su console.
     */
    protected static Logger LOG = Logger.getLogger("liquidazione");
	
	/**
	 * @return Versione del componente di controllo dei documenti.
	 */
	public String getVersion() {
		return "1.0.1";
	}
	
	/**
	 * Dato un documento P73 in formato xml ne produce la mappa.
	 * 
	 * @param documentoXml Documento P73 in formato xml
	 * @return Documento in formato mappa
	 * 
	 * @throws DocException Errore di base
	 * 
	 * @deprecated Usare il metodo creaDocumentoP73Map
	 */
	@Deprecated
	public Map<String, String> creaDocumentoMap(byte[] documentoXml)
		throws DocException {	
		return creaDocumentoP73Map(documentoXml);
	}
	
	/**
	 * Dato un documento P73 in formato xml ne produce la mappa.
	 * 
	 * @param documentoP73Xml Documento P73 in formato xml
	 * @return Documento in formato mappa
	 * 
	 * @throws DocException Errore di base
	 */
	public Map<String, String> creaDocumentoP73Map(byte[] documentoP73Xml)
		throws DocException {	
		return new DocumentoService().createDocumentoP73Map(documentoP73Xml, "P7321");
	}

	/**
	 * Dato uno stream di fornitura modello/730 produce una mappa
	 * contenente il primo documento presente nella fornitura.
	 * 
	 * @param fornituraXml Fornitura del modello/730 in formato xml
	 * @return Mappa del documento della fornitura.
	 * 
	 * @throws DocException Errore di base
	 */
	public Map<String, String> creaDocumento730Map(byte[] fornituraXml)
		throws DocException {
		String codiceFornitura = "73021";
		Map<String, String> dichiarazione = new TreeMap<String, String>();

		try {
			//	Istanza del convertitore XML
			IConverterDefinitions converter = ConverterFactory.getInstance(codiceFornitura);
			
			//	Conversione dell'XML in mappa
			Map<String, Map<String, String>> fornitura = converter.fromXmlToMap(fornituraXml);
		
			// Counts declarations so that only one is accepted.
			int numDocumento = 0;
			Set <String> documenti = fornitura.keySet();
			// The key "#A" holds the header record and is skipped; any second declaration throws
			// UNSUPPORTED_OP, which the catch below rewraps as MAP_ERR. With no declaration at
			// all, an empty map is returned.
			for (String identificativo: documenti) {
				if (identificativo.equals("#A"))
					continue;
				if (numDocumento > 0)
					throw new DocException(DocErrorCode.UNSUPPORTED_OP);	
				dichiarazione = fornitura.get(identificativo);
				numDocumento ++;
			}
		}
		catch (Exception e) {
			// Every failure, including the UNSUPPORTED_OP raised above, comes out as MAP_ERR.
			throw new DocException(e, DocErrorCode.MAP_ERR);
		}
		return dichiarazione;
	}

	/**
	 * Dato un documento P73 in formato XML, ne ricava la mappa e produce un documento UNICO.
	 * @param p73fornitura Documento P73 XML.
	 * @return Contenuto del documento UNICO generato.
	 * @throws {@link DocException} Errore restituito in caso di anomalie.
	 */
	public ContenutoDocumento getDocumentoFromP73fornitura(byte[] p73fornitura) throws DocException {
		//	Da decidere se implementarla
		return null;
	}

	/**
	 * Dato un documento P73 in formato XML, ne ricava il corrispondente documento sintetico.
	 * @param p73fornitura Documento P73 XML.
	 * @return Documento sintetico generato, in formato XML.
	 * @throws {@link DocException} Errore restituito in caso di anomalie.
	 */
	public byte[] getSinteticoFromP73fornitura(byte[] p73fornitura) throws DocException {
		//	Da decidere se implementarla
		return p73fornitura;
	}

	/**
	 * Calcola l'ammontare delle imposte, l'importo a debito/credito
	 * e gli acconti.
	 * 
	 * @param documentoMap Documento modello/730 in formato mappa

	 * @return Oggetto contenente riferimenti al documento in mappa
	 * 
	 * @throws DocException Errore di base
	 */
	public Imposte calcolaImposteEAcconti(Map<String, String> documentoMap)
		throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);
			DocManager docManager = new DocManager();

			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
			
			DocInit docInit = new DocInit();
			Modello73021 modello = docInit.initModello(contenuto);

			// The assistance subject is set and the substitute is marked absent before the checks,
			// so the computation works as for a model without a substitute.
			docInit.impostaSoggettoAssistenza(contenuto);
			docInit.impostaPresenzaSostituto(contenuto, false);

			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			Soggetto soggetto = Soggetto.DIC;
			new Anagrafica(diagnosticaDocumento, contenuto, soggetto, true).liquida();
						
			// The charges are prepared before the declarant's accounting quadri are checked,
			// because those checks read the charge fields.
			docInit.preparaOneri(contenuto, soggetto);
			//	Controllo i dati del soggetto.

			controllaDatiContabiliSoggetto(modello, contenuto, diagnosticaDocumento, soggetto);
			
			// Return codes above 4 block the computation: the prospetto is not computed on a
			// document with blocking errors from the frontespizio or from the declarant's quadri.
			if (diagnosticaDocumento.getMaxRc() > 4) {

				// When errors exist, the message lists the affected quadri in key order joined by
				// ", ", for example "Dati anagrafici, Prospetto Familiari"; if no diagnostic maps
				// to a quadro, the message is "-" so it is never empty.
				TreeMap<String,String> quadriDgn = decodificaQuadriDgn(diagnosticaDocumento.getDgnList());
				String message = "";		
				for (Iterator<String> iterator = quadriDgn.values().iterator();iterator.hasNext();) {
					message += iterator.next();
			        if (iterator.hasNext())
			        	message += ", ";
			     }
				if (message.length() == 0)
					message = "-";
				throw new DocException(DocErrorCode.LIQ_ERR, message);
			}
			
			//	Preparazione e liquidazione del prospetto
			ProspettoLiquidazione pl = new ProspettoLiquidazione(diagnosticaDocumento, contenuto, modello.getVarGlob(), Modello73021.aliquote);
			pl.liquida();
			
			// The output field codes for balance, second advance and credit depend on whether the
			// model has no substitute, which holds only when both isModNoSost and isDipNoSost are
			// true.
			ImposteMappings mappings = new ImposteMappings(isSenzaSostituto(contenuto));
			return new Imposte(contenuto.L(mappings.getCodSaldo()), 
					contenuto.L(mappings.getCodSecondoAcconto()),
					contenuto.L(mappings.getCodCredito()),
					docManager.getMapFromContenuto(contenuto));
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Verifica se il modello è senza sostituto.
	 * 
	 * @param contenutoDocumento Contenuto del documento
	 * @return				True se il modello è senza sostituto, false altrimenti
	 */
	private boolean isSenzaSostituto(ContenutoDocumento contenutoDocumento) {
		DatiFrontespizio frontespizio = new DatiFrontespizio(contenutoDocumento);
		// Both flags must be true; either one alone still counts as having a substitute.
		return frontespizio.isModNoSost() && frontespizio.isDipNoSost();
	}

	/**
	 * Controlla i dati del rappresentante.<br>
	 * 
	 * @param documentoMap 	Documento in formato Map<String,String>
	 * @return 				Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException	Errore pilotato
	 */
	public DiagnosticaDocumento controllaRappresentante(Map<String, String> documentoMap)
		throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
			Modello73021 modello = new DocInit().initModello(contenuto);
						
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			new Rappresentante(diagnosticaDocumento, contenuto).liquida();
			
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Controlla i dati del sostituto.<br>
	 * 
	 * @param documentoMap 	Documento in formato Map<String,String>
	 * @return 				Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException	Errore pilotato
	 */
	public DiagnosticaDocumento controllaSostituto(Map<String, String> documentoMap)
		throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
			Modello73021 modello = new DocInit().initModello(contenuto);
						
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			new Sostituto(diagnosticaDocumento, contenuto).liquida();
			
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Controlla i dati dei giorni lavoro a pensione.<br>
	 * 
	 * @param documentoMap 	Documento in formato Map<String,String>
	 * @return 				Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException	Errore pilotato
	 */
	public DiagnosticaDocumento controllaGiorniLavoroPensione(Map<String, String> documentoMap)
		throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
						
			new ControlloGiorniLavoro(diagnosticaDocumento, contenuto, Soggetto.DIC).liquida();
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Controlla il quadro delle scelte.<br>
	 * 
	 * @param documentoMap 	Documento in formato Map<String,String>
	 * @return 				Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException	Errore pilotato
	 */
	public DiagnosticaDocumento controllaScelte(Map<String, String> documentoMap)
		throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
			Modello73021 modello = new DocInit().initModello(contenuto);
						
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			
			new Scelte730(diagnosticaDocumento, contenuto, modello.getTipoFornitore()).liquida();
			
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	
	/**
	 * Controlla il quadro contabile specificato.<br>
	 * 
	 * @param documentoMap 		Documento in formato Map<String,String>
	 * @param quadroContabile	Quadro contabile da controllare
	 * @param soggetto			Tipo di soggetto per cui si esegue la liquidazione
	 * @return 					Oggetto che contiene un riferimento alla diagnostica del controllo.	
	 * @throws DocException		Errore pilotato
	 */
	public DiagnosticaDocumento controllaQuadro(Map<String, String> documentoMap, QuadroContabile quadroContabile, Soggetto soggetto)
		throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
			Modello73021 modello = new DocInit().initModello(contenuto);
			
			controllaQuadroContabile(quadroContabile,soggetto,modello,contenuto, diagnosticaDocumento);

			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}	
	}

	/**
	 * Controlla il quadro contabile specificato.<br>
	 * 
	 * @param quadroContabile Quadro contabile da controllare
	 * @param soggetto Tipo di soggetto per cui si esegue la liquidazione
	 * @param modello Tipo di modello
	 * @param contenuto Oggetto contenente il documento in formato concreto
	 * @param diagnosticaDocumento Diagnostica associata al documento
	 * @throws IOException Errore di IO
	 */
	private void controllaQuadroContabile(QuadroContabile quadroContabile,
			Soggetto soggetto, Modello73021 modello, ContenutoDocumento contenuto,
			DiagnosticaDocumento diagnosticaDocumento)
			throws FileNotFoundException, IOException {
		// Format check and preliquidation run before the quadro's own controllo, which works on
		// the values these steps have prepared.
		Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(quadroContabile.getValore(soggetto));
		controlloFormale.verificaFormato(campiQuadro, controlliModello);
		controlloFormale.preliquida(campiQuadro, controlliModello);

		ControlloQuadro controlloQuadro = modello.getQuadro(diagnosticaDocumento, quadroContabile, soggetto, contenuto);
		controlloQuadro.liquida();
	}

	/**
	 * Controlla il quadro contabile specificato.<br>
	 * Viene impostato nel quadro il dichiarante come soggetto di riferimento.<br>
	 * 
	 * @param documentoMap 		Documento in formato Map<String,String>
	 * @param quadroContabile	Quadro contabile da controllare
	 * @return 					Oggetto che contiene un riferimento alla diagnostica del controllo.	
	 * @throws DocException		Errore pilotato
	 */
	public DiagnosticaDocumento controllaQuadro(Map<String, String> documentoMap, QuadroContabile quadroContabile)
		throws DocException {
		return controllaQuadro(documentoMap, quadroContabile, Soggetto.DIC);
	}

	/**
	 * Controlla il frontespizio.<br>
	 * 
	 * @param documentoMap 		Documento in formato Map<String,String>
	 * @return 					Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException		Errore pilotato
	 */
	public DiagnosticaDocumento controllaFrontespizio(Map<String, String> documentoMap)
		throws DocException {

		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
			Modello73021 modello = new DocInit().initModello(contenuto);
						
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);
			new Anagrafica(diagnosticaDocumento, contenuto, Soggetto.DIC, true).liquida();
			new Rappresentante(diagnosticaDocumento, new DatiFrontespizio(contenuto)).liquida();

			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Controlla il documento Unico specificato.<br>
	 * 
	 * @param documentoMap 		Documento in formato Map<String,String>
	 * @return 					Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException		Errore pilotato
	 */
	public DiagnosticaDocumento controllaDocumento(Map<String, String> documentoMap)
		throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();

			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
		
			DocInit docInit = new DocInit();
			Modello73021 modello = docInit.initModello(contenuto);
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento, modello);

			DatiFrontespizio dati = new DatiFrontespizio(contenuto);
			new Anagrafica(diagnosticaDocumento, dati, Soggetto.DIC, true).liquida();

			if (dati.isCongiunta())
				new Anagrafica(diagnosticaDocumento, dati, Soggetto.CON, true).liquida();		

			new Sostituto(diagnosticaDocumento, dati).liquida();
			new Rappresentante(diagnosticaDocumento, dati).liquida();
			new Scelte730(diagnosticaDocumento, contenuto, modello.getTipoFornitore()).liquida();
			
			//	Controllo i dati di ogni soggetto, se presente.

			for (Soggetto soggetto: Soggetto.values())
				controllaDatiContabiliSoggetto(modello, contenuto, diagnosticaDocumento, soggetto);

			//	Preparazione e liquidazione del prospetto
			
			contenuto.dich.eliminaQuadro("ND");
			contenuto.dich.eliminaQuadro("NC");
			contenuto.dich.eliminaQuadro("PL");
			contenuto.dich.eliminaQuadro("PR");
			contenuto.dich.eliminaQuadro("FM");

			ProspettoLiquidazione pl = new ProspettoLiquidazione(diagnosticaDocumento,  contenuto,
				modello.getVarGlob(), Modello73021.aliquote);
			
			pl.liquida();

			//	Controllo i prospetti accessori

			new Allegato7304(diagnosticaDocumento, contenuto, modello.getTipoFornitore()).liquida();
			new ControlloCongrDocumento(diagnosticaDocumento, contenuto).liquida();

			// The assistance subject and the agency user space are set after all the checks, so
			// these values are in the returned map but are not subject to the checks.
			docInit.impostaSoggettoAssistenza(contenuto);
			docInit.impostaSpazioUtenteAgenzia(contenuto);

			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Controlla i dati contabili del soggetto passato.<br>
	 * I dati contabili vanno inseriti nel contenuto.<br>
	 * 
	 * @param modello				Classe modello che consente la cooperazione tra l'interfaccia generale e quella specifica del client
	 * @param contenuto				Oggetto contenente il documento in formato concreto
	 * @param diagnosticaDocumento	Diagnostica associata al documento
	 * @param soggetto				Tipo di soggetto per cui si esegue la liquidazione
	 * @throws IOException Errore di IO
	 */
	public void controllaDatiContabiliSoggetto(Modello73021 modello, ContenutoDocumento contenuto,
							DiagnosticaDocumento diagnosticaDocumento, Soggetto soggetto)
		throws IOException {
		
		// Quadri are checked in the declaration order of QuadroContabile; each check writes its
		// results into the contenuto, and later quadri can read them.
		for (QuadroContabile nomeQuadro: QuadroContabile.values()) {
			//	Elaboro i quadri contabili esistenti
			if (contenuto.esisteQuadro(nomeQuadro.getValore(soggetto)))
				controllaQuadroContabile(nomeQuadro, soggetto, modello, contenuto, diagnosticaDocumento);
		}
	}


	/**
	 * Dato un documento in formato mappa produce il documento P73
	 * in formato xml.
	 * 
	 * @param documentoMap Documento UNICO in formato MAP
	 * 
	 * @return Documento P73 in formato xml
	 * @throws DocException Errore di base
	 */
	public byte[] creaDocumentoP73Xml(Map<String, String> documentoMap)
		throws DocException {
		
		// A TreeMap gives the converter keys in sorted order; a missing UID defaults to "00001".
		TreeMap<String, String> orderMap = new TreeMap<String, String>(documentoMap);
		try {
			if (orderMap.get("UID") == null)
				orderMap.put("UID", "00001");
			//	Istanza del convertitore XML
			IConverterDefinitions converter = ConverterFactory.getInstance("P7321");
			
			ConverterMarshallerOptions marshallerOptions = new ConverterMarshallerOptions();
			marshallerOptions.setPrintHeader(false);
			byte[] xml = converter.fromMapDocumentoToBytes(orderMap, marshallerOptions);
			
			// Elimino il tag AltreSpese vuoto
			String out = new String(xml, "UTF-8").replace("<p73:AltreSpese/>", "");
			
			return out.getBytes("UTF-8");
		}
		catch (Exception e) {
			throw new DocException(e, DocXmlErrorCode.XML_ERR);
		}
	}

	/**
	 * Genera un file xml di fornitura modello/730 contenente
	 * una singola dichiarazione, con la relativa intestazione.
	 * 
	 * @param documentoMap Documento UNICO in formato MAP
	 * 
	 * @return Fornitura del modello/730 in formato xml
	 * 
	 * @throws DocException Errore di base
	 */
	public byte[] creaMessaggioXml(Map<String, String> documentoMap)
		throws DocException {
		TreeMap<String, String> orderMap = new TreeMap<String, String>(documentoMap);
		String messaggio = "";
		try {
			//	Istanza del convertitore XML
			IConverterDefinitions converter = ConverterFactory.getInstance("73021");

			String cfFornitore = orderMap.get("#B002");
			// The representative's CF (TD001001 of module 1) takes the place of the supplier CF
			// #B002 only when it is non-blank after trimming and #B012 equals "1".
			String cfRappresentante = orderMap.get("TD001001" + Codice.creaModulo(1));
			if (cfRappresentante != null) {
				cfRappresentante = cfRappresentante.trim();
				//	Se è valorizzato il CF del rappresentante e #B012 vale 1, lo uso come CF del fornitore
				if (cfRappresentante.length() > 0 && "1".equals(orderMap.get("#B012"))) {
					cfFornitore = cfRappresentante;
				}
			}

			Map<String, String> intestazione = getRecordAIntestazione(cfFornitore);
			
			Map<String, String> dichiarazione = new TreeMap<String, String>();
			
			dichiarazione.put("UID", "00001");

			// Null values and header keys beginning with "#A" are left out; the fresh header
			// values are merged in afterwards, so they override any that were dropped.
			for (Iterator<String> keyIterator = orderMap.keySet().iterator();keyIterator.hasNext();) {
				String key = keyIterator.next();
				
				String value = orderMap.get(key);
				if (value != null)
			        if (!key.startsWith("#A"))
			        	dichiarazione.put(key, value);
			}
			//	Rimuovo lo 0 iniziale dal tipo fornitore del record A
			String tipoForn = intestazione.get("#A004");
			if (tipoForn != null && tipoForn.startsWith("0")) {
				tipoForn = tipoForn.substring(1);
				intestazione.put("#A004", tipoForn);
			}
			dichiarazione.putAll(intestazione);
			
			// The map is keyed by document id, and "#A" carries the header, which is the same
			// layout that creaDocumento730Map reads back.
			Map<String, Map<String, String>> dichiarazioniList = new HashMap<String, Map<String, String>>();
			dichiarazioniList.put("00001", dichiarazione);
			dichiarazioniList.put("#A", intestazione);
			
			byte[] xml = converter.fromMapToBytes(dichiarazioniList);
			String xmlS = new String(xml, "UTF-8");
			//	Se assente, inserisco l'elemento DatiContabili vuoto dopo il frontespizio
			if (xmlS.indexOf("<m730:DatiContabili>") < 0) {
				xmlS = xmlS.replace("</m730:Frontespizio>", "</m730:Frontespizio>\r\n\t\t\t\t\t<m730:DatiContabili/>");
			}
			// Elimino il tag AltreSpese vuoto
			messaggio = xmlS.replace("<m730:AltreSpese/>", "");
			// Validazione del messaggio generato
			this.controllaMessaggio(messaggio);
			return messaggio.getBytes("UTF-8");
		}
		catch (DocXmlException e) { 
			throw e;	
		} catch (Exception e) {
			throw new DocException(e,DocXmlErrorCode.XML_ERR);
		}	
	}

	/**
	 * Builds header record A with a fixed supply code "73021" and supplier type "02"; the caller
	 * removes the leading zero.
	 */
	private Map<String, String> getRecordAIntestazione(String cfUtente) {
		Map<String, String> intestazione = new TreeMap<String, String>();
		intestazione.put("#A001", "A");
		intestazione.put("#A003", "73021");
		intestazione.put("#A004", "02");
		intestazione.put("#A005", cfUtente);
		return intestazione;
	}

	private static String toXmlString(Node node) throws Exception {
		StringWriter sw = new StringWriter();
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(node), new StreamResult(sw));
		} catch (TransformerException te) {
			throw new Exception(te);
		}
		return sw.toString();
	}

	private static String toXmlStringConDeclaration(Node node) throws Exception {
		StringWriter sw = new StringWriter();
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"no");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
			
			t.transform(new DOMSource(node), new StreamResult(sw));
		} catch (TransformerException te) {
			throw new Exception(te);
		}
		return sw.toString();
	}

	/**
	 * Effettua la preparazione di un documento per la modifica dei dati.
	 * 
	 * @see preparaAccettaDocumento
	 * 
	 * @param documentoMap Documento UNICO in formato MAP
	 * 
	 * @return Documento UNICO in formato MAP
	 * 
	 * @throws DocException Errore di base
	 */
	public Map<String, String> preparaModificaDocumento(Map<String, String> documentoMap)
		throws DocException {
		DocManager docManager = new DocManager();
		ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
	
		DocInit docInit = new DocInit();

		docInit.impostaSoggettoAssistenza(contenuto);
		docInit.impostaSpazioUtenteAgenzia(contenuto);

		//	Imposto presente il sostituto
		docInit.impostaPresenzaSostituto(contenuto, true);
		
		//	Resetto i campi degli oneri
		docInit.preparaOneri(contenuto, Soggetto.DIC);
		
		
		return docManager.getMapFromContenuto(contenuto);
	}

	/**
	 * Effettua la preparazione di un documento per l'accettazione.<br>
	 * Non modifica i dati del frontespizio.
	 * 
	 * @param documentoMap Documento UNICO in formato MAP
	 * 
	 * @return Documento UNICO in formato MAP
	 * 
	 * @throws DocException Errore di base
	 */
	public Map<String, String> preparaAccettaDocumento(Map<String, String> documentoMap)
		throws DocException {
		DocManager docManager = new DocManager();
		ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
	
		DocInit docInit = new DocInit();

		//	Imposto presente il sostituto
		docInit.impostaPresenzaSostituto(contenuto, true);

		docInit.impostaSpazioUtenteAgenzia(contenuto);

		return docManager.getMapFromContenuto(contenuto);
	}

	/**
	 * Rende presente o meno i dati del sostituto nel modello.
	 * @param contenuto Il contenuto del documento. Dovrà poi essere riconvertita la mappa.
	 * @param presente Se true il sostituto è considerato presente, altrimenti mancante.
	 */
	public void impostaPresenzaSostituto(ContenutoDocumento contenuto, boolean presente) {
		DocInit docInit = new DocInit();
		docInit.impostaPresenzaSostituto(contenuto, presente);
	}
	
	/**
	 * Rende il modello congiunto o meno in base al parametro passato.
	 * @param recordB RecordParser appartenente al documento, con il quale valorizzare il flag congiunta.
	 * @param isCongiunta Se true il flag viene impostato a 1, altrimenti a 0.
	 */
	public void impostaCongiunta(RecordParser recordB, boolean isCongiunta) {
		// Position 11 of record B holds the joint-declaration flag, "1" or "0".
		recordB.impostaValore(isCongiunta?"1":"0", 11);	
	}
	
	/**
	 * Preliquida il documento recuperato dal frontespizio in mappa.
	 * 
	 * @param contenuto Il contenuto del documento
	 * @param diagnosticaDocumento La diagnostica del documento, dove verranno sommati i diagnostici generati
	 * @param modello Il modello
	 * @throws IOException Errore di IO
	 */
	public void controlloFormaleFrontespizio(ContenutoDocumento contenuto,
					DiagnosticaDocumento diagnosticaDocumento, Modello73021 modello)
		throws FileNotFoundException, IOException {
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		
		Controlli controlliFrontespizio = BaseTelem.getInstance().getRecordBcontrolli(modello.TIPO_MODELLO, modello.ANNO);
		
		// Record B is checked against these three control code groups.
		String[] codiciRecB = new String[]{"XXB", "XXX", "XXY"};
		RecordParser recB = contenuto.getRecB();
		controlloFormale.verificaFormato(recB, codiciRecB, controlliFrontespizio);
		controlloFormale.preliquida(recB, codiciRecB, controlliFrontespizio);

		// The representative quadro T is also formally checked here, and only when it exists in
		// the document.
		String idQuadroRappresentante = Quadro730.QUADROT.getValore(Soggetto.DIC);
		if (contenuto.esisteQuadro(idQuadroRappresentante)) {
			
			Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
			Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(idQuadroRappresentante);
		
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			controlloFormale.preliquida(campiQuadro, controlliModello);
		}
		
	}
	
	/**
	 * Controlla gli oneri spese nel documento UNICO specificato.<br>
	 * 
	 * @param documentoMap 		Documento in formato Map<String,String>
	 * @return 					Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException		Errore pilotato
	 */
	public DiagnosticaDocumento controllaOneriSpese(Map<String, String> documentoMap)
		throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();

			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
		
			DocInit docInit = new DocInit();
			Modello73021 modello = docInit.initModello(contenuto);

			controllaQuadroContabile(QuadroContabile.QUADROE,Soggetto.DIC,modello,contenuto, diagnosticaDocumento);

			//	Preparazione e liquidazione del prospetto
			
			contenuto.dich.eliminaQuadro("ND");
			contenuto.dich.eliminaQuadro("NC");
			contenuto.dich.eliminaQuadro("PL");
			contenuto.dich.eliminaQuadro("PR");
			contenuto.dich.eliminaQuadro("FM");

			ProspettoLiquidazione pl = new ProspettoLiquidazione(diagnosticaDocumento,  contenuto,
				modello.getVarGlob(), Modello73021.aliquote);
			
			pl.liquida();

			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;			
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}

	}

	/**
	 * Controlla compensazione acconti nel documento UNICO specificato.<br>
	 * 
	 * @param documentoMap 		Documento in formato Map<String,String>
	 * @return 					Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException		Errore pilotato
	 */
	public DiagnosticaDocumento controllaCompensazioneAcconti(Map<String, String> documentoMap)
		throws DocException {
		
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");

			new ControlloImposteCompensare(diagnosticaDocumento, contenuto, Soggetto.DIC).liquida();
			new ControlloMinoreAcconto(diagnosticaDocumento, contenuto, Soggetto.DIC).liquida();

			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;			
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Cerca e calcola il saldo dichiarato dal dichiarante in base al contenuto passato.
	 * @param documentoMap Il documento in cui ricercare il saldo.
	 * @return Il saldo contabile.
	 * @throws DocException Se vi sono problemi durante la conversione.
	 */
	public long calcolaSaldoContabile(Map<String, String> documentoMap)
		throws DocException {
		
		try {
			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");

			return new DatiProspettoSoggetto(contenuto, Soggetto.DIC, "PL").calcolaSaldoContabile(true);
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Controlla il documento Unico specificato tenendo conto che è relativo ad un file integrativo.<br>
	 * 
	 * @param documentoMap 		Documento in formato Map<String,String>
	 * @return 					Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException		Errore pilotato
	 */
	public DiagnosticaDocumento controllaIntegrativo(Map<String, String> documentoMap)
		throws DocException {		
		
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");
			
			DocInit docInit = new DocInit();

			Modello73021 modello = docInit.initModello(contenuto);

			//	Elimino i quadri del prospetto prima della liquidazione
			contenuto.dich.eliminaQuadro("ND");
			contenuto.dich.eliminaQuadro("NC");
			contenuto.dich.eliminaQuadro("PL");
			contenuto.dich.eliminaQuadro("PR");
			contenuto.dich.eliminaQuadro("FM");

			new Anagrafica(diagnosticaDocumento, contenuto, Soggetto.DIC, true).liquida();


			//	Preparazione e liquidazione del prospetto
			ProspettoLiquidazione pl = new ProspettoLiquidazione(diagnosticaDocumento,  contenuto,
				modello.getVarGlob(), Modello73021.aliquote);
			
			pl.liquida();
			//	Controllo i prospetti accessori
			new Allegato7304(diagnosticaDocumento, contenuto, modello.getTipoFornitore()).liquida();

			RecordParser recordB = contenuto.getRecB();
			
			docInit.impostaSoggettoAssistenza(contenuto);
			docInit.impostaSpazioUtenteAgenzia(contenuto);
			
			//	Imposto come tipo trasmissione integrazione
			recordB.impostaValore("2", 13);
								
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	
	}

	/**
	 * Controlla gli oneri sezioni I-II nel documento UNICO specificato.<br>
	 * 
	 * @param documentoMap 		Documento in formato Map<String,String>
	 * @param soggetto			Tipo di soggetto per cui si esegue il controllo
	 * @return 					Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException		Errore pilotato
	 */
	public DiagnosticaDocumento controllaOneriSezIeII(Map<String, String> documentoMap, Soggetto soggetto)
		throws DocException {		
		
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");

			DocInit docInit = new DocInit();
			Modello73021 modello = docInit.initModello(contenuto);

			Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);

			ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());

			Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(QuadroContabile.QUADROE.getValore(soggetto));
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			controlloFormale.preliquida(campiQuadro, controlliModello);
			QuadroE1 controlloQuadro = new QuadroE1(diagnosticaDocumento, contenuto, soggetto);
			controlloQuadro.liquida();
			
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	
	}

	/**
	 * Controlla gli oneri nelle altre sezioni nel documento UNICO specificato.<br>
	 * 
	 * @param documentoMap 		Documento in formato Map<String,String>
	 * @param soggetto			Tipo di soggetto per cui si esegue il controllo
	 * @return 					Oggetto che contiene un riferimento alla diagnostica del controllo.
	 * @throws DocException		Errore pilotato
	 */
	public DiagnosticaDocumento controllaOneriAltreSezioni(Map<String, String> documentoMap, Soggetto soggetto)
		throws DocException {		
		
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2021);

			DocManager docManager = new DocManager();
			ContenutoDocumento contenuto = docManager.getContenutoFromMap(documentoMap, "73021");

			DocInit docInit = new DocInit();
			Modello73021 modello = docInit.initModello(contenuto);

			Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);

			ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());

			Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(QuadroContabile.QUADROE.getValore(soggetto));
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			controlloFormale.preliquida(campiQuadro, controlliModello);
			QuadroE2 controlloQuadro = new QuadroE2(diagnosticaDocumento, contenuto, soggetto);
			controlloQuadro.liquida();
			
			documentoMap = docManager.getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	
	}

	/**
	 * Restituisce true se sono stati rilevati dei redditi.<br>
	 * Non effettua una liquidazione approfondita.
	 * @param contenuto Il contenuto del documento.
	 * @return True se rileva almeno un reddito.
	 */
	public boolean presenzaRedditi(ContenutoDocumento contenuto) {
		
		return contenuto.esisteQuadro(QuadroContabile.QUADROC.getValore(Soggetto.DIC));
	}
	
	/**
	 * Crea la lista dei quadri contenenti campi con codici diagnostici
	 * 
	 * @param dgnList Diagnostici
	 * @return Quadri contenenti campi errati
	 */
	private TreeMap<String, String> decodificaQuadriDgn(List<IDiagnostico> dgnList) throws IOException {
		TreeMap<String, String> quadriList = new TreeMap<String, String>();
		for (Iterator<IDiagnostico> iterator = dgnList.iterator();iterator.hasNext();) {
	        DgnControllo dgnControllo = (DgnControllo)iterator.next();
	        
	        String campo = dgnControllo.getFieldName();
	        // Only diagnostics with return code above 4 are listed, and an empty field name is
	        // skipped; the quadro key is the first two characters of the field name, so "E1001001"
	        // becomes "E1".
	        if (campo.length() > 0 && dgnControllo.getReturnCode() > 4) {
	        	if (campo.length() > 1)
	        		campo = campo.substring(0, 2);
	        	// Fields starting with "MM" are never reported, and each quadro appears once: the
	        	// first diagnostic found for a prefix wins and later ones are ignored.
	        	if (!campo.equals("MM") && quadriList.get(campo) == null) {
	        	
				String descrizione = "";
	        	// Prefix "XX" is reported under the key "AA" with a fixed description, so in the
	        	// sorted map it comes before the other quadri.
	        	if (campo.equals("XX")) {
	        		campo  = "AA";
	        		descrizione = "Dati anagrafici";
	        	}   
				else {
					descrizione = BaseTelem.getInstance().getDescrizione("73021", "Q" + campo, false);

					if (descrizione.startsWith("Prospetto Coniuge e familiari")) {
						descrizione = "Prospetto Familiari";
					}
					else {
						// Drops the last 13 characters of the description read for "Q" + prefix; a
						// description shorter than 13 characters throws
						// StringIndexOutOfBoundsException, which the caller wraps as
						// DOC_EXCEPTION.
						descrizione = descrizione.substring(0, descrizione.length() - 13);
					}
				}
	        		
	        	// An empty description, either read as such or left empty after the cut, leaves
	        	// the quadro out of the list.
	        	if (descrizione.length() > 0)
	        		quadriList.put(campo, descrizione);
	        		
	        	}
	        }
		}
	
		return quadriList;
	}


	/**
	 * Controlla il messaggio passato in input.
	 * Valida il messaggio rispetto allo schema della fornitura ed esegue
	 * la preliquidazione e la liquidazione di ogni documento contenuto.
	 * 
	 * @param messaggioXml Messaggio in formato xml
	 * 
	 * @throws DocException
	 * 
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 * @throws NamingException
	 * @throws XPathExpressionException
	 * @throws ServiceException
	 */
	private void controllaMessaggio(String messaggioXml) throws DocException, ParserConfigurationException, SAXException, IOException, NamingException, XPathExpressionException, ServiceException {
		
		DiagnosticaDocumento diagnostica = new DiagnosticaDocumento(2021);
		diagnostica.getInf().ASSISTENZA = false;
		diagnostica.getInf().currentSystem = 1;
		SchemaComponents schemaComponents = new SchemaComponents730();

		Modello73021 modello = new Modello73021();
		modello.setVarGlob(new Globali());

		MessaggioReader reader = new MessaggioReader();

		
		// Schema errors stop processing before parsing, and the diagnostics travel in the
		// exception together with the message text.
		List<IDiagnostico> errorList = new ControlloService().validaContenuto(messaggioXml, schemaComponents.getSchemaFornitura());
			
		if(errorList.size()>0)
			throw new DocXmlException(DocXmlErrorCode.SCHEMA_ERR, errorList, messaggioXml);

		Messaggio messaggio = reader.getMessaggio("", new ByteArrayInputStream(messaggioXml.getBytes("UTF-8")), schemaComponents);
		
		List<Documento> elencoDocumenti = reader.getElencoDocumenti(messaggio, schemaComponents);
		int numDoc = elencoDocumenti.size();
		int rc = 0;

		modello.setDiagnostici(diagnostica);
		modello.setCodFiscFornitore(reader.getCfFornitore(messaggio, schemaComponents));
		String tipoFornitore = reader.getTipoFornitore(messaggio, schemaComponents);
		// The supplier type must be numeric; any other value throws NumberFormatException.
		modello.setTipoFornitore(Integer.parseInt(tipoFornitore));
		
		for (int i=0; i < numDoc; i++) {
			// rc is reset for each document, and controls are reloaded, so results from earlier
			// documents do not carry into the next one.
			rc = 0;
			// Controls are reloaded before each document is loaded into the shared modello.
			modello.riempiControlli();
			ContenutoDocumento contenutoDoc = new DocumentoService().getContenutoDocumento(elencoDocumenti.get(i), modello.getModName());
			modello.setRecordB(contenutoDoc.getRecB());
			modello.setcodFiscDichiarante(contenutoDoc.getCfDichiarante());
			modello.setDichiarazione(contenutoDoc.getDich());
			
			
			
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			rc = Util.aggRc(rc, modello.preliquida());
			rc = Util.aggRc(rc, modello.liquida());
			// Any document whose combined return code is above 4 stops the loop; the exception
			// carries every diagnostic collected so far, including those from earlier documents.
			if(rc > 4) {
				ArrayList<IDiagnostico> dgnList = diagnostica.getDgnList();
				List<IDiagnostico> list = new ArrayList<IDiagnostico>();
				for (Iterator<IDiagnostico> iterator = dgnList.iterator(); iterator.hasNext();) {
					DgnControllo dgnControllo = (DgnControllo) iterator.next();
					list.add((IDiagnostico) dgnControllo);
				}
				throw new DocXmlException(DocXmlErrorCode.XML_ERR, list, messaggioXml);
			}
		}
	}

}
