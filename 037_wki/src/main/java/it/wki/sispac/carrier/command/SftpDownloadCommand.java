package it.wki.sispac.carrier.command;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import it.wki.sispac.carrier.command.e.PostProcessType;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Logger;

/**
 * Scarica via SFTP il file remoto nel file locale indicato, riprendendo un eventuale
 * trasferimento interrotto; autenticazione con la password dell'input.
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

		if (download.getPostProcessing() != null
				&& !PostProcessType.parse(download.getPostProcessing().getValue()).equals(PostProcessType.NONE)) {
			throw new CommandFailure(10000L, "Il post-processing non e' gestito per il download sftp, valore non consentito: " + download.getPostProcessing().getValue());
		}

		try {
			carrierFile.lock();
		} catch (FileLockException e) {
			LOGGER.severe("Non e' stato possibile procedere al lock del file.");
			throw new CommandFailure(10080L);
		}

		final JSch jsch = new JSch();
		Session session = null;
		ChannelSftp channel = null;
		InputStream in = null;
		ProgressTracker pt = null;

		try {
			session = jsch.getSession(sftpParams.getLogin(), sftpParams.getHost(), sftpParams.getPort() != null && sftpParams.getPort() > 0 ? sftpParams.getPort() : 22);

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
			if (sftpParams.getTimeout() != null) session.setTimeout(sftpParams.getTimeout());
			session.setPassword(sftpParams.getPassword() == null ? "" : sftpParams.getPassword());
			try {
				session.connect();
			} catch (final JSchException e) {
				if (e.getMessage() != null && e.getMessage().startsWith("Auth")) {
					throw new CommandFailure(401L);
				}
				throw new CommandFailure(11001L, CarrierUtils.describeCode(11001L) + " - " + sftpParams.getHost());
			}
			channel = (ChannelSftp) session.openChannel("sftp");
			channel.connect();

			final String remoteFile = sftpParams.getPath();
			LOGGER.info("Remote file: " + remoteFile);

			final long remoteSize;
			try {
				remoteSize = channel.lstat(remoteFile).getSize();
			} catch (final SftpException e) {
				throw new CommandFailure(404L);
			}

			long fileSize = 0L;
			if (download.getRemoteFile() != null) {
				fileSize = download.getRemoteFile().getSize();
			}

			// una parte gia' scaricata viene ripresa dalla sua lunghezza
			final long offset = new java.io.File(carrierFile.getTempFile().getAbsolutePath()).length();
			final boolean isComplete = offset > 0L && offset == remoteSize;
			final boolean isResume = offset > 0L && offset < remoteSize;

			if (!isComplete) {
				final FileOutputStream out = carrierFile.getTempFile().openOutput(isResume);
				in = channel.get(remoteFile, null, isResume ? offset : 0L);
				pt = new ProgressTracker(fileSize, isResume ? offset : 0L);
				final byte[] bbuf = new byte[50 * 1024];
				int len;
				while ((len = in.read(bbuf)) != -1) {
					out.write(bbuf, 0, len);
					pt.update(getSession(), len, false);
					CarrierUtils.handleControlFile(carrierFile, controlFile);
				}
				out.flush();
				out.close();
			}

			if (fileSize > 0 && fileSize != new java.io.File(carrierFile.getTempFile().getAbsolutePath()).length()) {
				throw new CommandFailure(10050L);
			}

			final ChecksumVerifier verifier = new ChecksumVerifier(getInput2());
			if (!verifier.verify(carrierFile.getTempFile().getAbsolutePath())) {
				throw new CommandFailure(10060L);
			}
			try {
				if (!carrierFile.commit()) {
					throw new CommandFailure(10120L);
				}
			} catch (FileLockException e) {
				// il file e' stato lockato in precedenza
			}
		} catch (final JSchException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (final SftpException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (final NoSuchAlgorithmException e) {
			throw new CommandFailure(500L, e.getMessage());
		} finally {
			if (pt != null) {
				CarrierResponses.endProgress(getSession());
			}
			if (in != null) {
				in.close();
			}
			if (channel != null) {
				channel.exit();
			}
			if (session != null) {
				session.disconnect();
			}
		}
		try {
			carrierFile.unlock();
		} catch (FileLockException e) {
			// il file e' stato lockato in precedenza
		}
		CarrierResponses.writeResult(getSession(), 200L, null);
	}
}
