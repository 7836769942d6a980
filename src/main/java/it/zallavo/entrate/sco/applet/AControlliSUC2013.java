/*
 * Runs the checking window for the SUC return. parteControllo reads the selected XML input, finds
 * the model class and shows its description. It then fills the output file dialog and starts the
 * progress bar. run calls the MSUC13 class's main by reflection with the input, diagnostic and
 * optional DCM paths, then resets the controls and opens the diagnostic through visualizza.
 * Inherited fields such as nomeFileInput, descrizioneMain, fileDialogDgn and parmThread carry
 * state between the two, so parteControllo has to set them before run uses them.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.common2013.ParseXML;
import it.zallavo.entrate.sco.common2013.VisualXml;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.utility.Multi;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.awt.List;
import java.io.File;
import java.io.FileReader;

public class AControlliSUC2013 extends AControlli2013{

  private static final long serialVersionUID = -7409224295587762100L;

	public AControlliSUC2013() {
		super();
		this.setTitle("Dichiarazione Modello SUC ver. 0.0.5");
	}

	/**
	 * Creates an AControlliSUC2013 only when the inherited static self is null. Otherwise it
	 * returns the instance already there, whatever its class.
	 */
	public static AControlli2013 getAControlliSUC2013() {
		if (self==null) {
			self=new AControlliSUC2013();
		}
		return self;
	}

	public static void main(String args[]) {		
		UtilizzaRisorsa p = new UtilizzaRisorsa("paramControlli");				
        
		// pDCM is 1 only if the paramControlli resource's "dcm" entry equals "1", and 0 for any
		// other value.
		pDCM = (p.getDescrizione("dcm").equals("1")) ? 1 : 0;
		getAControlliSUC2013().setVisible(true);
	    
	}

  /**
   * Puts into c the description of each listed prefix that insertDescrModello returns non-empty,
   * then returns the same list.
   */
  public List insertLineModelli(List c) {
      // avvalorare con i prefissi dei modelli gestiti
	    String[] mainModelli = {"MSUC13"};
	    String desc = "";

	    for (int i=0; i<mainModelli.length; i++) {
	      desc = insertDescrModello(mainModelli[i]);
	      if (desc.length()>0) {
	        c.add(desc);
	      }
	    }

	    return c;
  }



  public void run() {
  	// The path chosen in fileDialogDgn during parteControllo is the base from which the dcm and
  	// dgn names are made.
  	String NomeDgn = fileDialogDgn.getDirectory()+fileDialogDgn.getFile();
	
	try {
		// The checks run only when parmThread is 1; setThread(2) flags them as running before the
		// progress bar thread starts.
		if (parmThread==1){
	    setThread(2);
    	barra.start();
    	try {
    		String NomeDcm=Util.cambiaEstensione(NomeDgn,"dcm");

        String descrizione = descrizioneMain;
        // Avvia i controlli del modello MSUC13
        if (descrizione.indexOf("Dichiarazione Modello SUC")>= 0){

          // A ticked DCM box adds the .dcm path next to the diagnostic as a third argument.
          if (checkAncheDCM.getState()) {
            invokeClassWithParamArrStr("MSUC13", "main", new Object[] { paramInput(nomeFileInput, NomeDgn, NomeDcm) } );
          } else {
            invokeClassWithParamArrStr("MSUC13", "main", new Object[] { paramInput(nomeFileInput, NomeDgn) } );
          }
          invokeClassWithParamInt("MSUC13", "setPercentuale", new Object[] {0});
        }

        // Going back to state 1 and re-enabling the buttons allows another run.
        barra = null;
        labelPercentuale.setText("");
    		setThread(1);
   		  bControlla.setEnabled(true);
        bDiagnostici.setEnabled(true);
   		  gauge.setValue(0);
   		  dialogDiagn.setVisible(true);
        /*invoco la classe per visualizzare il file dgn*/
        visualizza(Util.cambiaEstensione(NomeDgn,"dgn"),flagDiagnostico);

       }
    	catch (java.lang.Exception x) {
    			labelPercentuale.setText("");
    			setThread(1);
    			bControlla.setEnabled(true);
    			bDiagnostici.setEnabled(true);
    			gauge.setValue(0);
    			// A first character of A or a is taken as the floppy drive and adds a hint about
    			// write protection or a full disk to the message.
    			char disco=NomeDgn.charAt(0);
    			String messaggio="";
    			if (disco=='A' || disco=='a') {
    				messaggio=
        					"\n\nControllare che il dischetto non sia protetto in scrittura oppure "
        					+"\nnon abbia esaurito lo spazio.";
    			}
    			tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"
			    		+x.toString()
			    		+messaggio
			    	 		+"\n\nPer problemi contattare l'Assistenza Tecnica alla "
			    	 		+"\nE-mail assistenza@supporto.example");
			    dialogMes.setTitle("Errore!");
    	  	dialogMes.setVisible(true);
    	}
    	barra=null;
    	control=null;
    	}
	    
    	// The gauge is refreshed only if parmThread reads 2 here.
    	if (parmThread==2) aggiornaGauge();
	  }
	catch (Throwable e) {
	}
  }


  protected String getNomeNoteVer() {
  	return "NoteDiVersioneSUC";
  }


  /**
   * Returns 16 if VisualXml throws MainException while showing the diagnostic; otherwise it
   * returns execute's result for the path with the extension changed to wri.
   */
  protected int visualizza(String path, String flagDiagnostico) {
  	try {
   		String[] args = null;
      args=paramInput(path,flagDiagnostico);
      VisualXml.main(args);
 		}
 		catch(MainException e){
 			dialogMes.setTitle("Errore!");
 			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
 			System.out.println("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());
 			dialogMes.setVisible(true);
 			return 16;
 		}
  	//Creo comando per la win per leggere path e file.Wri
  	path=Util.cambiaEstensione(path,"wri");
  	return execute(path);
  }

  protected int parteControllo() throws Exception {
  	FileReader fr = new FileReader(nomeFileInput);
    // modC holds at most the first 20000 characters of the input, and the model name is searched
    // for in that buffer.
    char[] modC = new char[20000];
    fr.read(modC);
  	// ParseXML is built with an empty type only to check the input; any exception ends the method
  	// with 16.
  	try {
	@SuppressWarnings("unused")
	ParseXML x=new ParseXML(nomeFileInput,"");
  	}
  	catch (Exception e) {
  		return 16;
  	}
  	String mainNome = "";
  	mainNome = ricercaNomeSuXML(modC);
  	// MFORDF maps to MFOR02, and an MSCS prefix is swapped for MSCE with the rest kept, so MSCS13
  	// becomes MSCE13, before the description is read from that class.
  	if (mainNome.equals("MFORDF")) {
  		mainNome = "MFOR02";
  	} else if (mainNome.startsWith("MSCS")) {
  		mainNome = "MSCE"+mainNome.substring(4);
  	}
  	
  	descrizioneMain=getStaticStringDaClass(mainNome, "descrizione");

  	// 14 signals that the resolved class has a blank description.
  	if (descrizioneMain.trim().length() == 0) {
  		return 14;
  	}
  	// Over 54 chars the description is cut at fixed offsets; the tail after index 55 needs at
  	// least 33 chars, so a shorter text is shown as it is.
  	if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
  		// With 100 characters, indexes 0–52, 55–71, 78–83 and 88–99 are kept with separators
  		// between them, and 53–54, 72–77 and 84–87 are dropped.
  		descrizioneMain = descrizioneMain.substring(0, 53) 
  			+ "  - " 
  		+ descrizioneMain.substring(54+1).substring(0,17) 
  		+ "  " 
  		+ descrizioneMain.substring(54+1).substring(22+1,28+1) 
  		+ "  " 
  		+ descrizioneMain.substring(54+1).substring(32+1);		  		
  	}
	labelDescControlli.setText(descrizioneMain);
	
  	String descrizione = descrizioneMain;
  	// Se esiste la parte di controllo mostra finestra per seleziona il tipo di fornitura
	if (descrizione.indexOf("770")>= 0 ||
		descrizione.indexOf("Denunce Mensili Analitiche")>= 0){
		dialogForn.setTitle("Selezione tipo fornitura");
	   	dialogForn.setVisible(true);
		if (flagMulti) {
			checkAncheDCM.setState(false);
			checkSoloControllo.setState(true);
	   		
		    // Servizio Multiconversioni
	   		Multi m = new Multi();
	   		m.go() ;		   		
	   		nomeFileInput=m.getNomeOut();

	   		// If the conversion is not cancelled, the converted file's folder and its name without
	   		// extension fill the save dialog.
	   		if ( !m.getAnnullato() ) {
	   			String ni=nomeFileInput;
	   			// Splits on the platform separator; the directory keeps its trailing separator.
	   			int xb=ni.lastIndexOf(File.separator);
	   			int xp=ni.lastIndexOf(".");
	   			fileDialogDgn.setDirectory(ni.substring(0,xb+1));
	   			if (xp>=0){
	        		fileDialogDgn.setFile(ni.substring(xb+1,xp));
	           	} else {
	        		fileDialogDgn.setFile(ni.substring(xb+1,ni.length()));
	           	}
	           	gauge.setValue(0);
	           	// Drop mode skips the dialog and uses the filled-in name. A null name afterwards
	           	// means cancel, and the gauge is not started.
	           	if (!modalitaDrop) {
	        		fileDialogDgn.setVisible(true);
	        	}
	           	if (fileDialogDgn.getFile()!=null) {
	        		parteGauge();
	           	}
	   		}
	   		else {
	  			// A cancelled conversion deletes the output file if its name is not blank.
	  			if (nomeFileInput.trim().length()!=0) {
	  				File f = new File(nomeFileInput);
	  				f.delete();
	  				f = null;
	  			}
	  		}
            m = null;	            
	   		return 0;
		}
	} 
		// On Windows, C:\dati\mod.xml gives folder C:\dati\ and file mod. A name with no separator
		// leaves the folder empty and keeps the full name.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,1+nomeFileInput.lastIndexOf(File.separator)));
  	String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
  	int x=nomefile.lastIndexOf(".");
  	if (x>=0) {
  		fileDialogDgn.setFile(nomefile.substring(0,x));
  	}
  	else {
  		fileDialogDgn.setFile(nomefile);
  	}
  	gauge.setValue(0);
  	if (!modalitaDrop) {
  		fileDialogDgn.setVisible(true);
  	}
  	// The progress bar starts only if a file name was chosen; 0 is returned in both cases.
  	if (fileDialogDgn.getFile()!=null)
   		// attiva barra di progressione controlli
   		parteGauge();

	return 0;
  }	
}
