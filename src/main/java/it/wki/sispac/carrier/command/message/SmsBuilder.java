/*
 * Builds an SMS message: the shared fields come from fillMessage, then a sender description and
 * the text are added.
 */
package it.wki.sispac.carrier.command.message;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.commanager.WkMessageSMS;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.xml.carrierinput.SmsType;

public final class SmsBuilder extends MessageBuilder {

	private SmsType otype = null;

	public SmsBuilder(SmsType pType) {
		super(pType);
		this.otype = pType;
	}

	public final WkMessageSMS buildSms(String pUuId) throws CommandFailure {

		WkMessageSMS msg = new WkMessageSMS();
		msg.setUuId(pUuId);

		WkMessageSMS msg1 = (WkMessageSMS) fillMessage(msg);

		// The sender description is cut to 11 characters and the text to 1280. No attachment is
		// read for this channel.
		msg1.setSenderDescription(CarrierUtils.truncate(this.otype.getFromDescription(), 11));
		msg1.setText(CarrierUtils.truncate(this.otype.getText(), 1280));

		return msg1;
	}

}
