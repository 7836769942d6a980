/*
 * Runs the check for the 730 model (M73012) in a window built on AControlli2012. parteControllo
 * reads the chosen input, confirms it parses as XML, looks up the model's description and asks for
 * the diagnostic file name. run() then either drives the M73012 check and opens the diagnostic
 * viewer, or, when parmThread is 2, refreshes the gauge. actionPerformed routes button presses to
 * these steps and to dialogs that set shared fields such as flagMulti and flagDiagnostico, which
 * parteControllo and run read afterwards.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.common.ParseXML;
import it.zallavo.entrate.sco.generale2012.VisualXml;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.utility.Multi;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.awt.FileDialog;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;

public class AControlli7302012 extends AControlli2012 {

	private static final long serialVersionUID = -55934325255674189L;

	//	costruttore
	public AControlli7302012() {
			
		setTitle("Controllo Modello 730 ver. 1.0.0");

	}

	/**
	 * Keeps one window in the shared static self field. The first call creates an
	 * AControlli7302012; later calls return whatever self already holds.
	 */
	public static AControlli2012 getAControlli730beta() {
		if (self == null) self = new AControlli7302012();
		return self;
	}

	public static void main(String[] args) {
		UtilizzaRisorsa p = new UtilizzaRisorsa("paramControlli");
		// pDCM becomes 1 only when the "dcm" entry of the paramControlli resource is exactly "1";
		// any other value gives 0.
		pDCM = p.getDescrizione("dcm").equals("1") ? 1 : 0;
		getAControlli730beta().setVisible(true);
	}

	/**
	 * Appends the description of each listed model to c, skipping empty ones, then adds a line for
	 * the sector-studies checks when the M73012 description carries text past column 55.
	 */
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

		if ( getStaticStringDaClass("M73012","descrizione").trim().length() > 55 ) {
			// Takes the text from index 55 and rebuilds it as columns 0–16, 18 spaces, columns
			// 23–28, two spaces, then everything from column 33 on.
			String descrStudi = getStaticStringDaClass("M73012","descrizione").substring(55);
			c.add(descrStudi.substring(0,17) + "                  " + descrStudi.substring(23,29) + "  " + descrStudi.substring(33));
		} else {
			System.out.println("Controlli Studi di Settore non installato");
		}

		return c;
	}

	/**
	 * Used by two threads in turn. Mode 1 runs the check and mode 2 refreshes the progress gauge;
	 * parmThread chooses the mode.
	 */
	public void run() {
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try {
			if (parmThread == 1) {
				// setThread(2) comes before barra.start(), so that the progress thread finds mode
				// 2 set when it starts.
				setThread(2);
				barra.start();
				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn,"dcm");
					String descrizione = descrizioneMain;
					if (descrizione.indexOf("Modello 730") >= 0 )     {
						// The .dcm name goes to M73012 only when checkAncheDCM is ticked;
						// otherwise only the input file and the .dgn name are passed.
						if (checkAncheDCM.getState())
							invokeClassWithParamArrStr("M73012","main",new Object[] {paramInput(nomeFileInput, NomeDgn,NomeDcm) });
						else
							invokeClassWithParamArrStr("M73012","main",new Object[] {paramInput(nomeFileInput, NomeDgn) });
						// Sets M73012's percentage back to 0 once its main has returned, so the
						// next check starts from zero.
						invokeClassWithParamInt("M73012", "setPercentuale", new Object[] {new Integer(0) });
					}
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					// flagDiagnostico is read right after this, so it holds whatever bOKDiagn last
					// set.
					dialogDiagn.setVisible(true);

					//				invocare il visualizzatore di base
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"),  flagDiagnostico);

				} catch (Exception x) {
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					// When the diagnostic path starts on drive A, the message adds a hint about a
					// write-protected or full diskette.
					char disco = NomeDgn.charAt(0);
					String messaggio = "";
					if (disco == 'A' || disco == 'a') {
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
					}
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio + "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto@helpdesk.example");

					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}

				// Runs after both the success and the error path, so barra and control are always
				// cleared once a check ends.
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
		return "NoteDiVersione730";
	}

	/**
	 * Visualizza il diagnostico tramite VisualXml e apre il file wri risultante
	 */
	protected int visualizza(String path, String flagDiagnostico) {
		// VisualXml receives the diagnostic path and the chosen flag. A MainException shows the
		// error dialog and gives 16.
		try {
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
		// On success the same base name with a .wri extension is passed to execute, and its result
		// is returned.
		return execute(path);
	}

	/**
	 * @return il valore corrispondente all'attivita` dello specifico controllo
	 */
	protected int parteControllo() throws Exception {

		// Reads up to 20000 characters in one read; only this buffer is searched for the model
		// name.
		FileReader fr = new FileReader(nomeFileInput);
		char[] modC = new char[20000];
		fr.read(modC);
		fr.close();
		try {
			// Tries to parse the whole file with ParseXML. Any exception makes it return 16, which
			// actionPerformed reports as "not a fornitura".
			new ParseXML(nomeFileInput,"");
		} catch (Exception e) {
			return 16;
		}
		String mainNome = "";
		mainNome = ricercaNomeSuXML(modC);

		// MFORDF is mapped to MFOR02, and an MSCS prefix becomes MSCE; for example, MSCS12 becomes
		// MSCE12.
		if ( mainNome.equals("MFORDF") ) {
			mainNome = "MFOR02";
		} else if (mainNome.startsWith("MSCS")) {
			mainNome = "MSCE" + mainNome.substring(4);
		}
		descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");
		// A blank description means that no check is known for this model, and it returns 14.
		if (descrizioneMain.trim().length() == 0) {
			return 14;
		}
		// Example: a 100-character description becomes 53 + 4 + 17 + 2 + 6 + 2 + 12 = 96
		// characters.
		if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
			// The first 53 characters are kept, then " - ", then the fixed columns from index 55.
			// This needs at least 88 characters, so a shorter text is shown as it is.
			descrizioneMain = descrizioneMain.substring(0,53) + "  - " + descrizioneMain.substring(55).substring(0,17) + "  " + descrizioneMain.substring(55).substring(23,29) + "  " + descrizioneMain.substring(55).substring(33);
		}
		labelDescControlli.setText(descrizioneMain);

		/** se e` un 770 allora e` possibile che possa fare l'Aggregazione */
		String descrizione = descrizioneMain;
		// Only descriptions containing "770" or "Denunce Mensili Analitiche" are offered the
		// aggregation choice.
		if (descrizione.indexOf("770") >= 0 || descrizione.indexOf("Denunce Mensili Analitiche") >= 0 )     {
			dialogForn.setTitle("Selezione tipo fornitura");
			dialogForn.setVisible(true);

			// flagMulti is set by the bFornSi and bFornNo handlers in actionPerformed.
			if (flagMulti) {
				checkAncheDCM.setState(false);
				checkSoloControllo.setState(true);
				Multi m = new Multi();
				m.go();
				//            vado a ricalcolarmi il nomeFileInput in quanto
				//            l'aggregazione puo` aver cambiato il nomefile
				nomeFileInput = m.getNomeOut();

				// nomeFileInput has already been replaced by Multi's output name, so the directory
				// and base name below come from the aggregated file.
				if ( ! m.getAnnullato() ) {
					String ni = nomeFileInput;
					// The path is split on File.separator here, as in the branch below.
					int xb = ni.lastIndexOf(File.separator);
					int xp = ni.lastIndexOf(".");
					// Example: "C:\dati\out.xml" gives xb 7 and xp 11, so the directory is
					// "C:\dati\" and the file is "out".
					fileDialogDgn.setDirectory(ni.substring(0,xb + 1));
					if (xp >= 0) {
						fileDialogDgn.setFile(ni.substring(xb + 1, xp));
					} else {
						fileDialogDgn.setFile(ni.substring(xb + 1, ni.length()));
					}
					gauge.setValue(0L);

					// In drop mode no dialog is shown and the name set above is used as it is.
					if  ( ! modalitaDrop ) {
						fileDialogDgn.setVisible(true);
					}
					if (fileDialogDgn.getFile() != null) {
						parteGauge();
					}

				} else {
					//            selezionato annulla
					if (nomeFileInput.trim().length() != 0) {
						// On cancel, Multi's output file is deleted if a name was returned. Both
						// outcomes return 0.
						File f = new File(nomeFileInput);
						f.delete();
						f = null;
					}
				}
				m = null;
				return 0;
			}
		}
		// The directory keeps its trailing separator; the file name is taken after it.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,1 + nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1 + nomeFileInput.lastIndexOf(File.separator));
		// Only the last dot of the file name counts, so "a.b.xml" becomes "a.b".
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
		// parteGauge runs only when a file name is present; a cancelled dialog stops the check
		// here.
		if (fileDialogDgn.getFile() != null) {
			parteGauge();
		}

		return 0;
	}

	/**
	 * Gestisce la pressione dei pulsanti
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == bChiudi) {
			// System.exit follows dispose, so closing ends the whole JVM.
			dispose();
			System.exit(0);
		}
		if (e.getSource() == bChiudiMes) {
			dialogMes.dispose();
		}
		if (e.getSource() == bModelli) {
			dialogModelli.setVisible(true);
		}
		if (e.getSource() == bControlla) {
			// Codes 14, 16 and 24 get their own text. Any other positive code still shows the
			// dialog with the previous tArea text.
			int rc = eseguiControllo();
			if ( rc > 0 ) {
				dialogMes.setTitle("Errore!");
				if ( rc == 14 )            tArea.setText("Il file selezionato non può essere controllato");
				if ( rc == 16 )            tArea.setText("Il file selezionato non è una fornitura.");
				if ( rc == 24 )            tArea.setText("Eccezione interna.");
				dialogMes.setVisible(true);
			}
		}

		// Both buttons only set flagMulti and close dialogForn; parteControllo reads the flag
		// afterwards.
		if (e.getSource() == bFornSi) {
			flagMulti = true;
			dialogForn.dispose();
		}
		if (e.getSource() == bFornNo) {
			flagMulti = false;
			dialogForn.dispose();
		}

		if (e.getSource() == bOKDiagn) {
			// The checks run in order, so if several are ticked the last one wins; if none is
			// ticked, flagDiagnostico keeps its old value.
			if (                 check1.getState())      flagDiagnostico = "1";
			if (                 check2.getState())      flagDiagnostico = "2";
			if (                 check3.getState())      flagDiagnostico = "3";
			dialogDiagn.dispose();
		}
		if (e.getSource() == bVisualizzatore) {
			visualizzaXML();
		}

		if (e.getSource() == bDiagnostici) {
			fileDialogInput.setVisible(true);
			if (fileDialogInput.getFile() != null) {
				// Opening a diagnostic directly always uses flag "0".
				visualizza(fileDialogInput.getDirectory() + fileDialogInput.getFile(),"0");
			}
		}
		if (e.getSource() == bNoteDiVersione) {
            // Opens the release-notes PDF for getNomeNoteVer() at a fixed web address through
            // execute.
            execute("http://note.example/jws/dichiarazioni/2012/pdf/" + getNomeNoteVer() + ".pdf");
		}
	} // actionPerformed

	/**
	 * Visualizza il file XML nel visualizzatore predefinito per i file XML
	 * dell'utente
	 */
	private void visualizzaXML() {
		// Lets the user pick any file and hands its full path to execute.
		FileDialog fd = new FileDialog(this);
		fd.show();
		if (fd.getFile() != null) {
			execute(fd.getDirectory() + fd.getFile());
		}
	}

}
