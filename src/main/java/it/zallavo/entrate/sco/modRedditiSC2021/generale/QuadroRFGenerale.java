/*
 * Runs the RF quadro's checks after liquidation. Preliquidation only initialises output fields,
 * and the two liquidation hooks are empty. postliquida then applies, in a fixed order, the
 * activity-code section, ISA assistance, SIIQ income, ordinary business income determination, the
 * TRUST-dependent RF066 and RF067 checks, amateur sports companies and the profit exemption
 * section. The usaWarning flag stored by the constructor feeds both the ISA error level and the
 * income determination.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2020.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiSC2020.DeterminazioneReddito_ImpresaOrdinaria_SC;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneRedditoSIIQ;
import it.zallavo.entrate.sco.modRedditiSC2020.SocietaSportiveDilettantistiche;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRFGenerale extends LiquidazioneGenerale {


	@Override
	protected void liquidaComponente() {
		

	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		
	}

	protected void liquidaCalcolati() {

	}
	@Override
	public void postliquida() {
		
		long calcolato = 0;
		
		Sezione sez = new SezCodAtt(d, doc, quadro);
		sez.liquida();
		// The ISA section runs on module 1 and is told whether B72 equals 1. Its error level comes
		// from getLivelloErroreIsa(usaWarning).
		sez = new IsaAssistenza(d, doc, quadro, 1, "B15", "B180", I("B72") == 1,getLivelloErroreIsa(usaWarning));
		sez.liquida();
		
		String modulo="";
		
		
		
		// SIIQ income is handled before the ordinary income determination.
		sez = new SezioneRedditoSIIQ(d, doc, 96,7,31,34,54);
		sez.liquida();
		// Ordinary business income must be determined before the RF066 and RF067 checks below,
		// which read its results.
		sez = new DeterminazioneReddito_ImpresaOrdinaria_SC(d, doc, "RS126001","RS126002","RS127001","RS127002","RS128001","RS129001","RJ015001", true, usaWarning, L("B72") == 1,"010","003","003");
		
		sez.liquida();
		
		// Every RF066 and RF067 check below reads module 1 only.
		modulo="00000001";
		String codice= "RF066003" + modulo;
		// Only for TRUST 3 is RF066003 set to RF063001 and expected to equal RF066001 + RF066002;
		// for other codes any positive RF066003 or RF067 field gives diagnostic 5486.
		if(((InfRedditi)d.getInf()).TRUST ==3) {
			inserisciCampo(codice,L("RF063001" + modulo), d.getInf().CONFERMA);
			if(L(codice) != L("RF063001" + modulo))
				DIA(((InfRedditi)d.getInf()).CONFERMA,"5497",codice,S("RF063001" + modulo),L("RF063001" + modulo));
		}
		
		
		if(((InfRedditi)d.getInf()).TRUST ==3) {
			
			// For example, RF066001 = 700 and RF066002 = 300 give 1000; a different RF066003
			// raises 5639, reported on RF066002.
			calcolato = L("RF066001" + modulo)+L("RF066002" + modulo);
			if(L(codice)!=calcolato)
							DIA(((InfRedditi)d.getInf()).CONFERMA, "5639", "RF066002" + modulo, String.valueOf(calcolato),S("RF063001" + modulo));
				
		}else {
			if(L(codice)>0)
				DIA(((InfRedditi)d.getInf()).CONFERMA,"5486",codice,S(codice),"");
		}
		
		if(((InfRedditi)d.getInf()).TRUST !=3) {
			codice = "RF067001" + modulo ;
			if(L(codice)>0) {
				DIA(((InfRedditi)d.getInf()).CONFERMA,"5486",codice,S(codice),"");
			}
			codice = "RF067002" + modulo ;
			if(L(codice)>0) {
				DIA(((InfRedditi)d.getInf()).CONFERMA,"5486",codice,S(codice),"");
			}
		}
		
		codice = "RF067003" + modulo ;
		// For TRUST 3, RF067003 must equal RF067001 + RF067002, for example 300 + 200 = 500.
		calcolato = L("RF067001" + modulo)+L("RF067002" + modulo);
		// Outside TRUST 3 the sum computed above is not used, and only a positive RF067003 is
		// flagged.
		if(((InfRedditi)d.getInf()).TRUST !=3) {
			if(L(codice)>0) {
				DIA(((InfRedditi)d.getInf()).CONFERMA,"5486",codice,S(codice),"");
			}
		}else {
			controllaUguaglianzaEIns(codice, calcolato, ((InfRedditi)d.getInf()).CONFERMA);
		}		
		
		// The amateur sports section gets row 70 and the module 1 value of RF060001 as its input
		// amount.
		sez = new SocietaSportiveDilettantistiche(d, doc, quadro, 70, L("RF060001" + modulo), modulo);
		sez.liquida();
		
		
		// Profit exemption runs last over all RF modules, from row 130, with RF13000A, FC001011
		// and RF063001 as its inputs.
		SezioneEsenzioneUtiliPerditeSO esenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(d,doc,getQuadro(),130,"RF13000A","FC001011","RF063001",getNumMaxMod());
		esenzioneUtili.liquida();
		
	}

	public QuadroRFGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RF", quadroDaLiquidare);
		// usaWarning is stored because postliquida uses it to choose the ISA error level.
		this.usaWarning = usaWarning;
	}
	


}
