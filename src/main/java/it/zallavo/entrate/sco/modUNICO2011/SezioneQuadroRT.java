/*
 * Recomputes and checks the RT section by deriving minusvalenze or plusvalenze from
 * totale_corrispettivi and totale_costi, then checking the exempt and carried-forward amounts
 * against them, computing differenza and, when aliquota is positive, imposta. The constructor
 * builds every field code once from primaRiga and three flags, and the flags shift rows and
 * columns when an optional line is present. liquidaComponente must run its steps in order, because
 * later checks read the fields that earlier steps insert.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneQuadroRT extends Sezione {

	/**
	 * When a flag is false, its code fields stay null and are only read under the same flag.
	 */
	boolean esiste_costo_rideterminato;
	boolean esiste_plusvalenze_esenti;
	boolean esiste_minusvalenze_intermediari;
	/**
	 * Field codes are built from quadro, then the row via Util.formNum(3, ...), then a three-digit
	 * column, then module 00000001.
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
	 * This is a percentage, so imposta is differenza times aliquota over 100; a value of zero or
	 * less skips the tax step.
	 */
	double aliquota;
	
	protected void liquidaComponente() {

		if (!esiste_costo_rideterminato || L(costo_rideterminato) == 0) {
			// l'importo del costo rideterminato non deve essere considerato
			// per cui azzero i campi minusvalenze e plusvalenze del quadro
			inserisciCampo(minusvalenze, 0.0);
			inserisciCampo(plusvalenze, 0.0);
		}
		double calcolato = 0;
		double plus = 0;
		double minus = 0;
		// A positive result goes to plus, otherwise its magnitude goes to minus; for example, 1000
		// against 1200 gives plus 0 and minus 200.
		calcolato = (double) L(totale_corrispettivi) - (double) L(totale_costi);
		if (calcolato > 0) {
			plus = calcolato;
		} else
			minus = Math.abs(calcolato);

		String codice;
		if (esiste_costo_rideterminato) {
			// With a nonzero costo_rideterminato the declared minusvalenze is kept, and it is only
			// flagged (1027) if it exceeds the computed loss.
			if (L(costo_rideterminato) != 0) {
				codice = minusvalenze;
				if (L(codice) > minus) {
					DIA(Costanti.CONFERMA, "1027", codice, S(codice), minus);
				}
			} else {
				inserisciCampo(minusvalenze, minus);
				inserisciCampo(plusvalenze, plus);
				String codice_corrente = minusvalenze;
				controllaUguaglianza(codice_corrente, minus, Costanti.CONFERMA);
				codice_corrente = plusvalenze;
				controllaUguaglianza(codice_corrente, plus, Costanti.CONFERMA);
			}
		} else {
			inserisciCampo(minusvalenze, minus);
			inserisciCampo(plusvalenze, plus);
			String codice_corrente = minusvalenze;
			controllaUguaglianza(codice_corrente, minus, Costanti.CONFERMA);
			codice_corrente = plusvalenze;
			controllaUguaglianza(codice_corrente, plus, Costanti.CONFERMA);
		}
		// This check reads the values now held in the fields, which are inserted or declared
		// above.
		if (L(minusvalenze) > 0 && L(plusvalenze) > 0) {
			DIA(Costanti.BLOCCANTE_NO_BP, "4578", minusvalenze, "", "");
		}
		if (esiste_plusvalenze_esenti) {
			if (L(plusvalenze_esenti) > L(plusvalenze)) {
				DIA(Costanti.BLOCCANTE_NO_BP, "4478", plusvalenze_esenti, "", "");
			}
		}
		codice = eccedenza_minusvalenze_intermediari_precedenti;
		if (esiste_minusvalenze_intermediari) {
			if (L(codice) > L(eccedenza_minusvalenze_intermediari)) {
				DIA(Costanti.BLOCCANTE_NO_BP, "4465", codice, S(codice), "");
			}
		}
		// The error is reported on the intermediaries column when that amount is positive,
		// otherwise on eccedenza_minusvalenze_precedenti.
		codice = eccedenza_minusvalenze_precedenti;
		long dichiarato = L(eccedenza_minusvalenze_precedenti);
		if (esiste_minusvalenze_intermediari) {
			if (L(eccedenza_minusvalenze_intermediari) > 0) {
				codice = eccedenza_minusvalenze_intermediari;
				dichiarato = dichiarato + L(eccedenza_minusvalenze_intermediari);
			}
		}
		
		// The cap is plusvalenze less plusvalenze_esenti, floored at zero; with 300, 100, previous
		// 150 and intermediaries 80, the total 230 exceeds 200 and raises 4550.
		calcolato = (double) L(plusvalenze);
		if (esiste_plusvalenze_esenti) {
			calcolato = calcolato - (double) L(plusvalenze_esenti);
		}
		if (calcolato < 0) {
			calcolato = 0;
		}
		
		if (dichiarato > calcolato) {
			DIA(Costanti.BLOCCANTE_NO_BP, "4550", codice, S(codice), calcolato);
		}
		codice = differenza;
		// Every deduction present is subtracted and the result is floored at zero, so 500 less 100
		// previous and 50 exempt gives 350.
		calcolato = (double) L(plusvalenze) - (double) L(eccedenza_minusvalenze_precedenti);
		if (esiste_plusvalenze_esenti) {
			calcolato = calcolato - (double) L(plusvalenze_esenti);
		}
		if (esiste_minusvalenze_intermediari) {
			calcolato = calcolato - (double) L(eccedenza_minusvalenze_intermediari);
		}
		if (calcolato < 0) {
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		if (aliquota > 0) {
			codice = imposta;
			// This reads differenza, so it must stay after differenza is inserted; a differenza of
			// 350 at rate 20 gives Math.round(70.0) = 70.
			calcolato = Math.round(D(differenza) * aliquota / 100);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		}
		
	}

	/**
	 * With primaRiga 1 and all flags set, the rows are: 1 corrispettivi; 2 costo_rideterminato and
	 * costi; 3 minus, esenti and plus; 4 precedenti; 5 intermediaries; 6 differenza; 7 imposta.
	 */
	public SezioneQuadroRT(ContenutoDocumento doc, int primaRiga, boolean esiste_costo_rideterminato, boolean esiste_plusvalenze_esenti, boolean esiste_minusvalenze_intermediari, double aliquota) {
		super(doc, "RT", primaRiga);
		
		this.esiste_costo_rideterminato = esiste_costo_rideterminato;
		this.esiste_plusvalenze_esenti = esiste_plusvalenze_esenti;
		this.esiste_minusvalenze_intermediari = esiste_minusvalenze_intermediari;
		
		totale_corrispettivi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		if (esiste_costo_rideterminato) {
			costo_rideterminato = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
			totale_costi = quadro + Util.formNum(3, primaRiga + 1) + "002" + "00000001";
		}
		else {
			totale_costi = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
		}
		minusvalenze = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
		if (esiste_plusvalenze_esenti) {
			plusvalenze_esenti = quadro + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
			plusvalenze = quadro + Util.formNum(3, primaRiga + 2) + "003" + "00000001";
		}
		else {
			plusvalenze = quadro + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
		}
		eccedenza_minusvalenze_precedenti = quadro + Util.formNum(3, primaRiga + 3) + "001" + "00000001";
		if (this.esiste_minusvalenze_intermediari) {
			eccedenza_minusvalenze_intermediari_precedenti = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001";
			eccedenza_minusvalenze_intermediari = quadro + Util.formNum(3, primaRiga + 4) + "002" + "00000001";
			differenza = quadro + Util.formNum(3, primaRiga + 5) + "001" + "00000001";
			imposta = quadro + Util.formNum(3, primaRiga + 6) + "001" + "00000001";
		}
		else {
			differenza = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001";
			imposta = quadro + Util.formNum(3, primaRiga + 5) + "001" + "00000001";
		}
		this.aliquota = aliquota;
	}
}
