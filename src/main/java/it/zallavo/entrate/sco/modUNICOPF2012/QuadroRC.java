package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRC extends Quadro {
	protected void liquidaComponente() {
		String codice_redditiLavSoc="RC00500100000001";
		String codice_redditiSezI="RC00500200000001";
		String codice_redditiSezII="RC00900100000001";
		
		long redditiSezI = 0;
		long redditiSezII = 0;
		long lavoriSocUtili = 0;
				
		long pens = 0;
		long lavDip =0;

		// The three total fields are zeroed here and overwritten with the computed sums after the
		// loops. The section II field is rewritten only when B10 is 0.
		inserisciCampo(codice_redditiLavSoc, 0.0);
		inserisciCampo(codice_redditiSezI, 0.0);
		inserisciCampo(codice_redditiSezII, 0.0);
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			
			String modulo = Util.formNum(8, indmod);
			
			for (int indriga = 1; indriga <= 3; indriga++) {
				String riga = Util.formNum(3, indriga);
															
				if (doc.dich.esisteQuadroRigaModello(quadro, riga , modulo)) {
					// A zero amount in column 003 is flagged on that field. A missing type in
					// column 001 is reported only when an amount is present.
					if (D(quadro + riga + "003" + modulo) == 0)
						DIA(d.getInf().WARNING_CONTROLLI,"1016",quadro + riga + "003" + modulo,"","");
					else if (!doc.dich.esisteCampo(quadro, riga, "001", modulo))
						DIA(d.getInf().CONFERMA,"1016",quadro + riga + "001" + modulo,"","");
					
					// Types 2 and 3 also require column 002.
					if (!doc.dich.esisteCampo(quadro, riga, "002", modulo) && (I(quadro + riga + "001" + modulo) == 2 || I(quadro + riga + "001" + modulo) == 3))
						DIA(d.getInf().CONFERMA,"1016",quadro + riga + "002" + modulo,"","");
					
					if (I(quadro + riga + "001" + modulo)==1)
						pens += L(quadro + riga + "003" + modulo);
					
					if (I(quadro + riga + "001" + modulo)==3)
						lavoriSocUtili += L(quadro + riga + "003" + modulo);
					
					redditiSezI += L(quadro + riga + "003" + modulo);
				}	
			}
			
			for (int indriga = 7; indriga <= 8; indriga++) {
				String riga = Util.formNum(3, indriga);
								
				if (doc.dich.esisteQuadroRigaModello(quadro, riga , modulo)) {
					if (D(quadro + riga + "002" + modulo)==0)
						DIA(d.getInf().WARNING_CONTROLLI,"1016",quadro + riga + "002" + modulo,"","");
					
					redditiSezII += L(quadro + riga + "002" + modulo);
				}
			}
		}
		
		String riga = "004";
		
		boolean dichiarazione_integrativa = false;
		if (I("B21") == 1 || I("B22") == 1 ||
			I("B23") == 1 || I("B24") == 1) dichiarazione_integrativa=true;
		
		// QUADRO RC - LAVORO DIPENDENTE
		LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadro, 4,dichiarazione_integrativa);
		ls.liquida();

		// Computed before the row 004 adjustment below, so it covers rows 001–003 minus the type 1
		// amounts. For example, 30000 in total with 10000 of type 1 gives 20000.
		lavDip = redditiSezI - pens;
		
		// Cross-checks these two sums against RC006 columns 001 and 002. A positive sum needs its
		// field filled, a zero sum with a filled field asks for confirmation, and the two fields
		// together may not exceed 365.
		if (lavDip > 0 && D("RC00600100000001")==0)	DIA(4,"4094","RC00600100000001","","");
		if (pens > 0 && D("RC00600100000001") < 365 && D("RC00600200000001")==0) DIA(4,"4095","RC00600200000001","","");		
		if (lavDip==0 && D("RC00600100000001") > 0) DIA(d.getInf().CONFERMA,"4096","RC00600100000001","","");
		if (pens==0 && D("RC00600200000001") > 0) DIA(d.getInf().CONFERMA,"4097","RC00600200000001","","");
		if (D("RC00600100000001") + D("RC00600200000001") > 365) DIA(d.getInf().BLOCCANTE_NO_BP,"4093","RC00600100000001","","");
		
		// SEZIONE I-2
		inserisciCampo(codice_redditiLavSoc,lavoriSocUtili);
		if (D(codice_redditiLavSoc) != lavoriSocUtili) DIA(d.getInf().CONFERMA,"1018",codice_redditiLavSoc,S(codice_redditiLavSoc),lavoriSocUtili);
		
		long capienza = 0;
		
		// Flag 1 in column 006 adds column 002. Otherwise, when columns 002 and 005 total at most
		// 6000, column 001 is deducted up to the room left under 6000: with 002 = 2000, 005 = 1000
		// and 001 = 4000, 3000 is deducted. Above 6000, column 008 is added instead.
		if (I("RC00400600000001") == 1) {
			redditiSezI += L(quadro + "004002" + "00000001"); 
		}
			else if (L("RC00400200000001")+L("RC00400500000001") <= 6000) {
				capienza = 6000 -
				  L(quadro + riga + "002" + "00000001") -
				  L(quadro + riga + "005" + "00000001");
				if (capienza < 0) capienza = 0;
			  
				redditiSezI -= Math.min(capienza, L(quadro + riga + "001" + "00000001"));
			}
				else redditiSezI += L(quadro + "004008" + "00000001");		
			
		// SEZIONE I
		inserisciCampo(codice_redditiSezI,redditiSezI);
		if (D(codice_redditiSezI) != redditiSezI) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice_redditiSezI,S(codice_redditiSezI),redditiSezI);

		if (D("RC00500100000001") > D("RC00500200000001")) DIA(d.getInf().WARNING_CONTROLLI,"4385","RC00500100000001",S("RC00500100000001"),redditiSezI);

		// SEZIONE II
		if (I("B10") == 0) {
			inserisciCampo(codice_redditiSezII,redditiSezII);
			if (D(codice_redditiSezII) != redditiSezII) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice_redditiSezII,S(codice_redditiSezII),redditiSezII);
		}
		
		// Redditi tot sezione I e II
		double reddito = D(codice_redditiSezI) + D(codice_redditiSezII);
		if (I("B10") == 1) reddito += redditiSezII;
									
		 /*******************
		 *** SEZIONE I E II
		 *******************/
		inserisciCampo("MC01000000000001", L("RC00401100000001"));
		
		// Column 001 of row 010 becomes the sum of the two MC fields, the first of which was just
		// copied from RC004 column 011.
		inserisciCampo(quadro + "010001" + "00000001", L("MC01000000000001") + L("MC01000100000001"));
		
		/**********************************************************************************************
		***** WARNING SEZIONE I E II
		**********************************************************************************************/
		
		if (d.getInf().ASSISTENZA) {				
			// These prompts run only when ASSISTENZA is set. They flag contribution fields left
			// empty despite positive income or a positive type 3 total.
			if (reddito > 0 && D(quadro + "010001" + "00000001") == 0)
				DIA(4,"1016","MC01000100000001","","");
			
			if (reddito > 0 && D(quadro + "010002" + "00000001") == 0)
				DIA(4,"1016",quadro + "010002" + "00000001","","");
		
			if (D(codice_redditiLavSoc) > 0 && D(quadro + "012001" + "00000001") == 0)
				DIA(4,"1016",quadro + "012001" + "00000001","","");
			
			if (D(codice_redditiLavSoc) > 0 && D(quadro + "013001" + "00000001") == 0)
				DIA(4,"1016",quadro + "013001" + "00000001","","");
		}
		
		// SEZ. I E II - CONTRIBUTI IVS
		if (D(quadro + "010001" + "00000001") > 0 && reddito==0)
			DIA(d.getInf().CONFERMA,"4353",quadro + "010001" + "00000001","","");
		
		// Each contribution column of row 010 gets the same pair of checks. A value with zero
		// income asks for confirmation, and, while row 000 column 000 is 0, a value above positive
		// income raises 4373.
		if (I(quadro + "000000" + "00000001") == 0 && D(quadro + "010001" + "00000001") > reddito && reddito > 0)
			DIA(d.getInf().WARNING_CONTROLLI,"4373",quadro + "010001" + "00000001","","");
		
		if (D(quadro + "010001" + "00000001") < L("RC00401100000001"))
			DIA(d.getInf().CONFERMA,"4216",quadro + "010001" + "00000001",
				S(quadro + "010001" + "00000001"),L("RC00401100000001"));
		
		// SEZ. I E II - CONTRIBUTI PENS. CAT.
		String codice = quadro + "010002" + "00000001";
		if (D(codice) > 0 && reddito==0)
			DIA(d.getInf().CONFERMA,"4354",codice,"","");
		
		if (I(quadro + "000000" + "00000001") == 0 && D(codice) > reddito && reddito> 0)
			DIA(d.getInf().WARNING_CONTROLLI,"4373",codice,"","");;
	
		codice = quadro + "010003" + "00000001";
		if (D(codice) > 0 && reddito==0)
			DIA(d.getInf().CONFERMA,"4352",codice,"","");;
		
		if (I(quadro + "000000" + "00000001") == 0 && D(codice) > reddito && reddito> 0)
			DIA(d.getInf().WARNING_CONTROLLI,"4373",codice,"","");;
		
		codice = quadro + "010004" + "00000001";
		if (D(codice) > 0 && reddito==0)
			DIA(d.getInf().CONFERMA,"4355",codice,"","");
		
		if (I(quadro + "000000" + "00000001") == 0 && D(codice) > reddito && reddito> 0)
			DIA(d.getInf().WARNING_CONTROLLI,"4373",codice,"","");
		
		codice = quadro + "010005" + "00000001";
		if (D(codice) > 0 && reddito==0)
			DIA(d.getInf().CONFERMA,"4352",codice,"","");
		
		if (I(quadro + "000000" + "00000001") == 0 && D(codice) > reddito && reddito> 0)
			DIA(d.getInf().WARNING_CONTROLLI,"4373",codice,"","");
		
		/*******************
		 *** SEZIONE I-I
		 *******************/
		codice = quadro + "011001" + "00000001";
		// Rows 011 and 012 are checked against the stored type 3 total in the same way that row
		// 010 is checked against income.
		if (D(codice) > 0 && D(codice_redditiLavSoc)==0)
			DIA(d.getInf().CONFERMA,"4419",codice,"","");
		
		if (I(quadro + "000000" + "00000001") == 0 && D(codice) > D(codice_redditiLavSoc) && D(codice_redditiLavSoc)>0)
			DIA(d.getInf().WARNING_CONTROLLI,"4405",codice,"","");
			
		codice = quadro + "012001" + "00000001";
		if (D(codice) > 0 && D(codice_redditiLavSoc)==0)
			DIA(d.getInf().CONFERMA,"4384",codice,"","");
		
		if (I(quadro + "000000" + "00000001") == 0 && D(codice) > D(codice_redditiLavSoc) && D(codice_redditiLavSoc)>0)
			DIA(d.getInf().WARNING_CONTROLLI,"4373",codice,"","");
		
		codice = quadro + "013001" + "00000001";
		// Row 013 is checked against lavDip instead, and any value above 142 is blocking.
		if (D(codice)> 0 && lavDip==0)
			DIA(d.getInf().CONFERMA,"4261",codice,"","");;
		
		if (D(codice) > 142)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4262",codice,"","");
	}

	public QuadroRC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RC", quadroDaLiquidare);
	}
}
