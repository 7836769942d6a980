package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.VisualRedditi;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;

public class ControlliRedditi20 extends AControlli2016 {

	private static final long serialVersionUID = 5701049173387106926L;
	protected static ControlliRedditi20 self;

	/**
	 * Costruttore. Ricavo codFornitura dal nome della classe
	 */
	public ControlliRedditi20() {
		super();
		String nameClass = this.getClass().getName();
		// The last five characters of the class name give a first supply code; parteControllo
		// replaces it with the one read from the file.
		codFornitura = nameClass.substring(nameClass.length() - 5);
		titolo = "Controlli Redditi 2018 versione 1.0.0";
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
		codFornitura = primiXchar.substring(15, 20);
		mainNome = "M" + codFornitura;
		descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
		if (descrizioneMain.trim().length() == 0) {
			// 14 means no M class answers for this supply code.
			return 14;
		} else if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
			// Long descriptions are split at fixed offsets from 55 on, so only a text of at least
			// 88 characters is split.
			descrizioneMain = descrizioneMain.substring(0, 53) + "  - "
					+ descrizioneMain.substring(55).substring(0, 17) + "  " +
					descrizioneMain.substring(55).substring(23, 29) + "  " + descrizioneMain.substring(55).substring(33);
		}

		labelDescControlli.setText(descrizioneMain);
		// The directory keeps its trailing separator so directory plus file rebuild the full path.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0, 1 + nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1 + nomeFileInput.lastIndexOf(File.separator));
		int x = nomefile.lastIndexOf(".");
		if (x >= 0) {
			fileDialogDgn.setFile(nomefile.substring(0, x));
		} else {
			fileDialogDgn.setFile(nomefile);
		}
		gauge.setValue(0);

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
	public static ControlliRedditi20 getControlli2016() {
		if (self == null) {
			self = new ControlliRedditi20();
		}
		return self;
	}

	public static void main(String[] args) {
		init(args);
		getControlli2016().setVisible(true);
	}

	@Override
	public void run() {
		// esegue la gestione dei thread per i controlli
		// parmThread=1 Thread principale
		// parmThread=2 Thread secondario
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try {
			if (parmThread == 1) { // Thread principale
				// Set to 2 before start so the started thread runs the gauge branch.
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
					// Resetting to 0 lets the next gauge loop start again, since it stops above 100
					// or when the run ends.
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
				// Cleared on both paths so a later run builds new threads.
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
	 * @param path Il percorso del file da visualizzare.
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
			LiquidazioneLogger.error("Il file selezionato non pu\u00f2 essere Visualizzato.\n" + e.getMessage());
			dialogMes.setVisible(true);
			return 16;
		}
		path = Util.cambiaEstensione(path, "wri");
		return execute(path);
	} // fine visualizza

	@Override
	public void aggiornaGauge() {
		// esegue loop per aggiornamento GAUGE e status Bar
		int i = 0;
		// Polls until the M class reports more than 100 or the run ends.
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

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only the release-notes button is handled here; every other event goes to the parent.
		if (e.getSource() == bNoteDiVersione) {
			execute("http://jws.example/jws/dichiarazioni/2018/pdf/NoteDiVersioneRedditi18.pdf");
		} else {
			super.actionPerformed(e);
		}
	}
}
