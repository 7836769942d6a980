/*
 * Runs the graphical check of one supply file. The supply code comes from the class name.
 * parteControllo reads the input file's header to find and describe its main class, asks for the
 * diagnostic file name and starts the run. run branches on the shared parmThread. In state 1 it
 * calls main of M plus the supply code by reflection, then shows the diagnostics through
 * visualizza. In state 2 it polls progress in aggiornaGauge until the state leaves 2.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2017;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.Visual;

import java.io.File;
import java.io.FileReader;

public class ControlliIVB18 extends AControlli2017{
	private static final long serialVersionUID = 5701049173387106926L;
protected static ControlliIVB18 self;

   public ControlliIVB18(){
   		super();
   		String nameClass=getClass().getName();
		// getName() here is it.zallavo.entrate.sco.main.ControlliIVB18, so the last five
		// characters give IVB18; the reflective calls then target class MIVB18.
		codFornitura = nameClass.substring(nameClass.length()-5);
		
		titolo = "Controlli " + MIVB18.descrizione.trim () + " versione " + MIVB18.versione;
		setTitle (titolo);
	}

@Override
public int parteControllo() throws Exception{
	FileReader fr=new FileReader(nomeFileInput);
	char[] modC=new char[30];
	fr.read(modC);
	fr.close();
	
	String primiXchar=new String(modC);
	String mainNome="";
	
	// Characters 15 to 19 of the header name the main class, e.g. IVB18 there gives MIVB18; a file
	// shorter than 30 characters leaves zero chars in the unread slots.
	mainNome="M"+primiXchar.substring(15,20);
      
	descrizioneMain = getStaticStringDaClass (mainNome, "descrizione");

	if (descrizioneMain.trim ().length () == 0)
		return 14;
	else if (descrizioneMain.trim ().length () > 54) {
		// Long descriptions are cut to fit the label: the first 53 characters, then pieces of the
		// text from position 55 on, joined by spaces and a dash.
		descrizioneMain = descrizioneMain.substring (0, 53) + "  - " + descrizioneMain.substring (55).substring (0, 17) + "  " + descrizioneMain.substring (55).substring (23, 29) + "  " + descrizioneMain.substring (55).substring (33);
	}
	labelDescControlli.setText (descrizioneMain);
	
	/* ##################################################### */
	/* # Apre la finestra di richiesta nome file DGN       # */
	/* ##################################################### */
	fileDialogDgn.setDirectory (nomeFileInput.substring (0, 1 + nomeFileInput.lastIndexOf (File.separator)));
	// The dialog proposes the input's folder and its name without the last extension, e.g.
	// /dati/invio.txt gives /dati/ and invio.
	String nomefile = nomeFileInput.substring (1 + nomeFileInput.lastIndexOf (File.separator));
	int x = nomefile.lastIndexOf (".");
	if (x >= 0)
		fileDialogDgn.setFile (nomefile.substring (0, x));
	else
		fileDialogDgn.setFile (nomefile);

	gauge.setValue (0L);
	// In drop mode the dialog is skipped and the preset name is kept, so the run starts at once;
	// cancelling the dialog leaves getFile null and nothing runs.
	if (!modalitaDrop)
		fileDialogDgn.setVisible (true);
	if (fileDialogDgn.getFile () != null) {
		parteGauge ();
	}
	return 0;
}

 public static ControlliIVB18 getControlli2018() {
    if(self==null) {
      self=new ControlliIVB18();
    }
    return self;
  }

/**
 * 
 * @param args String[]
 * 
 */

  public static void main(String[] args) {
    init(args);
    ControlliIVB18 screen;
    screen=ControlliIVB18.getControlli2018();
    screen.setVisible(true);
  }

/**
 * Esegue i controlli (parmThread 1) oppure aggiorna la barra di avanzamento (parmThread 2)
 */

    @Override
    public void run() {
		String NomeDgn = fileDialogDgn.getDirectory () + fileDialogDgn.getFile ();
		try {
			if (parmThread == 1) {
				// Switching to state 2 before barra starts keeps the gauge loop, which runs only
				// while parmThread is 2, going until state 1 is set again below.
				setThread(2);
				barra.start ();
				try {
					String NomeDcm = Util.cambiaEstensione (NomeDgn, "dcm");
					if (checkAncheDCM.getState ()) {
						// With the DCM box ticked, main also receives a DCM path, named like the
						// DGN file but with extension dcm.
						invokeClassWithParamArrStr ("M"+codFornitura,"main", new Object [] { new String[] {nomeFileInput, NomeDgn, NomeDcm } });
					} else {
						invokeClassWithParamArrStr ("M"+codFornitura,"main", new Object [] { new String[] {nomeFileInput, NomeDgn } });
					}
					// The percentage is reset to 0 for the next run; the gauge loop ends when the
					// state goes back to 1 below.
					invokeClassWithParamInt ("M"+codFornitura,"setPercentuale", new Object [] {new Integer(0)});

					barra = null;
					labelPercentuale.setText ("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					dialogDiagn.setVisible(true);
					NomeDgn = Util.cambiaEstensione (NomeDgn, "dgn");

					visualizza (NomeDgn, flagDiagnostico);
				} catch (Exception x) {
					labelPercentuale.setText ("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					// A path on drive A adds a hint about a write-protected or full diskette.
					char disco = NomeDgn.charAt (0);
					String messaggio = "";
					if (disco == 'A' || disco == 'a')
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure " + "\nnon abbia esaurito lo spazio.";
					tArea.setText ("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString () + messaggio + "\n\nPer problemi contattare l'Assistenza Tecnica alla " + "\nE-mail supporto@assistenza.example");
					dialogMes.setTitle ("Errore!");
					dialogMes.setVisible (true);
				}
				barra = null;
				control = null;
			}
			if (parmThread == 2) {
				aggiornaGauge ();
			}
		} catch (Throwable t) {

		}
	}	

	/**
	 * Visualizza il file diagnostico e apre il file generato
	 */

@Override
public int visualizza(String path, String flagDiagnostico) {

  // If the diagnostic cannot be shown the method returns 16; otherwise the .wri file with the same
  // base name is opened through execute.
  try {
    Visual.main(new String[]{path,flagDiagnostico});
  }
  catch (MainException e) {
    dialogMes.setTitle("Errore!");
    tArea.setText("Il file selezionato non pu\u00f2 essere Visualizzato.\n");
    System.out.println("Il file selezionato non pu\u00f2 essere Visualizzato.\n"+e.getMessage());
    dialogMes.setVisible(true);
    return 16;
  }
  path=Util.cambiaEstensione(path,"wri");
  return execute(path);
}

@Override
public void aggiornaGauge(){
	int i=0;
	String stato="";
	// Polls the main class until it reports a percentage above 100 or the run ends, sleeping 1 ms
	// per round.
	while(i<=100 && parmThread == 2){
		i=getStaticIntDaClass("M"+codFornitura,"getPercentuale");
		stato=getStaticStringDaClass("M"+codFornitura,"getStato");
		statusBar.setText(stato);
		gauge.setValue(i);
		try {
			Thread.sleep(1);
		} catch (Exception e){
		}
	}
	
}
}
