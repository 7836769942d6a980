package it.zallavo.entrate.sfe.modDTF.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modDTF.ModelloDTF17;
import it.zallavo.entrate.sfe.modDTF.QuadroDTF;

/**
 * Controlli sui campi delle fatture: quadro AA (fatture emesse, DTE) e quadro BB (fatture
 * ricevute, DTR). Il modulo e' la controparte, la riga 000 ne porta gli identificativi, le
 * righe da 001 in poi una fattura ciascuna (dati generali e riepilogo).
 */
public class QuadroAA extends QuadroDTF {

	protected TipoDati tipoDati;
	protected ModelloDTF17 modello;
	String quadroDaLiquidare;
	String modulo;

	/**
	 * Codici dei campi del quadro: quadro e colonna; la riga (000 per la controparte, il numero
	 * della fattura per i dati della fattura) e il modulo si danno alla lettura.
	 */
	public enum cod {

		///////// DTE: cessionario/committente e le sue fatture
		DTE_idFis_idPaese("AA", "001"),
		DTE_idFis_idCodice("AA", "002"),
		DTE_idFis_CF("AA", "003"),
		DTE_datiGen_tipoDocumento("AA", "001"),
		DTE_datiGen_data("AA", "002"),
		DTE_datiGen_numero("AA", "003"),
		DTE_riep_imponibile("AA", "004"),
		DTE_riep_imposta("AA", "005"),
		DTE_riep_aliquota("AA", "006"),

		///////// DTR: cedente/prestatore e le sue fatture
		DTR_idFis_idPaese("BB", "001"),
		DTR_idFis_idCodice("BB", "002"),
		DTR_idFis_CF("BB", "003"),
		DTR_datiGen_tipoDocumento("BB", "001"),
		DTR_datiGen_data("BB", "002"),
		DTR_datiGen_numero("BB", "003"),
		DTR_riep_imponibile("BB", "004"),
		DTR_riep_imposta("BB", "005"),
		DTR_riep_aliquota("BB", "006");

		private String quadro, colonna;

		cod(String quadro, String colonna) {
			this.quadro = quadro;
			this.colonna = colonna;
		}

		/**
		 * Codice del campo (quadro, riga, colonna, modulo) per la riga data.
		 */
		public String codice(String mod, int riga) {
			// The code joins quadro, the row padded to three digits, the column and the module:
			// DTE_datiGen_data in module 00000002, row 5, gives AA00500200000002.
			return quadro + Util.formNum(3, riga) + colonna + mod;
		}

		/**
		 * Valore del campo nel modulo e nella riga dati; null se non compilato o pari a zero.
		 */
		public String getValue(ContenutoDocumento doc, String mod, int riga, int occorrenza) {
			// The occorrenza argument is not used, so the value depends only on module and row.
			String ret = doc.dich.prendiValoreCampo(codice(mod, riga));
			ret = ret == null ? "" : ret.trim();
			// All-zero values count as not filled in, so "000" fails the empty checks in
			// controllaQuadro just like a blank field.
			if ("".equals(ret) || ret.matches("0+")) {
				ret = null;
			}
			return ret;
		}

		/**
		 * Campi del diagnostico: [0] e [1] codice del campo, [2] identificativo del soggetto che
		 * trasmette (record B), [3] [4] [5] occorrenze (controparte, fattura, riepilogo), [6]
		 * identificativo della controparte, [7] numero e [8] data della fattura.
		 */
		public String[] dia(ContenutoDocumento doc, TipoDati tipoDati, String mod, int riga, int occorrenza) {
			String[] ret = new String[] { "", "", "", "", "", "", "", "", "", "" };
			ret[0] = codice(mod, riga);
			ret[1] = ret[0];
			boolean dte = quadro.equals("AA");
			String idCodice = doc.getRecB().prendiValore(dte ? 9 : 33).trim();
			String cf = doc.getRecB().prendiValore(dte ? 80 : 81).trim();
			// The transmitter is identified by its code from record B, or by the codice fiscale
			// when that code is blank or all zeros.
			ret[2] = (idCodice.length() == 0 || idCodice.matches("0+")) ? cf : idCodice;
			// Parsing drops the leading zeros of the module, so 00000002 is shown as 2. A
			// non-numeric module throws NumberFormatException.
			ret[3] = String.valueOf(Long.parseLong(mod));
			if (riga > 0) {
				ret[4] = String.valueOf(riga);
			}
			if (occorrenza > 0) {
				ret[5] = String.valueOf(occorrenza);
			}
			cod idCod = dte ? DTE_idFis_idCodice : DTR_idFis_idCodice;
			cod cfCod = dte ? DTE_idFis_CF : DTR_idFis_CF;
			String perc = idCod.getValue(doc, mod, 0, 0);
			// The counterpart's identity code is preferred over its codice fiscale, as for record
			// B.
			ret[6] = perc != null ? perc : nvl(cfCod.getValue(doc, mod, 0, 0));
			if (riga > 0) {
				ret[7] = nvl((dte ? DTE_datiGen_numero : DTR_datiGen_numero).getValue(doc, mod, riga, 0));
				ret[8] = nvl((dte ? DTE_datiGen_data : DTR_datiGen_data).getValue(doc, mod, riga, 0));
			}
			return ret;
		}

		private static String nvl(String s) {
			return s == null ? "" : s;
		}
	}

	public QuadroAA(ModelloDTF17 modello, Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String modulo) {
		super(d, doc, "AA", quadroDaLiquidare);
		this.tipoDati = new TipoDati(d, doc);
		this.modello = modello;
		this.quadroDaLiquidare = quadroDaLiquidare;
		this.modulo = modulo;
	}

	private boolean empty(String val) {
		return val == null || val.isEmpty();
	}

	protected void liquidaComponente() {
		super.liquidaComponente();

		if (tipoDati.isDTE) {
			controllaQuadro("AA", cod.DTE_idFis_idPaese, cod.DTE_idFis_idCodice, cod.DTE_idFis_CF, cod.DTE_datiGen_data,
					cod.DTE_riep_imponibile, cod.DTE_riep_imposta, cod.DTE_riep_aliquota, true);
		}
		if (tipoDati.isDTR) {
			controllaQuadro("BB", cod.DTR_idFis_idPaese, cod.DTR_idFis_idCodice, cod.DTR_idFis_CF, cod.DTR_datiGen_data,
					cod.DTR_riep_imponibile, cod.DTR_riep_imposta, cod.DTR_riep_aliquota, false);
		}
	}

	/**
	 * Controlla ogni controparte del quadro (identificativi) e ogni sua fattura (data, imposta),
	 * conta le fatture, tiene quelle scartate e la data minima e massima.
	 */
	private void controllaQuadro(String qq, cod idPaese, cod idCodice, cod cf, cod data, cod imponibile, cod imposta,
			cod aliquota, boolean dte) {
		int rcBlocco = d.getInf().BLOCCANTE_NO_BP;
		int maxmod = doc.dich.maxModuliDaQuadro(qq);
		for (int indmod = 1; indmod <= maxmod; indmod++) {
			String mod = Util.formNum(8, indmod);

			// identificativo fiscale: paese e codice vanno compilati insieme
			boolean controparteErrata = false;
			String paese = idPaese.getValue(doc, mod, 0, 0);
			String codice = idCodice.getValue(doc, mod, 0, 0);
			// Both fields blank is allowed; only a half-filled pair is an error.
			if (!empty(paese) || !empty(codice)) {
				if (empty(paese)) {
					DIADTF(rcBlocco, "6001", idPaese.dia(doc, tipoDati, mod, 0, 0));
					controparteErrata = true;
				}
				if (empty(codice)) {
					DIADTF(rcBlocco, "6002", idCodice.dia(doc, tipoDati, mod, 0, 0));
					controparteErrata = true;
				}
			}
			if (!empty(paese) && !paese.matches("^[A-Z]{2}$")) {
				DIADTF(rcBlocco, "6019", paese, idPaese.dia(doc, tipoDati, mod, 0, 0));
				controparteErrata = true;
			}
			// The partita IVA check runs only for Italian counterparts.
			if ("IT".equals(paese) && !empty(codice) && !Util.controlloPI(codice)) {
				DIADTF(rcBlocco, "6008", codice, idCodice.dia(doc, tipoDati, mod, 0, 0));
				controparteErrata = true;
			}
			String codFisc = cf.getValue(doc, mod, 0, 0);
			if (!empty(codFisc) && !Util.controlloCFlegacy(codFisc)) {
				DIADTF(rcBlocco, "1013", codFisc, cf.dia(doc, tipoDati, mod, 0, 0));
				controparteErrata = true;
			}

			int maxriga = doc.dich.maxRigaDaQuadroModulo(qq, mod);
			for (int riga = 1; riga <= maxriga; riga++) {
				// Row numbers can have gaps, and rows missing from the document are skipped and
				// not counted.
				if (!doc.dich.esisteQuadroRigaModello(qq + Util.formNum(3, riga) + mod)) {
					continue;
				}
				// The total is raised before the checks, so it includes discarded invoices.
				modello.setBodyTotali(modello.getBodyTotali() + 1);
				// A counterpart error discards every invoice of that module.
				boolean scartata = controparteErrata;

				// data del documento: AAAA-MM-GG
				String dataDoc = data.getValue(doc, mod, riga, 0);
				// controlloData takes GGMMAAAA, so 2017-03-15 becomes 15032017.
				String ggmmaaaa = ggmmaaaa(dataDoc);
				if (ggmmaaaa == null || !Util.controlloData(ggmmaaaa)) {
					DIADTF(rcBlocco, "1015", dataDoc == null ? "" : dataDoc, data.dia(doc, tipoDati, mod, riga, 0));
					scartata = true;
				} else {
					// As AAAAMMGG (20170315), plain string order matches date order.
					aggiornaDate(dataDoc.replace("-", ""), dte);
				}

				// imposta = imponibile per aliquota, con la tolleranza di un euro
				Double impon = importo(imponibile.getValue(doc, mod, riga, 0));
				Double impos = importo(imposta.getValue(doc, mod, riga, 0));
				Double aliq = importo(aliquota.getValue(doc, mod, riga, 0));
				// Rounding is to cents: imponibile 1000.00 at aliquota 22 gives round(22000.0)/100
				// = 220.00. Missing or unreadable amounts count as zero, so a row with none of the
				// three passes.
				double calcolato = Math.round((impon == null ? 0 : impon) * (aliq == null ? 0 : aliq)) / 100.0;
				// Differences up to exactly one euro are accepted.
				if (Math.abs((impos == null ? 0 : impos) - calcolato) > 1.0) {
					// Occurrence 1 marks the riepilogo in the diagnostic.
					String[] campi = imposta.dia(doc, tipoDati, mod, riga, 1);
					// The reported imposta is rounded to whole euros.
					DIADTF(rcBlocco, "1018", String.valueOf(Math.round(impos == null ? 0 : impos)), campi);
					scartata = true;
				}

				if (scartata) {
					// The key is the module and the padded row, for example 00000002|005. The
					// contains check keeps a key from being added twice.
					String blocco = mod + "|" + Util.formNum(3, riga);
					if (!modello.getBodyScartati().contains(blocco)) {
						modello.getBodyScartati().add(blocco);
					}
				}
			}
		}
	}

	/**
	 * Da AAAA-MM-GG a GGMMAAAA; null se la data non ha quella forma.
	 */
	private String ggmmaaaa(String data) {
		if (data == null || !data.matches("\\d{4}-\\d{2}-\\d{2}")) {
			return null;
		}
		return data.substring(8, 10) + data.substring(5, 7) + data.substring(0, 4);
	}

	private Double importo(String valore) {
		if (valore == null) {
			return null;
		}
		try {
			// A comma decimal separator is accepted. Any other unparsable text gives null, which
			// the caller treats as zero.
			return Double.valueOf(valore.replace(',', '.'));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Tiene la data minima e massima dei documenti (AAAAMMGG) delle fatture emesse o ricevute.
	 */
	private void aggiornaDate(String aaaammgg, boolean dte) {
		if (dte) {
			// An empty stored date means none has been seen yet. Comparing strings works because
			// both are eight digits.
			if (modello.getDataMinDTE().length() == 0 || aaaammgg.compareTo(modello.getDataMinDTE()) < 0)
				modello.setDataMinDTE(aaaammgg);
			if (modello.getDataMaxDTE().length() == 0 || aaaammgg.compareTo(modello.getDataMaxDTE()) > 0)
				modello.setDataMaxDTE(aaaammgg);
		} else {
			if (modello.getDataMinDTR().length() == 0 || aaaammgg.compareTo(modello.getDataMinDTR()) < 0)
				modello.setDataMinDTR(aaaammgg);
			if (modello.getDataMaxDTR().length() == 0 || aaaammgg.compareTo(modello.getDataMaxDTR()) > 0)
				modello.setDataMaxDTR(aaaammgg);
		}
	}
}
