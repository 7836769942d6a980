/*
 * Runs the glksw operation by picking one of four remote calls on a SOAP port for the input
 * environment. Census entries are always converted, though only attivaProtSW sends them. Branches
 * are tested in order. A piva of 11 or 16 characters plus an istanteproduzione selects
 * attivaProtSW. Otherwise, a status with a licence key value selects statusLicenza2 when key data
 * is absent, or statusLicenza3 when it is present. Anything else runs logon3CAC, which writes a
 * CAC text file and a binary file. Outcomes go back through sendStatus with status 200 or
 * sendError with status 20011.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.cosmonetv2.ArrayOfCensus;
import it.wki.sispac.carrier.external.cosmonetv2.Census;
import it.wki.sispac.carrier.external.cosmonetv2.CosmoNETV2Soap;
import it.wki.sispac.carrier.net.CosmoNetV2Environment;
import it.wki.sispac.carrier.net.CosmoNetV2Factory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.GlkSWType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.GlkswResultType;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.xml.ws.Holder;

/**
 * Implementazione del comando che realizza il protocollo GLK SW.
 */
public class GlkswCommand extends AbstractCarrierCommand2 {

	private static final Logger logger = Logger.getLogger(GlkswCommand.class
			.getName());

	/**
	 * costruisce un nuovo comando.
	 * 
	 * @param session
	 *            la sessione corrente.
	 * @param input
	 *            l'input da elaborare.
	 */
	public GlkswCommand(final CarrierSession session, final CarrierInput input) {
		super(session, input);
	}

	/*
	 * (non-Javadoc)
	 * @see it.wki.sispac.carrier.command.CarrierCommand#execute2()
	 */
	@Override
	public final void execute2() throws CarrierException, IOException,
			CommandFailure {
		GlkSWType glkInput = getInput().getOperation().getGlksw();

		CosmoNetV2Environment environment = CosmoNetV2Environment
				.fromString(glkInput.getEnvironment());
		CosmoNETV2Soap cosmonetWebService = CosmoNetV2Factory.getInstance()
				.getCosmoNetV2SoapPort(environment);
		String responseStatus = null;
		Holder<byte[]> responseLicense;
		Holder<String> errorMessage, trademarkId, cac;

		/* inizializzo array di parametri addizionali */
		it.wki.sispac.carrier.external.cosmonetv2.ObjectFactory extFactory = new it.wki.sispac.carrier.external.cosmonetv2.ObjectFactory();
		ArrayOfCensus arrayOfCensus = extFactory.createArrayOfCensus();
		Census census;
		// Each input entry is converted and appended by the update clause. An empty list gives an
		// empty array.
		for (Iterator<?> i = glkInput.getCensus().iterator(); i.hasNext(); arrayOfCensus
				.getCensus().add(census)) {
			census = extFactory.createCensus();
			GlkSWType.Census censusFromInput = (GlkSWType.Census) i.next();
			census.setField(censusFromInput.getField());
			census.setValue(censusFromInput.getValue());
		}

		/* determino protocollo da eseguire */
		if ((glkInput.getPiva() != null)
				&& ((glkInput.getPiva().length() == 11) || (glkInput.getPiva()
						.length() == 16))
				&& (glkInput.getIstanteproduzione() != null)) {

			logger.fine("Chiamo il metodo AttivaProtSW");
			String codErrore = new String("00");
			responseStatus = cosmonetWebService.attivaProtSW(
					(glkInput.getLicensekeyvalue() == null) ? ""
							: glkInput.getLicensekeyvalue(),
					(glkInput.getPiva() == null) ? "" : glkInput.getPiva(),
					(glkInput.getLicensekeydata() == null) ? ""
							: glkInput.getLicensekeydata(),
					(glkInput.getIstanteproduzione() == null) ? ""
							: glkInput.getIstanteproduzione(), arrayOfCensus);
			// The first two characters of the response are the outcome code, so the response must
			// have at least two characters; 00 means success.
			codErrore = responseStatus.substring(0, 2);
			if (codErrore.equals("00")) {
				logger
						.fine("Chiamata al metodo attivaProtSW eseguita con successo.");
				// On success the input piva, not the service response, is returned as the status.
				sendStatus(glkInput.getPiva());
			} else {
				logger
						.fine("Errore applicativo durante la chiamata al metodo attivaProtSW.");
				// On failure the whole response text, code included, becomes the error.
				sendError(responseStatus);
			}
		} else if (((glkInput.getStatus() != null) && (glkInput
				.getLicensekeyvalue() != null) && (glkInput.getLicensekeydata() == null))) {

			logger.fine("Chiamo il metodo StatusLicenza2");
			String statoLic = new String("11");
			responseStatus = cosmonetWebService
					.statusLicenza2(
							(glkInput.getLicensekeyvalue() == null) ? ""
									: glkInput.getLicensekeyvalue(),
							(glkInput.getPiva() == null) ? "" : glkInput
									.getPiva());
			logger
					.fine("Chiamata al metodo StatusLicenza eseguita con successo.");
			// The service response is returned as the status, with no success check in this
			// branch.
			sendStatus(responseStatus);

		} else if (((glkInput.getStatus() != null)
				&& (glkInput.getLicensekeyvalue() != null) && (glkInput
				.getLicensekeydata() != null))) {
			logger.fine("Chiamo il metodo StatusLicenza3");
			responseLicense = new Holder<byte[]>(null);
			errorMessage = new Holder<String>(null);
			cosmonetWebService
					.statusLicenza3(
							(glkInput.getLicensekeyvalue() == null) ? ""
									: glkInput.getLicensekeyvalue(),
							(glkInput.getLicensekeydata() == null) ? ""
									: glkInput.getLicensekeydata(),
							responseLicense, errorMessage);
			logger
					.fine("Chiamata al metodo StatusLicenza eseguita con successo.");
			// Whatever the error holder contains, even null, is returned as the status with code
			// 200. The returned bytes are not used.
			sendStatus(errorMessage.value);
		} else {

			responseLicense = new Holder<byte[]>();
			errorMessage = new Holder<String>();
			trademarkId = new Holder<String>();
			trademarkId.value = (glkInput.getTrademarkid() == null) ? ""
					: glkInput.getTrademarkid();
			// A null or empty CAC is sent as a null holder value. The service may fill the holder,
			// and its final value is what gets written to the CAC file.
			if (glkInput.getCac() == null
					|| glkInput.getCac().equalsIgnoreCase(""))
				cac = new Holder<String>(null);
			else
				cac = new Holder<String>(glkInput.getCac());
			logger.fine("Chiamo il metodo logon3CAC");
			cosmonetWebService
					.logon3CAC(
							trademarkId,
							(glkInput.getLicensekeyvalue() == null) ? ""
									: glkInput.getLicensekeyvalue(),
							(glkInput.getLicensekeydata() == null) ? ""
									: glkInput.getLicensekeydata(),
							(glkInput.getIdprodotto() == null) ? "" : glkInput
									.getIdprodotto(), responseLicense, cac,
							errorMessage);
			if (errorMessage.value == null) {
				logger.fine("Chiamata al metodo logon3 eseguita con successo.");

				// The CAC text is written first, then the returned bytes, each creating or
				// overwriting its file. Only then is the trademark id left in the holder sent as
				// the status.
				FileWriter cacOutputFile = new FileWriter(glkInput
						.getCacFile());
				String cacStr = cac.value;
				cacOutputFile.write(cacStr);
				cacOutputFile.flush();
				cacOutputFile.close();

				String fileName = glkInput.getLocalFile();
				byte c[] = responseLicense.value;
				FileOutputStream licenseOutputFile = new FileOutputStream(
						fileName);
				licenseOutputFile.write(c);
				licenseOutputFile.flush();
				licenseOutputFile.close();
				sendStatus(trademarkId.value);
			} else {
				logger
						.fine("Errore applicativo durante la chiamata al metodo logon3CAC.");
				sendError(errorMessage.value);
			}
		}
	}

	/**
	 * restituisce il nome del comando.
	 */
	@Override
	public final String getCommandName() {
		return "glksw";
	}

	/**
	 * invia un errore in risposta all'esecuzione del comando.
	 * 
	 * @throws CarrierException in caso di errori generali.
	 */
	private void sendError(String errore) throws CarrierException, IOException {
		// Status 20011 with no description. The error text is stored after the character
		// replacement below.
		CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 20011L, null);
		it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory outputObjectFact = new it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory();
		GlkswResultType glkSWResult = outputObjectFact.createGlkswResultType();
		carrierOutput.setGlkswResult(glkSWResult);

		String errOutput = errore;
		// Replaces eight non-ASCII characters, written as octal escapes, with two ASCII characters
		// each: a letter followed by an apostrophe. replaceAll takes a regular expression, but
		// none of these characters has a special meaning in one.
		errOutput = errOutput.replaceAll("\350", "e'");
		errOutput = errOutput.replaceAll("\351", "e'");
		errOutput = errOutput.replaceAll("\340", "a'");
		errOutput = errOutput.replaceAll("\371", "u'");
		errOutput = errOutput.replaceAll("\362", "o'");
		errOutput = errOutput.replaceAll("\354", "i'");
		errOutput = errOutput.replaceAll("\310", "E'");
		errOutput = errOutput.replaceAll("\311", "E'");
		glkSWResult.setErrore(errOutput);

		CarrierResponses.sendOutput(getSession(), carrierOutput);
	}

	/**
	 * invia lo stato in risposta all'esecuzione del comando.
	 * 
	 * @throws CarrierException in caso di errori generali.
	 */
	private void sendStatus(String status) throws CarrierException, IOException {
		// Status 200 with no description. Every success path, including both status queries,
		// reports through this single status field.
		CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 200L, null);
		it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory outputObjectFact = new it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory();
		GlkswResultType glkSWResult = outputObjectFact.createGlkswResultType();
		glkSWResult.setStatus(status);
		carrierOutput.setGlkswResult(glkSWResult);
		CarrierResponses.sendOutput(getSession(), carrierOutput);
	}
}
