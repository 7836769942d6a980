/*
 * Computes gains or losses from the proceeds and costs in quadro RT, checks the declared loss
 * carry-forwards against them, and derives the taxable difference and the tax. The constructor
 * turns primaRiga and the presence flags into fixed field keys, all in module 00000001.
 * liquidaComponente reads and writes only through those keys. A flag that is false shifts the
 * later columns or rows, and leaves its own keys unset. The tax step reads back the difference
 * written just before it, so that step must stay after the difference step.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

// inizio classe

public class SezioneQuadroRT extends Sezione {
	/**
	 * When a flag is false, its key fields stay null. Every read of them is behind the flag, and
	 * for costo_rideterminato it is behind a short-circuit test.
	 */
	boolean esiste_costo_rideterminato;

	boolean esiste_plusvalenze_esenti;

	boolean esiste_minusvalenze_intermediari;

	/**
	 * Each of these holds a complete field key built in the constructor, not a value. L, D and S
	 * read the value.
	 */
	String totale_corrispettivi;

	String costo_rideterminato;

	String totale_costi;

	String minusvalenze;

	String plusvalenze;

	String plusvalenze_esenti;

	String eccedenza_minusvalenze_precedenti;

	String eccedenza_minusvalenze_intermediari;

	String eccedenza_minusvalenze_intermediari_precedenti;

	String differenza;

	String imposta;

	/**
	 * Percentage rate. A value of zero or less skips the tax step entirely.
	 */
	double aliquota;

	@Override
	protected void liquidaComponente() {
		// se non c'e' costo rideterminato
		if (!esiste_costo_rideterminato || L(costo_rideterminato) == 0) {
			inserisciCampo(minusvalenze, 0.0);
			inserisciCampo(plusvalenze, 0.0);
		}

		// plusvalenze e minusvalenze
		double calcolato = 0;
		double plus = 0;
		double minus = 0;
		// The result is split by sign. For example, proceeds 5000 and costs 7000 give minus 2000
		// and plus 0.
		calcolato = L(totale_corrispettivi) - L(totale_costi);
		if (calcolato > 0)
			plus = calcolato;
		else
			minus = Math.abs(calcolato);

		String codice;

		// c'e' costo rideterminato
		if (esiste_costo_rideterminato && L(costo_rideterminato) != 0) {
			// With a nonzero redetermined cost, the declared values are kept. The only check is
			// that losses do not exceed the computed amount, a confirmation-level 1027 that
			// carries the computed value.
			codice = minusvalenze;
			if (L(codice) > minus)
				DIA(d.getInf().CONFERMA, "1027", codice, S(codice), minus);
		} else {
			// Otherwise the computed gain and loss overwrite the fields and are compared for
			// equality.
			inserisciCampo(minusvalenze, minus);
			inserisciCampo(plusvalenze, plus);
			String codice1 = minusvalenze;
			controllaUguaglianza(codice1, minus, d.getInf().CONFERMA);
			codice1 = plusvalenze;
			controllaUguaglianza(codice1, plus, d.getInf().CONFERMA);
		}

		// minusvalenze e plusvalenze incompatibili
		if (L(minusvalenze) > 0 && L(plusvalenze) > 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4578", minusvalenze, "", "");

		// plusvalenze esenti superiori alle plusvalenze
		if (esiste_plusvalenze_esenti && L(plusvalenze_esenti) > L(plusvalenze))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4478", plusvalenze_esenti, "", "");

		// eccedenze minusvalenze intermediari
		codice = eccedenza_minusvalenze_intermediari_precedenti;
		if (esiste_minusvalenze_intermediari
				&& (L(codice) > L(eccedenza_minusvalenze_intermediari)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4465", codice,
					S(codice), "");

		// confronto tra eccedenze minusvalenze e plusvalenze
		codice = eccedenza_minusvalenze_precedenti;
		// The diagnostic moves to the intermediaries' field when that field is positive. For
		// example, previous 300 plus intermediaries 200 gives 500. Gains 1000 less exempt 600 give
		// 400, so 4550 is raised.
		long dichiarato = L(eccedenza_minusvalenze_precedenti);
		if (esiste_minusvalenze_intermediari
				&& L(eccedenza_minusvalenze_intermediari) > 0) {
			codice = eccedenza_minusvalenze_intermediari;
			dichiarato += L(eccedenza_minusvalenze_intermediari);
		}
		calcolato = L(plusvalenze);
		if (esiste_plusvalenze_esenti)
			calcolato -= L(plusvalenze_esenti);
		if (calcolato < 0)
			calcolato = 0;
		if (dichiarato > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4550", codice, S(codice), calcolato);

		// differenza
		codice = differenza;
		// For example, gains 1000, previous excess 300, exempt 200 and intermediaries 100 give
		// 400. A negative result is written as 0.
		calcolato = L(plusvalenze) - L(eccedenza_minusvalenze_precedenti);
		if (esiste_plusvalenze_esenti)
			calcolato -= L(plusvalenze_esenti);
		if (esiste_minusvalenze_intermediari)
			calcolato -= L(eccedenza_minusvalenze_intermediari);
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// imposta
		if (aliquota > 0) {
			codice = imposta;
			// For example, a difference of 400 at rate 20 gives round(80.0) = 80.
			calcolato = Math.round(D(differenza) * aliquota / 100);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato,
					d.getInf().BLOCCANTE_NO_BP);
		}
	}

	/**
	 * Costruttore senza costo affrancato
	 *
	 * @param d
	 * @param doc
	 * @param primaRiga
	 * @param esiste_costo_rideterminato
	 * @param esiste_plusvalenze_esenti
	 * @param esiste_minusvalenze_intermediari
	 * @param aliquota
	 */
	public SezioneQuadroRT(Trace d, ContenutoDocumento doc,
			int primaRiga,
			boolean esiste_costo_rideterminato,
			boolean esiste_plusvalenze_esenti,
			boolean esiste_minusvalenze_intermediari,
			double aliquota) {
		// Passing false puts the costs in column 2 of the second row whenever a redetermined cost
		// exists.
		this(d, doc, primaRiga, esiste_costo_rideterminato, false,
				esiste_plusvalenze_esenti,
				esiste_minusvalenze_intermediari, aliquota);
	}

	/**
	 * Costruttore
	 *
	 * @param d
	 * @param doc
	 * @param primaRiga
	 * @param esiste_costo_rideterminato
	 * @param esiste_costo_affrancato
	 * @param esiste_plusvalenze_esenti
	 * @param esiste_minusvalenze_intermediari
	 * @param aliquota
	 */
	public SezioneQuadroRT(Trace d, ContenutoDocumento doc,
			int primaRiga,
			boolean esiste_costo_rideterminato,
			boolean esiste_costo_affrancato, boolean esiste_plusvalenze_esenti,
			boolean esiste_minusvalenze_intermediari, double aliquota) {

		super(d, doc, "RT", primaRiga);

		this.esiste_costo_rideterminato = esiste_costo_rideterminato;
		this.esiste_plusvalenze_esenti = esiste_plusvalenze_esenti;
		this.esiste_minusvalenze_intermediari = esiste_minusvalenze_intermediari;

		// The layout is relative to primaRiga. Row +0 holds proceeds. Row +1 holds costs. Row +2
		// holds losses and gains. Row +3 holds the previous excess. Then come the optional
		// intermediaries row, the difference row and the tax row.
		totale_corrispettivi = quadro + Util.formNum(3, primaRiga) + "001"
				+ "00000001";

		if (esiste_costo_rideterminato) {
			costo_rideterminato = quadro + Util.formNum(3, primaRiga + 1)
					+ "001" + "00000001";
			// The affrancato flag is not stored. It only moves the costs key from column 2 to
			// column 3.
			if (esiste_costo_affrancato)
				totale_costi = quadro + Util.formNum(3, primaRiga + 1) + "003"
						+ "00000001";
			else
				totale_costi = quadro + Util.formNum(3, primaRiga + 1) + "002"
						+ "00000001";
		} else
			totale_costi = quadro + Util.formNum(3, primaRiga + 1) + "001"
					+ "00000001";

		minusvalenze = quadro + Util.formNum(3, primaRiga + 2) + "001"
				+ "00000001";

		// With exempt gains present, the gains move from column 2 to column 3, and the exempt
		// gains take column 2.
		if (esiste_plusvalenze_esenti) {
			plusvalenze_esenti = quadro + Util.formNum(3, primaRiga + 2)
					+ "002" + "00000001";
			plusvalenze = quadro + Util.formNum(3, primaRiga + 2) + "003"
					+ "00000001";
		} else
			plusvalenze = quadro + Util.formNum(3, primaRiga + 2) + "002"
					+ "00000001";

		eccedenza_minusvalenze_precedenti = quadro
				+ Util.formNum(3, primaRiga + 3) + "001" + "00000001";

		// The intermediaries row sits at +4, which pushes the difference and the tax down one row
		// each, to +5 and +6.
		if (this.esiste_minusvalenze_intermediari) {
			eccedenza_minusvalenze_intermediari_precedenti = quadro
					+ Util.formNum(3, primaRiga + 4) + "001" + "00000001";

			eccedenza_minusvalenze_intermediari = quadro
					+ Util.formNum(3, primaRiga + 4) + "002" + "00000001";

			differenza = quadro + Util.formNum(3, primaRiga + 5) + "001"
					+ "00000001";

			imposta = quadro + Util.formNum(3, primaRiga + 6) + "001"
					+ "00000001";
		} else {
			differenza = quadro + Util.formNum(3, primaRiga + 4) + "001"
					+ "00000001";

			imposta = quadro + Util.formNum(3, primaRiga + 5) + "001"
					+ "00000001";
		}

		this.aliquota = aliquota;
	}
}
// fine classe
