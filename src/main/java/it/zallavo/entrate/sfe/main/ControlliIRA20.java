package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.logging.v5.PrintStreamRedirectLogger;
import it.zallavo.entrate.sfe.main.v3.AControlliXml;
import it.zallavo.entrate.sfe.modIRA20.CostantiIRAP;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 *	Effettua i controlli della dichiarazione.
 */
public class ControlliIRA20 extends AControlliXml implements CostantiIRAP {

	private static final long serialVersionUID = 803101453032865035L;

	/**
	 * Costruttore.
	 * @param args
	 */
	public ControlliIRA20(final String [] args) {
		super(args);
	}

	/**
	 *
	 * @param args
	 */
	public static void main(final String [] args) {
		// Builds the window and shows it; the superclass constructor receives the raw command-line
		// arguments.
		new ControlliIRA20(args).setVisible(true);
	}

	@Override
	protected String getDescrizione() {
		return "Dichiarazione " + "" + "Modello IRAP/" + "2020    ";
	}

	@Override
	protected String[] getCodiciFornituraAbilitati() {
		return new String[]{DOC_ID};
	}

	@Override
	protected void redirectLogging() {
		System.setOut(new PrintStreamRedirectLogger(System.out));
		System.setErr(new PrintStreamRedirectLogger(System.err));
	}

	/**
	 * Gets the supply code from the input file. A fast text scan is tried first; any exception in
	 * it (missing file, tag absent or too near the end for substring) falls back to a full XML read. If both
	 * fail, the current year from Information is returned.
	 */
	@Override
	protected String getCodiceFornituraFromFile(final String fileInput) {

		FileReader fr = null;
		String codFor = null;
		int pos = 0;
		String tag = "";
		try {

			//Prima provo coi record t
			fr = new FileReader(nomeFileInput);
			// Only the first 20000 characters are scanned, so the attribute must appear inside
			// that window.
			char [] buffer = new char[20000];
			fr.read(buffer);
			String contenuto = new String(buffer);
			tag = "CodiceFornitura=\"";
			pos = contenuto.indexOf(tag);
			if (pos < 0) throw new IOException("CodiceFornitura non trovato nel testo del file");
			pos += tag.length();
			// The code is taken as the five characters right after the opening quote of the
			// attribute.
			return contenuto.substring(pos, pos + 5);

		} catch (Exception ex) {

			FileReader frXml = null;
			try {
				frXml = new FileReader(new File(fileInput));
				XMLReader reader = XpathReaderFactory.getXMLReader(frXml, new ScoNamespaceContext());

				// Only the CodiceFornitura attribute under Messaggio/Contenuto is read; a null
				// result falls through to the year default.
				codFor = reader.getSingleValue("//tm:Messaggio/tm:Contenuto/@CodiceFornitura");
				if(null != codFor)
					return codFor;

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				try {
					if (frXml != null) {
						frXml.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} finally {
			try {
				if (fr != null) {
					fr.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Information is built for 2020 before ANNO_CORRENTE is read.
		new Information(Integer.parseInt("2020"));
		return Information.ANNO_CORRENTE;
	}

}
