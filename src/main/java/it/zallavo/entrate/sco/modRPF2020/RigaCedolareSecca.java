/*
 * Computes the cedolare secca tax row and its advance payments. preliquidaComponente zeroes the
 * computed columns. liquidaComponente then derives the 21% and 10% amounts from columns 014 and
 * 015 of the previous row, sums them into column 003 and hands the net balance to
 * SezioneImpostaDebitoCredito for columns 011 and 012. It then writes both advances into the next
 * row. Field codes join quadro, a three-digit row, a three-digit column and a fixed module suffix,
 * so the code reads and writes rows nRiga-1, nRiga and nRiga+1.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaCedolareSecca extends Riga {

  public RigaCedolareSecca(Trace d, ContenutoDocumento doc, String quadro, int riga) {
    super(d, doc, quadro, riga);
  }

  /**
   * Zeroes only the columns that are recomputed here or filled by the debit/credit section;
   * columns 004 to 010 keep their declared values.
   */
  protected void preliquidaComponente() {
    String codice;
    codice = quadro + Util.formNum(3,nRiga) + "001" + "00000001";
    inserisciCampo(codice, 0.0);
    codice = quadro + Util.formNum(3,nRiga) + "002" + "00000001";
    inserisciCampo(codice, 0.0);

    codice = quadro + Util.formNum(3,nRiga) + "003" + "00000001";
    inserisciCampo(codice, 0.0);
    codice = quadro + Util.formNum(3,nRiga) + "011" + "00000001";
    inserisciCampo(codice, 0.0);
    codice = quadro + Util.formNum(3,nRiga) + "012" + "00000001";
    inserisciCampo(codice, 0.0);

  }
  protected void liquidaComponente() {
    String codice;
    long calcolato=0;
    int tolleranza=0;
    codice = quadro + Util.formNum(3,nRiga) + "001" + "00000001";
    // Rounded 21% of the previous row's column 014: for example, 1000.00 gives 210, and the check
    // allows a difference of 1.
    calcolato = Math.round(D(quadro + Util.formNum(3,nRiga-1) + "014" + "00000001") * 0.21 );
    tolleranza=1;
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP, tolleranza);

    codice = quadro + Util.formNum(3,nRiga) + "002" + "00000001";
    // This check uses the overload that takes no tolerance argument.
    calcolato = Math.round(D(quadro + Util.formNum(3,nRiga-1) + "015" + "00000001") * 0.10 );
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    codice = quadro + Util.formNum(3,nRiga) + "003" + "00000001";
    tolleranza=0;
    // Reads the two columns inserted just above, so it must run after them; the tolerance is reset
    // to 0, which requires an exact sum.
    calcolato = L(quadro + Util.formNum(3,nRiga) + "001" + "00000001") + L(quadro + Util.formNum(3,nRiga) + "002" + "00000001") ;
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP,tolleranza );

    codice = quadro + Util.formNum(3,nRiga) + "008" + "00000001";
    // A positive value in column 008, 009 or 010 raises 4710 unless the return is corrective or
    // supplementary; 008 together with 009 raises 4211, and 008 together with 010 raises 4212.
    if(L(codice) > 0 && !DatiFrontespizio.isCorrettivaIntegrativa( doc ))
      DIA(d.getInf().CONFERMA, "4710", codice, S(codice));
    if(L(codice) > 0 && L(quadro + Util.formNum(3,nRiga) + "009" + "00000001") > 0)
      DIA(d.getInf().CONFERMA, "4211", codice, S(codice));
    if(L(codice) > 0 && L(quadro + Util.formNum(3,nRiga) + "010" + "00000001") > 0)
      DIA(d.getInf().CONFERMA, "4212", codice, S(codice));

    codice = quadro + Util.formNum(3,nRiga) + "009" + "00000001";
    if(L(codice) > 0 && !DatiFrontespizio.isCorrettivaIntegrativa( doc ))
      DIA(d.getInf().CONFERMA, "4710", codice, S(codice));

    codice = quadro + Util.formNum(3,nRiga) + "010" + "00000001";
    if(L(codice) > 0 && !DatiFrontespizio.isCorrettivaIntegrativa( doc ))
      DIA(d.getInf().CONFERMA, "4710", codice, S(codice));

    // Net balance: column 003 minus 004, 006 and 008, plus 005, 009 and 010.
    calcolato = L(quadro + Util.formNum(3,nRiga) + "003" + "00000001") - L(quadro + Util.formNum(3,nRiga) + "004" + "00000001") +
       L(quadro + Util.formNum(3,nRiga) + "005" + "00000001") - L(quadro + Util.formNum(3,nRiga) + "006" + "00000001") -
       L(quadro + Util.formNum(3,nRiga) + "008" + "00000001") + L(quadro + Util.formNum(3,nRiga) + "009" + "00000001") +
       L(quadro + Util.formNum(3,nRiga) + "010" + "00000001");

    Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro,
                                                  quadro + Util.formNum(3,nRiga) + "011" + "00000001",
                                                  quadro + Util.formNum(3,nRiga) + "012" + "00000001",
                                                  calcolato, d.getInf().CONFERMA);
    sez.liquida();

    // The advance base is 95% of column 003. When 003 is above 51 and the base exceeds 257.52, 40%
    // (rounded) goes to the first advance and the rest to the second: 003 = 1000 gives a base of
    // 950, so 380 and 570. A smaller base goes wholly to the second advance. When 003 is 51 or
    // less, both advances are 0 and the tolerance stays 0.
    double rigo_differenza = D(quadro + Util.formNum(3,nRiga) + "003" + "00000001") * 0.95;
    double acconto_I = 0, acconto_II = 0;

    // acconti
    if(L(quadro + Util.formNum(3, nRiga) + "003" + "00000001") > 51){
      if(rigo_differenza > 257.52){
        acconto_I = Math.round(rigo_differenza * 0.4);
        acconto_II = rigo_differenza -acconto_I;
        tolleranza = 1;
      }
      else{
        acconto_II = rigo_differenza;
      }
    }

    // Blocking by default, but downgraded to confirmation when B182 is 7 and the field reads zero;
    // once downgraded, it stays so for the second advance too.
    int rcAppo = d.getInf().BLOCCANTE_NO_BP;

    codice = quadro + Util.formNum(3,nRiga+1) + "001" + "00000001";
    inserisciCampo(codice, acconto_I);
    if (I("B182") == 7 && L(codice) == 0)
      rcAppo = d.getInf().CONFERMA;
    controllaMoltiplicazione(codice, acconto_I, rcAppo, tolleranza);

    codice = quadro + Util.formNum(3,nRiga+1) + "002" + "00000001";
    inserisciCampo(codice, acconto_II);
    if (I("B182") == 7 && L(codice) == 0)
      rcAppo = d.getInf().CONFERMA;
    controllaMoltiplicazione(codice, acconto_II,  rcAppo, tolleranza);
  }
}
