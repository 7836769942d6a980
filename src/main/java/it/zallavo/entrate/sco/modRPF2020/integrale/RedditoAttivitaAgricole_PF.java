/*
 * Overrides the parent's income/loss check so that field RD01400100000001 gets the sum of two
 * fields minus an abatement, never below zero, then sends it to the equality check unless
 * assistance mode is on.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiAgevolazioneCampione_PF;
import it.zallavo.entrate.sco.modRedditi2020.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modRedditi2020.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoAttivitaAgricole_PF extends RedditoAttivitaAgricole
{
  public RedditoAttivitaAgricole_PF(Trace d,ContenutoDocumento doc,String colonnaTotaledelRigo10)
  {
    super(d,doc,colonnaTotaledelRigo10);
  }
  
  @Override
  protected void controllaRedditoPerdita() {
    String codice="RD01400100000001";
    long importo_abbattimento =
        new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimento(TipologiaRedditiCampione.COD_QUADRORD);
    // Example: 1000 + 200 - 300 gives 900; if the abatement is larger than the sum, the next line
    // clamps the result to 0.
    double comodo=L("RD01100100000001")+D("RD01200100000001")-importo_abbattimento;
    if (comodo<0) comodo=0;
    inserisciCampo(codice,comodo);
    // se assistenza non esegue controllo di uguaglianza e forza il risultato calcolato
    if(! d.getInf().ASSISTENZA) controllaUguaglianza(codice,comodo,d.getInf().BLOCCANTE_NO_BP);
  }
}
