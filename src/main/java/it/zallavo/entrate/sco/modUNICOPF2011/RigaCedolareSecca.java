/*
 * Computes the row's flat tax as 20% of column 1 into column 2 and checks column 3 against three
 * indicators. When column 3 is nonzero, it settles the debit or credit of column 2 minus column 3
 * into columns 4 and 5. preliquidaComponente sets columns 4 and 5 to 0.0. liquidaComponente either
 * reports values found in them or fills them through a SezioneImpostaDebitoCredito.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaDebitoCredito;

public class RigaCedolareSecca extends Riga {

	public RigaCedolareSecca(ContenutoDocumento doc, String quadro, int riga) {
		super(doc, quadro, riga);
	}

	protected void preliquidaComponente() {
			inserisciCampo(this.quadro+Util.formNum(3,this.nRiga)+"004"+"00000001", 0.0);
			inserisciCampo(this.quadro+Util.formNum(3,this.nRiga)+"005"+"00000001", 0.0);
	}

	protected void liquidaComponente() {
		String codice=this.quadro+Util.formNum(3,this.nRiga)+"002"+"00000001";
		// Rounded to the nearest unit: a column 1 of 1234 gives 246.8, stored as 247, and then
		// checked with CONFERMA severity.
		long calcolato=Math.round(0.2d*D(this.quadro+Util.formNum(3,this.nRiga)+"001"+"00000001"));
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		codice=this.quadro+Util.formNum(3,this.nRiga)+"003"+"00000001";
		// A positive column 3 while B21, B22 and B23 are all zero raises 4209.
		if(L(codice)>0 && I("B21")==0 && I("B22")==0 && I("B23")==0) DIA(Costanti.CONFERMA, "4209", codice, S(codice));
		// With nothing in column 3 no settlement runs, and each positive value in column 4 or 5
		// raises its own 4276.
		if(L(this.quadro+Util.formNum(3,this.nRiga)+"003"+"00000001")==0){
			 codice=this.quadro+Util.formNum(3,this.nRiga)+"004"+"00000001";
			 if(L(codice)>0) DIA(Costanti.CONFERMA, "4276", codice, S(codice));
			 codice=this.quadro+Util.formNum(3,this.nRiga)+"005"+"00000001";
			 if(L(codice)>0) DIA(Costanti.CONFERMA, "4276", codice, S(codice));
		} else {
			 // Example: column 2 of 247 and column 3 of 100 give 147. A new
			 // SezioneImpostaDebitoCredito over columns 4 and 5 receives it and is liquidated at
			 // once.
			 calcolato=L(this.quadro+Util.formNum(3,this.nRiga)+"002"+"00000001")-L(this.quadro+Util.formNum(3,this.nRiga)+"003"+"00000001");
			 Sezione sez = new SezioneImpostaDebitoCredito(this.doc, this.quadro, this.quadro+Util.formNum(3,this.nRiga)+"004"+"00000001", this.quadro+Util.formNum(3,this.nRiga)+"005"+"00000001", calcolato, Costanti.CONFERMA);
			 sez.liquida();
		}
	}
}
