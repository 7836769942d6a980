/*
 * Adapts the shared income-return model to the RSP form. impostaCostanti fills period dates, the
 * isa flag, the model name and the sample quadro/row in the info object. liquidaRXPrepara(boolean)
 * runs impostaCostanti before computing quadro RX through QuadroRXPrepara. Liquidation is
 * delegated to LiquidatoreRSP.
 */
package it.zallavo.entrate.sco.modRSP;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRSP2019.LiquidatoreRSP;
import it.zallavo.entrate.sco.modRSP2019.QuadroRXPrepara;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi19;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ModelloRSP19 extends ModelloRedditi19 implements Assistenza
{
	public String getVersione(){
		return "1.1.1";}
	 
	public void impostaCostanti(boolean assistenza,boolean isa){
		super.impostaCostanti(assistenza,isa);
		String nomeClasse = getClass().getName();
		String annoModello = nomeClasse.substring(nomeClasse.length()-2);
 
		// The default end date uses the reference year already held by the info object.
		// DATA_INIZIO is copied from field 62 with no default, even when that field is empty.
		if (BL(63) == 0)
			((InfRedditi)d.getInf()).DATA_FINE = ("3112"+ d.getInf().getAnnoRiferimento());
		else
			((InfRedditi)d.getInf()).DATA_FINE = BS(63);
		((InfRedditi)d.getInf()).DATA_INIZIO = BS(62);
		((InfRedditi)d.getInf()).isa = isa;
		((InfRedditi)d.getInf()).setNomeModello("RSP" + annoModello);
		((InfRedditi)d.getInf()).QUADRO_CAMPIONE = "RS";
		((InfRedditi)d.getInf()).RIGO_CAMPIONE = 410;
	}


    protected Liquidatore createModelloUnico(Trace d,ContenutoDocumento doc,String quadro, int tipo_fornitore,String cf_fornitore, int prog_invio,int num_invio)
    {
      return new LiquidatoreRSP(d,doc,quadro,tipo_fornitore, cf_fornitore,prog_invio, num_invio);
	}
    

    
	public boolean liquidaRXStudiAnnotazioniParametri()
	{
	    // Returns true only if quadro RE, RF or RG is present.
	    if (!dich.esisteQuadro("RE") && !dich.esisteQuadro("RF") && !dich.esisteQuadro("RG")) return false;
	    return true;
	}
	 
	public void resetSezioneIntermediario(RecordParser recB,String[] datiIntermediario)
	{
		// datiIntermediario needs at least two entries: code at index 0 and the value for field
		// 200 at index 1. Code "10" keeps fields 207 to 213, and any other code blanks them.
		recB.impostaValore(datiIntermediario[1],200);
		recB.impostaValore("0",201);//impegno di firma del gruppo
		recB.impostaValore("0",202);//prestare assistenza
		recB.impostaValore("",203);//cor.irregolarità riscontrate
		recB.impostaValore("0",158);//impegno di tras.telemat.
		recB.impostaValore("0",170);//Chiusura di liquidazione
		recB.impostaValore("0",171);//Firma della dich. del gruppo
		if (!datiIntermediario[0].equals("10"))
		{
			for (int i=207;i<=213;i++)
				recB.impostaValore("",i);
		}
	}

    /**
     * This overload performs no work and always returns 0. Only the single-boolean version
     * prepares RX.
     */
    public int liquidaRXPrepara(boolean flagSett,boolean flagParametri)
    {
	return 0;
    }
    
    public int liquidaRXPrepara(boolean isa)
	{
		// Constants must be set before the RX quadro is built, because the quadro reads the info
		// object held by d.
		impostaCostanti(true,isa);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
		
		return 0;
	}
}
