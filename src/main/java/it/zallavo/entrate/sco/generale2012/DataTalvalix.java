/*
 * Validates a date string of six (ddmmyy) or eight (ddmmyyyy) digits once, from the constructor,
 * and keeps its day, month, year, leap flag, day of year and a day count from 1941. Problems do
 * not throw: they clear the ok flag, add to a return code and append text to the description. A
 * bad length or month ends the checks early, leaving the later fields at zero.
 * getDateFromGiulianoAnno turns a day count back into a ddmmyyyy string using the same cumulative
 * month table.
 */
package it.zallavo.entrate.sco.generale2012;


public class DataTalvalix {
  int fieldGiorno = 0;
  int fieldAnno = 0;
  int fieldMese = 0;
  boolean fieldOk = false;
  int fieldGiuliano = 0;
  boolean fieldBisestile = false;
  /**
   * Days per month, indexed by month minus one; each object has its own copy, so the leap-year
   * change to February stays local.
   */
  int gMesi[] = {
      31,
      28,
      31,
      30,
      31,
      30,
      31,
      31,
      30,
      31,
      30,
      31};
  /**
   * Days before each month starts, with 365 at index 12 closing the year; both the day-of-year sum
   * and the reverse search read it.
   */
  int gMesiGiuliani[] = {
      0,
      31,
      59,
      90,
      120,
      151,
      181,
      212,
      243,
      273,
      304,
      334,
      365};

  int fieldRc = 0;
  String fieldDescrizione = "";
  private long fieldGiulianoAnno = 0;
/**
 * Inclusive year bounds checked in controllo; the three-argument constructor replaces them before
 * validating.
 */
public int MAX_ANNO = 2050;
public int MIN_ANNO = 1870;



  public DataTalvalix(String data) {
    super();

    try {
      controllo(data);
    }
    catch (Exception e) {
      setOk(false);
      // Return codes add up as bit flags (1 format, 2 year, 4 month, 8 day); 16 marks a parse or
      // index exception.
      setRc(getRc() + 16);
      setDescrizione(getDescrizione() + "Errore eccezionale ");
    }
  }



  public DataTalvalix(String data,int minAnno,int maxAnno) {
    super();

    MIN_ANNO = minAnno;
    MAX_ANNO = maxAnno;

    try {
      controllo(data);
    }
    catch (Exception e) {
      setOk(false);
      setRc(getRc() + 16);
      setDescrizione(getDescrizione() + "Errore eccezionale ");
    }
  }



  private void controllo(String data) {
    setOk(true);
    data = data.trim();
    // Length is checked after trimming; any other length sets code 1 and skips parsing, so day,
    // month and year stay 0.
    if ( (data.length() != 6) && (data.length() != 8)) {
      setOk(false);
      setRc(getRc() + 1);
      setDescrizione(getDescrizione() + "Formato errato ");
    }

    else {

      // Six-digit input ddmmyy adds 1900, so 010199 gives 1999.
      if (data.length() == 6) {
        setAnno(Integer.parseInt(data.substring(4, data.length())) + 1900);
      }
      else {
        setAnno(Integer.parseInt(data.substring(4, data.length())));
      }

      // A year out of range still lets month and day be parsed, and each bound that fails adds 2.
      if (getAnno() < MIN_ANNO) {
        setOk(false);
        setRc(getRc() + 2);
        setDescrizione(getDescrizione() + "Anno antecedente al 1870 ");
      }

      if (getAnno() > MAX_ANNO){
        setOk(false);
        setRc(getRc() + 2);
        setDescrizione(getDescrizione() + "Anno errato ");
      }

      setMese(Integer.parseInt(data.substring(2, 4)));
      setGiorno(Integer.parseInt(data.substring(0, 2)));


      // An invalid month skips the leap, day and day-count steps, so getGiuliano and
      // getGiulianoAnno stay 0.
      if ( (getMese() > 12) || (getMese() < 1)) {
        setOk(false);
        setRc(getRc() + 4);
        setDescrizione(getDescrizione() + "Mese errato ");
      }

      else {

        setBisestile(false);

        // Gregorian rule: 2000 is a leap year, 1900 is not.
        if (getAnno() % 4 == 0) {
          if (getAnno() % 100 == 0) {
            if (getAnno() % 400 == 0) {
              setBisestile(true);
              // Bumps the February length on this instance's array; it is set once per object,
              // since controllo runs only from the constructors.
              gMesi[1]++;
            }
          }
          else {
            setBisestile(true);
            gMesi[1]++;
          }
        }

        if ( (getGiorno() > gMesi[getMese() - 1]) || (getGiorno() < 1)) {
          setOk(false);
          setRc(getRc() + 8);
          setDescrizione(getDescrizione() + "Giorno errato ");
        }

        // Day of year: 15 March in a leap year is 59+15+1 = 75.
        setGiuliano(gMesiGiuliani[getMese() - 1] + getGiorno());

        // The leap day counts only from March onward, so February dates are unchanged.
        if(getMese() > 2 && getBisestile()){
            setGiuliano(getGiuliano() +1);
        }

      // Days counted from 1941 with a 365.25-day year: 1 Jan 1942 gives (long)365.25 + 1 = 366.
      int anniDif = fieldAnno - 1941;

      fieldGiulianoAnno = (long)(anniDif*365.25) +fieldGiuliano;
      }

  }
}


  /**
   * Inverse of getGiulianoAnno using the same 365.25-day approximation; a remainder that rounds to
   * 0 is taken as 31 December of the previous year.
   */
  public String getDateFromGiulianoAnno(long giorni) {
    String out = "";

    // Example: 366 gives remainder 0.75, rounded to 1, and anni (int)(366/365.25) = 1; the month
    // search then yields 01011942.
    int diff = (int)Math.round((giorni % 365.25));
    int anni = (int)((int) giorni / 365.25);
    if (diff == 0) {
      anni--;
      diff = 365;
    }

    int mese = 0;
    // The first cumulative entry at or above diff is at the index equal to the one-based month,
    // because index i holds the days through month i.
    for (int i = 0; i < gMesiGiuliani.length; i++) {
      if (gMesiGiuliani[i] >= diff) {
        mese=i;
        break;
      }
    }
    int giorno = diff-gMesiGiuliani[mese-1];

    out = Util.formNum(2, giorno) + Util.formNum(2, mese) +
          Util.formNum(4, anni + 1941);

    return out;
  }


public int getAnno() {
  return fieldAnno;
}



public boolean getBisestile() {
  return fieldBisestile;
}



  public String getDescrizione() {
    // A null description is replaced by an empty string, so callers can append to it.
    if (fieldDescrizione == null) {
      try {
        fieldDescrizione = new String();
      }
      catch (java.lang.Throwable exception) {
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



public boolean getOk() {
  return fieldOk;
}



  public int getRc() {
    return fieldRc;
  }


public void setAnno(int newAnno) {
  fieldAnno = newAnno;
}



public void setBisestile(boolean newBisestile) {
  fieldBisestile = newBisestile;
}



  public void setDescrizione(java.lang.String newMethName) {
    fieldDescrizione = newMethName;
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



public void setOk(boolean newOk) {
  fieldOk = newOk;
}



  public void setRc(int newRc) {
    fieldRc = newRc;
  }
}
