/*
 * Adds up the two input rows of table RQ from `primaRiga` across every module into a total row at
 * `primaRiga` + 2. That total is checked, then taxed at 20%. The first-instalment field in row
 * `primaRiga` + 3 is then checked against the tax split into 1 to 5 equal parts. Each pair of
 * input columns must be filled together.
 */
package it.zallavo.entrate.sco.modRedditi2019.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneConferimentiSIIQ_SIINQ extends Sezione
{
  long numMaxMod;


  public SezioneConferimentiSIIQ_SIINQ( Trace d,
                                                  ContenutoDocumento doc,
                                                  long numMaxMod,
                                                  int primaRiga )
  {
    super( d, doc, "RQ", numMaxMod, primaRiga );
  }

  
  @Override
  protected void liquidaComponente ()
  {
    // The totals are always read and written in module 00000001, whatever the module count.
    String totaleImponibile = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
    String totaleImposta = quadro + Util.formNum( 3, primaRiga + 2 ) + "002" + "00000001";
    String primaRata = quadro + Util.formNum( 3, primaRiga + 3 ) + "001" + "00000001";
    long calcolato = 0;

    for (int m = 1; m <= getNumMaxMod(); m++)
    {
      String modulo = Util.formNum( 8, m );

      // This hook runs once per module before that module's rows are checked.
      imponibileImpostaSO(modulo);

      for (int r = primaRiga; r <= primaRiga + 1; r++)
      {
        String riga = Util.formNum( 3, r );

        String codice = quadro + riga + "001" + modulo;
        // Columns 001 and 002 must come as a pair: if either is present without the other, the
        // missing one is flagged with 1016.
        if( doc.esisteCampo( quadro + riga + "002" + modulo ) &&
            !doc.esisteCampo( codice ) )
          DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "" );

        codice = quadro + riga + "002" + modulo;
        if( doc.esisteCampo( quadro + riga + "001" + modulo ) &&
            !doc.esisteCampo( codice ) )
          DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "" );

        // Only column 002 is added to the total, for both rows and every module.
        calcolato += L( codice );
      }
    }
    inserisciCampo( totaleImponibile, calcolato );
    controllaUguaglianza( totaleImponibile, calcolato, d.getInf().BLOCCANTE_NO_BP );
    
    calcolato = Math.round( L( totaleImponibile ) * 0.2 );
    inserisciCampo( totaleImposta, calcolato );
    controllaMoltiplicazione( totaleImposta, calcolato, d.getInf().BLOCCANTE_NO_BP );

    calcolato = L( primaRata );
    // A zero first instalment means no instalment plan was chosen, so the instalment check is
    // skipped.
    if ( calcolato == 0 )
      return; // scelta rateizzazione assente 
    
    long totale = L( totaleImposta );
    long rata2 = Math.round( totale / 2.0 );
    long rata3 = Math.round( totale / 3.0 );
    long rata4 = Math.round( totale / 4.0 );
    long rata5 = Math.round( totale / 5.0 );
    
    // An instalment passes if it is within 1 of any split. With a total of 1000 the splits are
    // 1000, 500, 333, 250 and 200, so 334 passes and 300 gets a 1018 confirmation message.
    if (Math.abs(calcolato - totale) > 1 &&
        Math.abs(calcolato - rata2) > 1 &&
        Math.abs(calcolato - rata3) > 1 &&
        Math.abs(calcolato - rata4) > 1 &&
        Math.abs(calcolato - rata5) > 1)
      DIA( d.getInf().CONFERMA, "1018", primaRata, S( primaRata ), "" );
    }

  
  /**
   * Empty here; a subclass can override it to add work for each module.
   */
  protected void imponibileImpostaSO(String modulo) {}
}
