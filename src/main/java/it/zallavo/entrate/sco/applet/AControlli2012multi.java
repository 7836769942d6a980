/*
 * Runs the 2012 checks on a supply file. parteControllo reads the file header to pick a checker
 * class name, fetches that class's description and shows it. It then presets the diagnostics file
 * name in fileDialogDgn and calls parteGauge. run tests the stored description text and calls the
 * matching checker class's main through invokeClassWithParamArrStr, passing the input, diagnostics
 * and optionally dcm file names. It then restores the window and opens the diagnostics through
 * visualizza. The descrizioneMain field and the fileDialogDgn directory and file link the two
 * steps, and one window instance is kept in the static self field.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2012.VisualOld;
import it.zallavo.entrate.sco.utility.Multi;

import java.io.File;
import java.io.FileReader;

public class AControlli2012multi extends AControlli2012 {
	
	private static final long serialVersionUID = 5701049173387106926L;
	/**
	 * Single window shared by this class and its subclasses. Whichever getter runs first creates
	 * it, and later calls to any of these getters return that same object, even if it is of
	 * another subclass.
	 */
	protected static AControlli2012multi self;
	
	public AControlli2012multi() {
		super();
	    titolo=("Controlli 2012 ver. 1.2.0");
		this.setTitle(titolo);
	}
	
	/**
	 * Returns 14 when the class picked from the header has a blank description, otherwise 0.
	 * Checks start only through parteGauge, which runs just when the file dialog yields a name.
	 */
	public int parteControllo() throws Exception{
	
		String p;		
		FileReader fr = new FileReader(nomeFileInput);
		// The buffer always gives a 30-char string; slots the read does not fill stay as zero
		// chars, so a short file still reaches the substring below.
		char [] modC = new char[30];
		fr.read(modC);
		p = new String(modC);
		String mainNome = "";
		// 'M' plus header chars 15 to 19 gives a six-char class name. FORDF is mapped to MFOR02,
		// and an MSCS prefix becomes MSCE, so MSCS12 turns into MSCE12.
		mainNome="M" + p.substring(15, 20);
		if (mainNome.equals("MFORDF")) mainNome="MFOR02";
		
		if (mainNome.startsWith("MSCS")) {
			mainNome="MSCE"+mainNome.substring(4);
			
		}
		// Asks getStaticStringDaClass for the static descrizione value of the class named by
		// mainNome; a blank result stops the method below with 14.
		descrizioneMain = getStaticStringDaClass (mainNome,"descrizione");
//	senza descrizione non si eseguono i controlli
		if (descrizioneMain.trim().length() == 0) return 14;
		
		// A description over 54 chars is cut to fit the label: the first 53 chars, then three
		// slices taken from char 55 on. Only a text of at least 88 chars is cut, a shorter one
		// is shown as it is.
		if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88)
			descrizioneMain  = 
				descrizioneMain.substring(0,53)+
					"  - "+
					descrizioneMain.substring(55).substring(0,17) + 
					"  " + descrizioneMain.substring(55).substring(23,29)+
					"  " + descrizioneMain.substring(55).substring(33);
	
		labelDescControlli.setText(descrizioneMain);
		
		String descrizione;
		descrizione=descrizioneMain;		
		// Only when the description contains 770 or Denunce Mensili Analitiche is the supply type
		// dialog shown. If flagMulti is then true, the multi path replaces the input file and
		// returns early, skipping the default dialog further down.
		if(descrizione.indexOf("770") >= 0 || descrizione.indexOf("Denunce Mensili Analitiche") >= 0){
			dialogForn.setTitle("Selezione tipo fornitura");
			dialogForn.setVisible(true);
			// Multi mode turns checkAncheDCM off and checkSoloControllo on, so run later takes the
			// two-name paramInput branch with no dcm file.
			if(flagMulti){
				checkAncheDCM.setState(false);
				checkSoloControllo.setState(true);
					Multi m = new Multi();
					m.go();
					// The input name is replaced by the Multi output before the cancel test, so on
					// cancel nomeFileInput holds the output name that the else branch deletes.
					nomeFileInput = m.getNomeOut();
					if(! m.getAnnullato()) {
					
					String ni = nomeFileInput;
					// The path is split on the platform separator, and the directory keeps its
					// trailing separator.
					int xb = ni.lastIndexOf(File.separator);
					int xp = ni.lastIndexOf(".");
					// Example: C:\dati\out.txt gives directory C:\dati\ and file out; with no dot
					// the whole text after the separator becomes the file.
					fileDialogDgn.setDirectory(ni.substring(0, xb+1));
					
					if (xp >= 0) 
						fileDialogDgn.setFile(ni.substring(xb+1, xp));
					else
						fileDialogDgn.setFile(ni.substring(xb+1, ni.length()));
						
					gauge.setValue(0L);
					// In drop mode the dialog is not shown, so the preset name is kept and
					// parteGauge runs at once. A shown dialog that is cancelled gives a null file,
					// and nothing runs.
					if (!modalitaDrop)	fileDialogDgn.setVisible(true);
					if (fileDialogDgn.getFile() != null) parteGauge();
					} else {
						
						// A blank name means Multi produced no file, so there is nothing to
						// delete.
						if (nomeFileInput.trim().length() != 0) {
							File f = new File (nomeFileInput);
							f.delete();
							f = null;
						}
						
					}
					m=null;
				
				// Returns 0 whether Multi was completed or cancelled.
				return 0;
			} 		
		}
			
					
		// With no separator in the name, lastIndexOf gives -1, so the directory is empty and the
		// whole name is the file. The extension is cut at the last dot of the file part only, so
		// f.txt in dir/ gives dir/ and f.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,nomeFileInput.lastIndexOf(File.separator) + 1));
		String nomefile = nomeFileInput.substring(nomeFileInput.lastIndexOf(File.separator) + 1);
		int x = nomefile.lastIndexOf(".");
		if (x>= 0) fileDialogDgn.setFile(nomefile.substring(0,x));
		else
		fileDialogDgn.setFile(nomefile);

		gauge.setValue(0L);
		if (!modalitaDrop)	fileDialogDgn.setVisible(true);

		if (fileDialogDgn.getFile() != null) parteGauge();
	
		return(0);
	
	}

	
	/**
	 * Lazily creates the window on the first call and returns the same object on every later call.
	 */
	public static AControlli2012multi getAControlli2012(){
		
		if (self == null)
			self = new AControlli2012multi();
		return  self ;
	}
		
	/**
	 * Static init runs before the window is created, then the shared window is shown.
	 */
	public static void main(String[] args) {
		AControlli2012multi.init();

		AControlli2012multi aControlli = getAControlli2012();
		aControlli.setVisible(true);
	}
	
	
	/**
	 * Serves two roles chosen by parmThread: 1 runs the checker and then shows the results, 2
	 * refreshes the gauge. The outer catch swallows any Throwable, so a failure outside the inner
	 * try ends the thread with no message.
	 */
	public void run(){
		
		// Uses the directory and file held in fileDialogDgn, as preset by parteControllo and
		// possibly edited by the user in the dialog.
		String NomeDgn = fileDialogDgn.getDirectory()+ fileDialogDgn.getFile();

		try {
			if (parmThread == 1) {
				 // The mode is set to 2 before barra starts, and set back to 1 at the end of a
				 // normal run or in the error handler.
				 setThread(2);
				 barra.start();
				 
			try {
				String NomeDcm = Util.cambiaEstensione(NomeDgn,"dcm");
				String descrizione;
				descrizione=descrizioneMain;
				
				// Each description is tested with its own if, not else-if, so a description
				// holding two of these keys runs both checkers in this order. Each block adds the
				// dcm name as a third argument only when checkAncheDCM is ticked, then calls
				// setPercentuale(0) on the same class.
				if (descrizione.indexOf("Reti di Imprese") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MRET12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MRET12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});
						
					invokeClassWithParamInt("MRET12","setPercentuale", new Object [] { new Integer(0)});
				}
				if (descrizione.indexOf("IVA/2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MIVA12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MIVA12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});
					invokeClassWithParamInt("MIVA12","setPercentuale", new Object [] { new Integer(0)});
				}
				if (descrizione.indexOf("770 Ordinario 2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("M77012", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("M77012", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});
					invokeClassWithParamInt("M77012","setPercentuale", new Object [] { new Integer(0)});
				}
				if (descrizione.indexOf("770 Semplificato 2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("M77S12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("M77S12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});
					invokeClassWithParamInt("M77S12","setPercentuale", new Object [] { new Integer(0)});
				}
				if (descrizione.indexOf("Unico PF/2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MUNI12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MUNI12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});
					invokeClassWithParamInt("MUNI12","setPercentuale", new Object [] { new Integer(0)});
				}
				if (descrizione.indexOf("Unico SP/2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MU5012", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MU5012", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});
					invokeClassWithParamInt("MU5012","setPercentuale", new Object [] { new Integer(0)});
				}
				if (descrizione.indexOf("Unico SC/2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MU6012", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else						
						invokeClassWithParamArrStr("MU6012", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});
					invokeClassWithParamInt("MU6012","setPercentuale", new Object [] { new Integer(0)});
				}
				if (descrizione.indexOf("Unico SE/2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MU6112", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MU6112", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});
					invokeClassWithParamInt("MU6112","setPercentuale", new Object [] { new Integer(0)});
				}
				if (descrizione.indexOf("Comunicazione annuale dati IVA") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MIVC12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MIVC12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MIVC12","setPercentuale", new Object [] { new Integer(0)});
				}	
				if (descrizione.indexOf("Consolidato Naz. Mondiale 2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MCNM12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MCNM12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MCNM12","setPercentuale", new Object [] { new Integer(0)});
				}	

				if (descrizione.indexOf("Comunicazione Procura Mandato 2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MCPM12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MCPM12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MCPM12","setPercentuale", new Object [] { new Integer(0)});
				}

				if (descrizione.indexOf("Comunicazioni dati albo") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MCAF12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MCAF12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MCAF12","setPercentuale", new Object [] { new Integer(0)});
				}

				
				if (descrizione.indexOf("Comunicazione Mod.730-4") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MCSO12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MCSO12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MCSO12","setPercentuale", new Object [] { new Integer(0)});
				}
				
				if (descrizione.indexOf("Comunicazione dich. d'intento") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MIVD12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MIVD12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MIVD12","setPercentuale", new Object [] { new Integer(0)});
				}

				
				if (descrizione.indexOf("Dichiarazione Modello Scelte/2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MSCE12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MSCE12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MSCE12","setPercentuale", new Object [] { new Integer(0)});
				}

				if (descrizione.indexOf("Modello RichiestaRimborso") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MRRF12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MRRF12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MRRF12","setPercentuale", new Object [] { new Integer(0)});
				}
				if (descrizione.indexOf("Comunicazione IRAP") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MCOI12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MCOI12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MCOI12","setPercentuale", new Object [] { new Integer(0)});
				}

				if (descrizione.indexOf("Richiesta Bonus Straordinario") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MRBS12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MRBS12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MRBS12","setPercentuale", new Object [] { new Integer(0)});
				}

				if (descrizione.indexOf("Istanza Rimborso Da IRAP") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MIRI12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MIRI12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MIRI12","setPercentuale", new Object [] { new Integer(0)});
				}

				if (descrizione.indexOf("ComunicazioneRiqEnergetica") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MIRE12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MIRE12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MIRE12","setPercentuale", new Object [] { new Integer(0)});
				}


				if (descrizione.indexOf("Modello EAS") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MEAS12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MEAS12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MEAS12","setPercentuale", new Object [] { new Integer(0)});
				}

				if (descrizione.indexOf("Agevolazione ZFU 2012") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MZFU12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MZFU12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MZFU12","setPercentuale", new Object [] { new Integer(0)});
				}

				if (descrizione.indexOf("Modello INTRA 12") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MT1212", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MT1212", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});
					invokeClassWithParamInt("MT1212","setPercentuale", new Object [] { new Integer(0)});
				}
				
				if (descrizione.indexOf("Modello INTRA 13") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MT1312", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MT1312", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});
					invokeClassWithParamInt("MT1312","setPercentuale", new Object [] { new Integer(0)});
				}

				if (descrizione.indexOf("Comunicazione paesi Black list") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MIVL12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MIVL12", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MIVL12","setPercentuale", new Object [] { new Integer(0)});
				}

				// These two keys call classes ending in 00 rather than 12.
				if (descrizione.indexOf("S.I.R.I.A.") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MOCS00", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MOCS00", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MOCS00","setPercentuale", new Object [] { new Integer(0)});
				}
				
				if (descrizione.indexOf("I.R.I.S.") >= 0) {
					if (checkAncheDCM.getState())
						invokeClassWithParamArrStr("MRSO00", "main", new Object [] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					else
						invokeClassWithParamArrStr("MRSO00", "main", new Object [] {paramInput(nomeFileInput,NomeDgn)});

					invokeClassWithParamInt("MRSO00","setPercentuale", new Object [] { new Integer(0)});
				}




				// Cleanup after a normal run: the label is cleared, mode goes back to 1, both
				// buttons are enabled again and the gauge is reset before the diagnostics dialog
				// opens.
				barra = null;
				labelPercentuale.setText("");

				setThread(1);		

				bControlla.setEnabled(true);
				bDiagnostici.setEnabled(true);

						gauge.setValue(0L);

					dialogDiagn.setVisible(true);

				// visualizza gets NomeDgn with its extension set to dgn; its return code is not
				// used here.
				visualizza(Util.cambiaEstensione(NomeDgn,"dgn"),flagDiagnostico);

			} 

			    catch(Exception x) {
			    	// Any exception from a checker or from the result display restores the same
			    	// controls as a normal run before the error dialog is shown.
			    	labelPercentuale.setText("");
			    	setThread(1);
			    	bControlla.setEnabled(true);
			    	bDiagnostici.setEnabled(true);
			    	gauge.setValue(0L);
			    	// A first char of A or a adds a hint about write protection or full space to
			    	// the message; any other drive adds nothing.
			    	char disco =NomeDgn.charAt(0);
			    	String messaggio="";
			    	if (disco == 'A'|| disco=='a') 
			    		messaggio="\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";

			    		

					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+messaggio+
							"\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza@supporto.example");
				          dialogMes.setTitle("Errore!");
				          dialogMes.setVisible(true);

				}	
			    // Reached after both success and failure, so barra and control are cleared at the
			    // end of every mode 1 run.
			    barra = null;
			    control = null;	   	
			}
			 // Gauge path, taken only when parmThread is 2 at this point.
			 if (parmThread == 2)  aggiornaGauge();
			} 
		catch (Throwable x) {
			
		}

	}

	
	/**
	 * Builds arguments from the path and flag and calls VisualOld.main. On MainException it shows
	 * the error dialog and returns 16. Otherwise it sets the path extension to wri and returns the
	 * result of execute. Unchecked exceptions from VisualOld.main pass to the caller.
	 */
	public int visualizza(String path, String flagDiagnostico){
		try {
		
			String [] args = paramInput(path,flagDiagnostico);
			
			VisualOld.main(args);
		} catch (MainException e) {
    	  dialogMes.setTitle("Errore!");
    	  tArea.setText("Il file selezionato non può essere Visualizzato.\n");
    	  System.out.println("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());

          dialogMes.setVisible(true);
          return 16;

		}
    		// The wri file next to the diagnostics is what execute receives, not the dgn path.
    		path = Util.cambiaEstensione(path,"wri");
    		return execute(path);
	}


}
