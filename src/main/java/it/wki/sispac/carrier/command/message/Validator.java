/*
 * Validates an input message before it is built, using a template method. validate() runs the
 * shared checks and calls three abstract hooks (sender, recipients, content) in a fixed order, and
 * each subclass supplies them for its channel. The validator reaches the input type through the
 * builder it shares with the caller. The first problem throws a CommandFailure with code 10000 and
 * stops validation. checkMobile may also rewrite a contact's mobile number in place.
 */
package it.wki.sispac.carrier.command.message;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.util.PhoneNumbers;
import it.wki.sispac.carrier.xml.carrierinput.ContactType;
import it.wki.sispac.carrier.xml.carrierinput.WkMessageType;

import java.io.File;
import java.util.Date;

public abstract class Validator {

	private MessageBuilder messageBuilder = null;

	public Validator(MessageBuilder pMsgBuilder) {
		this.messageBuilder = pMsgBuilder;
	}

	public final MessageBuilder getBuilder() {
		return this.messageBuilder;
	}

	public final WkMessageType getMessageType() {
		return this.messageBuilder.getMessageType();
	}

	/**
	 * Every validation error uses code 10000, the same code readAttachment uses for file problems.
	 */
	protected static void fail(String T) throws CommandFailure {
		throw new CommandFailure(10000L, T);
	}

	public final void validate() throws CommandFailure {

		// A behalf contact is optional. When one is given it needs a name and either a codice
		// fiscale or a PIva.
		if (this.messageBuilder.getMessageType().getBehalf() != null) {
			ContactType contact = this.messageBuilder.getMessageType().getBehalf();
			checkNameRequired(contact, "Titolare di Spesa");
			if (CarrierUtils.isBlank(contact.getCodiceFiscale()) && CarrierUtils.isBlank(contact.getPIva())) {
				fail("Titolare di Spesa: indicare il Codice Fiscale o la Partita IVA.");
			}
		}

		validateSender();

		validateRecipients();

		// These attachment checks match the existence and size limits in readAttachment, so file
		// problems are reported before building starts.
		if (!CarrierUtils.isBlank(this.messageBuilder.getMessageType().getAttachment())) {
			File file = new File(this.messageBuilder.getMessageType().getAttachment());
			if (!file.exists()) {
				fail("Il file " + this.messageBuilder.getMessageType().getAttachment() + " non esiste.");
			}

			if (file.length() > 3 * 1024 * 1000) {
				fail("L'allegato " + this.messageBuilder.getMessageType().getAttachment() + " supera la dimensione massima consentita, " + 3 + "MB.");
			}
		}

		if (this.messageBuilder.getMessageType().getSendAfter() != null) {
			String strCalendar = this.messageBuilder.getMessageType().getSendAfter();
			// The scheduled time must not be earlier than now. Because before() is strict, a time
			// equal to now passes.
			Date afterDate = strCalendar == null ? null : new Date(CarrierUtils.parseTimestamp(strCalendar).getTimeInMillis());
			Date now = new Date();
			if (afterDate.before(now)) {
				fail("La data/ora di invio schedulato deve essere successiva a quella corrente.");
			}
		}

		// Content is checked last, after names, addresses, attachment and schedule.
		validateContent();

	}

	// Fails when only one of first name and last name is given.
	protected final void checkNameConsistency(ContactType pContact, String s) throws CommandFailure {
		// Bit 1 marks a blank first name and bit 2 a blank last name. A value of 1 or 2 means
		// exactly one name is missing and fails, while 0 (both given) and 3 (both blank) pass.
		int flags = 0;
		flags |= (CarrierUtils.isBlank(pContact.getFirstName()) ? 1 : 0);
		flags |= (CarrierUtils.isBlank(pContact.getLastName()) ? 2 : 0);
		if (flags == 1 || flags == 2) {
			fail(s + ": se si indica il cognome e' necessario indicare anche il nome (e viceversa).");
		}
	}

	protected final void checkNameRequired(ContactType pContact, String s) throws CommandFailure {
		int flags = 0;
		flags |= (CarrierUtils.isBlank(pContact.getFirstName()) ? 1 : 0);
		flags |= (CarrierUtils.isBlank(pContact.getLastName()) ? 2 : 0);
		flags |= (CarrierUtils.isBlank(pContact.getCompany()) ? 4 : 0);
		// 7 means first name, last name and company are all blank. If any one is given the contact
		// passes here, but the name pair must still be consistent.
		if (flags == 7) {
			fail(s + ": indicare il Cognome/Nome oppure la Denominazione .");
		}
		checkNameConsistency(pContact, s);
	}

	protected abstract void validateSender() throws CommandFailure;

	protected abstract void validateRecipients() throws CommandFailure;

	protected abstract void validateContent() throws CommandFailure;

	protected final void checkAddress(ContactType pContact, String s) throws CommandFailure {
		// Needs a street or a postal box, and also all three of city, province and postal code.
		if ((CarrierUtils.isBlank(pContact.getStreet())) && (CarrierUtils.isBlank(pContact.getPostalBox()))) {
			fail(s + ": e' indispensabile indicare l'indirizzo oppure la casella postale.");
		}
		if ((CarrierUtils.isBlank(pContact.getCity())) || (CarrierUtils.isBlank(pContact.getStateProvince()))
				|| (CarrierUtils.isBlank(pContact.getZipPostalCode()))) {
			fail(s + ": e' indispensabile indicare il Comune, la Provincia ed il CAP.");
		}
	}

	protected final void checkMobile(ContactType pContact, boolean pRequired, String pPrefix) throws CommandFailure {
		String mobile = pContact.getMobile();
		// A blank number fails only when required; otherwise the check returns and leaves the
		// contact unchanged.
		if (CarrierUtils.isBlank(mobile)) {

			if (pRequired) {
				fail(pPrefix + ": il numero di cellulare e' obbligatorio.");
			} else {
				return;
			}

		}

		mobile = PhoneNumbers.stripSeparators(mobile);

		// Any CommandFailure from number validation is replaced by one that quotes the number as
		// given, before separators were stripped.
		try {
			PhoneNumbers.validatePhoneNumber(mobile);
		} catch (CommandFailure e) {
			throw new CommandFailure(10000L, "Numero di cellulare errato: " + pContact.getMobile());
		}

		// The contact keeps the stripped form, so anything that reads it afterwards sees the
		// number without separators.
		pContact.setMobile(mobile);
	}
}
