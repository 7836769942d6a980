/*
 * Validates the CT contacts quadro. Row 001 holds the recipient's own contacts, and rows 002 and
 * 003 describe alternative contacts. Each check reports a diagnostic through DIA without stopping
 * the checks that follow. Field codes are built from the quadro, row, column and the suffix
 * 00000001, so row 001 column 001 becomes CT00100100000001. The phone and email format checks are
 * shared by rows 001 and 003 through two private helpers.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 *    Quadro CT. Contatti
 * 
 */

public class QuadroCT extends Quadro {

  /**
   * Left empty, so no preliminary step runs before liquidaComponente.
   */
  protected void preliquidaComponente() {

  }

  protected void liquidaComponente() {
    String riga = "001";
    boolean assistenza = d.getInf().currentSystem == 0,
    controllo = d.getInf().currentSystem == 1;

    //Controllo 1
    if(!doc.dich.esisteCampo(quadro, riga, "001", "00000001")) { // PRECONDIZIONE
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + "00000001", "", "");
    } else {
      // S already trims the B record values, so B2 needs no trim of its own here.
      if(!S(quadro + riga + "001" + "00000001").trim().equals(S("B2"))) { // PRECONDIZIONE
        // Reached only when CT001001 exists; after trimming it must equal the recipient code in
        // B2, otherwise 5012 is raised.
        DIA(d.getInf().BLOCCANTE_NO_BP, "5012", quadro + riga + "001" + "00000001", "", "");
      } else {
        // A match in the substitutes table raises 8018 in assistance and 8019 in control; for any
        // other currentSystem nothing is reported.
        if(BaseTelem.getInstance().getTabellaSostituti().esisteCodice(S("B2").trim())) {
          if(assistenza) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "8018", quadro + riga + "001" + "00000001", "", "");
          }
          if(controllo) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "8019", quadro + riga + "001" + "00000001", "", "");
          }
        }
      }
    }

    //Controllo 2
    // almeno uno tra i campi CT001002 e CT001003 deve essere presente
    if(!doc.dich.esisteCampo(quadro,riga,"002", "00000001") && !doc.dich.esisteCampo(quadro,riga,"003", "00000001")) { // PRECONDIZIONE
      // Row 001 needs a mobile number (column 002) or an email (column 003); the 7030 diagnostic
      // is attached to the mobile field.
      DIA(d.getInf().BLOCCANTE_NO_BP, "7030", quadro+riga+"002"+"00000001", "", "");
    }

    //Verifica numerica del campo CELL
    if(doc.dich.esisteCampo(quadro,riga,"002", "00000001")) {
      controllaCellulare(quadro+riga+"002"+"00000001");
    }

    //Controllo formato email
    if(doc.dich.esisteCampo(quadro,riga,"003", "00000001")) {
      controllaIndirizzoEmail(quadro+riga+"003"+"00000001");
    }

    //Controllo dei campi CT002001, CT002002, CT003001
    //Almeno uno tra i campi precedenti deve essere presente
    if(!doc.dich.esisteCampo(quadro,"002", "001", "00000001") && !doc.dich.esisteCampo(quadro,"002", "002", "00000001") && !doc.dich.esisteCampo(quadro, "003", "001", "00000001")) {
      // Raised when CT002001, CT002002 and CT003001 are all missing, so at least one alternative
      // contact must be given.
      DIA(d.getInf().BLOCCANTE_NO_BP, "7032", quadro+"002001"+"00000001", "", "");
    }

    riga = "002";
    // CT002001 non ammesso insieme a CT002002 o CT003001
    if(doc.dich.esisteCampo(quadro,riga,"001", "00000001") && (doc.dich.esisteCampo(quadro,riga,"002", "00000001") || doc.dich.esisteCampo(quadro, "003", "001", "00000001"))) {
      // CT002001 excludes both CT002002 and CT003001; for example, CT002001 given together with
      // CT003001 raises 7031.
      DIA(d.getInf().BLOCCANTE_NO_BP, "7031", quadro+riga+"001"+"00000001", "", "");
    }

    //Controllo sui prefissi
    if(doc.dich.esisteCampo(quadro,riga,"002", "00000001")) {
      // A prefix in CT002002 alongside CT002001 or CT003001 raises 7033 as well, so one input can
      // report both 7031 and 7033.
      if(doc.dich.esisteCampo(quadro,riga,"001", "00000001") || doc.dich.esisteCampo(quadro, "003", "001", "00000001")) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "7033", quadro+riga+"001"+"00000001", "", "");
      }
      // After trimming, the prefix must be exactly three characters and numeric; a value like 1A
      // fails both checks and reports 1012 twice.
      if(S(quadro+riga+"002"+"00000001").trim().length() != 3 ) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+"002"+"00000001", "", "");
      }
      if( ! Util.isNumericoAssoluto( S(quadro+riga+"002"+"00000001").trim() ) ) { // Il prefisso deve essere numerico
        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+"002"+"00000001", "", "");
      }
    }

    riga = "003";
    //Controllo 4
    if(doc.dich.esisteCampo(quadro,riga,"001", "00000001")) {
      // The fiscal code in CT003001 must not repeat the recipient code in CT001001.
      if(S(quadro+riga+"001"+"00000001").equals(S(quadro+"001001"+"00000001"))){
        DIA(d.getInf().BLOCCANTE_NO_BP, "7034", quadro+riga+"001"+"00000001", "", "");
      }
      if(!doc.dich.esisteCampo(quadro,riga,"002", "00000001")) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+riga+"002"+"00000001", "", "");
      }
      if(!doc.dich.esisteCampo(quadro,riga,"003", "00000001") && !doc.dich.esisteCampo(quadro,riga,"004", "00000001")) {
        // When CT003001 is present, a mobile number (column 003) or an email (column 004) is also
        // required.
        DIA(d.getInf().BLOCCANTE_NO_BP, "7035", quadro+riga+"003"+"00000001", "", "");
      }
    }
    if(doc.dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"002", "003", "004", "005"}, "00000001") && !doc.dich.esisteCampo(quadro,riga,"001", "00000001")) {
      // Any of columns 002 to 005 in row 003 given without CT003001 raises 7040.
      DIA(d.getInf().BLOCCANTE_NO_BP, "7040", quadro+riga+"001"+"00000001", "", "");
    }
    //Controllo sui prefissi
    if(doc.dich.esisteCampo(quadro,riga,"002", "00000001")) {
      // Row 003 follows the same three-character numeric prefix rule as row 002.
      if(S(quadro+riga+"002"+"00000001").trim().length() != 3 ) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+"002"+"00000001", "", "");
      }
      if( !Util.isNumericoAssoluto( S(quadro+riga+"002"+"00000001").trim() ) ) { // Il prefisso deve essere numerico
        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+riga+"002"+"00000001", "", "");
      }
    }

    if(doc.dich.esisteCampo(quadro,riga,"003", "00000001")) {
      controllaCellulare(quadro+riga+"003"+"00000001");
    }

    if(doc.dich.esisteCampo(quadro,riga,"004", "00000001")) {
      controllaIndirizzoEmail(quadro+riga+"004"+"00000001");
    }

    if(doc.dich.esisteCampo(quadro,riga,"001", "00000001") && !doc.dich.esisteCampo(quadro,riga,"005", "00000001")) {
      // Column 005 is mandatory whenever the fiscal code in CT003001 is present.
      DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+riga+"005"+"00000001", "", "");
    }
  }

  private void controllaIndirizzoEmail(String codiceCampoEmail) {
    //Controllo sulla email
    if(!S(codiceCampoEmail).trim().matches("[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,64}")) {
      // A format mismatch is only a warning; the pattern requires a local part, an @, a domain and
      // a final alphabetic label of 2 to 64 letters.
      DIA(d.getInf().WARNING_CONTROLLI, "1019", codiceCampoEmail, "", "");
    }
  }

  private void controllaCellulare(String codiceCampoCell) {
    //Controllo tipo in scarto se non numerico 
    String codice = codiceCampoCell;
    // An empty value passes; a non-numeric number is reported with the literal severity 16 instead
    // of a configured level.
    if( S(codice).length() > 0 && !Util.isNumericoAssoluto( S(codice).trim() ) ) 
      DIA(16, "1011", codiceCampoCell, "");
  }

  public QuadroCT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "CT", quadroDaLiquidare);
  }

}
