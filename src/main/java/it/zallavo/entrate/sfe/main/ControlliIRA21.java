/*
 * Builds the desktop check window for IRAP 2021 declarations on top of AControlliXml. It limits
 * the accepted supply code to IRA21, sets the window description, sends System.out and System.err
 * through PrintStreamRedirectLogger, and reads the supply code of an input file. The AControlliXml
 * constructor calls both getCodiciFornituraAbilitati and redirectLogging, so these overrides run
 * during construction.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.logging.v5.PrintStreamRedirectLogger;
import it.zallavo.entrate.sfe.main.v3.AControlliXml;
import it.zallavo.entrate.sfe.modIRA21.CostantiIRAP;
import it.zallavo.entrate.sfe.utility.Utility;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ControlliIRA21 extends AControlliXml implements CostantiIRAP {

    private static final long serialVersionUID = 803101453032865035L;

  public ControlliIRA21(String[] args) {
    super(args);
  }

  public static void main(String[] args) {
    new ControlliIRA21(args).setVisible(true);
  }  
  
  @Override
  protected String getDescrizione() 
  {
   return "Dichiarazione Modello IRAP/2021    ";
  }

  @Override
  protected String[] getCodiciFornituraAbilitati()
  {
   // With this single entry the base constructor sets codFornitura to IRA21, and the engine class
   // name built from it is MIRA21.
   return new String[]{"IRA21"};
  }
  
  @Override
  protected void redirectLogging() 
  {
   // Each wrapper is given the stream that it replaces.
   System.setOut(new PrintStreamRedirectLogger(System.out));
   System.setErr(new PrintStreamRedirectLogger(System.err));
  }

  @Override
  protected String getCodiceFornituraFromFile(String fileInput)
  {
	 FileReader fileReader = null;
	 
	 try
	 {
	   /***
	    * Legge il codice fornitura direttamente dal testo del file
	    */
	   fileReader = new FileReader(nomeFileInput);
	   // Only what the first read call returns is searched, at most 20000 characters, and unused
	   // array slots stay as zero characters in the string. This text comes from the nomeFileInput
	   // field, while the fallback below opens the fileInput parameter.
	   char[] modC = new char[20000];
	   fileReader.read(modC);
	   String stringa = new String(modC);
	   String tag = "CodiceFornitura=\"";
	   int posInizioTag = stringa.indexOf(tag);
	   if (posInizioTag < 0) throw new IOException("CodiceFornitura non trovato nel testo del file");
	   posInizioTag += tag.length();
	   // The code is the 5 characters after the opening quote; for CodiceFornitura="IRA21" the
	   // result is IRA21.
	   int posFineTag   = posInizioTag + 5;
	   return stringa.substring(posInizioTag,posFineTag);	   
	 }  
	 catch (Exception ex)
	 {
	   // A missing tag, a read error or an out-of-range substring all end up here, and the code
	   // then tries the XPath read of the same attribute.
	   Utility.stampaErroreGenerico("Exception", ex.getMessage(),new Exception().getStackTrace()[0]);
	   /**
	   * in caso di errore recupera il codice fornitura tramite lettura XML.
	   */
	   FileReader xmlFileReader = null;
	 
	   try
	   {
	     xmlFileReader = new FileReader(new File(fileInput));
	     XMLReader reader = XpathReaderFactory.getXMLReader(xmlFileReader,new ScoNamespaceContext());
	     String codice = reader.getSingleValue("//tm:Messaggio/tm:Contenuto/@CodiceFornitura");
	     if (codice != null) return codice;
	   } catch (Exception e){
	       Utility.stampaErroreGenerico("Exception", e.getMessage(),new Exception().getStackTrace()[0]);
		   e.printStackTrace();
	   } finally {
	     try
	     {
		   if (xmlFileReader != null) xmlFileReader.close();
	     } catch (IOException e) {
	       Utility.stampaErroreGenerico("IOException", e.getMessage(),new Exception().getStackTrace()[0]);
		   e.printStackTrace();
         }	 
	   }  
	 } finally {
	   try
	   {
         if (fileReader != null) fileReader.close();
	   } catch (IOException e){
		   Utility.stampaErroreGenerico("IOException", e.getMessage(),new Exception().getStackTrace()[0]);
		   e.printStackTrace();
	   }
     }  
	 
	 // Reached only when both reads fail or the XPath value is null; by then the finally blocks
	 // have closed both readers.
	 new Information(2021);
	  			  	
	 return Information.ANNO_CORRENTE;
  }  
}
