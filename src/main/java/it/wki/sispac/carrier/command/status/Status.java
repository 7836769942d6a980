/*
 * Holds a single public enabled flag, false until a caller sets it.
 */
package it.wki.sispac.carrier.command.status;

public class Status {

	public boolean enabled = false;

}
