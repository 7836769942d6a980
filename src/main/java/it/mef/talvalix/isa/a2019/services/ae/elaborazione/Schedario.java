/*
 * Sequential source of Dichiarativo items; SchedarioRecord returns null once its input is used up.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione;

public interface Schedario {
	public Dichiarativo dichiarativoSuccessivo() throws Exception;
}
