/*
 * Runs the XML check for the 730/2014 supply, accepting only supply code 73014. To find a file's
 * supply code, it first scans the opening text of the input file for the CodiceFornitura
 * attribute. If that fails, it reads the same attribute through an XPath query, and as a last
 * resort it returns Inf.ANNO_CORRENTE.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.sco.liquidatori2014.Inf;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Controlli73014 extends AControlliXml {	
	private static final long serialVersionUID = 803101453032865035L;

	public Controlli73014(String[] args) {
		super(args);		
	}
	
	/**
	 * Builds the checker from the command-line arguments and makes it visible.
	 */
	public static void main(String[] args) {
    	new Controlli73014(args).setVisible(true);
    }

	@Override
	protected String getDescrizione() {	
		return "Dichiarazione Modello 730/2014     ";
	}

	@Override
	protected String[] getCodiciFornituraAbilitati() {
		return new String[] { "73014" };
	}
	
	@Override
	protected String getCodiceFornituraFromFile(String fileInput) {
		try {
			// Reads at most 20000 characters in one read call into a buffer. Slots the read does
			// not fill stay as '\0' and are searched too.
			FileReader fr=new FileReader(nomeFileInput);
			char[] modC=new char[20000];
			fr.read(modC);
			String testaXml=new String(modC);
			String tag="CodiceFornitura=\"";
			// If the tag is absent the code is read through XPath in the catch below.
			int pos=testaXml.indexOf(tag);
			if (pos < 0) throw new IOException("CodiceFornitura non trovato nel testo del file");
			pos += tag.length();
			// Takes the five characters after the opening quote. If fewer remain, substring throws
			// and control moves to the XPath fallback, like a missing tag.
			return testaXml.substring(pos,pos+5);
		} catch (Exception e) {
			try {
				// Parses the file named by the fileInput argument with the module's namespace
				// context. A null result or any exception falls through to the default below.
				XMLReader reader = XpathReaderFactory.getXMLReader(new FileReader(new File(fileInput)), new ScoNamespaceContext());
				String forn = reader.getSingleValue("//tm:Messaggio/tm:Contenuto/@CodiceFornitura");
				if(forn!=null)
					return forn;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		// Reached when both reads fail or the XPath query finds nothing.
		return Inf.ANNO_CORRENTE;
	}
}
