package it.zallavo.entrate.sfe.main.v2;

import it.zallavo.entrate.dic.applet.Multi;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.PDFUtil;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;

/**
 * Superclasse per lanciare controlli Interni.
 * Legge il codice fornitura all'interno del file XML e
 * lancia la classe corrispondente tramite reflection
 * di M + codice fornitura.
 * Puo' essere estesa per forzare un subset di codici di fornitura
 */
public abstract class AControlliXml extends FrameAControlliXml {
	
	private static final long serialVersionUID = -7409224295587762100L;

	/**
	 * Costruttore.
	 */
	public AControlliXml(String[] args){
		super(args);
		// When exactly one supply code is enabled it is fixed here, so subclasses must be able to
		// return their codes before the superclass has finished initialising.
		String[] cods = getCodiciFornituraAbilitati();
		if(cods.length == 1){
			codFornitura = cods[0];
		}
		String descr = getDescrizione();
		if(descr == null){
			descr = "";
		}
		setTitle("Controlli " + descr);
		redirectLogging();
	}
	
	/**
	 * In caso di 1 solo codice di fornitura,
	 * reindirizza correttamente la classe
	 */
	protected void redirectLogging(){
		//Nessun Redirect
	}
	
	/**
	 * @return la descrizione mostrata nel titolo
	 */
	protected abstract String getDescrizione();
	
	protected abstract String[] getCodiciFornituraAbilitati();
	
    /**
     * Thread per controlli parte Gauge.
     */
    public void run() {

		// Runs in two modes chosen by parmThread: 1 runs the check through reflection, 2 polls
		// progress for the gauge.
		String NomeDgn = fileDialogDgn.getDirectory()+fileDialogDgn.getFile();
		String codiceFornitura = getCodiceFornituraFromFile(nomeFileInput);
		
		try {
			if (parmThread == 1) {
				setThread(2);
				// barra is started after the mode is set to 2, so that thread enters the gauge
				// branch.
				barra.start();
				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
					if(checkAncheDCM.getState()){
						invokeClassWithParamArrStr(
								"M" + codiceFornitura,
								"main", new Object[] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
					}
					else{
						invokeClassWithParamArrStr(
								"M" + codiceFornitura,
								"main", new Object[] {paramInput(nomeFileInput,NomeDgn)});
					}
					// Resets the main's percentage to 0 so a later run does not start from the old
					// 100.
					invokeClassWithParamInt(
							"M" + codiceFornitura,
							"setPercentuale", new Object[] {new Integer(0)});
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					
					dialogDiagn.setVisible(true);
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"), flagDiagnostico);
					
				} catch (Exception x) {
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0);
					char disco = NomeDgn.charAt(0);
					String messaggio= "";
					if (disco=='A' || disco=='a') {
						messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \n"+
						"non abbia esaurito lo spazio.";
					}
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString()+ messaggio + "\n\n" +
							"Per problemi contattare l'Assistenza Tecnica alla \n" + "E-mail helpdesk@assistenza.example");
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				barra = null;
				control = null;
			}// fine if (parmThread==1)
			if (parmThread == 2) {
				aggiornaGauge(codiceFornitura);
			}
		}
		catch(Throwable y) {
			// Any Throwable ends the thread without a message.
			return;
		}
    } //fine run
    
    private boolean codiceControllabile(String codiceFornitura){
    	String[] disponibili = getCodiciFornituraAbilitati();
    	// A null or empty list means every supply code may be checked.
    	if(disponibili == null || disponibili.length == 0){
    		return true;
    	}
    	else{
    		for (int i = 0; i < disponibili.length; i++) {
    			String cod = disponibili[i];
				if(cod.equals(codiceFornitura)){
					return true;
				}
			}
    		return false;
    	}
    }
    
    protected String getCodiceFornituraFromFile(String fileInput){
		try {
			XMLReader reader = XpathReaderFactory.getXMLReader(
					new FileReader(fileInput),
					new ScoNamespaceContext());
			// When the attribute is missing or reading fails, the result falls back to
			// Information.ANNO_CORRENTE and not to a supply code from the file.
			String forn = reader.getSingleValue("//tm:Messaggio/tm:Contenuto/@CodiceFornitura");
			if(forn != null){
				return forn;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return Information.ANNO_CORRENTE;
    }
	
	protected String getNomeNoteVer(){
		return "NoteDiVersioneIRA";
	}
	
	/**
	 * Visualizza il contenuto di un file
	 * @return 16 se il file non puo' essere visualizzato,
	 * altrimenti l'esito dell'apertura del PDF
	 */
	protected int visualizza(String path, String flagDiagnostico){
		try {
			//	Fornisce il parametro per il lanciatore di XML
			VisualXml.main(paramInput(path, flagDiagnostico ));
		} catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			LiquidazioneLogger.error("Il file selezionato non può essere Visualizzato.\n" +e.getMessage());			
			dialogMes.setVisible(true);
			return 4*4;
		}
		path = Util.cambiaEstensione(path, "wri");
		try {
			PDFUtil.convertTextToPDF(new File(path));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The ".pdf" name is used even when the conversion throws.
			path += ".pdf";
		}
		return execute(path);
	}
    
	/**
	 * Esegue la parte di ricerca del main da lanciare
	 * e inizializza le variabili utilizzate dal frame.
	 * Qualora siano abilitati piu' codici di fornitura,
	 * viene controllato se il nome del main e' utilizzabile
	 * e non viene caricato il file se il codice non e' abilitato.
	 * @return 0 se il controllo prosegue, 16 se il file non e' un XML
	 * ben formato, 14 se il main non e' utilizzabile
	 */
	protected int parteControllo() throws Exception{
		
		FileReader fr = new FileReader(nomeFileInput);
		// Only the first 20000 characters are read and passed to ricercaNomeSuXML; the rest of the
		// file is ignored there.
		final char[] c = new char[20000];
		fr.read(c);
		
		// Verifica che il file XML sia ben formato
		try{
			XpathReaderFactory.isWellFormedXML( new File( nomeFileInput ) );
		}catch( Exception e ){
			// 16 means the XML is not well formed; the finally block still closes the reader.
			return 4*4;			
		}finally{
			fr.close();	
		}

		String mainNome = "";
		mainNome = ricercaNomeSuXML(c);

		// in caso di nomi di main che possono avere
		// nomi diversi tra soggetti SP e Privati,
		// li rinomino
		mainNome = mainNomeAlternativi(mainNome);
		
		// abilito il file solo se disponibile
		if( mainNome != null &&
				codiceControllabile(mainNome.substring(1))){
			descrizioneMain=getStaticStringDaClass(mainNome,"descrizione");
			// 14 means the main has no usable description.
			if(descrizioneMain.trim().length() == 0) return 4*3 + 2*1;
			// Longer descriptions are cut into fixed slices starting at 55; only a text of at
			// least 88 characters is cut, a shorter one is shown as it is.
			if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88) {
				descrizioneMain = descrizioneMain.substring(0, 53) + "  - " +
				descrizioneMain.substring(55).substring(0, 17) + "  " +
				descrizioneMain.substring(55).substring(23, 29) + "  " +
				descrizioneMain.substring(55).substring(33);
			}
			labelDescControlli.setText(descrizioneMain);
			
			if (hasFileMultipli()){
				gestioneFileMultipli();
			}
			else{
				// The directory keeps its trailing separator; with no separator, lastIndexOf gives
				// -1 and the directory is empty.
				fileDialogDgn.setDirectory(nomeFileInput.substring(0, nomeFileInput.lastIndexOf(File.separator)+1));
				String nomefile = nomeFileInput.substring(nomeFileInput.lastIndexOf(File.separator)+1);
				int x = nomefile.lastIndexOf(".");
				if (x >= 0) {
					fileDialogDgn.setFile(nomefile.substring(0, x));
				} else {
					fileDialogDgn.setFile(nomefile);
				}
				gauge.setValue(0);
				if(!modalitaDrop){
					fileDialogDgn.setVisible(true);
				}
				// A null file means the user cancelled the dialog, so no check is started.
				if (fileDialogDgn.getFile() != null) {
					parteGauge();
				}
			}
			// devo ritornare qualcosa che
			// non blocchi il normale flusso di esecuzione
			return 0;
		}
		return 4*3 + 2*1;
	}
	
	/**
	 * @return true se la descrizione indica una fornitura a file multipli
	 */
	protected boolean hasFileMultipli(){
		String descrizione = descrizioneMain;
		if(descrizione == null){
			return false;
		}
		// A description that contains "770" or "Denunce Mensili Analitiche" counts as a multi-file
		// supply.
		if(descrizione.indexOf("770") < 0 && descrizione.indexOf("Denunce Mensili Analitiche") < 0){
			return false;
		}
		return true;
	}
	
	/**
	 * Gestisce la selezione del tipo fornitura per i file multipli.
	 * @return sempre -1
	 */
	private int gestioneFileMultipli(){
		
		dialogForn.setTitle("Selezione tipo fornitura");
		dialogForn.setVisible(true);
		
		// flagMulti is presumably set while the dialog is open; the modal dialog returns only
		// after the user has chosen.
		if(flagMulti){
			
			checkAncheDCM.setState(false);
			checkSoloControllo.setState(true);
			Multi m = new Multi();
			m.go();
			
			nomeFileInput = m.getNomeOut();
			if(!m.getAnnullato()){
				String ni= nomeFileInput;
				// Splits on the last backslash or File.separator, whichever comes later; the folder keeps
				// that separator, as run() appends the file name to it.
				int xb = Math.max(ni.lastIndexOf("\\"), ni.lastIndexOf(File.separator));
				int xp = ni.lastIndexOf(".");
				
				fileDialogDgn.setDirectory(ni.substring(0, xb+1));
				
				if (xp >= 0) {
					fileDialogDgn.setFile(ni.substring(xb+1,xp));
				} else {
					fileDialogDgn.setFile(ni.substring(xb+1,ni.length()));
				}
				gauge.setValue(0);
				if(!modalitaDrop){
					fileDialogDgn.setVisible(true);	
				}
				if(fileDialogDgn.getFile() != null ){
					parteGauge();
				}
			}
			else{
				// When the operation is cancelled, any output file that Multi has already written
				// is deleted.
				if(nomeFileInput.trim().length() != 0){
					File f = new File(nomeFileInput);
					f.delete();
					f=null;
				}
			}
			
			m=null;
		}
		
		return -1;
		
	}
	
	/**
	 * Rinomina i main che hanno nomi alternativi:
	 * MFORDF diventa MFOR02 e MSCS... diventa MSCE...
	 * @param mainNome
	 * @return il nome del main lanciabile
	 */
	protected String mainNomeAlternativi(String mainNome){
		if(mainNome.equals("MFORDF")){
			mainNome="MFOR02";
		}
		else if(mainNome.startsWith("MSCS")){
			mainNome="MSCE"+mainNome.substring(4);
		}
		return mainNome;
	}
    
    /**
     * Aggiorna la barra quadrata di caricamento
     * @param codiceFornitura codice di fornitura del main in esecuzione
     */
	public void aggiornaGauge(String codiceFornitura){
		int i = 0;
		// Loops until the main reports more than 100 or the engine run clears barra. It polls
		// every 1 ms.
		while(i <= 100 && barra != null){
			String stato = "";
			try{
				String mainName = "M" + codiceFornitura;
				i = getStaticIntDaClass(mainName, "getPercentuale");
				stato = getStaticStringDaClass(mainName, "getStato");
			}catch(Exception e){}
			statusBar.setText(stato);
			gauge.setValue(i);
			try{
				Thread.sleep(1);
			}catch(Exception e){}
		}
    }
    
	public String[] paramInput(String first){
		String[] mioArray = new String [1];
		mioArray[0]=first;
		return mioArray;
	}
	public String[] paramInput(String first, String second) {
		String[] mioArray = new String [2];
		mioArray[0]=first;
		mioArray[1]=second;
		return mioArray;
   }
	public String[] paramInput(String first, String second, String third) {
		String[] mioArray = new String [3];
		mioArray[0]=first;
		mioArray[1]=second;
		mioArray[2]=third;
		return mioArray;
   }	
}
