/*
 * Rejects the rimanenze and opere ultrannuali options in quadro RF when the IAS option on the same
 * row is zero. The constructor builds the three codes once, from columns 001 to 003 of row
 * primaRiga in module 00000001, and liquidaComponente only reads them.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneIAS extends Sezione {
  String opzione_IAS;
  String opzione_rimanenze;
  String opzione_opere_ultrannuali;

  protected void liquidaComponente(){
    if (L(opzione_IAS) == 0) {
      String codice = opzione_rimanenze;
      // Each non-zero option raises 5442 on its own, so both can be reported.
      if (L(codice) != 0)
        DIA(Costanti.BLOCCANTE_NO_BP, "5442", codice, S(codice));
      codice = opzione_opere_ultrannuali;
      if (L(codice) != 0)
        DIA(Costanti.BLOCCANTE_NO_BP, "5442", codice, S(codice));
    }
  }

  public SezioneIAS(ContenutoDocumento doc, int primaRiga) {
    super(doc, "RF", primaRiga);
    opzione_IAS = quadro + Util.formNum(3, primaRiga) + "001"+"00000001";
    opzione_rimanenze = quadro + Util.formNum(3, primaRiga) + "002"+"00000001";
    opzione_opere_ultrannuali = quadro + Util.formNum(3, primaRiga) + "003"+"00000001";
  }

}
