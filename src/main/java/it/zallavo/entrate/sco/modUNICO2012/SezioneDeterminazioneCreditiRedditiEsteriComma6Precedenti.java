package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.OrderedHashtable;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

import java.util.Enumeration;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti extends Sezione {
//---------------------------------------------------------------------------------------------
	//==============================================================================================
	TabellaCreditiEsteriComma6 tabellaCrediti;
	TabellaCreditiEsteriComma6 tabellaEccedenze;
	//==============================================================================================
	protected String [] codice_fiscale;
	String CFSoggetto;
	protected int righe [];
	long [] valori;
	//==============================================================================================
	Enumeration <String> listakeys;
	String key;
	//==============================================================================================
	String stato_estero;
	String eccedenza_nazionale;	
	String eccedenza_estera;
	String residuo_nazionale;
	String residuo_estero;
	String totali;
	
	@Override
	protected void preliquidaComponente(){
		//Cleare campi residuo nazionale,residuo estero e totali
		for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
			String modello=Util.formNum(8,indmod);
			for(int numStatiEsteri=0; numStatiEsteri<codice_fiscale.length; numStatiEsteri++){
				impostaVariabiliGlobali(numStatiEsteri,indmod);
				//------------------------------
				//CLEAR di residuo_nazionale
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_nazionale);	
				//CLEAR di residuo_estero
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, residuo_estero);
				//CLEAR di totali				
				doc.dich.eliminaQuadroModuloRiga(quadro, modello, totali);		
			}
		}	
	}
	
	@Override
	protected void liquidaComponente(){
		//--------------------------------------------------------------------------------------
		// Nel caso in cui sono state inserite voci relative a eccedenze riportate di anni precedenti
		if (tabellaEccedenze!=null){
			//------------------------------------------------------------------------------------------
			// Individuo un CF sotto quadro selezionato
			Enumeration <String> listaCF = tabellaEccedenze.keys();
			while (listaCF.hasMoreElements()) {
				String CFkey= listaCF.nextElement();
				//--------------------------------------------------------------------------------------
				// Nel caso in cui sono presenti paesi esteri allora recupero la tabella che evidenzia
				// crediti su ogni stato estero contraddistinto da CF e anno
				OrderedHashtable <String,OrderedHashtable <String,long []>> Stati = (OrderedHashtable) tabellaEccedenze.get(CFkey);
				//--------------------------------------------------------------------------------------
				// elenco dei paesi esteri presenti sotto il CF preso in considerazione
				Enumeration <String> listaStati = Stati.keys();
				while (listaStati.hasMoreElements()) {
					String StatoKey=listaStati.nextElement();
					OrderedHashtable <String,long []> Anni = Stati.get(StatoKey);
					//--------------------------------------------------------------------------------------
					// elenco degli anni per ogni stato estero presente sotto il CF preso in considerazione
					Enumeration <String> listaAnni = Anni.keys();
					while (listaAnni.hasMoreElements()) {
						String AnnoKey=listaAnni.nextElement();
						//------------------------------------------------------------------------------------------
						//recupero i valori e li copio e li inserisco nella tabella crediti esteri
						long [] valori= tabellaEccedenze.leggiCrediti(CFkey, StatoKey, AnnoKey);
						//copio i valori nella variabile di appoggio
						long [] appoggioValori=tabellaCrediti.leggiCrediti(CFkey, StatoKey);
						// Only the two previous-year columns are overwritten. The residual columns
						// already in tabellaCrediti for the same CF and state are kept. If the
						// same state appears in several years, the last year enumerated wins.
						appoggioValori[TabellaCreditiEsteriComma6.NAZ_PREC]=valori[TabellaCreditiEsteriComma6.NAZ_PREC];
						appoggioValori[TabellaCreditiEsteriComma6.EST_PREC]=valori[TabellaCreditiEsteriComma6.EST_PREC];
						tabellaCrediti.inserisciCrediti(CFkey, StatoKey, appoggioValori);
					}
				}		
			}
		}
		// Filling fields from the tables happens only in assisted mode. The checks and the credit
		// calculation always run after it.
		if (d.getInf().ASSISTENZA)
			inserisci();
		controlla();	
		determinaCredito();
	}
	//---------------------------------------------------------------------------------------------
	// Inserimento delle colonne 008 rispetto alla tabella dei crediti residui di anni precedenti
	protected void inserisci() {
		//--------------------------------------------------------------------------------------
		int indmod_sezione=1;
		int numStatiEsteri=0;
		//------------------------------------------------------------------------------------------
		// Individuo un CF sotto quadro selezionato
		Enumeration <String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()) {
			String CFkey= listaCF.nextElement();
			//--------------------------------------------------------------------------------------
			// Nel caso in cui sono presenti paesi esteri allora recupero la tabella che evidenzia
			// crediti su ogni stato estero contraddistinto da CF e anno
			listakeys = tabellaCrediti.getSubKeys(CFkey);
			while (listakeys.hasMoreElements()) {
				key=listakeys.nextElement();
				//--------------------------------------------------------------------------------------
				// recupero i vettori dei crediti dalla tabella crediti relativa alla corrente chiave subkey			
				valori= tabellaCrediti.leggiCrediti(CFkey, key);
				//variabili globali di riferimento relative all'inserimento nei campi nei moduli
				int [] coord=trovaCoordCF(CFkey,Integer.parseInt(key));
				indmod_sezione=coord[0];
				numStatiEsteri=coord[1];
				String modello=Util.formNum(8,indmod_sezione);
				//variabili globali del quadro specifico
				impostaVariabiliGlobali(numStatiEsteri,indmod_sezione);
				// An empty CF means the block has no subject yet. The table CF is written and
				// adopted, so the next test passes.
				if (CFSoggetto.equals("")) {
					//non ho nessuno stato estero inserito
					inserisciCampo(codice_fiscale[numStatiEsteri]+modello,CFkey);
					CFSoggetto=CFkey;
				}	
				if (CFSoggetto.equals(CFkey)){
					// inserisco subkey che è lo stato estero
					inserisciCampo(quadro+stato_estero+"001"+Util.formNum(8,indmod_sezione), key);
					//inserisco micro colonna 008 anno di imposta per ogni stato esterno
					if (L(quadro+stato_estero+"000"+Util.formNum(8,indmod_sezione))==0){
						//inserisco nel campo ANNeccNAZ<008><modello> il dato NAZ relativo all'anno corrente
						inserisciCampo(quadro+eccedenza_nazionale+colonna_anno_imposta+Util.formNum(8,indmod_sezione), valori[TabellaCreditiEsteriComma6.NAZ_RES]);
						//inserisco nel campo ANNeccESTERO<008><modello> il dato ESTERO relativo all'anno corrente
						inserisciCampo(quadro+eccedenza_estera+colonna_anno_imposta+Util.formNum(8,indmod_sezione), valori[TabellaCreditiEsteriComma6.EST_RES]);
					}	
				}
			}	
		}
	}	
	//---------------------------------------------------------------------------------------------
	// Controlli relativi ai campi principali del quadro
	protected void controlla(){
		//------------------------------------------
		// Ciclo di controlli documento-modello
		for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
			String modello= Util.formNum(8,indmod);
			for(int numStatiEsteri=0; numStatiEsteri<codice_fiscale.length; numStatiEsteri++){
				impostaVariabiliGlobali(numStatiEsteri,indmod);
				//------------------------------------------
				//recupero del codice dello stato estero se esistente (colonna 001)
				String codice= quadro+stato_estero+"001"+modello;
				if (L(codice)!=0){
					//------------------------------------------
					// Mi salvo il CF per agganciare in seguito il relativo valore delle eccedenze
					String CFAppoggio=CFSoggetto;
					//------------------
					//Controllo se B2 ossia ottenuto automaticamente.
					if (!codice_fiscale[numStatiEsteri].equals("B2")){
						String codiceCF=codice_fiscale[numStatiEsteri]+modello;
						if (L(codiceCF)==0){
							DIA(this.d.getInf().BLOCCANTE_NO_BP,"1016",codiceCF,"");
						}
					}
					//------------------
					// Controllo ulteriore solo nel caso in cui i controlli sono forzati o siano stati caricato i precedenti anni
					if (d.getInf().ASSISTENZA || !tabellaCrediti.esisteCodiceEstero(CFAppoggio,S(codice))){
						String m="";
						for(int indmod2=1;indmod2<=getNumMaxMod();indmod2++){
							m=Util.formNum(8,indmod2);
							for(int numStatiEsteri2=0; numStatiEsteri2<codice_fiscale.length; numStatiEsteri2++){
								impostaVariabiliGlobali(numStatiEsteri2,indmod2);
								if(!m.equals(modello) && indmod!=indmod2)
									if (CFAppoggio.equals(CFSoggetto)){	
										if (L(codice)==L(quadro+stato_estero+"001"+m))
											DIA(this.d.getInf().WARNING_CONTROLLI,"1635",quadro+stato_estero+"001"+m,S(quadro+stato_estero+"001"+m));
									}
							}
						}
					}			
				}else{
					//----------------------------------------------------------------------------------------
					// Controllo specifico per il caso in cui si confermi un quadro eliminato
					if (doc.dich.esisteQuadroRigaModello(quadro,stato_estero,modello) ||
							doc.dich.esisteQuadroRigaModello(quadro, eccedenza_nazionale, modello) ||
							doc.dich.esisteQuadroRigaModello(quadro, eccedenza_estera, modello) ||
							doc.dich.esisteQuadroRigaModello(quadro, residuo_nazionale, modello) ||
							doc.dich.esisteQuadroRigaModello(quadro, residuo_estero, modello) ||
							doc.dich.esisteQuadroRigaModello(quadro, totali, modello))
						DIA(this.d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				}			
			}	
		}
		//-----------------------------
		// Certifico che la tabella crediti e i relativi dati codice, valori siano corretti
		String codiceAppoggio="";
		Enumeration <String> listaCF = tabellaCrediti.keys();
		while (listaCF.hasMoreElements()) {
			String CFAppoggio=listaCF.nextElement();
			listakeys = tabellaCrediti.getSubKeys(CFAppoggio);
			while (listakeys.hasMoreElements()) {
				boolean trovato = false;
				codiceAppoggio="";
				key=listakeys.nextElement();
				int codicePaeseEstero=Integer.parseInt(key);
				// recupero il vettori
				valori = tabellaCrediti.leggiCrediti(CFAppoggio, key);
				// Entries with all four amounts at zero need no matching block and are skipped.
				if ((valori[TabellaCreditiEsteriComma6.NAZ_RES]==0) &&(valori[TabellaCreditiEsteriComma6.EST_RES]==0) &&
						(valori[TabellaCreditiEsteriComma6.NAZ_PREC]==0) && (valori[TabellaCreditiEsteriComma6.EST_PREC]==0))
					continue;
				for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
					//--------------------------------------------------
					//Nel caso in cui la tabella dei crediti sia valorizzata ma non esiste un quadro uguale
					//ad esso viene sviluppata una diagnostica di controllo
					String modello= Util.formNum(8,indmod);
					for(int numStatiEsteri=0; numStatiEsteri<codice_fiscale.length; numStatiEsteri++){
						impostaVariabiliGlobali(numStatiEsteri,indmod);
						//--------------------------------------------------
						//proseguo con il controllo lasciando al controllo@001
						//recupero il codice dello stato estero
						String codice= quadro+stato_estero+"001"+modello;
						if ( CFAppoggio.equals(CFSoggetto)){
							// Remembers the first state field of this CF. Any missing-state
							// warning is then attached to a real field.
							if (codiceAppoggio.equals("")) codiceAppoggio = codice;
							//-----------------------------------------------------------------------------
							//Avendo trovato lo stesso CF procedo con il controllo del paese Estero
							if (codicePaeseEstero==L(codice)) {
								//Segnalo il paese estero presente piu' volte
								if (trovato) DIA(this.d.getInf().CONFERMA,"1646",codice,S(codice),"");
								trovato = true;
								if (L(quadro+stato_estero+"000"+modello)==0){	
									//-----------------------------------------------------------------------------------
									//Campo eccedenza <P>NAZ<008><modello>
									codice= quadro+eccedenza_nazionale+colonna_anno_imposta+modello;
									controllaUguaglianza(codice,valori[TabellaCreditiEsteriComma6.NAZ_RES],this.d.getInf().CONFERMA);
									//-----------------------------------------------------------------------------------
									//Campo eccedenza <P>ESTERO<008><modello> 
									codice= quadro+eccedenza_estera+colonna_anno_imposta+modello;
									controllaUguaglianza(codice,valori[TabellaCreditiEsteriComma6.EST_RES],this.d.getInf().CONFERMA);
								} else{
									//-----------------------------------------------------------------------------------
									//Campo eccedenza <P>ESTERO<008><modello> 
									codice= quadro+eccedenza_estera+colonna_anno_imposta+modello;
									// When column 000 is valued, only a foreign excess lower than
									// the table residue is reported. Higher values are accepted.
									if (L(codice)< valori[TabellaCreditiEsteriComma6.EST_RES])
										DIA(this.d.getInf().CONFERMA,"1643",codice,S(codice),valori[TabellaCreditiEsteriComma6.EST_RES]);
								}
							}
						}
					}
				}
				//Nel caso in cui non esiste il CF uguale, allora segnalo che non è stata riportata ancora dichiarazione.
				int rcAppo = this.d.getInf().CONFERMA;
				String diagn = "1637";
				// When both residues are zero, an unmatched entry drops to a warning.
				if ((valori[TabellaCreditiEsteriComma6.NAZ_RES]==0) && (valori[TabellaCreditiEsteriComma6.EST_RES]==0))
					rcAppo = this.d.getInf().WARNING_CONTROLLI;
				if (d.getInf().ASSISTENZA && tabellaEccedenze != null) {
					if (quadro.equals("NE"))
						diagn = "1640";
					else if (quadro.equals("ME"))
						diagn = "1641";
					else 
						diagn = "1642";
				}
				// With no block for this CF, the warning is attached to the first row of a model
				// beyond the last one.
				if (codiceAppoggio.equals("")) codiceAppoggio = quadro+Util.formNum(3,righe[0])+"001"+Util.formNum(8,getNumMaxMod()+1);
				if (!trovato) DIA(rcAppo,diagn,codiceAppoggio,key);
			}	
		}	
		//-----------------------------
	}
	
	//colonna dell'anno d'imposta
	String colonna_anno_imposta="008";
	
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int[] righe, TabellaCreditiEsteriComma6 tabellaCrediti)
	  {
	    this(d, doc, quadro, numMaxMod, righe, new String[0], tabellaCrediti, null);
	  }
	  
	  public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro,long numMaxMod, int[] righe, String[] codice_fiscale,TabellaCreditiEsteriComma6 tabellaCrediti)
	  {
	    this(d, doc, quadro, numMaxMod, righe, codice_fiscale, tabellaCrediti, null);
	  }
	  
	  public SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int[] righe, String[] codice_fiscale, TabellaCreditiEsteriComma6 tabellaCrediti, TabellaCreditiEsteriComma6 tabellaEccedenze)
	  {
	    super(d, doc, quadro, numMaxMod);
	    
	    // With no CF codes given, every block is marked "B2". controlla skips the check for a
	    // missing CF on those blocks.
	    if (codice_fiscale.length == 0) {
	      codice_fiscale = new String[righe.length];
	      for (int i = 0; i < righe.length; i++) {
	        codice_fiscale[i] = "B2";
	      }
	    }
	    
	    this.righe = righe;
	    this.codice_fiscale = codice_fiscale;
	    
	    this.tabellaCrediti = tabellaCrediti;
	    this.tabellaEccedenze = tabellaEccedenze;
	  }
	  
	  /**
	   * Sets the shared row codes and CFSoggetto for one block in one model. Every loop calls this
	   * before building field codes, so the fields always refer to the last block set.
	   */
	  private void impostaVariabiliGlobali(int indice, long nMod) {
		    // Each foreign-state block covers six consecutive rows starting at righe[indice]. The
		    // order is: state, domestic excess, foreign excess, domestic residue, foreign residue,
		    // totals. Example: 10 gives rows 010 to 015.
		    int primaRiga = righe[indice];
		    stato_estero=Util.formNum(3,primaRiga);
			eccedenza_nazionale=Util.formNum(3,primaRiga+1);
			eccedenza_estera=Util.formNum(3,primaRiga+2);
			residuo_nazionale=Util.formNum(3,primaRiga+3);
			residuo_estero=Util.formNum(3,primaRiga+4);
			totali=Util.formNum(3,primaRiga+5);
		    // Eight-character codes are treated as row prefixes whose field, with the model
		    // suffixed, holds the CF. Any other length, such as the default "B2", is read directly
		    // as a field.
		    if (codice_fiscale[indice].length() != 8) {
		      CFSoggetto = S(codice_fiscale[indice]);
		    } else
		      CFSoggetto = S(codice_fiscale[indice] + Util.formNum(8, nMod));
		  }
	  
	//---------------------------------------------------------------------------------------------
		private int [] trovaCoordCF(String CF_soc, int statoEstero){
			//routine di posizionamento sulla coordinate <indmod, numStatiEsteri> in cui trovo il CF uguale
			//e codice estero paramentrato passati nella variabile CF_soc   
			//se trovo un CF uguale ritornare i corrispondenti valori di indmod e di numStatiEsteri altrimenti
			//effetuare la ricerca di un modello vuoto
			//se trovo solo un modello vuoto mi posiziono in tale indmod e nel primo vettore libero di CF
			int [] coord=new int [2];
			// With no models the loops never run. The result is then model 1, block 0, since the
			// last block index starts at -1 and gets incremented.
			coord[0]=1;
			int lastMod = 1;
			int lastStatoEstero = -1;
			int modVuoto = 0;
			int statoEsteroVuoto = 0;
			for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro(quadro); indmod++) {
				String modello=Util.formNum(8,indmod);
	            for(int numStatiEsteri=0; numStatiEsteri<righe.length; numStatiEsteri++){
	            	impostaVariabiliGlobali(numStatiEsteri,indmod);
	            	// Only the first empty slot is remembered. Later empty slots never replace it.
	            	if (modVuoto==0)
	            		if (CFSoggetto.equals("0") && L(quadro+stato_estero+"001"+modello)==0){
	            			modVuoto=indmod;
	            			statoEsteroVuoto=numStatiEsteri;
	            		}
	            	if (CFSoggetto.equals(CF_soc) &&
	            		(L(quadro+stato_estero+"001"+modello)==0 ||
	            		 L(quadro+stato_estero+"001"+modello)==statoEstero)){
	            		coord[0]=indmod;
	            		coord[1]=numStatiEsteri;
	            		return coord;
	            	}
	            	lastMod = indmod;
	            	lastStatoEstero = numStatiEsteri;
	            }
	        }
			// non c'era un CF corrispondente con codice estero compatibile
			if (modVuoto!=0) {
				// non ho trovato un CF corrispondente, ma ho trovato almeno un modello vuoto. mi ci vado a posizionare.
				lastStatoEstero = statoEsteroVuoto;
				lastMod = modVuoto;
			} 
			else {
				//non ho trovato i CF presenti, e non ho trovato un modello vuoto. mi vado a posizionare al primo tondo libero.
				lastStatoEstero++;
				// Wraps to block 0 of the next model. Example: 3 blocks, last slot seen (2, model
				// 4), gives (0, model 5).
				if (lastStatoEstero>righe.length-1) {
					lastMod++;
					lastStatoEstero = 0;
				}
			}
			// The CF is written only when codes are row prefixes, so a slot reached by the
			// fallback gets its CF.
			if (codice_fiscale[0].length() == 8) {
				inserisciCampo(codice_fiscale[lastStatoEstero]+Util.formNum(8,lastMod),CF_soc);
			}
		coord[0]=lastMod;
        coord[1]=lastStatoEstero;
        return coord;
	}
	//---------------------------------------------------------------------------------------------
	//routine di determinazione del Credito 
	private void determinaCredito(){
		long totaleEccedenzaNazionale=0;
		long totaleEccedenzaEstera=0;
		long credito=0;
		long valore_riferimento=0;
		long calcolato=0;
		String codice=quadro+"";
		
		for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
			String modello= Util.formNum(8,indmod);
			for(int numStatiEsteri=0; numStatiEsteri<codice_fiscale.length; numStatiEsteri++){
				impostaVariabiliGlobali(numStatiEsteri,indmod);
				totaleEccedenzaNazionale=0;
				totaleEccedenzaEstera=0;
				credito=0;
				valore_riferimento=0;
				calcolato=0;
				
				// Excess columns 001 to 008 are summed per block. Column 000 is the flag that
				// turns off the warning for both sides being valued.
				for(int i=1;i<=8;i++){
					if (L(quadro+stato_estero+"000"+modello)==0 &&
						L(quadro+eccedenza_nazionale+Util.formNum(3,i)+modello)>0 &&
						L(quadro+eccedenza_estera+Util.formNum(3,i)+modello)>0){
						DIA(this.d.getInf().WARNING_CONTROLLI,"1636",quadro+eccedenza_nazionale+Util.formNum(3,i)+modello,"");
					}
					//calcola la sommatoria dell' Eccedenza Nazionale
					totaleEccedenzaNazionale+=L(quadro+eccedenza_nazionale+Util.formNum(3,i)+modello);
					//calcola la sommatoria dell' EccedenzaEstera
					totaleEccedenzaEstera+=L(quadro+eccedenza_estera+Util.formNum(3,i)+modello);
					//calcola il totale Eccedenza
					if (L(quadro+eccedenza_nazionale+Util.formNum(3,i)+modello)<0) valore_riferimento+=Math.abs(L(quadro+eccedenza_nazionale+Util.formNum(3,i)+modello));
				}	
				// The credit used is the smaller of the two totals, floored at zero. Example:
				// domestic 300, foreign 200 gives 200. Domestic -50, foreign 100 gives 0.
				credito=Math.min(totaleEccedenzaNazionale,totaleEccedenzaEstera);
				if (credito<0) credito=0;
				// Column 004 is the credit used plus the absolute sum of negative domestic rows.
				// Example: rows -40 and 300, foreign 200, gives 40 + 200 = 240.
				valore_riferimento+=credito;
				//memorizzare i totali delle varie colonne
				//totale eccedenza dell<anno</anno</modello><VaccNAZ>
				codice=quadro+totali+"001"+modello;
				inserisciCampo(codice,totaleEccedenzaNazionale);
				controllaUguaglianza(codice,totaleEccedenzaNazionale,this.d.getInf().CONFERMA);
				//totale eccedenza dell<anno</anno</modello><VaccEST>
				codice=quadro+totali+"002"+modello;
				inserisciCampo(codice,totaleEccedenzaEstera);
				controllaUguaglianza(codice,totaleEccedenzaEstera,this.d.getInf().CONFERMA);
				//valore utilizzato per il credito dell<anno</anno</modello>
				codice=quadro+totali+"003"+modello;			
				inserisciCampo(codice,credito);
				controllaUguaglianza(codice,credito,this.d.getInf().CONFERMA);
				//totale eccedenza riportabiledall<anno</anno</modello>
				codice=quadro+totali+"004"+modello;
				inserisciCampo(codice,valore_riferimento);
				// The value has just been written, so these checks only trip when inserisciCampo
				// leaves an already valued field unchanged.
				if (L(quadro+totali+"003"+modello)==0 && L(codice)!=0 && L(codice)!=valore_riferimento) {
					DIA(this.d.getInf().CONFERMA,"1018",codice,S(codice),valore_riferimento);
				}
				
				if (L(quadro+totali+"003"+modello)!=0 && L(codice)!=valore_riferimento) {
					DIA(this.d.getInf().CONFERMA,"1018",codice,S(codice),valore_riferimento);
				}
				//inserire la micro colonna- residue eccedenze in- Rigo- Modello
				if (L(quadro+totali+"003"+modello)==0){	
				//caso in cui il credito utilizzato e' nullo => riportare le eccedenze nelle colonne residuo
					for(int i=1;i<=8;i++){
						codice=quadro+residuo_nazionale+Util.formNum(3,i)+modello;
						calcolato=L(quadro+eccedenza_nazionale+Util.formNum(3,i)+modello);
						inserisciCampo(codice,calcolato);
						controllaUguaglianza(codice,calcolato,this.d.getInf().CONFERMA);
						codice=quadro+residuo_estero+Util.formNum(3,i)+modello;
						calcolato=L(quadro+eccedenza_estera+Util.formNum(3,i)+modello);
						inserisciCampo(codice,calcolato);
						controllaUguaglianza(codice,calcolato,this.d.getInf().CONFERMA);
					}
				}
				//caso in cui il credito utilizzato non e' nullo => abbassare le righe delle colonne residuo
				else {
					//- sezione che ricerca fino al minimo il totale crediti nazionali
					long X;
					//residuo nazionale
					long residuoNazionale=0;
					long residuoEstero=0;
					residuoNazionale=L(quadro+totali+"004"+modello);
					//residuo estero
					residuoEstero=L(quadro+totali+"003"+modello);
					for(int i=1;i<=8;i++){
						codice=quadro+residuo_nazionale+Util.formNum(3,i)+modello;
						// Rows with zero or negative domestic excess always get residue 0 and
						// leave the amount still to distribute unchanged.
						if (L(quadro+eccedenza_nazionale+Util.formNum(3,i)+modello)<=0){
							calcolato=0;
						}
						else{
							// Consumes the amount still to distribute, row by row in order
							// 001..008. Each positive domestic excess absorbs as much as it can
							// and the rest carries to the next row. Example: amount 150, rows 100
							// and 80 give residues 0 and 30.
							X=L(quadro+eccedenza_nazionale+Util.formNum(3,i)+modello)-residuoNazionale;
							if (X>=0){
								calcolato=X;
								residuoNazionale=0;
							}
							else {
								calcolato=0;
								residuoNazionale=Math.abs(X);
							}
							
						}
						inserisciCampo(codice,calcolato);
						controllaUguaglianza(codice,calcolato,this.d.getInf().CONFERMA);
						codice=quadro+residuo_estero+Util.formNum(3,i)+modello;
						// The foreign residue has no guard on the sign of the excess. A negative
						// row increases the amount still to distribute, because X is more negative
						// and its absolute value is carried on.
						X=L(quadro+eccedenza_estera+Util.formNum(3,i)+modello)-residuoEstero;
						if (X>=0){
							calcolato=X;
							residuoEstero=0;
						}
						else {
							calcolato=0;
							residuoEstero=Math.abs(X);
						}
						inserisciCampo(codice,calcolato);
						controllaUguaglianza(codice,calcolato,this.d.getInf().CONFERMA);
					}
				}
			}
		}
	}
		
}
