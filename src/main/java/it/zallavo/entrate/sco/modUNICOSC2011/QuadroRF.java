/*
 * Checks and completes the RF quadro of a declaration. preliquidaComponente seeds a set of RF
 * fields with zero, including one RF090001 field per module. liquidaComponente then runs a fixed
 * sequence of section and row checkers, computed totals and cross-field comparisons on the
 * document held by the Quadro base class. Values computed early are reused later: the
 * rideterminated income sums feed RF057002 and RF058002, the totals RF033001 and RF055001 feed
 * RF056001, and the split of RF059002 into income and loss feeds rows 61 to 63. The order of steps
 * therefore matters. Each mismatch is passed to DIA with a message code and a severity.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2011.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2011.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2011.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2011.ProspettiRideterminazione;
import it.zallavo.entrate.sco.modUNICO2011.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2011.RedditoImpresa;
import it.zallavo.entrate.sco.modUNICO2011.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2011.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2011.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2011.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2011.SpeseCFC;

public class QuadroRF extends Quadro {

	/**
	 * Passes the fixed quadro name "RF" and the quadro requested for processing to the Quadro base
	 * class.
	 */
	public QuadroRF(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RF", quadroDaLiquidare);
	}

	/**
	 * Campi da rendere assenti in import e presenti nel quadro
	 */
	@Override
	protected void preliquidaComponente() {

		// Preimpostazioni campi

		inserisciCampo("RF00600100000001", 0.0);
		inserisciCampo("RF00600200000001", 0.0);
		inserisciCampo("RF00600300000001", 0.0);
		inserisciCampo("RF00600400000001", 0.0);
		inserisciCampo("RF03300100000001", 0.0);
		inserisciCampo("RF03700100000001", 0.0);
		inserisciCampo("RF05500100000001", 0.0);
		inserisciCampo("RF05600100000001", 0.0);
		inserisciCampo("RF05700200000001", 0.0);
		inserisciCampo("RF05700400000001", 0.0);
		inserisciCampo("RF05800200000001", 0.0);
		inserisciCampo("RF05800300000001", 0.0);
		inserisciCampo("RF05900100000001", 0.0);
		inserisciCampo("RF05900200000001", 0.0);
		inserisciCampo("RF07000200000001", 0.0);
		inserisciCampo("RF07300100000001", 0.0);
		inserisciCampo("RF07300200000001", 0.0);
		// Seeds RF090001 once per module, from 1 to getNumMaxMod(), with the module number
		// formatted by Util.formNum(8, m) as the suffix. The loop in liquidaComponente reads these
		// same keys, so any module in range always has a value to add.
		for(int m=1; m<=getNumMaxMod(); m++) {
				// RF09000100
				inserisciCampo("RF090001"+Util.formNum(8, m), 0.0);
				inserisciCampo("RF08600400000001", 0.0);
		}
		inserisciCampo("RF09200400000001", 0.0);
		inserisciCampo("RF11800400000001", 0.0);
		inserisciCampo("RF11800500000001", 0.0);
	}

	/**
	 * Liquidazione del quadro
	 * 
	 */
	protected void liquidaComponente() {
		// Parametri per il liquidatore
		int rcAppoConferma = Costanti.CONFERMA;
		// When Costanti.ASSISTENZA is set, both adjustable severities become 4. Checks that use
		// these two variables then differ from those that pass Costanti.CONFERMA or
		// Costanti.BLOCCANTE_NO_BP directly.
		int rcAppoBloccante = Costanti.BLOCCANTE_NO_BP;
		if (Costanti.ASSISTENZA) {
			rcAppoConferma = 4;
			rcAppoBloccante = 4;
		}

		// One Sezione and one Riga variable are reused for every checker; each instance is created
		// and then run with liquida() in turn.
		Sezione		sez;		// per qualsiasi sezione 
		Riga		r;			// per qualsiasi riga

		String		codice;
		long	calcolato;

		// Sezione di allineamento del Prospetto Rideterminazione 
		sez = new ProspettiRideterminazione(doc, quadro, getNumMaxMod(), 84, 90);
		// Covers rows 84 to 90 for every module up to getNumMaxMod(). The land rideterminations at
		// rows 91 to 95 are handled next with a single module.
		sez.liquida();

		/* Allineamento rideterminazioni terreni: un solo modulo
		 */ 
		sez = new ProspettiRideterminazione(doc, quadro, 1L, 91, 95);
		sez.liquida();

		/*
		 * Routine di allineamento del prospetto interessi (riga 118)
		 */
		sez = new ProspettoInteressi(doc, quadro, 118);
		sez.liquida();

		// Calcola somma redditi rideterminati per RF05700200000001 e RF05800200000001
		long reddito_rideterminato_positivo = 0;
		long reddito_rideterminato_negativo = 0;
		for(int m=1; m<=getNumMaxMod(); m++) {
			if (L("RF090001"+Util.formNum(8, m)) < 0)
				reddito_rideterminato_negativo +=
					Math.abs(L("RF090001"+Util.formNum(8,m)));
			else
				reddito_rideterminato_positivo += L("RF090001"+Util.formNum(8,m));
		}

		// controlli e calcoli sezione ISA
		sez = new SezioneIAS(doc, 3);
		sez.liquida();
		// The check is on the presence of both fields, not on their values. When RF004001 and
		// RF005001 both exist, code 4469 is raised as BLOCCANTE_NO_BP.
		if ((doc.dich.esisteCampo("RF00400100000001") && doc.dich.esisteCampo("RF00500100000001"))) {
			DIA(Costanti.BLOCCANTE_NO_BP, "4469", "RF00400100000001", "");			
		}

		// Routine di controllo per la riga dei componenti di elementi contabili
		r = new ComponentiEC(doc, quadro, 6, 7, 12, 19, rcAppoBloccante);
		r.liquida();
		

		// Sezione codice attivita'
		sez = new SezCodAtt(doc, quadro);
		sez.liquida();

		// Routine di controllo per la sezione parametri per studi di cause
		sez = new ParametriStudiCause(doc, quadro, 1, "B15", "B16", "B17", 4);
		sez.liquida();

		// Routine di allineamento per la sezione plusvalenze e sopravvenienze
		sez = new PlusvalenzeSopravvenienze(doc, quadro,
				"RF007001", "RF007002", "RF008001",
				"RF034001", "RF034002", "RF035001",
				"RF066001", "RF066002", "RF067001", "RF067002",
				"RF068001", "RF069001",
				Costanti.CONFERMA);
		sez.liquida();

		// Routine di controllo per la sezione reddito perdite imprese marittime
		sez = new RedditoPerditaImpreseMarittime(doc, quadro,
				"RT01400100000001", "RF01000100000001", "RF03700100000001", 
				4);
		sez.liquida();

		/* 
		 * RF012001 RF011001
		 */
		codice = "RF01200100000001";
		// A positive RF012001 while RF011001 is zero raises 5083 at CONFERMA; the same test is
		// repeated for RF039001.
		if (L(codice) > 0 && L("RF01100100000001") == 0)
			DIA(Costanti.CONFERMA, "5083", codice, S(codice));

		/*
		 * Routine per il controllo dei corrispettivi non annotati
		 */
		sez = new CorrispettiviNonAnnotati(doc, quadro, 13);
		sez.liquida();

		// RF016001 non inferiore a RF121003 - RF118002
		codice = "RF01600100000001";
		// Sets the lower bound for RF016001. For example, RF121003 = 5000 and RF118002 = 1200 give
		// 3800, so any RF016001 below 3800 raises 5023.
		calcolato = L("RF12100300000001") - L("RF11800200000001");
		if (L(codice) < calcolato)
			DIA(Costanti.CONFERMA, "5023", codice, S(codice), calcolato);

		/*
		 * CONTROLLO SULLE COLONNE
		 */

		r = new MaggioreSommaColonne(doc, quadro, 16, 2, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		r = new MaggioreSommaColonne(doc, quadro, 18, 2, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		r = new MaggioreSommaColonne(doc, quadro, 20, 2, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		r = new MaggioreSommaColonne(doc, quadro, 22, 3, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		r = new MaggioreSommaColonne(doc, quadro, 23, 4, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		r = new MaggioreSommaColonne(doc, quadro, 24, 3, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		r = new MaggioreSommaColonne(doc, quadro, 26, 3, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		r = new MaggioreSommaColonne(doc, quadro, 27, 2, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		r = new MaggioreSommaColonne(doc, quadro, 31, 3, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		// RIGA 32 altre variazioni
		r = new RigaAltreVariazioni(doc, quadro, 32, 37, "RF10500100000001");
		r.liquida();

		// TOTALE VARIAZIONI IN AUMENTO
		calcolato = 0;
		// Sums one column per row from 7 to 32. The column follows the checkers above: 002 for row
		// 7 (ComponentiEC), 003 for row 13 (CorrispettiviNonAnnotati) and 037 for row 32
		// (RigaAltreVariazioni). The key is quadro + three-digit row + column + "00000001", so row
		// 23 reads quadro + "023" + "004" + "00000001".
		for (int indriga = 7; indriga <= 32; indriga++) {
			String riga = Util.formNum(3, indriga);
			String colonna;;
			if ((indriga == 13) || (indriga == 22) || (indriga == 24) || (indriga == 26) || (indriga == 31))
				colonna = "003";
			else if (indriga == 23)
				colonna = "004";
			else if ((indriga == 7) || (indriga == 16) || (indriga == 18) || (indriga == 20) || (indriga == 27))
				colonna = "002";
			else if (indriga == 32)
				colonna = "037";
			else
				colonna = "001";
			calcolato += L(quadro+riga+colonna+"00000001");
		}
		// RF033001 is inserted with the computed total and then compared with it; a difference
		// raises 1018 as BLOCCANTE_NO_BP.
		codice = "RF03300100000001";
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

		// RF039001 RF011001
		codice = "RF03900100000001";
		if (L(codice) > 0 && L("RF01100100000001") == 0)
			DIA(Costanti.CONFERMA, "5083", codice, S(codice));

		// RF041002 non inferiore a RF041001
		codice = "RF04100200000001";
		calcolato = L("RF04100100000001");
		if (L(codice) < calcolato)
			DIA(Costanti.CONFERMA, "1401", codice, S(codice), calcolato);

		r = new MaggioreSommaColonne(doc, quadro, 42, 2, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		// RF043001 non superiore al 75% di RF024001
		codice = "RF04300100000001";
		// The limit is 75% of RF024001, rounded, with a tolerance of one. For example,
		// D("RF02400100000001") = 1000 gives 750, so RF043001 up to 751 passes.
		calcolato = Math.round((D("RF02400100000001")*0.75));
		if (L(codice) > (calcolato + 1))
			DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);		

		// RIGA 43
		r = new MaggioreSommaColonne(doc, quadro, 43, 4, 2, 3, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		/*
		 * RF050001 == RF105001
		 */
		codice = "RF05000100000001";
		// RF050001 is only aligned to RF105001 when RF105001 is positive; otherwise RF050001 keeps
		// its own value.
		if (L("RF10500100000001") > 0) {
			inserisciCampo(codice, L("RF10500100000001"));
			if ( L(codice) != L("RF10500100000001"))
				DIA(Costanti.CONFERMA, "5085", codice, S(codice), L("RF10500100000001"));
		}

		/*
		 * RF050006 non inferiore ai redditi esenti di RF050 e dei moduli RS
		 */
		codice = "RF05000600000001";
		// Adds RF050 columns 1 to 5, then RS070006, RS071006 and RS072006 of each RS module up to
		// maxModuliDaQuadro("RS"). With no RS modules, the loop adds nothing. RF050006 below this
		// sum raises 5084 at the adjustable severity.
		long reddito_esente = L("RF05000100000001")+L("RF05000200000001")+L("RF05000300000001")+
								L("RF05000400000001")+L("RF05000500000001");
		for (int m=1; m<=doc.dich.maxModuliDaQuadro("RS"); m++) {
			reddito_esente += L("RS070006"+Util.formNum(8, m))+L("RS071006"+Util.formNum(8, m)) +
				L("RS072006"+Util.formNum(8, m));
		}
		if (L(codice) < reddito_esente)
			DIA(rcAppoBloccante, "5084", codice, S(codice), reddito_esente);

		// RIGA 52 colonna 1 quadro RF calcolare da sezione CFC
		r = new SpeseCFC(doc, quadro, 52, 1, quadro+"030001");
		r.liquida();

		// RIGA 53
		r = new MaggioreSommaColonne(doc, quadro, 53, 2, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		// Campo di appoggio per le altre variazioni della riga 54
		calcolato = L("RF11800200000001")-L("RF12100300000001");
		inserisciCampo("XF05403700000001", calcolato);
		r = new RigaAltreVariazioni(doc, quadro, 54, 37, "XF05403700000001");
		r.liquida();

		// TOTALE VARIAZIONI IN DIMINUZIONE quadro riga 34 <-> 54
		calcolato = 0;
		// Uses the same key scheme as the increase total, over rows 34 to 54. Column 002 is read
		// for rows 34, 41, 42 and 53, 004 for row 43, 006 for row 50 and 037 for row 54; the
		// result goes to RF055001.
		for (int indriga = 34; indriga <= 54; indriga++) {
			String riga = Util.formNum(3, indriga);
			String colonna;
			if ((indriga == 34) || (indriga == 41) || (indriga == 42) || (indriga == 53))
				colonna = "002";
			else if (indriga == 43)
				colonna = "004";
			else if (indriga == 50)
				colonna = "006";
			else if (indriga == 54)
				colonna = "037";
			else
				colonna = "001";
			calcolato += L(quadro+riga+colonna+"00000001");
		}
		codice = "RF05500100000001";
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

		// 56
		codice = "RF05600100000001";
		// Reads RF033001 and RF055001 as inserted above. If this step ran before the totals, it
		// would see the zeros seeded by preliquidaComponente.
		calcolato = L("RF00400100000001") - L("RF00500100000001") + L("RF00600400000001") +
			L("RF03300100000001") - L("RF05500100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

		// 57
		// controllo RF057001 >= RS100002
		codice = "RF05700100000001";
		if (L(codice) < L("RS10000200000001"))
			DIA(rcAppoConferma, "5601", codice, S(codice), L("RS10000200000001"));

		// RF057002 somma dei redditi rideterminati positivi
		codice = "RF05700200000001";
		calcolato = reddito_rideterminato_positivo;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
		
		// controllo RF057003 >= RS100001
		codice = "RF05700300000001";
		if (L(codice) < L("RS10000100000001"))
			DIA(rcAppoConferma, "5602", codice, S(codice), L("RS10000100000001"));

		// RF058002 somma dei redditi rideterminati negativi
		codice = "RF05800200000001";
		calcolato = reddito_rideterminato_negativo;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);

		// Sezione reddito d'impresa
		sez = new RedditoImpresa(doc, "RF", 56, false);
		sez.liquida();

		/*
		 * RF060001 valore diverso da zero ma minore dell'intero reddito positivo
		 */
		codice = "RF06000100000001";
		if (D("RF05900200000001") > 0 && D(codice) > (D("RF05900200000001") - D("RF05700300000001")))
			DIA(Costanti.CONFERMA, "5002", codice, "", "");
		if (D("RF05900200000001") <= 0 && D(codice) != 0)
			DIA(Costanti.CONFERMA, "5003", codice, S(codice), "");

		long reddito, perdita;
		// Splits RF059002 into income or loss. For example, 1000 with RF060001 = 200 gives reddito
		// 800 and perdita 0, while -400 gives reddito 0 and perdita 400.
		if (L("RF05900200000001") > 0) {
			reddito = L("RF05900200000001") - L("RF06000100000001");
			perdita = 0;
		} else {
			reddito = 0;
			perdita = Math.abs(L("RF05900200000001"));
		}

		codice = "RF06100100000001";

		// COMPILAZIONE
		inserisciCampo(codice, reddito);
		// CONTROLLO
		controllaUguaglianza(codice, reddito, Costanti.BLOCCANTE_NO_BP);

		codice = "RF06200100000001";
		inserisciCampo(codice, perdita);
		controllaUguaglianza(codice, perdita, Costanti.BLOCCANTE_NO_BP);

		// RF 63
		if(Inf.TRUST != 3) {
		codice = "RF06300100000001";
		if (L(codice) > 0)
			DIA(Costanti.CONFERMA, "5486", codice, S(codice), "");
		
		codice = "RF06300200000001";
		if (L(codice) > 0)
			DIA(Costanti.CONFERMA, "5486", codice, S(codice), "");
		}
		// RF063003
		codice = "RF06300300000001";
		inserisciCampo(codice, 0.0); 		// preinserito a zero
		// reddito + perdita * -1 is reddito - perdita. Because one of the two is zero, this is 800
		// or -400 in the examples above.
		if (Inf.TRUST == 3) inserisciCampo(codice, reddito + perdita * -1);

		// With Inf.TRUST equal to 3, the signed result must match RF063001 + RF063002 or code 5497
		// is raised. Otherwise a positive RF063003 raises 5486.
		calcolato = L("RF06300100000001") + L("RF06300200000001");
		if (Inf.TRUST == 3) {
			if ((reddito + perdita * -1) != calcolato) {
				DIA(Costanti.CONFERMA, "5497", codice, Util.format(reddito + perdita), calcolato);
			}
		} else {
			if (L(codice) > 0)
				DIA(Costanti.CONFERMA, "5486", codice, S(codice), "");
		}

		// RF 64
		if(Inf.TRUST != 3) {
			codice = "RF06400100000001";
			if (L(codice) > 0)
				DIA(Costanti.CONFERMA, "5486", codice, S(codice), "");
			
			codice = "RF06400200000001";
			if (L(codice) > 0)
				DIA(Costanti.CONFERMA, "5486", codice, S(codice), "");
		}
		
		// RF064003 is computed as the sum of columns 1 and 2 whatever the value of Inf.TRUST, and
		// a mismatch is checked at CONFERMA. When Inf.TRUST is not 3, a positive total is then
		// also flagged with 5486.
		codice = "RF06400300000001";
		calcolato = L("RF06400100000001") + L("RF06400200000001"); 
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

		if(Inf.TRUST != 3) {
			codice = "RF06400300000001";
			if (L(codice) > 0)
				DIA(Costanti.CONFERMA, "5486", codice, S(codice), "");
		}
		
		/* Routine: Prospetto Plusvalenze e Sopravvenienze
		 */
		sez = new ProspettoPlusvalenzeSopravvenienze(doc, quadro, getNumMaxMod(), 66);
		sez.liquida();

		// Routine: Proventi per micro-imprese e soc. sportive dilettantistiche
		sez = new SocietaSportiveDilettantistiche(doc, quadro, 70, L("RF05900100000001"));
		sez.liquida();

		// The operativity section at row 74 is required only when doc.esisteSezione("RF", 3, 62)
		// holds and I("B65") is 1, 2, 3 or any value from 30 to 43.
		boolean obbligo_operativita=false;
		// controllo presenza sezione III ISA con codice B65 tra quelli previsti
		if (doc.esisteSezione("RF", 3, 62) && (I("B65")==1||I("B65")==2||I("B65")==3||
						I("B65")==30||I("B65")==31||I("B65")==32||I("B65")==33||I("B65")==34||I("B65")==35||I("B65")==36||
						I("B65")==37||I("B65")==38||I("B65")==39||I("B65")==40||I("B65")==41||I("B65")==42||I("B65")==43))
			obbligo_operativita=true;
		sez = new SezioneOperativita(doc, quadro, 74, obbligo_operativita, false);
		sez.liquida();

		/* Routine: Prospetto capitale netto contabile 
		 */
		sez = new ProspettoCapitale(doc, quadro, 106);
		sez.liquida();

		/* Sezione II - società di investimento immobiliare quotato
		 */
		sez = new SezioneRedditoSIIQ(doc, 96, 7, 31, 34, 53);
		sez.liquida();

	} // fine metodo liquidatore

} // fine classe quadro
