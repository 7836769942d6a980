/*
 * Provides the 730-specific pieces of the diagnostic service. It decides whether a result goes to
 * the internet channel, builds the closing record from the result counters, and updates the
 * counters for each document, marking joint returns. It also caps the number of documents per
 * batch at MAX_NUM_DOC.
 */
package it.zallavo.entrate.sfe.mod73021.services;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.sfe.mod730.EsitoControllo730;
import it.zallavo.entrate.sfe.services.v2.DiagnosticoService;
import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.sfe.xml2021.NamespaceContext730;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

public class DiagnosticoService730 extends DiagnosticoService {
	
	public static final int MAX_NUM_DOC = 2500;

	@Override
	public boolean isInternetFile(final EsitoControllo esitoControllo) {
		// True when the batch is not correct, or when element 0 of the result array is at most 30.
		return !esitoControllo.isFornituraCorretta() || esitoControllo.getEsito()[0] <= 30;
	}

	@Override
	protected String createRecordChiusura(final EsitoControllo esitoControllo) {
		int[] esito = esitoControllo.getEsito();
		int[] esitoCong = ((EsitoControllo730) esitoControllo).getEsitoCongiunte();
		// The number of errors in the receipt is the sum of result elements 4, 3 and 2 plus the
		// batch-level diagnostics.
		int numeroErroriRicevute = esito[4] + esito[3] + esito[2] + esitoControllo.getNumeroDiagnosticiFornitura();

		// The record starts with "9". Then come the main counters and the joint counters, each in
		// the order 0,1,5,4,6,3,2 at width 6, followed by the internet value, the error count and
		// 13 filler characters.
		return "9" + Util.formStr(6, String.valueOf(esito[0]), 'L') + Util.formStr(6, String.valueOf(esito[1]), 'L')
				+ Util.formStr(6, String.valueOf(esito[5]), 'L') + Util.formStr(6, String.valueOf(esito[4]), 'L')
				+ Util.formStr(6, String.valueOf(esito[6]), 'L') + Util.formStr(6, String.valueOf(esito[3]), 'L')
				+ Util.formStr(6, String.valueOf(esito[2]), 'L') + Util.formStr(6, String.valueOf(esitoCong[0]), 'L')
				+ Util.formStr(6, String.valueOf(esitoCong[1]), 'L') + Util.formStr(6, String.valueOf(esitoCong[5]), 'L')
				+ Util.formStr(6, String.valueOf(esitoCong[4]), 'L') + Util.formStr(6, String.valueOf(esitoCong[6]), 'L')
				+ Util.formStr(6, String.valueOf(esitoCong[3]), 'L') + Util.formStr(6, String.valueOf(esitoCong[2]), 'L')
				+ String.valueOf(getInternetValue(esitoControllo))
				+ Util.formStr(6, String.valueOf(numeroErroriRicevute), 'L') + Util.formStr(13, "", 'L');
	}

	@Override
	public void addEsitoDocumento(final int rc, final EsitoControllo esitoControllo, final Documento currDoc) throws ServiceException {

		try {
			XMLReader reader = XpathReaderFactory.getXMLReader(currDoc.getXmlString(), new NamespaceContext730());

			// A document counts as joint when the XPath finds a DichiarazioneCon element in the
			// m730 namespace. The cast needs the result to be an EsitoControllo730.
			boolean updateCongiunte = reader.getNode("//m730:DichiarazioneCon") != null;

			((EsitoControllo730) esitoControllo).aggiornaEsito(rc, updateCongiunte);

		} catch (final Exception e) {
			// Any failure in parsing or updating is wrapped, so callers handle only
			// ServiceException.
			throw new ServiceException(e);
		}
	}

	@Override
	public boolean verificaLimiteDocumenti(final int numDoc, final Diagnostico diagnostico, final TraceXml trace)
			throws ServiceException {
		// Exactly 2500 documents is still accepted. Above that, a warning is traced and saved, and
		// false stops the batch.
		if (numDoc > MAX_NUM_DOC) {
			trace.DIA(0, trace.getInf().WARNING_CONTROLLI, "0000000000000000", Util.formNum(4, COD_MSG_MAX_DOC),
					"        ", "", "");
			updateDiagnostico(diagnostico, trace);
			return false;
		}
		return true;
	}

}
