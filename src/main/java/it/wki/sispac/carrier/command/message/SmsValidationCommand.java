package it.wki.sispac.carrier.command.message;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.xml.carrierinput.ContactType;
import it.wki.sispac.carrier.xml.carrierinput.SmsType;

/**
 * Verifica che un sms sia valido per l'invio.
 * Se e' presente l'elemento <pre><code>&lt;from/&gt;</code></pre> e non contiene un numero di
 * cellulare, e' necessario il campo <pre><code>&lt;from-description&gt;</code></pre>, altrimenti
 * l'elemento <pre><code>&lt;from/&gt;</code></pre> non è accettato.
 * Nel caso di assenza dell'elemento <pre><code>&lt;from&gt;</code></pre> allora è necessaria la presenza
 * di una indicazione del mittente con l'elemento <pre><code>&lt;from-description/&gt;</code></pre>.
 * E' inoltre verificata la presenza di un testo non vuoto.
 * 
 *
 */
public final class SmsValidationCommand extends Validator {

	/**
	 * Inizializza il comando di validazione.
	 * 
	 * @param builder il builder che costruisce gli elementi
	 *  sottoposti a validazione.
	 */
	public SmsValidationCommand(MessageBuilder builder) {
		super(builder);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected final void validateSender() throws CommandFailure {
		// Sender rules: with a from element, either a mobile or a from-description must be
		// non-blank. Without one, the from-description alone is required.
		SmsType sms = (SmsType)getBuilder().getMessageType();

		if (sms.getFrom() != null) {
			// The name check runs before the mobile and description checks, so a name
			// inconsistency is reported first.
			checkNameConsistency(getMessageType().getFrom(),"Mittente");
			
			// senza cellulare del mittente serve almeno la descrizione
			if (
					CarrierUtils.isBlank(getMessageType().getFrom().getMobile()) 
					&& 
					CarrierUtils.isBlank(((SmsType)getMessageType()).getFromDescription()) 
			) {
				fail("Mittente: indicare il numero di cellulare del mittente o, in alternativa, una descrizione di 11 caratteri.");
			}
			
			// The mobile format is checked only when a mobile is present, because a sender with
			// just a description is accepted.
			if (!CarrierUtils.isBlank(getMessageType().getFrom().getMobile())) {
				checkMobile(getMessageType().getFrom(), false,"Mittente");
			}
		}
		else {
			if (CarrierUtils.isBlank(sms.getFromDescription())) {
				fail("Mittente: indicare il numero di cellulare del mittente o, in alternativa, una descrizione di 11 caratteri.");
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void validateRecipients() throws CommandFailure {
		// Every recipient needs a non-blank mobile. The first failing recipient stops validation,
		// and its name and company appear in the message.
		for (ContactType c : getMessageType().getTo()) {
			checkNameConsistency(c, "Destinatario");
			if (CarrierUtils.isBlank(c.getMobile())) {
				fail("Destinatario "+c.getFirstName()+" "+c.getLastName()+" "+c.getCompany() + " : indicare il numero di cellulare.");
			}
			// Recipients are checked with true for the second argument, while the sender is
			// checked with false.
			checkMobile(c, true, "Destinatario");
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void validateContent() throws CommandFailure {
		// A text that is blank, not just missing, makes the SMS invalid.
		SmsType sms = (SmsType)getBuilder().getMessageType();
		if (CarrierUtils.isBlank(sms.getText())) {
			fail("Il messaggio SMS, per essere valido, deve contenere un testo.");
		}
	}

}
