/*
 * Supplies the fax checks that the base validate() calls in turn: the sender's name and
 * reachability, a fax number for every recipient, and a cover or attachment as content. The first
 * problem throws and stops validation.
 */
package it.wki.sispac.carrier.command.message;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.xml.carrierinput.ContactType;
import it.wki.sispac.carrier.xml.carrierinput.FaxType;

public final class FaxValidator extends Validator {

	public FaxValidator(FaxBuilder pBuilder) {
		super(pBuilder);
	}

	@Override
	protected final void validateSender() throws CommandFailure {
		checkNameRequired(this.getMessageType().getFrom(), "Mittente");

		// Fails only when the fax number is blank and both company and first name are blank. A
		// first name without a last name has already been rejected by checkNameRequired above.
		if ((CarrierUtils.isBlank(this.getMessageType().getFrom().getFax()))
				&& ((CarrierUtils.isBlank(this.getMessageType().getFrom().getCompany())
			&& CarrierUtils.isBlank(this.getMessageType().getFrom().getFirstName())))) {
			fail("Mittente: indicare il numero di fax o, in alternativa, il cognome/nome oppure la denominazione.");
		}

	}

	@Override
	protected final void validateRecipients() throws CommandFailure {
		for (ContactType ac : this.getMessageType().getTo()) {
			checkNameConsistency(ac, "Destinatario");
			// Every recipient needs a fax number. The error names the recipient by first and last
			// name and by company, each only when given.
			if (CarrierUtils.isBlank(ac.getFax())) {
				StringBuilder builder = new StringBuilder();
				builder.append("Destinatario ");
				if (!CarrierUtils.isBlank(ac.getFirstName())) {
					// The last name is appended without its own check, because
					// checkNameConsistency has just required both names together.
					builder.append(ac.getFirstName()).append(" ").append(ac.getLastName()).append(" ");
				}
				if (!CarrierUtils.isBlank(ac.getCompany())) {
					builder.append(ac.getCompany()).append(" ");
				}
				builder.append(": indicare il numero di fax.");
				fail(builder.toString());
			}
		}

	}

	@Override
	protected final void validateContent() throws CommandFailure {
		FaxType faxType = (FaxType) this.getBuilder().getMessageType();
		boolean noCover = CarrierUtils.isBlank(faxType.getCoverText());
		boolean noAttachment = CarrierUtils.isBlank(faxType.getAttachment());

		// Either a non-blank cover text or a non-blank attachment path is enough.
		if (noCover && noAttachment) {
			fail("Il fax, per essere valido deve contenere almeno l'allegato oppure la copertina.");
		}

	}

}
