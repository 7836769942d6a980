/*
 * Computes a flat-rate tax row: 21% and 19% amounts from columns 013 and 014 of the row above,
 * their total, checks on deductions, then a debit/credit balance handed to a nested section.
 * Preliquidation zeroes the computed columns. Liquidation fills them in order, because column 003
 * may depend on 001 and 002 and the balance depends on 003.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;

public class RigaCedolareSecca extends Riga {

  public RigaCedolareSecca(Trace d, ContenutoDocumento doc, String quadro,
                           int riga) {
    super(d, doc, quadro, riga);
  }

/**
 * Zeroes the five computed columns 001, 002, 003, 010 and 011; columns 010 and 011 are passed to
 * the debit/credit section at the end of liquidation.
 */
protected void preliquidaComponente() {
    inserisciCampo(quadro+Util.formNum(3,nRiga)+"001"+"00000001",0.0);
    inserisciCampo(quadro+Util.formNum(3,nRiga)+"002"+"00000001",0.0);
    inserisciCampo(quadro+Util.formNum(3,nRiga)+"003"+"00000001",0.0);
    inserisciCampo(quadro+Util.formNum(3,nRiga)+"010"+"00000001",0.0);
    inserisciCampo(quadro+Util.formNum(3,nRiga)+"011"+"00000001",0.0);
  }
  protected void liquidaComponente() {
    String codice = quadro+Util.formNum(3,nRiga)+"001"+"00000001";
    long calcolato = 0;
    int tolleranza = 0;
    // Se non è stato indicata la destinazione alle opere di urbanizzazione, l'aliquota è 21%
    if (I("B10") == 0) {
      // With B10 at zero, column 001 is 21% of column 013 of the previous row, rounded half up
      // (1000 gives 210), compared with a tolerance of 1; otherwise it stays 0.
      calcolato = Math.round(D(quadro+Util.formNum(3,nRiga-1)+"013"+"00000001")*0.21);
      tolleranza = 1;
    }
    inserisciCampo(codice,calcolato);
    controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP, tolleranza);

    codice = quadro+Util.formNum(3,nRiga)+"002"+"00000001";
    // Column 002 is 19% of column 014 of the previous row with no tolerance: 500 gives 95.
    calcolato = Math.round(D(quadro+Util.formNum(3,nRiga-1)+"014"+"00000001")*0.19);
    inserisciCampo(codice,calcolato);
    controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

    codice = quadro+Util.formNum(3,nRiga)+"003"+"00000001";
    tolleranza = 0;
    // Se e' stata indicata la destinazione alle opere di urbanizzazione l'aliquota e' del 21% altrinemte e' la somma tra
    // quella legata a tale casella (21%) e quella legata al 19%
    if (I("B10") == 1) {
      // When B10 is 1 the 21% amount goes straight into column 003; otherwise 003 is 001 plus 002
      // (210 + 95 = 305), so 001 and 002 must be handled first.
      calcolato = Math.round(D(quadro+Util.formNum(3,nRiga-1)+"013"+"00000001")*0.21);
      tolleranza = 1;
    }
    else calcolato = L(quadro+Util.formNum(3,nRiga)+"001"+"00000001") + L(quadro+Util.formNum(3,nRiga)+"002"+"00000001");
    inserisciCampo(codice,calcolato);
    controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP, tolleranza);

      // Controllo delle detrazioni indicate e della canone non riconosciuto
      codice = quadro+Util.formNum(3,nRiga)+"007"+"00000001";
      // Deductions in columns 007, 008 and 009 raise 4209 when none of B21 to B24 is set; 007
      // together with 008 or 009 raises 4293 or 4294.
      if (L(codice) > 0 && I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0){
        DIA(d.getInf().CONFERMA,"4209",codice,S(codice));
      }
      if (L(codice) > 0 && L(quadro+Util.formNum(3,nRiga)+"008"+"00000001") > 0){
        DIA(d.getInf().CONFERMA,"4293",codice,S(codice));
      }
      if (L(codice) > 0 && L(quadro+Util.formNum(3,nRiga)+"009"+"00000001") > 0){
        DIA(d.getInf().CONFERMA,"4294",codice,S(codice));
      }
      codice = quadro+Util.formNum(3,nRiga)+"008"+"00000001";
      if (L(codice) > 0 && I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0){
        DIA(d.getInf().CONFERMA,"4209",codice,S(codice));
      }
      codice = quadro+Util.formNum(3,nRiga)+"009"+"00000001";
      if (L(codice) > 0 && I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0){
        DIA(d.getInf().CONFERMA,"4209",codice,S(codice));
      }
      // Riga Debito Credito
      calcolato = L(quadro+Util.formNum(3,nRiga)+"003"+"00000001") - L(quadro+Util.formNum(3,nRiga)+"004"+"00000001")
                     + L(quadro+Util.formNum(3,nRiga)+"006"+"00000001") - L(quadro+Util.formNum(3,nRiga)+"007"+"00000001")
                     - L(quadro+Util.formNum(3,nRiga)+"008"+"00000001") + L(quadro+Util.formNum(3,nRiga)+"009"+"00000001");
      // Balance is 003 - 004 + 006 - 007 - 008 + 009; the nested section gets it along with
      // columns 010 and 011 and runs its own liquidation at confirmation level.
      Sezione sez = new SezioneImpostaDebitoCredito(d,doc,quadro,quadro+Util.formNum(3,nRiga)+"010"+"00000001",quadro+Util.formNum(3,nRiga)+"011"+"00000001",calcolato,d.getInf().CONFERMA);
      sez.liquida();
  }

}
