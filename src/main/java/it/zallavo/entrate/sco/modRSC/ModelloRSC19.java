/*
 * Tailors the shared income-return model to the RSC form in assistance mode. impostaCostanti fills
 * the shared info object from record B fields and must run before a quadro is computed;
 * liquidaRXPrepara therefore calls it before building the RX quadro. controllaFissaBAssistenza
 * clears record B fields 8 and 160 to 162 before the parent check. liquidaAssistenza derives those
 * same fields for RX. Computation itself is delegated to LiquidatoreRSC and QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modRSC;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi19;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditiSC2020.LiquidatoreRSC;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ModelloRSC19 extends ModelloRedditi19 implements Assistenza 
{

	public void liquidaAssistenza(String quadro, String modulo)
	{
		// Only quadro "RX" enters this branch; the else belongs to the inner test. Example: if
		// MZ000000 of module 1 is 0 and fields 161 and 162 are both 0, fields 160 and 8 become
		// "0". If either of them is non-zero, field 8 keeps its value. Every quadro still reaches
		// the parent call.
		if (quadro.equals("RX"))
		if (L("MZ000000" + mod(1)) == 1)
		{
			recordB.impostaValore("1", 8);
			recordB.impostaValore("1", 160);
		}
		else
		{
			recordB.impostaValore("0", 160);
			if (BI(161) == 0 && BI(162) == 0) recordB.impostaValore("0", 8);
		}		
		super.liquidaAssistenza(quadro, modulo);
	}
	 
	public int controllaFissaBAssistenza() throws FileNotFoundException, IOException
	{
		azzeraTRecB();
		return super.controllaFissaBAssistenza();
	}
	
	public void resetSezioneIntermediario(RecordParser recB,String[] datiIntermediario)
	{
		// datiIntermediario needs at least three entries: index 0 is the code tested below, and
		// indexes 1 and 2 fill fields 201 and 202.
		recB.impostaValore(datiIntermediario[1],201);
		recB.impostaValore(datiIntermediario[2],202);
		recB.impostaValore("0",203);
		recB.impostaValore("0",204);
		recB.impostaValore("0",205);
		recB.impostaValore("",206);
		// Code "10" keeps fields 207 to 213; any other code blanks them on recB.
		if (!datiIntermediario[0].equals("10"))
		{
			for (int i=207;i<=213;i++)
				recB.impostaValore("",i);
		}
	}
	
	public int liquidaRXPrepara(boolean isa)
	{
		impostaCostanti(true,isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
		
		return 0;
	}

	/**
	 * Runs the parent reset first, then blanks field 8 and fields 160 to 162, which
	 * liquidaAssistenza sets again for RX.
	 */
	protected void azzeraTRecB() throws FileNotFoundException, IOException
	{
		super.azzeraTRecB();		
		recordB.impostaValore("", 8);
		for (int i = 160; i <= 162; i++)                                      
		recordB.impostaValore("", i);
	}
	
	public void impostaCostanti(boolean assistenza,boolean isa)
	{
		super.impostaCostanti(assistenza,isa);
		String nomeClasse = getClass().getName();
		// The last two characters of the runtime class name give the year suffix, "19" here, which
		// is later used in the model name and in the static Information.ANNO_CORRENTE.
		String annoModello = nomeClasse.substring(nomeClasse.length()-2);
		
		if (BL(18) == 1)
   		((InfRedditi)d.getInf()).CONSOLIDATO = true;
		else
		((InfRedditi)d.getInf()).CONSOLIDATO = false;  
  		
		if(BL(19) == 1)
    		((InfRedditi)d.getInf()).TRASPARENZA = true;
    	else
    		((InfRedditi)d.getInf()).TRASPARENZA = false;    	
    	
    	if(BL(10)!= 0)    	  // addizionale Ires                          
    		((InfRedditi)d.getInf()).ADDIZIONALE_IRES = true;
    	else
    		((InfRedditi)d.getInf()).ADDIZIONALE_IRES = false;
        
        // Values of field 10 other than 1 or 2 leave CODICE_ADDIZIONALE_IRES unchanged, even
        // though any non-zero value sets ADDIZIONALE_IRES.
        if(BL(10)== 1)
        	((InfRedditi)d.getInf()).CODICE_ADDIZIONALE_IRES = 1;
        else if(BL(10)== 2)
        	((InfRedditi)d.getInf()).CODICE_ADDIZIONALE_IRES = 2;
   	((InfRedditi)d.getInf()).TRUST = BI(12);
    	
        // Senza date di periodo si usa l'anno solare precedente a quello del modello
        if(BL(62) == 0)
        	((InfRedditi)d.getInf()).DATA_INIZIO = "0101" + (((InfRedditi)d.getInf()).ANNO_MODELLO-1);
        else
        	((InfRedditi)d.getInf()).DATA_INIZIO = BS(62);
        // The same rule applies to the end date. Example: with ANNO_MODELLO 2019 and fields 62 and
        // 63 empty, the period runs from "01012018" to "31122018".
        if(BL(63) == 0)
        	((InfRedditi)d.getInf()).DATA_FINE = "3112" + (((InfRedditi)d.getInf()).ANNO_MODELLO-1);
        else
        	((InfRedditi)d.getInf()).DATA_FINE = BS(63); 
        ((InfRedditi)d.getInf()).isa = isa;
    	
    	//Leggo l'anno Riferimento
    	d.getInf().setAnnoRiferimento(Math.max(((InfRedditi)d.getInf()).ANNO_MODELLO - 1, Integer.parseInt(((InfRedditi)d.getInf()).DATA_INIZIO.substring(4,8))));
    	//Leggo l'anno di presentazione
        d.getInf().setAnnoPresentazione(d.getInf().getAnnoRiferimento()+1);
        d.getInf().setNomeModello("RSC" + annoModello);
    	((InfRedditi)d.getInf()).QUADRO_CAMPIONE = "RS";
    	((InfRedditi)d.getInf()).RIGO_CAMPIONE = 410;
    	// A static field, so the value is shared across all instances.
    	Information.ANNO_CORRENTE=annoModello;
      	
    	// Code 1, or a filled RQ row 062, selects the first set of additional rates, and code 2
    	// selects the second. Any other case keeps the rates set earlier.
    	if (((InfRedditi)d.getInf()).CODICE_ADDIZIONALE_IRES == 1 || dich.esisteQuadroRiga("RQ", "062"))
    		((InfRedditi)d.getInf()).aliquote = ((InfRedditi)d.getInf()).aliquote_addizionale;
        else if (((InfRedditi)d.getInf()).CODICE_ADDIZIONALE_IRES == 2)
        	((InfRedditi)d.getInf()).aliquote = ((InfRedditi)d.getInf()).aliquote_addizionale_2;
		}

	
	protected String getVersione(){
		return "1.1.1";}
    public Liquidatore createModelloUnico(Trace d,ContenutoDocumento doc,String quadro, int tipo_fornitore,String cf_fornitore, int prog_invio,int num_invio)
    {
      return new LiquidatoreRSC(d,doc,quadro,tipo_fornitore, cf_fornitore,prog_invio, num_invio);
	}
}
