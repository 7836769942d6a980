/*
 * Computes the RN summary section and the RV section of a declaration held in a
 * ContenutoDocumento. It reads fields from other sections by 16-character codes (section, row,
 * column, eight-character module), writes derived totals through inserisciCampo, and calls DIA
 * where a declared value and the computed one disagree. liquidaComponente drives everything. It
 * first sets the shared redditi, perdite and LSUconcorre state through impostaVariabiliGlobali,
 * then works down from complessivo to imponibile, impostaLorda, deductions, impostaNetta, credits,
 * withholdings, differenza, debit or credit, advances and finally RV. Each step reads fields
 * written by earlier ones, so the call order is load-bearing. Several branches test quadro against
 * "XN", so the same code also serves that section.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.AddizionaleComunale;
import it.zallavo.entrate.sco.liquidatori2014.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2014.DetrazioniLavoro;
import it.zallavo.entrate.sco.liquidatori2014.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2014.ImpostaLorda;
import it.zallavo.entrate.sco.liquidatori2014.PrevidenzaComplementare;
import it.zallavo.entrate.sco.pf2017.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2016.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.modUNICOPF2016.SezioneCreditoAbruzzo_Reintegro;
import it.zallavo.entrate.sco.modUNICOPF2016.SezioneCreditoReintegro;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroLM;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.SezioneRS;
import it.zallavo.entrate.sco.modUNICO2016.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaTrasparenza;

/**
 * Each instance code is quadro followed by a 14-digit suffix (three-digit row, three-digit column,
 * module 00000001), so only the first module of each RN row is addressed directly, while other
 * sections are scanned module by module with Util.formNum(8, indmod).
 */
public class QuadroRN extends QuadroRiepilogativo {

	/**
	 * The static getters always prefix "RN" whatever quadro an instance holds, so an XN instance
	 * still gets RN codes from them.
	 */
	public static String getRedditoRiferimentoAgevolazioni() {return "RN"+redditoRiferimentoAgevolazioni_c;}
	public static String getCreditiFondi() {return "RN"+creditiFondi_c;}
	public static String getPerditeCompensabili() {return "RN"+perditeCompensabili_c;}
	public static String getRedditoComplessivo() {return "RN"+complessivo_c;}
	public static String getImpostaLorda() {return "RN"+impostaLorda_c;}
	public static String getImpostaNetta() {return "RN"+impostaNetta_c;}
	
	/**
	 * These B codes and the two RS codes below are fixed and not built from quadro, so every
	 * instance, RN or XN, reads the same fields through them.
	 */
	public static String codicePaeseEstero = "B74";
	String codiceStato = "B64";
	public static String codiceImmobiliSequestrati = "B66";
	/**
	 * ACE is added to redditoRiferimentoAgevolazioni in the limits of aggiornaOneri, in
	 * redditoDiRiferimento and in the ImpostaLorda inputs. ACEUtilizzata is subtracted from
	 * redditi and from redditoMinimoPartecipazione.
	 */
	public static String ACE = "RS03701100000001";
	String ACEUtilizzata = "RS03701300000001";
	
	/**
	 * The suffixes are kept as static strings so the static getters and the instance fields are
	 * built from the same text.
	 */
	static String redditoRiferimentoAgevolazioni_c = "00100100000001";
	/**
	 * Java runs instance initializers after the super constructor returns, so this.quadro here
	 * already holds whatever the QuadroRiepilogativo constructor left in it.
	 */
	String redditoRiferimentoAgevolazioni = this.quadro+redditoRiferimentoAgevolazioni_c;
	static String creditiFondi_c = "00100200000001";
	String creditiFondi = this.quadro+creditiFondi_c;
	static String perditeCompensabili_c = "00100300000001";
	String perditeCompensabili = this.quadro+perditeCompensabili_c;
	String redditoMinimoPartecipazione = this.quadro+"001004"+"00000001";
	static String complessivo_c = "00100500000001";
	String complessivo = this.quadro+complessivo_c;
	String deduzioneAbitazione = this.quadro+"002001"+"00000001";
	String oneriDeducibili = this.quadro+"003001"+"00000001";
	String imponibile = this.quadro+"004001"+"00000001";
	static String impostaLorda_c = "00500100000001";
	String impostaLorda = this.quadro+impostaLorda_c;
	
    /**
     * These four suffixes are public and static, so other classes can build RN or XN codes for the
     * family deduction rows from them.
     */
    public static String detrazioneConiuge_c = "00600100000001";
	String detrazioneConiuge = this.quadro+detrazioneConiuge_c;
	public static String detrazioneFigli_c = "00600200000001";
	String detrazioneFigli = this.quadro+detrazioneFigli_c;
	public static String ulterioreDetrazioneFigli_c = "00600300000001";
	String ulterioreDetrazioneFigli = this.quadro+ulterioreDetrazioneFigli_c;
	public static String detrazioneAltriFamiliari_c = "00600400000001";
	String detrazioneAltriFamiliari = this.quadro+detrazioneAltriFamiliari_c;
	String detrazioneDipendente = this.quadro+"007001"+"00000001";
	String detrazionePensione = this.quadro+"007002"+"00000001";
	String caselladetrazioneAssimilati = this.quadro+"007003"+"00000001";
	String detrazioneAssimilati = this.quadro+"007004"+"00000001";
	String totaleDetrazioni_FamLav = this.quadro+"008001"+"00000001";
	String detrazioneRPsez5_tot = this.quadro+"012001"+"00000001";
	String detrazioneRPsez5_residuo = this.quadro+"012002"+"00000001";
	String detrazioneRPsez5_fruita = this.quadro+"012003"+"00000001";
	String detrazioneRPsez1_19 = this.quadro+"013001"+"00000001";
	String detrazioneRPsez1_24 = this.quadro+"013002"+"00000001";
	String detrazioneRPsez3_41 = this.quadro+"014001"+"00000001";
	String detrazioneRPsez3_36 = this.quadro+"014002"+"00000001";
	String detrazioneRPsez3_50 = this.quadro+"014003"+"00000001";
	String detrazioneRPsez3_65 = this.quadro+"014004"+"00000001";
	String detrazioneMobili = this.quadro+"015001"+"00000001";
	String detrazioneRPsez4_55 = this.quadro+"016001"+"00000001";
	String detrazioneRPsez4_65 = this.quadro+"016002"+"00000001";
	String detrazioneRPsez6 = this.quadro+"017001"+"00000001";
	String detrazioneStartup = this.quadro+"021001"+"00000001";
	String detrazioneStartup_residuo = this.quadro+"021002"+"00000001";
	String detrazioneStartup_utilizzata = this.quadro+"021003"+"00000001";
	String totaleDetrazioni = this.quadro+"022001"+"00000001";
	String detrazioniPatologie = this.quadro+"023001"+"00000001";
	String creditoPrimaCasa = this.quadro+"024001"+"00000001";
	String creditoOccupazione = this.quadro+"024002"+"00000001";
	String creditoReintegro = this.quadro+"024003"+"00000001";
	String creditoMediazioni = this.quadro+"024004"+"00000001";
	String totaleAltreDetrazioni = this.quadro+"025001"+"00000001";
	
	/**
	 * impostaNettaSospesa is capped by TR004003 and subtracted in getDifferenza, so it must be set
	 * before liquidaDifferenza runs.
	 */
	String impostaNettaSospesa = this.quadro+"026001"+"00000001";
    static String impostaNetta_c = "02600200000001";
	String impostaNetta = this.quadro+impostaNetta_c;
	
	String creditoAbruzzoAltriImmob = this.quadro+"027001"+"00000001";
	String creditoAbruzzoAbPrinc = this.quadro+"028001"+"00000001";
	String creditiResiduidetrFigli = this.quadro+"029001"+"00000001";
	String creditiResiduiIncapienti = this.quadro+"029002"+"00000001";
	String imposteFigurative = this.quadro+"030001"+"00000001";
	String creditiEsteri = this.quadro+"030002"+"00000001";
	String creditiFondiOrdinari = this.quadro+"031001"+"00000001";
	String altriCrediti = this.quadro+"031002"+"00000001";
	String ritenuteSospese = this.quadro+"032001"+"00000001";
	String altreRitenute = this.quadro+"032002"+"00000001";
	String ritenuteArt5 = this.quadro+"032003"+"00000001";
	String ritenuteTotali = this.quadro+"032004"+"00000001";
	
	String differenza = this.quadro+"033001"+"00000001";
	String creditiImpresa = this.quadro+"034001"+"00000001";
	
	String eccedenza_IMU = this.quadro+"035001"+"00000001";
	String eccedenza = this.quadro+"035002"+"00000001";
	String eccedenzaF24 = this.quadro+"036001"+"00000001";
	String accontiSospesi = this.quadro+"037001"+"00000001";
	String accontiRecuperoImpSost = this.quadro+"037002"+"00000001";
	String accontiCeduti = this.quadro+"037003"+"00000001";
	String accontiMinimi = this.quadro+"037004"+"00000001";
	String accontiRecupero = this.quadro+"037005"+"00000001";
	String accontiVersati = this.quadro+"037006"+"00000001";
	String rest_bonus_incapienti = this.quadro+"038001"+"00000001";
	String rest_bonus_famiglie = this.quadro+"038002"+"00000001";
	String rimborso_detr_figli = this.quadro+"039001"+"00000001";
	String rimborso_detr_canoni = this.quadro+"039002"+"00000001";
	
	String irpef730Trattenuto = this.quadro+"040001"+"00000001";
	String irpef730F24 = this.quadro+"040002"+"00000001";
	String irpef730Rimborsato = this.quadro+"040003"+"00000001";
	String impostaDebitoRateizzata = this.quadro+"041001"+"00000001";
	String impostaDebito = this.quadro+"041002"+"00000001";
	String impostaCredito = this.quadro+"042001"+"00000001";
	String creditoResiduo1 = this.quadro+"043001"+"00000001";
	String creditoResiduo2 = this.quadro+"043002"+"00000001";
	String creditoResiduo3 = this.quadro+"043003"+"00000001";
	String creditoResiduo4 = this.quadro+"043004"+"00000001";
	String creditoResiduo5 = this.quadro+"043005"+"00000001";
	String creditoResiduo6 = this.quadro+"043006"+"00000001";
	String creditoResiduo7 = this.quadro+"043007"+"00000001";
	String creditoResiduo8 = this.quadro+"043008"+"00000001";
	String creditoResiduo9 = this.quadro+"043009"+"00000001";
	
	String AbPrincipaleSoggettaIMU = this.quadro+"050001"+"00000001";
	String FondiariNonImponibili = this.quadro+"050002"+"00000001";
	String FondiariNonImponibiliEstero = this.quadro+"050003"+"00000001";
	String AccontoPrecedenteRicalcolato = this.quadro+"055001"+"00000001";
	String AccontoPrimaRata = this.quadro+"061001"+"00000001";
	String AccontoSecondaRata = this.quadro+"061002"+"00000001";
	String AccontoRicalcoloComplessivo = this.quadro+"062001"+"00000001";
	String AccontoRicalcoloNetta = this.quadro+"062002"+"00000001";
	String AccontoRicalcoloDifferenza = this.quadro+"062003"+"00000001";
	
	
	/**
	 * reddito_pensione is filled once by the constructor and later passed to ImpostaLorda and to
	 * both AddizionaleComunale calls; redditi and perdite are rebuilt from scratch by every
	 * impostaVariabiliGlobali call.
	 */
	long reddito_pensione = 0;
	long perdite = 0;
    // variabili globali inizio
	long redditi = 0;
	/**
	 * LSUconcorre stays at its default false until impostaVariabiliGlobali runs, so getLSUconcorre
	 * must not be relied on before that.
	 */
	boolean LSUconcorre;
	
	/**
	 * Protected so a subclass can point redditi and perdite at other business-income rows;
	 * impostaVariabiliGlobali adds impresa_ordinaria directly and treats impresa_semplificata by
	 * its sign.
	 */
	protected String impresa_ordinaria = "RF10100100000001";
	protected String impresa_semplificata = "RG03600100000001";
	// variabili globali fine
	
    public QuadroRN(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		// The super constructor must run first; the existence rules below then adjust the
		// inherited isAggiungibile flag.
		super(d, doc, quadro, quadroDaLiquidare);
		    	// CONTROLLI DI ESISTENZA
        if(!d.getInf().ASSISTENZA && !doc.esisteQuadro(quadro))
            isAggiungibile = false;
        // Outside ASSISTENZA a missing section was just marked non-addable, but it becomes addable
        // again when I(codiceStato) and I(codiceImmobiliSequestrati) are both 0.
        if(!d.getInf().ASSISTENZA && !isAggiungibile && I(codiceStato) == 0 && I(codiceImmobiliSequestrati) == 0)
        	isAggiungibile = true;
    	// fine CONTROLLI DI ESISTENZA
        int numMaxMod = doc.dich.maxModuliDaQuadro("RC");
        // somma reddito_pensione
    	for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			// Modules run from 1 to the highest RC module count, so a declaration without RC
			// leaves the loop empty and reddito_pensione at 0.
			String modello = Util.formNum(8,indmod);
	    	for(int indriga = 1; indriga <= 4; indriga++) {
				String riga = Util.formNum(3,indriga);
				// For each of RC rows 001 to 004, column 003 is added only when column 001 is 1.
				// For example, row 002 of module 1 with 001 = 1 and 003 = 12000 adds 12000, while
				// a row with 001 = 2 adds nothing.
				if(L("RC"+riga+"001"+modello) == 1) reddito_pensione += L("RC"+riga+"003"+modello);
	    	}
		}
	}

    /**
     * For every RM module that has row 017, writes a rate into column 003 and the tax in column
     * 004 as round(002 × 003 / 100). Column 006 is 004 minus 005, floored at 0. The column 006
     * totals go into RM018001, and the balance 001 − 002 + 003 − 004 goes to debit RM018005 when
     * positive, otherwise its absolute value to credit RM018006. Only one of the two is ever
     * nonzero.
     */
    private void aggiornaCFC() {
		String quadro = "RM";
		
		double comodo = 0;
		double impostaDovuta = 0;
		
		double aliquota = 0;
		// The rate is impostaLorda as a percentage of imponibile, for example 9000 / 30000 × 100 =
		// 30.0. It is taken only when imponibile is positive, which avoids a division by zero and
		// leaves the floor below to give 27.
		if(L(imponibile) > 0) aliquota = D(impostaLorda)/(double)L(imponibile)*100.0;
		// The rate is never below 27, so a 20% effective rate becomes 27 before being rounded to
		// two decimals.
		aliquota = Math.max(27,aliquota);
		aliquota = Util.arrotondaDecimali(aliquota, 2);
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		String riga = "017";
		for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8,indmod);
			if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
				inserisciCampo(quadro+riga+"003"+modulo, Util.format(aliquota));
				// Column 003 is read back after inserisciCampo, so the product uses the stored
				// formatted rate rather than the local double.
				comodo = Math.round(D(quadro+riga+"002"+modulo)*D(quadro+riga+"003"+modulo)/100.0);
				inserisciCampo(quadro+riga+"004"+modulo,comodo);
				comodo = D(quadro+riga+"004"+modulo)-D(quadro+riga+"005"+modulo);
				if(comodo < 0) comodo = 0;
				inserisciCampo(quadro+riga+"006"+modulo, comodo);
				// The sum reads column 006 after it is written, so a module whose 004 is below 005
				// contributes 0.
				impostaDovuta += L(quadro+riga+"006"+modulo);
			}
		}
		riga = "018";
		inserisciCampo(quadro+riga+"001"+"00000001", impostaDovuta);
		double credito = 0;
		double debito = 0;
		// 001 − 002 + 003 − 004 at module 1. For example, 5000 − 1000 + 0 − 6000 = −2000 gives
		// debit 0 and credit 2000.
		comodo = D(quadro+riga+"001"+"00000001")-D(quadro+riga+"002"+"00000001")+D(quadro+riga+"003"+"00000001")-D(quadro+riga+"004"+"00000001");
		if(comodo > 0)
			debito = comodo;
		else
		{
			credito = Math.abs(comodo);
		}
		inserisciCampo(quadro+riga+"005"+"00000001",debito);
		inserisciCampo(quadro+riga+"006"+"00000001",credito);		
    }
    
    /**
     * Adjusts section RP before the deductible total is taken. It caps some "other charges" rows
     * by their code, rebuilds the detraibile sum into RP015003 and RP015004, reruns
     * PrevidenzaComplementare, and writes the section II total into RP033001. It returns at once
     * when RP is missing.
     */
    private void aggiornaOneri() {
        if(!doc.esisteQuadro("RP")) return;
        double detrazioniSez2 = 0;

    	long limite_agrari = 0;
    	// limite_agrari starts from RA011 columns 011 and 012 and adds column 004 of each RH row
    	// 001 to 004 whose column 006 is nonzero and whose column 004 is positive.
    	limite_agrari = L("RA01101100000001")+L("RA01101200000001");
    	
    	if(doc.dich.esisteQuadro("RH")) {
    		for(int m = 1; m <= doc.dich.maxModuliDaQuadro("RH"); m++) {
				String modRH = Util.formNum(8,m);
		    	for(int r = 1; r <= 4; r++) {
					String quadroRiga = "RH"+Util.formNum(3,r);
					if(!(L(quadroRiga+"006"+modRH) == 0) && L(quadroRiga+"004"+modRH) > 0) limite_agrari+= L(quadroRiga+"004"+modRH);
		    	}
    		}
    	}
    	
    	// Both limits are taken on redditoRiferimentoAgevolazioni plus ACE, rounded and floored at
    	// 0. With 50000 and ACE 0, limite_30 is 15000 and limite_2 is 1000.
    	long limite_30 = Math.round(0.30*(D(redditoRiferimentoAgevolazioni)+D(ACE)));
    	if(limite_30<0) limite_30=0;

    	long limite_2 = Math.round(0.02*(D(redditoRiferimentoAgevolazioni)+D(ACE)));
    	if(limite_2<0) limite_2=0;
    	
    	// Unlike limite_2, this one leaves ACE out and is not rounded; it caps RP026 code 2 below.
    	double limite_2_senzaACE = 0.02*D(redditoRiferimentoAgevolazioni);
    	if(limite_2_senzaACE<0) limite_2_senzaACE=0;
    	
    	// limite_10 is 10% of the reference income, capped at 70000. For example, 800000 gives
    	// 80000, which becomes 70000.
    	double limite_10 = 0.10*(D(redditoRiferimentoAgevolazioni));
    	if(limite_10<0) limite_10=0;
    	limite_10 = Math.min(limite_10,70000);
    	
    	long somma19 = 0;
		// Controllo limiti su alcuni oneri di RP
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String modello = Util.formNum(8,indmod);
			// Per module, rows 004 to 006 column 002 and row 007 column 001 always enter somma19;
			// rows 008 to 014 are added below by code.
			somma19 = somma19+L("RP004002"+modello)+L("RP005002"+modello)+L("RP006002"+modello)+L("RP007001"+modello);
			// Rows 008 to 014 carry a code in column 001 and an amount in column 002; only rows
			// present in the module are examined.
			for(int indriga = 8; indriga <= 14; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello("RP",miaRiga,modello)) {
					String quadroRiga = "RP"+miaRiga;
					String codice_altri_oneri = quadroRiga+"001"+modello;
					String importo_altri_oneri = quadroRiga+"002"+modello;
					// Code 11 is capped at limite_agrari, code 15 is zeroed when
					// redditoRiferimentoAgevolazioni + ACE exceeds 40000, codes 24 and 28 are
					// capped at limite_30, and code 27 at limite_2. The sum below reads the amount
					// after these inserisciCampo calls.
					if(I(codice_altri_oneri) == 11)
						if(L(importo_altri_oneri) > limite_agrari) inserisciCampo(importo_altri_oneri,limite_agrari);
					if(I(codice_altri_oneri) == 15)
						if(L(redditoRiferimentoAgevolazioni)+L(ACE)> 40000) inserisciCampo(importo_altri_oneri,0.0);
					if(I(codice_altri_oneri) == 24 || I(codice_altri_oneri) == 28)
						if(L(importo_altri_oneri) > limite_30) inserisciCampo(importo_altri_oneri,limite_30);
					if(I(codice_altri_oneri) == 27)
						if(L(importo_altri_oneri) > limite_2) inserisciCampo(importo_altri_oneri,limite_2);
					// Code 29 contributes only its excess over 129 (300 adds 171, 100 adds 0).
					// Codes 41 and 42 add nothing, and every other code, including the capped
					// ones, adds its whole amount. The else binds to the code-29 test.
					if(I(codice_altri_oneri) == 29)
						somma19+= Math.max(0,L(importo_altri_oneri)-129);
					else
						if(!(I(codice_altri_oneri) == 41 || I(codice_altri_oneri) == 42))
							somma19+= L(importo_altri_oneri);
				}
			}
	        // Controllo limiti sugli importi di RP026 in base al codice
	        if(D("RP026001"+modello) == 2 && D("RP026002"+modello) > limite_2_senzaACE) inserisciCampo("RP026002"+modello,limite_2_senzaACE);
	        // RP026 code 2 is capped by limite_2_senzaACE and code 3 by limite_10. Each module
	        // then adds RP022002, RP026002 and RP032002 to detrazioniSez2 after these caps.
	        if(D("RP026001"+modello) == 3 && D("RP026002"+modello) > limite_10) inserisciCampo("RP026002"+modello,limite_10);
            detrazioniSez2 += L("RP022002"+modello)+D("RP026002"+modello)+L("RP032002"+modello);
		}
		
		String codice = "RP01500300000001";
		// RP015003 receives somma19, and RP015004 is RP015002 plus the RP015003 value just
		// written.
		inserisciCampo(codice,somma19);

		codice = "RP01500400000001";
		long calcolato = L("RP01500200000001")+L("RP01500300000001");
		inserisciCampo(codice,calcolato);
		
		// ricalcolo previdenza complementare
        Sezione previdenzaComplementare = new PrevidenzaComplementare(d, doc, "RP", 27, L(complessivo), L("RN00200100000001"), "RC", 1, 3, getLSUconcorre(), 4);
        // PrevidenzaComplementare works on row 27 with complessivo, RN002001 and the current
        // LSUconcorre, so impostaVariabiliGlobali must have run before aggiornaOneri.
        previdenzaComplementare.liquida();
		
        // totale in RP033001
        detrazioniSez2 = L("RP02100100000001")+L("RP02100200000001")+L("RP02300100000001")+L("RP02400100000001")+L("RP02500100000001")+L("RP02700200000001")+L("RP02800200000001")+L("RP02900200000001")+L("RP03000200000001")+L("RP03100300000001")+detrazioniSez2;
		// The total is taken after PrevidenzaComplementare, so it reads the fixed RP021 to RP031
		// cells as that pass leaves them, plus the per-module sums gathered in the loop.
		codice = "RP03300100000001";
		inserisciCampo(codice,detrazioniSez2);
    }

	/**
	 * Cross-checks between sections under ASSISTENZA. Foreign children counted in FA must not
	 * exceed the FA child rows, and each RM row 023 must name, in column A01, a section present in
	 * the document.
	 */
	private void controllaCoerenzaQuadri() {
		String modulo = "";
		String riga = "";
		
    	double redditiTFR = 0;
    	String quadro = "RC";
    	for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modulo = Util.formNum(8,indmod);
			for(int indriga = 1; indriga <= 3; indriga++) {
				riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro,riga,modulo) && D(quadro+riga+"002"+modulo) == 0 && D(quadro+riga+"001"+modulo) != 1)
					redditiTFR += D(quadro+riga+"003"+modulo);
			}
			for(int indriga = 7; indriga <= 8; indriga++) {
				riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro,riga,modulo) && D(quadro+riga+"001"+modulo) == 2)
					redditiTFR += D(quadro+riga+"002"+modulo);
			}
    	}
    	
    	// FamiliariAcarico is built without a reference income, only to count child rows. DIA 4543
    	// fires when FA008001 exceeds that count.
    	FamiliariAcarico fac = new FamiliariAcarico(d, doc, "FA", "", false);
    	int figliEsteri = I("FA00800100000001");
    	if(figliEsteri > fac.restituisciNumeroRighiFigli()) DIA(d.getInf().BLOCCANTE_NO_BP, "4543", "FA00800100000001", S("FA00800100000001"),"");
        
    	// In every RM module that has row 023, column A01 holds a section name; DIA 4324 fires
    	// when the document has no section by that name.
    	quadro = "RM";
    	riga = "023";
    	for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modulo = Util.formNum(8,indmod);
			if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
				String codice = quadro+riga+"A01"+modulo;
				if(!doc.esisteQuadro(S(codice)))
	            	DIA(d.getInf().BLOCCANTE_NO_BP, "4324", codice, S(codice), "");
			}
    	}
	}

	/**
	 * Scans RB rows 001 to 008 in every module. A row whose column 002 is 1, 5, 6, 11 or 12 calls
	 * DIA 4322 at CONFERMA level, but only under ASSISTENZA with I-style codicePaeseEstero
	 * nonzero.
	 */
	private void controllaDeduzioneAbitazionePrincipale() {
		String quadro = "RB";
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
        for(int indmod = 1; indmod <= numMaxMod; indmod++) {
        	String mioModello = Util.formNum(8,indmod);
			for(int indriga = 1; indriga <=8 ; indriga++) {
		    	String miaRiga = Util.formNum(3,indriga);
		    	if(doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello) && (L(quadro+miaRiga+"002"+mioModello) == 1 || L(quadro+miaRiga+"002"+mioModello) == 5 || L(quadro+miaRiga+"002"+mioModello) == 6 || L(quadro+miaRiga+"002"+mioModello) == 11 || L(quadro+miaRiga+"002"+mioModello) == 12 )) {
		    		if(L(codicePaeseEstero) != 0 && d.getInf().ASSISTENZA)
		    			DIA(d.getInf().CONFERMA, "4322", "RN"+creditiFondi, S(quadro+miaRiga+"002"+mioModello), "");
		    	}
        	}
        }
        
	}
	
	
	/**
	 * Returns true at the first sign of another kind of income. The signs checked are: RC rows 007
	 * or 008 with a positive amount and code 0; positive RL rows 014 to 016 or RL028001, RD011001,
	 * RE002001 or RG036001; nonzero RE or RG rows when their total rows 022 or 032 are absent; or
	 * an RH row with column 007 equal to 1. liquidaDetrazioni_Crediti passes the result to
	 * DetrazioniLavoro.
	 */
	protected boolean detrazioneAltriRedditi() {
    	// Verifica la presenza di altre tipologie di reddito
    	int numMaxMod = doc.dich.maxModuliDaQuadro("RC"); 
    	for(int indmod = 1; indmod <= numMaxMod; indmod++) {
    		String modulo = Util.formNum(8,indmod);
        	for(int r =7; r <=8; r++) {
        		String riga = Util.formNum(3,r);
        		if(L("RC"+riga+"002"+modulo) > 0 && L("RC"+riga+"001"+modulo) == 0) {return true;}
        	}
    	}
    	
    	numMaxMod = doc.dich.maxModuliDaQuadro("RL");
    	for(int r =14; r <= 16 ; r++) {
    		String riga = Util.formNum(3,r);
    		if(L("RL"+riga+"001"+"00000001") > 0) {return true;}
    	}
    	
    	
    	if(L("RL02800100000001") > 0) return true;
    	
		// redditi dalle partecipazioni (Quadro RD)
    	if(L("RD01100100000001") > 0) return true;
    	
		// redditi da capitale (Quadro RE)
    	if(L("RE00200100000001") > 0) return true;
    	
    	// reddito da impresa semplificata (Quadro RG)
    	if(L("RG03600100000001") > 0) return true;
    	
    	
    	// These fallbacks apply only when RE row 022 or RG row 032 is absent; then any nonzero
    	// intermediate row counts as income.
    	if(!doc.dich.esisteQuadroRiga("RE","022") && (!(L("RE00600100000001") == 0) || !(L("RE02000100000001") == 0))) return true;
    	if(!doc.dich.esisteQuadroRiga("RG","032") && ( !(L("RG01200100000001") == 0) || !(L("RG02400100000001") == 0) || !(L("RG02600100000001")== 0) 
    			|| !(L("RG02600200000001") == 0) || !(L("RG02700100000001") == 0) || !(L("RG02700200000001") == 0))) return true;
    	
    	numMaxMod = doc.dich.maxModuliDaQuadro("RH");
    	for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8,indmod);
	    	for(int r = 1; r <= 4; r++) {
				String riga = Util.formNum(3,r);
				if(L("RH"+riga+"007"+modulo) == 1) {return true;}
	    	}
    	}
    	return false;
	}

	/**
	 * Reports whether any income field is set. The fixed codes get module 00000001 appended and
	 * any nonzero value, negative included, returns true, as does any RH row 001 to 006. The same
	 * RE and RG fallbacks as in detrazioneAltriRedditi also apply. Callers use it to zero residual
	 * amounts when complessivo is 0.
	 */
	private boolean esisteReddito() {
    	String[] codici = new String[] {"RN001002","RA011011","RA011012","RB010013","RB010018","RC005003","RC009001","RL003002","RL018001","RL022002","RL028001","RM015001","RT041001","RT061001","RT081001","RF032001","RF056001","RF058001","RF058002","RF059001","RF059002","RD011001","RE002001"}; 
    	for(int i = 0; i < codici.length; i++)
    		if(!(L(codici[i]+"00000001") == 0)) return true;
    	
    	for(int r = 1; r <= 6 ; r++)
    		if(doc.dich.esisteQuadroRiga("RH",Util.formNum(3,r))) return true;
    	
    	if(!doc.dich.esisteQuadroRiga("RE","022") && (!(L("RE00600100000001") == 0) || !(L("RE02000100000001") == 0))) return true;
    	if(!doc.dich.esisteQuadroRiga("RG","032") && ( !(L("RG01200100000001") == 0) || !(L("RG02400100000001") == 0) || !(L("RG02600100000001") == 0) 
    			|| !(L("RG02600200000001") == 0) || !(L("RG02700100000001") == 0) || !(L("RG02700200000001") == 0))) return true;
    	
    	return false;
    }

	/**
	 * Runs only the two income steps, in the order liquidaComplessivo needs since it reads
	 * redditi, perdite and LSUconcorre. complessivo and redditoRiferimentoAgevolazioni are set
	 * without the rest of liquidaComponente.
	 */
	public void getComplessivo() {
		this.impostaVariabiliGlobali();
		this.liquidaComplessivo();
	}
	
	/**
	 * Reflects the last impostaVariabiliGlobali call; before any call it returns false.
	 */
	public boolean getLSUconcorre() {
		return LSUconcorre;
	}
	
    /**
     * Rebuilds redditi and perdite from the income sections and decides LSUconcorre. It must run
     * after deduzioneAbitazione is written, because the threshold test reads it; liquidaComponente
     * writes that field first for this reason.
     */
    public void impostaVariabiliGlobali() {
		//////////////////////////////////////////////////////////////
    	//	IMPOSTO variabili globali per il quadro modello UNICOPF //
		//////////////////////////////////////////////////////////////
		redditi = L("RA01101100000001")+L("RA01101200000001")
		+L("RB01001300000001")+L("RB01001800000001")
		+L("RC00500300000001")
		+L("RC00900100000001")
		+L("RD01800100000001")
		+L(impresa_ordinaria)
		+L("RH01800100000001")
		+L("RT08500100000001")
		+L("RL00300200000001")+L("RL01900100000001")+L("RL02200200000001")
		+L("RL03000100000001")
		+L("RM01500100000001")
		-L(ACEUtilizzata);
    	// Per-module rows are added for every RL and RT module. RC007002 is added only when
    	// I("B10") is 1.
    	for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++)
    		redditi += L("RL004002"+Util.formNum(8,indmod));
    	for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RT"); indmod++)
    		redditi += L("RT066001"+Util.formNum(8,indmod));
    	if(I("B10")==1) for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RC"); indmod++)
    		redditi += L("RC007002"+Util.formNum(8,indmod));
		// redditiRideterminati adds something only for quadro XN.
		redditi += redditiRideterminati();
		// RG028001 and RH014001 enter perdite with their own sign.
		perdite = L("RG02800100000001")+L("RH01400100000001");
		// Each of these four codes goes by sign: a positive value adds to redditi, anything else
		// adds its absolute value to perdite. For example, RE025001 = −500 adds 500 to perdite,
		// and 0 adds nothing.
		String[] codici = new String[] {"RE02500100000001",impresa_semplificata,"RH01400200000001","RH01700100000001"}; 
    	for(int i = 0; i < codici.length; i++)  
    		if(L(codici[i]) > 0) redditi += L(codici[i]); else perdite += Math.abs(L(codici[i]));
    	long calcolato = redditi-perdite;
    	// reddito complessivo

    	LSUconcorre = true;
    	// LSUconcorre is false when redditi − perdite − RC005002 − deduzioneAbitazione is at most
    	// 9296. For example, 9000 − 0 − 2000 − 0 = 7000 gives false.
    	if(calcolato - L("RC00500200000001") - L(deduzioneAbitazione) <= 9296) {calcolato = calcolato-L("RC00500200000001"); LSUconcorre = false;}
    	// Any positive perdite forces LSUconcorre back to true, whatever the threshold test gave.
    	if(perdite > 0) LSUconcorre = true;
    }

	/**
	 * Protected hook. For quadro XN it adds RC005001 + RM030001 − RM030003 to redditi; for any
	 * other quadro it adds 0.
	 */
	protected long redditiRideterminati() {
		if(quadro.equals("XN"))
			return L("RC00500100000001")+L("RM03000100000001")-L("RM03000300000001");
		else return 0;
	}
	
	/**
	 * Liquida il reddito minimo di partecipazione, il reddito complessivo
	 * e il reddito di riferimento per le agevolazioni (redditoRiferimentoAgevolazioni).
	 **/
	protected void liquidaComplessivo() {
        long calcolato = 0;
		
		// creditiFondi must be written first, because controlloPerditeCompensabili caps its bound
		// with it.
		liquidaCreditiFondi();
		
		String codice = redditoMinimoPartecipazione;
		// The minimum is RF058003 + RG026003 + RH007001, checked at BLOCCANTE_NO_BP level.
		calcolato = L("RF05800300000001")+L("RG02600300000001")+L("RH00700100000001");		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);	
		
		codice = complessivo;
		// complessivo is redditi − perdite, less RC005002 when LSU income does not concur. A
		// positive minimum raises it to at least max(minimum − ACEUtilizzata, 0). For example,
		// −2000 with minimum 5000 and ACEUtilizzata 1000 becomes 4000.
		calcolato = redditi-perdite;
		if(!getLSUconcorre())
				calcolato = calcolato - L("RC00500200000001");
		if(L(redditoMinimoPartecipazione) > 0) 
			calcolato = Math.max(calcolato,Math.max(L(redditoMinimoPartecipazione)-L(ACEUtilizzata),0));
		// Only XN is floored at 0; the RN value can stay negative and so can later subtractions
		// built on it.
		if(quadro.equals("XN") && calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		// DIA receives the first eight characters of the code (section, row and column) as the
		// field reference, a pattern repeated throughout.
		if(L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);				

		// Controllo esistenza perdite e quadri...
		codice = perditeCompensabili;
		controlloPerditeCompensabili(codice);
		
		// reddito per detrazioni
		codice = redditoRiferimentoAgevolazioni;
		// The reference income is complessivo + RB010014 + RB010015, floored at 0.
		calcolato = L(complessivo)+L("RB01001400000001")+L("RB01001500000001");
		if(calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);	
	}
	
	/**
	 * Checks the declared perditeCompensabili and writes nothing. The bound is perdite − (redditi
	 * − redditoMinimoPartecipazione), floored at 0 and capped at creditiFondi. For example,
	 * perdite 8000, redditi 10000, minimum 4000 give 2000, and creditiFondi 1500 lowers it to
	 * 1500.
	 */
	protected void controlloPerditeCompensabili(String codice) {
		long calcolato;
		// controllo perditeCompensabili compatibili con redditoComplessivo
    	calcolato = perdite-(redditi-L(redditoMinimoPartecipazione));
    	if(calcolato <= 0) calcolato = 0;
    	calcolato = Math.min(calcolato,L(creditiFondi));

		// A positive value with none of RE, RG or RH present calls DIA 4221.
		if(L(codice) > 0 && !doc.esisteQuadro("RE") && !doc.esisteQuadro("RG") && !doc.esisteQuadro("RH")) DIA(d.getInf().BLOCCANTE_NO_BP, "4221", codice.substring(0,8), S(codice));
		// Exceeding creditiFondi calls DIA 4222 at blocking level. Only otherwise is the softer
		// DIA 4223 test against the computed bound made.
		if(L(codice) > L(creditiFondi)) DIA(d.getInf().BLOCCANTE_NO_BP, "4222", codice.substring(0,8), S(codice), L(creditiFondi));
		else
		if(L(codice) > calcolato) DIA(d.getInf().CONFERMA, "4223", codice.substring(0,8), S(codice), calcolato);	
	}

	/**
	 * Main sequence for the section. Each call below reads fields written by the ones before it,
	 * so steps cannot be reordered freely. Under ASSISTENZA the other sections CS, TR, LM and XN
	 * are also liquidated in place along the way.
	 */
	protected void liquidaComponente() {
		
		// Under ASSISTENZA with I(codiceImmobiliSequestrati) equal to 1, section RN is removed and
		// nothing else runs.
		if(d.getInf().ASSISTENZA && I(codiceImmobiliSequestrati) == 1) {
			doc.dich.eliminaQuadro("RN");
			return;
		}
		
		// deduzioneAbitazione (RB010018) is written before impostaVariabiliGlobali, whose
		// LSUconcorre threshold subtracts it.
		String codice = deduzioneAbitazione;
		long calcolato = L("RB01001800000001");
		inserisciCampo(codice,calcolato);
		if(D(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0,8), S(codice), calcolato);
		this.impostaVariabiliGlobali();
		
		calcolato = 0;
		// Under ASSISTENZA, the search sections for RB and RP, the business part and the coherence
		// checks run before liquidaComplessivo, so complessivo is computed from the sections as
		// they leave those passes.
		if(d.getInf().ASSISTENZA) {

			Sezione sez;
			sez = new RicercaCanoniConvenzionaliPF(d, doc, "RB", doc.dich.maxModuliDaQuadro("RB"), 1, 6, 21, 23, d.getInf().WARNING_CONTROLLI);
			sez.liquida();
			
			sez = new RicercaDatiRistrutturazione(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"), 41, 47, 51, 54, d.getInf().WARNING_CONTROLLI);
			sez.liquida();
			
			if(AltreCostanti.integrale)
				liquidaRNImpresa();
			
			this.controllaCoerenzaQuadri();
		}
		
		this.liquidaComplessivo();
		
		// Controllo necessità del quadro CS
		String diagn = "4292";
		// The diagnostic is 4292 by default. When I("B10") is 1 it becomes 4289 in currentContext
		// 1 and 4290 otherwise.
		if(I("B10") == 1) {
			if(d.getInf().currentContext == 1)
				diagn = "4289";
			else
				diagn = "4290";
		}
		// The test reads the literal RN complessivo code plus RC014002, so an XN instance checks
		// the RN value. Above 300000 without a CS section, DIA is called.
		if(L("RN00100500000001")+L("RC01400200000001") > 300000 && !doc.esisteQuadro("CS"))
				DIA(d.getInf().CONFERMA, diagn, "CS001001", "");
		
		// Under ASSISTENZA, CS and then aggiornaOneri run before liquidaOneriDeducibili, which
		// reads RP033001 and CS002004/CS002005.
		if(d.getInf().ASSISTENZA) {
			Quadro q = new QuadroCS(d, doc, "CS");
			q.liquida();
			aggiornaOneri();
		}
		
		this.controllaDeduzioneAbitazionePrincipale();
		this.liquidaOneriDeducibili();
		// impostaLorda must exist before aggiornaCFC, whose rate divides impostaLorda by
		// imponibile, and before the deductions that compare against it.
		this.liquidaImponibileImpostaLorda();
		if(d.getInf().ASSISTENZA && AltreCostanti.integrale)
			aggiornaCFC();
		// Deductions come before impostaNetta, and impostaNetta before liquidaAltriCrediti, which
		// passes L(impostaNetta) to the Abruzzo section.
		this.liquidaDetrazioni_Crediti();
		this.liquidaImpostaNetta();
		this.liquidaAltriCrediti();
		
		Riga r; 
		// credito per redditi prodotti all'estero
		r = new RigaCreditoRedditiEsteri(d, doc, quadro, 30, 2, L("LM01200200000001"), d.getInf().BLOCCANTE_NO_BP);
		// Row 30 column 2 is computed from LM012002. DIA 4412 follows when imposteFigurative
		// exceeds creditiEsteri.
		r.liquida();
		codice = imposteFigurative;
		if(D(codice) > D(creditiEsteri)) DIA(d.getInf().BLOCCANTE_NO_BP, "4412", codice.substring(0,8), S(codice));
		
		// The bound is creditiFondi − LM012003. With 1000 and 200 the bound is 800: a declared 900
		// calls blocking DIA 4252, a declared 700 calls DIA 1018 at level 4, and exactly 800 calls
		// neither.
		codice = creditiFondiOrdinari;
		if(D(codice) > D(creditiFondi)-L("LM01200300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4252", codice.substring(0,8), S(creditiFondiOrdinari),"");
		else
			if(D(creditiFondiOrdinari) != D(creditiFondi)-L("LM01200300000001"))
				DIA(4, "1018", codice.substring(0,8), S(creditiFondiOrdinari));
		
		// altri crediti
		r = new RigaAltriCrediti(d, doc, quadro, 31, 2, L("LM01200700000001"), d.getInf().CONFERMA);
		// Row 31 column 2 is computed from LM012007 at CONFERMA level.
		r.liquida();
		
		codice = altreRitenute;
		// Becomes true when any RS module has RS006005 or RS007005 present. DIA 4210 below then
		// needs positive altreRitenute and none of RA, RD or RH.
		boolean esistonoRitenuteNonUtilizzate = false;
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) {
			String modello = Util.formNum(8,indmod);
			if(doc.dich.esisteCampo("RS006005"+modello) || doc.dich.esisteCampo("RS007005"+modello)) esistonoRitenuteNonUtilizzate = true;
		}
		// accerta presenza di altri redditi correlati con Altre ritenute
		if(L(codice) > 0 && !doc.dich.esisteQuadro("RA") && !doc.dich.esisteQuadro("RD") && !doc.dich.esisteQuadro("RH") && !esistonoRitenuteNonUtilizzate)
			DIA(d.getInf().CONFERMA, "4210", codice.substring(0,8), S(codice));

		// ritenuteTotali is written here, so the two comparisons that follow must come after it.
		this.liquidaRitenute();
		codice = ritenuteSospese;
		if(D(codice) > D(ritenuteTotali))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4377",codice.substring(0,8),"","");
		codice = ritenuteArt5;
		if(D(codice) > D(ritenuteTotali))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4377",codice.substring(0,8),"","");

		// Controllo coerenza ritenute Art 5
		calcolato = L("RF10200500000001")+L("RG03700500000001");
        // codice still holds ritenuteArt5. Its bound is RF102005 + RG037005 plus column 009 of RH
        // rows 001 to 004 in every module, and exceeding it calls DIA 4204 at CONFERMA level.
        for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RH"); indmod++){ 
    		calcolato += L("RH001009"+Util.formNum(8,indmod))+L("RH002009"+Util.formNum(8,indmod))+L("RH003009"+Util.formNum(8,indmod))+L("RH004009"+Util.formNum(8,indmod));
        }
		if(D(codice) > calcolato) DIA(d.getInf().CONFERMA, "4204", codice.substring(0,8),"","");
		
		// The ZFU section on RS must be liquidated before liquidaDifferenza looks for RS rows 280
		// to 343.
		if(d.getInf().ASSISTENZA) {
			Sezione sez = new SezioneZoneFrancheUrbanePF(d, doc, "RS", doc.dich.maxModuliDaQuadro("RS"), 280, 2, "004", d.getInf().BLOCCANTE_NO_BP, d.getInf().CONFERMA);
			sez.liquida();
		}
			
		// When the ZFU section exists, differenza, creditiImpresa and the nine residual credits
		// are copied from RS rows 333, 334 and 343 instead of being computed.
		boolean isZFU = liquidaDifferenza();
		
		// crediti d'imposta imprese
		if(isZFU) {
			// utilizzo il credito d'imposta della ZFU
			codice = creditiImpresa;
			calcolato = L("RS33400100000001");
			inserisciCampo(codice,calcolato);
			if(L(codice) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		}
		else this.liquidaCreditiImpresa();
		
		// eccedenze versamenti: IMU
		codice = eccedenza_IMU;
		// eccedenza_IMU may not exceed eccedenza; only DIA 4465 is called, nothing is written.
		calcolato = L(eccedenza);
		if(L(codice) > calcolato)
			DIA(d.getInf().CONFERMA, "4465", codice.substring(0,8), S(codice), calcolato);			
		
		// eccedenze versamenti
		codice = eccedenza;
		// eccedenza must reach RH023001 + RF102007 + RG037007 + eccedenza_IMU plus RL004006 of
		// every RL module. Below that, DIA 4205 is called.
		calcolato = L("RH02300100000001")+L("RF10200700000001")+L("RG03700700000001")+L(eccedenza_IMU);
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++)
			calcolato = calcolato+L("RL004006"+Util.formNum(8,indmod));  			
		if(L(codice) < calcolato)
			DIA(d.getInf().CONFERMA, "4205", codice.substring(0,8), S(codice), calcolato);			
		
		// acconti versati
		codice = accontiVersati;
		// accontiVersati must reach its RH, RF and RG rows plus accontiRecuperoImpSost,
		// accontiMinimi, accontiRecupero and RL004008 of every module. Below that, DIA 4206 is
		// called.
		calcolato = L("RH02400100000001")+L("RF10200800000001")+L("RG03700800000001")+L(accontiRecuperoImpSost)+L(accontiMinimi)+L(accontiRecupero);
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++)
			calcolato = calcolato+L("RL004008"+Util.formNum(8,indmod));  
		if(L(codice) < calcolato)
			DIA(d.getInf().CONFERMA, "4206", codice.substring(0,8), S(codice), calcolato);			
		
		// acconti sospesi
		codice = accontiSospesi;
		// Suspended and ceded advances are each bounded separately by accontiVersati, with the
		// same DIA 4213.
		if(D(codice) > D(accontiVersati))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4213", codice.substring(0,8),"");
		
		// acconti ceduti
		codice = accontiCeduti;
		if(D(codice) > D(accontiVersati))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4213", codice.substring(0,8),"");
		
		// confronto con la colonna 4 dei righi RS023-RS024 con colonna 2 pari a 1
		calcolato = 0;
		// codice still holds accontiCeduti. It is compared with column 004 of RS rows 023 and 024
		// whose column 002 is 1, summed over all RS modules.
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++){ 
	    	for(int indriga = 23; indriga <= 24; indriga++) { 
	    		if(L("RS"+Util.formNum(3,indriga)+"002"+Util.formNum(8,indmod))==1)
	    			calcolato += L("RS"+Util.formNum(3,indriga)+"004"+Util.formNum(8,indmod));
	    	}
		}
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		

		codice = irpef730Trattenuto;
		// A positive retained 730 amount may not be combined with a refunded or F24 amount (DIA
		// 4207). With B21 to B24 all 0, any RN row 040 calls DIA 4211.
		if(D(irpef730Trattenuto) > 0 && (D(irpef730Rimborsato) > 0 || D(irpef730F24) > 0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0,8),"","");
		if(I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0 && doc.dich.esisteQuadroRiga("RN", "040"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4211", codice.substring(0,5),"","");
		
		long credito=0;
		long debito=0;
		// The final balance. For example, differenza 5000, accontiVersati 3000, eccedenza 500 and
		// everything else 0 give 1500, so impostaDebito is 1500 and impostaCredito 0. With
		// differenza 1000 instead, −2500 gives credit 2500. At most one of the two is nonzero.
		calcolato = L(differenza)-L(creditiImpresa)-L(eccedenza)+L(eccedenzaF24)+L(accontiCeduti)-L(accontiVersati)+L(rest_bonus_incapienti)+L(rest_bonus_famiglie)+L(rimborso_detr_figli)+L(rimborso_detr_canoni)-L(irpef730Trattenuto)+L(irpef730F24)+L(irpef730Rimborsato);
		if(calcolato > 0)
			debito = calcolato;
		else
			credito = Math.abs(calcolato);		
		codice = impostaDebito;
		inserisciCampo(codice, debito);
		if(L(codice) != debito)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), debito);			
		codice = impostaCredito;
		inserisciCampo(codice, credito);	
		if(L(codice) != credito)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), credito);			
		
		// rateizzazione
		codice = impostaDebitoRateizzata;
		// The instalment amount is min(TR005003, impostaDebito), so it can never exceed the debit
		// just written.
		calcolato = Math.min(L("TR00500300000001"),L(impostaDebito));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
        // A rateizzata field with no TR section calls DIA 4193. Positive ritenuteArt5 together
        // with a debit calls DIA 4203.
        if(!doc.esisteQuadro("TR") && doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4193", codice.substring(0,8),S(codice));
        codice = ritenuteArt5;
        if(D(codice) > 0 && L(impostaDebito) > 0) DIA(d.getInf().BLOCCANTE_NO_BP, "4203", codice.substring(0,8),"","");
		
        // crediti residui
        if(isZFU) {
	        // With ZFU, columns 001 to 009 of RS343 are copied one by one into row 043 of quadro,
	        // each checked with DIA 5892.
	        for(int indcol = 1; indcol <= 9; indcol++) {
	        	codice = quadro+"043"+Util.formNum(3,indcol)+"00000001";
	        	calcolato = L("RS343"+Util.formNum(3,indcol)+"00000001");
	    		inserisciCampo(codice, calcolato);
	    		if(L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "5892", codice.substring(0,8), S(codice), calcolato);
	        }
        }
        else {
        	// Otherwise creditoResiduo1 may not exceed detrazioniPatologie (DIA 1027), and columns
        	// 2 to 9 are computed by liquidaCreditiResidui.
        	codice = creditoResiduo1;
    		if(D(codice) > D(detrazioniPatologie)) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), D(detrazioniPatologie));
        	this.liquidaCreditiResidui();
        }

		// These three codes are literal RN codes, not built from quadro. RN050001 is RB010016,
		// RN050002 is RA011013 + RB010017 + RH018002 + RL012001, and RN050003 is RL012001.
		codice = "RN05000100000001";
		calcolato = L("RB01001600000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = "RN05000200000001";
		calcolato = L("RA01101300000001")+L("RB01001700000001")+L("RH01800200000001")+L("RL01200100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = "RN05000300000001";
		calcolato = L("RL01200100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // acconti
		liquidaAcconti();
		// liquidaRV runs last because it reads complessivo, oneriDeducibili, impostaLorda, the
		// deduction totals and the credits written above.
		this.liquidaRV();
		
	}
	
	
	/**
	 * Returns whether the ZFU section (RS rows 280 to 343) exists, so liquidaComponente can pick
	 * the matching source for creditiImpresa and the residual credits. differenza comes from
	 * RS333001 in that case, otherwise from getDifferenza.
	 */
	protected boolean liquidaDifferenza() {
		boolean isZFU = doc.esisteSezione("RS",280,343);
		String codice = differenza;
		long calcolato;
		if(isZFU)
			calcolato = L("RS33300100000001");
		else
			calcolato = getDifferenza();
		inserisciCampo(codice, calcolato);
		if(L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);			
        return isZFU;
	}
	
	/**
	 * Writes the Abruzzo credits and the two residual-credit rows 029. creditiResiduidetrFigli
	 * must be written before creditiResiduiIncapienti, which adds it.
	 */
	protected void liquidaAltriCrediti() {
		Sezione sez;
		
        sez = new SezioneCreditoAbruzzo_Reintegro(d, doc, quadro, creditoAbruzzoAltriImmob, creditoAbruzzoAbPrinc, L("LM01200400000001"), L("LM01200500000001"), L(impostaNetta), d.getInf().CONFERMA);
        sez.liquida();
        
        // Crediti residui detraz figli a carico
        String codice = creditiResiduidetrFigli;
        long calcolato = 0;
		// capienza is the amount by which totaleDetrazioni plus detrazioniPatologie exceed
		// impostaLorda. For example, 2500 + 100 − 2000 = 600, and with ulterioreDetrazioneFigli at
		// 400 the residual is min(600, 400) = 400.
		long capienza = L(totaleDetrazioni)+L(detrazioniPatologie)-L(impostaLorda);		
    	if(capienza > 0)
    		calcolato = Math.min(capienza,L(ulterioreDetrazioneFigli));    
    	// With complessivo 0 and no income anywhere, nothing is carried over.
    	if(L(complessivo) == 0 && !esisteReddito()) calcolato = 0;
    	// The residual is written only when I("B10") is 0.
    	if(I("B10") == 0) {
	        inserisciCampo(codice, calcolato);
	        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    	}
        
        // Crediti residui incapienti
        codice = creditiResiduiIncapienti;
        int rcAppo = d.getInf().BLOCCANTE_NO_BP;
        // When I("B10") is 0 the row is creditiResidui RP section V residual plus the child
        // residual at blocking level. Otherwise calcolato keeps the child amount computed above
        // and any mismatch is only CONFERMA.
        if(I("B10") == 0) {
        	calcolato = L(detrazioneRPsez5_residuo)+L(creditiResiduidetrFigli);
        }
        else
        	rcAppo = d.getInf().CONFERMA;
        inserisciCampo(codice, calcolato);
        if(L(codice) != calcolato) DIA(rcAppo, "1018", codice.substring(0,8), S(codice), calcolato);	
	}
	
	protected void liquidaImpostaNetta() {
		String codice = impostaNetta;
		// For example, 6000 − 2500 − 4000 gives −500, floored to 0, so impostaNetta never goes
		// negative.
		long calcolato = L(impostaLorda)-L(totaleDetrazioni)-L(totaleAltreDetrazioni);        
		if(calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if(L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
		// TR is liquidated only under ASSISTENZA and only for RN, before TR004003 is read for the
		// suspended part.
		if(d.getInf().ASSISTENZA && quadro.equals("RN")) {
			Quadro q = new QuadroTR(d, doc, "TR", d.getInf().BLOCCANTE_NO_BP);
			q.liquida();
		}
		
		codice = impostaNettaSospesa;		
		// The suspended part is min(TR004003, impostaNetta), so it cannot exceed the net amount.
		calcolato = Math.min(L("TR00400300000001"), L(impostaNetta));
		inserisciCampo(codice, calcolato);
		if(L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
	}

	/**
	 * Computes every deduction and credit row from 006 to 025 in order. Family deductions come
	 * first, then work deductions, the RP section V split, the percentage deductions, section VI
	 * and start-up, then the totals, detrazioniPatologie and the credit rows. Later steps read
	 * totals written by earlier ones.
	 */
	protected void liquidaDetrazioni_Crediti() {

		String data_nascita;
		
        // This reference income subtracts deduzioneAbitazione and adds ACE;
        // liquidaDetrazioniRPsez5 uses one without the deduction.
        long redditoDiRiferimento = L(redditoRiferimentoAgevolazioni)-L(deduzioneAbitazione)+L(ACE);
        // Family deductions are skipped only for an XN instance whose document has
        // codicePaeseEstero; every RN instance computes them.
        if(!quadro.equals("XN") || !doc.esisteCampo(codicePaeseEstero)) {
	        FamiliariAcarico fac = new FamiliariAcarico(d, doc, "FA", "", false, redditoDiRiferimento);
	
	        String codice = detrazioneConiuge;
			long calcolato = fac.calcolaDetrazioneConiuge();
			inserisciCampo(codice, calcolato);
			int rcAppo = d.getInf().CONFERMA;
			// The check is blocking only when FA row 001 is absent; otherwise it is CONFERMA.
			if(!doc.dich.esisteQuadroRiga("FA001"))rcAppo = d.getInf().BLOCCANTE_NO_BP;
			// The check runs unless the reference income is negative and the written spouse
			// deduction is 0.
			if(redditoDiRiferimento >= 0 || (redditoDiRiferimento < 0 && L(codice) > 0))
				controllaMoltiplicazione(codice, calcolato, rcAppo);
			
	        codice = detrazioneFigli;
	        // Element 0 of the array is the child deduction and element 1 the further child
	        // deduction, written to rows 006002 and 006003.
	        long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
			int rcAppo_familiari = d.getInf().CONFERMA;
			// Blocking only when none of FA rows 002 to 006 exists. The same level is reused for
			// detrazioneAltriFamiliari.
			if(!doc.dich.esisteQuadroRiga("FA002") && !doc.dich.esisteQuadroRiga("FA003") && !doc.dich.esisteQuadroRiga("FA004") && !doc.dich.esisteQuadroRiga("FA005") && !doc.dich.esisteQuadroRiga("FA006"))rcAppo_familiari = d.getInf().BLOCCANTE_NO_BP;			
			inserisciCampo(codice, detrFigliAcarico[0]);
			controllaMoltiplicazione(codice, detrFigliAcarico[0], rcAppo_familiari);
	        
	        codice = ulterioreDetrazioneFigli;
			rcAppo = d.getInf().CONFERMA;
			if(!doc.dich.esisteQuadroRiga("FA007"))rcAppo = d.getInf().BLOCCANTE_NO_BP;			
			inserisciCampo(codice, detrFigliAcarico[1]);
			controllaMoltiplicazione(codice, detrFigliAcarico[1], rcAppo);
	
	        codice = detrazioneAltriFamiliari;
			calcolato = fac.calcolaDetrazioneAltri();
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, rcAppo_familiari);
        }


		boolean detrazione_altri_redditi = detrazioneAltriRedditi();
		
		// For I("B10") equal to 1 the date is built from B2 as day, month, "19" and two-digit
		// year. Day 5, month 3, year 62 gives "05031962".
		data_nascita = S("B34");
		if(I("B10") == 1)
			data_nascita = Util.formNum(2,CF.getGiornoInt(S("B2")))+Util.formNum(2,CF.getMeseInt(S("B2")))+"19"+Util.formNum(2,CF.getAnnoInt(S("B2")));
		// DetrazioniLavoro fills row 7 from RC with row bounds 1, 3, 7 and 8, and receives
		// LSUconcorre and the altri redditi flag computed above.
		DetrazioniLavoro dl = new DetrazioniLavoro(d, doc, quadro, 7, redditoDiRiferimento, "RC", 1, 3, 7, 8, data_nascita, LSUconcorre, detrazione_altri_redditi);
		dl.liquida();
		String codice = detrazioneDipendente;

		// Employment or pension deductions without any RC row 001 to 003 call DIA 4217 or 4218.
		boolean esisteRCSezI = doc.dich.esisteQuadroRiga("RC", "001") || doc.dich.esisteQuadroRiga("RC", "002") ||  doc.dich.esisteQuadroRiga("RC", "003");
		if(L(codice) > 0 && !esisteRCSezI) DIA(d.getInf().BLOCCANTE_NO_BP, "4217", codice.substring(0,8), S(codice));

		codice = detrazionePensione;
		if(L(codice) > 0 && !esisteRCSezI ) DIA(d.getInf().BLOCCANTE_NO_BP, "4218", codice.substring(0,8), S(codice));

		// Controllo per detrazioneAssimilati con casella
		if(doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RG")) detrazione_altri_redditi = true;
		codice = detrazioneAssimilati;
		if(L(codice) > 0 && L(caselladetrazioneAssimilati) == 0 && !detrazione_altri_redditi) DIA(d.getInf().BLOCCANTE_NO_BP, "4138", codice.substring(0,8), S(codice));

		// somma totale detrazioni dipendente e familiari
		codice = totaleDetrazioni_FamLav;
		// FamLav sums the four family rows and the three work rows, including
		// ulterioreDetrazioneFigli, which the start-up capacity later removes again.
		long calcolato = L(detrazioneConiuge)+L(detrazioneFigli)+L(ulterioreDetrazioneFigli)+L(detrazioneAltriFamiliari)+L(detrazioneDipendente)+L(detrazionePensione)+L(detrazioneAssimilati);
		inserisciCampo(codice, calcolato);
		if(L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);			

		// The section V total must exist before liquidaResiduoDetrazioni splits it using
		// totaleDetrazioni_FamLav. The check then requires fruita + residuo to equal the total.
		liquidaDetrazioniRPsez5();
		liquidaResiduoDetrazioni(); // divisione del totale fra fruita e residuo
		codice = detrazioneRPsez5_tot;
		calcolato = L(detrazioneRPsez5_fruita)+L(detrazioneRPsez5_residuo);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);			


		// ALTRE DETRAZIONI
		codice = detrazioneRPsez1_19;
		// 19% of get_totale_oneri_detraibili with a tolerance of 1. For example, 1000 gives 190,
		// so a declared 191 passes and 192 calls DIA 1018.
		calcolato = Math.round(get_totale_oneri_detraibili()*0.19);
		inserisciCampo(codice,calcolato);
		if(Math.abs(D(codice)-calcolato) > 1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice),calcolato);
		codice = detrazioneRPsez1_24;
		// The same pattern of rate, rounding and ±1 tolerance applies to RP015005 at 24% and to
		// RP048 columns 001 to 004 at 41%, 36%, 50% and 65%.
		calcolato = Math.round(D("RP01500500000001")*0.24);
		inserisciCampo(codice,calcolato);
		if(Math.abs(D(codice)-calcolato) > 1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice),calcolato);
		codice = detrazioneRPsez3_41;
		calcolato = Math.round(D("RP04800100000001")*0.41);
		inserisciCampo(codice,calcolato);
		if(Math.abs(D(codice)-calcolato) > 1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice),calcolato);
		codice = detrazioneRPsez3_36;
		calcolato = Math.round(D("RP04800200000001")*0.36);
		inserisciCampo(codice,calcolato);
		if(Math.abs(D(codice)-calcolato) > 1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice),calcolato);
		codice = detrazioneRPsez3_50;
		calcolato = Math.round(D("RP04800300000001")*0.50);
		inserisciCampo(codice,calcolato);
		if(Math.abs(D(codice)-calcolato) > 1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice),calcolato);
		codice = detrazioneRPsez3_65;
		calcolato = Math.round(D("RP04800400000001")*0.65);
		inserisciCampo(codice,calcolato);
		if(Math.abs(D(codice)-calcolato) > 1) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice),calcolato);
		// Detrazione mobili
		codice = detrazioneMobili;		
		// Furniture at 50% of RP057005 and rows RP065001 at 55% and RP066001 at 65% are checked
		// with controllaMoltiplicazione instead of the ±1 comparison.
		calcolato = Math.round(D("RP05700500000001")*0.50);
		inserisciCampo(codice,calcolato);
		// controllo il 50%
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		codice = detrazioneRPsez4_55;
		calcolato = Math.round(D("RP06500100000001")*0.55);
		inserisciCampo(codice,calcolato);
		// controllo il 55%
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		codice = detrazioneRPsez4_65;
		calcolato = Math.round(D("RP06600100000001")*0.65);
		inserisciCampo(codice,calcolato);
		// controllo il 65%
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Section VI must be written before the start-up capacity, which subtracts
		// detrazioneRPsez6.
		liquidaDetrazioniRPsez6();
	
		// Detrazione per investimenti in start up 
		liquidaDetrazioniStartup();
	
		
		// somma totale tutte le detrazioni
		codice = totaleDetrazioni;
		// The total takes section V fruita rather than its total, and start-up utilizzata rather
		// than column 1, so unused residual parts stay out.
		calcolato = L(totaleDetrazioni_FamLav)+L(detrazioneRPsez5_fruita)+L(detrazioneRPsez1_19)+L(detrazioneRPsez1_24)+L(detrazioneRPsez3_36)+L(detrazioneRPsez3_41)+L(detrazioneRPsez3_50)+L(detrazioneRPsez3_65)+L(detrazioneMobili)+L(detrazioneRPsez4_55)+L(detrazioneRPsez4_65)+L(detrazioneRPsez6)+L(detrazioneStartup_utilizzata);
		inserisciCampo(codice, calcolato);
		if(L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
		
        // 19% of RP001001, but when RP001002 + RP002001 is below 129 the shortfall is removed
        // first. With 1000 and 29 the shortfall is 100, giving round(0.19 × 900) = 171; with 200
        // it is round(0.19 × 1000) = 190. The result is floored at 0 and allows a tolerance of 1.
        long speseRP1_RP2 = L("RP00100200000001")+L("RP00200100000001");
        calcolato = Math.round(0.19 * D("RP00100100000001"));
    	if(speseRP1_RP2 <129) calcolato = Math.round(0.19 * (D("RP00100100000001")-(129-speseRP1_RP2 )));
        if(calcolato<0) calcolato=0;		
        codice = detrazioniPatologie;        
        inserisciCampo(codice, calcolato);
        if(Math.abs(D(codice)-calcolato) > 1) DIA(d.getInf().CONFERMA, "1018", codice.substring(0,8), S(codice), calcolato);
        
        // Altre detrazioni equiparabili al credito d'imposta
        codice = creditoPrimaCasa;
        // Row 24 column 1 is computed from LM012001.
        Riga r = new RigaCreditoRiacquistoPrimaCasa(d, doc, quadro, 24, 1, L("LM01200100000001"), d.getInf().BLOCCANTE_NO_BP);
        r.liquida();
		codice = creditoOccupazione;
		// CR009001 − CR009002, floored at 0. DIA 1377 fires only when the declared value is above
		// it.
		calcolato = L("CR00900100000001")-L("CR00900200000001");
		if(calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if(D(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1377", codice.substring(0,8), S(codice), calcolato);

        // Row 24 column 3 is passed as a literal RN code with LM012006.
        Sezione sez = new SezioneCreditoReintegro(d, doc, quadro, "RN02400300000001", L("LM01200600000001"), d.getInf().BLOCCANTE_NO_BP);
        sez.liquida();
        
		codice = creditoMediazioni;
		// CR013001 + CR013002 − CR013003, floored at 0, with the same one-sided DIA 1377.
		calcolato = L("CR01300100000001")+L("CR01300200000001")-L("CR01300300000001");
		if(calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if(D(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1377", codice.substring(0,8), S(codice), calcolato);
		
		// somma totale di tutti i crediti d'imposta
		codice = totaleAltreDetrazioni;
		// Sum of detrazioniPatologie and the four credit rows; impostaNetta subtracts it together
		// with totaleDetrazioni.
		calcolato = L(detrazioniPatologie)+L(creditoPrimaCasa)+L(creditoOccupazione)+L(creditoReintegro)+L(creditoMediazioni);
		inserisciCampo(codice, calcolato);
		if(L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
	}

	protected void liquidaImponibileImpostaLorda() {
		String codice = imponibile;
		// For example, 1000 − 500 + 30000 − 0 − 2000 = 28500. A negative result is floored at 0.
		long calcolato = L(creditiFondi)-L(perditeCompensabili)+L(complessivo)-L(deduzioneAbitazione)-L(oneriDeducibili);
	    if(calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if(L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0,8), S(codice), calcolato);
	
        codice = impostaLorda;
		// ImpostaLorda fills row 5 column 1. It receives as floats RA011 columns 011+012, RB010
		// columns 013+018 and 014+015, complessivo, deduzioneAbitazione, imponibile, and RL022001
		// + ACE, plus reddito_pensione and I(RC006002).
		ImpostaLorda il = new ImpostaLorda(d, doc, quadro, 5, 1, (float)D("RA01101100000001")+(float)D("RA01101200000001"), (float)D("RB01001300000001")+(float)D("RB01001800000001"), (float)D("RB01001400000001")+(float)D("RB01001500000001"), (float)D(complessivo), (float)D(deduzioneAbitazione), (float)D(imponibile),(float)D("RL02200100000001")+(float)D(ACE),reddito_pensione,I("RC00600200000001"));
		il.liquida();
	}
	
	protected void liquidaOneriDeducibili() {
		// Oneri deducibili
		String codice = oneriDeducibili;
		// The mismatch is blocking unless one of RP rows 027 to 031 exists, in which case it is
		// CONFERMA.
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if(doc.dich.esisteQuadroRiga("RP027") || doc.dich.esisteQuadroRiga("RP028") || doc.dich.esisteQuadroRiga("RP029") || doc.dich.esisteQuadroRiga("RP030") || doc.dich.esisteQuadroRiga("RP031"))
			rcAppo = d.getInf().CONFERMA;

		// get_totale_oneri_deducibili (RP033001) plus CS002004. CS002005 is added only above 12,
		// so 12 adds nothing and 13 adds 13.
		long calcolato = get_totale_oneri_deducibili()+L("CS00200400000001");
		if(L("CS00200500000001") > 12) calcolato += L("CS00200500000001");
		inserisciCampo(codice,calcolato);
		if(D(codice) != calcolato) DIA(rcAppo, "1017", codice.substring(0,8), S(codice), calcolato);
	}

	/**
	 * Protected hook returning RP033001, which aggiornaOneri writes under ASSISTENZA.
	 */
	protected long get_totale_oneri_deducibili() {
		return L("RP03300100000001");
	}
	
	private void liquidaAcconti() {
		
		// With I("B182") equal to 7, RN rows 061 and 062 are removed under ASSISTENZA. Otherwise
		// their presence calls DIA 5910.
		if(I("B182") == 7) {
			if(d.getInf().ASSISTENZA) {
				doc.dich.eliminaQuadroRiga("RN", "061");
				doc.dich.eliminaQuadroRiga("RN", "062");
			}
			if(doc.dich.esisteQuadroRiga("RN", "061"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5910", "RN061","");
			if(doc.dich.esisteQuadroRiga("RN", "062"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5910", "RN062","");
		}
		else {
			
			double rigo_differenza = L(differenza);

			// Prima rata
			double acconto_I = 0;
			// Seconda rata
			double acconto_II = 0;
			// tolleranza
			int tolleranza = 0;
	
			// rideterminazioneAcconti decides whether XN is rebuilt and whether rows 062 act as
			// checks or must stay empty.
			boolean rideterminazioneAcconti = new DatiComuni(doc).accontiDaRideterminare();
			if(d.getInf().ASSISTENZA) {
				Sezione sez = new SezioneOneriRideterminati(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"), d.getInf().BLOCCANTE_NO_BP);
				sez.liquida();	
				String[] codici = new String[] {"MF10100100000001","MG03600100000001"};
				long calcolato = 0;
				for(int c = 0; c < codici.length; c++) {
					String codice = codici[c];
					// The original code swaps the first letter for R, so "MF10100100000001" pairs
					// with "RF10100100000001".
					String codice_originario = "R"+codice.substring(1);
					// Without redetermination, a present MF or MG field calls DIA 4127. With it, a
					// value below the R original calls DIA 4184.
					if(!rideterminazioneAcconti) {
						if(doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4127", codice,S(codice),"",d.getInf().getNomeModello(),new String[] {codice_originario},"4196");
					}
					else {
				        calcolato = L(codice_originario);
				        if(L(codice) < calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "4184", codice, S(codice),Util.format(calcolato),d.getInf().getNomeModello(),new String[] {codice_originario,codice_originario},"4198");
					}
				}
			}
			
			
	
			// Controllo uguaglianza tra XN e RN
			int rc = d.getInf().BLOCCANTE_NO_BP;
			// The level starts blocking, drops to CONFERMA with RF, RG or positive RC005001, and
			// becomes 4 with RH, RD or RA. The later test wins.
			if(doc.esisteQuadro("RF") || doc.esisteQuadro("RG") || L("RC00500100000001") > 0) rc = d.getInf().CONFERMA;
			if(doc.esisteQuadro("RH") || doc.esisteQuadro("RD") || doc.esisteQuadro("RA")) rc = 4;
			
		    // XN is always removed and rebuilt only when redetermination applies; otherwise the XN
		    // codes below are read after the removal.
		    doc.dich.eliminaQuadro("XN");

		    if(rideterminazioneAcconti) {
				QuadroXN qr = new QuadroXN(d, doc, "XN");
				qr.liquida();
		    }
			String codice = AccontoRicalcoloComplessivo;
			// substring(2) strips the two-letter section, so with quadro RN the code read is
			// "XN00100500000001".
			long calcolato = L("XN"+complessivo.substring(2, complessivo.length()));     
			inserisciCampo(codice, calcolato);
			if(!rideterminazioneAcconti) {
				if(doc.esisteCampo(codice)) DIA(rc, "4196", codice.substring(0,8), S(codice),"");
			}
			else {
				// With currentSystem 6 the equality checks are skipped.
				if(d.getInf().currentSystem != 6) controllaUguaglianza(codice, calcolato, rc);		
			}	
			codice = AccontoRicalcoloNetta;
			calcolato = L("XN"+impostaNetta.substring(2, impostaNetta.length()));     
			inserisciCampo(codice, calcolato);
			if(!rideterminazioneAcconti) {
				if(doc.esisteCampo(codice)) DIA(rc, "4196", codice.substring(0,8), S(codice),"");
			}
			else {
				if(d.getInf().currentSystem != 6) controllaUguaglianza(codice, calcolato, rc);		
			}	
	
			codice = AccontoRicalcoloDifferenza;
			calcolato = L("XN"+differenza.substring(2, differenza.length()));     
			inserisciCampo(codice, calcolato);
			if(!rideterminazioneAcconti) {
				if(doc.esisteCampo(codice)) DIA(rc, "4196", codice.substring(0,8), S(codice),"");
			}
			else {
				if(d.getInf().currentSystem != 6) controllaUguaglianza(codice, calcolato, rc);
				// Under redetermination the advances are based on the recalculated XN difference
				// instead of differenza.
				rigo_differenza = L(AccontoRicalcoloDifferenza);
					
			}

			// Above 257 there are two instalments, 40% rounded and the rest, with tolerance 1:
			// 1000 gives 400 and 600. From 52 to 257 there is a single second instalment: 200
			// gives 0 and 200. Up to 51 both are 0.
			if(rigo_differenza > 257) {
				acconto_I = Math.round(rigo_differenza*0.4);
				acconto_II = rigo_differenza-acconto_I;
				tolleranza = 1;
			} else if (rigo_differenza > 51) {
				acconto_II = rigo_differenza;
			}
	
			// When MN06100000000001 exists under ASSISTENZA, the declared instalments are only
			// raised to the computed minimum and never lowered. Otherwise both are written and
			// checked.
			if(doc.esisteCampo("MN06100000000001") && d.getInf().ASSISTENZA) {
				if(d.getInf().ASSISTENZA) {
					// in assistenza si lascia il minimo
					codice = AccontoPrimaRata;
					if(L(codice) < acconto_I)
			        inserisciCampo(codice, acconto_I);
					codice = AccontoSecondaRata;
					if(L(codice) < acconto_II)
				    inserisciCampo(codice, acconto_II);
				}
			} else {
		        codice = AccontoPrimaRata;
		        inserisciCampo(codice, acconto_I);
		        if(d.getInf().currentSystem != 6) controllaMoltiplicazione(codice, acconto_I, rc, tolleranza);
		        codice = AccontoSecondaRata;
		        inserisciCampo(codice, acconto_II);
				if(d.getInf().currentSystem != 6) controllaMoltiplicazione(codice, acconto_II, rc, tolleranza);
			}
			// Level 4 under ASSISTENZA also calls DIA 4545 on the first instalment.
			if(rc == 4 && d.getInf().ASSISTENZA) DIA(4, "4545", AccontoPrimaRata,"");
		}
	}
	
	private void liquidaCreditiFondi() {
		String codice = creditiFondi;
		// RF102002 + RG037002 + RH020001 plus RL004003 of every RL module. Only a declared value
		// above that calls DIA 1027.
		long calcolato = L("RF10200200000001")+L("RG03700200000001")+L("RH02000100000001");
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) 
			calcolato += L("RL004003"+Util.formNum(8,indmod));
		inserisciCampo(codice, calcolato);
		if(L(codice) > calcolato) DIA(d.getInf().CONFERMA, "1027", codice.substring(0,8), S(codice), calcolato);	
	}
	
	private void liquidaCreditiImpresa() {

		double credito = 0;
		// REGOLA crediti d'imposta
		String diagnostico4462 = "4462";
		String diagnostico4463 = "4463";
		// Outside ASSISTENZA the two checks use codes 4515 and 4516 instead of 4462 and 4463.
		if(!d.getInf().ASSISTENZA) {
			diagnostico4462 = "4515";
			diagnostico4463 = "4516";
		}
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for(int indmod = 1; indmod <= numMaxMod; indmod++) {
				String mioModello = Util.formNum(8,indmod);
			    // Per RU module, adds row 007 columns 004 and 005, rows 048 and 049 columns 001 to
			    // 007, and row 404 columns 004 and 005.
			    credito += D("RU007004"+mioModello)+D("RU007005"+mioModello);
			    credito += D("RU048001"+mioModello)+D("RU048002"+mioModello)+D("RU048003"+mioModello)+D("RU048004"+mioModello)+D("RU048005"+mioModello)+D("RU048006"+mioModello)+D("RU048007"+mioModello);
			    credito += D("RU049001"+mioModello)+D("RU049002"+mioModello)+D("RU049003"+mioModello)+D("RU049004"+mioModello)+D("RU049005"+mioModello)+D("RU049006"+mioModello)+D("RU049007"+mioModello);
				credito += D("RU404004"+mioModello)+D("RU404005"+mioModello);
		}
			    
		String codice = creditiImpresa;
		double creditoDisponibile = 0;
		inserisciCampo(codice,credito);
		// With differenza not negative, a value above differenza calls DIA. With differenza
		// negative, any positive value does, and a positive computed credit also calls DIA 4081.
		if(D(differenza) >= 0 && D(codice) > D(differenza)) DIA(d.getInf().BLOCCANTE_NO_BP, diagnostico4462, codice.substring(0,8), S(codice),L(differenza));
		if(D(differenza) < 0 && D(codice) > 0) DIA(d.getInf().BLOCCANTE_NO_BP, diagnostico4463, codice.substring(0,8), S(codice),0L);
		
		if(D(differenza) < 0 && credito > 0) DIA(d.getInf().BLOCCANTE_NO_BP, "4081", codice.substring(0,8),Util.format(credito),0L);
		// The usable credit is min(differenza, credito) floored at 0. For example, differenza 3000
		// with credito 5000 gives 3000, and differenza −100 gives 0.
		creditoDisponibile = Math.min(D(differenza),credito);
		if(creditoDisponibile < 0) creditoDisponibile = 0;
		
		if(D(codice) != creditoDisponibile) 	DIA(d.getInf().BLOCCANTE_NO_BP, "4517", codice.substring(0,8), S(codice),creditoDisponibile);
	}
	
	private void liquidaCreditiResidui() {
		// RN residuo su crediti di imposta
		String codice;
		String[] crediti = new String[] {creditoPrimaCasa,creditoOccupazione,creditoReintegro,creditoMediazioni};
		String[] residui = new String[] {creditoResiduo2,creditoResiduo3,creditoResiduo4,creditoResiduo5};
		long calcolato = 0;
		// The room left after totaleDetrazioni is consumed by the four credits in array order.
		// Each residual is the part that no longer fits.
		long capienza = L(impostaLorda)-L(totaleDetrazioni);
        for(int c = 0; c < crediti.length; c++){
        	// Trace with room 1000 and credits 600, 700, 0, 200. The first leaves 400 and residual
        	// 0. The second drives room to −300, residual 300. The third and fourth then find room
        	// ≤ 0 and are wholly residual: 0 and 200.
        	if(capienza <= 0) calcolato = L(crediti[c]); else {
	        	capienza = capienza-L(crediti[c]);
	        	if(capienza >= 0) calcolato = 0; else
	        		calcolato = Math.abs(capienza);
        	}
    		codice = residui[c];
    		inserisciCampo(codice, calcolato);
    		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
        	calcolato = L(crediti[c]);
        	// A residual may never exceed its own credit (DIA 1027).
        	if(L(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);
        }
        
		long creditoAbitazionePrincipale = 0;
		// residuo su crediti di abitazioni principali
        for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("CR"); indmod++){ 
            	String mioModello = Util.formNum(8,indmod);
            	// CR010004 + CR010005 over all CR modules, less LM012005, against room
            	// impostaNetta − creditoAbruzzoAltriImmob. For example, 2000 − 500 against 1000 −
            	// 200 leaves residual 700.
            	creditoAbitazionePrincipale += L("CR010005"+mioModello)+L("CR010004"+mioModello);
        }
    	creditoAbitazionePrincipale = creditoAbitazionePrincipale-L("LM01200500000001");
    	capienza = L(impostaNetta)-L(creditoAbruzzoAltriImmob);
    	calcolato = creditoAbitazionePrincipale-capienza;
    	if(calcolato < 0) calcolato = 0;
    	codice = creditoResiduo6;
    	inserisciCampo(codice, calcolato);
    	controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
    	codice = creditoResiduo7;
	    // Column 7 copies the start-up residual written by liquidaDetrazioniStartup.
	    calcolato = L(detrazioneStartup_residuo);
	    inserisciCampo(codice, calcolato);
	    if(L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0,8), S(codice), calcolato);		
	    // When imponibile is not positive, part of the start-up deductions (RP032002) and of the
	    // RP026 code-5 deductions becomes residual.
	    if(L(imponibile) <= 0) {
	    	// ricalcolo l'imponibile aggiungendo le deduzioni startup e quelle restituite all'erogatore
	    	
	    	long imponibile_rideterminato = L(complessivo)+L(creditiFondi)-L(deduzioneAbitazione)-L(oneriDeducibili);
	    	
            long deduzioni_restituite_erogatore = 0;
            long deduzioni_startup = 0;
            for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
				String mioModello = Util.formNum(8,indmod);
				deduzioni_startup += L("RP032002"+mioModello);
				if(L("RP026001"+mioModello) == 5) 
					deduzioni_restituite_erogatore += L("RP026002"+mioModello);
            }
            // The rebuilt base adds back both deduction groups and is floored at 0. For example,
            // base −500 with startup 2000 gives 1500, so the residual is 2000 − 1500 = 500; base
            // −3000 gives 0 and the full 2000 is residual.
            calcolato = imponibile_rideterminato+deduzioni_startup+deduzioni_restituite_erogatore;
            if(calcolato < 0) calcolato = 0;
	    	
            long residuo = deduzioni_startup+deduzioni_restituite_erogatore-calcolato;
            
            // With only one group present, the whole residual goes to its column. With both
            // present nothing is written and the declared columns 8 and 9 are checked: each must
            // stay within its group and together they must equal residuo (DIA 4195).
            if(deduzioni_restituite_erogatore == 0) { 
        		codice = creditoResiduo8;
        		inserisciCampo(codice, residuo);
        		if(L(codice) != residuo) DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0,8), S(codice), residuo);
            }
            else 
            	if(deduzioni_startup == 0) { 
            		codice = creditoResiduo9;
            		inserisciCampo(codice, residuo);
            		if(L(codice) != residuo) DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0,8), S(codice), residuo);
            	}
            	else {
                    codice = creditoResiduo8;
                	if(L(codice) > deduzioni_startup) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), deduzioni_startup);
                    codice = creditoResiduo9;
            		if(L(codice) > deduzioni_restituite_erogatore) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), deduzioni_restituite_erogatore);
            		codice = creditoResiduo8;
            		if(L(codice) + L(creditoResiduo9) != residuo) DIA(d.getInf().BLOCCANTE_NO_BP, "4195", codice.substring(0,8), Util.format(L(codice) + L(creditoResiduo9)), residuo);
            	}
	    }
	    else {
    		// With positive imponibile, columns 8 and 9 are both 0.
    		codice = creditoResiduo8;
    		calcolato = 0;
    		inserisciCampo(codice, calcolato);
    		if(L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0,8), S(codice), calcolato);
    		codice = creditoResiduo9;
    		calcolato = 0;
    		inserisciCampo(codice, calcolato);
    		if(L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0,8), S(codice), calcolato);
	    }

	}

	private void liquidaDetrazioniStartup() {
		String codice;

		codice = detrazioneStartup;
	    // Column 1 is 19% of RP080005 plus 25% of RP080006, rounded once. It is read back after
	    // the check, so the split below uses the stored value.
	    long col1 = Math.round(D("RP08000500000001")*0.19+D("RP08000600000001")*0.25);
	    inserisciCampo(codice, col1);
	    controllaMoltiplicazione(codice, col1, d.getInf().BLOCCANTE_NO_BP);	
	    col1 = L(codice);
	    long col2 = 0;
	    long col3 = 0;
	    // The capacity excludes every deduction summed into totaleDetrazioni except the startup
	    // one itself and the further child deduction, which FamLav already includes and which is
	    // left out of it here. This leaves only what the startup deduction can still absorb.
	    long capienza = L(impostaLorda)-(L(totaleDetrazioni_FamLav)-L(ulterioreDetrazioneFigli))-L(detrazioneRPsez5_fruita)-L(detrazioneRPsez1_19)-L(detrazioneRPsez1_24)-L(detrazioneRPsez3_36)-L(detrazioneRPsez3_41)-L(detrazioneRPsez3_50)-L(detrazioneRPsez3_65)-L(detrazioneMobili)-L(detrazioneRPsez4_55)-L(detrazioneRPsez4_65)-L(detrazioneRPsez6);		

        // No room makes it all residual. Otherwise room 300 against 500 gives residual 200 and
        // used 300, and room at least 500 gives used 500.
        if(capienza <= 0) col2 = col1; else {
        	
    		capienza = capienza-col1;
    		
    		if(capienza >= 0) col3 = col1; else {
    			col2 = Math.abs(capienza);
    			col3 = col1-col2;
    		}
        }
    
	        codice = detrazioneStartup_residuo;
	        inserisciCampo(codice, col2);
	        controllaMoltiplicazione(codice, col2, d.getInf().CONFERMA);
	        
	        codice = detrazioneStartup_utilizzata;
	        inserisciCampo(codice, col3);
	        controllaMoltiplicazione(codice, col3, d.getInf().CONFERMA);

	}

	private void liquidaDetrazioniRPsez6() {
		long calcolato = 0;
        long detrazione_Galliera_dichiarata = 0;
        // 30% of impostaLorda, for example 10000 gives 3000. It limits only the code-2 amounts of
        // row 083.
        long limite = Math.round(D(impostaLorda)*0.3f);
        
        // The compound assignment narrows to long, so a flag of 1 adds 516.
        if(D("RP08100100000001") == 1) calcolato += 516.46;
        int numMaxMod = doc.dich.maxModuliDaQuadro("RP");
        for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8,indmod);
			String riga = Util.formNum(3,82);
			
			// 20% of RP082001 is rounded per module before adding.
			calcolato += Math.round(L("RP"+riga+"001"+modello)*0.2);
			
			riga = Util.formNum(3,83);
        	// The else belongs to the inner test, so for a present row 083 code 2 is collected for
        	// the limit and any other code is added whole. An absent row adds nothing.
        	if(doc.dich.esisteQuadroRigaModello("RP",riga,modello))
        		if(L("RP"+riga+"001"+modello) == 2)
        			detrazione_Galliera_dichiarata += L("RP"+riga+"002"+modello);
        		else
        			calcolato += L("RP"+riga+"002"+modello);
	
        }
    	// get_detrazione_Galliera is a protected hook; here it returns min(declared, limit).
    	calcolato += get_detrazione_Galliera(detrazione_Galliera_dichiarata,limite);
		String codice = detrazioneRPsez6;
        inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		
	}

	protected long get_detrazione_Galliera(long detrazione_Galliera_dichiarata,long limite) {
		return Math.min(detrazione_Galliera_dichiarata,limite);
	}

	private void liquidaResiduoDetrazioni() {
		long colonna2 = 0;
		long colonna3 = 0;
		// A is the gross tax left after FamLav. For example, lorda 1000 − 800 gives 200; with
		// total 500, residuo is 300 and fruita 200. A ≤ 0 makes all residual, and A ≥ 500 makes
		// all fruita.
		long A = L(impostaLorda)-L(totaleDetrazioni_FamLav); 
		if(A <= 0) 
			colonna2=L(detrazioneRPsez5_tot);
		else
			if(A >= L(detrazioneRPsez5_tot)) 
				colonna3 = L(detrazioneRPsez5_tot);
			else
	    		{
				colonna2 = L(detrazioneRPsez5_tot)-A;
				colonna3 = L(detrazioneRPsez5_tot)-colonna2;
	    		}
		
		// With complessivo 0 and no income at all, the whole total counts as fruita.
		if(L(complessivo) == 0 && !esisteReddito()) {colonna2=0;colonna3 = L(detrazioneRPsez5_tot);}
		
        String codice = detrazioneRPsez5_residuo;
        inserisciCampo(codice, colonna2);	        
        controllaUguaglianza(codice, colonna2, d.getInf().CONFERMA);
        codice = detrazioneRPsez5_fruita;
        inserisciCampo(codice, colonna3);
        controllaUguaglianza(codice, colonna3, d.getInf().CONFERMA);

	}

	
	
	private void liquidaRitenute() {
		double comodo;
		
		// Fixed withholding rows across sections plus altreRitenute, less LM013001.
		comodo =  D("RC01000100000001")+D("RE02600100000001")+D("RF10200600000001")+D("RG03700600000001")+D("RH01900100000001")+D("RT10400100000001")+D("RL00300300000001")+D("RL02000100000001")+D("RL02300200000001")+D("RL03100100000001")+D("RD01900100000001")+D("RM01500200000001")+D(altreRitenute)-D("LM01300100000001");
		// Per-module RS033002 + RS040001, RL004005 and RM023003 are added for every module.
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++) 
			comodo += L("RS033002"+Util.formNum(8,indmod))+L("RS040001"+Util.formNum(8,indmod));
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) 
			comodo += L("RL004005"+Util.formNum(8,indmod));
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RM"); indmod++) 
			comodo += L("RM023003"+Util.formNum(8,indmod));
        
		// RC011001 joins only when LSU income concurs. The total is floored at 0.
		if(getLSUconcorre()) comodo = comodo+D("RC01100100000001");
		String codice = ritenuteTotali;
		if(comodo < 0) comodo = 0;
		inserisciCampo(codice,comodo);
		if(L(codice) != comodo) DIA(d.getInf().CONFERMA, "1018", codice.substring(0,8), S(codice), comodo);
	}

    /**
     * Business part, run under ASSISTENZA when AltreCostanti.integrale. It liquidates LM, RR, the
     * plusvalenze and trasparenza passes on RF and RG, SezioneRS and SezionePerdite, then checks
     * compensated losses and RQ003001.
     */
    private void liquidaRNImpresa() {
        
		int rcAppoConferma = 16;

		if(doc.esisteQuadro("LM")) {
			Quadro q = new QuadroLM(d, doc,"LM", true);
			q.liquida();
		}
		String codice = "B169";
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		// I("B169") equal to 1 without an LM section calls DIA 4193.
		if(I(codice) == 1 && !doc.dich.esisteQuadro("LM"))
			DIA(rcAppo, "4193", restituisciCodiceCampo(codice),S(codice));

		if(doc.dich.esisteQuadroRiga("RR", "016") || doc.dich.esisteQuadroRiga("RR", "017")) {
			Sezione sez = new SezioneRRGeometri(d, doc, 16);
			sez.liquida();
		}

		int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
        for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8,indmod);
			// Each RS module whose RS001001 names a missing section calls DIA 4326.
			if(doc.dich.esisteCampo("RS001001"+modulo) && !doc.dich.esisteQuadro(S("RS001001"+modulo))) DIA(d.getInf().CONFERMA, "4326", "RN00100100000001", S("RS001001"+modulo));
        }

        // dettaglio plusvalenze
        Sezione sez = new PlusvalenzeSopravvenienze(d, doc, "RF", "RF007001", "RF007002", "RF008001", "RF034001", "RF034002", "RF035001", "RS002001", "RS002002", "RS003001", "RS003002", "RS004001", "RS005001", d.getInf().CONFERMA);
        sez.liquida();
		sez = new PlusvalenzeSopravvenienze(d, doc, "RG", "RG006001", "RG006002", "RG007001", "RS003001", "RS003002", "RS005001", d.getInf().CONFERMA);
        sez.liquida();
        
        sez = new RedditoPerditaTrasparenza(d, doc, "RF", "RS020001", "RF05800200000001","RF05900200000001",rcAppoConferma);
        sez.liquida();
        sez = new RedditoPerditaTrasparenza(d, doc, "RG", "RS020001", "RG02600200000001","RG02700200000001",rcAppoConferma);
        sez.liquida();

        sez = new SezioneRS(d, doc, numMaxMod);
        sez.liquida();
        
        long perdite_impresa = 0;
        // Negative RD016001, RF099001 and RH007002 − RH008001 enter as positive amounts, plus
        // RF060001 and RH009001. For example, RF099001 = −3000 with RF060001 = 500 gives 3500.
        if(D("RD01600100000001") < 0) perdite_impresa += Math.abs(L("RD01600100000001"));
        if(D("RF09900100000001") < 0) perdite_impresa += Math.abs(L("RF09900100000001"));
        if(D("RH00700200000001")-D("RH00800100000001") < 0) perdite_impresa += Math.abs(D("RH00700200000001")-D("RH00800100000001"));
        perdite_impresa = perdite_impresa+L("RF06000100000001")+L("RH00900100000001");
        
    	// Each compensated loss (column 2 minus column 1, or RH010001) above perdite_impresa calls
    	// a CONFERMA DIA.
    	if(D("RD01700200000001")-D("RD01700100000001") > perdite_impresa) DIA(d.getInf().CONFERMA,"4454","RD01700200000001","","");
    	if(D("RF10000200000001")-D("RF10000100000001") > perdite_impresa) DIA(d.getInf().CONFERMA,"4452","RF10000200000001","","");
    	if(D("RG03500200000001")-D("RG03500100000001") > perdite_impresa) DIA(d.getInf().CONFERMA,"4453","RG03500200000001","","");
    	if(D("RH01000100000001") > perdite_impresa) DIA(d.getInf().CONFERMA,"4455","RH01000100000001","","");

        sez = new SezionePerdite(d, doc, quadro,d.getInf().CONFERMA);
        sez.liquida();

        codice = "RQ00300100000001";
        double calcolato = 0;
    	// RQ003001 is compared with RU053006 + RU111006 over all modules, floored at 0; nothing is
    	// written.
    	numMaxMod = doc.dich.maxModuliDaQuadro("RU");
    	for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8,indmod);
    		calcolato = calcolato + D("RU053006"+modello)+D("RU111006"+modello);
    	}
		if(calcolato < 0) calcolato = 0;
		if(L(codice) != calcolato) DIA(d.getInf().CONFERMA, "4574", codice, S(codice), calcolato);

    }
    
    private void liquidaRV() {
		String codice;
		String data_nascita;
		double calcolato = 0;
		double debito = 0;
		double credito = 0;
		
		// These RV fields are passed 0.0 through inserisciCampo before any of them is recomputed
		// below.
		inserisciCampo("RV00100100000001", 0.0);
		inserisciCampo("RV00200200000001", 0.0);
		inserisciCampo("RV00300300000001", 0.0);
		inserisciCampo("RV00700100000001", 0.0);
		inserisciCampo("RV00800100000001", 0.0);
		inserisciCampo("RV01100100000001", 0.0);
		inserisciCampo("RV01100600000001", 0.0);
		inserisciCampo("RV01500100000001", 0.0);
		inserisciCampo("RV01600100000001", 0.0);
		inserisciCampo("RV01700600000001", 0.0);
		inserisciCampo("RV01700800000001", 0.0);
		
        String provincia_residenza = S("B53");
        // The residence province comes from B53, or B50 when B53 is empty.
        if(S("B53").equals("")) provincia_residenza = S("B50");

		double detrazioneBolzano = 0;
		FamiliariAcarico fac = new FamiliariAcarico(d, doc, "FA", "", false);
        int numeroFigli = fac.restituisciNumeroFigli();		
        // The Bolzano deduction is taken only for province "BZ" and is passed to both
        // AddizionaleRegionale calls.
        if(provincia_residenza.equals("BZ")) detrazioneBolzano = fac.restituisciDetrazioneBolzano();
		
		// Under ASSISTENZA the regional surcharge on RL row 24 is liquidated. RL024004 comes from
		// DatiAttivitaSportive when RL021001 is positive, 0 otherwise.
		if(d.getInf().ASSISTENZA) {
	        Riga ar = new AddizionaleRegionale(d, doc, "RL", 24, L("RL02200100000001"),provincia_residenza,detrazioneBolzano,L("RL02400100000001"),L("RB01001400000001")+L("RB01001500000001"),I("RV00200100000001"),L("RV00100100000001"));
	        ar.liquida();
	
	        codice = "RL02400400000001";
	        calcolato = 0;
	        if(L("RL02100100000001") > 0) {
	        	DatiAttivitaSportive das = new DatiAttivitaSportive(doc);
	        	calcolato = das.calcRitenuteAddComATitoloAcconto();
	        }
			inserisciCampo(codice,calcolato);		
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);		
		}
		
		//  Imponibile dell'addizionale regionale
        calcolato = D(complessivo)-D(deduzioneAbitazione)-D(oneriDeducibili);
		// The regional base is complessivo − deduzioneAbitazione − oneriDeducibili, floored at 0.
		// It is zeroed when the tax left after deductions and credits is at most 10: 5000 − 4000 −
		// 500 − 300 − 195 = 5 gives 0.
		if(calcolato < 0) calcolato = 0;
        
		if(L(impostaLorda)-L(totaleDetrazioni)-L(detrazioniPatologie)-L(creditiEsteri)-L(creditiFondiOrdinari) <= 10)calcolato = 0;
		
		codice = "RV00100100000001";
		inserisciCampo(codice,calcolato);	        
		if(D(codice) != calcolato) DIA(d.getInf().CONFERMA, "1018", "RV001001", S(codice), calcolato);
		
		// A present RV002001 whose province maps to a region other than "21" calls DIA 4327.
		if(doc.esisteCampo("RV00200100000001") && !ComuniProvincia.getRegDaProv(provincia_residenza).equals("21")) DIA(d.getInf().CONFERMA, "4327", "RV002001", S("RV00200100000001"));	

		Riga ar = new AddizionaleRegionale(d, doc, "RV", 2, L("RV00100100000001"),provincia_residenza,detrazioneBolzano,L("RB01001400000001")+L("RB01001500000001"),I("RV00200100000001"),L("RV00100100000001"));
        ar.liquida();
        
        // totale ritenute e altri importi da scomputare dall'addizionale regionale
        if(!getLSUconcorre())
        	calcolato = D("RC01000200000001")+D("RL02400200000001");
        else
        	calcolato = D("RC01200100000001")+D("RC01000200000001")+D("RL02400200000001");
        // Column 3 is RC010002 + RL024002 (+ RC012001 when LSU concurs) + RV003001. Columns 1 and
        // 2 may not exceed it (DIA 4477, 4478).
        calcolato = calcolato + D("RV00300100000001");
		inserisciCampo("RV00300300000001",calcolato);
		if(D("RV00300300000001") != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RV003003", S("RV00300300000001"), calcolato);
		// Controllo col1 <= col3
		if(D("RV00300100000001") > D("RV00300300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4477", "RV003001", "","");

		// Positive RV003001 with none of RA, RD or RH calls DIA 4210.
		if(D("RV00300100000001") > 0 && !doc.dich.esisteQuadro("RA") && !doc.dich.esisteQuadro("RD") && !doc.dich.esisteQuadro("RH")) DIA(d.getInf().CONFERMA, "4210", "RV003001", "","");
				
		if(D("RV00300200000001") > D("RV00300300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4478", "RV003002", "","");
		
		// colonne 1 e 3 di RV004 compilate insieme
		if(D("RV00400100000001") == 0 && D("RV00400300000001") != 0) DIA(d.getInf().WARNING_CONTROLLI, "4387", "RV004001", "","");
		if(D("RV00400100000001") != 0 && D("RV00400300000001") == 0)  DIA(d.getInf().WARNING_CONTROLLI, "4387", "RV004001", "","");

		if(D("RV00400200000001") > D("RV00400300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4478", "RV004002", "","");
		
		if(I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0 && doc.dich.esisteQuadroRiga("RV", "006"))
			DIA(d.getInf().CONFERMA, "4211", "RV006", "","");

		codice = "RV00600100000001";
		if(D(codice) > 0 && (D("RV00600200000001") > 0 || D("RV00600300000001") > 0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0,8),"","");
		
		// RV007-008
		calcolato = D("RV00200200000001") - D("RV00300300000001")-D("RV00400300000001") + D("RV00500100000001") - D("RV00600100000001") + D("RV00600200000001") + D("RV00600300000001");
		
		// Regional balance from RV002002 less withholdings and advances plus adjustments. A
		// positive result is debit in RV007001, otherwise its absolute value is credit in
		// RV008001.
		if(calcolato > 0)
			debito = calcolato;
		else
			credito = Math.abs(calcolato);
		
        inserisciCampo("RV00700100000001", debito);
        inserisciCampo("RV00800100000001", credito);
		if(D("RV00700100000001") != debito) DIA(d.getInf().CONFERMA, "1018", "RV007001", S("RV00700100000001"), debito);
		if(D("RV00800100000001") != credito) DIA(d.getInf().CONFERMA, "1018", "RV008001", S("RV00800100000001"), credito);
		if(D("RV00700100000001") > 0 && D("RV00800100000001") > 0) DIA(d.getInf().BLOCCANTE_NO_BP, "4581", "RV007001","","");
		// fine RV007-008

		if(doc.esisteCampo("RV00900100000001") && doc.esisteCampo("RV00900200000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4306", "RV009001", "","");
        // RC005003 + RC009001, less RC005001 when LSU income concurs.
        long reddito_lav_dip = L("RC00500300000001")+L("RC00900100000001");
        if(getLSUconcorre())
        	reddito_lav_dip-=L("RC00500100000001");
  
        String codice_catastale_saldo = S("B51");
        String codice_catastale_acconto = S("B57");
        data_nascita = S("B34");
        if(I("B10") == 1)
			data_nascita = Util.formNum(2,CF.getGiornoInt(S("B2")))+Util.formNum(2,CF.getMeseInt(S("B2")))+"19"+Util.formNum(2,CF.getAnnoInt(S("B2")));
		// The advance uses the B57 municipal code, or B51 when B57 is empty.
		if(codice_catastale_acconto.equals("")) codice_catastale_acconto = codice_catastale_saldo;

        String codice_soglia_esenzione_dichiarata = "";
        // The exemption threshold code is passed only when RV010001 is nonzero.
        if(L("RV01000100000001") != 0) codice_soglia_esenzione_dichiarata = "RV00100100000001";
        
        long partecipazione_semplificata = 0;
        for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RH"); indmod++)  
        	for(int r =1; r <= 6; r++) {
        		// RH rows 001 to 006 with column 002 equal to 3 add their column 004.
        		if(L("RH"+Util.formNum(3,r)+"002"+Util.formNum(8,indmod)) == 3)
        			partecipazione_semplificata += L("RH"+Util.formNum(3,r)+"004"+Util.formNum(8,indmod));
        	}
        
        long redditiCSezII = L("RC00900100000001");
        // With I("B10") equal to 1, RC007002 of every module joins RC009001.
        if(I("B10") == 1)			
			for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RC"); indmod++)
				redditiCSezII += L("RC007002"+Util.formNum(8,indmod));
        // Municipal surcharge balance: row 10 column 2 on RV001001, with the B51 code and flag
        // true. The advance call below uses row 17 column 5, RV017002, the B57 code and flag
        // false.
        Riga addizionaleComunale = new AddizionaleComunale(d, doc, "RV", 10, 2, L(complessivo), L(oneriDeducibili), L("RV00100100000001"), L("RA01101000000001")+L("RA01101100000001"), L("RB01001300000001"), reddito_pensione, reddito_lav_dip, L(deduzioneAbitazione),redditiCSezII+L("RE02500100000001")+L("RH01700100000001")+L("RG03200100000001")+partecipazione_semplificata+L("RL01400100000001")+L("RL01500100000001")+L("RL01600100000001"),L("RE02500100000001")+L("RH01700100000001"),L("RF04900100000001")+L("RG03200100000001")+L("RD01500100000001")+L("RH00700200000001")-L("RH00800100000001"),codice_catastale_saldo,data_nascita,I("RV01000100000001"),codice_soglia_esenzione_dichiarata,"",true,"RV00900200000001",numeroFigli,L("RB01001400000001")+L("RB01001500000001"));
		addizionaleComunale.liquida();

		codice = "RV01100100000001";
		// RC010003 + RC010004 + RL024004. Column 006 sums columns 1 to 4, and column 5 may not
		// exceed it (DIA 4540).
		calcolato = L("RC01000300000001")+L("RC01000400000001")+L("RL02400400000001");
		inserisciCampo(codice,calcolato);		
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
				
 
		codice = "RV01100600000001";
		calcolato = D("RV01100100000001")+D("RV01100200000001")+D("RV01100300000001")+D("RV01100400000001");
        inserisciCampo(codice,calcolato);
		if(D(codice) != calcolato) DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		// Controllo col5 <= col6
		if(D("RV01100500000001") > D("RV01100600000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4540", "RV011006","","");

		
		codice = "RV01200100000001";	
		// RV012 column 001 must be present whenever 002 + 003 is nonzero, and when present it
		// needs a nonzero 003 and an existing municipal code.
		if(!doc.esisteCampo("RV01200100000001") && L("RV01200200000001")+L("RV01200300000001") != 0)
			DIA(d.getInf().WARNING_CONTROLLI, "1016", "RV012001","","");
		
		if(doc.esisteCampo("RV01200100000001") && L("RV01200300000001") == 0)
			DIA(d.getInf().WARNING_CONTROLLI, "1016", "RV012003","","");
		
		if(doc.esisteCampo(codice))
			if(!ComuniProvincia.esisteCodCat(S(codice))) DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));

		
		if(D("RV01200200000001") > D("RV01200300000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4478", "RV012002", S("RV01200200000001"), L("RV01200300000001"));

		if(I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0 && doc.dich.esisteQuadroRiga("RV", "014"))
			DIA(d.getInf().CONFERMA, "4211", "RV014", "","");
		
		codice = "RV01400100000001";
		if(D(codice) > 0 && (D("RV01400200000001") > 0 || D("RV01400300000001") > 0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4207", codice.substring(0,8),"","");

		// RV Saldo
		credito=0;
		debito=0;
		// Municipal balance, split into debit RV015001 or credit RV016001 the same way as rows 007
		// and 008.
		calcolato = D("RV01000200000001")-D("RV01100600000001") - D("RV01200300000001")+ D("RV01300100000001") - D("RV01400100000001") + D("RV01400200000001") + D("RV01400300000001");
		if(calcolato > 0)
				debito = calcolato;
			else
				credito = Math.abs(calcolato);
        inserisciCampo("RV01500100000001", debito);
        inserisciCampo("RV01600100000001", credito);
		if(D("RV01500100000001") != debito) DIA(d.getInf().CONFERMA, "1018", "RV015001", S("RV01500100000001"),debito);
		if(D("RV01600100000001") != credito) DIA(d.getInf().CONFERMA, "1018", "RV016001", S("RV01600100000001"),credito);
		if(D("RV01500100000001") > 0 && D("RV01600100000001") > 0) DIA(d.getInf().BLOCCANTE_NO_BP, "4581", "RV015001","","");
		// fine RV Saldo
		
		codice = "RV01700200000001";
		// RV017002 takes RV001001 only when MV017002 is 0. I("B36") equal to 6 then forces it to
		// 0.0, so that write comes second.
		if(L("MV01700200000001") == 0)
			inserisciCampo(codice, L("RV00100100000001"));

		
		if(L("B36") == 6)
			inserisciCampo(codice, 0.0);
		
		codice_soglia_esenzione_dichiarata = "";
        if(L("RV01700100000001") != 0) codice_soglia_esenzione_dichiarata = "RV01700200000001";
        
        if(doc.esisteCampo("RV01700300000001") && doc.esisteCampo("RV01700400000001")) DIA(d.getInf().BLOCCANTE_NO_BP, "4306", "RV017003", "","");
		addizionaleComunale = new AddizionaleComunale(d, doc, "RV", 17, 5, L(complessivo), L(oneriDeducibili), L("RV01700200000001"), L("RA01101000000001")+L("RA01101100000001"), L("RB01001300000001"), reddito_pensione, reddito_lav_dip, L(deduzioneAbitazione),redditiCSezII+L("RE02500100000001")+L("RH01700100000001")+L("RG03200100000001")+partecipazione_semplificata+L("RL01400100000001")+L("RL01500100000001")+L("RL01600100000001"),L("RE02500100000001")+L("RH01700100000001"),L("RF04900100000001")+L("RG03200100000001")+L("RD01500100000001")+L("RH00700200000001")-L("RH00800100000001"),codice_catastale_acconto,data_nascita,I("RV01700100000001"),codice_soglia_esenzione_dichiarata,"",false,"RV01700400000001",numeroFigli,L("RB01001400000001")+L("RB01001500000001"));
		addizionaleComunale.liquida();

        codice = "RV01700500000001";
        codice = "RV01700600000001";
        // RV017006 is RC010005; with B36 equal to 6 and a zero value the mismatch level becomes 4.
        calcolato = L("RC01000500000001");
		inserisciCampo(codice,calcolato);
		
		int rcAppo = d.getInf().CONFERMA;
		if(L("B36") == 6 && L(codice) == 0 ) rcAppo = 4;
		if(L(codice) != calcolato) DIA(rcAppo, "1017", codice, S(codice), calcolato);
		
		codice = "RV01700700000001";
		if(I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0 && doc.esisteCampo(codice))
			DIA(d.getInf().CONFERMA, "4209", codice,"","");		
		
		// RV Acconti
		codice = "RV01700800000001";
		// Advance due is 005 − 006 − 007. Above 12 it is written and checked. Otherwise 0.0 is
		// written and DIA is called only when the field is nonzero and differs from the result
		// floored at 0.
		calcolato = D("RV01700500000001")-D("RV01700600000001")-D("RV01700700000001");
        if(calcolato > 12) {
    		inserisciCampo(codice,calcolato);
    		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
        }
        else {
	        inserisciCampo(codice, 0.0);
	        if(calcolato < 0) calcolato = 0;
	        
	        if(L(codice) != 0 && L(codice) != calcolato) DIA(d.getInf().CONFERMA, "1018", codice, S(codice),calcolato);
        }
    }

    /**
     * Passes 0.0 to inserisciCampo for the listed computed RN codes before liquidation.
     */
    protected void preliquidaComponente() {
        inserisciCampo(redditoMinimoPartecipazione, 0.0);
        inserisciCampo(complessivo, 0.0);
        inserisciCampo(deduzioneAbitazione, 0.0);
        inserisciCampo(oneriDeducibili, 0.0);
        inserisciCampo(imponibile, 0.0);
        inserisciCampo(impostaLorda, 0.0);
        inserisciCampo(detrazioneConiuge, 0.0);
        inserisciCampo(detrazioneFigli, 0.0);
        inserisciCampo(ulterioreDetrazioneFigli, 0.0);
        inserisciCampo(detrazioneAltriFamiliari, 0.0);
        inserisciCampo(detrazioneDipendente, 0.0);
        inserisciCampo(detrazionePensione, 0.0);
        inserisciCampo(caselladetrazioneAssimilati, 0.0);
        inserisciCampo(detrazioneAssimilati, 0.0);
        inserisciCampo(totaleDetrazioni_FamLav, 0.0);
        inserisciCampo(detrazioneRPsez5_tot, 0.0);
        inserisciCampo(detrazioneRPsez5_fruita, 0.0);
        inserisciCampo(detrazioneRPsez5_residuo, 0.0);
        inserisciCampo(detrazioneRPsez1_19, 0.0);
        inserisciCampo(detrazioneRPsez1_24, 0.0);
        inserisciCampo(detrazioneRPsez3_41, 0.0);
        inserisciCampo(detrazioneRPsez3_36, 0.0);
        inserisciCampo(detrazioneRPsez4_55, 0.0);
        inserisciCampo(detrazioneRPsez4_65, 0.0);
        inserisciCampo(detrazioneRPsez6, 0.0);
        inserisciCampo(totaleDetrazioni, 0.0);
        inserisciCampo(detrazioniPatologie, 0.0);
        inserisciCampo(creditoPrimaCasa, 0.0);
        inserisciCampo(creditoOccupazione, 0.0);
        inserisciCampo(creditoReintegro, 0.0);
        inserisciCampo(creditoMediazioni, 0.0);
        inserisciCampo(totaleAltreDetrazioni, 0.0);
        inserisciCampo(impostaNetta, 0.0);
        inserisciCampo(creditoAbruzzoAbPrinc, 0.0);
        inserisciCampo(creditoAbruzzoAltriImmob, 0.0);
        inserisciCampo(creditiEsteri, 0.0);
        inserisciCampo(ritenuteTotali, 0.0);
        inserisciCampo(differenza, 0.0);
        inserisciCampo(creditiImpresa, 0.0);
        inserisciCampo(impostaDebito, 0.0);
        inserisciCampo(impostaCredito, 0.0);
        inserisciCampo(creditoResiduo2, 0.0);
        inserisciCampo(creditoResiduo3, 0.0);
        inserisciCampo(creditoResiduo4, 0.0);
        inserisciCampo(creditoResiduo5, 0.0);
        inserisciCampo(creditoResiduo6, 0.0);
    }   
	
	private void liquidaDetrazioniRPsez5() {
		String codice;  		
		// This reference income adds ACE but, unlike liquidaDetrazioni_Crediti, does not subtract
		// deduzioneAbitazione.
		long redditoDiRiferimento = L(redditoRiferimentoAgevolazioni)+L(ACE);
		// Sezione V
		float[] scaglioniDetrazioneInquiliniAbitazionePrincipale = { 15494F,30987F,0};
		float[] detrazioneInquiliniAbitazionePrincipale = { 300F,150F,0};
		float detrazioneInquiliniAbitazionePrincipaleSpettante = 0;
		
		float[] scaglioniDetrazioneAbitazionePrincipale = { 15494F,30987F,0};
		float[] detrazioneAbitazionePrincipale = { 495.8F,247.9F,0};
		float detrazioneAbitazionePrincipaleSpettante = 0;
		
		float[] scaglioniDetrazioneAbitazioneLavoratori = { 15494F,30987F,0};
		float[] detrazioneAbitazioneLavoratori = { 991.6F,495.8F,0};
		float detrazioneAbitazioneLavoratoriSpettante = 0;
		
		// Each amount comes from Util.restituisciValoreIntervallo with the reference income and
		// its threshold and amount arrays.
		detrazioneInquiliniAbitazionePrincipaleSpettante = Util.restituisciValoreIntervallo(redditoDiRiferimento, scaglioniDetrazioneInquiliniAbitazionePrincipale, detrazioneInquiliniAbitazionePrincipale);
		detrazioneAbitazionePrincipaleSpettante = Util.restituisciValoreIntervallo(redditoDiRiferimento, scaglioniDetrazioneAbitazionePrincipale, detrazioneAbitazionePrincipale);
		
		float detrazioneCanoneLocazioneGiovani = 0;
		// The young-tenant amount 991.6 applies only up to 15494.
		if(redditoDiRiferimento <=15494) detrazioneCanoneLocazioneGiovani= 991.6F;
		
		detrazioneAbitazioneLavoratoriSpettante = Util.restituisciValoreIntervallo(redditoDiRiferimento, scaglioniDetrazioneAbitazioneLavoratori, detrazioneAbitazioneLavoratori);						
	
		long calcolato = 0;
        // Per module, the RP071 code picks one of three amounts, scaled by days in column 002 over
        // 365 and by the percentage in column 003. Code 2 with 495.8, 182 days and 100% gives
        // round(247.21) = 247.
        for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
			String modello = Util.formNum(8,indmod);

            // detrazione rapportata ai giorni (RP071002) e alla percentuale (RP071003)
            if(L("RP071001"+modello) == 1)
            	calcolato += Math.round((double)detrazioneInquiliniAbitazionePrincipaleSpettante * D("RP071002"+modello) / 365.0 * D("RP071003"+modello) / 100.0);
            else
            	if(L("RP071001"+modello) == 2)
                	calcolato += Math.round((double)detrazioneAbitazionePrincipaleSpettante * D("RP071002"+modello) / 365.0 * D("RP071003"+modello) / 100.0);
            	else
                	if(L("RP071001"+modello) == 3)
                		calcolato += Math.round((double)detrazioneCanoneLocazioneGiovani * D("RP071002"+modello) / 365.0 * D("RP071003"+modello) / 100.0);
                
			// The worker amount is scaled the same way by RP072 columns 001 and 002 and is added
			// in every module whatever the RP071 code.
			calcolato += Math.round(detrazioneAbitazioneLavoratoriSpettante * D("RP072001"+modello) / 365.0 * D("RP072002"+modello) / 100.0);
		}
		
        codice = detrazioneRPsez5_tot;
		inserisciCampo(codice, calcolato);	
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

		
	}

	/**
	 * Protected hook returning RP015004, written by aggiornaOneri under ASSISTENZA.
	 */
	protected double get_totale_oneri_detraibili() {
		return D("RP01500400000001");
	}
    /**
     * Net tax less suspended part and credits and withholdings, with ritenuteArt5 adding back. For
     * example, 8000 − 0 − (500 − 1000 + 6000) = 2500. A negative result later becomes
     * impostaCredito.
     */
    public long getDifferenza() {
    	return L(impostaNetta)-L(impostaNettaSospesa)-(L(creditoAbruzzoAltriImmob)+L(creditoAbruzzoAbPrinc)+L(creditiResiduiIncapienti)+L(creditiEsteri)+L(creditiFondiOrdinari)+L(altriCrediti)
    			-L(ritenuteArt5)+L(ritenuteTotali));
    }
}
