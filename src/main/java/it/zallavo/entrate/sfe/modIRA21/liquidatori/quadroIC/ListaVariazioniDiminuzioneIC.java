/*
 * Handles the decrease variations of quadro IC: liquidaComponente replaces the inherited behaviour
 * with two checks in fixed order. The first validates paired entries of row 057 and writes their
 * sum to column 031. The second sums rows 053, 055, 056 and that column 031 into the total on the
 * last row, so it must run after the first.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.ListaVariazioni;
import it.zallavo.entrate.sfe.utility.Utility;

/**
 * Classe per la gestione delle variazioni in diminuzione nel Quadro IC
 */
public class ListaVariazioniDiminuzioneIC extends ListaVariazioni 
{
	/**
	 * Costruttore.
	 */
	public ListaVariazioniDiminuzioneIC(Trace _d, ContenutoDocumento _doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo) 
	{
	  super(_d, _doc, quadro, primaRiga, ultimaRiga, isPositivo, true, true);
	}
	
  /**
   * Costruttore.
   */
	public ListaVariazioniDiminuzioneIC(Trace _d, ContenutoDocumento _doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo,
	    boolean verificaLimiteAltreVar, long maggioriRicavi) 
  {
    // The first constructor omits the limit flag and maggioriRicavi; this one forwards them with
    // module 00000001 fixed.
    super(_d, _doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, true, true);
  }
  
  @Override
  public void liquidaComponente()
  {
	  controlloAltreVariazioni();
	  controllaTotaleVariazioniInDiminuzione();
  }
  
  
  private void controllaTotaleVariazioniInDiminuzione()
  {
    long calcolato =
        L("IC05300100000001")
      + L("IC05500100000001")
      + L("IC05600300000001")
      + L("IC05703100000001");
    
    // Example: IC053 = 100, IC055 = 200, IC056 column 003 = 0 and IC057 column 031 = 50 give 350,
    // written with ultimaRiga 58 to IC05800100000001.
    String codTotaleVariazioniInDiminuzione =
        "IC"+Util.formNum(3, ultimaRiga)+"001"+"00000001";
    
    inserisciCampo(codTotaleVariazioniInDiminuzione, calcolato);
    if (L(codTotaleVariazioniInDiminuzione) != calcolato)
    {
      Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codTotaleVariazioniInDiminuzione, S(codTotaleVariazioniInDiminuzione), calcolato);
    }
  }
  
  private void controlloAltreVariazioni()
  {
    // i takes 1, 3, ..., 29, pairing each odd column of row 057 with the next even one. An odd
    // column present without its even partner raises 4758 on the odd column, and an even column
    // present without its odd partner raises 4759 on the even column. The pair checks use the
    // inherited modulo, while the sum below always reads module 00000001.
    for(int i=1; i<31; i+=2)
    {
      if( doc.esisteCampo("IC057"+Util.formNum(3, i)+modulo) && !doc.esisteCampo("IC057"+Util.formNum(3, i+1)+modulo) )
      {
        Utility.stampaErrore(4758, new Exception().getStackTrace()[0]);
        DIA(d.getInf().BLOCCANTE_NO_BP, "4758", "IC057"+Util.formNum(3, i)+modulo, S("IC057"+Util.formNum(3, i)+modulo), "");
      }
      
      if(!doc.esisteCampo("IC057"+Util.formNum(3, i)+modulo) && doc.esisteCampo("IC057"+Util.formNum(3, i+1)+modulo))
      {
        Utility.stampaErrore(4759, new Exception().getStackTrace()[0]);
        DIA(d.getInf().BLOCCANTE_NO_BP, "4759", "IC057"+Util.formNum(3, i+1)+modulo, S("IC057"+Util.formNum(3, i+1)+modulo), "");
      }
    }
    
    String codiceAltreVar = "IC05703100000001";
    
    long calcolato =
        L("IC05700200000001")
      + L("IC05700400000001")
      + L("IC05700600000001")
      + L("IC05700800000001")
      + L("IC05701000000001")
      + L("IC05701200000001")
      + L("IC05701400000001")
      + L("IC05701600000001")
      + L("IC05701800000001")
      + L("IC05702000000001")
      + L("IC05702200000001")
      + L("IC05702400000001")
      + L("IC05702600000001")
      + L("IC05702800000001")
      + L("IC05703000000001");
    
    inserisciCampo(codiceAltreVar, calcolato);
    long altreVariazioni = L(codiceAltreVar);
    if (altreVariazioni != calcolato)
    {
      Utility.stampaErrore(4717, new Exception().getStackTrace()[0]);
      // A mismatch here is reported with CONFERMA severity, not BLOCCANTE_NO_BP as in the total
      // check.
      DIA(d.getInf().CONFERMA, "4717", codiceAltreVar, S(codiceAltreVar), calcolato);
    }
    
  }
}
