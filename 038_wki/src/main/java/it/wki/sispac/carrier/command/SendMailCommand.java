/*
 * Sends a batch of e-mails over one SMTP or SMTPS connection described by the send-mail operation
 * of the carrier input. connect() builds JavaMail properties and credentials from the smtp
 * settings, opens the transport and loads the mail list. After that, hasNextMessage and
 * nextMessage walk the list by index, each nextMessage loading currentMail and a CarrierMessage
 * summary, and buildMessage turns that currentMail into a MIME message and sends it. The fields
 * are state shared across these calls, so connect must run before the others and nextMessage
 * before each buildMessage, with closeTransport ending the connection. Failures surface as
 * CommandException with a numeric code and a message.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.net.SmtpAuthenticator;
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
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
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

import it.wki.carrier.support.CarrierUtils;

public final class SendMailCommand extends AbstractMessageCommand implements CarrierCommand
{

	@Override
	public final String getCommandName()
	{
		return "send-mail";
	}

	/**
	 * Set by connect and reused by every buildMessage: the session gives each MIME message its
	 * properties, and the transport stays open across all sends.
	 */
	private Session mailSession = null;
	private Transport transport = null;
	/**
	 * Mail list from the operation, non-null once connect has finished; messageIndex is the
	 * position of the mail that nextMessage will take next.
	 */
	private List<MailType> messages = null;
	/**
	 * Mail most recently returned by nextMessage; buildMessage reads it and sets the status on
	 * currentMessage.
	 */
	private MailType currentMail = null;
	private CarrierMessage currentMessage = null;
	private int messageIndex = 0;
	/**
	 * When true, every built message asks for a read notification sent to the sender address; only
	 * connect sets it.
	 */
	private boolean readReceipt = false;
	/**
	 * Compiled on the first isValidEmail call and reused for the rest of the command's life.
	 */
	private Pattern emailPattern = null;

	@Override
	protected final void closeTransport() throws CommandException
	{
		try
		{
			// transport is assigned only in connect, so this relies on connect having run; a
			// JavaMail failure on close becomes code 500.
			transport.close();
		}
		catch (MessagingException e)
		{
			throw new CommandException(500, e.getMessage());
		}
	}

	public SendMailCommand(CarrierSession session, CarrierInput carrierInput)
	{
		super(session, carrierInput);
	}

	@Override
	public final boolean hasNextMessage()
	{
		// True while some mail has not yet been taken by nextMessage; with three mails it is true
		// at indexes 0, 1 and 2 and false at 3.
		if (messageIndex < getMessageCount())
			return true;
		else
			return false;
	}

	@Override
	public final void connect() throws CommandException
	{
		SendMailType operation = getCarrierInput().getOperation().getSendMail();

		Properties properties = new Properties();
		// SMTPS is chosen only for encryption "ssl"; any other value, including the STARTTLS ones
		// below, keeps smtp, and property keys are built with the chosen prefix so they match.
		String protocol = "smtp";
		if ("ssl".equals(operation.getSmtp().getEncryption()))
			protocol = "smtps";

		properties.put("mail.transport.protocol", protocol);
		if (CarrierUtils.isBlank(operation.getSmtp().getHost()))
			throw new CommandException(9999, CarrierUtils.describeStatus(9999) + "smtp/host");

		properties.put("mail." + protocol + ".host", operation.getSmtp().getHost());
		// Port falls back to 25 when the input gives none; the same value goes into the properties
		// and into the explicit connect call below.
		int port = 25;
		if (operation.getSmtp().getPort() != null)
			port = operation.getSmtp().getPort();
		properties.put("mail." + protocol + ".port", String
				.valueOf(port));

		// Authentication is enabled exactly when a login is given, the same test that picks the
		// authenticator below.
		properties
				.put("mail." + protocol + ".auth", !CarrierUtils.isBlank(operation.getSmtp().getLogin()));

		// Timeout in milliseconds for both connecting and reading; zero or negative input keeps
		// the 5000 default, while for example 30000 is used as given.
		int timeout = 5000;
		if (operation.getSmtp().getTimeout() > 0)
			timeout = operation.getSmtp().getTimeout();

		properties.put("mail." + protocol + ".connectiontimeout", timeout);
		properties.put("mail." + protocol + ".timeout", timeout);

		// These keys use the smtp prefix, which is the protocol in effect for tls and tls1.2;
		// tls1.2 also limits the negotiated protocols to TLSv1.2.
		if ("tls".equals(operation.getSmtp().getEncryption()))
			properties.put("mail.smtp.starttls.enable", "true");

		if ("tls1.2".equals(operation.getSmtp().getEncryption()))
		{
			properties.put("mail.smtp.starttls.enable", "true");
			properties.put("mail.smtp.ssl.protocols", "TLSv1.2");
		}

		SmtpAuthenticator credentials = null;
		if (!CarrierUtils.isBlank(operation.getSmtp().getLogin()))
		{
			// la password cifrata nella variabile d'ambiente ha la precedenza
			String passwordSmtp;
			passwordSmtp = System.getenv("CRPWSMTP");
			// An absent or empty variable leaves the input password as it is; otherwise the
			// decrypted value overwrites the password stored in the operation, which the
			// authenticator then receives.
			if (passwordSmtp != null && !passwordSmtp.isEmpty())
				operation.getSmtp().setPassword(BPCrypt.decrypt(passwordSmtp));

			credentials = new SmtpAuthenticator(operation.getSmtp().getLogin(), operation.getSmtp()
					.getPassword());
		}
		else
			credentials = new SmtpAuthenticator();

		// getInstance creates a new session for each call, so this call's properties and
		// authenticator are the ones in use.
		mailSession = Session.getInstance(properties, credentials);
		try
		{
			transport = mailSession.getTransport();
			// Login and password are also passed explicitly, read from the authenticator built
			// above, so with no login they come from the no-argument SmtpAuthenticator.
			transport.connect(operation.getSmtp().getHost(), port, credentials.getLogin(), credentials.getPassword());
		}
		catch (NoSuchProviderException noSuchProviderException)
		{
			throw new CommandException(500, noSuchProviderException.getMessage());
		}
		catch (AuthenticationFailedException authenticationFailedException)
		{
			// Rejected credentials map to 401 with a hint to check login, password and whether the
			// account may send from mail clients.
			throw new CommandException(401,
					"Verificare login, password e controllare che l'account sia abilitato a spedire messaggi da client di posta (Es. Outlook)");
		}
		catch (MessagingException messagingException)
		{
			String errorMessage = messagingException.getMessage();
			// The chained exception's message is appended so the 500 message carries the
			// underlying cause as well.
			if (messagingException.getNextException() != null && messagingException.getNextException().getMessage() != null)
				errorMessage += " " + messagingException.getNextException().getMessage();
			throw new CommandException(500, errorMessage);
		}

		messages = operation.getMail();
		// The list is read only after a successful connection, so a failed connect leaves messages
		// null; an absent list becomes empty and getMessageCount then returns 0.
		if (messages == null)
			messages = new ArrayList();

		// Reset so a repeated connect restarts from the first mail; readReceipt changes only when
		// the input states it.
		messageIndex = 0;
		if (operation.isReadReceipt() != null)
			readReceipt = operation.isReadReceipt().booleanValue();
	}

	@Override
	public final CarrierMessage.Type getMessageType()
	{
		return CarrierMessage.Type.email;
	}

	@Override
	public final CarrierMessage nextMessage()
	{
		// Post-increment takes the mail at the current index and advances, so callers check
		// hasNextMessage first; past the end the list access throws.
		currentMail = (MailType) messages.get(messageIndex++);
		currentMessage = new CarrierMessage();

		if (currentMail.getIdCode() != null)
			currentMessage.setIdCode(currentMail.getIdCode().trim());

		currentMessage.setType(CarrierMessage.Type.email);
		currentMessage.setDate(new Date());
		currentMessage.setSender(getDisplayName(currentMail
				.getFrom(), currentMail.getFrom().getEmail()));

		// The receiver summary comes only from the inline To list, joined with ";" and no trailing
		// separator, e.g. two contacts give "first;second"; addresses from a toFile are not
		// included.
		StringBuilder receiver = new StringBuilder();
		for (ContactType contact : currentMail.getTo())
		{
			if (receiver.length() > 0)
				receiver.append(";");
			receiver.append(getDisplayName(contact, contact.getEmail()));
		}
		currentMessage.setReceiver(receiver.toString());
		currentMessage.setSubject(currentMail.getSubject());
		return currentMessage;
	}

	@Override
	public final int getMessageCount()
	{
		// Fails if called before connect, since messages is null until then.
		return messages.size();
	}

	@Override
	public final CarrierMessage buildMessage() throws CommandException
	{
		MimeMessage message = new MimeMessage(mailSession);
		try
		{
			// A failure to set the sent date is ignored and the message is still sent.
			message.setSentDate(new Date());
		}
		catch (MessagingException localMessagingException1)
		{
		}
		try
		{
			// The message is always multipart: one text part for the body, then one part per
			// attachment.
			Multipart multipart = new MimeMultipart();
			message.setContent(multipart);

			message.setSubject(currentMail.getSubject(), "UTF-8");

			String contentType = currentMail.getContentType();
			if (CarrierUtils.isBlank(contentType))
				contentType = "text/plain";
			MimeBodyPart part = new MimeBodyPart();
			// The Content-Type header set next replaces the type set here while keeping UTF-8; for
			// example "text/html" becomes "text/html; charset=UTF-8".
			part.setText(currentMail.getBody(), "UTF-8");

			part.setHeader("Content-Type", contentType + "; charset=UTF-8");
			multipart.addBodyPart(part);

			// Each attachment is a file path; a missing file stops this mail with code 10000
			// before anything is sent, and the part's file name is the last path component.
			for (String attachmentName : currentMail.getAttachment())
			{
				File attachmentFile = new File(attachmentName);
				if (!attachmentFile.exists())
					throw new CommandException(10000, "Allegato non presente: " + attachmentName);

				FileDataSource source = new FileDataSource(attachmentName);

				MimeBodyPart attachPart = new MimeBodyPart();
				attachPart.setDataHandler(new DataHandler(source));
				attachPart.setFileName(source.getName());

				multipart.addBodyPart(attachPart);
			}
			InternetAddress[] addresses = new InternetAddress[1];
			try
			{
				// The sender is checked against the pattern whatever the validation flag says; a
				// failed check goes through the same catch as an encoding failure of the display
				// name, so both give one error.
				if (!isValidEmail(currentMail.getFrom()))
					throw new UnsupportedEncodingException();

				addresses[0] = new InternetAddress(currentMail
						.getFrom().getEmail(), getDisplayName(currentMail
						.getFrom(), currentMail.getFrom().getEmail()));
			}
			catch (UnsupportedEncodingException unsupportedEncondingException)
			{
				throw new CommandException(10000, "Indirizzo email mittente errato: " + currentMail
						.getFrom().getEmail());
			}

			message.addFrom(addresses);

			if (readReceipt)
				message.addHeader("Disposition-Notification-To", currentMail.getFrom().getEmail());

			// For each of TO, CC and BCC, a named file list replaces the inline contacts entirely.
			if (currentMail.getToFile() != null)
				addRecipientsFromFile(message, Message.RecipientType.TO, new File(currentMail.getToFile()), currentMail.isValidation());
			else
				addRecipients(message, Message.RecipientType.TO, currentMail
						.getTo(), currentMail.isValidation());

			if (currentMail.getCcFile() != null)
				addRecipientsFromFile(message, Message.RecipientType.CC, new File(currentMail.getCcFile()), currentMail.isValidation());
			else
				addRecipients(message, Message.RecipientType.CC, currentMail
						.getCc(), currentMail.isValidation());

			if (currentMail.getBccFile() != null)
				addRecipientsFromFile(message, Message.RecipientType.BCC, new File(currentMail.getBccFile()), currentMail.isValidation());
			else
				addRecipients(message, Message.RecipientType.BCC, currentMail
						.getBcc(), currentMail.isValidation());

			// Checked after all three kinds are added, so a mail with only BCC recipients is still
			// sent.
			Address[] recipients = message.getAllRecipients();
			if (recipients == null || recipients.length == 0)
				throw new CommandException(10000, "Non e' stato definito alcun destinatario.");

			// Sent on the transport opened in connect; any JavaMail error in this block becomes
			// code 500, and the status becomes sent only after sendMessage returns.
			transport.sendMessage(message, message.getAllRecipients());
		}
		catch (MessagingException e)
		{
			throw new CommandException(500, e.getMessage());
		}
		currentMessage.setStatus(CarrierMessage.Status.sent);
		return currentMessage;
	}

	/**
	 * Adds each contact with its display name; the pattern check runs only when isValidation is
	 * true, and the first rejected address stops the mail with code 10000 naming it.
	 */
	private void addRecipients(Message message, Message.RecipientType type, List<ContactType> contacts, boolean isValidation) throws CommandException,
			MessagingException
	{
		for (ContactType contact : contacts)
		{
			try
			{
				if (isValidation && !isValidEmail(contact))
					throw new UnsupportedEncodingException();

				message.addRecipient(type, new InternetAddress(contact
						.getEmail(), getDisplayName(contact, contact.getEmail())));
			}
			catch (UnsupportedEncodingException errore)
			{
				throw new CommandException(10000, "Indirizzo email errato: " + contact
						.getEmail());
			}
		}
	}

	private void addRecipientsFromFile(Message message, Message.RecipientType type, File contactFile, boolean isValidation)
			throws CommandException, MessagingException
	{
		try
		{
			// The whole file is read with the platform default charset and split on LF or CRLF;
			// each trimmed non-empty line is one address, used also as its display name.
			String lines = FileUtils.readFileToString(contactFile);
			String[] emailArray = lines.split("\\r?\\n");
			for (String email : emailArray)
			{
				email = email.trim();
				if (email.isEmpty())
					continue;

				try
				{
					// verifica validita email
					ContactType contact = new ContactType();
					contact.setEmail(email);

					if (isValidation && !isValidEmail(contact))
						throw new UnsupportedEncodingException();

					message.addRecipient(type, new InternetAddress(email, email));
				}
				catch (UnsupportedEncodingException errore)
				{
					throw new CommandException(10000, "Indirizzo email errato: " + email);
				}
			}
		}
		catch (IOException errore)
		{
			// Any read failure reports the file's absolute path with code 10000.
			throw new CommandException(10000, "Impossibile aprire il file "
					+ contactFile.getAbsolutePath());
		}
	}

	private boolean isValidEmail(ContactType contact)
	{
		// The domain must end with a dot, a letter and one to ten letters or digits, a suffix of 2
		// to 11 characters; find looks for a matching substring rather than matching the whole
		// value.
		if (emailPattern == null)
			emailPattern = Pattern
					.compile("[a-zA-Z0-9._%&+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z][a-zA-Z0-9]{1,10}");
		Matcher matcher = emailPattern.matcher(contact.getEmail());
		return matcher.find();
	}

	@Override
	protected final String getLocalFile2()
	{
		// Paths for the inherited getters are read from the same send-mail operation that connect
		// uses.
		return getCarrierInput().getOperation().getSendMail().getLocalFile();
	}

	@Override
	protected final String getControlFile2()
	{
		return getCarrierInput().getOperation().getSendMail().getControlFile();
	}
}
