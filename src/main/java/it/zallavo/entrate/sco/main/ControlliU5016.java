/*
 * Runs the check window for one supply code. The constructor takes the code from the last five
 * characters of the class name, and parteControllo reads the input file's header to find the Main
 * class and its description, then asks where to write the diagnostics. Work is split by
 * parmThread: with 1, run calls the Main's main method by reflection and then shows the
 * diagnostics through visualizza; with 2, run polls the Main's progress into the gauge. One shared
 * instance is kept in self and shown by main after init(args).
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.VisualUnico;

import java.io.File;
import java.io.FileReader;

public class ControlliU5016 extends AControlli2016 {

	private static final long serialVersionUID = 5701049173387106926L;
	/**
	 * Created lazily by getControlli2015 and reused on each later call.
	 */
	protected static ControlliU5016 self;


	public ControlliU5016()  {
		super();
		String nameClass=getClass().getName();
		// The class name ends in U5016, so the reflective calls in run and aggiornaGauge target
		// the class named "M" plus that code.
		codFornitura = nameClass.substring(nameClass.length()-5);
		titolo="Controlli "
		+ MU5016.descrizione.trim()
		+ " versione " + MU5016.versione;
		setTitle(titolo);

	}



	public int parteControllo() throws Exception {

		// Only the first 30 characters are read; if the file is shorter, the array keeps its zero
		// characters, so the 30-character string still allows substring(15,20).
		FileReader fr = new FileReader(nomeFileInput);
		char[] modC = new char[30];
		fr.read(modC);
		fr.close();
		String primiXchar = new String(modC);
		String mainNome = "";

		mainNome = "M" + primiXchar.substring(15,20);			// classe Main dal codice fornitura nel record di testa
		descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");
		// With an empty or blank description the check stops with code 14 before the label or the
		// dialog is touched.
		if (descrizioneMain.trim().length() == 0) {
			return 14;
		}
		// Descriptions of 88 characters or more are compacted to characters 0-52, a dash
		// separator, then 55-71, 78-83 and everything from 88 on; the last substring needs the
		// tail after 55 to be at least 33 long.
		if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
			descrizioneMain = descrizioneMain.substring(0,53) + "  - " + descrizioneMain.substring(55).substring(0,17)  + "  " + descrizioneMain.substring(55).substring(23,29)  + "  " + descrizioneMain.substring(55).substring(33);
		}
		labelDescControlli.setText(descrizioneMain);
		// The dialog opens in the input file's folder, separator included; with no separator,
		// lastIndexOf gives -1, the folder is empty and the whole path becomes the name.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,nomeFileInput.lastIndexOf(File.separator)+1));
		String nomefile = nomeFileInput.substring(nomeFileInput.lastIndexOf(File.separator)+1);
		// The proposed diagnostics name is the input name without its last extension, so dati.txt
		// becomes dati; a name with no dot is kept whole.
		int x = nomefile.lastIndexOf(".");
		if (x>= 0) {
			fileDialogDgn.setFile(nomefile.substring(0, x));
		}
		else {
			fileDialogDgn.setFile(nomefile);
		}
		gauge.setValue(0);
		// In drop mode the dialog is not shown, so the preset name is used as is.
		if (!modalitaDrop) {
			fileDialogDgn.setVisible(true);
		}

		// A null file means the dialog was cancelled and no check starts; 0 is returned either
		// way.
		if (fileDialogDgn.getFile() != null) {
			parteGauge();
		}
		return 0;
	} //Fine parteControllo

	//Metodi di Istanza - che utilizzano il Singleton
	public static ControlliU5016 getControlli2015() {
		if (self == null) {
			self = new ControlliU5016();
		}
		return self;
	}

	public static void main(String[] args) {
			init(args);
	    getControlli2015().setVisible(true);
	}

	public void run()  {
		String NomeDgn=fileDialogDgn.getDirectory()+fileDialogDgn.getFile();
		// Any Throwable escaping either branch is caught and dropped, so the thread ends without a
		// message.
		try {


			if (parmThread == 1) {
				setThread(2);
				barra.start();
				try {
					String NomeDcm=NomeDgn;
					NomeDcm=Util.cambiaEstensione(NomeDcm, "dcm");
					if (checkAncheDCM.getState()) {
						// With the DCM box ticked the Main gets a third path: the diagnostics name
						// with its extension changed to dcm.
						invokeClassWithParamArrStr("M" + codFornitura,"main", new Object[] {new String[] {nomeFileInput,NomeDgn,NomeDcm}});
					}
					else invokeClassWithParamArrStr("M" + codFornitura,"main", new Object[] {new String[] {nomeFileInput,NomeDgn}});
					// Resetting the Main's percentage lets the next run's gauge start from zero.
					invokeClassWithParamInt ("M" + codFornitura, "setPercentuale", new Object[] { new Integer(0)});
					barra = null;
					labelPercentuale.setText("");
					// Returning to thread mode 1 and re-enabling both buttons lets the user start
					// another check.
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					dialogDiagn.setVisible(true);
					visualizza(Util.cambiaEstensione(NomeDgn,"dgn"), flagDiagnostico);
				}
				catch (Exception x) {
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					// A path on drive A gets an extra hint about write protection or a full disk.
					char disco=NomeDgn.charAt(0);
					String messaggio="";
					if (disco =='A' || disco =='a') {
						messaggio="\n\n"
						+ "Controllare che il dischetto non sia protetto in scrittura oppure " + "\n"
						+ "non abbia esaurito lo spazio.";
					}
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: " + "\n"
							+ x.toString() + messaggio + "\n\n"
							+ "Per problemi contattare l'Assistenza Tecnica alla " + "\n"
							+ "E-mail helpdesk@servizio.example");
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				barra = null;
				control = null;
			}
			if (parmThread == 2) {
				aggiornaGauge();
			}
		}
		catch (Throwable e) {
		}
	}

	/**
	 * Shows a diagnostics file through VisualUnico. On MainException it shows a short message,
	 * prints the detail to the console and returns 16; otherwise it switches the path to the wri
	 * extension and returns the result of execute.
	 */
	public int visualizza(String path, String flagDiagnostico) {
	try {
			String ss[]={path,flagDiagnostico};
			VisualUnico.main(ss);
  		}
		catch (MainException e)  {
			dialogMes.setTitle("Errore!");

			tArea.setText("Il file selezionato non può essere Visualizzato." + "\n");
			//segue una spiegazione + dettagliata che rimane su console e
			//non arriva alla GUI
			System.out.println("Il file selezionato non può essere Visualizzato." + "\n" + e.getMessage());

			dialogMes.setVisible(true);
			return  16;
  		}
		path=Util.cambiaEstensione(path,"wri");
		return execute(path);
	}
	public void aggiornaGauge() {
		int i=0;
		// Polls every millisecond and stops once the Main reports more than 100 or the run ends.
		while (i<=100 && parmThread == 2) {
			String stato="";
			// Both values are read by reflection from the Main's static getPercentuale and
			// getStato on every pass.
			i = getStaticIntDaClass("M" + codFornitura,"getPercentuale");
			stato = getStaticStringDaClass("M" + codFornitura,"getStato");
			statusBar.setText(stato);
			gauge.setValue(i);
			try {
				Thread.sleep(1);
			}
			catch (Exception e) {
			}
		}
	}

} /* Fine classe ControlliU5016*/
