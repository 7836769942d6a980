/*
 * Sends a notification to the BPSaaS servlet endpoint described by the input's notification
 * element. The environment label selects the notify port, an optional timeout is applied to it,
 * and the notification type string is converted to NotifyTYPE before the call. No carrier output
 * is written here, and any exception from the notify call propagates unchanged.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.bpservlet.CarrierNotify;
import it.wki.sispac.carrier.external.bpservlet.NotifyTYPE;
import it.wki.sispac.carrier.net.CarrierNotifyClient;
import it.wki.sispac.carrier.net.CarrierNotifyEndpoint;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.BPServletType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.io.IOException;

public final class BpsaasServletCommand extends AbstractCarrierCommand2 {

	public BpsaasServletCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "bpsaasservlet";
	}
	
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		BPServletType bp = this.getInput2().getOperation().getBpsaasNotification();
		CarrierNotify op = CarrierNotifyClient.getInstance().getNotifyPort(CarrierNotifyEndpoint.fromLabel(bp.getEnvironment().toString()));
		CarrierNotifyClient.getInstance().applyTimeoutIfSet(op, bp.getTimeout());
		op.notify(bp.getSaasGroup(), bp.getLogin(), bp.getPassword(), NotifyTYPE.valueOf(bp.getNotificationType()), bp.getNotificationDetail());
		
	}
	
}
