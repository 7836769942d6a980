package it.wki.sispac.carrier.command;

import com.lowagie.text.DocumentException;

import it.wki.sispac.carrier.gestionestampe.StampaPdfGenerator;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.GestioneStampaType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.GestioneStampaResultType;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Viene fornita una istanza di carrier che espone il metodo execute per
 * utilizzare il comando esterno.
 */

public class GestioneStampaCommand extends AbstractCarrierCommand2 implements
        CarrierCommand {

    /**
     * Logger per l'operazione
     */
    private static final Logger logger = Logger
            .getLogger(GestioneStampaCommand.class.getName());

    /**
     * Method-level Object factory
     */
    private ObjectFactory objectFactory = null;

    /**
     * Costruttore del comando
     *
     * @param session
     * @param input
     */
    public GestioneStampaCommand(CarrierSession session, CarrierInput input) {
        super(session, input);
    }

    @Override
    public final String getCommandName() {
        return "gestionestampa";
    }

    /**
     * Permette di eseguire il comando per la gestione delle stampe
     */
    @Override
    public final void execute2() throws CarrierException, IOException, CommandFailure {
        // The factory is created lazily and cleared at the end, so each execution starts with a
        // fresh one.
        if (objectFactory == null) {
            objectFactory = new ObjectFactory();
        }
        // tipo di operazione
        GestioneStampaResultType output = objectFactory
                .createGestioneStampaResultType();
        try {
        	// prendo i parametri in input
	        GestioneStampaType singleInput = super.getInput2().getOperation()
	                .getGestionestampa();
            // invio l'oggetto descrittore in ingresso
        	new StampaPdfGenerator(singleInput.getJobFile(), singleInput.getPdfFile(), singleInput.isPdfDemo(), output);
        } catch (DocumentException e1) {
            // Any PDF error is reported as code 0 with no message.
            throw new CommandFailure(0L);
        }

        // imposto la data di esecuzione
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        output.setDataEsecuzione(dateFormat.format(now));

        CarrierOutput co = null;
        // This assumes the generator always sets esitoElaborazione; any value other than "OK"
        // (case-insensitive) is sent as 500.
        if (output.getEsitoElaborazione().equalsIgnoreCase("OK")) {
        	co = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
        } else {
        	co = CarrierResponses.createOutput(getSession(), 500L, CarrierUtils.describeCode(500L));
        }
        co.setGestionestampaResult(output);
        CarrierResponses.sendOutput(getSession(), co);
        // This line is skipped when an exception is thrown earlier, and the next run simply reuses
        // the existing factory.
        objectFactory = null;
    }
}
