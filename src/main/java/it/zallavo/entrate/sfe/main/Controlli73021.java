/*
 * Launches the XML check tool for supply code 73021. The constructor runs the superclass setup and
 * then fixes Information.ANNO_CORRENTE to "2021", and main simply shows a new instance. The
 * overrides give the description, the single enabled supply code and a way to extract the supply
 * code from the input file.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Controlli73021 extends AControlliXml {
	
	private static final long serialVersionUID = 803101453032865035L;

	public Controlli73021(String[] args) {
		super(args);
		Information.ANNO_CORRENTE = "2021";
	}
	
	public static void main(String args[]) {
		new Controlli73021(args).setVisible(true);
	}
	
	protected String getDescrizione(){

		return "Dichiarazione Modello 730/2021     ";

	}
	
	protected String[] getCodiciFornituraAbilitati() {
		return new String[] {"73021"};
	}
	
	/**
	 * Reads once up to 20000 characters of nomeFileInput (the inherited field, not the parameter)
	 * and returns the five characters right after CodiceFornitura=", so CodiceFornitura="73021"
	 * yields 73021. Any failure falls back to an XPath read of the fileInput file, and if that
	 * gives null or throws, ANNO_CORRENTE, set to "2021" by the constructor, is returned.
	 */
	protected String getCodiceFornituraFromFile(String fileInput) {
		FileReader fr;
		try {
			fr = new FileReader(nomeFileInput);
			char[] modC = new char[20000];
			fr.read(modC);
			String testaXml = new String(modC);
			
			// cerco il valore dell'attributo
			String tag = "CodiceFornitura=" + "\"";
			int pos = testaXml.indexOf(tag);
			// Throwing here sends a missing attribute into the XPath fallback instead of taking
			// five characters from a wrong position.
			if (pos < 0) throw new IOException("CodiceFornitura non trovato nel testo del file");
			pos += tag.length();
			
			return testaXml.substring(pos, pos + 5);
		} catch (Exception e) {
			try {
				XMLReader reader = XpathReaderFactory.getXMLReader(new FileReader(new File(fileInput)), new ScoNamespaceContext());
				String forn = reader.getSingleValue("//tm:Messaggio/tm:Contenuto/@CodiceFornitura");
				if(forn != null) {
					return forn;
				}
				
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return Information.ANNO_CORRENTE;
		}
	}
}
