/*
 * Fills the substitute tax in row 70, column 2 of module 1 with 20% of column 1. It then checks
 * the declared amount against that product. liquidaComponente passes the fixed row and column
 * codes to the helper.
 */
package it.zallavo.entrate.sco.modRedditi2019.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaAttivitaNoleggio extends Sezione
{

  @Override
  protected void liquidaComponente ()
  {
    controllaImpostaSostitutiva( "RQ070002", "RQ070001", 20 );
  }

  public SezioneImpostaSostitutivaAttivitaNoleggio( Trace d, ContenutoDocumento doc )
  {
    super( d, doc, "RQ" );
  }
  
  private void controllaImpostaSostitutiva( String codiceCampo, String codiceCampoParam, int fattoreMoltiplicativo )
  {
    // The module suffix is fixed, so only module 1 is read and written. The codes passed in carry
    // only the quadro, row and column.
    String codice = codiceCampo + "00000001";
    // Percentage computed in double and rounded, e.g. 20% of 1234 gives 247.
    long calcolato = Math.round( D( codiceCampoParam + "00000001" ) * fattoreMoltiplicativo / 100.0);
    inserisciCampo( codice, calcolato );
    controllaMoltiplicazione( codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP );
  }

}
