/*
 * Checks one row of a tax table and settles its balance. Column 002 is checked as 25% of column
 * 001. Column 003 must cover the code-4005 amounts found in the DI rows. Then the net of columns
 * 002 to 005 goes to a SezioneImpostaDebitoCredito section, which splits it into a debit column
 * and a credit column. The `presenza_acconti_sospesi` flag chooses which pair of columns that is,
 * and turns on two more checks.
 */
package it.zallavo.entrate.sco.modRedditi2019.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaTassaEtica extends Riga
{
  protected boolean presenza_acconti_sospesi ;
  protected String riga;
  protected String eventiEccezionali;
  /**
   * Severity passed to DIA when the 3097 check fails, set by the caller.
   */
  int rc = 0;
  

  public RigaTassaEtica( Trace d, ContenutoDocumento doc, String quadro, int riga, int rc )
  {
    this( d, doc, quadro, riga, false, rc );
  }

  
  public RigaTassaEtica( Trace d,
                         ContenutoDocumento doc,
                         String quadro,
                         int riga,
                         boolean presenza_acconti_sospesi,
                         int rc )
  {
    this( d, doc, quadro, riga, presenza_acconti_sospesi, "", rc );
  }
  
  
  public RigaTassaEtica( Trace d,
                         ContenutoDocumento doc,
                         String quadro,
                         int riga,
                         boolean presenza_acconti_sospesi,
                         String eventiEccezionali,
                         int rc )
  {
    super( d, doc, quadro, riga );
    // Three-digit form of the row number, so row 5 gives "005"; every field key is table + row +
    // three-digit column + eight-digit module.
    this.riga = Util.formNum( 3, nRiga );
    this.presenza_acconti_sospesi = presenza_acconti_sospesi;
    this.eventiEccezionali = eventiEccezionali;
    this.rc = rc;
  }


  @Override
  protected void liquidaComponente ()
  {
    String codice = quadro + riga + "002" + "00000001";
    // Math.round gives half-up rounding, so 1002 in column 001 gives 250.5 and then 251.
    long calcolato = Math.round( D( quadro + riga + "001" + "00000001" ) * 0.25 );
    inserisciCampo( codice, calcolato );
    controllaMoltiplicazione( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );
    
    long ECC_4005 = 0;
    for (int indmod = 1; indmod <= doc.getMaxModulo( "DI" ); indmod++)
    {
      String modulo = Util.formNum( 8, indmod );
      // Each DI module is scanned for rows 1 to 20, and only rows present in the document are
      // read.
      for (int indriga = 1; indriga <= 20; indriga++)
      {
        String riga = Util.formNum( 3, indriga );
        if( doc.dich.esisteQuadroRigaModello( "DI" + riga + modulo ) )
        {
          // RSP models keep the code in column 002 and the amount in column 004. RPF models use
          // columns 001 and 003. For any other model name the total stays 0.
          if( d.getInf().getNomeModello().startsWith( "RSP" )
              && S( "DI" + riga + "002" + modulo ).equals( "4005" ) )
            ECC_4005 += L( "DI" + riga + "004" + modulo );
          else if( d.getInf().getNomeModello().startsWith( "RPF" )
              && S( "DI" + riga + "001" + modulo ).equals( "4005" ) )
            ECC_4005 += L( "DI" + riga + "003" + modulo );
        }
      }
    }
    // This `riga` is the field again, because the loop variable has gone out of scope.
    codice = quadro + riga + "003" + "00000001";
    if( D(codice) < ECC_4005 )
      DIA( rc, "3097", codice, S( codice ), ECC_4005 );

    String codice_debito = quadro + riga + "006" + "00000001";
    String codice_credito = quadro + riga + "007" + "00000001";
    
    // With suspended instalments, the debit and credit columns move one place right, from 006/007
    // to 007/008. Column 006 then becomes an amount that is only allowed when I(eventiEccezionali)
    // is nonzero.
    if( presenza_acconti_sospesi )
    {
      codice = quadro + riga + "003" + "00000001";      
      if( L( codice ) < L( quadro + riga + "004" + "00000001" ))
        DIA( d.getInf().BLOCCANTE_NO_BP, "1408", codice, S( codice ) );
  
      codice_debito = quadro + riga + "007" + "00000001";
      codice_credito = quadro + riga + "008" + "00000001";

      codice = quadro + riga + "006" + "00000001";
      if ( ( L( codice ) > 0)
           && (I( eventiEccezionali ) == 0) )
        DIA( d.getInf().BLOCCANTE_NO_BP, "3042", codice, S( codice ) );
    }
    
    // Net balance, for example 250 - 100 + 0 - 30 = 120. It is read after the checks above, so any
    // value written by inserisciCampo at the top is used.
    calcolato = L( quadro + riga + "002" + "00000001" )
                    - L( quadro + riga + "003" + "00000001" )
                    + L( quadro + riga + "004" + "00000001" )
                    - L( quadro + riga + "005" + "00000001" );
    Sezione sez = new SezioneImpostaDebitoCredito( d,
                                                   doc,
                                                   quadro,
                                                   codice_debito,
                                                   codice_credito,
                                                   calcolato
      );
    // The section is built and run here, so it always works with the debit and credit codes chosen
    // above.
    sez.liquida();
  }
  
}
