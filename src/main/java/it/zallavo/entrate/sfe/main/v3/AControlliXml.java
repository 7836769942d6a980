/*
 * Base window for XML declaration checks. Subclasses supply a description, the accepted supply
 * codes and an optional logging redirect, which the constructor applies. parteControllo checks
 * that the input is well-formed XML, finds the engine class name, checks it against the accepted
 * codes, sets the description and proposes a diagnostic file name. run then calls that engine's
 * main by name, resets the controls and shows the diagnostic. parmThread chooses between running
 * the engine and polling its progress, and the engine run clears the barra field, which ends the
 * polling loop.
 */
package it.zallavo.entrate.sfe.main.v3;

import it.zallavo.entrate.dic.applet.Multi;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v5.PDFUtil;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml;
import it.zallavo.entrate.sfe.main.v2.FrameAControlliXml;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;

public abstract class AControlliXml extends FrameAControlliXml 
{

    private static final long serialVersionUID = -7409224295587762100L;

    public AControlliXml(String[] args) 
    {
      super(args);
      // Only a single accepted code is preselected; with none or several, codFornitura is left as
      // it is.
      String[] cods = getCodiciFornituraAbilitati();
      if (cods.length == 1){
    	codFornitura= cods[0];  
      }  
      String descr = getDescrizione();
      if (descr==null){
    	 descr="";
      }  
  	  setTitle("Controlli "+descr);

  	  // This is called from the base constructor, so a subclass override runs before the
  	  // subclass's own field initializers and constructor body.
  	  redirectLogging();
    }
    
    protected void redirectLogging() {
    	//non fa nulla, override nelle specifiche classi
    }
    
    protected abstract String getDescrizione();
    
    protected abstract String[] getCodiciFornituraAbilitati();
    
 	  @Override
 	  public void run(){

 	  	String NomeDgn= fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
		// The supply code decides which engine class is called: IRA21 gives MIRA21.
		String codiceFornitura = getCodiceFornituraFromFile(nomeFileInput);

        try{	
          // A run entered while parmThread is 2 skips the engine and only polls progress in
          // aggiornaGauge.
          if(parmThread==1) {
  		    setThread(2);

    	    barra.start();
              
  		    try
  		    {
               String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm"); 
			   
			   // With the DCM box checked, the engine gets a third argument: the dcm name derived
			   // from the diagnostic name.
			   if (checkAncheDCM.getState() ){
			     this.invokeClassWithParamArrStr("M" + codiceFornitura, "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
			   } else {
			     this.invokeClassWithParamArrStr("M" + codiceFornitura, "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
			   }

 		       // Setting barra to null on the next line lets a polling aggiornaGauge leave its
 		       // loop.
 		       invokeClassWithParamInt("M" + codiceFornitura, "setPercentuale", new Object[] {new Integer(0)});
  		       barra =null; labelPercentuale.setText(""); setThread(1);
  	           bControlla.setEnabled(true);
  	           bDiagnostici.setEnabled(true);
  	           gauge.setValue(0);

      	       dialogDiagn.setVisible(true);
	           visualizza(Util.cambiaEstensione(NomeDgn,"dgn"), flagDiagnostico);
			   
  		     }  catch (Exception x)        {
                 labelPercentuale.setText("");
                 setThread(1);
                 bControlla.setEnabled(true);
                 bDiagnostici.setEnabled(true);
                 gauge.setValue(0);
                 // The first character of the diagnostic path is read as a drive letter, and for A
                 // or a a hint about write protection and free space is added.
                 char disco=NomeDgn.charAt(0);
  			     String messaggio="";
  			     if(disco=='A' || disco=='a') {
                   messaggio= "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
                 }
                 tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + x.toString() + messaggio + "\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza.tecnica@helpdesk.example");
  		         dialogMes.setTitle("Errore!");
                 dialogMes.setVisible(true);
 		      }

              barra =null;
              control =null;
  	      }	

 	      if(parmThread==2){
           aggiornaGauge(codiceFornitura);
          }

        } catch(Throwable e) {}
   	  }	//Fine Run

     
    private boolean codiceControllabile(String codiceFornitura)
    {
      String[] disponibili = getCodiciFornituraAbilitati();
      // An absent or empty list accepts every code; otherwise the match must be exact and is
      // case-sensitive.
      if ( 	disponibili==null || disponibili.length==0) return true;
      
      for (int i=0;i < disponibili.length;i++)
      {
    	String cod = disponibili[i];
        if (cod.equals(codiceFornitura)) return true;
      }  
	  return false;
    }  
     
    
    protected String getCodiceFornituraFromFile(String fileInput){
        /**
     	 * recupera il codice fornitura tramite lettura XML.
     	 */
  	    try{
  	      // Falls back to Information.ANNO_CORRENTE when the attribute is missing or any read step
  	      // throws.
  	      XMLReader reader = XpathReaderFactory.getXMLReader(new FileReader(new File(fileInput)),new ScoNamespaceContext());
          String forn = reader.getSingleValue( "//tm:Messaggio/tm:Contenuto/@CodiceFornitura");
          if (forn != null) return forn;
         } catch (Exception e){ e.printStackTrace(); }
         return Information.ANNO_CORRENTE;
   }     
     
    @Override
    protected String getNomeNoteVer(){
      return "NoteDiVersioneIRA"; 
    }

    @Override
    protected int visualizza(String path, String flagDiagnostico){
      try
	  {	   
	    // A MainException from VisualXml shows an error dialog and returns 16 without building a
	    // PDF.
	    String[] args = paramInput(path, flagDiagnostico);
        VisualXml.main(args);
      } catch(MainException e) { 
	    dialogMes.setTitle("Errore!");
        tArea.setText("Il file selezionato non può essere Visualizzato.\n"); 
        LiquidazioneLogger.error("Il file selezionato non può essere Visualizzato.\n" + e.getMessage());
	    dialogMes.setVisible(true);
	    return 16;
      }	
      // The PDF is built from the wri file and .pdf is appended in finally, so execute gets that
      // name even when conversion fails.
      path= Util.cambiaEstensione(path,"wri");
      try { 
    	PDFUtil.convertTextToPDF(new File(path));
      } catch (Exception e) {
   	      e.printStackTrace();
      } finally {
          path += ".pdf";
      }
      return execute(path);
	}
    
	@Override
	protected int parteControllo() throws Exception
	{
     
     // The characters from this first read, at most 20000, are kept in modC for the name search
     // below, and the finally block closes fr whatever the well-formedness result.
     FileReader fr = new FileReader(nomeFileInput);
     char[] modC = new char[20000];
     fr.read(modC);

     // verifica preliminare di buona formazione XML restituisce 16 causa Errore non recuperabile
     try { 
       XpathReaderFactory.isWellFormedXML(new File(nomeFileInput));
     } catch (Exception e) {
       return 16;
     } finally {
       fr.close();
     }

     String mainNome = "";
     // ricercaNomeSuXML finds the engine name in those characters, and mainNomeAlternativi then
     // maps alias names onto real class names.
     mainNome = ricercaNomeSuXML(modC);

	 mainNome= mainNomeAlternativi(mainNome);

     // substring(1) drops the leading M, so MIRA21 is checked as IRA21 against the accepted codes.
     if( mainNome!=null && codiceControllabile(mainNome.substring(1)) ){
       descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");
       if (descrizioneMain.trim().length() == 0) return 14;
       // Descriptions longer than 54 chars are split into fixed slices. This requires at least 88
       // chars, so a shorter text is shown as it is.
       if (descrizioneMain.trim().length() > 54 && descrizioneMain.length() >= 88){
         // For a 100-character text this keeps characters 0-52, 55-71, 78-83 and 88-99 and joins
         // them with the separators. Characters 53-54, 72-77 and 84-87 are dropped.
         descrizioneMain = descrizioneMain.substring(0, 53) + "  - " + descrizioneMain.substring(55).substring(0, 17) + "  " + descrizioneMain.substring(55).substring(23, 29) + "  " + descrizioneMain.substring(55).substring(33);
       }
	   labelDescControlli.setText(descrizioneMain);

	   // For 770 or monthly analytic returns, the multiple-file path picks the file and starts the
	   // gauge itself.
	   if (hasFileMultipli())
	   {
	     gestioneFileMultipli();
	     return 0;
	   } 

	   /**
	    * Propone come file diagnostico il nome del file di input senza estensione
	    */
	   fileDialogDgn.setDirectory(nomeFileInput.substring(0, 1 + nomeFileInput.lastIndexOf(File.separator)));
	   // For example, /d/in/a.xml gives the directory /d/in/ and the proposed name a; a name
	   // without a dot is proposed whole.
	   String nomefile = nomeFileInput.substring(1 + nomeFileInput.lastIndexOf(File.separator));
       int x = nomefile.lastIndexOf(".");
       if (x >= 0) {
         fileDialogDgn.setFile(nomefile.substring(0, x));
       } else {
          fileDialogDgn.setFile(nomefile);
       }
	   gauge.setValue(0);
	
       // In drop mode the dialog is not shown and the proposed name is used as it is.
       if (modalitaDrop) {
       } else {
         fileDialogDgn.setVisible(true);
       }

       // parteGauge runs only when the dialog holds a file name.
       if (fileDialogDgn.getFile() != null) parteGauge();	
       return 0;
	 }
     return 14;
   }

   
    protected boolean hasFileMultipli()
    {
      String descrizione = this.descrizioneMain;
      if (descrizione == null) return false;
      // Either marker anywhere in the description is enough.
      if (descrizione.indexOf("770") < 0 && descrizione.indexOf("Denunce Mensili Analitiche") < 0) 
        return false;
      else 
    	return true;
    	
    }

    private int gestioneFileMultipli()
    {
        dialogForn.setTitle("Selezione tipo fornitura");
        dialogForn.setVisible(true);
        // When flagMulti is set, DCM output is turned off and only the check runs on the file that
        // Multi produces.
        if (flagMulti) {
         checkAncheDCM.setState(false);

         checkSoloControllo.setState(true);   
         Multi m = new Multi();
         m.go();
          nomeFileInput = m.getNomeOut();
          // If Multi was cancelled, a non-blank output name is deleted instead of checked.
          if (! m.getAnnullato()) {
             String ni = nomeFileInput;
             // Splits on the last backslash or File.separator, whichever comes later; the folder keeps
             // that separator, as run() appends the file name to it.
             int xb = Math.max(ni.lastIndexOf ("\\"), ni.lastIndexOf (File.separator));
             int xp = ni.lastIndexOf (".");
             fileDialogDgn.setDirectory (ni.substring(0,xb+1));
             if (xp >= 0) {
               fileDialogDgn.setFile (ni.substring(xb+1, xp));
             } else {
               fileDialogDgn.setFile(ni.substring(xb+1,ni.length()));
             }
             gauge.setValue(0);

             if (modalitaDrop) {
             } else {
               fileDialogDgn.setVisible (true);
             }

             if (fileDialogDgn.getFile() != null) parteGauge ();
          } else if (nomeFileInput.trim().length() != 0) {
             //cancella il file utilizzato
             File f = new File(nomeFileInput);
             f.delete();
             f = null;
          }

          m = null;
        }

    	// The result is always -1, and parteControllo returns 0 without reading it.
    	return -1;
    }		
    
    protected String mainNomeAlternativi(String mainNome){
      // MFORDF maps to MFOR02, and an MSCS prefix becomes MSCE, so MSCS21 becomes MSCE21.
      if (mainNome.equals("MFORDF")) {
        mainNome="MFOR02";
      } else if (mainNome.startsWith( "MSCS")) {
        mainNome = "MSCE" + mainNome.substring(4);
       }
       return mainNome;
    }
             
    
    @Override
    public void aggiornaGauge(String codiceFornitura){

     // Polls until the engine reports a percentage above 100 or the engine run clears barra. If a
     // call fails, the last value and an empty status are kept.
     for(int i=0;i<=100 && barra != null;){
        // Each pass reads getPercentuale and getStato from the engine class by name, shows them,
        // then sleeps 1 ms before the next poll.
        String stato="";
        try
  	      {
             String mainName = "M" + codiceFornitura;
             i= getStaticIntDaClass(mainName,"getPercentuale");
             stato= getStaticStringDaClass(mainName,"getStato");
	      } catch (Exception e){}

           statusBar.setText(stato);
           gauge.setValue(i); 
           try{
            java.lang.Thread.sleep(1); 
           } catch (Exception e){}
      }   //Fine FOR  
    }	



   /**
    * Each overload puts its arguments, in order, into an array of that length. run passes the
    * input, diagnostic and optional dcm names this way to the engine's main.
    */
   public String[] paramInput(String arg1){
     String[] mioArray = new String[1];
     mioArray[0]=arg1;
     return mioArray;
   }

   public String[] paramInput(String arg1,String arg2){
     String[] mioArray = new String[2];
     mioArray[0]=arg1;
     mioArray[1]=arg2;
     return mioArray;
   }

   public String[] paramInput(String arg1,String arg2, String arg3){
     String[] mioArray = new String[3];
     mioArray[0]=arg1;
     mioArray[1]=arg2;
     mioArray[2]=arg3;
     return mioArray;
   }

}
