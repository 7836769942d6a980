/*
 * Looks up a subject on a remote SOAP port by tax code and, if one is found, converts it into the
 * file named in the input. The operation's settings come from the input, and the port comes from
 * the shared ConnectionFactory singleton. A non-null result is wrapped in a RegistryWrapper and
 * placed as the only entry of a RegistryList, which is converted into the configured file. A 200
 * output is written whether or not a subject was returned.
 */
package it.wki.sispac.carrier.command;

import it.wki.external.mef.registry.RegistryList;
import it.wki.sispac.carrier.exchange.registry.RegistryWrapper;
import it.wki.sispac.carrier.external.uil.PSSoap;
import it.wki.sispac.carrier.external.uil.Soggetto;
import it.wki.sispac.carrier.net.ConnectionFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.telemimport.handler.PJXmlHandler;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.UilServiceType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;
import java.util.logging.Logger;

public class UilServiceCommand extends AbstractCarrierCommand {
    private static final Logger logger = Logger.getLogger(UilServiceCommand.class.getName());

    public UilServiceCommand(CarrierSession session, CarrierInput input) {
        super(session, input);
    }

    @Override
    public final void execute() throws CarrierException, IOException, CommandException {
        UilServiceType uilService = getInput().getOperation().getUilService();

        PSSoap uilConnection = ConnectionFactory.getInstance().getUilPort();
        logger.fine("Avviata connessione con servizio UIL.");

        String codiceFiscaleFile = uilService.getImportRegistry().getTaxCode();
        // The same tax code goes to getInfos twice: once as written in the input and once after
        // the factory formats it.
        String codiceFiscaleConnessione = ConnectionFactory.getInstance().formatTaxCode(uilService.getImportRegistry().getTaxCode());

        Soggetto soggetto = uilConnection.getInfos(codiceFiscaleFile, codiceFiscaleConnessione);
        // A null result means no subject was found: nothing is converted, only logged, and the 200
        // output below is still written.
        if(soggetto != null) {
            RegistryList rl = new RegistryList();

            RegistryWrapper rw = new RegistryWrapper(soggetto);

            rl.getRegistry().add(rw.getRegistry());

            PJCoordinator c = new PJCoordinator(null, "UIL");
            // The reset is a static call, so its state is shared across instances; it must stay
            // before convertFromObject so the conversion starts from a reset list.
            PJXmlHandler.resetListXmlItems();
            c.convertFromObject(rl, uilService.getPjFile());
        } else {
            logger.fine("Nessun record restituito.");
        }

        // Any exception from getInfos or the conversion propagates before this point, so no output
        // is written in that case.
        CarrierOutput output = CarrierOutputs.createOutput(getOutputContext(), 200L, null);
        CarrierOutputs.writeOutput(getOutputContext(), output);

    }

    @Override
    public final String getCommandName() {
        return "uil-service";
    }
}
