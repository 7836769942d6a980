/*
 * Runs the invoice import for one carrier request and returns its result on the session. execute2
 * creates a result object and hands it, with the importfatture section of the request, to
 * ImportaFatture, which fills it in place. The execution time is then stamped on it, and the
 * result is attached to a code-200 output that is sent through CarrierResponses.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.importfatture.ImportaFatture;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.ImportFattureType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ImportFattureResultType;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Comando per l'importazione delle fatture.
 */
public class ImportFattureCommand extends AbstractCarrierCommand2 implements CarrierCommand {
  /**
   * Logger del comando.
   */
  private static final Logger logger = Logger.getLogger(ImportFattureCommand.class.getName());

  /**
   * Factory degli oggetti di output.
   */
  private ObjectFactory objectFactory = null;

  /**
   * @param session
  *          sessione
  * @param input
  *          input
   */
  public ImportFattureCommand(final CarrierSession session, final CarrierInput input) {
    super(session, input);
  }

  /**
   * @return nome del comando
   */
  @Override
  public final String getCommandName() {
    return "ImportFatture";
  }

  /**
   * @throws CarrierException
  *           exception
   * @throws IOException
  *           exception
   * @throws CommandFailure
  *           exception
   */
  @Override
  public final void execute2() throws CarrierException, IOException, CommandFailure {
    // The factory is built on demand and set back to null after sending. An exception from the
    // import leaves it set, and the next run then reuses it.
    if (objectFactory == null) {
      objectFactory = new ObjectFactory();
    }

    final ImportFattureResultType result = objectFactory.createImportFattureResultType();

    // recupero informazioni sulla configurazione
    final ImportFattureType config = getInput2().getOperation().getImportfatture();

    final ImportaFatture importazione = new ImportaFatture(config);

    // Execute writes its outcome into the result object. If it throws, the exception propagates
    // and this method sends no 200 response.
    importazione.Execute(result);

    Date dateTime = new Date();
    // The format gives a two-digit day and month, a four-digit year and 24-hour time, all in the
    // default time zone.
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    result.setDataEsecuzione(sdf.format(dateTime));

    // The status description comes from CarrierUtils for code 200. The import result is set on the
    // output afterwards and then sent in one call.
    final CarrierOutput carrierOutput = CarrierResponses.buildOutput(getSession(), 200L, CarrierUtils.describeCode(200L));

    carrierOutput.setImportfattureResult(result);

    CarrierResponses.send(getSession(), carrierOutput);

    // Resetting the factory makes the next call start with a new one.
    objectFactory = null;
  }
}
