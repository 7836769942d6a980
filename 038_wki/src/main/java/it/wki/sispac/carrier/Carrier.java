/*
 * Runs one command described by an input file given on the command line and turns every failure
 * into an error result. main checks the single argument and calls execute. execute parses the
 * input, sets up logging and JVM-wide proxy settings, builds a session that supplies the command,
 * optionally holds a locked .PID marker file while the command runs, then executes it. The three
 * catch blocks write an error code through CarrierOutputs and fall back to ErrorHandler when that
 * write fails. The finally block always releases the lock, closes the stream and deletes the
 * marker.
 */
package it.wki.sispac.carrier;

import it.wki.carrier.support.CarrierUtils;
import it.wki.sispac.carrier.errors.ErrorReporter;
import it.wki.sispac.carrier.command.CarrierCommand;
import it.wki.sispac.carrier.command.CommandBuildException;
import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.multithreading.CarrierMultiThreadException;
import it.wki.sispac.carrier.net.ProxyAuthenticator;
import it.wki.sispac.carrier.net.ProxySettings;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.ErrorHandler;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DebugType;
import it.wki.sispac.carrier.xml.util.ProxyType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Authenticator;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Punto di ingresso del Carrier: legge il file di input ed esegue il comando
 * richiesto.
 */
public class Carrier {

  // logger della classe
  private static final Logger LOGGER = Logger.getLogger(Carrier.class.getName());

  /**
   * Main per l'esecuzione del programma.
   *
   * Uso:
   *
   * java -cp carrier.jar it.wki.sispac.carrier.Carrier file-input
   *
   */
  public static void main(String[] args) {

    // istante di partenza
    Date dataOraPartenza = new Date();

    try {
      String fileInput;

      // Exactly one argument is accepted; null or any other count prints the usage text and ends
      // the process with status 1.
      if (args == null || args.length != 1) {
        System.out.println("Carrier va utilizzato nel seguente modo:");
        System.out.println("java -cp carrier.jar it.wki.sispac.carrier.Carrier [file-input]");
        System.exit(1);
        // The return lets the compiler treat fileInput as definitely assigned after the if, since
        // System.exit is an ordinary method call to it.
        return;
      } else {
        fileInput = args[0];
      }

      Carrier carrier = new Carrier();
      carrier.execute(fileInput, dataOraPartenza, true);
    } catch (Throwable t) {
      // Throwables not caught inside execute, such as Errors, arrive here with no session; if
      // handle returns, the process still ends with status 0.
      ErrorHandler.handle(null, null, t);
    }
    System.exit(0);
  }

  /**
   * Esegue il comando.
   *
   * @param fileInput il path del file-input.
   * @param dataOraPartenza data e ora di partenza.
   * @param generaMarkerDiControllo valore booleano che indica se generare il
   * file pid oppure no.
   */
  public final void execute(
      String fileInput,
      Date dataOraPartenza,
      boolean generaMarkerDiControllo
  ) throws CarrierMultiThreadException {
    // Declared outside the try so the catch and finally blocks can reach them; session stays null
    // when a failure happens before it is built, and writeError then receives null.
    CarrierSession session = null;
    FileOutputStream pidOutputStream = null;
    FileLock pidLock = null;
    File pidFile = null;
    try {

      // parsifica il file di input
      CarrierInput carrierInput = CarrierUtils.readCarrierInput(fileInput);

      // registra il file di input
      ErrorReporter.getInstance().setInputFile(fileInput);
      LOGGER.fine("Letto il file di input: " + fileInput);

      // inizializza il debug
      if (new File(
          new File(carrierInput.getOutputFile()).getParent() + File.separator + "carrier.trace.dbg").exists()
          || new File(new File(carrierInput.getOutputFile()).getParent()
              + File.separator + "rcarrier.trace.dbg").exists()) {
        // A carrier.trace.dbg or rcarrier.trace.dbg file in the output file's directory replaces
        // any debug setting from the input with level FINEST, logging to the output path plus
        // ".log.xml", e.g. out.xml gives out.xml.log.xml.
        carrierInput.setDebugFile(new DebugType());
        carrierInput.getDebugFile().setLevel(Level.FINEST.toString());
        carrierInput.getDebugFile().setValue(carrierInput.getOutputFile() + ".log.xml");
      }
      if (carrierInput.getDebugFile() != null) {
        // Level.parse throws on a null or unknown name instead of returning null, so a bad level
        // ends in the generic catch with code 500.
        Level level = Level.parse(carrierInput.getDebugFile().getLevel());
        if (level == null) {
          level = Level.WARNING;
        }

        // Setting the level and handler on the "it.wki" parent logger makes every logger below it,
        // LOGGER included, write to this file.
        Logger.getLogger("it.wki").setLevel(level);
        FileHandler fileHandler = new FileHandler(carrierInput.getDebugFile().getValue());

        Logger.getLogger("it.wki").addHandler(fileHandler);
      }

      LOGGER.fine("Inizializzato il debug.");

      // inizializza il proxy
      ProxySettings proxy = new ProxySettings(carrierInput.getProxy());
      if (proxy.isEnabled()) {

        // These are process-wide system properties: SOCKS sets only the socks pair, any other type
        // sets both the http and https pairs.
        if (ProxyType.SOCKS.equals(proxy.getType())) {
          System.setProperty("socksProxyHost", proxy.getHost());
          System.setProperty("socksProxyPort", String.valueOf(proxy.getPort()));
        } else {
          System.setProperty("http.proxyHost", proxy.getHost());
          System.setProperty("http.proxyPort", String.valueOf(proxy.getPort()));
          System.setProperty("https.proxyHost", proxy.getHost());
          System.setProperty("https.proxyPort", String.valueOf(proxy.getPort()));
        }

        if (!CarrierUtils.isBlank(proxy.getUsername()) && !CarrierUtils.isBlank(proxy.getPassword())) {

          if (CarrierUtils.isBlank(proxy.getDomain())) {
            Authenticator.setDefault(
                new ProxyAuthenticator(proxy.getUsername(), proxy.getPassword()));
          } else {
            Authenticator.setDefault(
                new ProxyAuthenticator(
                    proxy.getDomain() + "\\" + proxy.getUsername(),
                    proxy.getPassword()));
          }
        }
      }

      LOGGER.fine("Inizializzato il proxy.");

      // prepara il comando
      session = new it.wki.sispac.carrier.session.DefaultCarrierSession(carrierInput, proxy);
      LOGGER.fine("Id. richiesta: " + session.getIdentifier());
      CarrierCommand command = session.getCommand();
      LOGGER.fine("Recuperato il comando: " + command.getName());

      // genera il file .PID di controllo nella cartella del file di input
      if (generaMarkerDiControllo) {

        // il nome del file di marker di controllo
        File inputFile = new File(fileInput);
        File inputFileDir = inputFile.getParentFile();
        // With a bare input file name the parent is null and the marker is created relative to the
        // working directory.
        pidFile = new File(inputFileDir, CarrierUtils.getProcessId() + ".PID");
        pidOutputStream = new FileOutputStream(pidFile);
        FileChannel server = pidOutputStream.getChannel();
        // The exclusive lock is held for the whole command run and released only in the finally
        // block.
        pidLock = server.lock();

        final PrintStream pidPrintStream = new PrintStream(pidOutputStream);
        // The marker holds three CRLF-separated lines: command name, output path and start time as
        // HH:mm:ss dd/MM/yyyy, the last without a trailing CRLF.
        pidPrintStream.print(session.getCommand().getName() + "\r\n");
        pidPrintStream.print(session.getOutputFilePath() + "\r\n");
        pidPrintStream.print(new SimpleDateFormat("HH:mm:ss dd/MM/yyyy").format(dataOraPartenza));

        LOGGER.fine("Generato il file .PID");

      }

      // esegue il comando
      command.execute();
      LOGGER.fine("Eseguito il comando: " + command.getName());

    } catch (CommandException cme) {
      try {
        // The command's own code and message are written, with NUL characters stripped; if writing
        // fails, ErrorHandler gets the write failure's message plus the original exception.
        CarrierOutputs.writeError(session, cme.getErrorCode(),
            cme.getErrorMessage().replaceAll("\0", ""));
      } catch (Exception e) {
        ErrorHandler.handle(session, e.getMessage(), cme);
      }

    } catch (CommandBuildException cme) {
      try {
        // A command that cannot be built is always reported with the fixed code 10010 and its
        // standard description.
        CarrierOutputs.writeError(session, 10010L, CarrierUtils.describeStatus(10010L));
      } catch (Exception e) {
        ErrorHandler.handle(session, e.getMessage(), cme);
      }

    } catch (Exception e) {
      try {
        // An exception with no message is reported with its description instead.
        CarrierOutputs.writeError(session, 500L, (e.getMessage() != null ? e.getMessage() : e.toString()).replaceAll("\0", ""));
      } catch (Exception e2) {
        ErrorHandler.handle(session, e2.getMessage(), e);
      }

    } finally {

      // Runs on success and failure alike; the lock is released and the stream closed before the
      // delete so the file is no longer held open.
      try {
        boolean deleted = false;

        if (pidLock != null) {
          pidLock.release();
          // This channel belongs to pidOutputStream, so the later close of the stream has nothing
          // left to release.
          pidLock.channel().close();
        }

        if (pidOutputStream != null) {
          pidOutputStream.close();
        }

        if (pidFile != null) {
          deleted = pidFile.delete();
        }

        if (deleted) {
          LOGGER.fine("Eliminato il file : " + pidFile.getAbsolutePath());
        } else {
          LOGGER.warning(
              "Attenzione: non e' stato possibile eliminare "
              + "il file di controllo con estensione .PID");
        }

      } catch (IOException e) {
        // Cleanup failures are only logged and never reach the caller.
        LOGGER.warning("Si e' verificata un' eccezione: " + e.getMessage());
      }

    }

  } // execute

}
