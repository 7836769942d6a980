package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.sfe.services.v2.MessaggioService;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IConverterDefinitions;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.caller.ConverterFactory;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.FornituraReader;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.model.Fornitura;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Messaggio;

import java.awt.Desktop;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zallavo.IDAC.StampaPDF;

/**
 * Stampa PDF delle dichiarazioni di una fornitura XML: la sottoclasse imposta self,
 * classeSchemaComponent (gli schemi e i percorsi della fornitura), classeStampa (la classe di
 * stampa del modello), lingua (facoltativa) e codForn (il codice fornitura che la fornitura deve
 * avere) e chiama go con args[1] il file da stampare, come ExecContenuto. La fornitura e' un
 * messaggio (radice Messaggio) o una fornitura (radice Fornitura); ogni documento passa per il
 * convertitore del codice fornitura e va su una pagina del PDF &lt;file&gt;.pdf, che viene aperto.
 */
public class ExecStampaXml {

	protected static ExecStampaXml self = null;

	protected static String classeSchemaComponent = null;

	protected static String classeStampa = null;

	protected static String lingua = null;

	protected static String codForn = null;

	public void go(String[] args) {
		String nomeFile = args[1];
		List<Map<String, String>> dichiarazioni = new ArrayList<>();
		try {
			// Every failure inside this try, including a missing class or unset codForn, ends at
			// the catch with status 1.
			SchemaComponents schemaComponents = (SchemaComponents) Class.forName(classeSchemaComponent)
					.getDeclaredConstructor().newInstance();
			MessaggioService messaggioSvc = new MessaggioService(SourceType.FILE_SOURCE);
			Messaggio messaggio = messaggioSvc.getMessaggio(nomeFile, schemaComponents);
			String codice = messaggioSvc.getCodiceFornitura(messaggio, schemaComponents);
			List<Documento> documenti;
			// An empty code at the messaggio level means there is no Messaggio envelope; the code
			// is then read from the Fornitura root.
			if (codice == null || codice.isEmpty()) {
				// fornitura senza busta di messaggio
				FornituraReader fornituraReader = new FornituraReader();
				// The same bytes are parsed again, this time as a Fornitura.
				Fornitura fornitura = fornituraReader.getFornitura(nomeFile,
						new ByteArrayInputStream(messaggio.getXmlByteArray()), schemaComponents);
				codice = fornituraReader.getCodiceFornitura(fornitura, schemaComponents);
				// codForn goes first, so a null code from the reader counts as a mismatch rather
				// than throwing.
				if (!codForn.equals(codice)) {
					// errore never returns, so nothing below runs after a mismatch.
					errore("Il file " + nomeFile + " e' una fornitura " + codice + ", non " + codForn);
				}
				ArrayList<String> filtrabili = new ArrayList<>();
				filtrabili.add("ds:Signature");
				documenti = fornituraReader.getElencoDocumenti(fornitura, schemaComponents, filtrabili);
			} else {
				if (!codForn.equals(codice)) {
					errore("Il file " + nomeFile + " e' una fornitura " + codice + ", non " + codForn);
				}
				documenti = messaggioSvc.getElencoDocumenti(messaggio, schemaComponents);
			}
			// One converter, chosen by codForn, serves every document.
			IConverterDefinitions converter = ConverterFactory.getInstance(codForn);
			for (Documento documento : documenti) {
				// One map per document, in document order; StampaPDF gets the whole list.
				dichiarazioni.add(converter.fromXmlDocumentoToMapDocumento(documento.getXmlByteArray(),
						documento.getIdentificativo()));
			}
		} catch (Exception e) {
			// getMessage may be null, and then the text ends with "null".
			errore("File " + nomeFile + " non leggibile come fornitura " + codForn + ": " + e.getMessage());
		}
		// Ends with status 1 before any PDF file is created.
		if (dichiarazioni.isEmpty()) {
			errore("La fornitura " + nomeFile + " non contiene documenti");
		}
		File pdf = new File(nomeFile + ".pdf");
		try {
			StampaPDF stampa = (StampaPDF) Class.forName(classeStampa).getDeclaredConstructor().newInstance();
			stampa.stampa(codForn, lingua, dichiarazioni, pdf);
		} catch (Exception e) {
			errore("Stampa di " + nomeFile + " non riuscita: " + e);
		}
		try {
			Desktop.getDesktop().open(pdf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.exit(0);
	}

	/**
	 * Always ends the process with status 1; callers never continue past it.
	 */
	private static void errore(String messaggio) {
		System.err.println(messaggio);
		System.exit(1);
	}
}
