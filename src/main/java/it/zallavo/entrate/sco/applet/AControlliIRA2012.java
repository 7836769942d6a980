/*
 * Runs the check for the IRAP model (MIRA12) in a window built on AControlli2012. parteControllo
 * validates the input XML, finds and maps the model name, shows its description and asks for a
 * diagnostic name. run() then invokes MIRA12, offers a diagnostic level and opens the result
 * through VisualXml, or refreshes the gauge in mode 2. Dialog fields such as flagMulti and
 * flagDiagnostico are set by button handlers and read afterwards.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.common.ParseXML;
import it.zallavo.entrate.sco.generale2012.VisualXml;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.utility.Multi;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.awt.List;
import java.io.File;
import java.io.FileReader;

public class AControlliIRA2012 extends AControlli2012 {

	private static final long serialVersionUID = -7409224295587762100L;

	//	costruttore
	public AControlliIRA2012() {
			
		setTitle("Dichiarazione Modello IRAP ver. 1.0.0");

		}

	public static AControlli2012 getAControlliIRA2012() {
		// Creates an AControlliIRA2012 only when the shared self field is empty.
		if (self == null) self = new AControlliIRA2012();
		return self;
	}

	public static void main(String[] args) {
		UtilizzaRisorsa p = new UtilizzaRisorsa("paramControlli");
		// pDCM is 1 only when the "dcm" resource value equals "1".
		pDCM = p.getDescrizione("dcm").equals("1") ? 1 : 0;
		getAControlliIRA2012().setVisible(true);
	}

	/**
	 * Adds the MIRA12 description when it is not empty. Unlike the 730 window, no sector-studies
	 * line is added.
	 */
	public List insertLineModelli(List c) {

		String mainModelli[] = new String[] {
				"MIRA12"
		};

		String desc = "";
		for (int i = 0; i < mainModelli.length; i++) {
			desc = insertDescrModello(mainModelli[i]);
			if (desc.length() > 0) {
				c.add(desc);
			}
		}

		return c;
	}

	public void run() {
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try {
			if (parmThread == 1) {
				setThread(2);
				barra.start();
				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn,"dcm");
					String descrizione = descrizioneMain;
					// MIRA12 runs only when the description contains "Dichiarazione Modello IRAP".
					// The .dcm name is added when checkAncheDCM is ticked.
					if (descrizione.indexOf("Dichiarazione Modello IRAP") >= 0 )     {
						if (checkAncheDCM.getState())
							invokeClassWithParamArrStr("MIRA12","main",new Object[] {paramInput(nomeFileInput, NomeDgn,NomeDcm) });
						else
							invokeClassWithParamArrStr("MIRA12","main",new Object[] {paramInput(nomeFileInput, NomeDgn) });
						// Resets MIRA12's percentage to 0 after its main returns.
						invokeClassWithParamInt("MIRA12", "setPercentuale", new Object[] {new Integer(0) });
					}
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					// flagDiagnostico, passed on the next call, holds whatever the diagnostic
					// dialog last set.
					dialogDiagn.setVisible(true);

					//				invocare il visualizzatore di base
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"),  flagDiagnostico);

				} catch (Exception x) {
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					// A path on drive A adds a diskette hint to the error text.
					char disco = NomeDgn.charAt(0);
					String messaggio = "";
					if (disco == 'A' || disco == 'a') {
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
					}
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio + "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto@helpdesk.example");

					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}

				// Both outcomes clear barra and control.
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
	 * @return il nome del file delle note di versione
	 */
	protected String getNomeNoteVer() {
		return "NoteDiVersioneIRA";
	}

	/**
	 * Visualizza il diagnostico tramite VisualXml e apre il file wri risultante
	 */
	protected int visualizza(String path, String flagDiagnostico) {
		try {
			// A MainException from VisualXml shows the error dialog and returns 16. Otherwise the
			// .wri file is opened through execute.
			String[] args = paramInput(path,flagDiagnostico);
			VisualXml.main(args);
		} catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
			dialogMes.setVisible(true);
			return 16;
		}
		//		attivita programma principale
		path = Util.cambiaEstensione(path, "wri");
		return execute(path);
	}

	/**
	 * @return il valore corrispondente all'attivita` dello specifico controllo
	 */
	protected int parteControllo() throws Exception {

		// Only the first 20000 characters, taken in one read, are searched for the model name.
		FileReader fr = new FileReader(nomeFileInput);
		char[] modC = new char[20000];
		fr.read(modC);
		fr.close();
		try {
			// Parse failure returns 16.
			new ParseXML(nomeFileInput,"");
		} catch (Exception e) {
			return 16;
		}
		String mainNome = "";
		mainNome = ricercaNomeSuXML(modC);

		// MFORDF maps to MFOR02, and an MSCS prefix to MSCE; for example, MSCS12 becomes MSCE12.
		if ( mainNome.equals("MFORDF") ) {
			mainNome = "MFOR02";
		} else if (mainNome.startsWith("MSCS")) {
			mainNome = "MSCE" + mainNome.substring(4);
		}
		descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");
		// A blank description returns 14.
		if (descrizioneMain.trim().length() == 0) {
			return 14;
		}
		// Example: a 100-character description becomes 53 + 4 + 17 + 2 + 6 + 2 + 12 = 96
		// characters.
		if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
			// Needs a description of at least 88 characters; a shorter one is shown as it is.
			descrizioneMain = descrizioneMain.substring(0,53) + "  - " + descrizioneMain.substring(55).substring(0,17) + "  " + descrizioneMain.substring(55).substring(23,29) + "  " + descrizioneMain.substring(55).substring(33);
		}
		labelDescControlli.setText(descrizioneMain);

		/** se e` un 770 allora e` possibile che possa fare l'Aggregazione */
		String descrizione = descrizioneMain;
		// The aggregation choice is offered only when the description contains "770" or "Denunce
		// Mensili Analitiche".
		if (descrizione.indexOf("770") >= 0 || descrizione.indexOf("Denunce Mensili Analitiche") >= 0 )     {
			dialogForn.setTitle("Selezione tipo fornitura");
			dialogForn.setVisible(true);

			if (flagMulti) {
				checkAncheDCM.setState(false);
				checkSoloControllo.setState(true);
				Multi m = new Multi();
				m.go();
				//            vado a ricalcolarmi il nomeFileInput in quanto
				//            l'aggregazione puo` aver cambiato il nomefile
				nomeFileInput = m.getNomeOut();

				// If not cancelled, the new output path is split into directory and base name; if
				// cancelled, a non-blank output file is deleted. Either way the method returns 0.
				if ( ! m.getAnnullato() ) {
					String ni = nomeFileInput;
					// Splits on File.separator, like the plain branch.
					int xb = ni.lastIndexOf(File.separator);
					int xp = ni.lastIndexOf(".");
					// Example: "C:\dati\out.xml" gives directory "C:\dati\" and file "out".
					fileDialogDgn.setDirectory(ni.substring(0,xb + 1));
					if (xp >= 0) {
						fileDialogDgn.setFile(ni.substring(xb + 1, xp));
					} else {
						fileDialogDgn.setFile(ni.substring(xb + 1, ni.length()));
					}
					gauge.setValue(0L);

					if  ( ! modalitaDrop ) {
						fileDialogDgn.setVisible(true);
					}
					if (fileDialogDgn.getFile() != null) {
						parteGauge();
					}

				} else {
					//            selezionato annulla
					if (nomeFileInput.trim().length() != 0) {
						File f = new File(nomeFileInput);
						f.delete();
						f = null;
					}
				}
				m = null;
				return 0;
			}
		}
		// The directory keeps its trailing separator, and only the last dot of the file name is
		// stripped.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,1 + nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1 + nomeFileInput.lastIndexOf(File.separator));
		int x = nomefile.lastIndexOf(".");
		if (x >= 0) {
			fileDialogDgn.setFile(nomefile.substring(0, x));
		} else {
			fileDialogDgn.setFile(nomefile);
		}
		gauge.setValue(0L);

		if  ( ! modalitaDrop) {
			fileDialogDgn.setVisible(true);
		}
		// parteGauge starts only when the dialog or drop mode left a file name.
		if (fileDialogDgn.getFile() != null) {
			parteGauge();
		}

		return 0;
	}

}
