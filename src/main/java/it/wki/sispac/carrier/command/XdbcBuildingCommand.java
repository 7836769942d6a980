/*
 * Builds data-connection configuration files from three input values (configuration, trademark and
 * operator) by delegating to ConfigFileBuilder.generateConfigFiles. When generation returns
 * normally, it writes a 200 response. Any exception from the builder propagates before that
 * response is written, so a 200 response means the files were generated.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.jdbc.ConfigFileBuilder;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;
import java.util.logging.Logger;

public class XdbcBuildingCommand extends AbstractCarrierCommand2 {
	private static final Logger log = Logger.getLogger(XdbcBuildingCommand.class.getName());

	public XdbcBuildingCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "xdbc-building-command";
	}

	@Override
	public final void execute2()
			throws CarrierException, IOException, CommandFailure {
		String conf = getInput().getOperation().getXdbcBuild().getConfigurazione();
		String trade = getInput().getOperation().getXdbcBuild().getTrademark();
		String operatore = getInput().getOperation().getXdbcBuild().getOperatore();

		ConfigFileBuilder cfb = new ConfigFileBuilder();
		cfb.generateConfigFiles(conf, trade, operatore);

		log.info("Generazione del file di esito.");
		CarrierResponses.writeOutput(getSession(),CarrierResponses.createOutput(getSession(), 200, CarrierUtils.describeCode(200)));

	}

}
