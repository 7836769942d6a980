/*
 * Starts the IRA14 checking application: main builds the instance from the command-line arguments
 * and makes it visible, and the overrides supply the description from MIRA14, the enabled supply
 * codes IRA13 and IRA14, and the stdout/stderr redirection.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.logging.v4.PrintStreamRedirectLogger;

public class ControlliIRA14 extends AControlliXml {

	private static final long serialVersionUID = 803101453032865035L;

    public ControlliIRA14(String[] args){
        super(args);
    }
	
	public static void main(String[] args) {
		ControlliIRA14 controlliIRA14 = new ControlliIRA14(args);
		controlliIRA14.setVisible(true);		
	}

	@Override
	protected String getDescrizione() {
		return MIRA14.descrizione;
	}

	@Override
	protected String[] getCodiciFornituraAbilitati() {
		return new String[] {"IRA13", "IRA14"};
	}

	@Override
	protected void redirectLogging() {
		System.setOut(new PrintStreamRedirectLogger(System.out));
		System.setErr(new PrintStreamRedirectLogger(System.err));
	}

}
