/*
 * Supplies the letter checks to the base validator. The sender and every recipient need a name and
 * a postal address, and the message needs an attachment.
 */
package it.wki.sispac.carrier.command.message;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.xml.carrierinput.ContactType;
import it.wki.sispac.carrier.xml.carrierinput.LolType;

public final class LolValidator extends Validator {

	public LolValidator(LolBuilder pBuilder) {
		super(pBuilder);
	}

	@Override
	protected final void validateSender() throws CommandFailure {
		checkNameRequired(this.getMessageType().getFrom(), "Mittente");
		checkAddress(this.getMessageType().getFrom(), "Mittente");
	}

	@Override
	protected final void validateRecipients() throws CommandFailure {
		// Unlike the fax check, each recipient must have a name, not only a consistent one, plus a
		// street or box, city, province and postal code.
		for (ContactType ac : this.getMessageType().getTo()) {
			checkNameRequired(ac, "Destinatario");
			checkAddress(ac, "Destinatario");
		}
	}

	@Override
	protected final void validateContent() throws CommandFailure {
		LolType typ = (LolType) this.getBuilder().getMessageType();

		// A blank path fails here, while a non-blank path was already checked for existence and
		// size in validate().
		boolean noAttachment = CarrierUtils.isBlank(typ.getAttachment());

		if (noAttachment) {
			fail("Il messaggio, per essere valido deve contenere l'allegato.");
		}
	}

}
