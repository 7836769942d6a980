/*
 * Runs the 2013 supply-file checks from a desktop window. parteControllo reads the supply code at
 * characters 15 to 19 of the input file and turns it into a class name starting with "M". It then
 * asks for that class's "descrizione" text, and that text drives everything that follows. For
 * descriptions containing "770", "Denunce Mensili Analitiche" or "Assicurazioni" it can switch to
 * a multi-file mode, where the Multi output file replaces the input. run(), in thread state 1,
 * calls main and then setPercentuale(0) on each checker whose key text appears in descrizioneMain,
 * then shows the diagnostics through visualizza. parteControllo must therefore set descrizioneMain
 * and nomeFileInput before run() reads them.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2012.VisualOld;
import it.zallavo.entrate.sco.utility.Multi;

import java.io.File;
import java.io.FileReader;

public class AControlli2013multi extends AControlli2013 
{
	/**
	 * Fixed so that serialized instances stay compatible while this value is unchanged.
	 */
	private static final long serialVersionUID = 5701049173387106926L;

	/**
	 * Holder for the single window returned by getAControlli2012; it stays null until the first
	 * call.
	 */
	protected static AControlli2013multi self;
	
	/**
	 * Supply code of the OIL checker; MAIN_CODICE_FORNITURA_OIL is built from it.
	 */
	public static String CODICE_FORNITURA_OIL = "OIL13";
	
	/**
	 * Evaluates to "MOIL13" because CODICE_FORNITURA_OIL is declared and initialised first.
	 * Neither field is final, and this one is computed once at class load, so a later change to
	 * CODICE_FORNITURA_OIL does not reach it.
	 */
	public static String MAIN_CODICE_FORNITURA_OIL = "M"+CODICE_FORNITURA_OIL;
	//----------------------- Costruttore
   public AControlli2013multi()
   {
   		// The title is stored in the inherited field as well as set on the frame.
   		titolo = "Controlli 2013 ver. 5.1.0";
       	setTitle(titolo);
   } // AControlli2013multi()
    
   
//  ------------------------------------ PARTE CONTROLLO
   @Override
   public int parteControllo() throws Exception 
   {
	   // The reader is opened outside the try, so a missing file throws straight to the caller
	   // before any UI state is touched.
	   FileReader fr = null;
	   fr = new FileReader(nomeFileInput);
	   char[] modC = new char[30];            
	   try
	   {
		   // A single read fills at most 30 characters; no loop is used to top it up.
		   fr.read(modC);
	   }
	   finally
	   {
		   fr.close();
	   }
	   // The string is always 30 chars long, built from the whole buffer including any unfilled
	   // slots.
	   String primiXchar = new String(modC);
	   // The name is "M" plus five characters, e.g. "OIL13" at offsets 15-19 gives "MOIL13". Two
	   // codes are remapped: "MFORDF" becomes "MFOR02", and anything starting "MSCS" keeps its
	   // last two chars after "MSCE", so "MSCS13" becomes "MSCE13".
	   String mainNome = ""; 
	   // nome della classe main ricavato dal codice fornitura
	   mainNome = "M"+primiXchar.substring(15,20);
	   if (mainNome.equals("MFORDF")) 
		   mainNome = "MFOR02";
	   else if (mainNome.startsWith("MSCS")) 
		   mainNome = "MSCE"+mainNome.substring(4);
	   // The looked-up description decides both what is shown and which checkers run() calls
	   // later.
	   descrizioneMain =getStaticStringDaClass(mainNome,"descrizione");
	   // Return code 14 means no description was found for the derived class name; nothing is
	   // shown or run.
	   if ( descrizioneMain.trim().length() == 0) return 14;
		  
		// Long descriptions are rebuilt from fixed slices: chars 0..52, then from offset 55 the
		// pieces [0,17), [23,29) and from 33 on, so only descriptions of at least 88 chars are
		// rebuilt this way.
		if (descrizioneMain.trim().length()> 54 && descrizioneMain.length() >= 88){
			// Worked length: an 88-char description gives 53+4+17+2+6+2+0 = 84 chars, with the
			// last slice empty. Characters 53-54, and tail offsets 17-22 and 29-32, are dropped.
			descrizioneMain = descrizioneMain.substring(0,53) +
					"  - " + descrizioneMain.substring(55).substring(0,17)+"  "+descrizioneMain.substring(55).substring(23,29)+
					"  "+descrizioneMain.substring(55).substring(33);			
		}								    	
		// The label shows the possibly shortened text, and the same text is kept in
		// descrizioneMain for run().
		labelDescControlli.setText (descrizioneMain);
	   String descrizione = descrizioneMain;
  // Only these three description families offer the choice of supply type; every other description
  // goes straight to the single-file path below.
  if ((descrizione.indexOf("770")>=0)||(descrizione.indexOf("Denunce Mensili Analitiche")>=0)
		   ||(descrizione.indexOf("Assicurazioni")>=0))
   {
	    				
		// flagMulti is read right after this dialog is shown. The multi-file branch runs only if
		// it is true at that point; otherwise control falls through to the single-file path.
		dialogForn.setTitle("Selezione tipo fornitura");
		dialogForn.setVisible(true);
		if (flagMulti) 
		{
			// In multi-file mode the .dcm option is forced off and check-only is forced on. As a
			// result, run() always picks the two-argument paramInput for this mode.
			checkAncheDCM.setState(false);
			checkSoloControllo.setState(true);
			Multi m = new Multi();
			m.go();
			// From here on nomeFileInput is the file Multi produced, not the one the user first
			// picked. run() therefore passes that output to the checkers.
			nomeFileInput = m.getNomeOut();
			if (!m.getAnnullato())
			{	
				// Example: "C:\dati\out.txt" gives xb=7 and xp=11, so the directory is "C:\dati\"
				// and the file is "out". With no separator, xb is -1, the directory becomes "" and
				// the name starts at index 0.
				String ni = nomeFileInput;
				// Windows-style "\\" is accepted here as well as File.separator, which the
				// single-file path uses.
				int xb = Math.max(ni.lastIndexOf("\\"), ni.lastIndexOf(File.separator));
				int xp = ni.lastIndexOf(".");
				fileDialogDgn.setDirectory(ni.substring(0,xb+1));
				if (xp >= 0)
					fileDialogDgn.setFile(ni.substring(xb+1,xp));
				else
					fileDialogDgn.setFile(ni.substring(xb+1,ni.length()));							
				// The gauge is reset before the dialog so a new run starts from zero.
				gauge.setValue(0);
			    // In drop mode the dialog is not shown, and the preset directory and file are used
			    // as they are.
			    if (!modalitaDrop) fileDialogDgn.setVisible(true);
			    // A null file means the save dialog was cancelled, so no check is started.
			    if (fileDialogDgn.getFile() != null)
			    {		
			     	parteGauge();
				}
			}	 
			else if (nomeFileInput.trim().length() != 0)
			{
				// When Multi was cancelled but still left an output name, that file is deleted so
				// no partial output remains.
				File f = new File(nomeFileInput);
				f.delete();
				f = null;
			}
			m = null;
			// The multi-file branch always returns 0 here, whether or not a check was started, so
			// the single-file steps below are skipped.
			return 0;
		}    		
      
   }
    
    
   // The directory keeps its trailing separator. If nomeFileInput has no File.separator,
   // lastIndexOf is -1, the directory is "" and the whole path is used as the name.
   fileDialogDgn.setDirectory(nomeFileInput.substring(0,(1+nomeFileInput.lastIndexOf(File.separator))));
   String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
   // Only the last dot counts. For example, "dati.2013.txt" proposes "dati.2013" as the
   // diagnostics name.
   int x = nomefile.lastIndexOf(".");
   if (x>=0)
	   fileDialogDgn.setFile(nomefile.substring(0,x));
   else 
	   fileDialogDgn.setFile(nomefile); 	          	
		          	
   gauge.setValue(0);
   if (!modalitaDrop) fileDialogDgn.setVisible(true);
   if (fileDialogDgn.getFile() != null)
   {		
  	   parteGauge();
   }
   // Returns 0 whether or not the dialog was confirmed; a started check reports its outcome
   // through the UI instead.
   return 0;
   }
   
   
   
   // ------------------------- GETAcontrolli2012

   public static AControlli2013multi getAControlli2012()
   {
   	 // The window is created on the first call and the same instance is returned from then on.
   	 if (self == null)
      	 self = new AControlli2013multi();
   	 return self;
   }

   public static void main(String args[])
   {
   	 // init() runs before the window is built, so whatever it prepares is in place when the
   	 // constructor and the UI need it.
   	 init();
     getAControlli2012().setVisible(true);
   }
   
 //  ------------------------------------ THREAD        
   
  public void run()
   {
   	// The diagnostics path is read from the dialog confirmed in parteControllo; the .dcm and .dgn
   	// names are derived from it.
   	String NomeDgn = fileDialogDgn.getDirectory()+fileDialogDgn.getFile();
   	try
   	{
   		// State 1 starts a check. Setting state 2 before barra starts means any run() entered
   		// afterwards takes the aggiornaGauge branch at the end instead.
   		if (parmThread==1)
   		{
   			setThread(2);
   			barra.start();
   			try
			{
   				// The .dcm companion path is computed once and used only when checkAncheDCM is
   				// ticked.
   				String NomeDcm = Util.cambiaEstensione(NomeDgn,"dcm");   				
   				// Each test below is a separate if, not else-if. A description containing several
   				// keys runs several checkers in this order, each on the same input and output
   				// paths.
   				String descrizione = descrizioneMain;
   				if (descrizione.indexOf("Reti di Imprese")>=0)
   				{
   						// Every block follows the same pattern: with the .dcm option, paramInput
   						// gets three paths, otherwise two. Once main returns, setPercentuale(0) is
   						// called on the same class to reset its progress.
   						if (checkAncheDCM.getState())
           					{
           						invokeClassWithParamArrStr ("MRET13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
           					}
           				else
           					{
           					invokeClassWithParamArrStr ("MRET13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
           					}
           					
           					invokeClassWithParamInt("MRET13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				// The key text is matched anywhere in the description, so "IVA/2013" also matches
   				// any longer description that contains it.
   				if (descrizione.indexOf("IVA/2013")>=0)
   				{
   						if (checkAncheDCM.getState())
           					{
           						invokeClassWithParamArrStr ("MIVA13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
           					}
           				else
           					{
           					invokeClassWithParamArrStr ("MIVA13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
           					}
           					
           					invokeClassWithParamInt("MIVA13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				// "770 Ordinario 2013" and "770 Semplificato 2013" map to different checkers; a
   				// description is expected to hold only one of them.
   				if (descrizione.indexOf("770 Ordinario 2013")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("M77013", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("M77013", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("M77013","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("770 Semplificato 2013")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("M77S13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("M77S13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("M77S13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Unico PF/2013")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MUNI13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   						invokeClassWithParamArrStr ("MUNI13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MUNI13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Unico SP/2013")>=0)
   				{
					if (checkAncheDCM.getState())
           			{
           				invokeClassWithParamArrStr ("MU5013", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
           			}
					else
           			{
           				invokeClassWithParamArrStr ("MU5013", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
           			}
           				
           			invokeClassWithParamInt("MU5013","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Unico SC/2013")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MU6013", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MU6013", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MU6013","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Unico SE/2013")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MU6113", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   				{
   					invokeClassWithParamArrStr ("MU6113", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   				}
   					
   					invokeClassWithParamInt("MU6113","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Comunicazione annuale dati IVA")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MIVC13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MIVC13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MIVC13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Consolidato Naz. Mondiale 2013")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MCNM13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MCNM13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MCNM13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Comunicazioni dati albo")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MCAF13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MCAF13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MCAF13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Comunicazione Mod.730-4")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MCSO13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MCSO13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MCSO13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Comunicazione dich. d'intento")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MIVD13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MIVD13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MIVD13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				// This checker class is the one the "MSCS" remapping in parteControllo also leads
   				// to.
   				if (descrizione.indexOf("Dichiarazione Modello Scelte/2013")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MSCE13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   						invokeClassWithParamArrStr ("MSCE13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MSCE13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Modello RichiestaRimborso")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MRRF13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MRRF13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MRRF13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Comunicazione IRAP")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MCOI13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MCOI13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MCOI13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Richiesta Bonus Straordinario")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MRBS13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MRBS13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					
   					invokeClassWithParamInt("MRBS13","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("Istanza Rimborso Da IRAP")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MIRI13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MIRI13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					invokeClassWithParamInt("MIRI13","setPercentuale",new Object[] {new Integer(0)});      					
   				}
   				if (descrizione.indexOf("ComunicazioneRiqEnergetica")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MIRE13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MIRE13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					invokeClassWithParamInt("MIRE13","setPercentuale",new Object[] {new Integer(0)});      					
   				}
   				if (descrizione.indexOf("Modello EAS")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MEAS13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MEAS13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					invokeClassWithParamInt("MEAS13","setPercentuale",new Object[] {new Integer(0)});      					
   				}
   				if (descrizione.indexOf("Agevolazione ZFU 2012")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MZFU13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
				else
					{
					invokeClassWithParamArrStr ("MZFU13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
					}
					invokeClassWithParamInt("MZFU13","setPercentuale",new Object[] {new Integer(0)});      					
   				}
   				if (descrizione.indexOf("Modello INTRA 12")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MT1213", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
				else
					{
   					invokeClassWithParamArrStr ("MT1213", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					invokeClassWithParamInt("MT1213","setPercentuale",new Object[] {new Integer(0)});      					
   				}
   				if (descrizione.indexOf("Modello INTRA 13")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MT1313", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
				else
   					{
   					invokeClassWithParamArrStr ("MT1313", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					invokeClassWithParamInt("MT1313","setPercentuale",new Object[] {new Integer(0)});      					
   				}
   				if (descrizione.indexOf("Comunicazione paesi Black list")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MIVL13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
					{
   					invokeClassWithParamArrStr ("MIVL13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					invokeClassWithParamInt("MIVL13","setPercentuale",new Object[] {new Integer(0)});      					
   				}
   				// The two checkers here and below use year suffix 00 rather than 13.
   				if (descrizione.indexOf("S.I.R.I.A.")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MOCS00", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MOCS00", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					invokeClassWithParamInt("MOCS00","setPercentuale",new Object[] {new Integer(0)});
   				}
   				if (descrizione.indexOf("I.R.I.S.")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MRSO00", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MRSO00", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					invokeClassWithParamInt("MRSO00","setPercentuale",new Object[] {new Integer(0)});      					
   				}
   				// "Assicurazioni" is also one of the keys that offer multi-file mode in
   				// parteControllo, so this checker may receive the Multi output file.
   				if (descrizione.indexOf("Assicurazioni")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
   						invokeClassWithParamArrStr ("MNDA13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
   				else
   					{
   					invokeClassWithParamArrStr ("MNDA13", "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
   					}
   					invokeClassWithParamInt("MNDA13","setPercentuale",new Object[] {new Integer(0)});      					
   				}
   				// Any description containing the capital letters "OIL" runs the checker named by
   				// MAIN_CODICE_FORNITURA_OIL.
   				if (descrizione.indexOf("OIL")>=0)
   				{
					if (checkAncheDCM.getState())
   					{
 						invokeClassWithParamArrStr (MAIN_CODICE_FORNITURA_OIL, "main", new Object[] {paramInput(nomeFileInput, NomeDgn, NomeDcm)});
   					}
				else
  					{
  						invokeClassWithParamArrStr (MAIN_CODICE_FORNITURA_OIL, "main", new Object[] {paramInput(nomeFileInput, NomeDgn)});
  					}
  					invokeClassWithParamInt(MAIN_CODICE_FORNITURA_OIL,"setPercentuale",new Object[] {new Integer(0)});      					
   				}
   					
   					
      			// Reset of the UI to idle after all matching checkers ended; thread state 1
      			// allows a new run.
      			barra = null;
      			labelPercentuale.setText("");
      			setThread(1);
      			bControlla.setEnabled(true);
      			bDiagnostici.setEnabled(true);
      			gauge.setValue(0);
      			dialogDiagn.setVisible(true);
      			// The diagnostics are shown from the .dgn form of the chosen path, whatever
      			// extension the user typed. visualizza's return code is not checked here.
      			visualizza(Util.cambiaEstensione(NomeDgn,"dgn"),flagDiagnostico);
			} // try
			catch(Exception  x)
			{
				// On any checker failure the controls are re-enabled and the thread returns to
				// state 1, the same as after a normal end, so the user can start again.
				setThread(1);
				bControlla.setEnabled(true);
				bDiagnostici.setEnabled(true);
				labelPercentuale.setText("");
				gauge.setValue(0);
				// A diagnostics path starting with drive letter A or a adds a hint about write
				// protection or lack of space on the disk.
				char disco = NomeDgn.charAt(0);
				String messaggio = "";
			
				if((disco == 'A') || (disco == 'a'))
					messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
				
				tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+
							x.toString()+ messaggio +
							"\n\nPer problemi contattare l'Assistenza Tecnica alla \n" +
							"E-mail helpdesk@fornitore.example");
				dialogMes.setTitle("Errore!");
				dialogMes.setVisible(true);
			} 
			// These two fields are cleared after both the normal and the error path, since they
			// follow the inner try/catch.
			barra = null;
			control = null;
   		} // parmThread == 1
   		// State 2 only refreshes the gauge; this is the branch taken while a check started by
   		// state 1 is running.
   		if (parmThread == 2) aggiornaGauge();
   	} // try               
   	catch(Throwable e){}
   } // run()

	/**
	 * Return code 16 means the diagnostics could not be shown. Otherwise the .wri form of the path
	 * is passed to execute, and its result is returned.
	 */
	@Override
	public int visualizza(String path,String flagDiagnostico)
	{
       	try
       	{
		  // The viewer gets the same parameter layout as the checkers: the file path followed by
		  // the diagnostic flag.
		  String[] args = paramInput(path,flagDiagnostico);
          VisualOld.main(args);   
       }
       catch (MainException e)
       {
       		dialogMes.setTitle("Errore!");
		 	tArea.setText("Il file selezionato non pu\u00f2 essere Visualizzato.\n");
		 	// The message also goes to standard output with the exception text, which the dialog
		 	// leaves out.
		 	System.out.println("Il file selezionato non pu\u00f2 essere Visualizzato.\n" + e.getMessage());
		 	dialogMes.setVisible(true);
		 	return 16;
       }         
		// Only runs after the viewer succeeded. It swaps the extension to "wri", e.g. "out.dgn"
		// becomes "out.wri", before passing the path to execute.
		path = Util.cambiaEstensione(path,"wri");
		return execute(path);
	}
}
