/*
 * Drives the IVA TR check from the shared AControlli2012multi window. insertLineModelli fills the
 * model list from the MIVT12 description and, when long enough, an extra line cut from the MUNI12
 * description. run() is keyed on parmThread: state 1 switches to state 2, starts barra, invokes
 * MIVT12.main by reflection with the input and diagnostic file names, then returns to state 1 and
 * opens the diagnostics; state 2 only refreshes the gauge. Any Throwable leaving run() is dropped
 * without a message.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.generale2012.Util;

import java.awt.List;

public class AControlliIVT extends AControlli2012multi {
	private static final long serialVersionUID = -55934325255674189L;
	
	public AControlliIVT(){
		super();
		setTitle("Controllo Modello IVA TR ver. 4.0.1");
	}
	
	public static AControlli2012multi getAControlliIVT(){
		if (self == null){
			self = new AControlliIVT();
		}
		return self;
	}
	
	public static void main(String a[]){
		init();
		getAControlliIVT().setVisible(true);
	}
	
	public List insertLineModelli( List c) {
//		MAIN of Multiclass 
		String mainModelli[]=new String[]{"MIVT12"}; 
		String desc="";
		for(int i=0;i<mainModelli.length;i++){
			desc=insertDescrModello(mainModelli[i]);
			// insertDescrModello can return an empty string, and then no line is added for that
			// model.
			if (desc.length()>0){c.add(desc);}
		}
		// The extra line needs the description to run past column 55; its tail is sliced at fixed
		// offsets, keeping characters 0-16, 23-28 and 33 onward, joined by 18 and 2 spaces.
		if( getStaticStringDaClass("MUNI12","descrizione").trim().length()>55  ){
			String descrStudi=getStaticStringDaClass("MUNI12","descrizione").substring(55);
			c.add((descrStudi.substring(0,17)+ "                  "
					+descrStudi.substring(23,29)+"  "+
			  descrStudi.substring(33)));
		 } else {
			 System.out.println("Controlli Studi di Settore non installato") ;
		 }
		return c;
	}

	public void run() {
	    String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try {
	          if (parmThread==1) {
	            // Inizializzazione dell'applet
	            setThread(2);
	            barra.start();
	            try {
	              // The DCM file name is the diagnostic path with its extension changed to dcm; it
	              // is passed to MIVT12 only when checkAncheDCM is ticked.
	              String NomeDcm=Util.cambiaEstensione(NomeDgn,"dcm");  
	              String descrizione=descrizioneMain;
	              // If descrizioneMain lacks this text, nothing is invoked, yet the controls are
	              // still reset and the diagnostics opened.
	              if( descrizione.indexOf("Modello IVA TR")>= 0     ){
	                    if  (checkAncheDCM.getState()) //se selezionato continua con il DCM
	                    {invokeClassWithParamArrStr("MIVT12","main",new Object[] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});}
	                    else{invokeClassWithParamArrStr("MIVT12","main",new Object[] {paramInput(nomeFileInput,NomeDgn)});}
	                    invokeClassWithParamInt("MIVT12", "setPercentuale", new Object[] {new Integer(0)}); // serve per riportare la percentuale a 0
	              } 
	              // fine Controllo Multimodulo
	              barra = null;
	              labelPercentuale.setText("");
	              // Returns to state 1 and re-enables the buttons; the error path does the same.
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
	              // A path starting with drive A or a adds a hint about write protection and free
	              // space: A:\out.dgn gets it, C:\out.dgn does not.
	              char disco=NomeDgn.charAt(0);
	              String messaggio="";
	              if (disco=='A' || disco=='a'){
	                 messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio."; 
	              }
	              tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+messaggio+"\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto@assistenza.example");
	              dialogMes.setTitle("Errore!");
	              dialogMes.setVisible(true);
	            }
	            barra = null;
	            control = null;
	            }
	          if (parmThread==2) {
	        	// Esecuzione
		      	aggiornaGauge();
			  }
		}catch (Throwable t) {}
	}
		
	protected String getNomeNoteVer(){
		return "NoteDiVersioneIVT";
	}
}
