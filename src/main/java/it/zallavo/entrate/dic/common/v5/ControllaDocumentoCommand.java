/*
 * Command-line entry that checks one input file. main derives sibling file names with dgn, dcm and
 * wri extensions, reads the supply code codForn from the start of the file, runs the matching
 * checker class's main with the file and the dgn and dcm names, then runs a viewer class's main on
 * the dgn file. Classes are loaded by name through reflection, so codForn decides both class
 * names, and any failure to load or call one ends the process with status 999. The steps in main
 * must keep their order because each reads fields set by the one before.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public class ControllaDocumentoCommand
{


  /**
   * Sets the three output names that the later steps and the error handler read.
   */
  private  void impostaNomiFile(String file) 
  { 
    nomeDgn = Util.cambiaEstensione(file,"dgn");
    nomeDcm = Util.cambiaEstensione(file,"dcm");
    nomeWri = Util.cambiaEstensione(file,"wri");
  }

  private  void generaDiagnostico() 
  { 
    // The tests run in order, so the prefix tests take precedence over the exact codes below. For
    // example, RPF16 loads it.zallavo.entrate.sco.modRedditi2016.VisualRedditi, and any code not
    // listed falls back to the common Visual.
    if (codForn.startsWith("RPF") ||
        codForn.startsWith("RSP") ||
        codForn.startsWith("RSC") ||
        codForn.startsWith("RNC")
      )
       invokeClassWithParamArrStr("it.zallavo.entrate.sco.modRedditi20"+codForn.substring(3)+".VisualRedditi",
                                 "main",new Object[]{new String[]{nomeDgn}});
    else 
    if (codForn.startsWith("UNI") || codForn.startsWith("U50")|| codForn.startsWith("U60")|| codForn.startsWith("U61"))
       invokeClassWithParamArrStr("it.zallavo.entrate.sco.modUNICO20"+codForn.substring(3)+".VisualUnico",
                                  "main",new Object[]{new String[]{nomeDgn}});
    else 
    if (codForn.equals("SCP16") ||
        codForn.equals("SCE16") ||
        codForn.equals("SCS16") ||
        codForn.equals("73016") ||
        codForn.equals("IRA16") ||
        codForn.equals("SUC16")
      )
       invokeClassWithParamArrStr("it.zallavo.entrate.sfe.diagnostica.xml.v1.VisualXml",
                                  "main",new Object[]{new String[]{nomeDgn}});
    else 
    if(codForn.equals("CUR16"))
      invokeClassWithParamArrStr("it.zallavo.entrate.sco.main.VisualCUR16",
                                 "main",new Object[]{new String[]{nomeDgn}});
    else
    	if(codForn.equals("73C16"))
        	invokeClassWithParamArrStr("it.zallavo.entrate.sfe.mod73C.diagnostica.xml.Visual73C",
        			 "main",new Object[]{new String[]{nomeDgn}});
    else
      invokeClassWithParamArrStr("it.zallavo.entrate.dic.common.v5.Visual",
                               "main",new Object[]{new String[]{nomeDgn}});
  }
  
  private  void eseguiControllo(String file) {

    // Codes with the prefixes IRA, SCE and 73 use the sfe.main package and all others use
    // sco.main. The class name is M followed by the whole code, so 73016 gives
    // it.zallavo.entrate.sfe.main.M73016.
    if (codForn.startsWith("IRA") ||
        codForn.startsWith("SCE") ||
        codForn.startsWith("73")  )
      invokeClassWithParamArrStr("it.zallavo.entrate.sfe.main.M"+codForn,"main",new Object[]{new String[]{file,nomeDgn,nomeDcm}});
    else
      invokeClassWithParamArrStr("it.zallavo.entrate.sco.main.M"+codForn,"main",new Object[]{new String[]{file,nomeDgn,nomeDcm}});
  }
  
  private  void ricavaCodiceFornitura(String nomeFileInput) {
    FileReader fr = null; 
    // Only the first 2000 characters are read, and the supply code must lie within them.
    char modC[] = new char[2000];
    try {
        fr = new FileReader(nomeFileInput);
        fr.read(modC);
        fr.close();
    }
    catch (FileNotFoundException e) {
    	LiquidazioneLogger.info("errore file not found FileReader");  
    } catch (IOException e) {
    	LiquidazioneLogger.info("errore IO FileReader");
    } finally {
        try {
            if (fr != null)
              fr.close();
        } catch (IOException e) {
        	LiquidazioneLogger.info("errore chiusura FileReader");
        }
    }
    // If opening or reading fails, modC keeps its zero characters, and the fixed-position branch
    // takes those.
    String primiXchar = new String(modC);
    if (primiXchar.substring(0,5).equals("<?xml")) {
      String tag="CodiceFornitura=\"";
      // indexOf returns -1 when the tag is absent, which makes pos one less than tag.length().
      int pos = primiXchar.indexOf(tag)+tag.length(); 
      // Without the tag codForn stays empty, so no class is found for it.
      if (pos >= tag.length()) codForn = primiXchar.substring(pos,pos+5);
    } else {
      // A non-XML file carries the code at characters 15 to 19.
      codForn = primiXchar.substring(15,20);
    }
  }
  
  
  private  void invokeClassWithParamArrStr(String classe,String metodo,Object[] param) {
  try {
    Class mainClass=Class.forName(classe);
    Method met=mainClass.getMethod(metodo,new Class[]{String[].class});
    // main is static, so the receiver passed here is ignored. An exception thrown inside the
    // called main arrives wrapped and also ends the process.
    met.invoke(mainClass,param);
  } catch (Exception e) {
    java.io.PrintStream ps = null;
    try {
      // Creating the PrintStream creates or truncates the wri file, which is closed with nothing
      // written.
      ps = new java.io.PrintStream( new java.io.File(nomeWri));
    } catch (FileNotFoundException e1) {
      LiquidazioneLogger.info("Classe: "+classe+" non trovata. Descrizione non esiste.");  
    }
    LiquidazioneLogger.info("Classe: "+classe+" non trovata. Descrizione non esiste.");
    if (ps != null)
      ps.close();
    System.exit(999);
  }
 }





  private String codForn = "";
  private String nomeDgn = ""; // nome file dgn
  private String nomeDcm = ""; // nome file dcm
  private String nomeWri = ""; // nome file di scrittura


  public static void main(String[] args)
  {
    ControllaDocumentoCommand self = new ControllaDocumentoCommand();
    // A first argument of -open moves the file name to the second argument; with no arguments,
    // args[0] throws ArrayIndexOutOfBoundsException.
    String file = args[0].equals("-open")? args[1] : args[0];
    self.impostaNomiFile(file);
    self.ricavaCodiceFornitura(file);
    self.eseguiControllo(file);
    self.generaDiagnostico();
    System.exit(0);
  }
}
