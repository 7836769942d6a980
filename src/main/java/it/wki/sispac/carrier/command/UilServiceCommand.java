package it.wki.sispac.carrier.command;

import it.wki.external.mef.registry.RegistryList;
import it.wki.sispac.carrier.exchange.registry.RegistryWrapper;
import it.wki.sispac.carrier.external.uil.PSSoap;
import it.wki.sispac.carrier.external.uil.Soggetto;
import it.wki.sispac.carrier.net.UilFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.telemimport.handler.PJXmlHandler;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.UilServiceType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Proiettazione del servizio UIL su un comando del Carrier.
 */
public class UilServiceCommand extends AbstractCarrierCommand2 {

	/** Log applicativo. */
	private static final Logger logger = Logger.getLogger(UilServiceCommand.class.getName());
	
	/**
	 * Istanzia un nuovo comando, per il recupero delle informazioni dal servizio UIL.
	 * 
	 * @param session
	 *            the session
	 * @param input
	 *            the carrier input
	 */
	public UilServiceCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}
	
	/**
	 * Esegue l'integrazione interagendo con il servizio UIL.
	 * 
	 * @throws CarrierException the carrier exception
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws CommandFailure the command failure
	 */
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		UilServiceType uilType = getInput2().getOperation().getUilService();
		PSSoap ps = UilFactory.getInstance().getPsSoap();
		logger.fine("Avviata connessione con servizio UIL.");
		String codiceFiscaleAzienda = uilType.getImportRegistry().getTaxCode();
		// The same tax code is passed twice: as is, and to derive the UIL code required by the
		// service.
		String codiceUil = UilFactory.computeUilCode(uilType.getImportRegistry().getTaxCode());
		Soggetto soggetto = ps.getInfos(codiceFiscaleAzienda, codiceUil);
		if (soggetto != null) {
			RegistryList r = new RegistryList();
			RegistryWrapper wrapper = new RegistryWrapper(soggetto);
			r.getRegistry().add(wrapper.getRegistry());
			PJCoordinator coordinator = new PJCoordinator(null, "UIL");
			// Clears items left by an earlier conversion before this one builds its list.
			PJXmlHandler.resetListXmlItems();
			// The single returned subject is wrapped in a one-element registry list for conversion
			// into the print job file.
			coordinator.convertFromObject(r, uilType.getPjFile());
		}
		else {
			logger.fine("Nessun record restituito.");
		}
		// Success is returned even when no subject is found; in that case no file is written.
		CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 200L, null);
		CarrierResponses.send(getSession(), carrierOutput);
	}

	/**
	 * Gets the command name.
	 * 
	 * @return the command name
	 */
	@Override
	public final String getCommandName() {
		return "uil-service";
	}
}
