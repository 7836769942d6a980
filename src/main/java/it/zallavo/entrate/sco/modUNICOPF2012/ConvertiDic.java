/*
 * Converts a declaration between the layouts targeted by mini2Ordinario and ordinario2Mini. It
 * renumbers the rows and modules of each quadro's fields, drops quadri, rows and columns, and
 * fills or blanks personal data held in a RecordParser. Each renumbering reads every field of a
 * quadro from the Dichiarazione, deletes the quadro, then re-adds each value under a key built
 * from the quadro, a 3-digit row, the column and an 8-digit module number.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.CF;
import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.util.Vector;

public class ConvertiDic {

	private Dichiarazione dich;
	private RecordParser recb;
	/**
	 * Field keys that invalidaMini sets to "2".
	 */
	private String codiceAN = "AN99999900000001";
	private String codiceRN = "MN99999900000001";
	private String codiceRX = "MX99999900000001";

	public ConvertiDic(Dichiarazione _dich, RecordParser _recb) {
		dich = _dich;
		recb = _recb;
	}

	public void cambiaMolteplicita(String quadro, int molteplicitaIniziale, int molteplicitaFinale) {
		this.cambiaMolteplicita(quadro, 1, molteplicitaIniziale, molteplicitaFinale);
	}

	public void cambiaMolteplicita(String quadro, int primaRiga, int molteplicitaIniziale, int molteplicitaFinale) {

		Vector<Campo> v = dich.ricavaCampoDaQuadro(quadro);
		// The whole quadro is removed before re-adding, so old keys that map elsewhere do not
		// remain beside the new ones.
		dich.eliminaQuadro(quadro);
		for (Campo c : v) {
			int m = Integer.parseInt(c.getNumModello());
			int r = (Integer.parseInt(c.getRiga())) - primaRiga + 1;
			// Riga assoluta su tutti i moduli, poi ridistribuita con la nuova molteplicità
			int rigaAssoluta = (m - 1) * molteplicitaIniziale + r;

			// Continuing the example, rigaAssoluta 5 gives module 1, row 5. Rows count from 1, so
			// a remainder of 0 means the last row: rigaAssoluta 10 with final 10 gives module 1,
			// row 10, not row 0.
			int moduloNuovo = ((rigaAssoluta - 1) / molteplicitaFinale) + 1;
			int rigoNuovo = (rigaAssoluta % molteplicitaFinale == 0) ? molteplicitaFinale : rigaAssoluta % molteplicitaFinale;
			dich.addField(new Campo(quadro + Util.formNum(3, rigoNuovo + primaRiga - 1) + c.getColonna() + Util.formNum(8, moduloNuovo), c.getValore()));
		}
	}

	/**
	 * Same renumbering, limited to rows from primaRiga to ultimaRigaIniziale. For example, "RC",
	 * 7, 7, 1, 2 maps row 7 of module 3 to row 7 of module 2.
	 */
	public void cambiaMolteplicita(String quadro, int primaRiga, int ultimaRigaIniziale, int molteplicitaIniziale, int molteplicitaFinale) {

		Vector<Campo> v = dich.ricavaCampoDaQuadro(quadro);
		dich.eliminaQuadro(quadro);
		for (Campo c : v) {
			int m = Integer.parseInt(c.getNumModello());
			int rigaCampo = Integer.parseInt(c.getRiga());

			if ((rigaCampo <= ultimaRigaIniziale) && (rigaCampo >= primaRiga)) {

				int r = rigaCampo - primaRiga + 1;
				int rigaAssoluta = (m - 1) * molteplicitaIniziale + r;

				int moduloNuovo = ((rigaAssoluta - 1) / molteplicitaFinale) + 1;
				int rigoNuovo = (rigaAssoluta % molteplicitaFinale == 0) ? molteplicitaFinale : rigaAssoluta % molteplicitaFinale;

				dich.addField(new Campo(quadro + Util.formNum(3, rigoNuovo + primaRiga - 1) + c.getColonna() + Util.formNum(8, moduloNuovo), c.getValore()));
			} else {
				// Righe fuori dall'intervallo restano invariate
				dich.addField(c);
			}
		}
	}

	public void mini2Ordinario() {

		// Quadro FA
		cambiaMolteplicita("FA", 3, 4, 2, 8);

		// Quadro RA
		cambiaMolteplicita("RA", 1, 3, 3, 10);

		// Quadro RB
		cambiaMolteplicita("RB", 1, 3, 3, 6);

		// Quadro RC
		cambiaMolteplicita("RC", 1, 2, 2, 3);
		cambiaMolteplicita("RC", 7, 7, 1, 2);
		cambiaMolteplicita("RP", 41, 44, 4, 7);
		cambiaMolteplicita("RP", 61, 62, 2, 4);

		inizializzaAnagrafica();
	}

	private void inizializzaAnagrafica() {

		// Reads the fiscal code from value 2 and derives the birth date (34), sex (35), and
		// birthplace province and comune (32, 33).
		String cf = recb.prendiValore(2);
		try {
			CF cfUtil = new CF(cf);
			// Picks the century from the two-digit year. Year 50 gives 2011 - 1950 = 61, so 1950.
			// Year 05 gives 106, which is over 100, so 2005.
			int delta = 2011 - Integer.parseInt("19" + CF.getAnno(cf));

			recb.impostaValore(CF.getGiorno(cf) + CF.getMese(cf) + (delta <= 100 ? "19" : "20") + CF.getAnno(cf), 34);

			// Sesso ricavato dal CF
			recb.impostaValore(CF.getSesso(cf), 35);

			// The birthplace is looked up only when the CF check returned 0. If the code lookup
			// returns null, 32 and 33 are left as they were.
			if (cfUtil.getCfCodiceRitorno() == 0 && cfUtil.getCfCodiceRitorno() != 9) {
				// Provincia e comune di nascita dall'elenco comuni
				String codiceCatastaleNascita = CF.getCodiceCatastale(cf);
				String[] provCom = ComuniProvincia.getComProvDaCodCat(codiceCatastaleNascita);
				if (provCom != null) {
					recb.impostaValore(provCom[0], 32);
					recb.impostaValore(provCom[1], 33);
				}
			}
		} catch (Exception e) {
			// Any failure, such as a non-numeric year, stops at that point. Values already written
			// stay set.
			e.printStackTrace();
		}

	}

	public void ordinario2Mini() {

		// Quadro FA
		cambiaMolteplicita("FA", 3, 10, 8, 2);

		// Quadro RA
		cambiaMolteplicita("RA", 1, 10, 10, 3);

		// Quadro RB
		cambiaMolteplicita("RB", 1, 6, 6, 3);

		// Quadro RC
		cambiaMolteplicita("RC", 1, 3, 3, 2);
		cambiaMolteplicita("RC", 7, 8, 2, 1);

		// MP rows are renumbered with the same ranges as RP.
		cambiaMolteplicita("RP", 41, 47, 7, 4);
		cambiaMolteplicita("MP", 41, 47, 7, 4);
		cambiaMolteplicita("RP", 61, 64, 4, 2);
		cambiaMolteplicita("MP", 61, 64, 4, 2);

		// Elimina i quadri
		dich.eliminaQuadro("CR");
		dich.eliminaQuadro("RM");
		dich.eliminaQuadro("RT");
		dich.eliminaQuadro("AC");
		dich.eliminaQuadro("RW");
		dich.eliminaQuadro("CS");

		// Columns are removed after renumbering, so they are matched in the already-moved fields.
		eliminaColonne("RA", new int[] { 6, 7 });

		eliminaColonne("RB", new int[] { 7, 14 });
		dich.eliminaQuadroRiga("RB", "011");
		dich.eliminaQuadroRiga("RB", "021");
		dich.eliminaQuadroRiga("RB", "022");
		dich.eliminaQuadroRiga("RP", "002");
		dich.eliminaQuadroRiga("RB", "023");
		dich.eliminaCampo(new Campo("RP00500100000001", "0"));
		dich.eliminaQuadroRiga("RP", "006");

		// Azzera i campi anagrafici del record B
		recb.impostaValore("", 32);
		recb.impostaValore("", 33);
		recb.impostaValore("", 34);
		recb.impostaValore("", 35);
		recb.impostaValore("", 36);
	}

	
	public void invalidaMini(){
	
		String[] quadri = new String[] {"FA","RA","RB","RC","RL","RP"};

		for (int i = 0; i< quadri.length;i++){
			// Deletes, in each of the six quadri, the field whose key is the quadro followed by
			// that fixed suffix.
			dich.eliminaCampo(new Campo(quadri[i] + "99999900000001",""));
		}
	
		dich.scriviValoreCampo(codiceAN,"2");
		dich.scriviValoreCampo(codiceRN,"2");
		dich.scriviValoreCampo(codiceRX,"2");
	}
	
	private void eliminaColonne(String quadro, int[] col) {
		Vector<Campo> v = dich.ricavaCampoDaQuadro(quadro);
		for (Campo c : v) {
			for (int i = 0; i < col.length; i++) {
				// Columns are compared as integers, so "06" matches 6.
				if (Integer.parseInt(c.getColonna()) == col[i])
					dich.eliminaCampo(c);
			}
		}

	}

	public Dichiarazione getDichiarazione() {
		return dich;
	}

	public void setDichiarazione(Dichiarazione dich) {
		this.dich = dich;
	}

	public RecordParser getRecb() {
		return recb;
	}

	public void setRecb(RecordParser recb) {
		this.recb = recb;
	}

}
