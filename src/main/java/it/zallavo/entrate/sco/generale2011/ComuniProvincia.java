package it.zallavo.entrate.sco.generale2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.ResourceLoader;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Elenco dei comuni presenti in Italia. L'array <code>comuni</code> contiene
 * l'elenco dei comuni presenti sul territorio ordinato sulla base della
 * provincia di appartenenza.
 * Il file delle risorse in cui sono contenuti l'elenco dei comuni, il
 * relativo codice catastale e lo stato di soppressione è
 * <i>comuni_ccat_11.res</i>.
 */
public class ComuniProvincia {

    public static final String fileResProvince = "province_range_11.res";
    public static final String fileResComCCat = "comuni_ccat_11.res";


    private static String[] comuni = null;

    private static String[] codCatastali = null;

    public static int[] comuniSoppressi = null;
    
    private static Hashtable<String, ProvComIn> provinceRange = null;

    private static Hashtable<String, Integer> ricercaCodCat = null;
    
    public static final Object lock = new Object();

    /**
     * <CODE>COMUNE</CODE> Costante che indica l'indice relativo al Comune
     */
    public static final int COMUNE = 0;
    /**
     * <CODE>COD_CAT</CODE> Costante che indica l'indice relativo al codice catastale
     * del comune corrispondente all'indice <CODE>COMUNE</CODE>
     */
    public static final int COD_CAT = 1;
    /**
     * <CODE>COMUNE_SOPPRESSO</CODE> Costante che indica
     * l'indice relativo se il comune è soppresso o meno (1:soppresso 0: non
     * soppresso)
     */
    public static final int COMUNE_SOPPRESSO = 2;
    /**
     * <CODE>NUMERO_COLONNE_COM_PROV</CODE>
     * Costante per il numero delle colonne di ciascuna riga del file dei comuni
     */
    public static final int NUMERO_COLONNE_COM_PROV = 3;


    private static UtilizzaRisorsa codCatRes=null;

    /**
     * Rappresenta un range di comuni suddivisi in province.<br>
     * 
     * <ul><li><CODE>primo</CODE> è l'indice del primo comune del range nell'array <code>comuni</code></li>
     *     <li><CODE>ultimo</CODE> è l'indice dell'ultimo comune del range nell'array <code>comuni</code></li>
     *     <li><CODE>codRegione</CODE> è il codice della regione</li>
     * </ul><br>
     */
    final static class ProvComIn {
        int primo = 0;

        int ultimo = 0;
        
        int codRegione = 0;

        /**
         * Costruttore del classe <CODE>ProvComIn</CODE>. 
         * @param primo primo comune del range
         * @param ultimo ultimo comune del range.
         * @param codReg Codice della regione
         */
        public ProvComIn(int primo, int ultimo, int codReg) {
            this.primo = primo;
            this.ultimo = ultimo;
            this.codRegione=codReg;
        }
    }

    static class  ProvLoad extends ResourceLoader {
		private static final long serialVersionUID = -731122390329228669L;

		public ProvLoad(Object resourceData) {
            super(resourceData);
        }

        protected Object createValue(String value) {
            // The line format is "primo,ultimo*codRegione". For example, "0,120*3" gives the range
            // 0..120 in region 3. A missing ',' or '*' makes substring throw.
            int sepPos = value.indexOf(",");
            int sepPos2 = value.indexOf("*");
            String primo = value.substring(0, sepPos);
            String ultimo = value.substring(sepPos+1, sepPos2);
            String codRegione = value.substring(sepPos2+1);
            return new ProvComIn(Integer.parseInt(primo), Integer.parseInt(ultimo), Integer.parseInt(codRegione));            
        }
    }

    static class  ComCat extends ResourceLoader {
		private static final long serialVersionUID = -6935966076657982919L;

		public ComCat(Object resourceData) {
            super(resourceData);
        }

        public void resetData() {
            resourceData = null;
        }

        protected Object createValue(String value) {
            // Splits on '*' into exactly three columns (name, cadastral code, suppressed flag);
            // extra '*' separators after the third column are ignored, since the loop stops after
            // three tokens.
            String[] valTkns = new String[NUMERO_COLONNE_COM_PROV];
            int i = 0;
            int j = 0;
            int currIndex = 0;
            while (i < NUMERO_COLONNE_COM_PROV && j >= 0) {
                j = value.indexOf("*", currIndex);
                valTkns[i] = j == -1 ? value.substring(currIndex) : value.substring(currIndex, j);
                currIndex = j + 1;
                i++;
            }
            // If the line has fewer than two '*' separators, the loop ends with i below three and
            // loading fails. For example, "ROMA*H501" leaves i at 2.
            if (i < NUMERO_COLONNE_COM_PROV) {
                throw new RuntimeException("Impossibile costruire la tabella Comuni/Cod.Catastali: parametri insufficienti");
            }
            return new String[] {
                valTkns[0], valTkns[1], valTkns[2]
            };
        }
    }

    static class CodCatL extends ResourceLoader {
		private static final long serialVersionUID = -2537751845798794000L;
		/**
         * Variabile d'istanza <code>sep</code>.<br>
         * Un *. <br>
         */
        private String sep = "*";
        /**
        *
        * Variabile d'istanza <code>dummyInt</code>.<br>
        */
       private Integer dummyInt = new Integer( 0 );
        private final Hashtable<String, Integer> codici = new Hashtable<String, Integer>();
        public CodCatL () {
            super(new Vector<Object>());
        }
        /**
         * Reads the text between the first and second '*' of the line, which is the cadastral code
         * column. With no second '*', end is -1 and substring throws.
         */
        protected void loadData(String line) {
            int init = line.indexOf( sep );
            int end = line.indexOf(sep, init + 1);
            String codCat = line.substring(init + 1, end );
            // Writes into the loader's own table; loadRicercaCodCat publishes it once complete.
            codici.put(codCat, dummyInt);
        }

        protected Object createValue (String value) {
            return null;
        }
    }

    /**
     * Metodo che consente di verificare la validità di almeno 1 codice catastale
     * @param codCat String
     * @return boolean
     */
    public static final boolean esisteCodCat(String codCat) {

        // This uses the separate ricercaCodCat table, which can be loaded and unloaded
        // independently of load()/unload().
        loadRicercaCodCat();
        return ricercaCodCat.containsKey(codCat);
    }
    
    /**
     * Metodo che consente di verificare la validità di un codice catastale
     * di residenza
     * @param codCat String
     * @return boolean
     */
    public static final boolean esisteCodCatResidenza(String codCat) {

        if (codCatRes == null)
            codCatRes = new UtilizzaRisorsa("codici_catastali_11");
        return codCatRes.esisteCodice(codCat);
    }


    /**
     * Metodo che consente di verificare la validità di almeno 1 comune.
     * La stringa contenente il comune deve essere pari all'integrale di un
     * comune appartenente ad una provincia.
     * @param comune
     * @return boolean
     */
    public static boolean esisteComune(String comune) {

        load();
        for (int i=0; i<comuni.length;i++) {
            if (comune.equals(comuni[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Metodo che recupera l'elenco di comuni relativi a una provincia, il cui
     * codice è passato come parametro nella variabile <code>prov</code>.
     *
     * @param prov String - sigla della provincia
     * @return elenco dei comuni della provincia
     */
    public static final String[] getComDaProv(String prov) {

        load();
        ProvComIn pci = provinceRange.get(prov);
        // primo and ultimo are both inclusive, hence the +1. A province with an unknown code gives
        // an empty array.
        if (pci == null) return new String[0];
        int range = (pci.ultimo - pci.primo) + 1;
        String comDaProv[] = new String[range];
        System.arraycopy(comuni, pci.primo, comDaProv, 0, range);
        return comDaProv;
    }

    /**
     * Recupera il codice catastale del comune inserito nel parametro <code>com</code>,
     * appartenente alla provincia denotata dal parametro <code>prov</code>
     *
     * @param prov String - codice della provincia
     * @param com String - comune di cui si vuole recuperare il codice catastale
     * @return codice catastale
     */
    public static final String getCodCatastale(String prov, String com) {

        load();
        ProvComIn pci = provinceRange.get(prov);
        if (pci == null) return "";
        // Matching is case-insensitive here, while esisteComune and getProvDaCom use exact equals.
        for (int da = pci.primo; da <= pci.ultimo; da++) {
            if (comuni[da].equalsIgnoreCase(com)) {
                return codCatastali[da];
            }
        }
        // Returns an empty string, not null, when the comune is not in the province's range.
        return "";
    }

    /**
     * Recupera un array di due elementi, in uno dei quali è rubricato il
     * comune, e nell'altro la provincia di appartenenza.
     *
     * @param codcat codice catastale
     * @return Due elementi di cui il primo è il comune, il secondo la provincia
     * di appartenenza
     */
    public static String[] getComProvDaCodCat(String codcat) {

        load();
        String retComProv[] = new String[2];
        int index = -1;
        int len = codCatastali.length;
        for (int i = 0; i < len; i++) {
            // Only the first comune with this cadastral code is used.
            if (codCatastali[i].equals(codcat)) {
                index = i;
                break;
            }
        }
        // Se l'indice è ancora uguale a -1, si ritorna null
        if (index == -1) {
            return null;
        }
        retComProv[COMUNE] = comuni[index];
        // Province ranges are assumed not to overlap, so the first range that contains the index
        // decides the province, whatever order the Hashtable enumerates them in.
        Enumeration<String> codProvs = provinceRange.keys();
        while (codProvs.hasMoreElements()) {
            String prov = codProvs.nextElement();
            final ProvComIn range = provinceRange.get(prov);
            if (index >= range.primo && index <= range.ultimo) {
                // The second slot is indexed with COD_CAT (1), but it holds the province code, not
                // a cadastral code.
                retComProv[COD_CAT] = prov;
                return retComProv;
            }
        }
        return null;
    }

    /**
     * Recupera il flag di "soppresso" per i comuni della provincia passata nel
     * parametro <code>prov</code>
     *
     * @param prov String - sigla della provincia
     * @return array di interi di "soppressi"
     */
    public static final int[] getComSoppDaProv(String prov) {

        load();
        ProvComIn pci = provinceRange.get(prov);
        if (pci == null) return new int[0];
        int range = (pci.ultimo - pci.primo) + 1;
        int comSoppDaProv[] = new int[range];
        System.arraycopy(comuniSoppressi, pci.primo, comSoppDaProv, 0, range);
        return comSoppDaProv;
    }

    /**
     * Recupera l'insieme di provincie cui il comune <code>com</code> può
     * appartenere per ambiguita' di nomi
     *
     * @param com String - comune, per il quale si vuole recuperare l'insieme
     * di provincie
     * @return array di provincie cui il comune <code>com</code> può
     * appartenere
     */
    public static String[] getProvDaCom(String com) {
        load();
        Vector<String> vecindex = new Vector<String>();
        String[] provincie;
        int index = -1;
        int len = comuni.length;
        // Every comune with exactly this name is collected, because the same name can appear in
        // several provinces.
        for (int i = 0; i < len; i++) {
            if (comuni[i].equals(com)) {
                index = i;
                vecindex.addElement(Integer.toString(index));
            }
        }
        // Se l'indice è ancora uguale a -1, si ritorna null
        if (index == -1) {
            return null;
        }
        provincie = new String[vecindex.size()];

        for(int i= 0; i<provincie.length; i++){
        Enumeration<String> codProvs = provinceRange.keys();
        index = Integer.parseInt(vecindex.elementAt(i));
            while (codProvs.hasMoreElements()) {
                String prov = codProvs.nextElement();
                final ProvComIn range = provinceRange.get(prov);
                // No break here: if ranges overlapped, the last matching key in enumeration order
                // would win.
                if (index >= range.primo && index <= range.ultimo) {
                	provincie[i] = prov;
                }
            }
        }   
        return provincie;
    }


    public static final String getRegDaProv(String prov) {
        load();
        ProvComIn pci =  provinceRange.get(prov);
        if (pci == null) {
          return "";
        } else {
        	// Pads the region code to two digits, so 3 becomes "03".
        	return Util.formNum(2,pci.codRegione); // mette gli 0 davanti
        }
    }
    
    public static final String getRegDaCodCat(String codCat) {
        load();

        // These cadastral codes always map to region "06", checked before any province lookup.
        final String comuniModReg[] = {"C080","E838","F137","G433","H949","I201","L034"};
        for (int i=0; i<comuniModReg.length; i++)
        	if (comuniModReg[i].equals(codCat))
        		return "06";
    	
    	final String comProv[] = getComProvDaCodCat(codCat);
    	// On an unknown code this returns a message string instead of a region code, so callers
    	// must not assume two digits.
    	if (comProv==null)
    		return "codice catastale assente";
        final ProvComIn pci =  provinceRange.get(comProv[ComuniProvincia.COD_CAT]);
        return Util.formNum(2,pci.codRegione); // mette gli 0 davanti
    }

    /**
     * Caricamento delle risorse
     */
    public static void load() {
        // All table initialisation happens under lock, so concurrent callers cannot see a
        // half-built state. The accessor methods, however, read the static fields without holding
        // the lock.
        synchronized (lock) {
            // Reloads if either table is missing. provinceRange is replaced first, so a later
            // failure still leaves it non-null.
            if (provinceRange == null ||
                    comuni == null) {
                System.out.println("Caricamento delle province dal file di risorse " + fileResProvince);
                provinceRange = new Hashtable<String, ProvComIn>();
                final ProvLoad provLoader = new ProvLoad(provinceRange);
                try {
                    provLoader.load(fileResProvince);
                } catch (IOException ex) {
                    System.out.println("Errore nel caricamento del file di risorse " + fileResProvince);
                }
                System.out.println("OK, province caricate.");

                System.out.println("Caricamento di comuni, cod.catastali e aliquote dal file di risorse " + fileResComCCat);
                final Vector<String[]> elementi = new Vector<String[]>();
                final ComCat comccaLoader = new ComCat(elementi);
                try {
                    comccaLoader.load(fileResComCCat);
                    // The three parallel arrays share one index per file line, and province ranges
                    // point into this order. The file must therefore list comuni grouped by
                    // province, in the same order the ranges assume.
                    comuni = new String[elementi.size()];
                    codCatastali = new String[elementi.size()];
                    comuniSoppressi = new int[elementi.size()];

                    for (int i = 0; i < elementi.size(); i++) {
                        final String[] elemento = elementi.elementAt(i);
                        comuni[i] = elemento[COMUNE];
                        codCatastali[i] = elemento[COD_CAT];
                        // The third column must be an integer, or NumberFormatException aborts the
                        // load. In that case comuni stays assigned while the later arrays are only
                        // partly filled.
                        comuniSoppressi[i] = Integer.parseInt(elemento[COMUNE_SOPPRESSO]);
                    }
                    // Drops the loader's reference to the raw rows once they have been copied into
                    // the arrays.
                    comccaLoader.resetData();
                    System.out.println("OK, comuni, cod.catastali e aliquote caricati.");
                } catch (IOException ex) {
                    System.out.println("Errore nel caricamento del file di risorse " + fileResComCCat);
                }
            }
        }
    }

    /**
     * Scarica la risorsa 
     */
    public static void unload() {
        unload(true);
    }
    
    /**
     * Scarica la risorsa 
     * @param invokeGC se true invoca il garbage collector
     */
    public static void unload(boolean invokeGC) {
        // comuniSoppressi is not cleared here, so it keeps the old values until the next load
        // replaces it.
        provinceRange = null;
        comuni = null;
        codCatastali = null;
        System.out.println("OK, province, comuni, cod.catastali e aliquote scaricati" + 
        		((invokeGC)?(" ed eliminati dalla memoria."):(".")));
        if (invokeGC) System.gc();        
    }


    /**
     * Scarica la risorsa 
     */
    public static void unloadRicercaCodCat() {
        unloadRicercaCodCat(true);
    }
    
    /**
     * Scarica la risorsa 
     * @param invokeGC se true invoca il garbage collector
     */
    public static void unloadRicercaCodCat(boolean invokeGC) {
        ricercaCodCat = null;
        System.out.println(
            "OK, codici catastali scaricati" 
                + ((invokeGC) ? (" ed eliminati dalla memoria.") : (".")));
        if (invokeGC)
            System.gc();
    }



    public static void loadRicercaCodCat() {
        // Synchronized on lock like load(); the table is published only once it is fully built.
        synchronized (lock) {
            if (ricercaCodCat == null) {
                System.out.println("Caricamento dei codici catastali dal file di risorse " + fileResComCCat);
                final CodCatL comccaLoader = new CodCatL();
                try {
                    comccaLoader.load(fileResComCCat);
                } catch (IOException ex) {
                    System.out.println("Errore nel caricamento del file di risorse " + fileResComCCat);
                }
                ricercaCodCat = comccaLoader.codici;
                System.out.println("OK, codici catastali caricati.");
            }
        }
    }


}
