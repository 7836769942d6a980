package it.wki.sispac.carrier.command;

import it.wki.carrier.support.CarrierUtils;
import it.wki.sispac.carrier.jdbc.ConfigFileBuilder;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Generates the configuration files from the configuration, trademark and operator given in the
 * input, then reports 200.
 */
public class XdbcBuildingCommand extends AbstractCarrierCommand {
	private static final Logger log = Logger.getLogger(XdbcBuildingCommand.class.getName());

	public XdbcBuildingCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getName() {
		return "xdbc-building-command";
	}

	@Override
	public final void execute()
			throws CarrierException, IOException, CommandException {
		String conf = getInput().getOperation().getXdbcBuild().getConfigurazione();
		String trade = getInput().getOperation().getXdbcBuild().getTrademark();
		String operatore = getInput().getOperation().getXdbcBuild().getOperatore();

		ConfigFileBuilder cfb = new ConfigFileBuilder();
		// Any error from the builder propagates; in that case no success output is written.
		cfb.generateConfigFiles(conf, trade, operatore);

		log.info("Generazione del file di esito.");
		CarrierOutputs.writeOutput(getSession(),CarrierOutputs.createOutput(getSession(), 200, CarrierUtils.describeStatus(200)));

	}

}
