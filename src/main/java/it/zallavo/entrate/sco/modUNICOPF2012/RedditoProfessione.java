package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Computes the professional income field from the RE section values and checks the declared amount
 * against it.
 */
public class RedditoProfessione extends Sezione {
  
  private String reddito_professionista = "RE02300100000001";
  
  /**
   * Costruttore per ottenere una sezione con i parametri specificati.
   * @param d trace su cui scrivere
   * @param doc documento da analizzare
   * @param quadro stringa rappresentante il codice del quadro
   */
  public RedditoProfessione(Trace d,ContenutoDocumento doc,String quadro){
    super(d,doc,quadro);
  }

  protected void preliquidaComponente() {
    inserisciCampo(reddito_professionista,0.0);
  }
  
  /**
   * Liquider√† la sezione di REDDITI DI PROFESSIONE
   */
  protected void liquidaComponente() {
    double reddito = 0;
    double comodo = 0;
    double aliquota = 100.0;
    int tolleranza = 0;
    // Tolerance and a reduced rate apply only when line RE021 column 2 is positive and the first
    // field of this quadro is filled; B35 "M" selects 30%, otherwise 20%.
    if(L("RE02100200000001") > 0 && I(quadro+"000001"+"00000001") != 0) {
      tolleranza = 1;
      if (S("B35").equals("M")) aliquota = 30.0;
      else aliquota = 20.0;
    }
    comodo = L("RE02100200000001")*aliquota/100.0;
    // When RE022 column 1 is zero the income is rebuilt from its parts; otherwise RE002 column 1
    // is taken as is.
    if (D("RE02200100000001") == 0){
      reddito = comodo-L("RE02100100000001")+L("RE02100100000001")*0.10+L("RE00200100000001");
    }
    else{
      reddito = L("RE00200100000001");
    }
    inserisciCampo(reddito_professionista,reddito);
    //Se c'è minimale, lascia tolleranza
    if(L("RE02100100000001") != 0) tolleranza = 1;
    
    // Tolerance is 1 whenever either the reduced rate or RE021 column 1 is present, so a
    // difference of one unit is accepted.
    controllaMoltiplicazione(reddito_professionista,reddito,d.getInf().BLOCCANTE_NO_BP,tolleranza);
  }
  
}
