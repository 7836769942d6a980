package it.wki.sispac.carrier.command;

import com.jcraft.jsch.UserInfo;

import java.util.logging.Logger;

/**
 * Non-interactive SFTP user information: the password and key come from the input, so every
 * prompt is answered no and the server's messages are logged.
 */
public class SftpUserInfo implements UserInfo {

	private static final Logger LOGGER = Logger.getLogger(SftpUserInfo.class.getName());

	@Override
	public String getPassphrase() {
		return null;
	}

	@Override
	public String getPassword() {
		return null;
	}

	@Override
	public boolean promptPassword(String message) {
		return false;
	}

	@Override
	public boolean promptPassphrase(String message) {
		return false;
	}

	@Override
	public boolean promptYesNo(String message) {
		LOGGER.info(message);
		return false;
	}

	@Override
	public void showMessage(String message) {
		LOGGER.info(message);
	}
}
