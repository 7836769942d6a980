package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.MailAuthenticator;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.ContactType;
import it.wki.sispac.carrier.xml.carrierinput.MailType;
import it.wki.sispac.carrier.xml.carrierinput.SendMailType;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.io.FileUtils;

/**
 * Implementazione del comando interno per l'invio delle mail.
 * 
 */
public final class SendMailCommand extends AbstractCarrierCommand implements CarrierCommand {

	// Oggetto specifico per l'invio tramite SMTP.
	private Session mailSession = null;
	/**
	 * Opened once in prepare and reused for every mail; close releases it.
	 */
	private Transport transport = null;

	// Set di messaggi da inviare (input XML).
	private List<MailType> mails = null;

	// Messaggio corrente.
	private MailType currentMail = null;

	/**
	 * Set by nextMessage and updated by send; send relies on nextMessage having run first.
	 */
	private CarrierMessage message = null;

	// Puntatore alle email di input.
	private int index = 0;

	private boolean readReceipt = false;

	/**
	 * Compiled lazily on first validation and then reused for the rest of the batch.
	 */
	private Pattern emailPattern = null;

	@Override
	public final String getCommandName() {
		return "send-mail";
	}

	/**
	 * Costruttore.
	 * 
	 * @param session identificativo della sessione.
	 * @param xmlInput input inserito come file XML.
	 */
	public SendMailCommand(CarrierSession session, CarrierInput xmlInput) {
		super(session, xmlInput);
	}

	@Override
	public final CarrierMessage.Type getMessageType() {
		return CarrierMessage.Type.email;
	}

	@Override
	public final void prepare() throws CommandFailure {
		final SendMailType sendMailInput = getInput().getOperation().getSendMail();

		// Impostazioni per la connessione al server SMTP
		Properties props = new Properties();

		// Connessione SMTP
		String protocol = "smtp";
		// Se impostata la cifratura ssl, passo al protocollo smtps.
		if ("ssl".equals(sendMailInput.getSmtp().getEncryption())) {
			// smtps uses SSL from connect time, and the property keys below follow the chosen
			// protocol name.
			protocol = "smtps";
		}

		props.put("mail.transport.protocol", protocol);
		// Host SMTP.
		if (CarrierUtils.isBlank(sendMailInput.getSmtp().getHost())) {
			// A blank host stops the whole command before any connection is tried.
			throw new CommandFailure(9999L, CarrierUtils.describeCode(9999L) + "smtp/host");
		}
		props.put("mail." + protocol + ".host", sendMailInput.getSmtp().getHost());

		// Definisco la porta di default come la porta standard SMTP.
		int port = 25;

		// Se il comando ha specificato una porta valida.
		if (sendMailInput.getSmtp().getPort() != null) {
			port = sendMailInput.getSmtp().getPort();
		}

		// Defaults to 25 when no port is given; the same port is passed to connect below.
		props.put("mail." + protocol + ".port", String.valueOf(port));

		// Settaggio autenticazione SMTP.
		props.put("mail." + protocol + ".auth", !CarrierUtils.isBlank(sendMailInput.getSmtp()
				.getLogin()));

		// Settaggio timeout.
		int timeOut = 5000;
		// Zero or negative values keep the 5000 ms default for both connect and read timeouts.
		if (sendMailInput.getSmtp().getTimeout() > 0) {
			timeOut = sendMailInput.getSmtp().getTimeout();
		}
		props.put("mail." + protocol + ".connectiontimeout", timeOut);
		props.put("mail." + protocol + ".timeout", timeOut);

		// Se la cifratura tls, abilito starttls.
		if ("tls".equals(sendMailInput.getSmtp().getEncryption())) {
			// STARTTLS keys use the smtp prefix, so they take effect only when protocol stays
			// smtp.
			props.put("mail.smtp.starttls.enable", "true");
		}

		// Abilito tls e forzo la versione TLSv1.2.
		if ("tls1.2".equals(sendMailInput.getSmtp().getEncryption())) {
			props.put("mail.smtp.starttls.enable", "true");
			props.put("mail.smtp.ssl.protocols", "TLSv1.2");
		}

		// imposto autenticazione da environment
		String pwSmtpEnvEncrypted = null;
		MailAuthenticator auth;
		if (!CarrierUtils.isBlank(sendMailInput.getSmtp().getLogin())) {
			// A non-empty CRPWSMTP environment value overrides the password from the XML input,
			// and it is decrypted before use.
			if ((pwSmtpEnvEncrypted = System.getenv("CRPWSMTP")) != null
					&& !pwSmtpEnvEncrypted.isEmpty()) {
				sendMailInput.getSmtp().setPassword(BPCrypt.decrypt(pwSmtpEnvEncrypted));
			}
			auth = new MailAuthenticator(sendMailInput.getSmtp().getLogin(), sendMailInput
					.getSmtp().getPassword());
		} else {
			auth = new MailAuthenticator();
		}

		// Inizializzo la sessione per l'invio via SMTP e apro la connessione.
		mailSession = Session.getInstance(props, auth);
		try {
			transport = mailSession.getTransport();
			transport.connect(sendMailInput.getSmtp().getHost(), port, auth.getUsername(), auth
					.getPassword());
		} catch (NoSuchProviderException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (AuthenticationFailedException afe) {
			// Authentication failure gets its own code 401 and a hint about account settings.
			throw new CommandFailure(401L,
					"Verificare login, password e controllare che l'account sia abilitato a spedire messaggi da client di posta (Es. Outlook)");
		} catch (MessagingException e) {
			String errMsg = e.getMessage();
			// The chained exception often holds the real cause, so its message is appended.
			if (e.getNextException() != null && e.getNextException().getMessage() != null) {
				errMsg += " " + e.getNextException().getMessage();
			}
			throw new CommandFailure(500L, errMsg);
		}

		// The mail list is read only after the connection succeeds, so a connection failure leaves
		// no messages to process.
		mails = sendMailInput.getMail();

		// Creo la lista se non e' stata definita in input.
		if (mails == null) {
			mails = new ArrayList<MailType>();
		}

		index = 0;

		// A null input flag leaves read receipts off.
		if (sendMailInput.isReadReceipt() != null) {
			readReceipt = sendMailInput.isReadReceipt();
		}
	}

	@Override
	protected final void close() throws CommandFailure {
		try {
			transport.close();
		} catch (MessagingException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	};

	@Override
	public final boolean hasNext() {
		if (index < getTotal()) {
			return true;
		}
		return false;
	}

	@Override
	public final CarrierMessage nextMessage() {
		// Advances the pointer before use, so hasNext must be checked first.
		currentMail = mails.get(index++);
		message = new CarrierMessage();
		// Se indicato un codice idCode
		if (currentMail.getIdCode() != null) {
			message.setRecipient(currentMail.getIdCode().trim());
		}
		message.setType(CarrierMessage.Type.email);
		message.setSentDate(new Date());
		// The sender label falls back to the bare email address, shown in brackets after any name
		// or company.
		message.setSender(buildContactLabel(currentMail.getFrom(), currentMail.getFrom().getEmail()));

		// Composizione e impostazione del destinatario.
		StringBuilder receivers = new StringBuilder();
		for (ContactType to : currentMail.getTo()) {
			if (receivers.length() > 0) {
				receivers.append(";");
			}
			receivers.append(buildContactLabel(to, to.getEmail()));
		}

		message.setSubject(receivers.toString());
		message.setBody(currentMail.getSubject());

		return message;
	}

	/**
	 * Invio dell'email corrente tramite SMTP.
	 * 
	 * @throws CommandFailure se si verifica un errore durante l'invio.
	 */
	@Override
	public final CarrierMessage send() throws CommandFailure {
		MimeMessage mimeMessage = new MimeMessage(mailSession);

		try {
			// A failure setting the date does not stop the send.
			mimeMessage.setSentDate(new Date());
		} catch (MessagingException e) {
			// Dato non strettamente necessario
		}

		try {
			// Creazione del MimeMultipart che conterra' tutte le parti del
			// messaggio.
			Multipart mMultipart = new MimeMultipart();
			mimeMessage.setContent(mMultipart);

			// Oggetto.
			mimeMessage.setSubject(currentMail.getSubject(), "UTF-8");

			// Contenuto.
			String contentType = currentMail.getContentType();
			if (CarrierUtils.isBlank(contentType)) {
				contentType = "text/plain";
			}
			// Parte messaggio.
			MimeBodyPart messageBodyPart = new MimeBodyPart();
			messageBodyPart.setText(currentMail.getBody(), "UTF-8");
			// The explicit header carries the caller's content type, e.g. text/html gives
			// "text/html; charset=UTF-8"; plain text is the default when blank.
			messageBodyPart.setHeader("Content-Type", contentType + "; charset=UTF-8");
			mMultipart.addBodyPart(messageBodyPart);

			// Parti allegati.
			for (String pathAttach : currentMail.getAttachment()) {
				File attach = new File(pathAttach);
				// A missing attachment fails the whole mail before any recipient is added.
				if (!attach.exists()) {
					throw new CommandFailure(10000L, "Allegato non presente: " + pathAttach);
				}
				DataSource source = new FileDataSource(pathAttach);
				MimeBodyPart part = new MimeBodyPart();
				part.setDataHandler(new DataHandler(source));
				part.setFileName(source.getName());
				mMultipart.addBodyPart(part);
			}

			// Mittente.
			InternetAddress[] adrFrom = new InternetAddress[1];
			try {
				// Controllo correttezza indirizzo mittente.
				if (!isValidEmail(currentMail.getFrom())) {
					throw new UnsupportedEncodingException();
				}
				adrFrom[0] = new InternetAddress(currentMail.getFrom().getEmail(),
						buildContactLabel(currentMail.getFrom(), currentMail.getFrom().getEmail()));
			} catch (UnsupportedEncodingException e) {
				throw new CommandFailure(10000L, "Indirizzo email mittente errato: "
						+ currentMail.getFrom().getEmail());
			}

			mimeMessage.addFrom(adrFrom);

			// SE E' STATA RICHIESTA CONFERMA DI LETTURA
			if (readReceipt) {
				// agggiungo l'header Disposition-Notification-To
				mimeMessage.addHeader("Disposition-Notification-To", currentMail.getFrom()
						.getEmail());
			}

			// Destinatari A (se e' stato segnalato un file dei destinatari).
			if (currentMail.getToFile() != null) {
				// A recipients file, when given, replaces the XML list for that type, and the two
				// are never merged.
				this.addRecipientsFromFile(mimeMessage, RecipientType.TO, new File(currentMail
						.getToFile()), currentMail.isValidation());
			} else { // Altrimenti dall'elenco dei destinatari nel file XML in
						// input.
				this.addRecipients(mimeMessage, RecipientType.TO, currentMail.getTo(), currentMail
						.isValidation());
			}

			// Destinatari CC (se e' stato segnalato un file dei destinatari
			// CC).
			if (currentMail.getCcFile() != null) {
				this.addRecipientsFromFile(mimeMessage, RecipientType.CC, new File(currentMail
						.getCcFile()), currentMail.isValidation());
			} else { // Altrimenti dall'elenco dei destinatari CC nel file XML
						// in input.
				this.addRecipients(mimeMessage, RecipientType.CC, currentMail.getCc(), currentMail
						.isValidation());
			}

			// Destinatari CCN (se e' stato segnalato un file dei destinatari
			// CCN).
			if (currentMail.getBccFile() != null) {
				this.addRecipientsFromFile(mimeMessage, RecipientType.BCC, new File(currentMail
						.getBccFile()), currentMail.isValidation());
			} else { // Altrimenti dall'elenco dei destinatari CCN nel file XML
						// in input.
				this.addRecipients(mimeMessage, RecipientType.BCC, currentMail.getBcc(), currentMail
						.isValidation());
			}

			// Spedisce il messaggio solo se sono stati inseriti i destinatari.
			Address[] receivers = mimeMessage.getAllRecipients();
			// Fails when TO, CC and BCC are all empty, so nothing is sent without a recipient.
			if (receivers != null && receivers.length != 0) {
				transport.sendMessage(mimeMessage, mimeMessage.getAllRecipients());
			} else {
				throw new CommandFailure(10000L, "Non e' stato definito alcun destinatario.");
			}
		} catch (MessagingException e1) {
			throw new CommandFailure(500L, e1.getMessage());
		}

		// Reached only when sendMessage returned without error.
		this.message.setStatus(CarrierMessage.Status.sent);
		return this.message;
	}

	/**
	 * Aggiunge al messaggio i destinatari del tipo indicato.
	 * 
	 * @param mimeMessage Il messaggio.
	 * @param type il tipo di indirizzi da aggiungere.
	 * @param contacts i contatti dei destinatari.
	 * @param check se effettuare il check della validita' degli indirizzi
	 * @throws MessagingException
	 */
	private void addRecipients(Message mimeMessage, RecipientType type, List<ContactType> contacts,
			boolean check) throws CommandFailure, MessagingException {

		for (ContactType contact : contacts) {
			try {
				// Controllo correttezza indirizzi.
				if (check) {
					if (!isValidEmail(contact)) {
						// Thrown only to reach the shared catch, which reports the bad address.
						throw new UnsupportedEncodingException();
					}
				}
				// Aggiunge il destinatario (con indirizzo email e nominativo
				// della persona).
				mimeMessage.addRecipient(type, new InternetAddress(contact.getEmail(),
						buildContactLabel(contact, contact.getEmail())));
			} catch (UnsupportedEncodingException e2) {
				throw new CommandFailure(10000L, "Indirizzo email errato: " + contact.getEmail());
			}
		}
	}

	/**
	 * Aggiunge al messaggio i destinatari del tipo indicato, letti da file (un indirizzo per riga).
	 * 
	 * @param mimeMessage Il messaggio.
	 * @param type il tipo di indirizzi da aggiungere.
	 * @param recipientsFile il file con gli indirizzi dei destinatari.
	 * @param check se effettuare il check della validita' degli indirizzi
	 * @throws MessagingException
	 */
	private void addRecipientsFromFile(Message mimeMessage, RecipientType type, File recipientsFile, boolean check)
			throws CommandFailure, MessagingException {

		try {
			String destFile = FileUtils.readFileToString(recipientsFile);

			// splitto per riga.
			String[] emailArray = destFile.split("\\r?\\n");

			for (String emailRow : emailArray) {
				// Blank lines and surrounding spaces are skipped, so trailing newlines in the file
				// do no harm.
				emailRow = emailRow.trim();
				// per ogni riga.
				if (!emailRow.isEmpty()) {

					// Estraggo la stringa.
					String currentMail2 = emailRow;
					try {
						// Controllo correttezza indirizzi.
						if (check) {
							ContactType mail = new ContactType();
							mail.setEmail(currentMail2);
							if (!isValidEmail(mail)) {
								throw new UnsupportedEncodingException();
							}
						}
						// The address is also used as the personal name, since the file holds bare
						// addresses.
						mimeMessage.addRecipient(type, new InternetAddress(currentMail2,
								currentMail2));
					} catch (UnsupportedEncodingException e) {
						throw new CommandFailure(10000L, "Indirizzo email errato: "
								+ currentMail2);
					}

				}
			}

		} catch (IOException e) {
			throw new CommandFailure(10000L, "Impossibile aprire il file "
					+ recipientsFile.getAbsolutePath());
		}
	}

	/**
	 * Uses find, not matches, so any address that only contains a valid-looking part passes.
	 */
	private boolean isValidEmail(ContactType rest) {
		if (emailPattern == null) {
			emailPattern = Pattern
					.compile("[a-zA-Z0-9._%&+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z][a-zA-Z0-9]{1,10}");
		}
		Matcher matcher = emailPattern.matcher(rest.getEmail());
		return matcher.find();
	}

	@Override
	public final int getTotal() {
		return mails.size();
	}

	@Override
	protected final String getLocalFilePath() {
		return getInput().getOperation().getSendMail().getLocalFile();
	}

	@Override
	protected final String getControlFilePath() {
		return getInput().getOperation().getSendMail().getControlFile();
	}
}
