/*
 * Converts a spreadsheet file to PDF through a remote SOAP conversion service and downloads the
 * result to a local path. execute2 reads the operation settings and resolves the environment
 * endpoint. It then obtains a conversion id for the file's extension, uploads the file in chunks
 * under that id, and requests the conversion. The PDF is fetched by building a synthetic
 * CarrierInput for an HTTP GET download and running HttpDownloadCommand with the same session. A
 * 200 response is written only after the download returns.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.external.wkutility.WKUtilitySoap;
import it.wki.sispac.carrier.net.WKUtilityEnvironment;
import it.wki.sispac.carrier.net.WKUtilityFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DownloadModeType;
import it.wki.sispac.carrier.xml.carrierinput.DownloadType;
import it.wki.sispac.carrier.xml.carrierinput.HttpType;
import it.wki.sispac.carrier.xml.carrierinput.OperationType;
import it.wki.sispac.carrier.xml.carrierinput.WKWSUtilityType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

public class WkUtilityConversionCommand extends AbstractCarrierCommand2 {

    private static final Logger logger = Logger.getLogger(WkUtilityConversionCommand.class.getName());

    /**
     * The port is created on the first execute2 and reused by later calls on the same instance.
     * The endpoint is re-resolved on each run, though, and a cached port keeps the endpoint it was
     * created with.
     */
    private WKUtilitySoap wkUtilitySoap = null;
    private WKWSUtilityType wkWsUtility = null;
    private HttpDownloadCommand conversionCommand = null;
    /**
     * Kept so the nested download command runs in the same session.
     */
    private CarrierSession session = null;
    private WKUtilityEnvironment endpoint = null;

    /**
     * Chunks are 65,536 bytes (64 KB).
     */
    private static int BUFFER_SIZE = 65536;

    public WkUtilityConversionCommand(final CarrierSession session, final CarrierInput input) {
        super(session, input);
        this.session = session;
    }

    @Override
    public final String getCommandName() {
        return "wk-ws-utility";
    }

    @Override
    public final void execute2() throws CarrierException, IOException, CommandFailure {

        wkWsUtility = getInput().getOperation().getWkWsUtility();

        endpoint = WKUtilityEnvironment.fromCode(wkWsUtility.getEnvironment());

        // Ottieni la connessione al webservice
        if(wkUtilitySoap == null) {
            wkUtilitySoap = WKUtilityFactory.getInstance().getWkUtilitySoap(endpoint);
        }

        // Imposta il timeout sulla connessione col ws
        WKUtilityFactory.getInstance().applyTimeout(wkUtilitySoap, wkWsUtility.getTimeout());

        logger.info("Avvio comando di conversione file WKUtility");

        String excelFilePath = wkWsUtility.getXlsToPdf().getInputFileXls();
        java.io.File xlsFile = new java.io.File(excelFilePath);

        // Controlliamo che il file esista.
        if(xlsFile.exists() == false) {
            throw new CommandFailure(500L, "Impossibile trovare il file da convertire!");
        }

        logger.info("Eseguita inizializzazione");

        String extension = "";
        // The extension is taken after the last dot anywhere in the path. "report.xlsx" gives
        // "xlsx", a path with no dot gives "", and a dot only in a directory name gives the rest
        // of the path after it.
        int lastPos = excelFilePath.lastIndexOf('.');
        if(lastPos != -1) {
            extension = excelFilePath.substring(lastPos + 1);
        }

        // Ottieni il guid
        String guid = wkUtilitySoap.getGuid("YOUR_USERNAME", "YOUR_PASSWORD", extension);
        // A null or empty id means the service refused the request, so the command stops with code
        // 500 before anything is uploaded.
        if(guid == null || guid.isEmpty()) {
            throw new CommandFailure(500L, "Impossibile accedere al servizio di conversione file!");
        }

        logger.info("Eseguita autenticazione");

        //upload del file
        byte[] buf = new byte[BUFFER_SIZE];
        //Apri file input stream
        try(FileInputStream fin = new FileInputStream(wkWsUtility.getXlsToPdf().getInputFileXls())) {

            int len = 0;
            while((len = fin.read(buf)) != -1) {
                // Each chunk is trimmed to the bytes read. For example, a 150,000-byte file is
                // sent as 65,536, 65,536 and 18,928 bytes.
                wkUtilitySoap.uploadFile(guid, Arrays.copyOf(buf, len));
                // Sleep di mezzo secondo
                try {
                    // There is a half-second pause after each chunk. An interruption is ignored
                    // and the upload goes on.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    //Ignore error..
                }
            }
        }

        logger.info("Inviato file da elaborare");

        // Called only after the whole file has been sent, because the conversion works on what was
        // uploaded under this id.
        wkUtilitySoap.convert2Pdf(guid);

        logger.info("Eseguita conversione in PDF");


        // Conversione completata.
        // Scarica il file.
        CarrierInput downloadCommand = new CarrierInput();
        OperationType operation = new OperationType();

        // Compila parametri di download.
        DownloadType downloadType = new DownloadType();
        downloadType.setLocalFile(wkWsUtility.getXlsToPdf().getOutputFilePdf());
        HttpType httpModeType = new HttpType();
        httpModeType.setMethod("GET");
        httpModeType.setTimeout(wkWsUtility.getTimeout());
        // The output is fetched by appending the conversion id as the uuid query parameter to the
        // environment's download URL, with the same timeout as the SOAP calls.
        httpModeType.setRemoteUrl(endpoint.getDownloadUrl().toString() + "?uuid=" + guid);
        DownloadModeType downloadModeTypeType = new DownloadModeType();
        downloadModeTypeType.setHttp(httpModeType);
        downloadType.setMode(downloadModeTypeType);

        operation.setDownload(downloadType);
        downloadCommand.setOperation(operation);


        // Scarica il file.
        conversionCommand = new  HttpDownloadCommand(this.session, downloadCommand);
        // Runs synchronously. Any failure in the download propagates, so the 200 output below is
        // not written.
        conversionCommand.execute2();

        // Elaborazione completata.
        CarrierOutput output = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
        CarrierResponses.writeOutput(getSession(), output);

    }
}
