package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.VisualUnico;

import java.io.File;
import java.io.FileReader;

public class ControlliU6016 extends AControlli2016{

	private static final long serialVersionUID = 5701049173387106926L;
	protected static ControlliU6016 self;

	public ControlliU6016(){				     
		String nameClass = this.getClass().getName();
		// The last five characters of the class name, "U6016", form the supply code, and "M" +
		// codFornitura names the Main class that is invoked.
		codFornitura = nameClass.substring(nameClass.length()-5);
		titolo = "Controlli " + MU6016.descrizione.trim()+
		" versione " + MU6016.versione;
		setTitle(titolo);
	}	

	public int parteControllo() throws Exception{

		//Prende i primi 30 caratteri del file di input

		FileReader fr = new FileReader(nomeFileInput);
		char[] modC = new char[30];
		fr.read(modC);
		fr.close();

		String primiXchar = new String(modC);
		//manipola la stringa e ne estrae il tipo di modello

		String mainNome = "";

		// Characters 15 to 19 of the header give the supply code, so "M" plus those five
		// characters names the Main class to load. A file shorter than 20 characters makes
		// substring throw.
		mainNome = "M"+primiXchar.substring(15,20);
		descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
		// An empty description means no Main class answers to that code; 14 is returned and
		// nothing else runs.
		if (descrizioneMain.trim().length()==0) return 14;
		if (descrizioneMain.trim().length()>54 && descrizioneMain.length()>=88){
			// The pieces are cut at fixed offsets from column 55, so a description between 55 and
			// 88 characters long is shown as it is.
			descrizioneMain = descrizioneMain.substring(0,53) + "  - " +
			descrizioneMain.substring(55).substring(0,17) +"  " +
			descrizioneMain.substring(55).substring(23,29) +"  " +
			descrizioneMain.substring(55).substring(33);
		}
		labelDescControlli.setText(descrizioneMain);

		// ricava il nome del file di output e apre la dialog con questo valore
		fileDialogDgn.setDirectory
		(nomeFileInput.substring(0,1+nomeFileInput.lastIndexOf(File.separator)));
		String nomefile=nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
		int x=nomefile.lastIndexOf(".");
		if (x>=0) fileDialogDgn.setFile(nomefile.substring(0,x));
		else fileDialogDgn.setFile(nomefile);

		//Inizializza il gauge
		gauge.setValue(0);

		// In drop mode the dialog is never shown, so the output file is the one preset from the
		// input name.
		if (!modalitaDrop) fileDialogDgn.setVisible(true);
		// A null file means the dialog was cancelled, and no check is started.
		if (fileDialogDgn.getFile()!= null) parteGauge();  
		return 0;
	}


	/**
	 * Lazily created singleton with no synchronization, so the first call should come from a
	 * single thread.
	 */
	public static ControlliU6016 getControlli2016(){
		if (self == null)
			self = new ControlliU6016();
		return self;
	}

	public static void main(String[] N){
		init(N);
		ControlliU6016.getControlli2016().setVisible(true);
	}

	 public void run(){
		 String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		 try {
			 // parmThread 1 runs the checks and parmThread 2 polls progress. setThread(2) is
			 // called before barra.start(), so the thread started there takes the gauge branch.
			 if(parmThread == 1){
				 // Thread di esecuzione Controlli
				 setThread(2);
				 barra.start();
				 try{

					 // Costruiscono il path completo del file dgn
					 String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");


					 // Esegue i controlli
					 if(checkAncheDCM.getState()){
						 invokeClassWithParamArrStr("M"+codFornitura,"main", new Object[]{new String[]{nomeFileInput,NomeDgn,NomeDcm}});				     
					 }else{
						 invokeClassWithParamArrStr("M"+codFornitura,"main", new Object[]{new String[]{nomeFileInput,NomeDgn}});				     				     
					 }
					 // Progress is reset to 0 after main returns; the gauge loop ends when the state
					 // goes back to 1 below.
					 invokeClassWithParamInt("M"+codFornitura,"setPercentuale", new Object[]{new Integer(0)});				     				     

					 // Aggiorna Variabili di Controllo
					 barra = null;
					 labelPercentuale.setText("");
					 // Restores mode 1 so the next run goes through the check branch again.
					 setThread(1);
					 bControlla.setEnabled(true);
					 bDiagnostici.setEnabled(true);

					 // Mostra Finestra messaggi Diagnostici
					 gauge.setValue(0);
					 dialogDiagn.setVisible(true);

					 // Visualizza WRI
					 visualizza(Util.cambiaEstensione(NomeDgn, "dgn"),flagDiagnostico);
				 } catch(Exception x) {
					 labelPercentuale.setText("");
					 setThread(1);
					 bControlla.setEnabled(true);
					 bDiagnostici.setEnabled(true);
					 gauge.setValue(0);
					 // Controlla se il dischetto puo' causare l'errore
					 char disco = NomeDgn.charAt(0);
					 String messaggio = "";
					 // An A: drive is taken to be a floppy disk, so a write-protection or
					 // disk-full hint is added.
					 if (disco == 'A' || disco == 'a'){
						 messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure "+
						 "\nnon abbia esaurito lo spazio.";
					 }

					 // Mostra Finestra con messaggio di Errore

					 tArea.setText (
							 "Esecuzione Terminata con errore Irrecuperabile: " + "\n" +
							 x.toString () +
							 messaggio +
							 "\n\nPer problemi contattare l'Assistenza Tecnica alla " +
					 "\nE-mail supporto@assistenza.example");
					 dialogMes.setTitle("Errore!");
					 dialogMes.setVisible(true);
				 }
				 // Cleared after both the normal and the error path.
				 barra = null;
				 control = null;
			 }


			 if(parmThread == 2){
				 aggiornaGauge();
			 }
		 } catch(Throwable t) {} 
	 }

	 public int visualizza(String path, String flagDiagnostico){
		 try{
			 String[] args = {path,flagDiagnostico};
			 VisualUnico.main(args);
		 } catch (MainException e){
			 dialogMes.setTitle("Errore!");
			 tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			 System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
			 dialogMes.setVisible(true);
			 // 16 signals that the view failed, and no .wri file is opened.
			 return 16;
		 }

		 // VisualUnico is expected to write a .wri file next to the .dgn, which is then opened.
		 path = Util.cambiaEstensione (path,"wri");
		 return execute (path);
	 }

	 public void aggiornaGauge(){
		 int i = 0;
		 // Stops once the Main reports a value above 100 or the run ends; it polls every
		 // millisecond.
		 while(i <= 100 && parmThread == 2){
			 String stato = "";
			 // ad ogni ciclo viene preso dall'oggetto statico in esecuzione
			 // (uno solo in contemporanea) il valore di avanzamento del Main
			 i = getStaticIntDaClass("M"+codFornitura,"getPercentuale");
			 stato = getStaticStringDaClass("M"+codFornitura,"getStato");
			 statusBar.setText(stato);
			 gauge.setValue(i);
			 try{
				 Thread.sleep(1);
			 }catch(Exception e){}
		 }
	 }	
}
