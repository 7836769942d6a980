/*
 * Runs the part of a WebDesk download request that is present: a Download branch starts a
 * DownloadDocCommand, and an AcceptFile branch starts an AcceptFileCommand, both with the same
 * session and input.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskDownloadDoc4Type;

import java.io.IOException;

public final class DownloadDispatchCommand extends AbstractCarrierCommand2 implements CarrierCommand {
	@Override
	public final String getCommandName() {
		return WebDeskDownloadAbstract.getCommandName();
	}

	public DownloadDispatchCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		CarrierTask task;
		WebdeskDownloadDoc4Type obj = getInput2().getOperation().getWebdeskDownloadDoc3();
		// Download is checked first, so if both branches are set, only the download runs. If
		// neither is set, the command fails with code 500.
		if(obj.getDownload() != null) task = new DownloadDocCommand(getSession(), getInput2());
		else if (obj.getAcceptFile() != null) task = new AcceptFileCommand(getSession(), getInput2());
		else throw new CommandFailure(500L, "File di richiesta errato!");
		task.execute();
	}
}
