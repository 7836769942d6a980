package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.io.CarrierFileReader;
import it.wki.sispac.carrier.net.FtpClientFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.ProgressTracker2;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DownloadType;
import it.wki.sispac.carrier.xml.carrierinput.FtpType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.UnknownHostException;
import java.util.logging.Logger;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUploadCommand extends AbstractCarrierCommand2 implements
        CarrierCommand {
    private static final Logger logger = Logger.getLogger(FtpUploadCommand.class.getName());

    public FtpUploadCommand(CarrierSession session, CarrierInput input) {
        super(session, input);
    }

    @Override
    public final String getCommandName() {
        return "ftpUpload";
    }

    @Override
    public final void execute2() throws CarrierException, IOException, CommandFailure {
        // recupero il tipo di operazione che sto trattando dal descrittore
        DownloadType singleInput = super.getInput2().getOperation().getUpload();
        // genero l'oggetto Carrier File per la lettura del file sorgente
        CarrierFile cf = new CarrierFile(singleInput.getLocalFile());
        // file di controllo
        String cf_ctl = singleInput.getControlFile();
        FtpType ftp = singleInput.getMode().getFtp();
        String hostname = ftp.getHost();
        // prendo l'istanza dell' FTPClient
        FtpClientFactory.getInstance();
        FTPClient myFTP = FtpClientFactory.createClient();
        // One timeout value is used for both connecting and waiting for data.
        if (ftp.getTimeout() != null) {
            myFTP.setConnectTimeout(ftp.getTimeout());
            myFTP.setDataTimeout(ftp.getTimeout());
        }
        CarrierFileReader reader = null;
        ProgressTracker2 tracker = null;
        try {
            // connect to the server
            myFTP.connect(hostname);
            int reply;
            reply = myFTP.getReplyCode();
            // After connection attempt, you should check the reply code
            // to verify success.
            if (!FTPReply.isPositiveCompletion(reply)) {
                // A connection that is refused by the server gets the same 11001 code as an
                // unknown host.
                throw new CommandFailure(11001L,
                        CarrierUtils.describeCode(11001L) + " - " + hostname);
            }
            logger.info("Connesso all'host " + hostname);
            FtpClientFactory.getInstance();
            FtpClientFactory.login(myFTP, ftp);
            // faccio il login con l'utente
            reply = myFTP.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
                throw new CommandFailure(401L);
            }
            // Only an exact "ASCII" selects text mode; any other value, including null, uses
            // binary.
            if ("ASCII".equals(super.getInput2().getOperation().getUpload()
                    .getMode().getFtp().getFileType())) {
                if (!myFTP.setFileType(FTP.ASCII_FILE_TYPE)) {
                    throw new CommandFailure(500L,
                            "Non e' stato possibile impostare la modalita' di trasferimento ASCII");
                }
            } else {
                if (!myFTP.setFileType(FTP.BINARY_FILE_TYPE)) {
                    throw new CommandFailure(500L,
                            "Non e' stato possibile impostare la modalita' di trasferimento binario");
                }
            }

            String path = ftp.getPath();
            // Only the last path component of the local file is used as the remote name.
            String dest = new File(singleInput.getLocalFile()).getName();
            logger.info("Remote path: " + path);
            logger.info("Remote file: " + dest);
            if (!myFTP.changeWorkingDirectory(path)) {
                // non sono riuscito a entrare nella directory di destinazine
                throw new CommandFailure(404L);
            }
            // metto il dato in spooling
            final byte[] buffer = new byte[0xC800];
            int bytesRead;
            OutputStream spool;
            reader = cf.getReader();
            // storeFileStream may return null if the server refuses the transfer, and then the
            // upload is reported as failed.
            spool = myFTP.storeFileStream(dest);
            if (spool == null) {
                throw new CommandFailure(500L, myFTP.getReplyString());
            }
            tracker = new ProgressTracker2(0L);
            while ((bytesRead = reader.read(buffer)) != -1) {
                spool.write(buffer, 0, bytesRead);
                // pausa tra un blocco e il successivo
                Thread.sleep(500L);
                tracker.update(getSession(), bytesRead, false);
                CarrierUtils.handleControlFile(cf, cf_ctl);
            }
            spool.flush();
            // completePendingCommand is called after closing the stream, so the server's
            // final transfer reply is checked before disconnecting.
            spool.close();
            if (!myFTP.completePendingCommand()) {
                throw new CommandFailure(500L, myFTP.getReplyString());
            }
        } catch (UnknownHostException e) {
            throw new CommandFailure(11001L,
                    CarrierUtils.describeCode(11001L) + " - " + hostname);
        } catch (FileNotFoundException e) {
            // manca il file sorgente
            throw new CommandFailure(500L, e.getMessage());
        } catch (InterruptedException e) {
            throw new CommandFailure(500L, e.getMessage());
        } finally {
            // The progress is closed only if tracking began, that is, only if the transfer loop
            // was reached.
            if (tracker != null) {
                CarrierResponses.endProgress(getSession());
            }
            // chiudo il collegamento se e' aperta una connessione
            if (myFTP.isConnected()) {
                try {
                    myFTP.disconnect();
                } catch (IOException f) {
                    // non faccio niente
                    logger.warning(f.getMessage());
                }
            }
            if (reader != null) {
                reader.close();
            }
        }
        // invio l'esito positivo
        CarrierResponses.sendResult(getSession(), 200L, null);
    }
}
