/*
 * Stand-in for the company registry product service (DUProductV2), which cannot be had: an HTTPS
 * server on this machine that takes the RPC/encoded SOAP call getProductByXML the Carrier's Axis
 * client sends, written from what CribisCommand sends and reads. It keeps the accounts and the
 * company seats it is given; it checks the account of every call, runs the company search
 * (CCOM_CSEARCH) on the PARAMETERS document it is sent (CCIAA province and REA number, tax or VAT
 * code, or part of the company name) and answers the seats found as the dbtx reply document.
 *
 * The Carrier takes the address from CribisEnvironment.TEST (https://cribistest.cribisdnb.com/...):
 * the stand-in serves HTTPS on port 443 with a self-signed certificate for that host, and writes
 * into <dir> the two settings the Carrier's JVM reads to reach it: a hosts file mapping the host to
 * this machine (-Djdk.net.hosts.file=<dir>/hosts) and a trust store with its certificate
 * (-Djavax.net.ssl.trustStore=<dir>/cribis.jks, password "cribis").
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.cribis.CribisServer <dir> <user:password>...
 *        [cciaa|rea|taxcode|name|unitType|activityStatus|address|town|province]...
 */
package stubs.cribis;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.cribis.response.xml.Dbtx;
import it.wki.sispac.carrier.external.cribis.response.xml.Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList.CompanyItem;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

public final class CribisServer {

	static final String HOST = "cribistest.cribisdnb.com";
	static final String STORE_PASSWORD = "cribis";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	private final Map<String, String> accounts = new HashMap<>();
	private final List<CompanyItem> companies = new ArrayList<>();
	private HttpsServer server;

	/** Writes the trust store and hosts file into dir and serves the product service on port 443. */
	public static CribisServer start(File dir, String... accountSpecs) throws Exception {
		CribisServer cs = new CribisServer();
		for (String spec : accountSpecs) {
			String[] f = spec.split(":", 2);
			cs.accounts.put(f[0], f[1]);
		}
		dir.mkdirs();
		LocalHttps.writeHosts(dir, HOST);
		cs.server = LocalHttps.create(new File(dir, "cribis.jks"), STORE_PASSWORD, new InetSocketAddress("127.0.0.1", 443), HOST);
		cs.server.createContext("/GWJV2/services/DUProductV2", cs::handle);
		cs.server.start();
		return cs;
	}

	public void stop() {
		server.stop(0);
	}

	/** Adds a company seat; unitType "S" is a head office, activityStatus "CA" a closed one. */
	public CompanyItem addCompany(String cciaa, String rea, String taxCode, String name, String unitType,
			String activityStatus, String address, String town, String province) {
		CompanyItem c = new CompanyItem();
		c.setCCIAA(cciaa);
		c.setREA(rea);
		c.setTAXcode(taxCode);
		c.setVATCode(taxCode);
		c.setCompanyName(name);
		c.setUnitTypeCode(unitType);
		c.setActivityStatusCode(activityStatus);
		c.setAtecoCode("6920");
		c.setAddress(address);
		c.setTown(town);
		c.setProvinceCode(province);
		companies.add(c);
		return c;
	}

	private void handle(HttpExchange ex) {
		try {
			Document req = parse(ex.getRequestBody());
			Element call = firstChild(firstChild(req.getDocumentElement()));
			List<String> args = new ArrayList<>();
			for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element)
					args.add("true".equals(((Element) n).getAttributeNS(XSI, "nil")) ? null : n.getTextContent());
			String reply = product(args.get(0), args.get(1), args.get(5), args.get(6));
			byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope"
					+ " xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
					+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"" + XSI + "\"><soapenv:Body>"
					+ "<ns1:getProductByXMLResponse soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\""
					+ " xmlns:ns1=\"urn:gwj\"><getProductByXMLReturn xsi:type=\"xsd:string\">" + escape(reply)
					+ "</getProductByXMLReturn></ns1:getProductByXMLResponse></soapenv:Body></soapenv:Envelope>")
					.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ex.close();
		}
	}

	/** Runs one product call and returns the dbtx reply document. */
	String product(String user, String password, String parameters, String productCode) throws Exception {
		Dbtx reply = new Dbtx();
		reply.setLoginRs(new Dbtx.LoginRs());
		reply.getLoginRs().setStatus(new Dbtx.LoginRs.Status());
		reply.getLoginRs().setDtServer(BigInteger.valueOf(System.currentTimeMillis()));
		reply.setTransactionRs(new Dbtx.TransactionRs());
		reply.getTransactionRs().setStatus(new Dbtx.TransactionRs.Status());
		if (password == null || !password.equals(accounts.get(user))) {
			reply.getLoginRs().getStatus().setMsg("Utente o password non validi");
			return marshal(reply);
		}
		reply.getLoginRs().getStatus().setMsg("OK");
		if (!"CCOM_CSEARCH".equals(productCode) || parameters == null) {
			reply.getTransactionRs().getStatus().setMsg("Prodotto o parametri non validi");
			return marshal(reply);
		}
		Map<String, String> p = new HashMap<>();
		NodeList list = parse(new ByteArrayInputStream(parameters.getBytes(StandardCharsets.UTF_8)))
				.getElementsByTagName("PARAMETER");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			p.put(e.getElementsByTagName("PARAMETER_NAME").item(0).getTextContent().trim(),
					e.getElementsByTagName("PARAMETER_VALUE").item(0).getTextContent().trim());
		}
		Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList found = new Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList();
		for (CompanyItem c : companies) {
			boolean match;
			if (p.containsKey("REANumber"))
				match = p.get("REANumber").equals(c.getREA()) && p.get("CCIAAProvinceCode").equalsIgnoreCase(c.getCCIAA());
			else if (p.containsKey("TAXOrVATCode"))
				match = p.get("TAXOrVATCode").equalsIgnoreCase(c.getTAXcode()) || p.get("TAXOrVATCode").equals(c.getVATCode());
			else
				match = p.containsKey("CompanyName")
						&& c.getCompanyName().toUpperCase().contains(p.get("CompanyName").toUpperCase());
			if (match)
				found.getCompanyItem().add(c);
		}
		reply.getTransactionRs().getStatus().setMsg("OK");
		reply.getTransactionRs().setResponse(new Dbtx.TransactionRs.Response());
		reply.getTransactionRs().getResponse().setGetCompanySearch(new Dbtx.TransactionRs.Response.GetCompanySearch());
		reply.getTransactionRs().getResponse().getGetCompanySearch().setCompanyList(found);
		return marshal(reply);
	}

	private static String marshal(Dbtx reply) throws Exception {
		Marshaller m = JAXBContext.newInstance(Dbtx.class).createMarshaller();
		StringWriter w = new StringWriter();
		m.marshal(reply, w);
		return w.toString();
	}

	private static Document parse(InputStream in) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		return f.newDocumentBuilder().parse(in);
	}

	private static Element firstChild(Element parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				return (Element) n;
		return null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: CribisServer <dir> <user:password>...");
			System.exit(1);
		}
		List<String> accounts = new ArrayList<>();
		List<String[]> seats = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			if (args[i].contains("|"))
				seats.add(args[i].split("\\|", -1));
			else
				accounts.add(args[i]);
		}
		CribisServer cs = start(new File(args[0]), accounts.toArray(new String[0]));
		for (String[] f : seats)
			cs.addCompany(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8]);
		System.out.println("Registry stand-in on https://" + HOST + ":443, settings in " + args[0]);
	}
}
