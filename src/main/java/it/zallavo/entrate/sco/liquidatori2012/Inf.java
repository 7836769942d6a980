/*
 * Holds severity codes, an assistance flag, and a submission year with the reference year one
 * before it.
 */
package it.zallavo.entrate.sco.liquidatori2012;

public class Inf {
	public boolean ASSISTENZA = false;
	public int WARNING_CONTROLLI = 4;
	public int BLOCCANTE_NO_BP = 16;
	public int CONFERMA = 14;
	public int ANNO_PRESENTAZIONE = 2012;
	public int ANNO_RIFERIMENTO = ANNO_PRESENTAZIONE - 1;
}
