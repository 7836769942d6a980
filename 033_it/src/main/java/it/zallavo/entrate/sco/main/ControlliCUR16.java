/*
 * Drives the checking window for the CUR/2016 declaration and runs the matching checking class by
 * reflection. The name of that class is "M" plus the last five characters of this class name, here
 * MCUR16. parteControllo reads the input file's header, shows the description, and asks where to
 * write the diagnostics. It then calls parteGauge. run uses the shared parmThread value to pick
 * its role: in mode 1 it runs the checking class and then shows the results; in mode 2 it polls
 * that class's progress into the gauge. A single instance is kept in self and reused.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;

public class ControlliCUR16 extends AControlli2016 {

	private static final long serialVersionUID = 5701049173387106926L;
	
	protected static ControlliCUR16 self = null;
	
	public ControlliCUR16() {
		String nameClass = this.getClass().getName();
		// Takes the last five characters of the class name, so "ControlliCUR16" gives "CUR16".
		// Later calls prefix this with "M" to name the checking class.
		codFornitura = nameClass.substring(nameClass.length() - 5);
		titolo = new StringBuilder("Controlli ").append("Dichiarazione Modello CUR/2016     ".trim()).append(" versione ").append("1.2.0").toString();
		setTitle(titolo);
	}
	
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == bVisualizzatore) {
			StampaDicDCUR16 pVisualizzatore = new StampaDicDCUR16(this);
			pVisualizzatore.setVisible(true);
		} else {
			super.actionPerformed(e);
		}
	}
		
	/**
	 * Returns 14 when no checking class gives a description for the header code, and 0 otherwise,
	 * including when the dialog is cancelled.
	 */
	public int parteControllo() throws Exception {
		FileReader fr = new FileReader(nomeFileInput);
		char[] modC = new char[30];
		fr.read(modC);
		fr.close();
		String primiXchar = new String(modC);
		String mainNome = "";
		// Characters 15 to 19 of the file's first 30 characters pick the class; a header code
		// "CUR16" resolves to "MCUR16".
		mainNome = new StringBuilder("M").append(primiXchar.substring(15, 20)).toString();
		descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");
		if (descrizioneMain.trim().length() == 0) {
			return 14;
		}
		if (descrizioneMain.trim().length() > 54) {
			// Keeps the first 53 characters, then takes three pieces of the text from offset 55:
			// characters 0–16, 23–28, and 33 onward. They are joined with spaces.
			descrizioneMain = new StringBuilder(descrizioneMain.substring(0, 53)).append("  - ")
					.append(descrizioneMain.substring(55).substring(0, 17)).append("  ")
					.append(descrizioneMain.substring(55).substring(23, 29)).append("  ")
					.append(descrizioneMain.substring(55).substring(33)).toString();
		}
		labelDescControlli.setText(descrizioneMain);
		// The directory keeps its trailing separator, and the extension is stripped from the
		// suggested name. For example, "C:\d\in.txt" becomes directory "C:\d\" and file "in".
		fileDialogDgn.setDirectory(nomeFileInput.substring(0, 1 + nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1 + nomeFileInput.lastIndexOf(File.separator));
		int x = nomefile.lastIndexOf(".");
		if (x>=0) {
			fileDialogDgn.setFile(nomefile.substring(0, x));
		} else {
			fileDialogDgn.setFile(nomefile);
		}
		gauge.setValue(0L);
		if (!modalitaDrop) {
			fileDialogDgn.setVisible(true);
		}
		// An AWT FileDialog returns a null file when cancelled, so checking starts only once a
		// destination has been chosen.
		if (fileDialogDgn.getFile() != null) {
			parteGauge();
		}
		return 0;
	}
	
	public static ControlliCUR16 getControlli2016() {
		if (self == null) {
			self = new ControlliCUR16();
		}
		return self;		
	}

	public static void main(String[] args) {
		init(args);
		ControlliCUR16.getControlli2016().setVisible(true);
	}
	
	public void run() {
		
		String NomeDgn = new StringBuilder(fileDialogDgn.getDirectory()).append(fileDialogDgn.getFile()).toString();
		try {
			if (parmThread == 1) { // Esegui parte principale
				// Switches the shared mode to 2 before barra starts. aggiornaGauge loops only
				// while the mode is 2, and setThread(1) ends that loop.
				setThread(2);
				barra.start();
				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
					// When the checkbox is ticked, the .dcm path is passed to the checking class
					// as a third argument.
					if (checkAncheDCM.getState()) {
						invokeClassWithParamArrStr(new StringBuilder("M").append(codFornitura).toString(), "main", new Object[] {
								new String[] { nomeFileInput, NomeDgn, NomeDcm } });
					} else {
						invokeClassWithParamArrStr(new StringBuilder("M").append(codFornitura).toString(), "main", new Object[] {
								new String[] { nomeFileInput, NomeDgn } });
					}
					// Resetting the percentage to 0 prepares the next run. It also matters because
					// the gauge loop stops once the value exceeds 100.
					invokeClassWithParamInt(new StringBuilder("M").append(codFornitura).toString(),"setPercentuale",new Object[] { new Integer(0)});
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					dialogDiagn.setVisible(true);
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"),flagDiagnostico);

				} catch (Exception x) {
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					char disco = NomeDgn.charAt(0);
					String messaggio = "";
					// Drive A or a gets an extra hint about write protection and free space.
					if (disco == 'A'||disco == 'a') {
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \n"
								+ "non abbia esaurito lo spazio.";
					}
					tArea.setText(new StringBuilder("Esecuzione Terminata con errore Irrecuperabile: \n").append(x.toString()).append(messaggio)
						.append("\n\nPer problemi contattare l'Assistenza Tecnica alla \n")
						.append("E-mail supporto@assistenza.example").toString());
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				barra = null;
				control = null;
			} // end parmThread==1
			if (parmThread == 2) {
				aggiornaGauge();
			}
		} catch (Throwable e) {
		}
	}
	
	/**
	 * Returns 16 when VisualCUR16 throws MainException. Otherwise it returns the result of execute
	 * on the same path with a .wri extension.
	 */
	public int visualizza(String path, String flagDiagnostico) {
		try {
			String[] args = {path,flagDiagnostico};
			VisualCUR16.main(args);
		} catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println(new StringBuilder("Il file selezionato non può essere Visualizzato.\n").append(e.getMessage()).toString());
			dialogMes.setVisible(true);
			return 16;
		}
		path = Util.cambiaEstensione(path, "wri");
		return execute(path);
	}
	
	public void aggiornaGauge() {
		int i=0;
		// Polls until the main class reports a percentage above 100 or the run ends. The 1 ms sleep
		// stops the poll from monopolising the CPU.
		while (i<=100 && parmThread == 2){
			String stato="";
			i = getStaticIntDaClass(new StringBuilder("M").append(codFornitura).toString(),"getPercentuale");
			stato = getStaticStringDaClass(new StringBuilder("M").append(codFornitura).toString(),"getStato");
			statusBar.setText(stato);
			gauge.setValue(i);
			try { Thread.sleep(1); } catch (Exception e) {}
		}
	}

}
