/*
 * Runs the 770 import for one carrier request and sends its outcome back on the session. execute2
 * builds an empty result object and passes it, with the request's import770 configuration, to
 * Importa770, which fills it in place. It then stamps the execution time on the result, wraps it
 * in a code-200 output and sends it through CarrierResponses.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.import770.Importa770;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.Import770Type;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.Import770ResultType;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Comando per l'import 770.
 */
public class Import770Command extends AbstractCarrierCommand2 implements CarrierCommand {
  /**
   * Logger del comando.
   */
  private static final Logger logger = Logger.getLogger(Import770Command.class.getName());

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
  public Import770Command(final CarrierSession session, final CarrierInput input) {
    super(session, input);
  }

  /**
   * @return nome del comando
   */
  @Override
  public final String getCommandName() {
    return "Import770";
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
    // The factory is created lazily and set back to null at the end of the method. If the import
    // throws first, the factory stays set and the next run reuses it.
    if (objectFactory == null) {
      objectFactory = new ObjectFactory();
    }

    final Import770ResultType result = objectFactory.createImport770ResultType();

    // recupero informazioni sulla configurazione
    final Import770Type config = getInput2().getOperation().getImport770();

    final Importa770 imp = new Importa770(config);

    // Execute fills the result object in place. Any exception it raises leaves this method before
    // a response is built, so no 200 output is sent for a failed import.
    imp.Execute(result);

    Date dateTime = new Date();
    // The timestamp uses the default time zone, with a two-digit day and month, a four-digit year
    // and 24-hour time.
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    result.setDataEsecuzione(sdf.format(dateTime));

    // The status text is CarrierUtils' description of code 200. The filled result is attached to
    // the output only after the output is built, just before it is sent.
    final CarrierOutput carrierOutput = CarrierResponses.buildOutput(getSession(), 200L, CarrierUtils.describeCode(200L));

    carrierOutput.setImport770Result(result);

    CarrierResponses.send(getSession(), carrierOutput);

    // Clearing the factory means the next execution creates a fresh one at its start.
    objectFactory = null;
  }
}
