package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.Visual;

import java.io.File;
import java.io.FileReader;

public class ControlliIVT16 extends AControlli2016 {

	protected static ControlliIVT16 self;

	private static final long serialVersionUID = 5701049173387106926L;

	/**
	 * getControlli2015 restituisce l'unico oggetto di classe ControlliIVT16, creandolo se non esiste
	 * @return ControlliIVT16 l'oggetto condiviso
	 */
	public static ControlliIVT16 getControlli2015() {
		// Created lazily on first call and shared afterwards; there is no synchronisation.
		if (self == null) self = new ControlliIVT16();
		return self;
	}

	/**programma principale: inizializza i parametri,
	* ottiene l'oggetto ControlliIVT16 e lo rende visibile
	*/
	public static void main(String args[]) {
		init(args);
		getControlli2015().setVisible(true);
	}

	/**costruttore di classe ControlliIVT16
	*/
	public ControlliIVT16() {
		String nameClass = this.getClass().getName();
		// Takes the last five characters of the class name, "IVT16" here, so renaming the class
		// changes which main "M" + codFornitura loads.
		codFornitura = nameClass.substring(nameClass.length()-5);
		titolo = "Controlli " + MIVT16.descrizione.trim() + " versione " + MIVT16.versione;
		setTitle(titolo);
	}

	/**
	 * aggiornaGauge: aggiorna il gauge con il valore letto da getStaticIntDaClass
	 */
	public void aggiornaGauge() {
		int i=0;
		// Polls the main's progress and stops once the percentage read exceeds 100 or the run ends.
		while (i<=100 && parmThread == 2) {
			String stato="";
			i = getStaticIntDaClass("M" + codFornitura,"getPercentuale");
			stato = getStaticStringDaClass("M" + codFornitura,"getStato");
			statusBar.setText(stato);
			gauge.setValue(i);
			// The 1 ms pause yields between polls; interruption is ignored.
			try { Thread.sleep(1); } catch (Exception e){}
		}
	}


	/**parteControllo() guida la fase preliminare di lettura dei file(tipo di modello per il
	*main e il contenuto del file delle istruzioni)
	*@return int 0: tutte le letture hanno avuto successo
	*			 14: il main non restituisce una descrizione
	*/
	public int parteControllo() throws Exception {

		FileReader fr = new FileReader(nomeFileInput);
		// Only the first 30 characters are read; the supplier code must lie at positions 15 to 19.
		char[] modC = new char[30]; //numero dei caratteri da leggere
		fr.read(modC);
		fr.close();

		String primiXchar = new String(modC);
		String mainNome = "";
		// Builds the main class name, for example "MIVT16" from "IVT16".
		mainNome = "M" + primiXchar.substring(15,20);
		descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");
		// An empty description means no main answered for that code, reported as 14.
		if (descrizioneMain.trim().length() == 0)
			return 14;

		// A 53-character header such as the one from MIVT16.descrizione() is shown as it stands;
		// only longer ones are rebuilt.
		if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
			descrizioneMain = descrizioneMain.substring(0, 53) + "  - " +
			descrizioneMain.substring(55).substring(0, 17) + "  " +
			descrizioneMain.substring(55).substring(23, 29) + "  " +
			descrizioneMain.substring(55).substring(33);
		}
		labelDescControlli.setText(descrizioneMain);

		// Offers the .dgn output in the input file's own directory, with the same base name and no
		// extension.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,
			1+nomeFileInput.lastIndexOf(File.separator)));

		String nomefile = nomeFileInput.substring(
			1 + nomeFileInput.lastIndexOf(File.separator));
		int x = nomefile.lastIndexOf(".");
		if (x>=0)	fileDialogDgn.setFile(nomefile.substring(0,x));
		else fileDialogDgn.setFile(nomefile);

		gauge.setValue(0L);

		// In drop mode the dialog is not shown and its preset file name is used.
		if (!modalitaDrop)
			fileDialogDgn.setVisible(true);

		// A null file means the dialog was cancelled, so no check runs.
		if (fileDialogDgn.getFile() != null)
			parteGauge();

		return 0;
	}


	/**
	 * run: il file d'istruzioni e quello .dcm (se checkAncheDcm.getState() è true) sono dati
	 * in input al main lanciato, che emette il file .dgn, richiamando il lettore di diagnostici
	 */
	@Override
	public void run() {

		String NomeDgn = fileDialogDgn.getDirectory()+fileDialogDgn.getFile();
		try {
			// Only the thread entering with state 1 runs the main; it switches to 2 so that later
			// runs update the gauge instead.
			if (parmThread==1) {
				setThread(2);

			    barra.start();
			    try {
			      String NomeDcm = Util.cambiaEstensione(NomeDgn,"dcm");
			      // The .dcm file is passed as a third argument only when the checkbox is set.
			      if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("M" + codFornitura,"main",new Object[] {new String[] {nomeFileInput,NomeDgn,NomeDcm}});
			      else
						invokeClassWithParamArrStr("M" + codFornitura,"main",new Object[] {new String[] {nomeFileInput,NomeDgn}});

				// Resets the main's percentage so the next run starts from 0.
				invokeClassWithParamInt("M" + codFornitura,"setPercentuale",new Object[] {new Integer(0)});
			  barra=null;
			  labelPercentuale.setText("");
			  setThread(1);
			  bControlla.setEnabled(true);
			  bDiagnostici.setEnabled(true);
			  gauge.setValue(0L);
			  dialogDiagn.setVisible(true);
			  visualizza(Util.cambiaEstensione(NomeDgn,"dgn"),flagDiagnostico);
			} catch(Exception x){
			  labelPercentuale.setText("");
			  setThread(1);
			  bControlla.setEnabled(true);
			  bDiagnostici.setEnabled(true);
			  gauge.setValue(0L);
			  char disco = NomeDgn.charAt(0);
			  String messaggio = "";
			  // A drive letter A is taken as a floppy, and the write-protect or space hint is
			  // added.
			  if (disco=='A' || disco=='a')
			      messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure "+
			                  "\nnon abbia esaurito lo spazio.";
			  tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+messaggio+
			                "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza@servizio.example");
			  dialogMes.setTitle("Errore!");
			  dialogMes.setVisible(true);
			}
			barra = null;
			control = null;
		}
		// Threads running in state 2 only follow progress.
		if (parmThread == 2) { aggiornaGauge(); }

		} catch(java.lang.Throwable e){}
	}

	public int visualizza(String path, String flagDiagnostico) {
	    try {
	        String[] args = { path, flagDiagnostico };
	        Visual.main(args);
	    }
	    catch(MainException e) {
			dialogMes.setTitle("Errore!");
	        tArea.setText("Il file selezionato non può essere Visualizzato.\n");
	        System.out.println("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());
			dialogMes.setVisible(true);
			// 16 signals that the diagnostic file could not be shown.
			return 16;
	    }

		// After showing the diagnostics, the .wri file with the same name is opened.
		path = Util.cambiaEstensione(path,"wri");
	    return execute(path);
	}
}
