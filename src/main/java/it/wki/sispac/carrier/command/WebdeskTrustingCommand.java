/*
 * Fetches the list of trusted operators from the Webdesk trusting web service and can record them
 * in a print-job file. execute2 sets the service timeout, picks the environment and builds the
 * credential. It calls getOfficeOperators and, if a result path was supplied, writes one record
 * per returned operator. It reports status 200 at the end, whether or not a print job was written.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.external.webdesk.trusting.ArrayOfTrustedOperator;
import it.wki.sispac.carrier.external.webdesk.trusting.Credential;
import it.wki.sispac.carrier.external.webdesk.trusting.IWSOperatorTrustingService;
import it.wki.sispac.carrier.external.webdesk.trusting.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.trusting.TrustedOperator;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskTrustingServiceType;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;
import java.util.Iterator;

import javax.xml.bind.JAXBElement;

public final class WebdeskTrustingCommand extends AbstractCarrierCommand2 implements CarrierCommand {
	public final String getCommandName() {
		return "webdesk-trusting-service";
	}

	public WebdeskTrustingCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		WebdeskTrustingServiceType op = getInput().getOperation().getWebdeskTrustingService();
		// The timeout is set on the shared factory before the service is obtained and is applied
		// again to the service instance itself.
		WebdeskServiceFactory.getInstance().setTimeout(op.getTimeout());
		WebdeskEnvironment we = WebdeskEnvironment.fromString(op.getEnvironment().value());
		IWSOperatorTrustingService s = WebdeskServiceFactory.getInstance().getWsOperatorTrustingService(we);
		WebdeskServiceFactory.getInstance().applyTimeout(s, op.getTimeout());
		ObjectFactory of = new ObjectFactory();
		Credential pw = of.createCredential();
		JAXBElement<String> studio = of.createCredentialStudio(op.getAuthentication().getStudio());
		JAXBElement<String> login = of.createCredentialLogin(op.getAuthentication().getLogin());
		JAXBElement<String> password;
		String sys1;
		// A non-empty BPWDPS environment variable takes priority over the password in the input;
		// its value is decrypted with BPCrypt before use.
		if (((sys1 = System.getenv("BPWDPS")) != null) && (!sys1.isEmpty())) {
			password = of.createCredentialPassword(BPCrypt.decrypt(sys1));
		} else
			password = of.createCredentialPassword(op.getAuthentication().getPassword());
		pw.setStudio(studio);
		pw.setLogin(login);
		pw.setPassword(password);
		ArrayOfTrustedOperator res = s.getOfficeOperators(pw);
		// The print job is written only when a result path is configured and the service returned
		// a response; otherwise the command just reports 200.
		if ((op.getPjResult() != null) && (res != null)) {
			PrintJobLite pj = new PrintJobLite(op.getPjResult(), "WTSRESULT");
			// The file starts with a 7001 header record carrying "trust01", before any operator
			// records.
			pj.write("7001", "trust01");
			try {
				if (res.getTrustedOperator() != null)
					for (Iterator<TrustedOperator> i = res.getTrustedOperator().iterator(); i.hasNext();) {
						// Each operator opens a 7100 record, followed by 0001 for first name, 0002
						// for surname and 0003 for login; each field is written only when present
						// and not nil.
						pj.write("7100", "");
						TrustedOperator to = i.next();
						if ((to.getNome() != null) && (!to.getNome().isNil()))
							pj.write("0001", to.getNome().getValue());
						if ((to.getCognome() != null) && (!to.getCognome().isNil()))
							pj.write("0002", to.getCognome().getValue());
						if ((to.getLogin() != null) && (!to.getLogin().isNil()))
							pj.write("0003", to.getLogin().getValue());
					}
			} catch (Exception x) {
				// Write errors are rethrown as a 500 CommandFailure carrying only the original
				// message.
				throw new CommandFailure(500, x.getMessage());
			} finally {
				// The print job is closed even when writing fails, and the failure is reported as
				// a 500 CommandFailure.
				pj.close();
			}
		}
		CarrierResponses.writeOutput(getSession(),CarrierResponses.createOutput(getSession(), 200, CarrierUtils.describeCode(200)));
	}
}
