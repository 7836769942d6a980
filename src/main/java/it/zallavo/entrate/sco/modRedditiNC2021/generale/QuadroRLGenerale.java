/*
 * Checks and completes quadro RL from the declaration in doc. Columns 002 and 003 of rows 1 and 2
 * are summed across every module into row 3 of module 1. Columns 001 and 002 of rows 5 to 19 of
 * module 1 are summed into row 20, and their non-negative difference goes to row 21. Each total is
 * written with inserisciCampo and read back, and DIA reports code 1018 when the stored value
 * differs. Code 1027 marks a column that exceeds its paired column. Field keys join the quadro, a
 * three-character row, a three-character column and an eight-character module.
 */
package it.zallavo.entrate.sco.modRedditiNC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RL: Redditi da lavoro dipendente, assimilati o percepiti in qualità di socio di società, associato di
 * associazione in partecipazione e reddito di attività derivanti da determinati vincoli giuridici, conseguiti all'estero
 */
public class QuadroRLGenerale extends LiquidazioneGenerale {


	/**
	 * <p>Costruttore della classe</p>
	 *
	 * @param d                   Trace
	 * @param doc                 ContenutoDocumento
	 * @param quadroDaLiquidare   String
	 * @param usaWarning          boolean
	 */
	public QuadroRLGenerale(final Trace d, final ContenutoDocumento doc,
			final String quadroDaLiquidare, final boolean usaWarning) {
		// The quadro code is fixed to RL here; usaWarning goes to a field inherited from
		// LiquidazioneGenerale and is not declared in this class.
		super(d, doc, "RL", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}


	/**
	 * <p>Esegue il preliquidaComponente</p>
	 *	
	 */
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());		
	}

	/**
	 * <p>Esegue la liquidaComponente</p>
	 *	
	 */
	@Override
	protected void liquidaComponente() {
		long comodo = 0L;
		String mod1 = "00000001";
		String nMod = "";
		long redditi = 0L;
		long reddTot19 = 0L;
		long speseTot19 = 0L;
		long ritenute = 0L;
		long min = 0L;
		long max = 0L;
		// liquidazione autonoma parte tassata

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nMod = Util.formNum(8, indmod);
			// Only rows 1 and 2 are summed; a row absent from a module is skipped and adds
			// nothing.
			for (int r = 1; r < 3; r++) {
				final String nRiga = Util.formNum(3, r);

				if (doc.dich
						.esisteQuadroRigaModello("RL", nRiga, nMod)) {
					final String codice2 = "RL" + nRiga + "002" + nMod;
					final String codice3 = "RL" + nRiga + "003" + nMod;
					redditi = redditi + L(codice2);
					ritenute = ritenute + L(codice3);
				}
			}
			// Checked once per module after its rows: column 003 of row 2 may not exceed column
			// 002 of the same row, and row 1 is not compared here.
			if (L("RL002003" + nMod) > L("RL002002" + nMod)) {
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1027",
						"RL002003" + nMod, S("RL002003" + nMod), S("RL002002" + nMod));
			}
		}

		// Totals always land in module 1, however many modules were summed; for example, row 1 at
		// 500 in module 1 and 300 in module 2 gives 800.
		inserisciCampo("RL003002" + mod1,
				redditi);

		// Reads the field back after the insert; a difference from the computed total is reported
		// with both values under code 1018 at level BLOCCANTE_NO_BP.
		if (L("RL003002" + mod1) != redditi)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP,
					"1018",
					"RL003002" + mod1,
					S("RL003002" + mod1),
					redditi);

		inserisciCampo("RL003003" + mod1,
				ritenute);

		if (L("RL003003" + mod1) != ritenute)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP,
					"1018",
					"RL003003" + mod1,
					S("RL003003" + mod1),
					ritenute);

		for (int r = 5; r < 20; r++) {			
			final String nRiga = Util.formNum(3, r);

			// Rows 9, 10 and 11 are left out of this check, and existence is tested on column 002
			// of module 1 only.
			if (r != 9 && r != 10 && r != 11
					&& doc.dich.esisteCampo("RL" + nRiga + "00200000001")) {
				final String codice1 = "RL" + nRiga + "001" + mod1;
				final String codice2 = "RL" + nRiga + "002" + mod1;
				if (L(codice2) > L(codice1)) {
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP,
							"1027", codice2, S(codice2), L(codice1));
				}
			}
		}

		if (L("RL019001" + mod1) > 0) {
			min = Math.round(D("RL01900100000001") * 0.75);
			max = Math.round(D("RL01900100000001") * 0.85);
			if (L("RL019002" + mod1) >= min - 1 && L("RL019002" + mod1) > max + 1) {
			}
		}

		// Unlike the check above, this sum covers every row from 5 to 19, including 9 to 11, and
		// reads module 1 only.
		for (int r = 5; r < 20; r++) {
			final String nRiga = Util.formNum(3, r);
			reddTot19 = reddTot19 + L("RL" + nRiga + "001" + mod1);
			speseTot19 = speseTot19 + L("RL" + nRiga + "002" + mod1);
		}
		// The row 20 and row 21 inserts and their mismatch messages use level CONFERMA instead of
		// BLOCCANTE_NO_BP.
		inserisciCampo("RL020001" + mod1,
				reddTot19, d.getInf().CONFERMA);
		if (L("RL020001" + mod1) != reddTot19)
			DIA(((InfRedditi) d.getInf()).CONFERMA,
					"1018",
					"RL020001" + mod1,
					S("RL020001" + mod1),
					reddTot19);

		inserisciCampo("RL020002" + mod1,
				speseTot19, d.getInf().CONFERMA);

		if (L("RL020002" + mod1) != speseTot19)
			DIA(((InfRedditi) d.getInf()).CONFERMA,
					"1018",
					"RL020002" + mod1,
					S("RL020002" + mod1),
					speseTot19);

		// Clamped at zero: a column 001 total of 1000 and a column 002 total of 1200 give 0, not
		// -200.
		comodo = Math.max(0L, L("RL020001" + mod1) - L("RL020002" + mod1));
		inserisciCampo("RL021001" + mod1,
				comodo, d.getInf().CONFERMA);

		if (L("RL021001" + mod1) != comodo)
			DIA(((InfRedditi) d.getInf()).CONFERMA,
					"1018",
					"RL021001" + mod1,
					S("RL021001" + mod1),
					comodo);

		// Row 22 column 001 may not exceed the row 20 total; the message carries that total as the
		// reference value.
		if (L("RL022001" + mod1) > L("RL020001" + mod1))
			DIA(((InfRedditi) d.getInf()).CONFERMA,
					"1027",
					"RL022001" + mod1,
					S("RL022001" + mod1),
					L("RL020001" + mod1));
	}


	/**
	 * <p> Liquida valori calcolati tramite campi fissi. </p>
	 *	
	 */
	protected void liquidaCalcolati() {	
		//Calcolati e campionatari		
	}

}
