/*
 * Specialises the generic 2021 income model for the RSP return. It sets return-specific constants,
 * builds the RSP settlement class, resets the intermediary fields of record B, and prepares quadro
 * RX. The single-flag liquidaRXPrepara first sets the constants, then builds the RX quadro from
 * recordB and dich, so the quadro sees the periods and model name chosen here.
 */
package it.zallavo.entrate.sco.modRSP;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRSP2020.LiquidatoreRSP;
import it.zallavo.entrate.sco.modRSP2021.QuadroRXPrepara;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi21;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ModelloRSP21 extends ModelloRedditi21 implements Assistenza {

  public String getVersione() {
    return "1.0.4";
  }

  @Override
  public void impostaCostanti(boolean assistenza, boolean isa) {
    // The superclass runs first so that getAnnoRiferimento is already set when the default end
    // date is built from it.
    super.impostaCostanti(assistenza, isa);
    String nomeClasse = this.getClass().getName();
    // The model year is the last two characters of the class name, so "ModelloRSP21" gives "21"
    // and the model name becomes "RSP21".
    String annoModello = nomeClasse.substring(nomeClasse.length() - 2);
    // The default end date uses the reference year already set by the superclass, unlike RSC,
    // which uses ANNO_MODELLO - 1.
    if (BL(63) == 0)
      ((InfRedditi) d.getInf()).DATA_FINE = "3112" + d.getInf().getAnnoRiferimento();
    else
      ((InfRedditi) d.getInf()).DATA_FINE = BS(63);
    ((InfRedditi) d.getInf()).DATA_INIZIO = BS(62);
    ((InfRedditi) d.getInf()).isa = isa;
    ((InfRedditi) d.getInf()).setNomeModello("RSP" + annoModello);
    ((InfRedditi) d.getInf()).QUADRO_CAMPIONE = "RS";
    ((InfRedditi) d.getInf()).RIGO_CAMPIONE = 410;
  }

  protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
    // Each call builds a new settlement object, passing the trace, document and supplier data
    // straight through.
    LiquidatoreRSP l;
    l = new LiquidatoreRSP(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
    return l;
  }

  public boolean liquidaRXStudiAnnotazioniParametri() {
    // Returns true only when quadro RE, RF or RG is present.
    if (!(dich.esisteQuadro("RE") || dich.esisteQuadro("RF") || dich.esisteQuadro("RG")))
      return false;
    else
      return true;
  }

  /**
   * In this model the intermediary fields start at 200, and 157 and 158 are also reset.
   */
  public void resetSezioneIntermediario(RecordParser recB, String datiIntermediario[]) {
    // datiIntermediario needs at least two elements: element 1 is copied and element 0 is the
    // type.
    recB.impostaValore(datiIntermediario[1], 200);
    recB.impostaValore("0", 201);
    recB.impostaValore("0", 202);
    recB.impostaValore("0", 203);
    recB.impostaValore("0", 204);
    recB.impostaValore("0", 205);
    recB.impostaValore("0", 157);
    recB.impostaValore("0", 158);
    if (!datiIntermediario[0].equals("10")) {
      // This clears fields 207 to 213 of recB.
      for (int i = 207; i <= 213; i++)
        recB.impostaValore("", i);
    }
  }

  /**
   * This two-flag overload does nothing and always returns 0.
   */
  public int liquidaRXPrepara(boolean saltaSettore, boolean saltaProspParam) {
    return 0;
  }

  @Override
  public int liquidaRXPrepara(boolean isa) {
    // Constants are set with assistance on before the RX quadro is built, so the quadro sees this
    // run's periods and flags.
    impostaCostanti(true, isa);
    ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
    Quadro RX = new QuadroRXPrepara(d, doc, "RX");
    RX.liquida();
    // The result is 0 whatever the settlement does.
    return 0;
  }
}
