/*
 * Serializable holder for the values accumulated under one code: the code string, two amounts, and
 * counts of positive and negative entries, all read and written through plain getters and setters.
 */
package it.zallavo.entrate.dic.common.v4;

import java.io.Serializable;

public class GlobaliCampo implements Serializable
{
private static final long serialVersionUID = -4532482188631987725L;
String fieldCodice = "";
double fieldImporto = 0;
/**
 * Both counters start at zero and change only through their setters.
 */
int fieldNumeroPiu = 0;
int fieldNumeroMeno = 0;

	// Secondo importo gestito nello stesso campo
	double fieldImporto2 = 0;

public String getCodice() 
{
	// fieldCodice starts as an empty string, so this branch runs only after setCodice(null); it
	// then replaces the null with an empty string.
	if (fieldCodice == null) 
	{
		try 
		{
			fieldCodice = new String();
		}
		catch (Throwable exception)
		{
			System.err.println("Exception creating codice property.");
		}
	}
	return fieldCodice;
}

public double getImporto() 
{
	return fieldImporto;
}


public double getImporto2() {
	return fieldImporto2;
}

public int getNumeroMeno() 
{
	return fieldNumeroMeno;
}

public int getNumeroPiu() 
{
	return fieldNumeroPiu;
}

public void setCodice(String newCodice) 
{
	fieldCodice = newCodice;
}

public void setImporto(double newImporto) 
{
	fieldImporto = newImporto;
}


public void setImporto2(double newImporto) {
	fieldImporto2 = newImporto;
}

public void setNumeroMeno(int newNumeroMeno) 
{
	fieldNumeroMeno = newNumeroMeno;
}

public void setNumeroPiu(int newNumeroPiu) 
{
	fieldNumeroPiu = newNumeroPiu;
}
}
