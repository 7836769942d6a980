package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.sco.modRPF2020.integrale.QuotaFamiliari;
import it.zallavo.entrate.sco.modRPF2020.integrale.RigaPerditePrecedenti;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *  la <code>RedditoImprenditore</code> è una <code>Sezione</code> che gestisce l'insieme dei campi necessari
 *  al calolo del reddito di imprenditore
 *
 *
 */
public class RedditoImprenditore  extends Sezione {

	/**
	 * <code>RedditoImprenditore</code> costruttore, si occupa di invocare il
	 * costruttore della classe padre
	 * @param d traccia
	 * @param doc ContenuroDocumento
	 * @param quadro
	 * @param primaRiga
	 * @param riga_quote
	 * @param reddito_minimo
	 * @param casella_liquidazione_volontaria
	 */
	public RedditoImprenditore(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			int riga_quote, String reddito_minimo, String casella_liquidazione_volontaria) {
		// The super call has to run first; the fields below only hold the extra arguments, and
		// "RG" marks the simplified regime, where ACE is not read.
		super(d, doc, quadro, primaRiga);
		this.casella_liquidazione_volontaria=casella_liquidazione_volontaria;
		this.riga_quote = riga_quote;
		semplificata = quadro.equals("RG");
		this.s_reddito_minimo = reddito_minimo;

	}

	protected void preliquidaComponente() {
		// With assistance active, column 2 of the row after riga_quote is removed before
		// liquidation, so that only the value computed later stays.
		if (d.getInf().ASSISTENZA)	doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, riga_quote+1), "002");
	}

	protected void liquidaComponente() {

		double reddito_minimo = 0;

		// Each module is handled on its own; field codes are quadro + three-digit row +
		// three-digit column + eight-digit module.
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			String modulo = Util.formNum(8, m);

			// imposto il reddito minimo in funzione del modulo
			reddito_minimo = D(s_reddito_minimo + modulo);

			quota_familiari = quadro + Util.formNum(3, riga_quote) + "001" + modulo;
			reddito_estero = quadro + Util.formNum(3, riga_quote+1) + "001" + modulo;
			reddito_imprenditore = quadro + Util.formNum(3, riga_quote+1) + "002" + modulo;
			perdite = quadro + Util.formNum(3, riga_quote+2) + "004" + modulo;
			reddito_imprenditore_RN = quadro + Util.formNum(3, riga_quote+3) + "001" + modulo;

			// Column 1 of row 2 in module 1 is the reference box here; foreign income with that
			// box at zero gives error 4403.
			if (D(quadro + "000002" + "00000001") == 0 && D(reddito_estero) > 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4403", reddito_estero, S(reddito_estero));

			// reddito d'impresa del modulo
			reddito = L(quadro + Util.formNum(3, primaRiga) + "001" + modulo);

			// ACE
			if (!semplificata)
				ACE = L(quadro + Util.formNum(3, primaRiga+2) + "001" + modulo);

			// ACE is still the value from the previous module when quadro is "RG", since it is
			// only read outside the simplified regime.
			if (ACE > 0) {
				if (m == 1)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4415", quadro + Util.formNum(3, primaRiga+2) + "001"
							+ modulo, S(quadro + Util.formNum(3, primaRiga+2) + "001" + modulo));
				else
					if (reddito < 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "3475", quadro + Util.formNum(3, primaRiga+2) + "001"
								+ modulo, S(quadro + Util.formNum(3, primaRiga+2) + "001" + modulo));
						else {
							// The allowed ACE is the lower of the module income and the RS amount
							// found for the code in column 2 of row 13.
							long calcolato = Math.min(reddito, ricercaACE(S(quadro + "130002" + modulo)));
							if (ACE > calcolato)
								DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + Util.formNum(3, primaRiga+2) + "001"
										+ modulo, S(quadro + Util.formNum(3, primaRiga+2) + "001"
												+ modulo), calcolato);
						}
			}

			// quote
			Sezione se = new QuotaFamiliari(d, doc, quadro, reddito, quota_familiari);
			se.liquida();

			// reddito_imprenditore, tiene conto del ACE
			double comodo = 0;
			// Normally the full income counts; with the voluntary-liquidation box set on module 1
			// only half does, and a one-unit rounding tolerance is allowed.
			double aliquota = 100;
			int tolleranza = 0;

			// gestione casella: liquidazione volontaria a 50% del reddito
			if (reddito > 0 && I(quadro + "000002" + "00000001") == 1 && m == 1) {
				tolleranza = 1;
				aliquota = 50;
			}

			// Foreign income is taken out before the rate and added back whole, e.g. income 1000,
			// ACE 100, quota 200, foreign 100 at 50%: (600*0.5)+100 = 400.
			comodo = Math.round((reddito - ACE - L(quota_familiari) - L(reddito_estero))
					* aliquota / 100 + L(reddito_estero));

			inserisciCampo(reddito_imprenditore, comodo);

			
			controllaMoltiplicazione(reddito_imprenditore, comodo,
					d.getInf().BLOCCANTE_NO_BP, tolleranza);

			// The check compares against the value just inserted, so it flags a declared value
			// that inserisciCampo left in place.
			if (L(reddito_imprenditore) != comodo)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", reddito_imprenditore,
						S(reddito_imprenditore), comodo);


			// quota del reddito minimo riferita al reddito d'impresa
			double A = 0;
			// A is the share of the minimum income in proportion to business income over module
			// income; skipped when income is zero to avoid dividing by zero.
			if (reddito != 0) {
				A = Math.round(reddito_minimo
						* (D(reddito_imprenditore) / reddito));
			}
			// perdite precedenti
			Riga r = new RigaPerditePrecedenti(d, doc, quadro, riga_quote+2, D(reddito_imprenditore), A, true);
			r.liquida();

			// colonna 4 non superiore alla somma delle colonne
			r = new MaggioreSommaColonne(d, doc, quadro, riga_quote+2, m, 4, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
			r.liquida();


			// - 4412: controllo perdite precedenti
			// CONFERMA
			comodo = L(reddito_imprenditore);
			// A negative income counts as zero for check 4412.
			if (comodo < 0) comodo = 0;
			// perdite_precedenti is never set here, so this reads the field with the empty code.
			if (L(perdite_precedenti) > comodo)
				DIA(d.getInf().CONFERMA, "4412", perdite_precedenti, S(perdite_precedenti), comodo);

			// - 3476, 3583: perdite precedenti
			if (L(reddito_imprenditore) <= 0) {
				if (L(perdite) > 0)
					DIA(d.getInf().CONFERMA, "3476", perdite, S(perdite));
			} else
				if (L(perdite) > L(reddito_imprenditore) - A)
					DIA(d.getInf().CONFERMA, "3583", perdite, S(perdite), L(reddito_imprenditore) - A);


			// reddito_imprenditore_RN, tiene conto perdite precedenti
			comodo = L(reddito_imprenditore) - L(perdite);
			// The RN income never goes below zero, even when losses exceed income.
			if (comodo < 0) comodo = 0;

			inserisciCampo(reddito_imprenditore_RN, comodo);

			if (L(reddito_imprenditore_RN) != comodo)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", reddito_imprenditore_RN,
						S(reddito_imprenditore_RN), comodo);

		}
	}

	
	/**
	 * <code>ricercaACE</code> cerca nei moduli RS l'ACE relativa al codice indicato
	 * @param codEstero codice da cercare
	 * @return l'ACE trovata, 0 se assente
	 */
	private long ricercaACE(String codEstero) {

		// Returns the column 11 amount of the first RS module whose column 19 matches; later
		// matches are ignored.
		for (int m=1; m<=doc.getMaxModulo("RS"); m++)
			if (S("RS037019" + Util.formNum(8, m)).equals(codEstero))
				return L("RS037011" + Util.formNum(8, m));

		return 0;
	}

	private long reddito = 0;
	private long ACE = 0;
	private boolean semplificata;
	private String quota_familiari = "";
	String casella_liquidazione_volontaria;
	private String s_reddito_minimo="";
	private String reddito_imprenditore = "";
	private String reddito_estero="";
	private String reddito_imprenditore_RN = "";
	private String perdite = "";
	private int riga_quote;
	private String perdite_precedenti = "";
}
