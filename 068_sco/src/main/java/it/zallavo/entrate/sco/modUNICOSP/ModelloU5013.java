/*
 * Specializes the Unico 2013 model for this return type. It sets the start and end dates and the
 * studi and parametri flags on the InfUnico reached through d.getInf(), and supplies a
 * LiquidatoreU50 as the liquidator. It also clears the intermediary fields of record B and runs
 * the preliminary RX pass. liquidaRXPrepara ties these together: it registers a new InfUnico and
 * calls impostaCostanti before QuadroRXPrepara reads the document.
 */
package it.zallavo.entrate.sco.modUNICOSP;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico13;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICOSP2013.LiquidatoreU50;
import it.zallavo.entrate.sco.modUNICOSP2013.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloU5013 extends ModelloUnico13 implements Assistenza {

	public ModelloU5013() {
	}

	@Override
	public String getVersione() {
		return "1.0.2";
	}

	@Override
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) 
	
	{
		// The superclass constants are set first, and the lines below then overwrite them; each
		// cast assumes d.getInf() holds an InfUnico.
		super.impostaCostanti(assistenza,studi,parametri);

		// When BL(63) is 0, the end date defaults to "3112" followed by the reference year, so
		// year 2012 gives "31122012"; otherwise BS(63) is copied as is.
		if (BL(63) == 0)
			((InfUnico) d.getInf()).DATA_FINE = new StringBuilder("3112").append(
					d.getInf().ANNO_RIFERIMENTO).toString();
		else
			((InfUnico) d.getInf()).DATA_FINE = BS(63);

		((InfUnico) d.getInf()).DATA_INIZIO = BS(62);

		((InfUnico) d.getInf()).studi = studi;
		((InfUnico) d.getInf()).parametri = parametri;
	} // impostaCostanti

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro,
		int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio)
	{

		// Every invio argument is passed to LiquidatoreU50 unchanged.
		Liquidatore l = new LiquidatoreU50(d,doc,quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
		return l;

	}



	/**
	 * Determina se presente almeno un quadro tra gli RF,RG
	 *
	 * @return <code>boolean</code>
	 */
	
	public boolean liquidaRXStudiAnnotazioniParametri() 
	{
	    	// True when the declaration has an RF or an RG frame; any other mix, including no
	    	// frames at all, gives false.
	    	if ((dich.esisteQuadro("RF")) || (dich.esisteQuadro("RF")) || (dich.esisteQuadro("RG")))
				return true;
		else
			return false;
	}

	
	@Override
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario)
   	{
		// Only entries 1 and 2 of datiIntermediario are used, so the array needs at least three
		// elements or an ArrayIndexOutOfBoundsException is thrown; fields 203–205 are reset to
		// zero or empty.
		recB.impostaValore(datiIntermediario[1], 201);
		recB.impostaValore(datiIntermediario[2], 202);
		recB.impostaValore("0", 203);
		recB.impostaValore("0", 204);
		recB.impostaValore("", 205);
	}
	
	

	/**
	 * <p>
	 * Imposta le costanti e liquida il quadro RX.
	 *
	 * @return <code>int</code> codice esito 0 se ok
	 *
	 * @see InfUnico
	 * @see QuadroRXPrepara
	 */
	@Override
	public int liquidaRXPrepara(boolean flagSett, boolean flagParametri)
	{

		// A new InfUnico is registered before impostaCostanti writes the dates and flags.
		getDiagnostici().newIstance(new InfUnico());
		// Assistance is always passed as true on this path.
		impostaCostanti(true, flagSett, flagParametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);


		
		Quadro RX =new QuadroRXPrepara(d, doc, "RX");
	       	RX.liquida();
	    

		// Returns 0 whatever RX.liquida did.
		return 0;

	}

}
