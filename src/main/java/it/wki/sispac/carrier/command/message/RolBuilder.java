/*
 * Builds a ROL message. It inherits the letter contact limits from LolBuilder, then adds the
 * attachment and a return-receipt flag.
 */
package it.wki.sispac.carrier.command.message;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.commanager.WkMessageROL;
import it.wki.sispac.carrier.xml.carrierinput.RolType;

public final class RolBuilder extends LolBuilder {

	private RolType otype = null;

	public RolBuilder(RolType pType) {
		super(pType);
		this.otype = pType;
	}

	public final WkMessageROL buildRol(String pUuId) throws CommandFailure {

		WkMessageROL msg = new WkMessageROL();
		msg.setUuId(pUuId);

		WkMessageROL msg1 = (WkMessageROL) fillMessage(msg);

		msg1.setAttachment(readAttachment(this.otype.getAttachment()));

		// The flag defaults to false and is overwritten only when the input gives a value.
		msg1.setReturnReceipt(false);

		if (this.otype.isReturnReceipt() != null) {
			msg1.setReturnReceipt(this.otype.isReturnReceipt());
		}

		return msg1;
	}

}
