package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.OrderedHashtable;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;

import java.util.Enumeration;
import java.util.Vector;

public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Indica se la liquidazione avviene in modalita' assistenza.
	 */
	boolean assistenza = false;

	/**
	 * Codice per la determinazione del modulo a cui riferire il quadro
	 * relativamente alle righe da trattare.
	 */
	public static String mod1 = "00000001";

	/**
	 * Calcola il risultato (ed esegue i controlli) della dichiarazione relativa
	 * al quadro VW Se viene attivata l'assistenza (assistenza = true), vengono
	 * calcolate tutte le caselle del quadro con possibilita' di liquidare
	 * caselle erroneamente compilate.
	 */
	private int liquidaVW(boolean liquidaDaVX) {
		int rc = 0;
		long debito = 0L;
		long credito = 0L;
		String codice = "";
		long dichiarato = 0L;
		// Every field code is the box code, the three-digit column and an eight-character module
		// number; here the module is always the first.
		String nMod = Util.formNum(8, 1);
		String appoggio1 = nMod;
		String modulo = mod1;
		String codcolonna1 = "";
		String codcolonna2 = "";
		long VWcalc = 0L;
		long VWcalcW30 = 0L;
		long VQcalc = 0L;
		long saldoIva = 0L;
		long condizColonna1 = 0L;
		long condizColonna2 = 0L;
		long saldoSezione = 0L;

		// In assistance mode the computed boxes are cleared first, so every value below is
		// recomputed and never read from the declared form.
		if (assistenza)
			azzeraCalcolatiVW();

		// A negative difference becomes a credit in VW004 and the debit is set to zero, so at most
		// one of VW003 and VW004 is nonzero.
		debito = L("VW001" + "001" + mod1) - L("VW002" + "001" + mod1);
		credito = 0L;
		if (debito < 0) {
			credito = java.lang.Math.abs(debito);
			debito = 0L;
		}

		codice = "VW003" + "001" + mod1;
		inserisciCampo(codice, debito);
		dichiarato = L(codice);
		if (dichiarato != debito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, debito);

		codice = "VW004" + "001" + nMod;
		inserisciCampo(codice, credito);
		dichiarato = L(codice);
		if (dichiarato != credito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, credito);

		// VW028 column 1 is the value from calcolaVW30 plus the declared column 2.
		VWcalc = calcolaVW30();
		VWcalc = VWcalc + L("VW028" + "002" + mod1);
		inserisciCampo("VW028" + "001" + mod1, VWcalc);
		if (VWcalc != L("VW028" + "001" + mod1))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018",
					"VW028" + "001" + mod1, L("VW028" + "001" + mod1), VWcalc);

		VWcalcW30 = 0l;
		// Column 1 takes the larger of column 2 and the sum of columns 3-5, e.g. column 2 = 100
		// and columns 3-5 = 40+30+50 = 120 give 120.
		VWcalcW30 = Math.max(L("VW030" + "002" + mod1), L("VW030" + "003" + mod1)
				+ L("VW030" + "004" + mod1) + L("VW030" + "005" + mod1));
		codice = "VW030" + "001" + nMod;
		inserisciCampo(codice, VWcalcW30);
		if (VWcalcW30 != L(codice))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3420", codice, L(codice), VWcalcW30);

		codice = "VW031" + "001" + mod1;
		VQcalc = sommaVQGruppo();
		inserisciCampo(codice, VQcalc);
		if (L(codice) != VQcalc)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), VQcalc);

		// This must run after the inserts above, because it reads back VW003, VW004, VW028, VW030
		// and VW031 and uses the values just computed rather than the declared ones.
		debito = L("VW003" + "001" + modulo) + L("VW020" + "001" + modulo) + L("VW021" + "001" + modulo)
				+ L("VW022" + "001" + modulo) + L("VW023" + "001" + modulo) + L("VW024" + "001" + modulo)
				- (L("VW004" + "001" + modulo) + L("VW025" + "001" + modulo) + L("VW026" + "001" + modulo)
						+ L("VW027" + "001" + modulo) + L("VW028" + "001" + modulo) + L("VW029" + "001" + modulo)
						+ L("VW030" + "001" + modulo) + L("VW031" + "001" + modulo));

		credito = 0L;
		// The signed balance is kept here because debito and credito are reset below, and both
		// VW041 columns depend on its sign.
		saldoIva = debito;
		if (debito < 0) {
			credito = java.lang.Math.abs(debito);
			debito = 0L;
		}

		codcolonna1 = "VW032" + "001" + modulo;
		inserisciCampo(codcolonna1, debito);
		dichiarato = L(codcolonna1);
		if (dichiarato != debito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codcolonna1, dichiarato, debito);

		saldoSezione = 0l;
		if (credito > 0) {
			// This recomputes the balance with VW030 columns 3-5 in place of column 1, so the
			// credit written to VW033 ignores the column 2 part that VW030 column 1 may take
			// through the max below.
			saldoSezione = L("VW003" + "001" + modulo) + L("VW020" + "001" + modulo) + L("VW021" + "001" + modulo)
					+ L("VW022" + "001" + modulo) + L("VW023" + "001" + modulo) + L("VW024" + "001" + modulo)
					- (L("VW004" + "001" + modulo) + L("VW025" + "001" + modulo) + L("VW026" + "001" + modulo)
							+ L("VW027" + "001" + modulo) + L("VW028" + "001" + modulo) + L("VW029" + "001" + modulo)
							+ L("VW030" + "003" + modulo) + L("VW030" + "004" + modulo) + L("VW030" + "005" + modulo)
							+ L("VW031" + "001" + modulo));
			if (saldoSezione < 0) {
				credito = java.lang.Math.abs(saldoSezione);
			} else {
				credito = 0l;
			}
		}
		codice = "VW033" + "001" + appoggio1;
		inserisciCampo(codice, credito);
		dichiarato = L(codice);
		if (dichiarato != credito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, credito);

		// This reads VW032 and VW033 after they are written, so the order of the three blocks
		// above it must not change.
		debito = L("VW032" + "001" + modulo) + L("VW036" + "001" + modulo) - L("VW033" + "001" + modulo)
				- L("VW034" + "001" + modulo);

		credito = 0L;
		if (debito < 0) {
			credito = java.lang.Math.abs(debito);
			debito = 0l;
		}
		codice = "VW038" + "001" + mod1;
		inserisciCampo(codice, debito);
		dichiarato = L(codice);
		if (dichiarato != debito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, debito);

		codice = "VW039" + "001" + appoggio1;
		inserisciCampo(codice, credito);
		dichiarato = L(codice);
		if (dichiarato != credito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, credito);

		codcolonna1 = "VW041" + "001" + modulo;
		condizColonna1 = L("VW030" + "002" + modulo) - (L("VW030" + "003" + modulo) + L("VW030" + "004" + modulo)
				+ L("VW030" + "005" + modulo));

		// VW041 column 1 is filled only when the overall balance is a credit and column 2 of VW030
		// exceeds the sum of columns 3-5; otherwise the declared value is left unchecked.
		if (saldoIva < 0 && condizColonna1 > 0L) {
			inserisciCampo(codcolonna1, condizColonna1);
			if (L(codcolonna1) != condizColonna1)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codcolonna1, S(codcolonna1),
						condizColonna1);
		}

		codcolonna2 = "VW041" + "002" + modulo;
		// With saldoIva = -500 and VW033 = 300 this gives 200; it is used only when the overall
		// balance is negative, so abs takes the credit before VW033 is subtracted.
		condizColonna2 = java.lang.Math.abs(saldoIva) - L("VW033" + "001" + modulo);
		if (saldoIva < 0 && condizColonna2 > 0L) {
			inserisciCampo(codcolonna2, condizColonna2);
			if (L(codcolonna2) != condizColonna2)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codcolonna2, S(codcolonna2),
						condizColonna2);
		}

		// Only in assistance mode are the computed boxes spread to the module and VV liquidated;
		// otherwise VW is only checked.
		if (assistenza) {
			this.compilaCaselleQuadri(modulo);
			liquidaVV();
		}

		return rc;
	}

	/**
	 * Azzera tutte le caselle calcolate del quadro VW.
	 */
	private void azzeraCalcolatiVW() {
		inserisciCampo("VW003" + "001" + mod1, 0.0);
		inserisciCampo("VW004" + "001" + mod1, 0.0);
		inserisciCampo("VW030" + "001" + mod1, 0.0);
		inserisciCampo("VW032" + "001" + mod1, 0.0);
		inserisciCampo("VW033" + "001" + mod1, 0.0);
		inserisciCampo("VW038" + "001" + mod1, 0.0);
		inserisciCampo("VW039" + "001" + mod1, 0.0);
		inserisciCampo("VW041" + "001" + mod1, 0.0);
		inserisciCampo("VW041" + "002" + mod1, 0.0);
	}

	/**
	 * Azzera tutte le caselle calcolate del quadro VY.
	 */
	private void azzeraCalcolatiVY() {
		inserisciCampo("VY001" + "001" + mod1, 0.0);
		inserisciCampo("VY002" + "001" + mod1, 0.0);
	}

	/**
	 * Calcola il risultato (ed esegue i controlli) della dichiarazione relativa
	 * al quadro VT
	 */
	private int liquidaVT() {
		int rc = 0;
		String nMod = Util.formNum(8, 1);
		String nRiga = " ";
		long mioVT001001 = 0;
		long mioVT001002 = 0;
		long mioVT001003 = 0;
		long mioVT001004 = 0;
		String campoRipartizComp = "";
		String campoRipartizCompImposta = "";

		mioVT001001 = L("VT001003" + nMod) + L("VT001005" + nMod);
		mioVT001002 = L("VT001004" + nMod) + L("VT001006" + nMod);
		campoRipartizComp = "VT001003" + nMod;
		// A nonzero column 5 takes precedence as the field blamed for a mismatch; otherwise the
		// error points to column 3.
		if (L("VT001005" + nMod) > 0)
			campoRipartizComp = "VT001005" + nMod;
		campoRipartizCompImposta = "VT001004" + nMod;
		if (L("VT001006" + nMod) > 0)
			campoRipartizCompImposta = "VT001006" + nMod;

		if (mioVT001001 != L("VT001001" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3320", campoRipartizComp, mioVT001001,
					L("VT001001" + nMod));
		}
		if (mioVT001002 != L("VT001002" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3305", campoRipartizCompImposta, mioVT001002,
					L("VT001002" + nMod));
		}

		// Rows 2 to 22 are summed; the text code is zero-padded to three digits, so i = 2 gives
		// "002".
		for (int i = 2; i <= 22; i++) {
			nRiga = Util.formNum(3, i);
			mioVT001003 += L("VT" + nRiga + "001" + nMod);
			mioVT001004 += L("VT" + nRiga + "002" + nMod);
		}

		if (mioVT001003 != L("VT001003" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3319", "VT002001" + nMod, mioVT001003,
					L("VT001003" + nMod));
		}
		if (mioVT001004 != L("VT001004" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3306", "VT002002" + nMod, mioVT001004,
					L("VT001004" + nMod));
		}
		return rc;
	}

	/**
	 * Calcola il risultato (ed esegue i controlli) della dichiarazione relativa
	 * al quadro VY Se viene attivata l'assistenza (assistenza = true), vengono
	 * calcolate tutte le caselle del quadro con possibilita' di liquidare
	 * caselle erroneamente compilate.
	 */
	private int liquidaVY() {
		int rc = 0;
		String nMod = Util.formNum(8, 1);
		boolean isGruppoIva = false;
		String daTrasferireAlGruppoIva = "";
		long mioVY001001Calc = 0;
		long mioVY002001Calc = 0;
		long appoggio = 0;
		String codice = "";
		long dichiarato = 0;
		long creditoDaRipartire = 0;
		long creditoRipartito = 0;
		String codErr = "";
		long limite = 0;
		String quadroRiga = "";
		String codicecampo1 = "";
		boolean esistecampo1 = false;
		boolean esistecampo2 = false;

		if (assistenza)
			azzeraCalcolatiVY();

		rc = liquidaCongruenzaProspettoIva26PR(codGravDatiIncoerenti, "VY");

		// A positive result goes to VY001 as a debit and anything else to VY002 as a credit, so at
		// least one of the two is always zero.
		appoggio = L("VW038" + "001" + mod1) - L("VW039" + "001" + mod1) - L("VW040" + "001" + mod1);
		if (appoggio > 0L)
			mioVY001001Calc = appoggio;
		else
			mioVY002001Calc = -appoggio;

		inserisciCampo("VY001" + "001" + mod1, mioVY001001Calc);
		// Debits of 10 or less are only reported when the declared value is nonzero and differs; a
		// blank VY001 is accepted in that range.
		if (mioVY001001Calc > 10L) {
			if (mioVY001001Calc != L("VY001" + "001" + mod1))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "VY001" + "001" + mod1,
						L("VY001" + "001" + mod1), mioVY001001Calc);
		} else if (L("VY001" + "001" + mod1) != mioVY001001Calc && L("VY001" + "001" + mod1) != 0L)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3277", "VY001" + "001" + mod1,
					L("VY001" + "001" + mod1), mioVY001001Calc);

		inserisciCampo("VY002" + "001" + mod1, mioVY002001Calc);
		if (mioVY002001Calc != L("VY002" + "001" + mod1))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "VY002" + "001" + mod1,
					L("VY002" + "001" + mod1), mioVY002001Calc);

		creditoDaRipartire = L("VY002" + "001" + nMod) + L("VY003" + "001" + mod1);
		creditoRipartito = L("VY004" + "001" + nMod) + L("VY005" + "001" + mod1) + L("VY006" + "002" + mod1);

		// For a VAT group, the amount transferred to the group in VY002 column 2 is taken out of
		// the credit to distribute, and the other error code is used.
		isGruppoIva = (I("VA011" + "001" + mod1) == 1);

		daTrasferireAlGruppoIva = "VY002" + "002" + mod1;
		if (L(daTrasferireAlGruppoIva) > L("VY002" + "001" + mod1))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "4599", daTrasferireAlGruppoIva, "", "");
		if (!isGruppoIva && L(daTrasferireAlGruppoIva) != 0L)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", daTrasferireAlGruppoIva, "", "");

		codErr = "3295";
		if (isGruppoIva) {
			creditoDaRipartire = L("VY002" + "001" + nMod) - L("VY002" + "002" + mod1);
			codErr = "4598";
		}
		if (creditoDaRipartire != creditoRipartito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, codErr, "VY004" + "001" + mod1, creditoRipartito,
					creditoDaRipartire);

		codice = "VY004" + "002" + nMod;
		dichiarato = L(codice);
		if (dichiarato > L("VY004" + "001" + nMod))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3235", codice, dichiarato, "");

		limite = 2000000L;
		// The same 2000000 threshold is reported twice, once as a confirmation and once as an
		// inconsistency.
		if (dichiarato > limite)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", codice, dichiarato, limite);

		limite = 2000000L;
		if (dichiarato > limite)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1027", codice, dichiarato, limite);

		codice = "VY004" + "003" + mod1;
		dichiarato = L(codice);
		if (dichiarato == 1L
				&& (L("VY004" + "001" + mod1) == 0L || !isGruppoIva))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", codice, dichiarato, "");

		quadroRiga = "VY006";
		codicecampo1 = quadroRiga + "001" + mod1;
		esistecampo1 = dich.esisteCampo(codicecampo1);
		esistecampo2 = dich.esisteCampo(quadroRiga + "002" + mod1);
		// This is true when exactly one of the two VY006 columns is present.
		if ((esistecampo1 && !esistecampo2) || (!esistecampo1 && esistecampo2))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3363", codicecampo1, "", "");

		return rc;
	}

	/**
	 * Implementa il metodo di interfaccia.
	 * 
	 * @param quadro : Quadro.
	 * @return Valore intero.
	 */
	@Override
	public int numeroModuliQuadro(final String quadro) {
		int numMaxMod = 1;
		// A missing quadro counts as one module; otherwise the last element of the module list is
		// parsed as an integer, which assumes the list is sorted and numeric.
		if (dich.esisteQuadro(quadro))
			numMaxMod = Integer.parseInt((String) dich.ricavaModuliDaQuadro(quadro).lastElement());
		return numMaxMod;
	}

	/**
	 * Ricerca dichiarativa dei moduli max rilevati sui diversi quadri
	 */
	private int maxModuliIVA() {
		String quadro = "";
		int moduloMax = 1;
		int modulo = 0;
		String[] quadri = { "VA", "VB", "VC", "VE", "VF", "VH", "VJ", "VK", "VL", "VO" };

		// Quadri that are absent count as zero, and the result is never below 1.
		for (int rr = 0; rr < quadri.length; rr++) {
			quadro = quadri[rr];
			if (dich.esisteQuadro(quadro)) {
				modulo = Integer.parseInt((String) dich.ricavaModuliDaQuadro(quadro).lastElement());
			} else
				modulo = 0;
			if (modulo > moduloMax)
				moduloMax = modulo;
		}
		return moduloMax;
	}

	/**
	 * Ricerca dichiarativa dei moduli max rilevati su VA
	 */
	public int maxModuliDaQuadroVA() {
		String quadro = "VA";
		int modulo = 0;
		int moduloMax = 1;
		Vector<String> moduliVA = dich.ricavaModuliDaQuadro(quadro);
		for (int indice = 0; indice < moduliVA.size(); indice++) {
			// Only modules for which esisteQuadroVAModulo is true count toward the maximum; the
			// result is at least 1 even when VA has no modules.
			if (esisteQuadroVAModulo(moduliVA.elementAt(indice)))
				modulo = Integer.parseInt(moduliVA.elementAt(indice));
			else
				modulo = 0;
			if (modulo > moduloMax)
				moduloMax = modulo;
		}
		return moduloMax;
	}

	/**
	 * Costruisce il vettore di moduli relativi a VL Sezione II che hanno
	 * liquidato
	 */
	public Vector<String> ricavaModuliDaLsez2() {
		OrderedHashtable<String, Long> moduli_da_liquidare = determinaModuliVLSezII_III();
		Enumeration<String> moduli = moduli_da_liquidare.keys();
		Vector<String> moduli_sez2 = new Vector<String>();
		// The keys are copied in the order the OrderedHashtable enumerates them.
		while (moduli.hasMoreElements())
			moduli_sez2.add(moduli.nextElement());
		return moduli_sez2;
	}

	/**
	 * Valorizza le costanti sulla base dei quali viene effettuata la
	 * liquidazione della dichiarazione.
	 */
	private void valorizzaCostanti() {
		d.getInf().ASSISTENZA = assistenza;
		String className = getClass().getSimpleName();
		// The two-digit year comes from the last two characters of the class name, so ModelloIVA21
		// gives presentation year 2021 and reference year 2020; renaming the class changes both
		// years, and a name not ending in two digits makes parseInt throw.
		int anno = 2000 + Integer.parseInt(className.substring(className.length() - 2, className.length()));
		d.getInf().setAnnoPresentazione(anno);
		d.getInf().setAnnoRiferimento(d.getInf().getAnnoPresentazione() - 1);
		d.azzeraRC();
		// The confirmation level is 8 when BI(8) is 1 and 14 otherwise.
		if (BI(8) == 1)
			d.getInf().CONFERMA = 8;
		else
			d.getInf().CONFERMA = 14;
		if (assistenza)
			d.getInf().WARNING_CONTROLLI = 16;
	}
}
