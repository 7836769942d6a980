/*
 * Settles the TR form on the general settlement framework, where liquidaComponente and
 * liquidaCalcolati do nothing and the work sits in two checks. One compares column 2 of row 2 in
 * each module with a single total taken from row 1; the other builds a
 * SezioneMonitoraggioValoriFiscaliIngresso on TR and settles it.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2021.TR.SezioneMonitoraggioValoriFiscaliIngresso;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTRGenerale extends LiquidazioneGenerale {

  public QuadroTRGenerale(Trace  d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    super( d, doc, "TR", quadroDaLiquidare);
  }
  
  protected void liquidaCalcolati() {

  }
  
  @Override
  protected void liquidaComponente() {

  }
  
  protected void controllaRedditiRateizzati_TR002002() {
		  // The same expected total, row 1 column 1 plus every column 2 of row 1, is checked on
		  // every module.
		  calcolato=round(sePositivo(D("TR00100100000001") + sum("TR001002"))) ;
		// With getNumMaxMod() of 3 and column 1 of row 2 filled only in module 2, modules 1 and 2
		// get the equality check and module 3 gets the absence check.
		for (int mod=1; mod<=getNumMaxMod(); mod++) {
			  String z= Util.formNum(8, mod);
			  codiceCampo="TR002002" + z;
			  // il primo modulo va sempre controllato, i successivi solo se compilati in colonna 1
			  if (mod==1 || (mod>1 && I("TR002001" + z)>0)) {
				  controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
			  } else
				  controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
		}
	}
  protected void controllaNModulo_TR012004() {
	  Sezione sezMonitoraggio = new SezioneMonitoraggioValoriFiscaliIngresso(d, doc, "TR", usaWarning);
	  sezMonitoraggio.liquida();
	}
	
}
