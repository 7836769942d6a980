package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.common2012.EsitoControllo;
import it.zallavo.entrate.sco.common.TraceXml;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.model.Diagnostico;
import it.zallavo.entrate.sco.model.Documento;
import it.zallavo.entrate.sco.services.DiagnosticoService;
import it.zallavo.entrate.sco.services.ServiceException;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2012.ScoNamespaceContex;

/**
 * Variant of the diagnostic service for 730 returns: it also counts joint declarations separately
 * and caps a supply at MAX_NUM_DOC documents.
 */
public class DiagnosticoService730 extends DiagnosticoService{
	
	public static final int MAX_NUM_DOC = 2500;

	/**
	 * Indica se il flusso e' da considerare caricato via internet: non lo e' quando la fornitura
	 * e' corretta e contiene piu' di 30 documenti elaborati.
	 * @param esitoControllo esito dei controlli sulla fornitura
	 * @return true se il flusso e' da considerare caricato via internet
	 */
	@Override
	public boolean isInternetFile(EsitoControllo esitoControllo){
		int esito[]=esitoControllo.getEsito();
		// Only a correct supply with more than 30 processed documents counts as not internet;
		// exactly 30 still returns true.
		if(esitoControllo.isFornituraCorretta()&&esito[0]>30){
			return false;
		}else{
			return true;
		}
	}

	@Override
	protected String createRecordChiusura(EsitoControllo esitoControllo) {
		int numeroErroriRicevute=0;

		int[] esito = esitoControllo.getEsito();
		// The cast requires the check result to be an EsitoControllo730, otherwise a
		// ClassCastException is thrown.
		int[] esitoCong = ( (EsitoControllo730)esitoControllo ).getEsitoCongiunte();
		// Documents discarded for blocking errors (2), for non-compliance (3) and with confirmed
		// errors (4) are added to the supply-level diagnostics; for example 2 + 1 + 3 + 5 gives
		// 14.
		numeroErroriRicevute = esito[4] + esito[3] + esito[2] + esitoControllo.getNumeroDiagnosticiFornitura();
		// Closing record: "9", then 14 counters of 6 characters each, the internet flag, the error
		// total and 13 filler characters. The counters go in the order 0,1,5,4,6,3,2, first
		// general and then joint, so the order must not change.
		return  new StringBuilder("")
        .append("9")
        .append(Util.formStr(6, String.valueOf(esito[0]), 'L'))
        .append(Util.formStr(6, String.valueOf(esito[1]), 'L'))
        .append(Util.formStr(6, String.valueOf(esito[5]), 'L'))
        .append(Util.formStr(6, String.valueOf(esito[4]), 'L'))
        .append(Util.formStr(6, String.valueOf(esito[6]), 'L'))
        .append(Util.formStr(6, String.valueOf(esito[3]), 'L'))
        .append(Util.formStr(6, String.valueOf(esito[2]), 'L'))
        .append(Util.formStr(6, String.valueOf(esitoCong[0]), 'L'))
        .append(Util.formStr(6, String.valueOf(esitoCong[1]), 'L'))
        .append(Util.formStr(6, String.valueOf(esitoCong[5]), 'L'))
        .append(Util.formStr(6, String.valueOf(esitoCong[4]), 'L'))
        .append(Util.formStr(6, String.valueOf(esitoCong[6]), 'L'))
        .append(Util.formStr(6, String.valueOf(esitoCong[3]), 'L'))
        .append(Util.formStr(6, String.valueOf(esitoCong[2]), 'L'))
        .append(String.valueOf(getInternetValue(esitoControllo)))
        .append(Util.formStr(6, String.valueOf(numeroErroriRicevute), 'L'))
        .append(Util.formStr(13, "", 'L'))
        .toString();
	}


	/**
	 * recupera il contenuto del file xml per recuperare il tipo di dichiarazione che può essere
	 * dichiarazione singola oppure congiunta.
	 * @throws ServiceException 
	 */

	@Override
	public void addEsitoDocumento(int rc, EsitoControllo esitoControllo, Documento currDoc) throws ServiceException {
		try {
			// The presence of a DichiarazioneCon node anywhere in the document is what marks the
			// declaration as joint.
			XMLReader reader = XpathReaderFactory.getXMLReader(currDoc.getContenuto(), new ScoNamespaceContex());
			boolean updateCongiunte = (reader.getNode("//m730:DichiarazioneCon")!=null);
			((EsitoControllo730)esitoControllo).aggiornaEsito(rc, updateCongiunte);
		} catch (Exception e) {
			// Any reading or XPath error is wrapped, so the document's result is not counted.
			throw new ServiceException(e);
		}
	}

	@Override
	public boolean verificaLimiteDocumenti(int numDoc, Diagnostico diagnostico, TraceXml trace) throws ServiceException{
		/**
		 * Verifica se la fornitura supera il limite di 2500 documenti
		 */
		if(numDoc > MAX_NUM_DOC){
			// The warning is issued with a zeroed reference and a padded message code, then
			// written to the diagnostic before rejecting the supply.
			trace.DIA(0, trace.getInf().WARNING_CONTROLLI, "0000000000000000", 
					Util.formNum(4, DiagnosticoService.COD_MSG_MAX_DOC), "        ", "", "");
			//aggiorno il diagnostico
			updateDiagnostico(diagnostico, trace);
			// false means the supply exceeds the limit; exactly 2500 documents is still accepted.
			return false;
		}
		return true;
	}
}
