/*
 * Uploads one local file to an SFTP server with JSch, taking the file path, the control file and
 * the connection settings from the upload section of the carrier input. It opens a session and
 * sets host key checking from the trusted hosts list. It logs in with a password, where the SFTPWD
 * environment variable can replace the input's password, or else with a key read from a SafeStore.
 * It then sends the file in chunks, updating progress and calling the control-file handler after
 * each chunk. Checked failures become CommandFailure codes; the finally block records progress and
 * closes the reader, and a success response with code 200 follows.
 */
package it.wki.sispac.carrier.command;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.io.CarrierFileReader;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.util.CarrierKeys;
import it.wki.sispac.carrier.util.ProgressTracker2;
import it.wki.sispac.carrier.util.SafeStore;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DownloadType;
import it.wki.sispac.carrier.xml.carrierinput.SftpType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.logging.Logger;

public class SftpUploadCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	private static final Logger LOGGER = Logger.getLogger(SftpUploadCommand.class.getName());


	public SftpUploadCommand(final CarrierSession session, final CarrierInput input) {
		super(session, input);
	}


	@Override
	public final String getCommandName() {
		return "sftpUpload";
	}


	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		// The upload section is typed as DownloadType and supplies the local path, the control
		// file and the SFTP mode parameters.
		final DownloadType download = getInput2().getOperation().getUpload();
		final CarrierFile file = new CarrierFile(download.getLocalFile());
		final String controlFile = download.getControlFile();
		final SftpType sftpParams = download.getMode().getSftp();

		final JSch jsch = new JSch();
		ChannelSftp channel = null;

		CarrierFileReader reader = null;
		ProgressTracker2 tracker = null;

		try {

			LOGGER.info("Avvio download SFTP");
			// The port falls back to 22 when it is null or not positive: a port of 0 gives 22,
			// while 2222 is kept.
			final Session session = jsch.getSession(sftpParams.getLogin(), sftpParams.getHost(), sftpParams.getPort() != null && sftpParams.getPort() > 0 ? sftpParams.getPort() : 22);

			// With no trusted host entries, host key checking is turned off; otherwise the entries
			// are joined one per line into an in-memory known_hosts stream and checking is set to
			// strict.
			if (sftpParams.getKnowHosts() == null || sftpParams.getKnowHosts().getTrustedHost() == null || sftpParams.getKnowHosts().getTrustedHost().isEmpty()) {

				LOGGER.info("Disabilitato controllo hosts conosciuti.");
				session.setConfig("StrictHostKeyChecking", "no");

			} else {

				LOGGER.info("Attivato controllo attraverso know_hosts");
				final StringBuilder builder = new StringBuilder();
				for (final String host : sftpParams.getKnowHosts().getTrustedHost()) {
					builder.append(host);
					builder.append('\n');
				}
				// String.getBytes() here uses the platform default charset.
				final ByteArrayInputStream stream = new ByteArrayInputStream(builder.toString().getBytes());

				session.setConfig("StrictHostKeyChecking", "yes");
				jsch.setKnownHosts(stream);

			}

			// Public key authentication is tried before password authentication.
			session.setConfig("PreferredAuthentications", "publickey,password");
			session.setUserInfo(new SftpUserInfo());
			
			String encrPass;
			// A non-empty SFTPWD value is decrypted and overwrites the input password, so the
			// password branch below is taken.
			if (
				(encrPass = System.getenv("SFTPWD")) != null
				&& 
				!encrPass.isEmpty()
				) 
				sftpParams.setPassword(BPCrypt.decrypt(encrPass));
				

			// JSch takes this timeout in milliseconds; without a value the session default is left
			// in place.
			if (sftpParams.getTimeout() != null) session.setTimeout(sftpParams.getTimeout());

			// A null or empty password selects key authentication.
			if (sftpParams.getPassword() != null && !sftpParams.getPassword().isEmpty()) {

				LOGGER.info("Attivata autenticazione tramite password.");
				session.setPassword(sftpParams.getPassword());

			} else {

				LOGGER.info("Attivata autenticazione attraverso chiavi asimmetriche.");

				String key = "";
				final byte buffer[] = new byte[1024];

				// recupera la chiave dallo SafeStore
				final SafeStore store = new SafeStore(
						CarrierKeys.WKIKEYSFTP,"WUmleDlscjH2PR9ZG4N0j/9UsOGjw15rMbYTIPvcuYs0"); 
				// The decrypted resource is read in blocks of up to 1024 bytes and appended to the
				// key string.
				try (
					final InputStream stream = store.decryptResource()
				)
				{
					int read = 0;
					while ((read = stream.read(buffer)) != -1) key += new String(buffer).substring(0, read - 1);
				}

				// Registers the identity with the key bytes from the store, a public key decrypted
				// with BPCrypt, and the first seven characters of the store's check hash as
				// passphrase.
				jsch.addIdentity("bppkey", key.getBytes(), BPCrypt.decrypt(
						"NFWPXBNQVv=+wznquwuuj7m24BYwwKI+wznqG3HFWyj6o1Kt4qpaD3wdbNg2I"
						+ "yhAekDlIRXLnBlhuno8w9Ot/cqEojhN9RwpbnzcaG8g+ew5a74DP2YQ"
						+ "Gn3DjZVTsivjxss/R1QosnkemNmqeGqjessNg10DGzxlWrdt4kIjwjG"
						+ "6N9Lzo8cqwy+boONZwZdyszg8anhQ1ZwA/PYwx/s6nG5BIPoqIeOJic"
						+ "C947XPnzwIgQUhm7g=Kmb4uxQFR9OO6sI0jzmjO1b=fzErZ2ota4r9L"
						+ "3E+oIvjj7EGMsWJ3yHnNM30").getBytes(), 
							store.getCheckHash().substring(0, 7).getBytes());

			}

			// The session must be connected before the channel is opened, and the channel before
			// put is called.
			session.connect();
			channel = (ChannelSftp) session.openChannel("sftp");

			channel.connect();

			final String remotePath = sftpParams.getPath();
			final String remoteFile = new File(download.getLocalFile()).getName();

			LOGGER.info("Remote path: " + remotePath);
			LOGGER.info("Remote file: " + remoteFile);

			// put writes to remotePath itself; the remoteFile name computed above is only logged.
			final OutputStream out = channel.put(remotePath);

			// With a 50 KB buffer, a 120 KB file is sent as 51200, 51200 and 17920 bytes: three
			// writes and three half-second pauses.
			final byte[] buffer = new byte[50 * 1024];
			int read = 0;
			reader = file.getReader();
			tracker = new ProgressTracker2(0L);
			while ((read = reader.readChunk(buffer)) != -1) {
				out.write(buffer, 0, read);
				Thread.sleep(500);
				tracker.update(getSession(), read, false);
				CarrierUtils.handleControlFile(file, controlFile);
			}
			// The stream is closed before the channel exits so that buffered data reaches the
			// server.
			out.flush();
			out.close();

			channel.exit();

			session.disconnect();

		} catch (final UnknownHostException e) {
			// An unknown host maps to code 11001 with the host name appended; the other listed
			// exceptions map to 500 with their message.
			throw new CommandFailure(11001L, CarrierUtils.describeCode(11001L)
					+ " - " + sftpParams.getHost());
		} catch (final FileNotFoundException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (final InterruptedException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (final SftpException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (final JSchException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (final UnrecoverableKeyException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (final KeyManagementException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (final KeyStoreException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (final CertificateException e) {
			throw new CommandFailure(500L, e.getMessage());
		} finally {

			// A progress response is recorded only once the tracker exists, that is after the
			// transfer loop was reached, whether or not it succeeded.
			if (tracker != null) {
				CarrierResponses.record(getSession());
			}

			if (reader != null) {
				reader.close();
			}

		}

		// Reached only when no exception was thrown.
		CarrierResponses.record(getSession(), 200L, null);

	}

}
