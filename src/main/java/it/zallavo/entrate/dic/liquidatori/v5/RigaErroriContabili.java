/*
 * Checks one row of a block holding the "errori contabili" box; primaRiga selects the checks. A
 * block's first row carries the period dates, a codice fiscale and the box. Each following row
 * names a quadro, modulo, riga, colonna and importo. Field codes are quadro + row + column +
 * module, with the column number taken from the two enum maps. Blocks are counted from 1, so the
 * same row of the previous block is riga minus numeroRighePerBlocco. Subclasses decide which
 * quadri are excluded.
 */
package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

import java.util.HashMap;

// Controlli sulle righe dei blocchi con il campo "CASELLA ERRORI CONTABILI"
public abstract class RigaErroriContabili extends Liquidatore {
	
	/**
	 * Columns of the rows after the first; initMappingRigheSuccessive maps them to columns 1 to 5.
	 */
	enum ColonneRigaErroriContabili {
		QUADRO, MODULO, RIGA, COLONNA, IMPORTO
	}
	/**
	 * Columns of a block's first row; initMappingPrimaRiga maps them to columns 1 to 4.
	 */
	enum ColonnePrimaRigaErroriContabili {
		DATA_INIZIO_PERIODO_IMPOSTA, DATA_FINE_PERIODO_IMPOSTA, CODICE_FISCALE, CASELLA_ERRORI_CONTABILI
	}
	
	/**
	 * Only its first three characters are used, joined to annoDiRiferimento, to name the resource
	 * of allowed field codes, so it must be at least three characters long.
	 */
	private String codiceModello = null;

	
	private String quadro; 
	  
	private int nRiga;
	
	private int nMod;
	
	private String annoDiRiferimento;
	
	private boolean primaRiga;
	
	/**
	 * Value 1 marks the first block, where the box is not allowed and there is no earlier block to
	 * compare with.
	 */
	private int numBlocco;
	
	/**
	 * Distance in rows between the same row of two consecutive blocks.
	 */
	private int numeroRighePerBlocco;
	
	/**
	 * Frontespizio field that holds the end date of the previous tax period.
	 */
	private String codiceCampoDataFinePeriodoFrontespizio;

	private HashMap<ColonnePrimaRigaErroriContabili, Integer> mappaPrimaRiga =  new HashMap<>();
	
	private HashMap<ColonneRigaErroriContabili, Integer> mappaRiga =  new HashMap<>();
	    
	/**
	 * Delegates first, which fills the default maps, then replaces them with the caller's maps.
	 * These must hold every constant that is looked up, because the lookup result is unboxed to
	 * int.
	 */
	public RigaErroriContabili(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, int nMod, 
			String annoDiRiferimento, String codiceModello, boolean primaRiga, int numBlocco, int numeroRighePerBlocco,
			HashMap<ColonnePrimaRigaErroriContabili, Integer> mappaPrimaRiga, 
			HashMap<ColonneRigaErroriContabili, Integer> mappaRigheSuccessive,
			String codiceCampoDataFinePeriodoFrontespizio){
		this(trace, doc, quadro, nRiga, nMod, 
				 annoDiRiferimento, codiceModello, primaRiga, numBlocco, numeroRighePerBlocco,
				 codiceCampoDataFinePeriodoFrontespizio);
		this.mappaPrimaRiga = mappaPrimaRiga;
		this.mappaRiga = mappaRigheSuccessive;
	}
  
    public RigaErroriContabili(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, int nMod, 
    		String annoDiRiferimento, String codiceModello, boolean primaRiga, int numBlocco, int numeroRighePerBlocco,
    		String codiceCampoDataFinePeriodoFrontespizio){
	    super(trace, doc);
	    this.codiceModello = codiceModello;
	    this.nRiga = nRiga;
	    this.annoDiRiferimento = annoDiRiferimento;
	    this.nMod = nMod;
	    this.quadro = quadro; 	
	    this.primaRiga = primaRiga;
	    this.numBlocco = numBlocco;
	    this.numeroRighePerBlocco = numeroRighePerBlocco;
	    this.codiceCampoDataFinePeriodoFrontespizio = codiceCampoDataFinePeriodoFrontespizio;
	    
	    // Both maps must be filled before any getCodiceCampo overload that takes an enum column.
	    initMappingPrimaRiga();
	    initMappingRigheSuccessive();
    }
    
    private void initMappingPrimaRiga() {
    	mappaPrimaRiga = new HashMap<ColonnePrimaRigaErroriContabili, Integer>();
    	
    	mappaPrimaRiga.put(ColonnePrimaRigaErroriContabili.DATA_INIZIO_PERIODO_IMPOSTA, 1);
    	mappaPrimaRiga.put(ColonnePrimaRigaErroriContabili.DATA_FINE_PERIODO_IMPOSTA, 2);
    	mappaPrimaRiga.put(ColonnePrimaRigaErroriContabili.CODICE_FISCALE, 3);
    	mappaPrimaRiga.put(ColonnePrimaRigaErroriContabili.CASELLA_ERRORI_CONTABILI, 4);
    }
    
    private void initMappingRigheSuccessive() {
    	mappaRiga = new HashMap<ColonneRigaErroriContabili, Integer>();
    	
    	mappaRiga.put(ColonneRigaErroriContabili.QUADRO, 1);
    	mappaRiga.put(ColonneRigaErroriContabili.MODULO, 2);
    	mappaRiga.put(ColonneRigaErroriContabili.RIGA, 3);
    	mappaRiga.put(ColonneRigaErroriContabili.COLONNA, 4);
    	mappaRiga.put(ColonneRigaErroriContabili.IMPORTO, 5);
    }
    
    /**
     * Example: quadro "RS", riga 12, colonna 4 gives "RS" + "012" + "004" followed by the module
     * string.
     */
    public String getCodiceCampo(String quadro, int riga, int colonna, String modulo){
    	return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + modulo;
    }
    
    /**
     * Turns the enum column into its number through mappaPrimaRiga, then builds the code with the
     * int overload.
     */
    public String getCodiceCampo(String quadro, int riga, ColonnePrimaRigaErroriContabili colonna, String modulo){
    	int colNum = mappaPrimaRiga.get(colonna);
    	return getCodiceCampo( quadro,  riga,  colNum,  modulo);
    }
    
    public String getCodiceCampo(String quadro, int riga, ColonneRigaErroriContabili colonna, String modulo){
    	int colNum = mappaRiga.get(colonna);
    	return getCodiceCampo( quadro,  riga,  colNum,  modulo);
    }
    
    protected abstract boolean isQuadroEscluso(String quadro);
    
    /**
     * Example: primaRiga 10 with offset 2 gives the three-character form of 12.
     */
    protected String getRiga( int primaRiga, int offset) {
    	return Util.formNum(3, primaRiga+offset);
    }
    
  @Override
  protected void liquidaComponente() {
	  // The first row of a block checks dates, codice fiscale and box. Any other row checks the
	  // field reference it holds.
	  if(primaRiga) { 
		  liquidaDateCFCasellaEC();
	  } else {
		  liquidaQuadroRigaColonnaModulo();
	  }
  }

	private void liquidaDateCFCasellaEC() {
		// The module goes into field codes as an eight-character string.
		String modulo = Util.formNum(8, nMod);
		controllaDate(nRiga, modulo);
		// The box is checked in every block; in the first block only its presence is reported.
		controllaCasellaErroriContabili(nRiga, modulo);
	}
	
	private void controllaDate(int riga, String modulo) {
		
		// controllo data inizio periodo imposta rispetto alla data fine periodo precedente
		String dataInizio = getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.DATA_INIZIO_PERIODO_IMPOSTA, modulo);
		controllaCampoObbligatorio(dataInizio);
		// controllo data fine periodo imposta non antecedente alla data inizio periodo imposta
		String dataFine = getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.DATA_FINE_PERIODO_IMPOSTA, modulo);
		controllaCampoObbligatorio(dataFine);
		
		// Start dates are compared with the previous period's end taken from the frontespizio.
		String dataCompare = getDataFinePrecedentePeriodo();
		
		// Code 1814 is raised when the start date falls after that reference date.
		if (Util.isData1MaggioreData2(S(dataInizio), dataCompare)) {
			DIA(16, "1814", dataInizio, S(dataInizio), dataCompare);
		}
		// Code 1813 is raised when the end date precedes the start date.
		if( Util.isData1MinoreData2(S(dataFine), S(dataInizio))) {
			DIA(16, "1813", dataFine, S(dataFine), S(dataInizio));
		}
		
		boolean existCF = doc.esisteCampo(getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.CODICE_FISCALE, modulo));
		// Runs only after the first block and when the codice fiscale is absent. Example: riga 11
		// with 5 rows per block reads the end date on row 6.
		if(!isPrimoBlocco() && !existCF) {
			// recupero campo data fine periodo imposta del blocco precedente
			int inizioBloccoPrecedente = riga - numeroRighePerBlocco;
			String dataBloccoPrec = getCodiceCampo(quadro, inizioBloccoPrecedente, ColonnePrimaRigaErroriContabili.DATA_FINE_PERIODO_IMPOSTA, modulo);
			// controllo che la data fine periodo imposta non sia antecedente a quella del blocco precedente
			if( Util.isData1MinoreData2(S(dataFine), S(dataBloccoPrec))) {
				DIA(16, "1813", dataFine, S(dataFine), S(dataBloccoPrec));
			}
		}
		
	}
	
	private boolean isPrimoBlocco() {
		return numBlocco == 1;
	}
	
	private String getDataFinePrecedentePeriodo() {
		// A value equal to formNum(8, 0) counts as empty. In that case the reference becomes
		// "3112" followed by the year before the presentation year.
		String dataCompare = S(codiceCampoDataFinePeriodoFrontespizio);
		if(dataCompare.equals(Util.formNum(8, 0))) {
			dataCompare = "3112" + (d.getInf().getAnnoPresentazione() -1 );
		}
		return dataCompare;
	}

	private void controllaCasellaErroriContabili(int riga, String modulo) {
		
		// controllo 1012 su campo CASELLA ERRORI CONTABILI
		String casella = getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.CASELLA_ERRORI_CONTABILI, modulo);
		if(doc.esisteCampo(casella)) {
			
			// Code 1012 is raised in the first block, and no further box checks run.
			if(isPrimoBlocco()) {
				// campo casella non ammesso nel primo blocco
				DIA(16, "1012", casella, S(casella));
				return;
			}
			
			// controllo 1479 se data uguale a quella del rigo precedente, e CODICE FISCALE non valorizzato
			String dataFine = getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.DATA_FINE_PERIODO_IMPOSTA, modulo);
			
			int rigaBloccoPrecedente = riga - numeroRighePerBlocco;
			
			// This passes the column number from the map straight to the int overload, which gives
			// the same code as the enum overload.
			String dataFinePrec = getCodiceCampo(quadro, rigaBloccoPrecedente, 
					mappaPrimaRiga.get(ColonnePrimaRigaErroriContabili.DATA_FINE_PERIODO_IMPOSTA), modulo);
			
			String cf = getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.CODICE_FISCALE, modulo);
			
			// Code 1479 needs both conditions: no codice fiscale, and an end date equal to the
			// previous block's.
			boolean assenteCFDataUguale = !doc.esisteCampo(cf) &&
					S(dataFine).equals(S(dataFinePrec));
			
			if(assenteCFDataUguale) {
				DIA(16, "1479", casella,"", "", 
					d.getInf().getNomeModello(), new String [] {dataFine}, "1012");
			}
			
		}
	}
  
  private void liquidaQuadroRigaColonnaModulo() {
	  String moduloParam = Util.formNum(8, nMod);
	  // Example: codiceModello "ABC24" with annoDiRiferimento "23" names the resource
	  // "ABC23_controlli".
	  String codModelloSenzaAnno = codiceModello.substring(0, 3);
	  
	  // non controllare se tutti i campi del rigo sono vuoti
	  String codiceRiga = quadro + Util.formNum(3, nRiga);
		// A row whose fields are all empty is skipped completely.
		if(isPresenteDatoNelRigo(codiceRiga, moduloParam)) {
			
			String codiceCampoModulo = getCodiceCampo(quadro, nRiga, ColonneRigaErroriContabili.MODULO, moduloParam);
			boolean numerico = false;
			// The module is numeric only if its trimmed text parses as an int. A blank value
			// throws, so it also raises code 1030.
			try {
				String numericModulo = S(codiceCampoModulo).trim();
				Integer.parseInt(numericModulo);
				numerico = true;
			} catch (Exception e) {}
			if(!numerico) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codiceCampoModulo,"","");
			}
			
			String codiceCampoQuadro = getCodiceCampo(quadro, nRiga, ColonneRigaErroriContabili.QUADRO, moduloParam);
			
			String nomeFileRes = codModelloSenzaAnno + this.annoDiRiferimento + "_controlli";
			UtilizzaRisorsa ur = new UtilizzaRisorsa(nomeFileRes);
			// The first eight characters are the two-character quadro, the three-digit row and the
			// three-digit column, without the module. Code 1805 is raised when the resource does
			// not list them.
			String codCampoErroreC = buildCodiceCampoDaRiga(quadro, nRiga, moduloParam).substring(0,8); 
			if(!ur.esisteCodice(codCampoErroreC)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1805", codiceCampoQuadro,"","");
			}
			
			// The subclass decides which referenced quadri are not allowed; these raise code 1012.
			if (isQuadroEscluso(S(codiceCampoQuadro))) { 
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceCampoQuadro,"","");
			}
			
			controllaImporto(nRiga, moduloParam);
			
		}
  }
  
  /**
   * Builds the field code that this row refers to, from the quadro, riga, colonna and modulo
   * values stored in the row itself. The module is appended only when it is nonzero.
   */
  private String buildCodiceCampoDaRiga(String quadro, int riga, String modulo) {
	  String codice;
	  
	  codice = getCodiceCampo(quadro, riga, ColonneRigaErroriContabili.QUADRO, modulo);
	  // Util.formNum brings the referenced quadro to two characters.
	  String quadroEC = Util.formNum(2, S(codice));
	  
	  codice = getCodiceCampo(quadro, riga, ColonneRigaErroriContabili.RIGA, modulo);
	  int rigaEC = I(codice);
	  
	  codice = getCodiceCampo(quadro, riga, ColonneRigaErroriContabili.COLONNA, modulo);
	  int colonnaEC = I(codice);
	  
	  codice = getCodiceCampo(quadro, riga, ColonneRigaErroriContabili.MODULO, modulo);
	  int moduloEC = I(codice);
	  
	  String codiceEC = quadroEC + Util.formNum(3, rigaEC) + Util.formNum(3, colonnaEC);
	  if (moduloEC != 0) {
		  codiceEC += Util.formNum(8, moduloEC);
	  }
	  
	  return codiceEC;
  }
  
  private void controllaImporto(int riga, String moduloParam) {
	  String codiceCampo = getCodiceCampo(quadro, riga, ColonneRigaErroriContabili.IMPORTO, moduloParam);
	  // The importo is required only when the declaration holds this quadro and row.
	  if(doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, riga))) {
		  controllaCampoObbligatorio(codiceCampo);
	  }
  }
  
  protected String numFormat(String codCampo, int lunghezza) {
	  return Util.formNum(lunghezza, L(codCampo));
  }
}
