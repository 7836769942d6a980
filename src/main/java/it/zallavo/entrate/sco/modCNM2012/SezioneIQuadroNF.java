package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

/**
 * Classe che si occupa di eseguire i controlli e la liquidazione della Sezione I del quadro NF.
 * 
 */
public class SezioneIQuadroNF extends TotaliImporti {

	protected void controlli(String quadro,String riga,String modulo){
		super.controlli(quadro, riga, modulo);
		// Column 001 holds a code compared against S("B2"), 002 the amount, 003 the minimum income
		// and 004 the exemption box; codes are quadro + riga + column + eight-digit module.
		String cf="001" , colonnaImporto="002", colonnaRedditoMinimo="003", colonnaCasella="004";
		String codice=quadro+riga+colonnaCasella+modulo;
		// A value of 1 in column 004 together with a non-negative amount triggers confirmation
		// message 5700.
		if(L(codice)==1 && L(quadro+riga+colonnaImporto+modulo)>=0){
			// aggiungo messaggio per eliminare l'importo qualora il
			// contribuente sia sotto il limite di reddito e scelga l'esenzione
			DIA(((InfCNM) d.getInf()).CONFERMA, "5700", codice, "");
		}
		// A minimum income is accepted only alongside a non-negative amount; otherwise message
		// 5783 is raised on column 003.
		if (L(quadro+riga+colonnaImporto+modulo)<0 && L(quadro+riga+colonnaRedditoMinimo+modulo)!=0){
			DIA(((InfCNM) d.getInf()).CONFERMA, "5783", quadro+riga+colonnaRedditoMinimo+modulo, "");
		}		
		// When compiled, the minimum must not exceed the amount of the same row, for example 5000
		// against 4000 raises 5784.
		if (L(quadro+riga+colonnaRedditoMinimo+modulo)!=0 && L(quadro+riga+colonnaRedditoMinimo+modulo)>L(quadro+riga+colonnaImporto+modulo)){
			DIA(((InfCNM) d.getInf()).CONFERMA, "5784", quadro+riga+colonnaRedditoMinimo+modulo, "");
		}
		// Row 002 is exempt from the 5805 check on column 001.
		if(!riga.equals("002") && (S(quadro+riga+cf+modulo).equals(S("B2")))) {
			DIA(((InfCNM) d.getInf()).CONFERMA, "5805", quadro+riga+cf+modulo, "");
		} 
	}

	protected void liquidaComponente() {
		long [] totali=new long[numColonne.length];
		long [] positivi=new long [numColonne.length];
		long [] totaliMinimo=new long [numColonne.length];
		// inizializzo a 0 l'array dei totali
		for (int i=0;i<numColonne.length;i++){
			totali[i]=0;
			totaliMinimo[i]=0;
			positivi[i]=0;
		}

		for (int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modulo=Util.formNum(8, indmod);
			// The last row (ultimaRiga) is the totals row, so it is excluded from the summation
			// and written afterwards.
			for (int indriga=primaRiga;indriga<=ultimaRiga-1;indriga++){
				String riga=Util.formNum(3,indriga);
				// controllo l'esistenza del quadro riga nel modello corrente
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					// controllo i dati inseriti
					controlli(quadro, riga, modulo);

					for(int i=0;i<numColonne.length;i++){
						String codice=quadro+riga+Util.formNum(3, numColonne[i])+modulo;
						// Each summed column is paired with the next one as its minimum, so with
						// numColonne {2} columns 002 and 003 are totalled together.
						String codice1=quadro+riga+Util.formNum(3, numColonne[i]+1)+modulo;
						// addiziono il valore del codice ai totali
						if(L(codice)>0){
							// Only positive values feed positivi, which caps the total from above;
							// totali includes negatives and bounds it from below. Rows 2 and -1
							// give totali 1 and positivi 2.
							positivi[i]+=L(codice);
						}
						totali[i]+=L(codice);

						totaliMinimo[i]+=L(codice1); 
					}
				}
			}
		}

		// inserisco nel totale il valore calcolato in precedenza
		for(int i=0;i<numColonne.length;i++){
			// totale imponibile (colonna ++ - colonna --)
			String codice=quadro+Util.formNum(3,ultimaRiga)+Util.formNum(3, numColonne[i])+"00000001";
			// inserisco il valore nel totale se non inserito a mano
			if (L("K"+codice.substring(1,codice.length()))==0)
				inserisciCampo(codice,totali[i]);
			// totale della colonna 1 deve essere compreso tra la somma dei valori della colonna ++
			// (quella con totali[i]) e la somma dei positivi tra i valori della colonna ++ (quella con positivi[i])
			if((L(codice)<totali[i]) || (L(codice)>positivi[i])){
				// Error 1018 is raised when the declared or inserted total lies outside the range
				// [totali, positivi].
				DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "1018", codice,S(codice),totali[i]);
			}

			//totale colonna minimo
			String codice1=quadro+Util.formNum(3,ultimaRiga)+Util.formNum(3, numColonne[i]+1)+"00000001";
			// The minimum total is always overwritten, unlike the taxable total, which is
			// preserved when the K-prefixed field is nonzero.
			inserisciCampo(codice1,totaliMinimo[i]);
			// totale della colonna 2 deve essere compreso tra la somma dei valori della colonna minimo
			// (quella con totaliMinimo[i]) e la somma dei positivi tra i valori della colonna importo (quella con positivi[i])
			if((L(codice1)<totaliMinimo[i]) || (L(codice1)>positivi[i])){
				DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "1018", codice1,S(codice1),totaliMinimo[i]);
			}

			// non tassabili
			long non_tassabili;
			non_tassabili=L(quadro+"007"+"001"+"00000001");
			// compilato il totale minimo: eccedenza del minimo rispetto al totale imponibile
			if (L(quadro+"007"+"003"+"00000001")!=0){
				// Row 007 column 001 is the excess of the minimum (003) over the taxable total
				// (002), never negative, for example 003=800 and 002=500 give 300.
				non_tassabili=Math.max(0, L(quadro+"007"+"003"+"00000001")-L(quadro+"007"+"002"+"00000001"));
			}
			else
				non_tassabili=0;
			inserisciCampo(quadro+"007"+"001"+"00000001", non_tassabili);
			controllaUguaglianza(quadro+"007"+"001"+"00000001",non_tassabili,((InfCNM) d.getInf()).BLOCCANTE_NO_BP);  

			// reddito complessivo
			long reddito_complessivo=L(quadro+"007"+"004"+"00000001");
			// totale minimo non compilato: si usa il totale imponibile
			if(L(quadro+"007"+"003"+"00000001")==0)
				reddito_complessivo= L(quadro+"007"+"002"+"00000001");
			else reddito_complessivo= Math.max(L("NF007002"+"00000001"),L("NF007003"+"00000001"));
			// Income is the greater of taxable total and minimum when a minimum is present,
			// otherwise just the taxable total.
			inserisciCampo(quadro+"007"+"004"+"00000001",reddito_complessivo);
			controllaUguaglianza(quadro+"007"+"004"+"00000001",reddito_complessivo,((InfCNM) d.getInf()).BLOCCANTE_NO_BP);  
		}

	}

	public SezioneIQuadroNF(Trace d, ContenutoDocumento doc, long numMaxmod) {
		// Rows 1 to 7, with row 7 as the totals row; only column 2 and its paired column 3 are
		// summed.
		super(d, doc, "NF", numMaxmod, 1, 7, new int []{2},true);
	}

}
