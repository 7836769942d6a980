/*
 * Turns an input message type into an outgoing message. fillMessage copies the fields every
 * channel shares, toContact maps each contact with per-field length caps, and readAttachment loads
 * a file as bytes together with its MD5 hex. Each channel builder creates its own message object,
 * passes it through fillMessage, then sets its channel fields. Subclasses may override toContact
 * to tighten limits, and fillMessage picks up the override for the behalf, the sender and each
 * recipient.
 */
package it.wki.sispac.carrier.command.message;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.commanager.Contact;
import it.wki.sispac.carrier.external.commanager.WkAttachment;
import it.wki.sispac.carrier.external.commanager.WkMessage;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.xml.carrierinput.ContactType;
import it.wki.sispac.carrier.xml.carrierinput.WkMessageType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.apache.commons.codec.binary.Hex;

public class MessageBuilder {

	private WkMessageType mtype = null;

	public MessageBuilder(WkMessageType pType) {
		this.mtype = pType;
	}

	public final WkMessageType getMessageType() {
		return this.mtype;
	}

	/**
	 * Fills the given message in place and returns it, so callers can cast the result back to the
	 * subtype they passed in.
	 */
	protected final WkMessage fillMessage(WkMessage pMsg) throws CommandFailure {

		pMsg.setBehalf(toContact(this.mtype.getBehalf()));
		pMsg.setLogin(CarrierUtils.truncate(this.mtype.getLogin(), 20));
		// A blank software name falls back to the fixed default "BPSP". Login, license and custom
		// tag are only cut to 20 characters.
		if (!CarrierUtils.isBlank(this.mtype.getSwName())) {
			pMsg.setSwName(CarrierUtils.truncate(this.mtype.getSwName(), 20));
		} else {
			pMsg.setSwName("BPSP");
		}
		pMsg.setSwLicense(CarrierUtils.truncate(this.mtype.getSwLicense(), 20));
		pMsg.setCustomTag(CarrierUtils.truncate(this.mtype.getCustomTag(), 20));

		// The send-after string is parsed into a calendar and converted for XML. A
		// NumberFormatException from parsing or a DatatypeConfigurationException becomes a
		// CommandFailure with code 500.
		if (this.mtype.getSendAfter() != null) {
			try {
				DatatypeFactory dtf = DatatypeFactory.newInstance();
				pMsg.setSendAfter(dtf.newXMLGregorianCalendar((GregorianCalendar) CarrierUtils.parseTimestamp(this.mtype
						.getSendAfter())));
			} catch (NumberFormatException e) {
				throw new CommandFailure(500L, e.getMessage());
			} catch (DatatypeConfigurationException e) {
				throw new CommandFailure(500L, e.getMessage());
			}
		}

		pMsg.setFrom(toContact(this.mtype.getFrom()));
		// Recipients are converted one by one in input order and appended to the message's
		// existing list.
		for (ContactType ac : this.mtype.getTo()) {
			pMsg.getTo().add(toContact(ac));
		}

		// The subject is cut to 255 characters.
		pMsg.setSubject(CarrierUtils.truncate(this.mtype.getSubject(), 255));

		// A null receipt flag counts as false.
		pMsg.setMailReceipt(this.mtype.isMailReceipt() == null ? false : this.mtype.isMailReceipt());
		return pMsg;
	}

	/**
	 * Returns null for null input. Otherwise each field is copied and cut to its own cap: for
	 * example street to 30, address number to 5, province to 2, postal code to 5, codice fiscale
	 * to 16 and PIva to 11.
	 */
	protected Contact toContact(ContactType pAddr) throws CommandFailure {
		if (pAddr == null) {
			return null;
		}
		Contact contact = new Contact();

		contact.setFirstName(CarrierUtils.truncate(pAddr.getFirstName(), 44));
		contact.setLastName(CarrierUtils.truncate(pAddr.getLastName(), 44));
		contact.setCompany(CarrierUtils.truncate(pAddr.getCompany(), 44));
		contact.setAddressType(CarrierUtils.truncate(pAddr.getAddressType(), 20));
		contact.setCounty(CarrierUtils.truncate(pAddr.getCounty(), 44));
		contact.setStreet(CarrierUtils.truncate(pAddr.getStreet(), 30));
		contact.setAddressNumber(CarrierUtils.truncate(pAddr.getAddressNumber(), 5));
		contact.setAddressDetails(CarrierUtils.truncate(pAddr.getAddressDetails(), 10));
		contact.setCity(CarrierUtils.truncate(pAddr.getCity(), 50));
		contact.setStateOrProvince(CarrierUtils.truncate(pAddr.getStateProvince(), 2));
		contact.setCountryOrRegion(CarrierUtils.truncate(pAddr.getCountryRegion(), 50));
		contact.setZipOrPostalCode(CarrierUtils.truncate(pAddr.getZipPostalCode(), 5));
		contact.setPostalBox(CarrierUtils.truncate(pAddr.getPostalBox(), 44));
		contact.setPhone(CarrierUtils.truncate(pAddr.getPhone(), 20));
		contact.setFax(CarrierUtils.truncate(pAddr.getFax(), 20));
		contact.setMobile(CarrierUtils.truncate(pAddr.getMobile(), 20));
		contact.setEmail(CarrierUtils.truncate(pAddr.getEmail(), 50));
		contact.setPec(CarrierUtils.truncate(pAddr.getPec(), 50));
		contact.setNationalIdNumber(CarrierUtils.truncate(pAddr.getCodiceFiscale(), 16));
		contact.setVatin(CarrierUtils.truncate(pAddr.getPIva(), 11));

		return contact;
	}

	protected static WkAttachment readAttachment(String pAtt) throws CommandFailure {

		// A null path means no attachment, and the caller stores that null.
		if (pAtt == null)
			return null;

		WkAttachment ato = new WkAttachment();

		File file = new File(pAtt);

		// The limit is 3 * 1024 * 1000 = 3,072,000 bytes, and a larger file fails before any read.
		// A missing file reports length 0, passes this check, and then fails when opened.
		if (file.length() > 3 * 1024 * 1000) {
			throw new CommandFailure(10000L, "L'allegato supera la dimensione massima consentita, " + 3 + "MB.");
		}

		// The buffer is sized to the file length. The int cast cannot overflow, because the length
		// is capped above.
		byte[] bytes = new byte[(int) file.length()];
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			fis.read(bytes);

			// The MD5 of the bytes is stored as lowercase hex, alongside the bytes, the file name
			// and two flags fixed to false.
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(bytes);
			byte[] digest = md.digest();
			ato.setMd5(new String(Hex.encodeHex(digest)));

			ato.setPdf(bytes);
			ato.setName(file.getName());
			ato.setDelete(false);
			ato.setCheckPdfACompliance(false);

		} catch (FileNotFoundException e) {
			throw new CommandFailure(10000L, "Allegato non trovato: " + pAtt);
		} catch (IOException e) {
			throw new CommandFailure(10000L, "Errore durante la lettura dell'allegato " + pAtt);
		} catch (NoSuchAlgorithmException e) {
			throw new CommandFailure(500L, e.getMessage());
		} finally {
			// The stream is closed on every path. A close error is ignored, so it cannot replace
			// the result or the exception already thrown.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}

		return ato;
	}

}
