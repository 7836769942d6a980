/*
 * Drives the checking of a single model, MIRD13, from a desktop window built on AControlli2013.
 * parteControllo reads and parses the chosen input file, checks that its model name matches the
 * one derived from this class name, looks up its description, asks for the diagnostics file name
 * and then calls parteGauge. run works in two modes picked by parmThread: mode 1 invokes MIRD13 by
 * reflection and shows the diagnostics, and mode 2 only updates the gauge. visualizza renders the
 * diagnostics and then executes the derived .wri file.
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

public class AControlliIRD2013 extends AControlli2013 {

	private static final long serialVersionUID = -7409224295587762100L;

	public AControlliIRD2013(){
		super();
		setTitle("RimborsoTassaUnitàDaDiporto      ver. 1.0.0");
	}

	/**
	 * Returns the shared instance held in the inherited self field, creating an AControlliIRD2013
	 * only while self is still null.
	 */
	public static AControlli2013 getAControlliIRD2013(){
		if (self==null) self = new AControlliIRD2013();
		return self;
	}

	public static void main(String[] args)	{
		UtilizzaRisorsa p = new UtilizzaRisorsa("paramControlli");
		// pDCM becomes 1 only when the dcm parameter is exactly "1"; any other value gives 0.
		pDCM = (p.getDescrizione("dcm").equals("1")) ? 1 : 0;
		AControlli2013 newEco2008= getAControlliIRD2013();
		newEco2008.setVisible(true);
	}

	public List insertLineModelli (List c) {
        String[] mainModelli = {"MIRD13"};
        String desc = "";
        // Each model name is turned into its description, and an empty description is left out of
        // the list.
        for (int i=0;i< mainModelli.length;i++){
        	desc = insertDescrModello(mainModelli[i]);
	        if (desc.length()>0) c.add(desc);
        }
        return c;
	}

	public void run() {
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try{
		// In mode 1 the state is set to 2 before barra is started, and it is set back to 1 whether
		// the check ends normally or fails.
		if (parmThread==1) {
			setThread(2);
			barra.start();
			try {
				String NomeDcm = Util.cambiaEstensione(NomeDgn,"dcm");
				String descrizione = descrizioneMain;
				// MIRD13 is invoked only when the description contains this label. When
				// checkAncheDCM is ticked, the .dcm path built from the diagnostics name is passed
				// as well.
				if (descrizione.indexOf("RimborsoTassaUnitàDaDiporto     ")>=0 ){
					if ( checkAncheDCM.getState() ){
					   invokeClassWithParamArrStr("MIRD13", "main",new Object[] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					} else
					   invokeClassWithParamArrStr("MIRD13", "main",new Object[] {paramInput(nomeFileInput,NomeDgn)});
					// The percentage is reset to 0 after each invocation.
					invokeClassWithParamInt("MIRD13","setPercentuale",new Object[]{new Integer(0)});
				}
				barra = null;
				labelPercentuale.setText("");
				setThread(1);
				bControlla.setEnabled(true);
				bDiagnostici.setEnabled(true);
				gauge.setValue(0);
				dialogDiagn.setVisible(true);
				visualizza(Util.cambiaEstensione(NomeDgn,"dgn"),flagDiagnostico);
			}
			catch (Exception x ) {
				labelPercentuale.setText("");
				setThread(1);
				bControlla.setEnabled(true);
				bDiagnostici.setEnabled(true);
				gauge.setValue(0);
				// When the path starts with drive letter A, a hint about write protection or a
				// full disk is added to the error text.
				char disco = NomeDgn.charAt(0);
				String messaggio = "";
				if ( disco=='A' || disco=='a')
				   messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
				tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" +
						  x.toString() + messaggio +
						  "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto@assistenza.example");
				dialogMes.setTitle("Errore!");
				dialogMes.setVisible(true);
			}
			barra = null;
			control = null;
		}
		if (parmThread==2) {
			aggiornaGauge();
		}
		}
		catch (Throwable e) {}

	}

	protected String getNomeNoteVer() {
		return "NoteDiVersioneIRD";
	}

	/**
	 * Returns 16 when VisualXml.main throws MainException; otherwise returns the result of execute
	 * on the same path with the .wri extension.
	 */
	protected int visualizza(String path, String flagDiagnostico) {
		try {
			String []args = paramInput(path, flagDiagnostico);
			VisualXml.main(args);
		} catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());
			dialogMes.setVisible(true);
			return 16;
		}
		path = Util.cambiaEstensione(path,"wri");
		return execute(path);
	}

	protected int parteControllo() throws Exception{
		String mainNome;
		// At most 20000 characters are read in one call, and only this buffer is searched for the
		// model name. ParseXML checks the whole file, and a parse failure returns 16.
		FileReader fr = new FileReader(nomeFileInput);
		char[] modC = new char[20000];
		fr.read(modC);
		try{
			new ParseXML(nomeFileInput,"");
		} catch (Exception e) {
			return 16;
		}
		mainNome = "";
		mainNome = ricercaNomeSuXML(modC);
		// Result 14 means the model name does not match this class or has no description.
		if (!controllaCorrispondenzaModello(mainNome))
			return 14;
		// Before the description lookup, MFORDF is read as MFOR02 and an MSCS prefix becomes MSCE,
		// so MSCS12 gives MSCE12.
		if (mainNome.equals("MFORDF")) mainNome = "MFOR02";
		else if(mainNome.startsWith("MSCS")) mainNome="MSCE"+mainNome.substring(4);
		descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
		if (descrizioneMain.trim().length()==0)
			return 14;
		else {
			// Descriptions longer than 54 characters are cut into fixed slices after offset 55;
			// only a description of at least 88 characters is cut, a shorter one is shown as it
			// is.
			if (descrizioneMain.trim().length()>54 && descrizioneMain.length()>=88)
				descrizioneMain=descrizioneMain.substring(0,53)+"  - "+
				descrizioneMain.substring(55).substring(0,17)+"  "+
				descrizioneMain.substring(55).substring(23,29)+"  "+
				                                                                         descrizioneMain.substring(55).substring(33);
		}
		labelDescControlli.setText(descrizioneMain);
		String descrizione = descrizioneMain ;
		// Descriptions mentioning 770 or Denunce Mensili Analitiche first show the supply-type
		// dialog. When flagMulti is then set, the file produced by Multi becomes the input and the
		// DCM option is turned off.
		if ( descrizione.indexOf("770")>=0 || descrizione.indexOf("Denunce Mensili Analitiche")>=0 ) {
			dialogForn.setTitle("Selezione tipo fornitura");
			dialogForn.setVisible(true);
			if (flagMulti){
				checkAncheDCM.setState(false);
				checkSoloControllo.setState(true);
				Multi m = new Multi();
				m.go();
				nomeFileInput = m.getNomeOut();
				if (!m.getAnnullato()){
					String ni = nomeFileInput;
					// This branch splits on File.separator, as the one below, and the directory
					// keeps its trailing separator.
					int xb = ni.lastIndexOf(File.separator);
					int xp = ni.lastIndexOf(".");
					fileDialogDgn.setDirectory(ni.substring(0,xb+1));
					if (xp>=0){
						fileDialogDgn.setFile(ni.substring(xb+1,xp));
					} else {
						fileDialogDgn.setFile(ni.substring(xb+1,ni.length()));
					}
					gauge.setValue(0);
					if (!modalitaDrop) fileDialogDgn.setVisible(true);
					if (fileDialogDgn.getFile()!=null) parteGauge();
				} else { //cancella il file di output
					// When Multi was cancelled, its output file is deleted if a name was set, and
					// 0 is returned with no check started.
					if (nomeFileInput.trim().length()!=0){
						File f = new File(nomeFileInput);
						f.delete();
						f=null;
					}
				}
				m=null;
				return 0;
			}
		}
		// The directory keeps its trailing separator and the file name loses its last extension,
		// so /dati/f.xml gives /dati/ and f. Without a separator, the directory is empty and the
		// whole name is kept.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,1+nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
		int x = nomefile.lastIndexOf(".");
		if (x>=0)
			fileDialogDgn.setFile(nomefile.substring(0,x));
		else
			fileDialogDgn.setFile(nomefile);
		gauge.setValue(0);
		// In drop mode the dialog is not shown and the preset name is used; parteGauge runs only
		// when a file name is set.
		if (!modalitaDrop) fileDialogDgn.setVisible(true);
		if (fileDialogDgn.getFile()!=null) parteGauge();
		return 0;
	}
	
	private boolean controllaCorrispondenzaModello(String mainNome) {
		String aControlliName;
		try {
			// For this class the name is MIRD2013, so only model names beginning with MIRD pass,
			// such as MIRD13. A name shorter than four characters throws inside the try and gives
			// false.
			aControlliName = "M" + this.getClass().getSimpleName().replace("AControlli", ""); //toglie la stringa AContolli
			if (!aControlliName.substring(0, 4).equals(mainNome.substring(0, 4)))
				return false;
			
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
}
