/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSPublisherService04 port. GetRequestId
 * opens the upload of a document for the signed-in studio, UploadFile writes each segment at its
 * offset, and PublishAtCustomer checks that every byte arrived with the announced MD5 hash and keeps
 * the document for the studio's customer the filter selects (creationControl: the customer must
 * already exist, otherwise it is created). Every call but GetBufferSize checks the credential.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04GetRequestIdWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.publisher04.UploadData;
import it.wki.sispac.carrier.external.webdesk.publisher04.UploadRequest03;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteFiscale;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.bind.JAXBElement;

@WebService(serviceName = "WSPublisherService04", portName = "BasicHttpBinding_IWSPublisherService041", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04")
public final class PublisherService04 implements IWSPublisherService04 {

	/** A document being uploaded: whose, what was announced, the bytes so far. */
	private static final class Upload {
		final WebdeskServer.Account owner;
		final UploadRequest03 request;
		final byte[] bytes;
		final boolean[] written;

		Upload(WebdeskServer.Account owner, UploadRequest03 request, int size) {
			this.owner = owner;
			this.request = request;
			this.bytes = new byte[size];
			this.written = new boolean[size];
		}
	}

	private final WebdeskServer server;
	private final Map<String, Upload> uploads = new ConcurrentHashMap<String, Upload>();
	private final ObjectFactory of = new ObjectFactory();

	PublisherService04(WebdeskServer server) {
		this.server = server;
	}

	private WebSuiteWSFault fault(String code, String message) {
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(code));
		f.setMessage(of.createWebSuiteWSFaultMessage(message));
		return f;
	}

	private WebdeskServer.Account account(Credential c) {
		return c == null ? null
				: server.account(WebdeskServer.value(c.getStudio()), WebdeskServer.value(c.getLogin()), WebdeskServer.value(c.getPassword()));
	}

	private static <T> T value(JAXBElement<T> e) {
		return (e == null || e.isNil()) ? null : e.getValue();
	}

	@Override
	public int getBufferSize() {
		return server.bufferSize;
	}

	@Override
	public String getRequestId(Credential credential, UploadRequest03 request) throws IWSPublisherService04GetRequestIdWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = account(credential);
		if (me == null)
			throw new IWSPublisherService04GetRequestIdWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		if (request == null || request.getSize() == null || request.getSize() < 0 || value(request.getDestinationFileName()) == null)
			throw new IWSPublisherService04GetRequestIdWebSuiteWSFaultFaultFaultMessage("400", fault("400", "Richiesta di caricamento incompleta"));
		String id = UUID.randomUUID().toString();
		uploads.put(id, new Upload(me, request, request.getSize()));
		return id;
	}

	@Override
	public String uploadFile(Credential credential, UploadData data) throws IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = account(credential);
		if (me == null)
			throw new IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		Upload u = data == null ? null : uploads.get(data.getRequestId());
		if (u == null || u.owner != me)
			throw new IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Richiesta non trovata"));
		byte[] content = value(data.getContent());
		int offset = data.getOffset() == null ? -1 : data.getOffset();
		if (content == null || offset < 0 || offset + content.length > u.bytes.length)
			throw new IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage("400", fault("400", "Segmento fuori dal documento"));
		int received = 0;
		synchronized (u) {
			System.arraycopy(content, 0, u.bytes, offset, content.length);
			for (int i = 0; i < u.written.length; i++) {
				if (i >= offset && i < offset + content.length)
					u.written[i] = true;
				if (u.written[i])
					received++;
			}
		}
		return received + "/" + u.bytes.length;
	}

	@Override
	public void publishAtCustomer(Credential credential, String requestId, CustomersFilter customerFilter, boolean creationControl)
			throws IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = account(credential);
		if (me == null)
			throw new IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		Upload u = uploads.get(String.valueOf(requestId));
		if (u == null || u.owner != me)
			throw new IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Richiesta non trovata"));
		synchronized (u) {
			for (boolean w : u.written)
				if (!w)
					throw new IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage("409", fault("409", "Documento incompleto"));
			if (!md5(u.bytes).equalsIgnoreCase(String.valueOf(value(u.request.getMd5Hash()))))
				throw new IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage("409", fault("409", "Impronta MD5 non corrispondente"));
		}
		FiltroClienteCodice byCode = customerFilter == null ? null : value(customerFilter.getSelezionaPerCodice());
		FiltroClienteFiscale byTax = customerFilter == null ? null : value(customerFilter.getSelezionaPerDatiFiscali());
		WebdeskServer.Customer customer = null;
		synchronized (server.customers) {
			for (WebdeskServer.Customer c : server.customers) {
				if (!c.studio.equals(me.studio))
					continue;
				if ((byCode != null && c.code.equals(value(byCode.getCodiceMnemonico())) && c.physical == (byCode.getTipoSoggetto() == CustomerType.PHYSICAL_PERSON))
						|| (byTax != null && c.taxCode.equalsIgnoreCase(String.valueOf(value(byTax.getCodiceFiscale())))))
					customer = c;
			}
		}
		if (customer == null) {
			if (creationControl || (byCode == null && byTax == null))
				throw new IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Cliente non trovato"));
			customer = byCode != null ? server.addCustomer(me.studio, value(byCode.getCodiceMnemonico()), byCode.getTipoSoggetto() == CustomerType.PHYSICAL_PERSON, "")
					: server.addCustomer(me.studio, "", byTax.getTipoSoggetto() == CustomerType.PHYSICAL_PERSON, value(byTax.getCodiceFiscale()));
		}
		String group = value(u.request.getGruppoId());
		int fulfilment = group != null && group.matches("\\d+") ? Integer.parseInt(group) : 0;
		// Every published document is stored as DA_ACQUISIRE, whatever the upload request
		// announced.
		server.documents.add(customer, fulfilment, value(u.request.getDestinationFileName()), value(u.request.getDescrizione()), u.bytes,
				DownloadDoc6.DA_ACQUISIRE);
		uploads.remove(requestId);
	}

	private static String md5(byte[] bytes) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
