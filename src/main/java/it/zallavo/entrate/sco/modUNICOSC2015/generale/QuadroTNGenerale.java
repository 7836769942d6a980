/*
 * Checks and recomputes quadro TN. preliquidaComponente drops quadri RN, PN, GN and GC, then
 * derives TN00100200000001 from REDDITO and TN00200200000001 from determinaPerditaEsercizio,
 * writing each value and comparing it with the declared one. liquidaComponente then raises DIA
 * diagnostics on the declared fields and runs the loss checks. It next runs the four Sezione
 * objects in a fixed order and ends with coerenzaQuadri. Each phase calls impostaREDDITO_PERDITA
 * and impostaTOT_REDDITO_DA_TRASPARENZA before reading the inherited REDDITO and PERDITA.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRedditiEsteriDaImputare;
import it.zallavo.entrate.sco.modUNICOSC2014.SezioneImputazioneSoci;

public class QuadroTNGenerale extends QuadroLiquidazioneG {
    @Override
	protected void determinaREDDITO_IMP() {
		//getREDDITO_IMP(RIGA): L=MAX(L-M;N)
		long differenza=L("TN00100200000001")-L("TN00300300000001");
		REDDITO_IMP=Math.max(differenza, L("TN00400100000001"));
	}
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		doc.dich.eliminaQuadro("RN");
		doc.dich.eliminaQuadro("PN");
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
		String codice="TN00100200000001";
		// Example: a REDDITO of 500 against 700 gives -200, which is stored as 0.
		calcolato=REDDITO-L("TN00100100000001");
		if (calcolato<0) {
			calcolato=0;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
		codice="TN00200200000001";
		calcolato=0;
	    calcolato=determinaPerditaEsercizio();
	    inserisciCampo(codice, calcolato);
	    controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
	}

	private boolean esisteCodice34inRF31() {
		int i=1;
		String colonna="";
		// Steps over the odd column indexes 1 to 35, which is 18 columns, and stops at the first
		// one holding 34.
		for (i=1; i<37; i=i+2 ) {
			colonna=getColonna(i);			
			if (L("RF031"+colonna+"00000001")==34) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void liquidaComponente() {
		double calcolato=0;
		// Diagnostic 5074 on the whole quadro when the declarant is not under TRASPARENZA.
		if ( !((InfUnico)(d.getInf())).TRASPARENZA) {
			DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP,"5074","TN","","");
		}
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
	    String codice="TN00000100000001";
		if ((L(codice)==0)) {
			DIA(((InfUnico)(d.getInf())).BLOCCANTE_NO_BP , "1016", codice,"");
	    }
	    controllaLiberalita("TN00100100000001", REDDITO);
	    codice="TN00200100000001";
	    // The value in TN00200100000001 may not exceed the loss in TN00200200000001.
	    if (L(codice)>L("TN00200200000001")) {
		       DIA(((InfUnico)(d.getInf())).CONFERMA, "4063", codice, S(codice),L("TN00200200000001"));
	    }
	    codice="TN00200300000001";
	    // TN00200300000001 must be filled exactly when TN00200200000001 is nonzero; 1016 flags it
	    // missing and 5046 flags it superfluous.
	    if (L(codice)==0 && L("TN00200200000001")!=0) {
		       DIA(((InfUnico)(d.getInf())).CONFERMA, "1016", codice,S(codice),"");
	    }
	    if (L(codice)!=0 && L("TN00200200000001")==0) {
		       DIA(((InfUnico)(d.getInf())).CONFERMA, "5046", codice,S(codice),"");
	    }
		calcolaPerditeDaAttribuire("TN00200400000001");
		controllaPerditaLimitata("RS04400300000001","RS04500300000001");
		controllaPerditaPiena("RS04500300000001","RS04400300000001");
		
		// Error level used only for the soci imputation section; ASSISTENZA raises it to 4.
		int rcAppo=  ((InfUnico) d.getInf()).CONFERMA;
		if (((InfUnico) d.getInf()).ASSISTENZA) {
			rcAppo= 4;
		}
		Sezione imputazioneSoci= new  SezioneImputazioneSoci(d, doc, quadro, getNumMaxMod(), 30, 33, rcAppo);
		imputazioneSoci.liquida();
		
		Sezione sez= new SezioneCreditiImpostaImpreseDaImputare(d, doc,
				getQuadro(), getNumMaxMod(), 18, 21, ((InfUnico)(d.getInf())).DATA_FINE);
		sez.liquida();
		
		sez= new SezioneRedditiEsteriDaImputare(d, doc, 
				getQuadro(), getNumMaxMod(), 22, 24);
		sez.liquida();
		
		sez= new SezioneRedditiEsteriComma6DaImputare(d, doc, 
				getQuadro(), getNumMaxMod(), 25, 29);
		sez.liquida();
		
	    coerenzaQuadri();
	}

	@Override
	public void postliquida() {
	}

	protected void controllaAltriDatiStartUP_TN(String codiceCampo, String redditoImponibile, int tipoErrore) {
		// Example: with RS17300400000001 at 1000, an imponibile of 700 and RS18400100000001 at
		// 100, min(1000, 600) is 600, so 400 is written.
		long agev_deducibile=getValoreSePositivo(Math.min(L("RS17300400000001"), L(redditoImponibile)-L("RS18400100000001")));
		long calcolato=getValoreSePositivo(L("RS17300400000001")-agev_deducibile);
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, tipoErrore);
	}
	
	protected void controllaACEImputabileTN(String codiceCampo,String reddito_imponibile, String StartUp) {
		// Example: 1000 minus a StartUp of 200 minus 100 gives 700, and min with RS11301200000001
		// at 500 is 500. With RS11301100000001 absent, 500 - 500 gives 0.
		long ace_deducibile=getValoreSePositivo(Math.min(L(reddito_imponibile+"00000001")-L(StartUp+"00000001")-L("RS18400100000001"),L("RS11301200000001")));
		String codice= codiceCampo+"00000001";
		long calcolato=0;
		// When RS11301100000001 exists and is above the deductible share, it replaces that share
		// in the subtraction.
		if (doc.dich.esisteCampo("RS11301100000001") && L("RS11301100000001")> ace_deducibile) {
			if (L("RS11301100000001")> ace_deducibile) {
				calcolato=L("RS11301200000001")-L("RS11301100000001");
			}
		} else {
			calcolato=L("RS11301200000001")- ace_deducibile;
		}
		calcolato=getValoreSePositivo(calcolato);//per gestire casistica in cui ACE reddito imponibile < ACE ecc.
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
	}
	

	private void controllaPerditaLimitata(String codiceCampoPerditaLimitata, String codiceCampoPerditaPiena) {
		String diagn1 = "5454";
		if(((InfUnico) d.getInf()).ASSISTENZA) {
			diagn1 = "5452";
		}
		// The remaining loss is TN00200200000001 less the losses already attributed in
		// TN00200400000001.
		long perdita = getValoreSePositivo(L("TN00200200000001")-L("TN00200400000001"));
		if(L(codiceCampoPerditaPiena)==0) {
			// Only under this combination may the limited-loss field be filled, and only up to
			// perdita. Otherwise it must be zero, and filling both fields gives 5431.
			if (L("B19")>0 && L("TN03000000000001")==0 && L("TN00000100000001")==2) {
				if (L(codiceCampoPerditaLimitata) > perdita) {
					DIA(((InfUnico)(d.getInf())).CONFERMA, diagn1, codiceCampoPerditaLimitata,S(codiceCampoPerditaLimitata), perdita);
				}
			} else if(L(codiceCampoPerditaLimitata)!=0) {
					DIA(((InfUnico)(d.getInf())).CONFERMA, "5613", codiceCampoPerditaLimitata,S(codiceCampoPerditaLimitata), 0L);
			}
		} else if(L(codiceCampoPerditaLimitata) != 0) {
			DIA(((InfUnico)(d.getInf())).CONFERMA, "5431", codiceCampoPerditaLimitata, "");
		}
		// When B12 is 2, a filled field is flagged regardless of the earlier checks.
		if(L("B12")==2 && L(codiceCampoPerditaLimitata)!=0) {
			DIA(((InfUnico)(d.getInf())).CONFERMA, "5613", codiceCampoPerditaLimitata,S(codiceCampoPerditaLimitata), 0L);
		}
	}
	
	private void controllaPerditaPiena(String codiceCampoPerditaPiena, String codiceCampoPerditaLimitata) {
		String diagn1 = "5454";
		if(((InfUnico) d.getInf()).ASSISTENZA) {
			diagn1 = "5452";
		}
		long perdita = getValoreSePositivo(L("TN00200200000001")-L("TN00200400000001"));
		if(L(codiceCampoPerditaLimitata)==0) {
			// Mirrors controllaPerditaLimitata, but here the full-loss field is allowed when
			// TN03000000000001 or TN00000100000001 equals 1.
			if (L("B19")>0 && (L("TN03000000000001")==1 || L("TN00000100000001")==1)) {	
				if (L(codiceCampoPerditaPiena) > perdita) {
					DIA(((InfUnico)(d.getInf())).CONFERMA, diagn1, codiceCampoPerditaPiena,S(codiceCampoPerditaPiena), perdita);
				}
			} else if(L(codiceCampoPerditaPiena)!=0) {
					DIA(((InfUnico)(d.getInf())).CONFERMA, "5613", codiceCampoPerditaPiena ,S(codiceCampoPerditaPiena), 0L);
			}
		} else if(L(codiceCampoPerditaPiena) != 0) {
			DIA(((InfUnico)(d.getInf())).CONFERMA, "5431", codiceCampoPerditaPiena, "");
		}
		if(L("B12")==2 && L(codiceCampoPerditaPiena)!=0) {
			DIA(((InfUnico)(d.getInf())).CONFERMA, "5613", codiceCampoPerditaPiena, S(codiceCampoPerditaPiena), 0L);
		}
	}
	
	private void calcolaPerditeDaAttribuire(String codice) {
		// Example: a loss of 800 and 500 to attribute caps the field at 500. With TN00200300000001
		// at zero the field must be empty (1018).
		if(L("TN00200300000001") > 0) {
			double calcolato = Math.min(L("TN00200200000001"), L("TN00200300000001"));
			if(L(codice) > calcolato) {
				DIA(((InfUnico)(d.getInf())).CONFERMA, "1027", codice, S(codice), calcolato);
			}
		} else if (L(codice) != 0) {
			DIA(((InfUnico)(d.getInf())).CONFERMA, "1018", codice, S(codice));
		}
	}

	public QuadroTNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		// The quadro code is fixed to TN; quadroDaLiquidare is passed on unchanged.
		super(d, doc, "TN", quadroDaLiquidare);
	}
	
	protected void setIsAggiungibile() {
		// Only ever sets the flag to true and never clears it.
		if (((InfUnico) d.getInf()).TRASPARENZA || doc.esisteQuadro("TN")) {
			isAggiungibile = true;
		}
	}

	protected long determinaPerditaEsercizio() {
		long perdita_esercizio=0;
		// Assigned on every call as a side effect, and used below only in the operative branch
		// where RF is present.
		PERDITE_NON_COMPENSATE = L("RF06000100000001")-L("RF07200100000001");
		if (isSoggettoOperativo()) {
			inserisciCampo("MN00000000000001","X");
			if (! doc.esisteQuadro("RF")) {
				perdita_esercizio = PERDITA;	
			} else if (L(REDDITO_MINIMO_PARTECIPAZIONE)==0) {
				perdita_esercizio = Math.max(0, PERDITA - L("TN00200100000001"));
			} else {
				perdita_esercizio = Math.max(0, PERDITE_NON_COMPENSATE - L("TN00200100000001"));
			}
		} else {
			inserisciCampo("MN00000000000001"," ");
			// Example for a non-operative subject: PERDITA 1000 minus 300 gives 700,
			// RS12500100000001 at -400 gives 400, and the result is min(700, 400) = 400.
			if (L(REDDITO_IMPONIBILE_MINIMO)<0 && L(REDDITO_MINIMO_PARTECIPAZIONE)==0 && PERDITA > 0) {
				long perditaNetta = Math.max(0, PERDITA - L("TN00200100000001"));
				long importoRS125 = Math.abs(L("RS12500100000001"));
				perdita_esercizio = Math.min(perditaNetta, importoRS125);
			}
		}
		return perdita_esercizio;
	}
}
