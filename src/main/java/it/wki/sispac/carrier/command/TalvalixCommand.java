package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.command.redditometro.RedditometroLauncher;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.tengine.engine.Coordinator;
import it.wki.sispac.carrier.tengine.engine.StandardEngine;
import it.wki.sispac.carrier.util.ProgressStatus;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.TalvalixType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.logging.Logger;

/**
 * Comando talvalix. Converte il file PJ di input in XML, esegue il controllo Talvalix del redditometro
 * e riconverte il risultato XML in un file PJ.
 * Se il controllo non produce un risultato, lo standard output viene rediretto su un file nome.err.
 */
public class TalvalixCommand extends AbstractCarrierCommand2 implements CarrierCommand {

    /**
     * Messages go to the standard output redirected below only after a failure; before that this
     * logger is the only trace.
     */
    private static final Logger LOGGER = Logger.getLogger(TalvalixCommand.class.getName());

    private String pjFileInput = null;
    private String pjFileResult = null;
    private String inputXmlPath = null;
    private String outputXmlPath = null;
    private String checkingKey = null;
    private String year = null;
    /**
     * Chooses 200 or 201 for the final response; nothing shown in this class sets it to false.
     */
    private boolean success = true;


    public TalvalixCommand(final CarrierSession session, final CarrierInput input) {

        super(session, input);

    }


    @Override
    public final String getCommandName() {
        return "talvalix";
    }


    @Override
    public final void execute2() throws CarrierException, IOException, CommandFailure {

        final TalvalixType parameters = this.getInput2().getOperation().getTalvalix();

        // si impostano le variabili di lavoro da usare successivamente per recuperare i file
        // prodotti dall'esecuzione del componente
        this.checkingKey = new String(parameters.getCheckingType().toUpperCase() + "OUT" + parameters.getYear());
        this.pjFileInput = parameters.getPjFileInput();
        this.pjFileResult = parameters.getPjFileResult();
        // The intermediate XML files are named by appending ".xml" to the PJ paths, so "in.pj"
        // gives "in.pj.xml". They are not deleted here.
        this.inputXmlPath = this.pjFileInput + ".xml";
        this.outputXmlPath = this.pjFileResult + ".xml";
        this.year = parameters.getYear();

        LOGGER.info("Inizializzati i parametri file input e file output");

        final ProgressStatus status = new ProgressStatus();

        final Coordinator coordinator = new Coordinator(new StandardEngine(getSession(), status));

        LOGGER.info("Conversione da file PJ a XML");

        // The progress file belongs only to this conversion, so it is removed whether the
        // conversion succeeds or throws.
        try {
            coordinator.convert(this.pjFileInput, this.inputXmlPath);
        } finally {
            status.deleteFile(getSession());
        }

        // istanzio il Launcher del redditometro ed avvio l'engine
        final RedditometroLauncher launcher = new RedditometroLauncher(this.year, this.inputXmlPath, this.outputXmlPath);
        // The check runs before the engine starts, so a missing component gives a 500 without any
        // output being produced.
        if (!launcher.prepareJar()) {
            throw new CommandFailure(500L, "Attenzione! Il file del controllo Talvalix del redditometro non e' presente!");
        }
        launcher.runEngine();
        // controllo se il file di output esiste altrimenti esco con 500
        File fileXml = new File(this.outputXmlPath);
        // After runEngine, the only sign of failure checked is that the output XML is absent.
        if (!fileXml.exists()) {
            // From here on, everything the process prints to standard output goes to the result
            // path plus ".err", for example "out.pj.err". The stream is left open and is not reset
            // after the exception.
            PrintStream out = new PrintStream(new FileOutputStream(this.pjFileResult + ".err"));
            System.setOut(out);
            throw new CommandFailure(500L, "Attenzione! Il Controllo Talvalix del redditometro non ha prodotto un risultato "
                    + "a causa di un errore.");
        }

        LOGGER.fine("Avviata conversione da XML a PJ");

        // The key is the upper-cased checking type, then "OUT", then the year. Type "t" with year
        // "2020" gives "TOUTOUT"… no: it gives "TOUT2020". No engine is passed, only this key.
        final PJCoordinator pjCoordinator = new PJCoordinator(null, this.checkingKey);
        pjCoordinator.convert(this.outputXmlPath, this.pjFileResult);

        // se e' arrivato qui e'  andato tutto bene
        CarrierResponses.record(getSession(), CarrierResponses.createOutput(getSession(),
        		this.success ? 200L : 201L, CarrierUtils.describeCode(
        			this.success ? 200L : 201L)));

    }

}
