/*
 * Checks section RC module by module. Row totals are compared with the sums of their columns, and
 * row 6 codice/importo pairs are validated and totalled. RC008001 is derived as RC003003 minus
 * RC007001 and, on module 1 only, minus importoAbbattimentoCampione from DatiAgevolazioneCampione.
 * Later loops read totals that earlier loops check. Post-liquidation runs
 * SezioneEsenzioneUtiliPerditeSO.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRNC.RedditiCampioneENC20;
import it.zallavo.entrate.sco.modRedditi2020.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Arrays;
import java.util.Vector;

public class QuadroRCGenerale extends it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale {

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(),getNumMaxMod());
	}
//______________________________________________________________________________________________________________
	protected void liquidaComponente(){

		String codiceCampo = "";
		String mod=null;
		for(int m=1; m<=this.getNumMaxMod(); m++) {

			mod=Util.formNum(8,m);
			
			//SEZ.1 CHECK
			codiceCampo = "RC001004" + mod;
			// RC001004 must be at least the sum of columns 1 to 3 after sePositivo and round; for
			// example, 100 + 50 + 0 gives 150. Row 2 follows the same rule but reports at
			// BLOCCANTE_NO_BP instead of CONFERMA.
			calcolato = round(sePositivo(D("RC001001" + mod)
					 + D("RC001002" + mod)
					 + D("RC001003" + mod)));
		controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,d.getInf().CONFERMA);
			
			codiceCampo = "RC002004" + mod;
			calcolato = round(sePositivo(D("RC002001" + mod)
					 + D("RC002002" + mod)
					 + D("RC002003" + mod)));
		controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,d.getInf().BLOCCANTE_NO_BP);

			
		}//FINE LOOP SU MODULO RC

		
		codiceCampo = "RC00300200000001";		 
		// Only module 1's RC003002 is compared, against sum("RC021010"), with message 5255.
		calcolato = round(sum("RC021010")) ;
	controllaUguaglianza(false,codiceCampo,"NP",calcolato,"5255",d.getInf().BLOCCANTE_NO_BP);
		
		for(int m=1; m<=this.getNumMaxMod(); m++) {

			mod=Util.formNum(8,m);

			codiceCampo = "RC003003" + mod;
			// RC003003 adds the two row totals and columns 1 and 2 of row 3 of the same module.
			calcolato = round(sePositivo(D("RC001004" + mod)
					 + D("RC002004" + mod)
					 + D("RC003001" + mod)
					 + D("RC003002" +mod)));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,d.getInf().CONFERMA);
			
		}//FINE LOOP SU MODULO RC

		String arrayCodiciNonAbilitati[]=  new String[] {"04"}; 
		// Code 04 is rejected in any row 6 codice field.
		Vector <String> codiciNonAbilitati = new Vector(Arrays.asList(arrayCodiciNonAbilitati));
		// Row 6 has 37 columns: 18 codice/importo pairs in columns 1 to 36, with column 37 being
		// the total checked next.
		this.controllaVariazioniObbligatorietaCampi(37,6,codiciNonAbilitati);
		
		for(int m=1; m<=doc.getMaxModulo(this.quadro); m++) {

			mod=Util.formNum(8,m);

			codiceCampo = "RC006037" + mod;
			// RC006037 sums the even importo columns 2 to 36 of row 6.
			calcolato = round(sePositivo(D("RC006002" + mod)
					+ D("RC006004" + mod)
					+ D("RC006006" + mod)
					+ D("RC006008" + mod)
					+ D("RC006010" + mod)
					+ D("RC006012" + mod)
					+ D("RC006014" + mod) 
					+ D("RC006016" + mod)
					+ D("RC006018" + mod)
					+ D("RC006020" + mod)
					+ D("RC006022" + mod)
					+ D("RC006024" + mod)
					+ D("RC006026" + mod)
					+ D("RC006028" + mod)
					+ D("RC006030" + mod)
					+ D("RC006032" + mod)
					+ D("RC006034" + mod)
					+ D("RC006036" + mod)));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,d.getInf().BLOCCANTE_NO_BP);
		}//FINE LOOP SU MODULO RC
		
		
		for(int m=1; m<=doc.getMaxModulo(this.quadro); m++) {

			mod=Util.formNum(8,m);

			codiceCampo = "RC007001" + mod;
			// RC007001 reads RC006037, which is checked in the previous loop, so keep the loops in
			// this order.
			calcolato = round(sePositivo(D("RC004001" + mod)
					+ D("RC005001" + mod) 
					+ D("RC006037" +mod)));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,d.getInf().BLOCCANTE_NO_BP);
			
						
			codiceCampo = "RC008001" + mod;
			DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
			// The abatement is computed for every module but kept only for module 1; mod
			// "00000002" parses to 2 and zeroes it.
			long importoAbbattimentoCampione = datiAgevolazioneCampione.calcImportoAbbattimento("RS", 410,
					RedditiCampioneENC20.COD_QUADRORC,RedditiCampioneENC20.values());
			// l'abbattimento si applica solo al primo modulo
			if (Integer.parseInt(mod) >1)
				importoAbbattimentoCampione = 0;
			// There is no sePositivo here, so a negative result is kept: 1000 - 300 - 200 gives
			// 500 on module 1, while 100 - 300 - 0 gives -200.
			calcolato = round(D("RC003003" + mod) 
					-D("RC007001" + mod)
					-importoAbbattimentoCampione);
			controllaUguaglianzaEIns(false,codiceCampo,"NU",calcolato,d.getInf().BLOCCANTE_NO_BP);
		}

	}
//______________________________________________________________________________________________________________
	public void postliquida(){
		
		// Runs with row 21 and the fields RC000001, FC001011 and RC010001 across all modules.
		SezioneEsenzioneUtiliPerditeSO esenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(d,doc,getQuadro(),21,"RC000001","FC001011","RC010001",getNumMaxMod());
		esenzioneUtili.liquida();
		
	}
//______________________________________________________________________________________________________________
	private void controllaVariazioniObbligatorietaCampi( int nColonna_totale, int nRiga, Vector codiciNonAbilitati){

		String codice=null;
		String importo=null;

		for (int m=1;m<=doc.getMaxModulo(quadro);m++){

			String modulo= Util.formNum(8, m);
			// condizioni per tutti i moduli dei quadri 

			for (int i=0; i<(nColonna_totale/2); i++){

				// For i = 0 the pair is columns 001 and 002, and for i = 17 it is columns 035 and
				// 036. The integer division 37/2 = 18 therefore leaves column 037 out.
				codice=quadro+Util.formNum(3,nRiga)+Util.formNum(3, ((2*i) +1 ))+modulo;
				importo=quadro+Util.formNum(3,nRiga)+Util.formNum(3, ((2*i) +2 ))+modulo;

				// Raises 1012 on a disabled codice, and 1016 on the empty field when exactly one
				// of codice and importo is non-zero.
				if(codiciNonAbilitati.contains((S(codice)))) DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,"");
				if((L(codice) != 0 ) && (L(importo) == 0)) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",importo,"");

				if( (L(codice) == 0 ) && (L(importo) != 0)) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");

			}// fine for campi

		}

	}
//______________________________________________________________________________________________________________
	protected void liquidaCalcolati() {
	}

//______________________________________________________________________________________________________________
	public QuadroRCGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare){

		// Both constructors fix the section code to RC.
		super(d,doc,"RC",quadroDaLiquidare);
	}
	
//______________________________________________________________________________________________________________
	public QuadroRCGenerale (Trace d,ContenutoDocumento doc,String quadroDaLiquidare, boolean usaWarning){

		super(d,doc,"RC",quadroDaLiquidare);
	}
}
