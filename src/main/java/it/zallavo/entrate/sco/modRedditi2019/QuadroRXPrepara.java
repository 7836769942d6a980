package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;
import java.util.Vector;

public abstract class QuadroRXPrepara extends LiquidazioneGenerale
{
	//	Parametri inizializzati dalla classe derivata
	protected int ultimaRigaSezI, primaRigaSezII, ultimaRigaSezII;
	/**
	 * Lists of row numbers compared against the 1-based row index; an empty array means no row
	 * gets that treatment.
	 */
	protected int []righi_limite12, righi_no_compensazione;

	//	Parametri interni alla classe
	protected String DEBITO = "001"; protected String CREDITO = "002"; //campi di preliquidazione
	protected Vector<String> vettCodTributoDaEscludere;

	//..................................................................................................................


	protected abstract void impostaRiporti(); //deve essere implementato nella classe derivata
	
	//..................................................................................................................

	@Override
	protected void liquidaComponente()
	{
		// Must run before section II, which reads the tax-code table this fills; excluded codes
		// never reach that table.
		riempiTabellaCodiciTributo(vettCodTributoDaEscludere);

	    impostaRiporti(); //nelle classi derivate

		//--- SEZIONE I ----------------------------------------
		String ECCEDENZA = "003", RIMBORSO = "004", COMPENSAZIONE = "005", CONSOLIDATO = "006";
	    for (int indriga = 1; indriga <= ultimaRigaSezI; indriga++)
	    {
	        String riga = Util.formNum(3, indriga);
	        // Credit plus surplus for the row, read from the first module only.
	        long comodo = L(quadro + riga + CREDITO + "00000001" ) + L(quadro + riga + ECCEDENZA + "00000001" );
	        //.la compensazione del quadro RX deve considerare il limite di 12 euro
	        if (isRigoLimite12(indriga))
	            if (comodo <= 12)
	                comodo = 0;
    	        //..il rimborso non può essere nullo
	        if (D(quadro+riga+RIMBORSO+"00000001" ) + D(quadro+riga+COMPENSAZIONE+"00000001" ) + D(quadro+riga+CONSOLIDATO+"00000001" ) != comodo)
	        {
	            if (isRigoCompensazione(indriga))
	            {
	                inserisciCampo(quadro + riga + RIMBORSO + "00000001", 0.0);
	                inserisciCampo(quadro + riga + COMPENSAZIONE + "00000001", comodo);
	                inserisciCampo(quadro + riga + CONSOLIDATO + "00000001", 0.0);
	            }
	            else
	            {
	                inserisciCampo(quadro + riga + RIMBORSO + "00000001", comodo);
	                inserisciCampo(quadro + riga + COMPENSAZIONE + "00000001", 0.0);
	                inserisciCampo(quadro + riga + CONSOLIDATO + "00000001", 0.0);
	            }
	        }
	        // Rows excluded from offsetting always end with offset 0, even when the split above
	        // was accepted.
	        if (!isRigoCompensazione(indriga))
	            inserisciCampo(quadro + riga + COMPENSAZIONE + "00000001", 0.0);
	    }
	    
	    //--- SEZIONE II ---------------------------------------
	    String CODICE_TRIBUTO = "001", F24 = "003";
        // Section II reuses the same names with different column numbers; only ECCEDENZA actually
        // changes, from 003 to 002.
        ECCEDENZA = "002"; RIMBORSO = "004"; COMPENSAZIONE = "005"; CONSOLIDATO = "006";
	    if (!getCalcolati().isEmpty())
	    {
	        Enumeration<Object> listaCodiciTributo = getCalcolati().keys();
	        // Tax codes fill the rows from primaRigaSezII to ultimaRigaSezII and then wrap to the
	        // next module. With rows 1 to 3, the fourth code goes to module 2, row 1. Order
	        // follows the hashtable enumeration, so it is not fixed.
	        int rigaDaScrivere = primaRigaSezII; int moduloDaScrivere = 1;
	        while (listaCodiciTributo.hasMoreElements())
	        {
	            String codiceTributo = (String)listaCodiciTributo.nextElement();
	            long importo = getCalcolati().leggiLong(codiceTributo);
	            String riga = Util.formNum(3, rigaDaScrivere);
	            String modulo = Util.formNum(8, moduloDaScrivere);
	            inserisciCampo(quadro + riga + CODICE_TRIBUTO + modulo, codiceTributo);
	            inserisciCampo(quadro + riga + ECCEDENZA + modulo, importo);
	            // Whatever is not already used in F24 goes to offset, floored at zero; all of it
	            // is placed in the offset column.
	            long comodo = L(quadro + riga + ECCEDENZA + modulo) - L(quadro + riga + F24 + modulo); 
	            if (comodo < 0)
	                comodo = 0;
	            //..il rimborso non può essere nullo
	            if (D(quadro + riga + RIMBORSO + modulo ) + D(quadro + riga + COMPENSAZIONE + modulo) + D(quadro + riga + CONSOLIDATO + modulo) != comodo)
	            {
	                inserisciCampo(quadro + riga + RIMBORSO + modulo, 0.0);
	                inserisciCampo(quadro + riga + COMPENSAZIONE + modulo, comodo);
	                inserisciCampo(quadro + riga + CONSOLIDATO + modulo, 0.0);
	            }
	            rigaDaScrivere++;
	            if (rigaDaScrivere > ultimaRigaSezII)
	            {
	                moduloDaScrivere++;
	                rigaDaScrivere = primaRigaSezII;
	            }
	        }
	        
	        // Forces at least one module so the check loop below runs and the empty-field fallback
	        // can point somewhere.
	        if (numMaxMod == 0) // deve almeno far generare un rigo vuoto
                numMaxMod = 1;
	        
	        //Controllo dei campi sez II
            String codiceCampoVuoto = "";
            int ctrRighe = 0;
            for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
            {
                String modulo = Util.formNum(8, indmod);
                for (int indriga = primaRigaSezII; indriga <= ultimaRigaSezII; indriga++) // Per ogni riga
                {
                    String riga = Util.formNum(3, indriga);
                    // Rows absent from the document are skipped but remembered, so the last
                    // missing row becomes where the "3098" message is reported.
                    if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) // Se non è un rigo fantasma
                    {
                        String codice = quadro + riga + ECCEDENZA + modulo; // campo eccedenza non compensata
                        String codiceTributo = S(quadro + riga + CODICE_TRIBUTO + modulo); // codice tributo del generico rigo
                        long calcolato = getCalcolati().leggiLong(codiceTributo); // mi cerco il tributo che dovrebbe stare nel rigo

                        // Controllo se il credito risultante diventi negativo
                        if (L(codice) < calcolato) // Attenzione, la somma dei crediti in presenza di consolidato è corretta... moduli diversi possono contenere il medesimo tributo
                            DIA(d.getInf().CONFERMA, "3097", codice, S(codice), calcolato);

                        // Removing matched codes leaves in the table only the codes that appear in
                        // DI but in no RX row. A code repeated in several modules is checked
                        // against the full amount only the first time; after that the lookup finds
                        // it removed.
                        getCalcolati().remove(codiceTributo); // rimuovo il codice trovato per differenza degli insiemi
                        ctrRighe++;
                    }
                    else
                        codiceCampoVuoto = quadro + riga + CODICE_TRIBUTO + modulo; // memorizzo il campo da segnalare come vuoto
                }
            }
            
            // Segnalazione di codici tributo non presenti in dichiarazione
            if (codiceCampoVuoto.equals(""))
                codiceCampoVuoto = quadro + Util.formNum(3, ultimaRigaSezII) + CODICE_TRIBUTO + Util.formNum(8, getNumMaxMod()); // ultima riga dell'ultimo modulo del quadro RX vuoto
            String elencoCodiciTributoNonUtilizzati = ""; // devo segnalare i codici residui sulla hashtable
            listaCodiciTributo = getCalcolati().keys();
            while (listaCodiciTributo.hasMoreElements())
                elencoCodiciTributoNonUtilizzati += " " + (String) listaCodiciTributo.nextElement();

            if (!getCalcolati().isEmpty()) // solo se resta qualcosa segnalo
                DIA(d.getInf().CONFERMA, "3098", codiceCampoVuoto, elencoCodiciTributoNonUtilizzati);
	    }
	}

	
	//............................................................................................................................

	/**
	 * 
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare
	 * @param ultimaRigaSezI
	 * @param righi_limite12
	 * @param righi_no_compensazione
	 * @param primaRigaSezII
	 * @param ultimaRigaSezII
	 */
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int []righi_limite12, int []righi_no_compensazione, int primaRigaSezII, int ultimaRigaSezII) //caso generale
	{
		super(d, doc, "RX", quadroDaLiquidare);
		this.ultimaRigaSezI = ultimaRigaSezI;
		this.righi_limite12 = righi_limite12;
		this.righi_no_compensazione = righi_no_compensazione;
		this.primaRigaSezII = primaRigaSezII;
		this.ultimaRigaSezII = ultimaRigaSezII;
		// Starts empty, so no tax code is excluded.
		vettCodTributoDaEscludere = new Vector<String>();
	}
	
	/**
	 * 
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare
	 * @param ultimaRigaSezI
	 * @param righi_limite12
	 * @param primaRigaSezII
	 * @param ultimaRigaSezII
	 */
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int []righi_limite12, int primaRigaSezII, int ultimaRigaSezII) //caso con array dei righi_no_compensazione vuoto
	{
		// Delegates with an empty array, so every row is treated as offsettable.
		this(d, doc, quadroDaLiquidare, ultimaRigaSezI, righi_limite12, new int[0], primaRigaSezII, ultimaRigaSezII);
	}
	
	
	/**
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare
	 * @param ultimaRigaSezI
	 * @param righi_limite12
	 * @param primaRigaSezII
	 * @param ultimaRigaSezII
	 * @param vettCodTributoDaEscludere I codici tributo per i quali NON si vuole rilevare il credito
	 */
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int []righi_limite12, int primaRigaSezII, int ultimaRigaSezII, String []vettCodTributoDaEscludere) //caso con array dei righi_no_compensazione vuoto
	{
		super(d, doc, "RX", quadroDaLiquidare);
		this.ultimaRigaSezI = ultimaRigaSezI;
		this.righi_limite12 = righi_limite12;
		this.primaRigaSezII = primaRigaSezII;
		this.ultimaRigaSezII = ultimaRigaSezII;
		// This overload sets no rows as excluded from offsetting.
		this.righi_no_compensazione = new int[0];
		this.vettCodTributoDaEscludere = new Vector<String>();
		// Copied into a new Vector so later changes to the caller's array have no effect here.
		for (String codice : vettCodTributoDaEscludere)
			this.vettCodTributoDaEscludere.add(codice);
	}
	
	
	//..........................................................................................................
	/**
	 * I righi limite12 sono quelli compensabili solo oltre il limite dei 12 euro.
	 * @param rigo (è il rigo su cui devo capire se va applicato il limite 12)
	 * @return
	 */
	private boolean isRigoLimite12(int rigo)
	{
		for (int r = 0; r < righi_limite12.length; r++)
			if (rigo == righi_limite12[r])
				return true;
		return false;
	}
	
	//..........................................................................................................
	/**
	 * Restituisce false per i righi su cui non si deve applicare la compensazione.
	 * @param rigo (è il rigo su cui devo capire se va applicata la compensazione)
	 * @return
	 */
	private boolean isRigoCompensazione(int rigo)
	{
		for (int r = 0; r < righi_no_compensazione.length; r++)
			if (rigo == righi_no_compensazione[r])
				return false;
		return true;
	}

	
	//..........................................................................................................

	protected void impostaCredito(String riga, long importo)
	{
	    String codice = quadro + riga + DEBITO + "00000001";
	    long calcolato = 0L;
	    // A credit sets debt to 0 explicitly, so a stale debt value cannot remain beside it.
	    inserisciCampo(codice, calcolato); 
	    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	
	    codice = quadro + riga + CREDITO + "00000001";
	    calcolato = importo;
	    inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	protected void impostaSingoloCredito(String riga, long importo)
	{
	    String codice = quadro + riga + CREDITO + "00000001";
	    long calcolato = importo;
	    inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	protected void impostaSingoloDebito(String riga, long importo)
	{
	    String codice = quadro + riga + DEBITO + "00000001";
	    long calcolato = importo;
	    inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	protected void impostaDebito(String riga, long importo)
	{
	    String codice = quadro + riga + DEBITO + "00000001";
	    long calcolato = importo;
	    inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	    codice = quadro + riga + CREDITO + "00000001";
	    calcolato = 0L;
	    inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	protected void impostaDebitoCredito(String riga, long importo)
	{
		// Positive means debt. Zero or negative means credit, so -50 becomes credit 50 and 0
		// becomes credit 0 with debt 0.
		if (importo > 0)
			impostaDebito(riga, importo);
		else
			impostaCredito(riga, Math.abs(importo));
	}

	private void riempiTabellaCodiciTributo(Vector<String> vettCodTributoDaEscludere)
	{
		String c_codice_tributo = "002";
		String c_maggior_credito = "005";
		
		// RPF models keep the tax code and higher-credit amount in different DI columns from the
		// other models.
		if (d.getInf().getNomeModello().startsWith("RPF"))
		{
			c_codice_tributo = "001";
			c_maggior_credito = "004";
		}
				
	    String codice_tributo = "";
	    long maggior_credito = 0;
	    for (int indmod = 1; indmod <= doc.getMaxModulo("DI"); indmod++)
	    {
	        String modulo = Util.formNum(8, indmod);
	        // Only DI rows 1 to 20 are scanned in each module.
	        for (int indriga = 1; indriga <= 20; indriga++) // Per ogni riga
	        {
	            String riga = Util.formNum(3, indriga);
	            if (doc.dich.esisteQuadroRigaModello("DI" + riga + modulo)) // Se non è un rigo fantasma
	            {		
	                codice_tributo = S("DI" + riga + c_codice_tributo + modulo);
	            	maggior_credito = L("DI" + riga + c_maggior_credito + modulo);
	                // Rows with zero higher credit are ignored. The same code on several rows or
	                // modules is summed, so 100 and 40 give 140.
	                if (maggior_credito != 0 && ! vettCodTributoDaEscludere.contains(codice_tributo)) //prende solo i righi valorizzati
	                {
	                    if (getCalcolati().get(codice_tributo) != null)
	                        maggior_credito += getCalcolati().leggiLong(codice_tributo); //se c'è già sommo a quello che c'era
	                    getCalcolati().inserisci(codice_tributo, maggior_credito); //aggiungere il codice tributo alla hashtable
	                }
	            }
	        }    
	    } 
	}
	
	protected Vector<String> getVettCodTributoDaEscludere() {
		return vettCodTributoDaEscludere;
	}
}
