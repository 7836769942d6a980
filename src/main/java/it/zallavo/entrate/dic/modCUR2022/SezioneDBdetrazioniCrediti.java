/*
 * Checks the deduction and credit fields of row 001 in module 00000001, derives totals 374 and
 * 375, then validates 376-380 across all modules. The limit on 361 comes from the sum of 001-005.
 * Fields 362-365 depend on how many rows 601-610 esisteProspettoFamiliari finds filled. 374 is the
 * lesser of 361 and a partial sum, and 375 is 361 minus the stored 374, floored at 0.
 * currentSystem 0 writes both values and currentSystem 1 compares them. The 376 check must follow
 * the module loop because it uses the accumulated 380 sum.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Sezione DB quadro CUR riguardante le detrazioni e i crediti vari
 */
public class SezioneDBdetrazioniCrediti extends Sezione {
  // informazioni variabili da una sezione all'altra
  private String valueCfPerc = null;
  /**
   * Severity for the DIA calls not fixed to a constant; when it differs from CONFERMA, their
   * message codes are shifted by 100.
   */
  private int codError = 0;

  public SezioneDBdetrazioniCrediti( Trace trace, ContenutoDocumento doc, String valueCfPerc, int codError ) {
    super( trace, doc, "DB" );
    this.valueCfPerc = valueCfPerc;
    this.codError = codError;
  }

  protected void liquidaComponente() {
    String riga = "001";
    double sommaRedditi = 0, sommaDB380 = 0;
    double totaleDetrazioni = 0, impostaNettaCalc = 0;

    inserisciCampo( "DB00137400000001", "0" );

    // Example: 5030 stays 5030 under CONFERMA and becomes 5130 otherwise.
    int codMessErr = ( codError == d.getInf().CONFERMA ) ? 0 : 100;

    // 361 compilato in presenza di DA002008 == 'Z'
    if ( S( "DA00200800000001" ).equals( "Z" )
        && doc.dich.esisteCampo( quadro, riga, "361", "00000001" ) ) {
      DIA( codError, "" + ( 5029 + codMessErr ), quadro + riga + "361" + "00000001", "", "", "", valueCfPerc );
    }

    // 361 non superiore al 43% della somma dei redditi
    sommaRedditi = D( "DB00100100000001" ) + D( "DB00100200000001" ) + D( "DB00100300000001" ) + D( "DB00100400000001" )
        + D( "DB00100500000001" );

    // Example: with 001-005 summing to 10000, the limit is 4300 plus 1. A 361 of 4301 passes,
    // while 4302 gives 5030.
    if ( doc.dich.esisteCampo( quadro, riga, "361", "00000001" )
        && D( quadro + riga + "361" + "00000001" ) > Util.arrotondaDecimali( 0.43 * sommaRedditi, 2 ) + 1 ) {
      DIA( codError, "" + ( 5030 + codMessErr ), quadro + riga + "361" + "00000001", "", "", "", valueCfPerc );
    }

    int righiProspettoFamiliari = esisteProspettoFamiliari();
    // The family section counts as present when any row 601-610 has data, or when row 610 column
    // 001 of module 00000001 exists.
    boolean isProspettoFamiliari = ( righiProspettoFamiliari > 0 )
        || doc.dich.esisteCampo( quadro, "610", "001", "00000001" );

    // 362 solo in presenza del prospetto familiari
    if ( doc.dich.esisteCampo( quadro, riga, "362", "00000001" ) && !isProspettoFamiliari ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "5200", quadro + riga + "362" + "00000001", "", "", "", valueCfPerc );
    }

    // 362 non superiore a 1821 per rigo del prospetto familiari
    if ( D( quadro + riga + "362" + "00000001" ) > Util.arrotondaDecimali( righiProspettoFamiliari * 1821, 2 ) ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "5301", quadro + riga + "362" + "00000001", "", "", "", valueCfPerc );
    }

    // 363, 364, 365 ammessi solo con prospetto familiari e rigo 610 compilato
    if ( righiProspettoFamiliari > 0 && doc.dich.esisteCampo( quadro, "610", "001", "00000001" ) ) {
      // ok
    } else {
      if ( doc.dich.esisteCampo( quadro, riga, "363", "00000001" ) ) {
        DIA( d.getInf().BLOCCANTE_NO_BP, "5202", quadro + riga + "363" + "00000001", "", "", "", valueCfPerc );
      }
      if ( doc.dich.esisteCampo( quadro, riga, "364", "00000001" ) ) {
        DIA( d.getInf().BLOCCANTE_NO_BP, "5202", quadro + riga + "364" + "00000001", "", "", "", valueCfPerc );
      }
      if ( doc.dich.esisteCampo( quadro, riga, "365", "00000001" ) ) {
        DIA( d.getInf().BLOCCANTE_NO_BP, "5202", quadro + riga + "365" + "00000001", "", "", "", valueCfPerc );
      }
    }

    // somma di 363, 364 e 365
    double somma = D( "DB00136300000001" ) + D( "DB00136400000001" ) + D( "DB00136500000001" );
    // These are fixed caps: 363+364+365 above 1202 gives 5203, 366 above 1201 gives 5204, and 367
    // above 1881 gives 5053.
    if ( somma > 1202 ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "5203", quadro + riga + "363" + "00000001", "", "", "", valueCfPerc );
    }
    // 366
    if ( D( "DB00136600000001" ) > 1201 ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "5204", quadro + riga + "366" + "00000001", "", "", "", valueCfPerc );
    }
    // 367
    if ( D( quadro + riga + "367" + "00000001" ) > 1881 ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "5053", quadro + riga + "367" + "00000001", "", "", "", valueCfPerc );
    }
    // 368
    if ( !doc.dich.esisteCampo( quadro, riga, "001", "00000001" ) &&
        !doc.dich.esisteCampo( quadro, riga, "002", "00000001" ) &&
        doc.dich.esisteCampo( quadro, riga, "368", "00000001" ) ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "7086", quadro + riga + "368" + "00000001", "", "", "", valueCfPerc );
    }

    if ( doc.dich.esisteCampo( quadro, riga, "368", "00000001" ) &&
        D( quadro + riga + "368" + "00000001" ) > 1200 ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "7087", quadro + riga + "368" + "00000001", "", "", "", valueCfPerc );
    }

    // somma di 370, 371 e 372
    somma = D( "DB00137000000001" ) + D( "DB00137100000001" ) + D( "DB00137200000001" );
    if ( somma > 993 ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "5205", quadro + riga + "370" + "00000001", "", "", "", valueCfPerc );
    }

    // 374: totale detrazioni, non superiore a 361
    double sommaDetrazioni = Util.arrotondaDecimali( D( quadro + riga + "362" + "00000001" )
        + D( quadro + riga + "363" + "00000001" )
        + D( quadro + riga + "367" + "00000001" )
        + D( quadro + riga + "368" + "00000001" )
        + D( quadro + riga + "369" + "00000001" )
        + D( quadro + riga + "370" + "00000001" ), 2 );

    // Example: deductions summing to 1500 with 361 at 1200 give a 374 of 1200.
    if ( sommaDetrazioni < D( quadro + riga + "361" + "00000001" ) ) {
      totaleDetrazioni = sommaDetrazioni;
    } else {
      totaleDetrazioni = D( quadro + riga + "361" + "00000001" );
    }

    if ( d.getInf().currentSystem == 0 ) {
      inserisciCampoConVirgola( quadro + riga + "374" + "00000001", totaleDetrazioni );
    }
    if ( d.getInf().currentSystem == 1
        && Util.isDiffMaggioreDi1( D( quadro + riga + "374" + "00000001" ), totaleDetrazioni ) ) {
      DIA( d.getInf().WARNING_CONTROLLI, "5031", quadro + riga + "374" + "00000001", "", "", "", valueCfPerc );
    }

    // 375: imposta netta = 361 - 374, non negativa
    impostaNettaCalc = Util.arrotondaDecimali( D( quadro + riga + "361" + "00000001" )
        - D( quadro + riga + "374" + "00000001" ), 2 );
    if ( impostaNettaCalc < 0 ) {
      impostaNettaCalc = 0;
    }
    if ( d.getInf().currentSystem == 0 ) {
      inserisciCampoConVirgola( quadro + riga + "375" + "00000001", impostaNettaCalc );
    }
    if ( d.getInf().currentSystem == 1
        && Util.isDiffMaggioreDi1( D( quadro + riga + "375" + "00000001" ), impostaNettaCalc ) ) {
      DIA( codError, "" + ( 7201 + codMessErr ), quadro + riga + "375" + "00000001", "", "", "", valueCfPerc );
    }

    // PRESENZA MODULI PER DETRAZIONI
    for ( int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro( quadro ); indmod++ ) {
      String modulo = Util.formNum( 8, indmod );
      if ( doc.dich.esisteModulo( modulo ) ) {

        // somma dei 380 di tutti i moduli
        sommaDB380 += D( "DB0013" + 80 + modulo );

        // 377 obbligatorio se compilato 378, 379 o 380
        if ( doc.dich.esisteAlmenoUnCampo( quadro, riga, new String[] { "378", "379", "380" }, modulo )
            && !doc.dich.esisteCampo( quadro, riga, "377", modulo ) ) {
          DIA( d.getInf().BLOCCANTE_NO_BP, "5032", quadro + riga + "377" + modulo, "", "", "", valueCfPerc );
        }

        // 376 compilato richiede 377, 378, 379 e 380 del primo modulo
        if ( doc.dich.esisteCampo( quadro + riga + "376" + "00000001" )
            && ( !doc.dich.esisteCampo( quadro, riga, "377", "00000001" ) ||
                !doc.dich.esisteCampo( quadro, riga, "378", "00000001" ) ||
                !doc.dich.esisteCampo( quadro, riga, "379", "00000001" ) ||
                !doc.dich.esisteCampo( quadro, riga, "380", "00000001" ) ) ) {
          DIA( d.getInf().BLOCCANTE_NO_BP, "5033", quadro + riga + "376" + modulo, "", "", "", valueCfPerc );
        }

        // 378 non >2021
        if ( doc.dich.esisteCampo( quadro, riga, "378", modulo ) && L( quadro + riga + "378" + modulo ) > 2021 ) {
          DIA( d.getInf().BLOCCANTE_NO_BP, "5054", quadro + riga + "378" + modulo, S( quadro + riga + "378" + modulo ), "", "", valueCfPerc );
        }

        // 378 e 379 obbligatori se compilato un altro dei campi 377-380
        if ( !doc.dich.esisteCampo( quadro, riga, "378", modulo )
            && doc.dich.esisteAlmenoUnCampo( quadro, riga, new String[] { "377", "379", "380" }, modulo ) ) {
          DIA( d.getInf().BLOCCANTE_NO_BP, "7050", quadro + riga + "378" + modulo, "", "", "", valueCfPerc );
        }
        if ( !doc.dich.esisteCampo( quadro, riga, "379", modulo )
            && doc.dich.esisteAlmenoUnCampo( quadro, riga, new String[] { "377", "378", "380" }, modulo ) ) {
          DIA( d.getInf().BLOCCANTE_NO_BP, "7051", quadro + riga + "379" + modulo, "", "", "", valueCfPerc );
        }
      }
    }

    // 376 non superiore alla somma dei 380
    if ( D( quadro + riga + "376" + "00000001" ) > sommaDB380 + 1 ) {
      DIA( codError, "" + ( 5207 + codMessErr ), quadro + riga + "376" + "00000001",
          S( quadro + riga + "376" + "00000001" ), "", "", valueCfPerc );
    }

  }/*liquidaComponente*/

  /**
   * Counts, over every existing module, the rows 601-610 that hold at least one listed column, so
   * each module adds 0 to 10. For example, rows 601 and 602 in module 1 plus row 601 in module 2
   * give 3.
   */
  private int esisteProspettoFamiliari() {
    int numeroRighiCompilati = 0;
    String[] cols = { "001", "002", "003", "004", "005", "006", "A07", "B07", "008", "009" };
    for ( int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro( quadro ); indmod++ ) {
      String modulo = Util.formNum( 8, indmod );
      if ( doc.dich.esisteModulo( modulo ) ) {
        for ( int indriga = 601; indriga <= 610; indriga++ ) {
          String riga = Util.formNum( 3, indriga );
          if ( doc.dich.esisteAlmenoUnCampo( quadro, riga, cols, modulo ) ) {
            numeroRighiCompilati++;
          }
        }
      }
    }
    return numeroRighiCompilati;
  }

}/*class*/
