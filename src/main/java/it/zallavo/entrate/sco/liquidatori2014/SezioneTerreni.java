/*
 * Computes land income for one section of a declaration and writes the results to an output
 * quadro, whose prefix is RA, XA or YA depending on the input quadro. liquidaComponente walks
 * every model and row. It runs controlliRiga on each existing row and groups consecutive rows into
 * one parcel: a row without the continuation field opens a new parcel. liquidaRiga revalues and
 * prorates each row's dominical and agrarian income into per-parcel fields. When the next parcel
 * opens, and once more after the loops, liquidaTerreno turns those fields into the parcel's
 * taxable amounts and writes them through inserisciImporti. preliquidaComponente clears the output
 * columns beforehand, and the tolerance totals are published through getCalcolati at the end.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneTerreni extends Sezione{


	/**
	 * Passed as tipo to controllaMoltiplicazione to choose which of the three tolerance totals
	 * absorbs a difference.
	 */
	protected int DOMINICALE=0;
	protected int AGRARIO=1;
	int DOMINICALE_NON_IMPONIBILE=2;
	
	
	//sezione con i dati in uscita dal quadro
	protected String quadroA;

	//campi ingresso	

	protected String s_Continuazione="008";  //A
	/**
	 * Input column codes, read as quadro + row + code + model.
	 */
	protected String s_EsenzioneIMU = "009";  //A
	protected String s_IAP="010"; //A

	/**
	 * Output column codes, written with the quadroA prefix by inserisciImporti and removed by
	 * preliquidaComponente.
	 */
	protected String s_RedditoDominicaleImponibile="011"; // A
	protected String s_RedditoAgrarioImponibile="012"; //A
	protected String s_RedditoDominicaleNonImponibile="013"; //A  

	/**
	 * Per-parcel sums filled by liquidaRiga, zeroed by azzeraVariabiliTerreno when a parcel opens,
	 * and read by liquidaTerreno when it closes.
	 */
	protected double AgrarioTassazioneOrdinaria=0;      	//variabili di appoggio
	protected double DominicaleTassazioneOrdinaria=0;    //variabili di appoggio
	protected double DominicaleNonAssoggettatoATassazione=0; 


	/**
	 * Holds the first row's value only while liquidaTerreno writes it, and is set to 0 after that
	 * row.
	 */
	protected long redditoDominicaleImponibile=0;
	/**
	 * Differences summed over the whole section, never reset per parcel, and published at the end
	 * of liquidaComponente.
	 */
	double tolleranzaTotale=0;
	double tolleranzaTotaleDominicaleNonImponibile=0;
	protected double tolleranzaTotaleAgrario=0;

	/**
	 * Controllo per le moltiplicazioni i cui dati non sono stati inseriti dal liquidatore
	 * @param codice_campo
	 * @param calcolato
	 * @param rcErrore
	 * @param tolleranza
	 * @param tipo
	 */
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza,int tipo){
		//se i dati sono stati inseriti dal liquidatore vengono confrontati con quelli calcolati in fase di liquidazione

		if (quadro.equals("RA")){
			//arrotondamento versamento
			calcolato=Math.round(calcolato);
			// The calculated value is rounded first: a stored 150 against 148.6 gives 149 and a
			// difference of 1, which passes a tolerance of 2 but fails a tolerance of 0.
			double differenza=Math.abs((double) L(codice_campo) - calcolato);
			//incremento tolleranza
			if (tipo==DOMINICALE)
				tolleranzaTotale = tolleranzaTotale + differenza;
			else if (tipo==AGRARIO)
				tolleranzaTotaleAgrario=tolleranzaTotaleAgrario+differenza;
			else if (tipo==DOMINICALE_NON_IMPONIBILE)
				tolleranzaTotaleDominicaleNonImponibile=tolleranzaTotaleDominicaleNonImponibile+differenza;
			
			// The comparison is strict, so a difference equal to the tolerance raises no message.
			if (differenza>tolleranza)
				DIA(rcErrore, "1018", codice_campo,  S(codice_campo), calcolato);

		}

	}




	/**
	 * 
	 * @param agrario_r reddito agrario lordo rivalutato, d_titolo titolo, d_agrario agrario inserito dal liquidatore, d_giorni, d_perc, d_casipart
	 * @return
	 */
	private double liquidaAgrario(double agrario_r, double d_titolo,double d_agrario,double d_giorni, double d_perc, double d_casipart){

		// Prorated by days and share, for example 100 * 182.5 / 365 * 50 / 100 = 25.
		double agrario = agrario_r*d_giorni/365*d_perc/100;
		// Each later assignment overrides the earlier ones, so titolo 5 or 6 always yields the
		// unrevalued declared value, even with casipart 1, 2, 5 or 6.
		if ( (d_titolo==2) || (d_titolo==3) || (d_titolo==10) )
			agrario=0;
		if ( (d_casipart==1) || (d_casipart==2)|| (d_casipart==5) || (d_casipart==6))
			agrario=0;
		if (d_casipart==3)	
			agrario=agrario_r;
		if ((d_titolo==5) || (d_titolo==6)) //tutto il dato indicato dall'agricoltore
			agrario=d_agrario;

		return agrario;

	}



	/**
	 * Keeps the last array returned by a liquidaDominicale method; titoli without their own
	 * calculation leave the previous row's values, and titolo 4 zeroes that array in place.
	 */
	protected double dominicale[]={0,0};
	protected double agrario=0;

	/**
	 * Index 0 is the reduced amount (full, 30% or 0 by casipart) and index 1 the full prorated
	 * amount. For casipart 4, 5 or 6, index 0 stays 0; controlliRiga flags casipart above 3 for
	 * titoli 1 and 6 with 1255. Example: 1000 * 365 / 365 * 50 / 100 = 500, and casipart 1 gives
	 * 150.
	 */
	private double[] liquidaDominicale_1_7(double dominicale_r,double d_titolo, double d_giorni, double d_perc, double d_casipart){

		double [] dominicale={0,0 };


		if ( (d_casipart==0) || (d_casipart==3) )  
			dominicale[0] = dominicale_r*d_giorni/365*d_perc/100;
		else if (d_casipart==1)
			dominicale[0] = dominicale_r*d_giorni/365*d_perc/100*0.3;
		else if (d_casipart==2)
			dominicale[0] =0;
		//somma non agevolata
		dominicale[1]=dominicale_r*d_giorni/365*d_perc/100;
		
		return dominicale;

	}




	/**
	 * Same pattern with a different casipart mapping: 0 and 4 give the full amount, 1 and 5 give
	 * 30%, 2 and 6 give 0, and casipart 3 also leaves index 0 at 0; controlliRiga flags casipart 3
	 * for titoli 2 and 3.
	 */
	private double[] liquidaDominicale_2_3(double dominicale_r,double d_titolo, double d_giorni, double d_perc, double d_casipart){

		double [] dominicale={0,0 };


		if ( (d_casipart==0) || (d_casipart==4) )  
			dominicale[0] = dominicale_r*d_giorni/365*d_perc/100;
		else if ((d_casipart==1) || (d_casipart==5))
			dominicale[0] = dominicale_r*d_giorni/365*d_perc/100*0.3;
		else if ((d_casipart==2) || (d_casipart==6))
			dominicale[0] =0;
		//somma non agevolata
		{
			dominicale[1]=dominicale_r*d_giorni/365*d_perc/100;
		}

		return dominicale;

	}


	/**
	 * Picks the output quadro prefix: RA stays RA, AD becomes XA, and any other quadro becomes YA.
	 */
	public SezioneTerreni(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		if (quadro.equals("RA"))
			quadroA="RA";
		else
			if (quadro.equals("AD"))
				quadroA="XA";
			else
				quadroA="YA"; //ED-GE


	}


	/**
	 * Adds the ordinary dominical sum of the parcel to the canone-based amount, for example 120.4
	 * + 300 rounds to 420.
	 */
	protected void setRedditoDominicaleImponibile(double imponibile) {
		redditoDominicaleImponibile= (Math.round(DominicaleTassazioneOrdinaria + imponibile));
	}

	/**
	 * 
	 * @param d_titolo codice del titolo di possesso
	 * @return true se il titolo di possesso e' enfiteutico/superficiario false altrimenti
	 */
	protected boolean verificaCondizione(double d_titolo){
		// Decides in liquidaRiga which rows feed the canone comparison totals.
		if ( ( d_titolo==2) || (d_titolo==3 ))
			return true;
		return false;
	}

	@Override
	protected void preliquidaComponente() {
		//pulizia di tutti i quadri dei campi a C calcolati
		for (int indriga=primaRiga; indriga<=ultimaRiga; indriga++){

			// Removes each of the three output columns for every row in range.
			doc.dich.eliminaQuadroRigaColonna(quadroA+Util.formNum(3,indriga)+s_RedditoDominicaleImponibile);
			doc.dich.eliminaQuadroRigaColonna(quadroA+Util.formNum(3, indriga)+s_RedditoDominicaleNonImponibile);
			doc.dich.eliminaQuadroRigaColonna(quadroA+Util.formNum(3, indriga)+s_RedditoAgrarioImponibile);

		}



	}



	/**
	 * Bounds of the open parcel. primaRigaTerreno 0 means no parcel is open yet; the last row and
	 * model are set by liquidaRiga.
	 */
	int primaRigaTerreno=0;
	int primoModelloTerreno=0;
	int ultimaRigaTerreno=1;
	int ultimoModelloTerreno=1;

	/**
	 * Totals over titolo 2 and 3 rows only, compared in liquidaTerreno.
	 */
	double totaleDominicale=0;
	double totaleDominicaleNonAgevolato=0;
	double giorni=0;

	double totaleCanone=0;

	/**
	 * titolo2 is set only by titolo 2 rows; casiParticolari is set by titolo 2 or 3 rows with
	 * casipart 1, 2, 5 or 6.
	 */
	boolean titolo2=false;
	boolean casiParticolari=false;
	/**
	 * Counts parcel rows with titolo 5 or 10; more than one raises 1256 or 1257 when the parcel
	 * closes.
	 */
	int ctrTitolo5 = 0;
	int ctrTitolo10 = 0;

	@Override
	protected void liquidaComponente() {
		String rigaPrecedente="";
		String modelloPrecedente="";
		
		// Warning 1218 when the first row of the first model carries the continuation flag.
		if (D(quadro+"001008"+"00000001")>0) 
			DIA(d.getInf().WARNING_CONTROLLI, "1218", quadro+"001008"+"00000001","");

		for (int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modello = Util.formNum(8, indmod);
			for (int indriga=primaRiga; indriga<=ultimaRiga; indriga++){
				String riga = Util.formNum(3, indriga);


				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modello)){ //controlli sul quadro

					//controllo che, in caso di assistenza, l'eventuale predecessore sussista
					if (d.getInf().ASSISTENZA&&(D(quadro+ riga+ s_Continuazione+ modello) == 1)){
						// The predecessor of row 1 is the last row of the previous model; for
						// model 1 this gives model index 0.
						if (indriga==1){
							rigaPrecedente=Util.formNum(3,ultimaRiga);
							modelloPrecedente=Util.formNum(8,indmod-1);
						} else {
							rigaPrecedente=Util.formNum(3,indriga-1);
							modelloPrecedente=modello;		
						}	
						if (!doc.dich.esisteQuadroRigaModello(quadro+ rigaPrecedente+modelloPrecedente))
							DIA(d.getInf().WARNING_CONTROLLI, "1217", quadro + riga + s_Continuazione + modello,"");
					}

					//controlli sui valori inseriti
					controlliRiga(riga, modello);

					// A row without the continuation field opens a new parcel.
					if (!doc.dich.esisteCampo(quadro + riga+ s_Continuazione + modello)){


						//non continuazione: si liquida un terreno
						if (primaRigaTerreno!=0){
							// The open parcel is closed before the shared fields are reset, and
							// its warnings point at its first row.
							liquidaTerreno (totaleDominicale,  totaleCanone, totaleDominicaleNonAgevolato,  titolo2,
									casiParticolari,  primaRigaTerreno,  primoModelloTerreno,  ultimaRigaTerreno,  ultimoModelloTerreno);
							if(giorni>365)
								DIA(d.getInf().WARNING_CONTROLLI, "1251", quadro+Util.formNum(3,primaRigaTerreno)+"004"+Util.formNum(8,primoModelloTerreno),"");
							if (ctrTitolo5 > 1)
								DIA(d.getInf().CONFERMA, "1256", quadro+Util.formNum(3,primaRigaTerreno)+"002"+Util.formNum(8,primoModelloTerreno),"");
							if(ctrTitolo10 > 1)
								DIA(d.getInf().CONFERMA, "1257", quadro+Util.formNum(3,primaRigaTerreno)+"002"+Util.formNum(8,primoModelloTerreno),"");	
						}			

						//resetto i dati in base ai valori della prima riga
						giorni=0;
						primaRigaTerreno=indriga;
						primoModelloTerreno=indmod;
						// Reset to 0 until liquidaRiga sets them. If no row of the parcel has
						// titolo above 0, the model loop in liquidaTerreno runs from
						// primoModelloTerreno down to 0 and writes nothing.
						ultimaRigaTerreno=0;
						ultimoModelloTerreno=0;
						totaleDominicale=0;
						totaleDominicaleNonAgevolato=0;
						totaleCanone=0;
						titolo2=false;
						casiParticolari=false;
						ctrTitolo5 = 0;
						ctrTitolo10 = 0;

						//Azzeramento dei dati
						azzeraVariabiliTerreno();
					

					}

					//se D è > 0
					if ((D(quadro + riga+ "002"+ modello) > 0))			
							liquidaRiga(indriga, indmod);		
				}


			}

		}

		//liquida l'ultimo terreno di classe
		liquidaTerreno (totaleDominicale,  totaleCanone, totaleDominicaleNonAgevolato,  titolo2,
				casiParticolari,  primaRigaTerreno,  primoModelloTerreno,  ultimaRigaTerreno,  ultimoModelloTerreno);
		
		// Repeats, for the last parcel, the checks made at each parcel boundary.
		if(giorni>365)
			DIA(d.getInf().WARNING_CONTROLLI, "1251", quadro+Util.formNum(3,primaRigaTerreno)+"004"+Util.formNum(8,primoModelloTerreno),"");
		if (ctrTitolo5 > 1)
			DIA(d.getInf().CONFERMA, "1256", quadro+Util.formNum(3,primaRigaTerreno)+"002"+Util.formNum(8,primoModelloTerreno),"");
		if(ctrTitolo10 > 1)
			DIA(d.getInf().CONFERMA, "1257", quadro+Util.formNum(3,primaRigaTerreno)+"002"+Util.formNum(8,primoModelloTerreno),"");



		// Publishes the three tolerance sums accumulated by controllaMoltiplicazione.
		getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
		getCalcolati().inserisci("tolleranzaTotaleAgrario", tolleranzaTotaleAgrario);
		getCalcolati().inserisci("tolleranzaTotaleDominicaleNonImponibile", tolleranzaTotaleDominicaleNonImponibile);
	} //liquidaComponente



	/**
	 * The parameters shadow the fields of the same name. It chooses the canone-based amount,
	 * writes the parcel totals on its first row, and writes 0 on every later row.
	 */
	protected void liquidaTerreno (double totaleDominicale, double totaleCanone, double totaleDominicaleNonAgevolato, boolean titolo2,
			boolean casiParticolari, int primaRigaTerreno, int primoModelloTerreno, int ultimaRigaTerreno, int ultimoModelloTerreno){

		double imponibile2=0;
		//titolo di possesso uguale a enfiteutico / superficiario
		if (titolo2 && (!casiParticolari)){
			// This is not a minimum: totaleDominicale 1000 with canone 700 gives 700, but canone
			// 900 gives 1000.
			if (totaleCanone<0.8* totaleDominicale) 
				imponibile2=totaleCanone;
			else 
				imponibile2=totaleDominicale;
		}
		//almeno un titolo di possesso uguale a enfiteutico / superficiario e 
		//almeno una condizione di non assegnazione
		if (titolo2&&casiParticolari){
			// Compares against the full amount; for example nonAgevolato 1000 with canone 700
			// gives 700.
			if (totaleCanone<0.8* totaleDominicaleNonAgevolato) 
				imponibile2=totaleCanone;
			else 
				imponibile2= totaleDominicaleNonAgevolato;
			// The result is then capped at the reduced total and rounded, so totaleDominicale 300
			// turns 700 into 300.
			imponibile2=Math.round(Math.min(totaleDominicale,imponibile2)); 		
		}
		//titoli di possesso diversi da enfiteutico / superficiario
		if (!titolo2)
			imponibile2=totaleCanone;
		// Without titolo 2 rows, the canone total is used; for titolo 3 rows that total is the sum
		// of their reduced dominical amounts.
		setRedditoDominicaleImponibile(imponibile2);
		
		long redditoDominicaleNonImponibile=Math.round(DominicaleNonAssoggettatoATassazione);				
		long agrarioImponibile=Math.round(AgrarioTassazioneOrdinaria);

		// Tolerance is 4 for a parcel spanning several rows and 2 for a single row; it applies
		// only on the first row.
		int tolleranza=4;  //4 per ogni terreno su multi riga
		if ((primoModelloTerreno==ultimoModelloTerreno) && (primaRigaTerreno==ultimaRigaTerreno))
			tolleranza=2; //tolleranza di 2 per ogni terreno su singola riga
		// On the first model the rows start at primaRigaTerreno, and on the last model they end at
		// ultimaRigaTerreno. A parcel from model 1 row 6 to model 2 row 2 covers rows
		// 6..ultimaRiga of model 1, then primaRiga..2 of model 2.
		for (int m=primoModelloTerreno; m<=ultimoModelloTerreno; m++){
			String modello = Util.formNum(8, m);
			int _primaRigaTerreno=primaRigaTerreno;
			int _ultimaRigaTerreno=ultimaRiga;
			if (m!=primoModelloTerreno)
				_primaRigaTerreno=primaRiga;
			if (m==ultimoModelloTerreno)
				_ultimaRigaTerreno=ultimaRigaTerreno;		
			for (int indriga=_primaRigaTerreno; indriga<=_ultimaRigaTerreno; indriga++){
				String riga = Util.formNum(3, indriga);
				//gli importi del terreno vanno sulla prima riga, le successive ricevono 0
				inserisciImporti(riga, modello, tolleranza, redditoDominicaleImponibile, redditoDominicaleNonImponibile, agrarioImponibile);
					
				// Only the first row receives the amounts; every later row gets 0.
				redditoDominicaleImponibile=0;
			  redditoDominicaleNonImponibile=0;				
			 agrarioImponibile=0;
				
				tolleranza=0;  //dopo la prima riga del terreno la tolleranza è 0
			}
		}

	}
	
	/**
	 * Resets only the three support sums; the other parcel fields are reset inline in
	 * liquidaComponente.
	 */
	private void azzeraVariabiliTerreno(){
		AgrarioTassazioneOrdinaria=0;      	//variabili di appoggio
		DominicaleTassazioneOrdinaria=0;    //variabili di appoggio
		DominicaleNonAssoggettatoATassazione=0; 
	}

	/**
	 * Each output column is written and then checked with the same tolerance, each feeding its own
	 * tolerance total.
	 */
	protected void inserisciImporti(String riga,String modello, int tolleranza, long reddito_dominicale_imponibile, long reddito_dominicale_non_imponibile, long reddito_agrario) {
		String codice;

		codice = quadroA+riga+s_RedditoDominicaleImponibile+modello;
		inserisciCampo(codice, reddito_dominicale_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_imponibile, d.getInf().CONFERMA,tolleranza, DOMINICALE);

		codice = quadroA+riga+s_RedditoAgrarioImponibile+modello;
		inserisciCampo(codice, reddito_agrario);
		controllaMoltiplicazione( codice, reddito_agrario,d.getInf().CONFERMA,tolleranza, AGRARIO );

		codice = quadroA+riga+s_RedditoDominicaleNonImponibile+modello;
		inserisciCampo( codice, reddito_dominicale_non_imponibile );
		controllaMoltiplicazione( codice, reddito_dominicale_non_imponibile,d.getInf().CONFERMA,tolleranza, DOMINICALE_NON_IMPONIBILE );
	}

	protected void controlliRiga(String riga, String modello) {
		// Warning 1252 when both dominical and agrarian income are 0 outside titolo 10;
		// confirmation 1250 when agrarian income is given with titolo 10.
		if ((D(quadro+ riga+ "001"+ modello) == 0) && 
				((D(quadro+ riga+ "003"+ modello) == 0) && (D(quadro+ riga+ "002"+ modello) != 10)))
			DIA(d.getInf().WARNING_CONTROLLI, "1252", quadro+ riga + "001"+ modello,"");

			if ((D(quadro + riga+ "003"+ modello)!=0) && (D(quadro + riga+ "002"+ modello)==10))
				DIA(d.getInf().CONFERMA, "1250", quadro + riga + "003" + modello,"");

		// Canone (column 006) is expected only with titolo 2: it gives 1253 when missing there and
		// 1254 when present elsewhere.
		if ((D(quadro + riga + "002" + modello) == 2)
				&& (D(quadro + riga + "006" + modello) == 0))
			DIA(d.getInf().WARNING_CONTROLLI, "1253", quadro + riga + "006"
					+ modello,"");

		if ((D(quadro + riga + "002" + modello) != 2)
				&& (D(quadro + riga + "006" + modello) > 0))
			DIA(d.getInf().CONFERMA, "1254",
					quadro + riga + "006" + modello,"");

		// 1255 reports casipart values not allowed for the row's titolo.
		if (((D(quadro + riga + "002" + modello) == 1) || (D(quadro	+ riga + "002" + modello) == 6))
				&& (D(quadro + riga + "007" + modello) > 3))
			DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello,"");
		
		if (((D(quadro + riga + "002" + modello) == 2) || (D(quadro + riga + "002" + modello) == 3))
				&& (D(quadro + riga + "007" + modello) == 3))
			DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello,"");
		
		if (((D(quadro + riga + "002" + modello) == 5)	|| (D(quadro + riga + "002" + modello) == 10))
				&& (D(quadro + riga + "007" + modello) != 0))
			DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello,"");

		// A missing titolo blocks with 1016; such rows are also skipped by liquidaRiga.
		if (D(quadro + riga + "002" + modello) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",	quadro + riga + "002" + modello,"");

		// Days (004) and share (005) are required except for titoli 5 and 10, where a positive
		// value blocks with 1665 or 1666.
		if ((D(quadro + riga + "004" + modello) == 0)
				&& (D(quadro + riga + "002" + modello) != 5)
				&& (D(quadro + riga + "002" + modello) != 10))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",	quadro + riga + "004" + modello,"");
		
		if ((D(quadro + riga + "004" + modello) > 0)
				&&((D(quadro + riga + "002" + modello) == 5) || (D(quadro + riga + "002" + modello) == 10)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1665",	quadro + riga + "004" + modello,"");

		if ((D(quadro + riga + "005" + modello) == 0)
				&& (D(quadro + riga + "002" + modello) != 5)
				&& (D(quadro + riga + "002" + modello) != 10))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",	quadro + riga + "005" + modello,"");
		
		if ((D(quadro + riga + "005" + modello) > 0)
				&&((D(quadro + riga + "002" + modello) == 5) || (D(quadro + riga + "002" + modello) == 10)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1666",	quadro + riga + "005" + modello,"");

		// The IMU exemption may not be set on a continuation row.
		if (((L(quadro + riga + s_EsenzioneIMU+ modello)) > 0)
				&& ((L(quadro + riga + s_Continuazione+ modello)) == 1))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1199",	quadro + riga + s_EsenzioneIMU+ modello,"");

	} //controlli riga


	/**
	 * Computes one row and adds it to the open parcel.
	 */
	protected void liquidaRiga(int indriga, int indmod) {
		//			set al valori di ingresso
		ultimaRigaTerreno=indriga;
		ultimoModelloTerreno=indmod;
		
		String riga = Util.formNum(3, indriga);
		String modello = Util.formNum(8, indmod);

		double d_dominicale = D(quadro + riga + "001" + modello);
		double d_titolo = D(quadro + riga + "002" + modello);
		double d_agrario = D(quadro + riga + "003" + modello);
		double d_giorni = D(quadro + riga + "004" + modello);
		double d_perc = D(quadro + riga + "005" + modello);
		double d_canone = D(quadro + riga + "006" + modello);
		double d_casipart = D(quadro + riga + "007" + modello);

		double dominicale_r;
		// Factor 1.05 when the IAP column is set and 1.15 when it is 0.
		double rivalutazione_IAP=1.05; //coeff. rivalutazione

		if (D(quadro+riga+s_IAP+modello)==0)
			rivalutazione_IAP=1.15;

		double aliquota_rivalutazione;

		aliquota_rivalutazione = 1.8;      //terreni agricoli e non
		// Example with casipart 0 and IAP 0: dominical 100 becomes 100 * 1.8 * 1.15 = 207.
		if ((d_casipart == 4) || (d_casipart == 5) || (d_casipart == 6))
			aliquota_rivalutazione = 1.0; //terreni IAP/CD
		//rivalutazione
		dominicale_r = d_dominicale * aliquota_rivalutazione
		* rivalutazione_IAP;

		//chiamata al modulo per il calcolo del reddito dominicale						
		if ((d_titolo == 1) || (d_titolo == 7) || (d_titolo == 8)
				|| (d_titolo == 9) || (d_titolo == 6)) { //propr.1 usufruttuario 7,8,9
			// Routing depends on the exemption column of the parcel's first row, not the current
			// row. When that column is 0, the reduced amount goes to the non-taxed sum; otherwise
			// it goes to the ordinary sum.
			dominicale = liquidaDominicale_1_7(dominicale_r, d_titolo, d_giorni, d_perc, d_casipart);
			
			if (L(quadro+Util.formNum(3,primaRigaTerreno)+s_EsenzioneIMU+Util.formNum(8,primoModelloTerreno))==0) //esente imu
				DominicaleNonAssoggettatoATassazione= DominicaleNonAssoggettatoATassazione + dominicale[0]; 
			else 
				DominicaleTassazioneOrdinaria = DominicaleTassazioneOrdinaria + dominicale[0];  // non esente
		} else
			if ((d_titolo == 2) || (d_titolo == 3)) { // enfiteutico/superficiario
				dominicale = liquidaDominicale_2_3(dominicale_r, d_titolo,	d_giorni, d_perc, d_casipart);
			} else if (d_titolo == 4) { // demaniale
				// Titolo 4 gives 0. Titoli 5 and 10 add the declared dominical value without
				// revaluation or prorating, to the ordinary sum and the non-taxed sum
				// respectively.
				dominicale[0]=0;
				dominicale[1]=0;
			} else if (d_titolo == 5) // usufruttuario legale/altro
				DominicaleTassazioneOrdinaria = DominicaleTassazioneOrdinaria + d_dominicale;
			else if (d_titolo == 10)
				DominicaleNonAssoggettatoATassazione = DominicaleNonAssoggettatoATassazione + d_dominicale;

		double canone=0;

		// Titolo 2 uses the canone scaled by share, and titolo 3 uses its own reduced dominical
		// amount.
		if (d_titolo == 2)
			canone = (d_canone * d_perc) / 100; 
		if (d_titolo == 3)
			canone = dominicale[0];

		//il canone per titoli di possesso diversi da enfiteutico,superficiario non e' considerato
		if (verificaCondizione(d_titolo)) { 
			if (d_titolo == 2)
				titolo2 = true;
			if ((d_casipart == 1) || (d_casipart == 2) || (d_casipart == 5) || (d_casipart == 6))
				casiParticolari = true;
			totaleDominicale=totaleDominicale+dominicale[0];
			totaleDominicaleNonAgevolato=totaleDominicaleNonAgevolato+dominicale[1];
			totaleCanone=totaleCanone+canone;

		}

		// The agrarian rate is 1.7 instead of the dominical 1.8, and 1.0 again for casipart 4, 5
		// or 6.
		if ((d_casipart == 4) || (d_casipart == 5) || (d_casipart == 6))
			aliquota_rivalutazione = 1.0; //terreni IAP/CD
		else
			aliquota_rivalutazione = 1.7; //terreni agricoli e non
		
		double agrario_r = d_agrario * aliquota_rivalutazione
		* rivalutazione_IAP;

		agrario = liquidaAgrario(agrario_r, d_titolo, d_agrario, d_giorni, d_perc, d_casipart);
		// This per-row value is later overwritten by liquidaTerreno, which writes the parcel total
		// or 0 to this column for every parcel row.
		inserisciCampo(quadroA + riga + s_RedditoAgrarioImponibile	+ modello, agrario);
		AgrarioTassazioneOrdinaria=AgrarioTassazioneOrdinaria+agrario;
		// Days are summed over the parcel rows that have a titolo; a total above 365 raises 1251
		// when the parcel closes.
		giorni=giorni+D(quadro + riga + "004" + modello);
		if (d_titolo == 5)
			ctrTitolo5++;
		else if (d_titolo == 10)
			ctrTitolo10++;
	}
	

}
