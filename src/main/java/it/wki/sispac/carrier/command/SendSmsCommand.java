package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.command.message.SmsBuilder;
import it.wki.sispac.carrier.command.message.SmsValidationCommand;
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
import it.wki.sispac.carrier.xml.carrierinput.SmsType;
import it.wki.sispac.carrier.xml.carrierinput.SendSmsType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementazione del comando interno per l'invio degli SMS.
 * 
 */
public final class SendSmsCommand extends AbstractCarrierCommand implements CarrierCommand {

	// Client del WebService.
	private ConsoleWS2 consoleWs;

	// Set di messaggi da inviare (input XML).
	private List<SmsType> smsList = null;

	// Messaggio corrente.
	private SmsType currentSms = null;

	/**
	 * Built by nextMessage and returned by send, so send assumes nextMessage ran first for the
	 * same item.
	 */
	private CarrierMessage currentMessage = null;

	// Puntatore ai messaggi di input.
	private int index = 0;

	// Credenziali del servizio.
	private Credential credential = null;

	/**
	 * Once an authentication error is seen, every later send in the batch fails at once without
	 * calling the service again.
	 */
	private boolean couponError = false;

	/**
	 * Costruttore.
	 * 
	 * @param session identificativo della sessione.
	 * @param xmlInput input inserito come file XML.
	 */
	public SendSmsCommand(CarrierSession session, CarrierInput xmlInput) {
		super(session, xmlInput);
	}

	@Override
	public final String getCommandName() {
		return "send-sms";
	}

	@Override
	public final CarrierMessage.Type getMessageType() {
		return CarrierMessage.Type.sms;
	}

	@Override
	public final void prepare() throws CommandFailure {
		final SendSmsType input = getInput().getOperation().getSendSms();

		// Inizializzo il client per i messaggi sms.
		ConsoleClient.getInstance();
		// The client is picked by the environment named in the input, and every send in the batch
		// uses it.
		consoleWs = ConsoleClient.getConsoleService(ConsoleEnvironment.fromString(input
				.getEnvironment().value()));

		smsList = input.getSms();

		// Credenziali del servizio.
		credential = new Credential();
		// The credential is built once here and shared by every requestTransaction and sendSms
		// call in the batch.
		credential.setCoupon(input.getCredential().getCoupon());
		credential.setSecurityCode(input.getCredential().getSecurityCode());

		// Creo la lista se non e' stata definita in input.
		if (smsList == null) {
			smsList = new ArrayList<SmsType>();
		}
	}

	@Override
	public final boolean hasNext() throws CommandFailure {
		// smsList is null until prepare runs, so prepare must come before hasNext, getTotal and
		// nextMessage.
		if (index < getTotal()) {
			return true;
		}
		return false;
	}

	@Override
	public final CarrierMessage nextMessage() throws CommandFailure {
		// Advances the pointer before use, so hasNext must be checked first; the entry just read
		// stays in currentSms for send.
		currentSms = smsList.get(index++);

		currentMessage = new CarrierMessage();

		// Se indicato un codice idCode
		if (currentSms.getIdCode() != null) {
			// The recipient is set only when idCode is present, and its surrounding spaces are
			// trimmed; otherwise it stays unset.
			currentMessage.setRecipient(currentSms.getIdCode().trim());
		}
		currentMessage.setType(CarrierMessage.Type.sms);
		currentMessage.setSentDate(new Date());
		// Without a from element the sender is known by its description alone.
		if (currentSms.getFrom() != null) {
			currentMessage.setSender(buildContactLabel(currentSms.getFrom(), currentSms.getFrom().getMobile()));
		} else {
			currentMessage.setSender(currentSms.getFromDescription());
		}

		// Composizione e impostazione del destinatario.
		StringBuilder receivers = new StringBuilder();
		// Labels are joined with ";", so contacts A and B give "A;B". An empty to list gives an
		// empty subject.
		for (ContactType to : currentSms.getTo()) {
			if (receivers.length() > 0) {
				receivers.append(";");
			}
			receivers.append(buildContactLabel(to, to.getMobile()));
		}

		// The joined recipient labels go into the subject and the text into the body.
		currentMessage.setSubject(receivers.toString());
		currentMessage.setBody(currentSms.getText());

		return currentMessage;
	}

	@Override
	public final int getTotal() throws CommandFailure {
		return smsList.size();
	}

	/**
	 * Invio messaggio sms tramite il WebService.
	 */
	@Override
	public final CarrierMessage send() throws CommandFailure {

		// Short-circuits after a prior coupon failure so a wrong credential is not retried for
		// every remaining message.
		if (couponError) {
			throw new CommandFailure(10000L, "Coupon e/o codice di sicurezza errati.");
		}

		// The builder wraps currentSms, so send always works on the entry read by the latest
		// nextMessage.
		final SmsBuilder smsBuilder = new SmsBuilder(currentSms);

		// eseguo la validazione dei dati dell'sms secondo le regole di
		// validazione del WS.
		SmsValidationCommand smsValidator = new SmsValidationCommand(smsBuilder);
		// Validation runs before any transaction is requested, so invalid input never uses a
		// transaction.
		smsValidator.validate();

		try {

			// Each message asks for its own transaction, then sends with that transaction id.
			String transaction = consoleWs.requestTransaction(credential);
			consoleWs.sendSms(credential, smsBuilder.buildSms(transaction));

			// Status outbox, not sent: the service accepted the request, and delivery is not
			// confirmed here.
			currentMessage.setStatus(CarrierMessage.Status.outbox);

		} catch (ConsoleWsException_Exception cwse) {
			// Se si tratta di un errore di autenticazione, lo segnalo
			if (CarrierUtils.isAuthError(cwse)) {
				couponError = true;
				throw new CommandFailure(10000L, "Coupon e/o codice di sicurezza errati.");
			} else {
				// Other service errors are thrown by describeError as CommandFailure 10000 with
				// the error text.
				CarrierUtils.describeError(cwse);
			}
		} catch (SOAPException_Exception e) {
			// SOAP faults fail only this message; the batch loop records it as an error and goes
			// on.
			throw new CommandFailure(500L, e.getMessage());
		}

		// This is the same object nextMessage returned, now marked outbox.
		return currentMessage;
	}

	@Override
	protected final void close() throws CommandFailure {
		// Non realizza alcuna operazione.
	}

	@Override
	protected final String getLocalFilePath() {
		return getInput().getOperation().getSendSms().getLocalFile();
	}

	@Override
	protected final String getControlFilePath() {
		return getInput().getOperation().getSendSms().getControlFile();
	}

}
