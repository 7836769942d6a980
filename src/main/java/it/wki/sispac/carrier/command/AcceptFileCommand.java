/*
 * Sends one status update for a single document, built from the accept-file part of the download
 * input: its GUID, an upshot mapped to a WDState value, and a comment. The update goes through
 * aggiornaStato. On success, an empty WebdeskDownloadFileResultType is sent back with sendResult.
 * A web-service fault, a CarrierException or an IOException is printed and rethrown as a
 * CommandFailure with code 500.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.webdesk.downloaddoc6.ArrayOfStatoFornitura;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.StatoFornitura;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskDownloadDoc4Type;
import it.wki.sispac.carrier.xml.carrieroutput.WebdeskDownloadFileResultType;

import java.io.IOException;

public final class AcceptFileCommand extends WebDeskDownloadAbstract implements CarrierTask {
	private ObjectFactory factory = null;

	public AcceptFileCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final void execute() throws CommandFailure {
		factory = new ObjectFactory();
		WebdeskDownloadDoc4Type.AcceptFile file = getDownloadInput().getAcceptFile();
		
		ArrayOfStatoFornitura fornitura1 = factory.createArrayOfStatoFornitura();
		StatoFornitura faf;
		(faf = factory.createStatoFornitura()).setGuidDocumento(file.getGuid());
		// Enum valueOf needs the upshot to match a WDState constant name exactly, case included;
		// any other text, or null, throws before the service is called.
		faf.setState(WebDeskDownloadAbstract.WDState.valueOf(file.getUpshot()).getStateValue());
		faf.setCommento(factory.createStatoFornituraCommento(file.getComment()));
		fornitura1.getStatoFornitura().add(faf);
		
		try {
			getService().aggiornaStato(credential, fornitura1);
			sendResult(new WebdeskDownloadFileResultType());
		}
		catch (IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage fault) {
			fault.printStackTrace();
			// The fault's error code and message are joined with " - ", so code E and message M
			// become "E - M".
			throw new CommandFailure(500L, fault.getFaultInfo().getCodeError().getValue() + " - " + fault.getFaultInfo().getMessage().getValue());
		}
		catch (CarrierException e) {
			e.printStackTrace();
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (IOException e) {
			e.printStackTrace();
			throw new CommandFailure(500L, e.getMessage());
		}
	}

}
