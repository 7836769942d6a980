/*
 * Fetches ARKon storage and document statistics for a studio from a SOAP service and reports them
 * as a carrier output. execute2 sets the client version, gets a service proxy (kept in a static
 * field after the first call), applies the request's timeout and chooses the password. It then
 * calls getStatisticheDWHWKI and copies four figures from the two returned measurement entries
 * into the result. A reply without exactly two entries produces a 500 output instead of an
 * exception.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfWKIMisureDelServizio;
import it.wki.sispac.carrier.net.ArkServiceClient;
import it.wki.sispac.carrier.net.ArkonClient;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.ArkOnStatisticType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrieroutput.ArkOnStatisticResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.util.logging.Logger;

/**
* Richiama il WebService per recuperare le statistiche di ARKON 
*/

public class ArkOnStatisticCommand extends AbstractCarrierCommand2 {
  private static final Logger LOGGER = Logger.getLogger(ArkOnStatisticCommand.class.getName());
  
  private ArkOnStatisticType arkonStatistic = null;
  /**
   * Shared by all instances. It is built from the URL of the first request and reused afterwards,
   * so the URLs of later requests do not change the endpoint.
   */
  private static ArkServiceV4Soap arkonServer = null;
  
  public ArkOnStatisticCommand(final CarrierSession inSession, final CarrierInput inRequest)
  {
    super(inSession, inRequest);
  }
  
  @Override
  public final String getCommandName()
  {
    return "arkon-statistic";
  }
  
  @Override
  public final void execute2() throws CarrierException, IOException, CommandFailure {
    LOGGER.info("Avvio comando di recupero statistiche ARKon");
    ArkServiceClient.getInstance().setVersion("CR4D0");
    arkonStatistic = getInput().getOperation().getArkonStatistic();
    if (arkonServer==null) {
      arkonServer = ArkonClient.getInstance().getArkonService(this.arkonStatistic.getUrl());
    }
    // The timeout is applied on every call, so each request's value replaces the previous one on
    // the shared proxy.
    ArkonClient.getInstance().applyTimeout(arkonServer, this.arkonStatistic.getTimeout());
    LOGGER.info("Eseguita inizializzazione");
    
    // Se la variabile d'ambiente ARKONPWD è impostata, la password viene letta da essa e decifrata
    String psSw = null;
    String password = null;
    psSw = System.getenv("ARKONPWD");
    if (psSw!=null && !psSw.isEmpty()) {
      password = BPCrypt.decrypt(psSw);
    }
    else {
      password = arkonStatistic.getPassword();
    }
    LOGGER.info("Eseguita autenticazione");
    // The password is sent as bytes in the platform default charset.
    ArrayOfWKIMisureDelServizio misure = arkonServer.getStatisticheDWHWKI(arkonStatistic.getLogin(), password.getBytes(), null, arkonStatistic.getIdStudio(), 0);
    // Anything other than a two-entry list is reported as a 500 output and the method returns
    // normally. Callers therefore see a written error response rather than a CommandFailure.
    if (!(misure.getWKIMisureDelServizio()!=null && misure.getWKIMisureDelServizio().size()==2)) {
      CarrierOutput anOutput = CarrierResponses.createOutput(getSession(), 500L, "Errore in accesso al servizio di statitiche utilizzo spazio ARKon!");
      CarrierResponses.writeOutput(getSession(), anOutput);
      return;
    }
    CarrierOutput anOutput = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
    anOutput.setArkonStatistic(new ArkOnStatisticResultType());
    // Entry 1 supplies the purchased and residual MB and the conserved document count; entry 0
    // supplies the archived count. Values are rounded to the nearest whole number, for example
    // 1024.5 MB becomes "1025".
    anOutput.getArkonStatistic().setSpazioAcquistato(new Integer((int)Math.round(misure.getWKIMisureDelServizio().get(1).getMbContabilizzati())).toString());
    anOutput.getArkonStatistic().setSpazioResiduo(new Integer((int)Math.round(misure.getWKIMisureDelServizio().get(1).getMbResidui())).toString());
    anOutput.getArkonStatistic().setTotaleDocumentiArchiviati(new Integer(Math.round(misure.getWKIMisureDelServizio().get(0).getNumeroDocumentiUsati())).toString());
    anOutput.getArkonStatistic().setTotaleDocumentiConservati(new Integer(Math.round(misure.getWKIMisureDelServizio().get(1).getNumeroDocumentiUsati())).toString());
    CarrierResponses.writeOutput(getSession(), anOutput);
    return;
  }
}
