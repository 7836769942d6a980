package it.zallavo.entrate.sco.applet;

/** Window of the control programs of 2015: the same window as for 2016. */
public abstract class AControlli2015 extends AControlli2016 {

	/**
	 * Adds nothing: all behaviour, including the class lookup in the main package, comes from
	 * AControlli2016.
	 */
	private static final long serialVersionUID = 1L;
}
