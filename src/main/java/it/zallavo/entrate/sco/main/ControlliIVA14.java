/*
 * Runs the IVA/2014 checking window. parteControllo reads the input file's header to find a class
 * named "M" plus five header characters. It shows that class's description, or returns 14 when the
 * description is empty, then proposes a diagnostic file name and calls parteGauge. run has two
 * modes set by parmThread: mode 1 calls main on the class "M" plus codFornitura by reflection,
 * then resets the window and calls visualizza; mode 2 polls that class for progress.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2014;
import it.zallavo.entrate.sco.applet.VisualOldNoUnico;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;

import java.io.File;
import java.io.FileReader;

public class ControlliIVA14 extends AControlli2014 {

	private static final long serialVersionUID = 5701049173387106926L;

	public ControlliIVA14() {
		
		super();
		codFornitura = this.getClass().getName();
		// The last five characters of the class name become codFornitura, so "...ControlliIVA14"
		// gives "IVA14" and the reflective calls target "MIVA14".
		codFornitura = codFornitura.substring(codFornitura.length()-5);
		titolo = "Controlli Dichiarazione Modello IVA/2014" + " versione " + "1.1.0";
		setTitle(titolo);
		
	}
	
	public int parteControllo() throws Exception {
		FileReader fr = null;
		String primiXchar;
		char modC[] = new char[30];
		String mainNome = "";
			fr = new FileReader(nomeFileInput);
			fr.read(modC);
			fr.close();
			primiXchar = new String(modC);
			mainNome = "M" + primiXchar.substring(15,20);

			descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
			if ( "".equals(descrizioneMain.trim()))
				// Modello non Previsto
				return 14;
			else {
				// Only a description of at least 88 characters is reshaped, since the last piece
				// starts at index 55+33. It keeps characters 0-52, then, counting from index 55,
				// the runs 0-16, 23-28 and 33 onward, joined with spaces.
				if ( descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
					descrizioneMain = 
						descrizioneMain.substring(0,53)+"  - " +
						descrizioneMain.substring(55).substring(0,17)+"  " +
						descrizioneMain.substring(55).substring(23,29)+"  " +
						descrizioneMain.substring(55).substring(33);
				
				}
				labelDescControlli.setText(descrizioneMain);
				
			}
		// The dialog opens in the input's directory with the input's name minus its extension; a
		// name without a dot is used whole.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,nomeFileInput.lastIndexOf(File.separator)+1));			
		String nomefile = nomeFileInput.substring(nomeFileInput.lastIndexOf(File.separator)+1);
		int x = nomefile.lastIndexOf(".");
		if (x >= 0)
			fileDialogDgn.setFile(nomefile.substring(0,x));
		else	
			fileDialogDgn.setFile(nomefile);
		gauge.setValue((long) 0);
		// In drop mode no dialog is shown, so the name set above stands and checking starts.
		// Otherwise a cancelled dialog leaves getFile null and nothing runs.
		if (modalitaDrop == false) 
			fileDialogDgn.setVisible(true);	
		if (fileDialogDgn.getFile() != null) {
			parteGauge();
		}
		return 0;
	}
	
	protected static ControlliIVA14 self;
	
	public static ControlliIVA14 getControlli2014(){
		if (self==null){
			self = new ControlliIVA14();
		}
		return self;
	}
	
	public static void main(String argv[]) {
		init(argv);
		ControlliIVA14 c = ControlliIVA14.getControlli2014();
		c.setVisible(true);
	}

	public void run() {
		String NomeDgn = fileDialogDgn.getDirectory()+fileDialogDgn.getFile();
		try {
			if (parmThread == 1 ) {
				// setThread(2) comes before barra starts, and setThread(1) follows on both the
				// success and the error path; aggiornaGauge loops only while parmThread equals 2.
				setThread(2);
				barra.start();
				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[] {new String[] {nomeFileInput, NomeDgn, NomeDcm} });
					else
						invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[] {new String[] {nomeFileInput, NomeDgn} });
					
					// Sets the class's percentage back to 0 after the run, so a later poll does
					// not read the final value.
					invokeClassWithParamInt("M"+codFornitura, "setPercentuale", new Object[] {new Integer(0)});
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					
					gauge.setValue((long) 0);
					dialogDiagn.setVisible(true);
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"), flagDiagnostico);
				}
				catch (Exception x) {
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					// A path on drive A adds a hint about write protection or a full disk to the
					// error text.
					char disco = NomeDgn.charAt(0);
					String messaggio = "";
					if (disco=='A' || disco == 'a')
						messaggio = 
							"\n\nControllare che il dischetto non sia protetto in scrittura oppure \n"+
							"non abbia esaurito lo spazio.";
					tArea.setText(
						"Esecuzione Terminata"+
						" con errore Irrecuperabile: \n" + x.toString() + messaggio + 
						"\n\nPer problemi contattare l'Assistenza Tecnica alla " + 
						"\nE-mail help@helpdesk.example");
					
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				barra = null;
				control = null;
			} 
			if (parmThread == 2 ) {
				aggiornaGauge();
			}
		}
		catch (Throwable evt) {
			;
		}
	}
	
	/**
	 * Shows the diagnostic at path, then calls execute on the same name with the extension .wri
	 * and returns its result; a MainException from the viewer returns 16 instead.
	 */
	public int visualizza( String path, String flagDiagnostico) {
		try {
			
			String args[] = {path, flagDiagnostico};
			VisualOldNoUnico.main(args);			
		}
		catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());
			dialogMes.setVisible(true);
			return 16; //Errore
		}
		
		path = Util.cambiaEstensione(path, "wri");    			
		return execute(path);
	}
	
	public void aggiornaGauge() {
		String stato = "";
		int i=0;
		// The loop ends once the reported percentage goes above 100 or the run ends. Polling sleeps
		// 1 ms per pass.
		while(i<=100 && parmThread == 2){
			i = getStaticIntDaClass( "M"+codFornitura, "getPercentuale") ;
			stato = getStaticStringDaClass("M"+codFornitura, "getStato");
			statusBar.setText(stato);
			gauge.setValue(i);
			try {Thread.sleep(1);} catch (Exception x) {}
		}
	}
}
