package it.wki.sispac.carrier.command.redditometro;

import java.security.Permission;

/**
 * Classe atta a generare una sicurezza per il sistema per sollevare una
 * eccezione quando viene chiamata System.exit()
 */
final class ExitBlockingSecurityManager extends SecurityManager {
	
	ExitBlockingSecurityManager(RedditometroLauncher launcher) {
	}

	/**
	 * In caso avvenga la chiamata di uscita dal sistema lancia l'eccezione
	 */
	@Override
	public final void checkPermission(final Permission perm) {
		// Possiamo accettarle tutte tranne quelle relative alla chiamata di System.exit
		if (perm.getName().contains("exitVM.")) {
			// Exit permissions are named "exitVM." followed by the status, which matches every
			// exit code. Every other permission is granted, because this check never calls super.
			throw new SecurityException("Chiamate a System.exit non permesse!");
		}
	}
}
