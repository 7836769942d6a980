package zallavo.IDAC;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfString;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stampa PDF delle dichiarazioni di una fornitura, comune a tutti i modelli: ogni dichiarazione
 * e' una mappa (chiavi "#Bnnn" per i campi del record B, codice campo di 8 caratteri piu' modulo
 * di 8 per i campi dei quadri, "UID" per l'identificativo) e va su una pagina nuova, con il
 * frontespizio (i campi del record B compilati: non vuoti ne' di soli zeri) e i quadri (i campi
 * compilati, quadro per quadro), ognuno con la descrizione della tabella &lt;codForn&gt;_descrizioni
 * del modello, dove c'e'. La sottoclasse da' il titolo del modello e la tabella delle descrizioni.
 */
public abstract class StampaPDF {

	/**
	 * This is the width of the description column. The code column is 18 characters wide.
	 */
	private static final int LDESC = 48;

	private Font font;

	/** Il titolo della stampa, per esempio "Dichiarazione Modello Redditi SC" (segue l'anno). */
	protected abstract String getTitolo();

	/** Le descrizioni dei campi (codice "Bnn" per il record B, codice del campo per i quadri). */
	protected abstract Map<?, ?> caricaDescrizioni(String nomeRisorsa);

	/**
	 * Scrive il PDF delle dichiarazioni.
	 *
	 * @param codForn codice della fornitura (tipo modello e anno, per esempio RSC20)
	 * @param lingua lingua del documento (null se non indicata)
	 * @param dichiarazioni le dichiarazioni da stampare, nell'ordine
	 * @param pdf il file da scrivere
	 */
	public void stampa(String codForn, String lingua, List<Map<String, String>> dichiarazioni, File pdf)
			throws Exception {
		// For example, "RSC20" loads the table "RSC20_descrizioni".
		Map<?, ?> descrizioni = caricaDescrizioni(codForn + "_descrizioni");
		Document doc = new Document(PageSize.A4);
		try (FileOutputStream out = new FileOutputStream(pdf)) {
			PdfWriter writer = PdfWriter.getInstance(doc, out);
			if (lingua != null) {
				writer.getExtraCatalog().put(PdfName.LANG, new PdfString(lingua));
			}
			// The year is "20" plus the code after its first three characters, so "RSC20" gives
			// 2020.
			doc.addTitle(getTitolo() + " 20" + codForn.substring(3));
			doc.open();
			// The fonts are fixed width, so the padding in riga lines up the columns. font must be
			// set before riga is called.
			font = new Font(BaseFont.createFont(BaseFont.COURIER, BaseFont.CP1252, false), 9);
			Font titolo = new Font(BaseFont.createFont(BaseFont.COURIER_BOLD, BaseFont.CP1252, false), 11);
			for (int n = 0; n < dichiarazioni.size(); n++) {
				// Sorting the keys prints fields in code order and keeps each quadro together.
				Map<String, String> dich = new TreeMap<>(dichiarazioni.get(n));
				if (n > 0) {
					doc.newPage();
				}
				doc.add(new Paragraph(getTitolo() + " 20" + codForn.substring(3) + " - fornitura " + codForn, titolo));
				doc.add(new Paragraph("Codice fiscale " + valore(dich.get("#B002")) + "   identificativo "
						+ valore(dich.get("UID") == null ? String.valueOf(n + 1) : dich.get("UID")), titolo));
				doc.add(new Paragraph(" ", font));
				doc.add(new Paragraph("FRONTESPIZIO", titolo));
				for (Map.Entry<String, String> campo : dich.entrySet()) {
					String codice = campo.getKey();
					if (codice.startsWith("#B") && valore(campo.getValue()).length() > 0) {
						// Only one leading zero is dropped: "#B002" gives "B02", "#B012" gives
						// "B12" and "#B123" gives "B123".
						String b = "B" + (codice.length() == 5 && codice.charAt(2) == '0' ? codice.substring(3) : codice.substring(2));
						riga(doc, b, descrizione(descrizioni, b), campo.getValue());
					}
				}
				String quadro = null;
				for (Map.Entry<String, String> campo : dich.entrySet()) {
					String codice = campo.getKey();
					// This skips record B keys, keys shorter than 8 such as "UID", and empty or
					// all-zero values.
					if (codice.startsWith("#") || codice.length() < 8 || valore(campo.getValue()).length() == 0) {
						continue;
					}
					// A heading is printed each time the first two characters change. With sorted
					// keys, each quadro appears once.
					if (!codice.substring(0, 2).equals(quadro)) {
						quadro = codice.substring(0, 2);
						doc.add(new Paragraph(" ", font));
						doc.add(new Paragraph("QUADRO " + quadro, titolo));
					}
					// Leading zeros are dropped but the last character is kept, so "00000003"
					// gives "3" and "00000000" gives "0". Keys under 16 characters count as module
					// 1.
					String modulo = codice.length() >= 16 ? codice.substring(8, 16).replaceFirst("^0+(?=.)", "") : "1";
					riga(doc, codice.substring(0, 8) + " mod." + modulo, descrizione(descrizioni, codice.substring(0, 8)),
							campo.getValue());
				}
			}
			doc.close();
		}
	}

	/** Il valore del campo, vuoto se e' fatto di soli zeri (campo numerico non compilato). */
	private static String valore(String s) {
		// For example, "000" and null give "", and " 12 " gives "12".
		return s == null || s.trim().matches("0+") ? "" : s.trim();
	}

	private static String descrizione(Map<?, ?> descrizioni, String codice) {
		Object d = descrizioni.get(codice);
		return d == null ? "" : d.toString().trim();
	}

	/** Una riga per campo: codice, descrizione (a capo se lunga), valore. */
	private void riga(Document doc, String codice, String descrizione, String valore) throws Exception {
		StringBuilder s = new StringBuilder(pad(codice, 18));
		String d = descrizione;
		while (d.length() > LDESC) {
			// The cut falls at the last space at or before 48. With no usable space, the line is
			// cut at 48. Continuation lines are indented 18.
			int taglio = d.lastIndexOf(' ', LDESC);
			taglio = taglio <= 0 ? LDESC : taglio;
			s.append(d, 0, taglio).append('\n').append(pad("", 18));
			d = d.substring(taglio).trim();
		}
		// The value always starts at column 67 (18 + 49), unless the code is longer than 18.
		s.append(pad(d, LDESC + 1)).append(valore.trim());
		doc.add(new Paragraph(s.toString(), font));
	}

	private static String pad(String s, int n) {
		// Longer strings are returned whole, never cut.
		StringBuilder b = new StringBuilder(s);
		while (b.length() < n) {
			b.append(' ');
		}
		return b.toString();
	}
}
