package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.VisualRedditi;

import java.io.File;
import java.io.FileReader;

public class ControlliRSP20 extends AControlli2016 {

	private static final long serialVersionUID = 5701049173387106926L;
	protected static ControlliRSP20 self;

	/**
	 * Costruttore.
	 */
	public ControlliRSP20() {
		super();
		String nameClass = this.getClass().getName();
		// The last five characters of the class name give the supply code, so a class ending in
		// "RSP20" yields "RSP20"; renaming the class changes which M class is invoked.
		codFornitura = nameClass.substring(nameClass.length() - 5);
		titolo = "Controlli " + MRSP20.descrizione.trim() + " versione " + MRSP20.versione;
		setTitle(titolo);
	}

	@Override
	public int parteControllo() throws Exception {
		FileReader fr = new FileReader(nomeFileInput);
		char[] modC = new char[30];
		fr.read(modC);
		fr.close();
		String primiXchar = new String(modC);
		String mainNome = "";
		// il codice fornitura occupa le posizioni 15-19 del primo record
		mainNome = "M" + primiXchar.substring(15, 20);
		this.descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
		// An empty description means no M class answers for this supply code, reported as 14.
		if (this.descrizioneMain.trim().length() == 0) {
			return 14; // Cod Fornitura non presente
		} else if (this.descrizioneMain.trim().length() > 54 && this.descrizioneMain.length() >= 88) {
			// Long descriptions are split at fixed offsets from 55 on; only a text of at least
			// 88 characters is split.
			this.descrizioneMain = this.descrizioneMain.substring(0, 53) + "  - "
					+ this.descrizioneMain.substring(55).substring(0, 17) + "  "
					+ this.descrizioneMain.substring(55).substring(23, 29) + "  "
					+ this.descrizioneMain.substring(55).substring(33);
		}

		labelDescControlli.setText(this.descrizioneMain);
		// The directory keeps its trailing separator, so directory plus file rebuild the full path
		// in run.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0, 1 + nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1 + nomeFileInput.lastIndexOf(File.separator));
		int x = nomefile.lastIndexOf(".");
		if (x >= 0) {
			// Only the last extension is dropped, so "a.b.txt" becomes "a.b".
			fileDialogDgn.setFile(nomefile.substring(0, x));
		} else {
			fileDialogDgn.setFile(nomefile);
		}
		gauge.setValue(0);
		// In drop mode the dialog is not shown and the proposed name is used as is.
		if (!modalitaDrop) {
			fileDialogDgn.setVisible(true);
		}
		// A null file means the dialog was cancelled, so no check starts.
		if (fileDialogDgn.getFile() != null) {
			parteGauge();
		}
		return 0;
	}

	/**
	 * Lazily created single instance; the check is not synchronized.
	 */
	public static ControlliRSP20 getControlli2018() {
		if (self == null) {
			self = new ControlliRSP20();
		}
		return self;
	}

	public static void main(String[] args) {
		init(args);
		getControlli2018().setVisible(true);
	}

	@Override
	public void run() {
		// esegue la gestione dei thread per i controlli
		// parmThread=1 Thread principale
		// parmThread=2 Thread secondario
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try {
			if (parmThread == 1) { // Thread principale
				// Switching to 2 before start makes the started thread take the gauge branch.
				setThread(2);
				barra.start(); // fa partire il secondo thread
				try { // Parte Esecuzione
					// ----------------------------------------------------------------------
					// -- Esecuzione Controlli --
					// ----------------------------------------------------------------------
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
					if (checkAncheDCM.getState()) {
						invokeClassWithParamArrStr("M" + codFornitura, "main",
								new Object[] { new String[] { nomeFileInput, NomeDgn, NomeDcm } });
					} else {
						invokeClassWithParamArrStr("M" + codFornitura, "main",
								new Object[] { new String[] { nomeFileInput, NomeDgn } });
					}
					// Resetting the percentage to 0 is needed for the next gauge loop, which stops
					// above 100 or when the run ends.
					invokeClassWithParamInt("M" + codFornitura, "setPercentuale",
							new Object[] { new Integer(0) });
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					dialogDiagn.setVisible(true);
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"), flagDiagnostico);
				} catch (Exception x) { // Possibili Messaggi d'Errore in
										// esecuzione
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					char disco = NomeDgn.charAt(0);
					String messaggio = "";
					if (disco == 'A' || disco == 'a') {
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
					}
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio
							+ "\n\nPer problemi contattare l\'Assistenza Tecnica alla \nE-mail helpdesk@support.example");
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				// Cleared on both success and failure, so a new run builds fresh threads.
				barra = null;
				control = null;
			} // fine parm=1
			if (parmThread == 2) { // Thread secondario
				aggiornaGauge();
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Visualizza il file contenuto in path passato come parametro. Esegue il
	 * WordPad associato ai file .WRI.
	 *
	 * @param path
	 *            Il percorso del file da visualizzare.
	 * @return 16 se il file non puo' essere visualizzato, altrimenti l'esito
	 *         dell'esecuzione.
	 */
	@Override
	public int visualizza(String path, String flagDiagnostico) {
		try {
			String[] args = { path, flagDiagnostico };
			VisualRedditi.main(args);
		} catch (MainException e) { // ret=16 se non riesce a visualizzare
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non pu\u00f2 essere Visualizzato.\n");
			System.out.println("Il file selezionato non pu\u00f2 essere Visualizzato.\n" + e.getMessage());
			dialogMes.setVisible(true);
			return 16;
		}
		path = Util.cambiaEstensione(path, "wri");
		// The viewer is expected to write a .wri file beside the path; that file is then opened.
		return execute(path);
	} // fine visualizza

	@Override
	public void aggiornaGauge() {
		// esegue loop per aggiornamento GAUGE e status Bar
		int i = 0;
		// Ends when the M class reports a percentage above 100 or the run ends.
		while (i <= 100 && parmThread == 2) {
			String stato = "";
			i = getStaticIntDaClass("M" + codFornitura, "getPercentuale");
			stato = getStaticStringDaClass("M" + codFornitura, "getStato");
			statusBar.setText(stato);
			gauge.setValue(i);
			try {
				Thread.sleep(1);
			} catch (Exception e) {
			}
		}
	}
}
