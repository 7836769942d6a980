/*
 * Runs the I.R.I.S. communication check in the shared AControlli2012multi window, with MRSO00 as
 * both the model class that is invoked and the source of the list lines. run() is keyed on
 * parmThread: state 1 moves to state 2, starts barra, calls MRSO00.main and then setPercentuale by
 * reflection, goes back to state 1, re-enables the buttons and displays the diagnostic file; state
 * 2 only refreshes the gauge. Any Throwable leaving run() is swallowed silently.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.generale2012.Util;

import java.awt.List;

public class AControlliRSO2012 extends AControlli2012multi {

	private static final long serialVersionUID = -7409224295587762100L;

	public AControlliRSO2012(){
		super();
		setTitle("Controllo comunicazione I.R.I.S.  ver. 1.0.0");
	}
	
	public static AControlli2012multi getAControlliRSO2012(){
		// self is static and inherited, so an instance made earlier by another getter is returned.
		if (self == null){
			self = new AControlliRSO2012();
		}
		return self;
	}
	
	public static void main(String a[]){
		
		init();
		getAControlliRSO2012().setVisible(true);
	}
	
	public void run() {
	    String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		try {
	          if (parmThread==1) {
	            // Inizializzazione dell'applet
	            setThread(2);
	            barra.start();
	            try {
	              // The DCM file shares the diagnostic path with its extension changed to dcm and
	              // is passed to MRSO00 only when checkAncheDCM is ticked.
	              String NomeDcm=Util.cambiaEstensione(NomeDgn,"dcm");  
	              String descrizione=descrizioneMain;
	              // If descrizioneMain does not contain this text, MRSO00 is not called, but the
	              // controls are still reset and the diagnostics shown.
	              if( descrizione.indexOf("I.R.I.S")>= 0     ){
	                    if  (checkAncheDCM.getState()) //se selezionato continua con il DCM
	                    {invokeClassWithParamArrStr("MRSO00","main",new Object[] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});}
	                    else{invokeClassWithParamArrStr("MRSO00","main",new Object[] {paramInput(nomeFileInput,NomeDgn)});}
	                    invokeClassWithParamInt("MRSO00", "setPercentuale", new Object[] {new Integer(0)}); // serve per riportare la percentuale a 0
	              } 
	              // fine Controllo Multimodulo
	              barra = null;
	              labelPercentuale.setText("");
	              // Returns to state 1 and re-enables the buttons. After an exception the same
	              // reset is done before the error dialog is shown.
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
	              // Paths on drive A or a add a hint about write protection and free space:
	              // A:\iris.dgn gets it, C:\iris.dgn does not.
	              char disco=NomeDgn.charAt(0);
	              String messaggio="";
	              if (disco=='A' || disco=='a'){
	                 messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio."; 
	              }
	              tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+messaggio+"\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail supporto@assistenza.example");
	              dialogMes.setTitle("Errore!");
	              dialogMes.setVisible(true);
	            }
	            // Both the success path and the error path reach this point, so barra and control
	            // end up null either way.
	            barra = null;
	            control = null;
	            }
	          if (parmThread==2) {
	        	// Esecuzione
		      	aggiornaGauge();
			  }
		}catch (Throwable t) {}
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sco.applet.AControlli2012multi#insertLineModelli(java.awt.List)
	 */
	public List insertLineModelli(List c) {
//		MAIN of Multiclass 
		String mainModelli[]=new String[]{"MRSO00"}; 
		String desc="";
		for(int i=0;i<mainModelli.length;i++){
			desc=insertDescrModello(mainModelli[i]);
			if (desc.length()>0){c.add(desc);}
		}
		// The trimmed description must exceed 55 characters; the text from column 55 is then cut
		// at fixed offsets, keeping 0-16, 23-28 and 33 onward, separated by 18 and 2 spaces.
		if( getStaticStringDaClass("MRSO00","descrizione").trim().length()>55  ){
			String descrStudi=getStaticStringDaClass("MRSO00","descrizione").substring(55);
			c.add((descrStudi.substring(0,17)+ "                  "
					+descrStudi.substring(23,29)+"  "+
			  descrStudi.substring(33)));
		 } else {
			 System.out.println("Controlli Studi di Settore non installato") ;
		 }
		return c;
	}

	protected String getNomeNoteVer(){
		return "NoteDiVersioneRSO";
	}
}
