/*
 * Sends the state updates for a batch of invoices to the Webdesk invoice service in a single
 * aggiornaStatoFattura call. The credentials use the decrypted BPWDPS password when that variable
 * is set, and the input password otherwise. Each input bill becomes one InvoiceState. When the
 * input names a print-job result and the service returns a response, the per-invoice results are
 * written to a PrintJobLite. After that, an output with status 200 is written.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.external.webdesk.invoiceone.AggiornaStatoFatturaResult;
import it.wki.sispac.carrier.external.webdesk.invoiceone.ArrayOfAggiornaStatoFatturaResult;
import it.wki.sispac.carrier.external.webdesk.invoiceone.ArrayOfInvoiceState;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.invoiceone.IWSInvoiceOne;
import it.wki.sispac.carrier.external.webdesk.invoiceone.IWSInvoiceOneAggiornaStatoFatturaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.invoiceone.InvoiceState;
import it.wki.sispac.carrier.external.webdesk.invoiceone.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskUpdateInvoiceOneType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.util.Iterator;

import javax.xml.bind.JAXBElement;

/**
 * command for invoiceone
 *
 */
public final class WebdeskInvoiceOneCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	/**
	 * Passed as the second PrintJobLite constructor argument when the result job is opened.
	 */
	public static final String DX_INVOICEONE = "IVORESULT";

	/**
	 * Written as the value of the "7001" header record, which starts the result job.
	 */
	public static final String DT_INVOICEONE = "invone01";

	/**
	 * (non-Javadoc)
	 * @see it.wki.sispac.carrier.command.CarrierCommand#getCommandName()
	 */
	@Override
	public final String getCommandName() {
		return "webdesk-invoice-one";
	}

	/**
	 * ctor
	 * @param session
	 * @param input
	 */
	public WebdeskInvoiceOneCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	/**
	 * (non-Javadoc)
	 * @see it.wki.sispac.carrier.command.CarrierCommand#execute2()
	 */
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		//
		// carica l'oggetto dal file
		//
		WebdeskUpdateInvoiceOneType invol = getInput().getOperation().getWebdeskInvoiceOne();

		//
		// inizializza l'ambiente
		//
		WebdeskServiceFactory.getInstance().setTimeout(invol.getTimeout());
		IWSInvoiceOne wsinvol = WebdeskServiceFactory.getInstance().getWsInvoiceOne(
				WebdeskEnvironment.fromString(invol.getEnvironment().value()));
		
		WebdeskServiceFactory.getInstance().applyTimeout(wsinvol, invol.getTimeout());

		//
		// esegui
		//
		ObjectFactory objFactory = new ObjectFactory();
		Credential credential = objFactory.createCredential();

		JAXBElement<String>	studio = objFactory.createCredentialStudio(invol.getAuthentication().getStudio());
		JAXBElement<String>	login = objFactory.createCredentialLogin(invol.getAuthentication().getLogin());

		JAXBElement<String>	balen = null;
		String bwdps = System.getenv("BPWDPS");
		// The environment password takes priority; the input password is used only when BPWDPS is
		// missing or empty.
		if (bwdps != null && !bwdps.isEmpty())
			balen = objFactory.createCredentialPassword(BPCrypt.decrypt(bwdps));
		else 
			balen = objFactory.createCredentialPassword(invol.getAuthentication().getPassword());

		credential.setStudio(studio);
		credential.setLogin(login);
		credential.setPassword(balen);				

		ArrayOfAggiornaStatoFatturaResult res = null;

		Iterator<WebdeskUpdateInvoiceOneType.Bills.Bill> invoicesIter
			= invol.getBills().getBill().iterator();
		
		InvoiceState invoiceState = null;
		ArrayOfInvoiceState invoicesToUpdate =  objFactory.createArrayOfInvoiceState();
		
		while (invoicesIter.hasNext()) {
			
			WebdeskUpdateInvoiceOneType.Bills.Bill invoice = invoicesIter.next();
			
			invoiceState = objFactory.createInvoiceState();
			invoiceState.setInvoiceId(objFactory.createInvoiceStateInvoiceId(
					invoice.getGuid()));
			invoiceState.setSidStatusCode(objFactory.createInvoiceStateSidStatusCode(
					invoice.getSidStatusCode()));
			invoiceState.setSidStatusMesagge(objFactory.createInvoiceStateSidStatusMesagge(
					invoice.getSidStatusMessage()));
			// The state is set only when the bill has one, and it is converted to Short. The id
			// and SID code and message are always set, even when they are null.
			if (invoice.getState() != null)
				invoiceState.setState(new Short(invoice.getState()));
			
			invoicesToUpdate.getInvoiceState().add(invoiceState);
		}
		
		try {
			// All bills go in one request, including an empty batch when the input has no bills.
			res = wsinvol.aggiornaStatoFattura(credential, invoicesToUpdate);
		}
		catch (IWSInvoiceOneAggiornaStatoFatturaWebSuiteWSFaultFaultFaultMessage e) {
			e.printStackTrace();

			WebSuiteWSFault fault = e.getFaultInfo();
			
			// The fault's error code and message are joined as "code - message" under status 500.
			throw new CommandFailure(500, 
					fault.getCodeError().getValue() + " - " + fault.getMessage().getValue());
		}
		
		// il lavoro va qui
		if (invol.getPjResult() != null && res != null) {
			
			PrintJobLite pj = new PrintJobLite(invol.getPjResult(), DX_INVOICEONE);
			// The header record is written once, before any result records.
			pj.write("7001", DT_INVOICEONE);

			try {

				if (res.getAggiornaStatoFatturaResult() != null) {
					// write lines in pj
					Iterator<AggiornaStatoFatturaResult> iter = res.getAggiornaStatoFatturaResult().iterator();

					while (iter.hasNext()) {
						// Each result starts with a "7100" record with an empty value, followed by
						// the invoice id ("0001"), result code ("0003") and message ("0002"),
						// written in that order.
						pj.write("7100", "");

						AggiornaStatoFatturaResult af = iter.next();

						pj.write("0001", af.getInvoiceId().getValue());
						pj.write("0003", af.getResultCode().getValue());
						pj.write("0002", af.getMesagge().getValue());
					}
				}
				
			}
			catch (Exception e) {
				// Any error while writing the records becomes a CommandFailure with status 500 and
				// the exception's message.
				throw new CommandFailure(500, e.getMessage());
			}
			finally {
				// The job is closed both after success and after a failure.
				pj.close();
			}
		}
			
		//
		// scrittura risultato
		//
		CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 200, CarrierUtils.describeCode(200));

		//
		// scrive
		//
		CarrierResponses.writeOutput(getSession(), carrierOutput);
	}
}
