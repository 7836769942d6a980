package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;

public class Modello73011 extends ModelloLiquidazione implements Assistenza {

	/*
	 * Costanti generali
	 */
	private int codGrav12 = 12;

	/*
	 * Dati utilizzati dal programma
	 */
	ContenutoDocumento doc;

	/*
	  Descrizione: Esecuzione controlli
	*/
	public int liquida() {
		// The document wrapper is rebuilt on every call, so no state carries over between
		// declarations.
		doc = new ContenutoDocumento(recordB, dich);

		int rc = 0;
		// A confirmed declaration is flagged with severity 8 instead of 14.
		codGravConferma = flagConferma ? 8 : 14;
		codGravDatiIncoerenti = 16;
		codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
		// Runs before the quadro setup and checks that follow, since they may rely on these
		// values.
		impostaCostanti();
		// The D variant of each quadro is handled before the C variant, and all of this setup
		// comes before any check.
		if (dich.esisteQuadro("DD"))
			impostaDatiAttivitaSportive("DD");
		if (dich.esisteQuadro("DC"))
			impostaDatiAttivitaSportive("DC");
		if (dich.esisteQuadro("CD"))
			impostaDatiQuadroC("CD");
		if (dich.esisteQuadro("CC"))
			impostaDatiQuadroC("CC");
		rc = Util.aggRc(rc, controllaTRecB());
		if (dich.esisteQuadro("PD"))
			rc = Util.aggRc(rc, liquidaFamiliari("PD"));
		if (dich.esisteQuadro("PC"))
			rc = Util.aggRc(rc, liquidaFamiliari("PC"));
		// Runs once when either family quadro exists, after both per-quadro passes.
		if (dich.esisteQuadro("PD") || dich.esisteQuadro("PC"))
			rc = Util.aggRc(rc, liquidaFamiliariBis());
		if (dich.esisteQuadro("AD"))
			rc = Util.aggRc(rc, liquidaA("AD"));
		if (dich.esisteQuadro("AC"))
			rc = Util.aggRc(rc, liquidaA("AC"));
		if (dich.esisteQuadro("BD"))
			rc = Util.aggRc(rc, liquidaB("BD"));
		if (dich.esisteQuadro("BC"))
			rc = Util.aggRc(rc, liquidaB("BC"));
		if (dich.esisteQuadro("CD"))
			rc = Util.aggRc(rc, liquidaC("CD"));
		if (dich.esisteQuadro("CC"))
			rc = Util.aggRc(rc, liquidaC("CC"));
		if (dich.esisteQuadro("DD"))
			rc = Util.aggRc(rc, liquidaD("DD"));
		if (dich.esisteQuadro("DC"))
			rc = Util.aggRc(rc, liquidaD("DC"));
		if (dich.esisteQuadro("ED"))
			rc = Util.aggRc(rc, liquidaE("ED"));
		if (dich.esisteQuadro("EC"))
			rc = Util.aggRc(rc, liquidaE("EC"));
		if (dich.esisteQuadro("FD"))
			rc = Util.aggRc(rc, liquidaF("FD"));
		if (dich.esisteQuadro("FC"))
			rc = Util.aggRc(rc, liquidaF("FC"));
		if (dich.esisteQuadro("GD"))
			rc = Util.aggRc(rc, liquidaG("GD"));
		if (dich.esisteQuadro("GC"))
			rc = Util.aggRc(rc, liquidaG("GC"));
		if (dich.esisteQuadro("ID"))
			rc = Util.aggRc(rc, liquidaI("ID"));
		if (dich.esisteQuadro("IC"))
			rc = Util.aggRc(rc, liquidaI("IC"));
		// The return code built so far is passed in, so this step sees the severity of every
		// earlier quadro check.
		rc = Util.aggRc(rc, liquidaRecordM(rc));
		if (dich.esisteQuadro("MD"))
			rc = Util.aggRc(rc, liquidaAnnotazioni("MD"));
		if (dich.esisteQuadro("MC"))
			rc = Util.aggRc(rc, liquidaAnnotazioni("MC"));
		rc = Util.aggRc(rc, liquidaPL());
		// Exclusion runs after liquidaPL, and both run whether or not any quadro exists.
		rc = Util.aggRc(rc, liquidaPLEsclusione());
		// The result is never lower than the global return code held in Costanti.
		return Math.max(rc, Costanti.restituisciRC());
	}

	/*
	  Descrizione: Controllo quadro A

	  Parametri di input:
	  quadro            Quadro
	*/
	private int liquidaA(String quadro) {
		int rc = 0;
		String mod1 = "00000001";
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 8; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					// Field keys are quadro + 3-digit row + 3-digit field + 8-digit module, e.g.
					// "AD" + "001" + "002" + "00000001".
					long titolo = L(quadroRiga + "002" + mioModello);
					long canone = L(quadroRiga + "006" + mioModello);
					long casiPart = L(quadroRiga + "007" + mioModello);
					// The 2905 check needs field 001 set, title 7 and a special case of 4, 5 or 6.
					if (L(quadroRiga + "001" + mioModello) != 0L && titolo == 7L
							&& (casiPart == 4L || casiPart == 5L || casiPart == 6L))
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2905", quadroRiga + "   " + mioModello,
								"", "");
					// Titolo obbligatorio
					if (titolo == 0L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello,
								"", "");
					// Il canone va indicato solo con titolo 2
					if (titolo == 2L && canone == 0L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2906", quadroRiga + "   " + mioModello,
								"", "");
					// Warns about a rent amount given with any title other than 2.
					if (titolo != 2L && canone > 0L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2907", quadroRiga + "   " + mioModello,
								"", "");
					// Casi particolari non ammessi per il titolo indicato
					if (titolo == 1L && casiPart > 3L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello,
								"", "");
					// Special case 3 is also rejected for titles 2 and 3.
					if ((titolo == 2L || titolo == 3L) && casiPart == 3L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello,
								"", "");
					// Titles 5 and 6 allow no special case at all.
					if ((titolo == 5L || titolo == 6L) && casiPart != 0L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello,
								"", "");
					if (L(quadroRiga + "004" + mioModello) == 0L)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello,
								"", "");
					if (F(quadro + miaRiga + "005" + mioModello) == 0.0f)
						rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "005" + mioModello,
								"", "");
				}
			}
		}
		// Field 008 is checked only on row 1 of the first module.
		if (dich.esisteQuadroRigaModello(quadro + "001" + mod1) && L(quadro + "001008" + mod1) != 0L)
			rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2970", quadro + "001008" + mod1, "", "");
		// This quadro's severity is merged into the value already stored for it.
		varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));
		return rc;
	}

	/**
	 * Parameters are floats that hold integer codes, so each comparison uses whole numbers.
	 */
	private float liquidaAgrario(float d_dominicale, float d_titolo, float d_agrario, float d_giorni,
			float d_perc, float d_canone, float d_casipart) {
		// Agrario
		float agrario = 0f;
		float rivalutazione = 0f;
		if (d_casipart == 4.0f)
			rivalutazione = 1.0f;
		else
			rivalutazione = 1.70f;
		// Prorated by days over 365 and by percentage, e.g. 100 * 1.70 * 365 / 365 * 50 / 100 =
		// 85.
		agrario = ((d_agrario * rivalutazione) * d_giorni) / 365 * d_perc / 100;
		if ((d_titolo == 2.0f) || (d_titolo == 3.0f))
			agrario = 0f;
		// Titles 5 and 6 return dominicale + agrario without revaluation or proration.
		if ((d_titolo == 5.0f) || (d_titolo == 6.0f))
			agrario = d_dominicale + d_agrario;
		// Il reddito agrario non viene calcolato per alcuni "casi particolari"
		if ((d_casipart == 1.0f) || (d_casipart == 2.0f) || (d_casipart == 5.0f) || (d_casipart == 6.0f))
			agrario = 0f;
		// Applied last, so case 3 wins over any title rule: revalued, not prorated.
		if (d_casipart == 3.0f)
			agrario = d_agrario * rivalutazione;
		// Rounded to a whole amount but returned as a float.
		return Math.round(agrario);
	}

	/*
	  Descrizione: Controllo quadro M

	  Parametri di input:
	  quadro            Quadro
	*/
	private int liquidaAnnotazioni(String quadro) {
		int rc = 0;

		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		String modulo = "";
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = Util.formNum(8, indmod);
			String riga = "";
			for (int rig = 1; rig <= 10; rig++) {
				riga = Util.formNum(3, rig);
				// An empty code raises 2681 and also 2680, since its length is not 3.
				if (S(quadro + riga + "001" + modulo).trim().length() == 0
						&& dich.esisteQuadroRigaModello(quadro + riga + modulo))
					rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2681", quadro + riga + "001" + modulo,
							"", "");
				if (S(quadro + riga + "001" + modulo).trim().length() != 3 && dich.esisteQuadroRigaModello(quadro + riga + modulo))
					rc = Diagnostici.DIA(rc, codGrav12, codFiscDichiarante, "2680", quadro + riga + "001" + modulo,
							S(quadro + riga + "001" + modulo), "");
			}
		}
		return rc;
	}
}
