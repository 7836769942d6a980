/*
 * Computes and checks the RF business-income section for this model. It reuses the inherited
 * ordinary-regime logic but points the gain, contingency and maritime fields at RS and RJ rows. It
 * also replaces several hooks: the forfeit-regime threshold checks, the exempt-income check and
 * the RF057 income computation. It leaves the nondeductible-interest check empty. The income hook
 * writes RF057, compares it with the declared value and then hands off to RedditoImpresa with an
 * abatement taken from RS row 410.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2019.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modRedditi2020.RedditoImpresa;
import it.zallavo.entrate.sco.modRedditi2019.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_ImpresaOrdinaria_SP
  extends DeterminazioneReddito_ImpresaOrdinaria {


  /**
   * The inherited constructor receives "006" and then has its default field codes overwritten, so
   * the overrides must come after the super call.
   */
  public DeterminazioneReddito_ImpresaOrdinaria_SP(Trace d, ContenutoDocumento doc, boolean impresaSociale) {
    super(d, doc, impresaSociale, "006");
    plusvalenze_complessive_col1= "RS007001";
    plusvalenze_complessive_col2= "RS007002";
    quota_plusvalenze_col1= "RS008001";
    quota_plusvalenze_col2= "RS008002";
    sopravvenienze_complessive= "RS009001";
    quota_sopravvenienze= "RS010001";
    reddito_imprese_marittime= "RJ015002";
  }
  
  public DeterminazioneReddito_ImpresaOrdinaria_SP(Trace d, ContenutoDocumento doc, boolean usaWarning, boolean impresaSociale) {
    this(d, doc,impresaSociale);
    // usaWarning is assigned after delegation and overrides whatever value the other constructor
    // left.
    this.usaWarning = usaWarning; 
  }

  @Override
  protected void controlloRegimeForfetario(){

    String codice="RF00900100000001";
    long limite = 0;

    // controllo su conduttore
    // controllo su categoria
    String rigaCorrente="";   // Nome delle colonne su cui scorrere
    // Row RF055 holds up to 27 code/amount pairs, each in an odd column followed by its even
    // column. Amounts whose code is 8 are summed, but only when RF000004 is 1.
    if (L("RF00000400000001")==1) {
      for (int indCol=1; indCol<=54;indCol+=2)  {
        rigaCorrente = ("RF055" + Util.formNum(3, indCol) + "00000001");
        if (L(rigaCorrente) == 8) {
          limite+=L("RF055" + Util.formNum(3, indCol+1) + "00000001");
        }
      }
      // The product is a double, so with two code-8 amounts of 1000 and 600 the threshold is
      // 400.0. A value of 399 in RF009 then raises confirmation 5190.
      if (L(codice)<limite*0.25)
        DIA(d.getInf().CONFERMA,"5190",codice,"","");
    }
    // controllo su forfetario
    limite = 0;
    for (int indCol=1; indCol<=54;indCol+=2) {
      rigaCorrente = ("RF055" + Util.formNum(3, indCol) + "00000001");
      if (L(rigaCorrente) == 42) {
	    limite+=L("RF055" + Util.formNum(3, indCol+1) + "00000001");
      }
    }
    if (L(codice)<limite*0.25)
      DIA(d.getInf().CONFERMA,"5216",codice,"","");
  } // fine controlloRegimeForfetario

  protected void controlloRedditoEsente(String modulo) {
    Riga r;

    // The modulo argument is unused; the whole check is delegated to MaggioreSommaColonne with
    // blocking severity and run at once.
    r=new MaggioreSommaColonne(d, doc, quadro, 50, 1L, 2, d.getInf().BLOCCANTE_NO_BP);
    r.liquida();
  } // fine controlloRedditoEsente



  // nessun controllo sugli interessi indeducibili per questo modello
  @Override
  protected void controlloInteressiIndeducibili(String modulo) {
  }


  @Override
  protected void liquidaDeterminazioneRedditoImpresa(String modulo) {
    String codice = "RF057001" + modulo;
    // Example: RF004=10000, RF005=2000, RF006 col 4=500, RF032=300 and RF056=800 give RF057 =
    // 10000-2000+500+300-800 = 8000.
    Long calcolato = L("RF004001"+modulo) - L("RF005001"+modulo) + L("RF006004"+modulo)+L("RF032001"+modulo)-L("RF056001"+modulo);
    inserisciCampo(codice,calcolato);
    controllaUguaglianza(codice,calcolato, d.getInf().BLOCCANTE_NO_BP);


    /*****************************************************************************************/
    //Controllo sulla tassazione agevolata

    DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
    // The abatement is read from row 410 of RS, restricted to the RF income type, and is passed on
    // to RedditoImpresa.
    long importo_abbattimento = datiAgevolazioneCampione.calcImportoAbbattimento("RS", 410,TipologiaRedditiCampione.COD_QUADRORF, TipologiaRedditiCampione.values());
 
    // Row 57 is passed as the starting row, matching the RF057 field just computed.
    Sezione sez=new RedditoImpresa(d,doc,"RF",modulo,57, partecipazione_societa_capitali,importo_abbattimento);
    sez.liquida();
    
    // Finanziaria ad impresa finanziaria 
    if (L("RF00100200000001")==7 && 
      		L("B15")==1 && L("B206") != 0) 
	      DIA(d.getInf().BLOCCANTE_NO_BP,
	      		"5304","RF00100200000001","","");



  }

  
} // fine DeterminazioneReddito_ImpresaOrdinaria_SP
