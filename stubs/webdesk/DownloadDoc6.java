/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSDownloadDoc6 port. It lists the
 * documents the stand-in keeps for the customer the filter selects (in the states and for the
 * fulfilments asked), gives a document's details, a one-time download address or a block of its
 * bytes, and records the state updates and download confirmations it is sent. Every call but
 * GetBufferSize checks the credential; a guid the studio does not have answers MSG0022.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.downloaddoc6.*;

import java.util.Arrays;
import java.util.GregorianCalendar;

import javax.jws.WebService;
import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

@WebService(serviceName = "WSDownloadDoc6", portName = "BasicHttpBinding_IWSDownloadDoc61", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6")
public final class DownloadDoc6 implements IWSDownloadDoc6 {

	/** The states of a document: to be acquired, being acquired, acquired, rejected. */
	static final int DA_ACQUISIRE = 2, IN_ACQUISIZIONE = 3, ACQUISITO = 4, SCARTATO = 5;

	private final WebdeskServer server;
	private final ObjectFactory of = new ObjectFactory();

	DownloadDoc6(WebdeskServer server) {
		this.server = server;
	}

	private WebSuiteWSFault fault(String code, String message) {
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(code));
		f.setMessage(of.createWebSuiteWSFaultMessage(message));
		return f;
	}

	/** The studio the credential signs in to, or null. */
	private String studio(Credential c) {
		WebdeskServer.Account a = c == null ? null
				: server.account(WebdeskServer.value(c.getStudio()), WebdeskServer.value(c.getLogin()), WebdeskServer.value(c.getPassword()));
		return a == null ? null : a.studio;
	}

	private static <T> T value(JAXBElement<T> e) {
		return (e == null || e.isNil()) ? null : e.getValue();
	}

	private DocumentoExt4 describe(Documents.Document d) {
		DocumentoExt4 x = of.createDocumentoExt4();
		synchronized (d) {
			x.setGuidDocumento(d.guid);
			x.setFileName(of.createDocumentoExt4FileName(d.fileName));
			x.setCommento(of.createDocumentoExt4Commento(d.comment != null ? d.comment : d.description));
			x.setSize(d.bytes.length);
			x.setState(d.state);
			x.setTipoDocumento(1);
			x.setCodiceMnemonicoCliente(of.createDocumentoExt4CodiceMnemonicoCliente(d.customer.code));
			x.setCodiceFiscaleCliente(of.createDocumentoExt4CodiceFiscaleCliente(d.customer.taxCode));
			x.setTipoCliente(d.customer.physical ? CustomerType.PHYSICAL_PERSON : CustomerType.LEGAL_PERSON);
		}
		GregorianCalendar g = new GregorianCalendar();
		g.setTime(d.inserted);
		try {
			x.setDataInserimento(DatatypeFactory.newInstance().newXMLGregorianCalendar(g));
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
		return x;
	}

	@Override
	public ArrayOfDocumentoExt4 getListaDoc(Credential credential, CustomersFilter2 customerFilter, ArrayOfint verificaStati, ArrayOfint adempimenti)
			throws IWSDownloadDoc6GetListaDocWebSuiteWSFaultFaultFaultMessage {
		String studio = studio(credential);
		if (studio == null)
			throw new IWSDownloadDoc6GetListaDocWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		FiltroClienteCodice byCode = customerFilter == null ? null : value(customerFilter.getSelezionaPerCodice());
		FiltroClienteFiscale byTax = customerFilter == null ? null : value(customerFilter.getSelezionaPerDatiFiscali());
		ArrayOfDocumentoExt4 result = of.createArrayOfDocumentoExt4();
		synchronized (server.customers) {
			for (WebdeskServer.Customer c : server.customers) {
				boolean selected = c.studio.equals(studio)
						&& ((byCode != null && c.code.equals(value(byCode.getCodiceMnemonico())) && c.physical == (byCode.getTipoSoggetto() == CustomerType.PHYSICAL_PERSON))
								|| (byTax != null && c.taxCode.equalsIgnoreCase(String.valueOf(value(byTax.getCodiceFiscale())))));
				if (!selected)
					continue;
				for (Documents.Document d : server.documents.of(c))
					if ((verificaStati == null || verificaStati.getInt().isEmpty() || verificaStati.getInt().contains(d.state()))
							&& (adempimenti == null || adempimenti.getInt().isEmpty() || adempimenti.getInt().contains(d.fulfilment)))
						result.getDocumentoExt4().add(describe(d));
			}
		}
		return result;
	}

	@Override
	public DocumentoExt4 getDocInfo(Credential studio, String guidDocumento) throws IWSDownloadDoc6GetDocInfoWebSuiteWSFaultFaultFaultMessage {
		String s = studio(studio);
		if (s == null)
			throw new IWSDownloadDoc6GetDocInfoWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		Documents.Document d = server.documents.find(s, guidDocumento);
		if (d == null)
			throw new IWSDownloadDoc6GetDocInfoWebSuiteWSFaultFaultFaultMessage("MSG0022", fault("MSG0022", "Documento non trovato"));
		return describe(d);
	}

	@Override
	public String getUrlDocumento(Credential credential, String guidDocumento) throws IWSDownloadDoc6GetUrlDocumentoWebSuiteWSFaultFaultFaultMessage {
		String s = studio(credential);
		Documents.Document d = s == null ? null : server.documents.find(s, guidDocumento);
		if (d == null)
			throw new IWSDownloadDoc6GetUrlDocumentoWebSuiteWSFaultFaultFaultMessage(s == null ? "401" : "MSG0022",
					s == null ? fault("401", "Credenziali non valide") : fault("MSG0022", "Documento non trovato"));
		return server.documents.address(d);
	}

	@Override
	public DocumentBlock getDocumentoDataBlock(Credential credential, String guidDocumento, Integer begin, Integer end)
			throws IWSDownloadDoc6GetDocumentoDataBlockWebSuiteWSFaultFaultFaultMessage {
		String s = studio(credential);
		Documents.Document d = s == null ? null : server.documents.find(s, guidDocumento);
		if (d == null)
			throw new IWSDownloadDoc6GetDocumentoDataBlockWebSuiteWSFaultFaultFaultMessage("MSG0022", fault("MSG0022", "Documento non trovato"));
		int from = Math.max(0, begin == null ? 0 : begin), to = Math.min(d.bytes.length, end == null ? d.bytes.length : end);
		byte[] part = Arrays.copyOfRange(d.bytes, Math.min(from, to), to);
		DocumentBlock b = of.createDocumentBlock();
		b.setContent(of.createDocumentBlockContent(part));
		b.setChunkSize(part.length);
		b.setSize(d.bytes.length);
		return b;
	}

	@Override
	public void confermaDownload(Credential credential, String guidDocumento, Boolean annullaAcquisizione)
			throws IWSDownloadDoc6ConfermaDownloadWebSuiteWSFaultFaultFaultMessage {
		String s = studio(credential);
		Documents.Document d = s == null ? null : server.documents.find(s, guidDocumento);
		if (d == null)
			throw new IWSDownloadDoc6ConfermaDownloadWebSuiteWSFaultFaultFaultMessage("MSG0022", fault("MSG0022", "Documento non trovato"));
		synchronized (d) {
			if (Boolean.TRUE.equals(annullaAcquisizione))
				d.state = DA_ACQUISIRE;
			else
				d.downloaded = true;
		}
	}

	@Override
	public Integer getBufferSize() {
		return server.bufferSize;
	}

	@Override
	public ArrayOfAggiornaStatoResult aggiornaStato(Credential studio, ArrayOfStatoFornitura stati)
			throws IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage {
		String s = studio(studio);
		if (s == null)
			throw new IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		ArrayOfAggiornaStatoResult result = of.createArrayOfAggiornaStatoResult();
		for (StatoFornitura sf : stati == null ? java.util.Collections.<StatoFornitura>emptyList() : stati.getStatoFornitura()) {
			Documents.Document d = server.documents.find(s, sf.getGuidDocumento());
			boolean known = d != null && sf.getState() != null && sf.getState() >= DA_ACQUISIRE && sf.getState() <= SCARTATO;
			if (known) {
				synchronized (d) {
					d.state = sf.getState();
					if (value(sf.getCommento()) != null)
						d.comment = value(sf.getCommento());
				}
			}
			AggiornaStatoResult r = of.createAggiornaStatoResult();
			r.setGuidDocumento(sf.getGuidDocumento());
			r.setResultCode(known);
			result.getAggiornaStatoResult().add(r);
		}
		return result;
	}
}
