/*
 * Checks an XML supply file and shows its diagnostics in a frame. parteControllo reads the file
 * and rejects it if it is not well formed. It then resolves a checker class name, skips any supply
 * code that is not enabled, shows the checker's description, and either starts the multi-file
 * selection or asks for the diagnostic file before calling parteGauge. run() branches on
 * parmThread: at 1 it calls setThread(2), starts barra and invokes the checker's static main by
 * reflection, then resets the controls and displays the result; at 2 it polls the checker's
 * progress into the gauge. Subclasses supply the title text and the enabled supply codes, and may
 * override how the code is read and how results are shown.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.applet.Multi;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.PDFUtil;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml;
import it.zallavo.entrate.sfe.main.v2.FrameAControlliXml;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;

public abstract class AControlliXml extends FrameAControlliXml {
  
  private static final long serialVersionUID = -7409224295587762100L;
  
  /**
   * When exactly one supply code is enabled it is preselected as codFornitura. A null description
   * gives the title "Controlli " with nothing after it.
   */
  public AControlliXml(String[] args) {
    super(args);
    String[] cods = getCodiciFornituraAbilitati();
    if (cods.length == 1) {
      codFornitura = cods[0];
    }
    String descr = getDescrizione();
    if (descr == null) {
      descr = "";
    }
    this.setTitle("Controlli " + descr);
    // This runs inside the superclass constructor, so an override executes before the subclass's
    // own field initializers and constructor body.
    redirectLogging();
  }
  
  /**
   * Hook for subclasses to redirect logging; it does nothing by default.
   */
  protected void redirectLogging() {
  }

  protected abstract String getDescrizione();
  
  protected abstract String[] getCodiciFornituraAbilitati();
  
  public void run() {
    // The directory set in parteControllo or gestioneFileMultipli keeps its trailing separator, so
    // simple concatenation gives a full path.
    String NomeDgn = fileDialogDgn.getDirectory() + fileDialogDgn.getFile();
    // The checker class is "M" plus this code, so the code "73020" gives the class "M73020".
    String codiceFornitura = getCodiceFornituraFromFile(nomeFileInput);
    try {
      if (parmThread==1) {
        setThread(2);
        barra.start();
        try {
          String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");
          // With the DCM box ticked, the checker gets a third argument: the same path with the
          // extension "dcm".
          if (checkAncheDCM.getState())
            invokeClassWithParamArrStr("M"+codiceFornitura,"main",new Object[] {paramInput(nomeFileInput,NomeDgn,NomeDcm)});
          else {
            invokeClassWithParamArrStr("M"+codiceFornitura,"main",new Object[] {paramInput(nomeFileInput,NomeDgn)});
          }
          // Sets the checker's reported percentage back to 0 before the next run.
          invokeClassWithParamInt("M"+codiceFornitura,"setPercentuale",new Object[] {new Integer(0)});
          // Clearing barra is what ends the polling loop in aggiornaGauge.
          barra=null;
          labelPercentuale.setText("");
          setThread(1);
          bControlla.setEnabled(true);
          bDiagnostici.setEnabled(true);
          gauge.setValue(0l);
          dialogDiagn.setVisible(true );
          visualizza(Util.cambiaEstensione(NomeDgn, "dgn"), flagDiagnostico);
        }
        catch (Exception x) {
          labelPercentuale.setText("");
          setThread(1);
          bControlla.setEnabled(true);
          bDiagnostici.setEnabled(true);
          gauge.setValue(0l);
          // A path on drive A adds a hint about a write-protected or full disk to the error text.
          char disco = NomeDgn.charAt(0);
          String messaggio = "";
          if ((disco == 'A') || (disco == 'a')) {
            messaggio = "\n\nControllare che il dischetto non sia protetto in scrittura oppure \nnon abbia esaurito lo spazio.";
          }
          tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"+x.toString()+messaggio+"\n\nPer problemi contattare l'Assistenza Tecnica alla \nE-mail assistenza.tecnica@helpdesk.example");
          dialogMes.setTitle( "Errore!");
          dialogMes.setVisible(true);
        }
        barra = null;
        control = null;
      }
      if (parmThread==2) aggiornaGauge(codiceFornitura);
    }
    catch (Throwable e) { }
  }
  
  /**
   * A null or empty enabled list accepts any code. Otherwise the match must be exact, so {"73020"}
   * accepts "73020" but rejects "73C20".
   */
  private boolean codiceControllabile(String codiceFornitura) {
    String[] disponibili = getCodiciFornituraAbilitati();
    if (disponibili == null || disponibili.length == 0) {
      return true;
    }
    for (int i = 0; i < disponibili.length; i++) {
      String cod = disponibili[i];
      if (cod.equals(codiceFornitura)) {
        return true;
      }
    }
    return false;
  }
  /**
   * Reads the CodiceFornitura attribute of tm:Contenuto under tm:Messaggio by XPath. A missing
   * attribute or any error returns Information.ANNO_CORRENTE instead.
   */
  protected String getCodiceFornituraFromFile(String fileInput) {
    try {
      XMLReader reader = XpathReaderFactory.getXMLReader(new FileReader(new File(fileInput)), new ScoNamespaceContext());
      String forn = reader.getSingleValue("//tm:Messaggio/tm:Contenuto/@CodiceFornitura");
      if (forn != null) return forn;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return Information.ANNO_CORRENTE;
  }
  
  protected String getNomeNoteVer() {
    return "NoteDiVersioneIRA";
  }
  
  /**
   * Returns 16 if the viewer throws MainException. Otherwise it converts the .wri output to PDF
   * and returns the result of opening path + ".pdf".
   */
  protected int visualizza(String path, String flagDiagnostico) {
    try {
      String[] args = paramInput(path, flagDiagnostico);
      VisualXml.main(args);
    } catch (MainException e) {
      dialogMes.setTitle( "Errore!");
      tArea.setText("Il file selezionato non pu\u00f2 essere Visualizzato.\n");
      LiquidazioneLogger.error("Il file selezionato non pu\u00f2 essere Visualizzato.\n" + e.getMessage());
      dialogMes.setVisible(true);
      return 16;
    }
    path = Util.cambiaEstensione(path, "wri");
    try {
      PDFUtil.convertTextToPDF(new File(path));
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The finally block adds ".pdf" even when the conversion failed, so execute still receives
      // the PDF name.
      path = path + ".pdf";
    }
    return execute(path);
  }

  /**
   * Returns 16 when the file is not well-formed XML, 14 when the code is not enabled or the
   * checker's description is blank, and 0 otherwise.
   */
  protected int parteControllo() throws Exception {
    FileReader fr = new FileReader(nomeFileInput);
    // Only the first 20000 characters, from a single read call, are passed to the name lookup.
    char modC[] = new char[20000];
    fr.read(modC);
    try {
      XpathReaderFactory.isWellFormedXML(new File(nomeFileInput));
    } catch (Exception e) {
      return 16;
    } finally {
      fr.close();
    }
    String mainNome="";
    mainNome=ricercaNomeSuXML(modC);
    mainNome = mainNomeAlternativi(mainNome);
    // substring(1) drops the first character of the class name, so "M73020" is checked as "73020".
    if (mainNome!=null && codiceControllabile(mainNome.substring(1))) {
      descrizioneMain=getStaticStringDaClass(mainNome,"descrizione");
      if (descrizioneMain.trim().length()==0) {
        return 14;
      } else {
        // Long descriptions are reshaped. They keep characters 0–52, add " - ", then take
        // characters 55–71, 78–83 and 88 onward. The length of at least 88 guarantees that the
        // last substring exists.
        if (descrizioneMain.trim().length()>54 && descrizioneMain.length()>=88) {
          descrizioneMain=descrizioneMain.substring(0,53)+"  - "+
                              descrizioneMain.substring(55).substring(0,17)+"  "+
                              descrizioneMain.substring(55).substring(23,29)+"  "+
                              descrizioneMain.substring(55).substring(33);
        }
        labelDescControlli.setText(descrizioneMain);
      }
      if (hasFileMultipli()) {
        gestioneFileMultipli();
      } else {
        // For "/data/in/f.xml" the directory becomes "/data/in/" and the proposed file name
        // becomes "f".
        fileDialogDgn.setDirectory(nomeFileInput.substring(0, 1+nomeFileInput.lastIndexOf(File.separator)));
        String nomefile=nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
        int x = nomefile.lastIndexOf(".");
        if (x>=0)
          fileDialogDgn.setFile(nomefile.substring(0,x));
        else
          fileDialogDgn.setFile(nomefile);
        gauge.setValue(0l);
        // In drop mode the dialog is not shown, and the proposed name is used as it stands.
        if (!modalitaDrop) {
          fileDialogDgn.setVisible(true);
        }
        // A null file name, as after a cancelled dialog, skips the check.
        if (fileDialogDgn.getFile() != null) {
          parteGauge();
        }
      }
    } else 
      return 14;
    return 0;
  }
  
  protected boolean hasFileMultipli() {
    String descrizione = descrizioneMain;
    if (descrizione == null) return false;
    // Only descriptions containing "770" or "Denunce Mensili Analitiche" take the multi-file path.
    return descrizione.indexOf("770") >= 0 || descrizione.indexOf("Denunce Mensili Analitiche") >= 0;
  }
  
  /**
   * Only acts when flagMulti is set after dialogForn closes. It forces check-only mode without
   * DCM, and Multi's output file becomes the new input. It returns -1 in every case.
   */
  private int gestioneFileMultipli() {
    dialogForn.setTitle("Selezione tipo fornitura");
    dialogForn.setVisible(true);
    if (flagMulti) {
      checkAncheDCM.setState(false);
      checkSoloControllo.setState(true);
      Multi m=new Multi();
      m.go();
      nomeFileInput=m.getNomeOut();
      if (!m.getAnnullato()) {
        String ni=nomeFileInput;
        // Splits on the last backslash or File.separator, whichever comes later; the folder keeps
        // that separator, as run() appends the file name to it.
        int xb=Math.max(ni.lastIndexOf("\\"), ni.lastIndexOf(File.separator));
        int xp=ni.lastIndexOf(".");
        fileDialogDgn.setDirectory(ni.substring(0,xb+1));
        if (xp>=0)
          fileDialogDgn.setFile(ni.substring(xb+1,xp));
        else
          fileDialogDgn.setFile(ni.substring(xb+1,ni.length()));
        gauge.setValue(0l);
        if (!modalitaDrop) {
          fileDialogDgn.setVisible(true);
        }
        if (fileDialogDgn.getFile() != null) {
          parteGauge();
        }
      } else {
        // On cancel, any output file Multi already named is deleted.
        if (nomeFileInput.trim().length()!=0) {
            File f =new File(nomeFileInput);
            f.delete(); 
            f=null;
          }
      }
      m=null;
    }
    return -1;
  }
  
  /**
   * Maps "MFORDF" to "MFOR02" and any "MSCS" prefix to "MSCE", so "MSCS20" becomes "MSCE20". All
   * other names pass through unchanged.
   */
  protected String mainNomeAlternativi(String mainNome) {
    if (mainNome.equals("MFORDF")) {
      mainNome = "MFOR02";
    } else if (mainNome.startsWith("MSCS")) {
      mainNome = "MSCE" + mainNome.substring(4);
    }
    return mainNome;
  }
  
  public void aggiornaGauge(String codiceFornitura) { 
    int i=0;
    // Polls until the checker reports a percentage above 100 or the engine run clears barra. A
    // failed lookup keeps the last value and shows an empty status.
    while (i<=100 && barra!=null) {
      String stato="";
      try {
        String mainName="M"+codiceFornitura;
        // Both values come from static methods of "M" plus the code, looked up by reflection.
        i = getStaticIntDaClass(mainName,"getPercentuale");
        stato = getStaticStringDaClass(mainName,"getStato");
      }
      catch (Exception e) {}
      statusBar.setText(stato);
      gauge.setValue(i);
      try {
        Thread.sleep(1);
      }
      catch (Exception e) {}
    }
  }
  
  /**
   * These overloads pack their arguments, in order, into the String[] that a reflectively called
   * main expects.
   */
  public String[] paramInput(String arg1) {
    String mioArray[]={arg1};
    return(mioArray);
  }

  public String[] paramInput(String arg1,String arg2) {
    String mioArray[]={arg1,arg2};
    return(mioArray);
  }

  public String[] paramInput(String arg1,String arg2,String arg3) {
    String mioArray[]={arg1,arg2,arg3};
    return(mioArray);
  }

}
