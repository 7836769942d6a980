/*
 * A beta window for the 730 check that lists M73012 and runs it through the same two-mode run() as
 * the main 730 window. It sets pDCM to 0 without reading the resource, and visualizza and
 * parteControllo return 0 and do nothing.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.generale2012.Util;

import java.awt.List;

public class AControlli730beta extends AControlli2012 {

	private static final long serialVersionUID = -55934325255674189L;

	//	costruttore
	public AControlli730beta() {

		setTitle("Controllo Modello 730 ver. 1.2.0 beta");

	}

	/**
	 * Creates an AControlli730beta only when the shared self field is empty.
	 */
	public static AControlli2012 getAControlli730beta() {
		if (self == null) self = new AControlli730beta();
		return self;
	}

	public static void main(String[] args) {
		// pDCM is fixed at 0 here, with no resource lookup.
		pDCM = 0;
		getAControlli730beta().setVisible(true);
	}

	public List insertLineModelli(List c) {

		String mainModelli[] = new String[] {
			"M73012"
		};

		String desc = "";
		for (int i = 0; i < mainModelli.length; i++) {
			desc = insertDescrModello(mainModelli[i]);
			if (desc.length() > 0) {
				c.add(desc);
			}
		}

		// The studies line uses column 55 onward, split into columns 0–16, 23–28 and 33 onward.
		if ( getStaticStringDaClass("M73012","descrizione").trim().length() > 55 ) {
			String descrStudi = getStaticStringDaClass("M73012","descrizione").substring(55);
			c.add(descrStudi.substring(0,17) + "                  " + descrStudi.substring(23,29) + "  " + descrStudi.substring(33));
		} else {
			System.out.println("Controlli Studi di Settore non installato");
		}

		return c;
	}

	/**
	 * Mode 1 runs M73012 and then resets the UI; mode 2 refreshes the gauge.
	 */
	public void run() {
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try {
			if (parmThread == 1) {
				setThread(2);
				barra.start();
				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn,"dcm");
					String descrizione = descrizioneMain;
					// M73012 runs only when descrizioneMain contains "Modello 730".
					if (descrizione.indexOf("Modello 730") >= 0 )     {
						if (checkAncheDCM.getState())
							invokeClassWithParamArrStr("M73012","main",new Object[] {paramInput(nomeFileInput, NomeDgn,NomeDcm) });
						else
							invokeClassWithParamArrStr("M73012","main",new Object[] {paramInput(nomeFileInput, NomeDgn) });
						invokeClassWithParamInt("M73012", "setPercentuale", new Object[] {new Integer(0) });
					}
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					dialogDiagn.setVisible(true);

					//				invocare il visualizzatore di base
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"),  flagDiagnostico);

				} catch (Exception x) {
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					char disco = NomeDgn.charAt(0);
					String messaggio = "";
					// A path on drive A adds a diskette hint to the error text.
					if (disco == 'A' || disco == 'a') {
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
					}
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio + "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto@helpdesk.example");

					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}

				barra = null;
				control = null;
			}
			if (parmThread == 2) {
				aggiornaGauge();
			}

		} catch (Throwable e) {
		}
	}

	/**
	 * Nella versione beta non visualizza nulla
	 */
	protected int visualizza(String path, String flagDiagnostico) {
		// The viewer step that run() calls at the end does nothing in this class.
		return 0;
	}

	/**
	 * @return il valore corrispondente all'attivita` dello specifico controllo
	 */
	protected int parteControllo() throws Exception {

		// It returns 0 at once, without reading the input or asking for a diagnostic name.
		return 0;
	}

}
