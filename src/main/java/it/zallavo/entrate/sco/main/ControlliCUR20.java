/*
 * Runs the checks for a Certificazione Unica 2020 input file in a frame built on AControlli2016,
 * and keeps one shared instance in self for getControlli2020. parteControllo reads the file header
 * to find the description of the matching "M" class and shows it. It then offers a dialog for the
 * diagnostic output file and calls parteGauge once a name is set. run does one of two jobs
 * depending on parmThread. With 1 it invokes the main of "M"+codFornitura and then shows the
 * diagnostics through visualizza; with 2 it polls progress in aggiornaGauge.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.applet.StampaDicD;
import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.dic.common.v5.PDFUtil;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;

public class ControlliCUR20  extends AControlli2016  {

	private static final long serialVersionUID = 5701049173387106926L;

	/**
	 * Set by getControlli2020 on its first call and returned unchanged afterwards.
	 */
	protected static ControlliCUR20 self;

	public ControlliCUR20() {
		super();
		String nameClass = getClass().getName() ;
		// The class name ends in "CUR20", so codFornitura is "CUR20" and "M"+codFornitura names
		// the worker class used in run and aggiornaGauge.
		codFornitura = nameClass.substring(nameClass.length() - 5);
		titolo = "Controlli " + "Certificazione Unica 2020     ".trim()  + " versione " + "1.0.1" ;
		setTitle(titolo);
	}

	public void actionPerformed(ActionEvent e) {
		// Only the viewer button is handled here, by opening StampaDicD over this frame; every
		// other source goes to the parent handler.
		if (e.getSource()==bVisualizzatore){
			StampaDicD pVisualizzatore = new StampaDicD(this);
			pVisualizzatore.setVisible(true);
		} else {
			super.actionPerformed(e);
		}
	}


	/**
	 * Esegue poche parti del controllo con i dati ottenuti con la lettura del "modC" di input
	 * @return errore : codice numerico di errore (se <> 0 errore, l'esecuzione si interrompe)
	 * @throws Exception
	 */
	public int parteControllo() throws Exception {
		FileReader fr = new FileReader(nomeFileInput);
		// The array is always 30 chars long, so substring(15, 20) below cannot go out of range;
		// chars the read does not fill stay '\0'.
		char modC[] = new char[30];
		fr.read(modC);
		fr.close();
		String primiXchar = new String(modC);

		String mainNome = "";
		// Characters 15 to 19 of the header pick the class, e.g. "CUR20" there gives "MCUR20".
		mainNome = "M" + primiXchar.substring(15, 20);

		descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");
		// A blank description stops the check with code 14 before any dialog is prepared.
		if (descrizioneMain.trim().length() == 0){
			return 14;
		}

		// accorcia la descrizione troppo lunga prendendone solo alcune parti
		if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
			// Keeps chars 0-52, then 17 chars from index 55, then 6 chars from index 78 and the
			// rest from index 88. Only a description of at least 88 characters is cut; a
			// shorter one is shown as it is.
			descrizioneMain = descrizioneMain.substring(0, 53)
			+ "  - "
			+ descrizioneMain.substring(54 + 1).substring(0, 17)
			+ "  "
			+ descrizioneMain.substring(55).substring(23, 23 + 6)
			+ "  "
			+ descrizioneMain.substring(55).substring(33);
		}

		labelDescControlli.setText(descrizioneMain);

		// The directory keeps its trailing separator; with no separator lastIndexOf gives -1, so
		// the directory is empty and the file is the whole name.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0, 1+nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
		// Drops the extension, e.g. "dati.txt" becomes "dati"; a name with no dot is used as is.
		int x = nomefile.lastIndexOf(".");
		if (x>=0)
			fileDialogDgn.setFile(nomefile.substring(0, x));
		else
			fileDialogDgn.setFile(nomefile);

		gauge.setValue(0);
		// In drop mode the dialog is skipped, so getFile keeps the name set above.
		if (!modalitaDrop)
			fileDialogDgn.setVisible(true);

		// A cancelled dialog leaves getFile null, so no check starts but 0 is still returned.
		if (fileDialogDgn.getFile() != null) {
			parteGauge();
		}
		return 0;
	}

	public static ControlliCUR20 getControlli2020() {
		if (self == null) self = new ControlliCUR20();
		return self;
	}

	public static void main(String[] args) {
		init(args);
		getControlli2020().setVisible(true);
	}

	/**
	 * esegue il controllo
	 */
	public void run() {

		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();

		try {
			if (parmThread == 1) {
				setThread(2);
				barra.start();

					try {
						// The .dcm path is passed as a third argument only when the checkbox is
						// ticked.
						String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");

						if (checkAncheDCM.getState() == true)
							invokeClassWithParamArrStr("M" + codFornitura, "main", new Object[] {new String[] { nomeFileInput, NomeDgn, NomeDcm }});
						else
							invokeClassWithParamArrStr("M" + codFornitura, "main", new Object[] {new String[] { nomeFileInput, NomeDgn }});

						// Resets the worker's percentage so the next run starts from 0.
						invokeClassWithParamInt("M" + codFornitura, "setPercentuale", new Object[] {new Integer(0)});

						barra = null;
						labelPercentuale.setText("");

						// Switching parmThread back to 1 also ends the polling loop in
						// aggiornaGauge, which runs only while it is 2.
						setThread(1);
						bControlla.setEnabled(true);
						bDiagnostici.setEnabled(true);
						gauge.setValue(0);

						dialogDiagn.setVisible(true);

						visualizza(Util.cambiaEstensione(NomeDgn, "dgn"), flagDiagnostico);

					} catch (Exception x) {
						labelPercentuale.setText("");
						setThread(1);
						bControlla.setEnabled(true);
						bDiagnostici.setEnabled(true);
						gauge.setValue(0);
						// The first char is taken as a drive letter; only 'A' adds the
						// write-protect and space hint.
						char disco = NomeDgn.charAt(0);
						String messaggio = "";
						if (disco == 'A' || disco == 'a') {
							messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
						}
						tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio + "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza.tecnica@supporto.example");
						dialogMes.setTitle("Errore!");
						dialogMes.setVisible(true);
					}
					
					// Reached after both the normal and the error path.
					barra = null;
					control = null;
			}
			if (parmThread == 2) {
				aggiornaGauge();
				return;
			}
		} catch (Throwable t) {
		}
	}
	


	/**
	 * Visualizza la stampa dei diagnostici
	 * 
	 * @param path
	 */
	public int visualizza(String path, String flagDiagnostico) {
		
		
		String args[];

		try {
			args = new String[] { path, flagDiagnostico };
			// A MainException here shows and logs the error and returns 16 without the PDF step.
			VisualCUR20.main(args);
		} catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			LiquidazioneLogger.info("Il file selezionato non può essere Visualizzato.\n" +e.getMessage());
			dialogMes.setVisible(true);
			return 16;
		}
		// The PDF is made from the .wri file of the same name.
		path = Util.cambiaEstensione(path, "wri");
		
		try {
			PDFUtil.convertTextToPDF(new File(path));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs in finally, so execute gets the .wri path plus ".pdf" even when conversion
			// fails; its result is returned.
			path += ".pdf";
		}
		return execute(path);
	}

	public void aggiornaGauge() {
		// Starting at 0 makes the loop run at least once while parmThread is 2.
		int i = 0;
		// The loop ends once the worker reports a percentage above 100 or the run ends; it polls
		// every millisecond.
		while (i <= 100 && parmThread == 2) {
			String stato = "";
			// Both values are read from the worker class on every pass.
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
