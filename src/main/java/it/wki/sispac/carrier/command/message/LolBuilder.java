/*
 * Builds a letter message. It reuses the shared fill logic but overrides contact conversion with
 * tighter length limits. Because fillMessage calls toContact through the override, the limits
 * reach the behalf, the sender and every recipient. RolBuilder extends this class and inherits the
 * same limits.
 */
package it.wki.sispac.carrier.command.message;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.commanager.Contact;
import it.wki.sispac.carrier.external.commanager.WkMessageLOL;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.xml.carrierinput.ContactType;
import it.wki.sispac.carrier.xml.carrierinput.LolType;

public class LolBuilder extends MessageBuilder {

	private LolType otype = null;

	public LolBuilder(LolType pType) {
		super(pType);
		this.otype = pType;
	}

	// Fits the name and the address parts into the shorter fields allowed for letters.
	@Override
	protected final Contact toContact(ContactType pAddr) throws CommandFailure {

		Contact contact = super.toContact(pAddr);

		// super.toContact already returns null for null input; this check keeps the code below
		// from dereferencing that null.
		if (pAddr == null) {
			return null;
		}

		if (!CarrierUtils.isBlank(contact.getLastName())) {

			// Last and first name share 43 characters. With a 30-character last name the first
			// name is cut to 13. A last name of 43 or 44 characters (the base cap is 44) leaves no
			// room and fails.
			int fnLen = 43 - contact.getLastName().length();
			if (fnLen <= 0) {
				throw new CommandFailure(
						10000L,
						"La lunghezza totale di cognome e nome non puo' essere superiore a 43 caratteri. " + "Il Cognome da solo occupa tutto lo spazio disponibile: "
								+ pAddr.getLastName());

			} else {
				contact.setFirstName(CarrierUtils.truncate(contact.getFirstName(), fnLen));
			}
		}
		// Street, number, address type and details share 41 characters, filled in that order, and
		// each part is cut to what the earlier ones leave. Example: a 30-character street leaves
		// 11, a 5-character number leaves 6 for the type, and a 4-character type leaves 2 for
		// details.
		contact.setStreet(CarrierUtils.truncate(contact.getStreet(), 41));

		int addrLen = 41 - CarrierUtils.lengthOf(contact.getStreet());
		contact.setAddressNumber(CarrierUtils.truncate(contact.getAddressNumber(), addrLen));
		addrLen = addrLen - CarrierUtils.lengthOf(contact.getAddressNumber());
		contact.setAddressType(CarrierUtils.truncate(contact.getAddressType(), addrLen));
		addrLen = addrLen - CarrierUtils.lengthOf(contact.getAddressType());
		contact.setAddressDetails(CarrierUtils.truncate(contact.getAddressDetails(), addrLen));
		addrLen = addrLen - CarrierUtils.lengthOf(contact.getAddressDetails());

		// The city cap drops from the base 50 to 35.
		contact.setCity(CarrierUtils.truncate(contact.getCity(), 35));

		return contact;
	}

	public final WkMessageLOL buildLol(String pUuId) throws CommandFailure {

		WkMessageLOL msg = new WkMessageLOL();
		msg.setUuId(pUuId);

		WkMessageLOL msg1 = (WkMessageLOL) fillMessage(msg);

		// The attachment is read after the contacts, so contact length errors are raised before
		// the file is touched.
		msg1.setAttachment(readAttachment(this.otype.getAttachment()));

		return msg1;
	}

}
