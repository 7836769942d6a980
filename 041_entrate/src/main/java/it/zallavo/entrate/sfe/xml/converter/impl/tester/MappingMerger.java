package it.zallavo.entrate.sfe.xml.converter.impl.tester;

import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tool to merge mappings files.
 *
 */
public class MappingMerger {


    /**
     * Set by the constructor for this instance only.
     */
    private String[] COMMON_PARENTS = new String[]{};

    /** Logger */
    private static ILogger logger = Logger.getInstance();

    /**
     * New mappings
     */
    protected Map<String,String> newMap;

    /**
     * Old mappings
     */
    protected Map<String,String> oldMap;

    private Map<String,String> merged;

    private Map<String,String> notMergedNew;

    private Map<String,String> notMergedOld;

    private String prefix;



    /**
     *
     * @param newMap
     * @param oldMap
     * @param prefix
     * @param common_parents array of parent nodes which have to be used to generate new mappings.
     * If null or empty the default values "Dichiarazione[0]" and "Dichiarazione[0]/prefix:DatiContabili" will be used.
     * 
     * This parent node will be searched replacing all other parent elements of the oldkey:
     * 
     * oldkey = Dichiarazione[0]/frq:Quadri/frq:QuadroIQ/frq:CodiceFiscale
     *               costruisce ==> Dichiarazione[0]/frq:DatiContabili/frq:QuadroIQ/frq:CodiceFiscale
     */
    public MappingMerger(Map<String,String> newMap,Map<String,String> oldMap,String prefix,String[] common_parents){
        this.newMap = newMap;
        this.oldMap = oldMap;
        this.prefix = prefix;
        this.merged = new LinkedHashMap<String, String>();
        this.notMergedNew = new LinkedHashMap<String, String>();
        this.notMergedOld = new LinkedHashMap<String, String>();
        // Default parents: index 0 is the declaration root used for non-quadro paths, index 1 is
        // DatiContabili used for quadro paths. Callers passing their own array must keep at least
        // two entries in this order.
        if(common_parents==null || common_parents.length==0){
          common_parents = new String[] { "Dichiarazione[0]", "Dichiarazione[0]/"+prefix+":DatiContabili"};
        }
        COMMON_PARENTS = common_parents;
    }

    /**
     * Merge of alla the mappings.
     * @throws Exception
     */
    public void mergeMappings() throws Exception{
        String value;
        UtilsXPath utilsXPath  = new UtilsXPath();
        Iterator<String> keyIterator = oldMap.keySet().iterator();
        //
        // Per ogni chiave della mappa old trovo il
        // corrispondente su new
        //
        while(keyIterator.hasNext()){
            try{
                String keyOnOld = keyIterator.next().toString();
                value = oldMap.get(keyOnOld);
                // A null old value is kept as an empty string, so the later trim checks never see
                // null.
                if(value==null){
                    value = "";
                }
                String keyOnNew = null;
                // For indexed keys each indexed node is tried in turn at index 0, because newMap
                // is expected to hold only the zero-indexed form; e.g. Modulo[3] is searched as
                // Modulo[0] and the hit is mapped back to Modulo[3]. The first node that matches
                // wins.
                if(utilsXPath.isIndexed(keyOnOld)){
                    //
                    // Gestione degli indici
                    //
                    String nodi[] = utilsXPath.getNodes(keyOnOld);
                    for(int i=0;i<nodi.length;i++){
                        String n = nodi[i];
                        if(utilsXPath.isIndexed(n)){
                            String NODO_NO_INDEX = n.substring(0,n.indexOf("["));
                            
                            /*
                             * Quando si trova un nodo indicizzato si trasforma l'indice in 0,
                             * si cerca su new e si sostituisce lo 0 con quello originario.
                             */

                            String NODO_ZERO_INDEX = NODO_NO_INDEX+"[0]";
                            String zeroIndexedOldKey = keyOnOld.replace(n, NODO_ZERO_INDEX);
                            String zeroIndexedNewKey = getKeyOnNewMap(newMap, zeroIndexedOldKey);
                            if(zeroIndexedNewKey!=null && containsKey(newMap, zeroIndexedNewKey)){
                                //
                                // Anche su new esiste il nodo con indice 0, in tal caso lo sostituisco
                                // con quello originario.
                                //
                                keyOnNew = zeroIndexedNewKey.replace(NODO_ZERO_INDEX,n);
                                break;
                            }

                        }
                    }

                }else{
                    keyOnNew = getKeyOnNewMap(newMap,keyOnOld);
                    
                    
                }
                // An old key with no counterpart in new lands in notMergedOld with its value.
                if(keyOnNew!=null){
                    logger.info("Merge eseguito: "+value+"="+keyOnNew);
                    merged.put(keyOnNew, value);
                }else{
                    logger.info("Non trovato su new: "+keyOnOld);
                    notMergedOld.put(keyOnOld, value);
                }
            }catch(Exception e){
                throw e;
            }

        }
        //
        // Per ogni chiave del file new cerco il match su quello mergiato. Se non trovo niente la metto fra quelle
        // che non ho mergiato.
        //
        keyIterator = newMap.keySet().iterator();
        //
        // Per ogni chiave della mappa new trovo il
        // corrispondente sull'old mergiato
        //
        while(keyIterator.hasNext()){
            try{
                String keyOnNew = keyIterator.next().toString();
                value = null;
                // Indexed new keys are checked at index 1: a field merged from an old key with
                // index 1 counts as already covered. The root parent and Modulo[0] nodes are left
                // untouched.
                if(utilsXPath.isIndexed(keyOnNew)) {
                    //
                    // Gestione degli indici
                    //
                    String nodi[] = utilsXPath.getNodes(keyOnNew);
                    for(int i=0;i<nodi.length;i++){
                        String n = nodi[i];
                        if(utilsXPath.isIndexed(n) && !n.contains(COMMON_PARENTS[0]) && !n.contains("Modulo[0]")){
                            String NODO_NO_INDEX = n.substring(0,n.indexOf("["));
                            
                            /*
                             * Quando si trova un nodo indicizzato si trasforma l'indice in 1
                             * e si cerca sul mergiato.
                             */

                            String NODO_1_INDEX = NODO_NO_INDEX+"[1]";
                            // keyOnNew is rewritten in place, so later nodes are tried on top of
                            // earlier replacements, and the rewritten key is what ends up in
                            // notMergedNew.
                            keyOnNew = keyOnNew.replace(n, NODO_1_INDEX);
                            value = merged.get(keyOnNew);
                            if(value!=null){
                                break;
                            }

                        }
                    }

                }else{
                    value = merged.get(keyOnNew);
                }

                // Before flagging a field as new, the parent and module nodes are stripped; if the
                // shortened path exists as is in oldMap the field is skipped.
                if(value==null){
                    //
                    // Per filtrare quelli del Frontespizio e altri che rimuovo togliendo parte della xpath.
                    //
                    String parent = COMMON_PARENTS[0];
                    if(isQuadro(keyOnNew)){
                        parent = COMMON_PARENTS[1];
                    }
                    parent = utilsXPath.addPrefix(getPrefix(), parent);
                    String test = keyOnNew.replace(parent, "");
                    test = utilsXPath.removeSeparatorAtStart(test);
                    if(isQuadro(test)){
                        String mod = utilsXPath.addPrefix(getPrefix(), "Modulo[0]");
                        test = test.replace(mod+"/", "");
                        mod = utilsXPath.addPrefix(getPrefix(), "PrimoModulo");
                        test = test.replace(mod+"/", "");

                    }
                    if(containsKey(oldMap, test)) {
                        continue;
                    }
                    value = "";
                }
                // Only empty or unmatched values are reported; keys whose merged value is
                // non-blank are not added to notMergedNew.
                if(value.trim().equals("")){
                    logger.info("Nuovo campo da mappare: "+keyOnNew);

                    notMergedNew.put(keyOnNew, value);
                }
            }catch(Exception e){
                throw e;
            }

        }
    }

    /**
     * 
     * @return Merged mappings
     */
    public Map<String,String> getMerged(){
      return sort(merged);
    }

    /**
     * 
     * @return Mappings not merged from new file (new ID)
     */
    public Map<String,String> getNotMergedFromNewMappings(){
        return sort(notMergedNew);
    }

    /**
     * 
     * @return Mappings not merged from old file (old ID)
     */
    public Map<String,String> getNotMergedFromOldMappings(){
        return sort(notMergedOld);
    }
    
    /**
     * Returns a new map ordered case-insensitively by key; the source map is not changed.
     */
    protected Map<String, String> sort(Map<String,String> elementi){
      Map<String, String> sorted = new LinkedHashMap<>();
      List<String> keys = new ArrayList<>(elementi.keySet());
      Collections.sort(keys,new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
          return o1.compareToIgnoreCase(o2);
        }
      });
      Iterator<String> iterator = keys.iterator(); 
      while (iterator.hasNext()) {
        String k = iterator.next();
        String v = elementi.get(k);
        sorted.put(k, v);
      }
      return sorted;
    }


    /**
     * Tries an exact match first, then for each common parent in order: parent rewrite, module
     * insertion, case and underscore tolerant lookups. Returns the first candidate found in
     * newMap, or null when none matches.
     */
    private String getKeyOnNewMap(Map<String,String> newMap, String oldXpath){

        if(newMap.get(oldXpath)!=null){
            //
            // Match esatto
            //
            return oldXpath;
        }
        //
        // Applico tutti i fix sull'oldXpath definiti per avere
        // una corrispondenza perfetta con i mapping di new:
        // - applicazione del common parent,
        // - applicazione del prefisso.
        // - applicazione del modulo
        //
        String prefix = getPrefix();
        for(int i=0;i<COMMON_PARENTS.length;i++){
            String parent = COMMON_PARENTS[i];
            
            String parentXPath = applyParentFix(oldXpath, newMap, prefix, parent);
            if(containsKey(newMap, parentXPath)) {
                return parentXPath;
            }else if(isQuadro(parentXPath)){
                //
                // Provo aggiungendo PrimoModulo/Modulo[0] sotto il quadro.
                //
                String compare = parentXPath;
                String moduloXPath = applyModuloFix(parentXPath, newMap, prefix);
                // When the module step changed nothing or gave no hit, the underscore-stripped
                // variant is tried as a last attempt for this parent.
                if(compare.equals(moduloXPath) || !containsKey(newMap, moduloXPath)){
                   //
                   // Provo rimuovendo gli underscore dai nodi.
                   //
                   String guessedXPath = applyOnlyCommonFix(moduloXPath, newMap, prefix);
                   if(containsKey(newMap, guessedXPath)){
                        return guessedXPath;
                   }
                }else if(containsKey(newMap, moduloXPath)){
                    return moduloXPath;
                }
                
            }else{
              //
              // La logica di default è: applico prima la logica del Modulo e poi quella del common parent.
              //
              String compare = parentXPath;
              String guessedXPath = applyOnlyModuloFix(parentXPath, newMap, prefix);
              if(!compare.equals(guessedXPath) && containsKey(newMap, guessedXPath)){
                return guessedXPath;
               }
              //
              // Provo rimuovendo gli underscore dai nodi.
              //
              guessedXPath = applyOnlyCommonFix(guessedXPath, newMap, prefix);
              if(containsKey(newMap, guessedXPath)){
                  return guessedXPath;
              }
            }
        }
        return null;

    }


    private String getPrefix() {
        return prefix;
    }

    /**
     * Compares with underscores and namespace prefixes removed and case ignored, and returns the
     * actual newMap key. If nothing matches, the input comes back unchanged, which callers use as
     * the "not found" signal.
     */
    private String getKeyIgnoreCase(Map<String,String> newMap, String guessedXPath) {
        if(newMap.containsKey(guessedXPath)) {
            return guessedXPath;
        }
        Iterator<String> keyIteratorOnNewMap = newMap.keySet().iterator();
        while(keyIteratorOnNewMap.hasNext()) {
            // Cerco il keySet ignore case
            String key = keyIteratorOnNewMap.next();
            String keyNoUnder = key.replaceAll("_", "");
            String guessedXPathNoUnder = guessedXPath.replaceAll("_", "");
            if(applyPrefixIgnoreFix(keyNoUnder).toLowerCase().equals(applyPrefixIgnoreFix(guessedXPathNoUnder).toLowerCase())) {
                return key;
            }
        }
        return guessedXPath;


    }

    /**
     * Loose membership test: exact key, else any key equal once underscores and namespace prefixes
     * are dropped. Case still matters here, unlike getKeyIgnoreCase. Each miss scans the whole
     * map.
     */
    private boolean containsKey(Map<String,String> newMap, String guessedXPath) {
        if(newMap.containsKey(guessedXPath)) {
            return true;
        }
        Iterator<String> keyIteratorOnNewMap = newMap.keySet().iterator();
        //
        // Cerco ignorando prefissi e underscore
        //
        while(keyIteratorOnNewMap.hasNext()) {
            String key = keyIteratorOnNewMap.next();
            String keyNoUnder = key.replaceAll("_", "");
            String guessedXPathNoUnder = guessedXPath.replaceAll("_", "");
            if(applyPrefixIgnoreFix(keyNoUnder).equals(applyPrefixIgnoreFix(guessedXPathNoUnder))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Dall'old xpath si crea l'xpath delle regole del quadro del new.
     */
    private String applyParentFix(String originalXPath, Map<String,String> newMap,String prefix, String parent) {
        boolean isQuadro = isQuadro(originalXPath);
        // Quadro paths are only rebuilt under the DatiContabili parent; for other parents they are
        // returned unchanged.
        if(isQuadro && !parent.contains("DatiContabili")) {
           //
           // Se si sta cercando un quadro deve risultare DatiContabili/QuadroXX o in alternativa nulla.
           //
            return originalXPath;
        }else {
            UtilsXPath utilsXPath = new UtilsXPath();
            parent = utilsXPath.addPrefix(prefix, parent);
            String guessedXPath = utilsXPath.buildXPath(parent, originalXPath, prefix);
            return guessedXPath;
        }
    }


    /**
     * True if any node, after removing its prefix, starts with "Quadro".
     */
    private boolean isQuadro(String xPath){
        UtilsXPath utilsXPath = new UtilsXPath();
        String nodi[] = utilsXPath.getNodes(xPath);
        for(int c=0;c<nodi.length;c++){
            String n = nodi[c];
            if(n!=null){
                n = utilsXPath.removePrefix(n);
            }
            if(n.startsWith("Quadro")){
               return true;
            }
        }
        return false;
    }
    
    /**
     * Returns the first quadro node with its prefix removed, or null when the path has none.
     */
    private String getNodoQuadro(String xPath){
        UtilsXPath utilsXPath = new UtilsXPath();
        String nodi[] = utilsXPath.getNodes(xPath);
        for(int c=0;c<nodi.length;c++){
            String n = nodi[c];
            if(n!=null){
                n = utilsXPath.removePrefix(n);
            }
            if(n.startsWith("Quadro")){
               return n;
            }
        }
        return null;
    }





    /**
     * Applica la logica di default sul mapping Old e ne ritorna il mapping in new corrispondente.
     */

    private String applyParentAndModuloFix(String originalXPath,Map<String,String> newMap,String prefix) {
        for(int i=0;i<COMMON_PARENTS.length;i++){
            //
            // Per i quadri si salta il primo common parent.
            //
            boolean isQuadro = originalXPath.contains("Quadro");
            // The check is a plain substring test on the whole path, unlike isQuadro, which checks
            // node names.
            if(isQuadro && i==0) {
                continue;
            }
            UtilsXPath utilsXPath = new UtilsXPath();
            String parent = utilsXPath.addPrefix(prefix, COMMON_PARENTS[i]);
            String guessedXPath = utilsXPath.buildXPath(parent, originalXPath, prefix);
            if(containsKey(newMap, guessedXPath)){
               return guessedXPath;
            }
            String compare = guessedXPath;
            guessedXPath = applyOnlyModuloFix(guessedXPath, newMap, prefix);
            if(!compare.equals(guessedXPath) && containsKey(newMap, guessedXPath)){
              return guessedXPath;
             }
            //
            // Provo rimuovendo gli underscore dai nodi.
            //
            guessedXPath = applyOnlyCommonFix(guessedXPath, newMap, prefix);
            if(containsKey(newMap, guessedXPath)){
                return guessedXPath;
            }
        }
        return originalXPath;
    }

    /**
     * Applica la logica di default sul mapping in new dell'old e ne ritorna il mapping in new corrispondente.
     */
    private String applyOnlyModuloFix(String guessedXPath, Map<String,String> newMap,String prefix) {
        String compare = guessedXPath;
        guessedXPath = applyModuloFix(guessedXPath, newMap, prefix);
        if(!compare.equals(guessedXPath) && containsKey(newMap, guessedXPath)){
           return guessedXPath;
        }
        compare = applyOnlyCommonFix(guessedXPath, newMap, prefix);
        if(!compare.equals(guessedXPath) && containsKey(newMap, guessedXPath)){
            return guessedXPath;
        }     
        return guessedXPath;
    }

    private String applyOnlyCommonFix(String guessedXPath,Map<String,String> newMap, String prefix) {
        String compare = guessedXPath;
        // compare has just been set from guessedXPath, so this condition always holds and the
        // underscore fix always runs.
        if(compare.equals(guessedXPath) || !containsKey(newMap, guessedXPath)){
           //
           // Provo rimuovendo gli underscore dai nodi.
           //

           guessedXPath = applyUnderscoreFix(newMap, guessedXPath);
           if(containsKey(newMap, guessedXPath)){
               return guessedXPath;
           }
        }
        return guessedXPath;
    }

    /**
     * Removes underscores from one node at a time. The first node whose stripped form is found in
     * newMap is kept with its underscores restored in the returned path, otherwise the input is
     * returned.
     */
    private String applyUnderscoreFix(Map<String, String> newMap, String guessedXPath) {
        if(guessedXPath.contains("_")) {
            UtilsXPath utilsXPath = new UtilsXPath();
            String nodi[] = utilsXPath.getNodes(guessedXPath);
            for(int c=0;c<nodi.length;c++){
                String n = nodi[c];
                if(n.contains("_")){
                    //
                    // Rimuovo gli underscore dal nodo e vedo se è presente.
                    //
                    String NODO_NO_UNDERSCORE = n.replaceAll("_", "");
                    String noUnderOldKey = guessedXPath.replace(n, NODO_NO_UNDERSCORE);
                    if(containsKey(newMap, noUnderOldKey)){
                        guessedXPath = noUnderOldKey.replace(NODO_NO_UNDERSCORE, n);
                        break;
                    }


                }

            }
        }
        return guessedXPath;
    }
    
    /**
     * Builds a path with every node's namespace prefix removed, for loose comparisons.
     */
    private String applyPrefixIgnoreFix(String originalXPath) {
        UtilsXPath utilsXPath = new UtilsXPath();
        String nodes[] = utilsXPath.getNodes(originalXPath); 
        String noPrefixXpath = "";
        for(int i=0;i<nodes.length;i++){
          String node = nodes[i];
          node = utilsXPath.removePrefix(node);
          noPrefixXpath = utilsXPath.buildXPath(noPrefixXpath, node, "");
        }
        return noPrefixXpath;
    }


    /**
     * Applica il fix per evitare il problema del primo modulo e modulo0.
     */
    private String applyModuloFix(String originalXPath,Map<String,String> newMap,String prefix) {
        boolean isQuadro = originalXPath.contains("Quadro");
        if(!isQuadro) {
            //
            // Solo per i quadri. Per gli altri esco subito.
            //
            return originalXPath;
        }
        UtilsXPath utilsXPath = new UtilsXPath();
        String moduli[] = new String[]{"PrimoModulo","Modulo[0]"};
        for(int j=0;j<moduli.length;j++){
            String modulo = moduli[j];
            String guessedXPath = "";
            String nodes[] = utilsXPath.getNodes(originalXPath);
            for(int i=0;i<nodes.length;i++){
                String node = nodes[i];
                if(isQuadro(node)){
                    String moduloQuadro = utilsXPath.buildXPath(node, utilsXPath.addPrefix(prefix, modulo), prefix);
                    node = moduloQuadro;
                }
                guessedXPath = utilsXPath.buildXPath(guessedXPath,node, prefix);
            }
            if(containsKey(newMap, guessedXPath)){
                return guessedXPath;
            }
            String pathCaseChanged = getKeyIgnoreCase(newMap, guessedXPath);
            if(!pathCaseChanged.equals(guessedXPath)) {
                return pathCaseChanged;
            }else {
                guessedXPath = applyUnderscoreFix(newMap, guessedXPath); 
                if(containsKey(newMap, guessedXPath)){
                    return guessedXPath;
                }
            }
        }
        return originalXPath;
    }
    
    public String[] getQuadri(Map<String,String> mappings) {
      List<String> quadri = new ArrayList<>();
      Iterator<String> keyIterator = mappings.keySet().iterator();
      while(keyIterator.hasNext()){
        String key = keyIterator.next();
        String q = getNodoQuadro(key);
        if(q!=null) {
          UtilsXPath utilsXPath  = new UtilsXPath();          
          q =  utilsXPath.removePrefix(q);
          // Keeps the first-seen order of quadro names without duplicates.
          if(quadri.indexOf(q)==-1) {
            quadri.add(q);
          }
        }
      }
      return quadri.toArray(new String[quadri.size()]);
    }
    
    /**
     * With a null quadro, returns only the mappings outside any quadro; otherwise only those of
     * the named quadro. removeParent strips the common parent from the key.
     */
    public Map<String,String>  getMappings(Map<String,String> mappings,String quadro,boolean removeParent){
        boolean nonQuadro = quadro==null;
        Map<String,String> map = new LinkedHashMap<>();
        Iterator<String> keyIterator = mappings.keySet().iterator();
        UtilsXPath utilsXPath  = new UtilsXPath();
        while(keyIterator.hasNext()){
            String key = keyIterator.next();
            String q = getNodoQuadro(key);
            if(nonQuadro) {
                //
                // Recupero solo le mappings che non appartengono a un quadro
                //
                if(q==null) {
                    String xPath = key;
                    if(removeParent) {
                        String temp = utilsXPath.addPrefix(getPrefix(), COMMON_PARENTS[0]);
                        xPath = xPath.replace(temp, "");
                        xPath = utilsXPath.removeSeparatorAtStart(xPath);
                    }
                    map.put(xPath, mappings.get(key));
                }
            }else {
                if(q!=null) {
                    q =  utilsXPath.removePrefix(q);
                    if(q.equals(quadro)) {
                        String xPath = key;
                        if(removeParent) {
                            // As in the non-quadro branch, the parent is removed after adding
                            // the prefix.
                            String temp = utilsXPath.addPrefix(getPrefix(), COMMON_PARENTS[1]);
                            xPath = xPath.replace(temp, "");
                            xPath = utilsXPath.removeSeparatorAtStart(xPath);
                        }
                        map.put(xPath, mappings.get(key));
                    }
                }
            }
        }
        return map;
    }
    
    public Map<String,String>  getMappingsNonQuadro(Map<String,String> mappings,boolean removeParent){
      return getMappings(mappings,null, removeParent);
    }

}
