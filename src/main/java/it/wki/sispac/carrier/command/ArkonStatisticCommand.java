/*
 * Serves the arkon-statistic command. It reads the statistics parameters from the request's
 * operation, gets a service for the request URL with the request timeout, picks the password, and
 * asks getStatisticheDWHWKI for the measures of the given studio id. A reply with exactly two
 * measures becomes a 200 output with four whole-number figures, and any other reply becomes a 500
 * output, so a run that throws nothing writes one output.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfWKIMisureDelServizio;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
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

public class ArkonStatisticCommand extends AbstractCarrierCommand2{
	
	private static final Logger logger = Logger.getLogger(ArkonStatisticCommand.class.getName());
	
	private ArkOnStatisticType stats = null;
	/**
	 * Static, so every instance shares one reference; each execution overwrites it before use, so
	 * it holds the service of the latest request.
	 */
	private static ArkServiceV4Soap service = null;

	public ArkonStatisticCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "arkon-statistic";
	}
	
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		logger.info("Avvio comando di recupero statistiche ARKon");
		ArkServiceClient.getInstance().setVersion("CR4D0");

		//recupero parametri statistiche da operazione 
		stats = this.getInput2().getOperation().getArkonStatistic();

		service = ArkonClient.getInstance().getArkonService(stats.getUrl());
		ArkonClient.getInstance().applyTimeout(service, stats.getTimeout());

		logger.info("Eseguita inizializzazione");
		
		// If ARKONPWD is unset or empty and the request has no password, passwd is null and the
		// getBytes call below throws NullPointerException.
		String passwd = getInternalPassword(stats.getPassword());
		logger.info("Eseguita autenticazione");

		// The password is sent as bytes in the platform default charset; a null reply makes the
		// size check below throw.
		ArrayOfWKIMisureDelServizio dets = service.getStatisticheDWHWKI(this.stats.getLogin(), passwd.getBytes(), null, stats.getIdStudio(), 0);

		//verifica che siano presenti entrambe le misure del servizio
		if (dets.getWKIMisureDelServizio() != null && dets.getWKIMisureDelServizio().size() == 2) {
			CarrierOutput output = CarrierResponses.createOutput(getSession2(), 200L, CarrierUtils.describeCode(200L));
			output.setArkonStatistic(new ArkOnStatisticResultType());
			// Index 1 supplies both space figures and the preserved-document count, index 0 only
			// the archived count; Math.round rounds half up, so 2047.5 MB becomes 2048.
			output.getArkonStatistic().setSpazioAcquistato(new Integer((int)Math.round(dets.getWKIMisureDelServizio().get(1).getMbContabilizzati())).toString());
			output.getArkonStatistic().setSpazioResiduo(new Integer((int)Math.round(dets.getWKIMisureDelServizio().get(1).getMbResidui())).toString());
			output.getArkonStatistic().setTotaleDocumentiArchiviati(new Integer(Math.round(dets.getWKIMisureDelServizio().get(0).getNumeroDocumentiUsati())).toString());
			output.getArkonStatistic().setTotaleDocumentiConservati(new Integer(Math.round(dets.getWKIMisureDelServizio().get(1).getNumeroDocumentiUsati())).toString());
			CarrierResponses.writeOutput(getSession2(), output);
		} else {
			// A null list or any size other than 2 ends here with a 500 output, without throwing.
			CarrierOutput output = CarrierResponses.createOutput(getSession2(), 500L, "Errore in accesso al servizio di statitiche utilizzo spazio ARKon!");
			CarrierResponses.writeOutput(getSession2(), output);
		}
		
	}
	
    /**
     * A non-empty ARKONPWD wins and is decrypted with BPCrypt; an empty one counts as unset, and
     * clear is then returned as is, even when null.
     */
    private String getInternalPassword(String clear) {
		String password = null;

		// Se e' definita una password in ambiente usa quella
		String ProcessPassword = System.getenv("ARKONPWD");
		if (ProcessPassword != null && !ProcessPassword.isEmpty()) {
			password = BPCrypt.decrypt(ProcessPassword);
		} else {
			password = clear;
		}

		return password;
	}

}
