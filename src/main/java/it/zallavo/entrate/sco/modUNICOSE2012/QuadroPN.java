/*
 * Checks the PN section of a declaration against amounts taken from many other sections. It writes
 * computed fields with inserisciCampo and calls DIA with a code and the expected amount wherever a
 * declared value is above its limit or differs from the computed one. The string in B17 picks the
 * rules: "2" and "3" use two sets of formulas, and "0" and "1" force several PN fields to zero.
 * When ASSISTENZA is set, liquidaCoerenzaQuadri runs first and applies cross-section checks on RS,
 * RF, RG, RU, RB and RQ, then two helper sections. Field keys are a section code with row and
 * column, followed by a module suffix, and mod1 is the first module.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOperativita;

/**
 * <p>Title: QuadroPN </p>
 * <p>Description: Liquidatore del quadro PN </p>
 */
public class QuadroPN extends Quadro {

	/**
	 * Set only by the constructor. When true, liquidaCoerenzaQuadri skips the loss-usage limits on
	 * RF050 and RG031.
	 */
	private boolean soggettoOperativo=false;

	public QuadroPN(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare,boolean soggettoOperativo) {
		super(trace, doc, "PN", quadroDaLiquidare);
		this.soggettoOperativo=soggettoOperativo;
	}


	/**
	 * Runs the PN rows in order from prog. 1 to prog. 14. Later steps read fields written earlier
	 * in the method, such as PN001004, so the steps cannot be reordered freely.
	 */
	@Override
	protected void liquidaComponente() {

		String mod1="00000001";
		String nMod="";
		int i=0;
		long somma=0, comodo=0, REDDITO_PN=0, REDDITO_RN=0, A=0, B=0, C=0,redditoRE=0,redditoRG=0,redditoRH=0,
			  riportoRE=0,riportoRG=0,riportoRH=0;


		// Bounds the loop over RS modules further down. A count of zero leaves both RS totals at
		// zero.
		int numMaxModRS=doc.dich.maxModuliDaQuadro("RS");

		if(((InfUnico)d.getInf()).ASSISTENZA) this.liquidaCoerenzaQuadri();

		// Both fields start at zero and are overwritten further down with the computed values.
		inserisciCampo("PN006002"+mod1,0);
		inserisciCampo("PN007002"+mod1,0);

		// PN001004 is read here before it is rewritten further down. A present PN001002 together
		// with a PN001004 of zero or less gets code 5310.
		if(doc.dich.esisteCampo("PN001002"+mod1)) {
			if(L("PN001004"+mod1) <= 0) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5310","PN001002"+mod1,S("PN001002"+mod1),"");
			}
		}

		// Eccedenza ACE risultate negativo (prog. 1)
		String codice="PN001003"+mod1;

		// Limit for PN001003: RC, RD, RF, RG and RH less RN013004, floored at zero, then capped by
		// RS084003. Example: 500+300-200 = 600, capped by RS084003 = 400, gives 400. A declared
		// 450 then gets code 1027.
		long calcolato=L("RC010001"+mod1);

		calcolato+=L("RD016001"+mod1);

        calcolato+=L("RF051001"+mod1);
        calcolato+=L("RG032001"+mod1);
        calcolato+=L("RH014002"+mod1);

        calcolato-=L("RN013004"+mod1);
        if(calcolato < 0) calcolato=0;

        calcolato = Math.min(L("RS084003"+mod1),calcolato);

		if(L(codice) > calcolato) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027", codice,S(codice), calcolato);
		}

		// Negative RE, RG and RH amounts are clipped to zero before they enter REDDITO_PN. Every
		// other field in the sum keeps its sign.
		redditoRE=L("RE023001" +mod1);
		if(redditoRE <0) redditoRE=0;

		redditoRG=L("RG032001" + mod1);
	   	if(redditoRG <0) redditoRG=0;

		redditoRH=L("RH016001" + mod1);
	  	if(redditoRH <0) redditoRH=0;

	    REDDITO_PN= L("RA052009" + mod1)  +
							L("RA052010" + mod1)  +
							L("RB035009" + mod1)  +
							L("RC010001" + mod1)  +
							L("RD016001" + mod1) +
							redditoRE +
							L("RF051001" + mod1) +
							redditoRG +
							redditoRH +
							L("RL003002" + mod1)  +
							L("RL004002" + mod1)  +
							L("RL021001" + mod1)  +
							L("RT046001" + mod1)  +
							L("RT034001" + mod1)  +
							L("RT051001" + mod1) ;

		// The same clipping is applied to RN005001, RN007001 and RN008001 before they enter
		// REDDITO_RN.
		riportoRE=L("RN005001" +mod1);
		if(riportoRE <0) riportoRE=0;

		riportoRG= L("RN007001" + mod1);
	    if(riportoRG <0) riportoRG=0;

		riportoRH=L("RN008001" + mod1);
	    if(riportoRH <0) riportoRH=0;

		REDDITO_RN= L("RN001001" + mod1)  +
							L("RN002001" + mod1)  +
							L("RN003001" + mod1)  +
							L("RN004001" + mod1)  +
							riportoRE +
							L("RN006001" + mod1) +
							riportoRG +
							riportoRH +
							L("RN009001" + mod1) +
							L("RN010001" + mod1) +
							L("RN011001" + mod1) ;

		// For B17 "2" the formula uses REDDITO_PN alone, and for "3" it also subtracts REDDITO_RN.
		// Both add PN001001 and subtract PN001002 and PN001003, and every other B17 value leaves
		// comodo at 0. Example for "3": 1000-300+100-50-0 = 750.
		if (S("B17").equals("2")==true){
			comodo=REDDITO_PN+L("PN001001"+mod1)-L("PN001002"+mod1)-L("PN001003"+mod1);
		}
		if (S("B17").equals("3")==true){
			comodo=REDDITO_PN-REDDITO_RN+L("PN001001"+mod1)-L("PN001002"+mod1)-L("PN001003"+mod1);
		}

		if (S("B17").equals("0")==true) comodo=0;
		if (S("B17").equals("1")==true) comodo=0;

		// The result is floored at zero and stored as PN001004, which the PN002001 check and prog.
		// 2 read next.
		if(comodo<0)comodo=0;
		inserisciCampo("PN001004"+mod1,comodo);
		if(L("PN001004"+mod1) != comodo) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1018","PN001004"+mod1,S("PN001004"+mod1), comodo);
		}

		// PN002001 is capped by PN001004. For B17 "2" it is also capped by RS032001, and for "3"
		// by RS032001 less RN015001, floored at zero.
		if(L("PN002001"+mod1) > L("PN001004"+mod1)) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN002001"+mod1,S("PN002001"+mod1),S("PN001004"+mod1));
		}

		if (S("B17").equals("2")==true){
			if(L("PN002001"+mod1) > L("RS032001"+mod1)) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN002001"+mod1,S("PN002001"+mod1),S("RS032001"+mod1));
			}
		}
		comodo=L("RS032001"+mod1)-L("RN015001"+mod1);
		if (comodo<0)comodo=0;
		if (S("B17").equals("3")==true){
			if(L("PN002001"+mod1) >comodo) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN002001"+mod1,S("PN002001"+mod1),comodo);
			}
		}

		// Eccedenza ACE risultante negativo da riportare agli esercizi successivi (prog. 2)
		codice="PN003001"+mod1;
		// Prog. 2 is PN001004 less PN002001, never below zero. It is written and then passed to
		// controllaUguaglianza with BLOCCANTE_NO_BP.
		comodo=Math.max(0,L("PN001004"+mod1)-L("PN002001"+mod1));

		// leggo  il risultato della variabile in base al dovuto, creo il campo e faccio il confronto con quello dichiarato
        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice,comodo,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		// A adds the absolute values of negative RE021001, RF049001 and RG029001, plus RF046001
		// and RG026001. Positive values of the first three add nothing.
		A=(L("RE021001"+mod1) < 0 ? Math.abs(L("RE021001"+mod1)) : 0) +
				(L("RF049001"+mod1) < 0 ? Math.abs(L("RF049001"+mod1)) : 0) +
				(L("RG029001"+mod1) < 0 ? Math.abs(L("RG029001"+mod1)) : 0) +
				L("RF046001"+mod1)+
				L("RG026001"+mod1);

		// RH009001 is used when it is nonzero. When it is zero, RH008001 less RH007002, floored at
		// zero, is used instead. Example: 80-100 adds 0.
		if (L("RH009001"+mod1) == 0)
			A += Math.max(0,L("RH008001"+mod1)-L("RH007002"+mod1));
		else
			A += L("RH009001"+mod1);

	    // Each RC, RD, RF and RG block is column 4 minus columns 1–3.
	    B=L("RC009004"+mod1)-L("RC009001"+mod1)-L("RC009002"+mod1)-L("RC009003"+mod1)+
	    		L("RD015004"+mod1)-L("RD015001"+mod1)-L("RD015002"+mod1)-L("RD015003"+mod1)+
	    		L("RF050004"+mod1)-L("RF050001"+mod1)-L("RF050002"+mod1)-L("RF050003"+mod1)+
	    		L("RG031004"+mod1)-L("RG031001"+mod1)-L("RG031002"+mod1)-L("RG031003"+mod1)+
	    		L("RH010001"+mod1);

		// C adds RN013002 to the absolute values of negative RN005001, RN007001 and RN008001. Only
		// the B17 "3" limit subtracts it.
		C=L("RN013002"+mod1) +
				(L("RN005001"+mod1) < 0 ? Math.abs(L("RN005001"+mod1)) : 0) +
				(L("RN007001"+mod1) < 0 ? Math.abs(L("RN007001"+mod1)) : 0) +
				(L("RN008001"+mod1) < 0 ? Math.abs(L("RN008001"+mod1)) : 0);


		// Eccedenza ACE risultante positivo di cui si chiede l'utilizzo (prog. 4)
		// Per soggetti che NON hanno applicato il correttivo

		comodo=Math.max(0,A-B);
		// The PN004001 limit is A-B for B17 "2" and A-B-C for "3", floored at zero. Example: A
		// 900, B 200, C 100 gives 700 for "2" and 600 for "3".
		if(S("B17").equals("2")==true){
			if(L("PN004001"+mod1) > comodo) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN004001"+mod1,S("PN004001"+mod1), comodo);
			}
		}

		// Per soggetti che hanno applicato il correttivo
		comodo=Math.max(0,A-B-C);
		if(S("B17").equals("3")==true){
			if(L("PN004001"+mod1) > comodo) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN004001"+mod1,S("PN004001"+mod1), comodo);
			}
		}


		// For B17 "0" or "1", PN004001 is written as zero and a nonzero declared value gets code
		// 1018.
		if(S("B17").equals("0")==true) {
			inserisciCampo("PN004001"+mod1,0);
			if(L("PN004001"+mod1) != 0)	DIA(((InfUnico)d.getInf()).CONFERMA,"1018", "PN004001"+mod1,S("PN004001"+mod1),0L);
		 	}
		if(S("B17").equals("1")==true) {
			inserisciCampo("PN004001"+mod1,0);
		  	if(L("PN004001"+mod1) != 0) {
		  		DIA(((InfUnico)d.getInf()).CONFERMA,"1018", "PN004001"+mod1,S("PN004001"+mod1),0L);
		  		}
		}



	    long comodo1=0;
		// Each pass adds to comodo and comodo1, so the values of every RS module reach the checks
		// below. With no RS modules, comodo and comodo1 stay zero.
		comodo=0;
		for (i=1; i<=numMaxModRS; i++)
		{
			nMod=Util.formNum(8, i);
		    // comodo collects columns 11 and 12 of RS rows 58 to 60, and comodo1 collects columns
		    // 8 and 9. The first total feeds the B17 "2" limit and the second feeds the "3" limit.
		    comodo+= L("RS058011"+nMod) +
		    			    L("RS058012"+nMod) +
		    			    L("RS059011"+nMod) +
		    			    L("RS059012"+nMod) +
		    			    L("RS060011"+nMod) +
		    			    L("RS060012"+nMod);

		    comodo1+=L("RS058008"+nMod) +
    			    L("RS058009"+nMod) +
    			    L("RS059008"+nMod) +
    			    L("RS059009"+nMod) +
    			    L("RS060008"+nMod) +
    			    L("RS060009"+nMod);
		}


		// Limite di utilizzo dell'eccedenza ACE (prog. 5)
		// Per soggetti che NON hanno applicato il correttivo

		if(S("B17").equals("2")==true){
			// For "2" the PN005002 limit is the RS total plus CE026001. For "3" it is the other RS
			// total plus CE026001 less RN024001, floored at zero.
			comodo+=L("CE026001"+mod1);
			if(L("PN005002"+mod1) > comodo) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN005002"+mod1, S("PN005002"+mod1), comodo);
			}
		}

		// Per soggetti che HANNO applicato il correttivo
		if(S("B17").equals("3")==true){
			comodo1=comodo1+L("CE026001"+mod1)-L("RN024001"+mod1);
			if(comodo1<0)comodo1=0;

	    	if(L("PN005002"+mod1) > comodo1) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN005002"+mod1, S("PN005002"+mod1), comodo1);
			}
		}

		// As with PN004001, B17 "0" and "1" force PN005002 to zero.
		if(S("B17").equals("0")==true) {
			inserisciCampo("PN005002"+mod1,0);
			if(L("PN005002"+mod1) != 0) DIA(((InfUnico)d.getInf()).CONFERMA,"1018","PN005002"+mod1,S("PN005002"+mod1),0L);
		}
		if(S("B17").equals("1")==true) {
			inserisciCampo("PN005002"+mod1,0);
		  	if(L("PN005002"+mod1) != 0) DIA(((InfUnico)d.getInf()).CONFERMA,"1018","PN005002"+mod1,S("PN005002"+mod1),0L);
		}


		// Eccedenza ACE non ammessa al riporto (prog. 6) per soggetti che HANNO applicato il correttivo
		if(doc.dich.esisteCampo("PN006001"+mod1)) {
			// A present PN006001 with any B17 other than "3" gets blocking code 5311. PN007001
			// follows the same rule further down.
			if(!S("B17").equals("3")) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5311",
						"PN006001"+mod1,S("PN006001"+mod1),"");
			} 
		}

		// For B17 "3", PN006002 is PN006001 less RN023001, floored at zero, and for every other
		// B17 it is zero. It replaces the zero written at the start.
		comodo=0;
		if(S("B17").equals("3")==true){
			comodo=L("PN006001"+mod1)-L("RN023001"+mod1);
		}
		if(comodo<0)comodo=0;
		inserisciCampo("PN006002"+mod1,comodo);
		if(L("PN006002"+mod1) != comodo) {
		DIA(((InfUnico)d.getInf()).CONFERMA,"1018","PN006002"+mod1,S("PN006002"+mod1),comodo);
		}


		// Eccedenza ACE ammessa al riporto (prog. 7) per soggetti che HANNO applicato il correttivo
		if(doc.dich.esisteCampo("PN007001"+mod1)) {
			if(!S("B17").equals("3")) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5311",
						"PN007001"+mod1,S("PN007001"+mod1),"");
			}
		}

		// PN007002 follows the PN006002 pattern, using PN007001 less RN025001.
		comodo=0;
		if(S("B17").equals("3")==true){
			comodo=L("PN007001"+mod1)-L("RN025001"+mod1);
		}
		if(comodo<0)comodo=0;
		inserisciCampo("PN007002"+mod1,comodo);
		if(L("PN007002"+mod1) != comodo) {
		DIA(((InfUnico)d.getInf()).CONFERMA,"1018","PN007002"+mod1,S("PN007002"+mod1),comodo);
		}

		// Limite di utilizzo dell'eccedenza ACE ammessa al riporto per soggetti che
		// HANNO applicato il correttivo (prog. 8)


	    comodo=L("RE024001"+mod1) +
				L("RH017001"+mod1) +
				L("RL003003"+mod1) +
				L("RL004005"+mod1) +
				L("RL022001"+mod1) +
				L("RT056001"+mod1) +
				L("RF052003"+mod1) +
				L("RG033003"+mod1) +
				L("RS013002"+mod1);

		// The PN008002 limit is the nine-field sum above. B17 "3" first subtracts RN026002 and
		// floors the result at zero.
		if(S("B17").equals("2")==true){
			if(L("PN008002"+mod1) > comodo) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN008002"+mod1, S("PN008002"+mod1), comodo);
			}
		}

		if(S("B17").equals("3")==true){
			comodo-=L("RN026002"+mod1);
			if(comodo<0)comodo=0;
			if(L("PN008002"+mod1) > comodo) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN008002"+mod1, S("PN008002"+mod1), comodo);
			}
		}


		// Eccedenza ACE altre di cui si chiede l'utilizzo (prog. 9)
		comodo=0;
		// Only B17 "3" checks PN009002, against PN009001 less RN033005. This value is not floored,
		// so the expected amount can be negative.
		if(S("B17").equals("3")==true){
			comodo=L("PN009001"+mod1) - L("RN033005"+mod1) ;
			if(L("PN009002"+mod1) != comodo) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1018","PN009002"+mod1, S("PN009002"+mod1), comodo);
			}
		}


		// Limite di utilizzo dell'eccedenza ACE altre di cui si chiede l'utilizzo
		// per soggetti che NON hanno applicato il correttivo (prog. 10)


		codice="PN010001"+mod1;

        // leggo  il risultato della variabile in base al dovuto, creo il campo e faccio il confronto con quello dichiarato
        calcolato=L("RC010001"+mod1);
        calcolato+=L("RD016001"+mod1);
        calcolato+=L("RF051001"+mod1);
        calcolato+=L("RG032001"+mod1);
        calcolato+=L("RH014002"+mod1);
        calcolato-=L("RN013004"+mod1);
        if(calcolato < 0) calcolato=0;

        calcolato = Math.min(L("RS084003"+mod1),calcolato);

        // somma is REDDITO_PN plus PN001001 and RN012001, less PN001002 and RN013003. The smaller
        // of somma and the capped sum from prog. 1 is kept.
        somma = (REDDITO_PN+L("PN001001"+mod1)+L("RN012001"+mod1)-L("PN001002"+mod1)-L("RN013003"+mod1));
        calcolato = Math.min(somma,calcolato);


        // PN010001 must equal RS084003 less that amount. Example: RS084003 400, capped sum 400,
        // somma 250 gives 150, and any other value gets blocking code 1018.
        calcolato=L("RS084003"+mod1) - calcolato;

        if(L(codice) != calcolato) {
            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
        }

		// Eccedenza ACE altre che non si chiede di utilizzare (prog. 11)
		comodo  = L("PN011001"+mod1);
		comodo-= L("PN012001"+mod1);
		if(comodo<0)comodo=0;

		if(S("B17").equals("2")==true){
			if(L("PN013001"+mod1) > comodo) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN013001"+mod1,S("PN013001"+mod1),comodo);
			}
		}

		if(S("B17").equals("3")==true){
			comodo=L("RN032001"+mod1);
			inserisciCampo("PN013001"+mod1,comodo);
			if(L("PN013001"+mod1) != comodo) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1018","PN013001"+mod1,S("PN013001"+mod1),comodo);
			}
		}

		// Eccedenza ACE non ammessa al riporto per soggetti che NON hanno applicato il correttivo (prog. 14)
		comodo=0;

		// For B17 "3" the expected PN014001 is zero, and a present field gets code 5311. For any
		// other B17 it is PN011001 less PN012001 and PN013001, floored at zero. Example:
		// 500-(200+100) = 200.
		if(S("B17").equals("3")==true){
			if(doc.dich.esisteCampo("PN014001"+mod1)) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"5311","PN014001"+mod1,S("PN014001"+mod1),comodo);
			}
		} else {
			comodo=L("PN011001"+mod1)-(L("PN012001"+mod1)+L("PN013001"+mod1));
		}

		if(comodo<0) comodo=0;
		if(L("PN014001"+mod1) != comodo) {	DIA(((InfUnico)d.getInf()).CONFERMA,"1018","PN014001"+mod1,S("PN014001"+mod1),comodo);}
	}


	/**
	 * Liquida piu' finestre interconnesse tra i quadri.
	 */
	public void liquidaCoerenzaQuadri() {
		// quadro is the section code handed to SezioneOperativita, and mod1 is the first module
		// suffix.
		String mod1="00000001", quadro="RN", nMod="",nRiga="";
		int numMaxModRB=0,numMaxModRU=0,numMaxModRS=0,indmod=0;
		long comodo=0,mioRG0602=0,mioRG0701=0;
		double mioRF0502=0,mioRF0601=0,mioRF2702=0,mioRF2801=0;
		boolean obbligo_operativita;

		// These module counts bound the RS, RU and RB loops. A count of zero skips its loop.
		numMaxModRS=doc.dich.maxModuliDaQuadro("RS");
		numMaxModRU=doc.dich.maxModuliDaQuadro("RU");
		numMaxModRB=doc.dich.maxModuliDaQuadro("RB");

		// Controlli sul prospetto delle perdite
		for (indmod = 1; indmod <= numMaxModRS; indmod++)
		{
			nMod=Util.formNum(8, indmod);

			// RS modules are split by RS001001. "RG" adds column 1 of rows 18 and 20 to the RG
			// totals, and "RF" adds both columns of rows 17 and 18 and column 1 of rows 19 and 20
			// to the RF totals. Any other value adds nothing.
			if(S("RS001001"+nMod).equals("RG")){ // perdite da RG
				mioRG0602+=L("RS018001"+nMod);
				mioRG0701+=L("RS020001"+nMod);
			}

			if(S("RS001001"+nMod).equals("RF")){ // perdite da RF
				mioRF0502+=L("RS018001"+nMod)+L("RS018002"+nMod);
				mioRF0601+=L("RS020001"+nMod);
				mioRF2702+=L("RS017001"+nMod)+L("RS017002"+nMod);
				mioRF2801+=L("RS019001"+nMod);
			}
		}

		// verifica valori perdite da partecipazioni
		if(L("RG00600200000001")<mioRG0602) DIA(((InfUnico)d.getInf()).CONFERMA,"5262", "RG00600200000001",S("RG00600200000001"),mioRG0602);
		if(L("RG00700100000001")<mioRG0701) DIA(((InfUnico)d.getInf()).CONFERMA,"5262", "RG00700100000001",S("RG00700100000001"),mioRG0701);

		// RF rows 5 and 6, like RG rows 6 and 7 above, must be at least the RS totals. RF rows 27
		// and 28 must match them exactly. RG failures use code 5262 and RF failures use 5263.
		if(L("RF00500200000001")<mioRF0502) DIA(((InfUnico)d.getInf()).CONFERMA,"5263", "RF00500200000001",S("RF00500200000001"),mioRF0502);
		if(L("RF00600100000001")<mioRF0601) DIA(((InfUnico)d.getInf()).CONFERMA,"5263", "RF00600100000001",S("RF00600100000001"),mioRF0601);
		if(L("RF02700200000001")!=mioRF2702) DIA(((InfUnico)d.getInf()).CONFERMA,"5263", "RF02700200000001",S("RF02700200000001"),mioRF2702);
		if(L("RF02800100000001")!=mioRF2801) DIA(((InfUnico)d.getInf()).CONFERMA,"5263", "RF02800100000001",S("RF02800100000001"),mioRF2801);


		// RG - rilasciare la sezione I solo se dichiarata
		obbligo_operativita=false;
		// The flag becomes true only when RF or RG exists and I("B65") is above 29 and below 44.
		if(doc.esisteQuadro("RF")||doc.esisteQuadro("RG"))
			if(I("B65")>29&&I("B65")<44)
				obbligo_operativita=true;

		// gestione della sezione I dei quadri RF e RG, con controllo sui campi per la sezione IV solo se la sezione I è presente
		Sezione sez = new SezioneOperativita(d,doc,quadro,48,obbligo_operativita,false);
		sez.liquida();

		// limite utilizzo perdite di partecipazione a concorrenza del maggiore tra RS057 e RF044/RG025 limite: 80% di RF049
		// (RF050/RG031)
		if(!this.soggettoOperativo && doc.dich.esisteQuadro("RF")) {

			// percentuale is 1 when I("B66") is 3, otherwise 0.80. RF050001 is capped by the
			// smaller of the rounded RF049001 times percentuale and RF049001 less the larger of
			// RS057001 and RF044001. Example: 1000, 300 and 100 give min(800, 700) = 700.
			double percentuale =(I("B66")==3?1:0.80);

			comodo=Math.min(
					Math.round(L("RF049001"+mod1)*percentuale)
					,
					L("RF049001"+mod1) -
					Math.max(L("RS057001"+mod1),L("RF044001"+mod1)));

			if(L("RF049001"+mod1)<0) comodo=0;

			if(L("RF050001"+mod1)>comodo) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027","RF050001"+mod1, S("RF050001"+mod1), comodo);
			}

			// Columns 2 and 3 of RF050 may use only what remains after that larger value and the
			// earlier columns. The reset to zero tests RF049001 less the earlier columns, not
			// comodo itself.
			comodo=L("RF049001"+mod1) -
					(
							Math.max(L("RS057001"+mod1),L("RF044001"+mod1))
							+ L("RF050001"+mod1));

			if((L("RF049001"+mod1)-L("RF050001"+mod1))<0) comodo=0;

			if(L("RF050002"+mod1)>comodo) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027","RF050002"+mod1, S("RF050002"+mod1), comodo);
			}

			comodo=L("RF049001"+mod1) -
					(
							Math.max(L("RS057001"+mod1),L("RF044001"+mod1))
							+ L("RF050001"+mod1) + L("RF050002"+mod1));

			if((L("RF049001"+mod1)-L("RF050001"+mod1)-L("RF050002"+mod1))<0) comodo=0;

			if(L("RF050003"+mod1)>comodo) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027","RF050003"+mod1, S("RF050003"+mod1), comodo);
			}
		}

	    if(!this.soggettoOperativo&&doc.dich.esisteQuadro("RG")){

	    	// Same three-step limit as RF, applied to RG030001, RG025001 and the three RG031
	    	// columns.
	    	double percentuale =(I("B66")==3?1:0.80);

			comodo=Math.min(
				Math.round(L("RG030001"+mod1)*percentuale)
				,
				L("RG030001"+mod1)
				  -
				    Math.max(L("RS057001"+mod1),L("RG025001"+mod1)));

			if(L("RG030001"+mod1)<0) comodo=0;

	     	if(L("RG031001"+mod1)>comodo) {
			    DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027","RG031001"+mod1, S("RG031001"+mod1), comodo);
			   }

	    	comodo= L("RG030001"+mod1)
					- Math.max(L("RS057001"+mod1),L("RG025001"+mod1))
				  - L("RG031001"+mod1);

	    	if((L("RG030001"+mod1)-L("RG031001"+mod1))<0) comodo=0;

	     	if(L("RG031002"+mod1)>comodo) {
			    DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027","RG031002"+mod1, S("RG031002"+mod1), comodo);
			   }

			comodo=L("RG030001"+mod1)
				    - Math.max(L("RS057001"+mod1),L("RG025001"+mod1))
				    - L("RG031001"+mod1) - L("RG031002"+mod1);

			if((L("RG030001"+mod1) - L("RG031001"+mod1) - L("RG031002"+mod1))<0) comodo=0;

			if(L("RG031003"+mod1)>comodo) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027","RG031003"+mod1, S("RG031003"+mod1), comodo);
			}

		}

        // (Utilizzo residui perdite pregresse interessenza RF014)
        if(L("RF014001"+mod1)!=L("EC007002"+mod1)){
            // Each RF014 column must equal its EC field (EC007002, EC012002, EC018002 and EC019002
            // in turn), or code 5264 is raised.
            DIA(16,"5264","RF014001"+mod1, S("RF014001"+mod1),L("EC007002"+mod1));
        }
        if(L("RF014002"+mod1)!=L("EC012002"+mod1)){
            DIA(16,"5264","RF014002"+mod1, S("RF014002"+mod1),L("EC012002"+mod1));
        }
        if(L("RF014003"+mod1)!=L("EC018002"+mod1)){
            DIA(16,"5264","RF014003"+mod1, S("RF014003"+mod1),L("EC018002"+mod1));
        }
        if(L("RF014004"+mod1)!=L("EC019002"+mod1)){
            DIA(16,"5264","RF014004"+mod1, S("RF014004"+mod1),L("EC019002"+mod1));
        }


		// calcolo perdite fiscali di partecipazioni indirette possedute con societa di capitali estere
        double sommaRU=0;
   		// sommaRU totals columns 1 to 5 of RU row 57 and column 6 of rows 64 and 111 over all RU
   		// modules. RQ005001 must equal it, or blocking code 5251 is raised.
   		for (indmod = 1; indmod <= numMaxModRU; indmod++)
   		{
   			nMod=Util.formNum(8, indmod);
            sommaRU+=L("RU057001"+nMod)+
            		        L("RU057002"+nMod)+
            		        L("RU057003"+nMod)+
   	                    	L("RU057004"+nMod)+
   	                    	L("RU057005"+nMod)+
   	                    	L("RU064006"+nMod)+
   	                    	L("RU111006"+nMod);
   		}

        if(L("RQ005001"+mod1)!=sommaRU) {
        	DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5251","RQ005001"+mod1, S("RQ005001"+mod1),sommaRU);
        }

        // calcolo dati RB soggetti operativi controllo RB a seguire
        RicercaCanoniConvenzionali RicercaCanoniConv =
            new RicercaCanoniConvenzionali(d,doc, "RB", numMaxModRB, 1,34, 36, 50,((InfUnico)d.getInf()).CONFERMA);
        RicercaCanoniConv.liquida();
        boolean soggettiLetteraC=false;
        // The flag is true when B65 is 7 to 21 inclusive, 51 or 55.
        if((L("B65") >= 7 && L("B65") <=21) || L("B65")==51 || L("B65")==55) soggettiLetteraC = true;

        // (Proventi per 30% brevetti industriali)
        for (indmod = 1; indmod <= numMaxModRB; indmod++)
        {
          nMod=Util.formNum(8, indmod);
          // Rows 1 to 34 of every RB module are scanned. A nonzero column 6 gets code 5277 on that
          // field unless soggettiLetteraC is true.
          for(int indriga=1; indriga<=34; indriga++){
              nRiga = Util.formNum(3, indriga);
              if(D("RB"+nRiga+"006"+nMod)!=0) {
                  if(!soggettiLetteraC){
                     // The report is on the RB field tested.
                     DIA(((InfUnico)d.getInf()).CONFERMA,"5277","RB"+nRiga+"006"+nMod,"");
                  }
                }
             }
        }

        // Receives soggettoOperativo and runs after every other check in this method.
        SezioneControlloPerditeRS6RS12 sezRS6RS12 = new SezioneControlloPerditeRS6RS12(d,doc, "RS", this.soggettoOperativo);

        sezRS6RS12.liquida();
	}
}
