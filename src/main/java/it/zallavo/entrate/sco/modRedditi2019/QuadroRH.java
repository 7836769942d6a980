/*
 * Liquidates quadro RH across all its modules. It first scans rows 1 to 6 of each module, checks
 * that required fields are present and that proceeds and differences agree, and sorts each row's
 * amounts into local totals by row number and by the type code in column 002. It then writes those
 * totals into the summary rows 07 to 22 of module 1. After each write it compares the field with
 * the computed value and raises a blocking or confirmation diagnostic on mismatch. Later rows read
 * earlier ones, so the order of the summary steps matters. Subclasses supply
 * checkPerditeImpresaCO, which runs between the row 09 checks and row 11.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class QuadroRH extends LiquidazioneGenerale {  

	/**
	 * Set by the constructor for subclasses; liquidaComponente itself never reads it.
	 */
	protected boolean soggettoOperativo = false;


	protected void liquidaComponente() { 
		String nMod = "";
		String nRiga = "";
		// Each total below is a long, so amounts are handled as whole units throughout.
		long calcolato = 0l;
		long mioRH0801 = 0l;
		long mioRH0802 = 0l;
		long mioRH0901 = 0l;
		long mioRH0902 = 0l;
		long mioRH1301 = 0l;
		long mioRH1501 = 0l;
		long sommaColonna9 = 0l;
		long sommaColonna10 = 0l;
		long sommaColonna11 = 0l;
		long sommaColonna12 = 0l;
		long sommaColonna13 = 0l;
		long sommaColonna14 = 0l;
		long comodo = 0l;
		long mioRH0702 = 0l;
		long mioRH0701 = 0l;


		for (int indmod = 1 ; indmod<= this.getNumMaxMod(); indmod ++){
			nMod = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <=6; indriga ++){
				nRiga = Util.formNum(3, indriga);
				// Rows missing from a module are skipped entirely, so they add nothing to any
				// total.
				if (doc.dich.esisteQuadroRigaModello("RH"+nRiga+nMod)){

					//controllo se sono presenti tutti i campi
					if (!doc.dich.esisteCampo("RH"+nRiga+"001"+nMod))
						DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1016", "RH"+nRiga+"001"+nMod, "","");
					// Column 002 is required only on rows 1 to 4; rows 5 and 6 have no type code.
					if (indriga <5)
						if (!doc.dich.esisteCampo("RH"+nRiga+"002"+nMod))
							DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1016", "RH"+nRiga+"002"+nMod, "","");
					if (!doc.dich.esisteCampo("RH"+nRiga+"003"+nMod))
						DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1016", "RH"+nRiga+"003"+nMod, "","");

					// Error 1012 fires when column 005 is 1 while column 004 is zero or positive.
					if ((L("RH"+nRiga+"004"+nMod) >=0) && (L("RH"+nRiga+"005"+nMod) ==1))
						DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1012", "RH"+nRiga+"005"+nMod, "","");

					//controllo che la differenza sia minore del proventi
					if ((D("RH"+nRiga+"008"+nMod) > D("RH"+nRiga+"004"+nMod)) && (D("RH"+nRiga+"004"+nMod)>=0.0))	
						DIA (((InfRedditi)d.getInf()).CONFERMA, "1027", "RH"+nRiga+"008"+nMod,S("RH"+nRiga+"008"+nMod), S("RH"+nRiga+"004"+nMod));
					// A positive column 008 beside a negative column 004 is flagged too, since the
					// first check covers only non-negative column 004.
					if ((D("RH"+nRiga+"008"+nMod) > 0.0) && (D("RH"+nRiga+"004"+nMod) < 0.0))	
						DIA (((InfRedditi)d.getInf()).CONFERMA, "1027", "RH"+nRiga+"008"+nMod,S("RH"+nRiga+"008"+nMod), "");

					//per le righe che possono aver null'altro che plusvalenze//
					if (indriga== 5 || indriga ==6){
						// On rows 5 and 6 a positive column 004 goes to RH007002 and any other
						// value goes, as an absolute value, to RH008002; columns 011, 013 and 014
						// are summed only for these two rows.
						mioRH0701 = mioRH0701 + Math.max(0l, L("RH"+nRiga+"008"+nMod));
						//@aggiungere controllo che se ho righe diverse da 5 e 6 abbino RC34
						if ((L("RH"+nRiga+"004"+nMod))>0l)
							mioRH0702 = mioRH0702 + L("RH"+nRiga+"004"+nMod);
						else
							mioRH0802 = mioRH0802 + Math.abs(L("RH"+nRiga+"004"+nMod));
						sommaColonna11 = sommaColonna11 + L("RH"+nRiga+"011"+nMod);
						sommaColonna13 = sommaColonna13 + L("RH"+nRiga+"013"+nMod);
						sommaColonna14 = sommaColonna14 + L("RH"+nRiga+"014"+nMod);
					}

					// On rows 1 to 4, only types 1 and 3 feed column 008 into RH007001, while
					// types 1, 3, 4 and 5 feed positive column 004 into RH007002.
					if (indriga<5)
						if ((L("RH"+nRiga+"002"+nMod)==1) || (L("RH"+nRiga+"002"+nMod)==3)){
							mioRH0701 = mioRH0701 + Math.max(0l, L("RH"+nRiga+"008"+nMod));
						}

					if (indriga<5)
						if ((L("RH"+nRiga+"002"+nMod)==1) || (L("RH"+nRiga+"002"+nMod)==3) || (L("RH"+nRiga+"002"+nMod)==4) || (L("RH"+nRiga+"002"+nMod)==5)){
							mioRH0702 = mioRH0702 + Math.max(0l, L("RH"+nRiga+"004"+nMod));
						}

					// per le altre righe
					// righe immobiliari non strumentali
					if ((indriga<5) && (L("RH"+nRiga+"002"+nMod))==3 && (L("RH"+nRiga+"004"+nMod)<0L) )
						mioRH0801 = mioRH0801 + Math.abs(L("RH"+nRiga+"004"+nMod));
					//altre righe immobiliari
					if ((indriga<5) && (L("RH"+nRiga+"002"+nMod))==1 && (L("RH"+nRiga+"004"+nMod)<0L) )
						mioRH0802 = mioRH0802 + Math.abs(L("RH"+nRiga+"004"+nMod));
					//righe fabbricati strumentali //righe immobiliari con esercizio di opzione
					if ((indriga<5) && (L("RH"+nRiga+"002"+nMod))==3 && (L("RH"+nRiga+"004"+nMod)<0L)) 
						mioRH1301 = mioRH1301 + Math.abs(L("RH"+nRiga+"004"+nMod));
					
					//riserve di copertura
					if ((indriga<5) && ((L("RH"+nRiga+"002"+nMod))==2 || (L("RH"+nRiga+"002"+nMod))==6)){
						if ((L("RH"+nRiga+"004"+nMod))>0){
							mioRH1501 = mioRH1501 + L("RH"+nRiga+"004"+nMod);
						}

					}
					// Columns 009, 010 and 012 are summed over every present row, whatever its
					// number or type.
					sommaColonna9 = sommaColonna9 + L("RH"+nRiga+"009"+nMod);
					sommaColonna10 = sommaColonna10 + L("RH"+nRiga+"010"+nMod);
					sommaColonna12 = sommaColonna12 + L("RH"+nRiga+"012"+nMod);
				}

			}
		}
		
		//////////////////////
		//COMPILO IL RIGO 07//
		//////////////////////
		nMod = "00000001";
		inserisciCampo("RH007001"+nMod , mioRH0701);
		if (L("RH007001"+nMod) != mioRH0701) 
			DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH007001"+nMod , S("RH007001"+nMod),mioRH0701);

		inserisciCampo("RH007002"+nMod , mioRH0702);
		if (L("RH007002"+nMod) != mioRH0702) 
			DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH007002"+nMod , S("RH007002"+nMod),mioRH0702);

		//////////////////////
		//COMPILO IL RIGO 08//
		//////////////////////
		inserisciCampo("RH008001"+nMod , mioRH0801);
		if (L("RH008001"+nMod)!=mioRH0801)
			DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH008001"+nMod, S("RH008001"+nMod),mioRH0801);

		inserisciCampo("RH008002"+nMod , mioRH0802);
		if (L("RH008002"+nMod)!=mioRH0802)
			DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH008002"+nMod, S("RH008002"+nMod),mioRH0802);
		
		
		//////////////////////
		//COMPILO IL RIGO 09//
		//////////////////////
		long mioRH0903 = 0l;
		//calcolo la colonna 09003 secondo le istruzioni
		mioRH0903 = getValoreSePositivo(L("RH007002"+nMod)-L("RH008001"+nMod)-L("RH008002"+nMod));
		// RH009003 is never lower than RH007001: with RH007002 1000, RH008001 300 and RH008002 200
		// the difference is 500, and an RH007001 of 600 lifts it to 600.
		mioRH0903 = Math.max(L("RH007001"+nMod), mioRH0903);

		inserisciCampo("RH009003"+nMod , mioRH0903);
		// This mismatch needs only confirmation, unlike the blocking checks on rows 07 and 08.
		if (L("RH009003"+nMod)!=mioRH0903)
			DIA (((InfRedditi)d.getInf()).CONFERMA, "1018", "RH009003"+nMod, S("RH009003"+nMod),mioRH0903);

		// controllo che rh09001 sia minore o uguale a rh08001
		controllaMinoreUguale("RH009001"+nMod, L("RH008001"+nMod), d.getInf().BLOCCANTE_NO_BP);
		// controllo che rh09002 sia minore o uguale a rh08002
		controllaMinoreUguale("RH009002"+nMod, L("RH008002"+nMod), d.getInf().BLOCCANTE_NO_BP);
		
		
		// controllo che il totale delle eccedenze sia coerente
		long sommaEccedenze = L("RH009001"+nMod)+L("RH009002"+nMod);
		// Cross-check: RH009001 plus RH009002 must equal the rows 08 losses less the row 07 net
		// gain, passed through sePositivo; otherwise 3876 asks for confirmation.
		calcolato = sePositivo((L("RH008001"+nMod)+L("RH008002"+nMod))-(L("RH007002"+nMod)-L("RH007001"+nMod)));
		if (sommaEccedenze != calcolato)
			DIA (((InfRedditi)d.getInf()).CONFERMA, "3876", "RH00900100000001", 
					String.valueOf(sommaEccedenze) , calcolato);

		//controllo le perdite impresa trasparente
		checkPerditeImpresaCO();

		// Row 11 depends on RH009003 written above and on the declared RH010001.
		String codiceCampo = "RH011001"+nMod;
		// Vedo quale delle eccedenze non è stata assorbita
		 comodo = getValoreSePositivo(L("RH009003"+nMod)-L("RH010001"+nMod));
		 //se l'eccedenza è negativa metto zero
		 if (L("RH009003"+nMod)<=0)
			 comodo = 0;
		inserisciCampo(codiceCampo , comodo);
		if (L(codiceCampo)!=comodo)
			DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", codiceCampo, S(codiceCampo), comodo);

		// The first deductible slice is 40 percent of RH011001, or all of it when B66 is 3.
		double percentuale = 0.4;

		if (I("B66")== 3)
			percentuale  = 1.0;

		comodo = Math.round(L("RH011001"+nMod)*percentuale);
		// The cap is also RH011001 minus RH007001: with RH011001 1000 and RH007001 700, round(400)
		// is compared with 300, so RH012001 may be at most 300.
		calcolato = Math.min(comodo, (L("RH011001"+nMod)-L("RH007001"+nMod)));
		if (calcolato <0 )
			calcolato = 0l;

		controllaMinoreUguale("RH012001"+nMod, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		//RH012 rdc colonna 02
				
				percentuale = 0.8;

				if (I("B66")== 3)
					percentuale  = 1.0;

				comodo = Math.round(L("RH011001"+nMod)*percentuale);
				// The second slice allows 80 percent, less what RH007001 and RH012001 already
				// take: with the numbers above and RH012001 300, min(800, 0) gives 0.
				calcolato = Math.min(comodo, (L("RH011001"+nMod)-L("RH007001"+nMod)-L("RH012001"+nMod)));
				if (calcolato <0 )
					calcolato = 0l;

				controllaMinoreUguale("RH012002"+nMod, calcolato, d.getInf().BLOCCANTE_NO_BP);
				
			//RH012 rdc colonna 03	
				calcolato = L("RH01100100000001")-L("RH00700100000001")-L("RH01200100000001")-L("RH01200200000001");
			
				if (calcolato < 0)
					calcolato = 0;
				
				if (L("RH01200300000001")>calcolato)
					DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,  "1027", "RH01200300000001", S("RH01200300000001"), (calcolato));
					
		//RH014
		 comodo = L("RH011001"+nMod)-(L("RH012001"+nMod)+L("RH012002"+nMod)+L("RH012003"+nMod));
		 //non posso scendere sotto il valore di RH007001
		 comodo = Math.max(comodo, L("RH007001"+nMod));
		
		inserisciCampo("RH014001"+nMod , comodo);
		if (L("RH014001"+nMod)!=comodo)
			DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH014001"+nMod, S("RH014001"+nMod), comodo);

		inserisciCampo("RH015001"+nMod , mioRH1501);
		if (L("RH015001"+nMod)!=mioRH1501)
			DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH015001"+nMod, S("RH015001"+nMod), mioRH1501);

		// Row 16 reads rows 14 and 15 back, so both must be written before it.
		comodo = sePositivo(L("RH014001"+nMod)+L("RH015001"+nMod));
		inserisciCampo("RH016001"+nMod , comodo);
		if (L("RH016001"+nMod)!=comodo)
			DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH016001"+nMod, S("RH016001"+nMod), comodo);

		// Rows 17 to 22 copy the column sums gathered in the scan; rows 19 and 21 draw on rows 5
		// and 6 only, through columns 011 and 013.
		inserisciCampo("RH017001"+nMod , sommaColonna9);
		if (L("RH017001"+nMod)!=sommaColonna9)
			DIA (((InfRedditi)d.getInf()).CONFERMA, "1018", "RH017001"+nMod, S("RH017001"+nMod), sommaColonna9);

		inserisciCampo("RH018002"+nMod , sommaColonna10);
		if (L("RH018002"+nMod)!=sommaColonna10)
			DIA (((InfRedditi)d.getInf()).CONFERMA, "1018", "RH018002"+nMod, S("RH018002"+nMod), sommaColonna10);

		// The declared RH018001 may not exceed the column 010 total just written into RH018002.
		if (L("RH018001"+nMod) > (L("RH018002"+nMod)))
			DIA (((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1826", "RH018001"+nMod,S("RH018001"+nMod) , L("RH018002"+nMod));

		inserisciCampo("RH019001"+nMod , sommaColonna11);
		if (L("RH019001"+nMod)!=sommaColonna11)
			DIA (((InfRedditi)d.getInf()).CONFERMA, "1018", "RH019001"+nMod, S("RH019001"+nMod), sommaColonna11);

		inserisciCampo("RH020001"+nMod , sommaColonna12);
		if (L("RH020001"+nMod)!=sommaColonna12)
			DIA (((InfRedditi)d.getInf()).CONFERMA, "1018", "RH020001"+nMod, S("RH020001"+nMod), sommaColonna12);

		inserisciCampo("RH021001"+nMod , sommaColonna13);
		if (L("RH021001"+nMod)!=sommaColonna13)
			DIA (((InfRedditi)d.getInf()).CONFERMA, "1018", "RH021001"+nMod, S("RH021001"+nMod), sommaColonna13);

		inserisciCampo("RH022001"+nMod , sommaColonna14);
		if (L("RH022001"+nMod)!=sommaColonna14)
			DIA (((InfRedditi)d.getInf()).CONFERMA, "1018", "RH022001"+nMod, S("RH022001"+nMod), sommaColonna14);

	}
	
	/** controlla le perdite dell'impresa trasparente
	 * 
	 */
	abstract protected void checkPerditeImpresaCO();



	public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo) {
		// Fixes the quadro code to "RH"; quadroDaLiquidare is passed through to the superclass.
		super(d, doc ,"RH",quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
	}  

	@Override
	protected void preliquidaComponente() { 
		// Prepares the output fields of every module up to getNumMaxMod before liquidaComponente
		// fills the module 1 summary.
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
	}


}
