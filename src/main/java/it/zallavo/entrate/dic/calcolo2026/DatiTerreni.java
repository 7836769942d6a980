package it.zallavo.entrate.dic.calcolo2026;

import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class DatiTerreni{
	protected ContenutoDocumento documento;
	
	protected String quadro="";
	
	String TITOLO="002"; //Titolo. Serve per il calcolo
	String CONTINUAZIONE="008";  //Continuazione. Serve per il calcolo
	String mod1="00000001";
	
	//I seguenti dati servono per calcolare i terreni.
	String s_IAP="";
	String s_Vegetali="";
	String s_EsenzioneIMU="";
	/*
	 * Gli indici delle righe di riferimento
	 */
	int primaRiga;
	int ultimaRiga;
	
	long redditoDominicaleImponibileTotale=0;
	long redditoDominicaleNonImponibileTotale=0;
	long redditoAgrarioImponibileTotale=0;
	long redditoAgrarioNonImponibileTotale=0;
	protected long dominicaleIapTotale=0;
	protected long agrarioIapTotale=0;
	int tolleranza_totale=0;
	
	long redditoDominicaleImponibile;
	long redditoDominicaleNonImponibile;
	long agrarioImponibile;
	long agrarioNonImponibile;
	long domenicaleIAP;
	long agrarioIAP;

	/*Variabili per liquidare la sezione dei terreni*/
	boolean titolo2=false;
	boolean casiParticolari=false;
	int ultimaRigaTerreno;
	int ultimoModelloTerreno;
	double AgrarioTassazioneOrdinaria=0,
		  AgrarioTassazioneIap=0,
		  AgrarioNonAssoggettatoATassazione=0,
		  DominicaleTassazioneOrdinaria=0,
		  DominicaleNonAssoggettatoATassazione=0,
		  DominicaleTassazioneOrdinariaIAP=0,
		  totaleDominicale=0,
		  totaleDominicaleNonAgevolato=0,
		  totaleCanone=0,
		  totaleDominicaleIap=0,
		  totaleDominicaleNonAgevolatoIap=0,
		  totaleCanoneIap=0;
	
	
	/* -----------------------------------------------------------------------------------------
	 Funzioni di inizializzazione
	---------------------------------------------------------------------------------------*/	
	public DatiTerreni(ContenutoDocumento documento, String quadro, String IAP, String EsenzioneIMU, String Vegetali, int prima, int ultima){
		this.documento=documento;
		this.quadro=quadro;
		this.s_IAP=IAP;
		this.s_EsenzioneIMU=EsenzioneIMU;
		this.s_Vegetali=Vegetali;
		this.primaRiga=prima;
		this.ultimaRiga=ultima;
	}
	
	/* -----------------------------------------------------------------------------------------
	 Funzioni utilizzate per il calcolo del quadro T
	---------------------------------------------------------------------------------------*/	
//------------calcola l'imponibile di ciascun reddito agrario 
 private double liquidaAgrario(double agrario_r , double d_titolo, double  d_agrario, double d_giorni, double d_perc, double d_casipart)  {
	 // Income is prorated by days of possession over 365 and by the ownership percentage. Example:
	 // 234 for 180 days at 50% gives 234*180/365*0.5 ≈ 57.70. The checks below run in order, so
	 // later ones override earlier ones.
	 double agrario = (agrario_r * d_giorni / 365) * d_perc / 100;
	 if (d_titolo == 2 || d_titolo == 3) agrario = 0;
	 if (d_casipart == 2 || d_casipart == 6) agrario = 0;
	 // Particular case 3 keeps the full revalued amount, ignoring days and percentage.
	 if (d_casipart == 3) agrario = agrario_r;
	 // Titoli 5 and 6 return the declared agrario as entered, with no revaluation or proration.
	 if (d_titolo == 5 || d_titolo == 6) agrario = d_agrario;
	 return agrario;
 }
 
 //----------calcola il dominicale, positivo o negativo, e lo ritorna in un vettore di 2 valori, TASSABILE e NON
 private double[] liquidaDominicale (double dominicale_r , double d_titolo,double d_giorni, double d_perc, double d_casipart) {
	 // Index 1 always holds the prorated amount. Index 0 is the taxable part, which is zeroed for
	 // particular cases 2 and 6, or for titolo 7 and above with case 4.
	 double dominicale[] = {0,0};	
  dominicale[1] = (dominicale_r * d_giorni / 365) * d_perc / 100;
     dominicale[0]=dominicale[1];
   
  if (d_casipart==2 || d_casipart==6 ) {
  	dominicale[0]=0;
  
  }
  if (d_titolo>=7 && d_casipart==4) dominicale[0]=0;
  return dominicale;
 }

/**
  * Calcola la riga in oggetto.
  * @param ind_riga
  */
public void calcolaRiga(int ind_riga, int mod, long esenzioneIMU, long iap, long vegetali)
{
	double dominicale[] = {0,0};	
	double d_dominicale,d_titolo,d_agrario,d_giorni,d_perc,d_canone,d_casipart, agrario,dominicale_r,agrario_r;
	double canone=0;	
	double ulteriore_rivalutazione, rivalutazione;
		
	//questi valori servono per la funzione di liquida terreno
	ultimaRigaTerreno=ind_riga;
	ultimoModelloTerreno=mod;

	//formato riga a 3 caratteri
	String s_riga = Util.formNum(3,ind_riga);
	//formato modello a 8 caratteri
	String s_modello = Util.formNum(8,mod);

	//leggo i valori
	d_dominicale = documento.D(quadro + s_riga + "001" + s_modello);
	// Field keys are quadro + 3-digit row + 3-digit column + 8-digit model. For example, row 5,
	// column 002, model 1 gives quadro+"005"+"002"+"00000001".
	d_titolo =     documento.D(quadro + s_riga + "002" + s_modello);
	d_agrario =    documento.D(quadro + s_riga + "003" + s_modello);
	d_giorni =     documento.D(quadro + s_riga + "004" + s_modello);
	d_perc =       documento.D(quadro + s_riga + "005" + s_modello);
	d_canone =     documento.D(quadro + s_riga + "006" + s_modello);
	d_casipart =   documento.D(quadro + s_riga + "007" + s_modello);
	//imposto i moltiplicatori per la rivalutazione
	rivalutazione = 1.8;
	ulteriore_rivalutazione = 1.3;

	if (vegetali==1){	
	rivalutazione = 1.8;
		ulteriore_rivalutazione = 1.3;
	}
	else if (vegetali==2){
			// Vegetali 2 applies a single 5% uplift and no further revaluation.
			rivalutazione = 1.05;
	      	        ulteriore_rivalutazione = 1.0;	
		}	
	else if (vegetali==0)	{
			rivalutazione = 1.8;
			if (d_casipart==4) rivalutazione = 1.0;			
			ulteriore_rivalutazione = 1.3;
			if (iap==1) ulteriore_rivalutazione = 1;
			
	}
			
	//rivalutazione del reddito dominicale
	dominicale_r = d_dominicale * rivalutazione * ulteriore_rivalutazione;

	//gestione del reddito dominicale a seconda dei valori di d_titolo
		if (d_titolo==1 || d_titolo==6 || d_titolo==7 || d_titolo==8 || d_titolo==9)
		{
			dominicale = liquidaDominicale(dominicale_r,d_titolo,d_giorni,d_perc,d_casipart);				
			//se non ho l'esenzione dall'IMU
			if (esenzioneIMU==0) {
			DominicaleNonAssoggettatoATassazione +=dominicale[0];	
			}
			//se ho l'esenzione dall'IMU
			else{
				//se non è IAP
				if (iap==0){
				DominicaleTassazioneOrdinaria+=dominicale[0];
				}
				else{
				DominicaleTassazioneOrdinariaIAP+=dominicale[0];
				}
				
			}
		}
		else if (d_titolo==2 || d_titolo==3 ) 
		{
			dominicale = liquidaDominicale(dominicale_r,d_titolo,d_giorni,d_perc,d_casipart);
			/*solo se sono in presenza di un contratto di affitto bisognerà liquidare il canone!*/
			if (d_titolo==2) canone = d_canone * d_perc/100;
			else canone = dominicale[0];
			
			/*gestione calcolo canone*/		
			if (d_titolo==2) titolo2=true;
			if (d_casipart==2 || d_casipart==6) casiParticolari=true;	
		
			if (iap==0){
				totaleDominicale+=dominicale[0];
				totaleDominicaleNonAgevolato+=dominicale[1];
				totaleCanone+=canone;
			}		
			else{
				totaleDominicaleIap+=dominicale[0];
				totaleDominicaleNonAgevolatoIap+=dominicale[1];
				totaleCanoneIap+=canone;
			}
			
		}
		else if (d_titolo == 4) 
		{
			dominicale[0] = 0;
			dominicale[1] = 0;
		}
		else if (d_titolo == 5 || d_titolo == 11) 
		{
			// Titoli 5 and 11 add the declared dominicale unrevalued and unprorated. Titolo 10
			// does the same into the non-taxable total.
			DominicaleTassazioneOrdinaria += d_dominicale;
			
		}
		else if (d_titolo == 10) DominicaleNonAssoggettatoATassazione += d_dominicale;


	//rivalutazione del reddito agrario	
	rivalutazione = 1.7;
	if (vegetali==0) {
		rivalutazione = 1.7;
		if (d_casipart==4) rivalutazione = 1.0;
	}			
	ulteriore_rivalutazione = 1.3;	
	if (vegetali==0){
			ulteriore_rivalutazione = 1.3;
			if (iap==1) ulteriore_rivalutazione = 1;
	}
	// The agrario uses 1.7 instead of 1.8, and only vegetali 0 lowers the factors. Vegetali 1 and
	// 2 both use 1.7*1.3.
	agrario_r = d_agrario * rivalutazione * ulteriore_rivalutazione;																								

	//gestione del reddito agrario a seconda dei valori di d_titolo
	agrario = liquidaAgrario(agrario_r,d_titolo,d_agrario,d_giorni,d_perc,d_casipart);
	//gestione del reddito agrario a seconda dei valori di d_titolo
	if (d_titolo==10) AgrarioNonAssoggettatoATassazione += d_agrario;
	else if (d_titolo==11) {
		//nel caso del titolo 11 si riporta il dato inserito dall'utente
		AgrarioTassazioneOrdinaria += d_agrario;
	}
	else if (iap!=0) 	AgrarioTassazioneIap += agrario;	
		else  AgrarioTassazioneOrdinaria += agrario;		
}

/**
 * This resets only the per-land accumulators. The running totals across lands and
 * tolleranza_totale are kept.
 */
public void azzeraVariabiliTerreno(){
	/*vanno riazzerati quando finisce un terreno per i loop seguenti*/
	AgrarioTassazioneOrdinaria=0;
	AgrarioNonAssoggettatoATassazione=0;
	AgrarioTassazioneIap=0;
	DominicaleTassazioneOrdinaria=0;
	DominicaleNonAssoggettatoATassazione=0;
	DominicaleTassazioneOrdinariaIAP=0;
	totaleDominicale=0;
	totaleDominicaleNonAgevolato=0;
	totaleCanone=0;
	totaleDominicaleIap=0;
	totaleDominicaleNonAgevolatoIap=0;
	totaleCanoneIap=0;
	ultimaRigaTerreno=0;
	ultimoModelloTerreno=0;
	/*Le seguenti variabili servono a decidere se il terreno in questione è da liquidare come canone per cui vanno riazzerate per 
	  la prossima liquidazione*/
	  titolo2 = false;
	  casiParticolari = false;	
}

/**
 * This variant uses only the ordinary totals, ignores the IAP totals and always sets the
 * non-taxable dominicale to 0. The rent result is added to DominicaleNonAssoggettatoATassazione
 * here.
 */
public void calcolaTerrenoEnc(){		
	double imponibile = 0;
    /*Codice comune alla liquidazione ordinale e ad IAP*/
    if (titolo2){
	
			if (!casiParticolari){
				
				if (totaleCanone<0.80*totaleDominicale){
					imponibile=totaleCanone;
				}
				else{
					imponibile=totaleDominicale;
				}
			}
			else{
				
				// When rent reaches the reduced dominicale, the reduced dominicale is taxed
				// directly, without the 80% test.
				if (totaleCanone>=totaleDominicale){
					imponibile=totaleDominicale;
				}
				else{
					
					if (totaleCanone<0.80*totaleDominicaleNonAgevolato){
						imponibile=totaleCanone;
					}
					else{
						imponibile=totaleDominicaleNonAgevolato;
					}
					imponibile = Math.round(Math.min (totaleDominicale, imponibile));  
				}
			
			}			
			redditoDominicaleImponibile= Math.round(DominicaleNonAssoggettatoATassazione+imponibile);				
	}
	else{
		imponibile=totaleCanone;					
		redditoDominicaleImponibile= Math.round(DominicaleNonAssoggettatoATassazione+imponibile);
	}	
	
	redditoDominicaleNonImponibile=0;
	agrarioImponibile = Math.round(AgrarioTassazioneOrdinaria);	
}


public void calcolaTerreno(){		
	double imponibile = 0;
    double imponibileIap = 0;
    /*Codice comune alla liquidazione ordinale e ad IAP*/
    if (titolo2){
	
			if (!casiParticolari){
				// Rent is taxed only when it is below 80% of the dominicale; otherwise the
				// dominicale is taxed. Example: dominicale 1000 gives a threshold of 800, so a
				// rent of 700 is taxed as 700, while a rent of 900 is taxed as 1000.
				if (totaleCanone<0.80*totaleDominicale){
					imponibile=totaleCanone;
				}
				else{
					imponibile=totaleDominicale;
				}
				//////
				if (totaleCanoneIap<0.80*totaleDominicaleIap){
					imponibileIap=totaleCanoneIap;
				}
				else{
					imponibileIap=totaleDominicaleIap;
				}
			}
			else{
				
				// With particular cases (2 or 6) the comparison uses the unreduced dominicale. The
				// result is then capped by the reduced total and rounded.
				if (totaleCanone<0.80*totaleDominicaleNonAgevolato){
					imponibile=totaleCanone;
				}
				else{
					imponibile=totaleDominicaleNonAgevolato;
				}
				
				imponibile = Math.round(Math.min (totaleDominicale, imponibile));
				
				//////
				if (totaleCanoneIap<0.80*totaleDominicaleNonAgevolatoIap){
					imponibileIap=totaleCanoneIap;
				}
				else{
					imponibileIap=totaleDominicaleNonAgevolatoIap;
				}
				
				imponibileIap = Math.round(Math.min (totaleDominicaleIap, imponibileIap));
			}
			
			
			
	}
	else{
		imponibile=totaleCanone;
		//////
		imponibileIap=totaleCanoneIap;
	}	
	
	
	redditoDominicaleImponibile= Math.round(DominicaleTassazioneOrdinaria+imponibile);
	redditoDominicaleNonImponibile= Math.round(DominicaleNonAssoggettatoATassazione);

	
	agrarioImponibile = Math.round(AgrarioTassazioneOrdinaria);
	agrarioNonImponibile = Math.round(AgrarioNonAssoggettatoATassazione);
	
	//////
	domenicaleIAP= Math.round(DominicaleTassazioneOrdinariaIAP+imponibileIap);
	agrarioIAP = Math.round(AgrarioTassazioneIap);
	
}

/**
 * Liquida la sezione dei terreni
 */
public void liquidaSezioneTerreni(){	
	int primaRigaTerreno=0;
	int primoModelloTerreno=0;
	
	int indmod, indriga;
	String miaRiga;
	String mioModello;
			
	/*----------------------------------------------------------------------------------------
	 *	Terreni
	---------------------------------------------------------------------------------------*/	
	for (indmod = 1; indmod <= documento.dich.maxModuliDaQuadro(quadro); indmod++) {
		mioModello = Util.formNum(8, indmod);
		for (indriga = this.primaRiga; indriga <= ultimaRiga; indriga++) {
			miaRiga = Util.formNum(3, indriga);
			// A land may span several rows and models. A row without the CONTINUAZIONE field (008)
			// starts a new land. When that happens, the land accumulated so far is liquidated
			// first.
			if (documento.dich.esisteQuadroRigaModello(quadro + miaRiga+mioModello)) {
				/*Per quanto riguarda i terreni la logica è che quelli suddivisi in più righe
				 o modelli hanno una riga qualunque con TITOLO e più righe con CONTINUAZIONE.
				 Devo perciò riconoscere che una riga è il primo di una fila di terreni alla
				 presenza di una riga che non abbia CONTINUAZIONE. A quel punto devo liquidare il terreno
				 precedente per via che il terreno corrente è cambiato.
				 Per quanto riguarda l'ultimo terreno inserito nel quadro è necessario chiamare 
				 la funzione liquida terreni al di fuori del ciclo	*/
				/*se non esiste il campo CONTINUAZIONE*/
				if (!documento.dich.esisteCampo(quadro + miaRiga+"008"+mioModello)) {					
					//se esisteva un terreno precedente lo liquidiamo
					if (primaRigaTerreno!=0) liquidaTerreno(primaRigaTerreno,primoModelloTerreno);					
					// This must come after liquidating the previous land and before the reset and
					// calcolaRiga below. Otherwise the previous land's totals would be lost or
					// mixed into the new one.
					primaRigaTerreno=indriga;
					primoModelloTerreno=indmod;		
					//azzeriamo totali e imponibili per il terreno seguente
					azzeraVariabiliTerreno();
				}
				// Only rows with a positive titolo (field 002) contribute to the totals. Rows
				// without one are skipped, but they can still open a new land above.
				if (documento.L(quadro + miaRiga+"002"+mioModello)>0){
					// The IMU exemption flag is read from the first row of the current land, not
					// from this row, so every continuation row inherits it. IAP and vegetali are
					// read per row.
					calcolaRiga(indriga,indmod,documento.L(quadro + Util.formNum(3, primaRigaTerreno)+s_EsenzioneIMU+Util.formNum(8, primoModelloTerreno)),documento.L(quadro + miaRiga+s_IAP+mioModello),documento.L(quadro + miaRiga+s_Vegetali+mioModello));				
				}							
			}
		}
	}			
	// The last land in the quadro never meets a following start row, so it is liquidated here
	// after the loop.
	liquidaTerreno(primaRigaTerreno,primoModelloTerreno);		
}

/*----------------------------------------------------------------------------------------
 *	LIQUIDA TERRENO
 *  Calcola il terreno di un documento.
---------------------------------------------------------------------------------------*/

protected void liquidaTerreno(int primaRigaTerreno, int primoModelloTerreno) {	
	//calcolo il terreno
	calcolaTerreno();	
	// calcolaTerreno must run first, because the getters return the per-land values it just
	// computed.
	redditoDominicaleImponibileTotale+= getRedditoDominicaleImponibile();
	redditoDominicaleNonImponibileTotale+= getRedditoDominicaleNonImponibile();
	redditoAgrarioImponibileTotale+= getAgrarioImponibile();			
	redditoAgrarioNonImponibileTotale+= getAgrarioNonImponibile();			
	dominicaleIapTotale += getDominicaleIAP();
	agrarioIapTotale += getAgrarioIap();
	/*TOLLERANZA: vedere se il numero di modelli coincide con il primo (primoModelloTerreno) e l'ultimo modello (ultimoModelloTerreno), allo stesso modo per le righe*/
	int tolleranza=4;
	// A land that starts and ends on the same row and model adds 2 to the tolerance. Any land
	// spread over more rows or models adds 4. The end is read from ultimaRigaTerreno and
	// ultimoModelloTerreno, which calcolaRiga sets.
	if (primoModelloTerreno==ultimoModelloTerreno && primaRigaTerreno==ultimaRigaTerreno)  tolleranza=2;
	this.tolleranza_totale+=tolleranza;			
}

public int calcolaNumeroTerreni(){
	int totale=0;
	int indmod, indriga;
	String riga, modello;
	for (indmod = 1; indmod <= documento.dich.maxModuliDaQuadro(quadro); indmod++) {
		modello = Util.formNum(8, indmod);
		for (indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			riga = Util.formNum(3, indriga);
			//se esiste il campo TITOLO e non esiste il campo CONTINUAZIONE

			if (documento.L(quadro + riga+TITOLO+modello)>0 && documento.L(quadro + riga+CONTINUAZIONE+modello)==0) totale++;
		}
	}
	return totale;
}


	
	
	/* -----------------------------------------------------------------------------------------
	 Funzioni esposte per l'utilizzo
	---------------------------------------------------------------------------------------*/	
	
	public  int getUltimaRigaTerreno(){
		return this.ultimaRigaTerreno;
	}
	
	public  int getUltimoModelloTerreno(){
		return this.ultimoModelloTerreno;
	}

	public  long getRedditoDominicaleImponibile() {
		return redditoDominicaleImponibile;
	}

	public  long getRedditoDominicaleNonImponibile() {
		return redditoDominicaleNonImponibile;
	}

	public  long getAgrarioImponibile() {
		return agrarioImponibile;
	}

	public  long getAgrarioNonImponibile() {
		return agrarioNonImponibile;
	}

	public  long getTotaleRedditoDominicaleImponibile() {
		return redditoDominicaleImponibileTotale;
	}

	public  long getTotaleRedditoDominicaleNonImponibile() {
		return redditoDominicaleNonImponibileTotale;
	}

	public  long getTotaleRedditoAgrarioImponibile() {
		return redditoAgrarioImponibileTotale;
	}

	public  long getTotaleRedditoAgrarioNonImponibile() {
		return redditoAgrarioNonImponibileTotale;
	}
	
	public  long getDominicaleIAP() {
		return domenicaleIAP;
	}

	public  long getAgrarioIap() {
		return agrarioIAP;
	}

	public  long getDominicaleIapTotale() {
		return dominicaleIapTotale;
	}

	public  long getAgrarioIapTotale() {
		return agrarioIapTotale;
	}
}
