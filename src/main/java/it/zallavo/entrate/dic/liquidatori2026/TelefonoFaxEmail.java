/*
 * Checks the contact fields of a section. The constructor reads the field codes for phone, fax and
 * e-mail from a resource file. liquidaComponente reports 1011 for a non-empty phone or fax that
 * Util.isNumericoAssoluto rejects, then runs the e-mail shape checks, which report 1019.
 * Diagnostics use the field code prefixed with "XX".
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class TelefonoFaxEmail extends Sezione {

  private String telefono;
  private String fax;
  private String indirizzo_email;

  // controlla indirizzo e-mail
  private void controllaIndirizzoEmail(String codiceCampoEmail) {
    String diagn;
    String email;
    char[] mail;
    char chiocciola = '@';
    char punto = '.';
    email = S(codiceCampoEmail);
    diagn = "XX" + codiceCampoEmail;
    if (email.length() != 0) {
      mail = email.toCharArray();
      if (email.length() < 5) {
        DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
      } else if (mail[0] == chiocciola || mail[mail.length - 1] == chiocciola) {
        DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
      } else if (mail[0] == punto || mail[mail.length - 1] == punto) {
        DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
      } else {
        int _numChiocciole = 0;
        int _numPunti = 0;
        int _indiceChiocciola = 0;
        int _indicePunto = 0;
        for (int i = 0; i < mail.length; i++) {
          if (mail[i] == chiocciola) {
            _numChiocciole++;
            _indiceChiocciola = i;
          }
          if (mail[i] == punto) {
            _numPunti++;
            _indicePunto = i;
          }
        }
        if (_numChiocciole > 1) {
          DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
        } else if (_numChiocciole == 0) {
          DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
        } else if (_numPunti == 0) {
          DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
        } else if (_indiceChiocciola > _indicePunto) {
          DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
        }
      }
    }
  }

  /**
   * The fields hold field codes from the resource file, not values; S reads the values in
   * liquidaComponente.
   */
  public TelefonoFaxEmail(Trace trace, ContenutoDocumento doc, String quadro, String file) {
    super(trace, doc, quadro);
    this.inizializzaRisorse(file);

    telefono = leggiRisorse("telefono");
    fax = leggiRisorse("fax");
    indirizzo_email = leggiRisorse("indirizzo_email");
  }


  @Override
  protected void liquidaComponente() {
    String codice;

    // fa controllo numerico
    codice = telefono;
    // The length check keeps an empty phone from being reported; only a non-empty value must be
    // fully numeric.
    if (S(codice).length() > 0 && !Util.isNumericoAssoluto(S(codice))) {
      DIA(16, "1011", "XX" + codice, S(codice));
    }

    // fa controllo numerico
    codice = fax;
    if (S(codice).length() > 0 && !Util.isNumericoAssoluto(S(codice))) {
      DIA(16, "1011", "XX" + codice, S(codice));
    }

    // indirizzo e-mail
    controllaIndirizzoEmail(indirizzo_email);
  }


}
