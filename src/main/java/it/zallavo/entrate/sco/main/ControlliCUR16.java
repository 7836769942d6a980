package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;

public class ControlliCUR16 extends AControlli2016 {

	private static final long serialVersionUID = 5701049173387106926L;
	protected static ControlliCUR16 self;

	
	public ControlliCUR16() {
		String nameClass = this.getClass().getName();
		// The supply code is the last five characters of the class name, so renaming the class
		// changes the reflectively invoked "M" + code class.
		codFornitura = nameClass.substring(nameClass.length()-5);
		titolo = new StringBuilder()
		.append("Controlli ")
		.append("Dichiarazione Modello CUR/2016     ".trim())
		.append(" versione ")
		.append("1.1.0")
		.toString();
		setTitle(titolo);
	}
	

	/**
	 * Apre il visualizzatore oppure delega alla superclasse.
	 * @param e
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e){
		if(e.getSource()==bVisualizzatore){
			StampaDicDCUR16 pVisualizzatore = new StampaDicDCUR16(this);
			pVisualizzatore.setVisible(true);
		} else {
			super.actionPerformed(e);
		}
	}		
	/**
	 * Legge il tipo fornitura dal file di input, imposta la descrizione
	 * e il file diagnostico, quindi avvia il controllo.
	 * @throws Exception 
	 */
	public int parteControllo() throws Exception {
		FileReader fr = new FileReader(nomeFileInput);
		// Only the first 30 characters are read; the supply type sits at offsets 15 to 19, so a
		// shorter file makes substring throw.
		char[] modC = new char[30];
		fr.read(modC);
		fr.close();
		String primiXchar = new String(modC);
		String mainNome = "";
		mainNome = new StringBuilder()
		.append("M")
		.append(primiXchar.substring(15, 15+5))
		.toString();
		// Return value 14 signals that the main class gave an empty description.
		this.descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
		if ( this.descrizioneMain.trim().length()==0 ) return 14;
		// A description longer than 54 characters is rebuilt from fixed offsets after position 55;
		// it needs at least 88 characters, so a shorter one is shown as it is.
		if ( this.descrizioneMain.trim().length()>54 && this.descrizioneMain.length()>=88 ) {
			descrizioneMain = new StringBuilder()
			.append(this.descrizioneMain.substring(0,53))
			.append("  - ")
			.append( this.descrizioneMain.substring(55).substring(0,17))
			.append("  ")
			.append( this.descrizioneMain.substring(55).substring(23,29))
			.append("  ")
			.append( this.descrizioneMain.substring(55).substring(33))
			.toString();
		}
		labelDescControlli.setText(descrizioneMain);
		// Directory keeps the trailing separator; without a separator lastIndexOf gives -1 and the
		// directory becomes empty.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0, nomeFileInput.lastIndexOf(File.separator) + 1));
		String nomefile = nomeFileInput.substring(nomeFileInput.lastIndexOf(File.separator) + 1);
		int x = nomefile.lastIndexOf(".");
		if ( x >= 0 ) {
			fileDialogDgn.setFile(nomefile.substring(0,x));
		} else {
			fileDialogDgn.setFile(nomefile);
		} // else
		gauge.setValue(0);
		if (!modalitaDrop) {
		// lancia file dialog per path e filename report
			fileDialogDgn.setVisible(true);
		} // if (!modalitaDrop)
		// getFile is null when the dialog was cancelled, and then no check is started.
		if (fileDialogDgn.getFile()  != null ) { // se il file dialog non e stato annullato
			parteGauge();
		} // if
		return 0;
	}
	
	/**
	 * Restituisce l'oggetto istanza di se stesso
	 * @return l'oggetto istanza di se stesso
	 */
	public static ControlliCUR16 getControlli2016() {
		// Lazily created single instance; creation is not synchronized.
		if (self==null)
    		self = new ControlliCUR16();
    	return self;
	} // getControlli2016
	
	/**
	 * Puo' avere in ingresso un filename con eventuale path, estensione e disktype
	 * @param args il filename con eventuale path, estensione e disktype
	 */
	public static void main(String args[]) {
		init(args);
    	ControlliCUR16.getControlli2016().setVisible(true);
	}

	/**
	 * Metodo di esecuzione appartenente al Thread che invoca la classe 
	 * corrispondente alla routine di controllo
	 *
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		String NomeDgn = "" + fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try {
			// parmThread 1 runs the check and then switches to 2; when run again with 2 the same
			// thread body only updates the gauge.
			if (parmThread == 1) {
				setThread(2);
				barra.start();
				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
					// The third argument asks the main class to also produce the .dcm file.
					if(checkAncheDCM.getState()) {
						invokeClassWithParamArrStr(new StringBuilder()
						.append("M")
						.append(codFornitura)
						.toString(), 
						"main", new Object[]{new String[]{nomeFileInput,NomeDgn,NomeDcm}});
					} else {
						invokeClassWithParamArrStr(new StringBuilder()
						.append("M")
						.append(codFornitura)
						.toString(), 
						"main", new Object[]{new String[]{nomeFileInput,NomeDgn}});
					} // else
					invokeClassWithParamInt(new StringBuilder()
					.append("M")
					.append(codFornitura)
					.toString(), 
					"setPercentuale", new Object[]{new Integer(0)});
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					this.bControlla.setEnabled(true);
					this.bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					dialogDiagn.setVisible(true);
					visualizza(Util.cambiaEstensione(NomeDgn,"dgn"), this.flagDiagnostico);
				} catch (Exception x) {
					labelPercentuale.setText("");
					setThread(1);
					this.bControlla.setEnabled(true);
					this.bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					// A drive letter A prompts a hint about write protection or full disk.
					char disco = NomeDgn.charAt(0);
					String messaggio="";
					if (disco == 'A' || disco=='a'){
						messaggio= "\n\nControllare che il dischetto non sia protetto in scrittura oppure \n" +
								"non abbia esaurito lo spazio.";
					}
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" 
							+ x.toString()+messaggio+"\n\nPer problemi contattare l'Assistenza Tecnica alla \n" +
							"E-mail assistenza@esempio.example");
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				barra = null;
				control= null;
			} // if
 			if (parmThread == 2) { 
              aggiornaGauge();
			} // if
		} catch (Throwable e) {
		} // catch
	} // run

		// visualizza il diagnostico e apre il file wri generato
		public int visualizza(String path, String flagDiagnostico) {
		try {
			String[] args = new String[2];
			args[0] = path;
			args[1] = flagDiagnostico;
			
			VisualCUR16.main(args);
		} catch (MainException e) {
			super.dialogMes.setTitle("Errore!");
			super.tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
			super.dialogMes.setVisible(true);
			return 16;
		}
		// After viewing, the .wri file with the same base name is opened.
		path = Util.cambiaEstensione(path, "wri");
		return execute(path);
	} // Visualizza
		

	public void aggiornaGauge() {
	int i = 0;
	    // Polls the main class until it reports a percentage above 100 or the run ends.
	    while (i <= 100 && parmThread == 2)   {
	      String stato = "";
	      i = getStaticIntDaClass(new StringBuilder()
	      .append("M")
	      .append(codFornitura)
	      .toString(), "getPercentuale");
	      stato = getStaticStringDaClass(new StringBuilder()
	      .append("M")
	      .append(codFornitura)
	      .toString(), "getStato");
	      statusBar.setText(stato);
	      gauge.setValue(i);
	      try { Thread.sleep(1); } catch (Exception e) {} 
	   }  // while
	}  // aggiornaGauge	
} // class
