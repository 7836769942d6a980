/*
 * Computes and checks the RG simplified-regime section for this model on top of the inherited
 * simplified-business logic. The constructor redirects the gain and contingency quotas to RS
 * fields and sets column 004 as the revenue total. controlloRicavi cross-checks row 002 columns
 * 1–3 against that total and against RG000002 and RG000005. controlloReddito builds an RS-based
 * abatement and runs RedditoImpresa on RG.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2019.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sco.modRedditi2020.RedditoImpresa;
import it.zallavo.entrate.sco.modRedditi2019.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidazione del quadro RG
 * */
public class DeterminazioneReddito_ImpresaSemplificata_SP extends DeterminazioneReddito_ImpresaSemplificata {

  public DeterminazioneReddito_ImpresaSemplificata_SP(Trace d, ContenutoDocumento doc, boolean impresaSociale) {
    // colonna_ricavi must be set after the super call, since every revenue comparison below
    // concatenates it into the RG002 code.
    super(d, doc, true, impresaSociale, "003");
    quota_plusvalenze_col1= "RS008001";
    quota_plusvalenze_col2= "RS008002";
    quota_sopravvenienze= "RS010001";
    colonna_ricavi="004";
  }
  
  public DeterminazioneReddito_ImpresaSemplificata_SP(Trace d, ContenutoDocumento doc, boolean usaWarning, boolean impresaSociale) {
    this(d, doc,impresaSociale);
    this.usaWarning = usaWarning; 
  }

  @Override
  protected void controlloRicavi(String modulo) {

    //impresa semplificata congiunta
    if (L("RG00000200000001") == 0 && L("RG00200200000001") > 0)
      DIA(d.getInf().BLOCCANTE_NO_BP,"5217","RG00200200000001", S("RG00200200000001"));

    //impresa semplificata differita
    if (L("RG00000500000001") == 0 && L("RG00200300000001") > 0)
      DIA(d.getInf().BLOCCANTE_NO_BP, "5218","RG00200300000001",S("RG00200300000001"));


    //controllo sui ricavi e corrispettivi (colonna 4)
    if (L("RG00200100000001") > L("RG002"+colonna_ricavi+"00000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP,"5172","RG00200100000001", S("RG00200100000001"));

    if (L("RG00200200000001") > L("RG002"+colonna_ricavi+"00000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP,"5172","RG00200200000001", S("RG00200200000001"));

    if (L("RG00200300000001") > L("RG002"+colonna_ricavi+"00000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP,"5172","RG00200300000001", S("RG00200300000001"));

    // Example: column 2=600, column 3=500 and column 4=1000 pass each single check, but their sum
    // of 1100 raises confirmation 5219 with 1100 reported.
    long sommaRicavi = L("RG00200200000001")+L("RG00200300000001");
    if (sommaRicavi > L("RG002"+colonna_ricavi+"00000001"))
      DIA(d.getInf().CONFERMA,"5219","RG002"+colonna_ricavi+"00000001",
            S("RG002"+colonna_ricavi+"00000001"), sommaRicavi);
    
    // Finanziaria ad impresa finanziaria 
    if (L("RG00100200000001")==7 && 
    	L("B15")==1 && L("B206") != 0) 
      DIA(d.getInf().BLOCCANTE_NO_BP,
      		"5305","RG00100200000001","","");
  }
  
  @Override
  protected void controlloReddito(String modulo)
  {
    DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
    long importo_abbattimento = datiAgevolazioneCampione.calcImportoAbbattimento("RS", 410,TipologiaRedditiCampione.COD_QUADRORG, TipologiaRedditiCampione.values());

    // Row 25 is passed as the starting row for the RG income computation.
    Sezione sez=new RedditoImpresa(d,doc,"RG",modulo,25, partecipazione_societa_capitali,importo_abbattimento);
    sez.liquida();
  }
}
