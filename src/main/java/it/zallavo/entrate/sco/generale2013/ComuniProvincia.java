/*
 * Looks up municipalities, cadastral codes, an integer third column and provinces from two
 * resource files that are loaded lazily into static tables. load() fills three parallel arrays
 * (comuni, codCatastali, comuniSoppressi) from the rows of fileResComCCat in file order. It also
 * fills a table mapping each province to an inclusive index range into those arrays, read from
 * fileResProvince. Each lookup calls load() first, then either scans the arrays or takes a
 * province's range and reads inside it. A separate code set built by loadRicercaCodCat serves
 * esisteCodCat; both loaders synchronize on lock, and the unload methods drop the tables so the
 * next lookup reloads them.
 */
package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.ResourceLoader;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ComuniProvincia
{
  /**
   * Resource read by ProvLoad; each value is parsed into a ProvComIn.
   */
  public static final String fileResProvince = "province_range_13.res";
  public static final String fileResComCCat = "comuni_ccat_13.res";
  /**
   * Municipality names, indexed by row position in fileResComCCat; codCatastali and
   * comuniSoppressi share the same index, so the three arrays have to be built together.
   */
  private static String[] comuni = null;
  private static String[] codCatastali = null;
  public static int[] comuniSoppressi = null;
  /**
   * Province key to inclusive index range; null until load() runs, and reset to null by unload().
   */
  private static Hashtable<String,ProvComIn> provinceRange = null;
  /**
   * Code set used only for membership tests by esisteCodCat; the Integer values carry no meaning.
   */
  private static Hashtable<String,Integer> ricercaCodCat = null;
  /**
   * Monitor shared by load() and loadRicercaCodCat(), so only one thread builds each table while
   * the others wait.
   */
  public static final Object lock = new Object();

  /**
   * Column positions inside each '*'-separated row of fileResComCCat; NUMERO_COLONNE_COM_PROV is
   * how many columns ComCat requires.
   */
  public final static int COMUNE = 0;
  public final static int COD_CAT = 1;
  public final static int COMUNE_SOPPRESSO = 2;
  public final static int NUMERO_COLONNE_COM_PROV = 3;

  private static UtilizzaRisorsa codCatRes = null;
  
  /**
   * Inclusive index range [primo, ultimo] of a province's municipalities in the parallel arrays,
   * plus its region number.
   */
  final static class ProvComIn {
    int primo = 0;
    int ultimo = 0;
    int codRegione = 0;
    public ProvComIn(int primo, int ultimo, int codRegione)
    {
      this.primo = primo;
      this.ultimo = ultimo;
      this.codRegione = codRegione;
    }
  }
  
  static class ProvLoad extends ResourceLoader {
    
    private static final long serialVersionUID = -731122390329228669L;

    public ProvLoad(Object resourceData){
      super(resourceData);
    }
    
    /**
     * Parses 'primo,ultimo*codRegione': the first ',' ends primo and the first '*' ends ultimo, so
     * '10,25*3' gives range 10..25 and region 3. A missing separator or a non-numeric part throws.
     */
    protected Object createValue(String value) {
      int sepPos = value.indexOf(",");
      int sepPos2 = value.indexOf("*");
      String da = value.substring(0,sepPos);
      String fine = value.substring(sepPos + 1, sepPos2);
      String codReg = value.substring(sepPos2+1);
      return new ProvComIn(Integer.parseInt(da),
                           Integer.parseInt(fine),
                           Integer.parseInt(codReg));
    }
    
  }
  
  static class ComCat extends ResourceLoader {
    
    private static final long serialVersionUID = -6935966076657982919L;

    public ComCat(Object resourceData){
      super(resourceData);
    }
    
    public void resetData(){
      resourceData = null;
    }
    
    /**
     * Splits the row on '*' into exactly three columns and ignores anything after the third. For
     * 'A*B' the loop reads A and B, then the next pass sees j == -1 and breaks with i at 2, so the
     * row is rejected. For 'A*B*C' all three columns are filled and i ends at 3.
     */
    protected Object createValue(String value) {
      String valTkns[] = new String[NUMERO_COLONNE_COM_PROV];
      int i = 0; 
      int j = 0;
      int currIndex = 0;
      for ( ; i < NUMERO_COLONNE_COM_PROV; i++){
        if (j < 0) break;
        j = value.indexOf("*", currIndex);
        valTkns[i] = j == -1 ? value.substring(currIndex) : value.substring(currIndex, j);
        currIndex = j+1;
      }
      if (i < NUMERO_COLONNE_COM_PROV)
        throw new RuntimeException("Impossibile costruire la tabella Comuni/Cod.Catastali: " +
                                   "parametri insufficienti");
      return new String[] {valTkns[COMUNE],valTkns[COD_CAT],valTkns[COMUNE_SOPPRESSO]};
    }
    
  }

  static class CodCatL extends ResourceLoader {

    private static final long serialVersionUID = -2537751845798794000L;

    private String sep = "*";
    private Integer dummyInt = new Integer(0);
    private final Hashtable<String,Integer> codici = new Hashtable<String,Integer>();

    public CodCatL(){
      super(new Vector<Object>());
    }

    /**
     * Keeps only the text between the first and second '*', i.e. the COD_CAT column: 'NOME*X123*0'
     * stores X123. Duplicate codes collapse into one key.
     */
    protected void loadData(String line){
    	int init = line.indexOf(sep);
      int end = line.indexOf(sep, init+1);
      String codCat = line.substring(init+1, end);
      // Writes into the loader's own table; loadRicercaCodCat publishes it once complete.
      codici.put(codCat, dummyInt);
    }

    protected Object createValue(String value) {
    	return null;
    }

  }

  
 /**
  * Builds the code set on first use; matching is exact and case-sensitive.
  */
 public static final boolean esisteCodCat(String codCat)
 {
   loadRicercaCodCat();
   return ricercaCodCat.containsKey(codCat);
 }
 
 /**
  * Checks against a different resource than esisteCodCat, created lazily on the first call and
  * outside lock.
  */
 public static final boolean esisteCodCatResidenza(String codCat)
 {
	 if (codCatRes == null) codCatRes = new UtilizzaRisorsa("codici_catastali_13");
	 return codCatRes.esisteCodice(codCat);
 }
 /**
  * Exact, case-sensitive linear scan over every loaded name.
  */
 public static boolean esisteComune(String comune)
 {
	 load();
	 for (int i = 0;i < comuni.length;i++)
		 if (comune.equals(comuni[i])) return true;
	 return false;
 }
  public static final String[] getComDaProv(String prov) {
    load();
    // An unknown province gives an empty array.
    ProvComIn pci = provinceRange.get(prov);
    if (pci == null) return new String[0];
    // The range is inclusive, so primo 10 and ultimo 12 copy three names, comuni[10..12].
    int range = pci.ultimo - pci.primo + 1;
    String[] comDaProv = new String[range];
    System.arraycopy(comuni, pci.primo, comDaProv, 0, range);
    return comDaProv;
  }
  
  public static final String getCodCatastale(String prov, String com) {
    load();
    ProvComIn pci = provinceRange.get(prov);
    if (pci == null) return "";
    // Only the province's own range is searched, ignoring case; an empty string means no match.
    for (int da = pci.primo; da <= pci.ultimo; da++) {
      if (comuni[da].equalsIgnoreCase(com))
        return codCatastali[da];
    }
    return "";
  }

  public static String[] getComProvDaCodCat(String codcat)
  {
	 load();
	 String[] retComProv = new String[2];
	 int index = -1;
	 int len = codCatastali.length;
    // Takes the first index whose code matches exactly. The province is then the one whose range
    // contains that index, giving {comune, provincia}, or null if no range holds it.
    for (int i = 0; i < len; i++)
    {
      if (codCatastali[i].equals(codcat))
      {
		 index = i;
		 break;
      }
    }
    if (index == -1) return null;
	 retComProv[0] = comuni[index];
	 Enumeration<String> codProvs = provinceRange.keys();
	 ProvComIn range;
	 while (codProvs.hasMoreElements())
	 {
	 	String prov = codProvs.nextElement();
	 	range = provinceRange.get(prov);
	 	if ((index >= range.primo) && (index <= range.ultimo))
	 	{
		 retComProv[1] = prov;
		 return retComProv;
	 	}
	 }
    return null;
  }  
  
  public static final int[] getComSoppDaProv(String prov) {
    load();
    ProvComIn pci = provinceRange.get(prov);
    if (pci == null) return new int[0];
    int range = pci.ultimo - pci.primo + 1;
    int[] comSoppDaProv = new int[range];
    System.arraycopy(comuniSoppressi, pci.primo, comSoppDaProv, 0, range);
    return comSoppDaProv;
  }

public static String[] getProvDaCom(String com) {
	load();	
	Vector<String> vecindex = new Vector<String>();
	int index = -1;
	int len = comuni.length;
    // Keeps every index with an exact name match, since one name can appear in several provinces.
    for (int i = 0; i < len; i++)
    {
      if (comuni[i].equals(com))
      {
        index = i;
        vecindex.addElement(Integer.toString(index));
      }
    }
    if (index == -1) return null;
    String provincie[] = new String [vecindex.size()];
    for (int i = 0; i < provincie.length; i++)
    {
	    Enumeration<String> codProvs = provinceRange.keys();
		 index = Integer.parseInt(vecindex.elementAt(i));
	    	// Every province key is tested for each index. If ranges overlapped, the last one in
	    	// enumeration order would win, and an index inside no range leaves null in the result.
	    	while (codProvs.hasMoreElements())
		    {
		    	String prov = codProvs.nextElement();
		    	ProvComIn range = provinceRange.get(prov);
		    	if ((index >= range.primo) && (index <= range.ultimo))
		    	{
			    	provincie[i]= prov;
		    	}
		    }
    }
    return provincie;
}

  public static final String getRegDaProv(String prov) {
  	load();
    ProvComIn pci = provinceRange.get(prov);
    if (pci == null) return "";
    // The region number is passed through Util.formNum with width 2.
    return Util.formNum(2, pci.codRegione);
  }

  public static final String getRegDaCodCat(String codCat) {
    load();
    // These listed codes return "06" directly, without any table lookup. Other codes are resolved
    // through their province, and an unknown code returns a message string instead of a region
    // code.
    String[] comuniModReg = {"C080", "E838", "F137", "G433", "H949", "I201", "L034"};
    for (int i = 0; i < comuniModReg.length; i++)
      if (comuniModReg[i].equals(codCat))
        return "06";
    String[] comProv = getComProvDaCodCat(codCat);
    if (comProv == null) return "codice catastale assente";
    ProvComIn pci = provinceRange.get(comProv[1]);
    return Util.formNum(2, pci.codRegione);
  }

  public static void load() {
    synchronized(lock) {
      // Reloads when either table is missing, so a failed read of fileResComCCat (comuni still
      // null) is retried on the next call. A failed province read leaves an empty table, which is
      // not retried as long as comuni is set.
      if (provinceRange == null || comuni == null) {
        System.out.println("Caricamento delle province dal file di risorse " + fileResProvince);
        provinceRange = new Hashtable<String,ProvComIn>();
        ProvLoad provLoader = new ProvLoad(provinceRange); 
        try {
          provLoader.load(fileResProvince);
        } catch (IOException ex){
          System.out.println("Errore nel caricamento del file di risorse " + fileResProvince);
        }
        System.out.println("OK, province caricate.");  
        
        System.out.println("Caricamento di comuni, cod.catastali e aliquote dal file di risorse " + fileResComCCat);
            
        Vector<String[]> v = new Vector<String[]>();      
        ComCat comccaLoader = new ComCat(v);
        try {
          comccaLoader.load(fileResComCCat);
          
          comuni = new String[v.size()];
          codCatastali = new String[v.size()];
          comuniSoppressi = new int[v.size()];
          // Row i of the resource becomes index i in all three arrays, which is what the province
          // ranges point into; a non-numeric third column throws NumberFormatException out of
          // load().
          for (int i = 0; i < v.size(); i++) {
            String[] elemento = v.elementAt(i);  
            comuni[i] = elemento[COMUNE];
            codCatastali[i] = elemento[COD_CAT];
            comuniSoppressi[i] = Integer.parseInt(elemento[COMUNE_SOPPRESSO]);
          }
          // The loader's row vector is dropped once it has been copied into the arrays.
          comccaLoader.resetData();
            
          System.out.println("OK, comuni, cod.catastali e aliquote caricati.");
        } catch (IOException ex){
          System.out.println("Errore nel caricamento del file di risorse " + fileResComCCat);
        } 
      }
    }
  } 
  
  public static void unload() {
    unload(true);
  }
  
  /**
   * Clears the tables without taking lock; the next lookup reloads them through load().
   */
  public static void unload(boolean invokeGC) {
    provinceRange = null;    
    comuni = null;
    codCatastali = null;
    System.out.println("OK, province, comuni, cod.catastali e aliquote scaricati" +
                       (invokeGC ? " ed eliminati dalla memoria." : "."));
    if (invokeGC)
      System.gc();
  } 

  public static void unloadRicercaCodCat() {
    unloadRicercaCodCat(true);
  }
  
  /**
   * Clears the code set without taking lock; the next esisteCodCat rebuilds it.
   */
  public static void unloadRicercaCodCat(boolean invokeGC) {
    ricercaCodCat = null;
    System.out.println("OK, codici catastali scaricati" +
                       (invokeGC ? " ed eliminati dalla memoria." : "."));
    if (invokeGC)
      System.gc();
  } 

  public static void loadRicercaCodCat() {
    // Synchronized on lock like load(); the table is published only once it is fully built.
    synchronized(lock) {
      if (ricercaCodCat == null) {
        System.out.println("Caricamento dei codici catastali dal file di risorse " + fileResComCCat);
        CodCatL codCatLoader = new CodCatL();
        try {
          codCatLoader.load(fileResComCCat);
        } catch (IOException ex){
          System.out.println("Errore nel caricamento del file di risorse " + fileResComCCat);
        }
        // Assigned even after an IOException, so a failed read publishes whatever codes were
        // gathered and is not retried.
        ricercaCodCat = codCatLoader.codici;
        System.out.println("OK, codici catastali caricati.");
      }
    }
  }

}
