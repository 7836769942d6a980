/*
 * Runs the checking tool for supply code IRA19. It sends standard output and error through
 * PrintStreamRedirectLogger and works out a file's supply code in up to three steps. First it
 * scans the start of the text for the CodiceFornitura attribute. If any exception occurs, it reads
 * the attribute by XPath. If that also fails, it returns ANNO_CORRENTE from a new Information.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.logging.v5.PrintStreamRedirectLogger;
import it.zallavo.entrate.sfe.main.v3.AControlliXml;
import it.zallavo.entrate.sfe.modIRA19.CostantiIRAP;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ControlliIRA19 extends AControlliXml implements CostantiIRAP {


	private static final long serialVersionUID = 803101453032865035L;

	public ControlliIRA19(String[] args) {
		super(args);
	}

	public static void main(final String[] args) {
		// Builds the tool from the arguments and makes it visible.
		new ControlliIRA19(args).setVisible(true);
	}

	@Override
	protected String getDescrizione() {
	return "Dichiarazione Modello IRAP/2019    ";
	}
	
	@Override
	protected String[] getCodiciFornituraAbilitati() {
		// IRA19 is the only enabled code.
		return new String[] {"IRA19"};
	}

	@Override
	protected void redirectLogging() {
    	System.setOut(new PrintStreamRedirectLogger(System.out));
    	System.setErr(new PrintStreamRedirectLogger(System.err));
	}

	@Override
	protected String getCodiceFornituraFromFile(String fileInput) {
		FileReader fr = null;
		try {
				
			// The text scan opens the inherited field nomeFileInput, while the XPath fallback
			// opens the fileInput parameter.
			fr = new FileReader(nomeFileInput);
			char[] buffer = new char[20000];
			// Only what this single read returns, at most 20000 characters, is searched.
			fr.read(buffer);
	
			String contenuto = new String (buffer);
			String tag = "CodiceFornitura=\"";
			// If the tag is absent the code is read through XPath in the catch below.
			int pos = contenuto.indexOf(tag);
			if (pos < 0) throw new IOException("CodiceFornitura non trovato nel testo del file");
			pos += tag.length();
			
			// Takes exactly five characters after the quote, so CodiceFornitura="IRA19" yields
			// "IRA19".
			return contenuto.substring(pos, pos + 5);
				
		} catch (Exception ex) {
			FileReader frXml = null;
			try {
					
				frXml = new FileReader(new File(fileInput));
				XMLReader reader = XpathReaderFactory.getXMLReader(frXml , new ScoNamespaceContext());
				String forn = reader.getSingleValue("//tm:Messaggio/tm:Contenuto/@CodiceFornitura");
				// A null result falls through to the default below.
				if (forn != null) {
					return forn;
				}
		
			}catch(Exception e){
				e.printStackTrace();
			}finally {
				try {
					if (frXml != null)
						frXml.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}finally {
			try {
				// Runs on every path, so the first reader is closed whether the code came from the
				// text, from XPath or from the default.
				if (fr != null)
					fr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Information inf = new Information(Integer.parseInt("2019"));
		return inf.ANNO_CORRENTE;
	}

}
