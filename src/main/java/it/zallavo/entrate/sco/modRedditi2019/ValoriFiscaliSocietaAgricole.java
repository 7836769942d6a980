/*
 * For each module and each row in the given range, computes column 005 as columns 002 + 003 − 004,
 * floored at zero, and checks it. Column 004 is flagged when it is larger than 002 + 003. All
 * checks raise confirmation-level messages, not blocking ones.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ValoriFiscaliSocietaAgricole extends Sezione
{
  public ValoriFiscaliSocietaAgricole( Trace d,
                              ContenutoDocumento doc,
                              String quadro,
                              long numMod,
                              int primaRiga,
                              int ultimaRiga )
  {                         
    super( d, doc, quadro, numMod, primaRiga, ultimaRiga );
  }

  @Override
  protected void liquidaComponente ()
  {
    String codice;
    long calcolato = 0;

    for (int mm = 1; mm <= getNumMaxMod(); mm++)
    {
      String modulo = Util.formNum( 8, mm );
      for (int r = primaRiga; r <= ultimaRiga; r++)
      {
        String riga = Util.formNum( 3, r );

        // Column 005 is set to zero for every row first, so rows missing from the document still
        // end up with a value.
        inserisciCampo( quadro + riga + "005" + modulo, 0.0 );
        if( doc.dich.esisteQuadroRigaModello( quadro,
                                                     riga,
                                                     modulo ) )
        {
          codice = quadro + riga + "004" + modulo;
          calcolato = L( quadro + riga + "002" + modulo )
                    + L( quadro + riga + "003" + modulo );
          // An excess here only asks for confirmation; the computation still goes on and is
          // floored below.
          if (L( codice ) > calcolato)
            DIA( d.getInf().CONFERMA, "1027", codice, S( codice ), calcolato );
          
          codice = quadro + riga + "005" + modulo;
          calcolato = L( quadro + riga + "002" + modulo )
                    + L( quadro + riga + "003" + modulo )
                    - L( quadro + riga + "004" + modulo );
          // A negative result is set to zero, for example 100 + 50 − 200 gives 0.
          if (calcolato < 0)
            calcolato = 0;
          inserisciCampo( codice, calcolato );
          
          controllaMoltiplicazione( codice, calcolato, d.getInf().CONFERMA, 3 );
        }
      }
    }
  }
  
}
