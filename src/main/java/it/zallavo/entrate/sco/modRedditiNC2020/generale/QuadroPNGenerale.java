/*
 * Liquidates section PN. The component step runs SezioneCreditiImpostaImpreseDaImputare. When the
 * ASSISTENZA flag is set and RN is absent, it also cross-checks other sections by liquidating them
 * and flagging RB contributions. Post-liquidation checks PN010003 against TR and PN003 according
 * to B17, then runs SezioneImputazioneSociTrust, and again post-liquidates RS only when RN is
 * absent. getRedditoPN and getRedditoRN add fixed field codes into income totals.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImputazioneSociTrust;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRF;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRG;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRK;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRQ;
import it.zallavo.entrate.sco.modRedditiNC2020.QuadroRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroPNGenerale extends it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale {

	private boolean soggettoOperativo = false;

	protected void liquidaCalcolati() {
	}
//**************************************************************************
	protected long getRedditoPN(){
		// Codes are section, row, column and an eight-digit module, so each fixed term reads
		// module 1. Only RT066001 is summed over all modules, for example RT06600100000002 for
		// module 2.
		long REDDITO_PN = 0;
		
		long redditoRT = 0;
		for(int indmod=1;  indmod<=doc.dich.maxModuliDaQuadro("RT"); indmod++){
			redditoRT = redditoRT + L("RT066001" + Util.formNum(8,indmod));		
		}
		
		// RE, RG and RH pass through getValoreSePositivo, while the other terms are added as read,
		// sign included.
		REDDITO_PN = 
				 L("RA05200900000001")    + 
				 L("RA05201000000001")    +
				 L("RB03501000000001")    +
				 L("RC01000100000001")    +
				 L("RD01600100000001")    +
				 getValoreSePositivo(L("RE02300100000001")) +
		         L("RF06500100000001")    +
		         getValoreSePositivo(L("RG03300100000001")) +
		         getValoreSePositivo(L("RH01600100000001")) +
		         L("RL00300200000001")    +
		         L("RL00400200000001")    +
		         L("RL02100100000001")    +
		         redditoRT                +
		         L("RT08500100000001");

		return REDDITO_PN;
	}
//**************************************************************************
	protected long getRedditoRN(){
		long REDDITO_RN = 0;
	
		//*******************************************************************************************************************************************************
		//ESTRAGGO I RIPORTI SOLO SE POSITIVI ALTRIMENTI PRENDO 0
		//*******************************************************************************************************************************************************

		long riportoRE = L("RN00500100000001");
		// RN005, RN007 and RN008 are clamped at 0 before summing, so an RN005 of -300 adds
		// nothing; the other RN terms keep their sign.
		if(riportoRE<0) riportoRE = 0; 
		
		long riportoRG = L("RN00700100000001");
		if(riportoRG<0) riportoRG = 0; 
				  
		long riportoRH = L("RN00800100000001");
		if(riportoRH<0) riportoRH = 0; 
				
		REDDITO_RN = 
					 L("RN00100100000001") +
					 L("RN00200100000001") +
					 L("RN00300100000001") +
					 L("RN00400100000001") +
					 riportoRE +
					 L("RN00600100000001") +
					 riportoRG +
					 riportoRH +
					 L("RN00900100000001") +
					 L("RN01000100000001") +
					 L("RN01100100000001");
		
		return REDDITO_RN;
	}
//**************************************************************************
	public void postliquida() {
	
		// PN010003 is checked only when B17 is 2 or 3.
		codiceCampo = "PN01000300000001";
		if (D("B17") == 2){
			// The expected value is the smaller of TR002002 and PN003001, passed through
			// sePositivo and round, so TR 1000 and PN 1500 give 1000. B17 = 2 requires equality,
			// while B17 = 3 uses controllaMinoreUguale instead.
			calcolato = round(sePositivo(min(D("TR00200200000001"),D("PN00300100000001"))));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,d.getInf().BLOCCANTE_NO_BP);
		}
		if (D("B17") == 3){
			calcolato = round(sePositivo(min(D("TR00200200000001"),D("PN00300100000001"))));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,d.getInf().BLOCCANTE_NO_BP);			
		}
		
		SezioneImputazioneSociTrust sez = new SezioneImputazioneSociTrust(d,doc,this.getQuadro(),this.getNumMaxMod(),27,30,"PN003001","PN004001","004","005",((InfRedditi)d.getInf()).CONFERMA);
		sez.liquida();
	
		
		// A new QuadroRS with its flag set to true is post-liquidated only when RS exists and RN
		// does not.
		if (doc.esisteQuadro("RS") && !doc.esisteQuadro("RN")){
		  QuadroRS q = new QuadroRS(d,doc,"RS",true);
		  q.postliquida();	
		}

	}
	//**************************************************************************
	protected void liquidaComponente() {
		
		Sezione sez1 = new SezioneCreditiImpostaImpreseDaImputare(d,doc,this.getQuadro(),this.getNumMaxMod(),15,18,S("B63"));
		sez1.liquida();
		
		// The cross-section checks need both ASSISTENZA and no RN section.
		if(((InfRedditi)d.getInf()).ASSISTENZA&&!doc.esisteQuadro("RN") ) liquidaCoerenzaQuadri();
		
	}
	
	//**************************************************************************
	public void liquidaCoerenzaQuadri(){

		final String mod1= "00000001";
		String quadro="RN"; 
		String nMod="";
		String nRiga="";
		Sezione sez=null;
		Quadro q=null;

		int numMaxModRB = doc.dich.maxModuliDaQuadro("RB");

		// LIQUIDAZIONE QUADRO RS
		QuadroRS quadroRS = new QuadroRS(d,doc,"RS",false);
		// Sections are liquidated in the order RS, RF, RG, RK, RQ, each as a new instance with its
		// flag set to false.
		quadroRS.liquida();


		// liquidazione quadro RF
		q = new QuadroRF(d,doc,"RF",false);
		q.liquida();

		// liquidazione quadro RG
		q = new QuadroRG(d,doc,"RG",false);
		q.liquida();

		// liquidazione quadro RK 
		q = new QuadroRK(d, doc,"RK",false);
		q.liquida();	

		// liquidazione quadro RQ
		q = new QuadroRQ(d,doc,"RQ",false);
		q.liquida();

		// The canoni search covers all RB modules with the fixed bounds 1, 34, 36 and 50.
		RicercaCanoniConvenzionali RicercaCanoniConv = new RicercaCanoniConvenzionali(d,doc,"RB", numMaxModRB, 1,34,36,50,((InfRedditi)d.getInf()).CONFERMA);
		RicercaCanoniConv.liquida();

		// soggettiLetteraC is true when B65 is in 7..21 or is 51, 54 or 56; for example, B65 = 12
		// gives true and 22 gives false.
		boolean soggettiLetteraC = false;
		if( (L("B65")>=7  	 && L("B65")<=21 ) ||
				L("B65")==51 ||
				L("B65")==54 ||
				L("B65")==56  )
				soggettiLetteraC = true;

		for (int indmod=1; indmod<=numMaxModRB; indmod++) { 

			nMod = Util.formNum(8,indmod);

			// Rows run 1 to 34. With soggettiLetteraC false, module 2 row 5 tests RB00500700000002
			// and, if it is non-zero, raises 5277 on that same code.
			for (int indriga=1; indriga<=34; indriga++) { 

				nRiga = Util.formNum(3,indriga);

				//CASO: CONTRIBUTO CORRISPOSTO NELL'ANNO DIVERSO DA ZERO E SOGGETTO NON DI LETTERA C 
				if(D("RB"+ nRiga +"007" + nMod)!=0 && !soggettiLetteraC){    
					// The diagnostic is reported on the RB field that was tested.
					DIA(((InfRedditi)d.getInf()).CONFERMA,"5277","RB" + nRiga+"007"+nMod,"");
				}				
			}
		}
	}

	/** Costruttore */
	public QuadroPNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo){

		super(d,doc,"PN",quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;

	}
}
