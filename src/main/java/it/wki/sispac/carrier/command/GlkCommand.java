/*
 * Runs the glk operation against a SOAP service port chosen by the input environment. If the input
 * carries census entries, they are copied into the service's own census type and sent with logon4.
 * Otherwise logon3 is called, and the bytes it returns are written to the input's local file. A
 * null error text after the call means success, and the trademark id is sent back with status 200;
 * any error text is sent back with status 20010. Null input strings reach the service as empty
 * strings.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.cosmonet.ArrayOfCensus;
import it.wki.sispac.carrier.external.cosmonet.Census;
import it.wki.sispac.carrier.external.cosmonet.CosmoNETSoap;
import it.wki.sispac.carrier.external.cosmonet.ObjectFactory;
import it.wki.sispac.carrier.net.CosmoNetEnvironment;
import it.wki.sispac.carrier.net.CosmoNetFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.GlkType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.GlkResultType;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.xml.ws.Holder;

/**
 * Implementazione del comando che realizza il protocollo GLK.
 */
public class GlkCommand extends AbstractCarrierCommand2 {

	private static final Logger logger = Logger.getLogger(GlkCommand.class
			.getName());
	
	/**
	 * costruisce un nuovo comando.
	 * 
	 * @param session
	 *            la sessione corrente.
	 * @param input
	 *            l'input da elaborare.
	 */
	public GlkCommand(final CarrierSession session, final CarrierInput input) {
		super(session, input);
	}

	/*
	 * (non-Javadoc)
	 * @see it.wki.sispac.carrier.command.CarrierCommand#execute2()
	 */
	@Override
	public final void execute2() throws CarrierException, IOException,
			CommandFailure {
		GlkType glkInput = getInput().getOperation().getGlk();

		CosmoNetEnvironment environment = CosmoNetEnvironment.fromString(glkInput
				.getEnvironment());
		CosmoNETSoap cosmonetWebService = CosmoNetFactory.getInstance()
				.getCosmoNetSoapPort(environment);

		Holder<String> trademarkId = new Holder<String>();
		// Passed in a holder, so the service may replace it. The value sent back is the one left
		// after the call.
		trademarkId.value = (glkInput.getTrademarkid() == null) ? ""
				: glkInput.getTrademarkid();
		Holder<byte[]> responseLicense = new Holder<byte[]>();
		Holder<String> errorMessage = new Holder<String>();
		// A null census list and an empty one both select logon3.
		if ((glkInput.getCensus() != null) && (glkInput.getCensus().size() > 0)) {
			ObjectFactory extFactory = new ObjectFactory();
			ArrayOfCensus arrayOfCensus = extFactory.createArrayOfCensus();
			Census census;
			it.wki.sispac.carrier.xml.carrierinput.GlkType.Census censusFromInput;
			// The update clause runs after each body, so every converted entry is appended once,
			// in input order.
			for (Iterator<?> i = glkInput.getCensus().iterator(); i.hasNext(); arrayOfCensus
					.getCensus().add(census)) {
				census = extFactory.createCensus();
				censusFromInput = (it.wki.sispac.carrier.xml.carrierinput.GlkType.Census) i
						.next();
				census.setField(censusFromInput.getField());
				census.setValue(censusFromInput.getValue());
			}

			logger.fine("Chiamo il metodo logon4");

			cosmonetWebService
					.logon4(
							trademarkId,
							(glkInput.getLicensekeyvalue() == null) ? ""
									: glkInput.getLicensekeyvalue(),
							(glkInput.getLicensekeydata() == null) ? ""
									: glkInput.getLicensekeydata(),
							(glkInput.getIdprodotto() == null) ? "" : glkInput
									.getIdprodotto(), arrayOfCensus,
							errorMessage);
			// Only null counts as success. An empty error text is still sent as an error.
			if (errorMessage.value == null) {
				logger.fine("Chiamata al metodo logon4 eseguita con successo.");
				// logon4 returns no bytes, so nothing is written to disk in this branch.
				sendTrademarkId(trademarkId.value);
			} else {
				logger
						.fine("Errore applicativo durante la chiamata al metodo logon4.");
				sendError(errorMessage.value);
			}
		} else {
			logger.fine("Chiamo il metodo logon3");
			cosmonetWebService
					.logon3(
							trademarkId,
							(glkInput.getLicensekeyvalue() == null) ? ""
									: glkInput.getLicensekeyvalue(),
							(glkInput.getLicensekeydata() == null) ? ""
									: glkInput.getLicensekeydata(),
							(glkInput.getIdprodotto() == null) ? "" : glkInput
									.getIdprodotto(), responseLicense,
							errorMessage);
			if (errorMessage.value == null) {
				logger.fine("Chiamata al metodo logon3 eseguita con successo.");
				String fileName = glkInput.getLocalFile();
				byte c[] = responseLicense.value;
				// Creates or overwrites the file at the given path with the returned bytes, before
				// the reply is sent.
				FileOutputStream licenseOutputFile = new FileOutputStream(
						fileName);
				licenseOutputFile.write(c);
				licenseOutputFile.close();
				sendTrademarkId(trademarkId.value);
			} else {
				logger
						.fine("Errore applicativo durante la chiamata al metodo logon3.");
				sendError(errorMessage.value);
			}
		}
	}

	/**
	 * restituisce il nome del comando.
	 */
	@Override
	public final String getCommandName() {
		return "glk";
	}

	/**
	 * invia un errore in risposta all'esecuzione del comando.
	 * 
	 * @throws CarrierException
	 *             in caso di errori generali.
	 */
	private void sendError(String errore) throws CarrierException, IOException {
		// Status 20010 with no description. The result carries only the error text and no
		// trademark id.
		CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 20010L,
				null);
		it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory outputObjectFact = new it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory();
		GlkResultType glkResult = outputObjectFact.createGlkResultType();
		carrierOutput.setGlkResult(glkResult);

		glkResult.setErrore(errore);
		CarrierResponses.sendOutput(getSession(), carrierOutput);
	}

	/**
	 * invia un l'id di trademark in risposta all'esecuzione del comando.
	 * 
	 * @throws CarrierException
	 *             in caso di errori generali.
	 */
	private void sendTrademarkId(String trademarkId) throws CarrierException,
			IOException {
		// Status 200 with no description. The result carries only the trademark id, as left in the
		// holder by the service.
		CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 200L,
				null);
		it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory outputObjectFact = new it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory();
		GlkResultType glkResult = outputObjectFact.createGlkResultType();
		glkResult.setTrademarkid(trademarkId);
		carrierOutput.setGlkResult(glkResult);
		CarrierResponses.sendOutput(getSession(), carrierOutput);
	}
}
