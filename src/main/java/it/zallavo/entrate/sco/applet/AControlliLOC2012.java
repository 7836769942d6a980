package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.common.ParseXML;
import it.zallavo.entrate.sco.generale2012.VisualXml;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.utility.Multi;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.awt.List;
import java.io.File;
import java.io.FileReader;

/**
 * Checker window for the MLOC12 model; the shared screen, threads and dialogs come from
 * AControlli2012.
 */
public class AControlliLOC2012 extends AControlli2012 {

	private static final long serialVersionUID = -7409224295587762100L;

	public AControlliLOC2012() {
		super();
		setTitle("Dichiarazione Modello SCE ver. 0.0.1");
	}
	
	/**
	 * Lazy singleton: the first call creates the instance in the shared static self, and later
	 * calls return that same object.
	 */
	public static AControlli2012  getAControlliSCE2012() {
		if(self==null)
			self=new AControlliLOC2012();
		return  self;
	}
	
	/**
	 * Reads the "dcm" entry of paramControlli: exactly "1" sets pDCM to 1, and any other value
	 * sets it to 0.
	 */
	public static void main(String[] args) {
		UtilizzaRisorsa p=new UtilizzaRisorsa("paramControlli");
		pDCM=(!p.getDescrizione("dcm").equals("1"))?0:1;
		AControlliLOC2012.getAControlliSCE2012().setVisible(true); 
	}

	/**
	 * Adds to the list one description line per model named here; a model whose description comes
	 * back empty is skipped.
	 */
	public List insertLineModelli(List c){
		String[] mainModelli={"MLOC12"};
		String desc="";

		for (int i=0;i<mainModelli.length;i++){
			desc=insertDescrModello(mainModelli[i]);
			if(desc.length()>0)
					c.add(desc);
		}
		return c;
	}
	

	//NB: ciclo del thread
	/**
	 *  parmThread = 1 esc. Controllo, parmThread = 2 esc. Gauge
	 *
	 */
	public void run() {
		// The output path is built before either branch, so both the check run and the gauge run
		// see the same file chosen in the dialog.
		String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try {

			// With parmThread 1 this thread runs the checks. It switches the flag to 2 before
			// starting barra, so the gauge thread takes the other branch.
			if (parmThread == 1){
				setThread(2);  // Faccio eseguire il thread
				barra.start();   //partenza della barra di gauge
				
				//Catch delle eccezioni relative
				try{

					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
					
					String descrizione = descrizioneMain;		

					// Only the MLOC12 description runs the MLOC12 checks; for any
					// other model the steps below still reset the screen.
					String descrLoc = getStaticStringDaClass("MLOC12","descrizione");
					if (descrLoc.length()>0 && descrizione.startsWith(descrLoc.substring(0,Math.min(53,descrLoc.length())))){
						// When checked, MLOC12 also receives the .dcm path and writes that file as
						// well; otherwise it gets only the input and .dgn paths.
						if (checkAncheDCM.getState())   // Analizza il flag
							// Gestione dei controlli di calcolo
							// esegue il controllo del main e del modello
							invokeClassWithParamArrStr("MLOC12", "main", new Object[] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
						else
							invokeClassWithParamArrStr("MLOC12", "main", new Object[] {paramInput(nomeFileInput,NomeDgn)});
						// Puts the model's progress back to 0 so the next run starts from an empty
						// gauge.
						invokeClassWithParamInt("MLOC12","setPercentuale",new Object[] {new Integer(0)});						
					}
					
					// setThread(1) below ends the gauge loop, and the next start runs the checks
					// again.
					barra=null;		//fermo il thread di gauge
					labelPercentuale.setText(""); // azzero il testo della percentuale di gauge
					setThread(1);   // Abilita di nuovo il thread
					
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);						
					gauge.setValue(0L); 

					// The diagnostics dialog opens before visualizza builds and shows the .wri
					// report.
					dialogDiagn.setVisible(true);   // diagnosticatore aperto
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"),flagDiagnostico);			// gestisci visualizza XML
				}					
				catch (Exception x){
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L);
					// A path starting with A or a is on the floppy drive, so the message adds a
					// hint about write protection or a full disk.
					char disco=NomeDgn.charAt(0);
					String messaggio="";
					if (disco=='A' || disco=='a')
						messaggio="\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+
							messaggio+"\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza.tecnica@helpdesk.example");
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				
				barra=null;  // thread di gauge fermato
				control=null; //thread di controlli fermato
			}

			// Gauge branch: it only redraws the progress and runs no checks.
			if (parmThread == 2){
				aggiornaGauge();   // Applica le modifiche grafiche
			}
		}
		catch(Throwable e) {}

		return;
	}    



	/**
	 * @return Restituisce il nomeNoteVer.
	 */
	protected String getNomeNoteVer() {
		return "NoteDiVersioneSCE";
	}



	/**
	 * Invoca Visual per il triplo formato xml --> dgn e dcm --> wri, ed 
	 * al termine di Visual richiama la funzione che visualizza il file .wri
	 * @param path  nome file dgn
	 */
	protected int visualizza(String path,String flagDiagnostico) {
		try{
			String[] args=paramInput(path,flagDiagnostico);
			VisualXml.main(args);
		}catch(MainException e){
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n");
			System.out.println("Il file selezionato non può essere Visualizzato.\n"+e.getMessage());										
			dialogMes.setVisible(true);
			return 16;
		}
		
		// VisualXml writes its output next to the input with a .wri extension, so the path is
		// rebuilt to match.
		path=Util.cambiaEstensione(path,"wri");
	
		return execute(path);
	}

	/**
	 * Controlla il tipo di modello caricato e avvia i controlli
	 *
	 */
	protected int parteControllo() throws Exception{
		//montiamo il file in un array di char
		FileReader fr=new FileReader(nomeFileInput);
		// Only the first 20000 characters are read, and this single read may return fewer; the
		// model name is looked for in this buffer only.
		char[] modC=new char[20000]; 
		fr.read(modC);
		fr.close();

		try{
			new ParseXML(nomeFileInput,"SCE");
		}catch(Exception e){
			return 16;
		}
		
		String mainNome="";
		mainNome=ricercaNomeSuXML(modC);
		
//			Translate trovo la classe di controllo
		if (mainNome.equals("MFORDF"))
			mainNome="MFOR02";
		else if (mainNome.startsWith("MSCS"))
			mainNome="MSCE"+mainNome.substring(4);

//			mi faccio restituire la descrizione della classe
		descrizioneMain=getStaticStringDaClass(mainNome,"descrizione");
		if (descrizioneMain.trim().length()==0)
			return 14;
		
//		se la descrizione è troppo lunga adatta le istruzioni
		if (descrizioneMain.trim().length()>=88) {
			// Example with a 100-character text: it keeps characters 0-52, drops 53-54, then keeps
			// 55-71, 78-83 and 88-99, separated by spaces.
			descrizioneMain=descrizioneMain.substring(0,53)+"  - "+
							descrizioneMain.substring(55).substring(0,17)   +"  "+
							descrizioneMain.substring(55).substring(23,29)  +"  "+
							descrizioneMain.substring(55).substring(33);
		}
		
		labelDescControlli.setText(descrizioneMain);
		String descrizione = descrizioneMain;		
		// For 770 or monthly analytic returns the user picks the supply type; flagMulti set here
		// switches to the Multi flow.
		if (descrizione.indexOf("770") >= 0 || descrizione.indexOf("Denunce Mensili Analitiche") >=0){
			dialogForn.setTitle("Selezione tipo fornitura");
			dialogForn.setVisible(true);
			if (flagMulti){
				checkAncheDCM.setState(false);
				checkSoloControllo.setState(true);
				Multi m = new Multi();
				m.go();									
				nomeFileInput=m.getNomeOut();
				if (!m.getAnnullato()){
					String ni=nomeFileInput;
					// Splits the Multi output on File.separator, like the plain branch; the
					// file name loses the text from the last dot onward.
					int xb = ni.lastIndexOf(File.separator);
					int xp = ni.lastIndexOf(".");
					fileDialogDgn.setDirectory(ni.substring(0,xb+1));
					if(xp>=0)
						fileDialogDgn.setFile(ni.substring(xb+1,xp));
					else
						fileDialogDgn.setFile(ni.substring(xb+1,ni.length()));
					gauge.setValue(0L);								
					
					if (! modalitaDrop)
						fileDialogDgn.setVisible(true);    

					if (fileDialogDgn.getFile() != null)   // Se ho selezionato un file dal path
						parteGauge();
				}
				else if (nomeFileInput.trim().length()!=0){
					File f=new File(nomeFileInput);
					f.delete();
					f=null;
				}
				m=null;
				return 0;
			}				
		}			
		// - >affinchè la directory del getFile() inizializzata in Dgn
		// punti direttamente la sottodirectory dei file di input			 		
		fileDialogDgn.setDirectory(nomeFileInput.substring(0,nomeFileInput.lastIndexOf(File.separator)+1));
		String nomefile=nomeFileInput.substring(nomeFileInput.lastIndexOf(File.separator)+1);

		int x=nomefile.lastIndexOf(".");

		if(x>=0)
			fileDialogDgn.setFile(nomefile.substring(0,x));
		else
			fileDialogDgn.setFile(nomefile);                      			

		gauge.setValue(0L);								
		
		if (! modalitaDrop)
			fileDialogDgn.setVisible(true);    

		if (fileDialogDgn.getFile() != null)   // Se ho selezionato un file dal path
			parteGauge(); 
		
		return 0;
	}


}
