/*
 * Validates a day-first date string when constructed and keeps its parts, its day of the year and
 * a running day count from 1900. The string may be 6 characters (ddMMyy, read as 1900-1999) or 8
 * (ddMMyyyy). Errors add to rc: 1 bad length, 2 year out of range, 4 bad month, 8 bad day and 16
 * any exception, such as non-digits. Each error appends text to the description and sets ok to
 * false. getDateFromGiulianoAnno turns a day count back into a ddMMyyyy string.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

public class DataTalvalix {
  int fieldGiorno=0;
  int fieldAnno=0;
  int fieldMese=0;
  boolean fieldOk=false;
  int fieldGiuliano=0;
  boolean fieldBisestile=false;
  /**
   * Days per month; controllo adds one to February of this instance's own array when the year is a
   * leap year.
   */
  int[]gMesi={31,28,31,30,31,30,31,31,30,31,30,31};
  /**
   * Days before each month, indexed from 0; the last entry is the year total.
   */
  int[]gMesiGiuliani={0,31,59,90,120,151,181,212,243,273,304,334,365};
  int[]gMesiGiulianiBisestili={0,31,60,91,121,152,182,213,244,274,305,335,366};
  int fieldRc=0;
  String fieldDescrizione="";
  private long fieldGiulianoAnno=0;
  public int MAX_ANNO=2050;
  public int MIN_ANNO=1870;

  
  /**
   * A failure partway keeps the codes already added: "01ab1800" first adds 2 for the year, then
   * the month parse throws, giving rc 18.
   */
  public DataTalvalix(String data){
    try {
      controllo(data);
    }
    catch (Exception e) {
      setOk(false);
      setRc(getRc()+16);
      setDescrizione(getDescrizione()+"Errore eccezionale ");
    }
  }
  
  /**
   * The bounds are set before controllo runs, so they apply to this check.
   */
  public DataTalvalix(String data,int minAnno,int maxAnno){
    MIN_ANNO=minAnno;
    MAX_ANNO=maxAnno;
    try {
      controllo(data);
    }
    catch (Exception e) {
      setOk(false);
      setRc(getRc()+16);
      setDescrizione(getDescrizione()+"Errore eccezionale ");
    }
  }
  
  private void controllo(String data){
    setOk(true);  
    data = data.trim();
    if(data.length()!=6 && data.length()!=8)
    {
      setOk(false);  
      setRc(getRc()+1);
      setDescrizione(getDescrizione()+"Formato errato ");
    }
    else
    {
      // Six characters take the last two digits plus 1900, so 010285 gives 1985; eight characters
      // take the last four.
      if (data.length() == 6)
        setAnno(Integer.parseInt(data.substring(4, data.length())) + 1900);
      else
        setAnno(Integer.parseInt(data.substring(4, data.length())));
      //anno
      if (getAnno() < MIN_ANNO)
      {
        setOk(false);  
        setRc(getRc() + 2);
        setDescrizione(getDescrizione() + "Anno antecedente al 1870 ");
      }
      if(getAnno()>MAX_ANNO)
      { 
        setOk(false);  
        setRc(getRc()+2);
        setDescrizione(getDescrizione()+"Anno errato ");
      }
      //mese
      setMese(Integer.parseInt(data.substring(2, 4)));
      //giorno
      setGiorno(Integer.parseInt(data.substring(0, 2)));
      // When the month is out of range, the day check and the day counts are skipped, so giuliano
      // and giulianoAnno stay 0.
      if (getMese()>12 || getMese()<1)
      {
        setOk(false);  
        setRc(getRc() + 4);
        setDescrizione(getDescrizione() + "Mese errato ");
      }
      else
      {
        if(isBisestile(fieldAnno))
        {
          fieldBisestile=true;
          gMesi[1]++;
        }
        else
          fieldBisestile=false;
        // The day check runs after February is adjusted: 29/02/2000 passes, while 29/02/1900 adds
        // 8.
        if(getGiorno()>gMesi[getMese()-1] || getGiorno()<1){
          setOk(false);  
          setRc(getRc()+8);
          setDescrizione(getDescrizione()+"Giorno errato ");
        }
        // Day of the year, computed even when the day failed its check: 15/03/2021 gives 59+15 =
        // 74, and in a leap year 60+15 = 75.
        if(fieldBisestile)
          setGiuliano(gMesiGiulianiBisestili[fieldMese-1]+fieldGiorno);
        else
          setGiuliano(gMesiGiuliani[fieldMese-1]+fieldGiorno);
        // Adds the days of all whole years from 1900 up to the year before, so 01/01/1901 gives
        // 365+1 = 366.
        fieldGiulianoAnno=sommaGiorniAnno(1900,fieldAnno)+fieldGiuliano;
      }
    }
  }
  
  /**
   * Counts the days of the years from annoInizio to annoFine-1; the result is 0 when annoFine is
   * not greater than annoInizio, so years before 1900 get only their day of the year.
   */
  private int sommaGiorniAnno(int annoInizio,int annoFine){
    int tot=0;
    for(int j=annoInizio;j<annoFine;j++){
      if(isBisestile(j))
        tot+=366;
      else
        tot+=365;
    }
    return tot;
  }
  
  public String getDateFromGiulianoAnno(long giorni){
    String out="";
    int diff=0;
    // Days are counted from 1900 as getGiulianoAnno does: whole years are taken off one by one, so
    // the rest is the day of the year in the year of giorni.
    int anni=1900;
    long resto=giorni;
    while(resto>(isBisestile(anni)?366:365)){
      resto-=isBisestile(anni)?366:365;
      anni++;
    }
    // Looks for the first month whose cumulative total reaches the remaining day. With 74 in 2021
    // this stops at index 3 (90), giving month 3 and day 74-59 = 15. A giorni of 0 or less leaves
    // mese at 0, and index mese-1 throws ArrayIndexOutOfBoundsException.
    diff=(int)resto;
    int mese=0;
    int giorno=0;
    if(isBisestile(anni)){
      for(int i=0;i<gMesiGiulianiBisestili.length;i++){
        if(gMesiGiulianiBisestili[i]>=diff){
          mese=i;
          break;
        }
      }
      giorno=diff-gMesiGiulianiBisestili[mese-1];
    }
    else{
      for(int i=0;i<gMesiGiuliani.length;i++){
        if(gMesiGiuliani[i]>=diff){
          mese=i;
          break;
        }
      }
      giorno=diff-gMesiGiuliani[mese-1];
    }

    out=Util.formNum(2,giorno)+Util.formNum(2,mese)+Util.formNum(4,anni);
    return out;
  }
  
  
  
  public int getAnno() {
    return fieldAnno;
  }

  public boolean getBisestile() {
    return fieldBisestile;
  }

  public String getDescrizione() {
    if(fieldDescrizione==null) {
      try {
        fieldDescrizione = new String();
      }
      catch (Throwable exception) {
        LiquidazioneLogger.error("Exception creating descrizioneproperty.", exception);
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

  public void setAnno(int anno) {
    fieldAnno = anno;
  }

  public void setBisestile(boolean bisestile) {
    fieldBisestile = bisestile;
  }

  public void setDescrizione(String descrizione) {
    this.fieldDescrizione = descrizione;
  }

  public void setGiorno(int giorno) {
    this.fieldGiorno = giorno;
  }

  public void setGiuliano(int giuliano) {
    this.fieldGiuliano = giuliano;
  }

  public void setMese(int mese) {
    this.fieldMese = mese;
  }

  public void setOk(boolean ok) {
    this.fieldOk = ok;
  }

  public void setRc(int rc) {
    this.fieldRc = rc;
  }
  
  /**
   * Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
   */
  public static boolean isBisestile(int anno)
  {
    if((anno%4)==0){
      if((anno%100)!=0)
        return true;
      else
        if(anno%400==0)
          return true;
    }
    return false;
  }

}
