/*
 * Stand-in for the HR export service of the schott connector (exchange-data, registry import), which
 * cannot be had: a JAX-WS Endpoint.publish of the Carrier's own GetZHRGTEXPORTIT01WSRFCOut interface
 * over HTTPS on this machine. It keeps the employees it is given and answers the export with all of
 * them; the HTTP server's basic authentication checks the username and password the client sends.
 *
 * The Carrier takes the address from HrgtClient (https://b2bqa.customer.example:50001/XISOAPAdapter/...):
 * the stand-in serves HTTPS on port 50001 with a self-signed certificate for that host, and writes into
 * <dir> the settings the Carrier's JVM reads to reach it: a hosts file (-Djdk.net.hosts.file=<dir>/hosts)
 * and a trust store with its certificate (-Djavax.net.ssl.trustStore=<dir>/hrgt.jks, password "hrgtstub").
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.hrgt.HrgtServer <dir> <user:password>
 *        [surname|name|taxCode|birthDate|birthPlace|nationality|street|houseNo|postalCode|city|phone|fax|mobile|email]...
 */
package stubs.hrgt;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.hrgt.GetZHRGTEXPORTIT01WSRFCOut;
import it.wki.sispac.carrier.external.hrgt.ZHRGTEXPORTIT01WSRFC;
import it.wki.sispac.carrier.external.hrgt.ZHRGTEXPORTIT01WSRFCResponse;
import it.wki.sispac.carrier.external.hrgt.ZHRSGTEXPORTIT01;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpsServer;

@WebService(endpointInterface = "it.wki.sispac.carrier.external.hrgt.GetZHRGTEXPORTIT01WSRFCOut",
		serviceName = "get_Z_HR_GT_EXPORT_IT01_WS_RFC_OutService", portName = "HTTPS_Port",
		targetNamespace = "urn:schott.com:pi:c_hr_gt_interfaces:it")
public class HrgtServer implements GetZHRGTEXPORTIT01WSRFCOut {

	static final String HOST = "b2bqa.customer.example";
	static final String STORE_PASSWORD = "hrgtstub";

	/** The employees kept, in the order given. */
	public final List<ZHRSGTEXPORTIT01> employees = new CopyOnWriteArrayList<>();
	private HttpsServer https;

	public static HrgtServer start(File dir, String account) throws Exception {
		HrgtServer s = new HrgtServer();
		String[] a = account.split(":", 2);
		dir.mkdirs();
		LocalHttps.writeHosts(dir, HOST);
		s.https = LocalHttps.create(new File(dir, "hrgt.jks"), STORE_PASSWORD, new InetSocketAddress("127.0.0.1", 50001), HOST);
		HttpContext context = s.https.createContext("/XISOAPAdapter/MessageServlet");
		context.setAuthenticator(new BasicAuthenticator("HRGT") {
			@Override
			public boolean checkCredentials(String user, String password) {
				return a[0].equals(user) && a[1].equals(password);
			}
		});
		Endpoint.create(s).publish(context);
		s.https.start();
		return s;
	}

	public void stop() {
		https.stop(0);
	}

	/** Keeps an employee from its fields, in the order the start's usage names them; missing ones stay empty. */
	public void addEmployee(String... fields) {
		String[] v = java.util.Arrays.copyOf(fields, 14);
		ZHRSGTEXPORTIT01 e = new ZHRSGTEXPORTIT01();
		e.setALNAMLAST(v[0]);
		e.setALNAMFIRST(v[1]);
		e.setTAXCODE(v[2]);
		e.setBIRTHDATE(v[3]);
		e.setBIRTHPLACE(v[4]);
		e.setNATIONALITY(v[5]);
		e.setSTREET(v[6]);
		e.setHOUSENO(v[7]);
		e.setPOSTALCODE(v[8]);
		e.setCITY(v[9]);
		e.setBUSINESSPHONENUMBER(v[10]);
		e.setBUSINESSFAXNUMBER(v[11]);
		e.setMOBILEBUSINESSNUMBER(v[12]);
		e.setEMAIL(v[13]);
		employees.add(e);
	}

	@Override
	public ZHRGTEXPORTIT01WSRFCResponse getZHRGTEXPORTIT01WSRFCOut(ZHRGTEXPORTIT01WSRFC parameters) {
		ZHRGTEXPORTIT01WSRFCResponse.ZHRSGTEXPORTIT01 table = new ZHRGTEXPORTIT01WSRFCResponse.ZHRSGTEXPORTIT01();
		table.getItem().addAll(employees);
		ZHRGTEXPORTIT01WSRFCResponse response = new ZHRGTEXPORTIT01WSRFCResponse();
		response.setZHRSGTEXPORTIT01(table);
		return response;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: HrgtServer <dir> <user:password> [surname|name|taxCode|...]...");
			System.exit(1);
		}
		HrgtServer s = start(new File(args[0]), args[1]);
		for (int i = 2; i < args.length; i++)
			s.addEmployee(args[i].split("\\|", -1));
		System.out.println("HR export stand-in on port 50001");
	}
}
