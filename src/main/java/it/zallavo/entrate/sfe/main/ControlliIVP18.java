/*
 * Swing window that checks an IVP18 supply by reflectively running the MIVP18 class on the chosen
 * input and diagnostic file names. When the thread state is 1, run moves it to 2, starts barra and
 * calls main on that class. It then resets the progress and buttons and opens the diagnostic view.
 * On failure it restores the same controls and shows the exception in a message dialog. When the
 * state is 2, run only refreshes the gauge.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.main.v2.AControlliXml;

public class ControlliIVP18 extends AControlliXml {
	private static final long serialVersionUID = 803101453032865035L;

	public ControlliIVP18(String[] args) {
		super(args);
	}


	public static void main(String[] args) {
		new ControlliIVP18(args).setVisible(true);
	}

	protected String getDescrizione() {
		return "IVP18    ";
	}

	protected String[] getCodiciFornituraAbilitati() {
		return new String[] { "IVP18" };
	}

	/**
	 * The modC argument is ignored and the name is always "M" plus the single enabled code.
	 */
	protected String ricercaNomeSuXML(char[] modC) {
		return "M" + getCodiciFornituraAbilitati()[0];
	}

	/**
	 * The file is not read, so the code is always IVP18.
	 */
	protected String getCodiceFornituraFromFile(String fileInput) {
		return getCodiciFornituraAbilitati()[0];
	}


	public void run() {
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		String codiceFornitura = getCodiceFornituraFromFile(nomeFileInput);

		try {
			if (parmThread == 1) {

				// Switched to 2 before barra starts, so a run entered in state 2 takes the
				// gauge-update branch instead of starting a second check.
				setThread(2);
				barra.start();

				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");

					// When the checkbox is ticked, a DCM path is passed as a third name, made by
					// changing the extension of the diagnostic path.
					if (checkAncheDCM.getState()) {
						invokeClassWithParamArrStr("M" + codiceFornitura, "main",
								new Object[] { paramInput(nomeFileInput, NomeDgn, NomeDcm) });
					} else {
						invokeClassWithParamArrStr("M" + codiceFornitura, "main",
								new Object[] { paramInput(nomeFileInput, NomeDgn) });
					}

					// Sets the percentage in the invoked class back to 0 so the next run starts
					// from an empty gauge.
					invokeClassWithParamInt("M" + codiceFornitura, "setPercentuale", new Object[] { new Integer(0) });

					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);

					dialogDiagn.setVisible(true);
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"), flagDiagnostico);
				} catch (Exception x) {
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					// A diagnostic path starting with drive A or a adds a hint about write
					// protection and free space.
					char disco = NomeDgn.charAt(0);
					String messaggio = "";
					if (disco == 'A' || disco == 'a')
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \n"
								+ "non abbia esaurito lo spazio.";
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio
							+ "\n\nPer problemi contattare l'Assistenza Tecnica alla \n"
							+ "E-mail helpdesk@servizio.example");
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				barra = null;
				control = null;
			}

			if (parmThread == 2)
				aggiornaGauge(codiceFornitura);

		} catch (Throwable e) {
		}
	}

}
