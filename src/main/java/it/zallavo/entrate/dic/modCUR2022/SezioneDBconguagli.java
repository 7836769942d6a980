/*
 * Validates the DB adjustment columns of row 001 in every module and then fills or checks totals
 * 531-535, which are kept only in module 00000001. liquidaComponente first walks every module
 * index up to maxModuliDaQuadro. During that walk it sums columns 538-542 of the modules that
 * exist and makes the per-module DIA calls. After the loop, currentSystem 0 writes the five sums
 * into 531-535, while currentSystem 1 compares them with the declared values. Totals 531 and 532
 * take one of two paths, depending on whether 611 or 612 of module 00000001 exists.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.sco.modCUR2020.UtilityCUR;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Sezione DB quadro CUR riguardante i conguagli operati 
 */
public class SezioneDBconguagli extends Sezione {
  // informazioni variabili da una sezione all'altra
  private String valueCfPerc = null;
  /**
   * codError is the severity for the DIA calls not fixed to BLOCCANTE_NO_BP or WARNING_CONTROLLI.
   * When it equals CONFERMA the message codes are used as written; otherwise they are shifted by
   * 100.
   */
  private int codError = 0;

  public SezioneDBconguagli( Trace trace, ContenutoDocumento doc, String valueCfPerc, int codError ) {
    super( trace, doc, "DB" );
    this.valueCfPerc = valueCfPerc;
    this.codError = codError;
  }

  protected void liquidaComponente() {
    String riga = "001";
    double sommaRedditi = 0;
    double sommaPunto1 = 0, sommaPunto2 = 0, sommaPunto3 = 0, sommaPunto4 = 0, sommaPunto5 = 0;
    // With any currentSystem other than 0 or 1, totals are neither written nor compared, but the
    // per-module checks and the upper-bound checks still run.
    boolean controllo = d.getInf().currentSystem == 1;
    boolean assistenza = d.getInf().currentSystem == 0;

    // 533-535 start at "0"; only currentSystem 0 replaces them with the module sums further down.
    inserisciCampo( "DB00153300000001", "0" );
    inserisciCampo( "DB00153400000001", "0" );
    inserisciCampo( "DB00153500000001", "0" );

    // Example: under CONFERMA, check 5240 is reported as 5240; under any other codError it becomes
    // 5340.
    int codMessErr = ( codError == d.getInf().CONFERMA ) ? 0 : 100;

    UtilityCUR utility = new UtilityCUR( d, doc );

    // Sums grow only for modules that exist, yet the checks below run for every index. Keys are
    // string concatenations, so "DB0015" + 38 + modulo yields DB001538 followed by the module
    // string.
    for ( int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro( quadro ); indmod++ ) {
      String modulo = Util.formNum( 8, indmod );
      if ( doc.dich.esisteModulo( modulo ) ) {
        sommaPunto1 += D( "DB0015" + 38 + modulo );
        sommaPunto2 += D( "DB0015" + 39 + modulo );
        sommaPunto3 += D( "DB0015" + 40 + modulo );
        sommaPunto4 += D( "DB0015" + 41 + modulo );
        sommaPunto5 += D( "DB0015" + 42 + modulo );
      }

      String[] colonneConguagli = { "537", "538", "539", "540", "541", "542", "543", "544", "545", "546", "547", "548", "549", "550", "551", "552", "553", "554", "561", "562", "563", "564", "565", "566" };
      // 536 is required once any of 537-554 or 561-566 is filled (7038), and it is rejected when
      // none of them is (7039).
      if ( doc.dich.esisteAlmenoUnCampo( quadro, riga, colonneConguagli, modulo )
          && !doc.dich.esisteCampo( quadro, riga, "536", modulo ) ) {
        DIA( d.getInf().BLOCCANTE_NO_BP, "7038", quadro + riga + "536" + modulo, "", "", "", valueCfPerc );
      }

      if ( doc.dich.esisteCampo( quadro, riga, "536", modulo ) && !doc.dich.esisteAlmenoUnCampo( quadro, riga, colonneConguagli, modulo ) ) {
        DIA( d.getInf().BLOCCANTE_NO_BP, "7039", quadro + riga + "536" + modulo, "", "", "", valueCfPerc );
      }

      if ( doc.dich.esisteCampo( quadro, riga, "536", modulo )
          && S( quadro + riga + "536" + modulo ).trim().equals( S( "B2" ).trim() ) ) {
        DIA( d.getInf().WARNING_CONTROLLI, "5004", quadro + riga + "536" + modulo, "", "", "", valueCfPerc );
      }

      // Each check allows 1 unit of slack: with 543 at 100, a 547 of 101 passes and 101.5 gives
      // 5234. Columns 548-550 mirror this against 544-546, and 565-566 against 563-564.
      if ( D( "DB0015" + 47 + modulo ) > D( "DB0015" + 43 + modulo ) + 1 ) { // 547
        DIA( d.getInf().WARNING_CONTROLLI, "5234", quadro + riga + "547" + modulo, "", "", "", valueCfPerc );
      }
      if ( D( "DB0015" + 48 + modulo ) > D( "DB0015" + 44 + modulo ) + 1 ) { // 548
        DIA( d.getInf().WARNING_CONTROLLI, "5235", quadro + riga + "548" + modulo, "", "", "", valueCfPerc );
      }
      if ( D( "DB0015" + 49 + modulo ) > D( "DB0015" + 45 + modulo ) + 1 ) { // 549
        DIA( d.getInf().WARNING_CONTROLLI, "5236", quadro + riga + "549" + modulo, "", "", "", valueCfPerc );
      }
      if ( D( "DB0015" + 50 + modulo ) > D( "DB0015" + 46 + modulo ) + 1 ) { // 550
        DIA( d.getInf().WARNING_CONTROLLI, "5237", quadro + riga + "550" + modulo, "", "", "", valueCfPerc );
      }
      // 551 and 552 must appear together; if exactly one is present, blocking 5218 is reported on
      // 551. Pair 553 and 554 follows the same rule.
      if ( ( doc.dich.esisteCampo( quadro, riga, "551", modulo ) && !doc.dich.esisteCampo( quadro, riga, "552", modulo ) ) ||
          ( !doc.dich.esisteCampo( quadro, riga, "551", modulo ) && doc.dich.esisteCampo( quadro, riga, "552", modulo ) ) ) {
        DIA( d.getInf().BLOCCANTE_NO_BP, "5218", quadro + riga + "551" + modulo, "", "", "", valueCfPerc ); // 5218
      }
      if ( ( doc.dich.esisteCampo( quadro, riga, "553", modulo ) && !doc.dich.esisteCampo( quadro, riga, "554", modulo ) ) ||
          ( !doc.dich.esisteCampo( quadro, riga, "553", modulo ) && doc.dich.esisteCampo( quadro, riga, "554", modulo ) ) ) {
        DIA( d.getInf().BLOCCANTE_NO_BP, "5218", quadro + riga + "553" + modulo, "", "", "", valueCfPerc ); // 5218
      }
      // 561 and 562 of every module are bounded by 496 and 497 of module 00000001, not of the same
      // module.
      if ( D( "DB0015" + 61 + modulo ) > D( "DB00149600000001" ) + 1 ) {// 561
        DIA( codError, "" + ( 5240 + codMessErr ), quadro + riga + "561" + modulo, "", "", "", valueCfPerc );
      }
      if ( D( "DB0015" + 62 + modulo ) > D( "DB00149700000001" ) + 1 ) {// 562
        DIA( codError, "" + ( 5241 + codMessErr ), quadro + riga + "562" + modulo, "", "", "", valueCfPerc );
      }
      if ( D( "DB0015" + 65 + modulo ) > D( "DB0015" + 63 + modulo ) + 1 ) {// 565
        DIA( d.getInf().WARNING_CONTROLLI, "5242", quadro + riga + "565" + modulo, "", "", "", valueCfPerc );
      }
      if ( D( "DB0015" + 66 + modulo ) > D( "DB0015" + 64 + modulo ) + 1 ) {// 566
        DIA( d.getInf().WARNING_CONTROLLI, "5243", quadro + riga + "566" + modulo, "", "", "", valueCfPerc );
      }
    }//for

    // nessuno tra DB001611 e DB001612 compilato

    if ( !doc.dich.esisteCampo( "DB00161100000001" ) && !doc.dich.esisteCampo( "DB00161200000001" ) ) {

      // si compilano 531 e 532 con le somme di 538 e 539 di tutti i moduli
      inserisciCampo( "DB00153100000001", "0" );
      // Both totals are reset to "0" before the currentSystem branches; in currentSystem 0 they
      // are then replaced by sommaPunto1 and sommaPunto2.
      inserisciCampo( "DB00153200000001", "0" );
      if ( assistenza ) {
        inserisciCampoConVirgola( "DB00153100000001", sommaPunto1 );
      }
      if ( controllo && utility.isDiffMaggioreDi3( D( "DB00153100000001" ), sommaPunto1 ) ) {
        DIA( codError, "" + ( 5056 + codMessErr ), quadro + riga + "531" + "00000001", "", "", "", valueCfPerc );
      }
      if ( assistenza )
        inserisciCampoConVirgola( "DB00153200000001", sommaPunto2 );
      if ( controllo && utility.isDiffMaggioreDi3( D( "DB00153200000001" ), sommaPunto2 ) ) {
        DIA( codError, "" + ( 5238 + codMessErr ), quadro + riga + "532" + "00000001", "", "", "", valueCfPerc );
      }
    } else {
      // 531 + 532 confrontati con le somme corrette da 611 e 612
      double sommaPunti1e2 = D( "DB00153100000001" ) + D( "DB00153200000001" );
      // Example: module sums of 1000 and 200, with 611 at 50 and 612 at 100, give 1150, which is
      // then compared with the declared 531 + 532. A negative total only warns 5251 and skips that
      // comparison.
      double totaleRedditi_Produttivita = sommaPunto1 + sommaPunto2 + D( "DB00161100000001" ) - D( "DB00161200000001" );
      if ( totaleRedditi_Produttivita < 0 ) {
        DIA( d.getInf().WARNING_CONTROLLI, "5251", quadro + riga + "612" + "00000001", "", "", "", valueCfPerc );
      } else {
        if ( utility.isDiffMaggioreDi3( sommaPunti1e2, totaleRedditi_Produttivita ) ) {
          DIA( codError, "" + ( 5271 + codMessErr ), quadro + riga + "531" + "00000001", "", "", "", valueCfPerc );
        }
      }
    }

    // Whichever branch ran, 531 and 532 may not exceed 001 and 002 of module 00000001 by more than
    // 1.
    if ( D( "DB00153100000001" ) > D( "DB00100100000001" ) + 1 ) {
      DIA( codError, "" + ( 5055 + codMessErr ), quadro + riga + "531" + "00000001", "", "", "", valueCfPerc );
    }
    if ( D( "DB00153200000001" ) > D( "DB00100200000001" ) + 1 ) {
      DIA( codError, "" + ( 5239 + codMessErr ), quadro + riga + "532" + "00000001", "", "", "", valueCfPerc );
    }

    // 533-535 repeat one pattern: write the sum, compare it, then bound it by 003-005 with fixed
    // blocking codes 5057, 5059 and 7036.
    if ( assistenza )
      inserisciCampoConVirgola( "DB00153300000001", sommaPunto3 );
    if ( controllo && utility.isDiffMaggioreDi3( D( "DB00153300000001" ), sommaPunto3 ) ) {
      DIA( codError, "" + ( 5058 + codMessErr ), quadro + riga + "533" + "00000001", "", "", "", valueCfPerc );
    }
    if ( D( "DB00153300000001" ) > D( "DB00100300000001" ) + 1 ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "5057", quadro + riga + "533" + "00000001", "", "", "", valueCfPerc );
    }

    if ( assistenza )
      inserisciCampoConVirgola( "DB00153400000001", sommaPunto4 );
    if ( controllo && utility.isDiffMaggioreDi3( D( "DB00153400000001" ), sommaPunto4 ) ) {
      DIA( codError, "" + ( 5060 + codMessErr ), quadro + riga + "534" + "00000001", "", "", "", valueCfPerc );
    }
    if ( D( "DB00153400000001" ) > D( "DB00100400000001" ) + 1 ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "5059", quadro + riga + "534" + "00000001", "", "", "", valueCfPerc );
    }

    if ( assistenza )
      inserisciCampoConVirgola( "DB00153500000001", sommaPunto5 );
    if ( controllo && utility.isDiffMaggioreDi3( D( "DB00153500000001" ), sommaPunto5 ) ) {
      DIA( codError, "" + ( 7037 + codMessErr ), quadro + riga + "535" + "00000001", "", "", "", valueCfPerc );
    }
    if ( D( "DB00153500000001" ) > D( "DB00100500000001" ) + 1 ) {
      DIA( d.getInf().BLOCCANTE_NO_BP, "7036", quadro + riga + "535" + "00000001", "", "", "", valueCfPerc );
    }

  }/*liquidaComponente*/

}/*class*/
