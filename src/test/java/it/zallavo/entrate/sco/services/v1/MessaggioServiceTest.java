/*
 * Writes small 2013 supplies into a JUnit temporary directory and reads them back through a
 * MessaggioService built on the file source. Each test makes its own service and
 * SchemaComponentsIRD. The message returned by getMessaggio is then passed, with the same
 * components, to the getters for the documents and the header values. One test checks what is read
 * from a well-formed supply; the other checks the error codes raised for an unaccepted IRD
 * namespace and for a truncated document.
 */
package it.zallavo.entrate.sco.services.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import it.zallavo.entrate.sco.dao.v1.SourceType;
import it.zallavo.entrate.sco.model.v1.Documento;
import it.zallavo.entrate.sco.model.v1.Messaggio;
import it.zallavo.entrate.sco.xmlconverter.util2013.SchemaComponentsIRD;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The 2013 XML supplies are read through the file DAO: the documents of the content, the header
 * values, and the error codes the 2013 Main turns into its supply diagnostics.
 */
class MessaggioServiceTest {

	/**
	 * Namespace of the outer tm: envelope. It is reused in the truncated document, so that case
	 * differs only in being cut short.
	 */
	private static final String TM = "www.telrelio.gov.it:specificheTecniche:telent:v1";

	@TempDir
	Path dir;

	/**
	 * The IRD namespace is a parameter so each test chooses whether it is accepted. The body
	 * always holds two Istanza elements, identified 00001 and 00002, and one TipoFornitore of 01.
	 */
	private String fornitura(String irdUri) {
		return "<tm:Messaggio xmlns:tm=\"" + TM + "\" xmlns:ird=\"" + irdUri + "\">"
				+ "<tm:Intestazione><tm:CodiceFiscaleFornitore>RSSMRA80A01H501U</tm:CodiceFiscaleFornitore></tm:Intestazione>"
				+ "<tm:Contenuto CodiceFornitura=\"IRD13\"><ird:Fornitura>"
				+ "<ird:Intestazione><ird:TipoFornitore>01</ird:TipoFornitore></ird:Intestazione>"
				+ "<ird:Istanza identificativo=\"00001\"/><ird:Istanza identificativo=\"00002\"/>"
				+ "</ird:Fornitura></tm:Contenuto></tm:Messaggio>";
	}

	private String write(String name, String xml) throws Exception {
		Path p = dir.resolve(name);
		// Written as UTF-8 bytes, the encoding an XML document without a declaration is read in.
		Files.write(p, xml.getBytes("UTF-8"));
		return p.toString();
	}

	@Test
	void leggeDocumentiEIntestazione() throws Exception {
		MessaggioService svc = new MessaggioService(SourceType.FILE_SOURCE);
		SchemaComponentsIRD ird = new SchemaComponentsIRD();
		Messaggio m = svc.getMessaggio(write("ok.xml", fornitura("urn:www.telrelio.gov.it:specificheTecniche:sco:ird:v1")), ird);
		List<Documento> docs = svc.getElencoDocumenti(m, ird);
		assertEquals(2, docs.size());
		assertEquals("00002", docs.get(1).getIdentificativo());
		assertEquals("01", svc.getTipoFornitore(m, ird));
		assertEquals("IRD13", svc.getCodiceFornitura(m, ird));
		assertEquals("RSSMRA80A01H501U", svc.getCfFornitore(m, ird));
	}

	@Test
	void erroriDellaFornitura() throws Exception {
		MessaggioService svc = new MessaggioService(SourceType.FILE_SOURCE);
		SchemaComponentsIRD ird = new SchemaComponentsIRD();
		// Only the IRD URI changes from the first test, so the expected failure is the namespace
		// error and not a parsing one.
		ServiceException ns = assertThrows(ServiceException.class,
				() -> svc.getMessaggio(write("ns.xml", fornitura("urn:altro")), ird));
		assertEquals(ServiceException.NS_ERROR, ns.getErrorCode());
		ServiceException wf = assertThrows(ServiceException.class,
				() -> svc.getMessaggio(write("wf.xml", "<tm:Messaggio xmlns:tm=\"" + TM + "\">"), ird));
		assertEquals(ServiceException.XML_NOT_WELL_FORMED, wf.getErrorCode());
	}
}
