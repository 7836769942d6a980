/*
 * Extends the generic frontespizio with the IRAP parts. The constructor registers each
 * sub-component through aggiungi. liquidaComponente runs the superclass pass first and then,
 * outside assistance mode, the congruence checks with BLOCCANTE_NO_BP. The congruence step
 * requires field B18 when certain quadri are filled and none of three comune fields holds either
 * listed code. It then runs CaselleQuadriCompilati on rows 56 to 62.
 */
package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.liquidatori2011.BanchePoste;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2011.FirmaDichiarazione;
import it.zallavo.entrate.sco.liquidatori2011.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2011.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2011.RappresentanteProcedura;
import it.zallavo.entrate.sco.liquidatori2011.VistoConformita;

/**
 *  Liquida il frontespizio aggiungendo alla superclasse i campi
 *  specifici della modulistica IRAP
 *  
 */
public class Frontespizio extends it.zallavo.entrate.sco.liquidatori2011.Frontespizio {

  /**
   * Liquida il frontespizio aggiungendo alla superclasse i campi
   * specifici della modulistica IRAP.
   * @param  doc il documento da liquidare
   * @param  quadroDaLiquidare String
   * @param  tipo_fornitore int
   * @param  cfFornitore String
   */
  public Frontespizio(ContenutoDocumento doc, 
                      String quadroDaLiquidare,
                      int tipo_fornitore,
                      String cfFornitore) {
    super(doc, quadroDaLiquidare);
    aggiungi(new DatiContribuente(doc, tipo_fornitore));

    // The presence of B50 decides the date handed to TipoDichiarazione. When B50 exists its own
    // value is used; otherwise the date is 31 December of ANNO_RIFERIMENTO. The same flag is also
    // passed to Rappresentante.
    boolean isPNF = doc.esisteCampo("B50");

    String dataFinePresentazione = !isPNF 
        ? "3112" + Costanti.ANNO_RIFERIMENTO
        : S("B50");

    aggiungi(new TipoDichiarazione(doc, dataFinePresentazione));
 
    aggiungi(new Rappresentante(doc, getQuadro(), 
                tipo_fornitore, "IRA11_Rappresentante", isPNF));

    // The anonymous subclass keeps the standard checks and adds one: B126 must be non-zero when
    // the charge code in B111 is 3 or 4, otherwise diagnostic 1016 is raised with severity 16.
    aggiungi(new RappresentanteProcedura(doc, getQuadro(), 126) {
                protected void liquidaComponente() {
                  super.liquidaComponente();
                  int codiceCarica = I("B111");
                  if (   L("B126") == 0 
                      && (   codiceCarica == 3 
                          || codiceCarica == 4)) { 
                    DIA(16, "1016", 
                        restituisciCodiceCampo("XX" + "B126"), 
                        "");     
                    }
                 }
              });

    aggiungi(new FirmaDichiarante(doc, getQuadro(), "B64"));

    aggiungi(new FirmaDichiarazione(doc, getQuadro(), 65));
 
    aggiungi(new ImpegnoTrasmettere(doc, getQuadro(), 
                "IRA11_ImpegnoTrasmettere", 
                tipo_fornitore, 
                cfFornitore, "01012008"));

    aggiungi(new VistoConformita(doc, getQuadro(), 
                "B137", "B138", "B139", "B140", 
                tipo_fornitore));

    // BanchePoste is registered only outside assistance mode, the same flag that decides whether
    // liquidaCongruenza runs.
    if (!Costanti.ASSISTENZA) {
      aggiungi(new BanchePoste(doc, quadro, 
                                  tipo_fornitore, 
                                  "IRA11", 
                                  "IRA11_BanchePoste"));
    }
  }

  /**
   * Liquida il quadro.
   */
  protected void liquidaComponente() {
    super.liquidaComponente();

    if (!Costanti.ASSISTENZA) {
      liquidaCongruenza(Costanti.BLOCCANTE_NO_BP);
    }
  }
  
  /**
   * Liquida la congruenza tra i quadri compilati e il codice dichiarante.
   * @param rc int
   */
  protected void liquidaCongruenza(int rc) {
    // Each esisteSezione call names a quadro with a row range; a single filled one is enough to
    // make this true.
    boolean esistenzaQuadri = 
         doc.esisteSezione("IQ", 13, 53)
      || doc.esisteSezione("IP", 13, 59)
      || doc.esisteSezione("IC", 15, 60)
      || doc.esisteSezione("IE", 6, 46)
      || doc.esisteSezione("IK", 6, 25);
    
    String comuneRes = S("B31");
    String comuneResPNF = S("B39");
    String comuneFisc = S("B45");
    
    // True only when none of the three comune fields holds either of the two codes.
    boolean paritaObbl =    
         !comuneRes.equals("E621") && !comuneRes.equals("B513")
      && !comuneResPNF.equals("E621") && !comuneResPNF.equals("B513")
      && !comuneFisc.equals("E621") && !comuneFisc.equals("B513");
    
    if (   esistenzaQuadri 
        && paritaObbl
        && !doc.esisteCampo("B18")) {
      //se sono compilati i quadri indicati e nessuno dei comuni
      //e' E621 o B513, il campo B18 deve essere presente
      DIA(Costanti.CONFERMA, "4622", restituisciCodiceCampo("B18"), "");
    }
    
    // Built and run directly rather than registered with aggiungi, so it runs only inside
    // liquidaCongruenza, after the superclass pass. The values 13 and 19 select B13 as the
    // integrativa flag and B19 as the declared type. The seven names map one-to-one to rows 56 to
    // 62.
    CaselleQuadriCompilati caselle = new CaselleQuadriCompilati (
                                         doc, 56, 62, 13, 19,
                                         new String[]{"IQ", "IP", "IC", "IE", "IK", "IR", "IS"},
                                         rc);
 
    caselle.liquidaComponente();
  }
}
