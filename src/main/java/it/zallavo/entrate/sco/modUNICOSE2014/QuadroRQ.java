/*
 * Computes and checks the RQ form's derived fields, reading values through D and L and raising
 * diagnostics through DIA. liquidaComponente runs in a fixed order: the module 1 chain RQ001 to
 * RQ008, then sections III and IV and row 49, then row 62's columns, which feed a net balance into
 * SezioneImpostaDebitoCredito, and finally the later sections. Most steps read columns that
 * earlier steps have just passed to inserisciCampo, so their order matters. The RU and TR totals
 * are summed over every module that maxModuliDaQuadro reports.
 */
package it.zallavo.entrate.sco.modUNICOSE2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2016.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaAttivitaNoleggio;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2016.SezioneQuotePartecipazioneBancaItalia;

public class QuadroRQ extends Quadro {
	/**
	 * Used only to decide whether a missing column 001 on row 62 raises diagnostic 5322.
	 */
	boolean isOperativo;

	@Override
	protected void liquidaComponente() {
		// comodo is reused as scratch for several unrelated limits and totals, so each block sets
		// it before use.
		double comodo = 0;
		long sommaRU=0;
		String codice;
		double calcolatoD=0;
		// Suffix for module 1, which every RQ field in this method refers to.
		String mod1 = "00000001"; //modulo 1
		
		comodo=D("RQ001001"+mod1)+D("RQ002001"+mod1);
		codice="RQ003001"+mod1;
		inserisciCampo(codice, comodo);
		// L returns a long that is compared with the double sum, so any fractional part there
		// counts as a mismatch.
		if(L(codice)!=comodo)DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice, S(codice), comodo);
		
		// 19% of RQ003, rounded; for example 1000 gives 190.
		calcolatoD=Math.round(D("RQ003001"+mod1)*0.19);
		codice="RQ004001"+mod1;
		inserisciCampo(codice, calcolatoD);
		// A difference of up to 1 is accepted, which absorbs rounding of the declared amount.
		if(Math.abs(calcolatoD-D(codice))>1)DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice, S(codice), calcolatoD);
		
		codice="RQ005001"+mod1;
		//per ogni modulo del quadro RU
		int MaxModRU=doc.dich.maxModuliDaQuadro("RU");
		sommaRU=0;
			// The module number is zero-padded to eight digits and appended to each RU code, so
			// modules 1 through MaxModRU each add their columns 006 of rows 007 and 404; with no
			// RU modules the sum stays 0.
			for(int indmod = 1; indmod<=MaxModRU; indmod++){
				String nMod=Util.formNum(8,indmod);
				sommaRU += L("RU007006"+nMod);
				sommaRU += L("RU404006"+nMod);
			}
		inserisciCampo(codice,sommaRU);
		if(L(codice)!=sommaRU)DIA(usaWarning,d.getInf().CONFERMA,"5251",codice, S(codice),sommaRU);
		
		codice="RQ006001"+mod1;
		// Upper limit for RQ006: with RQ004 = 190 and RQ005 = 50 the limit is 140, and it never
		// goes below 0.
		comodo=Math.max(0, D("RQ004001"+mod1)-D("RQ005001"+mod1));
		if(D(codice)>comodo)DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
		
		// Whatever RQ006 leaves of the same balance caps RQ007; the clamp on the next lines keeps
		// that cap at zero or above.
		comodo=D("RQ004001"+mod1)-D("RQ005001"+mod1)-D("RQ006001"+mod1);
		codice="RQ007001"+mod1;
		if(comodo<0)comodo=0;
		if(L(codice)>comodo)DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
		
		// Remainder after RQ005 through RQ007, clamped to 0, becomes RQ008.
		comodo=D("RQ004001"+mod1)-D("RQ005001"+mod1)-D("RQ006001"+mod1)-D("RQ007001"+mod1);
		if(comodo<0)comodo=0;
		codice="RQ008001"+mod1;
		inserisciCampo(codice, comodo);
		if(L(codice)!=comodo)DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice, S(codice), comodo);
		  
		int MaxModRQ=doc.dich.maxModuliDaQuadro("RQ");
		
		//sezione III
		Sezione sezIII = new SezioneConferimentiSIIQ_SIINQ(d,doc,MaxModRQ,10);
		sezIII.liquida();
	
		//sezione IV
		Sezione sez = new SezioneImposteSostitutiveRiserveSospensione(d,doc,15);
		sez.liquida();
		
		//riga 49
		Riga rigaTassaEtica=new RigaTassaEtica(d,doc,quadro,49);
		rigaTassaEtica.liquida();
		
		//sezione V
		String riga=getRiga(62);
		codice=quadro+riga+"001"+mod1;
		// Only for non-operational runs: an absent column 001 triggers 5322.
		if(!isOperativo && !doc.esisteCampo(codice))DIA(((InfUnico)d.getInf()).CONFERMA, "5322", codice,"");
		
		codice=quadro+riga+"002"+mod1;
		long calcolato = getValoreSePositivo(Math.min(L("RS173001"+mod1),L("RQ062001"+mod1)));
		controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice=quadro+riga+"003"+mod1;
		calcolato = getValoreSePositivo(
						Math.min(L("RS085002"+mod1),
							L(quadro+riga+"001"+mod1)-
								L(quadro+riga+"002"+mod1)));
		controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP,"5323");
		
		codice=quadro+riga+"004"+mod1;
		calcolato = getValoreSePositivo(
						L(quadro+riga+"001"+mod1)-
							L(quadro+riga+"002"+mod1)-
							L(quadro+riga+"003"+mod1));

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
		
		
		codice=quadro+riga+"005"+mod1;
		// 10.5% of column 004, rounded; 2000 gives 210.
		calcolato = Math.round(D(quadro+riga+"004"+mod1)*0.105);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
		
		
		codice=quadro+riga+"006"+mod1;
		double calcolato1 = D(quadro+riga+"005"+mod1);
		// The lower bound mixes whole amounts with fractions of RS amounts: 19% of RS043001 and
		// RS174002, 25% of RS174001; the upper bound is column 005 (the bounds are sorted).
		double calcolato2 = Math.min(L(quadro+riga+"005"+mod1),
				L("RS066007"+mod1)
				+L("RS152005"+mod1)
				+                      (.19*L("RS043001"+mod1))
				+                      (.25*L("RS174001"+mod1))
				+(.19*L("RS174002"+mod1))
								);
		controllaCampoCompresoTra(codice, calcolato1, calcolato2, d.getInf().CONFERMA);
							
			
		
		codice=quadro+riga+"007"+mod1;
		// Column 008 is read here before it is recomputed and stored further down, so moving these
		// blocks changes this input.
		calcolato = Math.min(L("TR004003"+mod1), L(quadro+riga+"008"+mod1));
		// The TR credit counts only when TR004001 equals 2; otherwise column 007 must be 0.
		if(D("TR004001"+mod1)!=2)calcolato=0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		
		codice=quadro+riga+"008"+mod1;
		calcolato = getValoreSePositivo(L(quadro+riga+"005"+mod1)-L(quadro+riga+"006"+mod1));

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		codice=quadro+riga+"010"+mod1;
		//per ogni modulo del quadro RU
		comodo=0;
		int numMaxMod=doc.dich.maxModuliDaQuadro("RU");
		for(int indmod = 1; indmod<=numMaxMod; indmod++){
			String mioModello=Util.formNum(8, indmod);
			comodo+=D("RU007004"+mioModello
					)+
					D("RU007005"+mioModello
					)+
					D("RU048001"+mioModello
					)+
					D("RU048002"+mioModello
					)+
					D("RU048003"+mioModello
					)+
					D("RU048004"+mioModello
					)+
					D("RU048005"+mioModello
					)+
					D("RU048006"+mioModello
					)+
					D("RU049001"+mioModello
					)+
					D("RU049002"+mioModello
					)+
					D("RU049003"+mioModello
					)+
					D("RU049004"+mioModello
					)+
					D("RU049005"+mioModello
					)+
					D("RU049006"+mioModello
					)+
					D("RU404004"+mioModello
					)+
					D("RU404005"+mioModello
					);
		}
		// Diagnostic 5324 and the two after it pass only the first eight characters of the code,
		// dropping the module suffix.
		if(D(quadro+riga+"008"+mod1)<0 && D(codice)>0)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5324",codice.substring(0, 8), S(codice));
		// Column 010 may not exceed 008 minus 007 and 009, floored at 0; for example 500 - 100 -
		// 50 allows at most 350.
		calcolato = L(quadro+riga+"008"+mod1)-L(quadro+riga+"007"+mod1)-L(quadro+riga+"009"+mod1);
		if(calcolato<0)calcolato=0;
		if(D(codice)>calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5325",codice.substring(0,8), S(codice),calcolato);
		// Exceeding the RU total only raises 5326, issued through the usaWarning form of DIA.
		if(D(codice)>comodo)
			DIA(usaWarning,((InfUnico)d.getInf()).CONFERMA, "5326",codice.substring(0,8), S(codice), comodo);
		
		codice=quadro+riga+"014"+mod1;
		// residuo is column 008 minus 007 and 009 through 013, passed through getValoreSePositivo.
		long residuo=getValoreSePositivo(
						L(quadro+riga+"008"+mod1)-
							L(quadro+riga+"007"+mod1)-
							L(quadro+riga+"009"+mod1)-
							L(quadro+riga+"010"+mod1)-
							L(quadro+riga+"011"+mod1)-
							L(quadro+riga+"012"+mod1)-
							L(quadro+riga+"013"+mod1));
		//per ogni modulo del quadro TR
		numMaxMod=doc.dich.maxModuliDaQuadro("TR");
		String modulo=null;
		long calcolato3=0;
		for(int indmod = 1; indmod<=numMaxMod; indmod++){
			modulo=Util.formNum(8, indmod);
			// Only TR modules whose TR005001 equals 2 add their TR005003 amount.
			if(L("TR005001"+modulo)==2)calcolato3+=L("TR005003"+modulo);
		}
		// Column 014 is the TR credit total capped by the residual, so it is zero when the residual
		// is zero.
		calcolato=getValoreSePositivo(Math.min(calcolato3,residuo));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		
		// Net balance after columns 007 to 014 that SezioneImpostaDebitoCredito receives along
		// with the codes of columns 015 and 016.
		calcolato =
						L(quadro+riga+"008"+mod1)-
						L(quadro+riga+"007"+mod1)-
						L(quadro+riga+"009"+mod1)-
						L(quadro+riga+"010"+mod1)-
						L(quadro+riga+"011"+mod1)+
						L(quadro+riga+"012"+mod1)-
						L(quadro+riga+"013"+mod1)-
						L(quadro+riga+"014"+mod1);
		
		
		sez = new SezioneImpostaDebitoCredito(d,doc,quadro,quadro+riga+"015"+mod1,quadro+riga+"016"+mod1,calcolato);
		sez.liquida();
		
		//sezione VII-ter
		sez = new SezioneImpostaSostitutivaAttivitaNoleggio(d,doc);
		sez.liquida();
		
		//sezione VIII-bis
		sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d,doc);
		sez.liquida();
		
		//SEZIONE QUOTE PARTECIPAZIONI BANCA D'ITALIA SEZ VIII TER 
		sez=new SezioneQuotePartecipazioneBancaItalia(d,doc);
		sez.liquida();
		
	}

	/**
	 * Leaves usaWarning at whatever value the superclass gives it.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,boolean isOperativo) {
		super(d,doc,"RQ",quadroDaLiquidare);
		this.isOperativo=isOperativo;
	}

	/**
	 * Also sets usaWarning, which selects the DIA variant used for diagnostics 5251 and 5326.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,boolean isOperativo,boolean usaWarning) {
		super(d,doc,"RQ",quadroDaLiquidare);
		this.isOperativo=isOperativo;
		this.usaWarning=usaWarning;
	}

	/**
	 * Runs inizializzaCampiOutput for this form across getNumMaxMod modules before
	 * liquidaComponente computes the fields.
	 */
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(),getNumMaxMod());
	}

}
