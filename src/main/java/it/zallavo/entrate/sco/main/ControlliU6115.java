/*
 * Runs a check on an input file and shows its diagnostics. parteControllo reads the file's first
 * 30 characters, picks the main class named "M" plus characters 15 to 19, shows that class's
 * description and prepares the diagnostics file dialog. run() branches on parmThread. With 1 it
 * calls the main class's main by reflection, then resets the UI and shows the diagnostics. With 2
 * it polls percentage and status into the gauge. The error path stops the polling loop through
 * gaugeFermato, and run() reads the directory and file chosen in the dialog, so parteControllo
 * must run first.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2015;
import it.zallavo.entrate.sco.applet.VisualOldNoUnico;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;

import java.io.File;
import java.io.FileReader;

public class ControlliU6115 extends AControlli2015 {
    
    private static final long serialVersionUID = 5701049173387106926L;

    /**
     * Lazily created by getControlli2015 and then returned on each call.
     */
    static protected ControlliU6115 self;

    /**
     * Set true by the error path in run() to end the aggiornaGauge loop; being volatile, a write
     * from one thread is seen by the loop running in another.
     */
    private volatile boolean gaugeFermato;
    
    public ControlliU6115() {
        String nameClass=this.getClass().getName();
        // Keeps the last five characters of the class name, here "U6115", so later calls build the
        // class name "MU6115".
        codFornitura=nameClass.substring(nameClass.length()-5);
        titolo="Controlli "+MU6115.descrizione.trim()+" versione "+MU6115.versione;
        setTitle(titolo);        
        
        
    }
    
    public int parteControllo() throws Exception {
        // Reads up to 30 characters in one call; slots not filled keep the char value zero.
        FileReader fr=new FileReader(nomeFileInput);
        char[] modC=new char[30];
        fr.read(modC);
        fr.close();
        String primiXchar=new String(modC);
        String mainNome="";

        // Characters 15 to 19 name the main class; if they are "U6115", mainNome becomes "MU6115".
        mainNome="M"+primiXchar.substring(15,20);
        descrizioneMain=getStaticStringDaClass(mainNome,"descrizione");
        // A blank description returns 14 before any label or dialog is touched.
        if ( descrizioneMain.trim().length()==0 ) return 14;
        
        // Shortens descriptions longer than 54 characters by keeping chosen slices after offset
        // 55. A text shorter than 88 characters is shown as it is.
        if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88 )
        	descrizioneMain= descrizioneMain.substring(0,53)+"  - "+
                         descrizioneMain.substring(55).substring(0,17)+"  "+
                         descrizioneMain.substring(55).substring(23,29)+"  "+
                         descrizioneMain.substring(55).substring(33);
        
        labelDescControlli.setText(descrizioneMain);

        // The directory keeps the trailing separator. With no separator, lastIndexOf gives -1, the
        // directory becomes "" and the whole path is the file name; "/dati/in.txt" gives directory
        // "/dati/" and dialog file "in".
        fileDialogDgn.setDirectory(nomeFileInput.substring(0,nomeFileInput.lastIndexOf(File. separator)+1));
        String nomefile=nomeFileInput.substring(nomeFileInput.lastIndexOf(File. separator ) +1);
        int x = nomefile.lastIndexOf(".");
        if (x >= 0) fileDialogDgn.setFile(nomefile.substring(0,x));
        else fileDialogDgn.setFile(nomefile);        

        gauge.setValue(0L);
        
        // In drop mode the dialog is not shown and the preset name is used; a cancelled dialog
        // leaves getFile null and skips the check, but 0 is still returned.
        if (!modalitaDrop) fileDialogDgn.setVisible(true);
        if ( fileDialogDgn.getFile()!=null) parteGauge();
        return 0;
    }    
 
	static public ControlliU6115 getControlli2015() {
		if (self==null)	self= new ControlliU6115();
		return self;
	}             

     public static void main(String args[]) {

        init(args);
        ControlliU6115 visual=ControlliU6115.getControlli2015();
        visual.setVisible(true);

    }
    //////////////////////////////////////////////////////////////////////////
    // Gestione Thread - inizio
    //////////////////////////////////////////////////////////////////////////

    public void run(){
        // Built from the dialog that parteControllo prepared.
        String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
        
        try {
            if (parmThread == 1){  // l'utente ha premuto CONTROLLA
                setThread(2);
                gaugeFermato=false;
                barra.start();  
                String NomeDcm;
                try {
                    //              inizio elaborazione
                    NomeDcm=Util.cambiaEstensione(NomeDgn,"dcm");
                    // The checkbox decides whether the ".dcm" path, derived from the same base
                    // name, is passed as a third argument.
                    if (checkAncheDCM.getState())
                         invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[]{new String[]{nomeFileInput, NomeDgn, NomeDcm}});
                    else invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[]{new String[]{nomeFileInput, NomeDgn}});
                    // Resets the main class's percentage so a later poll does not read this run's
                    // value.
                    invokeClassWithParamInt("M"+codFornitura, "setPercentuale", new Object[]{new Integer(0)});
                    //              fine elaborazione

                    barra=null;
                    labelPercentuale.setText("");
                    setThread(1);
                    
                    bControlla.setEnabled(true);
                    bDiagnostici.setEnabled(true);
                    
                    gauge.setValue(0L);
                    dialogDiagn.setVisible(true);
                    // Shows the ".dgn" diagnostics only after the controls are re-enabled.
                    visualizza(Util.cambiaEstensione(NomeDgn,"dgn"), flagDiagnostico);
                }
                catch (Exception x) {
                    // Ends the polling loop, which would otherwise wait for a percentage above
                    // 100.
                    gaugeFermato=true;
                    labelPercentuale.setText("");
                    setThread(1);
                    bControlla.setEnabled(true);
                    bDiagnostici.setEnabled(true);
                    gauge.setValue(0L);
                    // A path starting with drive A or a adds a hint about write protection or free
                    // space.
                    char disco   =NomeDgn.charAt(0);
                    String messaggio="";
                    if (disco=='A' ||disco=='a'){
                    	messaggio="\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
                    }
                    tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+messaggio+
                   "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail helpdesk@support.example");
                    dialogMes.setTitle("Errore!");
                    dialogMes.setVisible(true);
                    invokeClassWithParamInt("M"+codFornitura, "setPercentuale", new Object[]{new Integer(0)});
                }                
                
                
                // Cleared on both the success and the error path.
                barra=null;  // sarebbe il thread
                control=null;
                
            }
            if (parmThread == 2){  // thread lanciato
                aggiornaGauge();
            }            
            
        }
        catch(Throwable e) {}
    }

	/**
	 * Passes path and flag to VisualOldNoUnico.main. If that throws MainException, it shows a
	 * message and returns 16. Otherwise it swaps the extension to ".wri" and returns the result of
	 * execute.
	 */
	public int visualizza(String path, String flagDiagnostico){
    	try {
    		String[] args = new String[2];
    		args[0] = path;
    		args[1] = flagDiagnostico;
    		VisualOldNoUnico.main(args);
		} catch (MainException e) {
            dialogMes.setTitle("Errore!");
            tArea.setText("Il file selezionato non può essere Visualizzato.\n");
            System.out.println("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());
            dialogMes.setVisible(true);
            return 16;
		} 
		path=Util.cambiaEstensione(path,"wri");
		return execute(path);
	}    
    
    public void aggiornaGauge(){  // preparato x eseguire in un thread
        int i=0;
        // Loops until the main class reports a value above 100, or until the check ends with an
        // error. Otherwise this thread keeps polling about once a millisecond.
        while ( i <= 100 && !gaugeFermato ){
            String stato="";
            i = getStaticIntDaClass("M"+codFornitura,"getPercentuale");
            stato = getStaticStringDaClass("M"+codFornitura,"getStato");
            statusBar.setText(stato);
            gauge.setValue(i);
            
            // The one-millisecond pause keeps the loop from spinning without a break.
            try {Thread.sleep(1);}
            catch (Exception e) {}
            
        }
        
    }
    
}
