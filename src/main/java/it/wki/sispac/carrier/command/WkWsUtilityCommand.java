package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.wkutility.WKUtilitySoap;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.WKUtilityEnvironment;
import it.wki.sispac.carrier.net.WKUtilityFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DownloadModeType;
import it.wki.sispac.carrier.xml.carrierinput.DownloadType;
import it.wki.sispac.carrier.xml.carrierinput.HttpType;
import it.wki.sispac.carrier.xml.carrierinput.OperationType;
import it.wki.sispac.carrier.xml.carrierinput.WKWSUtilityType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Comando di conversione file tramite il servizio WKUtility.
 */
public class WkWsUtilityCommand extends AbstractCarrierCommand2 {

	/** Log applicativo. */
	private static final Logger logger = Logger.getLogger(WkWsUtilityCommand.class.getName());

	/** Client soap servizio WKWsUtility. */
	private WKUtilitySoap soapClient = null;

	/** Configurazione comando. */
	private WKWSUtilityType wkWsUtilityConfig = null;

	private HttpDownloadCommand downloadCommand = null;
	
	/** Sessione trasferimento file. */
	private CarrierSession session2 = null;

	/** Ambiente di esecuzione del comando. */
	private WKUtilityEnvironment environment = null;

	private static int bufferSize = 64 * 1024;

	/**
	 * Istanzia un nuovo comando.
	 * 
	 * @param session
	 *            the session
	 * @param input
	 *            the carrier input
	 */
	public WkWsUtilityCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
		this.session2 = session;
	}

	/**
	 * Gets the command name.
	 * 
	 * @return the command name
	 */
	@Override
	public final String getCommandName() {
		return "wk-ws-utility";
	}

	/**
	 * Esegue il comando.
	 * 
	 * @throws CarrierException
	 *             the carrier exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws CommandFailure
	 *             the command failure
	 */
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		wkWsUtilityConfig = getInput2().getOperation().getWkWsUtility();
		environment = WKUtilityEnvironment.fromCode(wkWsUtilityConfig.getEnvironment());
		// The client is created once per command instance and reused; the timeout is reapplied on
		// every run.
		if(soapClient == null){
			soapClient = WKUtilityFactory.getInstance().getWkUtilitySoap(environment);
		}
		WKUtilityFactory.getInstance().applyTimeout(soapClient, wkWsUtilityConfig.getTimeout());
		logger.info("Avvio comando di conversione file WKUtility");
		String fromFile = wkWsUtilityConfig.getXlsToPdf().getInputFileXls();
		//Verifico se esiste il file da convertire.
		File file = new File(fromFile);
		if(!file.exists()){
			//Se il file non esiste si interrompe il comando con un fallimento.
			throw new CommandFailure(500L,"Impossibile trovare il file da convertire!");
		}
		logger.info("Eseguita inizializzazione");
		// Takes the text after the last dot: "a/report.xls" gives "xls"; with no dot the extension
		// is empty.
		int index = fromFile.lastIndexOf('.');
		String extension = "";
		if(index != -1){
			extension = fromFile.substring(index + 1);
		}
		String uuid = soapClient.getGuid("YOUR_APP_ID", "YOUR_PASSWORD", extension);
		
		// A null or empty token means authentication failed, and the command aborts without
		// uploading.
		if(uuid != null && !uuid.isEmpty()){
			logger.info("Eseguita autenticazione");
			int read;
			//Array di byte che viene riempito in base al numero di byte letti dallo stream.
			byte[] buffer = new byte[bufferSize];
			//Permette di leggere il file di input.
			try (FileInputStream fis = new FileInputStream(wkWsUtilityConfig.getXlsToPdf().getInputFileXls())) {
				//Eseguo fino ad arrivare a fine file.
				while((read = fis.read(buffer)) != -1){
					//Ad ogni interazione eseguo un upload portandomi dietro il token restituito in precedenza.
					//Invio l'array di byte riempito con i dati letti, per evitare di inviare posizioni vuote.
					soapClient.uploadFile(uuid, Arrays.copyOf(buffer, read));
					//Attende tra un upload e il successivo.
					try {
						// A fixed pause between chunks; an interrupt only shortens the wait and
						// does not stop the upload.
						Thread.sleep(500L); //500 millisecondi
					} catch (InterruptedException e) {
						//No action here
					}
				}
			}
			logger.info("Inviato file da elaborare");
			
			//Richiede la conversione del file.
			soapClient.convert2Pdf(uuid);

			logger.info("Eseguita conversione in PDF");

			//Invio il comando di download con i dati specifici per il file convertito.
			CarrierInput downloadCarrierInput = new CarrierInput();
			OperationType downloadOperationType = new OperationType();
			DownloadType downloadType = new DownloadType();
			downloadType.setLocalFile(wkWsUtilityConfig.getXlsToPdf().getOutputFilePdf());
			HttpType http = new HttpType();
			http.setMethod("GET");
			http.setTimeout(wkWsUtilityConfig.getTimeout());
			// The converted file is fetched through the environment's download URL, with the token
			// as the uuid query parameter.
			http.setRemoteUrl(environment.getDownloadUrl()
					.toString() + "?uuid=" + uuid
			);
			
			DownloadModeType downloadModeType = new DownloadModeType();
			downloadModeType.setHttp(http);
			downloadType.setMode(downloadModeType);
			downloadOperationType.setDownload(downloadType);
			downloadCarrierInput.setOperation(downloadOperationType);
			
			// The download runs as a nested command on the same session; the success response is
			// sent only after it returns.
			downloadCommand = new HttpDownloadCommand(session2, downloadCarrierInput);
			downloadCommand.execute2();

			CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
			CarrierResponses.send(getSession(), carrierOutput);
		}else{
			//Se non ottiene il token corretto interrompo il comando.
			throw new CommandFailure(500L, "Impossibile accedere al servizio di conversione file!");
		}
	}

}
