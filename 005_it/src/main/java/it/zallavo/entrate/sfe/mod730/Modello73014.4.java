package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.calcolo2014.DatiLavoroStraordinario;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.BaseTelem;
import it.zallavo.entrate.sco.common.v1.Campo;
import it.zallavo.entrate.sco.common.v1.Globali;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.common.v1.UtilizzaRisorsa;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2014.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2014.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2014.SezioneFabbricatiPF;
import it.zallavo.entrate.sco.liquidatori2014.SezioneTerreni;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroD;
import java.util.Iterator;
import java.util.Vector;

public class Modello73014 extends ModelloLiquidazione implements Assistenza {

	private int codGrav12 = 12;

	private void addMessaggi() {
		String messaggioTotale = "";
		UtilizzaRisorsa mes = new UtilizzaRisorsa("73013_messaggi");

//	MESSAGGI DICHIARANTI --------
		Vector<Campo> codiciMesDic = dich.ricavaCampoDaQuadro("ND");
		if (codiciMesDic != null && codiciMesDic.size() > 0) {
			messaggioTotale += "DICHIARANTE: -----";
		}

		for (Iterator<Campo> iterator = codiciMesDic.iterator(); iterator.hasNext();) {
			Campo campo = (Campo) iterator.next();
			// A value of "1" acts as a plain flag and prints only the description; any other value
			// is appended after it.
			messaggioTotale += " " + mes.getDescrizione(campo.getRiga()) + " "
					+ ((campo.getValore()).equals("1") ? "" : campo.getValore()) + " --------- ";
		}

//	MESSAGGI CONIUGE --------
		Vector<Campo> codiciMesCon = dich.ricavaCampoDaQuadro("NC");
		if (codiciMesCon != null && codiciMesCon.size() > 0) {
			messaggioTotale += " ----- CONIUGE: -----";
		}
		for (Iterator<Campo> iterator = codiciMesCon.iterator(); iterator.hasNext();) {
			Campo campo = (Campo) iterator.next();
			messaggioTotale += " " + mes.getDescrizione(campo.getRiga()) + " "
					+ ((campo.getValore()).equals("1") ? "" : campo.getValore()) + " --------- ";
		}

		// Dependant and spouse messages end up concatenated in this single field.
		dich.scriviValoreCampo("PL17000100000001", messaggioTotale);
	}

	public int liquida() {
		setVarGlob(new Globali());

		int rc = 0;

		// Severity for confirmable anomalies is 8 when the flag read by BI(8) equals 1, otherwise
		// 14; the quadro checks pass it through codGravConferma.
		codGravConferma = (BI(8) == 1) ? 8 : 14;
		codGravDatiIncoerenti = 16;

		codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();

		impostaCostanti(false);

		// Must precede every liquida* call, because they read doc and the dati* objects built
		// here.
		initDati();

		rc = Util.aggRc(rc, controllaTRecB());

		if (dich.esisteQuadro("PD"))
			rc = Util.aggRc(rc, liquidaFamiliari("PD"));
		if (dich.esisteQuadro("PC"))
			rc = Util.aggRc(rc, liquidaFamiliari("PC"));

		// Runs after both family quadri, PD and PC, have been processed individually.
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

		// Runs after every quadro so that it receives the rc accumulated so far; moving it earlier
		// would hide their outcomes from it.
		rc = Util.aggRc(rc, liquidaRecordM(rc));

		if (dich.esisteQuadro("MD"))
			rc = Util.aggRc(rc, liquidaAnnotazioni("MD"));
		if (dich.esisteQuadro("MC"))
			rc = Util.aggRc(rc, liquidaAnnotazioni("MC"));

		rc = Util.aggRc(rc, liquidaPL());

		rc = Util.aggRc(rc, liquidaPLEsclusione());

		// The result is the larger of the locally merged rc and the one held by d, so neither can
		// lower the other.
		return Math.max(rc, d.restituisciRC());

	}

	ContenutoDocumento doc;
	DatiAttivitaSportive datiAttivitaSportive;
	DatiQuadroC datiQuadroC;
	DatiProspettoLiquidazione datiProspetto;
	DatiLavoroStraordinario datiLavoroStraordinario;
	DatiQuadroD datiQuadroD;

	private void initDati() {
		doc = new ContenutoDocumento(recordB, dich);
		datiAttivitaSportive = new DatiAttivitaSportive(doc);
		datiProspetto = new DatiProspettoLiquidazione(doc);
		datiQuadroC = new DatiQuadroC(doc);
		datiLavoroStraordinario = new DatiLavoroStraordinario(doc, 4);
		datiQuadroD = new DatiQuadroD(doc);
	}


	private int liquidaA(String quadro) {
		int rc = 0;

		// Under assistance, a blank spouse tax code with any spouse quadro present raises 2830 at
		// severity 16; liquidaB and liquidaC repeat the test, so each call can raise it again.
		if (d.getInf().ASSISTENZA) {
			// coniuge non indicato ma quadri del coniuge presenti
			if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
					&& (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") || doc.dich.esisteQuadro("CC")
							|| doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")
							|| doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") || doc.dich.esisteQuadro("PC"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");
			}
		}

		int n_righi = 8;
		Sezione sez = new SezioneTerreni(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 1, n_righi);
		sez.liquida();

		return d.restituisciRC();
	}



	private int liquidaAnnotazioni(String quadro) {
		int rc = 0;
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		String modulo = "";
		String riga = "";

		// Each module has ten annotation rows, and field 001 of a present row must hold exactly
		// three characters after trimming.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = Util.formNum(8, indmod);
			for (int rig = 1; rig <= 10; rig++) {
				riga = Util.formNum(3, rig);

				// An empty code raises 2681 here, and it also fails the three-character test
				// below, so it raises 2680 as well.
				if (S(quadro + riga + "001" + modulo).trim().length() == 0
						&& dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2681", quadro + riga + "001" + modulo, "", "");
				}

				if (S(quadro + riga + "001" + modulo).trim().length() != 3
						&& dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2680", quadro + riga + "001" + modulo,
							S(quadro + riga + "001" + modulo), "");
				}
			}
		}

		return rc;
	}

	private int liquidaB(String quadro) {
		int rc = 0;
		if (d.getInf().ASSISTENZA) {
			if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
					&& (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") || doc.dich.esisteQuadro("CC")
							|| doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")
							|| doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") || doc.dich.esisteQuadro("PC"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");
			}
		}

		int n_righi = 8;
		// Severity handed to the rent search: 4 under assistance, otherwise the CONFERMA value.
		int rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppo = 4;

		// Rows 1 to 8 hold the buildings and rows 11 to 13 the agreed rents, which the search then
		// cross-checks.
		Sezione sez = new SezioneFabbricatiPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 1, n_righi, "");
		sez.liquida();

		sez = new SezioneCanoniConvenzionaliPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 11, 13);
		sez.liquida();

		sez = new RicercaCanoniConvenzionaliPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 1, n_righi, 11, 13,
				rcAppo);
		sez.liquida();

		return d.restituisciRC();
	}

	public int liquida730CasiParticolariAssistenza() {
		int rc = 0;
		double comodo = 0.0;

		// When flag 145 is set, the six CD amounts must not all be zero, or 2625 is raised.
		if (BI(145) == 1) {
			comodo = D("CD00100300000001") + D("CD00200300000001") + D("CD00300300000001") + D("CD00600200000001")
					+ D("CD00700200000001") + D("CD00800200000001");

			if (comodo == 0.0) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2625", "XXX45", "", "");
			}

		}

		return Math.max(rc, d.restituisciRC());

	}

	private int liquidaC(String quadro) {
		int rc = 0;
		boolean flagSezione = false;
		String mod1 = "00000001";
		String codice = "";
		long valore = 0;
		float comodo = 0L;
		boolean dichiarante = (quadro.charAt(1) == 'D') ? true : false;

		if (d.getInf().ASSISTENZA) {
			if (Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
					&& (doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") || doc.dich.esisteQuadro("CC")
							|| doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")
							|| doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") || doc.dich.esisteQuadro("PC"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");
			}
		}

		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		boolean presenzaRedditoDipOPens = false;
		boolean presenzaPensione = false;
		boolean presenzaLavDip = false;
		boolean alimenti = false;
		boolean spettaSicurezza = false;
		boolean redditiAssimilati = false;
		boolean redditiLavoroSezI = false;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				int tipoReddito = 0;
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					// Field keys are quadro + row(3) + column(3) + module(8), e.g. "CD" + "001" +
					// "001" + "00000001" = "CD00100100000001".
					tipoReddito = I(quadroRiga + "001" + mioModello);
					if (tipoReddito == 0)
						rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
					else {
						if (tipoReddito != 1) {
							redditiLavoroSezI = true;
							if (I(quadroRiga + "002" + mioModello) == 0)
								rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");
						}
					}

					float reddito = F(quadroRiga + "003" + mioModello);
					// A zero amount is an anomaly, and only a nonzero amount marks the section as
					// filled for the checks on rows 9 to 13.
					if (reddito == 0)
						rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "003" + mioModello, "", "");
					else
						flagSezione = true;

					if (reddito > 0 && tipoReddito != 1)
						spettaSicurezza = true;

					if (reddito != 0) {
						presenzaRedditoDipOPens = true;
					}

					if (tipoReddito == 1)
						presenzaPensione = true;
					if (tipoReddito == 2)
						presenzaLavDip = true;
				}

			}

			// In rows 6 to 8, type 1 with a positive amount counts as alimony and type 0 counts as
			// assimilated income.
			for (int indriga = 6; indriga <= 8; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				String quadroRiga = quadro + miaRiga;
				if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					if (F(quadroRiga + "002" + mioModello) == 0)
						rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");
					else
						flagSezione = true;
					if (I(quadroRiga + "001" + mioModello) == 1 && F(quadroRiga + "002" + mioModello) > 0)
						alimenti = true;

					if (I(quadroRiga + "001" + mioModello) == 0 && F(quadroRiga + "002" + mioModello) > 0)
						redditiAssimilati = true;
				}
			}

		}

		// This check and the ones below read only module 1.
		codice = quadro + "000001" + mod1;
		valore = L(codice);
		if (valore != 0 && !redditiLavoroSezI && !redditiAssimilati) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2223", codice, valore, "");
		}

		LavoroStraordinario ls = new LavoroStraordinario(d, quadro, datiLavoroStraordinario,
				BI("Casella mod. 730 integrativo") > 0);
		ls.controlla();

		codice = quadro + "009001" + mod1;
		valore = L(codice);
		if (valore != 0 && !flagSezione) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2877", codice, valore, "");
		}

		codice = quadro + "010001" + mod1;
		valore = L(codice);
		if (valore != 0 && !flagSezione) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		}

		codice = quadro + "011001" + mod1;
		valore = L(codice);
		if (valore != 0 && !flagSezione) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		}

		codice = quadro + "012001" + mod1;
		valore = L(codice);
		if (valore != 0 && !flagSezione) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2878", codice, valore, "");
		}

		codice = quadro + "013001" + mod1;
		valore = L(codice);
		if (valore != 0 && !flagSezione) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2879", codice, valore, "");
		}

		long redditiPensione = datiQuadroC.calcTotaleRedditiPensioni(quadro);
		comodo = datiQuadroC.calcTotaleRedditiSezI(quadro) - redditiPensione;
		codice = quadro + "005001" + mod1;
		valore = L(codice);

		if (valore != 0 && comodo == 0.00) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2973", codice, valore, "");
		}

		// The 1012 warnings for missing days are raised only when BaseTelem.currentSystem is 0.
		if (presenzaLavDip && BaseTelem.currentSystem == 0) {
			if (valore == 0) {
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
			}
		}

		codice = quadro + "005002" + mod1;
		valore = L(codice);

		if (valore != 0 && redditiPensione == 0) {
			rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2974", codice, valore, "");
		}

		if (presenzaPensione && BaseTelem.currentSystem == 0) {
			if (valore == 0) {
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
			}
		}
		// giorni di lavoro dipendente e di pensione oltre l'anno
		comodo = F(quadro + "005001" + mod1) + F(quadro + "005002" + mod1);
		// Employment and pension days together cannot exceed one year, e.g. 200 + 200 = 400 raises
		// 2975.
		if (comodo > 365) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2975", quadro + "005001" + mod1, comodo, "");

		}

		if (F(quadro + "014001" + mod1) > 0 && !presenzaRedditoDipOPens && !alimenti && !redditiAssimilati) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2984", quadro + "014" + mod1, comodo, "");

		}

		// Stores this quadro's rc in the globals, merged with what is already recorded for the
		// same quadro.
		varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));

		return Math.max(rc, d.restituisciRC());

	}

}
