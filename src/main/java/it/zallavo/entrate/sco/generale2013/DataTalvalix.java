/*
 * Validates a day-first date string of six digits (years 1900-1999) or eight digits, and derives
 * its day of year and its day count from 1900. The constructor runs controllo once, and the
 * results are read through getOk, getRc and getDescrizione. getRc sums 1 for a bad length, 2 for a
 * year out of range, 4 for a bad month, 8 for a bad day and 16 for an exception, while
 * getDescrizione concatenates the matching messages. getDateFromGiulianoAnno turns a day count
 * back into day, month and year.
 */
package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.Util;
public class DataTalvalix {
  int fieldGiorno = 0;
  int fieldAnno = 0;
  int fieldMese = 0;
  boolean fieldOk = false;
  int fieldGiuliano = 0;
  boolean fieldBisestile = false;
  /**
   * Days per month; controllo adds one to February for a leap year, so this per-instance array is
   * valid only for the date it was built with.
   */
  int gMesi[] = { 31,28,31,30,31,30,31,31,30,31,30,31 };
  /**
   * Cumulative days before each month, with the year total as the last entry; the leap-year copy
   * adds one from March on.
   */
  int gMesiGiuliani[] = { 0,31,59,90,120,151,181,212,243,273,304,334,365 };
  int gMesiGiulianiBisestili[] = { 0,31,60,91,121,152,182,213,244,274,305,335,366 };
  int fieldRc = 0;
  String fieldDescrizione = "";
  private long fieldGiulianoAnno = 0;
  /**
   * Inclusive year limits, replaceable through the three-argument constructor.
   */
  public int MAX_ANNO = 2050;
  public int MIN_ANNO = 1870;

public DataTalvalix(String data) 
{
  super();
  try
  {
    controllo(data);
  }
  catch(Exception e)
  {
    // A non-numeric part makes Integer.parseInt throw; the date is then marked bad and 16 is added
    // to any code already set.
    setOk(false);
    setRc(getRc()+16);
    setDescrizione(getDescrizione()+"Errore eccezionale ");
  }
}
//--------------------------------------------------------
// Costruttore con estremi anno regolabili
//--------------------------------------------------------
public DataTalvalix(String data,int minAnno,int maxAnno) 
{
	super();
	MIN_ANNO = minAnno;		
	MAX_ANNO = maxAnno;		
	try
	{
		controllo(data);
	}
	catch(Exception e)
	{
		setOk(false);
		setRc(getRc()+16);
		setDescrizione(getDescrizione()+"Errore eccezionale ");
	}
}
//------------------------------------------------
//Parsa la data in input
//------------------------------------------------
private void controllo(String data) 
{
    setOk(true);

	// Length and substrings both use the trimmed text.
	data = data.trim();
	if(data.length()==6||data.length()==8)
	{
		// Six characters take a two-digit year plus 1900, e.g. '150385' gives 1985; eight
		// characters take the four-digit year as written.
		if (data.length() == 6)
			setAnno(Integer.parseInt(data.substring(4,data.length()))+1900);
		else
			setAnno(Integer.parseInt(data.substring(4,data.length())));

		if(getAnno()<MIN_ANNO)
		{
	    	setOk(false);
			setRc(getRc()+2);		
			setDescrizione(getDescrizione()+"Anno antecedente al 1870 ");
		}
		if (getAnno() >MAX_ANNO)
		{
			setOk(false);
			setRc(getRc()+2);		
			setDescrizione(getDescrizione()+"Anno errato ");
		}

		setMese(Integer.parseInt(data.substring(2,4)));
		setGiorno(Integer.parseInt(data.substring(0,2)));
		if ((getMese()<=12)&&(getMese()>=1))
		{
			//controllo gg mese anno
			if (isBisestile(fieldAnno))
			{
				fieldBisestile = true;
				gMesi[1] += 1;
			}
			else
				fieldBisestile = false;			
			// Example '29022000': 2000 is a leap year, so February holds 29 days, day 29 passes,
			// and giuliano is 31 + 29 = 60.
			if (getGiorno() > gMesi[getMese()-1] || getGiorno() < 1)
			{
				setOk(false);
				setRc(getRc()+8);
				setDescrizione(getDescrizione()+"Giorno errato ");
			}
			if (fieldBisestile)
				setGiuliano(gMesiGiulianiBisestili[fieldMese-1] + fieldGiorno );
			else
				setGiuliano(gMesiGiuliani[fieldMese-1] + fieldGiorno );
			
			// Adds the days of every full year from 1900 up to fieldAnno: for 2000 that is 100
			// years, 24 of them leap, or 36524 days, so getGiulianoAnno is 36584.
			fieldGiulianoAnno = sommaGiorniAnno(1900,fieldAnno) + fieldGiuliano ;			   
		}
		else
		{
			setOk(false);
			setRc(getRc()+4);
			setDescrizione(getDescrizione()+"Mese errato ");
		}
	}
	else
	{
		setOk(false);
		setRc(getRc()+1);
		setDescrizione(getDescrizione()+"Formato errato ");
	}
}

private int sommaGiorniAnno(int annoInizio,int annoFine)
{
	int tot = 0 ;
	for (int j = annoInizio; j<annoFine;j++)
	{
		if (isBisestile(j))
			tot += 366;
		else
			tot += 365;
	}
	return tot ;
}

public String getDateFromGiulianoAnno(long giorni)
{
		String out = "";
		int diff = 0;
		// The days are counted from 1900 as getGiulianoAnno does: whole years are taken off one by
		// one, so the rest is the day of the year in the year of giorni.
		int anni = 1900;
		long resto = giorni;
		// Subtracts whole years while the rest exceeds the year's length, so the last day of a
		// year stays in that year: 36584 loses 1900..1999 and leaves 60 in 2000.
		while (resto > (isBisestile(anni) ? 366 : 365))
		{
			resto -= isBisestile(anni) ? 366 : 365;
			anni++;
		}
		diff = (int) resto;
		
		int mese=0;
		int giorno=0;
		if (isBisestile(anni))
		{
			// The first cumulative entry at or above the rest gives the month; for 60 in a leap
			// year, entry 2 equals 60, so mese is 2 and giorno is 60 - 31 = 29.
			for (int i = 0; i< gMesiGiulianiBisestili.length;i++)
			{			    
				if (gMesiGiulianiBisestili[i] >= diff)
				{				
					mese = i;
					break;
				}
			}
			giorno = diff - gMesiGiulianiBisestili[mese-1];
		}
		else
		{
			for (int i = 0; i< gMesiGiuliani.length;i++)
			{			    
				if (gMesiGiuliani[i] >= diff)
				{
					mese = i;
					break;
				}
			}
		    giorno = diff - gMesiGiuliani[mese-1];
		}
		out = Util.formNum(2,giorno)+Util.formNum(2,mese)+Util.formNum(4,anni);
		return out ;
	}

public int getAnno() {
	return fieldAnno;
}

public boolean getBisestile() {
	return fieldBisestile;
}
/**
 * @return Descrizione da restituire all'esterno
 */
public String getDescrizione() {
	// Turns a null description into an empty string, so the setters that append to it never
	// concatenate "null".
	if (fieldDescrizione == null) 
	{
		try 
		{
			fieldDescrizione = new String();
		}
		catch (java.lang.Throwable exception) 
		{
			System.err.println("Exception creating descrizioneproperty.");
		}
	}
	return fieldDescrizione;
}

public int getGiorno() {
	return fieldGiorno;
}

public int getGiuliano() {
	return fieldGiuliano;
}

public long getGiulianoAnno() {
	return fieldGiulianoAnno;
}

public int getMese() {
	return fieldMese;
}
/**
 * @return Ok da restituire all'esterno
 */
public boolean getOk() {
	return fieldOk;
}
/**
 * @return codice di errore da restituire all'esterno
 */
public int getRc() {
	return fieldRc;
}

    public void setAnno(int newAnno) {
        fieldAnno = newAnno;
    }
    
    public void setBisestile(boolean newBisestile) {
        fieldBisestile = newBisestile;
    }
    
    /**
     * @param newDescrizione Descrizione da restituire all'esterno
     */
    public void setDescrizione(String newDescrizione) {
        fieldDescrizione = newDescrizione;
    }
    
    public void setGiorno(int newGiorno) {
        fieldGiorno = newGiorno;
    }
    
    public void setGiuliano(int newGiuliano) {
        fieldGiuliano = newGiuliano;
    }
    
    public void setMese(int newMese) {
        fieldMese = newMese;
    }
    
    /**
     * @param newOk Ok da restituire all'esterno
     */
    public void setOk(boolean newOk) {
        fieldOk = newOk;
    }
    
    /**
     * @param newRc codice di errore da restituire all'esterno
     */
    public void setRc(int newRc) {
        fieldRc = newRc;
    }
	  private boolean isBisestile(int anno)
	  {  
	    // Gregorian rule: a year is leap if divisible by 4 but not by 100, or if divisible by 400;
	    // 1900 is not leap, 2000 is.
	    if((anno%4)==0)
	    {
	      if((anno%100)!=0)
	        return true;
	      else
	      {
	        if((anno%400)==0)
	          return true;
	        else
	          return false;
	      }
	    }
	    return false;
	  }
	}
