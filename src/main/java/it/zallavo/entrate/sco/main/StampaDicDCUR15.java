package it.zallavo.entrate.sco.main;

import java.awt.Frame;

/** Dialog of the CUR/2015 print: the CUR dialog, as for 2016. */
public class StampaDicDCUR15 extends StampaDicDCUR16 {

	private static final long serialVersionUID = 1L;

	/**
	 * Only passes the parent frame on; all behaviour is the 2016 dialog's.
	 */
	public StampaDicDCUR15(Frame parent) {
		super(parent);
	}
}
