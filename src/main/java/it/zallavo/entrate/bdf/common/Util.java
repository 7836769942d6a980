/*
 * Static helpers for counting a character, checking that bytes follow UTF-8 structure, getting
 * today's date as a yyyyMMdd number for validity range comparisons, and padding or truncating
 * numbers to a fixed width.
 */
package it.zallavo.entrate.bdf.common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {
  private static final String PROVINCE_RANGE = "province_range";
  /**
   * The constructor throws, so the class can never be instantiated, even through reflection.
   */
  private Util() {
	  throw new IllegalStateException("Utility class");
  }
  
  public static int contaCaratteri(String s, char c, int pos) {
	int contatore=0;
	// Counting starts just after pos, so the character at pos is not counted; for "a,b,c" with ','
	// and pos 1 the result is 1.
	for (int i = pos + 1; i < s.trim().length(); i++) {
		if (s.charAt(i) == c) contatore++;
	} 
	return contatore;
  }
  
  public static boolean isUTF8(byte[] sequence)
  {
     int i=0; 
     while (i<sequence.length)
     {
        byte b = sequence[i];
        int andVal=0x3;   
        // A byte of form 10xxxxxx where a character should start makes the sequence invalid.
        if (((b >> 6) & andVal) ==2)
        {
           return false;
        }
        byte test = b;
        int numberBytesInChar=0;
        int andVal2=0x80;
        // Counts the leading 1 bits of the lead byte: 110xxxxx gives 2, 1110xxxx gives 3, and
        // ASCII gives 0.
        while((test&andVal2)>0)
        {
           test = (byte) (test << 1);
           numberBytesInChar++;
        }
        if(numberBytesInChar>1)
        {
           for (int j=1;j<numberBytesInChar;j++)
           {
              // Each following byte must exist and have the form 10xxxxxx.
              if (i+j>=sequence.length)
              {
                 return false;
              }
              if (((sequence[i+j] >> 6)&andVal) !=2)
              {
                 return false;
              }
           }        
           // Skips the continuation bytes; together with the i++ below, i moves past the whole
           // character.
           i=i+numberBytesInChar-1;
        }    
        i++;     
     }     
     return true;
  }  
  
  public static String CF_FORNITORE = "";

  
  public static long getDataCorrenteRovesciataNumerica(){
	  // The yyyyMMdd number orders the same way as the dates, so validity ranges can be compared
	  // with <=.
	  DateFormat df = new SimpleDateFormat("yyyyMMdd");
	  Date dateNow = new Date();
	  return Long.parseLong(df.format(dateNow));
  }
  
  public static String formNum(int l, int i) {
    String si = String.valueOf(i);
    return formNum(l, si);
  }

  public static String formNum(int l, String si) {
    int li = si.length();
    if (li == l)
      return si;
    else if (li < l) {
      char[] vchar = new char[l];
      for (int c = 0; c < l; c++)
        vchar[c] = (c < l- li)? '0' : si.charAt(c - (l - li));
      return new String(vchar);
    } else
      // troncamento: si mantengono i primi l caratteri
      return si.substring(0, l);
  }
  
}
