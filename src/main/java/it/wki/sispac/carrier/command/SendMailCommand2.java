package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.SendMailType;
import it.wki.sispac.carrier.xml.carrierinput.SmtpType;

/**
 * Invio delle mail attraverso il server SMTP indicato dall'ambiente (variabile CRSMTPSRV), al
 * posto dell'host indicato nell'input; porta, credenziali e cifratura restano quelle dell'input.
 * Le mail sono inviate come in SendMailCommand; un lotto con anomalie termina con esito 201.
 */
public final class SendMailCommand2 extends AbstractCarrierCommand implements CarrierCommand {

	/** Variabile d'ambiente con il server SMTP da usare. */
	public static final String ENV_KEY = "CRSMTPSRV";

	private final SendMailCommand mail;

	public SendMailCommand2(CarrierSession session, CarrierInput xmlInput) {
		super(session, xmlInput);
		// The input may carry no smtp element, so an empty one is created to hold the host taken
		// from the environment.
		SendMailType sendMail = xmlInput.getOperation().getSendMail();
		if (sendMail.getSmtp() == null) {
			sendMail.setSmtp(new SmtpType());
		}
		// The host is replaced before the delegate is built, so SendMailCommand reads the
		// environment host. If CRSMTPSRV is unset, the host becomes null.
		sendMail.getSmtp().setHost(readEnvKey());
		// Every other method forwards to this instance, so results and error codes are those of
		// SendMailCommand.
		mail = new SendMailCommand(session, xmlInput);
	}

	/**
	 * @return il server SMTP indicato dall'ambiente, null se non impostato.
	 */
	public static String readEnvKey() {
		// Read on every call, so a change to the variable shows up in the next command built.
		return System.getenv(ENV_KEY);
	}

	@Override
	public final String getCommandName() {
		return "send-mail";
	}

	@Override
	public final CarrierMessage.Type getMessageType() {
		return mail.getMessageType();
	}

	@Override
	public final void prepare() throws CommandFailure {
		mail.prepare();
	}

	@Override
	public final boolean hasNext() {
		return mail.hasNext();
	}

	@Override
	public final CarrierMessage nextMessage() {
		return mail.nextMessage();
	}

	@Override
	public final CarrierMessage send() throws CommandFailure {
		return mail.send();
	}

	@Override
	public final int getTotal() {
		return mail.getTotal();
	}

	@Override
	protected final void close() throws CommandFailure {
		mail.close();
	}

	@Override
	protected final String getLocalFilePath() {
		return mail.getLocalFilePath();
	}

	@Override
	protected final String getControlFilePath() {
		return mail.getControlFilePath();
	}
}
