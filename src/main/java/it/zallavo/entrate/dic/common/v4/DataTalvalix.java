/*
 * Validates a date given as DDMMYY or DDMMYYYY and converts it to day numbers. The constructor
 * runs controllo once. That fills in day, month, year, the leap flag, the day of the year and the
 * day count since 1900, and records problems in the ok flag, an additive return code and a
 * descriptive text. The code adds 1 for a bad length, 2 for a year outside MIN_ANNO..MAX_ANNO, 4
 * for a bad month, 8 for a bad day and 16 for an exception. getDateFromGiulianoAnno turns a day
 * count back into DDMMYYYY.
 */
package it.zallavo.entrate.dic.common.v4;

public class DataTalvalix
{
	int fieldGiorno = 0;

	int fieldAnno = 0;

	int fieldMese = 0;

	boolean fieldOk = false;

	int fieldGiuliano = 0;

	boolean fieldBisestile = false;

	/**
	 * Days per month for this instance; controllo raises February to 29 in a leap year, so the
	 * array is per-object state.
	 */
	int gMesi[] = new int[]
	{ 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	// si parte con una posizione di indice "0" per parificare l'indice (posizione del mese )
	// con il giorno del mese giuliano...
	int gMesiGiuliani[] = new int[]
	{ 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365 };

	/**
	 * Cumulative days before each month in a leap year; for example index 2 holds 60 = 31 + 29,
	 * the days before March.
	 */
	int gMesiGiulianiBisestili[] = new int[]
	{ 0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366 };

	int fieldRc = 0;

	String fieldDescrizione = "";

	private long fieldGiulianoAnno = 0;

	public int MAX_ANNO = 2050;

	public int MIN_ANNO = 1870;

	/**
	 * Uses the default year range 1870-2050. An exception, such as NumberFormatException from
	 * non-digit characters, sets ok to false and adds 16 to any code already accumulated.
	 */
	public DataTalvalix(String data)
	{
		try
		{
			controllo(data);
		}
		catch (Exception e)
		{
			this.setOk(false);
			this.setRc(this.getRc() + 16);
			this.setDescrizione(this.getDescrizione() + "Errore eccezionale ");
		}
	}

	/**
	 * The bounds are set before controllo runs, because controllo reads them.
	 */
	public DataTalvalix(String data, int minAnno, int maxAnno)
	{
		this.MIN_ANNO = minAnno;
		this.MAX_ANNO = maxAnno;
		try
		{
			controllo(data);
		}
		catch (Exception e)
		{
			this.setOk(false);
			this.setRc(this.getRc() + 16);
			this.setDescrizione(this.getDescrizione() + "Errore eccezionale ");
		}
	}

	private void controllo(String data)
	{
		this.setOk(true);
		data = data.trim();

		if ( data.length() != 6 && data.length() != 8 )
		{
			this.setOk(false);
			this.setRc(this.getRc() + 1);
			this.setDescrizione(this.getDescrizione() + "Formato errato ");
		}
		else
		{
			// A six-character date is read as DDMMYY with the century fixed at 1900, so 010180
			// becomes 1 January 1980.
			if ( data.length() == 6 )
				this.setAnno(Integer.parseInt(data.substring(4, data.length())) + 1900);
			else
				this.setAnno(Integer.parseInt(data.substring(4, data.length())));
			if ( this.getAnno() < MIN_ANNO )
			{
				this.setOk(false);
				this.setRc(this.getRc() + 2);
				this.setDescrizione(this.getDescrizione() + "Anno antecedente al 1870 ");
			}
			if ( this.getAnno() > MAX_ANNO )
			{
				this.setOk(false);
				this.setRc(this.getRc() + 2);
				this.setDescrizione(this.getDescrizione() + "Anno errato ");
			}

			this.setMese(Integer.parseInt(data.substring(2, 4)));
			this.setGiorno(Integer.parseInt(data.substring(0, 2)));
			// The day checks and day numbers run only for months 1-12, because the arrays are
			// indexed by month - 1.
			if ( this.getMese() <= 12 && this.getMese() >= 1 )
			{
				// per vedere se e' bisestile
				if ( isBisestile(fieldAnno) )
				{
					fieldBisestile = true;
					// se l'anno è bisestile febbraio passa da 28 a 29 giorni
					gMesi[1]++;
				}
				else
				{
					fieldBisestile = false;
				}

				// Example: 1990 is not a leap year, so February allows 28 days and 31/02/1990
				// fails here, adding 8.
				if ( this.getGiorno() > gMesi[(this.getMese() - 1)] || this.getGiorno() < 1 )
				{
					this.setOk(false);
					this.setRc(this.getRc() + 8);
					this.setDescrizione(this.getDescrizione() + "Giorno errato ");
				}

				// The day of the year is the days before the month plus the day; for example
				// 15/03/2000, a leap year, gives 60 + 15 = 75.
				if ( fieldBisestile )
					this.setGiuliano(gMesiGiulianiBisestili[fieldMese - 1] + fieldGiorno);
				else
					this.setGiuliano(gMesiGiuliani[fieldMese - 1] + fieldGiorno);

				// Counts days from 1 January 1900, which is day 1; for example 01/01/1901 gives
				// 365 + 1 = 366.
				fieldGiulianoAnno = sommaGiorniAnno(1900, fieldAnno) + fieldGiuliano;
			}
			else
			{
				this.setOk(false);
				this.setRc(this.getRc() + 4);
				this.setDescrizione(this.getDescrizione() + "Mese errato ");
			}
		}
	}

	// somma i giorni degli anni da annoIniziale (incluso) ad annoFinale (escluso)
	private int sommaGiorniAnno(int annoIniziale, int annoFinale)
	{
		int tot = 0;
		for (int j = annoIniziale; j < annoFinale; j++)
		{
			if ( isBisestile(j) )
				tot += 366;
			else
				tot += 365;
		}
		return tot;
	}

	// accetta in ingresso un numero di giorni
	// e restituisce la data nel formato GGMMAAAA
	public String getDateFromGiulianoAnno(long giorni)
	{
		String out = "";
		int diff = 0;
		int anni = 0;
		int mese = 0;
		int giorno = 0;
		// The days are counted from 1900 as getGiulianoAnno does: whole years are taken off one by
		// one, so the rest is the day of the year in the year of giorni.
		anni = 1900;
		long resto = giorni;
		// A year is removed only while more days remain than that year holds, so its last day
		// stays in it; for example giorni 366 leaves resto 1 in 1901.
		while ( resto > (isBisestile(anni) ? 366 : 365) )
		{
			resto -= isBisestile(anni) ? 366 : 365;
			anni++;
		}
		diff = (int) resto;
		if ( isBisestile(anni) )
		{
			// The first cumulative total that reaches diff marks the month, and the day is diff
			// minus the days before that month; for example diff 75 in 2000 stops at index 3 (91),
			// giving March and 75 - 60 = 15.
			for (int i = 0; i < gMesiGiulianiBisestili.length; i++)
				if ( gMesiGiulianiBisestili[i] >= diff )
				{
					mese = i;
					break;
				}
			giorno = diff - gMesiGiulianiBisestili[mese - 1];
		}
		else
		{
			for (int i = 0; i < gMesiGiuliani.length; i++)
				if ( gMesiGiuliani[i] >= diff )
				{
					mese = i;
					break;
				}
			giorno = diff - gMesiGiuliani[mese - 1];
		}
		// The output order is day, month, year, the same DDMMYYYY layout the constructor accepts.
		out = Util.formNum(2, giorno) + Util.formNum(2, mese) + Util.formNum(4, anni);
		return out;
	}

	// ACCESSOR METHODS
	public int getAnno()
	{
		return fieldAnno;
	}

	public boolean getBisestile()
	{
		return fieldBisestile;
	}

	public String getDescrizione()
	{
		// A null text, possible after setDescrizione(null), is replaced by an empty string so
		// callers never receive null.
		if ( fieldDescrizione == null )
		{
			try
			{
				fieldDescrizione = new String();
			}
			catch (Throwable exception)
			{
				System.err.println("Exception creating descrizioneproperty.");
			}
		}
		return fieldDescrizione;
	}

	public int getGiorno()
	{
		return fieldGiorno;
	}

	public int getGiuliano()
	{
		return fieldGiuliano;
	}

	public long getGiulianoAnno()
	{
		return fieldGiulianoAnno;
	}

	public int getMese()
	{
		return fieldMese;
	}

	public boolean getOk()
	{
		return fieldOk;
	}

	public int getRc()
	{
		return fieldRc;
	}

	public void setAnno(int anno)
	{
		fieldAnno = anno;
	}

	public void setBisestile(boolean bisestile)
	{
		fieldBisestile = bisestile;
	}

	public void setDescrizione(String descrizione)
	{
		fieldDescrizione = descrizione;
	}

	public void setGiorno(int giorno)
	{
		fieldGiorno = giorno;
	}

	public void setGiuliano(int giuliano)
	{
		fieldGiuliano = giuliano;
	}

	public void setMese(int mese)
	{
		fieldMese = mese;
	}

	public void setOk(boolean ok)
	{
		fieldOk = ok;
	}

	public void setRc(int rc)
	{
		fieldRc = rc;
	}

	/**
	 * Gregorian rule: a year divisible by 4 is leap unless it is a century, which must also be
	 * divisible by 400; 2000 is leap, 1900 is not.
	 */
	public static boolean isBisestile(int anno)
	{
		if ( anno % 4 == 0 )
		{
			if ( anno % 100 != 0 )
				return true;
			else if ( anno % 400 == 0 )
				return true;
		}
		return false;
	}

}
