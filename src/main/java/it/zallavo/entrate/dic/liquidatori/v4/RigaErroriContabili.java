package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.HashMap;

/**
 * Controlli su una riga del quadro degli errori contabili.
 *
 */
public abstract class RigaErroriContabili extends Liquidatore {

	/**
	 * Colonne delle righe successive alla prima di un blocco
	 *
	 */
	static enum ColonneRigaErroriContabili {
		QUADRO,
		MODULO,
		RIGA,
		COLONNA,
		IMPORTO
	}

	static enum ColonnePrimaRigaErroriContabili {
		DATA_INIZIO_PERIODO_IMPOSTA,
		DATA_FINE_PERIODO_IMPOSTA,
		CODICE_FISCALE,
		CASELLA_ERRORI_CONTABILI
	}

	private String codiceModello = null;
	private String quadro;
	private int nRiga;
	private int nMod;
	private String annoDiRiferimento;
	private boolean primaRiga;
	private int numBlocco;
	private int numeroRighePerBlocco;
	private String codiceCampoDataFinePeriodoFrontespizio;
	private HashMap<ColonnePrimaRigaErroriContabili, Integer> mappaPrimaRiga = new HashMap<>();
	private HashMap<ColonneRigaErroriContabili, Integer> mappaRiga = new HashMap<>();
	
	/**
	 * Costruttore.
	 */
	public RigaErroriContabili(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, int nMod, String annoDiRiferimento, 
			String codiceModello, boolean primaRiga, int numBlocco, int numeroRighePerBlocco, HashMap<ColonnePrimaRigaErroriContabili, Integer> mappaPrimaRiga, 
			HashMap<ColonneRigaErroriContabili, Integer> mappaRigheSuccessive, String codiceCampoDataFinePeriodoFrontespizio) {

		this(trace, doc, quadro, nRiga, nMod, annoDiRiferimento, codiceModello, primaRiga, numBlocco, numeroRighePerBlocco, codiceCampoDataFinePeriodoFrontespizio);
		this.mappaPrimaRiga = mappaPrimaRiga;
		this.mappaRiga = mappaRigheSuccessive;
	}

	/**
	 * Costruttore.
	 */
	public RigaErroriContabili(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, int nMod, String annoDiRiferimento, 
			String codiceModello, boolean primaRiga, int numBlocco, int numeroRighePerBlocco, String codiceCampoDataFinePeriodoFrontespizio) {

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
		initMappingPrimaRiga();
		initMappingRigheSuccessive();
	}

	private void initMappingPrimaRiga() {

		mappaPrimaRiga = new HashMap<>();
		mappaPrimaRiga.put(ColonnePrimaRigaErroriContabili.DATA_INIZIO_PERIODO_IMPOSTA, 1);
		mappaPrimaRiga.put(ColonnePrimaRigaErroriContabili.DATA_FINE_PERIODO_IMPOSTA, 2);
		mappaPrimaRiga.put(ColonnePrimaRigaErroriContabili.CODICE_FISCALE, 3);
		mappaPrimaRiga.put(ColonnePrimaRigaErroriContabili.CASELLA_ERRORI_CONTABILI, 4);
	}

	private void initMappingRigheSuccessive() {

		mappaRiga = new HashMap<>();
		mappaRiga.put(ColonneRigaErroriContabili.QUADRO, 1);
		mappaRiga.put(ColonneRigaErroriContabili.MODULO, 2);
		mappaRiga.put(ColonneRigaErroriContabili.RIGA, 3);
		mappaRiga.put(ColonneRigaErroriContabili.COLONNA, 4);
		mappaRiga.put(ColonneRigaErroriContabili.IMPORTO, 5);
	}
	
	/**
	 * Ritorna il codice campo a seconda della riga, colonna e modulo
	 */
	public String getCodiceCampo(String quadro, int riga, int colonna, String modulo) {

		// The field code is the section, a 3-digit row, a 3-digit column and the module: section
		// "XX" with row 5, column 2 and module "00000001" gives "XX005002" followed by "00000001".
		return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + modulo;	
	}
	
	/**
	 * Ritorna il codice campo a seconda della riga, colonna e modulo
	 */
	public String getCodiceCampo(String quadro, int riga, ColonnePrimaRigaErroriContabili colonna, String modulo) {

		// Both column maps are rebuilt by the second constructor, and the map-based constructor
		// then replaces them with the ones passed in; a column missing from the map unboxes null
		// and throws NullPointerException.
		int colNum = mappaPrimaRiga.get(colonna);
		return getCodiceCampo(quadro, riga, colNum, modulo);
	}

	/**
	 * Ritorna il codice campo a seconda della riga, colonna e modulo
	 */
	public String getCodiceCampo(String quadro, int riga, ColonneRigaErroriContabili colonna, String modulo) {

		int colNum = mappaRiga.get(colonna);
		return getCodiceCampo(quadro, riga, colNum, modulo);
	}

	/**
	 * 
	 * @param quadro
	 * 
	 * @return true se il quadro è escluso da questo quadro riepilogativo
	 */
	protected abstract boolean isQuadroEscluso(String quadro);
	
	/**
	 * Ritorna la riga del quadro
	 */
	protected String getRiga(int primaRiga, int offset) {

		return Util.formNum(3, primaRiga + offset);	
	}

	/**
	 * Ogni singolo controllo del quadro va implementato in questo metodo.
	 */
	@Override
	protected void liquidaComponente() {
		
		// The first row of a block holds the dates, the tax code and the accounting-error box; the
		// following rows hold section, module, row, column and amount.
		if(primaRiga) {
			liquidaDateCFCasellaEC();
		} else {
			liquidaQuadroRigaColonnaModulo();
		}
	}

	
	private void liquidaDateCFCasellaEC() {

		String modulo = Util.formNum(8, nMod);
		controllaDate(nRiga, modulo);
		// The box check runs for every block; in the first block only the presence of the box is
		// reported.
		controllaCasellaErroriContabili(nRiga, modulo);
	}

	private void controllaDate(int riga, String modulo) {

		// campi date esistano
		String dataInizio = getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.DATA_INIZIO_PERIODO_IMPOSTA, modulo);
		controllaCampoObbligatorio(dataInizio);	
		String dataFine = getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.DATA_FINE_PERIODO_IMPOSTA, modulo);
		controllaCampoObbligatorio(dataFine);	
		
		String dataCompare = getDataFinePrecedentePeriodo();

		// data inizio sia non antecedenti la data fine del periodo di imposta precedente (o del quadro frontespizio se primo modulo)
		if(Util.isData1MaggioreData2(S(dataInizio), dataCompare)) {
			DIA(16, "1814", dataInizio, S(dataInizio), dataCompare);
		}
		
		// data fine sia non antecedente la data inizio del periodo di imposta
		if(Util.isData1MinoreData2(S(dataFine), S(dataInizio))) {
			DIA(16, "1813", dataFine, S(dataFine), S(dataInizio));
		}
		
		// CF non presente per il gruppo distinto in base alla data con quello precedente
		boolean existCF = doc.esisteCampo(getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.CODICE_FISCALE, modulo));
		if(!isPrimoBlocco() && !existCF ) {
			// controllare che la data fine non sia minore di quella del gruppo di date precedente
			int inizioBloccoPrecedente = riga - numeroRighePerBlocco; //riga iniziale del gruppo precedente
			String dataBloccoPrec = getCodiceCampo(quadro, inizioBloccoPrecedente, ColonnePrimaRigaErroriContabili.DATA_FINE_PERIODO_IMPOSTA, modulo);
			// data fine non minore di quella del gruppo precedente
			if(Util.isData1MinoreData2(S(dataFine), S(dataBloccoPrec))) {
				DIA(16, "1813", dataFine, S(dataFine), S(dataBloccoPrec));
			}
		}
	}

	private boolean isPrimoBlocco() {
		return numBlocco == 1;
	}
	
	private String getDataFinePrecedentePeriodo() {
		// data fine periodo del frontespizio, se assente il 31/12 dell'anno precedente quello di presentazione
			String dataCompare = S(codiceCampoDataFinePeriodoFrontespizio);
			
			// An all-zero 8-digit end date counts as missing and is replaced by 31 December of the
			// year before submission; for 2024 this gives "31122023".
			if(dataCompare.equals(Util.formNum(8, 0))) {
				dataCompare = "3112" + (d.getInf().getAnnoPresentazione() - 1);
			}
			
			return dataCompare;
	}

	/**
	 * 
	 * @param riga riga del quadro
	 * @param modulo modulo del quadro
	 */
	private void controllaCasellaErroriContabili(int riga, String modulo) {

		// casella errori contabili non ammessa nel primo blocco
		String casella = getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.CASELLA_ERRORI_CONTABILI, modulo);
		// casella errori contabili presente
		if(doc.esisteCampo(casella))
		{
			if(isPrimoBlocco()) {
				DIA(16, "1012", casella, S(casella));	
				return;
			}
			// codice fiscale non presente e casella errori contabili presente
			String dataFine 	 = getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.DATA_FINE_PERIODO_IMPOSTA, modulo);
			
			int rigaBloccoPrecedente = riga - numeroRighePerBlocco;
			String dataFinePrec = getCodiceCampo(quadro, rigaBloccoPrecedente, mappaPrimaRiga.get(ColonnePrimaRigaErroriContabili.DATA_FINE_PERIODO_IMPOSTA), modulo); 

			String cf   = getCodiceCampo(quadro, riga, ColonnePrimaRigaErroriContabili.CODICE_FISCALE, modulo);

			// CF non presente con data fine uguale al blocco precedente
			boolean assenteCFDataUguale = !doc.esisteCampo(cf) && 
					S(dataFine).equals(S(dataFinePrec));

			if(assenteCFDataUguale) {
				DIA(16, "1479", casella, "", "",d.getInf().getNomeModello(), new String[] { dataFine }, "1012");
			}
		}
	}

	/**
	 * Controlla modulo, quadro e importo di una riga successiva alla prima del blocco.
	 */
	private void liquidaQuadroRigaColonnaModulo() {

		String moduloParam = Util.formNum(8, nMod);
		// This assumes codiceModello has at least three characters; it is null unless it is passed
		// to the constructor.
		String codModelloSenzaAnno = codiceModello.substring(0, 3);

		String codiceRiga = quadro + Util.formNum(3, nRiga);
		if(isPresenteDatoNelRigo(codiceRiga , moduloParam)) {
			String codiceCampoModulo = getCodiceCampo(quadro, nRiga, ColonneRigaErroriContabili.MODULO, moduloParam);
			boolean numerico = false;
			// A module value that does not parse as an int, including a blank one, raises error
			// 1030.
			try {
				String numericModulo = S(codiceCampoModulo).trim();
				Integer.parseInt(numericModulo);
				numerico = true;
			} catch(Exception e){/*Non numerico*/}

			if(!numerico) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1030", codiceCampoModulo, "", "");
			}

			String codiceCampoQuadro = getCodiceCampo(quadro, nRiga, ColonneRigaErroriContabili.QUADRO, moduloParam);


			String nomeFileRes = codModelloSenzaAnno + annoDiRiferimento + "" +  "_controlli";
			UtilizzaRisorsa ur = new UtilizzaRisorsa(nomeFileRes);
			// Only the first eight characters are kept, namely the 2-digit section, the 3-digit
			// row and the 3-digit column, so the module part is dropped before the lookup in the
			// resource.
			String codCampoErroreC = buildCodiceCampoDaRiga(quadro, nRiga, moduloParam).substring(0, 8);
			if(!ur.esisteCodice(codCampoErroreC)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1805", codiceCampoQuadro, "", "");
			}
			
			// quadro NON Escluso
			if(isQuadroEscluso(S(codiceCampoQuadro))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceCampoQuadro, "", "");
			}

			controllaImporto(nRiga, moduloParam);
		}
	}

	/**
	 * Compone il codice campo indicato dai valori di quadro, riga, colonna e modulo della riga.
	 *
	 * @param quadro
	 * @param riga
	 * @param modulo
	 * @return il codice campo composto
	 */
	private String buildCodiceCampoDaRiga (String quadro, int riga, String modulo) {

		String codice = getCodiceCampo(quadro, riga, ColonneRigaErroriContabili.QUADRO, modulo);		
		String quadroEC = Util.formNum(2, S(codice));

		codice = getCodiceCampo(quadro, riga, ColonneRigaErroriContabili.RIGA, modulo);		
		int rigaEC = I(codice);

		codice = getCodiceCampo(quadro, riga, ColonneRigaErroriContabili.COLONNA, modulo);		
		int colonnaEC = I(codice);

		codice = getCodiceCampo(quadro, riga, ColonneRigaErroriContabili.MODULO, modulo);		
		int moduloEC = I(codice);

		String codiceEC = quadroEC + Util.formNum(3, rigaEC) + Util.formNum(3, colonnaEC);
		// A module of zero leaves the module suffix off the code.
		if(moduloEC != 0)
			codiceEC += Util.formNum(8, moduloEC);

		return codiceEC;
	}

	/**
	 * Controlla la presenza dell'importo della riga.
	 *
	 * @param riga
	 * @param moduloParam
	 */
	private void controllaImporto(int riga, String moduloParam) {

		String codiceCampo = getCodiceCampo(quadro, riga, ColonneRigaErroriContabili.IMPORTO, moduloParam);

		// riga windzard è presente, quindi importo è obbligatorio
		if(doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, riga))) {
			controllaCampoObbligatorio(codiceCampo);
		}
	}

	protected String numFormat(String CodCampo, int lunghezza) {

		return Util.formNum(lunghezza, L(CodCampo));
	}	
}
