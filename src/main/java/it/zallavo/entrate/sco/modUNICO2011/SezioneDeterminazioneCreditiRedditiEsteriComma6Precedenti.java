package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.OrderedHashtable;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

import java.util.Enumeration;

/**
 * Sezione determinazione dei crediti per redditi prodotti all'estero (comma 6) con gli anni precedenti
 */
public class SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti extends Sezione
{
	/** Tabella dei crediti per codice fiscale e stato estero */
	TabellaCreditiEsteriComma6 tabellaCrediti;
	
	/** Tabella delle eccedenze per codice fiscale, stato estero e anno (può essere null) */
	TabellaCreditiEsteriComma6 tabellaEccedenze;

	protected String[] codice_fiscale;
	String CFSoggetto;
	protected int[] righe;
	long[] valori;
	Enumeration<String> listakeys;
	String key;

	String stato_estero;
	String anno;
	String eccedenza_nazionale;
	String eccedenza_estera;
	String residuo_nazionale;
	String residuo_estero;
	String totali;

	/**
	 * Clears the computed residual and totals rows of every block in every module, so
	 * determinaCredito writes them from scratch.
	 */
	protected void preliquidaComponente()
	{
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modello = Util.formNum(8, indmod);
			for( int numStatiEsteri = 0 ; numStatiEsteri < codice_fiscale.length ; numStatiEsteri++ )
			{
				// imposto i codici riga dello stato estero corrente
				impostaVariabiliGlobali(numStatiEsteri,indmod);
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_nazionale);
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_estero);
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, totali);
			}
		}
	}

	/**
	 * The order matters. The excesses are merged into tabellaCrediti first, because inserisci and
	 * controlla read NAZ_PREC/EST_PREC from that table.
	 */
	protected void liquidaComponente()
	{
		// carico eccedenze nella tabella delle tabelle crediti di partenza
		// sostituisco i crediti degli anni precedenti con quelli della tabella delle eccedenze
		if (tabellaEccedenze!=null){
			Enumeration<String> listaCF = tabellaEccedenze.keys();
			while (listaCF.hasMoreElements()) {
				String CFkey = listaCF.nextElement();
				// prendere tutti gli stati esteri di una persona e aggiungerli a quelli già ricavati
				OrderedHashtable<String, OrderedHashtable<String, long[]>> Stati=tabellaEccedenze.get(CFkey);
				Enumeration<String> listaStati=Stati.keys();
				while (listaStati.hasMoreElements()){
					String StatoKey = listaStati.nextElement();
					// prendere tutti gli anni di uno stato e aggiungerli a quelli già ricavati
					OrderedHashtable<String, long[]> Anni=Stati.get(StatoKey);
					Enumeration<String> listaAnni=Anni.keys();
					while (listaAnni.hasMoreElements()){
						String AnnoKey = listaAnni.nextElement();
						// Every year of the same CF and state overwrites the same two slots, so
						// the last year enumerated is the one kept.
						long[] valori=tabellaEccedenze.leggiCrediti(CFkey, StatoKey,AnnoKey);
						// The array read from tabellaCrediti is changed and then stored back under
						// the same keys.
						long[] appoggioValori=tabellaCrediti.leggiCrediti(CFkey,StatoKey);
						appoggioValori[TabellaCreditiEsteriComma6.NAZ_PREC]=valori[TabellaCreditiEsteriComma6.NAZ_PREC];
						appoggioValori[TabellaCreditiEsteriComma6.EST_PREC]=valori[TabellaCreditiEsteriComma6.EST_PREC];
						tabellaCrediti.inserisciCrediti(CFkey, StatoKey, appoggioValori);
					}
				}
			}			
		}		
		//inserisco di default codice fiscali e stati esteri SOLO IN ASSISTENZA
		if (Costanti.ASSISTENZA)
		{
			inserisci();
		}
		controlla();
		determinaCredito();
	}

	

	 
	/**
	 * Runs in ASSISTENZA only. It places every table credit in the block picked by trovaCoordCF,
	 * writing the CF when the block has none and then the state code.
	 */
	protected void inserisci()
	{
		int indmod_sezione = 1;
		int numStatiEsteri = 0;
		Enumeration<String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()) // Scorro i CF
		{
			String CFkey=listaCF.nextElement();
			listakeys=tabellaCrediti.getSubKeys(CFkey);
			// Scorro i codici numerici dei paesi
			while (listakeys.hasMoreElements())
			{
				key=listakeys.nextElement();
				valori=tabellaCrediti.leggiCrediti(CFkey, key);
				//trovo coordinate
				int [] coord=trovaCoordCF(CFkey, Integer.parseInt(key));
				indmod_sezione=coord[0];
				numStatiEsteri=coord[1];
				String modello = Util.formNum(8, indmod_sezione); 									
				// imposto i codici riga dello stato estero corrente
				impostaVariabiliGlobali(numStatiEsteri,indmod_sezione);
				//se non c'è il codice fiscale della persona lo inserisco, altrimenti lo trovo
				//(trovaCoordCF mi posiziona sul mio CF se esiste già)
				if (CFSoggetto.equals("")){
					inserisciCampo((new StringBuilder(String.valueOf(codice_fiscale[numStatiEsteri]))).append(modello).toString(),CFkey);
					CFSoggetto=CFkey;
				}
				// Inserisco il codice stato estero nella prima cella libera				
				if (CFSoggetto.equals(CFkey))
				{
					inserisciCampo((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("001").append(Util.formNum(8, indmod_sezione)).toString(), key);
					// se i campi 000 e vedere istruzioni sono vuoti inserisco i crediti residui nella colonna dell'anno d'imposta
					if (L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("000").append(Util.formNum(8, indmod_sezione)).toString())==0 && L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append(vedere_istruzioni).append(Util.formNum(8, indmod_sezione)).toString())==0)
					{
						inserisciCampo((new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(colonna_anno_imposta).append(Util.formNum(8, indmod_sezione)).toString(), valori[TabellaCreditiEsteriComma6.NAZ_RES]);
						inserisciCampo((new StringBuilder(String.valueOf(quadro))).append(eccedenza_estera).append(colonna_anno_imposta).append(Util.formNum(8, indmod_sezione)).toString(),valori[TabellaCreditiEsteriComma6.EST_RES]);
					}
				}
			}
		}
	}
	
	/**
	 * First pass: each block that has a state needs a CF, and the same state must not repeat for
	 * the same subject in another module. A block without a state must have no other rows filled.
	 * Second pass: each table credit with any non-zero value must appear in a row.
	 */
	protected void controlla()
	{
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modello = Util.formNum(8, indmod); 
			for( int numStatiEsteri = 0 ; numStatiEsteri < codice_fiscale.length ; numStatiEsteri++ )
			{								
				// imposto i codici riga dello stato estero corrente
				impostaVariabiliGlobali(numStatiEsteri,indmod);
				String codice=(new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("001").append(modello).toString();
				// se c'è codice stato estero	
				
				if (L(codice)!=0)
				{
					// Kept here because impostaVariabiliGlobali in the inner loop overwrites
					// CFSoggetto.
					String CFAppoggio=CFSoggetto;
					// Controllo presenza CF
					if (!codice_fiscale[numStatiEsteri].equals("B2"))
					{
						String codiceCF=(new StringBuilder(String.valueOf(codice_fiscale[numStatiEsteri]))).append(modello).toString();
						if (L(codiceCF)==0)
						{
							DIA(Costanti.BLOCCANTE_NO_BP, "1016", codiceCF,"");
						}							
					}	
					// se ASSISTENZA salto controllo presenza credito nella tabella crediti
					if (Costanti.ASSISTENZA || !tabellaCrediti.esisteCodiceEstero(CFAppoggio, S(codice)))
					{							
						String m="";
						// Controllo che lo stesso stato estero non sia indicato in altri moduli per lo stesso soggetto
						for(int indmod2 = 1; indmod2 <= getNumMaxMod(); indmod2++)
						{
							m = Util.formNum(8, indmod2); 
							for( int numStatiEsteri2 = 0 ; numStatiEsteri2 < codice_fiscale.length ; numStatiEsteri2++ )
							{								
								// imposto i codici riga dello stato estero corrente
								impostaVariabiliGlobali(numStatiEsteri2,indmod2);
								if (!m.equals(modello))
								{
									if (indmod!=indmod2){
										if (CFAppoggio.equals(CFSoggetto))
										{
											if (L(codice)==L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("001").append(m).toString()))
											{
												DIA(Costanti.WARNING_CONTROLLI, "1635", (new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("001").append(m).toString(),S((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("001").append(m).toString()));
											}
										}
									}
									
								}
							}
						}														
					}					
				}else
				{
					if (doc.dich.esisteQuadroRigaModello(quadro, stato_estero, modello)|| 
							doc.dich.esisteQuadroRigaModello(quadro, eccedenza_nazionale, modello)||
							doc.dich.esisteQuadroRigaModello(quadro, eccedenza_estera, modello)||
							doc.dich.esisteQuadroRigaModello(quadro, residuo_nazionale, modello)||
							doc.dich.esisteQuadroRigaModello(quadro, residuo_estero, modello)||
							doc.dich.esisteQuadroRigaModello(quadro, totali, modello))
					{
						DIA(Costanti.BLOCCANTE_NO_BP, "1016",codice,"");						
					}					
				}
			}
		}
		//espongo diagnostiche sui crediti della tabella che non vengono posti nelle righe
		String codiceAppoggio="";
		Enumeration<String> listaCF;
		listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()) // Scorro i CF
		{
			String CFAppoggio=listaCF.nextElement();
			listakeys=tabellaCrediti.getSubKeys(CFAppoggio);
			// Scorro i codici numerici dei paesi
			while (listakeys.hasMoreElements())
			{
				// flag che indica se il codice Stato Estero è già stato trovato nelle righe
				boolean trovato=false;
				codiceAppoggio="";
				key=listakeys.nextElement();
				int codicePaeseEstero=Integer.parseInt(key);
				valori=tabellaCrediti.leggiCrediti(CFAppoggio, key);
				// se non ci sono valori salto al prossimo loop
				if (valori[TabellaCreditiEsteriComma6.NAZ_RES]==0 && valori[TabellaCreditiEsteriComma6.EST_RES]==0  && valori[TabellaCreditiEsteriComma6.NAZ_PREC]==0 && valori[TabellaCreditiEsteriComma6.EST_PREC]==0)
					continue;
				
				for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++){
					String modello = Util.formNum(8, indmod); 
					for( int numStatiEsteri = 0 ; numStatiEsteri < codice_fiscale.length ; numStatiEsteri++ ){								
						// imposto i codici riga dello stato estero corrente
						impostaVariabiliGlobali(numStatiEsteri,indmod);
						String codice=(new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("001").append(modello).toString();
						if (CFAppoggio.equals(CFSoggetto))
						{
							// The first block of this subject anchors the diagnostic if the state
							// is never found.
							if (codiceAppoggio.equals(""))
							{
								codiceAppoggio=codice;
							}							
							if (codicePaeseEstero==L(codice))
							{
								// A second block with the same state for the same subject is
								// reported as a duplicate.
								if (trovato)
								{
									//Codice Stato Estero doppio
									DIA(Costanti.CONFERMA, "1646", codice,S(codice),"");
								}
								trovato=true;
								
								// Controllare se esistono gli altri campi necessari
								if (L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("000").append(modello).toString())==0 && L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append(vedere_istruzioni).append(modello).toString())==0)
								{
									codice=(new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(colonna_anno_imposta).append(modello).toString();
									controllaUguaglianza(codice, valori[TabellaCreditiEsteriComma6.NAZ_RES], Costanti.CONFERMA);
									codice=(new StringBuilder(String.valueOf(quadro))).append(eccedenza_estera).append(colonna_anno_imposta).append(modello).toString();
									controllaUguaglianza(codice, valori[TabellaCreditiEsteriComma6.EST_RES], Costanti.CONFERMA);
								}else if (L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("002").append(modello).toString())==0)
								{
									codice=(new StringBuilder(String.valueOf(quadro))).append(eccedenza_estera).append(colonna_anno_imposta).append(modello).toString();
									if (L(codice)<valori[TabellaCreditiEsteriComma6.EST_RES]){
										DIA(Costanti.CONFERMA, "1643", codice, S(codice),valori[TabellaCreditiEsteriComma6.EST_RES]);
									}									
								}
							}
						}
					}		
				}
				int rcAppo=Costanti.CONFERMA;
				String diagn="1637";
				// se sono entrambi 0
				if(valori[TabellaCreditiEsteriComma6.NAZ_RES]==0 && valori[TabellaCreditiEsteriComma6.EST_RES]==0)
				{
					rcAppo=Costanti.WARNING_CONTROLLI;
				}
				// in assistenza e con la tabella delle eccedenze uso il diagnostico specifico del quadro
				if(Costanti.ASSISTENZA && tabellaEccedenze!=null)
				{
					if (quadro.equals("NE"))
						diagn="1640";
					else
						if (quadro.equals("ME"))
							diagn="1641";
						else 
							diagn="1642";					
				}
				
				if (codiceAppoggio.equals(""))
				{
					// When the subject has no block, the diagnostic points at the first state row
					// of the module after the last one.
					codiceAppoggio=(new StringBuilder(String.valueOf(quadro))).append(Util.formNum(3, righe[0])).append("001").append(Util.formNum(8, getNumMaxMod()+1)).toString();
				}
				if (!trovato)
				{
					DIA(rcAppo, diagn, codiceAppoggio, key);
				} 
			}
		}
		
	}

	

	/**
	 * Instructions box column. The constructor switches it to 001 when CF rows are given without
	 * an excess table.
	 */
	String vedere_istruzioni = "002";
	String colonna_anno_imposta = "007";




	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(ContenutoDocumento doc, String quadro,long numMaxMod,int[] righe,TabellaCreditiEsteriComma6 tabellaCrediti)
	{
		this(doc,quadro,numMaxMod,righe,new String[0],tabellaCrediti,null);
	}	
	
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(ContenutoDocumento doc, String quadro,long numMaxMod,int[] righe,String[] codice_fiscale,TabellaCreditiEsteriComma6 tabellaCrediti)
	{
		this(doc,quadro,numMaxMod,righe,codice_fiscale,tabellaCrediti,null);
	}
	
	/**
	 * An empty codice_fiscale is replaced by one "B2" per entry of righe, so both arrays can be
	 * indexed by the same block index.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(ContenutoDocumento doc, String quadro,long numMaxMod,int[] righe,String[] codice_fiscale,TabellaCreditiEsteriComma6 tabellaCrediti, TabellaCreditiEsteriComma6 tabellaEccedenze)
	{
		super(doc, quadro, numMaxMod);
		if(codice_fiscale.length == 0)
		{
			codice_fiscale = new String[righe.length];
			for(int i = 0; i < righe.length; i++)
			{
				codice_fiscale[i] = "B2";
			}
		}
		else
		{
			// senza tabella eccedenze la casella vedere istruzioni è la colonna 001
			if(tabellaEccedenze==null)
				vedere_istruzioni="001";
		}
		this.righe = righe;
		this.codice_fiscale = codice_fiscale;		
		this.tabellaCrediti = tabellaCrediti;
		this.tabellaEccedenze = tabellaEccedenze;
		
	}
	
	
	/**
	 * Sets the shared row-code fields and CFSoggetto for one foreign-state block of one module.
	 * Every loop must call it before reading those fields, because the fields belong to whichever
	 * block was set last. A block takes six consecutive rows starting at righe[indice]: with
	 * righe[indice] = 10, the state code is row 10, national excess 11, foreign excess 12,
	 * national residual 13, foreign residual 14 and totals 15, and the year row is 11 with an "A"
	 * prefix.
	 */
	private void impostaVariabiliGlobali(int indice,long nMod)
	{
		int primaRiga=righe[indice];
		stato_estero = Util.formNum(3, primaRiga);
		anno = (new StringBuilder("A")).append(Util.formNum(2, primaRiga + 1)).toString();
		eccedenza_nazionale = Util.formNum(3, primaRiga + 1);
		eccedenza_estera = Util.formNum(3, primaRiga + 2);
		residuo_nazionale = Util.formNum(3, primaRiga + 3);
		residuo_estero = Util.formNum(3, primaRiga + 4);
		totali = Util.formNum(3, primaRiga + 5);
		// An 8-character entry is a row code that still needs the module number appended before
		// reading. Any other length, such as the default "B2", is read as a field code as it
		// stands.
		if (codice_fiscale[indice].length() != 8)
		{
			CFSoggetto=S(codice_fiscale[indice]);
		}else
		{
			CFSoggetto=S((new StringBuilder(String.valueOf(codice_fiscale[indice]))).append(Util.formNum(8, nMod)).toString());
		}		
	}
	
	/**
	 * Returns {module, block index} for the subject CF_soc and the state code statoEstero. It
	 * returns the first block whose CF matches and whose state is empty or equal. Otherwise it
	 * takes the first block with CF "0" and no state. Failing both, it takes the block after the
	 * last one scanned. When the CF fields are row codes, it also writes CF_soc there.
	 */
	private int[] trovaCoordCF(String CF_soc, int statoEstero)
	{
		int[] coordIniziali=new int[2];
		coordIniziali[0]=1;
		int []coord=coordIniziali; //coordinate di ritorno sulla posizione del CF della persona o dove esiste codice stato estero vuoto
		int lastMod=1;
		int lastStatoEstero=-1;
		//nel caso in cui non trovo la coordinata uso questa
		int modVuoto=0; 
		int statoEsteroVuoto=0;
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modello = Util.formNum(8, indmod);
			for( int numStatiEsteri = 0 ; numStatiEsteri < righe.length ; numStatiEsteri++ ){
				impostaVariabiliGlobali(numStatiEsteri,indmod);
				//trovo la coordinata da utilizzare poi
				if (modVuoto==0 && CFSoggetto.equals("0")&& L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("001").append(modello).toString()) == 0)
				{
					modVuoto=indmod;
					statoEsteroVuoto=numStatiEsteri;
				}								
				// se il CF coincide e lo stato estero è vuoto o uguale restituisco la posizione
				if (CFSoggetto.equals(CF_soc) && (L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("001").append(modello).toString()) == 0 ||L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("001").append(modello).toString()) == statoEstero))
				{
					coord[0]=indmod;
					coord[1]=numStatiEsteri;
					// trovato, esco dal metodo					
					return coord;							
				}
				lastMod=indmod;
				lastStatoEstero=numStatiEsteri;
			}
		}//end for
		// se non trovo codice fiscale metto la prima riga vuota che trovo
		if (modVuoto!=0)
		{
			lastStatoEstero=statoEsteroVuoto;
			lastMod=modVuoto;
		}else
		{
			// This moves one past the last scanned block and rolls into a new module at the end of
			// righe. With 3 blocks, a last scan at module 2, index 2 gives module 3, index 0.
			if (++lastStatoEstero>righe.length-1)
			{
				lastMod++;
				lastStatoEstero=0;
			}
		}
		// inserisco il codice fiscale se i campi del codice fiscale hanno 8 caratteri
		if(codice_fiscale[0].length() == 8)
		{
			inserisciCampo((new StringBuilder(String.valueOf(codice_fiscale[lastStatoEstero]))).append(Util.formNum(8, lastMod)).toString(),CF_soc);
		}		
		coord[0]=lastMod;
		coord[1]=lastStatoEstero;
		return coord;
	}
	
	
	/**
	 * For each block this sums the 8 year columns, derives credit and reference value, writes the
	 * totals row, and then spreads the totals back over the residual columns.
	 */
	private void determinaCredito()
	{
		long totaleEccedenzaNazionale = 0;
		long totaleEccedenzaEstera = 0;
		long credito = 0;
		long valore_riferimento = 0;
		long calcolato = 0;
		String codice = (new StringBuilder(String.valueOf(quadro))).toString();
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{						
			String modello = Util.formNum(8, indmod);
			int numStatiEsteri;
			
			for( numStatiEsteri = 0 ; numStatiEsteri < codice_fiscale.length ; numStatiEsteri++ )
			{				
				// imposto i codici riga dello stato estero corrente
				impostaVariabiliGlobali(numStatiEsteri,indmod);
				totaleEccedenzaNazionale = 0;
				totaleEccedenzaEstera = 0;
				credito = 0;
				valore_riferimento = 0;
				calcolato = 0;				
				boolean colonna_presente=false;
				int ctrAnni=0;
				int i;
			
				//Loop sugli 8 anni possibili
				 for(  i = 1; i <= 8 ; i++ )
				{
					// controllare se la colonna è compilata
					colonna_presente=false;
					// A column counts as filled when any of its four amount rows is non-zero.
					if (L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(Util.formNum(3, i)).append(modello).toString()) != 0 ||L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_estera).append(Util.formNum(3, i)).append(modello).toString()) != 0   ||L((new StringBuilder(String.valueOf(quadro))).append(residuo_nazionale).append(Util.formNum(3, i)).append(modello).toString()) != 0   ||L((new StringBuilder(String.valueOf(quadro))).append(residuo_estero).append(Util.formNum(3, i)).append(modello).toString()) != 0)
 					{
						colonna_presente=true;
					}
						
					// se c'è l'anno d'imposta deve essere presente la casella vedere istruzioni
					if (L((new StringBuilder(String.valueOf(quadro))).append(anno).append(Util.formNum(3, i)).append(modello).toString()) != 0)
					{
						if (L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append(vedere_istruzioni).append(modello).toString()) == 0){
							DIA(Costanti.BLOCCANTE_NO_BP, "1650", (new StringBuilder(String.valueOf(quadro))).append(anno).append(Util.formNum(3, i)).append(modello).toString(),S((new StringBuilder(String.valueOf(quadro))).append(anno).append(Util.formNum(3, i)).append(modello).toString()));
							
						}
					}
					// se c'è la casella vedere istruzioni e la colonna è compilata deve esserci l'anno d'imposta
					if (L((new StringBuilder(String.valueOf(quadro))).append(anno).append(Util.formNum(3, i)).append(modello).toString()) == 0)
					{
						if (L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append(vedere_istruzioni).append(modello).toString()) != 0 && colonna_presente)
						{
						DIA(Costanti.BLOCCANTE_NO_BP, "1652",(new StringBuilder(String.valueOf(quadro))).append(anno).append(Util.formNum(3, i)).append(modello).toString(),S((new StringBuilder(String.valueOf(quadro))).append(anno).append(Util.formNum(3, i)).append(modello).toString()));
						}
					}					
					
					
					if (L((new StringBuilder(String.valueOf(quadro))).append(anno).append(Util.formNum(3, i)).append(modello).toString()) != 0)
					{
						ctrAnni++;
					}
					// ultima colonna compilata senza la casella vedere istruzioni
					if( i>7 )
					{
						if (L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append(vedere_istruzioni).append(modello).toString()) == 0 && colonna_presente )
						{
							DIA(Costanti.BLOCCANTE_NO_BP, "1647",(new StringBuilder(String.valueOf(quadro))).append(stato_estero).append(vedere_istruzioni).append(modello).toString(),"");							
						}
					}										
					// Controllo che eccedenza nazionale ed eccedenza estera non siano entrambe > 0
					if (L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append("000").append(modello).toString())== 0)
					{
						if (L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(Util.formNum(3, i)).append(modello).toString())>0)
						{
							if (L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_estera).append(Util.formNum(3, i)).append(modello).toString())>0){
								DIA(Costanti.WARNING_CONTROLLI, "1636",(new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(Util.formNum(3, i)).append(modello).toString(),"");
							}
						}
					}					
					// Totali 					
					totaleEccedenzaNazionale += L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(Util.formNum(3, i)).append(modello).toString());
					totaleEccedenzaEstera += L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_estera).append(Util.formNum(3, i)).append(modello).toString());
					// valore_riferimento
					if (L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(Util.formNum(3, i)).append(modello).toString()) < 0)
					{
						valore_riferimento += java.lang.Math.abs(L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(Util.formNum(3, i)).append(modello).toString()));
					}
				}
				// SPUNTO VEDERE ISTRUZIONI MA MENO DI 2 ANNI VALORIZZATI
				if (L((new StringBuilder(String.valueOf(quadro))).append(stato_estero).append(vedere_istruzioni).append(modello).toString()) == 1 )
				{
					if (ctrAnni<2)
					{
						DIA(Costanti.BLOCCANTE_NO_BP, "1651",(new StringBuilder(String.valueOf(quadro))).append(stato_estero).append(vedere_istruzioni).append(modello).toString(),"");						
					}
				}
				// The credit is the smaller of the two excess totals, floored at 0. With national
				// columns 100 and -30 (total 70, negatives 30) and a foreign total of 50, the
				// credit is 50 and the reference value is 30 + 50 = 80.
				credito = java.lang.Math.min(totaleEccedenzaNazionale, totaleEccedenzaEstera);
				
				if (credito<0)
					credito=0;
				
				// valore riferimento
				valore_riferimento +=credito;
				
				// Totale Eccedenza Importo Nazionale
				codice = (new StringBuilder(String.valueOf(quadro))).append(totali).append("001").append(modello).toString();				
				inserisciCampo(codice, totaleEccedenzaNazionale);				
				controllaUguaglianza(codice,totaleEccedenzaNazionale,Costanti.CONFERMA);
				// Totale Utilizzato Importo Estero
				codice = (new StringBuilder(String.valueOf(quadro))).append(totali).append("002").append(modello).toString();
				inserisciCampo(codice, totaleEccedenzaEstera);
				controllaUguaglianza(codice,totaleEccedenzaEstera,Costanti.CONFERMA);
				// Credito
				codice = (new StringBuilder(String.valueOf(quadro))).append(totali).append("003").append(modello).toString();
				inserisciCampo(codice, credito);
				controllaUguaglianza(codice,credito,Costanti.CONFERMA);
				// Valore riferimento
				codice = (new StringBuilder(String.valueOf(quadro))).append(totali).append("004").append(modello).toString();
				inserisciCampo(codice, valore_riferimento);
				// When the credit is 0, a declared reference value is checked only if it was
				// filled in. When the credit is not 0, it is always checked.
				if (L((new StringBuilder(String.valueOf(quadro))).append(totali).append("003").append(modello).toString()) == 0 && L(codice) != 0 && L(codice)!=valore_riferimento)
				{
					DIA(Costanti.CONFERMA, "1018", codice,S(codice),valore_riferimento);
				}
				if (L((new StringBuilder(String.valueOf(quadro))).append(totali).append("003").append(modello).toString()) != 0 && L(codice)!=valore_riferimento)								 
				{
					DIA(Costanti.CONFERMA, "1018", codice,S(codice),valore_riferimento);							
				}						
				// se il credito è 0 i residui coincidono con le eccedenze, altrimenti li calcolo scalando i totali
				if (L((new StringBuilder(String.valueOf(quadro))).append(totali).append("003").append(modello).toString()) == 0)
				{
					//Loop sugli 8 anni possibili
					 for( i = 1 ; i <= 8 ; i++)
					{
						// Residuo nazionale
						codice = (new StringBuilder(String.valueOf(quadro))).append(residuo_nazionale).append(Util.formNum(3, i)).append(modello).toString();
						// Eccedenza D nazionale
						calcolato = L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(Util.formNum(3, i)).append(modello).toString());						
						inserisciCampo(codice, calcolato);
						controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);
						// Residuo estero
						codice = (new StringBuilder(String.valueOf(quadro))).append(residuo_estero).append(Util.formNum(3, i)).append(modello).toString();
						calcolato = L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_estera).append(Util.formNum(3, i)).append(modello).toString());
						inserisciCampo(codice, calcolato);
						controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);					
					}
				} else
				{
					long X;
					// The totals are read back from the fields just written, not from the local
					// variables. The national columns consume totals 004 and the foreign columns
					// consume totals 003, in column order.
					long residuoNazionale = L((new StringBuilder(String.valueOf(quadro))).append(totali).append("004").append(modello).toString());
					long residuoEstero = L((new StringBuilder(String.valueOf(quadro))).append(totali).append("003").append(modello).toString());					
					//Loop sugli 8 anni possibili
					for(i = 1; i <= 8; i++)
					{
						// Residuo nazionale
						codice = (new StringBuilder(String.valueOf(quadro))).append(residuo_nazionale).append(Util.formNum(3, i)).append(modello).toString();
						// Eccedenza D nazionale
						if (L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(Util.formNum(3, i)).append(modello).toString())<=0)
						{						
							calcolato = 0;
						}else
						{
							// With 80 to consume and national columns 50 and 60, column 1 leaves 0
							// with 30 still to consume, and column 2 leaves 30.
							X = L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_nazionale).append(Util.formNum(3, i)).append(modello).toString()) - residuoNazionale;						
							if (X>=0 )
							{
								calcolato = X;
								residuoNazionale =0;
							}
							else
							{
								calcolato = 0;
								residuoNazionale =java.lang.Math.abs(X);
							}

						}
						inserisciCampo(codice, calcolato);							
						controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);					

						// Residuo estero
						codice = (new StringBuilder(String.valueOf(quadro))).append(residuo_estero).append(Util.formNum(3, i)).append(modello).toString();
						X = L((new StringBuilder(String.valueOf(quadro))).append(eccedenza_estera).append(Util.formNum(3, i)).append(modello).toString()) - residuoEstero;
						if (X>=0)
						{
							calcolato = X;
							residuoEstero=0;
						}
						else
						{
							calcolato = 0;
							residuoEstero=java.lang.Math.abs(X);
						}
						inserisciCampo(codice, calcolato);
						controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);
					}
				}
			}
		}
	}
	
}
