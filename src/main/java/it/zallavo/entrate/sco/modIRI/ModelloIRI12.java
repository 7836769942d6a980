package it.zallavo.entrate.sco.modIRI;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.modIRI2012.ModelloIRI;
import it.zallavo.entrate.sco.modIRI2012.QuadroRI;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Classe che esegue i controlli generali sul Modello IRI
 * (2012) e gestisce l'assistenza
 * 
 */

public class ModelloIRI12 extends ModelloLiquidazione implements Assistenza
{
    private static final String dataInizio = "18012013";
    
    /**
     * This is evaluated once, when the class loads, so a long-running process keeps the date of
     * its start.
     */
    private static final String dataFine = Util.getDataCorrente();
    
    /**
     * costruttore vuoto
     */
    public ModelloIRI12()
    {
    	
    }
    
    public void liquidaAssistenza(String quadro, String modulo)
    {
        //riconosce i parametri di chiamata
        int codiceGravitaErrore = -1;
        // A fresh Inf is set before each call, so severity settings from a previous call do not
        // carry over.
        d.newIstance(new Inf());

        //memorizza dei dati di riepilogo del modulo
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
        // "BB" means a declaration with no quadri, so only the summary is processed, at the
        // BLOCCANTE_NO_BP severity.
        if (quadro.equals("BB"))
        {
        	//caso dichiarazione senza quadri (recupero solo riepilogo)
        	codiceGravitaErrore = d.getInf().BLOCCANTE_NO_BP;
        	liquidaRiepilogo(doc);
        } else {
        	//caso specifico di un quadro
        	codiceGravitaErrore = 4;
        	ModelloIRI nuovoModello = new ModelloIRI(d, doc, quadro, codiceGravitaErrore);
        	nuovoModello.liquida();
        } 
    }

	/**
	 * Resetta i campi della sezione intermediario 
	 * 
	 * @param recordB record contenente i campi parsificati dal record B
	 * @param datiIntermediario dati dell'intermediario da ricopiare nel record B
	 */	
	public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario)
	{
		recordB.impostaValore(datiIntermediario[5], 44);
		recordB.impostaValore(datiIntermediario[2], 40);
	 	recordB.impostaValore(datiIntermediario[1], 39);
	 	// Both filter codes are always cleared, whatever datiIntermediario holds.
	 	recordB.impostaValore("", 41);			//codice filtro	1
	 	recordB.impostaValore("", 42);			//codice filtro	2
	}
	
  	/**
 	 * Verifica la coerenza fra banche e poste per l'anno di imposta della dichiarazione
 	 * 
 	 * @return boolean (true: dati incoerenti, false: dati coerenti) 
 	 */
 	public boolean isDatiIncoerentiBanchePoste()
 	{
 		//il modello in oggetto non contiene quella codifica
 		return false;
 	}
	
	/**
	 * Recupera la versione del modello
	 * 
	 * @return String  Versione del modello
	 */
	protected String getVersione()
	{
		//il modello in oggetto non contiene versione
		return "";
	}
	

	/**
	 * Liquidazione del riepilogo
	 * 
	 * @param doc contenuto del file contenente quadri e riepilogo
	 * 
	 */
    private void liquidaRiepilogo(ContenutoDocumento doc)
    {
    	QuadroRI quadroRI = new QuadroRI(d, doc, "RI");
    	quadroRI.liquida();
    }
    
    /**
     * Liquida le dichiarazioni del Modello IRI
     * 
     */
    public int liquida()
    {
    	int rc = 0;
    	
    	//verifica la presenza di documenti
		if (dich.size() == 0)
		{
			//non ci sono moduli
			return rc;
		}

		//verifica la presenza di troppi moduli
		int numMaxModDic = dich.maxModuli();
		// When any declaration has more than 2000 modules, a severity-16 diagnostic is returned
		// and nothing is liquidated.
		if (numMaxModDic > 2000)
		{
			//troppi moduli
			return rc = d.DIA(rc, 16, codFiscDichiarante, "1034", "XXC", numMaxModDic, "");
		}

		//unisce in una struttura unica tutti i quadri dichiarativi
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		
		//liquidazione del modello
		ModelloIRI nuovoModello = new ModelloIRI(d, doc, this.AI(4), this.AS(5));
		nuovoModello.liquida();

		// This merges the diagnostics' return code collected during liquidation into the result.
		rc = Util.aggRc(rc, d.restituisciRC());
    	return rc;
    }
    
    /**
     * controllo <T> PROTOCOLLO TELEMATICO
     *
     */
    public static boolean controlloProtocolloRinuncia(String protocollo)
	{
		boolean protOK = true;
	       
		String data_invio = "";
		String ora_invio = "";
		String min_invio = "";
		String sec_invio = "";
		String num_invio = "";
		
		// The protocol must be exactly 17 characters after trimming and not all zeros. Otherwise
		// every later substring step is skipped.
		if (!(protocollo.trim().length()==17 && !protocollo.equals("00000000000000000")))
		{
			protOK = false;
		}
		else
		{
			// The first twelve characters are read as YYMMDDhhmmss. The date is rebuilt as
			// DDMMYYYY with the century fixed at 20, so "130118…" gives "18012013".
			data_invio = protocollo.substring(4,6) + protocollo.substring(2,4) + "20" + protocollo.substring(0,2);
			ora_invio = protocollo.substring(6,8);
			min_invio = protocollo.substring(8,10);
			sec_invio = protocollo.substring(10,12);
			num_invio = protocollo.substring(12,17);		
			
			if (!(Util.isNumericoAssoluto(data_invio) && !data_invio.equals("00000000") && Util.controlloData(data_invio)))
			{
				protOK = false;
			}
			else
				if (!(Util.isNumericoAssoluto(ora_invio) && !(Util.valoreDouble(ora_invio) > 47)))
				{
					protOK = false;
				}
			else
				if (!(Util.isNumericoAssoluto(min_invio) && !(Util.valoreDouble(min_invio) > 59)))
				{
					protOK = false;
				}
			else
				if (!(Util.isNumericoAssoluto(sec_invio) && !(Util.valoreDouble(sec_invio) > 59)))
				{
					protOK = false;
				}	
			else
				if (!(Util.isNumericoAssoluto(num_invio) && Util.valoreDouble(num_invio) != 0))
				{
					protOK = false;
				}	
			else
				if (!Util.isData1compresatraData2eData3(data_invio, ModelloIRI12.dataInizio, ModelloIRI12.dataFine))
				{
					protOK = false;
				}
		}	
		
		return protOK;
	}

}
