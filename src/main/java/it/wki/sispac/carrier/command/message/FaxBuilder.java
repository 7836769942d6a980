/*
 * Builds a fax message. The fields shared by all channels are filled first, then an optional cover
 * and the attachment are added.
 */
package it.wki.sispac.carrier.command.message;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.commanager.WkMessageFAX;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.xml.carrierinput.FaxType;

public final class FaxBuilder extends MessageBuilder {

	private FaxType otype = null;

	public FaxBuilder(FaxType pType) {
		super(pType);
		this.otype = pType;
	}

	public final WkMessageFAX buildFax(String pUuId) throws CommandFailure {

		WkMessageFAX fax = new WkMessageFAX();
		fax.setUuId(pUuId);

		// fillMessage returns the same object it was given, so the cast back to the fax type
		// holds.
		WkMessageFAX fax1 = (WkMessageFAX) fillMessage(fax);

		// A cover is set only for non-blank cover text, and that text is cut to 600 characters.
		if (!CarrierUtils.isBlank(this.otype.getCoverText())) {
			fax1.setFaxCoverType("fax_complete_cover");
			fax1.setFaxCoverText(CarrierUtils.truncate(this.otype.getCoverText(), 600));
		}

		// A null attachment path leaves the attachment null.
		fax1.setAttachment(readAttachment(this.otype.getAttachment()));

		return fax1;
	}

}
