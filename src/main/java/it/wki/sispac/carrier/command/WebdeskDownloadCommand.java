/*
 * Dispatches a webdesk download request to one of two carrier tasks, chosen from the request
 * operation, and runs that task with this command's session and input.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskDownloadDoc4Type;

import java.io.IOException;

public final class WebdeskDownloadCommand
  extends AbstractCarrierCommand2
  implements CarrierCommand
{
  @Override
  public final String getCommandName()
  {
    // The command reports the name defined by WebDeskDownloadAbstract rather than one of its own.
    return WebDeskDownloadAbstract.getCommandName();
  }
  
  public WebdeskDownloadCommand(CarrierSession cs, CarrierInput inp)
  {
    super(cs, inp);
  }
  
  @Override
  public final void execute2()
    throws CarrierException, IOException, CommandFailure
  {
    // Only one branch runs: when both download and acceptFile are set, download takes precedence;
    // when neither is set, the request is rejected with code 500.
    WebdeskDownloadDoc4Type op = getInput().getOperation().getWebdeskDownloadDoc3();
    CarrierTask command;
    if (op.getDownload() != null) {
      // The list task gets the whole input and reads the download section from it itself.
      command = new WebdeskDownloadListCommand(getSession(), getInput());
    } else if (op.getAcceptFile() != null) {
      command = new WebDeskAcceptFile(getSession(), getInput());
    } else {
      throw new CommandFailure(Long.valueOf(500L), "File di richiesta errato!");
    }
    // Any failure of the chosen task propagates unchanged to the caller of execute2.
    command.execute();
  }
}
