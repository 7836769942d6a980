/*
 * Liquidates quadro PN from a declaration whose fields are addressed as an eight-character field
 * code plus an eight-digit module number. It computes derived PN amounts from fields of other
 * quadri, writes them with inserisciCampo, and checks declared amounts against computed ceilings,
 * raising DIA diagnostics. The branch taken depends on field B17: "2" and "3" use different
 * formulas, and "0" or "1" force several amounts to zero. When Costanti.ASSISTENZA is set,
 * cross-quadro coherence checks run first. The constructor-supplied soggettoOperativo flag is read
 * only there, to skip the RF/RG loss ceilings.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.modUNICO2011.RicercaCanoniConvenzionali;

public class QuadroPN extends Quadro {

	/**
	 * Set only by the constructor; when true, section 2 of liquidaCoerenzaQuadri skips its RF and
	 * RG ceiling checks.
	 */
	private boolean soggettoOperativo = false;

	/**
	 * Every lookup uses module 1 except the RS sum, which walks all RS modules. A computed field
	 * is written with inserisciCampo and then read back; a read-back that differs from the
	 * computed value raises code 1018, and a declared amount above its ceiling raises code 1027.
	 */
	protected void liquidaComponente() {
		
//		variabili interne
		String mod1 = "00000001";
		long comodo = 0;
		String nMod = "";
		int numMaxModRS = doc.dich.maxModuliDaQuadro("RS") ;
		if (Costanti.ASSISTENZA) {
			liquidaCoerenzaQuadri();	
		}				
		
		long REDDITO_PN = 0;
		long REDDITO_RN = 0;
		
		long A = 0;		long B = 0;		long C = 0;
//		Fine variabili interne
		
			inserisciCampo("PN006002" + mod1,0);	
			inserisciCampo("PN007002" + mod1,0);	
			
			if (doc.dich.esisteCampo("PN001002" + mod1)) {
				if (L("PN001003"+mod1) <=0) 
				DIA(Costanti.BLOCCANTE_NO_BP, "5310","PN001002" + mod1,S("PN001002" + mod1),"");		
			}	
			
			//il comodo per capienze parziali (RE e RG e RH) deve essere>=0
			long redditoRE = L("RE023001"+mod1); if (redditoRE<0) redditoRE=0;
			// Only RE, RG and RH income are clamped at zero; for example, RE023001 = -500 adds 0.
			// The other terms may lower the total.
			long redditoRG = L("RG032001"+mod1); if (redditoRG<0) redditoRG=0;
			long redditoRH = L("RH016001"+mod1); if (redditoRH<0) redditoRH=0;

			REDDITO_PN = L("RA052009"+mod1)+	
				L("RA052010"+mod1)+
				L("RB035009"+mod1)+	
				L("RC010001"+mod1)+	
				L("RD016001"+mod1)+
				redditoRE+	
				L("RF051001"+mod1)+	
				redditoRG+
				redditoRH+	
				L("RL003002"+mod1)+
				L("RL004002"+mod1)+
				L("RL021001"+mod1)+	
				L("RT026001"+mod1)+
				L("RT034001"+mod1)+	
				L("RT040001"+mod1);
		
			
			
//			riporti di perdite
				long riportoRE = L("RN005001"+mod1); if (riportoRE<0) riportoRE=0;
				// The negative parts removed here are added back as magnitudes in C below.
				long riportoRG = L("RN007001"+mod1); if (riportoRG<0) riportoRG=0;
				long riportoRH = L("RN008001"+mod1); if (riportoRH<0) riportoRH=0;

				REDDITO_RN = L("RN001001"+mod1)+	
					L("RN002001"+mod1)+
					L("RN003001"+mod1)+	
					L("RN004001"+mod1)+	
					riportoRE+
					L("RN006001"+mod1)+	
					riportoRG+	
					riportoRH+	
					L("RN009001"+mod1)+
					L("RN010001"+mod1)+
					L("RN011001"+mod1);				

		
			// Example for B17 "2": REDDITO_PN 10000, PN001001 2000 and PN001002 500 give 11500.
			// With "3", REDDITO_RN is also subtracted. Any other B17 value leaves comodo at its
			// initial 0.
			if (S("B17").equals("2")) comodo = REDDITO_PN + L("PN001001"+mod1) - L("PN001002"+mod1);
			if (S("B17").equals("3")) comodo = REDDITO_PN - REDDITO_RN + L("PN001001"+mod1) - L("PN001002"+mod1);
			if (S("B17").equals("0") || S("B17").equals("1")) comodo=0;
			if (comodo<0) comodo=0;
			inserisciCampo("PN001003"+mod1,comodo);
			if (L("PN001003"+mod1)!=comodo) DIA(Costanti.CONFERMA, "1018","PN001003"+mod1,S("PN001003"+mod1),comodo);
			
			// This ceiling applies whatever B17 is; the two checks that follow add a B17-specific
			// ceiling.
			if (L("PN002001"+mod1)>L("PN001003"+mod1)) DIA(Costanti.CONFERMA, "1027","PN002001"+mod1,S("PN002001"+mod1),S("PN001003"+mod1));
			
			if (S("B17").equals("2")) {
				if (L("PN002001"+mod1)>L("RS032001"+mod1)) 
					DIA(Costanti.CONFERMA, "1027","PN002001"+mod1,S("PN002001"+mod1),S("RS032001"+mod1));
			}
			
			// RS032 - RN015
			comodo=L("RS032001"+mod1)-(L("RN015001"+mod1));
			// Under "3", PN002001 may not exceed RS032001 minus RN015001, clamped at zero.
			if (comodo<0) comodo=0;
			if (S("B17").equals("3")) if (L("PN002001"+mod1)>comodo) DIA(Costanti.CONFERMA, "1027","PN002001"+mod1,S("PN002001"+mod1),comodo);
		
			
			String codice = "PN003001"+mod1;
			// Example: PN001003 11500 and PN002001 3000 give 8500. A mismatch is blocking here,
			// not a confirmation.
			comodo=Math.max(0, L("PN001003"+mod1)-L("PN002001"+mod1));
			inserisciCampo(codice,comodo);
			controllaUguaglianza (codice, comodo, Costanti.BLOCCANTE_NO_BP);
			

			// A adds the magnitudes of negative RE021, RF049 and RG029 amounts plus RF046 and
			// RG026. The RH part uses RH009001 when nonzero, otherwise max(0, RH008001 -
			// RH007002).
			A=(L("RE021001"+mod1)< 0?Math.abs(L("RE021001"+mod1) ):0) + 
				(L("RF049001"+mod1) < 0 ?Math.abs(L("RF049001"+mod1)):0)+
				(L("RG029001"+mod1) < 0 ?Math.abs(L("RG029001"+mod1)):0)+
				L("RF046001"+mod1)+
				L("RG026001"+mod1) ;
			if (L("RH009001"+mod1)==0)
				A+=Math.max(0,L("RH008001"+mod1)-L("RH007002"+mod1));
			else
				A+=L("RH009001"+mod1);
			// B adds, for RD012, RF050 and RG030, column 2 minus column 1, plus RH010001.
			B= L("RD012002"+mod1)- L("RD012001"+mod1) +
				(L("RF050002"+mod1)-L("RF050001"+mod1)) +
				(L("RG030002"+mod1)-L("RG030001"+mod1))+
				L("RH010001"+mod1) ;
			// C adds RN013002 and the magnitudes of negative RN005, RN007 and RN008, which the
			// riporti clamp dropped.
			C=L("RN013002"+mod1) +
				(L("RN005001"+mod1)< 0?Math.abs(L("RN005001"+mod1) ):0) + 
				(L("RN007001"+mod1) < 0 ?Math.abs(L("RN007001"+mod1)):0)+
				(L("RN008001"+mod1) < 0 ?Math.abs(L("RN008001"+mod1)):0)				;  
			// Example: A 5000, B 1000 and C 1500 cap PN004001 at 4000 under "2" and at 2500 under
			// "3".
			comodo=Math.max(0,A-B);
			if (S("B17").equals("2")) {	if (L("PN004001"+mod1)>comodo) DIA(Costanti.CONFERMA, "1027","PN004001"+mod1,S("PN004001"+mod1),comodo); }
			comodo=Math.max(0,A-B-C);
			if (S("B17").equals("3")) {	if (L("PN004001"+mod1)>comodo) DIA(Costanti.CONFERMA, "1027","PN004001"+mod1,S("PN004001"+mod1),comodo); }
			
			if (S("B17").equals("0") || S("B17").equals("1")) { 
				inserisciCampo("PN004001"+mod1,0);
				if (L("PN004001"+mod1) != 0)
					DIA(Costanti.CONFERMA, "1018","PN004001"+mod1,S("PN004001"+mod1),0);
			}
			// comodo accumulates on every pass, so after the loop it holds the sum over all RS
			// modules.
			comodo=0;
			// Module numbers come from Util.formNum(8, indmod), so the loop runs over modules 1
			// through the RS module count.
			for (int indmod = 1; indmod <= numMaxModRS; indmod++) {			
				nMod = Util.formNum(8, indmod) ;
				comodo+=	L("RS058011"+nMod)+	//Non si controlla il comodo con l'importo CE002
					L("RS058012"+nMod)+
					L("RS059011"+nMod)+
					L("RS059012"+nMod)+
					L("RS060011"+nMod)+
					L("RS060012"+nMod);
			}
			// Under "2", the ceiling for PN005002 is the RS sum plus CE026001, with no clamp.
			if (S("B17").equals("2")) {
				comodo=comodo+L("CE026001"+mod1);;	
				if (L("PN005002"+mod1)>comodo) DIA(Costanti.CONFERMA, "1027","PN005002"+mod1,S("PN005002"+mod1),comodo);
			}
			if (S("B17").equals("3")) { 
				// Under "3", RN024001 is also subtracted, and a negative result becomes zero.
				comodo=comodo+L("CE026001"+mod1)-L("RN024001"+mod1);
				if (comodo<0) comodo=0;
				if (L("PN005002"+mod1)>comodo) DIA(Costanti.CONFERMA, "1027","PN005002"+mod1,S("PN005002"+mod1),comodo);	
			}
			if (S("B17").equals("0") || S("B17").equals("1")) {
				inserisciCampo("PN005002"+mod1,0);
				if (L("PN005002"+mod1) != 0)
					DIA(Costanti.CONFERMA, "1018","PN005002"+mod1,S("PN005002"+mod1),0);
			}
			// PN006001 is accepted only with B17 "3"; otherwise blocking code 5311 is raised.
			if ((doc.dich.esisteCampo("PN006001"+mod1)))
				if (!S("B17").equals("3"))
					DIA(Costanti.BLOCCANTE_NO_BP, "5311","PN006001"+mod1,S("PN006001"+mod1),"");
			comodo=0;
			// Example: PN006001 4000 minus RN023001 1500 gives 2500. Under any other B17 value
			// PN006002 is written as 0.
			if (S("B17").equals("3")) comodo=L("PN006001"+mod1)-L("RN023001"+mod1);
			if (comodo<0) comodo=0;
			inserisciCampo("PN006002"+mod1,comodo);
			if (L("PN006002"+mod1)!=comodo) DIA(Costanti.CONFERMA, "1018","PN006002"+mod1,S("PN006002"+mod1), comodo);

			if ((doc.dich.esisteCampo("PN007001"+mod1)))
				if (!S("B17").equals("3"))
					DIA(Costanti.BLOCCANTE_NO_BP, "5311","PN007001"+mod1,S("PN007001"+mod1),"");
			comodo=0;
			// Same rule for PN007001 against RN025001, written to PN007002.
			if (S("B17").equals("3"))comodo=L("PN007001"+mod1)-L("RN025001"+mod1);
			if (comodo<0) comodo=0;
			inserisciCampo("PN007002"+mod1,comodo);			
			if (L("PN007002"+mod1)!=comodo) DIA(Costanti.CONFERMA, "1018","PN007002"+mod1,S("PN007002"+mod1),comodo);
			// Sum of the other quadri's amounts that bounds PN008002.
			comodo=L("RE024001"+mod1)+	
				L("RH017001"+mod1)+	
				L("RL003003"+mod1)+	
				L("RL004005"+mod1)+
				L("RL022001"+mod1)+	
				L("RT045001"+mod1)+	
				L("RF052003"+mod1)+	
				L("RG033003"+mod1)+
				L("RS087002"+mod1);	
		
			if (S("B17").equals("2")) if (L("PN008002"+mod1) > comodo) DIA(Costanti.CONFERMA, "1027","PN008002"+mod1,S("PN008002"+mod1),comodo);
			if (S("B17").equals("3")) {
				// Under "3", RN026002 is deducted first and the result is clamped at zero.
				comodo-=L("RN026002"+mod1);
				if (comodo<0) comodo=0;
				if (L("PN008002"+mod1) > comodo) DIA(Costanti.CONFERMA, "1027","PN008002"+mod1,S("PN008002"+mod1),comodo);
			}
			
			comodo=0;
			// PN009002 is only compared, never written, and this difference is not clamped, so it
			// may be negative.
			if (S("B17").equals("3")) {
				comodo=L("PN009001"+mod1)-L("RN033005"+mod1);
				if (L("PN009002"+mod1)!=comodo) DIA(Costanti.CONFERMA, "1018","PN009002"+mod1,S("PN009002"+mod1),comodo);
			}

			
			// Under "2", PN012001 may not exceed PN010001 minus PN011001, floored at zero.
			comodo=L("PN010001"+mod1)-L("PN011001"+mod1);
			if (comodo<0) comodo=0;		
			if (S("B17").equals("2")) if (L("PN012001"+mod1) > comodo) DIA(Costanti.CONFERMA, "1027","PN012001"+mod1,S("PN012001"+mod1),comodo);

			
			// Under "3", PN012001 is overwritten with RN032001, and that value feeds the PN013001
			// formula below.
			if (S("B17").equals("3")) {
				comodo=L("RN032001"+mod1);
				inserisciCampo("PN012001"+mod1,comodo);
				if (L("PN012001"+mod1)!=comodo) DIA(Costanti.CONFERMA, "1018","PN012001"+mod1,S("PN012001"+mod1),comodo);
			}
			
			comodo=0;
			// Under "3", a present PN013001 raises 5311 and the expected value stays 0. In every
			// other case it is PN010001 minus PN011001 and PN012001; PN013001 is compared, not
			// written.
			if (S("B17").equals("3") && doc.dich.esisteCampo("PN013001"+mod1)) {
					DIA(Costanti.CONFERMA, "5311","PN013001"+mod1,S("PN013001"+mod1),comodo);
			} else	{
				comodo=L("PN010001"+mod1)-(L("PN011001"+mod1)+L("PN012001"+mod1));
			}
			if (comodo<0) comodo=0;
			if (L("PN013001"+mod1)!=comodo) DIA(Costanti.CONFERMA, "1018","PN013001"+mod1,S("PN013001"+mod1),comodo);

			
}

	/**
	 * Passes "PN" as this quadro's code to Quadro.
	 */
	public QuadroPN(ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo) {
		super(doc, "PN", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
	}

	
	
	
	/**
	 * Runs six groups of cross-quadro checks on module 1: RS losses against RF and RG, RF/RG
	 * ceilings, RF against EC, RU against RQ, RB checks, then the RS6-RS12 loss section.
	 */
	public void liquidaCoerenzaQuadri () {
		//		variabili interne 
		
		int indmod ;	int indriga;
		String mod1 = "00000001";	
		String quadro ="RN";
		String nMod = "";		String nRiga = "";
		long comodo=0;
		
		// The RF sums are doubles and the RG sums longs, but all come from L values.
		double mioRF0502=0; double mioRF0601=0;
		double mioRF2702=0; double mioRF2801=0;
		
		long mioRG0602=0;
		long mioRG0701=0;

		int numMaxModRS = doc.dich.maxModuliDaQuadro("RS") ;
		int numMaxModRU = doc.dich.maxModuliDaQuadro("RU") ;
		int numMaxModRB = doc.dich.maxModuliDaQuadro("RB") ;

		
		/////////////////////////////////////////////////////////////
		// SEZIONE 1 
		////// RS-RF-RG
		/////////////////////////////////////////////////////////////
		
		for (indmod = 1; indmod <= numMaxModRS; indmod++) {			
			nMod = Util.formNum(8, indmod) ;
			
			// The code in RS column 001001 decides whether a module's losses count toward RG or
			// RF.
			if (S("RS001001"+nMod).equals("RG")) {
				mioRG0602+=L("RS018001"+nMod); //perdite imputabili
				mioRG0701+=L("RS020001"+nMod);// perdite calcolate su plusv.autov.
			}
			
			if (S("RS001001"+nMod).equals("RF") ) {
				mioRF0502+=L("RS018001"+nMod)+L("RS018002"+nMod);//perdite imputabili a reddito relativo agli immobili
				mioRF0601+=L("RS020001"+nMod);// perdite calcolate su plusv.autov.

				mioRF2702+=L("RS017001"+nMod)+L("RS017002"+nMod);//perdite prodotti nell'esercizio relative agli immobili
				mioRF2801+=L("RS019001"+nMod);// perdite prodotte su plusv.autov.
			}
							 
		} 

		// RG006/RG007 and RF005/RF006 must be at least the RS sums; RF027 and RF028 must match
		// exactly. RG uses code 5262, RF uses 5263.
		if (L("RG00600200000001") < mioRG0602) 
			DIA(Costanti.CONFERMA, "5262", "RG00600200000001", S("RG00600200000001"), mioRG0602);

		if (L("RG00700100000001") < mioRG0701) 
			DIA(Costanti.CONFERMA, "5262", "RG00700100000001", S("RG00700100000001"), mioRG0701);

		if (L("RF00500200000001") < mioRF0502) 
			DIA(Costanti.CONFERMA, "5263", "RF00500200000001", S("RF00500200000001"), mioRF0502);

		if (L("RF00600100000001") < mioRF0601) 
			DIA(Costanti.CONFERMA, "5263", "RF00600100000001", S("RF00600100000001"), mioRF0601);

		if (L("RF02700200000001") != mioRF2702) 
			DIA(Costanti.CONFERMA, "5263", "RF02700200000001", S("RF02700200000001"), mioRF2702);

		if (L("RF02800100000001") != mioRF2801) 
			DIA(Costanti.CONFERMA, "5263", "RF02800100000001", S("RF02800100000001"), mioRF2801);

		// B65 compreso fra 30 e 44
		if (I("B65")>29 && I("B65")<45) {
			// For B65 from 30 to 44, a return with RF or RG but none of rows RS048 to RS057 in
			// module 1 gets blocking code 5562.
			if (doc.dich.esisteQuadro("RF") || doc.dich.esisteQuadro("RG")) {
				if (!doc.dich.esisteQuadroRigaModello("RS048"+mod1)) //plusv.di cui alle lettere a)
					if (!doc.dich.esisteQuadroRigaModello("RS049"+mod1)) //plusv.di cui all'art.67, c.1, lett. b)
						if (!doc.dich.esisteQuadroRigaModello("RS050"+mod1)) //plusv.di cui all'art.67, c.1, lett. c)-c-bis)
							if (!doc.dich.esisteQuadroRigaModello("RS051"+mod1)) //plusv.di cui all'art.67, c.1, lett. d)
								if (!doc.dich.esisteQuadroRigaModello("RS052"+mod1)) //plusv.di cui all'art.67, c.1, lett. f)
									if (!doc.dich.esisteQuadroRigaModello("RS053"+mod1)) //plusv.di cui all'art.67, c.1, lett. g)
										if (!doc.dich.esisteQuadroRigaModello("RS054"+mod1)) //plusv.di cui all'art.67, c.1, lett. l),m),n),o)
											if (!doc.dich.esisteQuadroRigaModello("RS055"+mod1)) //plusv.di cui all'art.67, c.1, lett. h)-i)
												if (!doc.dich.esisteQuadroRigaModello("RS056"+mod1)) //plusv.di cui all'art.67, c.1, lett. c-ter) - 1^periodo 
													if (!doc.dich.esisteQuadroRigaModello("RS057"+mod1)) //plusv.di cui all'art.67, c.1, lett. c-ter) - 2^periodo 
														DIA(Costanti.BLOCCANTE_NO_BP,"5562","RS"+mod1,"","");
			}
		}

						
		/////////////////////////////////////////////////////////////
		// SEZIONE 2 
		////// RF-RG-RS
		/////////////////////////////////////////////////////////////
	
		if (!soggettoOperativo)
			if ( doc.dich.esisteQuadro("RF")) {
			
			// Example: RF049 10000, RS057 3000 and RF044 4000 give a ceiling of 6000 for RF050002;
			// exceeding it is blocking.
			comodo=L("RF04900100000001")-Math.max(L("RS05700100000001"),L("RF04400100000001"));
			if (comodo<0) comodo=0;
			if (L("RF05000200000001") > comodo) DIA(Costanti.BLOCCANTE_NO_BP, "1027","RF05000200000001",S("RF05000200000001"),comodo);
		}
		
		if (!soggettoOperativo)
		if ( doc.dich.esisteQuadro("RG")) {
		// Same ceiling for RG, using RG029, RG024 and RG030002, raised only as a confirmation.
		comodo=L("RG02900100000001")-Math.max(L("RS05700100000001"),L("RG02400100000001"));		
		if (comodo<0) comodo=0;
		if (L("RG03000200000001") > comodo) DIA(Costanti.CONFERMA, "1027","RG03000200000001",S("RG03000200000001"),comodo);
	}

			
		/////////////////////////////////////////////////////////////
		// SEZIONE 3 
		////// RF-EC
		/////////////////////////////////////////////////////////////
			
			if (L("RF01400100000001") != L("EC00700200000001"))
				DIA(16, "5264","RF01400100000001",S("RF01400100000001"), L("EC00700200000001"));
			// Section 3 compares each RF014 column with its EC counterpart, using literal severity
			// 16 and code 5264.
			if (L("RF01400200000001") != L("EC01200200000001"))
				DIA(16, "5264","RF01400200000001",S("RF01400200000001"), L("EC01200200000001"));
			if (L("RF01400300000001") != L("EC01800200000001"))
				DIA(16, "5264","RF01400300000001",S("RF01400300000001"), L("EC01800200000001"));
			if (L("RF01400400000001") != L("EC01900200000001"))
				DIA(16, "5264","RF01400400000001",S("RF01400400000001"), L("EC01900200000001"));

				
		/////////////////////////////////////////////////////////////
		// SEZIONE 4 
		////// RU-RQ
		/////////////////////////////////////////////////////////////
			
			double sommaRU=0;
			// Sums RU057 columns 1 to 5 plus RU064006 and RU111006 over every RU module; RQ003001
			// must equal this total.
			for (indmod = 1; indmod <= numMaxModRU; indmod++) {
				nMod = Util.formNum(8, indmod) ;
				sommaRU+=
					L("RU057001"+nMod)+
					L("RU057002"+nMod)+
					L("RU057003"+nMod)+
					L("RU057004"+nMod)+
					L("RU057005"+nMod)+
					L("RU064006"+nMod)+
					L("RU111006"+nMod);
			}
			if (L("RQ003001"+mod1) != sommaRU)
				DIA(Costanti.CONFERMA, "5251","RQ003001"+mod1,S("RQ003001"+mod1),sommaRU);
					
		
		/////////////////////////////////////////////////////////////
		// SEZIONE 5 
		////// RB
		/////////////////////////////////////////////////////////////
		// ricerca dei canoni convenzionali nel quadro RB
		RicercaCanoniConvenzionali RicercaCanoniConv;
		// The convenzionali rent search on RB runs, with its own liquida call, before the RB row
		// loop.
		RicercaCanoniConv = new RicercaCanoniConvenzionali(doc, "RB",
				numMaxMod, 1, 34, 36, 50, Costanti.CONFERMA);
		RicercaCanoniConv.liquida();
		
		// B65 from 7 to 21, 51 or 55 marks soggettiLetteraC.
		boolean soggettiLetteraC =  false;
		if ((L("B65") >= 7 && L("B65") <= 21) || L("B65") == 51 || L("B65") == 55) 
			soggettiLetteraC = true;
		
		for (indmod = 1; indmod <= numMaxModRB; indmod++) {
			nMod = Util.formNum(8, indmod);
			// For other B65 values, any nonzero column 006 in RB rows 1 to 34 of any module raises
			// 5277.
			for (indriga = 1; indriga <= 34; indriga++) {
				nRiga = Util.formNum(3, indriga);
				if (D("RB"+nRiga+"006"+nMod) != 0 && (!soggettiLetteraC))
					DIA(Costanti.CONFERMA, "5277","RB"+nRiga+"006"+nMod,"");
			}
		}
		
		/////////////////////////////////////////////////////////////
		// SEZIONE 6 
		////// Perdite RS6-RS12
		/////////////////////////////////////////////////////////////
		
		SezioneControlloPerditeRS6RS12 sezRS6RS12 = new SezioneControlloPerditeRS6RS12(doc,"RS",soggettoOperativo);
		// Passes soggettoOperativo through to the RS loss section.
		sezRS6RS12.liquida();
	
		
	}
	
	
}
