package it.wki.sispac.carrier.command;

import com.jcraft.jsch.UserInfo;

/**
 * Sessione SFTP non interattiva: password e passphrase arrivano dall'input o dalla chiave, e
 * alle domande del server (ad esempio sulla chiave dell'host) si risponde di no.
 */
final class SftpUserInfo implements UserInfo {

	@Override
	public String getPassphrase() {
		return null;
	}

	@Override
	public String getPassword() {
		// null because the password, or the key passphrase, is set directly on the session.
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
		// Any yes/no prompt, such as accepting an unknown host key, is refused, so connect fails
		// instead of waiting.
		return false;
	}

	@Override
	public void showMessage(String message) {
	}
}
