package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.DocManager;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;

import zallavo.IDAC.StampaPDF;

/**
 * Stampa PDF di una dichiarazione di una fornitura telematica piatta (record A, B, C, Z di 1900
 * caratteri): la sottoclasse imposta self, classeModello (il modello che legge il record B),
 * classeStampa (la classe di stampa del modello) e codForn (il codice fornitura del record A) e
 * chiama go con args[1] il file da stampare, come ExecContenuto. Con piu' dichiarazioni nel file
 * si sceglie quella da stampare; il PDF va in &lt;file&gt;.pdf e viene aperto.
 */
public class ExecStampaPiatto extends ExecContenuto {

	protected static String classeStampa = null;

	@Override
	public void go(String[] args) {
		String nomeFile = args[1];
		String codice = codiceFornitura(nomeFile);
		// A file without a record A (null code) skips the check. A different code ends the process
		// with status 1 before any dialog.
		if (codice != null && !codice.equals(codForn)) {
			System.err.println("Il file " + nomeFile + " e' una fornitura " + codice + ", non " + codForn);
			System.exit(1);
		}
		// May ask which codice fiscale to print, and may end the process.
		ContenutoDocumento doc = caricaDichiarazione(nomeFile);
		File pdf = new File(nomeFile + ".pdf");
		try {
			// classeStampa needs an accessible no-argument constructor.
			StampaPDF stampa = (StampaPDF) Class.forName(classeStampa).getDeclaredConstructor().newInstance();
			// Prints exactly one declaration with no language (null).
			stampa.stampa(codForn, null, Collections.singletonList(new DocManager().getMapFromContenuto(doc)), pdf);
		} catch (Exception e) {
			System.err.println("Stampa di " + nomeFile + " non riuscita: " + e);
			System.exit(1);
		}
		try {
			Desktop.getDesktop().open(pdf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.exit(0);
	}

	/** Il codice fornitura (posizioni 16-20) del record A, null se il file non inizia con un record A. */
	private static String codiceFornitura(String nomeFile) {
		try (FileInputStream fr = new FileInputStream(nomeFile)) {
			// 20 bytes reach the record type and the five characters after position 15.
			byte[] riga = new byte[20];
			if (fr.read(riga) == 20 && riga[0] == 'A') {
				// Bytes 15-19 decoded in the platform default charset. For example, a record A
				// holding the code at those bytes returns those five characters.
				return new String(riga, 15, 5);
			}
		} catch (IOException e) {
			return null;
		}
		return null;
	}
}
