/*
 * Adapts ModelloRedditi21 to the RSC model. It adjusts record B fields for the RX section and the
 * intermediary section, and clears fields 160 to 162 on top of what the parent clears. It fills
 * the InfRedditi info object from record B flags and dates. liquidaRXPrepara runs impostaCostanti
 * itself before building the RX Quadro, so the info is ready when RX is prepared.
 * createModelloUnico hands back a LiquidatoreRSC.
 */
package it.zallavo.entrate.sco.modRSC;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi21;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditiSC2020.LiquidatoreRSC;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ModelloRSC21 extends ModelloRedditi21 implements Assistenza {
  
  /**
   * For RX only: if L(...) is 1, fields 8 and 160 become "1". Otherwise 160 becomes "0", and 8
   * becomes "0" only when fields 161 and 162 are both 0, so a set 161 or 162 leaves 8 as it was.
   */
  public void liquidaAssistenza(String quadro, String modulo) {
    if (quadro.equals("RX")) {
      if (L("MZ000000" + mod(1)) == 1) {
        recordB.impostaValore("1", 8);
        recordB.impostaValore("1", 160);
      } else {
        recordB.impostaValore("0", 160);
        if (BI(161) == 0 && BI(162) == 0) {
          recordB.impostaValore("0", 8);
        }
      }
    }
    // Runs after the RX changes so that the parent sees the updated fields.
    super.liquidaAssistenza(quadro, modulo);
  }
  
  public int controllaFissaBAssistenza() throws FileNotFoundException, IOException {
    // Clears the record B fields, including 160 to 162, before the parent checks them.
    azzeraTRecB();
    return super.controllaFissaBAssistenza();
  }
  
  /**
   * Requires an array of at least three elements with a non-null first element. Elements 1 and 2
   * go to fields 201 and 202, fields 203 to 205 get "0", and field 206 is emptied.
   */
  public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
    recB.impostaValore(datiIntermediario[1], 201);
    recB.impostaValore(datiIntermediario[2], 202);
    recB.impostaValore("0", 203);
    recB.impostaValore("0", 204);
    recB.impostaValore("0", 205);
    recB.impostaValore("", 206);
    if (!datiIntermediario[0].equals("10")) {
      // This clears fields 207 to 213 of the recB argument.
      for (int i = 207; i <= 213; i++)
        recB.impostaValore("", i);
    }
  }
  
  /**
   * Always returns 0. Constants are set in assistance mode before the document is built from
   * recordB and dich.
   */
  public int liquidaRXPrepara(boolean isa) {
    impostaCostanti(true, isa);
    ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
    Quadro RX = new QuadroRXPrepara(d, doc, "RX");
    RX.liquida();
    return 0;
  }
  
  protected void azzeraTRecB() throws FileNotFoundException, IOException {
    recordB.prendiValore(8);
    super.azzeraTRecB();
    // Runs after the parent's clearing, adding fields 160 to 162.
    for (int i = 160; i <= 162; i++) {
      recordB.impostaValore("", i);
    }
  }
  
  public void impostaCostanti(boolean assistenza, boolean isa) {
    super.impostaCostanti(assistenza, isa);
    String nomeClasse = getClass().getName();
    // Takes the last two characters of the runtime class name, so "21" for ModelloRSC21.
    String annoModello = nomeClasse.substring(nomeClasse.length() - 2);
    if (BL(18) == 1) {
      ((InfRedditi) d.getInf()).CONSOLIDATO = true;
    } else
      ((InfRedditi) d.getInf()).CONSOLIDATO = false;
    if (BL(19) == 1) {
      ((InfRedditi) d.getInf()).TRASPARENZA = true;
    } else
      ((InfRedditi) d.getInf()).TRASPARENZA = false;
    if (BL(10) != 0) {
      ((InfRedditi) d.getInf()).ADDIZIONALE_IRES = true;
    } else
      ((InfRedditi) d.getInf()).ADDIZIONALE_IRES = false;
    // Only values 1 and 2 set the code. Any other nonzero value still sets ADDIZIONALE_IRES but
    // leaves the previous code.
    if (BL(10) == 1) {
      ((InfRedditi) d.getInf()).CODICE_ADDIZIONALE_IRES = 1;
    } else if (BL(10) == 2) {
      ((InfRedditi) d.getInf()).CODICE_ADDIZIONALE_IRES = 2;
    }
    ((InfRedditi) d.getInf()).TRUST = BI(12);
    // A zero field falls back to the start of the previous year: with ANNO_MODELLO 2021 this gives
    // "01012020", and field 63 likewise gives "31122020".
    if (BL(62) == 0) {
      ((InfRedditi) d.getInf()).DATA_INIZIO = "0101" + (((InfRedditi) d.getInf()).ANNO_MODELLO - 1);
    } else
      ((InfRedditi) d.getInf()).DATA_INIZIO = BS(62);
    if (BL(63) == 0) {
      ((InfRedditi) d.getInf()).DATA_FINE = "3112" + (((InfRedditi) d.getInf()).ANNO_MODELLO - 1);
    } else
      ((InfRedditi) d.getInf()).DATA_FINE = BS(63);
    ((InfRedditi) d.getInf()).isa = isa;
    // Characters 4 to 8 of DATA_INIZIO must parse as a year. With ANNO_MODELLO 2021 and
    // "01072021", max(2020, 2021) gives 2021, and the presentation year becomes 2022.
    d.getInf().setAnnoRiferimento(Math.max(((InfRedditi) d.getInf()).ANNO_MODELLO - 1,
            Integer.parseInt(((InfRedditi) d.getInf()).DATA_INIZIO.substring(4, 8))));
    d.getInf().setAnnoPresentazione(d.getInf().getAnnoRiferimento() + 1);
    // For this class this gives "RSC21".
    d.getInf().setNomeModello("RSC" + annoModello);
    ((InfRedditi) d.getInf()).QUADRO_CAMPIONE = "RS";
    ((InfRedditi) d.getInf()).RIGO_CAMPIONE = 410;
    d.getInf();
    // A static field, so the value is shared by every Information user.
    Information.ANNO_CORRENTE = annoModello;
    // An RQ row 062 selects the first additional rates even when the code is 2. With neither code
    // 1, code 2 nor the row, the rates stay unchanged.
    if (((InfRedditi) d.getInf()).CODICE_ADDIZIONALE_IRES == 1 || dich.esisteQuadroRiga("RQ", "062")) {
      ((InfRedditi) d.getInf()).aliquote = ((InfRedditi) d.getInf()).aliquote_addizionale;
    } else if (((InfRedditi) d.getInf()).CODICE_ADDIZIONALE_IRES == 2) {
      ((InfRedditi) d.getInf()).aliquote = ((InfRedditi) d.getInf()).aliquote_addizionale_2;
    }
  }
  
  @Override
  protected String getVersione() {
    return "1.0.3";
  }
  
  /**
   * Passes every argument straight to LiquidatoreRSC.
   */
  public Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
    return new LiquidatoreRSC(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
  }
  
}
