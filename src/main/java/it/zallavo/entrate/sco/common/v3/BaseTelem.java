/*
 * Loads on first use and caches, in one shared instance, check tables, error descriptions,
 * activity and office code descriptions, and a table of sostituti codes, all read from .res
 * resources. Each public getter first calls the matching synchronized riempi method, which loads
 * only what is still missing and then reads from the cache. Check tables are cached in
 * controlliMap under model plus year. Descriptions go into the same map under the model name
 * alone. Code descriptions and the sostituti table are held in their own fields.
 */
package it.zallavo.entrate.sco.common.v3;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaArrayList;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaLinkedHashSet;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.ResourceLoader;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class BaseTelem {
	public static final int
	      LREC =1900; 

        // Classe che contiene assieme tutte le mappe utilizzate nell'oggetto BaseTelem
        private class ControlliBlob
        {
                /**
                 * Three slots, chosen by getControlliIndex: POS_ALTRI, POS_770 and POS_IVA.
                 */
                public Controlli controlli[]=new Controlli[3];  // Tabella controlli per i modelli in pagina per tipo
                public Controlli  recordAcontrolli; // Tabella Controlli Record A
                public Controlli   recordBcontrolli; // Tabella Controlli Record B
                public Controlli   recordZcontrolli; // Tabella Controlli Record Z
                /**
                 * Filled by riempiDescrizioni, only in blobs stored under the bare model name.
                 */
                public RepDescrizioni  descrizioni; // Tabella generica di descrizioni simboli errore
                /**
                 * Loaded together with the record B checks whenever CTRL_B is requested.
                 */
                public UtilizzaRisorsaArrayList recordBdim;  // Dimensioni Record B
        }


	private static BaseTelem self = null;

	/**
	 * Keys are telematico+annodim for checks (e.g. "UNI"+"2019" gives "UNI2019") and telematico
	 * alone for descriptions; entries are added or updated here and never removed.
	 */
	private HashMap <String, ControlliBlob>controlliMap=new HashMap <String, ControlliBlob>();

	// inner class
	private class RepDescrizioni extends ResourceLoader {

        	private static final long serialVersionUID = 6711624707191644035L;

        	/**
        	 * Starts from an empty Hashtable; because createValue returns the string unchanged,
        	 * each stored value is the text read from the resource.
        	 */
        	public RepDescrizioni() {
		      super(new Hashtable<String, Object>());
	        }

	        protected Object createValue(String sz) {
		      return sz;
        	}

	        /**
	         * Returns an empty string, never null, when the code is not in the table.
	         */
	        public String getDescrizione(String codErrore) {
		      String retDescrizione =(String)getValue(codErrore);
		      return (retDescrizione == null) ? new String() : retDescrizione;
	        }
	}
        /**
         * Both stay null until riempiDescCodAtt or riempiDescCodUff loads them.
         */
        private RepDescrizioni descCodAtt=null;
        private RepDescrizioni descCodUff=null;
        
        /** tabella contenente i codici dei sostituti d'imposta **/
        private UtilizzaRisorsaLinkedHashSet tabellaSostituti=null;


	/**
	 * CTRL_* values are bit flags that can be combined with | and are tested in riempiControlli;
	 * POS_* values index the controlli array.
	 */
	public static final int
	       CTRL_AZ=0x0001,
	       CTRL_B=0x0002,
	       CTRL_VAR=0x0004,
	       // L'indice utilizzato nel vettore controlli !!
		POS_ALTRI = 0,
		POS_770 = 1,
   		POS_IVA = 2,
   		
   		VALUE_INTERNET=0,
   		VALUE_NO_INTERNET=1,
   		VALUE_FILE_KO=-1;

        /**
         * costuttore
         */
	private BaseTelem() {

	}

        /**
         * Requests all three flags, so record A, B and Z tables and the variable table are all
         * loaded before the lookup; e.g. "770","2019" reads slot 1 of the "7702019" blob.
         */
        public Controlli getControlli(String tipoModello,String annodim) throws FileNotFoundException,IOException
        {
                riempiControlli(tipoModello,annodim);
		// E' questa la vera chiave :)
		ControlliBlob rd=controlliMap.get(tipoModello+annodim);

                return rd.controlli[getControlliIndex(tipoModello)];
        }

	/**
	 * Uses an exact, case-sensitive match: "770" gives 1, "IVA" gives 2, and any other value gives
	 * 0; a null argument throws NullPointerException.
	 */
	public int getControlliIndex(String tipoModello)
	{
                if (tipoModello.equals("770")) {
                        return POS_770;
                } else if (tipoModello.equals("IVA")) {
			return POS_IVA;
		} else {
			return POS_ALTRI;
		}

	}

        /**
         * Returns the cached table as is and does not load it, so the result is null before the
         * first load.
         */
        public RepDescrizioni getDescCodAtt()
        {
                return descCodAtt;
        }

        /**
         * Loads cod_att.res on first call, then looks up the code.
         */
        public String getDescCodAtt(String s) throws IOException {
                riempiDescCodAtt();
		return descCodAtt.getDescrizione(s);
        }

        public RepDescrizioni getDescCodUff()
        {
                return descCodUff;
        }

        public String getDescCodUff(String s)throws IOException {
                riempiDescCodUff();
		return descCodUff.getDescrizione(s);
        }

	/**
	 * Reverse lookup that scans every key and returns the first whose description equals desc, in
	 * Hashtable enumeration order, or "" if none matches; descCodUff must already be loaded, e.g.
	 * by getDescCodUff, or this throws NullPointerException.
	 */
	public String getCodUff(String desc) {
                for (Enumeration <?> e = descCodUff.keys(); e.hasMoreElements();) {
                        String k = (String) e.nextElement();
			String v = descCodUff.getDescrizione(k);
			
			if (v.equals(desc))
				return k;
		}
		return "";
        }

        /**
         * Descriptions are cached per model name only, so the same table serves every year.
         */
        public String getDescrizione(String tipoModello,String errore) throws IOException
        {
                riempiDescrizioni(tipoModello);
		ControlliBlob rd=controlliMap.get(tipoModello);
                return rd.descrizioni.getDescrizione(errore);
        }

	// Variante in cui è il chiamante a indicare se si tratta di modello unico.
	@Deprecated
        public String getDescrizione(String tipoModello,String errore,boolean isModUnico) throws IOException
        {
                // Here isModUnico, rather than the model-name prefix, decides whether the U and
                // IVA files are loaded.
                riempiDescrizioni(tipoModello,isModUnico);
		ControlliBlob rd=controlliMap.get(tipoModello);
		return rd.descrizioni.getDescrizione(errore);
        }
        /**
         * Creates the single instance on the first call; every cache lives in that instance.
         */
        static public BaseTelem getInstance() {
		if (self == null) {
			self = new BaseTelem();
		}
		return self;
	}

        public Controlli getRecordAcontrolli(String tipoModello,String annodim) throws FileNotFoundException,IOException
        {
                // Only CTRL_AZ is requested, so record A and Z tables load here, while record B
                // and the variable table are left as they are.
                riempiControlli(CTRL_AZ,tipoModello,annodim);
		ControlliBlob rd=controlliMap.get(tipoModello+annodim);

                return rd.recordAcontrolli;
        }
        public Controlli getRecordBcontrolli(String tipoModello,String annodim) throws FileNotFoundException,IOException
        {
                // CTRL_B loads both the record B checks and the record B dimensions.
                riempiControlli(CTRL_B,tipoModello,annodim);
		ControlliBlob rd=controlliMap.get(tipoModello+annodim);

                return rd.recordBcontrolli;
        }
        public UtilizzaRisorsaArrayList getRecordBdim(String tipoModello,String annodim) throws FileNotFoundException,IOException
        {
                riempiControlli(CTRL_B,tipoModello,annodim);
		ControlliBlob rd=controlliMap.get(tipoModello+annodim);

                return rd.recordBdim;
        }
        public Controlli getRecordZcontrolli(String tipoModello,String annodim) throws FileNotFoundException,IOException
        {
                // Same flag as record A, so one call loads both record A and record Z tables.
                riempiControlli(CTRL_AZ,tipoModello,annodim);
		ControlliBlob rd=controlliMap.get(tipoModello+annodim);

                return rd.recordZcontrolli;
        }
	                                      

      /**
       * Looks up or creates the blob for telematico+annodim and loads only those parts that the
       * flags request and that are still null. It then stores the blob back. Resource names are
       * built from the base name plus a suffix: e.g. "UNI","2019" with CTRL_B reads
       * UNI2019_controlli_recb.res and the dimensions resource UNI2019_recb.
       */
      public synchronized void riempiControlli(int tipo,String telematico,String annodim ) throws FileNotFoundException,IOException
      {
		int pos=getControlliIndex(telematico);

                ControlliBlob rd=controlliMap.get(telematico+annodim);
		// A new blob becomes visible to other callers only through the put at the end.
		if(rd==null) rd=new ControlliBlob();

                String file_resource=telematico+""+annodim+"_controlli";

		// The variable table uses a Hashtable; the record tables below use a Vector.
		if( ((tipo&CTRL_VAR)!=0)&&(rd.controlli[pos]==null)) {
			rd.controlli[pos]=new Controlli(new Hashtable<>());
	                rd.controlli[pos].load(file_resource+".res");
			LiquidazioneLogger.info("Controlli "+ telematico+annodim+ " creati ed aggiunti alla mappa...Record Variabile");
		}
        	if(((tipo&CTRL_AZ)!=0)&&(rd.recordAcontrolli==null)) {
			rd.recordAcontrolli=new Controlli(new Vector <>());
	                rd.recordAcontrolli.load(file_resource+"_reca"+".res");
			LiquidazioneLogger.info("Controlli "+ telematico+annodim+ " creati ed aggiunti alla mappa...RecordA");
		}
        	if(((tipo&CTRL_AZ)!=0)&&(rd.recordZcontrolli==null)) {
			rd.recordZcontrolli=new Controlli(new Vector <>());
	                rd.recordZcontrolli.load(file_resource+"_recz"+".res");
			LiquidazioneLogger.info("Controlli "+ telematico+annodim+ " creati ed aggiunti alla mappa...RecordZ");
		}
        	if(((tipo&CTRL_B)!=0)&&(rd.recordBcontrolli==null)) {
                      	rd.recordBcontrolli=new Controlli(new Vector <>());
	                rd.recordBcontrolli.load(file_resource+"_recb"+".res");
			LiquidazioneLogger.info("Controlli "+ telematico+annodim+ " creati ed aggiunti alla mappa...RecordB");
		}
        	if(((tipo&CTRL_B)!=0)&&(rd.recordBdim==null)) {
                      	rd.recordBdim=new UtilizzaRisorsaArrayList(telematico+annodim+"_recb");
			LiquidazioneLogger.info("Dimensioni "+ telematico+annodim+ " create ed aggiunte alla mappa...RecordB");
		}
                // Needed so a freshly created blob enters the cache; re-putting an existing blob
                // changes nothing.
                controlliMap.put(telematico+annodim, rd);
        }
      public synchronized void riempiControlli(String telematico,String annodim ) throws FileNotFoundException,IOException
      {
        // Convenience call that loads all kinds of check tables for the model and year.
        riempiControlli(CTRL_AZ|CTRL_B|CTRL_VAR,telematico,annodim);
      }

      //Descrizioni codatt .....
      public synchronized void riempiDescCodAtt()throws IOException
      {
                if(descCodAtt==null) {
                        descCodAtt=new RepDescrizioni();
                        descCodAtt.load("cod_att.res");
			LiquidazioneLogger.info("Descrizioni CodAtt create ed aggiunte alla mappa...");
			}
      }
      //Descrizioni coduff .....
      public synchronized void riempiDescCodUff()throws IOException
      {
                if(descCodUff==null) {
                        descCodUff=new RepDescrizioni();
                        descCodUff.load("cod_uff.res");
			LiquidazioneLogger.info("Descrizioni CodUff create ed aggiunte alla mappa...");
			}
      }
      // Descrizioni 
      @Deprecated
      public synchronized void riempiDescrizioni(String telematico,boolean altri)throws IOException
      {
                // Same loading as the single-argument version, except the altri flag replaces the
                // UNI/U50/U60/U61 prefix test.
                ControlliBlob rd=controlliMap.get(telematico);
                if(rd==null) rd=new ControlliBlob();
                if(rd.descrizioni==null) {
			String dir_resource="";
			String file_resource=telematico;
                        rd.descrizioni=new RepDescrizioni();
                        // Drops the first three characters, e.g. "UNI2019" gives "2019"; names
                        // shorter than three characters throw StringIndexOutOfBoundsException.
                        String pre=telematico.substring(3);
			rd.descrizioni.load(dir_resource+"generale"+pre+"_descrizioni"+".res");

			if(altri) {
	        	        rd.descrizioni.load(dir_resource+"U"+pre+"_descrizioni"+".res");
				// The IVA file is optional: any exception while loading it is swallowed, while
				// failures on the other files propagate.
				try {
		        	        rd.descrizioni.load(dir_resource+"IVA"+pre+"_descrizioni"+".res");
				} catch(Exception e) {
				}
			}
                        if((telematico.startsWith("RPF"))||(telematico.startsWith("RSP"))||(telematico.startsWith("RSC"))||(telematico.startsWith("RNC"))) {
			        rd.descrizioni.load(dir_resource+"R"+pre+"_descrizioni"+".res");
			}
			rd.descrizioni.load(dir_resource+file_resource+"_descrizioni"+".res");

			controlliMap.put(telematico, rd);
			System.out.println("Descrizioni "+ telematico+ " create ed aggiunte alla mappa...Descrizioni");
			}
      }
      /**
       * For "UNI2019" it loads, in this order, generale2019, U2019, IVA2019 (optional) and
       * UNI2019, each with suffix _descrizioni.res. RPF, RSP, RSC and RNC models also load R2019
       * before their own file.
       */
      public synchronized void riempiDescrizioni(String telematico)throws IOException
      {
                ControlliBlob rd=controlliMap.get(telematico);
                if(rd==null) rd=new ControlliBlob();
                if(rd.descrizioni==null) {
			String dir_resource="";
			String file_resource=telematico;
                        rd.descrizioni=new RepDescrizioni();
                        String pre=telematico.substring(3);
			rd.descrizioni.load(dir_resource+"generale"+pre+"_descrizioni"+".res");

			// Only these four prefixes pull in the U and IVA description files.
			if((telematico.startsWith("UNI"))||(telematico.startsWith("U50"))||(telematico.startsWith("U60"))||(telematico.startsWith("U61"))) {
	        	        rd.descrizioni.load(dir_resource+"U"+pre+"_descrizioni"+".res");
				try {
		        	        rd.descrizioni.load(dir_resource+"IVA"+pre+"_descrizioni"+".res");
				} catch(Exception e) {
				}
			}
                        if((telematico.startsWith("RPF"))||(telematico.startsWith("RSP"))||(telematico.startsWith("RSC"))||(telematico.startsWith("RNC"))) {
			        rd.descrizioni.load(dir_resource+"R"+pre+"_descrizioni"+".res");
			}
			rd.descrizioni.load(dir_resource+file_resource+"_descrizioni"+".res");

			// Stored under the bare model name, not model plus year.
			controlliMap.put(telematico, rd);
			LiquidazioneLogger.info("Descrizioni "+ telematico+ " create ed aggiunte alla mappa...Descrizioni");
			}
      }


       /**
        * If no blob exists yet, loads the full set first, then overwrites only the slot for this
        * model with c. An existing blob is used as is, without loading its missing parts.
        */
       public void setControlli(String telematico,String annodim,Controlli c) throws FileNotFoundException,IOException
       {
                ControlliBlob rd=controlliMap.get(telematico+annodim);
		if(rd==null) {
			riempiControlli(telematico,annodim);
			rd=controlliMap.get(telematico+annodim);
		}

		int pos=getControlliIndex(telematico);
		rd.controlli[pos]=c;

       }

      @Deprecated
      public synchronized void riempiTutto(){	      
      }

      public synchronized void riempiTabellaSostituti()throws IOException
      {
                // Loaded once from the "tabellaSostituti" resource and kept for the life of the
                // instance.
                if(tabellaSostituti==null) {
                        tabellaSostituti=new UtilizzaRisorsaLinkedHashSet("tabellaSostituti");
			LiquidazioneLogger.info("Tabella sostituti caricata...");
			}
      }
      
      /**
       * Loads the table on demand, then checks the given code against it.
       */
      public boolean esisteCodiceSostituto(String codiceSostituto)throws IOException
       {
      	riempiTabellaSostituti();
      	return tabellaSostituti.esisteCodice(codiceSostituto);
       }
      
      /**
       * Does not trigger loading, so it returns null until riempiTabellaSostituti or
       * esisteCodiceSostituto has run.
       */
      public UtilizzaRisorsaLinkedHashSet getTabellaSostituti() {
    	  return tabellaSostituti;
      }
}
