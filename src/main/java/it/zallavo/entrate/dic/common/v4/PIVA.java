package it.zallavo.entrate.dic.common.v4;

public class PIVA {
int fieldPIVACodiceRitorno;

public PIVA(String piva) {
	// Type 'F' skips the chamber of commerce and province checks that apply to 'I'.
	this(piva, 'F');
}



public PIVA(String piva, char controlType) {
super();
try {
String prodotto = null;
int totale=0;
long somma=0;
char ultimocarattere;

// VALORI POSSIBILI PER PIVA_codice_ritorno:
// 0=OK
// 1=il carattere di controllo non combacia
// 2=la stringa non contiene tutte cifre
// 3=il parametro passato e' null
// 4=L'inscrizione alla camera di commercio dovrebbe
// essere sul municipio e comunque i primi due
// caratteri non e' consentito siano 8 o 9
// 5=Identificativo nazionale di inscrizione alla
// camera di commercio
// obbligatoria la provincia e non va bene
// 0 non e' una sigla di provincia italiana
boolean numerico=true;
int pos=0;

char[] vchar = new char[piva.length()];

piva.getChars(0,piva.length(),vchar,0);

// Every character must be a digit.
while ((numerico) && pos<piva.length())
{
	if ((vchar[pos]>='0') && (vchar[pos]<='9') ) {
		somma+=(long)vchar[pos];
	}	// if
	else
		numerico=false;
	pos++;
} // while

if ((piva.length()!=11) || (numerico == false)) {
setPIVACodiceRitorno(2);
return;
} // if

if (somma==0)
	return;

if(controlType=='I')		// Per le persone fisiche non e' prevista questa forma nel controllo
{
	if ((piva.charAt(0)=='8') || (piva.charAt(0)=='9'))
		{		// 4=L'inscrizione alla camera.....
			setPIVACodiceRitorno(4);
			return;
		}	// if (piva.charAt(0)==...

	// Digits 8 to 10 must be 001-100, 120, 121, 888 or 999.
	int prov = Integer.parseInt(piva.substring(7,10));
	if(	(prov==121) || (prov==120) || ((1<=prov) && (prov<=100)) || (prov==999) || (prov==888)	)
		;
	else {
		setPIVACodiceRitorno(5);
		return;
	}		// else
}		// if(controlType=='I')

// Odd positions are doubled and the digits of the product summed. Example: 7 gives 14, which gives
// 5.
for(int i=1;i<11;i+=2)
	{
	Integer intero = Integer.valueOf(piva.substring(i,i+1));
	prodotto=String.valueOf(intero.intValue()*2);
	for(int j=0;j<prodotto.length();j++)
		{
		Integer intero2 = Integer.valueOf(prodotto.substring(j,j+1));
		totale+=intero2.intValue();
		}	// for
	}	// for

// Even positions 0 to 8 are added as they are.
for(int i=0;i<9;i+=2)
	{
	Integer intero3 = Integer.valueOf(piva.substring(i,i+1));
	totale+=intero3.intValue();
	}	// for

Integer intero4 = Integer.valueOf(piva.substring(10,11));
ultimocarattere = (char)intero4.intValue();
// The check digit must equal (10 - totale%10) % 10. Example: totale 43 needs 7, totale 40 needs 0.
if (totale%10==0)
	{
	if (totale%10==ultimocarattere)
		setPIVACodiceRitorno(0);
	else
		setPIVACodiceRitorno(1);
	}	// if
else
	if (10-(totale%10)==ultimocarattere)
		setPIVACodiceRitorno(0);
	else
                setPIVACodiceRitorno(1);
}	// try
catch (Exception e)
		{		// 3=il parametro passato e' null
		// Also reached for any other runtime error, such as a null piva.
		setPIVACodiceRitorno(3);
		}	// catch
}	// PIVA()

public int getPIVACodiceRitorno() {
	return fieldPIVACodiceRitorno;
}

public void setPIVACodiceRitorno(int newPIVACodiceRitorno) {
	fieldPIVACodiceRitorno = newPIVACodiceRitorno;
}
}
