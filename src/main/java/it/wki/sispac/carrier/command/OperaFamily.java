package it.wki.sispac.carrier.command;

/**
 * Famiglie di opere gestite dal comando login-wki-site: ciascuna ha il proprio servizio di login.
 */
enum OperaFamily {
	/**
	 * NONE marks an opera code found in no table. execute2 answers it with 404.
	 */
	FISCO, IPSOA, OSRA, NONE
}
