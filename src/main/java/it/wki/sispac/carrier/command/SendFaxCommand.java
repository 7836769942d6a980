/*
 * Sends a batch of faxes through a console web service, one per message. prepare reads the input's
 * send-fax section, gets the console client for its environment and copies coupon and security
 * code into a Credential. nextMessage then walks the fax list and builds the CarrierMessage for
 * the current fax, and send transmits that same fax, so send must follow nextMessage. Each send
 * requests a new transaction id and hands it to the fax builder.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.command.message.FaxBuilder;
import it.wki.sispac.carrier.command.message.FaxValidator;
import it.wki.sispac.carrier.external.commanager.ConsoleWS2;
import it.wki.sispac.carrier.external.commanager.ConsoleWsException_Exception;
import it.wki.sispac.carrier.external.commanager.Credential;
import it.wki.sispac.carrier.external.commanager.SOAPException_Exception;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.ConsoleClient;
import it.wki.sispac.carrier.net.ConsoleEnvironment;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.ContactType;
import it.wki.sispac.carrier.xml.carrierinput.FaxType;
import it.wki.sispac.carrier.xml.carrierinput.SendFaxType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SendFaxCommand extends AbstractCarrierCommand implements CarrierCommand {

	private List<FaxType> faxes = null;
	private FaxType currentFax = null;
	private ConsoleWS2 consoleWs;
	private CarrierMessage currentMessage = null;
	private int index = 0;
	private Credential credential = null;
	/**
	 * Set by the first authentication error; after that, every send fails at once with code 10000
	 * without contacting the console.
	 */
	private boolean couponError = false;

	public SendFaxCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "send-fax";
	}

	@Override
	public final CarrierMessage.Type getMessageType() {
		return CarrierMessage.Type.fax;
	}

	@Override
	public final void prepare() throws CommandFailure {

		SendFaxType i = getInput2().getOperation().getSendFax();
		consoleWs = ConsoleClient.getInstance().getConsoleService(
				ConsoleEnvironment.fromString(i.getEnvironment().value()));
		faxes = i.getFax();
		credential = new Credential();
		credential.setCoupon(i.getCredential().getCoupon());
		credential.setSecurityCode(i.getCredential().getSecurityCode());

		// A missing fax list becomes empty, so getTotal returns 0 and hasNext is false at once.
		if (faxes == null)
			faxes = new ArrayList<FaxType>();
	}

	@Override
	public final boolean hasNext() throws CommandFailure {
		if (index < getTotal())
			return true;
		return false;
	}

	@Override
	public final CarrierMessage nextMessage() throws CommandFailure {

		// Reads the fax at index and then advances index; when index equals getTotal, get throws
		// IndexOutOfBoundsException, so hasNext is checked first.
		currentFax = faxes.get(index++);
		currentMessage = new CarrierMessage();
		if (currentFax.getIdCode() != null)
			currentMessage.setRecipient(currentFax.getIdCode().trim());
		currentMessage.setType(CarrierMessage.Type.fax);
		currentMessage.setSentDate(new Date());
		currentMessage.setSender(buildContactLabel(currentFax.getFrom(), currentFax.getFrom().getFax()));

		// Recipient labels are joined with ";" into the message subject, for example two
		// recipients give "A;B". The fax's own subject becomes the body.
		StringBuilder name = new StringBuilder();
		for (ContactType recipient : currentFax.getTo()) {
			if (name.length() > 0)
				name.append(";");
			name.append(buildContactLabel(recipient, recipient.getFax()));
		}
		currentMessage.setSubject(name.toString());
		currentMessage.setBody(currentFax.getSubject());
		return currentMessage;
	}

	@Override
	public final int getTotal() throws CommandFailure {
		return faxes.size();
	}

	@Override
	protected final void close() throws CommandFailure {
	}

	@Override
	public final CarrierMessage send() throws CommandFailure {

		if (couponError)
			throw new CommandFailure(10000L, "Coupon e/o codice di sicurezza errati.");

		FaxBuilder builder = new FaxBuilder(currentFax);
		FaxValidator validator = new FaxValidator(builder);
		// Validation runs before any console call, so no transaction is requested until it has
		// passed.
		validator.validate();

		String faxId;
		try {

			// A fresh transaction id is requested for each fax and passed into buildFax for the
			// fax being sent.
			faxId = consoleWs.requestTransaction(credential);
			consoleWs.sendFax(credential, builder.buildFax(faxId));
			// Status becomes outbox only after sendFax returns normally.
			currentMessage.setStatus(CarrierMessage.Status.outbox);

		} catch (ConsoleWsException_Exception e) {
			// Other console errors do not set the status to outbox: describeError throws them as
			// CommandFailure 10000 with the console's error description.
			if (CarrierUtils.isAuthError(e)) {
				couponError = true;
				throw new CommandFailure(10000L, "Coupon e/o codice di sicurezza errati.");
			}
			CarrierUtils.describeError(e);

		} catch (SOAPException_Exception e) {
			// SOAP faults become a 500 failure with the fault message, and couponError stays
			// unchanged.
			throw new CommandFailure(500L, e.getMessage());
		}
		return currentMessage;

	}

	@Override
	protected final String getLocalFilePath() {
		return getInput2().getOperation().getSendFax().getLocalFile();
	}

	@Override
	protected final String getControlFilePath() {
		return getInput2().getOperation().getSendFax().getControlFile();
	}

}
