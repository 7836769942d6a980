/*
 * Checks and totals for the banks and financial entities section of quadro IC.
 * preliquidaComponente zeroes the three computed fields. liquidaComponente then recomputes
 * interest margin (row 017) and net commissions (row 020) before the intermediation margin (row
 * 026), which sums the first two fields as just written. Each check writes the computed value with
 * inserisciCampo, reads it back and reports error 1018 as BLOCCANTE_NO_BP on a mismatch.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.CostantiIRAP;
import it.zallavo.entrate.sfe.utility.Utility;

/**
 * Sezione banche e altri soggetti finanziari del quadro IC
 */
public class SezioneBancheSoggettiFinanziari extends Sezione implements CostantiIRAP 
{
  /**
   * Costruttore.
   * @param _d
   * @param _doc
   * @param quadro
   */
  public SezioneBancheSoggettiFinanziari(Trace _d, ContenutoDocumento _doc, String quadro) 
  {
    super(_d, _doc, quadro);
  }

  /**
   * BLOCCANTE
   */
  @Override
  protected void liquidaComponente() 
  {
    controllaMargineDiInteresse();
    controllaCommissioniNette();
    controllaMargineDiIntermediazione();
  }
  
  
  public String getCodiceCampoMargineDiIntermediazione()
  {
  	return "IC02600100000001";
  }
  
  
  public String getCodiceCampoCommissioniNette()
  {
    return "IC02000100000001";
  }
  
  
  public String getCodiceCampoMargineDiInteresse()
  {
    return "IC01700100000001";
  }
  
  
  
  private void controllaMargineDiInteresse()
  {
    String codice = getCodiceCampoMargineDiInteresse();
  
    // Example: IC015 = 1000 and IC016 = 400 give 600, written to IC01700100000001.
    long calcolato =
        L("IC01500100000001")
      - L("IC01600100000001");
    
    inserisciCampo(codice, calcolato);
    
    long margineInteresse =
        L(codice);
    if(margineInteresse != calcolato)
    {
      Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
    }
  }
  
  
  
  private void controllaMargineDiIntermediazione()
  {
    String codice = getCodiceCampoMargineDiIntermediazione();
    
    long margineIntermediazioneCalcolato = getTotaleMargineDiIntermediazione();
      
    inserisciCampo(codice, margineIntermediazioneCalcolato);
    
    if(L(codice) != margineIntermediazioneCalcolato)
    {
      Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), margineIntermediazioneCalcolato);
    }
  }
  
  
  
  private void controllaCommissioniNette()
  {
    String codice = getCodiceCampoCommissioniNette();
    
    // Row 018 minus row 019; a negative result is not clamped.
    long calcolato =
        L("IC01800100000001")
      - L("IC01900100000001");
    
    inserisciCampo(codice, calcolato);
    long commissioniNette = L(codice);
    
      if(commissioniNette != calcolato)
      {
        Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
      }
  }
  
  /**
   * Adds rows 017 and 020 through the code getters, then rows 021 to 025 (i from 21 to 25), all
   * column 001 of module 00000001.
   */
  private long getTotaleMargineDiIntermediazione()
  {
    // Inizio riga sezione
    long margineIntermediazioneCalcolato =
        L(getCodiceCampoMargineDiInteresse())
      + L(getCodiceCampoCommissioniNette());
    
    // Parte dettagliata
    for(int i=21; i<26; i++)
      margineIntermediazioneCalcolato +=
          L(quadro+Util.formNum(3, i)+"001"+"00000001");
    
    return margineIntermediazioneCalcolato;
  }
  
  /**
   * Reads rows 017 and 020 directly rather than through the getters, adds rows 021-025 column 001
   * and row 030 column 002, then subtracts rows 027-029.
   */
  public long getTotaleProduzioneBancheAltriSoggettiFinanziari()
  {
	return
	    L("IC01700100000001")
	  + L("IC02000100000001")
	  + L("IC02100100000001")
	  + L("IC02200100000001")
	  + L("IC02300100000001")
	  + L("IC02400100000001")
	  + L("IC02500100000001")
	  + L("IC03000200000001")
      - ( L("IC02700100000001")
        + L("IC02800100000001")
        + L("IC02900100000001") );
  }
  
  /**
   * Sums rows 031 to 036 (the bound 37 is excluded), column 001, module 00000001 of this quadro.
   */
  public long getTotaleProduzioneBancaItalia()
  {
    long produzioneBancaItalia = 0;
    
    // Sezione da riga 31 a riga 36
    for(int i=31; i<37; i++)
      produzioneBancaItalia +=
          L(quadro+Util.formNum(3, i)+"001"+"00000001");
    
    return produzioneBancaItalia;
  }
  
  /**
   * Combined total of the two parts above.
   */
  public long getTotaleProduzione()
  {
    return
        getTotaleProduzioneBancheAltriSoggettiFinanziari()
      + getTotaleProduzioneBancaItalia();
  }

  @Override
  protected void preliquidaComponente()
  {
    inserisciCampo("IC01700100000001", "0");
    inserisciCampo("IC02000100000001", "0");
    inserisciCampo("IC02600100000001", "0");
  }
}
