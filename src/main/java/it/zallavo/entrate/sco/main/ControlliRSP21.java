/*
 * Runs the checks on a declaration file from a window and shows their diagnostics. parteControllo
 * reads a code from the input file, fetches the description for that M class and asks for the
 * output file. run then calls main of M plus codFornitura with the input and output paths, while a
 * pass with parmThread 2 polls percentage and status into the gauge. Diagnostics go through
 * visualizza, and failures reset the buttons and gauge before an error dialog opens.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.VisualRedditi;

import java.io.File;
import java.io.FileReader;

public class ControlliRSP21 extends AControlli2016 {

	private static final long serialVersionUID = 5701049173387106926L;
	// istanza unica restituita da getControlli2021()
	protected static ControlliRSP21 self;
	
	public ControlliRSP21() {
		super();
		//attenzione: qui si presuppone che l'id sia l'ultima parola del nome della main
		String nameClass = getClass().getName();
		// Keeps the last five characters of the runtime class name, so ControlliRSP21 gives RSP21;
		// run and aggiornaGauge call the class named M plus this code.
		codFornitura=nameClass.substring(nameClass.length()-5); 
		titolo = "Controlli "+"Dichiarazione Mod. Redditi SP/2021   ".trim()+" versione "+"1.0.4";
		setTitle(titolo);

	}

	public int parteControllo()throws Exception{
		 FileReader fr = new FileReader(nomeFileInput); 
		  // The string always has 30 characters, so substring(15,20) stays in range; for a shorter
		  // file the unread positions keep the char zero value.
		  char [] modC = new char[30]; 
		  fr.read(modC); 
		  fr.close(); 
		  String primiXchar=new String(modC);
		 String mainNome = ""; 
		     mainNome = "M"+primiXchar.substring(15,20); 

		descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");

		// A blank description ends the check with 14 before any dialog opens. A description of at
		// least 88 characters is cut to its first 53, then characters 55 to 71, 78 to 83 and 88
		// onward, so 88 is the least length that keeps every slice in range.
		if (descrizioneMain.trim().length()==0) return 14; 
		else if (descrizioneMain.trim().length()>54 && descrizioneMain.length()>=88)
			descrizioneMain=descrizioneMain.substring(0,53)+
					"  - "+descrizioneMain.substring(55).substring(0,17)+
					"  "+descrizioneMain.substring(55).substring(23,29)+"  "+
					descrizioneMain.substring(55).substring(33);
		labelDescControlli.setText(descrizioneMain);
		// nome del file output di default
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,1 + nomeFileInput.lastIndexOf(File.separator) ));
		// For input d/in.txt the dialog opens in d/ with the default name in, and only the last
		// extension is removed.
		String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
		int x = nomefile.lastIndexOf(".");
		
		if( x >= 0 ) fileDialogDgn.setFile(nomefile.substring(0,x));
		else fileDialogDgn.setFile(nomefile);
		
		gauge.setValue(0);
		// In drop mode no dialog is shown and the preset name is used.
		if (!modalitaDrop) fileDialogDgn.setVisible(true);
		if ( fileDialogDgn.getFile( ) != null ) parteGauge( ) ;
		return 0;
	}

	public static ControlliRSP21 getControlli2021(){
		if (self==null){
		    self = new ControlliRSP21();
		}
		return self;

	}

	public static void main(String[] args) {
		init(args);
		getControlli2021().setVisible(true);
		
	}

	public void run(){
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try{
			// Setting 2 before barra.start() sends any later entry into run to the gauge branch;
			// both outcomes below restore 1 and re-enable the buttons.
			if (parmThread==1){  
				setThread(2);
				barra.start();
				try{
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
                    if(checkAncheDCM.getState()){
						// The .dcm path is passed as a third argument only when checkAncheDCM is
						// ticked.
						invokeClassWithParamArrStr("M"+codFornitura,"main", new Object[]{new String[]{nomeFileInput, NomeDgn, NomeDcm}} ); 
                    }else
						invokeClassWithParamArrStr("M"+codFornitura,"main", new Object[]{new String[]{nomeFileInput, NomeDgn}} ); 
					invokeClassWithParamInt("M"+codFornitura,"setPercentuale",new Object[]{new Integer(0)} );
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					dialogDiagn.setVisible(true);
					visualizza(Util.cambiaEstensione(NomeDgn,"dgn"), flagDiagnostico);
				} catch (Exception x){
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					char disco = NomeDgn.charAt(0);
					String messaggio="";
					// The write-protect hint is added only when the output path is on drive A.
					if (disco=='A'||disco=='a') 
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+
							messaggio+"\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto.controlli@assistenza.example");
					dialogMes.setTitle("Errore!");					

					dialogMes.setVisible(true);
				}
				barra = null;
				control = null;
			} // fine parmThread==1
			if (parmThread==2){  
				aggiornaGauge();
			}
		} catch (Throwable e){}
	}


	// Visualizza il diagnostico e poi apre il file .wri
	public int visualizza(String path, String flagDiagnostico){
        try {
            String []args = {path, flagDiagnostico};

		  	VisualRedditi.main(args);
        } catch (MainException e) {
            dialogMes.setTitle("Errore!");
            tArea.setText("Il file selezionato non può "+
            		"essere Visualizzato.\n");
            System.out.println("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());
            dialogMes.setVisible(true);
            // 16 signals that the diagnostic could not be shown; otherwise the .wri path goes to
            // execute and its result is returned.
            return 16;
        }
        path= Util.cambiaEstensione(path, "wri");
		return execute(path);
	}


	/**
	 * Aggiorna la gauge
	 */
	public void aggiornaGauge(){
		int i=0;
		// The loop ends when the main class reports a percentage above 100 or the run ends.
		while (i<=100 && parmThread==2){
			String stato = "";
			i =getStaticIntDaClass("M"+codFornitura,"getPercentuale");	
			stato =getStaticStringDaClass("M"+codFornitura,"getStato");	
			statusBar.setText(stato);
			gauge.setValue(i);
			try {
				Thread.sleep(1);
			} catch (Exception t){}

		}
	}



}
