/*
 * Validates an 11-digit numeric code and stores the outcome in a return code read through
 * getPIVACodiceRitorno. The constructor does all the work, and any exception, such as one from a
 * null input, yields code 3.
 */
package it.zallavo.entrate.sco.generale2013;

public class PIVA{

	/**
	 * Codice di ritorno: 0 ok, 1 cifra di controllo errata, 2 lunghezza o caratteri errati,
	 * 3 errore di elaborazione, 4 inizia con 8 o 9, 5 codice ufficio errato
	 */
	int fieldPIVACodiceRitorno;
	
	
	public PIVA(String piva)
	{
		this(piva, 'F');
	}
	public PIVA(String piva, char controlType)
	{
		
		try
		{
			String doppio = null;
			int totale = 0;
			long somma = 0;
			boolean numerico = true;
			char[] vchar = new char[piva.length()]; 		
			Integer cifra;
			Integer ultimaCifra; 
			Integer cifraDoppia;
			Integer cifraPari;

			piva.getChars(0, piva.length(), vchar, 0);
			for( int indice = 0; numerico && indice < piva.length(); indice++ ){
				if(vchar[indice] < '0' || vchar[indice] > '9'){
					numerico = false;
				}else{
					somma += vchar[indice];
				}
			}	

			if(piva.length() != 11 || !numerico){
				setPIVACodiceRitorno(2);
			}else{
				if(somma == 0){
					//pass without exceptions
					return;
				}else{
					// With controlType 'I', the first digit must not be 8 or 9, and the three
					// digits at positions 7 to 9 must be 1 to 100, 120, 121, 888 or 999; the
					// single-argument constructor passes 'F', which skips this check.
					if(controlType == 'I'){
						if(piva.charAt(0) == '8' || piva.charAt(0) == '9' ){
							setPIVACodiceRitorno(4);
							return;
						}else{
							int prov=Integer.parseInt(piva.substring(7,10));
							
							if((prov==121 || prov==120)|| (1<=prov && prov<=100) || prov==999 || prov==888){
								//pass without exceptions
							}else{
								setPIVACodiceRitorno(5);
								return;
							}
						}
					}
					// Digits at odd positions 1 to 9 are doubled and the decimal digits of each
					// result are summed, then the digits at even positions 0 to 8 are added: for
					// "12345678903" this gives 22 + 25 = 47.
					for(int i=1; i<11; i=i+2){
						cifra=Integer.valueOf(piva.substring(i,i+1));
						doppio=String.valueOf(cifra.intValue()*2);

						for (int j = 0; j < doppio.length(); j++){
							cifraDoppia=Integer.valueOf(doppio.substring(j,j+1));
							totale=totale+cifraDoppia.intValue();
						}
					}
					for(int k=0; k<9; k=k+2) {
						cifraPari=Integer.valueOf(piva.substring(k,k+1));
						totale=totale+cifraPari.intValue();
					}
					ultimaCifra=Integer.valueOf(piva.substring(10,11));
					int ultimocarattere = ultimaCifra.intValue();
					// The last digit must equal (10 - total % 10) mod 10: for total 47 that is 3,
					// so "12345678903" gets code 0, while a total ending in 0 needs a last digit
					// of 0.
					if(totale

							%10==0){
						if(totale
								%10==ultimocarattere){
							setPIVACodiceRitorno(0);
						}else{
							setPIVACodiceRitorno(1);
						}	
					}else{
						if(10-(totale
								%10)==ultimocarattere){
							setPIVACodiceRitorno(0);
						}else{
							setPIVACodiceRitorno(1);
						}
					}//fine if(totale%10)
				}//fine if (somma==0
			}//fine control su lunghezza
		}
		catch(Exception e)
		{
			setPIVACodiceRitorno(3);
		}
}	


public int getPIVACodiceRitorno() {
	return fieldPIVACodiceRitorno;
}


public void setPIVACodiceRitorno(int PIVACodiceRitorno) {
	fieldPIVACodiceRitorno = PIVACodiceRitorno;
}
}
