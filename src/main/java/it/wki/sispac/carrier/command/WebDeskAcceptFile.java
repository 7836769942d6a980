/*
 * Reports the outcome for one downloaded document back to the download service. execute builds a
 * one-element state list from the accept-file options: the document guid, a state code looked up
 * by upshot name, and a comment. It sends the list with the credential built by the superclass
 * constructor, then sends an empty success result. Service faults, output errors and I/O errors
 * all become a CommandFailure with code 500.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.webdesk.downloaddoc6.ArrayOfStatoFornitura;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.StatoFornitura;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskDownloadDoc4Type;
import it.wki.sispac.carrier.xml.carrieroutput.WebdeskDownloadFileResultType;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;

public final class WebDeskAcceptFile extends WebDeskDownloadAbstract implements CarrierTask { 
	private ObjectFactory objectFactory2 = null;
	
	public WebDeskAcceptFile(final CarrierSession session, final CarrierInput input) {
		super(session, input);
	}

	@Override
	public final void execute() throws CommandFailure {
		// Recreated on each execute. It is used only to build the request objects below.
		objectFactory2 = new ObjectFactory();
		WebdeskDownloadDoc4Type.AcceptFile options = getDownloadInput().getAcceptFile();
		ArrayOfStatoFornitura stato = objectFactory2.createArrayOfStatoFornitura();
		StatoFornitura sf = objectFactory2.createStatoFornitura();

		sf.setGuidDocumento(options.getGuid());
		// upshot must exactly match a WDState constant name, or valueOf throws
		// IllegalArgumentException, which is not caught as a CommandFailure.
		sf.setState(WDState.valueOf(options.getUpshot()).getStateValue());
		sf.setCommento(objectFactory2.createStatoFornituraCommento(options.getComment()));
		stato.getStatoFornitura().add(sf);
		
		try {
			getService().aggiornaStato(this.credential, stato);
			// Sending the reply sits inside the try, so a failure while replying is also reported
			// as code 500.
			sendResult(new WebdeskDownloadFileResultType());
		}catch (IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage e) {
			e.printStackTrace();
			// The failure text joins the fault's code and message; for example, code E12 and
			// message missing give E12 - missing.
			throw new CommandFailure(500L, e.getFaultInfo().getCodeError().getValue() +" - " +e.getFaultInfo().getMessage().getValue());
		} catch (CarrierException e) {
			e.printStackTrace();
			throw new CommandFailure(500L, e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new CommandFailure(500L, e.getMessage());
		}
		
	}
}
