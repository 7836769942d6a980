package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;

public class Modello73013  extends ModelloLiquidazione implements Assistenza {

	ContenutoDocumento doc;

	/**
	 * Controlla gli imponibili dei fabbricati (ordinari, cedolare secca e abitazione principale)
	 * riportati nel prospetto di liquidazione.
	 * @return il codice errore
	 */
	private int liquidaPL_Fabbricati(String colonna){
		int rc = 0;							// Restituisce il codice errore.
		
		int RIGHE_QUADRO_B = 10;						// Variabile costante
		// Only "001" selects the BD and XB quadri. Any other value selects BC and YB.
		String quadro = colonna.equals("001") ? "BD" : "BC";
		String quadroB = colonna.equals("001") ? "XB" : "YB";
		String codice;									// usata per comporre il codice dei campi da controllare.
		float comodo = 0;								// Importo da confrontare.
		float imponibile_ordinario = 0;					// somma del codice013 di ogni rigo.
		float imponibile_cedolare21 = 0;					// somma del codice014 di ogni rigo.
		float imponibile_cedolare19 = 0;					// somma del codice015 di ogni rigo.
		float imponibile_abitazione = 0;	// somma del codice016 di ogni rigo.
		float imponibile_nonLocati = 0;
		int numRigheFabbricati = 0;							// righe di fabbricati presenti nel quadro.
		int numFabbricatiOrdinari = 0;						// Fabbricati dichiarati con tassazione ordinaria.
		int numFabbricatiCedolareOrdinaria = 0;				// Fabbricati dichiarati con tassazione cedolare secca aliquota 21%.
		int numFabbricatiCedolareAgevolata = 0;				// Fabbricati dichiarati con tassazione cedolare secca aliquota 19%.
		long numMaxMod = dich.maxModuliDaQuadro(quadro);	// Numero moduli del quadro dei fabbricati

		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello = Util.formNum(8,indmod);
			for (int indriga=1; indriga <= RIGHE_QUADRO_B; indriga++){
				String miaRiga = Util.formNum(3,indriga);
				if(dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)){
					numRigheFabbricati ++;
					//se non esiste il campo 008 allora e' una tassazione ordinaria.
					if(!doc.esisteCampo(quadro +miaRiga+ "008" + mioModello))
						numFabbricatiOrdinari ++;
					//se esiste il campo 011 allora e' una cedolare secca.
					if(doc.esisteCampo(quadro + miaRiga + "011" + mioModello)){
						//controllo l'utilizzo (se 8 o 12 allora aliquota agevolata)
						if(L(quadro+ miaRiga + "002"+mioModello) == 8 || L(quadro+ miaRiga + "002"+mioModello) == 12){
							numFabbricatiCedolareAgevolata ++;
						}else{
							numFabbricatiCedolareOrdinaria ++;		
						}
					}
				}
			// I fabbricati ordinari non possono superare le righe non soggette a cedolare secca
			numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari, numRigheFabbricati - numFabbricatiCedolareAgevolata - numFabbricatiCedolareOrdinaria);
			// This runs for every row slot, not only existing ones, so the count never exceeds the
			// rows without cedolare seen so far and never drops below zero.
			if ( numFabbricatiOrdinari < 0 ) numFabbricatiOrdinari = 0;

			// The imponibili are summed over all 10 row slots of every module, whether or not the
			// row exists in the quadro.
			imponibile_ordinario = (float) (imponibile_ordinario+ D(quadroB + miaRiga + "013"+mioModello));
			imponibile_cedolare21 = (float) (imponibile_cedolare21 + D(quadroB + miaRiga + "014"+mioModello));
			imponibile_cedolare19 = (float) (imponibile_cedolare19 + D(quadroB + miaRiga + "015"+mioModello));
			imponibile_abitazione = (float) (imponibile_abitazione + D(quadroB + miaRiga + "016"+mioModello));
			}
		}
		
		// Fabbricati ordinari PL003
		codice = "PL003"+colonna+"00000001";
		comodo = imponibile_ordinario;
		inserisciCampo(codice, comodo);
		// tolleranza di un euro per fabbricato, al massimo 20
		numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari, 20);
		
		// The tolerance is one euro per ordinary building, capped at 20. Example: with 3
		// buildings, declared 1003 against computed 1000 passes, but 1004 fails. With no
		// buildings, any difference raises 1018.
		if (Math.abs(F(codice)-comodo) > numFabbricatiOrdinari)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		// Fabbricati con cedolare 21 PL006 A
		codice = "PL006A"+colonna.substring(1)+"00000001";
		comodo = imponibile_cedolare21;
		inserisciCampo(codice, comodo);
		// tolleranza di un euro per fabbricato, al massimo 20
		numFabbricatiCedolareOrdinaria = Math.min(numFabbricatiCedolareOrdinaria, 20);

		if (Math.abs(F(codice)-comodo) > numFabbricatiCedolareOrdinaria)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		// Fabbricati con cedolare 19 PL006 B
		codice = "PL006B"+colonna.substring(1)+"00000001";
		comodo = imponibile_cedolare19;
		inserisciCampo(codice, comodo);
		// tolleranza di un euro per fabbricato, al massimo 20
		numFabbricatiCedolareAgevolata = Math.min(numFabbricatiCedolareAgevolata, 20);

		if (Math.abs(F(codice)-comodo) > numFabbricatiCedolareAgevolata)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		// Fabbricati PL006
		codice = "PL006"+colonna+"00000001";
		// This must follow the two inserisciCampo calls for PL006A and PL006B, because it reads
		// those fields back. The comparison is exact, with no tolerance.
		comodo = L("PL006A"+colonna.substring(1)+"00000001")+L("PL006B"+colonna.substring(1)+"00000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		// PL148	abitazioni principali
		codice = "PL148"+colonna+"00000001";
		comodo = imponibile_abitazione;
		inserisciCampo(codice, comodo);
		if (Math.abs(F(codice)-comodo) > 3)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);

		return rc;
	}
	
	/**
	 * Controllo tra colonna Fondiari e la colonna Non Imponibili Non Tass.
	 * @param col
	 * @return
	 */
	private int liquidaPL_Fondiari_Non_Imp(int col) {
		int rc = 0;						// Restituisce il codice errore.
		int numTerreni = 0;				// conta i Terreni presenti.
		int numFabbricati = 0;			// conta i Fabbricati presenti.
		float dominicaleNonImp = 0;			// somma del dominicale dei quadri A
		float fabNonImp = 0;	// somma del Non imp. non tass di ogni rigo.
		int RIGHE_QUADRO_A = 8;						// Costante usata per indicare il numero 8 (Quadri A)
		String quadroTerr = "AC";
		String quadroA = "YA";
		int RIGHE_QUADRO_B = 10;		// Costante usata per indicare il numero 10 (quadri B)
		String quadroFab = "BC";
		String quadroB = "YB";
		// Only col 1 selects the D quadri. Any other value keeps the C quadri.
		if (col == 1) {quadroTerr = "AD"; quadroA = "XA"; quadroFab = "BD"; quadroB = "XB";}
		String colonna = Util.formNum(3,col);				// conterra 001 o 002 dei righi che interessano alla procedura.
		//Controllo i quadri A dei terreni
		long numMaxMod = dich.maxModuliDaQuadro(quadroTerr);	// Numero moduli del quadro dei terreni
		for(int indmod = 1; indmod <= numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8,indmod);
			for (int indriga=1; indriga <= RIGHE_QUADRO_A; indriga++)
			{
				String miaRiga = Util.formNum(3,indriga);
				if(dich.esisteQuadroRigaModello(quadroTerr, miaRiga, mioModello)
						&& !doc.esisteCampo(quadroTerr + miaRiga + "008" + mioModello))
				{
					numTerreni ++;
				}

				// The dominicale is summed over all 8 row slots, but only existing rows without
				// field 008 widen the tolerance.
				dominicaleNonImp = (float) (dominicaleNonImp+ D(quadroA + miaRiga + "012"+mioModello));
			}
		}
		//Controllo i quadri B dei fabbricati
		numMaxMod = dich.maxModuliDaQuadro(quadroFab);
		for(int indmod = 1; indmod <= numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8,indmod);
			for (int indriga=1; indriga <= RIGHE_QUADRO_B; indriga++)
			{
				String miaRiga = Util.formNum(3,indriga);
				if(dich.esisteQuadroRigaModello(quadroFab, miaRiga, mioModello)
						&& !doc.esisteCampo(quadroFab + miaRiga + "008" + mioModello))
				{
					numFabbricati ++;
				}

				fabNonImp  = (float) (fabNonImp + D(quadroB + miaRiga + "017"+mioModello));
			}
		}
			// se e' stato trovato almeno un terreno della tipologia da controllare
			// aumento di una unita' per arrotondare in eccesso
			if(numTerreni > 0)
				numTerreni ++;
			// Tolleranza massima, per evitare che gli arrotondamenti generino errore.
			numTerreni = Math.min(numTerreni, 25);
			// se e' stato trovato almeno un fabbricato della tipologia da controllare
			// aumento di una unita' per arrotondare in eccesso
			if(numFabbricati > 0)
				numFabbricati ++;
			// Tolleranza massima, per evitare che gli arrotondamenti generino errore.
			numFabbricati = Math.min(numFabbricati, 20);
			String codice = "PL147"+colonna+"00000001";
			// Calcolo la somma dei Non imponibili e non Tassabili presenti SIA nei terreni CHE nei fabbricati con quelli presenti in prospetto
			float calcolato = dominicaleNonImp+fabNonImp;
			// Inserisco il campo nel prospetto di liquidazione
			inserisciCampo(codice,calcolato);
			// The tolerance is one euro per counted row plus one for each kind present, capped at
			// 25 for land and 20 for buildings, so at most 45. Example: 2 land rows and 0
			// buildings give a tolerance of 3.
			if(Math.abs(F(codice)-calcolato) > numTerreni + numFabbricati)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), calcolato);

		return rc;
	}
	

	/**
	 * Restituisce la somma dei redditi di LAVORO DIPENDENTE presenti nel quadro C.
	 * @return
	 */
	private long liquidaPL_LavoroDip(String colonna,boolean isSaldo){
		long somma = 0;		// incassera la somma dei campi trovati
		long frontalieri = 0;		// incassera la somma dei redditi dei frontalieri
		String quadroC = colonna.equals("001")?"CD":"CC";
			int numMaxMod = dich.maxModuliDaQuadro(quadroC);	// Numero moduli del quadro C
			for(int indmod = 1; indmod <= numMaxMod; indmod++)
			{
				String modello = Util.formNum(8,indmod);	// indmod e' intero e si parte da 1, quindi l'ultimo modello sara' 0000000n
	
	
				for (int indriga=1; indriga <= 3; indriga++)
				{
					String riga = Util.formNum(3,indriga);	// indriga parte da 1 e justifica a sinistra con zeri il numero (es.: 001)
					
					// Rows 1 to 3 use column 3 and rows 6 to 8 use column 2. Rows 4 and 5 are not
					// read here.
					long redditoSez1 = L(quadroC + riga + "003" + modello); // colonna 3
					// tipologia 4: lavoratori frontalieri
					if ((L(quadroC + riga + "001" + modello)) == 4 )
						frontalieri = frontalieri + redditoSez1;
					else
						somma = somma + redditoSez1;
			}
				// righi 6-8, colonna 2
				for (int indriga=6; indriga <= 8; indriga++)
				{
					String riga = Util.formNum(3,indriga);
					somma += L(quadroC + riga + "002" + modello);
				}
			}
		
		// a saldo i redditi dei frontalieri sono considerati solo oltre la franchigia
		if (isSaldo) {
			// The franchigia is taken once from the frontalieri total of all modules, and only at
			// saldo. Example: 10000 becomes 3300, while 5000 becomes 0 instead of going negative.
			frontalieri = frontalieri - 6700;
			if (frontalieri < 0) frontalieri = 0;
		}
		somma += frontalieri;
		// The LavoroStraordinario adjustment is added after the frontalieri franchigia, so it is
		// never reduced by it.
		LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadroC, 5, BI("Casella mod. 730 integrativo")>0);
		somma += ls.calcolaVariazioneReddito();
		return somma;
			
	}

	/**
	 * Restituisce la somma degli importi da riportare nella colonna 005 del prospetto liquidazione.
	 * @return
	 */
	private float liquidaPL05(String colonna){
		int numMaxMod = 0;		// Numero di moduli nel quadro D
		float comodo = 0;
		String XD = colonna.equals("001") ? "XD" : "YD";
		String quadroD = colonna.equals("001") ? "DD" : "DC";
		// scostamento dei campi anagrafici del coniuge
		int coniuge = colonna.equals("001") ? 0 : 71;
		float PL5 = F(XD+"001004" +"00000001");
		String data_nascita = BS(21+coniuge);
		// If the birth date is not 8 characters, age stays 120, so row 3 of type 1 takes the 75%
		// branch. Characters 5 to 8 are read as the year.
		int eta = 120;
		if (data_nascita.length() == 8)
			eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4, 8));
		
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			String modello = Util.formNum(8,indmod);	// indmod e' intero e si parte da 1, quindi l'ultimo modello sara' 0000000n
		for (int indriga=1; indriga <= 7; indriga++){
			String riga = Util.formNum(3,indriga);	// indriga parte da 1 e justifica a sinistra con zeri il numero (es.: 001)
				if(indriga==1 || indriga==2)
					PL5 += F(quadroD+riga+ "002" + modello);// colonna 2
				else if(indriga==3){
					if(F(quadroD+riga+ "001" + modello)==1) {
						if ( eta < 35 )
							PL5+= ((0.6F) * (F(quadroD+riga+ "002" + modello)));
						else
							// eta' di almeno 35 anni: 75% anziche' 60%
							PL5+= ((0.75F) * (F(quadroD+riga+ "002" + modello)));
						}
					else if(F(quadroD+riga+ "001" + modello)==2)
						PL5+= (0.85F * (F(quadroD+riga+ "002" + modello)));
					else
						PL5 += F(quadroD+riga+ "002" + modello);
				}
				else if(indriga==4){// la colonna 1 indica la tipologia
					if(F(quadroD+riga+ "001" + modello)==1 || F(quadroD+riga+ "001" + modello)==2 || F(quadroD+riga+ "001" + modello)==3){
						// Column 3 is subtracted from column 2, floored at zero. Types other than
						// 1 to 6 add nothing.
						comodo = F(quadroD+riga+"002"+modello)-F(quadroD+riga+"003"+modello);
						if (comodo < 0) comodo = 0;
						PL5 += comodo;
					}
					// tipologie 4, 5 e 6
					else if(F(quadroD+riga+ "001" + modello)==4 || F(quadroD+riga+ "001" + modello)==5 || F(quadroD+riga+ "001" + modello)==6){
						PL5 += F(quadroD+riga+ "002" + modello);
					}
				}
				else if(indriga==5){// non imponibile
					comodo = F(quadroD+riga+"002"+modello)-F(quadroD+riga+"003"+modello);
					if (comodo < 0) comodo = 0;
					PL5 += comodo;
				}
				else if (indriga==6){
					// tipologia 10 con colonna 2 barrata: aggiungo l'importo della colonna 4
					if(F(quadroD+riga+ "001" + modello)==10)
						if(F(quadroD+riga+"002"+modello)==1)
							PL5 += F(quadroD+riga+"004"+modello);
				}
				else if (indriga==7){/*
				 * controllo la colonna 2
				 *Se e' barrata: aggiungo l'importo della colonna 4
				 */
					if(F(quadroD+riga+"002"+modello)==1)
						PL5 += F(quadroD+riga+"004"+modello);
				}
		} // for indriga...
		}
		
		// The total is rounded to a whole amount before it is returned as a float.
		return Math.round(PL5);
	}

	/**
	 * Calcola il reddito complessivo, escludendo il reddito LSU quando non concorre.
	 * @param colonna
	 * @param isSaldo
	 * @return
	 */
	private long restituisciRedditoComplessivo(String colonna,boolean isSaldo){
		String quadroC = "";
		if(colonna.equals("001"))
		{
			quadroC = "CD";
		}
		else
		{
			quadroC = "CC";
		}

		long retValue = restituisciSommaRedditi_1_5(colonna,isSaldo);
		long redditoLsu = 0;
		redditoLsu = restituisciRedditoLsu(quadroC);
		if (lsuNonConcorre(retValue,redditoLsu))
			retValue -= redditoLsu;
		return Math.round(retValue);
	}
	private long restituisciSommaRedditi_1_5(String colonna, boolean isSaldo)
	{
		String prospetto = isSaldo?"PL":"PR";

			long reddFabbricati = L(prospetto+"003"+colonna + "00000001");
			// In acconto mode, a PR value of zero falls back to the saldo PL value. The same holds
			// for column 005 below.
			if (!isSaldo && reddFabbricati==0) {
				reddFabbricati = L("PL003"+colonna + "00000001");
			}
			long reddAltri = L(prospetto+"005"+colonna + "00000001");
			if (!isSaldo && reddAltri==0) {
				reddAltri = L("PL005"+colonna + "00000001");
			}
			return L(prospetto+"001"+colonna + "00000001") +
			L(prospetto+"002"+colonna + "00000001") +
			reddFabbricati +
			L(prospetto+"004"+colonna + "00000001") +
			reddAltri;
	}
	private boolean lsuNonConcorre(long sommaRedditi, long redditoLsu)
	{
		// LSU income is dropped when the remaining income is at most 9296, boundary included.
		// Example: total 12000 with LSU 3000 leaves 9000, so 9000 is returned; with LSU 2000 the
		// remainder is 10000 and the full 12000 stays.
		if(sommaRedditi - redditoLsu <= 9296L)
			return true;
		return false;
	}
	private float liquidaPL13(String colonna,boolean isSaldo){
		
		// Oneri are refreshed before quadro E is read, and only in assistenza at saldo.
		if(d.getInf().ASSISTENZA && isSaldo)
			aggiornaOneri(colonna);
		float oneriDeducibili = 0;				// Oneri deducibili
		int numMaxMod = 1;						// Numero di Modelli presenti nel Quadro E
		String quadroE;
		String PLcontributo;
		if (colonna.equals("001")) {
			quadroE = "ED";
			PLcontributo = "PL102";
		} else {
			quadroE = "EC";
			PLcontributo = "PL122";
		}

		numMaxMod = dich.maxModuliDaQuadro(quadroE);
		for(int indmod = 1; indmod <= numMaxMod; indmod++)
		{
			String mioModello = mod(indmod);
			// Rows 22 and 26 are summed over every module. The rows below are read from the first
			// module only.
			oneriDeducibili += F(quadroE+"022002"+mioModello);
			// rigo 26 considerato solo se compilata la colonna 1
			if ( F(quadroE+"026001"+mioModello) != 0 ) oneriDeducibili += F(quadroE+"026002"+mioModello);
		}
		oneriDeducibili += F(quadroE+"021002"+"00000001") +
		F(quadroE+"023001"+"00000001") +
		F(quadroE+"024001"+"00000001") +
		F(quadroE+"025001"+"00000001") ;
		Float comodo = F(quadroE+"021001"+"00000001");
		oneriDeducibili += comodo;
		// Contributo considerato solo se maggiore di 12
		float Contributo = 0;
		// The contributo counts only when it is strictly above 12, so exactly 12 adds nothing.
		if ( F(PLcontributo+"006"+"00000001") > 12 ){
			Contributo = F(PLcontributo+"006"+"00000001");
		}
		
		// righi 027-031 del quadro E e contributo dal prospetto
		oneriDeducibili += F(quadroE+"027002"+"00000001") +
						F(quadroE+"028002"+"00000001") +
						F(quadroE+"029002"+"00000001") +
						F(quadroE+"030002"+"00000001") +
						F(quadroE+"031003"+"00000001") +
						Contributo;
		return Math.round(oneriDeducibili);
	}

}
