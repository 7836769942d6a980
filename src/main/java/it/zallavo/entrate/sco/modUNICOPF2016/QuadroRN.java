/*
 * Computes and cross-checks the summary part (RN) of an individual income return held in a
 * ContenutoDocumento. Each value is addressed by a sixteen-character code: a two-letter quadro, a
 * three-digit row, a three-digit column and an eight-digit module number. liquidaComponente drives
 * the work in a fixed order: overall income, deductions, taxable income and gross tax, detractions
 * and credits, net tax, withholdings, balance, residual credits, advance payments, and finally the
 * regional and municipal surcharges in RV. Most steps write their figure with inserisciCampo and
 * then compare the field with that figure, calling DIA with a severity and a code when they
 * disagree. Later steps read fields written by earlier ones, so changing the order of the calls
 * changes the results.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.sco.calcolo2017.DatiFabbricati;
import it.zallavo.entrate.sco.calcolo2017.DatiFamiliariAcarico;
import it.zallavo.entrate.sco.calcolo2016.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2015.DatiTerreni;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2016.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2017.VerificaLimiteImmobili;
import it.zallavo.entrate.sco.modUNICO2016.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaTrasparenza;
import it.zallavo.entrate.sco.modUNICO2016.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.QuadroLM;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.QuadroRR;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.QuadroTR;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezionePerdite;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.SezioneRS;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.SezioneZoneFrancheUrbanePF;
import it.zallavo.entrate.sco.pf2020.AddizionaleComunale;
import it.zallavo.entrate.sco.pf2015.AddizionaleRegionale;
import it.zallavo.entrate.sco.pf2017.DeterminazioneBonusIrpef;
import it.zallavo.entrate.sco.pf2020.DetrazioniLavoro;
import it.zallavo.entrate.sco.pf2015.ImpostaLorda;
import it.zallavo.entrate.sco.pf2017.PrevidenzaComplementare;
import it.zallavo.entrate.sco.pf2017.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Most RN codes come from the qn object built for the same quadro, so the methods below rarely
 * spell out RN rows. Literal codes such as RP03900100000001 or RB01001800000001 tie the
 * calculation to fixed rows of other quadri. Checks use d.getInf() severities such as
 * BLOCCANTE_NO_BP, CONFERMA and WARNING_CONTROLLI.
 */
public class QuadroRN extends QuadroRiepilogativo implements Costanti {

	/**
	 * Set once in the constructor from the RC data and never changed afterwards. It is passed to
	 * ImpostaLorda and to both AddizionaleComunale calls.
	 */
	long reddito_pensione = 0;
	DatiComuniIrpef qn;
	/**
	 * Read once from qn. When true, RC011001 joins the total withholdings, RC012001 joins the
	 * regional surcharge already withheld, and RC005001 is subtracted from employment income for
	 * the municipal surcharge.
	 */
	boolean LSUconcorre;
	/**
	 * Starts from detrazioneAltriRedditi() and is set to true in liquidaDetrazioni_Crediti when
	 * RD, RE or RG exists. DetrazioniLavoro receives it before that update; check 4138 reads it
	 * after the update.
	 */
	boolean detrazione_altri_redditi = false;
	
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);

		// qn has to exist before anything else, because LSUconcorre and every calculation below
		// take their RN codes from it.
		qn = new DatiComuniIrpef(doc, quadro);
		
		LSUconcorre = qn.getLSUconcorre();
		
		// Outside ASSISTENZA, a missing quadro first makes the section not addable. The next test
		// sets isAggiungibile back to true whenever it is false and both B64 and B66 are zero, so
		// it stays false only when one of those fields is nonzero.
		if (!d.getInf().ASSISTENZA && !doc.esisteQuadro(quadro)) {
			isAggiungibile = false;
		}
		
		if (!d.getInf().ASSISTENZA && !isAggiungibile && I("B64")==0 && I("B66")==0) {
			isAggiungibile = true;
		}
	
		DatiLavoroDipAssimilati datiQuadroC = new DatiLavoroDipAssimilati(doc);
		// Computed before any liquidation runs, so later changes to RC fields made by this class
		// do not reach this total.
		reddito_pensione = datiQuadroC.calcTotaleRedditiDetrazioniPensione("RC");
		
		// Evaluated on the data as it stands at construction time.
		detrazione_altri_redditi = detrazioneAltriRedditi();
	}
	
	/**
	 * Rewrites the RM row 017 modules and the RM row 018 balance using an average rate equal to RN
	 * gross tax over taxable income. It reads qn.imponibile and qn.impostaLorda, so
	 * liquidaComponente calls it only after liquidaImponibileImpostaLorda.
	 */
	private void aggiornaCFC() {
		String quadro = "RM";
		double comodo=0;
		double impostaDovuta=0;
		double aliquota = 0;
		
		// The guard avoids dividing by zero. With no taxable income the rate stays 0, and the
		// floor below raises it to 27.
		if (L(qn.imponibile) > 0) {
			aliquota = D(qn.impostaLorda)/L(qn.imponibile)*100;
		}
		
		// The floor keeps the rate at 27 or more. For example, gross tax 20000 on taxable income
		// 100000 gives 20, which is raised to 27; any rate above 27 is kept.
		aliquota = Math.max(27, aliquota);
		aliquota = Util.arrotondaDecimali(aliquota, 2);

		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		String riga = "017";
		for (int indmod = 1; indmod<= numMaxMod; indmod++)  {
			String modulo = Util.formNum(8, indmod);
			// A module without row 017 is skipped and adds nothing to the row 018 total.
			if (!doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) continue;

			// Column 003 is written before column 004 is computed, so the product reads the new
			// rate. Example: column 002 of 10000 at rate 27 gives 2700 in column 004; with 500 in
			// column 005, column 006 receives 2200.
			inserisciCampo(quadro+riga+"003"+modulo, Util.format(aliquota));
			comodo = Math.round(D(quadro+riga+"002"+modulo) * D(quadro+riga+"003"+modulo) / 100.);
			inserisciCampo(quadro+riga+"004"+modulo, comodo);
			comodo = D(quadro+riga+"004"+modulo) - D(quadro+riga+"005"+modulo);
			// A negative difference is floored at 0, so a module with a large column 005 cannot
			// lower the total owed by the other modules.
			if (comodo < 0) comodo = 0;
			inserisciCampo(quadro+riga+"006"+modulo, comodo);
			impostaDovuta += L(quadro+riga+"006"+modulo);
		}
		
		
		riga = "018";
		// The sum of column 006 over all modules is written to column 001 of row 018, always in
		// module 1.
		inserisciCampo(quadro+riga+"001"+"00000001", impostaDovuta);
		
		double credito=0;
		double debito=0;
		
		// Balance = column 001 − 002 + 003 − 004. A positive result becomes a debit in column 005;
		// otherwise its absolute value becomes a credit in 006. At most one of the two is nonzero,
		// and a zero result writes 0 to both.
		comodo = D(quadro+riga+"001"+"00000001")-D(quadro+riga+"002"+"00000001")+D(quadro+riga+"003"+"00000001")-D(quadro+riga+"004"+"00000001");		
		if (comodo > 0) debito = comodo; else				credito=Math.abs(comodo);
		inserisciCampo(quadro+riga+"005"+"00000001", debito);
		inserisciCampo(quadro+riga+"006"+"00000001", credito);	
	}
	
	/**
	 * Caps some RP expense amounts against limits derived from income. It then rebuilds RP015003,
	 * RP015004 and RP039001, which the 19 and 26 percent detractions and liquidaOneriDeducibili
	 * read later. Returns at once when the document has no RP quadro.
	 */
	private void aggiornaOneri() {
		if (!doc.esisteQuadro("RP")) return;
				
		double detrazioniSez2 = 0;
		// The cap for expense code 11 starts at qn.getTotaleTerreni(). It grows by RH column 004
		// for each RH row 1–4, in any module, whose column 006 is nonzero and whose column 004 is
		// positive.
		long limite_agrari = qn.getTotaleTerreni();
		
		if (doc.dich.esisteQuadro("RH")) {
			for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RH"); m++) {
				String modRH = Util.formNum(8, m);
				for (int r = 1; r <= 4; r++) {
					String quadroRiga = "RH" + Util.formNum(3, r);
					if (L(quadroRiga+"006"+modRH) == 0) continue;
					if (L(quadroRiga+"004"+modRH) > 0) {
						limite_agrari += L(quadroRiga+"004"+modRH);
					}
				}
			}
		}
		
		// Example: reference income 50000 with RS037011 at 0 gives limite_30 = 15000 and limite_2
		// = 1000. limite_2_senzaACE and limite_10 use the reference income alone, and limite_10 is
		// also capped at 70000. Negative incomes bring every limit down to 0.
		long limite_30 = Math.round((0.30 * (D(qn.redditoRiferimentoAgevolazioni) + D("RS03701100000001")))); 
		if (limite_30 < 0) limite_30=0;
		long limite_2 = Math.round(0.02 * (D(qn.redditoRiferimentoAgevolazioni) + D("RS03701100000001"))); 
		if (limite_2 < 0) limite_2=0;		
		double limite_2_senzaACE = D(qn.redditoRiferimentoAgevolazioni) * 0.02; 
		if (limite_2_senzaACE < 0) limite_2_senzaACE = 0;
		double limite_10 = D(qn.redditoRiferimentoAgevolazioni) * 0.10;
		if (limite_10<0) limite_10=0;
		limite_10 = Math.min(limite_10, 70000);
		
		long somma19=0;
		for (int indmod = 1; indmod<= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String modello = Util.formNum(8, indmod);
			// Rows 4–7 of each RP module feed the 19 percent sum directly, with no cap.
			somma19 += L("RP004002"+modello)+L("RP005002"+modello)+L("RP006002"+modello)+L("RP007001"+modello);
			for (int indriga = 8; indriga <= 14; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				
				// Rows 8–14 hold an expense code in column 001 and an amount in column 002. Rows
				// absent in a module are skipped.
				if (!doc.dich.esisteQuadroRigaModello("RP", miaRiga, modello)) continue;
				
				String quadroRiga = "RP"+miaRiga; 
				String codice_altri_oneri = quadroRiga+"001"+modello;
				String importo_altri_oneri= quadroRiga+"002"+modello;
				// Each cap writes the lower value back into the same amount field. The sum further
				// down reads that field after the caps, so the capped amount is what gets counted.
				if (I(codice_altri_oneri) == 11 && L(importo_altri_oneri)>limite_agrari) {
					inserisciCampo(importo_altri_oneri, limite_agrari);
				}
				// Code 15 is zeroed outright once reference income plus RS037011 exceeds 40000. At
				// exactly 40000 the amount is kept unchanged.
				if (I(codice_altri_oneri) == 15 && L(qn.redditoRiferimentoAgevolazioni) + L("RS03701100000001")>40000) {
					inserisciCampo(importo_altri_oneri, 0);
				}
				if (I(codice_altri_oneri) == 24 || I(codice_altri_oneri) == 28) {
					if (L(importo_altri_oneri)>limite_30) {
						inserisciCampo(importo_altri_oneri, limite_30);
					}
				}
				if (I(codice_altri_oneri) == 27) {
					if (L(importo_altri_oneri)>limite_2) {
						inserisciCampo(importo_altri_oneri, limite_2);
					}
				}
				// Code 29 adds only the part above 129: 200 adds 71 and 100 adds nothing. Codes 41
				// and 42 add nothing, and every other code adds its full, possibly capped, amount.
				if (I(codice_altri_oneri) == 29) {
					somma19 += Math.max(0, L(importo_altri_oneri)-129);
				} else if (I(codice_altri_oneri) == 41 || I(codice_altri_oneri) == 42) {
					// questi oneri non entrano nella somma
				} else {
					somma19 += L(importo_altri_oneri);
				}
			}
			// In RP026, code 2 is capped at 2 percent of reference income and code 3 at the 10
			// percent limit. The capped value then enters the section-2 sum on the next lines.
			if (D("RP026001"+modello)==2 && D("RP026002"+modello)>limite_2_senzaACE) {
				inserisciCampo("RP026002"+modello, limite_2_senzaACE);
			}
			if (D("RP026001"+modello)==3 && D("RP026002"+modello)>limite_10) {
				inserisciCampo("RP026002"+modello, limite_10);
			}
			// Collected per module and added at the end to the fixed module-1 fields.
			detrazioniSez2 += L("RP022002"+modello) + D("RP026002"+modello);	
		}

		String codice = "RP01500300000001";
		// somma19 is written to RP015003. RP015004 = RP015002 + RP015003 is the figure that
		// get_totale_oneri_detraibili returns by default.
		inserisciCampo(codice, somma19);	

		codice = "RP01500400000001";
		long calcolato = L("RP01500200000001") + L("RP01500300000001");
		inserisciCampo(codice, calcolato);

		// PrevidenzaComplementare runs before the section-2 total is assembled, so any value it
		// writes to the rows listed below is included in RP039001.
		Sezione previdenzaComplementare = new PrevidenzaComplementare(d, doc, "RP", 27, L(qn.complessivo), L("RN00200100000001"), 1, 3, L("RC00500200000001"));
		previdenzaComplementare.liquida();
		
		// The fixed module-1 fields are added to the per-module sum built in the loop; they do not
		// replace it.
		detrazioniSez2 = 	L("RP02100100000001")+
				L("RP02300100000001")+
				L("RP02400100000001")+
				L("RP02500100000001")+
				L("RP02700200000001")+
				L("RP02800200000001")+
				L("RP02900200000001")+
				L("RP03000200000001")+
				L("RP03100300000001")+
				L("RP03200400000001")+
				L("RP03300300000001")+
				L("RP03400300000001")+
				L("RP03400400000001")+
				L("RP03400500000001")
				+ detrazioniSez2;
		codice = "RP03900100000001";
		inserisciCampo(codice, detrazioniSez2);
	}
	

	
	/**
	 * Runs only under ASSISTENZA, from liquidaComponente. It checks the declared number of foster
	 * children and liquidates the family-expense and non-resident RP helpers. It also checks that
	 * every quadro named in RM row 023 column A01 exists.
	 */
	private void controllaCoerenzaQuadri() {
		String modulo ="";
		String riga = "";
		double redditiTFR=0;
		String quadro = "RC";
		
		for (int indmod = 1; indmod<= doc.dich.maxModuliDaQuadro(quadro); indmod++)  {
			modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				riga = Util.formNum(3, indriga);
				if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) continue;

				if (D(quadro+riga+"002"+modulo)==0 && D(quadro+riga+"001"+modulo)!=1) {
					redditiTFR += D(quadro+riga+"003"+modulo);
				}
			}
			for (int indriga = 7; indriga <= 8; indriga++) {
				riga = Util.formNum(3, indriga);
				if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) continue;

				if (D(quadro+riga+"001"+modulo)==2) {
					redditiTFR += D(quadro+riga+"002"+modulo);
				}
			}
		}
		
		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, "FA", false); 		
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;

		// Index 0 acts as a lower bound and index 1 as an upper bound for the declared count.
		// Below the first raises 1240 and above the second raises 1241, both at blocking severity.
		int[] figliAffido=fac.restituisciNumeroFigliAffido();		
		if (I(fac.campoFigliAffidoDichiarati()) < figliAffido[0]) DIA(rcAppo, "1240", fac.campoFigliAffidoDichiarati(), S(fac.campoFigliAffidoDichiarati()), "");	
		if (I(fac.campoFigliAffidoDichiarati()) > figliAffido[1]) DIA(rcAppo, "1241", fac.campoFigliAffidoDichiarati(), S(fac.campoFigliAffidoDichiarati()), "");
		
		SezioneOneriDetraibiliFamiliari sez = new SezioneOneriDetraibiliFamiliari(d, doc, "RP");
		sez.liquida();

		// The local variable quadro still holds RC at this point, so that is the value
		// QuadroRPNoResidenti receives.
		new QuadroRPNoResidenti(d, doc, quadro, d.getInf().CONFERMA).liquida();

		quadro="RM";
		riga = "023";
		for (int indmod = 1; indmod<= doc.dich.maxModuliDaQuadro(quadro); indmod++)  {
			modulo = Util.formNum(8, indmod);
			// Only RM modules that contain row 023 are checked.
			if (!doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) continue;
			String codice = quadro+riga+"A01"+modulo;
			
			// Column A01 holds a quadro code. When the document lacks that quadro, 4324 is raised
			// at blocking severity.
			if (!doc.esisteQuadro(S(codice))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4324", codice, S(codice), "");
			}
			
		}
	}
	
	/**
	 * Writes nothing. Under ASSISTENZA with B73 nonzero, every RB row 1–8, in any module, whose
	 * column 002 is 1, 5, 6, 11 or 12 raises 4322 at CONFERMA severity.
	 */
	private void controllaDeduzioneAbitazionePrincipale() {
		String quadro = "RB";
		
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
	
			for (int indriga = 1; indriga <= 8; indriga++) {
				String miaRiga = Util.formNum(3, indriga);

				if (doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello))
					if (L(quadro+miaRiga+"002"+mioModello)==1
							||	L(quadro+miaRiga+"002"+mioModello)==5
							|| L(quadro+miaRiga+"002"+mioModello)==6
							|| L(quadro+miaRiga+"002"+mioModello)==11
							|| L(quadro+miaRiga+"002"+mioModello)==12
							) {
						if (L("B73")!=0 &&  d.getInf().ASSISTENZA) DIA(d.getInf().CONFERMA, "4322", "RN" + qn.creditiFondi, S(quadro+miaRiga+"002"+mioModello), "");				
					}
			}
		}
	}
	
	/**
	 * Returns true as soon as one of the listed signs of other income is found, and false when
	 * none is. The constructor stores the result, which then feeds DetrazioniLavoro and check
	 * 4138.
	 */
	protected boolean detrazioneAltriRedditi() {
		
			int numMaxMod = doc.dich.maxModuliDaQuadro("RC");
			for (int indmod = 1; indmod<=numMaxMod; indmod++)  {
				String modulo = Util.formNum(8, indmod);
				for (int r = 7; r <= 8; r++) {
					String riga = Util.formNum(3, r);
					// RC rows 7 and 8 count when column 002 is positive while column 001 is 0, in
					// any module.
					if (L("RC"+riga+"002"+modulo)>0 && L("RC"+riga+"001"+modulo)==0) {
						return true;
					}
				}
			}
			
			numMaxMod = doc.dich.maxModuliDaQuadro("RL");
				// Only module 1 of RL rows 14–16 is read here.
				for (int r = 14; r <= 16; r++) {
					String riga = Util.formNum(3, r);
					if (L("RL"+riga+"001"+"00000001")>0) return true;
				}
			if (L("RL02800100000001")>0 || L("RD01100100000001")>0 || L("RE00200100000001")>0 || L("RG03600100000001")>0) return true;	

			// RE006001 or RE020001 counts only when RE row 022 is absent. The RG test that follows
			// works the same way with RG row 032.
			if (!doc.dich.esisteQuadroRiga("RE", "022") && (L("RE00600100000001") != 0 || L("RE02000100000001") != 0)) {
				return true;
			}

			if (!doc.dich.esisteQuadroRiga("RG", "032") && (L("RG01200100000001") != 0 || L("RG02400100000001") != 0
					|| L("RG02600100000001") != 0 || L("RG02600200000001") != 0 || L("RG02700100000001") != 0
					|| L("RG02700200000001") != 0)) return true;	

		numMaxMod = doc.dich.maxModuliDaQuadro("RH");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int r=1; r<=4; r++) {
				String riga = Util.formNum(3, r);
				// Column 007 equal to 1 on any RH row 1–4 of any module counts as other income.
				if (L("RH"+riga+"007"+modulo)==1) {
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns true when module 1 of any listed field is nonzero, when any RH row 1–6 exists, or
	 * when the RE and RG conditions shared with detrazioneAltriRedditi hold. Callers pair a false
	 * result with zero overall income to treat the return as having no income at all.
	 */
	private boolean esisteReddito() {
		String[] codici = {"RN001002", 
				"RA023011",
				"RA023012",
				"RB010013",
				"RB010018",
				"RC005003", "RC009001",
				"RL003002", "RL018001", "RL022002", "RL028001",
				"RM015001",
				"RT066001","RT087001",
				"RF032001","RF056001","RF058001","RF058002","RF059001","RF059002",
				"RD011001",
				"RE002001"};
		
		for (int i = 0; i < codici.length; i++) {
			// Each entry holds quadro, row and column only; module 00000001 is appended, so later
			// modules are not examined.
			if (L(codici[i] + "00000001") != 0) {
				return true;
			}
		}
		
		for (int r = 1; r <= 6; r++) {
			if (doc.dich.esisteQuadroRiga("RH", Util.formNum(3, r)))
				return true;
		}

		if (!doc.dich.esisteQuadroRiga("RE", "022") && (L("RE00600100000001") != 0 || L("RE02000100000001") != 0)) {
			return true;
		}

		if (!doc.dich.esisteQuadroRiga("RG", "032") && (L("RG01200100000001") != 0 || L("RG02400100000001") != 0
				|| L("RG02600100000001") != 0 || L("RG02600200000001") != 0 || L("RG02700100000001") != 0
				|| L("RG02700200000001") != 0)) return true;	
		return false;
	}

	/**
	 * The order is fixed. The credit-fund total comes first, then minimum participation income,
	 * then overall income, then the loss check that reads both. Last comes the reference income
	 * for reliefs, which reads the overall income just written.
	 */
	protected void liquidaComplessivo() {
		long calcolato = 0;

		liquidaCreditiFondi();
			
		String codice = qn.redditoMinimoPartecipazione;
		// Minimum income from participations is RF058003 + RG026003 + RH007001.
		calcolato = L("RF05800300000001") + L("RG02600300000001") + L("RH00700100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = qn.complessivo;
		calcolato = qn.calcolaComplessivo();
		inserisciCampo(codice, calcolato);
		// A stored overall income that differs from qn.calcolaComplessivo() raises 1018 at
		// blocking severity.
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
		
		codice = qn.perditeCompensabili;
		controlloPerditeCompensabili(codice);
		
		codice = qn.redditoRiferimentoAgevolazioni;
		// Reference income adds get_totale_imponibile_cedolare() to overall income and is floored
		// at 0. Example: overall income −2000 plus 1500 gives 0.
		calcolato = L(qn.complessivo) + get_totale_imponibile_cedolare();
		if (calcolato<0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}
	
	/**
	 * The bound is qn.perdite minus the part of qn.redditi above minimum participation income,
	 * floored at 0 and capped by credit funds. Example: losses 5000, income 8000 and minimum 4000
	 * give 1000; with credit funds of 600 the bound becomes 600.
	 */
	protected void controlloPerditeCompensabili(String codice) {
		long calcolato = qn.perdite - (qn.redditi - L(qn.redditoMinimoPartecipazione));
		if (calcolato <= 0) calcolato = 0;
		calcolato = Math.min(calcolato, L(qn.creditiFondi));
	
		// A positive value without any of RE, RG or RH raises 4221. Separately, a value above
		// credit funds raises blocking 4222; only when that test fails does a value above the
		// bound raise 4223 at CONFERMA.
		if (L(codice) > 0 && !doc.esisteQuadro("RE") && !doc.esisteQuadro("RG") && !doc.esisteQuadro("RH"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4221", codice.substring(0, 8), S(codice));
		if (L(codice) > L(qn.creditiFondi)) DIA(d.getInf().BLOCCANTE_NO_BP, "4222", codice.substring(0,8), S(codice), L(qn.creditiFondi));
		else
		if (L(codice) > calcolato) DIA(d.getInf().CONFERMA, "4223", codice.substring(0, 8), S(codice), calcolato);
	}
	

	/**
	 * Main sequence for RN and RV. Each step reads totals written by the steps before it, so the
	 * calls must stay in this order.
	 */
	protected void liquidaComponente() {	

		// Under ASSISTENZA, B66 equal to 1 removes both RN and RV, and nothing else runs.
		if (d.getInf().ASSISTENZA && I("B66")==1) {
			doc.dich.eliminaQuadro("RN");
			doc.dich.eliminaQuadro("RV");
			return;
		}
		
		// These ASSISTENZA-only helpers, plus the business sections when AltreCostanti.integrale
		// is set, run before the income totals. Anything they write is therefore in place when
		// liquidaComplessivo reads it.
		if (d.getInf().ASSISTENZA) {
			Sezione sez = new RicercaCanoniConvenzionaliPF(d, doc, "RB", doc.dich.maxModuliDaQuadro("RB"), 1, 9, 21, 29, d.getInf().WARNING_CONTROLLI);
			sez.liquida();
			
			sez = new RicercaDatiRistrutturazione(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"), 41, 47, 51, 54, d.getInf().WARNING_CONTROLLI);
			sez.liquida();
			
			sez = new VerificaLimiteImmobili(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"), 41, 47, d.getInf().WARNING_CONTROLLI);
			sez.liquida();
			
			if (AltreCostanti.integrale) {
				liquidaRNImpresa();
			}
			
			controllaCoerenzaQuadri();
		}
	
		liquidaComplessivo();
		
		String codice = qn.deduzioneAbitazione;
		// The main-home deduction is copied from RB010018, and any difference raises 1017.
		long calcolato = L("RB01001800000001");
		inserisciCampo(codice, calcolato);
		if (D(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);
		
		// When RN001005 plus RC014002 exceeds 300000 and there is no CS quadro, 4292 is raised.
		if (L("RN00100500000001")+L("RC01400200000001")>300000 && !doc.esisteQuadro("CS")) 	DIA(d.getInf().CONFERMA, "4292", "CS001001", "");
		
		if (d.getInf().ASSISTENZA) {
			// CS and aggiornaOneri run before liquidaOneriDeducibili, because that method reads
			// CS002004, CS002005 and RP039001.
			Quadro q = new QuadroCS(d, doc, "CS");
			q.liquida();
			aggiornaOneri();
		}
		
		controllaDeduzioneAbitazionePrincipale();
		liquidaOneriDeducibili();
		
		// Taxable income and gross tax must come before aggiornaCFC and before every detraction
		// step, since all of them read qn.imponibile or qn.impostaLorda.
		liquidaImponibileImpostaLorda(); 

		if (d.getInf().ASSISTENZA && AltreCostanti.integrale) {
			aggiornaCFC();
		}
		liquidaDetrazioni_Crediti();		

		// Net tax is needed by the Abruzzo, foreign and culture credits that follow.
		liquidaImpostaNetta();		
		liquidaCreditoAbruzzo();
		// Foreign-income credit for row 29 column 2, with LM040002 passed in.
		Riga r = new RigaCreditoRedditiEsteri(d, doc, quadro, 29, 2, L("LM04000200000001"),  d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		
		codice = qn.imposteFigurative;
		// Figurative taxes above the foreign credit raise 4412.
		if (D(codice)>D(qn.creditiEsteri)) DIA(d.getInf().BLOCCANTE_NO_BP, "4412", codice.substring(0, 8), S(codice));
		
		liquidaAltriCrediti();

		codice = qn.creditiFondiOrdinari;
		// Ordinary credit funds may not exceed RF102002 + RG037002 + RH020001 + RL004003 of module
		// 1, less LM040003. A larger value raises blocking 4252; any smaller difference raises
		// 1018 at severity 4.
		calcolato = L("RF10200200000001")+L("RG03700200000001")+L("RH02000100000001")+L("RL00400300000001");
		if (D(codice)>calcolato-L("LM04000300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4252", codice.substring(0, 8), S(qn.creditiFondiOrdinari), "");
		else if (D(qn.creditiFondiOrdinari)!=calcolato-L("LM04000300000001")) DIA(4, "1018", codice.substring(0, 8), S(qn.creditiFondiOrdinari));
		
		// Other credits for row 32, with LM040010 passed in.
		r = new RigaAltriCrediti(d, doc, quadro, 32, 2, L("LM04001000000001"), d.getInf().CONFERMA);
		r.liquida();
		
		codice = qn.altreRitenute;
		boolean esistonoRitenuteNonUtilizzate=false;
		// An RS module carrying RS006006 or RS007006 exempts qn.altreRitenute from the 4210 check
		// below, together with the presence of RA, RD or RH.
		for (int indmod = 1; indmod<= doc.dich.maxModuliDaQuadro("RS"); indmod++)  {
			String modello = Util.formNum(8, indmod);
			if (doc.dich.esisteCampo("RS006006"+modello) || doc.dich.esisteCampo("RS007006"+modello))
				esistonoRitenuteNonUtilizzate=true;
		}
		
		if (L(codice)>0 && !doc.dich.esisteQuadro("RA") && !doc.dich.esisteQuadro("RD") && !doc.dich.esisteQuadro("RH") 
				&& !esistonoRitenuteNonUtilizzate)
			DIA(d.getInf().CONFERMA, "4210", codice.substring(0, 8), S(codice));
		

		// liquidaRitenute has to run before the two checks below, which compare against total
		// withholdings.
		liquidaRitenute();
		
		codice = qn.ritenuteSospese;
		if (D(codice)>D(qn.ritenuteTotali)) DIA(d.getInf().BLOCCANTE_NO_BP, "4377", codice.substring(0, 8), "", "");
		codice = qn.ritenuteArt5;
		if (D(codice)>D(qn.ritenuteTotali)) DIA(d.getInf().BLOCCANTE_NO_BP, "4377", codice.substring(0, 8), "", "");
		
		// codice still names qn.ritenuteArt5. Its ceiling is RF102005 + RG037005 + column 009 of
		// RH rows 1–4 in every module.
		calcolato = L("RF10200500000001")+L("RG03700500000001");
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RH"); indmod++) {
			calcolato += 		L("RH001009" + Util.formNum(8, indmod))+L("RH002009" + Util.formNum(8, indmod))+L("RH003009" + Util.formNum(8, indmod))+L("RH004009" + Util.formNum(8, indmod));
		}
		if (D(codice)>calcolato) DIA(d.getInf().CONFERMA, "4204", codice.substring(0, 8), "", "");

		if (d.getInf().ASSISTENZA) {
			// The ZFU section is liquidated before liquidaDifferenza, so RS334001 and RS335001 are
			// ready when that path reads them.
			Sezione sez = new SezioneZoneFrancheUrbanePF(d, doc, "RS",doc.dich.maxModuliDaQuadro("RS"), 280, 3, "004", d.getInf().BLOCCANTE_NO_BP, d.getInf().CONFERMA);
			sez.liquida();
		}
		
		// True when RS has the section from 280 to 347. In that case the difference, business
		// credits and RN047 are copied from RS instead of being computed.
		boolean isZFU = liquidaDifferenza();

		if (isZFU) {
			codice = qn.creditiImpresa;
			
			calcolato = L("RS33500100000001");

			inserisciCampo(codice, calcolato);
			
			if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), calcolato);
		}
		else 	liquidaCreditiImpresa();
		
		codice = qn.eccedenza_IMU;
		// The IMU excess may not exceed the total excess (4465). The total excess must be at least
		// RH023001 + RF102007 + RG037007 + the IMU excess + RL004006 of every module (4205).
		calcolato = L(qn.eccedenza);		
		if (L(codice)>calcolato) DIA(d.getInf().CONFERMA, "4465", codice.substring(0, 8), S(codice), calcolato);

		codice = qn.eccedenza;
		calcolato = L("RH02300100000001")+L("RF10200700000001")+L("RG03700700000001")+L(qn.eccedenza_IMU);
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
			calcolato += 		L("RL004006" + Util.formNum(8, indmod));
		}
		if (L(codice)<calcolato) DIA(d.getInf().CONFERMA, "4205", codice.substring(0, 8), S(codice), calcolato);
		
		codice = qn.accontiVersati;
		// Advances paid must be at least the RH, RF and RG advance fields plus the three qn
		// advance fields and RL004008 of every module; otherwise 4206 is raised.
		calcolato = L("RH02400100000001")+L("RF10200800000001")+L("RG03700800000001")+L(qn.accontiRecuperoImpSost)+L(qn.accontiMinimi)+L(qn.accontiRecupero);
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
			calcolato += 		L("RL004008" + Util.formNum(8, indmod));
		}
		if (L(codice)<calcolato) DIA(d.getInf().CONFERMA, "4206", codice.substring(0, 8), S(codice), calcolato);

		
		codice = qn.accontiSospesi;
		// Suspended advances and ceded advances may each not exceed advances paid (4213).
		if (D(codice)>D(qn.accontiVersati)) DIA(d.getInf().BLOCCANTE_NO_BP, "4213", codice.substring(0, 8), "");
		
		codice = qn.accontiCeduti;
		if (D(codice)>D(qn.accontiVersati)) DIA(d.getInf().BLOCCANTE_NO_BP, "4213", codice.substring(0, 8), "");

		// codice still names qn.accontiCeduti. It must equal the sum of column 004 on RS rows
		// 23–24 whose column 002 is 1, across all modules.
		calcolato = 0;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) {
			for (int indriga = 23; indriga <= 24; indriga++) {
				if (L("RS"+Util.formNum(3, indriga)+"002"+Util.formNum(8, indmod)) == 1) {
					calcolato += L("RS"+Util.formNum(3, indriga)+"004"+Util.formNum(8, indmod));
				}
			}
		}
		
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = qn.decadenza_startup_interessi;
		if (D(codice)>D(qn.decadenza_startup_detrazione)) DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice.substring(0, 8), S(codice), L(qn.decadenza_startup_detrazione));
		
		codice = "RN042";
		// Row 042 is not allowed when B21 to B24 are all zero.
		if (I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0) {
			if (doc.dich.esisteQuadroRiga("RN", "042")) DIA(d.getInf().BLOCCANTE_NO_BP, "4211", codice.substring(0, 5), "", "");
		}
		
		codice = qn.irpef730Trattenuto;
		// A 730 amount withheld rules out a refunded or F24 amount (4207). A refunded Unico amount
		// rules out all three 730 amounts (4617).
		if (D(codice)>0 && (D(qn.irpef730Rimborsato)>0 || D(qn.irpef730F24)>0)) DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0, 8), "", "");
		
		codice = qn.irpefUnicoRimborsato;
		if (D(codice)>0 && (D(qn.irpef730Trattenuto)>0 || D(qn.irpef730Rimborsato)>0 || D(qn.irpef730F24)>0)) DIA(d.getInf().BLOCCANTE_NO_BP, "4617", codice.substring(0, 8), "", "");
		
		// The bonus section for row 43 uses RC row 6, the reference income, the main-home
		// deduction and qn's sums of income and losses.
		r = new DeterminazioneBonusIrpef(d, doc, "RN", 43, "RC", 6, qn.redditoRiferimentoAgevolazioni, qn.deduzioneAbitazione, qn.getSommaRedditi(), qn.getPerdite());
		r.liquida();
		
		long credito=0;
		long debito=0;
		
		// Final balance: the difference less business credits, excess and advances paid, plus the
		// amounts to be returned or refunded, less the usable bonus. Example: a result of −250
		// writes 250 to impostaCredito and 0 to impostaDebito; +400 writes the reverse.
		calcolato = L(qn.differenza)-L(qn.creditiImpresa)-L(qn.eccedenza) + L(qn.eccedenzaF24)+L(qn.accontiCeduti) -L(qn.accontiVersati)+L(qn.rest_bonus_incapienti)+L(qn.rest_bonus_famiglie)+L(qn.decadenza_startup_detrazione)
				+L(qn.rimborso_detr_figli)+L(qn.rimborso_detr_canoni)-L(qn.irpef730Trattenuto)+L(qn.irpef730F24)+L(qn.irpef730Rimborsato)+L(qn.irpefUnicoRimborsato)-L(qn.bonusFruibile)+L(qn.bonusDaRestituire)
				+ L("RL03200200000001");
		if (calcolato > 0) debito = calcolato; else				credito=Math.abs(calcolato);
		
		codice = qn.impostaDebito;
		inserisciCampo(codice, debito);
		if (L(codice) != debito) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), debito);
		
		codice = qn.impostaCredito;
		inserisciCampo(codice, credito);
		if (L(codice) != credito) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), credito);
		
		codice = qn.impostaDebitoRateizzata;
		// The instalment amount is min(TR005003, impostaDebito). TR has been liquidated in
		// liquidaImpostaNetta under ASSISTENZA.
		calcolato = Math.min(L("TR00500300000001"), L(qn.impostaDebito));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

		// The field present without a TR quadro raises 4193.
		if (!doc.esisteQuadro("TR") && doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4193", codice.substring(0,8), S(codice));
		
		codice = qn.ritenuteArt5;
		// Article-5 withholdings together with a positive debit raise 4203.
		if (D(codice)>0 && L(qn.impostaDebito) > 0) DIA(d.getInf().BLOCCANTE_NO_BP, "4203", codice.substring(0, 8), "", "");
		
		
		if (isZFU) {
			// In the ZFU case, RN047 columns 1–36 copy RS347 columns 1–36 one by one, and a
			// mismatch raises 5892.
			for (int indcol = 1; indcol <= 36; indcol++) {
			codice = quadro + "047" + Util.formNum(3, indcol) + "00000001";	
			calcolato = L("RS347"+Util.formNum(3, indcol)+"00000001");
			inserisciCampo(codice, calcolato);
			if (L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "5892", codice.substring(0, 8), S(codice), calcolato);
			}
		} else {
			liquidaCreditiResidui();
		}
		
		// RN050 column 1 copies RB010016, column 2 sums RA023013 + RB010017 + RH018002 + RL012001,
		// and column 3 copies RL012001.
		codice = "RN05000100000001";
		calcolato = L("RB01001600000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RN05000200000001";
		calcolato = L("RA02301300000001") + L("RB01001700000001")+L("RH01800200000001")+L("RL01200100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RN05000300000001";
		calcolato = L("RL01200100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Advances read qn.differenza, and RV reads many of the totals above, so both stay last.
		liquidaAcconti();
		liquidaRV();

	}
	
	/**
	 * Writes qn.differenza either from RS334001, when the ZFU section exists, or from
	 * qn.getDifferenza with the ASSISTENZA flag. Returns which case applied, so the caller can
	 * pick the matching credit path.
	 */
	protected boolean liquidaDifferenza() {
		boolean isZFU = doc.esisteSezione("RS", 280, 347);
		String codice = qn.differenza;
		long calcolato;
		if (isZFU) {
			calcolato = L("RS33400100000001");
		}
		else calcolato = qn.getDifferenza(d.getInf().ASSISTENZA);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		return isZFU;
	}
	
	protected void liquidaCreditoAbruzzo() {
		// Net tax is passed as capacity together with LM040004 and LM040005, so
		// liquidaImpostaNetta must have run first.
		Sezione sez = new SezioneCreditoAbruzzo_Reintegro(d, doc, quadro, qn.creditoAbruzzoAltriImmob, qn.creditoAbruzzoAbPrinc, L("LM04000400000001"), L("LM04000500000001") , L(qn.impostaNetta), d.getInf().CONFERMA);
		sez.liquida();
	}
	
	protected	void liquidaAltriCrediti() {
		String codice = qn.creditoCulturaRata;
		
		// Capacity for the culture credit is net tax less both Abruzzo credits and foreign
		// credits, floored at 0. Example: net 1000, Abruzzo 300 and 0, foreign 200 give 500; a 700
		// credit is then used up to 500.
		long capienza = L(qn.impostaNetta) - L(qn.creditoAbruzzoAbPrinc) - L(qn.creditoAbruzzoAltriImmob) - L(qn.creditiEsteri);
		if (capienza<0) capienza=0;
		Sezione sez = new SezioneCreditoCultura(d, doc, quadro, "RN03000200000001", L("LM04000900000001"), capienza, d.getInf().CONFERMA);
		sez.liquida();
		
		codice = qn.creditoCulturaUtilizzato;
		long calcolato = Math.min(capienza, L("RN03000200000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		codice = qn.creditiResiduidetrFigli;
		calcolato = 0;
		// The capacity here is the excess of detractions plus pathology detraction over gross tax.
		// The residual children's credit is the smaller of that excess and the further child
		// detraction. Example: 1500 + 100 − 1200 = 400; a further detraction of 600 leaves a
		// residual of 400.
		capienza = L(qn.totaleDetrazioni)+L(qn.detrazioniPatologie) - L(qn.impostaLorda);
		if (capienza>0) {
			 calcolato = Math.min(capienza,  L(qn.ulterioreDetrazioneFigli));
		}
		// When there is no overall income and esisteReddito finds none, the residual is 0.
		if (L(qn.complessivo) == 0 && !esisteReddito()) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);		
		
		codice = qn.creditiResiduiIncapienti;
		// Requires qn.detrazioneRPsez5_residuo, which liquidaResiduoDetrazioni has already written
		// earlier in liquidaDetrazioni_Crediti.
		calcolato = L(qn.detrazioneRPsez5_residuo)+L(qn.creditiResiduidetrFigli);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
	}
	
	protected void liquidaImpostaNetta() {
		String codice = qn.impostaNetta;
		
		// Net tax = gross tax − total detractions − other detractions, floored at 0. Example: 5000
		// − 4000 − 1500 gives 0, not −500.
		long calcolato = L(qn.impostaLorda) - L(qn.totaleDetrazioni) - L(qn.totaleAltreDetrazioni);
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (L(codice)!= calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		if (d.getInf().ASSISTENZA && quadro.equals("RN")) {
			// TR is liquidated only for RN under ASSISTENZA, and before TR004003 is read below.
			Quadro q = new QuadroTR(d, doc, "TR", d.getInf().BLOCCANTE_NO_BP, d.getInf().CONFERMA);
			q.liquida();
		}
		
		codice = qn.impostaNettaSospesa;
		// Suspended net tax is the smaller of TR004003 and net tax.
		calcolato = Math.min(L("TR00400300000001"), L(qn.impostaNetta));
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
	}
	
	/**
	 * Computes family, work, expense, startup and credit detractions, then the two totals that
	 * liquidaImpostaNetta reads. The startup and section-6 parts run after the rest because their
	 * capacity subtracts the detractions already written.
	 */
	protected void liquidaDetrazioni_Crediti() {
		// Reference income for family detractions is the relief reference income less the
		// main-home deduction, plus RS037011.
		long redditoDiRiferimento = L(qn.redditoRiferimentoAgevolazioni) - L(qn.deduzioneAbitazione) + L("RS03701100000001");
		
		boolean no_residenti = qn.noResidenteSenzaDetrazioni();
		
		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, "FA", false, redditoDiRiferimento);
		String codice = qn.detrazioneConiuge;
		long calcolato = fac.calcolaDetrazioneConiuge();
		
		// When qn.noResidenteSenzaDetrazioni() is true, each family detraction is written as 0.
		if (no_residenti) calcolato = 0;
		inserisciCampo(codice, calcolato);
		int rcAppo = d.getInf().CONFERMA;
		// The spouse check is blocking when FA row 001 is missing and CONFERMA otherwise. It is
		// skipped only when reference income is negative and the stored value is not positive.
		if (!doc.dich.esisteQuadroRiga("FA001")) rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (redditoDiRiferimento>=0 || (redditoDiRiferimento<0 && L(codice)>0)) controllaMoltiplicazione(codice, calcolato, rcAppo);
		
		codice = qn.detrazioneFigli;
		// Index 0 holds the children's detraction and index 1 the further detraction for children.
		long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
		
		int rcAppo_familiari = d.getInf().CONFERMA; 
		
		if (!doc.dich.esisteQuadroRiga("FA002") && !doc.dich.esisteQuadroRiga("FA003") && !doc.dich.esisteQuadroRiga("FA004") && 
				!doc.dich.esisteQuadroRiga("FA005") && !doc.dich.esisteQuadroRiga("FA006")) rcAppo = d.getInf().BLOCCANTE_NO_BP;
		
		calcolato = detrFigliAcarico[0];

		if (no_residenti) calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, rcAppo_familiari);
		
		codice = qn.ulterioreDetrazioneFigli;
		rcAppo = d.getInf().CONFERMA;
		// The further children's check is blocking when FA row 007 is missing.
		if (!doc.dich.esisteQuadroRiga("FA007")) 
			rcAppo = d.getInf().BLOCCANTE_NO_BP;
		
		calcolato = detrFigliAcarico[1];
		if (no_residenti) calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, rcAppo);
		
		codice = qn.detrazioneAltriFamiliari;
		calcolato = fac.calcolaDetrazioneAltri();
		if (no_residenti) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, rcAppo_familiari);
		
		String data_nascita = S("B34"); 
		// DetrazioniLavoro for row 7 gets RC rows 6–8, birth date B34, and income net of losses.
		long sommaRedditi = qn.getRedditi() - qn.getPerdite();

		DetrazioniLavoro dl = new DetrazioniLavoro(d, doc, quadro, 7, redditoDiRiferimento, 
				"RC", 6, 7, 8, 
				data_nascita, sommaRedditi, qn.getPerdite(), detrazione_altri_redditi);
		dl.liquida();

		codice = qn.detrazioneDipendente;

		// An employee or pension detraction without any of RC rows 1–3 raises 4217 or 4218.
		boolean esisteRCSezI = doc.dich.esisteQuadroRiga("RC", "001") || doc.dich.esisteQuadroRiga("RC", "002") || doc.dich.esisteQuadroRiga("RC", "003"); 
		if (L(codice)>0 && !esisteRCSezI) DIA(d.getInf().BLOCCANTE_NO_BP, "4217", codice.substring(0, 8), S(codice));

		codice = qn.detrazionePensione;
		if (L(codice)>0 && !esisteRCSezI) DIA(d.getInf().BLOCCANTE_NO_BP, "4218", codice.substring(0, 8), S(codice));
		
		// Once RD, RE or RG exists, the field stays true for this object. A positive assimilated
		// detraction with its box at 0 and no other income then raises 4138.
		if (doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RG")) detrazione_altri_redditi=true;
		codice = qn.detrazioneAssimilati;		
		if (L(codice)>0 && L(qn.caselladetrazioneAssimilati)==0 && !detrazione_altri_redditi) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4138", codice.substring(0, 8), S(codice));
		}
		
		codice = qn.totaleDetrazioni_FamLav;
		calcolato = L(qn.detrazioneConiuge) +L(qn.detrazioneFigli)+L(qn.ulterioreDetrazioneFigli)+L(qn.detrazioneAltriFamiliari) +L(qn.detrazioneDipendente)
				+L(qn.detrazionePensione)+ L(qn.detrazioneAssimilati);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
				
		// The section-5 total is computed first, then split into used and residual parts, and then
		// rewritten as their sum and checked.
		liquidaDetrazioniRPsez5();
		liquidaResiduoDetrazioni();
		
		codice = qn.detrazioneRPsez5_tot;
		calcolato = L(qn.detrazioneRPsez5_fruita)+L(qn.detrazioneRPsez5_residuo);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = qn.detrazioneRPsez1_19;
		// 19 percent of get_totale_oneri_detraibili, with a tolerance of 1. For 1000 the figure is
		// 190: a stored 191 passes, while 192 raises 1018.
		calcolato = (long) Math.round(get_totale_oneri_detraibili() * 0.19);
		inserisciCampo(codice, calcolato);
		
		if (Math.abs(D(codice)-calcolato)>1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		codice = qn.detrazioneRPsez1_26;
		calcolato = (long) Math.round(D("RP01500500000001") * 0.26);
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice)-calcolato)>1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		codice = qn.detrazioneRPsez3_41;
		// Section 3 applies 41, 36, 50 and 65 percent to RP048 columns 1–4, each with the same ±1
		// tolerance.
		calcolato = (long) Math.round(D("RP04800100000001") * 0.41);
		inserisciCampo(codice, calcolato);
		
		if (Math.abs(D(codice)-calcolato)>1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		codice = qn.detrazioneRPsez3_36;
		calcolato = (long) Math.round(D("RP04800200000001") * 0.36);
		inserisciCampo(codice, calcolato);
		
		if (Math.abs(D(codice)-calcolato)>1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		codice = qn.detrazioneRPsez3_50;
		calcolato = (long) Math.round(D("RP04800300000001") * 0.5);
		inserisciCampo(codice, calcolato);
		
		if (Math.abs(D(codice)-calcolato)>1)  DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		codice = qn.detrazioneRPsez3_65;
		calcolato = (long) Math.round(D("RP04800400000001") * 0.65);
		inserisciCampo(codice, calcolato);
		
		if (Math.abs(D(codice)-calcolato)>1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		codice = qn.detrazioneMobili;
		// Furniture uses 50 percent of RP057007, and section 4 uses 55 and 65 percent. These are
		// checked with controllaMoltiplicazione instead of the ±1 test.
		calcolato = (long) Math.round(D("RP05700700000001") * 0.5);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = qn.detrazioneRPsez4_55;
		calcolato = (long) Math.round(D("RP06500100000001") * 0.55);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = qn.detrazioneRPsez4_65;
		calcolato = (long) Math.round(D("RP06600100000001") * 0.65);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		liquidaDetrazioniRPsez6();
		liquidaDetrazioniStartup();
		codice = qn.totaleDetrazioni;
		// The total counts the startup amounts actually used, not the amounts declared.
		calcolato = L(qn.totaleDetrazioni_FamLav)+L(qn.detrazioneRPsez5_fruita)+L(qn.detrazioneRPsez1_19)+L(qn.detrazioneRPsez1_26)+L(qn.detrazioneRPsez3_36)+L(qn.detrazioneRPsez3_41)+
		L(qn.detrazioneRPsez3_50)+L(qn.detrazioneRPsez3_65)+L(qn.detrazioneMobili)+
		L(qn.detrazioneRPsez4_55)+L(qn.detrazioneRPsez4_65)+L(qn.detrazioneRPsez6)+
		L(qn.detrazioneStartup_prec_2_utilizzata)+
		L(qn.detrazioneStartup_prec_utilizzata)+
		L(qn.detrazioneStartup_utilizzata);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);

		codice = qn.detrazioniPatologie;
		// Pathology detraction is 19 percent of RP001001, reduced when RP001002 + RP002001 is
		// below 129. Example: 1000 with 29 gives (1000 − 100) × 0.19 = 171; with 200 it gives 190.
		// It is zeroed when negative or when RP015001 exists.
		long speseRP1_RP2 = L("RP00100200000001") + L("RP00200100000001");
		calcolato = Math.round(0.19 * D("RP00100100000001"));
		if (speseRP1_RP2<129) calcolato = Math.round((D("RP00100100000001") - (129-speseRP1_RP2)) * 0.19);
		if (calcolato < 0 || doc.esisteCampo("RP01500100000001")) calcolato=0;
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice)-calcolato)>1) DIA(d.getInf().CONFERMA, "1018", codice.substring(0,8), S(codice), calcolato);
		
		codice = qn.creditoPrimaCasa;
		Riga r = new RigaCreditoRiacquistoPrimaCasa(d, doc, quadro, 24, 1, L("LM04000100000001"), d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		
		codice = qn.creditoOccupazione;
		// Occupation credit is CR009001 − CR009002, floored at 0. A stored value above it raises
		// 1377.
		calcolato = L("CR00900100000001") - L("CR00900200000001");
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (D(codice)>calcolato)  {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1377", codice.substring(0, 8), S(codice), calcolato);
		}		
		
		// Reintegration, mediation and arbitration credits go to RN024 columns 003, 004 and 005,
		// with LM040006–LM040008 as limits.
		Sezione sez = new SezioneCreditoReintegro(d, doc, quadro,	quadro + "024003" + "00000001", L("LM04000600000001"), d.getInf().BLOCCANTE_NO_BP);
		sez.liquida();
		
		sez = new SezioneCreditoMediazioni(d, doc, quadro,	quadro + "024004" + "00000001", L("LM04000700000001"), d.getInf().BLOCCANTE_NO_BP);
		sez.liquida();
		
		sez = new SezioneCreditoNegoziazioniArbitrato(d, doc, quadro,	quadro + "024005" + "00000001", L("LM04000800000001"), d.getInf().BLOCCANTE_NO_BP);
		sez.liquida();
		
		codice = qn.totaleAltreDetrazioni;
		calcolato = L(qn.detrazioniPatologie) + L(qn.creditoPrimaCasa) + L(qn.creditoOccupazione) + L(qn.creditoReintegro) + L(qn.creditoMediazioni) + L(qn.creditoNegoziazioni);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
	}
	
	protected void liquidaImponibileImpostaLorda() {
		String codice = qn.imponibile;
		// Example: credit funds 1000 − compensable losses 500 + overall income 30000 − deduction
		// 2000 − deductible expenses 1500 gives 27000. A negative result becomes 0.
		long calcolato = L(qn.creditiFondi) - L(qn.perditeCompensabili)
				+ L(qn.complessivo)-L(qn.deduzioneAbitazione)-L(qn.oneriDeducibili);
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		codice = qn.impostaLorda;
		
		double complessivo = D(qn.complessivo);
		
		// Gross tax for row 5 column 1 gets land, building and cedolare totals, plus RL022001 +
		// RS037011 as a single argument.
		ImpostaLorda il = new ImpostaLorda(d, doc, quadro, 5, 1, qn.getTotaleTerreni(), qn.getTotaleFabbricati(), qn.getTotaleFabbricatiCedolare(), 
				complessivo, D(qn.deduzioneAbitazione), D(qn.imponibile), D("RL02200100000001")+D("RS03701100000001"), reddito_pensione, 
				I("RC00600200000001"));
		il.liquida();
		
	}
	
	protected void liquidaOneriDeducibili() {
		String codice = qn.oneriDeducibili;
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		
		// Any RP row from 027 to 031 lowers the severity of the 1017 check from blocking to
		// CONFERMA.
		if (doc.dich.esisteQuadroRiga("RP027") || doc.dich.esisteQuadroRiga("RP028") || doc.dich.esisteQuadroRiga("RP029")
				|| doc.dich.esisteQuadroRiga("RP030") 			|| doc.dich.esisteQuadroRiga("RP031")
				) rcAppo = d.getInf().CONFERMA;
				
		
		// Deductible expenses are the RP total plus CS002004. CS002005 is added only when above
		// 12: 12 adds nothing, and 13 adds 13.
		long calcolato = get_totale_oneri_deducibili() + L("CS00200400000001");
		if (L("CS00200500000001")>12) calcolato += L("CS00200500000001");
		inserisciCampo(codice, calcolato);
		if (D(codice) != calcolato) DIA(rcAppo, "1017", codice.substring(0,8), S(codice), calcolato);
	}
	
	/**
	 * Overridable hook. By default it returns RP039001, which aggiornaOneri writes under
	 * ASSISTENZA.
	 */
	protected long get_totale_oneri_deducibili() {
		return L("RP03900100000001");
	}
	
	private void liquidaAcconti() {
	

		
		// When B182 equals 7, rows 061 and 062 are removed under ASSISTENZA, any of them still
		// present raises 5910, and no advance is computed.
		if (I("B182") == 7) {
			if (d.getInf().ASSISTENZA) {
				doc.dich.eliminaQuadroRiga("RN", "061");
				doc.dich.eliminaQuadroRiga("RN", "062");
			}
			if (doc.dich.esisteQuadroRiga("RN", "061")) DIA(d.getInf().BLOCCANTE_NO_BP, "5910", "RN061", "");
			if (doc.dich.esisteQuadroRiga("RN", "062")) DIA(d.getInf().BLOCCANTE_NO_BP, "5910", "RN062", "");
		} else {
		
		boolean rideterminazioneAcconti = qn.accontiDaRideterminare();
		
		if (d.getInf().ASSISTENZA) {
			// Under ASSISTENZA, the recalculated RP expenses are liquidated before the
			// recalculation below reads XN.
			Sezione sez = new SezioneOneriRideterminati(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"), d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();
			}
		
		// The advance counts as declared when B73 exists or when any listed quadro exists; the
		// loop stops at the first match.
		boolean acconto_dichiarato = doc.esisteCampo("B73");
		String[] quadri_III_fascicolo = {"RR", "RD", "RE", "RF", "RG", "RH", "RS", "RQ", "RU", "CE", "LM", "FC", "TR"};
		for (int q = 0; q < quadri_III_fascicolo.length && !acconto_dichiarato; q++) {
			if (doc.esisteQuadro(quadri_III_fascicolo[q])) acconto_dichiarato=true;
		}
		
		
		// Recalculation path: XN is removed and rebuilt, the case flag is set to 1, and three
		// values are copied from XN into the recalculation fields.
		if (rideterminazioneAcconti && !acconto_dichiarato) {
			doc.dich.eliminaQuadro("XN");

			if (rideterminazioneAcconti) {
				QuadroXN qr = new QuadroXN(d, doc, "XN");
				qr.liquida();
			}
			
			inserisciCampo(qn.AccontoRicalcoloCasiParticolari, "1");
			String codice = qn.AccontoRicalcoloComplessivo;
			
			DatiTerreni datiTerreni = new DatiTerreni(doc, "RA", "010", "009", 1, 22, true);
			DatiFabbricati datiFabbricati =  new DatiFabbricati(doc, "RB", "001", "002", "003", "004", 
						"006", "007", "008", "012", "011", 1, 9, true);
			
			// Tolerance is min(40, land count) + min(60, building count), so at most 100. Example:
			// 5 plots and 80 buildings give 65.
			int tolleranza = Math.min(40, datiTerreni.calcolaNumeroTerreni()) + Math.min(60, datiFabbricati.calcolaNumeroFabbricati());
			// "XN" plus the qn code without its first two characters points to the same row,
			// column and module in XN.
			long calcolato = L("XN"+qn.complessivo.substring(2));
			inserisciCampo(codice, calcolato);
			if (!rideterminazioneAcconti) {
				if (doc.esisteCampo(codice)) DIA(d.getInf().CONFERMA, "4196", codice.substring(0, 8), S(codice), "");
			} else
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
			
			codice = qn.AccontoRicalcoloNetta;
			calcolato = L("XN"+qn.impostaNetta.substring(2));
			inserisciCampo(codice, calcolato);
			if (!rideterminazioneAcconti) {
				if (doc.esisteCampo(codice)) DIA(d.getInf().CONFERMA, "4196", codice.substring(0, 8), S(codice), "");
			} else
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
			
			codice = qn.AccontoRicalcoloDifferenza;
			calcolato = L("XN"+qn.differenza.substring(2, qn.differenza.length()));
			inserisciCampo(codice, calcolato);
			if (!rideterminazioneAcconti) {
				if (doc.esisteCampo(codice)) DIA(d.getInf().CONFERMA, "4196", codice.substring(0, 8), S(codice), "");
			} else
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);
		}
		
		String codice = qn.AccontoRicalcoloCasiParticolari;
		// The presence of row 061 forces the case flag to "1"; a missing flag after that raises
		// 1016.
		if (doc.esisteQuadroRiga(quadro, "061")) {
			inserisciCampo(codice, "1");
			if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice.substring(0, 8),"");
		}
		double rigo_differenza = L(qn.differenza);
		// The base is qn.differenza unless the case flag exists; then the recalculated difference
		// is used.
		if (doc.esisteCampo(qn.AccontoRicalcoloCasiParticolari))
			rigo_differenza = L(qn.AccontoRicalcoloDifferenza);
		
		double acconto_I=0;
		double acconto_II=0;
		int tolleranza=0;
		// Example: 1000 gives 400 first and 600 second, with tolerance 1. 200 gives 0 and 200. 257
		// also goes entirely to the second instalment. 51 or less gives 0 for both.
		if (rigo_differenza > 257) {
			acconto_I = Math.round(0.4*rigo_differenza);
			acconto_II = rigo_differenza-acconto_I;
			tolleranza = 1;
		} else if (rigo_differenza>51) {
			acconto_II = rigo_differenza;
		} 
		
		codice = qn.AccontoPrimaRata;
		inserisciCampo(codice, acconto_I);
		controllaMoltiplicazione(codice, acconto_I, d.getInf().CONFERMA, tolleranza);
		
		codice = qn.AccontoSecondaRata;
		inserisciCampo(codice, acconto_II);
		controllaMoltiplicazione(codice, acconto_II, d.getInf().CONFERMA, tolleranza);
		
		}
	}
	
	private void liquidaCreditiFondi() {
		String codice = qn.creditiFondi;
		// Credit funds sum the RF, RG and RH columns, plus RL columns 003 and 009 of every module.
		long calcolato = L("RF10200200000001")+L("RG03700200000001")+L("RH02000100000001")+L("RF10200900000001")+L("RG03700900000001")+L("RH02500100000001");
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
			calcolato += 		L("RL004003" + Util.formNum(8, indmod))+L("RL004009" + Util.formNum(8, indmod));
		}
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("CE"); indmod++) {
        	String modulo = Util.formNum(8, indmod);
         for (int r = 1; r <= 3; r++) {
        	 String riga = Util.formNum(3, r);
        	 // CE rows 1–3 add column 004 only when column 015 or column 016 exists in that
        	 // module.
        	 if (doc.esisteCampo("CE"+riga+"015"+modulo) || doc.esisteCampo("CE"+riga+"016"+modulo))
						calcolato += L("CE"+riga+"004"+modulo);
         }
        }
        
		inserisciCampo(codice, calcolato);
		
		// Only a stored value above the computed sum is flagged, with 1027 at CONFERMA.
		if (L(codice) > calcolato) DIA(d.getInf().CONFERMA, "1027", codice.substring(0, 8), S(codice), calcolato);
	}

	private void liquidaCreditiImpresa() {
		double credito = 0;		

		String diagnostico4462 = "4462";
		String diagnostico4463 = "4463";
		
		// Outside ASSISTENZA the same checks report 4515 and 4516 instead of 4462 and 4463.
		if (!d.getInf().ASSISTENZA) {
			diagnostico4462 = "4515";
			diagnostico4463 = "4516";
		} 

		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");		

		for (int indmod = 1; indmod<= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);

			// The credit is summed over every RU module: row 007 columns 4–5, rows 048 and 049
			// columns 1–7, and row 404 columns 4–5.
			credito = credito +
					D("RU007004" + mioModello)+ 
					D("RU007005" + mioModello)+
					D("RU048001" + mioModello)+
					D("RU048002" + mioModello)+
					D("RU048003" + mioModello)+
					D("RU048004" + mioModello)+
					D("RU048005" + mioModello)+
					D("RU048006" + mioModello)+
					D("RU048007" + mioModello)+
					D("RU049001" + mioModello)+
					D("RU049002" + mioModello)+
					D("RU049003" + mioModello)+
					D("RU049004" + mioModello)+
					D("RU049005" + mioModello)+
					D("RU049006" + mioModello)+
					D("RU049007" + mioModello)+
					D("RU404004" + mioModello)+
					D("RU404005" + mioModello)
					;
		}

		String codice = qn.creditiImpresa;
		double creditoDisponibile = 0;
		inserisciCampo(codice, credito);
		// With a non-negative difference, a credit above it raises 4462. With a negative
		// difference, any credit raises 4463 and 4081.
		if (D(qn.differenza) >= 0 && D(codice)>D(qn.differenza)) DIA(d.getInf().BLOCCANTE_NO_BP, diagnostico4462, codice.substring(0, 8), S(codice), L(qn.differenza));
		if (D(qn.differenza) < 0) {
			if (D(codice)>0) DIA(d.getInf().BLOCCANTE_NO_BP, diagnostico4463, codice.substring(0, 8), S(codice), 0L);
		}
		if (D(qn.differenza) < 0) {
			if (credito>0) DIA(d.getInf().BLOCCANTE_NO_BP, "4081", codice.substring(0, 8), Util.format(credito), 0L);			
		}
			// The usable credit is the smaller of the difference and the sum, floored at 0.
			// Example: difference 800 and credits 1000 give 800, and a stored 1000 raises 4517.
			creditoDisponibile = Math.min(D(qn.differenza), credito);
			
			if (creditoDisponibile < 0) creditoDisponibile = 0;
		
			if (D(codice)!=creditoDisponibile) DIA(d.getInf().BLOCCANTE_NO_BP, "4517", codice.substring(0, 8), S(codice), creditoDisponibile);
	}
	
	private void liquidaCreditiResidui() {
		String codice = qn.creditoResiduo6;
		long calcolato = 0;
		// Example: detractions 1200 + pathology 300 − gross tax 1000 gives 500. With a further
		// detraction of 100, residual 6 = min(400, 300) = 300.
		long capienza = L(qn.totaleDetrazioni)+L(qn.detrazioniPatologie) - L(qn.impostaLorda);
		
		if (capienza>0 && capienza > L(qn.ulterioreDetrazioneFigli)) calcolato = Math.min(capienza-L(qn.ulterioreDetrazioneFigli), L(qn.detrazioniPatologie));
		inserisciCampo(codice, calcolato);		
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		if (D(codice)>D(qn.detrazioniPatologie)) 	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), D(qn.detrazioniPatologie));
		
		String[] crediti = {qn.creditoPrimaCasa, qn.creditoOccupazione, qn.creditoReintegro, qn.creditoMediazioni, qn.creditoNegoziazioni};
		String[] residui = {qn.creditoResiduo11, qn.creditoResiduo12, qn.creditoResiduo13, qn.creditoResiduo14, qn.creditoResiduo15};
		
		calcolato = 0;
		// Credits are charged in order against gross tax less detractions. Example: capacity 100,
		// first credit 60 leaves 40 with residue 0; next 90 gives residue 50; every later credit
		// keeps its full amount as residue.
		capienza = (L(qn.impostaLorda) - L(qn.totaleDetrazioni));
		for (int c=0; c < crediti.length; c++) {
			if (capienza <= 0) calcolato = L(crediti[c]);
			else {
				capienza -= L(crediti[c]);
				if (capienza>=0) calcolato = 0;
				else						calcolato = Math.abs(capienza);
			}
			
			codice = residui[c];
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			calcolato = L(crediti[c]);
			// A residue above its own credit raises 1027.
			if (L(codice)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), calcolato);
		}
		
		long creditoAbitazionePrincipale=0;
		for (int indmod =1 ; indmod<=doc.dich.maxModuliDaQuadro("CR"); indmod++ ) {
			String mioModello = Util.formNum(8, indmod);
			// Main-home Abruzzo credit sums CR010004 and CR010005 across modules, less LM040005.
			creditoAbitazionePrincipale = creditoAbitazionePrincipale+
					L("CR010005"+mioModello)+
					L("CR010004"+mioModello);
		}
		
		creditoAbitazionePrincipale -= L("LM04000500000001");		

		capienza = L(qn.impostaNetta) - L(qn.creditoAbruzzoAltriImmob);
		// Residue = that credit minus (net tax − other-property credit). Example: credit 900, net
		// 700, other 200 give capacity 500 and residue 400.
		calcolato = creditoAbitazionePrincipale - capienza;
		if (calcolato < 0) calcolato=0;
		codice = qn.creditoResiduo21;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		calcolato = L(qn.creditoAbruzzoAbPrinc);
		if (L(codice)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), calcolato);
		
		codice = qn.creditoResiduo26;		
		
		// The culture residue is the credit less the amount used. The ceiling is a third of 65
		// percent of CR014001, plus CR014002, CR014003 and a third of CR014004.
		calcolato = L(qn.creditoCultura) - L(qn.creditoCulturaUtilizzato);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		calcolato = (long) Math.round( D("CR01400100000001")*0.65/3 + D("CR01400200000001") + D("CR01400300000001") + D("CR01400400000001")/3);
		
		if (L(codice)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), calcolato);
		
		crediti = new String[]{qn.creditoResiduo31, qn.creditoResiduo32, qn.creditoResiduo33};
		
		// With positive taxable income, residues 31–33 must be 0, and 1017 flags anything else.
		if (L(qn.imponibile)>0) {
			for (int c=0; c < crediti.length; c++) {
				codice = crediti[c];
				calcolato = 0;
				inserisciCampo(codice, calcolato);
				if (L(codice)!=calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);
			}						
		}
		else {			
		
		long oneriConResiduo = L("RP03300300000001") + L("RP03400300000001") + L("RP03400400000001")+ L("RP03400500000001");
		// Otherwise taxable income is rebuilt with the expenses that carry a residue added back,
		// floored at 0.
		long imponibile = L(qn.complessivo)+L(qn.creditiFondi)-L(qn.deduzioneAbitazione)-L(qn.oneriDeducibili) + oneriConResiduo;
		
		if (imponibile<0) imponibile = 0;
		
		 calcolato = 0;
		 crediti = new String[]{"RP03300300000001", "RP03400300000001", "RP03400400000001", "RP03400500000001"};
		residui = new String[]{qn.creditoResiduo36, qn.creditoResiduo33, qn.creditoResiduo32, qn.creditoResiduo31};
		
		// The shortfall is spread in order from RP033003 to RP034005. Example: expenses 1000 (400
		// + 600), rebuilt income 300: shortfall 700 gives residue 36 = 400, then residue 33 = 300.
		long deduzioneIncapiente=oneriConResiduo-imponibile;
		for (int c=0; c < crediti.length; c++) {
			codice = residui[c];
			if (deduzioneIncapiente>0) calcolato = Math.min(deduzioneIncapiente, L(crediti[c]));
			else 											calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			// The stored residue is subtracted, so each following row gets only the shortfall left
			// over.
			deduzioneIncapiente -= L(codice);
		}
		}
		
		codice = qn.creditoResiduo31;
		calcolato = L("RP03400300000001")+L("RP03400400000001")+L("RP03400500000001");
		// Residues 31–33 together may not exceed RP034 columns 003–005 (4616). Residue 36 may not
		// exceed RP033003 (1027).
		if (L(codice)+L(qn.creditoResiduo32)+L(qn.creditoResiduo33)>calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "4616", codice.substring(0, 8), Util.format(L(codice)+L(qn.creditoResiduo32)+L(qn.creditoResiduo33)), calcolato);
		
		codice = qn.creditoResiduo36;
		calcolato = L("RP03300300000001");
		if (L(codice)>L("RP03300300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), calcolato);
	}
	
	private void liquidaDetrazioniStartup() {
		// Capacity is gross tax less every detraction already written. The further children's
		// detraction is left out of that subtraction.
		long capienza = L(qn.impostaLorda)-(L(qn.totaleDetrazioni_FamLav)-L(qn.ulterioreDetrazioneFigli))-L(qn.detrazioneRPsez5_fruita)-L(qn.detrazioneRPsez1_19)-L(qn.detrazioneRPsez1_26)-
				L(qn.detrazioneRPsez3_36)-L(qn.detrazioneRPsez3_41)-L(qn.detrazioneRPsez3_50)-L(qn.detrazioneRPsez3_65)-L(qn.detrazioneMobili)-
				L(qn.detrazioneRPsez4_55)-L(qn.detrazioneRPsez4_65)-L(qn.detrazioneRPsez6);

		// The oldest startup amount is charged first. Each call reduces capacity by what the
		// previous one used.
		long col1 = L(qn.detrazioneStartup_prec_2);
		calcolaResiduoStartup(capienza, col1, qn.detrazioneStartup_prec_2, qn.creditoResiduo1, qn.detrazioneStartup_prec_2_utilizzata);
		capienza -= L(qn.detrazioneStartup_prec_2_utilizzata);
		
		col1 = L(qn.detrazioneStartup_prec);
		calcolaResiduoStartup(capienza, col1, qn.detrazioneStartup_prec, qn.creditoResiduo2, qn.detrazioneStartup_prec_utilizzata);
		capienza -= L(qn.detrazioneStartup_prec_utilizzata);
		
		String codice = qn.detrazioneStartup;
		// The current-year amount is taken from RP080007.
		col1 = L("RP08000700000001");
		inserisciCampo(codice, col1);
		controllaMoltiplicazione(codice, col1, d.getInf().BLOCCANTE_NO_BP);
		
		calcolaResiduoStartup(capienza, L(codice), qn.detrazioneStartup, qn.creditoResiduo3, qn.detrazioneStartup_utilizzata);

	}
	
	/**
	 * Example: capacity 300 and amount 500 give residue 200 and used 300. Capacity 0 or less
	 * leaves the whole amount as residue; capacity 600 leaves none.
	 */
	private void calcolaResiduoStartup(long capienza, long col1, String codiceCreditoPrec, String codiceResiduo,
			String codiceCreditoUtilizzato) {
		long residuo = 0;
		if (capienza<=0) {
			residuo = col1;
		} else {
			long capienza_2  = capienza - col1;
			if (capienza_2<=0) residuo = Math.abs(capienza_2);
		}
		String codice = codiceResiduo;
		inserisciCampo(codice, residuo);
		controllaMoltiplicazione(codice, residuo, d.getInf().CONFERMA);
		if (L(codice)>L(codiceCreditoPrec)) DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice.substring(0, 8), S(codice), L(codiceCreditoPrec));
		
		codice = codiceCreditoUtilizzato;
		// Used amount = declared amount − the residue just stored.
		long calcolato = L(codiceCreditoPrec)-L(codiceResiduo);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	private void liquidaDetrazioniRPsez6() {
		long calcolato = 0;
		long detrazione_Galliera_dichiarata = 0;	
		// The Galliera cap is 30 percent of gross tax, computed with a float constant.
		long limite = Math.round(D(qn.impostaLorda) * 0.3f);
		if (D("RP08100100000001")==1) {
			// The compound assignment narrows to long, so 516 is added.
			calcolato += 516.46;
		}
		int numMaxMod = doc.dich.maxModuliDaQuadro("RP");
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, 82);
			// 20 percent of RP082001 is added for every module, for example 1000 adds 200. This
			// happens before the row-083 test, so modules without row 083 still contribute.
			calcolato += Math.round(0.2 * L("RP"+riga+"001"+modello));
			
			riga = Util.formNum(3, 83);

			if (!doc.dich.esisteQuadroRigaModello("RP", riga, modello)) continue;
			
			// Code 2 amounts are collected and capped together. Any other code adds its amount in
			// full.
			if (L("RP"+riga+"001"+modello)==2) detrazione_Galliera_dichiarata += L("RP"+riga+"002"+modello);
			else
				calcolato += L("RP"+riga+"002"+modello);
			
		}
		

		// Example: declared 5000 with gross tax 10000 gives a cap of 3000, so 3000 is added.
		calcolato += get_detrazione_Galliera(
					detrazione_Galliera_dichiarata, limite);
		
		String codice = qn.detrazioneRPsez6;
		inserisciCampo(codice, calcolato);
		
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	}

	/**
	 * Overridable hook. By default it returns the smaller of the declared amount and the limit.
	 */
	protected long get_detrazione_Galliera(
			long detrazione_Galliera_dichiarata, long limite) {
		return Math.min(detrazione_Galliera_dichiarata, limite);
	}
	
	private void liquidaResiduoDetrazioni() {
		long colonna2 = 0;
		long colonna3 = 0;
		
		// Capacity left for section 5 is gross tax minus family and work detractions and the
		// declared startup amounts.
		long residuoImposta = L(qn.impostaLorda)-L(qn.totaleDetrazioni_FamLav) - L(qn.detrazioneStartup_prec_2) - L(qn.detrazioneStartup_prec) - L(qn.detrazioneStartup);
		
		// Example: capacity 300 and total 500 give 200 residual (column 2) and 300 used (column
		// 3). Capacity 0 or less leaves everything residual; capacity of 500 or more uses all of
		// it.
		if (residuoImposta<=0) {
			colonna2 = L(qn.detrazioneRPsez5_tot);
		} else if (residuoImposta>=L(qn.detrazioneRPsez5_tot)) {
			colonna3 = L(qn.detrazioneRPsez5_tot);
		} else {
			colonna2 = L(qn.detrazioneRPsez5_tot) - residuoImposta;
			colonna3 = L(qn.detrazioneRPsez5_tot)-colonna2;
		}
		
		// With no income at all, the whole amount counts as used and none as residual.
		if (L(qn.complessivo)==0 && !esisteReddito()) {
			colonna2=0;
			colonna3=L(qn.detrazioneRPsez5_tot);			
		}
		
		String codice = qn.detrazioneRPsez5_residuo;
		inserisciCampo(codice, colonna2);
		controllaUguaglianza(codice, colonna2, d.getInf().CONFERMA);
		
		codice = qn.detrazioneRPsez5_fruita;
		inserisciCampo(codice, colonna3);
		controllaUguaglianza(codice, colonna3, d.getInf().CONFERMA);
	}
	
	private void liquidaRitenute() {
		// The sum covers the fixed withholding fields and qn.altreRitenute, less LM041001. Then RS
		// rows 033 and 040, RL004005 and RM023003 of every module are added.
		double comodo = D("RC01000100000001") + D("RE02600100000001") + D("RF10200600000001")+D("RG03700600000001") + D("RH01900100000001")
				+ D("RT10400100000001") + D("RL00300300000001") + D("RL02000100000001") 
				+ D("RL02300200000001")+D("RL03100100000001") + D("RD01900100000001") + D("RM01500200000001")
				+ D(qn.altreRitenute)
				- D("LM04100100000001")
				;
		
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) {
			comodo += L("RS033002"+ Util.formNum(8, indmod)) + L("RS040001" + Util.formNum(8, indmod));
		}
		
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
				comodo += L("RL004005"+Util.formNum(8, indmod));
        }

		
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RM"); indmod++) {
			comodo += L("RM023003"+Util.formNum(8, indmod));
        }
        
		if (LSUconcorre) {
			comodo += D("RC01100100000001");
		}
		String codice = qn.ritenuteTotali;		
		// A negative total becomes 0 before it is written, and a mismatch raises 1018 at CONFERMA.
		if (comodo < 0) comodo = 0;
		inserisciCampo(codice, comodo);
		if (L(codice) != comodo)	DIA(d.getInf().CONFERMA, "1018", codice.substring(0,8), S(codice), comodo);
		
	}

	private void liquidaRNImpresa() {
    	// Literal severity passed to both transparency sections.
    	int rcAppoConferma =  16;

    	if (doc.esisteQuadro("LM")) {
    		Quadro q = new QuadroLM(d, doc,"LM",true);
    		q.liquida();
    	}

    	if (doc.dich.esisteQuadroRiga("RR", "016") || doc.dich.esisteQuadroRiga("RR", "017")) {
    		Quadro q = new QuadroRR(d, doc, "RR");
    		q.liquida();    	
    	}
    	
    	int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
    	// verifica che il quadro indicato in ogni modulo RS sia presente
    	for (int indmod = 1; indmod<= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
				// RS001001 names a quadro. When that quadro is missing, 4326 is raised.
				if (doc.dich.esisteCampo("RS001001" + modulo) && !doc.dich.esisteQuadro(S("RS001001" + modulo)))
				DIA(d.getInf().CONFERMA, "4326", "RN00100100000001", S("RS001001" + modulo));
    	}
    	
    	
		Sezione sez = new PlusvalenzeSopravvenienze(d, doc, "RF", "RF007001", "RF007002", "RF008001", "RF034001", "RF034002", "RF035001", "RS002001", "RS002002", "RS003001", "RS003002", "RS004001", "RS005001", d.getInf().CONFERMA);
		sez.liquida();
		
		sez = new PlusvalenzeSopravvenienze(d, doc, "RG", "RG006001", "RG006002", "RG007001", "RS003001", "RS003002", "RS005001", d.getInf().CONFERMA);
		sez.liquida();
		
		sez = new RedditoPerditaTrasparenza(d, doc, "RF", "RS020001", "RF05800200000001", "RF05900200000001", rcAppoConferma);
		sez.liquida();
		
		sez = new RedditoPerditaTrasparenza(d, doc, "RG", "RS020001", "RG02600200000001", "RG02700200000001", rcAppoConferma);
		sez.liquida();

		sez = new SezioneRS(d, doc, numMaxMod);
		sez.liquida();
		
		Riga r= new RigaConservazioneDocumenti(d, doc, "RS", 140, "B28", true);
		r.liquida();
		
		// Business losses are the absolute values of negative RD016001, RF099001 and RH007002 −
		// RH008001, plus RF060001 and RH009001. Example: RF099001 at −3000 and RF060001 at 500
		// give 3500.
		long perdite_impresa = 0;
		if (D("RD01600100000001")<0) perdite_impresa += Math.abs(L("RD01600100000001"));
		if (D("RF09900100000001")<0) perdite_impresa += Math.abs(L("RF09900100000001"));
		if ((D("RH00700200000001")-D("RH00800100000001"))<0) perdite_impresa += Math.abs((D("RH00700200000001")-D("RH00800100000001")));
	   	perdite_impresa += L("RF06000100000001") + L("RH00900100000001") ;
		
		// Each loss use (column 2 − column 1, or RH010001) above that total raises its own code at
		// CONFERMA.
		if ((D("RD01700200000001")-D("RD01700100000001")) > perdite_impresa) DIA(d.getInf().CONFERMA, "4454", "RD01700200000001", "", "");
		
		
		if ((D("RF10000200000001")-D("RF10000100000001")) > perdite_impresa) DIA(d.getInf().CONFERMA, "4452", "RF10000200000001", "", "");
		
		if ((D("RG03500200000001")-D("RG03500100000001")) > perdite_impresa) DIA(d.getInf().CONFERMA, "4453", "RG03500200000001", "", "");
		
		if ((D("RH01000100000001")) > perdite_impresa) DIA(d.getInf().CONFERMA, "4455", "RH01000100000001", "", "");
		
		sez = new SezionePerdite(d, doc, quadro, d.getInf().CONFERMA);
		sez.liquida();
		
		String codice = "RQ00300100000001";

		double calcolato = 0;
		
    	numMaxMod = doc.dich.maxModuliDaQuadro("RU");
    	for (int indmod = 1; indmod<= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			// RQ003001 is compared with RU053006 + RU111006 over all modules, floored at 0, and a
			// difference raises 4574.
			calcolato += D("RU053006"+ modello) + D("RU111006"+ modello);
    	}
		if (calcolato<0) calcolato=0;
		if (L(codice) != calcolato) {
			DIA(d.getInf().CONFERMA, "4574", codice, S(codice), calcolato);
		}	
    }
	
	private void liquidaRV() {
		double calcolato = 0;
		double debito = 0;
		double credito = 0;
		
		// The computed RV fields are zeroed first, so fields this run does not reach hold 0 rather
		// than an earlier value.
		inserisciCampo("RV00100100000001", 0);
		inserisciCampo("RV00200200000001", 0);
		inserisciCampo("RV00300300000001", 0);
		inserisciCampo("RV00700100000001", 0);
		inserisciCampo("RV00800100000001", 0);
		
		inserisciCampo("RV01100100000001", 0);
		inserisciCampo("RV01100600000001", 0);
		
		inserisciCampo("RV01500100000001", 0);
		inserisciCampo("RV01600100000001", 0);
		
		inserisciCampo("RV01700600000001", 0);
		inserisciCampo("RV01700800000001", 0);
		
		String provincia_residenza = S("B50");
		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, "FA", false, L(qn.redditoRiferimentoAgevolazioni)-L(qn.deduzioneAbitazione)+L("RS03701100000001"));
		int numeroFigli = fac.restituisciNumeroFigli();
		
		// The regional base is overall income less deductions, floored at 0. It is zeroed when
		// gross tax less detractions, pathology, foreign and ordinary credit funds is 10 or less.
		calcolato = D(qn.complessivo)-D(qn.deduzioneAbitazione)-D(qn.oneriDeducibili);

		if (calcolato<0) calcolato = 0;
		if (L(qn.impostaLorda)-L(qn.totaleDetrazioni)-L(qn.detrazioniPatologie)-L(qn.creditiEsteri)-L(qn.creditiFondiOrdinari)<=10) calcolato=0;
		inserisciCampo("RV00100100000001", calcolato);
		if (D("RV00100100000001")!= calcolato) DIA(d.getInf().CONFERMA, "1018", "RV001001", S("RV00100100000001"), calcolato);
		long deduzione_bolzano=0;
		if (d.getInf().ASSISTENZA) {
			// The RL surcharge call receives deduzione_bolzano while it is still 0, because the
			// value is set further down.
			Riga ar = new AddizionaleRegionale(d, doc, "RL", 24, L("RL02200100000001"), provincia_residenza, fac, 
					L("RL02400100000001"), 
					L("RB01001400000001")
					+L("RB01001500000001")
					, I("RV00200100000001"), L("RV00100100000001"), deduzione_bolzano, doc, "RC");
			ar.liquida();
			
			String codice = "RL02400400000001";
			calcolato = 0;

			// RL024004 comes from DatiAttivitaSportive only when RL021001 is positive; otherwise
			// it is 0.
			if (L("RL02100100000001")>0) {
				DatiAttivitaSportive das = new DatiAttivitaSportive(doc);
				calcolato = das.calcRitenuteAddComATitoloAcconto();
			}
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		}
		
		String regione = ComuniProvincia.getRegDaProv(provincia_residenza);

		// RV002001 is accepted only for region codes 02, 08 and 21; otherwise 4327 is raised.
		if (doc.esisteCampo("RV00200100000001") && !regione.equals("02") && !regione.equals("08") && !regione.equals("21")) {
			DIA(d.getInf().CONFERMA, "4327", "RV002001", S("RV00200100000001"));
		}
		
		if (provincia_residenza.equals("BZ")) {
			// calcolo della deduzione spettante ai residenti nella provincia di Bolzano
			
			if (L("RL02100100000001")!=0 && L("RL02400100000001")<254) {
				// Example: RL022001 10000 gives 123; with RL024001 at 100, the difference 23 over
				// 0.0123 is about 1870, leaving a deduction of 18130. Other cases get 20000.
				double trattenuta_titolo_imposta_teorica = D("RL02200100000001")*1.23/100;
				double differenza_imposta = trattenuta_titolo_imposta_teorica-D("RL02400100000001");
				if (differenza_imposta<0) differenza_imposta=0;
				double deduzione_fruita = differenza_imposta/0.0123;
				deduzione_bolzano = Math.round(20000 - deduzione_fruita);
				if (deduzione_bolzano<0) deduzione_bolzano=0;
			} else {
				deduzione_bolzano = 20000;
			}
		}
		
		Riga ar = new AddizionaleRegionale(d, doc, "RV", 2, L("RV00100100000001"), provincia_residenza, fac, 
				L("RB01001400000001")
				+L("RB01001500000001")
				
				, I("RV00200100000001"), L("RV00100100000001"), deduzione_bolzano, doc, "RC");
		ar.liquida();
		
		// Regional surcharge withheld is RC010002 + RL024002 (+ RC012001 when LSUconcorre) +
		// RV003001.
		if (!LSUconcorre) calcolato = D("RC01000200000001") + D("RL02400200000001");
		else															calcolato = D("RC01200100000001") + D("RC01000200000001") + D("RL02400200000001");
		
			calcolato += D("RV00300100000001");
		inserisciCampo("RV00300300000001", calcolato);
		
		if (D("RV00300300000001")!= calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RV003003", S("RV00300300000001"), calcolato);
		}

		if (D("RV00300100000001")>D("RV00300300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4477", "RV003001", "", "");

		if (D("RV00300100000001")>0 && !doc.dich.esisteQuadro("RA") && !doc.dich.esisteQuadro("RD") && !doc.dich.esisteQuadro("RH")) DIA(d.getInf().CONFERMA, "4210", "RV003001", "", "");
				

		if (D("RV00300200000001")>D("RV00300300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4478", "RV003002", "", "");

		// RV004001 and RV004003 must be both zero or both nonzero; a mismatch raises warning 4387.
		if (D("RV00400100000001")==0 && D("RV00400300000001")!=0) {
			DIA(d.getInf().WARNING_CONTROLLI, "4387", "RV004001", "", "");
		}
		
		if (D("RV00400100000001")!=0 && D("RV00400300000001")==0) {
			DIA(d.getInf().WARNING_CONTROLLI, "4387", "RV004001", "", "");
		}
		
		if (D("RV00400200000001")>D("RV00400300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4478", "RV004002", "", "");
		
		
		if (I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0) {
			if (doc.dich.esisteQuadroRiga("RV", "006")) DIA(d.getInf().CONFERMA, "4211", "RV006", "", "");
		}
		String codice = "RV00600100000001";
		if (D(codice)>0 && (D("RV00600200000001")>0 || D("RV00600300000001")>0)) DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0, 8), "", "");
		
		codice = "RV00600400000001";
		if (D(codice)>0 && (D("RV00600100000001")>0 || D("RV00600200000001")>0 || D("RV00600300000001")>0)) DIA(d.getInf().BLOCCANTE_NO_BP, "4617", codice.substring(0, 8), "", "");
		
		
		debito = 0;
		credito = 0;
		
		// Regional balance. Example: due 800, withheld 500 and other terms 0 give a debit of 300;
		// −120 gives a credit of 120.
		calcolato = D("RV00200200000001") - D("RV00300300000001") - D("RV00400300000001")
					+ D("RV00500100000001") - D("RV00600100000001")
					+ D("RV00600200000001") + D("RV00600300000001")
					+ D("RV00600400000001");
 		
		if (calcolato>0) debito = calcolato; else							credito=Math.abs(calcolato);
		inserisciCampo("RV00700100000001", debito);
		inserisciCampo("RV00800100000001", credito);
		
		if (D("RV00700100000001")!=debito) DIA(d.getInf().CONFERMA, "1018", "RV007001", S("RV00700100000001"), debito);
		if (D("RV00800100000001")!=credito) DIA(d.getInf().CONFERMA, "1018", "RV008001", S("RV00800100000001"), credito);
		
		// Debit and credit both positive raise 4581. Both RV009 columns present raise 4306.
		if (D("RV00700100000001")>0 &&	D("RV00800100000001")>0) DIA(d.getInf().BLOCCANTE_NO_BP, "4581", "RV007001", "", "");
		
		if (doc.esisteCampo("RV00900100000001") && doc.esisteCampo("RV00900200000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4306", "RV009001", "", "");
		
		// Employment income for the municipal surcharge is RC005003 + RC009001, less RC005001 when
		// LSUconcorre.
		long reddito_lav_dip = L("RC00500300000001") + L("RC00900100000001");
		if (LSUconcorre) reddito_lav_dip -= L("RC00500100000001"); // toglie il reddito di lsu
		String codice_catastale_saldo = S("B51");
		String codice_catastale_acconto = S("B54");
		String data_nascita = S("B34");
		// The advance's cadastral code falls back to the balance code when B54 is empty.
		if (codice_catastale_acconto.equals("")) codice_catastale_acconto = codice_catastale_saldo;
		
		String codice_soglia_esenzione_dichiarata = "";
		
		// A nonzero RV010001 passes RV001001 as the declared exemption-threshold field; otherwise
		// an empty string is passed.
		if (L("RV01000100000001") != 0) codice_soglia_esenzione_dichiarata = "RV00100100000001"; 

		long partecipazione_semplificata=0;
		for (int indmod = 1; indmod<= doc.dich.maxModuliDaQuadro("RH"); indmod++) {
			for (int r=1; r<=6; r++) {
				// Simplified participation income sums column 004 of RH rows 1–6 whose column 002
				// is 3, in every module.
				if (L("RH" + Util.formNum(3, r)+"002"+Util.formNum(8, indmod)) == 3) {
					partecipazione_semplificata += L("RH" + Util.formNum(3, r)+"004"+Util.formNum(8, indmod));
				}
			}
		}

		long redditiCSezII = L("RC00900100000001");
		long redditi_impresa = L("RG03200100000001") +partecipazione_semplificata;
		long redditi_diversi = L("RL01400100000001")+L("RL01500100000001")+L("RL01600100000001");
		long redditi_autonomo = L("RE02500100000001") + L("RH01700100000001");
		
		// Balance call for row 10 column 2, with true and RV009002. The advance call below uses
		// row 17 column 5, false and RV017004.
		Riga r = new AddizionaleComunale(d, doc, "RV", 10, 2, L(qn.complessivo), L(qn.oneriDeducibili), L("RV00100100000001"), 
				L("RA01101000000001")+L("RA01101100000001"),
				L("RB01001300000001")+L("RB01001800000001"),
				reddito_pensione, redditiCSezII, reddito_lav_dip, L(qn.deduzioneAbitazione), redditi_diversi, redditi_autonomo, redditi_impresa, 
				codice_catastale_saldo, data_nascita, I("RV01000100000001"), 
				codice_soglia_esenzione_dichiarata, "", true, "RV00900200000001", numeroFigli, L("RB01001400000001")+L("RB01001500000001"));
		r.liquida();

		codice = "RV01100100000001";

		// RV011001 = RC010003 + RC010004 + RL024004. RV011006 sums columns 1–4, and 4540 flags
		// column 5 above it.
		calcolato = L("RC01000300000001")+L("RC01000400000001")+L("RL02400400000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
        
		
		codice = "RV01100600000001";
		calcolato = D("RV01100100000001")+D("RV01100200000001")+D("RV01100300000001")+D("RV01100400000001");
		inserisciCampo(codice, calcolato);
        if (D(codice)!=calcolato) DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

        if (D("RV01100500000001")>D("RV01100600000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4540", "RV011006", "", "");

        
        codice = "RV01200100000001";
        
        // RV012 requires column 001 whenever columns 002 or 003 hold amounts, and column 003
        // whenever column 001 exists. Column 001 must be a known cadastral code.
        if (!doc.esisteCampo("RV01200100000001") && L("RV01200200000001")+L("RV01200300000001")!=0)
				DIA(d.getInf().WARNING_CONTROLLI, "1016", "RV012001", "", "");
        
        if (doc.esisteCampo("RV01200100000001") && L("RV01200300000001")==0)
        	DIA(d.getInf().WARNING_CONTROLLI, "1016", "RV012003", "", "");

        if (doc.esisteCampo(codice) && !ComuniProvincia.esisteCodCat(S(codice))) {
        	DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
        } 
        if (D("RV01200200000001")>D("RV01200300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4478", "RV012002", S("RV01200200000001"), L("RV01200300000001"));
		
		
        if (I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0) {
        	if (doc.dich.esisteQuadroRiga("RV", "014")) DIA(d.getInf().CONFERMA, "4211", "RV014", "", "");
        }
        
		codice = "RV01400100000001";
		if (D(codice)>0 && (D("RV01400200000001")>0 || D("RV01400300000001")>0)) DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0, 8), "", "");
		
		codice = "RV01400400000001";
		if (D(codice)>0 && (D("RV01400100000001")>0 ||
				D("RV01400200000001")>0 || 
				D("RV01400300000001")>0
				)) DIA(d.getInf().BLOCCANTE_NO_BP, "4617", codice.substring(0, 8), "", "");		
        
		debito = 0;
		credito = 0;
		// The municipal balance splits into RV015001 or RV016001 in the same way as the regional
		// balance.
		calcolato = D("RV01000200000001") - D("RV01100600000001") - D("RV01200300000001")
							+D("RV01300100000001") - D("RV01400100000001") + D("RV01400200000001")
							+ D("RV01400300000001")+D("RV01400400000001");
		
		if (calcolato>0) debito = calcolato; else	credito=Math.abs(calcolato);
		
		inserisciCampo("RV01500100000001", debito);
		inserisciCampo("RV01600100000001", credito);
		
		if (D("RV01500100000001")!=debito) DIA(d.getInf().CONFERMA, "1018", "RV015001", S("RV01500100000001"), debito);
		if (D("RV01600100000001")!=credito) DIA(d.getInf().CONFERMA, "1018", "RV016001", S("RV01600100000001"), credito);
		
		if (D("RV01500100000001")>0 &&	D("RV01600100000001")>0) DIA(d.getInf().BLOCCANTE_NO_BP, "4581", "RV015001", "", "");
		
		
		codice = "RV01700200000001";
		// RV017002 copies RV001001 when MV017002 is 0. B36 equal to 6 then overrides it with 0.
		if (L("MV01700200000001") == 0) inserisciCampo(codice, L("RV00100100000001"));
		if (L("B36")==6) inserisciCampo(codice, 0);
		
		codice_soglia_esenzione_dichiarata = "";
		if (L("RV01700100000001")!=0) codice_soglia_esenzione_dichiarata = "RV01700200000001";
		
		if (doc.esisteCampo("RV01700300000001") && doc.esisteCampo("RV01700400000001")) 
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "4306", "RV017003", "", "");
		}
		
		r = new AddizionaleComunale(d, doc, "RV", 17, 5, L(qn.complessivo), L(qn.oneriDeducibili), L("RV01700200000001"), 
				L("RA01101000000001")+L("RA01101100000001"),
				L("RB01001300000001")+L("RB01001800000001"), 
					reddito_pensione, redditiCSezII, reddito_lav_dip, L(qn.deduzioneAbitazione), redditi_diversi, redditi_autonomo, redditi_impresa,
					codice_catastale_acconto, data_nascita, I("RV01700100000001"), 
					codice_soglia_esenzione_dichiarata, "", false, "RV01700400000001", numeroFigli, L("RB01001400000001")+L("RB01001500000001")
				);
		r.liquida();
		
		
		codice = "RV01700500000001";
		codice = "RV01700600000001";
				
		
		// RV017006 copies RC010005. When B36 is 6 and the field is 0, the mismatch is reported
		// with severity 4.
		calcolato = L("RC01000500000001");
		
		inserisciCampo(codice, calcolato);
		int rcAppo = d.getInf().CONFERMA; 
		
		if (L("B36") == 6 && L(codice) == 0) rcAppo = 4; 
		
		if (L(codice) != calcolato) {
			DIA(rcAppo, "1017", codice, S(codice), calcolato);
		}
			
		codice = "RV01700700000001";
		
		if (I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0 && doc.esisteCampo(codice)) DIA(d.getInf().CONFERMA, "4209", codice, "", "");
		
		codice = "RV01700800000001";
		// Remaining advance = 005 − 006 − 007. Above 12 it is written and checked; otherwise 0 is
		// written. In that case a stored value passes when it is 0 or equals the figure floored at
		// 0.
		calcolato = D("RV01700500000001") - D("RV01700600000001") - D("RV01700700000001");

		if (calcolato>12) {
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		}
		else {
			inserisciCampo(codice, 0);
			if (calcolato<0) calcolato = 0;
			if (!(L(codice) == 0) && !(L(codice) == calcolato)) {
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
			}
		}
	}
	
	/**
	 * Writes 0 into the computed RN fields listed. When it runs before liquidaComponente, a field
	 * that a skipped step does not reach is left at 0.
	 */
	protected void preliquidaComponente() {
		inserisciCampo(qn.redditoMinimoPartecipazione, 0);
		inserisciCampo(qn.complessivo, 0);
		inserisciCampo(qn.deduzioneAbitazione, 0);
		inserisciCampo(qn.oneriDeducibili, 0);
		inserisciCampo(qn.imponibile, 0);
		inserisciCampo(qn.impostaLorda, 0);
		
		inserisciCampo(qn.detrazioneConiuge, 0);
		inserisciCampo(qn.detrazioneFigli, 0);
		inserisciCampo(qn.ulterioreDetrazioneFigli, 0);
		inserisciCampo(qn.detrazioneAltriFamiliari, 0);
		inserisciCampo(qn.detrazioneDipendente, 0);
		inserisciCampo(qn.detrazionePensione, 0);
		inserisciCampo(qn.caselladetrazioneAssimilati, 0);
		inserisciCampo(qn.detrazioneAssimilati, 0);
		inserisciCampo(qn.totaleDetrazioni_FamLav, 0);
		inserisciCampo(qn.detrazioneRPsez5_tot, 0);
		inserisciCampo(qn.detrazioneRPsez5_fruita, 0);
		inserisciCampo(qn.detrazioneRPsez5_residuo, 0);
		inserisciCampo(qn.detrazioneRPsez1_19, 0);
		inserisciCampo(qn.detrazioneRPsez1_26,0);
		inserisciCampo(qn.detrazioneRPsez3_41,0);
		inserisciCampo(qn.detrazioneRPsez3_36,0);
		inserisciCampo(qn.detrazioneRPsez4_55,0);
		inserisciCampo(qn.detrazioneRPsez4_65,0);
		inserisciCampo(qn.detrazioneRPsez6,0);
		inserisciCampo(qn.totaleDetrazioni, 0);		
		inserisciCampo(qn.detrazioniPatologie, 0);
		inserisciCampo(qn.creditoPrimaCasa, 0);
		inserisciCampo(qn.creditoOccupazione, 0);
		inserisciCampo(qn.creditoReintegro, 0);	
		inserisciCampo(qn.creditoMediazioni, 0);	
		inserisciCampo(qn.totaleAltreDetrazioni, 0);	
		inserisciCampo(qn.impostaNetta, 0);	
		
		inserisciCampo(qn.creditoAbruzzoAbPrinc, 0);
		inserisciCampo(qn.creditoAbruzzoAltriImmob, 0);
		inserisciCampo(qn.creditiEsteri, 0);
		inserisciCampo(qn.ritenuteTotali, 0);
		inserisciCampo(qn.differenza, 0);	
		inserisciCampo(qn.creditiImpresa, 0);	
		inserisciCampo(qn.impostaDebito, 0);	
		inserisciCampo(qn.impostaCredito, 0);	
		inserisciCampo(qn.creditoResiduo1, 0);
		inserisciCampo(qn.creditoResiduo2, 0);
		inserisciCampo(qn.creditoResiduo3, 0);
		inserisciCampo(qn.creditoResiduo6, 0);
		inserisciCampo(qn.creditoResiduo11, 0);
		inserisciCampo(qn.creditoResiduo12, 0);
		inserisciCampo(qn.creditoResiduo13, 0);
		inserisciCampo(qn.creditoResiduo14, 0);
		inserisciCampo(qn.creditoResiduo15, 0);
		inserisciCampo(qn.creditoResiduo21, 0);
		inserisciCampo(qn.creditoResiduo26, 0);
		inserisciCampo(qn.creditoResiduo31, 0);
		inserisciCampo(qn.creditoResiduo32, 0);
		inserisciCampo(qn.creditoResiduo33, 0);
		inserisciCampo(qn.creditoResiduo36, 0);
	}

	private void liquidaDetrazioniRPsez5() {
		// Section-5 reference income is the relief reference income plus RS037011, with no
		// main-home deduction.
		long redditoDiRiferimento = L(qn.redditoRiferimentoAgevolazioni) +
				L("RS03701100000001");
		double[] scaglioniDetrazioneInquiliniAbitazionePrincipale = {15494., 30987, 0.00f};
		double[] detrazioneInquiliniAbitazionePrincipale = {300.0f, 150.0f, 0.00f};
		
		double detrazioneInquiliniAbitazionePrincipaleSpettante = 0.00f;
		
		double[] scaglioniDetrazioneAbitazionePrincipale = {15494f, 30987, 0.00f};
		double[] detrazioneAbitazionePrincipale = {495.8f, 247.9f, 0.00f};
		
		double detrazioneAbitazionePrincipaleSpettante = 0.00f;
		
		double[] scaglioniDetrazioneAbitazioneLavoratori = {15494f, 30987, 0.00f};
		double[] detrazioneAbitazioneLavoratori = {991.6f, 495.8f, 0.00f};
		double detrazioneAbitazioneLavoratoriSpettante = 0.00f;
		
		double[] scaglioniDetrazioneInquiliniAlloggiSociali = {15494f, 30987, 0.00f};
		double[] detrazioneInquiliniAlloggiSociali = {900f, 450f, 0.00f};
		double detrazioneInquiliniAlloggiSocialiSpettante = 0.00f;
		
		// Each table is passed to Util.restituisciValoreIntervallo with the reference income. The
		// young tenants' amount is set here as 991.6 at or below 15494, and 0 above.
		detrazioneInquiliniAbitazionePrincipaleSpettante = Util.restituisciValoreIntervallo(redditoDiRiferimento,
				scaglioniDetrazioneInquiliniAbitazionePrincipale, detrazioneInquiliniAbitazionePrincipale);
		
		detrazioneAbitazionePrincipaleSpettante = Util.restituisciValoreIntervallo(redditoDiRiferimento,
				scaglioniDetrazioneAbitazionePrincipale, detrazioneAbitazionePrincipale);
		
		double detrazioneCanoneLocazioneGiovani = 0.00f;
		if (redditoDiRiferimento<=15494) detrazioneCanoneLocazioneGiovani = 991.6f;
		
		detrazioneAbitazioneLavoratoriSpettante = Util.restituisciValoreIntervallo(redditoDiRiferimento,
				scaglioniDetrazioneAbitazioneLavoratori, detrazioneAbitazioneLavoratori);
		
		detrazioneInquiliniAlloggiSocialiSpettante = Util.restituisciValoreIntervallo(redditoDiRiferimento,
				scaglioniDetrazioneInquiliniAlloggiSociali, detrazioneInquiliniAlloggiSociali);
		
		long calcolato=0;
		
		int numMaxMod = doc.dich.maxModuliDaQuadro("RP");
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
		
			// The type in RP071001 (1–4) selects the amount, scaled by column 002 over 365 and
			// column 003 over 100. Example: 300 × 365/365 × 50/100 = 150.
			if (L("RP071001"+modello) == 1) {

				calcolato+=(Math.round(detrazioneInquiliniAbitazionePrincipaleSpettante * D("RP071002"+modello)/365
						*D("RP071003"+modello) / 100));
			}
			else if (L("RP071001"+modello) == 2) {
										calcolato+=(Math.round(detrazioneAbitazionePrincipaleSpettante * D("RP071002"+modello)/365
												*D("RP071003"+modello) / 100));
			}
			else if (L("RP071001"+modello) == 3) {
				calcolato+=(Math.round((detrazioneCanoneLocazioneGiovani) * D("RP071002"+modello)/365
						*D("RP071003"+modello) / 100));
			}
			else	if (L("RP071001"+modello) == 4) {
				calcolato+=(Math.round((detrazioneInquiliniAlloggiSocialiSpettante) * D("RP071002"+modello)/365
						*D("RP071003"+modello) / 100));
			}
			
			// The RP072 amount is added for every module, whatever the type in RP071001.
			calcolato+=(Math.round((detrazioneAbitazioneLavoratoriSpettante) * D("RP072001"+modello)/365
					*D("RP072002"+modello) / 100));
		}
		
		// Example: RP073001 of 10000 gives 1900, capped at 1200. It is dropped when the computed
		// age for the reference year is 35 or more.
		double agricoli = Math.min(1200, Math.round(D("RP07300100000001")*0.19));
		
		int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
		
		if (eta>=35) agricoli=0;
		
		calcolato += agricoli;
		String codice = qn.detrazioneRPsez5_tot;
		inserisciCampo(codice, calcolato);

		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	}
	
	/**
	 * Overridable hook. By default it returns RP015004, the base of the 19 percent detraction.
	 */
	protected double get_totale_oneri_detraibili() {
		return D("RP01500400000001");
	}

	/**
	 * Overridable hook. By default it sums RB010014 and RB010015; liquidaComplessivo adds it to
	 * reference income.
	 */
	protected long get_totale_imponibile_cedolare() {
		return L("RB01001400000001")
		+L("RB01001500000001");
	}

}
