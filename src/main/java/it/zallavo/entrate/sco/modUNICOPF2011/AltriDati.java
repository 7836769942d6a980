/*
 * Validates the marital-status value of this section against the office code and reports
 * diagnostics through DIA: a blocking error 1016 when L of the status is zero, and otherwise
 * warning 4350 when the pair is not admitted. Codes 4078 and 4082 and the extra 4350 rules apply
 * only when Costanti.ASSISTENZA is set.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class AltriDati extends Sezione {
  private String stato_civile;
  private String codice_carica;

  public AltriDati(ContenutoDocumento doc, String quadro, String stato_civile, String codice_carica) {
    super(doc, quadro);
    this.stato_civile = stato_civile;
    this.codice_carica = codice_carica;
  }
  /**
   * Verifica che il codice carica sia ammesso per lo stato civile
   * (6, 7, oppure 8 e superiori).
   */
  private boolean codiceCaricaAmmesso(int statocivile, int codiceCarica){
    
    // Row index is status minus 6. Rows 1 and 2 hold the same codes, so statuses 7 and 8 admit the
    // same values.
    int[][] casiAmmessi = new int[3][2];
    casiAmmessi[0] = new int[]{2,7};
    casiAmmessi[1] = new int[]{2,11};
    casiAmmessi[2] = new int[]{2,11};
    // Statuses above 8 share the row of 8: for example, 10 becomes 8, index 2, admitting codes 2
    // and 11.
    if (statocivile > 8) statocivile = 8;
    int indice = statocivile-6;
    for (int i = 0; i < casiAmmessi[indice].length;i++){
      if(codiceCarica == casiAmmessi[indice][i]) return true;
    }
    
    return false;
  }
    
  protected void liquidaComponente() {
    String codice = stato_civile; 
    if (L(codice)==0) 
      DIA(Costanti.BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");
    else {
      if (L(codice)>=6 ){
          if( !codiceCaricaAmmesso(I(codice),I(this.codice_carica) ) ) 
              DIA(Costanti.WARNING_CONTROLLI,"4350",restituisciCodiceCampo("XX"+codice),"");
      }
      if (Costanti.ASSISTENZA && (L(codice) == 6) && (I(codice_carica) == 2))
            DIA(16,"4078",restituisciCodiceCampo("XX"+codice),"");
     
      if (Costanti.ASSISTENZA &&(I(codice_carica ) == 3 || I(codice_carica ) == 4 || I(codice_carica ) == 5 || I(codice_carica )==8))
          DIA(4,"4082",restituisciCodiceCampo("XX"+codice),"");
       
       // These rules can raise 4350 again for input that already got it above, so one declaration
       // may report it more than once.
       if(Costanti.ASSISTENZA){
          if( L(codice_carica ) == 2  && ( L(codice) != 6 && L(codice) != 7 && L(codice) != 8)) 
            DIA(Costanti.WARNING_CONTROLLI,"4350",restituisciCodiceCampo("XX"+codice),"");
      
          if(L(codice_carica )==7 && L(codice)!= 6)
            DIA(Costanti.WARNING_CONTROLLI,"4350",restituisciCodiceCampo("XX"+codice),"");
        }
    }
  }
  
  
}
