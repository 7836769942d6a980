/*
 * Frame for checking 730/2020 files: it enables only the supply code "73020" and sets
 * Information.ANNO_CORRENTE to "2020" once the base constructor has finished. It reads the supply
 * code by scanning the raw text first and uses the XPath lookup as a fallback.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Controlli73020 extends AControlliXml {

  private static final long serialVersionUID = 803101453032865035L;
  
  public Controlli73020(String[] args) {
    super(args);
    Information.ANNO_CORRENTE = "2020";
  }

  public static void main(String args[]) {
    new Controlli73020(args).setVisible(true);
  }

  protected String getDescrizione() {
    return "Dichiarazione Modello 730/2020     ";
  }

  @Override
  protected String[] getCodiciFornituraAbilitati() {
    return new String[] {"73020"};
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
}
