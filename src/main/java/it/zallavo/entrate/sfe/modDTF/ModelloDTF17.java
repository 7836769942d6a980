package it.zallavo.entrate.sfe.modDTF;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.Vincoli;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2017.Inf;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Classe che permette di liquidare il modello DTF.
 */
public class ModelloDTF17 extends ModelloLiquidazione implements Assistenza{

	public boolean        banchePoste=false;

	protected boolean     verificaAssistenza = false;

	protected static final int CODGRAV=16;
	protected static int CODWARNING=4;

	protected boolean assistenza=false;
	protected boolean soloRc=false;
    protected boolean controlli = false;
    protected String IntCodiceFiscaleDichiarante = null;
    protected String IntCodiceCarica = null;
    public int bodyTotali=0;
    public ArrayList<String> bodyScartati=new ArrayList<String>();	// conterrà gli scarti dei singoli quadri
    public String dataMinDTE="";
    public String dataMaxDTE="";
    public String dataMinDTR="";
    public String dataMaxDTR="";
	
	/** Identificativo della versione del prodotto
	 */
	@Override
	public String getVersione(){
		return "2.0.4";		// identificativo della versione
	}	// fine metodo versione

	/** Indica se i dati incoerenti di Banche/Poste vanno trattati come warning
	 * @return 
	 */
	@Override
	public boolean isDatiIncoerentiBanchePoste(){		
		return false;
    }
	
	/** Effettua la liquidazione del modulo.
	 * Invoca la gestione quadri.
	 * @return codice d'errore
	 */
	@Override
	public int liquida(){
		int originale;

		// The caller's mode must be captured before currentSystem is overwritten with 1 below.
		// Value 3 also counts as assistance, and 6 means return code only.
		assistenza=d.getInf().currentSystem==0||d.getInf().currentSystem==3; 
		soloRc=d.getInf().currentSystem==6;

		// A fresh Inf per run, so flags and codes from a previous liquidation do not leak.
		getDiagnostici().setInf(new Inf());
    	d.getInf().ASSISTENZA=false;
    	d.getInf().currentSystem=1;
		// ------------------------------------------------------
		// Il CODICE FISCALE del dichiarante avra' il recB come fonte
		// ------------------------------------------------------
		codFiscDichiarante=BS(2).trim();
		// CODWARNING is static, so this change affects every instance, not just this run.
		CODWARNING=16;    
		codGravConferma=16;
		codGravDatiIncoerenti=16;
	    // An empty declaration returns 0 without any diagnostic.
	    if (dich.size()==0) return 0;		//non e' possibile liquidare un modulo vuoto
	    
	    int numMaxModDic=dich.maxModuli();
	    // More than 1000 modules is rejected with gravity 16 before any quadro is liquidated.
	    if (numMaxModDic>1000) {
	    	return d.DIA(0,16,BS(2),"1034","XXC",numMaxModDic,"");			
	    }
	    
	    ContenutoDocumento doc=new ContenutoDocumento(recordB, dich);
		
	    if (soloRc || assistenza){
	    	Util.CF_FORNITORE = codFiscFornitore;
	    }
	    
		// The constructor without a quadro passes an empty quadro name, so AA is liquidated and TT
		// is not.
		LiquidatoreDTF newmodello=new LiquidatoreDTF(this,d,doc,1,codFiscDichiarante);
	    newmodello.liquida();

		// The result is the highest code accumulated in d by all sections, not a value returned by
		// liquida().
		originale=d.restituisciRC();

		return originale;
	} // fine del metodo liquida
	
	/**
	 * Determina il numero totale di quadri correttamente liquidati
	 * @return
	 */
	public int getBodyTotali() {
		return bodyTotali;
	}

	/**
	 * Imposta il numero totale di quadri correttamente liquidati
	 * @param bodyTotali
	 */
	public void setBodyTotali(int bodyTotali) {
		this.bodyTotali = bodyTotali;
	}

	/**
	 * Determina i riferimenti dei quadri scartati
	 * @return
	 */
	public ArrayList<String> getBodyScartati() {
		return bodyScartati;
	}

	public void setBodyScartati(ArrayList<String> bodyScartati) {
		this.bodyScartati = bodyScartati;
	}

	public String getDataMinDTE() {
		return dataMinDTE;
	}

	public void setDataMinDTE(String dataMinDTE) {
		this.dataMinDTE = dataMinDTE;
	}

	public String getDataMaxDTE() {
		return dataMaxDTE;
	}

	public void setDataMaxDTE(String dataMaxDTE) {
		this.dataMaxDTE = dataMaxDTE;
	}

	public String getDataMinDTR() {
		return dataMinDTR;
	}

	public void setDataMinDTR(String dataMinDTR) {
		this.dataMinDTR = dataMinDTR;
	}

	public String getDataMaxDTR() {
		return dataMaxDTR;
	}

	public void setDataMaxDTR(String dataMaxDTR) {
		this.dataMaxDTR = dataMaxDTR;
	}


	/** Effettua l'assistenza al modulo
	 * Invoca la creazione del liquidatore DTF17 definendo il quadro da liquidare.
	 */
	@Override
	public void liquidaAssistenza(String quadro, String modulo){
		getDiagnostici().setInf(new Inf());
		// Assistance mode (currentSystem 0) is set before the liquidator is built, because
		// impostaCostanti reads it.
		d.getInf().currentSystem=0;
    	d.getInf().ASSISTENZA=true;
		ContenutoDocumento doc=new ContenutoDocumento(recordB, dich);
		
		LiquidatoreDTF newmodello=new LiquidatoreDTF(this,d,doc,quadro,modulo);
	    newmodello.liquida();
	}
	
	@Override
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
	}
	
	
	public int liquidaTTprepara() throws IOException {
	    return 0;
	}
	
	
	/**
	 * Introduce l'opzione per la possibilità di Inserire un Cod Fis Diverso dal Presentatore
	 * @param IntCodiceFiscaleDichiarante
	 */
	public void setIntCodiceFiscaleDichiarante(String IntCodiceFiscaleDichiarante ) {
		this.IntCodiceFiscaleDichiarante = IntCodiceFiscaleDichiarante;
    }
	
	/** Imposta la carica del dichiarante
	 * @param IntCodiceCarica
	 */
	public void setIntCodiceCarica( String IntCodiceCarica ) {
	    this.IntCodiceCarica = IntCodiceCarica;
	}
    
	/** Rende il contenuto del campo IntCodiceFiscaleDichiarante
	 * @return
	 */
	public String getIntCodiceFiscaleDichiarante(){
	    // A null value is returned as an empty string, so callers never receive null.
	    return IntCodiceFiscaleDichiarante != null ? IntCodiceFiscaleDichiarante : "";
	}
	
	/** Rende il contenuto del campo IntCodiceCarica
	 * @return
	 */
	public String getIntCodiceCarica(){
	    return IntCodiceCarica != null ? IntCodiceCarica : "";
	}

	/** Esegue i pre-controlli sui dati forniti.
 	 * @exception NumberFormatException
	 * @return
	 */
	@Override
	public int preliquida() throws FileNotFoundException, IOException {
		String codiceDa6="";
		String codice="";
		String vincolo="";
		int RcV=0;
		boolean monomodulo=false;
		
		int rc=0;
		
		Vincoli vin = new Vincoli();
		Enumeration<?> listaDichiarazione=getDichiarazione().elements();
		boolean errore = false;
		while (listaDichiarazione.hasMoreElements()){
			Campo mioCampo=(Campo)listaDichiarazione.nextElement();
			// Controls are looked up by quadro+riga+colonna. codice adds the module number so
			// diagnostics identify the exact occurrence.
			codiceDa6=mioCampo.getQuadro()+mioCampo.getRiga()+mioCampo.getColonna();
			codice=codiceDa6+mioCampo.getNumModello();
			
			int controllo=getControlli().getFormato(codiceDa6);
			vincolo=getControlli().getVincoli(codiceDa6);
			RcV=getControlli().getRcVincoli(codiceDa6);
			monomodulo=getControlli().getMonomodulo(codiceDa6);
			errore = false;

			String codcf=mioCampo.getQuadro()+mioCampo.getRiga()+"001";
			String cfPerc="";
			if(TIPO_MODELLO.equals("770")||TIPO_MODELLO.equals("77S")){
				// The perceiver fiscal code is taken from column 001 of the same row, only for
				// 770/77S and only when that column is a fiscal code (format 2).
				if(getControlli().getFormato(codcf)==2){
					cfPerc=getDichiarazione().prendiValoreCampo(codcf+mioCampo.getNumModello());
				}
			}
			
			// Constraints with no configured gravity are treated as blocking (16).
			if (RcV==0) RcV=CODGRAV;
		
			if (!vincolo.equals("")){	
				Vector<String> istruzioni=vin.separaIstruzioni(vincolo);
				Vector<String> diagn=vin.interprete(codice,mioCampo.getValore(),controllo,istruzioni,getDichiarazione());
				if (diagn.size()!=0){
					scriviListaDiagnostici(BS(2),codice,diagn,RcV,cfPerc);
					rc = Util.aggRc(rc,RcV);
					errore = true;

				}
				istruzioni=null;
				diagn=null;
			}
			// Monomodule fields may appear only in module 00000001. Gravity is 16 here, because
			// isDatiIncoerentiBanchePoste always returns false.
			if (monomodulo && !mioCampo.getNumModello().equals("00000001"))
				rc=d.DIA(rc,(isDatiIncoerentiBanchePoste()) ? 4 : 16,BS(2),"1052",mioCampo.getQuadro()+mioCampo.getRiga()+mioCampo.getColonna()+mioCampo.getNumModello(),"","","","");
			
			if (controllo==2){														// CODICE FISCALE
			  if (!Util.controlloCFlegacy(mioCampo.getValore())){
				errore = true;
				addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			    rc=d.DIA(rc,RcV,BS(2),"1013",codice,mioCampo.getValore(),"",0.0,cfPerc);	// D13
			  }
			} else if (controllo==12){												// CODICE NAZIONE ESTERO
			  if (!Util.controlloCN(mioCampo.getValore())){
				errore = true;
				addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			    rc=d.DIA(rc,RcV,BS(2),"1013",codice,mioCampo.getValore(),"",0.0,cfPerc);	// D13
			  }
			} else if (controllo==3){
			  if (!Util.controlloPI(mioCampo.getValore())){							//PARTITA I.V.A.
				errore = true;
				addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			    rc=d.DIA(rc,RcV,BS(2),"1096",codice,mioCampo.getValore(),"",0d,cfPerc);		// D96
			  }
			} else if (controllo==11){
			  // Accepts only dates with a year from 1980 to 2050.
			  if (!Util.controlloData(mioCampo.getValore(),1980,2050)) {
				errore = true;
				addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			      rc=d.DIA(rc,RcV,BS(2),"1015",codice,mioCampo.getValore(),"",0.0,cfPerc);	// D15
			  }
			} else if (controllo==200){
			    String data = mioCampo.getValore();
			    if (!Util.controlloData(data)){
			    	errore = true;
					addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			        rc=d.DIA(rc,RcV,BS(2),"1015",codice,mioCampo.getValore(),"",0.0,cfPerc);	// D15
			    } else if (!Util.isData1minoreUgualeData2(data,Util.getDataCorrente())) {			// la data non puo' superare la data corrente
			    	errore = true;
					addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			        rc=d.DIA(rc,RcV,BS(2),"1077",codice,mioCampo.getValore(),"",0.0,cfPerc);	// D77
			    }
			} else if (controllo==5){
			  // The value is treated as a year and checked as 1 January of that year, for example
			  // "2017" becomes "01012017".
			  if (!Util.controlloData("0101"+mioCampo.getValore())){			
				errore = true;
				addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			    rc=d.DIA(rc,RcV,BS(2),"1015",codice,mioCampo.getValore(),"",0.0,cfPerc);	// D15
			  }
			} else if (controllo==204){
			  // The value is a day and month checked against year 2000, a leap year, so "2902"
			  // passes.
			  if (!Util.controlloData(mioCampo.getValore()+"2000")){
				errore = true;
				addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			    rc=d.DIA(rc,RcV,BS(2),"1015",codice,mioCampo.getValore(),"",0.0,cfPerc);	// D15
			  }
			} else if (controllo==206){
			  // Expects month in characters 0-1 and century (19 or 20) in 2-3. A value shorter
			  // than 4 characters, or not numeric, produces a diagnostic.
			  if (!isMeseSecolo(mioCampo.getValore())){
				errore = true;
				addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			    rc=d.DIA(rc,RcV,BS(2),"1015",codice,mioCampo.getValore(),"",0.0,cfPerc);		// D15
			  }
			} else if (controllo==4){
			  if (!Util.esisteProvinciaResidenza(mioCampo.getValore())){
				errore = true;
				addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			    rc=d.DIA(rc,RcV,BS(2),"1012",codice,mioCampo.getValore(),"",0.0,cfPerc);	// D12
			  }
			} else if (controllo==16){
			  if (!Util.esisteProvinciaResidenzaEstera(mioCampo.getValore())){
				errore = true;
				addScarto(mioCampo.getNumModello(), mioCampo.getRiga());
			    rc=d.DIA(rc,RcV,BS(2),"1012",codice,mioCampo.getValore(),"",0.0,cfPerc);	// D12
			  }
			}
			
			// This is a separate test outside the else-if chain, so it runs regardless of the
			// checks above.
			if (controllo==15){
			  if (!Util.esisteProvinciaNascita(mioCampo.getValore())){
				errore = true;
				addScarto(mioCampo.getNumModello(), mioCampo.getRiga());

			    rc=d.DIA(rc,RcV,BS(2),"1012",codice,mioCampo.getValore(),"",0.0,cfPerc);	// D12
			  }
			}
			// Only for model 730 with constraint gravity 12 is an amount of 12 written against the
			// quadro.
			if (errore && (TIPO_MODELLO.equals("730")) && RcV == 12) {
				varGlob.scriviImporto(mioCampo.getQuadro(), 12.00);
			}
		}
		
		return rc;
	}

	/**
	 * Aggiunge il quadro allo scarto nel caso non sia già presente
	 * @param mod
	 * @param riga
	 */
	private void addScarto(String mod, String riga) {
		// The key is module|row. Duplicates are skipped, so each rejected row is listed once
		// however many fields fail.
		final String blocco = mod + "|" + riga;
		if (!getBodyScartati().contains(blocco)) {
			getBodyScartati().add(blocco);
		}
	}
	
}
