package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.command.message.LolBuilder;
import it.wki.sispac.carrier.command.message.LolValidator;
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
import it.wki.sispac.carrier.xml.carrierinput.LolType;
import it.wki.sispac.carrier.xml.carrierinput.SendLolType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementazione del comando interno per l'invio dei messaggi registrati.
 * 
 */
public final class SendLolCommand extends AbstractCarrierCommand implements CarrierCommand {

	// Client del WebService.
	private ConsoleWS2 consoleWs;

	// Set di messaggi da inviare (input XML).
	private List<LolType> lols = null;

	// Messaggio corrente.
	private LolType currentLol = null;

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
	public SendLolCommand(CarrierSession session, CarrierInput xmlInput) {
		super(session, xmlInput);
	}

	@Override
	public final String getCommandName() {
		return "send-lol";
	}

	@Override
	public final CarrierMessage.Type getMessageType() {
		return CarrierMessage.Type.lol;
	}

	@Override
	public final void prepare() throws CommandFailure {
		final SendLolType input = getInput().getOperation().getSendLol();

		// Inizializzo il client per i messaggi lol.
		ConsoleClient.getInstance();
		consoleWs = ConsoleClient.getConsoleService(ConsoleEnvironment.fromString(input
				.getEnvironment().value()));

		lols = input.getLol();

		// Credenziali del servizio.
		credential = new Credential();
		credential.setCoupon(input.getCredential().getCoupon());
		credential.setSecurityCode(input.getCredential().getSecurityCode());

		// Creo la lista se non e' stata definita in input.
		if (lols == null) {
			lols = new ArrayList<LolType>();
		}
	}

	@Override
	public final boolean hasNext() throws CommandFailure {
		if (index < getTotal()) {
			return true;
		}
		return false;
	}

	@Override
	public final CarrierMessage nextMessage() throws CommandFailure {
		// Advances the pointer before use, so hasNext must be checked first; the entry just read
		// stays in currentLol for send.
		currentLol = lols.get(index++);

		currentMessage = new CarrierMessage();

		// Se indicato un codice idCode
		if (currentLol.getIdCode() != null) {
			currentMessage.setRecipient(currentLol.getIdCode().trim());
		}
		currentMessage.setType(CarrierMessage.Type.lol);
		currentMessage.setSentDate(new Date());
		// An empty backup label means the sender label carries names and company only, with no
		// bracketed part.
		currentMessage.setSender(buildContactLabel(currentLol.getFrom(), ""));

		// Composizione e impostazione del destinatario.
		StringBuilder receivers = new StringBuilder();
		for (ContactType to : currentLol.getTo()) {
			if (receivers.length() > 0) {
				receivers.append(";");
			}
			receivers.append(buildContactLabel(to, ""));
		}

		// The joined recipient labels go into the subject and the input subject into the body,
		// which is how the receipt records them.
		currentMessage.setSubject(receivers.toString());
		currentMessage.setBody(currentLol.getSubject());

		return currentMessage;
	}

	@Override
	public final int getTotal() throws CommandFailure {
		return lols.size();
	}

	/**
	 * Invio messaggio lol tramite il WebService.
	 */
	@Override
	public final CarrierMessage send() throws CommandFailure {

		// Short-circuits after a prior coupon failure so a wrong credential is not retried for
		// every remaining message.
		if (couponError) {
			throw new CommandFailure(10000L, "Coupon e/o codice di sicurezza errati.");
		}

		final LolBuilder lolBuilder = new LolBuilder(currentLol);

		// eseguo la validazione dei dati del lol secondo le regole di
		// validazione del WS.
		LolValidator lolValidator = new LolValidator(lolBuilder);
		// Validation runs before any transaction is requested, so invalid input never uses a
		// transaction.
		lolValidator.validate();

		try {

			// Each message asks for its own transaction, then sends with that transaction id.
			String transaction = consoleWs.requestTransaction(credential);
			consoleWs.sendLol(credential, lolBuilder.buildLol(transaction));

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

		return currentMessage;
	}

	@Override
	protected final void close() throws CommandFailure {
		// Non realizza alcuna operazione.
	}

	@Override
	protected final String getLocalFilePath() {
		return getInput().getOperation().getSendLol().getLocalFile();
	}

	@Override
	protected final String getControlFilePath() {
		return getInput().getOperation().getSendLol().getControlFile();
	}

}
