/*
 * Specialises the generic diagnostic service for 730 returns, counting separately the documents
 * that contain a joint return. addEsitoDocumento classifies each document by looking for a
 * DichiarazioneCon node and updates the shared EsitoControllo730 counters. createRecordChiusura
 * reads those counters to build the fixed-width closing record. The casts assume the
 * EsitoControllo passed in is an EsitoControllo730.
 */
package it.zallavo.entrate.sco.mod730.v1;

import it.zallavo.entrate.sco.common2013.EsitoControllo;
import it.zallavo.entrate.sco.common2013.TraceXml;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.model.v1.Diagnostico;
import it.zallavo.entrate.sco.model.v1.Documento;
import it.zallavo.entrate.sco.services.v1.DiagnosticoService;
import it.zallavo.entrate.sco.services.v1.ServiceException;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.NamespaceContext730;

public class DiagnosticoService730 extends DiagnosticoService {
	
	/**
	 * Upper bound checked by verificaLimiteDocumenti; a count of exactly 2500 is still accepted.
	 */
	public static final int MAX_NUM_DOC = 2500;


	/**
	 * Indica se la fornitura va trattata come file internet: vero se la
	 * fornitura non e' corretta o contiene al piu' 30 documenti.
	 * 
	 * @param esitoControllo
	 * @return boolean
	 */
	public boolean isInternetFile(final EsitoControllo esitoControllo) {
		boolean isInternet = false;
		// Example: a correct supply with esito[0] = 30 is an internet file, while one with 31 is
		// not.
		if (!esitoControllo.isFornituraCorretta() || esitoControllo.getEsito()[0] <= 30) {
			isInternet = true;
		}
		return isInternet;
	}

	/**
	 * Crea il record di chiusura con gli esiti della verifica comprensivi delle
	 * dichiarazioni congiunte.
	 * 
	 * @param esitoControllo
	 * @return String
	 */
	@Override
	protected String createRecordChiusura(final EsitoControllo esitoControllo) {
		int[] esito = esitoControllo.getEsito();
		// The joint-return counters come only from the 730 subclass, so any other EsitoControllo
		// here throws ClassCastException.
		int[] esitoCong = ((EsitoControllo730) esitoControllo).getEsitoCongiunte();
		// Sums the counters at indices 2, 3 and 4 plus the supply-level diagnostics; for example 1
		// + 2 + 0 + 3 gives 6.
		int numeroErroriRicevute = (esito[Integer.parseInt("4")] + esito[Integer.parseInt("3")]
						+ esito[Integer.parseInt("2")] + esitoControllo.getNumeroDiagnosticiFornitura());
		// The record is "9", then seven six-wide totals in index order 0, 1, 5, 4, 6, 3, 2, the
		// same seven for joint returns, the internet flag, the error count and 13 blank filler
		// positions.
		return new StringBuilder("9")
				.append(Util.formStr(6, String.valueOf(esito[Integer.parseInt("0")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[Integer.parseInt("1")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[Integer.parseInt("5")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[Integer.parseInt("4")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[Integer.parseInt("6")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[Integer.parseInt("3")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esito[Integer.parseInt("2")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esitoCong[Integer.parseInt("0")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esitoCong[Integer.parseInt("1")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esitoCong[Integer.parseInt("5")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esitoCong[Integer.parseInt("4")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esitoCong[Integer.parseInt("6")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esitoCong[Integer.parseInt("3")]), 'L'))
				.append(Util.formStr(6, String.valueOf(esitoCong[Integer.parseInt("2")]), 'L'))
				.append(getInternetValue(esitoControllo))
				.append(Util.formStr(6, String.valueOf(numeroErroriRicevute), 'L'))
				.append(Util.formStr(13, "", 'L')).toString();
	}

@Override
public void addEsitoDocumento(final int rc, final EsitoControllo esitoControllo,
	    final Documento currDoc) throws ServiceException {

	    try {
	      XMLReader reader = XpathReaderFactory.getXMLReader(
	          currDoc.getXmlString(), new NamespaceContext730());
	      // A document counts as joint only when this XPath, resolved with the 730 namespace
	      // context, finds a node.
	      boolean updateCongiunte = reader.getNode(
	          "//m730:DichiarazioneCon") != null;
	      ((EsitoControllo730) esitoControllo).aggiornaEsito(rc, updateCongiunte);
	    } catch (Exception e) {
	      // Parse and XPath failures alike are rethrown as ServiceException, so the counters are
	      // left unchanged for that document.
	      throw new ServiceException(e);
	    }
	  }
	  
	  public boolean verificaLimiteDocumenti(int numDoc, Diagnostico diagnostico,
		      TraceXml trace) throws ServiceException {
		    // On overflow a warning trace with the four-digit COD_MSG_MAX_DOC code is written.
		    if (numDoc > MAX_NUM_DOC) {
		      trace.DIA(0, trace.getInf().WARNING_CONTROLLI, "0000000000000000",
		          Util.formNum(4, COD_MSG_MAX_DOC), "        ", "", "");
		      // The warning is copied into the diagnostic before false tells the caller to stop.
		      updateDiagnostico(diagnostico, trace);
		      return false;
		    } else {
		      return true;
		    }
		  }
}
