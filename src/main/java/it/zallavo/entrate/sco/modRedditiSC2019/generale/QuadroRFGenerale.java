/*
 * Liquidates section RF: after output fields are initialised for the maximum module count,
 * liquidaComponente warns with 3861 when RF is present without RS, runs the activity code and ISA
 * sections, builds the interest schedule at row 118 for every module, and checks rows 66 and 67 of
 * each module according to TRUST. It ends with the sports club, SIIQ and exemption sections, each
 * liquidated as soon as it is built.
 */
package it.zallavo.entrate.sco.modRedditiSC2019.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2019.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiSC2020.ProspettoInteressi;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneRedditoSIIQ;
import it.zallavo.entrate.sco.modRedditiSC2020.SocietaSportiveDilettantistiche;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRFGenerale extends LiquidazioneGenerale {
	
	/**
	 * Defaults to 4 and is replaced by the constructor argument.
	 */
	int tipoErrore=4;
	/**************************************
	 *             Costruttore
	 **************************************/
	public QuadroRFGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,int tipoErrore,boolean usaWarning) {
		super(d, doc, "RF", quadroDaLiquidare);	
		this.tipoErrore=tipoErrore;
		this.usaWarning=usaWarning;
	}

	

	/**************************************
	 * PRELIQUIDA
	 **************************************/
	@Override
	protected void preliquidaComponente() {
		// preassegna sempre il max mod.
		inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());
	}
	
	
	/**************************************
	 * LIQUIDA COMPONENTE
	 **************************************/
	@Override
	protected void liquidaComponente() {
		// controllo presenza quadro
		if(doc.dich.esisteQuadro("RF") && !doc.dich.esisteQuadro("RS"))
			DIA(usaWarning,d.getInf().WARNING_CONTROLLI,"3861","","","");
		
		long calcolato=0;
		String codice="";
		
		
		Sezione sez = new SezCodAtt(d,doc,this.quadro); // Codice Att.
		sez.liquida();
		// The ISA section covers B15 to B180 for module 1, receives whether B72 equals 1, and
		// takes its error level from usaWarning.
		sez = new IsaAssistenza(d,doc,quadro,1,"B15","B180",I("B72")==1,getLivelloErroreIsa(usaWarning)); // DATI ISA
		sez.liquida();		
			
		// Prospetto interessi
		String modulo="";
		for(int m=1;m<=doc.getMaxModulo(quadro);m++) {	
			// The module suffix is 8 characters, matching the literal 00000001 used below for
			// module 1, so codes keep the 16-character section, row, column, module form.
			modulo=Util.formNum(8,m);
				
			 sez=new ProspettoInteressi(d,doc,this.quadro, 118, modulo);
			 sez.liquida();
		}
			
		
		//RIGO 66-67
		for(int m=1;m<=doc.getMaxModulo(quadro);m++) {
			modulo=Util.formNum(8,m);
			
			codice="RF066003"+modulo;
			// With TRUST 3, row 66 column 3 is first overwritten by row 63 column 1, so 5497 fires
			// only if the stored value still differs after insertion.
			if(((InfRedditi) d.getInf()).TRUST==3) {
				// copio l'importo del rigo 63 col.1 nel rigo 66 col.3
				inserisciCampo(codice,L("RF063001"+modulo));
				if(L(codice)!=L("RF063001"+modulo))
					DIA(((InfRedditi) d.getInf()).CONFERMA,"5497",codice,S("RF063001"+modulo),L("RF063001"+modulo));
			}
			
			// RF RIGO 66 mod.xx
			if(((InfRedditi) d.getInf()).TRUST==3) {
				// Row 66 column 3 must equal columns 1 plus 2: with 40 and 60, anything other than
				// 100 raises 5639.
				calcolato=(L("RF066001"+modulo)+L("RF066002"+modulo));
				if(L(codice)!=calcolato)
					DIA(((InfRedditi) d.getInf()).CONFERMA,"5639","RF066002"+modulo, String.valueOf(calcolato), S("RF063001"+modulo));
			} else {
				// TRUST DIVERSO DA 3
				if(L(codice)>0) // se compilato
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5486", codice, S(codice) , "");
			}
			
			
			// For any TRUST other than 3, rows 66 and 67 must stay empty; each positive column
			// raises 5486 with its own value.
			if(((InfRedditi) d.getInf()).TRUST!=3) {
				codice="RF067001"+modulo;
				if(L(codice)>0) // se compilato
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5486", codice, S(codice) , "");
				
				codice="RF067002"+modulo;
				if(L(codice)>0) // se compilato
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5486", codice, S(codice) , "");
			}
			
			codice="RF067003"+modulo;
			calcolato=L("RF067001"+modulo)+L("RF067002"+modulo);
			
			if(((InfRedditi) d.getInf()).TRUST!=3) { 
									
				if(L(codice)>0) // se compilato
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5486", codice, S(codice) , "");
					
			} else {
					
				// Only with TRUST 3 is row 67 column 3 computed as columns 1 plus 2 and then
				// checked for equality.
				inserisciCampo(codice,calcolato);
				controllaUguaglianza(codice,calcolato,((InfRedditi) d.getInf()).CONFERMA);
			}	
		
		}
		
		// SOCIETA' SPORTIVE DILETTANTISTICHE
		modulo="00000001";
		// The sports club section works at row 70 and uses row 60 column 1 of module 1 only.
		sez = new SocietaSportiveDilettantistiche(d,doc, this.quadro, 70,L("RF060001"+modulo),modulo);
		sez.liquida();
		
		
		// SOCIETA REQUISITI SIIQ
		sez=new SezioneRedditoSIIQ(d,doc, 96, 7, 31, 34,53);
		sez.liquida();
		
		
		// ESENZIONE DA IMPOSTE SUL REDDITO DEGLI UTILI SOCIETA' PARTECIPANTI E/O PERDITE SOCIETA' ORIGINANTI
		SezioneEsenzioneUtiliPerditeSO esenzioneUtili=new SezioneEsenzioneUtiliPerditeSO(d,doc,this.getQuadro(),130,"RF13000A","RF13000B","FC001011","RF063001",getNumMaxMod());
		esenzioneUtili.liquida();
	
	}

}
