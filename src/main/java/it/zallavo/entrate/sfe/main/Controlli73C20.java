/*
 * Frame for checking 73C/2020 files: it enables only the supply code "73C20" and sets
 * Information.ANNO_CORRENTE to "2020" after the base constructor. It reads the supply code from
 * the raw text with an XPath fallback, and shows results with Visual73C.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.mod73C20.diagnostica.xml.Visual73C;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Controlli73C20 extends AControlliXml {

  private static final long serialVersionUID = 803101453032865035L;
  
  public Controlli73C20(String[] args) {
    super(args);
    Information.ANNO_CORRENTE = "2020";
  }

  public static void main(String args[]) {
    new Controlli73C20(args).setVisible(true);
  }

  protected String getDescrizione() {
    return "Dichiarazione Modello 73C/2020     ";
  }

  @Override
  protected String[] getCodiciFornituraAbilitati() {
    return new String[] {"73C20"};
  }

  @Override
  protected String getCodiceFornituraFromFile(String fileInput) {
    try {
      FileReader fr = new FileReader(nomeFileInput);
      char modC[] = new char[20000];
      fr.read(modC);
      String testaXml = new String(modC);
      String tag = "CodiceFornitura=\"";
      int pos = testaXml.indexOf(tag);
      if (pos < 0) throw new IOException("CodiceFornitura non trovato nel testo del file");
      pos += tag.length();
      return testaXml.substring(pos, pos + 5);
    } catch (Exception e) {
      try {
        XMLReader reader = XpathReaderFactory.getXMLReader(new FileReader(new File(fileInput)), new ScoNamespaceContext());
        String forn = reader.getSingleValue("//tm:Messaggio/tm:Contenuto/@CodiceFornitura");
        if (forn != null) return forn;
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }
    return Information.ANNO_CORRENTE;
  }
  
  /**
   * Unlike the base version, this passes the path and flag to Visual73C and opens the .wri output
   * directly, with no PDF conversion. It returns 16 on MainException and otherwise whatever
   * execute returns.
   */
  protected int visualizza(String path, String flagDiagnostico) {
    try {
      String[] args = paramInput(path, flagDiagnostico);
      Visual73C.main(args);
    } catch (MainException e) {
      dialogMes.setTitle( "Errore!");
      tArea.setText("Il file selezionato non pu\ufffd essere Visualizzato.\n");
      // The error detail is printed to standard output rather than to the logger that the base
      // class uses.
      System.out.println("Il file selezionato non pu\ufffd essere Visualizzato.\n" + e.getMessage());
      dialogMes.setVisible(true);
      return 16;
    }
    path = Util.cambiaEstensione(path, "wri");
    return execute(path);
  }
}
