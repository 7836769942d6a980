/*
 * Drives one check run for the 2021 VAT return from a dialog window. parteControllo reads the
 * input file header to pick the checker class, shows its description, asks where to write
 * diagnostics and then hands on to parteGauge. run calls that checker's main by reflection and
 * shows the diagnostics or an error message, while aggiornaGauge polls the checker's percentage
 * and status. parmThread decides which of these jobs a call to run does, and getControlli2020
 * returns one shared instance.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2017;
import it.zallavo.entrate.dic.common.v5.Util;

import java.io.File;
import java.io.FileReader;

public class ControlliIVA21 extends AControlli2017 {

	private static final long serialVersionUID = 5701049173387106926L;
	
	protected static ControlliIVA21 self = null;
	
	public ControlliIVA21 () {
		super(); 
		String nameClass = getClass().getName();
		// Keeps the last five characters of the class name, "IVA21" here, so every reflective call
		// below targets "MIVA21".
		codFornitura = nameClass.substring(nameClass.length()-5);
		titolo = "Controlli "+("Dichiarazione Modello IVA/2021     ").trim()+" versione "+("1.0.1");
		setTitle (titolo);	 //iniz finestra di dialogo	 
	}

	@Override
	public int parteControllo () throws Exception {
	    FileReader fr = new FileReader(nomeFileInput);
		// Only the first 30 characters are read. A shorter file leaves the rest as '\0', so the
		// substring at 15 to 20 never fails on length.
		char [] modC = new char [30];
		fr.read(modC);
		fr.close();
		String primiXchar = new String(modC);
		String mainNome ="";

		mainNome="M"+primiXchar.substring(15,20);
		descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");		
                
		if (descrizioneMain.trim().length()==0)
		    return 14;
		// Shortens a long description to characters 0 to 52, then 55 to 71, 78 to 83 and 88
		// onward, joined by spaces. The 88 minimum keeps substring(55).substring(33) in range.
		if (descrizioneMain.trim().length()>54 && descrizioneMain.length()>=88)
		    descrizioneMain = descrizioneMain.substring(0, 53)+"  - "+descrizioneMain.substring(55).substring(0, 17)+"  "+descrizioneMain.substring(55).substring(23,29)+"  "+descrizioneMain.substring(55).substring(33);
		labelDescControlli.setText(descrizioneMain);
		// The directory keeps its trailing separator. With no separator, lastIndexOf gives -1, so
		// the directory is empty and the whole path becomes the file name.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,1+nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator)); 
		// Proposes the input name without its extension, e.g. "dich.txt" becomes "dich".
		int x = nomefile.lastIndexOf(".");
		if (x>=0)
		    fileDialogDgn.setFile(nomefile.substring(0,x));
		else
		    fileDialogDgn.setFile(nomefile);
		gauge.setValue(0L);
		if (!modalitaDrop)
		    fileDialogDgn.setVisible(true);
		// si prosegue solo se non è stato premuto Annulla
		if (fileDialogDgn.getFile()!=null) {
		    parteGauge();
		}
		return 0;
	}
	
	public static ControlliIVA21 getControlli2020() {
		if (self==null) {
			self = new ControlliIVA21();
		}
		return self;
	}
	public static void main (String[] args) {
		init(args);	
		getControlli2020().setVisible(true);
	}
	
	@Override
	public void run () {
		String NomeDgn="";
		NomeDgn = fileDialogDgn.getDirectory()+fileDialogDgn.getFile();
		try {
			if (parmThread==1) {  //*****UN SOLO CONTROLLO...
			     setThread(2);
			     barra.start();
			     try  {
			     	  String NomeDcm  = Util.cambiaEstensione(NomeDgn,"dcm");
			     	  // The .dcm path, derived from the chosen diagnostic path, goes in as a third
			     	  // argument only when its checkbox is ticked.
			     	  if (checkAncheDCM.getState()) {
			     		invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[] {new String[] {nomeFileInput, NomeDgn, NomeDcm}});
			     	  }	  
					  else {
			     		invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[] {new String[] {nomeFileInput, NomeDgn}});
					  }			     	  
			            invokeClassWithParamInt("M"+codFornitura, "setPercentuale", new Object[] {new Integer(0)});			            
				      	barra=null;
				      	labelPercentuale.setText("");
				     	setThread(1);
				     	bControlla.setEnabled(true);
				     	bDiagnostici.setEnabled(true);
				     	gauge.setValue(0L); 
				      	dialogDiagn.setVisible(true);
				      	visualizza (Util.cambiaEstensione(NomeDgn,"dgn"),flagDiagnostico);
				      }
				      catch (Exception x) {
				       		setThread(1);
				       		bControlla.setEnabled(true);
				       		bDiagnostici.setEnabled(true);
				       		// A diagnostic path on drive A adds a hint about write protection and
				       		// free space.
				       		char disco = NomeDgn.charAt(0);
				       		String messaggio = "";
				       		if (disco == 'A' || disco == 'a')
				       			messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
				       		tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString() + messaggio+"\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail "+ 
				       	      "supporto@helpdesk.example");
				       		dialogMes.setTitle("Errore!");
				       		dialogMes.setVisible(true);
				       }
					   barra = null;
					   control = null;
			       	
			}
			if (parmThread==2) {  //**Sdoppiamento controlli  
				    aggiornaGauge();
			}
		}catch (Throwable e) {
		}
	}

	@Override
	public void aggiornaGauge() {  
		int i = 0;
		String stato="";
		// Polls progress until the checker reports more than 100 or the run ends, pausing 1 ms each
		// round.
		while (i<=100 && parmThread==2) {  
			// Both values are read by reflection from the checker class on each round.
			i = getStaticIntDaClass("M"+codFornitura, "getPercentuale");		
			stato = getStaticStringDaClass("M"+codFornitura, "getStato");		
		    statusBar.setText(stato);
		    gauge.setValue(i);           	          
		    try {			  
			  Thread.sleep(1L);
			} catch (Exception e) {}
		}
	}

	
}
