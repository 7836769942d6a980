/*
 * Runs the check of a declaration file from a window and then shows its diagnostics.
 * parteControllo reads the file's first record, uses characters 15 to 19 to name the M class whose
 * descrizione is shown, presets the diagnostic file dialog and calls parteGauge. run does one of
 * two jobs, chosen by parmThread. With 1 it calls the M class main with the input, diagnostic and
 * optional dcm paths, then resets the window and opens the diagnostics. With 2 it polls that
 * class's progress into the gauge. One window instance is shared through getControlli2015.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2015;
import it.zallavo.entrate.sco.applet.VisualOldNoUnico;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;

import java.io.File;
import java.io.FileReader;

public class ControlliU6015 extends AControlli2015
{
	private static final long serialVersionUID = 5701049173387106926L;
	protected static ControlliU6015 self = null;
public ControlliU6015()
{
  super();
  String nameClass = this.getClass().getName();
  // For this class the last five characters are "U6015", so every reflective call below targets
  // class "MU6015".
  codFornitura = nameClass.substring(nameClass.length()-5);//ad esempio U6015
  // trim drops the trailing blanks that pad the title to its fixed width.
  titolo ="Controlli "+ "Dichiarazione Modello Unico SC/2015     ".trim()+" versione "+"1.0.8";  
  setTitle(titolo);
}

public int parteControllo() throws Exception	{
FileReader fr = new FileReader(nomeFileInput);
// The buffer always holds 30 chars, padded with '\0' when the file is shorter, so the substring
// below cannot run past its end.
char[] modC = new char[30];
fr.read(modC);
fr.close();
String primiXchar = new String(modC);
String mainNome = "";
mainNome = "M"+primiXchar.substring(15,20);

descrizioneMain = getStaticStringDaClass(mainNome,"descrizione");
// Returns 14 when the named class yields a blank description.
if (descrizioneMain.trim().length() == 0) return 14;
// The first 53 chars are title, version and date (35+8+10). A text shorter than 88 chars is shown
// as it is.
if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
	// Keeps the 53-char header, adds "  - ", then takes three pieces of the text from offset 55:
	// its first 17 chars, chars 23 to 28, and everything from char 33 on.
	descrizioneMain = descrizioneMain.substring(0,53) + "  - "+descrizioneMain.substring(55).substring(0,17)+"  "+descrizioneMain.substring(55).substring(23,29)+"  "+descrizioneMain.substring(55).substring(33);
}
labelDescControlli.setText(descrizioneMain);

// The directory keeps its trailing separator; with no separator lastIndexOf is -1, giving an empty
// directory and the whole name as the file.
fileDialogDgn.setDirectory(nomeFileInput.substring(0,1+nomeFileInput.lastIndexOf(File.separator)));
String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
int x = nomefile.lastIndexOf(".");
// Only the last extension is removed, so "a.b.txt" becomes "a.b".
if (x >= 0) fileDialogDgn.setFile(nomefile.substring(0,x));
else fileDialogDgn.setFile(nomefile);
gauge.setValue(0L);
// In drop mode no dialog is shown and the preset name is used as it is.
if (!modalitaDrop) fileDialogDgn.setVisible(true);
// getFile is null when the dialog was cancelled, and then no check starts.
if (fileDialogDgn.getFile() != null ) {
	parteGauge();
}
return 0;
}

/**
 * The first call creates the window; every later call returns that same instance.
 */
public static ControlliU6015 getControlli2015() {
	if (self == null) {
		self = new ControlliU6015();
	}
	return self;
}

public static void main(String argv[])
{
	init(argv);
	getControlli2015().setVisible(true);
}  

@Override
public void run()
{
  String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
  
  try
  {
	if (parmThread == 1) {

		setThread(2);
		barra.start();//avvio il thread per l'aggiornamento della barra di avanzamento
        try {
        	String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
            if (checkAncheDCM.getState()) {
            	// With the dcm box checked, a third path with the same name and extension dcm is
            	// passed.
            	invokeClassWithParamArrStr("M"+codFornitura,"main",new Object[] {new String[] {nomeFileInput, NomeDgn, NomeDcm}});
            }
            else {
            	invokeClassWithParamArrStr("M"+codFornitura,"main",new Object[] {new String[] {nomeFileInput, NomeDgn}});
            }	
        	// Resets the M class progress to 0 once its main has returned.
        	invokeClassWithParamInt("M"+codFornitura,"setPercentuale",new Object[] {new Integer(0)});
        	barra = null; //per fare in modo che dia un altro giro
        	labelPercentuale.setText("");
        	setThread(1);//serve per non far entrare piu volte nel Thread e simulare questo stato
        	bControlla.setEnabled(true);
        	bDiagnostici.setEnabled(true);
        	gauge.setValue(0L);
        	dialogDiagn.setVisible(true);
        	// Opens the diagnostic file, the dialog's path with extension dgn.
        	visualizza(Util.cambiaEstensione(NomeDgn,"dgn"),flagDiagnostico);
    	}
    catch (Exception x) {
    		labelPercentuale.setText("");
    		setThread(1);
    		bControlla.setEnabled(true);
    		bDiagnostici.setEnabled(true);
    		gauge.setValue(0L);
    		// A path on drive A adds a hint about write protection and free space to the message.
    		char disco = NomeDgn.charAt(0); 
    		String messaggio = "";
    		if  (disco=='A' || disco=='a') {
    			messaggio= "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
    		}
        	tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+messaggio+
        				  "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza@helpdesk.example" );
          	this.dialogMes.setTitle("Errore!");
        	this.dialogMes.setVisible(true);
    	}
    	// Cleared after both success and failure so that a new barra can be created for the next
    	// run.
    	barra = null;//dico che posso ricrearlo
    	control =null;
    }
	// A run entered with parmThread 2 only polls progress.
	if (parmThread == 2) {
		this.aggiornaGauge();
    }
  }catch(Throwable e){}
}

/**
 * Shows the file with VisualOldNoUnico and returns 16 if it fails, otherwise returns what execute
 * gives for the same path with extension wri.
 */
public int visualizza(String path, String flagDiagnostico) {
	try {
      String[] args = {path, flagDiagnostico};
      VisualOldNoUnico.main(args);	
	}catch (MainException e) {
		this.dialogMes.setTitle("Errore!");
		tArea.setText("Il file selezionato non può essere Visualizzato.\n");
		System.out.println("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
		this.dialogMes.setVisible(true);
		return 16;
	}
	path = Util.cambiaEstensione(path,"wri");
	return execute(path);
}

//Aggiorna la barra di avanzamento
public void aggiornaGauge() {   //eseguito in un thread separato dalla run
	int i = 0; 
	// The loop ends when getPercentuale reports more than 100 or the run ends, polling every millisecond.
	while (i <= 100 && parmThread == 2) {
		String stato = "";
		// Progress and status text are read from static methods of the M class by name.
		i = getStaticIntDaClass("M"+codFornitura,"getPercentuale");
		stato = getStaticStringDaClass("M"+codFornitura,"getStato");
		statusBar.setText(stato);
		gauge.setValue(i);
		try{ 
			Thread.sleep(1); 
		}
		catch(Exception e){ };  
	}
}
}
