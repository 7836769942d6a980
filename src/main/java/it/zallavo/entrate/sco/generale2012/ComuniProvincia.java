/*
 * Lazily loads, under one shared lock, a province table and a table of municipality rows from
 * resource files, and answers lookups between province codes, municipality names, cadastral codes
 * and region codes. The municipality file becomes three parallel arrays indexed by row. Each
 * province maps to an inclusive row range plus a region code, so province queries copy or scan a
 * slice, and reverse queries find the row first and then the range that holds it. Lookups call
 * load first, a separate set of cadastral codes serves existence checks, and the unload methods
 * drop tables so the next call rebuilds them.
 */
package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.resources.ResourceLoader;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ComuniProvincia {
  public static final String fileResProvince = "province_range_12.res";

  public static final String fileResComCCat = "comuni_ccat_12.res";

  /**
   * Row i of comuni, codCatastali and comuniSoppressi describes the same municipality, and
   * province ranges index into these arrays.
   */
  private static String[] comuni = null;

  private static String[] codCatastali = null;

  /**
   * Integer value of each row's third column, filled by load together with the other two arrays.
   */
  public static int[] comuniSoppressi = null;

  /**
   * Maps a province code to its inclusive row range and region, read from fileResProvince.
   */
  private static Hashtable<String, ProvComIn> provinceRange = null;

  /**
   * Used as a set of cadastral codes: only the keys matter, and every value is one shared
   * placeholder.
   */
  private static Hashtable<String, Integer> ricercaCodCat = null;

  /**
   * Monitor held by load and loadRicercaCodCat, so only one thread at a time builds either table.
   */
  public static final Object lock = new Object();

  /**
   * Column positions within one '*'-separated row of the municipality file.
   */
  public static final int COMUNE = 0;
  public static final int COD_CAT = 1;
  public static final int COMUNE_SOPPRESSO = 2;
  public static final int NUMERO_COLONNE_COM_PROV = 3;


  private static UtilizzaRisorsa codCatRes = null;

  static final class ProvComIn {
    /**
     * primo and ultimo are both inclusive row indices into the parallel arrays.
     */
    int primo = 0;
    int ultimo = 0;
    int codRegione = 0;

    public ProvComIn(int primo, int ultimo, int codRegione) {
      this.primo = primo;
      this.ultimo = ultimo;
      this.codRegione = codRegione;
    }
  }

  static class ProvLoad
      extends ResourceLoader {

    private static final long serialVersionUID = -731122390329228669L;

    public ProvLoad(Object resourceData) {
      super(resourceData);
    }

    /**
     * Parses 'first,last*region'; for example '0,99*3' gives rows 0 to 99 and region 3. A value
     * lacking ',' or '*' makes substring throw, and non-digits make parseInt throw.
     */
    protected Object createValue(String value) {

      int sepPos = value.indexOf(",");
      int sepPos2 = value.indexOf("*");

      String da = value.substring(0, sepPos);
      String ultimo = value.substring(sepPos + 1, sepPos2);
      String codReg = value.substring(sepPos2 + 1);

      return new ProvComIn(Integer.parseInt(da),
                           Integer.parseInt(ultimo),
                           Integer.parseInt(codReg));

    }

  }

  static class ComCat
      extends ResourceLoader {

    private static final long serialVersionUID = -6935966076657982919L;

    public ComCat(Object resourceData) {
      super(resourceData);

    }

    public void resetData() {
      resourceData = null;
    }

    protected Object createValue(String value) {

      String[] valTkns = new String[NUMERO_COLONNE_COM_PROV];
      int i = 0;
      int j = 0;

      // Splits on '*' into three tokens, and the last token stops at the next '*', so
      // 'ROMA*H501*0*X' keeps ROMA, H501 and 0. When no '*' remains, j is -1, the token runs to
      // the end and the loop stops.
      for (int currIndex = 0; i < NUMERO_COLONNE_COM_PROV && j >= 0; i++, currIndex = j + 1) {
        j = value.indexOf("*", currIndex);
        valTkns[i] = j == -1 ? value.substring(currIndex) : value.substring(currIndex, j);
      }

      // Fewer than three fields, such as 'ROMA*H501', leave i at 2 and end up here.
      if (i < NUMERO_COLONNE_COM_PROV) {
        throw new RuntimeException(
            "Impossibile costruire la tabella Comuni/Cod.Catastali: parametri insufficienti");
      }

      return new String[] {
          valTkns[COMUNE],
          valTkns[COD_CAT],
          valTkns[COMUNE_SOPPRESSO]};

    }
  }

  static class CodCatL
      extends ResourceLoader {

    private static final long serialVersionUID = -2537751845798794000L;

    private String sep = "*";

    private Integer dummyInt = new Integer(0);

    private final Hashtable<String, Integer> codici = new Hashtable<String, Integer>();

    public CodCatL() {
      super(new Vector<String[]>());
    }

    /**
     * Keeps only the text between the first and second '*', which is the second column. A line
     * with fewer than two '*' makes end -1, and substring throws.
     */
    protected void loadData(String line) {

      int init = line.indexOf(sep);
      int end = line.indexOf(sep, init + 1);
      String codCat = line.substring(init + 1, end);

      codici.put(codCat, dummyInt);

    }

    protected Object createValue(String value) {
      return null;
    }
  }

  public static final boolean esisteCodCat(String codCat) {

    // Builds the code set on first use, and after that the check is a single hash lookup.
    loadRicercaCodCat();

    return(ricercaCodCat.containsKey(codCat));

  }

  public static final boolean esisteCodCatResidenza(String codCat) {

    // Answered by a separate UtilizzaRisorsa over its own resource, created on the first call.
    if (codCatRes == null) {
      codCatRes = new UtilizzaRisorsa("codici_catastali_12");
    }
    return (codCatRes.esisteCodice(codCat));

  }

  public static boolean esisteComune(String comune) {

    load();
    // Linear, case-sensitive match over all rows; a null name throws NullPointerException.
    for (int i = 0; i < comuni.length; i++) {
      if (comune.equals(comuni[i])) {
        return true;
      }
    }

    return false;
  }

  public static final String[] getComDaProv(String prov) {
    load();
    ProvComIn pci = provinceRange.get(prov);
    // Rows from primo to ultimo inclusive belong to the province, so the count adds one; an
    // unknown province code gives an empty array.
    if (pci == null) return new String[0];
    int range = pci.ultimo - pci.primo + 1;
    String[] comDaProv = new String[range];
    System.arraycopy(comuni, pci.primo, comDaProv, 0, range);
    return (comDaProv);
  }

  public static final String getCodCatastale(String prov, String com) {
    load();
    ProvComIn pci = provinceRange.get(prov);
    if (pci == null) return "";

    // Only the province's own rows are scanned, ignoring case; an unknown province or name gives
    // an empty string.
    for (int da = pci.primo; da <= pci.ultimo; da++) {
      if (comuni[da].equalsIgnoreCase(com)) {
        return codCatastali[da];
      }
    }

    return "";
  }

  public static String[] getComProvDaCodCat(String codcat) {

    load();

    String[] retComProv = new String[2];

    int index = -1;
    int len = codCatastali.length;

    // Only the first row carrying this code is used.
    for (int i = 0; i < len; i++) {
      if (codCatastali[i].equals(codcat)) {
        index = i;
        break;
      }
    }

    if (index == -1) {
      return null;
    }

    retComProv[0] = comuni[index];

    // The province is the one whose range contains the row; for example, row 57 with range 40 to
    // 80 gives that province. The result is null when the code is unknown or no range covers the
    // row.
    Enumeration<String> codProvs = provinceRange.keys();
    while (codProvs.hasMoreElements()) {
      String prov = codProvs.nextElement();
      ProvComIn range = provinceRange.get(prov);
      if (index >= range.primo && index <= range.ultimo) {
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
    // The same inclusive slice as getComDaProv, taken here from the third-column integers.
    int range = pci.ultimo - pci.primo + 1;
    int[] comSoppDaProv = new int[range];
    System.arraycopy(comuniSoppressi, pci.primo, comSoppDaProv, 0, range);

    return (comSoppDaProv);
  }


  public static String[] getProvDaCom(String com) {
    load();

    Vector<String> vecindex = new Vector<String>();
    int index = -1;
    int len = comuni.length;

    // A name can occur in several provinces, so every matching row index is kept, stored as text
    // and parsed back below.
    for (int i = 0; i < len; i++) {
      if (comuni[i].equals(com)) {
        index = i;
        vecindex.addElement(Integer.toString(index));
      }
    }
    if (index == -1) {
      return null;
    }

    String[] provincie = new String[vecindex.size()];

    for (int i = 0; i < provincie.length; i++) {
      Enumeration<String> codProvs = provinceRange.keys();
      index = Integer.parseInt(vecindex.elementAt(i));
      while (codProvs.hasMoreElements()) {

        String prov = codProvs.nextElement();
        ProvComIn range = provinceRange.get(prov);

        // There is no break, so if ranges overlapped, the last one enumerated would win; a row
        // outside every range leaves null in its slot.
        if (index >= range.primo && index <= range.ultimo) {
          provincie[i] = prov;
        }
      }
    }

    return provincie;
  }

  public static final String getRegDaProv(String prov) {
    load();
    ProvComIn pci = provinceRange.get(prov);
    if (pci == null) {
      return "";
    }
    return (Util.formNum(2, pci.codRegione));
  }

  public static final String getRegDaCodCat(String codCat) {

    load();

    // These seven codes return "06" before any lookup, whatever region their province would give.
    String[] comuniModReg = {
        "C080",
        "E838",
        "F137",
        "G433",
        "H949",
        "I201",
        "L034"};

    for (int i = 0; i < comuniModReg.length; i++) {
      if (comuniModReg[i].equals(codCat)) {
        return ("06");
      }
    }

    String[] comProv = getComProvDaCodCat(codCat);

    // An unknown code returns this message text rather than null or an empty string, so callers
    // must compare against it.
    if (comProv == null) {
      return ("codice catastale assente");
    }

    ProvComIn pci = provinceRange.get(comProv[1]);

    return (Util.formNum(2, pci.codRegione));
  }


  public static void load() {

    synchronized (lock) {

      // If either table is missing, both are rebuilt.
      if (provinceRange == null || comuni == null) {

        System.out.println("Caricamento delle province dal file di risorse " + fileResProvince);
        provinceRange = new Hashtable<String, ProvComIn>();
        ProvLoad provLoader = new ProvLoad(provinceRange);

        // Read errors are only printed, not thrown, so provinceRange stays set to the table handed
        // to the loader.
        try {
          provLoader.load(fileResProvince);
        }
        catch (IOException ex) {
          System.out.println("Errore nel caricamento del file di risorse " + fileResProvince);
        }
        System.out.println("OK, province caricate.");

        System.out.println("Caricamento di comuni, cod.catastali e aliquote dal file di risorse " +
                           fileResComCCat);
        Vector<String[]> righe = new Vector<String[]>();
        Vector<String[]> ccaliq = new Vector<String[]>();
        // righe is handed to the loader and afterwards read back as String[] rows.
        ComCat comccaLoader = new ComCat(righe);

        try {
          comccaLoader.load(fileResComCCat);
          // The arrays are sized and filled only after a successful read; on IOException they keep
          // their previous values.
          comuni = new String[righe.size()];
          codCatastali = new String[righe.size()];
          comuniSoppressi = new int[righe.size()];

          for (int i = 0; i < righe.size(); i++) {
            String[] elemento = righe.elementAt(i);
            comuni[i] = elemento[ComuniProvincia.COMUNE];
            codCatastali[i] = elemento[ComuniProvincia.COD_CAT];
            // A non-numeric third column throws NumberFormatException out of load, because only
            // IOException is caught.
            comuniSoppressi[i] = Integer.parseInt(elemento[ComuniProvincia.COMUNE_SOPPRESSO]);
          }
          // Drops the loader's reference to the row data once the arrays hold it.
          comccaLoader.resetData();

          System.out.println("OK, comuni, cod.catastali e aliquote caricati.");
        }
        catch (IOException ex) {
          System.out.println("Errore nel caricamento del file di risorse " + fileResComCCat);
        }
      }
    }
  }

  public static void unload() {
    unload(true);
  }

  public static void unload(boolean invokeGC) {
    // With these fields null, the next load call rebuilds both tables.
    provinceRange = null;
    comuni = null;
    codCatastali = null;

    System.out.println("OK, province, comuni, cod.catastali e aliquote scaricati" +
                       (invokeGC ? " ed eliminati dalla memoria." : "."));

    if (invokeGC) {
      // System.gc only requests a collection.
      System.gc();
    }
  }

  public static void unloadRicercaCodCat() {
    unloadRicercaCodCat(true);
  }

  public static void unloadRicercaCodCat(boolean invokeGC) {
    // The next esisteCodCat call rebuilds the set.
    ricercaCodCat = null;
    System.out.println("OK, codici catastali scaricati" +
                       (invokeGC ? " ed eliminati dalla memoria." : "."));
    if (invokeGC) {
      System.gc();
    }
  }

  /**
   * Synchronized on lock like load; the set is published only once it is fully built.
   */
  public static void loadRicercaCodCat() {

    synchronized (lock) {
      if (ricercaCodCat == null) {

        System.out.println("Caricamento dei codici catastali dal file di risorse " +
                           fileResComCCat);

        CodCatL codCatLoader = new CodCatL();
        try {
          codCatLoader.load(fileResComCCat);
        }
        catch (IOException ex) {
          System.out.println("Errore nel caricamento del file di risorse " + fileResComCCat);
        }
        // Whatever codici holds is assigned even after an IOException, and since the field is then
        // non-null, no reload happens until unloadRicercaCodCat.
        ricercaCodCat = codCatLoader.codici;
        System.out.println("OK, codici catastali caricati.");
      }
    }
  }
}
