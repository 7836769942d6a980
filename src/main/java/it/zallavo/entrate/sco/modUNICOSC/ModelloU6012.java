/* ModelloU6013 on ModelloUnico12 with the 2012 model year and reference dates; ModelloU6013 extends
   ModelloUnico13, whose presentation year is 2013. */
package it.zallavo.entrate.sco.modUNICOSC;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico12;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICOSC2012.LiquidatoreU60;
import it.zallavo.entrate.sco.modUNICOSC2012.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Modello Unico Società 2012
 */
public class ModelloU6012 extends ModelloUnico12 implements Assistenza
{
  /**
   * Esegue la liquidazione in Assistenza; per il quadro RX imposta prima i flag
   * di conferma del record B.
   * @param quadro String
   * @param modulo String
   */ 
  @Override
  public void liquidaAssistenza(String quadro, String modulo)
  {
    // For the RX quadro the confirmation flags of record B are set before the superclass
    // liquidates, so the liquidation sees them.
    if(quadro.equals("RX"))
    {
      // When the MZ field for the first module is 1, fields 8 and 160 are both set to "1";
      // otherwise 160 becomes "0" and 8 is cleared to "0" only if 161 and 162 are also zero.
      if(L(("MZ000000"+mod(1)))==1) {recordB.impostaValore("1",8);recordB.impostaValore("1",160);}
      else            
      {
        recordB.impostaValore("0",160); if(BI(161)==0 && BI(162)==0)recordB.impostaValore("0",8);
      }                        
    }
    // Runs for every quadro, after any RX flag adjustment above.
    super.liquidaAssistenza(quadro, modulo);
  }
  
  @Override
  public int controllaFissaBAssistenza()
  {
    // Record B confirmation fields are cleared before the inherited fixed-check runs, so stale
    // flags from an earlier liquidation do not affect it.
    azzeraTRecB();
    return super.controllaFissaBAssistenza();
  }

  /**
   * Expects datiIntermediario to hold at least three entries; index 0 is a type code, 1 and 2 go
   * to fields 201 and 202.
   */
  public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario)
  {
    // Fields 201 and 202 are written whatever the type code is, so the array needs at least three
    // entries.
    recB.impostaValore(datiIntermediario[1], 201);
    //codice fiscale dell'intermediario
    recB.impostaValore(datiIntermediario[2], 202);
    // Fields 203 to 205 are reset to "0" and field 206 is emptied.
    recB.impostaValore("0", 203);
    recB.impostaValore("0", 204);
    recB.impostaValore("0", 205);
    recB.impostaValore("", 206);

    // Fields 207 to 213 are cleared on recB only when the type code is not
    // "10".
    if(!datiIntermediario[0].equals("10"))
     for(int i = 207; i<=213; i++) recB.impostaValore("", i);

  }
  
  /**
   * impostaCostanti casts the trace's information to InfUnico, so the new InfUnico must be
   * installed first.
   */
  @Override
  public int liquidaRXPrepara(boolean  flagSett, boolean flagParametri)
  {
    // A new diagnostics instance is created before constants are set, so messages from earlier
    // runs are not mixed in.
    getDiagnostici().newIstance(new InfUnico());
    impostaCostanti(true,flagSett, flagParametri);
    ContenutoDocumento doc=new ContenutoDocumento(recordB, dich);
    // Only the RX preparation quadro is built here; the return value is always 0.
    Quadro RX=new QuadroRXPrepara(d,doc, "RX");
    RX.liquida();
    return 0;  
  }
  
  /**
   * controllaFissaBAssistenza calls this method before the inherited check. liquidaAssistenza
   * later writes "1" or "0" back into field 8 and field 160 for RX.
   */
  @Override
  protected void azzeraTRecB() 
  {
    // Besides the inherited clearing, field 8 and fields 160 to 162 are emptied, the same fields
    // that liquidaAssistenza sets for RX.
    super.azzeraTRecB();
    
    recordB.impostaValore("", 8);
    
    for(int i = 160; i<=162; i++)
      recordB.impostaValore("", i);
  }

  
  /**
   * The reference year is read from characters 4 to 8 of DATA_INIZIO, a DDMMYYYY string, and is
   * never below 2011. For example "01072012" gives reference year 2012 and presentation year 2013.
   * A field 62 value shorter than 8 characters makes substring throw. The IRES surcharge rates
   * replace aliquote only after all the fields above are set.
   */
  @Override
  protected void impostaCostanti(boolean assistenza, boolean flag_studi_settore, boolean flag_parametri)
  {
    // Must run first; the fields below overwrite values set by the superclass.
    super.impostaCostanti(assistenza, flag_studi_settore, flag_parametri); 
    
    //Anno del modello di dichiarazione.
    ((InfUnico)d.getInf()).ANNO_MODELLO = 2012;
    
    // Flags read from record B fields 18, 19 and 10; any value other than 1 gives false.
    if (BL(18) == 1)
      ((InfUnico)d.getInf()).CONSOLIDATO = true;
    else
      ((InfUnico)d.getInf()).CONSOLIDATO = false;
    
    // Each flag is recomputed on every call, so a value left over from a previous declaration is
    // overwritten.
    if (BL(19) == 1)
      ((InfUnico)d.getInf()).TRASPARENZA = true;
    else
      ((InfUnico)d.getInf()).TRASPARENZA = false;
    
    // When field 10 is 1, the last step of this method switches aliquote to the surcharge table.
    if (BL(10) == 1)
      ((InfUnico)d.getInf()).ADDIZIONALE_IRES = true;
    else
      ((InfUnico)d.getInf()).ADDIZIONALE_IRES = false;
    
    ((InfUnico)d.getInf()).TRUST = BI(12);
    
    // When field 62 is empty the period starts on 1 January of the year before ANNO_MODELLO, for
    // example "0101" + 2011 gives "01012011".
    if(BL(62) == 0)
      ((InfUnico)d.getInf()).DATA_INIZIO = "0101" + (((InfUnico)d.getInf()).ANNO_MODELLO-1);
    else
      ((InfUnico)d.getInf()).DATA_INIZIO = BS(62);
    
    // When field 63 is empty the period ends on 31 December of the year before, for example
    // "31122011".
    if(BL(63) == 0)
      ((InfUnico)d.getInf()).DATA_FINE = "3112" + (((InfUnico)d.getInf()).ANNO_MODELLO-1);
    else
      ((InfUnico)d.getInf()).DATA_FINE = BS(63);
    
    ((InfUnico)d.getInf()).studi = flag_studi_settore;
    ((InfUnico)d.getInf()).parametri = flag_parametri;
    

    // Anno di riferimento è l'anno a cui fanno riferimento i dati della dichiarazione.
    d.getInf().ANNO_RIFERIMENTO = Math.max(2011,Integer.parseInt(((InfUnico)d.getInf()).DATA_INIZIO.substring(4, 8)));
    // Anno di presentazione è l'anno di riferimento incrementato di 1 unità.
    d.getInf().ANNO_PRESENTAZIONE = d.getInf().ANNO_RIFERIMENTO + 1;
    
    // Con addizionale IRES si usano le aliquote comprensive dell'addizionale
    if (((InfUnico)d.getInf()).ADDIZIONALE_IRES)
      ((InfUnico)d.getInf()).aliquote = ((InfUnico)d.getInf()).aliquote_addizionale;
  }

  /**
   * Version string of this model's liquidation.
   */
  @Override
  protected String getVersione(){ return "1.0.5";}
  
  /**
   * Funzione per la creazione del modello UNICO di una società.
   * @param Trace d
   * @param ContenutoDocumento doc
   * @param String quadroDaLiquidare
   * @param int tipo_fornitore
   * @param String cf_fornitore
   * @param int prog_invio
   * @param int num_invio
   */
  @Override
  protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio)
  {
    // The society model always uses the U60 liquidator.
    return new LiquidatoreU60(d, doc, quadroDaLiquidare, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
  }
  
}
