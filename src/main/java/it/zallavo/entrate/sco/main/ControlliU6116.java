/*
 * Runs the checking window for one return type. The constructor takes the supply code from the
 * class name. parteControllo reads the start of the input file to pick a main class and shows its
 * description, then asks for the diagnostic file. run() is used in two modes, switched through the
 * shared parmThread field: mode 1 runs the main class by reflection and then shows the results,
 * and mode 2 polls its progress into the gauge. visualizza shows a diagnostic file and then
 * executes its .wri companion.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.VisualUnico;

import java.io.File;
import java.io.FileReader;

public class ControlliU6116 extends AControlli2016 {
	
  private static final long serialVersionUID = 5701049173387106926L;
	
  
	
	public ControlliU6116() {
	   super();   
	   String nameClass = this.getClass().getName();
	   // The last five characters of the class name become the supply code, so "…ControlliU6116"
	   // gives "U6116" and every reflective call below targets class "MU6116".
	   codFornitura = nameClass.substring(nameClass.length()-5);
	   // trim() drops the literal's trailing spaces, giving the title "Controlli Dichiarazione
	   // Modello Unico EnC2016 versione 1.0.5".
	   titolo = "Controlli " + "Dichiarazione Modello Unico EnC2016     ".trim() + " versione "
          + "1.0.5";
	   setTitle(titolo);   
	}


	public int parteControllo() throws Exception
   {
     // Only the first 30 characters are read; any position the read does not fill keeps the char
     // zero value.
     FileReader fr = new FileReader(nomeFileInput);
     char modC[] = new char[30];
     fr.read(modC);
     fr.close();
     String primiXchar = new String(modC);
     String mainNome = "";
     // Characters 15 to 19 name the main class; if they hold "U6116" the name is "MU6116".
     mainNome = "M" + primiXchar.substring(15, 20);
     descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
     // An empty description ends the step with code 14, before any dialog is shown.
     if (descrizioneMain.trim().length() == 0) return 14;
     // Long descriptions are cut into segments at fixed offsets that follow the column widths of
     // descrizione(); a text shorter than 88 characters is shown as it is.
     if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
      // Keeps indexes 0–52, then from index 55 takes 55–71, 78–83 and everything from 88 on;
      // indexes 53–54, 72–77 and 84–87 are dropped.
      descrizioneMain = descrizioneMain.substring(0, 53) + "  - "
            + descrizioneMain.substring(54 + 1).substring(0, 17) + "  "
            + descrizioneMain.substring(54 + 1).substring(22 + 1, 29) + "  "
            + descrizioneMain.substring(54 + 1).substring(32 + 1);
     }
     labelDescControlli.setText(descrizioneMain);
     
     // The directory keeps the trailing separator; with no separator lastIndexOf gives -1, so the
     // directory is empty and the name is the whole path.
     fileDialogDgn.setDirectory(nomeFileInput.substring(0, 1 + nomeFileInput.lastIndexOf(File.separator)));
	  String nomefile = nomeFileInput.substring(1 + nomeFileInput.lastIndexOf(File.separator));
	  // The extension is removed from the proposed name because run() sets the .dcm and .dgn
	  // extensions itself.
	  int x = nomefile.lastIndexOf(".");
	  if (x >= 0) fileDialogDgn.setFile(nomefile.substring(0, x)); 
	  else fileDialogDgn.setFile(nomefile);
     
     gauge.setValue(0);
     // In drop mode the dialog is not shown and the name preset above is used as it is.
     if (!modalitaDrop) fileDialogDgn.setVisible(true);
     // getFile() is null when the dialog is cancelled, so nothing is processed.
     if (fileDialogDgn.getFile() != null) this.parteGauge();
     return 0;
   }
	
	
 	protected static ControlliU6116 self;
	
	
	/**
	 * Creates the window on the first call and returns that same instance on every later call.
	 */
	public static ControlliU6116  	getControlli2016(){	
		if (self== null) self = new ControlliU6116();
		return self;
	}
	

	
	
	public static void main(String[] args) 
	{
		// init(args) runs before the window is created.
		init(args);
	   getControlli2016().setVisible(true);
	}
	
	
	
	public void run() 
	  {
	    String NomeDgn ;
	    NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
	    try {
	        if (parmThread==1) {
	          // The mode is switched to 2 before barra starts, so parmThread reads 2 while the
	          // main class runs, which keeps aggiornaGauge looping.
	          setThread(2);
	          barra.start();
	          try {
	            // The .dcm path is passed as a third argument only when checkAncheDCM is ticked.
	            String NomeDcm = Util.cambiaEstensione(NomeDgn,"dcm");
	            if(checkAncheDCM.getState()){
	              invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[] {new String[]{nomeFileInput,NomeDgn,NomeDcm}});
	            } else {
	                invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[] {new String[]{nomeFileInput,NomeDgn}});
	            }
	            //Dopo la liquidazione riporto il valore a zero
	            invokeClassWithParamInt("M"+codFornitura, "setPercentuale", new Object[] {new Integer(0)});
	            barra = null;
	            labelPercentuale.setText("");
	            // Back in mode 1 the gauge loop stops and the buttons are enabled again.
	            this.setThread(1);
	            this.bControlla.setEnabled(true);
	            this.bDiagnostici.setEnabled(true);
	            gauge.setValue(0);
	            dialogDiagn.setVisible(true);
	            visualizza(Util.cambiaEstensione(NomeDgn,"dgn"),flagDiagnostico);
	          }
	          catch (Exception x){
	            labelPercentuale.setText("");
	            this.setThread(1);
	            this.bControlla.setEnabled(true);
	            this.bDiagnostici.setEnabled(true);
	            gauge.setValue(0);
	            // A path starting with drive A adds a hint about write protection or free space to
	            // the error text.
	            char disco = NomeDgn.charAt(0);
	            String messaggio = "";
	            if (disco == 'A' || disco == 'a') {
	              messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
	            }
	            tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio +
	                          "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza@helpdesk.example");
	            dialogMes.setTitle("Errore!");
	            dialogMes.setVisible(true);
	          }
	          barra = null;
	          control = null;
	        }
	        if (parmThread==2) {
	        	// aggiorno il gauge
	           aggiornaGauge();   		
	        }
	       }
	        catch (Throwable t) { }

	}
	
	/**
	 * Returns 16 if VisualUnico rejects the file; otherwise returns the result of executing the
	 * file with the .wri extension.
	 */
	public int visualizza(String path, String flagDiagnostico)
	{
		String args[] = new String[2];
	  	args[0] = path;
	  	args[1] = flagDiagnostico;
	  	try
	  	{
	  		VisualUnico.main(args);
	  	} 
	  	catch (MainException e)
	  	{
	  		dialogMes.setTitle("Errore!");
	    	tArea.setText("Il file selezionato non può essere Visualizzato.\n");
	    	System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
			dialogMes.setVisible(true);
	    	return 16;
	  	}
	   	path = Util.cambiaEstensione(path,"wri");
	  	return this.execute(path);
	}

	
	public void aggiornaGauge(){
      int i =0;
      // The loop ends when the main class reports a percentage over 100 or the run ends; run()
      // sets it back to 0 after processing.
      while(i<=100 && parmThread==2){
        String stato = "";
        // The percentage and status text come from static methods of the main class, read by
        // reflection on each pass.
        i = getStaticIntDaClass("M"+codFornitura, "getPercentuale");
        stato = getStaticStringDaClass("M"+codFornitura, "getStato");
        statusBar.setText(stato);
        gauge.setValue(i);
        // Pauses 1 ms between polls; an interrupt is ignored.
        try {Thread.sleep(1);}
         catch (Exception e2){}
	    }
	}

}//ControlliU6116
