/*
 * Stand-in for the CosmoNET licence services (cosmonet.asmx: Logon3, Logon4; cosmonet_v2.asmx:
 * AttivaProtSW, StatusLicenza2, StatusLicenza3, Logon3CAC), which cannot be had: JAX-WS
 * Endpoint.publish of the Carrier's own CosmoNETSoap and CosmoNETV2Soap interfaces on this
 * machine, written from the calls GlkCommand and GlkswCommand make. A licence server's stand-in
 * always refuses: it keeps every logon it is sent (operation, licence key, VAT number or product)
 * and answers each with the refusal for that key; it gives no licence, trademark or CAC.
 *
 * The Carrier fetches the WSDL from CosmoNetEnvironment.INT / CosmoNetV2Environment.INT
 * (http://ip113.partner.example/docs/amministrazione/cosmonet/...): the stand-in serves port 80 of
 * this machine and writes into <dir> a hosts file mapping that host here, read by the Carrier's JVM
 * with -Djdk.net.hosts.file=<dir>/hosts.
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.cosmonet.CosmoNetServer <dir>
 */
package stubs.cosmonet;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.cosmonet.CosmoNETSoap;
import it.wki.sispac.carrier.external.cosmonetv2.CosmoNETV2Soap;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

public final class CosmoNetServer {

	static final String BASE = "http://0.0.0.0:80/docs/amministrazione/cosmonet/";

	/** The logons received, one line each: operation, licence key and the other key data sent. */
	public final List<String> logons = new CopyOnWriteArrayList<>();
	private Endpoint v1, v2;

	public static CosmoNetServer start(File dir) throws IOException {
		LocalHttps.writeHosts(dir, "ip113.partner.example");
		CosmoNetServer s = new CosmoNetServer();
		s.v1 = Endpoint.publish(BASE + "cosmonet.asmx", s.new V1());
		s.v2 = Endpoint.publish(BASE + "cosmonet_v2.asmx", s.new V2());
		return s;
	}

	public void stop() {
		v1.stop();
		v2.stop();
	}

	/** Keeps the logon and gives the refusal for its key. */
	String refuse(String operation, String key, String data) {
		logons.add(operation + " " + key + " " + data);
		return key.isEmpty() ? "Chiave di licenza non indicata" : "La licenza " + key + " non è attiva";
	}

	@WebService(endpointInterface = "it.wki.sispac.carrier.external.cosmonet.CosmoNETSoap",
			serviceName = "CosmoNET", portName = "CosmoNETSoap", targetNamespace = "http://tempuri.org/")
	public final class V1 implements CosmoNETSoap {
		@Override
		public void logon3(Holder<String> trademarkId, String licenseKeyValue, String licenseKeyData,
				String idProdotto, Holder<byte[]> responseLicense, Holder<String> errorMessage) {
			errorMessage.value = refuse("Logon3", licenseKeyValue, idProdotto);
		}

		@Override
		public void logon4(Holder<String> trademarkId, String licenseKeyValue, String licenseKeyData,
				String idProdotto, it.wki.sispac.carrier.external.cosmonet.ArrayOfCensus census,
				Holder<String> errorMessage) {
			errorMessage.value = refuse("Logon4", licenseKeyValue, idProdotto);
		}
	}

	@WebService(endpointInterface = "it.wki.sispac.carrier.external.cosmonetv2.CosmoNETV2Soap",
			serviceName = "CosmoNET_v2", portName = "CosmoNET_v2Soap", targetNamespace = "http://tempuri.org/")
	public final class V2 implements CosmoNETV2Soap {
		/** The reply starts with its two-character code: "00" would be an activation, never given. */
		@Override
		public String attivaProtSW(String licenseKeyValue, String piva, String licenseKeyData,
				String istanteProduzione, it.wki.sispac.carrier.external.cosmonetv2.ArrayOfCensus census) {
			return "01 " + refuse("AttivaProtSW", licenseKeyValue, piva);
		}

		@Override
		public String statusLicenza2(String licenseKeyValue, String piva) {
			return "11 " + refuse("StatusLicenza2", licenseKeyValue, piva);
		}

		@Override
		public void statusLicenza3(String licenseKeyValue, String licenseKeyData, Holder<byte[]> responseLicense,
				Holder<String> errorMessage) {
			errorMessage.value = refuse("StatusLicenza3", licenseKeyValue, "");
		}

		@Override
		public void logon3CAC(Holder<String> trademarkId, String licenseKeyValue, String licenseKeyData,
				String idProdotto, Holder<byte[]> responseLicense, Holder<String> cac, Holder<String> errorMessage) {
			errorMessage.value = refuse("Logon3CAC", licenseKeyValue, idProdotto);
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: CosmoNetServer <dir>");
			System.exit(1);
		}
		start(new File(args[0]));
		System.out.println("CosmoNET stand-in on port 80");
	}
}
