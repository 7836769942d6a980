/*
 * Computes and checks a section spread over rows primaRiga to primaRiga+9 of a quadro, with a
 * different column layout for "RS", for "FC" and for the ACE flag. It first builds field keys from
 * quadro, a three-digit row, a prefix character, a two-digit column and the module number, then
 * zeroes the computed fields. It reads flag fields, picks a diagnostic code by priority and
 * reports it on each related field that exists. Between those passes it computes the presumed
 * total from average values and the presumed income from year values, using per-category
 * coefficients. For RS with no diagnostic it derives the excluded income, then the minimum income
 * as presumed minus excluded, each passed to the inherited equality or multiplication check.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneOperativita extends Sezione {
	/**
	 * When true, missing average values raise a diagnostic unless an exclusion, disapplication,
	 * special case or systematic-loss flag applies.
	 */
	boolean obbligoCompilazione;
	/**
	 * Combined with ASSISTENZA, it picks the code reported for missing average values.
	 */
	boolean liqRN=false;
	/**
	 * When true, row+8 gains an ACE field at column 01 and its other columns shift by one.
	 */
	boolean esiste_ACE = false;
	
	/**
	 * numMod formatted by Util.formNum(8, ...), appended to every key so several modules keep
	 * distinct fields.
	 */
	String modulo;

	public SezioneOperativita(Trace d, ContenutoDocumento doc, String quadro, long numMod, int prima_riga,
		boolean obbligo, boolean liqRN) {
		this(d, doc, quadro, numMod, prima_riga, obbligo, liqRN, false);
	}
	
	/**
	 * These overloads default numMod to 1 and ACE to false, then delegate to the full constructor.
	 */
	public SezioneOperativita(Trace d, ContenutoDocumento doc, String quadro, int prima_riga,
							  boolean obbligo, boolean liqRN) {
		this(d, doc, quadro, 1, prima_riga, obbligo, liqRN, false);
	}

	public SezioneOperativita(Trace d, ContenutoDocumento doc, String quadro, int prima_riga,
			boolean obbligo, boolean liqRN, boolean ACE) {
		this(d, doc, quadro, 1, prima_riga, obbligo, liqRN, ACE);
	}
	
	public SezioneOperativita(Trace d, ContenutoDocumento doc, String quadro, long numMod, int prima_riga,
			boolean obbligo, boolean liqRN, boolean ACE) {
		super(d, doc, quadro, prima_riga);
		this.obbligoCompilazione = obbligo;
		this.liqRN=liqRN;
		this.esiste_ACE = ACE;
		this.modulo = Util.formNum(8,numMod);
	}

	@Override
	protected void liquidaComponente() {
		// Keys that do not apply to the current layout stay as empty strings: ACE without the
		// flag, and Agevolazioni and Variazioni_aumento for FC.
		String Impegno_scioglimento = "";
		String Cause_esclusione = "";
		String Cause_disapplicazione = "";
		String Perdita_sistematica = "";
		String irSocNonOperativa = "";
		String irSocPerditaSistematica = "";
		String Interpello_IRAP = "";
		String Interpello_IVA = "";
		String casi_particolari = "";
		String Titoli_crediti_medio = "";
		String Titoli_crediti_esercizio = "";
		String Immobili_medio = "";
		String Immobili_esercizio = "";
		String A10_medio = "";
		String A10_esercizio = "";
		String Abitativi_medio = "";
		String Abitativi_esercizio = "";
		String Altre_medio = "";
		String Altre_esercizio = "";
		String Piccoli_medio = "";
		String Piccoli_esercizio = "";
		String Totale_presunti = "";
		String Totale_effettivi = "";
		String Reddito_presunto = "";
		String Agevolazioni = "";
		String Variazioni_aumento = "";
		String Redditi_esclusi = "";
		String ACE = "";
		String Reddito_imponibile_minimo = "";
		String Startup ="";

		Startup=quadro + Util.formNum(3,primaRiga) + "A" + "00" + modulo;
		Impegno_scioglimento =quadro + Util.formNum(3,primaRiga) + "0" + "00" + modulo;
		Cause_esclusione =quadro + Util.formNum(3,primaRiga) + "0" + "01" + modulo;
		Cause_disapplicazione =quadro + Util.formNum(3,primaRiga) + "0" + "02" + modulo;
		Perdita_sistematica =quadro + Util.formNum(3,primaRiga) + "0" + "03" + modulo;
		irSocNonOperativa =quadro + Util.formNum(3,primaRiga) + "0" + "04" + modulo;
		irSocPerditaSistematica =quadro + Util.formNum(3,primaRiga) + "0" + "05" + modulo;
		// Outside RS both interpello keys use column 04, the same key as irSocNonOperativa, so
		// IRAP_IVA there equals irSocNonOper.
		if (quadro.equals("RS")) {
			Interpello_IRAP =quadro + Util.formNum(3,primaRiga) + "0" + "06" + modulo;
			Interpello_IVA =quadro + Util.formNum(3,primaRiga) + "0" + "07" + modulo;
			casi_particolari =quadro + Util.formNum(3,primaRiga) + "0" + "08" + modulo;
		} else {
			Interpello_IRAP =quadro + Util.formNum(3,primaRiga) + "0" + "04" + modulo;
			Interpello_IVA =quadro + Util.formNum(3,primaRiga) + "0" + "04" + modulo;
			casi_particolari =quadro + Util.formNum(3,primaRiga) + "0" + "06" + modulo;
		}
		// Rows +1 to +6 each hold an average in column 01 and a year value in column 04. Row +7
		// holds the totals and the presumed income, and row +9 the minimum income.
		Titoli_crediti_medio =quadro + Util.formNum(3,primaRiga + 1) + "0" + "01" + modulo;
		Titoli_crediti_esercizio =quadro + Util.formNum(3,primaRiga + 1) + "0" + "04" + modulo;
		Immobili_medio =quadro + Util.formNum(3,primaRiga + 2) + "0" + "01" + modulo;
		Immobili_esercizio =quadro + Util.formNum(3,primaRiga + 2) + "0" + "04" + modulo;
		A10_medio =quadro + Util.formNum(3,primaRiga + 3) + "0" + "01" + modulo;
		A10_esercizio =quadro + Util.formNum(3,primaRiga + 3) + "0" + "04" + modulo;
		Abitativi_medio =quadro + Util.formNum(3,primaRiga + 4) + "0" + "01" + modulo;
		Abitativi_esercizio =quadro + Util.formNum(3,primaRiga + 4) + "0" + "04" + modulo;
		Altre_medio =quadro + Util.formNum(3,primaRiga + 5) + "0" + "01" + modulo;
		Altre_esercizio =quadro + Util.formNum(3,primaRiga + 5) + "0" + "04" + modulo;
		Piccoli_medio =quadro + Util.formNum(3,primaRiga + 6) + "0" + "01" + modulo;
		Piccoli_esercizio =quadro + Util.formNum(3,primaRiga + 6) + "0" + "04" + modulo;
		Totale_presunti =quadro + Util.formNum(3,primaRiga + 7) + "0" + "02" + modulo;
		Totale_effettivi =quadro + Util.formNum(3,primaRiga + 7) + "0" + "03" + modulo;
		Reddito_presunto =quadro + Util.formNum(3,primaRiga + 7) + "0" + "05" + modulo;
		Reddito_imponibile_minimo =quadro + Util.formNum(3,primaRiga + 9) + "0" + "01" + modulo;

		// FC keeps only Redditi_esclusi on row+8, at column 01.
		if (quadro.equals("FC")) {
			Redditi_esclusi =quadro + Util.formNum(3,primaRiga + 8) + "0" + "01" + modulo;
		} else {
			if (!esiste_ACE) {
				Agevolazioni =quadro + Util.formNum(3,primaRiga + 8) + "0" + "01" + modulo;
				Variazioni_aumento =quadro + Util.formNum(3,primaRiga + 8) + "0" + "02" + modulo;
				Redditi_esclusi =quadro + Util.formNum(3,primaRiga + 8) + "0" + "03" + modulo;
			} else {
				ACE =quadro + Util.formNum(3,primaRiga + 8) + "0" + "01" + modulo;
				Agevolazioni =quadro + Util.formNum(3,primaRiga + 8) + "0" + "02" + modulo;
				Variazioni_aumento =quadro + Util.formNum(3,primaRiga + 8) + "0" + "03" + modulo;
				Redditi_esclusi =quadro + Util.formNum(3,primaRiga + 8) + "0" + "04" + modulo;
			}
		}

		//Calcolo Reddito presunto
		inserisciCampo(Reddito_presunto, 0.0);

		//Calcolo Totale presunti
		inserisciCampo(Totale_presunti, 0.0);

		//Calcolo Reddito minimo
		inserisciCampo(Reddito_imponibile_minimo, 0.0);

		if (esiste_ACE) {
			inserisciCampo(ACE, 0.0);
		}

		String diagn = "";
		boolean startup = false;
		boolean impegnoScioglimento = false;
		boolean esclusione = false;
		boolean irSocNonOper = false;
		boolean irSocPerdita = false;
		boolean IRAP_IVA= false;
		boolean disapplSocNonOpe = false;

		// A flag counts as set when its field is non-zero. Disapplication counts as valid only for
		// cause codes 2, 3, 7, 8, 9 or 99.
		startup = I(Startup) != 0;
		impegnoScioglimento = I(Impegno_scioglimento) != 0;
		esclusione = I(Cause_esclusione) != 0;
		irSocNonOper = I(irSocNonOperativa) != 0;
		irSocPerdita = I(irSocPerditaSistematica) != 0;
		IRAP_IVA = I(Interpello_IRAP) != 0 && I(Interpello_IVA) != 0;
		disapplSocNonOpe = L(Cause_disapplicazione) == 2 || L(Cause_disapplicazione) == 3 || L(Cause_disapplicazione) == 7 || L(Cause_disapplicazione) == 8 || L(Cause_disapplicazione) == 9 || L(Cause_disapplicazione) == 99;

		// The empty else binds to the inner if, so the following else pairs with the FC test: FC
		// reports 5998, other quadri report 4749.
		if (I(Cause_disapplicazione) != 0) {
			if (quadro.equals("FC"))
				if (esclusione || irSocNonOper) DIA(d.getInf().BLOCCANTE_NO_BP, "5998", Cause_disapplicazione, "", "");
				else ;
			else if (esclusione || startup || ((irSocNonOper) && (IRAP_IVA)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4749", Cause_disapplicazione, "", "");
		}

		// The code depends on the quadro, and otherwise on whether the model name starts with
		// "U60".
		if (I(Perdita_sistematica) != 0)
			if (startup || esclusione || irSocPerdita)
				DIA(d.getInf().BLOCCANTE_NO_BP, quadro.equals("FC") ? "5999" : d.getInf().getNomeModello().startsWith("U60") ? "4750" : "6000", Perdita_sistematica, "", "");

		// Later assignments override earlier ones, so the last true test wins. For example,
		// startup plus esclusione yields 4161, and casi_particolari == 1 beats everything.
		if (startup)
			diagn = "4179";
		if (esclusione || disapplSocNonOpe)
			diagn = "4161";
		if (impegnoScioglimento)
			diagn = "4162";
		if (L(Perdita_sistematica) == 1)
			diagn = "4163";
		if (irSocNonOper)
			if (quadro.equals("FC"))
				diagn = "5994";
			else if (IRAP_IVA)
				diagn = "4164";
		if (L(casi_particolari) == 1)
			diagn = "4165";

		// diagn only ever holds string literals, so comparing its reference with "" tells whether
		// a code was chosen.
		if (diagn != "") {
			if (doc.dich.esisteCampo(Titoli_crediti_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Titoli_crediti_medio, "", "");
			if (doc.dich.esisteCampo(Immobili_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Immobili_medio, "", "");
			if (doc.dich.esisteCampo(A10_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, A10_medio, "", "");
			if (doc.dich.esisteCampo(Abitativi_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Abitativi_medio, "", "");
			if (doc.dich.esisteCampo(Altre_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Altre_medio, "", "");
			if (doc.dich.esisteCampo(Piccoli_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Piccoli_medio, "", "");

			if (doc.dich.esisteCampo(Totale_effettivi))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Totale_effettivi, "", "");
		}

		long calcolato;
		// Each product is rounded separately before summing (2%, 6%, 5%, 4%, 15%, 1%). Example:
		// Titoli 1234 gives 24.68, rounded to 25, and Immobili 1000 gives 60, for a total of 85.
		calcolato = Math.round( L(Titoli_crediti_medio) * 0.02) +
				Math.round(L(Immobili_medio) * 0.06) +
				Math.round(L(A10_medio) * 0.05) +
				Math.round(L(Abitativi_medio) * 0.04) +
				Math.round(L(Altre_medio) * 0.15) +
				Math.round(L(Piccoli_medio) * 0.01);

		inserisciCampo(Totale_presunti, calcolato);

		controllaMoltiplicazione(Totale_presunti, calcolato, d.getInf().BLOCCANTE_NO_BP, 7);

		// Nested ternary: with ASSISTENZA and liqRN, FC gets 5557 and others 5562; in every other
		// case the code is 4563.
		diagn= d.getInf().ASSISTENZA && liqRN ? quadro.equals("FC") ? "5557" : "5562" : "4563";
		boolean valoriMediAssenti = L(Titoli_crediti_medio) == 0 && L(Immobili_medio) == 0 && L(A10_medio) == 0
				&& L(Abitativi_medio) == 0 && L(Altre_medio) == 0 && L(Piccoli_medio) == 0;
		// FC with irSocNonOper skips the first branch and falls to the else-if tests. In
		// assistance mode the diagnostic is placed on the first average field, otherwise on
		// Totale_presunti.
		if (obbligoCompilazione && valoriMediAssenti
				&& !esclusione && !disapplSocNonOpe && L(casi_particolari)!=1 && L(Perdita_sistematica)!=1)
			if (quadro.equals("FC") && !irSocNonOper)
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn,
						d.getInf().ASSISTENZA ? Titoli_crediti_medio : Totale_presunti, "", "");
			else if (!startup && !(IRAP_IVA && irSocNonOper) && !impegnoScioglimento)
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, d.getInf().ASSISTENZA ? Titoli_crediti_medio : Totale_presunti, "", "");

		// This second priority chain covers the year columns. 4170, set when the declared
		// effective total exceeds the presumed total, is assigned last and so outranks the rest.
		diagn = "";
		if (startup)
			diagn = "4179";
		if (esclusione || ((disapplSocNonOpe) && (!(L(Perdita_sistematica) == 1))))
			diagn = "4166";
		if ((impegnoScioglimento) && (!(L(Perdita_sistematica) == 1)))
			diagn = "4167";
		if (irSocNonOper && irSocPerdita)
			if (quadro.equals("FC"))
				diagn = "5995";
			else if (IRAP_IVA)
				diagn = "4168";
		if (L(casi_particolari) != 0)
			diagn = "4169";
		if ((doc.dich.esisteCampo(Totale_effettivi)) && (L(Totale_effettivi) > L(Totale_presunti)))
			diagn = "4170";

		if (diagn != "") {
			if (doc.dich.esisteCampo(Titoli_crediti_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Titoli_crediti_esercizio, "", "");
			if (doc.dich.esisteCampo(Immobili_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Immobili_esercizio, "", "");
			if (doc.dich.esisteCampo(A10_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, A10_esercizio, "", "");
			if (doc.dich.esisteCampo(Abitativi_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Abitativi_esercizio, "", "");
			if (doc.dich.esisteCampo(Altre_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Altre_esercizio, "", "");
			if (doc.dich.esisteCampo(Piccoli_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Piccoli_esercizio, "", "");
		}

		// Year coefficients are 1.5%, 4.75%, 4%, 3%, 12% and 0.9%, each rounded on its own.
		// Example: Immobili 10000 gives 475.
		calcolato = Math.round(L(Titoli_crediti_esercizio) * 0.015) +
		            Math.round(L(Immobili_esercizio) * 0.0475) +
		            Math.round(L(A10_esercizio) * 0.04) +
		            Math.round(L(Abitativi_esercizio) * 0.03) +
		            Math.round(L(Altre_esercizio) * 0.12) +
		            Math.round(L(Piccoli_esercizio) * 0.009);

		inserisciCampo(Reddito_presunto, calcolato);

		controllaMoltiplicazione(Reddito_presunto, calcolato, d.getInf().BLOCCANTE_NO_BP, 7);

		boolean valoriDellEsercizioAssenti = L(Titoli_crediti_esercizio) == 0 && L(Immobili_esercizio) == 0 && L(A10_esercizio) == 0
				&& L(Abitativi_esercizio) == 0 && L(Altre_esercizio) == 0 && L(Piccoli_esercizio) == 0;
		// 4564 fires when there are no special cases, all year values are zero, and either
		// effective is below presumed or the systematic-loss flag is 1.
		if (L(casi_particolari) == 0 && (L(Totale_effettivi) < L(Totale_presunti) || L(Perdita_sistematica) == 1)
				&& valoriDellEsercizioAssenti)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4564",
					d.getInf().ASSISTENZA ? Titoli_crediti_esercizio : Reddito_presunto, "", "");

		//Calcolo Redditi esclusi
		diagn = "";
		if ((doc.dich.esisteCampo(Totale_effettivi)) && (L(Totale_effettivi) > L(Totale_presunti)))
			diagn = "4170";
		if (esclusione)
			diagn = "4166";
		if (startup)
			diagn = "4179";
		if (irSocNonOper && irSocPerdita)
			if (quadro.equals("FC"))
				diagn = "5994";
			else if (IRAP_IVA)
				diagn = "4168";
		if (L(Perdita_sistematica) != 1) {
			if (disapplSocNonOpe)
				diagn = "4166";
			if (L(casi_particolari) == 1)
				diagn = "4160";
			if ((impegnoScioglimento) || ((irSocNonOper) && (IRAP_IVA)))
				diagn = "4172";
		}

		if (diagn != "") {
			// ACE is tested only when the flag is set, and Agevolazioni and Variazioni_aumento
			// only on RS, since other layouts leave those keys empty.
			if (esiste_ACE)
				if (doc.dich.esisteCampo(ACE))
					DIA(d.getInf().BLOCCANTE_NO_BP, diagn, ACE, "", "");
			if (quadro.equals("RS")) {
				if (doc.dich.esisteCampo(Agevolazioni))
					DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Agevolazioni, "", "");
				if (doc.dich.esisteCampo(Variazioni_aumento))
					DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Variazioni_aumento, "", "");
			}
			if (doc.dich.esisteCampo(Redditi_esclusi))
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Redditi_esclusi, "", "");
		}

		// The excluded income is computed only for RS and only when no diagnostic was chosen;
		// otherwise the declared values stay as they are.
		if (quadro.equals("RS"))
			if (diagn.equalsIgnoreCase("")) {
				calcolato = 0;

				if (esiste_ACE) {
					// ACE is the lesser of max(presumed − agevolazioni + variazioni, 0) and field
					// RS04500700000001. Example: 1000 − 200 + 50 = 850, and with that field at 600
					// the result is 600.
					long calcolatoReddito = Math.max(L(Reddito_presunto) - L(Agevolazioni) + L(Variazioni_aumento), 0);

					calcolato = Math.min(calcolatoReddito, L("RS04500700000001"));

					inserisciCampo(ACE, calcolato);
					controllaUguaglianza(ACE, calcolato, d.getInf().BLOCCANTE_NO_BP);
				}
				// This continues from ACE, or from 0 without it. In the example, 600 + 200 − 50 =
				// 750; without ACE the result would be 150.
				calcolato += L(Agevolazioni) - L(Variazioni_aumento);

				inserisciCampo(Redditi_esclusi, calcolato);

				controllaUguaglianza(Redditi_esclusi, calcolato, d.getInf().BLOCCANTE_NO_BP);
			}

		//Calcolo Reddito minimo
		calcolato = L(Reddito_presunto) - L(Redditi_esclusi);

		inserisciCampo(Reddito_imponibile_minimo, calcolato);

		controllaUguaglianza(Reddito_imponibile_minimo, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
}
