/*
 * Recomputes the LC quadro and compares each declared value with the computed one through
 * controllaUguaglianza, controllaMoltiplicazione or DIA notices. preliquidaComponente zeroes the
 * computed fields first. liquidaComponente then derives row 1 from RB, row 2 from RL, and rows 3
 * and 5 from those. It hands the resulting balance to SezioneImpostaDebitoCredito and finally
 * checks the two advance payments in row 2 against the row 5 amount.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroLC extends Quadro{
	
	protected void preliquidaComponente() {	
		// Sets row 1 columns 1, 2, 3, 5, 13 and 14 and row 2 columns 1 and 2 of module 1 to zero
		// before liquidation.
		inserisciCampo(this.quadro+"001001"+Util.formNum(8, 1), 0.0);	
		inserisciCampo(this.quadro+"001002"+Util.formNum(8, 1), 0.0);	
		inserisciCampo(this.quadro+"001003"+Util.formNum(8, 1), 0.0);	
		inserisciCampo(this.quadro+"001005"+Util.formNum(8, 1), 0.0);	
		inserisciCampo(this.quadro+"001013"+Util.formNum(8, 1), 0.0);
		inserisciCampo(this.quadro+"001014"+Util.formNum(8, 1), 0.0);
		inserisciCampo(this.quadro+"002001"+Util.formNum(8, 1), 0.0);	
		inserisciCampo(this.quadro+"002002"+Util.formNum(8, 1), 0.0);	
	}

	protected void liquidaComponente() {
		double calcolato=0;
		String codice;
		Sezione sez;
		String riga="001";
		int rcAppo;
		
		//rigo 1
		codice=this.quadro+riga+"001"+Util.formNum(8, 1);
		calcolato=0;

		calcolato=L("RB01100300000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		//rigo 2
		codice=this.quadro+riga+"002"+Util.formNum(8, 1);
		// Column 2 is 21% of RL row 10 column 6, rounded to the unit: 1000.40 gives 210.
		calcolato=Math.round(D("RL01000600000001")*0.21);
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		//rigo 3
		codice=this.quadro+riga+"003"+Util.formNum(8, 1);
		calcolato=L(this.quadro+riga+"001"+Util.formNum(8, 1))+L(this.quadro+riga+"002"+Util.formNum(8, 1));
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		//rigo 5
		codice=this.quadro+riga+"005"+Util.formNum(8, 1);
		// Column 5 is column 3 minus column 4, floored at zero: 300 minus 500 gives 0, not -200.
		calcolato=L(this.quadro+riga+"003"+Util.formNum(8, 1))-L(this.quadro+riga+"004"+Util.formNum(8, 1));
		if (calcolato<0) 
			calcolato=0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		//B171
		codice=this.quadro+riga+"009"+Util.formNum(8, 1);
		if (D(codice)>D(this.quadro+riga+"008"+Util.formNum(8, 1)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4713", codice.substring(0, 8), "");
		if (L(codice)>0 && I("B171")==0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "3042", codice, S(codice));
			
		codice=this.quadro+riga+"010"+Util.formNum(8, 1);
		// Columns 10 and 11 are accepted only in a correcting or supplementary return, and filling
		// both at once raises 4211.
		if (L(codice)>0 && !DatiFrontespizio.isCorrettivaIntegrativa(doc))
			DIA(d.getInf().CONFERMA, "4710", codice, S(codice));
		if (L(codice)>0 && L(this.quadro+riga+"011"+Util.formNum(8, 1))>0)
			DIA(d.getInf().CONFERMA, "4211", codice, S(codice));
		codice=this.quadro+riga+"011"+Util.formNum(8, 1);
		if (L(codice)>0 && !DatiFrontespizio.isCorrettivaIntegrativa(doc))
			DIA(d.getInf().CONFERMA, "4710", codice, S(codice));

		
		// Balance from column 5 through column 11, rounded and passed with columns 12 and 13 to
		// SezioneImpostaDebitoCredito.
		calcolato=L(this.quadro+riga+"005"+Util.formNum(8, 1))
					-L(this.quadro+riga+"006"+Util.formNum(8, 1))
					+L(this.quadro+riga+"007"+Util.formNum(8, 1))
					-L(this.quadro+riga+"008"+Util.formNum(8, 1))
					-L(this.quadro+riga+"010"+Util.formNum(8, 1))
					+L(this.quadro+riga+"011"+Util.formNum(8, 1));

		sez=new SezioneImpostaDebitoCredito(d, doc, this.quadro, this.quadro+riga+"012"+Util.formNum(8, 1), this.quadro+riga+"013"+Util.formNum(8, 1), Math.round(calcolato));
		sez.liquida();
		
		// acconti
		
		double acconto_I=0;
		double acconto_II=0;
		double acconto_I_old=0;
		double acconto_II_old=0;
		double rigo_differenza;
		int tolleranza=0;
		DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
		double perc=qn.getPerc();
		
		rigo_differenza=D(this.quadro+riga+"005"+Util.formNum(8, 1));
		// An advance is due only when column 5 is above 51. Up to 257.52 all of it goes to the
		// second instalment; above that, the first takes column 5 times perc, rounded, the second
		// takes the rest, and the tolerance becomes 1.
		if (L(this.quadro+riga+"005"+Util.formNum(8, 1))>51) {
			if (rigo_differenza>257.52) {
				acconto_I_old=Math.round(rigo_differenza*perc);
				acconto_II_old=rigo_differenza-acconto_I_old;
				tolleranza=1;
			} else
				acconto_II_old=rigo_differenza;
		}
		
		acconto_I=acconto_I_old;
		acconto_II=acconto_II_old;
		// With perc 0.5 a second split at 206.0 is also accepted. For example, a column 5 of 230
		// gives old 0 and 230 and new 115 and 115, and a declared value within the tolerance of
		// either one passes.
		if (perc==0.5 && L(this.quadro+riga+"005"+Util.formNum(8, 1))>51) {
			if (rigo_differenza>206.0) {
				acconto_I=Math.round(rigo_differenza*perc);
				acconto_II=rigo_differenza-acconto_I;
				tolleranza=1;
			} else
				acconto_II=rigo_differenza;
		}
		
		rcAppo=d.getInf().BLOCCANTE_NO_BP;
		riga="002";
		codice=this.quadro+riga+"001"+Util.formNum(8, 1);
		inserisciCampo(codice, acconto_I);
		// When B182 is 7 and the declared amount is zero, the mismatch only asks for confirmation.
		// rcAppo is not reset, so once lowered here it stays lowered for column 2 too.
		if (I("B182")==7 && L(codice)==0) rcAppo=d.getInf().CONFERMA;
		if (Math.abs(D(codice)-acconto_I)>tolleranza && Math.abs(D(codice)-acconto_I_old)>tolleranza) 
			DIA(rcAppo, "1018", codice, S(codice), acconto_I);
		
		codice=this.quadro+riga+"002"+Util.formNum(8, 1);
		inserisciCampo(codice, acconto_II);
		if (I("B182")==7 && L(codice)==0) rcAppo=d.getInf().CONFERMA;
		if (Math.abs(D(codice)-acconto_II)>tolleranza && Math.abs(D(codice)-acconto_II_old)>tolleranza) 
			DIA(rcAppo, "1018", codice, S(codice), acconto_II);
		
	}
	
	
	 
	public QuadroLC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare ) {
		super(d, doc, "LC", quadroDaLiquidare);
		
	}

}
