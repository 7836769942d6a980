/*
 * Checks that a trust checkbox agrees with two other fields, all three given by code. Its value
 * sets whether the PN field must be filled or left at zero, and whether the RN field must be zero.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class Trust extends Sezione
{
  private String casellaTrust ;
  private String casella_PN ;
  private String casella_RN ;
  
  public Trust( Trace d,
                       ContenutoDocumento doc,
                       String quadro,
                       String casellaTrust,
                       String casella_PN,
                       String casella_RN )
  {
    super( d, doc, quadro );
    this.casellaTrust = casellaTrust;
    this.casella_PN = casella_PN;
    this.casella_RN = casella_RN;
  }


  @Override
  protected void liquidaComponente ()
  {
    String codice;
    codice = casellaTrust;
    
    // Values 2 and 3 require a nonzero PN field, and 0 and 1 require it to be zero. Any other
    // value skips both checks.
    if( (L(codice) == 2 || L(codice) == 3) && L(casella_PN) == 0 )
      DIA( d.getInf().BLOCCANTE_NO_BP, "3674", restituisciCodiceCampo( "XX" + codice ), S( codice ), "0" );
      
    if( (L(codice) == 0 || L(codice) == 1) && L(casella_PN) != 0 )
      DIA( d.getInf().BLOCCANTE_NO_BP, "3676", restituisciCodiceCampo( "XX" + codice ), S( codice ), "" );
      
    // Value 2 also requires the RN field to be zero.
    if( L(codice) == 2 && L(casella_RN) != 0 )
      DIA( d.getInf().BLOCCANTE_NO_BP, "3675", restituisciCodiceCampo( "XX" + codice ), S( codice ), "" );
 
  }
}
