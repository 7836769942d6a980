package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2016;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2019.VisualRedditi;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;

/**
 *  Questa e' la Classe che, estendendo la classe AControlli2019, gestisce l'interfaccia grafica
 *  per i controlli.
 */
  public class ControlliRedditi19 extends AControlli2016 {
    private static final long serialVersionUID = 5701049173387106926L;
  	// classe singleton
  	protected static ControlliRedditi19 self;
/**
 * Contenuto del costruttore
 *
 */
  public ControlliRedditi19() {
  	super();
  	
    String nameClass = getClass().getName();
    
    // The last five characters of the class name become the supply code, so "ControlliRedditi19"
    // yields "ddi19"; parteControllo later overwrites it from the input file.
    codFornitura = nameClass.substring(nameClass.length()-5);
    
  	titolo = "Controlli Redditi 2018 versione 1.0.0";
  	setTitle(titolo);

  }


  /**
   * Individua le caratteristiche della fornitura in oggetto, in modo da assegnare il nome delle Classi a quel modello di
   * riferimento.
   * @return int : un intero che serve a rappresentare il tipo di Errore Fatale che ha impedito el'esecuzione dei controlli
   * @exception Exception : permette di gestire le situazioni di Errore Imprevisti.
   */

  public int parteControllo() throws Exception {
    FileReader fr         = new FileReader(nomeFileInput);
    char modC[]       = new char[30];

    fr.read(modC);
    fr.close();

    String primiXchar = new String(modC);
    String mainNome   = "";

    // Characters 15 to 19 of the input file's first 30 pick the supply code; a file shorter than
    // 20 characters makes this throw, and the code then names the class "M" plus that code.
    codFornitura = primiXchar.substring(15,20);
    
    mainNome = "M"+codFornitura;

    descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
    if (descrizioneMain.trim().length() != 0) {
    	// Accorcia la descrizione per la visualizzazione in frame dei Controlli
    	if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88)   {
    	  // Only a description longer than 54 characters is cut down, and it must reach at least
    	  // 88 characters; a shorter one is shown as it is.
    	  descrizioneMain = descrizioneMain.substring(0,53)+  "  - "+descrizioneMain.substring(55).substring(0,17)+"  "+descrizioneMain.substring(55).substring(23,29)+"  "+descrizioneMain.substring(55).substring(33);
    	}
      labelDescControlli.setText(descrizioneMain);
    } else {
      // An empty description means no class matches this supply code, reported as fatal error 14.
      return 14; // Natura non prevista;
    }

    // Keeps the trailing separator so the dialog opens in the input file's own folder.
    fileDialogDgn.setDirectory(nomeFileInput.substring(0,1+nomeFileInput.lastIndexOf(File.separator)));
    String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));

    // The extension is dropped so the diagnostic file is offered with the input's base name; a
    // name without a dot is used as is.
    int x = nomefile.lastIndexOf(".");
    if (x >= 0) {
      fileDialogDgn.setFile(nomefile.substring(0,x));
    } else {
    	fileDialogDgn.setFile(nomefile);
    }

    gauge.setValue(0);

    /**
     * apro il fileDialog per il nome del file dgn.
     */

    if (modalitaDrop) {
    } else {
      fileDialogDgn.setVisible(true);
    }
    // A null file means the user cancelled the dialog, so no check is started, yet 0 is still
    // returned.
    if (fileDialogDgn.getFile() != null) {
    parteGauge();
    }
    return 0;
  }


  /**
   * Questo metodo serve per far eseguire queesta classe piu volte nella stessa JVM
   * @return ControlliRedditi19
   */
	public static ControlliRedditi19 getControlli2016() {
		// The instance is created lazily and then reused, so repeated launches in one JVM share
		// one window.
		if (self == null)
			self = new ControlliRedditi19();

		return self;
	}
  /**
   * Metodo main() di applicazione che istanzia la Classe ControlliRedditi19 ed esegue il metodo setVisible(true);
 * @param args 
   */
  public static void main(String args[]) {
    init(args);
    ControlliRedditi19 ctrl = getControlli2016();
    ctrl.setVisible(true);
  }

  /**
   * Metodo run().
   * Serve per la gestione del Thread e per svolgere il programma in parallelo in modo da non appesantire l'esecuzione del programma.
   */

  public void run() {
   String NomeDgn = fileDialogDgn.getDirectory()+fileDialogDgn.getFile();

    /**
     * Provvedo a dare un Nome uguale al file Diagnostico e in formato .DCM  da passare come parametro dell'array di stringhe.
     */
    try {
      // One run method serves two threads: mode 1 runs the check, and it sets mode 2 before
      // starting the bar thread, which then polls the progress.
      if (parmThread == 1) {
         setThread(2);
         barra.start();
         try {
           String NomeDcm = Util.cambiaEstensione(NomeDgn,  "dcm");
          if (checkAncheDCM.getState()) {
            // The ".dcm" path is passed only when the option is ticked; otherwise the check gets
            // just the input and diagnostic paths.
            invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[] {new String[] {nomeFileInput, NomeDgn,NomeDcm}});
          }
          else {
           invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[] {new String[] {nomeFileInput, NomeDgn}});
          }
           // Resets the progress to 0 after the check ends.
           invokeClassWithParamInt("M"+codFornitura, "setPercentuale", new Object[] {new Integer(0)});
           barra = null;
           labelPercentuale.setText("");

           setThread(1);
           bControlla.setEnabled(true);
           bDiagnostici.setEnabled(true);
           gauge.setValue(0);
           dialogDiagn.setVisible(true);
           visualizza(Util.cambiaEstensione(NomeDgn,"dgn"),flagDiagnostico);
         }
          catch (Exception x) {
            labelPercentuale.setText("");
            setThread(1);
            bControlla.setEnabled(true);
            bDiagnostici.setEnabled(true);
            gauge.setValue(0);
            // A drive letter A, in either case, adds a hint about write protection or a full
            // floppy.
            char disco = NomeDgn.charAt(0);
            String messaggio = "";
            if (disco == 'A' || disco == 'a') {
              messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \n"+
            		  "non abbia esaurito lo spazio.";
            }
            tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+ messaggio+
                          "\n\nPer problemi contattare l'Assistenza Tecnica alla \n"+
                          "E-mail controlli.dichiarazioni@assistenza.example");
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
         // Viene catturata un'eccezione quando il Thread termina la sua esecuzione.
 	  }
 	}

  /**
   * Metodo visualizza(String) per la Visualizzazione del Diaginostico generato durante la validazione dei DGN contro i DCM.
   * @param path
 * @param flagDiagnostico 
   */

  public int visualizza(String path, String flagDiagnostico) {
  try {
    String args[] = {path,flagDiagnostico};
    VisualRedditi.main(args);
    path = Util.cambiaEstensione(path,"wri");
    } catch (MainException e) {
      dialogMes.setTitle("Errore!");
      tArea.setText("Il file selezionato non può essere Visualizzato.\n");
      LiquidazioneLogger.error("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());
      dialogMes.setVisible(true);
      return 16;
    }
    // Runs the ".wri" output only if viewing succeeded; a failed view returns 16 first.
    return execute(path);
  }


  /**
   * Metodo aggiornaGauge che fa apparire nel Gauge le quantità di esecuzione del Controllo elaborato.
   */
   public void aggiornaGauge() {
  	int i = 0;

 		// The loop ends when the check reports a value above 100 or the run ends.
 		while (i <= 100 && parmThread == 2) {
 			String stato = "";
 			i = getStaticIntDaClass("M"+codFornitura, "getPercentuale");
 			stato = getStaticStringDaClass("M"+codFornitura,"getStato");
 			statusBar.setText(stato);
 			gauge.setValue(i);
 			try {
 				Thread.sleep(1);
 			} catch (Exception e) {
 			}; // fine del catch
 		} // fine del while
  } // fine del aggiornaGauge


  /**
   * Controlla gli eventi legati all'interfaccia utente.
 * @param e E' un'istanza di ActionEvent contenente l'evento
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == bNoteDiVersione)  {
       execute("http://downloads.example/jws/dichiarazioni/2018/pdf/NoteDiVersioneRedditi18.pdf");
    }
 	else
 		super.actionPerformed(e);
  } // fine di actionPerformed

}
