package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.PDFUtil;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;
import java.util.function.Function;

/**
 * Stampa del contenuto di una fornitura telematica piatta (record A, B, C, Z di 1900 caratteri):
 * la sottoclasse imposta self, classeModello (il modello che legge il record B) e codForn (che
 * da' il nome alla risorsa delle descrizioni, per esempio "RSC20_descrizioni") e chiama go con
 * args[1] il file da stampare. Il testo va in &lt;file&gt;.txt, il PDF in &lt;file&gt;.txt.pdf.
 */
public class ExecContenuto {

	/**
	 * Set by the subclass before go runs. These are static, so they are shared by the whole JVM.
	 */
	protected static ExecContenuto self = null;

	protected static String classeModello = null;

	protected static String codForn = null;

	/**
	 * Every record, of any type, is exactly this many bytes.
	 */
	private static final int LREC = 1900;

	/**
	 * Written by scrivi. It must be open before stampaDichScelta runs; go opens it and closes it.
	 */
	private static FileOutputStream fileContenuto = null;

	public void go(String[] args) {
		// The file name is args[1]; args[0] is not read here.
		String nomeFile = args[1];
		// May show the choice dialog, and may end the process with status 1 before any output
		// exists.
		ContenutoDocumento doc = caricaDichiarazione(nomeFile);
		try {
			fileContenuto = new FileOutputStream(nomeFile + ".txt");
			stampaDichScelta(doc);
			fileContenuto.close();
			// Converted only after close, so the text is complete. The PDF name adds ".pdf" to the
			// ".txt" name.
			PDFUtil.convertTextToPDF(new File(nomeFile + ".txt"));
			Desktop.getDesktop().open(new File(nomeFile + ".txt.pdf"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Ends with status 0 even when a step above threw; that failure only appears as a stack
		// trace.
		System.exit(0);
	}

	/**
	 * La dichiarazione da stampare: con piu' dichiarazioni nel file si sceglie quella da stampare;
	 * un file che non e' fatto di record di LREC caratteri con un record B termina il programma.
	 */
	protected ContenutoDocumento caricaDichiarazione(String nomeFile) {
		String cfScelto = null;
		ArrayList<String> listaCF = caricaCf(nomeFile);
		// With one B record or none, no dialog is shown and cfScelto stays null, so every record
		// is read.
		if (listaCF.size() > 1) {
			SceltaCF scf = new SceltaCF();
			scf.setCFs(listaCF);
			// Blocks on a modal dialog. Closing it leaves getCf null, which loads every record.
			SceltaCF.main(null);
			cfScelto = SceltaCF.getCf();
		}
		ContenutoDocumento doc = caricaDichScelta(new File(nomeFile), cfScelto);
		if (doc == null || doc.recB == null) {
			System.err.println("File " + nomeFile + " non leggibile come fornitura " + codForn
					+ " (record di " + LREC + " caratteri con un record B)");
			System.exit(1);
		}
		return doc;
	}

	/** I codici fiscali (posizioni 1-16) dei record B del file. */
	private ArrayList<String> caricaCf(String nomeFile) {
		ArrayList<String> lista = new ArrayList<>();
		try (FileInputStream fr = new FileInputStream(nomeFile)) {
			byte[] riga = new byte[LREC];
			// Stops at the first short read, so a trailing partial record is ignored.
			while (fr.read(riga) == LREC) {
				String s = new String(riga);
				if (s.charAt(0) == 'B') {
					// substring(1, 17) is the 16 characters after the record type, with blanks
					// trimmed.
					lista.add(s.substring(1, 17).trim());
				}
			}
		} catch (IOException e) {
			// An IOException returns whatever codes were collected so far.
			return lista;
		}
		return lista;
	}

	/**
	 * @param x file di input
	 * @param cfScelto codice fiscale da considerare, null per tutti (vale l'ultimo record B)
	 * @return il contenuto, null se il file non e' fatto di record di 1900 caratteri
	 */
	public ContenutoDocumento caricaDichScelta(File x, String cfScelto) {
		// Accepts a whole number of records, or one byte more. For example, three records give
		// 5700 or 5701 bytes; 5702 is rejected.
		if (x.length() % LREC != 0 && x.length() % LREC != 1) {
			return null;
		}
		ContenutoDocumento doc = new ContenutoDocumento(null, new Dichiarazione());
		try (FileInputStream fr = new FileInputStream(x)) {
			byte[] riga = new byte[LREC];
			while (fr.read(riga) == LREC) {
				String s = new String(riga);
				// The filter applies to every record type, so A and Z records whose characters
				// 1-16 differ are skipped too.
				if (cfScelto != null && !s.substring(1, 17).trim().equals(cfScelto)) {
					continue;
				}
				if (s.charAt(0) == 'B') {
					// Each B record overwrites the previous one, so without a filter the last B
					// wins.
					doc.recB = riempiRecordB(s);
				} else if (s.charAt(0) == 'C' || s.charAt(0) == 'D') { // D: record dei quadri IVA
					// The variable part starts at offset 89.
					riempiRecordC(doc.dich, s, 89);
				}
			}
		} catch (IOException e) {
			return null;
		}
		return doc;
	}

	/**
	 * Parte variabile: da lfissa, campi di 24 caratteri (quadro 2, rigo 3, colonna 3, valore 16);
	 * un valore che inizia con '+' prosegue quello del campo gia' letto.
	 */
	private void riempiRecordC(Dichiarazione dich, String record, int lfissa) {
		Campo mioCampo = new Campo();
		// From 89, the 75 slots of 24 characters end at 89 + 75 * 24 = 1889, within 1900. So j <
		// 75 is the bound that stops the loop.
		for (int i = lfissa, j = 0; i + 24 <= LREC && j < 75; j++, i += 24) {
			// The module number is characters 17-24 of the record, the same for every slot.
			mioCampo.setNumModello(record.substring(17, 25));
			mioCampo.setQuadro(record.substring(i, i + 2));
			mioCampo.setRiga(record.substring(i + 2, i + 5));
			mioCampo.setColonna(record.substring(i + 5, i + 8));
			mioCampo.setValore(record.substring(i + 8, i + 24).trim());
			// A blank quadro is an empty slot. It is skipped and the same Campo is reused for the
			// next slot.
			if (mioCampo.getQuadro().trim().length() == 0) {
				continue;
			}
			// A continuation is appended to the value stored under quadro + riga + colonna +
			// modulo, concatenated in that order.
			if (mioCampo.getValore().startsWith("+")) {
				String codice = mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna()
						+ mioCampo.getNumModello();
				dich.scriviValoreCampo(codice, dich.prendiValoreCampo(codice) + mioCampo.getValore().substring(1));
			} else {
				dich.addElementSort(mioCampo);
				// A fresh Campo for the next slot, so later slots do not write into the object
				// just passed to addElementSort.
				mioCampo = new Campo();
			}
		}
	}

	/** Il record B diviso nei campi del tracciato del modello classeModello. */
	private RecordParser riempiRecordB(String riga) {
		try {
			// Loaded by name on every call, so classeModello needs a public no-argument
			// constructor.
			Object o = Class.forName(classeModello).newInstance();
			// v5 models are tested first. Any other class is cast to the v4 Modello, and a class
			// of neither type fails the cast, giving null.
			if (o instanceof it.zallavo.entrate.dic.common.v5.Modello) {
				// modello dic.common.v5 (es. IRA19): tracciato v5, valori portati in un RecordParser v4
				it.zallavo.entrate.dic.common.v5.Modello m5 = (it.zallavo.entrate.dic.common.v5.Modello) o;
				m5.setRecordB(new it.zallavo.entrate.dic.resources.v5.RecordParser(riga));
				m5.riempiRecordB();
				// The v5 field values are copied, in order, into a v4 RecordParser, so printing
				// sees only v4.
				return new RecordParser(new Vector<>(Collections.list(m5.getRecordB().elements())));
			}
			Modello m = (Modello) o;
			m.setRecordB(new RecordParser(riga));
			m.riempiRecordB();
			return m.getRecordB();
		} catch (Exception e) {
			System.out.println("Errore nella lettura del record B con " + classeModello + ": " + e);
			// A null result makes caricaDichiarazione end the process with status 1.
			return null;
		}
	}

	private void scrivi(String record) throws IOException {
		// Each call ends with "\n". Bytes are in the platform default charset.
		record += "\n";
		fileContenuto.write(record.getBytes());
	}

	/**
	 * @return 0, 4 se la scrittura non riesce
	 */
	public int stampaDichScelta(ContenutoDocumento doc) {
		try {
			scrivi("    ELENCO DEI CAMPI RELATIVI ALLA DICHIARAZIONE " + codForn);
			scrivi("                     " + doc.S("B2"));
			scrivi("\n\n");
			scrivi("**************************************************************");
			scrivi("*          Parte Fissa Relativa ai Campi del Record B        *");
			scrivi("**************************************************************");
			scrivi("\n\n");
			// descrizioni tra le risorse v5 se il modello e' dic.common.v5
			Function<String, String> ur = Modello.class.isAssignableFrom(Class.forName(classeModello))
					? new UtilizzaRisorsa(codForn + "_descrizioni")::getDescrizione
					: new it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa(codForn + "_descrizioni")::getDescrizione;
			// Field numbers count from 1 in record B order, and each picks its description key.
			Enumeration<?> listaCampi = doc.recB.elements();
			for (int i = 1; listaCampi.hasMoreElements(); i++) {
				String valore = (String) listaCampi.nextElement();
				String desc = ur.apply("B" + (i < 100 ? Util.formNum(2, i) : String.valueOf(i)));
				// Compared after trimming, so padded "Filler" descriptions also print as "Non
				// utilizzato".
				if (desc.trim().equals("Filler")) {
					desc = "Non utilizzato";
				}
				scrivi(Util.accapo(80, "# Campo " + Util.formNum(3, i) + ": " + desc));
				// The closing ">" is added after wrapping, so it stays outside the 80-column wrap.
				scrivi(Util.accapo(80, "-> Valore = <" + valore) + ">");
				scrivi("\n");
			}
			scrivi("\n\n");
			scrivi("**************************************************************");
			scrivi("*                  Parte Variabile - Record C                *");
			scrivi("**************************************************************");
			scrivi("\n\n");
			scrivi("Quadro Rigo Colonna  Modulo               Valore\n");
			Vector<Campo> listaCampiDic = doc.dich.ricavaCampi(null, null, null, null, true);
			for (Campo c : listaCampiDic) {
				scrivi("  " + c.getQuadro() + "   " + c.getRiga() + "    " + c.getColonna() + "   "
						+ c.getNumModello() + "   ---------> <" + c.getValore() + ">");
			}
			scrivi("\n");
		} catch (IOException | ClassNotFoundException e) {
			return 4;
		}
		return 0;
	}
}
