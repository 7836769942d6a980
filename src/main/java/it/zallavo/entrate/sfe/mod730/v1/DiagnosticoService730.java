package it.zallavo.entrate.sfe.mod730.v1;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.sfe.mod730.EsitoControllo730;
import it.zallavo.entrate.sfe.services.DiagnosticoService;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.sfe.xml2014.NamespaceContext730;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

/**
 * Classe di servizio responsabile di eseguire le operazioni 
 * necessarie per la generazione della diagnostica.
 */
public class DiagnosticoService730 extends DiagnosticoService {
	
	/**
	 * Massimo numero documenti ammessi nella richiesta.
	 */
	public static final int MAX_NUM_DOC = 2500;
	
	/**
	 * Determina se la fornitura e' da considerarsi file internet:
	 * non lo e' solo se la fornitura e' corretta e il primo esito supera 30.
	 *  
	 * @param esitoControllo
	 * 		 - esito del processo di verifica.
	 */
	public boolean isInternetFile(EsitoControllo esitoControllo) {
		// A supply counts as internet file unless it is correct and the first outcome counter
		// exceeds 30.
		boolean isInternetFile = true;
		if (esitoControllo.isFornituraCorretta() && esitoControllo.getEsito()[0] > 30)
			isInternetFile = false;
		return isInternetFile;
	}
	
	/**
	 * Metodo per la creazione del record di chiusura.
	 * 
	 * @return String
	 */
	protected String createRecordChiusura (EsitoControllo esitoController) {
		int[] esito = esitoController.getEsito();
		// The cast requires a 730 outcome object; any other EsitoControllo throws
		// ClassCastException.
		int[] esitoCong = ( (EsitoControllo730) esitoController).getEsitoCongiunte();
		
		// Error count sums outcome counters 4, 3 and 2 plus the supply-level diagnostics.
		int numeroErroriRicevute = esito[4] + esito[3] + esito[2] + esitoController.getNumeroDiagnosticiFornitura();
		
	    // Fixed-width closing record: "9", fourteen 6-character counters in the order
	    // 0,1,5,4,6,3,2 for the single and then the joint outcomes, the internet flag, the error
	    // count, then 13 pad characters.
	    return "9"
		       + Util.formStr (6, String.valueOf(esito[0]), 'L')
		       + Util.formStr (6, String.valueOf(esito[1]), 'L')
		       + Util.formStr (6, String.valueOf(esito[5]), 'L')
		       + Util.formStr (6, String.valueOf(esito[4]), 'L')
		       + Util.formStr (6, String.valueOf(esito[6]), 'L')
		       + Util.formStr (6, String.valueOf(esito[3]), 'L')
		       + Util.formStr (6, String.valueOf(esito[2]), 'L')
		       + Util.formStr (6, String.valueOf(esitoCong[0]), 'L')
		       + Util.formStr (6, String.valueOf(esitoCong[1]), 'L')  
		       + Util.formStr (6, String.valueOf(esitoCong[5]), 'L')
		       + Util.formStr (6, String.valueOf(esitoCong[4]), 'L')
		       + Util.formStr (6, String.valueOf(esitoCong[6]), 'L')
		       + Util.formStr (6, String.valueOf(esitoCong[3]), 'L')
		       + Util.formStr (6, String.valueOf(esitoCong[2]), 'L') 	           
	           	+ String.valueOf(getInternetValue(esitoController))
	           	+ Util.formStr (6, String.valueOf(numeroErroriRicevute), 'L')
	           	+ Util.formStr (13, "", 'L');	    	
    }
	
	/**
	 * Aggiornamento contatore controlli esito a seguito di verifica fornitura.
	 *  
	 * @param rc
	 * 		- return code verifica fornitura
	 * @param esitoC
	 * 		- esito del processo di verifica fornitura
	 * @param currDoc
	 * 		- documento corrente
	 * @throws ServiceException
	 * 		eccezione servizio
	 */
	public void addEsitoDocumento(int rc, EsitoControllo esitoC, Documento currDoc) throws ServiceException {
		try {
			XMLReader xmlReader = XpathReaderFactory.getXMLReader
					(currDoc.getXmlString(), new NamespaceContext730());

			// The outcome also updates the joint-declaration counters only when the document
			// contains a DichiarazioneCon node.
			boolean updateCongiunte = xmlReader.getNode("//m730:DichiarazioneCon") != null ;

			
			( (EsitoControllo730) esitoC).aggiornaEsito(rc, updateCongiunte);
		} catch (Exception e) {
			// Any XML reading or cast failure is wrapped so callers handle only ServiceException.
			throw new ServiceException(e);
		}		
	}
	
	/**
	 * Verifica integrità limite documenti.
	 * 
	 * @param numDoc numero documenti
	 * @param diagnostico diagnostico
	 * @param trace traccia della diagnostica
	 * @return false se il numero di documenti supera il limite, true altrimenti
	 */
	public boolean verificaLimiteDocumenti(int numDoc, Diagnostico diagnostico,
			TraceXml trace) throws ServiceException {
		// Exactly 2500 documents is still accepted; beyond that a warning diagnostic is traced and
		// saved and false is returned.
		if (numDoc > MAX_NUM_DOC ) {
			trace.DIA( 0,
					trace.getInf().WARNING_CONTROLLI, 
					"0000000000000000",
					Util.formNum(4, COD_MSG_MAX_DOC),
					"        ", "", "");
			updateDiagnostico(diagnostico, trace);
			return false;
		}
		return true;
	}
}
