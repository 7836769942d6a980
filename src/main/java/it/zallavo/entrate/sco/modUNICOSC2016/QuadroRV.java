/*
 * Checks and computes the RV form for each module. preliquidaComponente prepares the output
 * fields. liquidaComponente then runs the reconciliation section once and loops over the modules.
 * In each module, an opening SezioneAggiungibile per group decides through its isAggiungibile flag
 * whether the dependent sections run. The variable sez is reused for every section, and sezI,
 * sezII and sezIII keep each group's flag for the checks that follow. Diagnostics 1016 and 4175
 * are raised through DIA from values read with L and S.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneAggiungibile;
import it.zallavo.entrate.sco.modUNICO2016.Agevolazioni;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRiconciliazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRV extends Quadro 
{
    public QuadroRV(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String modello)
    {
       super( d, doc, "RV", quadroDaLiquidare);
    }

    @Override
    protected void preliquidaComponente()
    {
       // Sizes the output fields by getNumMaxMod(), the same bound the module loop in
       // liquidaComponente uses.
       this.inizializzaCampiOutput( getQuadro(), getNumMaxMod() );           
    }

    @Override
    protected void liquidaComponente()
    {
       // The reconciliation section covers rows 1 to 9 and runs once, not for each module.
       Sezione sez = new SezioneRiconciliazione(d, doc, getNumMaxMod(), 1, 9);
       sez.liquida();
       
       // The three references are reassigned for every module, so each flag tested below belongs
       // to the current module's opening section.
       Sezione sezI = null;
       Sezione sezII = null;
       Sezione sezIII = null;
       
       // Util.formNum(8, m) builds the module part of each field code; for m = 1 it matches the
       // literal RV01000100000001 used for code 1016.
       for( int m = 1; m <= getNumMaxMod(); m++ )
       {
           
           // Each group of sections runs only when its opening section, rows 10-32, 33-69 or
           // 70-76, can be added for this module.
           sezI = new SezioneAggiungibile(d, doc, getQuadro(), m, 10, 32);
           if (sezI.isAggiungibile)
        	   sezI.liquida();
           
           //blocco in caso di mancato inserimento
           if (m == 1 && sezI.isAggiungibile && L("RV01000100000001") == 0 )
           {
               // Code 1016 is raised only for module 1, and only when rows 10-32 can be added
               // while RV010 column 001 reads as zero. The field's current string value goes with
               // the diagnostic.
               DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", "RV01000100000001", S("RV01000100000001"));
           }
           
           // Dependent sections are always constructed; only liquida() is skipped when the flag is
           // false. Some of them also receive the flag through their constructor.
           sez = new OpStraordinarieDatiSocieta(d, doc, getQuadro(), m, 10, 1);
           if (sezI.isAggiungibile)
        	   sez.liquida();
           
           sez = new OpStraordinarieDatiOperazione(d, doc, getQuadro(), m, 10, sezI.isAggiungibile);
           if (sezI.isAggiungibile)
        	   sez.liquida();
           
           sez = new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, getQuadro(), m, 18, sezI.isAggiungibile);
           if (sezI.isAggiungibile)
        	   sez.liquida();
           
           // The same two classes return in group II over rows 60-62 and 63-65, so one class
           // serves several row ranges.
           sez = new OpStraordinariePerditeFiscali(d, doc, getQuadro(), m, 27, 29);
           if (sezI.isAggiungibile)
        	   sez.liquida();
           
           sez = new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, getQuadro(), m, 30, 32);
           if (sezI.isAggiungibile)
        	   sez.liquida();
           
           // Unlike group I, this opening section also gets a list of rows, 39 to 42 and 44 to 47,
           // which lie inside the disavanzo and avanzo ranges built below.
           sezII = new SezioneAggiungibile(d, doc, getQuadro(), m, 33, 69, 
        		   new int[] {39, 40, 41, 42, 44, 45, 46, 47});
           if (sezII.isAggiungibile)
        	   sezII.liquida();
           
           sez = new OpStraordinarieDatiSocieta_SC(d, doc, getQuadro(), m, 33, 2, sezII.isAggiungibile);
           if (sezII.isAggiungibile)
	    	   sez.liquida();
           
           sez = new OpStraordinarieDisavanzo(d, doc, getQuadro(), m, 37, 42, 33);
           if (sezII.isAggiungibile)
	    	   sez.liquida();
           
           sez = new OpStraordinarieAvanzo(d, doc, getQuadro(), m, 43, 47, 33);
           if (sezII.isAggiungibile)
	    	   sez.liquida();
           
           sez = new OpStraordinarieRiserveFondiAltriDati(d, doc, getQuadro(), m, 48);
           if (sezII.isAggiungibile)
	    	   sez.liquida();
           
           sez = new OpStraordinariePerditeFiscali(d, doc, getQuadro(), m, 60, 62);
           if (sezII.isAggiungibile)
	    	   sez.liquida();
           
           sez = new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, getQuadro(), m, 63, 65);
           if (sezII.isAggiungibile)
	    	   sez.liquida();
           
           // Agevolazioni runs for every module, whether or not any section can be added.
           sez = new Agevolazioni(d, doc, getQuadro(), m, 67);
           sez.liquida();
           
           
           //4175  controllo dato presente dove necessario e assente dove non necessario
           boolean presenza_errata = true;
           
           // Rows 70 and 74 fit only when RV010 column 001 is 1, or when both RV010 and RV033
           // column 001 are zero; otherwise data there raises 4175.
           if (L("RV010001" + Util.formNum(8, m)) == 1
        		   || (L("RV010001" + Util.formNum(8, m)) == 0 && L("RV033001" + Util.formNum(8, m)) == 0))
        	   presenza_errata = false;
           
           // Rows 70-73 and 74-76 each get their own opening section and their own 4175 check.
           // sezIII is reassigned between them, so the second check uses the flag for rows 74-76.
           sezIII = new SezioneAggiungibile(d, doc, getQuadro(), m, 70, 73);
           if (sezIII.isAggiungibile)
	    	   sezIII.liquida();
           
           sez = new OpStraordinarieDatiSocieta(d, doc, getQuadro(), m, 70, 3, sezIII.isAggiungibile);
           if (sezIII.isAggiungibile)
	    	   sez.liquida();
           
           // For example, when RV010 column 001 is 2, or RV010 is 0 and RV033 is 5,
           // presenza_errata stays true. An addable block in rows 70-73 then raises 4175 on RV070
           // column 001, with that field's value.
           if(presenza_errata && sezIII.isAggiungibile)
        	   DIA(((InfUnico)d.getInf()).CONFERMA, "4175", "RV070001" + Util.formNum(8, m)
        			   , S("RV070001" + Util.formNum(8, m)));
           
           sezIII = new SezioneAggiungibile(d, doc, getQuadro(), m, 74, 76);
           if (sezIII.isAggiungibile)
	    	   sezIII.liquida();
           
           sez = new OpStraordinarieDatiSocieta(d, doc, getQuadro(), m, 74, 3, sezIII.isAggiungibile);
           if (sezIII.isAggiungibile)
	    	   sez.liquida();
           
           if(presenza_errata && sezIII.isAggiungibile)
        	   DIA(((InfUnico)d.getInf()).CONFERMA, "4175", "RV074001" + Util.formNum(8, m)
        			   , S("RV074001" + Util.formNum(8, m)));
       }
    }
}
