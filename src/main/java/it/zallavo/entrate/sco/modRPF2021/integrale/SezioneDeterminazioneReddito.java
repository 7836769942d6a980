/*
 * Validates and recomputes one income-determination section of the given quadro. The three
 * constructor codes are completed with the module suffix 00000001. preliquidaComponente zeroes the
 * income field. Outside quadro RE, liquidaComponente first runs the prior-losses and column-sum
 * row checks on the losses row, then flags losses that cannot be used and stores the net income.
 */
package it.zallavo.entrate.sco.modRPF2021.integrale;

import it.zallavo.entrate.sco.modRPF2020.integrale.RigaPerditePrecedenti;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDeterminazioneReddito extends Sezione {
  
  String reddito_lordo_perdite;
  
  String perdite;
  
  String reddito;  
  public SezioneDeterminazioneReddito(Trace d, ContenutoDocumento doc, String quadro,
      String _reddito_lordo_perdite, String _perdite, String _reddito) {
    super(d, doc, quadro);
    reddito_lordo_perdite = _reddito_lordo_perdite + "00000001";    
    perdite = _perdite + "00000001";
    reddito = _reddito + "00000001";
  }

  @Override
  protected void preliquidaComponente() {
    inserisciCampo(reddito, 0.0);
  }
  
  protected void liquidaComponente() {
    
    if (!quadro.equals("RE")) {
      // Characters 2 to 4 of the losses code are its row, so a code beginning RN012 gives row 12.
      int rigo_perdite=Integer.parseInt(perdite.substring(2,5));
       
      // Rettifiche perdite
      
      Riga rigaPerditePrecedenti= new RigaPerditePrecedenti(d, doc, quadro, rigo_perdite, D(reddito_lordo_perdite),true);
      rigaPerditePrecedenti.liquida();
      
      Riga riga = new MaggioreSommaColonne(d, doc, quadro, rigo_perdite,1L,4,d.getInf().BLOCCANTE_NO_BP);
      riga.liquida();
    }
     
    if ((L(reddito_lordo_perdite)<=0) &&(L(perdite)>0)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "3476", perdite, S(perdite), "");
    }
    
    if ((L(reddito_lordo_perdite)>0) &&(L(perdite)>L(reddito_lordo_perdite))) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "3583", perdite, S(perdite), L(reddito_lordo_perdite));
    }  
    
    String codice = reddito;
    // Losses are subtracted only from positive gross income: 1000 less 300 gives 700, while -200
    // stays -200, and in quadro RD that becomes 0.
    long calcolato;
    if (L(reddito_lordo_perdite)>0)
      calcolato= L(reddito_lordo_perdite)-L(perdite);
    else
      calcolato= L(reddito_lordo_perdite);
    
    if (quadro.equals("RD") && calcolato<0)
      calcolato=0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);    
  }
}
