/*
 * Builds the personal-income frontispiece as an ordered list of child sections. In assistance mode
 * it skips the RAI box, the document-keeping row, the compiled-quadri boxes and the bank data. The
 * rest is always added, with ScelteRPF left out when the context is 1 and the system is 0. Its own
 * liquidaComponente only writes "WEB" into B4 in context 1.
 */
package it.zallavo.entrate.sco.modRPF2020.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2020.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.dic.liquidatori2025.VistoConformita;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class FrontespizioRPF extends Frontespizio implements Costanti {


  public FrontespizioRPF(Trace d, ContenutoDocumento doc, String quadrodaLiquidare) {
    // Defaults to supplier type 1, a supplier CF of sixteen X characters, and send progress and
    // count of 0.
    this(d, doc, quadrodaLiquidare, 1, "XXXXXXXXXXXXXXXX", 0, 0);
  }

  
  public FrontespizioRPF(Trace d, ContenutoDocumento doc, String quadrodaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
    super(d, doc, quadrodaLiquidare);
    Sezione sez = null;
    
    Riga r = null;
    if (!d.getInf().ASSISTENZA) {

      sez = new CasellaCanoneRAIRPF(d, doc);
      aggiungi(sez);

      r = new RigaConservazioneDocumenti(d, doc, "RS", 140, "B28", false);
      aggiungi(r);

      sez = new CaselleQuadriCompilati(d, doc, prog_invio,num_invio);
      aggiungi(sez);

      sez = new BanchePoste(d, doc, quadro, tipo_fornitore, "RPF20","R20_BanchePoste");
      aggiungi(sez);
    }

    sez = new CorrettivaIntegrativa(d, doc, quadro, "B21", "B22", "B23");
    aggiungi(sez);

    sez = new AnagraficaPFContribuente(d, doc, quadro, tipo_fornitore, "RPF20_AnagraficaPF");
    aggiungi(sez);

    // B182 is the role code: AltriDati pairs it with status B36, and the residence rule below and
    // LiquidazioneVolontaria read it too.
    sez = new AltriDati(d, doc, quadro, "B36", "B182");
    aggiungi(sez);


    // The qualified name selects the LiquidazioneVolontaria of the parent package, not the class
    // of the same name in this package.
    sez = new it.zallavo.entrate.sco.modRPF2020.LiquidazioneVolontaria(d, doc, quadro, "B67","B64","B62","B63", "B182");
    aggiungi(sez);

    sez = new ResidenzaPFContribuente(d, doc, quadro, "RPF20_ResidenzaPFContribuente");
    aggiungi(sez);

    String codice = "R20_TelefonoFaxEmail";
    sez = new TelefonoFaxEmail(d, doc, quadro, codice);
    aggiungi(sez);

    // Residence for the representative is refused only when B200 is 0 and the role B182 is not 11.
    boolean residenzaAmmessa=true;
    if (L("B200") == 0 && L("B182") != 11) 
      residenzaAmmessa=false;
    sez = new Rappresentante(d, doc, quadro, tipo_fornitore, "R20_Rappresentante", false, residenzaAmmessa);
    aggiungi(sez);
    // Gives the procedure fields B196, B197 and B198, with B181 as the CF field.
    sez = new RappresentanteProcedura(d, doc, quadro, 196, 181);
    aggiungi(sez);
    

    if (d.getInf().currentContext != 1 || d.getInf().currentSystem != 0) {
    	sez = new ScelteRPF(d, doc);
    	aggiungi(sez);
    }
    
    sez = new FirmaDichiarante(d, doc, quadro, "B159");
    aggiungi(sez);

    // The last argument is "0101" followed by the reference year minus 2, so 2020 gives
    // "01012018".
    sez = new ImpegnoTrasmettere(d, doc, quadro, "R20_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "0101" + (d.getInf().getAnnoRiferimento() - 2));
    aggiungi(sez);

    sez = new VistoConformita(d, doc, quadro, "B206", "B207", "B208", "B209", "B210", tipo_fornitore, "B200");
    aggiungi(sez);

    sez = new CertificazioneTributaria(d, doc, quadro, "B211", "B212", "B213", 208, 210, tipo_fornitore);
    aggiungi(sez);

    
  }

  @Override
  protected void liquidaComponente() {

    if (d.getInf().currentContext == 1) {
      inserisciCampo("B4", "WEB");
    }

  }

}
