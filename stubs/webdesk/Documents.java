/*
 * Part of the WebDesk stand-in (see WebdeskServer): the documents it keeps for the studios'
 * customers, those published through WSPublisherService04 and those a test gives it, with the
 * state WSDownloadDoc6 reads and updates. It also serves the one-time download addresses that
 * GetUrlDocumento hands out (GET /Services/Download/<token>).
 */
package stubs.webdesk;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public final class Documents implements HttpHandler {

	/** A document of a customer: its fulfilment code, file, description and state. */
	public static final class Document {
		final String guid = UUID.randomUUID().toString();
		final WebdeskServer.Customer customer;
		final int fulfilment;
		final String fileName, description;
		final byte[] bytes;
		final Date inserted = new Date();
		int state;
		String comment;
		boolean downloaded;

		Document(WebdeskServer.Customer customer, int fulfilment, String fileName, String description, byte[] bytes, int state) {
			this.customer = customer;
			this.fulfilment = fulfilment;
			this.fileName = fileName;
			this.description = description;
			this.bytes = bytes;
			this.state = state;
		}

		public String guid() {
			return guid;
		}

		public String fileName() {
			return fileName;
		}

		public String description() {
			return description;
		}

		public byte[] bytes() {
			return bytes.clone();
		}

		public int fulfilment() {
			return fulfilment;
		}

		public synchronized int state() {
			return state;
		}

		public synchronized String comment() {
			return comment;
		}

		public synchronized boolean downloaded() {
			return downloaded;
		}
	}

	private final List<Document> documents = new ArrayList<Document>();
	private final Map<String, Document> tokens = new ConcurrentHashMap<String, Document>();

	/** Keeps a document for the customer, in the given state; returns it. */
	public Document add(WebdeskServer.Customer customer, int fulfilment, String fileName, String description, byte[] bytes, int state) {
		Document d = new Document(customer, fulfilment, fileName, description, bytes, state);
		synchronized (documents) {
			documents.add(d);
		}
		return d;
	}

	/** The documents of a customer, in the order they were kept. */
	public List<Document> of(WebdeskServer.Customer customer) {
		List<Document> l = new ArrayList<Document>();
		synchronized (documents) {
			for (Document d : documents)
				if (d.customer == customer)
					l.add(d);
		}
		return l;
	}

	/** The document of the studio with that guid, or null. */
	Document find(String studio, String guid) {
		synchronized (documents) {
			for (Document d : documents)
				if (d.guid.equals(guid) && d.customer.studio.equals(studio))
					return d;
		}
		return null;
	}

	/** A one-time address the document's bytes can be fetched from. */
	String address(Document d) {
		String token = UUID.randomUUID().toString();
		tokens.put(token, d);
		return "https://" + WebdeskServer.HOSTS[0] + "/Services/Download/" + token;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Document d = "GET".equals(ex.getRequestMethod()) ? tokens.remove(path.substring(path.lastIndexOf('/') + 1)) : null;
		if (d == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(200, d.bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(d.bytes);
		}
	}
}
