/*
 * Downloads one remote file over an SFTP channel into the temp file of a locked local CarrierFile,
 * and commits it only after the byte count and checksum pass. The lock comes first, then a
 * password-only JSch session, then reading in 50 KB chunks while a ProgressTracker reports to the
 * carrier session. Each failure becomes a CommandFailure code, and the finally block closes
 * whatever was opened and unlocks.
 */
package it.wki.sispac.carrier.command;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.io.FileLockException;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.ChecksumVerifier;
import it.wki.sispac.carrier.util.ProgressTracker;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DownloadType;
import it.wki.sispac.carrier.xml.carrierinput.SftpType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Logger;

/**
 * Download di un file via SFTP (autenticazione con password): il file remoto si scrive nel .part
 * del file locale, che diventa il file locale quando dimensione e impronta sono quelle attese.
 */
public class SftpDownloadCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	private static final Logger LOGGER = Logger.getLogger(SftpDownloadCommand.class.getName());

	public SftpDownloadCommand(final CarrierSession session, final CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "sftpDownload";
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		final DownloadType download = getInput2().getOperation().getDownload();
		final CarrierFile carrierFile = new CarrierFile(download.getLocalFile());
		final String controlFile = download.getControlFile();
		final SftpType sftpParams = download.getMode().getSftp();

		try {
			// Taken before the try below, so a lock failure throws 10080 with no connection opened
			// and no unlock attempted.
			carrierFile.lock();
		} catch (FileLockException e) {
			LOGGER.severe("Non e' stato possibile procedere al lock del file.");
			throw new CommandFailure(10080L);
		}

		final JSch jsch = new JSch();
		Session session = null;
		ChannelSftp channel = null;
		ProgressTracker tracker = null;
		try {
			// The port falls back to 22 when absent or not positive: 0 or -1 gives 22, while 2222
			// stays 2222.
			session = jsch.getSession(sftpParams.getLogin(), sftpParams.getHost(),
					sftpParams.getPort() != null && sftpParams.getPort() > 0 ? sftpParams.getPort() : 22);
			// With no trusted-host list, host keys go unchecked. Otherwise each entry becomes one
			// line of known-hosts text read from memory and checking is strict, so an unlisted
			// host fails the connect with a JSchException, code 500.
			if (sftpParams.getKnowHosts() == null || sftpParams.getKnowHosts().getTrustedHost().isEmpty()) {
				session.setConfig("StrictHostKeyChecking", "no");
			} else {
				final StringBuilder builder = new StringBuilder();
				for (final String host : sftpParams.getKnowHosts().getTrustedHost()) {
					builder.append(host).append('\n');
				}
				session.setConfig("StrictHostKeyChecking", "yes");
				jsch.setKnownHosts(new ByteArrayInputStream(builder.toString().getBytes()));
			}
			session.setConfig("PreferredAuthentications", "password");
			session.setUserInfo(new SftpUserInfo());
			session.setPassword(sftpParams.getPassword());
			if (sftpParams.getTimeout() != null) {
				session.setTimeout(sftpParams.getTimeout());
			}
			session.connect();
			channel = (ChannelSftp) session.openChannel("sftp");
			channel.connect();

			// A missing remote-file element means an expected size of 0, which turns off the size
			// check after the copy.
			final long fileSize = download.getRemoteFile() != null ? download.getRemoteFile().getSize() : 0L;
			tracker = new ProgressTracker(fileSize);
			try (InputStream in = channel.get(sftpParams.getPath());
					OutputStream out = carrierFile.getTempFile().openOutput(false)) {
				final byte[] buffer = new byte[50 * 1024];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					tracker.update(getSession(), read, false);
					CarrierUtils.handleControlFile(carrierFile, controlFile);
				}
			}

			// Example: expected 2048 bytes but the stream ended after 1024 gives 10050, while an
			// expected size of 0 skips this.
			if (fileSize > 0 && fileSize != tracker.getBytesRead()) {
				throw new CommandFailure(10050L);
			}
			// The checksum is taken over the temp file before commit, and a
			// NoSuchAlgorithmException from it becomes code 500.
			if (!new ChecksumVerifier(getInput2()).verify(carrierFile.getTempFile().getAbsolutePath())) {
				throw new CommandFailure(10060L);
			}
			try {
				if (!carrierFile.commit()) {
					throw new CommandFailure(10120L);
				}
			} catch (FileLockException e) {
				// il lock e' stato preso all'inizio
			}
		} catch (final SftpException e) {
			// A missing remote path (SSH_FX_NO_SUCH_FILE) maps to 404 and any other SFTP status to
			// 500, keeping the library message.
			throw new CommandFailure(e.id == ChannelSftp.SSH_FX_NO_SUCH_FILE ? 404L : 500L, e.getMessage());
		} catch (final JSchException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (final NoSuchAlgorithmException e) {
			throw new CommandFailure(500L, e.getMessage());
		} finally {
			// The tracker exists only once the channel connected, so closeSession is called only
			// for runs that reached the transfer.
			if (tracker != null) {
				CarrierResponses.closeSession(getSession());
			}
			if (channel != null) {
				channel.exit();
			}
			if (session != null) {
				session.disconnect();
			}
			// Unlock runs on every path past the lock; its failure is only logged, so it never
			// replaces an exception already thrown.
			try {
				carrierFile.unlock();
			} catch (FileLockException e) {
				LOGGER.warning(e.getMessage());
			}
		}

		CarrierResponses.writeResponse(getSession(), 200L, null);
	}
}
