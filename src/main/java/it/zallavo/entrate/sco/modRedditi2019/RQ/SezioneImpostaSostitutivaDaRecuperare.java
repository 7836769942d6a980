/*
 * For each module, column 2 of the two rows from primaRiga is computed as 16% of their column 1.
 * Column 2 of the third row is then filled with the sum of those two results. Each written value
 * is checked against the declared one. Every module reads and writes only its own fields, with the
 * module number formatted to 8 digits.
 */
package it.zallavo.entrate.sco.modRedditi2019.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaDaRecuperare extends Sezione
{
  @Override
  protected void liquidaComponente ()
  {
    // If getNumMaxMod() returns 0, the loop never runs and no field is written.
    for (int m = 1; m <= getNumMaxMod(); m++)
    {
      String modulo = Util.formNum( 8, m );

      String riga = Util.formNum( 3, primaRiga );
      String codice = quadro + riga + "002" + modulo;
      // 16% of column 001, rounded, e.g. 1000 gives 160; the same is done for the next row.
      long calcolato = Math.round( L( quadro + riga + "001" + modulo )  * 0.16 );
      inserisciCampo( codice, calcolato );
      controllaMoltiplicazione( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

      // Second row, for example: 2500 in column 1 gives 400 in column 2. With 160 from the first
      // row, the total row then gets 560.
      riga = Util.formNum( 3, primaRiga + 1 );
      codice = quadro + riga + "002" + modulo;
      calcolato = Math.round( L( quadro + riga + "001" + modulo )  * 0.16 );
      inserisciCampo( codice, calcolato );
      controllaMoltiplicazione( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

      riga = Util.formNum(3, primaRiga + 2);
      codice = quadro + riga + "002" + modulo;
      // The total row must be written after both 002 values it adds up, so the order of these
      // three blocks matters.
      calcolato = L( quadro + Util.formNum( 3, primaRiga ) + "002" + modulo ) +
                  L( quadro + Util.formNum( 3, primaRiga + 1 ) + "002" + modulo );
      inserisciCampo( codice, calcolato );
      // The two rate rows are checked as products, while the total row is checked for equality
      // because it is a plain sum.
      controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );
    }
  }


  public SezioneImpostaSostitutivaDaRecuperare( Trace d,
                                                              ContenutoDocumento doc,
                                                              long numMaxMod,
                                                              int primaRiga )
  {
    super( d, doc, "RQ", numMaxMod, primaRiga );
  }

  
  public SezioneImpostaSostitutivaDaRecuperare( Trace d, ContenutoDocumento doc, int primaRiga )
  {
    // Single-module form: numMaxMod is fixed to 1.
    this( d, doc, 1, primaRiga );
  }
}
