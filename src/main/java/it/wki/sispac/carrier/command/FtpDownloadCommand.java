/*
 * Downloads one file over FTP into the temporary file of a locked local CarrierFile, then commits
 * it once the size and checksum checks pass. The lock is taken first, and any post-processing
 * value other than NONE is rejected before a connection is opened. After connecting, logging in
 * and choosing ASCII or binary mode, the command splits the remote path into directory and file
 * name and changes into that directory. If the temporary file already holds data, the remote size
 * decides whether to resume, skip the transfer or download again. The finally block closes the
 * progress session, disconnects, closes the stream and unlocks the file on every path once the FTP
 * try block has started.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.command.e.PostProcessType;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.io.FileLockException;
import it.wki.sispac.carrier.net.FtpClientFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.ChecksumVerifier;
import it.wki.sispac.carrier.util.ProgressTracker;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DownloadType;
import it.wki.sispac.carrier.xml.carrierinput.FtpType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Logger;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Scarica via FTP il file remoto nel file locale indicato, riprendendo
 * un eventuale trasferimento interrotto.
 */
public class FtpDownloadCommand extends AbstractCarrierCommand2 implements CarrierCommand {

    private static final Logger logger = Logger.getLogger(FtpDownloadCommand.class.getName());

    @Override
    public final String getCommandName() {
        return "ftpDownload";
    }

    public FtpDownloadCommand(CarrierSession carrierSession, CarrierInput carrierInput) {
        super(carrierSession, carrierInput);
    }


    @Override
    public final void execute2() throws CarrierException, IOException,
            CommandFailure {

        // The download section gives the local file, control file, FTP mode, post-processing value
        // and the optional expected remote size.
        DownloadType download = getInput2().getOperation().getDownload();
        CarrierFile carrierFile = new CarrierFile(download.getLocalFile());
        String controlFile = download.getControlFile();
        // lock file locale
        try {
            // The lock is taken before any network work; if it fails the command ends with 10080
            // and no connection is made.
            carrierFile.lock();
            logger.fine("Completato il lock del file locale.");
        } catch (FileLockException e) {
            logger.severe("Non e' stato possibile procedere al lock del file.");
            throw new CommandFailure(10080L);
        }
        // Handle the FtpClient settings (fileName, path, username)
        FtpType ftpType = download.getMode().getFtp();

        // Here the lock is released by hand before throwing, because the finally block that
        // unlocks only covers the try block further down.
        if (!PostProcessType.parse(download.getPostProcessing().getValue()).equals(PostProcessType.NONE)) {
            try {
                carrierFile.unlock();
            } catch (FileLockException e) {
                // non e' possibile in quanto e' stato locckato in precedenza
            }
            throw new CommandFailure(10000L, "Il post-processing non e' gestito per il download ftp, valore non consentito: " + download.getPostProcessing().getValue());
        }
        ftpType.getHost();
        FtpClientFactory.getInstance();
        FTPClient server = FtpClientFactory.createClient();
        InputStream is = null;
        ProgressTracker pt = null;
        try {
            server.connect(ftpType.getHost());

            // The reply code from connect is checked explicitly; a non-positive reply fails with
            // 11001 and the host name, like an unknown host.
            if (FTPReply.isPositiveCompletion(server.getReplyCode())) {
                logger.info("Connesso all'host " + ftpType.getHost());
            } else {
                throw new CommandFailure(11001L, CarrierUtils.describeCode(11001L) + " - " + ftpType.getHost());
            }
            // Handle the FTPClient login (username, password)
            FtpClientFactory.getInstance();
            FtpClientFactory.login(server, ftpType);
            // Login success is judged only by the last reply code; a non-positive reply ends with
            // 401.
            if (!FTPReply.isPositiveCompletion(server.getReplyCode())) {
                throw new CommandFailure(401L);
            }

            String fileType = getInput2().getOperation().getDownload().getMode().getFtp().getFileType();
            // Only the exact, case-sensitive value "ASCII" selects ASCII mode; any other value,
            // including null, selects binary.
            if ("ASCII".equals(fileType)) {
                if (!server.setFileType(FTP.ASCII_FILE_TYPE)) {
                    throw new CommandFailure(500L, "Non e' stato possibile impostare la modalita' di trasferimento ASCII");
                }
            } else {
                if (!server.setFileType(FTP.BINARY_FILE_TYPE)) {
                    throw new CommandFailure(500L, "Non e' stato possibile impostare la modalita' di trasferimento binario");
                }
            }

            String remoteFileFullPath = ftpType.getPath();
            // The path is split at its last '/': "/in/data.txt" gives directory "/in" and file
            // "data.txt". A path with no '/' makes substring(0, -1) throw
            // StringIndexOutOfBoundsException.
            String remotePath = remoteFileFullPath.substring(0, remoteFileFullPath.lastIndexOf("/"));
            String remoteFile = remoteFileFullPath.substring(remoteFileFullPath.lastIndexOf("/") + 1);
            logger.info("Remote path: " + remotePath);
            logger.info("Remote file: " + remoteFile);

            // If the directory cannot be entered, the command fails with 404.
            if (server.changeWorkingDirectory(remotePath)) {

                boolean isComplete = false;
                boolean isResume = false;

                long fileSize = 0L;
                // With no remote-file element the expected size stays 0, which turns off the size
                // check after the transfer.
                if (getInput2().getOperation().getDownload().getRemoteFile() != null) {
                    fileSize = getInput2().getOperation().getDownload().getRemoteFile().getSize();
                }

                // Verifica la dimensione del file locale per verificare se sia necessario
                // proseguire il trasferimento dell'oggetto
                long offset = 0L;
                File localFile = new File(carrierFile.getTempFile().getAbsolutePath());
                // A non-empty temporary file triggers a remote listing. With 4096 local bytes and
                // a 10000-byte remote file the transfer restarts at offset 4096. With a 4096-byte
                // remote file it counts as complete. A smaller remote file, or a listing without
                // exactly one entry, sets neither flag.
                if ((offset = localFile.length()) > 0L) {
                    final FTPFile[] list = server.listFiles(remoteFile);
                    if (list.length == 1) {
                        final FTPFile ftpFile = list[0];
                        if (ftpFile.getSize() > offset) {
                            server.setRestartOffset(offset);
                            // Resume is chosen only when the last reply code is positive;
                            // otherwise openOutput below receives false.
                            if (FTPReply.isPositiveCompletion(server.getReplyCode())) {
                                isResume = true;
                            }
                        } else if (ftpFile.getSize() == offset) {
                            isComplete = true;
                        }
                    }
                }

                // Reads are done in chunks of up to 51200 bytes.
                byte[] bbuf = new byte[50 * 1024];
                if (!isComplete) {
                    final FileOutputStream out = carrierFile.getTempFile().openOutput(isResume);
                    is = server.retrieveFileStream(remoteFile);
                    // Progress is measured against the expected size from the input, which may be
                    // 0.
                    pt = new ProgressTracker(fileSize);
                    int len = 0;
                    while ((len = is.read(bbuf)) != -1) {
                        out.write(bbuf, 0, len);
                        // After each chunk is written, the byte count goes to the session's
                        // progress tracker and the control file is handled once.
                        pt.update(getSession(), len, false);
                        CarrierUtils.handleControlFile(carrierFile, controlFile);
                    }
                    out.flush();
                    out.close();
                }

                // localFile points at the temporary file, so its length after the transfer is
                // compared with the expected size; a mismatch fails with 10050.
                if (fileSize > 0) {
                    if (fileSize != localFile.length()) {
                        throw new CommandFailure(10050L);
                    }
                }
                
                // The checksum is checked on the temporary file before commit, so a bad checksum
                // (10060) leaves the final file untouched.
                ChecksumVerifier listener = new ChecksumVerifier(getInput2());

                if (listener.verify(carrierFile.getTempFile().getAbsolutePath())) {
                    // rinomino il file se non ci sono state eccezioni
                    try {
                        // A commit that returns false fails with 10120; a FileLockException thrown
                        // by commit is ignored.
                        if (!carrierFile.commit()) {
                            logger.warning("Non e' stato possibile rinominare il .part.");
                            throw new CommandFailure(10120L);
                        }
                    } catch (FileLockException e) {
                        // non e' possibile in quanto e' stato locckato in precedenza
                    }
                } else {
                    throw new CommandFailure(10060L);
                }
            } else {
                // elemento non trovato
                throw new CommandFailure(404L);
            }
        } catch (UnknownHostException e) {
            // An unresolvable host gives the same code and message as a connection whose reply was
            // not positive.
            throw new CommandFailure(11001L, CarrierUtils.describeCode(11001L) + " - " + ftpType.getHost());
        } catch (NoSuchAlgorithmException e) {
            // NoSuchAlgorithmException is turned into a 500 failure carrying the exception's
            // message.
            throw new CommandFailure(500L, e.getMessage());
        } finally {
            // The progress session is closed only when a tracker was created, that is, when the
            // transfer loop was started.
            if (pt != null) {
                // chiudo un eventuale stream di notifica
                CarrierResponses.closeSession(getSession());
            }
            // A failure during disconnect is only logged, so the stream close and the unlock below
            // still run.
            if (server.isConnected()) {
                try {
                    server.disconnect();
                } catch (IOException ioe) {
                    logger.warning(ioe.getMessage());
                }
            }
            if (is != null) {
                is.close();
            }
            try {
                // The unlock runs on every exit from the try block, whether it succeeds or fails.
                carrierFile.unlock();
            } catch (FileLockException e) {
                // non e' possibile in quanto e' stato locckato in precedenza
            }
        }
        // The 200 result is written only when the whole try block finished without an exception.
        CarrierResponses.writeResult(getSession(), 200L, null);
    }
}
