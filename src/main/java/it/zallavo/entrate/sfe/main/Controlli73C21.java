/*
 * Launches the XML check tool for supply code 73C21, with the same constructor, description,
 * enabled code and supply-code extraction as the 73021 tool. It also overrides visualizza so a
 * selected file is shown through Visual73C and the derived wri file is then passed to execute.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.mod73C21.diagnostica.xml.Visual73C;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Controlli73C21 extends AControlliXml {
	
	private static final long serialVersionUID = 803101453032865035L;

	public Controlli73C21(String[] args) {
		super(args);
		Information.ANNO_CORRENTE = "2021";
	}
	
	public static void main(String args[]) {
		new Controlli73C21(args).setVisible(true);
	}
	
	protected String getDescrizione(){

		return "Dichiarazione Modello 73C/2021     ";

	}
	
	protected String[] getCodiciFornituraAbilitati() {
		return new String[] {"73C21"};
	}
	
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
	
	/**
	 * Builds the viewer arguments with paramInput and runs Visual73C on them. A MainException
	 * fills and shows the message dialog and returns 16 without calling execute. On success the
	 * path goes through Util.cambiaEstensione with "wri", and the result of execute on that path
	 * is returned.
	 */
	@Override
	protected int visualizza(String path, String flagDiagnostico)
	{
		try
		{
			String[] args = paramInput(path, flagDiagnostico);
			Visual73C.main(args);
		}
		catch (MainException e)
		{
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non pu\ufffd essere Visualizzato.\n");
			System.out.println("Il file selezionato non pu\ufffd essere Visualizzato.\n" + e.getMessage());
			dialogMes.setVisible(true);
			return 16;
		}
		path = Util.cambiaEstensione(path, "wri");
		return this.execute(path);
	}
}
