/*
 * Runs one command described by an XML input file. execute reads the input, records its path with
 * InstallPathLocator, optionally sends the it.wki loggers to a debug file, sets JVM-wide proxy
 * properties and a default Authenticator, then builds a CarrierSession and runs its command. When
 * writePid is true, a locked .PID file next to the input records the command, output path and
 * start time while the command runs, and is deleted afterwards. Failures become error responses
 * through CarrierResponses, and ErrorLogger is the fallback when sending that response fails too.
 */
package it.wki.sispac.carrier;

import it.wki.sispac.carrier.command.CommandCreationException;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.command.CarrierCommand;
import it.wki.sispac.carrier.config.InstallPathLocator;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.multithreading.CarrierMultiThreadException;
import it.wki.sispac.carrier.net.UrlAuthenticator;
import it.wki.sispac.carrier.net.ProxySettings;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.session.CarrierSessionImpl;
import it.wki.sispac.carrier.util.ErrorLogger;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DebugType;
import it.wki.sispac.carrier.xml.util.ProxyProtocol;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Authenticator;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Carrier {

    private static final Logger LOGGER = Logger.getLogger(Carrier.class.getName());

    /**
     * Expects exactly one argument, the input file path, and exits with status 1 after printing
     * usage otherwise; any Throwable escaping execute is logged with no session.
     */
    public static void main(String[] argv) {

        // Captured before any work, so the PID file shows when the run started.
        Date now = new Date();

        try {

            if (argv == null || argv.length != 1) {

                System.out.println("Carrier va utilizzato nel seguente modo:");
                System.out.println("java -cp carrier.jar it.wki.sispac.carrier.Carrier [file-input]");

                System.exit(1);
                return;
            }

            String fileInput = argv[0];

            Carrier carrier = new Carrier();
            carrier.execute(fileInput, now, true);

        } catch (Throwable t) {
            ErrorLogger.logError(null, null, t);
        }

    }

    /**
     * The now parameter only feeds the timestamp in the .PID file, and writePid decides whether
     * that file is created at all.
     */
    public final void execute(String fileInputPath, Date now, boolean writePid) throws CarrierMultiThreadException {

        // Declared outside the try so the catch blocks can report through it and finally can clean
        // up; it is still null if the failure happens before the session is built.
        CarrierSession session = null;
        FileOutputStream processIdOutputStream = null;
        FileLock fileLock = null;
        File processIdFile = null;

        try {
            // Viene instanziato il carrier input dal file xml
            CarrierInput carrierInput = CarrierUtils.readCarrierInput(fileInputPath);
            InstallPathLocator.getInstance().setPath(fileInputPath);
            LOGGER.fine("Letto il file di input: " + fileInputPath);

            // Si legge dall'input il livello ed il percorso del debug
            if (carrierInput.getDebugFile() != null) {

                DebugType debugFile = carrierInput.getDebugFile();

                // Level.parse throws for a name it does not recognize, and that exception ends in
                // the generic catch below as a code 500 response.
                Level level = Level.parse(debugFile.getLevel());
                if (level == null) {
                    level = Level.WARNING;
                }

                Logger.getLogger("it.wki").setLevel(level);
                // The handler is attached to the it.wki parent logger, so every logger beneath it,
                // LOGGER included, also writes to the debug file.
                FileHandler debugFileHandler = new FileHandler(debugFile.getValue());
                Logger.getLogger("it.wki").addHandler(debugFileHandler);
            }
            LOGGER.fine("Inizializzato il debug.");

            // Si opera sul proxy
            ProxySettings proxy = new ProxySettings(carrierInput.getProxy());
            if (proxy.isConfigured()) {

                // Imposto parametri proxy
                if (ProxyProtocol.SOCKS.equals(proxy.getProxyProtocol())) {
                    System.setProperty("socksProxyHost", proxy.getHost());
                    System.setProperty("socksProxyPort", String.valueOf(proxy.getPort()));
                } else {
                    System.setProperty("http.proxyHost", proxy.getHost());
                    System.setProperty("http.proxyPort", String.valueOf(proxy.getPort()));
                    System.setProperty("https.proxyHost", proxy.getHost());
                    System.setProperty("https.proxyPort", String.valueOf(proxy.getPort()));
                }

                // Configuro l'authenticator
                if (!CarrierUtils.isBlank(proxy.getUsername()) && !CarrierUtils.isBlank(proxy.getPassword())) {
                    if (CarrierUtils.isBlank(proxy.getDomain())) { // Autenticazione standard
                        Authenticator.setDefault(new UrlAuthenticator(proxy.getUsername(), proxy.getPassword()));
                    } else { // Autenticazione con dominio
                        Authenticator.setDefault(new UrlAuthenticator(proxy.getDomain() + "\\" + proxy.getUsername(), proxy.getPassword()));
                    }
                }

            }
            LOGGER.fine("Inizializzato il proxy.");

            // Viene creata la sessione
            session = new CarrierSessionImpl(carrierInput, proxy);
            LOGGER.fine("Id. richiesta: " + session.getIdentifier());

            // Recupero il comando
            CarrierCommand command = session.getCommand();
            LOGGER.fine("Recuperato il comando: " + command.getCommandName());

            if (writePid) {
                // Creo il file .PID
                File fileInput = new File(fileInputPath);
                File fileInputFolder = fileInput.getParentFile();
                // The file goes in the input file's folder and is named after the current process
                // id, e.g. 1234.PID.
                processIdFile = new File(fileInputFolder, CarrierUtils.getProcessId() + ".PID");

                // Acquisizione del lock
                processIdOutputStream = new FileOutputStream(processIdFile);
                // lock() blocks until it gets an exclusive lock on the file, and finally releases
                // that lock, so it is held for the whole command execution.
                fileLock = processIdOutputStream.getChannel().lock();

                PrintStream ps = new PrintStream(processIdOutputStream);
                // Writes three lines: command name, output file path and start time, with CRLF
                // after the first two.
                ps.print(session.getCommand().getCommandName() + "\r\n");
                ps.print(session.getOutputFilePath() + "\r\n");
                ps.print(new SimpleDateFormat("HH:mm:ss dd/MM/yyyy").format(now));
                LOGGER.fine("Generato il file .PID");

            }

            // Runs only after the PID file is written, so the file describes the command while it
            // is in progress.
            command.execute2();
            LOGGER.fine("Eseguito il comando: " + command.getCommandName());

        } catch (CommandFailure cf) {
            try {
                // CommandFailure supplies its own code and detail, and NUL characters are stripped
                // from the detail before sending.
                CarrierResponses.sendError(session, cf.getCode(), cf.getDetail().replaceAll("\0", ""));
            } catch (Exception e) {
                // If sending fails, the original failure is logged along with the message of the
                // sending error.
                ErrorLogger.logError(session, e.getMessage(), cf);
            }
        } catch (CommandCreationException cce) {
            try {
                // A command that could not be created is always reported with the fixed code 10010
                // and its standard description.
                CarrierResponses.sendError(session, 10010L, CarrierUtils.describeCode(10010L));
            } catch (Exception e) {
                ErrorLogger.logError(session, e.getMessage(), cce);
            }
        } catch (Exception e) {
            try {
                // Any other exception is reported as code 500 with its message, or its
                // description when it has no message.
                CarrierResponses.sendError(session, 500L, (e.getMessage() != null ? e.getMessage() : e.toString()).replaceAll("\0", ""));
            } catch (Exception e2) {
                ErrorLogger.logError(session, e2.getMessage(), e);
            }

        } finally {

            try {

                boolean res = false;

                // The lock is released before its channel and the stream are closed, and the file
                // is deleted only after that.
                if (fileLock != null) {
                    fileLock.release();
                    fileLock.channel().close();
                }

                if (processIdOutputStream != null) {
                    processIdOutputStream.close();
                }

                if (processIdFile != null) {
                    res = processIdFile.delete();
                }

                if (res) {
                    LOGGER.fine("Eliminato il file : " + processIdFile.getAbsolutePath());
                } else {
                    LOGGER.warning("Attenzione: non e' stato possibile eliminare il file di controllo con estensione .PID");
                }

            } catch (IOException e) {
                // An IOException here skips the remaining cleanup steps and is only logged, so it
                // does not change the outcome already reported for the command.
                LOGGER.warning("Si e' verificata un' eccezione: " + e.getMessage());
            }

        }
    }



}
