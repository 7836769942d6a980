/*
 * Checks a 770 Semplificato 2014 supply file from a desktop window. parteControllo reads the first
 * 30 characters of the input to pick the class whose description is shown, sets up the diagnostic
 * file dialog and then calls parteGauge. run, keyed on parmThread, either calls main of class M
 * plus codFornitura by reflection and shows the result through visualizza, or polls that class for
 * progress in aggiornaGauge. A single shared window is reached through getControlli2014.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2014;
import it.zallavo.entrate.dic.applet.Multi;
import it.zallavo.entrate.sco.applet.VisualOldNoUnico;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;

import java.io.File;
import java.io.FileReader;

public class Controlli77S14 extends AControlli2014 {

	private static final long serialVersionUID = 5701049173387106926L;

	protected static Controlli77S14 self;

	public Controlli77S14() {
		String nameClass = this.getClass().getName();
		// Keeps the last five characters of the runtime class name, so Controlli77S14 yields 77S14
		// and the checker invoked later is M77S14.
		codFornitura = nameClass.substring(nameClass.length() - 5);
		titolo = "Controlli " + "Dich. Modello 770 Semplificato 2014".trim() + " versione "
				+ "1.1.0";
		setTitle(titolo);
	}

	public int parteControllo() throws Exception {
		// leggo i primi 30 caratteri per sapere che Main chiamare.
		FileReader fr = new FileReader(nomeFileInput);
		char modC[] = new char[30];
		fr.read(modC);
		fr.close();
		String primiXchar = new String(modC);
		String mainNome = "";
		// Characters 15 to 19 name the class to describe; the buffer is always 30 characters long,
		// so this substring stays inside it.
		mainNome = "M" + primiXchar.substring(15, 20);
		descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
		// A blank description ends the check with code 14 before any dialog is shown.
		if (descrizioneMain.trim().length() == 0)
			return 14;
		// Long descriptions are cut and rejoined from fixed offsets past 55; text shorter than
		// 88 characters is shown as it is.
		if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88)
			descrizioneMain = descrizioneMain.substring(0, 53) + "  - " + descrizioneMain.substring(55).substring(0, 17)
					+ "  " + descrizioneMain.substring(55).substring(23, 29) + "  "
					+ descrizioneMain.substring(55).substring(33);
		labelDescControlli.setText(descrizioneMain);
		dialogForn.setTitle("Selezione tipo fornitura");

		dialogForn.setVisible(true);
		// Multi produces a new input file whose name replaces nomeFileInput; check-only mode is
		// forced, so run passes no .dcm path.
		if (flagMulti) {
			checkAncheDCM.setState(false);
			checkSoloControllo.setState(true);
			Multi m = new Multi();
			m.go();
			nomeFileInput = m.getNomeOut();

			if (!m.getAnnullato()) {
				String ni = nomeFileInput;

				// The directory goes to the dialog and the proposed file name drops everything
				// from its last dot.
				int xb = ni.lastIndexOf("\\");
				int xp = ni.lastIndexOf(".");
				fileDialogDgn.setDirectory(ni.substring(0, xb));

				if (xp >= 0)
					fileDialogDgn.setFile(ni.substring(xb + 1, xp));
				else
					fileDialogDgn.setFile(ni.substring(xb + 1, ni.length()));
				// inizio la barra di progressione
				gauge.setValue(0L);
				// In drop mode the dialog is skipped and the preset name is used; a null file name
				// stops the check from starting.
				if (!modalitaDrop)
					fileDialogDgn.setVisible(true);
				if (fileDialogDgn.getFile() != null)
					parteGauge();
			} else {
				// When Multi was cancelled, any output file it already named is deleted; both
				// branches return 0.
				if (nomeFileInput.trim().length() != 0) {
					File f = new File(nomeFileInput);
					f.delete();
					f = null;
				}
			}
			m = null;
			return 0;
		}
		// The directory keeps its trailing separator so run can join it with the file name; with \
		// as separator, C:\dati\in.txt gives C:\dati\ and in.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0, 1 + nomeFileInput.lastIndexOf(File.separator)));

		String nomefile = nomeFileInput.substring(1 + nomeFileInput.lastIndexOf(File.separator));
		int x = nomefile.lastIndexOf(".");
		if (x >= 0)
			fileDialogDgn.setFile(nomefile.substring(0, x));
		else
			fileDialogDgn.setFile(nomefile);
		// inizio la barra di progressione
		gauge.setValue(0L);

		if (!modalitaDrop)
			fileDialogDgn.setVisible(true);
		if (fileDialogDgn.getFile() != null)
			parteGauge();
		return 0;
	}

	/**
	 * Creates the window on the first call and returns the same instance afterwards.
	 */
	public static Controlli77S14 getControlli2014() {
		if (self == null) {
			self = new Controlli77S14();
		}
		return self;
	}

	public static void main(String[] args) {
		init(args);
		getControlli2014().setVisible(true);
	}

	@Override
	public void run() {
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try {
			// parmThread a 1: esegue il controllo; a 2: aggiorna la barra di avanzamento
			if (parmThread == 1) {
				// aggiornaGauge keeps polling only while parmThread is 2, so the later
				// setThread(1) is what ends that loop.
				setThread(2);

				barra.start();
				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
					// The .dcm path is passed as a third argument only when checkAncheDCM is
					// ticked.
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("M" + codFornitura, "main",
								new Object[] { new String[] { nomeFileInput, NomeDgn, NomeDcm } });
					else
						invokeClassWithParamArrStr("M" + codFornitura, "main",
								new Object[] { new String[] { nomeFileInput, NomeDgn } });
					// Resets the checker's percentage to 0 once the check has finished.
					invokeClassWithParamInt("M" + codFornitura, "setPercentuale", new Object[] { new Integer(0) });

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
					// A path on drive A adds a hint about write protection or free space.
					char disco = NomeDgn.charAt(0);
					String messaggio = "";
					if ((disco == 'A') || (disco == 'a')) {
						messaggio = "\n\n" + "Controllare che il dischetto non sia protetto in scrittura oppure \n"
								+ "non abbia esaurito lo spazio.";
					}
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio + "\n\n"
							+ "Per problemi contattare l'Assistenza Tecnica alla \n"
							+ "E-mail assistenza.tecnica@servizio.example");
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}

				barra = null;
				control = null;
			}
			if (parmThread == 2)
				aggiornaGauge();
		} catch (Throwable T) {
		}
	}

	/**
	 * Shows the diagnostic file, then runs execute on the file with the same base name and
	 * extension wri and returns its result; a MainException returns 16 after the error dialog.
	 */
	public int visualizza(String path, String flagDiagnostico) {
		try {
			String[] args = { path, flagDiagnostico };
			VisualOldNoUnico.main(args);
		}
		catch (MainException Me) {

			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println("Il file selezionato non può essere Visualizzato.\n" + Me.getMessage());
			dialogMes.setVisible(true);
			return 16;
		}
		path = Util.cambiaEstensione(path, "wri");
		return execute(path);
	}

	public void aggiornaGauge() {
		int i = 0;
		// come variabile per uscire dal ciclo
		// di controllo mi riporto la percentuale
		// di avanzamento ottenuta dal Mod che
		// sto controllando, oltre allo stato parmThread
		while (i <= 100 && parmThread == 2) {
			String stato = "";
			i = getStaticIntDaClass("M" + codFornitura, "getPercentuale");
			stato = getStaticStringDaClass("M" + codFornitura, "getStato");
			// riporto lo stato
			// del controllo in
			// corso
			statusBar.setText(stato);
			gauge.setValue(i);
			try {
				Thread.sleep(1);
			} catch (Exception e) {
				;
			}
		}
	}

}
