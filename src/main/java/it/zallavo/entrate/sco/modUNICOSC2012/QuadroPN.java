/*
 * Liquidates quadro PN for a trust return, whose behaviour depends on the TRUST setting: values 2
 * and 3 each take their own branches, and any other value gets a blocking diagnostic.
 * preliquidaComponente zeroes the computed fields and removes quadri TN, GN and GC.
 * liquidaComponente then recomputes rows PN001 to PN014 from RF, RS, CE and RN fields, writing
 * values with inserisciCampo and raising DIA diagnostics when declared amounts differ from or
 * exceed them. The rows depend on one another, so their order matters, and the imputation to
 * members reads PN004 column 3 after it is written.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImputazioneSociTrust;

public class QuadroPN extends QuadroLiquidazione{

	// Reddito imponibile: PN001 col. 2 meno PN002 meno PN003 col. 1
	@Override
	protected void determinaREDDITO_IMP(){
		// Example: PN001 column 2 of 10000, PN002 of 2000 and PN003 column 1 of 3000 give a
		// taxable income of 5000.
		REDDITO_IMP = L("PN00100200000001") - L("PN00200100000001") - L("PN00300100000001");
	}
	
    @Override
    protected void controllaPerditaRiportabile(long perdita){
        // Code 5495 replaces 5496 under ASSISTENZA, and a diagnostic is raised only when
        // PERDITE_ESERCIZIO is nonzero.
        String diagn1 = "5496";
        if(((InfUnico) d.getInf()).ASSISTENZA){
        	diagn1 = "5495";
        }
    	if(L(PERDITE_ESERCIZIO)!= 0){
    		DIA(((InfUnico) d.getInf()).CONFERMA,diagn1,PERDITE_ESERCIZIO,S(PERDITE_ESERCIZIO));
    	}
    }	

	protected void preliquidaComponente(){
		// PN001 column 2 and PN002 start at zero, so a TRUST value matching neither branch below
		// leaves them at zero.
		inserisciCampo("PN00100200000001", 0.0);
		inserisciCampo("PN00200100000001", 0.0);
		

		//Eliminazione dei quadri TN, GN e GC
		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
		
	}
	
	protected void liquidaComponente(){
				
		String codice = "";
		double calcolato = 0;
		int rcAppo;
		

    	// TRUST values other than 2 and 3 raise a blocking 5070 diagnostic on TN.
    	if(((InfUnico) d.getInf()).TRUST != 2 && ((InfUnico) d.getInf()).TRUST != 3)
    		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5070", "TN", "", "");

		// PN001
		// rigo PN001
		codice = "PN00100200000001";
		// The RF row minus PN001 column 1 is floored at zero; for example, RF061 of 8000 and PN001
		// column 1 of 10000 give -2000, which is stored as 0.
		if (((InfUnico) d.getInf()).TRUST==2){
			calcolato = L("RF06100100000001") - L("PN00100100000001");
		}
		else if (((InfUnico) d.getInf()).TRUST==3 && L("RF06300100000001")>0){
			calcolato = L("RF06300100000001") - L("PN00100100000001");
		}
		if(calcolato<0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		// PN002
		// rigo PN002
		codice = "PN00200100000001";
		// Under TRUST 3 a positive RF063 goes to PN001 and a negative one, as its absolute value,
		// goes to PN002, so at most one of the two is filled.
		calcolato=0;
		if(((InfUnico) d.getInf()).TRUST==2)
			calcolato = L("RF06200100000001");
		else if (((InfUnico) d.getInf()).TRUST==3 && L("RF06300100000001")<0)
			calcolato = Math.abs(L("RF06300100000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		//PN003
		//rigo PN003
		controllaPerditePrecedenti("PN003001","PN003002","PN001002");
		// PN004
		// rigo PN004
		codice = "PN00400100000001";
		// The ceiling is the lesser of PN001 column 2 minus PN003 column 3 and RS113 column 10;
		// for example, 5000 minus 1000 against 3000 gives 3000.
		calcolato = Math.min(L("PN00100200000001") - L("PN00300300000001"), L("RS11301000000001"));
		if(L(codice)>calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5609", codice, S(codice), calcolato);
		
		// rigo PN004 colonna 2
		codice = "PN00400200000001";
		if(L(codice)>L("PN00200100000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "4063",codice, S(codice), L("PN00200100000001"));
		
		// rigo PN004 colonna 3
		codice = "PN00400300000001";
		// Uses PN004 columns 1 and 2 as declared, since only their ceilings were checked above;
		// 5000 - 0 - 1000 - 3000 + 0 = 1000.
		calcolato = L("PN00100200000001") - L("PN00200100000001") - L("PN00300300000001") - L("PN00400100000001") + L("PN00400200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		// imputazione ai soci
		rcAppo = 0;
		// rcAppo becomes 4 under ASSISTENZA and is handed to the imputation section with PN004
		// column 3 as its source field.
		if(((InfUnico) d.getInf()).ASSISTENZA){
			rcAppo = 4;
		}
		
		Sezione imputazioneSoci = new SezioneImputazioneSociTrust(d,doc, quadro, getNumMaxMod(), 27, 30, "PN004003",rcAppo);
		imputazioneSoci.liquida();

		//PN 005
		codice = "PN00500200000001";
		calcolato = 0;	
		// The credit total adds CE026, RF065 column 3 and columns 8 and 9 of RS075 and RS076 in
		// every RS module, whose numbers are padded to eight digits; TRUST 3 then subtracts RN013.
		if(((InfUnico) d.getInf()).TRUST==2 || ((InfUnico) d.getInf()).TRUST==3){
			// Calcolo totale credito
			calcolaCreditiImpostaEstere();
			calcolato = L("CE02600100000001") + L("RF06500300000001");
			//sommo i crediti dei moduli RS
			for(int i = 1; i <= doc.dich.maxModuliDaQuadro("RS"); i++){
					String modulo = Util.formNum(8, i);
					calcolato += L("RS075008" + modulo) + L("RS075009" + modulo) + L("RS076008" + modulo) + L("RS076009" + modulo);
				
			}
			if(((InfUnico) d.getInf()).TRUST==3){
				//Sottraggo RN013
				calcolato -= L("RN01300100000001");
			}
			//controllo
			if(L(codice)>calcolato){
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
			}
		}

		// Outside TRUST 3, any nonzero PN006, PN007 or PN009 field is flagged with 5486.
		if(((InfUnico) d.getInf()).TRUST != 3){
			//Segnalo i campi compilati
			String []codiciCoerenza = new String[]{"PN006001", "PN007001","PN009002"};
			for ( int i = 0; i < codiciCoerenza.length ; i++ ){
				codice = codiciCoerenza[i]+"00000001";
				if(L(codice)!= 0){
					DIA(((InfUnico) d.getInf()).CONFERMA, "5486", codice, S(codice), calcolato);
				}
			}
		}else{
			
			codice = "PN00600200000001";
			// Each derived column is the declared column 1 minus the matching RN credit, floored
			// at zero.
			calcolato = Math.max(0, L("PN00600100000001") - L("RN00300100000001"));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			
			codice = "PN00700200000001";
			calcolato = Math.max(0, L("PN00700100000001") - L("RN01400200000001"));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			
			codice = "PN00900100000001";
			calcolato = L("PN00900200000001") + L("RN02200500000001");
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			//Segnalo i campi compilati
			String []codiciCoerenzaRenderite = new String[]{"PN011001", "PN012001","PN014001"};
			for ( int i = 0; i < codiciCoerenzaRenderite.length ; i++ ){
				codice = codiciCoerenzaRenderite[i]+"00000001";
				if(L(codice)!= 0){
					DIA(((InfUnico) d.getInf()).CONFERMA, "5487", codice, S(codice), calcolato);
				}
			}
		}

		// PN010
		// rigo PN010
		codice = "PN01000100000001";
		// PN010 is the part of RS113 column 10 not used by the PN004 ceiling; for example, if
		// RS113 is 3000 and PN001 minus PN003 is 1000, PN010 is 2000.
		calcolato = L("RS11301000000001") - Math.min(L("PN00100200000001") - L("PN00300300000001"), L("RS11301000000001"));
		if(((InfUnico) d.getInf()).TRUST==3)
			calcolato -= L("RN00600300000001");			
		
		if(calcolato < 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
		
		// TRUST 2 only checks PN013 against an upper bound, whereas TRUST 3 overwrites it with
		// RN021.
		if (((InfUnico) d.getInf()).TRUST==2){
			codice = "PN01300100000001";
			calcolato = Math.max(0,L("PN01100100000001")-L("PN01200100000001"));
			if(L(codice)>calcolato){
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
			}
		}else if (((InfUnico) d.getInf()).TRUST==3){
			codice = "PN01300100000001";
			calcolato = L("RN02100100000001");
			inserisciCampo(codice, calcolato);
			if(L(codice)!= calcolato){
				DIA(((InfUnico) d.getInf()).CONFERMA, "5488", codice, S(codice), calcolato);
			}
		}
		
		codice = "PN01400100000001";
        // PN014 is zeroed for every TRUST value, and only TRUST 2 recomputes it, using PN013 as
        // currently stored.
        inserisciCampo(codice, 0.0);
		if(((InfUnico) d.getInf()).TRUST==2){
			calcolato  = Math.max(0, L("PN01100100000001") - L("PN01200100000001") - L("PN01300100000001"));
			inserisciCampo(codice, calcolato);
			if(L(codice)!= calcolato){
				DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
			}			
		}
		//controlli di coerenza tra quadri
		coerenzaQuadri();
	
	}
	
	public QuadroPN(Trace t, ContenutoDocumento doc, String quadroDaLiquidare){		
		super(t, doc, "PN", quadroDaLiquidare);
	}

	protected void setIsAggiungibile(){
		// The quadro can be added for TRUST 2 or 3, or when PN already exists; otherwise
		// isAggiungibile is not changed here.
		if(((InfUnico) d.getInf()).TRUST == 2 || ((InfUnico) d.getInf()).TRUST == 3
				|| doc.esisteQuadro("PN")){
			isAggiungibile = true;
		}
	}

}
