/*
 * Parses the named diagnostics XML with a namespace-aware SAX handler into a Diagnostica, renders
 * it through a VisualStrategy and writes the result beside the input with the extension changed to
 * wri. Any failure in parsing or writing becomes a MainException naming the file.
 */
package it.zallavo.entrate.sco.visual;

import it.zallavo.entrate.sco.diagnostica.Diagnostica;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2013.MainException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * Legge l'archivio XML dei diagnostici (la Diagnostica) e ne scrive la versione leggibile, il
 * file .wri accanto ad esso.
 */
public class Visual {

	private final String nomeFile;

	public Visual(String nomeFile) {
		this.nomeFile = nomeFile;
	}

	public void writeWRI() throws MainException {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			DiagnosticaHandler handler = new DiagnosticaHandler();
			factory.newSAXParser().parse(new File(nomeFile), handler);
			Diagnostica diagnostica = handler.getDiagnostica();
			VisualStrategy strategy = new VisualStrategy();
			// The strategy is initialised before the Diagnostica writes into it, and its buffer
			// then holds the whole text.
			strategy.initXmlFile();
			diagnostica.write(strategy);
			OutputStream out = new FileOutputStream(Util.cambiaEstensione(nomeFile, "wri"));
			try {
				// getBytes uses the platform default charset.
				out.write(strategy.getStringBuffer().toString().getBytes());
			} finally {
				out.close();
			}
		} catch (Exception e) {
			// Only the caught exception's message is carried over.
			throw new MainException("Errore nella lettura dei diagnostici " + nomeFile + ": " + e.getMessage());
		}
	}
}
