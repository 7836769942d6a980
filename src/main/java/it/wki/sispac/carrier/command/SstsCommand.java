/*
 * Runs the "ssts" carrier command, which either uploads a zip file to the SSTS web service or
 * fetches the results of an upload, depending on whether the input carries a send or a receive
 * section. The optional fields are trimmed first, and the pincode is decrypted. When a public key
 * file is given and opzionale1 is empty, the pincode is also re-encrypted with CryptoRSA. A
 * non-empty opzionale1 switches every port to its Entratel variant. Each port used gets a timeout
 * and then configureBinding, which adds decrypted basic-auth credentials. The send branch copies
 * the receipt into a CarrierOutput; the receive branch writes the esito, PDF and CSV results
 * through a PjResultWriter.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.command.ssts.PjResultWriter;
import it.wki.sispac.carrier.external.ssts.invio.InvioTelematicoSS730PMtom;
import it.wki.sispac.carrier.external.ssts.invio.ObjectFactory;
import it.wki.sispac.carrier.external.ssts.invio.Proprietario;
import it.wki.sispac.carrier.external.ssts.invio.RicevutaInvio;
import it.wki.sispac.carrier.external.ssts.ricevute.csv.DettaglioErrori730;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.EsitoInvioDatiSpesa730;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.ExceptionException;
import it.wki.sispac.carrier.external.ssts.ricevute.pdf.RicevutaPdf730;
import it.wki.sispac.carrier.net.SSTSFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.util.convert.CryptoRSA;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.SSTSType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.xml.ws.BindingProvider;

/**
 * Command whose whole flow is in execute2 and configureBinding; both public methods are final, so
 * a subclass cannot change the flow or the name.
 */
public class SstsCommand extends AbstractCarrierCommand2
{
	private static final Logger logger = Logger.getLogger(SstsCommand.class.getName());

	public SstsCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	/**
	 * Picks one branch: send when getSend is present, else receive when getReceive is present; if
	 * neither is present it fails with code 500.
	 */
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure
	{
		// Trimming comes before every isEmpty check below, so a whitespace-only opzionale1 becomes
		// "" and counts as absent, keeping the non-Entratel ports.
		final SSTSType ssts = getInput2().getOperation().getSsts();
		if (ssts.getOpzionale1() != null) {
			ssts.setOpzionale1(ssts.getOpzionale1().trim());
		}
		if (ssts.getOpzionale2() != null) {
			ssts.setOpzionale2(ssts.getOpzionale2().trim());
		}
		if (ssts.getOpzionale3() != null) {
			ssts.setOpzionale3(ssts.getOpzionale3().trim());
		}
		// Without a public key file, the pincode value is used exactly as supplied.
		String pincode = ssts.getPincode().getValue();
		if (ssts.getPincode().getFilePublicKey() != null) {
			pincode = BPCrypt.decrypt(pincode);
			// Only on the non-Entratel path (opzionale1 empty) is the decrypted pincode
			// re-encrypted; the Entratel path keeps the value from BPCrypt.decrypt.
			if (ssts.getOpzionale1() == null || ssts.getOpzionale1().isEmpty()) {
				try {
					ArrayList<String> pks = new ArrayList<String>();
					pks.add(ssts.getPincode().getFilePublicKey());
					CryptoRSA crypto = new CryptoRSA();
					// The public key file name goes in a one-element list; the result is cast to
					// String, and any exception in this block becomes CommandFailure 500.
					pincode = (String) crypto.toXmlValue(pincode, String.class, pks);
				} catch (Exception e) {
					e.printStackTrace();
					throw new CommandFailure(500L, e.getMessage());
				}
			}
		}
		if (ssts.getSend() != null) {
			// Environment.valueOf throws IllegalArgumentException unless the environment string
			// exactly matches an enum constant name.
			InvioTelematicoSS730PMtom port = SSTSFactory.getInstance().getSpeseSanitariePort(SSTSFactory.Environment.valueOf(ssts.getEnvironment()));
			if (ssts.getOpzionale1() != null && !ssts.getOpzionale1().isEmpty()) {
				port = SSTSFactory.getInstance().getSpeseSanitarieEntratelPort(SSTSFactory.Environment.valueOf(ssts.getEnvironment()));
			}
			// The timeout is set on the port before configureBinding, which returns the same
			// object so it can be cast back to the port type.
			SSTSFactory.getInstance().setTimeout(port, ssts.getTimeout());
			port = (InvioTelematicoSS730PMtom) configureBinding(port, ssts);
			ObjectFactory invioFactory = new ObjectFactory();
			// If there is no owner data, proprietario stays null and is passed as null to
			// inviaFileMtom.
			Proprietario proprietario = null;
			if (ssts.getSend().getDatiProprietario() != null) {
				proprietario = invioFactory.createProprietario();
				proprietario.setCfProprietario(ssts.getSend().getDatiProprietario().getCfProprietario());
				proprietario.setCodiceAsl(ssts.getSend().getDatiProprietario().getCodiceAsl());
				proprietario.setCodiceRegione(ssts.getSend().getDatiProprietario().getCodiceRegione());
				proprietario.setCodiceSSA(ssts.getSend().getDatiProprietario().getCodiceSsa());
			}
			// The whole zip is loaded into memory, but only the last path element is sent as the
			// file name, e.g. "/tmp/out/spese.zip" becomes "spese.zip".
			byte[] zipContent = FileUtils2.readFile(ssts.getSend().getNomeFileAllegatoZip());
			RicevutaInvio ricevutaInvio = port.inviaFileMtom(
				new File(ssts.getSend().getNomeFileAllegatoZip()).getName(),
				pincode,
				proprietario,
				ssts.getOpzionale1(),
				ssts.getOpzionale2(),
				ssts.getOpzionale3(),
				zipContent);
			// Scrivo l'esito dell'operazione nel file contenente lo stato d'accoglienza del file inviato alla SS730
			CarrierOutput cOut = CarrierResponses.createOutput(this.getSession(), 200L, null);
			it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory carrierOutputObjectFactory = new it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory();
			it.wki.sispac.carrier.xml.carrieroutput.SSTSType sstsType = carrierOutputObjectFactory.createSSTSType();
			// On the Entratel path the original input value is echoed back; otherwise pincode is
			// returned, which is RSA-encrypted only when a public key file was given.
			sstsType.setCryptPincodeBase64(ssts.getOpzionale1() != null && !ssts.getOpzionale1().isEmpty() ? ssts.getPincode().getValue() : pincode);
			sstsType.setCodiceEsito(ricevutaInvio.getCodiceEsito());
			sstsType.setDataAccoglienza(ricevutaInvio.getDataAccoglienza());
			String descrizione = ricevutaInvio.getDescrizioneEsito().replaceAll("\n", "");
			descrizione = descrizione.replaceAll("\u00e8", "e'");
			descrizione = descrizione.replaceAll("\u00e9", "e'");
			descrizione = descrizione.replaceAll("\u00ec", "i'");
			descrizione = descrizione.replaceAll("\u00ed", "i'");
			descrizione = descrizione.replaceAll("\u00f2", "o'");
			descrizione = descrizione.replaceAll("\u00f3", "o'");
			descrizione = descrizione.replaceAll("\u00f9", "u'");
			descrizione = descrizione.replaceAll("\u00fa", "u'");
			descrizione = descrizione.replaceAll("\u00e0", "a'");
			descrizione = descrizione.replaceAll("\u00e1", "a'");
			descrizione = descrizione.replaceAll("\u00c8", "E'");
			descrizione = descrizione.replaceAll("\u00c9", "E'");
			descrizione = descrizione.replaceAll("\u00cc", "I'");
			descrizione = descrizione.replaceAll("\u00cd", "I'");
			descrizione = descrizione.replaceAll("\u00d2", "O'");
			descrizione = descrizione.replaceAll("\u00d3", "O'");
			descrizione = descrizione.replaceAll("\u00d9", "U'");
			descrizione = descrizione.replaceAll("\u00da", "U'");
			descrizione = descrizione.replaceAll("\u00c0", "A'");
			descrizione = descrizione.replaceAll("\u00c1", "A'");
			sstsType.setDescrizioneEsito(descrizione);
			sstsType.setDimensioneFileAllegato(ricevutaInvio.getDimensioneFileAllegato());
			sstsType.setIdErrore(ricevutaInvio.getIdErrore());
			sstsType.setNomeFileAllegato(ricevutaInvio.getNomeFileAllegato());
			sstsType.setProtocollo(ricevutaInvio.getProtocollo());
			cOut.setSsts(sstsType);
			// Only the send branch fills the SSTS section of the output; the receive branch writes
			// a bare 200 response.
			CarrierResponses.writeOutput(this.getSession(), cOut);
		} else if (ssts.getReceive() != null) {
			// True only when the date range and both its ends are present; then results are
			// queried by date and the PDF and CSV calls are skipped.
			boolean onlyEsito = ssts.getReceive().getDateRange() != null &&
				ssts.getReceive().getDateRange().getTo() != null &&
				ssts.getReceive().getDateRange().getFrom() != null;
			// All three default ports are fetched even when onlyEsito will leave two unused; the
			// Entratel ones replace them when opzionale1 is non-empty.
			EsitoInvioDatiSpesa730 esitoPort = SSTSFactory.getInstance().getEsitoInvioPort(SSTSFactory.Environment.valueOf(ssts.getEnvironment()));
			DettaglioErrori730 errorePort = SSTSFactory.getInstance().getDettaglioErroriPort(SSTSFactory.Environment.valueOf(ssts.getEnvironment()));
			RicevutaPdf730 pdfPort = SSTSFactory.getInstance().getRicevutaPdfPort(SSTSFactory.Environment.valueOf(ssts.getEnvironment()));
			if (ssts.getOpzionale1() != null && !ssts.getOpzionale1().isEmpty()) {
				esitoPort = SSTSFactory.getInstance().getEsitoInvioEntratelPort(SSTSFactory.Environment.valueOf(ssts.getEnvironment()));
				errorePort = SSTSFactory.getInstance().getDettaglioErroriEntratelPort(SSTSFactory.Environment.valueOf(ssts.getEnvironment()));
				pdfPort = SSTSFactory.getInstance().getRicevutaPdfEntratelPort(SSTSFactory.Environment.valueOf(ssts.getEnvironment()));
			}
			SSTSFactory.getInstance().setTimeout(esitoPort, ssts.getTimeout());
			esitoPort = (EsitoInvioDatiSpesa730) configureBinding(esitoPort, ssts);
			it.wki.sispac.carrier.external.ssts.ricevute.esito.ObjectFactory esitoFactory =
				new it.wki.sispac.carrier.external.ssts.ricevute.esito.ObjectFactory();
			it.wki.sispac.carrier.external.ssts.ricevute.csv.ObjectFactory csvFactory =
				new it.wki.sispac.carrier.external.ssts.ricevute.csv.ObjectFactory();
			it.wki.sispac.carrier.external.ssts.ricevute.pdf.ObjectFactory pdfFactory =
				new it.wki.sispac.carrier.external.ssts.ricevute.pdf.ObjectFactory();
			it.wki.sispac.carrier.external.ssts.ricevute.csv.DatiInput csvInput = csvFactory.createDatiInput();
			it.wki.sispac.carrier.external.ssts.ricevute.pdf.DatiInput pdfInput = pdfFactory.createDatiInput();
			it.wki.sispac.carrier.external.ssts.ricevute.esito.DatiInput esitoInput = esitoFactory.createDatiInput();
			// The PDF and CSV ports are configured only when they will be called; in that mode the
			// esito query uses the protocol, otherwise the date range.
			if (!onlyEsito) {
				SSTSFactory.getInstance().setTimeout(errorePort, ssts.getTimeout());
				SSTSFactory.getInstance().setTimeout(pdfPort, ssts.getTimeout());
				errorePort = (DettaglioErrori730) configureBinding(errorePort, ssts);
				pdfPort = (RicevutaPdf730) configureBinding(pdfPort, ssts);
				csvInput.setPinCode(pincode);
				csvInput.setProtocollo(ssts.getReceive().getProtocol());
				csvInput.setOpzionale1(ssts.getOpzionale1());
				csvInput.setOpzionale2(ssts.getOpzionale2());
				csvInput.setOpzionale3(ssts.getOpzionale3());
				pdfInput.setPinCode(pincode);
				pdfInput.setProtocollo(ssts.getReceive().getProtocol());
				pdfInput.setOpzionale1(ssts.getOpzionale1());
				pdfInput.setOpzionale2(ssts.getOpzionale2());
				pdfInput.setOpzionale3(ssts.getOpzionale3());
				esitoInput.setProtocollo(ssts.getReceive().getProtocol());
			} else {
				esitoInput.setDataFine(ssts.getReceive().getDateRange().getTo());
				esitoInput.setDataInizio(ssts.getReceive().getDateRange().getFrom());
			}
			// Fields shared by both esito modes.
			esitoInput.setPinCode(pincode);
			esitoInput.setOpzionale1(ssts.getOpzionale1());
			esitoInput.setOpzionale2(ssts.getOpzionale2());
			esitoInput.setOpzionale3(ssts.getOpzionale3());
			PjResultWriter pjResultWriter = new PjResultWriter(ssts.getReceive().getPjResult());
			try {
				// The esito is written first; any failure, including the service's
				// ExceptionException, is turned into CommandFailure 500 with its message.
				pjResultWriter.writeEsito(esitoPort.esitoInvii(esitoInput));
			} catch (ExceptionException e) {
				throw new CommandFailure(500L, e.getMessage());
			} catch (Exception e) {
				throw new CommandFailure(500L, e.getMessage());
			} finally {
				// Runs even after an esito failure; a CommandFailure thrown here replaces any
				// exception from the try block.
				try {
					if (!onlyEsito) {
						// The PDF receipt is written before the error-detail CSV, each to the file
						// named in the receive section.
						pjResultWriter.writeRicevutaPdf(pdfPort.ricevutaPdf(pdfInput), ssts.getReceive().getPdfFile());
						pjResultWriter.writeDettaglioErrori(errorePort.dettaglioErrori(csvInput), ssts.getReceive().getCsvFile());
					}
				} catch (Exception e) {
					throw new CommandFailure(500L, e.getMessage());
				}
				pjResultWriter.close();
			}
			// Scrivo l'esito della richiesta nel file contenente lo stato d'accoglienza del file inviato alla SS730
			CarrierOutput cOut = CarrierResponses.createOutput(this.getSession(), 200L, null);
			CarrierResponses.writeOutput(this.getSession(), cOut);
		} else {
			// Neither a send nor a receive section was present.
			throw new CommandFailure(500L, "Richiesta SSTS malformata!");
		}
	}

	/**
	 * The name under which this command is identified.
	 */
	@Override
	public final String getCommandName() {
		return "ssts";
	}

	/**
	 * Imposta le credenziali di autenticazione sulla porta del webservice e, in
	 * ambiente TEST, accetta qualsiasi certificato SSL sulla sola porta
	 * 
	 * @param port - Riferimento alla porta del webservice
	 * @param ssts - Riferimento all'oggetto contenente i parametri relativi al webservice
	 * @return - Ritorna l'oggetto che riferisce alla porta di accesso al webservice
	 */
	private Object configureBinding(Object port, SSTSType ssts)
	{
		// The cast throws ClassCastException if the port does not implement BindingProvider; login
		// and password are each decrypted with BPCrypt before being stored.
		BindingProvider bp = (BindingProvider) port;
		// Username
		bp.getRequestContext().put(
			BindingProvider.USERNAME_PROPERTY,
			BPCrypt.decrypt(ssts.getAuthenticationType().getBasicAuthentication().getLogin()));
		// Pwd.
		bp.getRequestContext().put(
			BindingProvider.PASSWORD_PROPERTY,
			BPCrypt.decrypt(ssts.getAuthenticationType().getBasicAuthentication().getPassword()));
		// The same valueOf lookup as in execute2, so an unknown environment name fails here too.
		if (SSTSFactory.Environment.valueOf(ssts.getEnvironment()) == SSTSFactory.Environment.TEST) {
			TrustManager[] trustAllCertificates = new TrustManager[]
			{ new TrustAllManager(this) };

			// SSL context
			SSLContext sc = null;
			try {
				sc = SSLContext.getInstance("TLS");
				// Null key managers mean no client certificate is sent; the socket factory is
				// stored under the JAX-WS RI property key for this request context only.
				sc.init(null, trustAllCertificates, new SecureRandom());
				bp.getRequestContext().put("com.sun.xml.ws.transport.https.client.SSLSocketFactory", sc.getSocketFactory());
			} catch (Exception e) {}
		}

		// The same object that was passed in; callers cast it back to their own port type.
		return port;
	}
}
