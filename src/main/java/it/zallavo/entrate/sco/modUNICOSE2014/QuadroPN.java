/*
 * Liquidates the PN section of the declaration. getRedditoPN and getRedditoRN build two income
 * totals from other sections' fields, and liquidaComponente uses them to compute and check each PN
 * row in order, branching on the B17 value ("2", "3", or "0"/"1"). Later rows read values that
 * earlier rows have just inserted, so the row order matters. When the ASSISTENZA flag is set,
 * liquidaCoerenzaQuadri runs first: it cross-checks RG and RF against the RS modules and runs the
 * RS, RF, RQ, operativity and RB liquidators.
 */
package it.zallavo.entrate.sco.modUNICOSE2014;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneControlloPerditeRS6RS13;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRF;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.SezioneOperativita;

/**
	*		Classe per la Liquidazione del quadro PN
*/
public class QuadroPN extends Quadro {
	
    /**
     * Set only by the constructor and read in liquidaCoerenzaQuadri, where it decides whether RF
     * and the RG ParametriStudiCause section are liquidated and is passed to the RS6/RS13 loss
     * section.
     */
    private boolean soggettoOperativo = false;
	
	/**
	 * Registers this liquidator under the section code "PN" and keeps the operativity flag
	 * supplied by the caller.
	 */
	public QuadroPN (Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo) {
		super (d, doc, "PN", quadroDaLiquidare);
        this.soggettoOperativo = soggettoOperativo;
	}
	
	/**
	 * Adds the RT066001 column across every RT module, from 1 up to the module count, but takes
	 * every other term from module 00000001 only. The RE, RG and RH terms pass through
	 * getValoreSePositivo while the rest are added as they stand.
	 */
	protected long getRedditoPN () {
		
		long REDDITO_PN = 0;
		
		long redditoRT = 0;
		
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RT"); indmod++)
			redditoRT += L("RT066001"+Util.formNum(8,indmod));
		
		REDDITO_PN = L("RA05200900000001")+
					 L("RA05201000000001")+
					 L("RB03501000000001")+
					 L("RC01000100000001")+
					 L("RD01600100000001")+
					 getValoreSePositivo(L("RE02300100000001"))+
					 L("RF06500100000001")+
					 getValoreSePositivo(L("RG03300100000001"))+
					 getValoreSePositivo(L("RH01600100000001"))+
					 L("RL00300200000001")+
					 L("RL00400200000001")+
					 L("RL02100100000001")+
					 redditoRT+
					 L("RT08500100000001");
		
		return REDDITO_PN;
		
	}

	/**
	 * RN005, RN007 and RN008 are floored at zero before summing, while the other RN rows keep
	 * their sign. For example, RN005 = -200 with all else 0 gives 0, but RN001 = -200 gives -200.
	 */
	protected long getRedditoRN() {
		
		long riportoRE = L("RN00500100000001");
		if (riportoRE < 0)
			riportoRE = 0;
		
		long riportoRG = L("RN00700100000001");
		if (riportoRG < 0)
			riportoRG = 0;
		
		long riportoRH = L("RN00800100000001");
		if (riportoRH < 0)
			riportoRH = 0;
		
		long REDDITO_RN = L("RN00100100000001")+
						  L("RN00200100000001")+
						  L("RN00300100000001")+
						  L("RN00400100000001")+
						  riportoRE+
						  L("RN00600100000001")+
						  riportoRG+
						  riportoRH+
						  L("RN00900100000001")+
						  L("RN01000100000001")+
						  L("RN01100100000001");
		
		return REDDITO_RN;
		
	}

	
	/**
	 * The rows must stay in this order: PN001005 uses PN001003 and PN001004, PN003001 uses
	 * PN001005 and PN002001, PN010001 uses PN010002, and PN010003/4 use PN003001.
	 */
	@Override
	protected void liquidaComponente () {
		
		long calcolato=0;
		
		String mod1 = "00000001";
		String nMod = "";
		long comodo=0;
		
		int numMaxModRS = doc.dich.maxModuliDaQuadro("RS");
		
		// Runs the cross-section coherence checks before any PN value is computed, and only when
		// the ASSISTENZA flag is set.
		if (((InfUnico)d.getInf()).ASSISTENZA) {
			
			// Private di Liquidazione
			liquidaCoerenzaQuadri();
		
		}
             
		long REDDITO_PN = getRedditoPN();
		
		long REDDITO_RN = getRedditoRN();
		
		//Variabili ausiliarie di calcolo
		long A=0, B=0, C=0;
		String codiceCampo;

		// PN001002
		codiceCampo = "PN001002"+mod1;

		// A PN001002 entry is reported with 5310 unless PN001004 is greater than zero.
		if (doc.dich.esisteCampo(codiceCampo)) {
		  if (!(L("PN001004"+mod1) > 0))
			DIA (((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5310", codiceCampo, S(codiceCampo), "");
		}

		// PN001003
		codiceCampo = "PN001003"+mod1;
		// The upper bound is the smaller of RS173001 and (REDDITO_PN + PN001001 - PN001002), less
		// RN013004. For example, RS173001 4000, a sum of 6000 and RN013004 500 give min 4000 - 500
		// = 3500 before getValoreSePositivo.
		calcolato = getValoreSePositivo(Math.min(L("RS173001"+mod1), REDDITO_PN + L("PN001001"+mod1)-L("PN001002"+mod1))-L("RN013004"+mod1));
		controllaMinoreUguale(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// PN001004
		codiceCampo = "PN001004"+mod1;
		// Sums the module-1 RC, RD, RF, RG and RH values, which are capped by RS084004 on the next
		// line; PN010001 recomputes the same sum.
		long calcolato2 = L("RC010001"+mod1)+
				  		  L("RD016001"+mod1)+
				  		  L("RF065001"+mod1)+
				  		  L("RG033001"+mod1)+
				  		  L("RH014002"+mod1);
		calcolato = getValoreSePositivo(Math.min(L("RS084004"+mod1), calcolato2) - L("RN013005"+mod1));
		controllaMinoreUguale(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	
		//PN001005
		codiceCampo = "PN001005"+mod1;
		
		// For "2": REDDITO_PN 10000 + PN001001 500 - PN001002 0 - PN001003 2000 - PN001004 1000
		// gives 7500. For "3", REDDITO_RN is also subtracted, so 3000 gives 4500. Any other B17
		// value leaves comodo at its initial 0.
		if (S("B17").equals("2"))
			comodo = REDDITO_PN + L("PN001001"+mod1) - L("PN001002"+mod1) -  L("PN001003"+mod1) - L("PN001004"+mod1);
		
		if (S("B17").equals("3"))
			comodo = REDDITO_PN - REDDITO_RN + L("PN001001"+mod1) - L("PN001002"+mod1) -  L("PN001003"+mod1) - L("PN001004"+mod1);
		
		if (S("B17").equals("0") || S("B17").equals("1"))
			comodo = 0;
		
		if (comodo<0)
			comodo=0;
		
		inserisciCampo(codiceCampo, comodo);
		controllaUguaglianza(codiceCampo, comodo, d.getInf().CONFERMA);
			
		
		//PN002001
		codiceCampo = "PN002001"+mod1;
		controllaMinoreUguale(codiceCampo, D("PN001005"+mod1), d.getInf().CONFERMA);
				
		//Controllino verso RS03 se il contribuente è INT e sono in impresa ordinaria
		if (S("B17").equals("2")) {
			
			// For "2" the limit is RS032001 as is; for "3", below, it is RS032001 - RN015001
			// floored at zero. An excess is reported with 1027 in both cases.
			if (L("PN002001"+mod1) > L("RS032001"+mod1)) {
				
				DIA (((InfUnico)d.getInf()).CONFERMA, "1027", "PN002001"+mod1, S("PN002001"+mod1), S("RS032001"+mod1));
				
			}
		}
		
		// Per i soggetti in trasparenza il campo non può eccedere
		// RS032001 - RN015001
		
		comodo = (L("RS032001"+mod1)-L("RN015001"+mod1));
		if (comodo < 0)
			comodo = 0;
		
		if (S("B17").equals("3") && L("PN002001"+mod1) > comodo) {
			DIA (((InfUnico)d.getInf()).CONFERMA, "1027", "PN002001"+mod1, S("PN002001"+mod1), comodo);
			
		}
	

		// PN003001
		codiceCampo = "PN003001"+mod1;
		// Whatever PN001005 leaves after PN002001 is inserted and must match with the blocking
		// level.
		comodo = getValoreSePositivo(Math.max(0,L("PN001005"+mod1)-L("PN002001"+mod1)));
		inserisciCampo(codiceCampo, comodo);
			
		controllaUguaglianza (codiceCampo, comodo, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		//PN004001
		codiceCampo = "PN004001"+mod1;
		// The RH008001 - RH007002 term enters A only when RH009001 is zero, so the two RH
		// contributions never both apply.
		if (L("RH009001"+mod1) == 0)
			calcolato2 = getValoreSePositivo(L("RH008001"+mod1) - L("RH007002"+mod1));
		else
			calcolato2 = 0;
		
		// A adds the positive-side rows as given and the absolute value of each listed row that is
		// negative; a listed row that is zero or positive adds nothing.
		A = L("RF060001"+mod1)+
		    L("RG028001"+mod1)+
		    L("RH009001"+mod1)+
		    L("RH014001"+mod1)+
		    calcolato2+
		    (L("RH016001"+mod1) < 0 ? Math.abs(L("RH016001"+mod1)):0)+
		    (L("RE021001"+mod1) < 0 ? Math.abs(L("RE021001"+mod1)):0)+
		    (L("RF063001"+mod1) < 0 ? Math.abs(L("RF063001"+mod1)):0)+
		    (L("RG031001"+mod1) < 0 ? Math.abs(L("RG031001"+mod1)):0)+
		    (L("RC008001"+mod1) < 0 ? Math.abs(L("RC008001"+mod1)):0); 
		
		// B nets, for each of RC, RD, RF and RG, column 004 against columns 001-003, then adds
		// RH010001.
		B = L("RC009004"+mod1)-
		    L("RC009001"+mod1)-
		    L("RC009002"+mod1)-
		    L("RC009003"+mod1)+
		    L("RD015004"+mod1)-
		    L("RD015001"+mod1)-
		    L("RD015002"+mod1)-
		    L("RD015003"+mod1)+
		    L("RF064004"+mod1)-
		    L("RF064001"+mod1)-
		    L("RF064002"+mod1)-
		    L("RF064003"+mod1)+
		    L("RG032004"+mod1)-
		    L("RG032001"+mod1)-
		    L("RG032002"+mod1)-
		    L("RG032003"+mod1)+
			L("RH010001"+mod1);
		
		// C is subtracted only in the "3" branch: RN013002 plus the absolute values of any
		// negative RN005, RN007 and RN008.
		C = L("RN013002"+mod1) + 
			(L("RN005001"+mod1) < 0 ? Math.abs(L("RN005001"+mod1)):0)+
		    (L("RN007001"+mod1) < 0 ? Math.abs(L("RN007001"+mod1)):0)+
		    (L("RN008001"+mod1) < 0 ? Math.abs(L("RN008001"+mod1)):0);
		
		comodo = getValoreSePositivo(A - B);
		
		// MINUS
		if (S("B17").equals("2"))
			controllaMinoreUguale(codiceCampo, comodo, d.getInf().CONFERMA);
		
		// RN
		if (S("B17").equals("3")) {
			comodo = getValoreSePositivo(A - B - C);
			
			controllaMinoreUguale(codiceCampo, comodo, d.getInf().CONFERMA);
			
		}
		// RESET
		if (S("B17").equals("0") || S("B17").equals("1")) {
			// For B17 "0" or "1" the row is forced to zero rather than bounded.
			inserisciCampo("PN004001"+mod1,0.0);
			controllaUguaglianza(codiceCampo, 0.0, d.getInf().CONFERMA);
		}
		
		//PN005002
		codiceCampo = "PN005002"+mod1;
		comodo = 0;
		long comodo2 = 0;
		// comodo and comodo2 collect the same RS058/RS059 sums over every RS module. comodo is
		// used for "2" and comodo2 for "3", and with no RS modules both stay 0.
		for (int indmod = 1; indmod <= numMaxModRS; indmod++) {
			nMod = Util.formNum(8, indmod);
		comodo += L("RS058008"+nMod)+
		        L("RS058009"+nMod)+
		        L("RS059008"+nMod)+
		        L("RS059009"+nMod);
		
		comodo2 += L("RS058008"+nMod)+
		        L("RS058009"+nMod)+
		        L("RS059008"+nMod)+
		        L("RS059009"+nMod);
		}
		
		// Soggetti in regime ordinario
		if (S("B17").equals("2")) {
			comodo += L("CE026001"+mod1);
			controllaMinoreUguale(codiceCampo, comodo, d.getInf().CONFERMA);
		}
		
		// Soggetto in regime trasparenza
		if (S("B17").equals("3")) {
			// In the "3" case RN024001 is subtracted, with the bound floored at zero.
			comodo2 = comodo2+L("CE026001"+mod1)-L("RN024001"+mod1);
			if ( comodo2 < 0 )
				comodo2 = 0;
			controllaMinoreUguale(codiceCampo, comodo2, d.getInf().CONFERMA);
		}
			
		// Soggetto in regime DM
		if (S("B17").equals("0") || S("B17").equals("1") ) {
			inserisciCampo("PN005002"+mod1,0.0);
			controllaUguaglianza(codiceCampo, 0.0, d.getInf().CONFERMA);
		}
		
		// PN006001
		if (doc.dich.esisteCampo("PN006001"+mod1) && !S("B17").equals("3"))
				DIA (((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5311", "PN006001"+mod1, S("PN006001"+mod1), "");
		
		codiceCampo = "PN006002"+mod1;
		// Outside "3" the row is inserted and checked as 0. comodo keeps that 0 into PN007002,
		// which likewise becomes 0 unless B17 is "3".
		comodo = 0;
		if (S("B17").equals("3"))
			comodo = L("PN006001"+mod1) - L("RN023001"+mod1);
		
		if (comodo < 0)
			comodo = 0;
		
		
		inserisciCampo(codiceCampo, comodo);
		controllaUguaglianza(codiceCampo, comodo, d.getInf().CONFERMA);
			
		// PN007001
		if (doc.dich.esisteCampo("PN007001"+mod1) && !S("B17").equals("3")) 
			DIA (((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5311", "PN007001"+mod1, S("PN007001"+mod1), "");
		
		codiceCampo = "PN007002"+mod1;
		if (S("B17").equals("3"))
			comodo = getValoreSePositivo(L("PN007001"+mod1) - L("RN025002"+mod1));
		
		inserisciCampo(codiceCampo, comodo);
		controllaUguaglianza(codiceCampo, comodo, d.getInf().CONFERMA);
		
			
		// PN008002
		codiceCampo = "PN008002"+mod1;
		
		// The same sum of loss rows bounds PN008002 for "2". For "3", RN026002 is first subtracted
		// through getValoreSePositivo.
		comodo = L("RE024001"+mod1)+
				 L("RH017001"+mod1)+
				 L("RL003003"+mod1)+
				 L("RL004005"+mod1)+
				 L("RL022001"+mod1)+
				 L("RT104001"+mod1)+
				 L("RF066003"+mod1)+
				 L("RG034003"+mod1)+
				 L("RS013002"+mod1);	 	
		
		if (S("B17").equals("2"))
			controllaMinoreUguale(codiceCampo, comodo, d.getInf().CONFERMA);
		
		// MINUS
		if (S("B17").equals("3")) {		
			comodo = getValoreSePositivo(comodo-L("RN026002"+mod1));
			controllaMinoreUguale(codiceCampo, comodo, d.getInf().CONFERMA);
		}
		
		//PN009003
		comodo=0;
		codiceCampo="PN009003"+mod1;
		// MINUS con deroga RN
		if (S("B17").equals("3")) {			
			// PN009003 is checked, not inserted, and only for B17 "3".
			comodo = getValoreSePositivo(L("PN009001"+mod1) - L("RN033006"+mod1));
						
			controllaUguaglianza(codiceCampo, comodo, d.getInf().CONFERMA);
		}
		
		//PN010002
		codiceCampo = "PN010002"+mod1;
		
		// RS173001 less min(RS173001, REDDITO_PN): with RS173001 8000 and REDDITO_PN 5000 this
		// gives 3000, and with REDDITO_PN at or above 8000 it gives 0.
		calcolato = L("RS173001"+mod1) - Math.min(L("RS173001"+mod1),REDDITO_PN);
		
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, d.getInf().CONFERMA);
		
		//PN010001
		codiceCampo = "PN010001"+mod1;
		calcolato = L("RC010001"+mod1)+
				    L("RD016001"+mod1)+
				    L("RF065001"+mod1)+
				    L("RG033001"+mod1)+
				    L("RH014002"+mod1);
				    
		if (calcolato < 0)
			calcolato = 0;
		calcolato = Math.min(L("RS084004"+mod1), calcolato);
		
		// Tiene conto della riga RN01200100000001
		long somma = REDDITO_PN + 
					 L("PN001001"+mod1) + L("RN012001"+mod1) -
					 L("PN001002"+mod1)- L("RN013004"+mod1)-
					 L("PN010002"+mod1);
		// The result is RS084004 less the smaller of somma and the capped RC-RH sum. For example,
		// RS084004 2000, capped sum 1500 and somma 1200 give 800 before getValoreSePositivo.
		calcolato = getValoreSePositivo(L("RS084004"+mod1) - Math.min(somma,calcolato));
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, d.getInf().CONFERMA);
		
		// PN010003
		codiceCampo = "PN010003"+mod1;
		// PN010003 and PN010004 are each the smaller of a TR value and PN003001, and they are
		// inserted and checked only for B17 "2".
		calcolato = Math.min(L("TR003001"+mod1), L("PN003001"+mod1));
		
		// MINUS
		if (S("B17").equals("2")) {
			inserisciCampo(codiceCampo, calcolato);
			controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		
		// PN010004
		codiceCampo = "PN010004"+mod1;
		calcolato = Math.min(L("TR003002"+mod1), L("PN003001"+mod1));
		
		// MINUS
		if (S("B17").equals("2")) {
			inserisciCampo(codiceCampo, calcolato);
			controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
					
		// PN013001 
		comodo = L("PN011001"+mod1) - L("PN012001"+mod1);
		if (comodo < 0)
			comodo = 0;
		if (S("B17").equals("2") && L("PN013001"+mod1) > comodo) {
			
			DIA (((InfUnico)d.getInf()).CONFERMA, "1027", "PN013001"+mod1, S("PN013001"+mod1), comodo);
			
		}
		
		if (S("B17").equals("3")) { 
			comodo = L("RN032001"+mod1);
			inserisciCampo("PN013001"+mod1, comodo);
			if (L("PN013001"+mod1) != comodo)
				DIA (((InfUnico)d.getInf()).CONFERMA, "1018", "PN013001"+mod1, S("PN013001"+mod1), comodo);
		}
		
		// PN014001
		comodo = 0;
		// If B17 is "3" and PN014001 is present, it is reported with 5311 and compared against 0.
		// Otherwise the expected value is PN011001 - (PN012001 + PN013001), floored at zero.
		if (S("B17").equals("3") && doc.dich.esisteCampo("PN014001"+mod1))
			DIA (((InfUnico)d.getInf()).CONFERMA, "5311", "PN014001"+mod1, S("PN014001"+mod1), comodo);
		else
		    comodo = L("PN011001"+mod1) - (L("PN012001"+mod1) + L("PN013001"+mod1));	
		if (comodo < 0)
			comodo = 0;
		if (L("PN014001"+mod1) != comodo)
			DIA (((InfUnico)d.getInf()).CONFERMA, "1018", "PN014001"+mod1, S("PN014001"+mod1), comodo);
		
		
		
	}//Fine metodo
			
	
	/**
	 * Checks the module-1 RG and RF rows against totals taken from the RS modules, then runs the
	 * dependent liquidators in a fixed order. QuadroRS supplies isOperativo for RF and RQ before
	 * they are created. Finally it scans RB column 007.
	 */
	public void liquidaCoerenzaQuadri(){
		
		
		//***********************************************************************************
		//				Coerenza tra RG 006002-007001 e RS 018001-020001
		//				Coerenza tra RF 005002-006001 e RS 018001-018002-020001
		//				Coerenza tra RF 027002-028001 e RS 017001-017002-019001
		//***********************************************************************************
		
		
		String nMod, nRiga, mod1 = "00000001", quadro = "RN";
		long comodo = 0;
		double mioRF0502 = 0;
		double mioRF0601 = 0;
		double mioRF2702 = 0;
		double mioRF2801 = 0;
		long mioRG0602 = 0;
		long mioRG0701 = 0;
		
		int numMaxModRS = doc.dich.maxModuliDaQuadro("RS");
		int numMaxModRU = doc.dich.maxModuliDaQuadro("RU");
		int numMaxModRB = doc.dich.maxModuliDaQuadro("RB");
		
		
		// Each RS module adds to the RG totals or to the RF totals according to its RS001001
		// value; a module with any other value adds nothing.
		for (int indmod = 1; indmod <= numMaxModRS; indmod++) {
			nMod = Util.formNum(8, indmod);
			
			if (S("RS001001"+nMod).equals("RG")) {
				mioRG0602 +=L("RS018001"+nMod);
				mioRG0701 +=L("RS020001"+nMod);
			}
			
			if (S("RS001001"+nMod).equals("RF")) {
				mioRF0502 += L("RS018001"+nMod)+L("RS018002"+nMod);
				mioRF0601 += L("RS020001"+nMod); 
				mioRF2702 += L("RS017001"+nMod)+L("RS017002"+nMod);
				mioRF2801 += L("RS019001"+nMod);
				
			}	
		}
		
		// RG and RF columns 005/006 only need to reach the RS totals (5262/5263 on shortfall),
		// while RF027002 and RF028001 must equal them exactly.
		if (L("RG00600200000001")<mioRG0602)
			DIA (((InfUnico)d.getInf()).CONFERMA, "5262", "RG00600200000001", S("RG00600200000001"), mioRG0602);
		
		if (L("RG00700100000001")<mioRG0701)
			DIA (((InfUnico)d.getInf()).CONFERMA, "5262", "RG00700100000001", S("RG00700100000001"), mioRG0701);
		
		if (L("RF00500200000001")<mioRF0502)
			DIA (((InfUnico)d.getInf()).CONFERMA, "5263", "RF00500200000001", S("RF00500200000001"), mioRF0502);
		
		if (L("RF00600100000001")<mioRF0601)
			DIA (((InfUnico)d.getInf()).CONFERMA, "5263", "RF00600100000001", S("RF00600100000001"), mioRF0601);
		
		if (L("RF02700200000001")!=mioRF2702)
			DIA (((InfUnico)d.getInf()).CONFERMA, "5263", "RF02700200000001", S("RF02700200000001"), mioRF2702);
		
		if (L("RF02800100000001")!=mioRF2801)
			DIA (((InfUnico)d.getInf()).CONFERMA, "5263", "RF02800100000001", S("RF02800100000001"), mioRF2801);
		
		
			// Verifica di operatività obbligatoria con quadri RF o RG e B65 tra 30 e 43
			boolean obbligo_operativita=false;
			
			// Operativity becomes mandatory when RF or RG is present and B65 is from 30 to 43
			// inclusive.
			if ((doc.esisteQuadro("RF") || doc.esisteQuadro("RG")) && I("B65")>29 && I("B65")<44 )
				obbligo_operativita = true;
		
			QuadroRS quadroRS = new QuadroRS(d,doc, "RS", false);
			boolean isOperativo = quadroRS.isSoggettoOperativo();
			
			// This section receives the constructor's flag, whereas RF and RQ receive isOperativo
			// computed by QuadroRS.
			SezioneControlloPerditeRS6RS13 sezRS6RS13 = new SezioneControlloPerditeRS6RS13 (d, doc,"RS", this.soggettoOperativo, false);
			sezRS6RS13.liquida();
			
			Sezione sez = new SezioneOperativita(d, doc, quadro, 48, obbligo_operativita, false);
			sez.liquida();

			if (!soggettoOperativo && doc.dich.esisteQuadro("RF")){
				Quadro quadroRF = new QuadroRF (d, doc, "RF", isOperativo, d.getInf().CONFERMA);
				quadroRF.liquida();
			}
			
			
			if (!soggettoOperativo && doc.dich.esisteQuadro("RG")){

				sez = new ParametriStudiCause (d, doc, "RG", 1, "B15", "B16", "B179", d.getInf().CONFERMA);
				sez.liquida();
			}
			
			Quadro q = new QuadroRQ (d, doc, "RQ", isOperativo, false);
			q.liquida();


			//RICERCA CANONI CONVENZIONALI
			RicercaCanoniConvenzionali RicercaCanoniConv = new RicercaCanoniConvenzionali(d, doc, "RB", numMaxModRB, 1, 34, 36, 50,((InfUnico)d.getInf()).CONFERMA);
			RicercaCanoniConv.liquida();
					
				
			
			//Snellimento campi
			boolean soggettiLetteraC = false;
			// B65 from 7 to 21, or exactly 51 or 55, exempts the declarant from the RB column 007
			// report.
			if ((L("B65")>=7 && L("B65")<=21) || L("B65")==51 || L("B65")==55)
				soggettiLetteraC = true;
			for (int indmod = 1; indmod <= numMaxModRB; indmod++) {
				nMod = Util.formNum(8, indmod);
				// Rows 1 to 34 of every RB module are scanned; the report is on the RB column 007
				// field tested.
				for (int indriga = 1; indriga <= 34; indriga++) {
					nRiga = Util.formNum(3,indriga);
					if (D("RB"+nRiga+"007"+nMod)!=0 && !soggettiLetteraC)
						DIA (((InfUnico)d.getInf()).CONFERMA, "5277", "RB"+nRiga+"007"+nMod, "");
				}			 
			}			
				
		}
	
}
