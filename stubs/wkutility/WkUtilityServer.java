/*
 * Stand-in for the WKUtility conversion service (WKUtility.asmx GetGuid, UploadFile, Convert2Pdf
 * and downloadFile.aspx), which cannot be had: a JAX-WS Endpoint.publish (SOAP 1.2) of the
 * Carrier's own WKUtilitySoap interface and a download page over HTTPS on this machine, written
 * from the calls wk-ws-utility makes. GetGuid checks the account it is given and the file type
 * (xls, xlsx) and opens a conversion under a new token; UploadFile appends the chunks it is sent;
 * Convert2Pdf reads the spreadsheet (Apache POI) and writes each sheet's rows as a PDF table
 * (iText); downloadFile.aspx?uuid= answers the PDF of that token.
 *
 * The Carrier takes the address from WKUtilityEnvironment.TEST (https://localhost/AppExcel/...):
 * the stand-in serves HTTPS on port 443 with a self-signed certificate for localhost, and writes
 * into <dir> a trust store with its certificate, read by the Carrier's JVM with
 * -Djavax.net.ssl.trustStore=<dir>/wkutility.jks (password "wkutility").
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.wkutility.WkUtilityServer <dir> <user:password>...
 */
package stubs.wkutility;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.wkutility.WKUtilitySoap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.ws.BindingType;
import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

@WebService(endpointInterface = "it.wki.sispac.carrier.external.wkutility.WKUtilitySoap",
		serviceName = "WKUtility", portName = "WKUtilitySoap12", targetNamespace = "http://wsutility.wk.it/1/0/0")
@BindingType(SOAPBinding.SOAP12HTTP_BINDING)
public class WkUtilityServer implements WKUtilitySoap {

	static final String STORE_PASSWORD = "wkutility";

	private final Map<String, String> accounts = new ConcurrentHashMap<>();
	/** The files uploaded, by token. */
	private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<>();
	/** The PDFs made, by token. */
	public final Map<String, byte[]> converted = new ConcurrentHashMap<>();
	private HttpsServer https;

	public static WkUtilityServer start(File dir, String... accountSpecs) throws Exception {
		WkUtilityServer s = new WkUtilityServer();
		for (String spec : accountSpecs) {
			String[] f = spec.split(":", 2);
			s.accounts.put(f[0], f[1]);
		}
		s.https = LocalHttps.create(new File(dir, "wkutility.jks"), STORE_PASSWORD, new InetSocketAddress("127.0.0.1", 443), "localhost");
		Endpoint.create(s).publish(s.https.createContext("/AppExcel/WKUtility.asmx"));
		s.https.createContext("/AppExcel/downloadFile.aspx", s::download);
		s.https.start();
		return s;
	}

	public void stop() {
		https.stop(0);
	}

	/** A new token for an account it holds and a spreadsheet type, else no token. */
	@Override
	public String getGuid(String user, String pwd, String fileType) {
		if (pwd == null || !pwd.equals(accounts.get(user)) || fileType == null
				|| !(fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("xlsx")))
			return "";
		String uuid = UUID.randomUUID().toString();
		uploads.put(uuid, new ByteArrayOutputStream());
		return uuid;
	}

	@Override
	public void uploadFile(String uuid, byte[] buffer) {
		ByteArrayOutputStream upload = uploads.get(uuid);
		if (upload == null)
			throw new IllegalArgumentException("Token sconosciuto: " + uuid);
		upload.write(buffer, 0, buffer.length);
	}

	/** Each sheet's rows become a table of the cells' shown values, under the sheet's name. */
	@Override
	public void convert2Pdf(String uuid) {
		ByteArrayOutputStream upload = uploads.get(uuid);
		if (upload == null)
			throw new IllegalArgumentException("Token sconosciuto: " + uuid);
		try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(upload.toByteArray()))) {
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document doc = new Document();
			PdfWriter.getInstance(doc, pdf);
			doc.open();
			DataFormatter formatter = new DataFormatter();
			for (Sheet sheet : wb) {
				doc.add(new Paragraph(sheet.getSheetName()));
				int columns = 1;
				for (Row row : sheet)
					columns = Math.max(columns, row.getLastCellNum());
				PdfPTable table = new PdfPTable(columns);
				for (Row row : sheet) {
					for (int c = 0; c < columns; c++) {
						Cell cell = row.getCell(c);
						table.addCell(cell == null ? "" : formatter.formatCellValue(cell));
					}
				}
				doc.add(table);
			}
			doc.close();
			converted.put(uuid, pdf.toByteArray());
		} catch (Exception e) {
			throw new IllegalArgumentException("Conversione non riuscita: " + e.getMessage(), e);
		}
	}

	private void download(HttpExchange ex) throws IOException {
		String query = ex.getRequestURI().getQuery();
		String uuid = null;
		for (String p : query == null ? new String[0] : query.split("&"))
			if (p.startsWith("uuid="))
				uuid = p.substring(5);
		byte[] pdf = uuid == null ? null : converted.get(uuid);
		if (pdf == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.getResponseHeaders().set("Content-Type", "application/pdf");
			ex.sendResponseHeaders(200, pdf.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(pdf);
			}
		}
		ex.close();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: WkUtilityServer <dir> <user:password>...");
			System.exit(1);
		}
		start(new File(args[0]), java.util.Arrays.copyOfRange(args, 1, args.length));
		System.out.println("WKUtility stand-in on port 443");
	}
}
