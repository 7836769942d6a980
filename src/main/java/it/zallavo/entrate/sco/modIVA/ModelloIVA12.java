/*
 * Checks a VAT declaration and recomputes many of its totals, comparing each declared value with
 * the computed one and reporting any difference through d.DIA with a severity and a diagnostic
 * code. There are two entry points. liquida runs the whole declaration: record B, then each
 * module's quadri in numeric order, then the declaration-wide quadri VD, VT, VL, VX, VR and the VS
 * to VZ group. liquidaAssistenza runs only the checks for a single quadro and module. Field codes
 * are built by concatenation as quadro, three-digit row, three-digit column and module, for
 * example "VC" + "013" + "002" + "00000001". The inherited severity fields, codFiscDichiarante and
 * the assistenza flag are set at entry and read by every check. inserisciCampo writes computed
 * values only when BaseTelem.currentSystem is 0 or when the code starts with X, Y or Z.
 */
package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.OrderedHashtable;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ControlloContabile;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.RappresentanteProcedura;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The fields d, dich, recordB, ANNO, tipoFornitore, CODWARNING, codFiscDichiarante and the codGrav
 * values are used here but not declared in this class. Their values are reassigned at the start of
 * liquida, liquidaAssistenza and liquidaVXPrepara before any check reads them.
 */
public class ModelloIVA12 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Set from BaseTelem.currentSystem == 0 by liquidaAssistenza and liquidaVXPrepara. When true,
	 * the liquidators zero their computed fields first, the assistance-only congruence checks run,
	 * and liquidaVX rebuilds the V1 boxes.
	 */
	boolean		assistenza	= false;	// indica se il sistema di liquidazione è in esecuzione durante il processo di
										// assistenza
	boolean		soloRc		= false;	// indica se il sistema di liquidazione è in esecuzione con currentSystem 6

	/**
	 * Null selects the non-unified layout. In liquida, "UNI" and "U50" make a VD quadro rejected
	 * with 3312. In liquidaVR the value picks the refund field: UNI uses RX004003, U50 uses
	 * RX001003 and any other non-null value uses RX002003.
	 */
	private String tipo_modello_unico; // serve per capire se UNI, U50 o altro
	/**
	 * Fixed by the constructor. It switches the positions read by getPartitaIVA, getCodicecarica,
	 * isBase and isConfermata, and it turns several quadri (VK, VX, VS, VV, VW, VY, VZ) into 3313
	 * diagnostics instead of liquidating them.
	 */
	private boolean isUnificata;

	/**
	 * Eight-character module suffix for quadri held only in module 1, such as VD totals, VW, VY,
	 * VX, VR and VL040001. It is public, static and not final, so every instance shares whatever
	 * value it holds.
	 */
	public static String mod1 = "00000001";
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Costruttore del liquidatore.
	 * 
	 * @param tipo_modello_unico
	 *       se passato con valore non nullo è il liquidatore del modello unificato. Serve a capire se UNI, U50 o altro.
	 *        se passato con valore <code>null</code> è il liquidatore del modello non unificato.
	 */
	public ModelloIVA12( String tipo_modello_unico ) {
		
		super();
		// Only null means non-unified. Any non-null string, including one that matches neither
		// "UNI" nor "U50", enables the unified layout.
		this.tipo_modello_unico = tipo_modello_unico; 
		isUnificata = (tipo_modello_unico != null);
		
	}
	
	public ModelloIVA12() {
		// The no-argument form passes null, which gives the non-unified liquidator.
		this(null);
	}

	/**
	 * The declarant's VAT number sits at a different position in each layout: BS(28) when unified
	 * and BS(15) otherwise. liquidaAssistenza compares the result with "0" (diagnostic 3179);
	 * liquidaControllanti, liquidaVK and liquidaCongruenzaModuloVA compare it with VK001001 or
	 * VA001001.
	 */
	private String getPartitaIVA() {
		if (isUnificata) {
			return BS(28);
		} else { 
			return BS(15);
		}
	}
	
	/**
	 * Position 182 when unified, 67 otherwise. liquidaCongruenzaModuloVA and liquidaVR only test
	 * whether the result is 3 or 4.
	 */
	private int getCodicecarica() {
		if (isUnificata) {
			return BI(182);
		} else {
			return BI(67);
		}
	}

	/**
	 * Recomputed on every call, never cached. When true, the verifica...InBase helpers report
	 * every field, row or quadro that must stay empty in this configuration.
	 */
	private boolean isBase() {
		if (isUnificata) {
			if (BI(20)==1)
				return true;
			else
				return false;			
		} else {
			if (BI(48)==1)
				return true;
			else
				return false;			
		}
	}

	/**
	 * liquida uses this to choose codGravConferma: 8 when the result is true, 14 otherwise.
	 */
	private boolean isConfermata() {
		if (isUnificata) {
			if (BI(161)==1)
				return true;
			else
				return false;			
		} else {
			if (BI(8)==1)
				return true;
			else
				return false;			
		}
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquidatore in assistenza
	 * 
	 * @param quadro
	 *        quadro allo stato errato
	 * @param modulo
	 *        modulo allo stato errato definito con il codice del modulo a 8 cifre
	 */
	@Override
	public void liquidaAssistenza( String quadro, String modulo ) {

		// Installs a fresh Inf on d before the severities below are set, so values left by an
		// earlier run do not carry over.
		d.newIstance( new Inf() );
		int rc = 0;
		codFiscDichiarante = BS( 2 );
		// In assistance both conformity and incoherent-data severities are forced to 16.
		// CODWARNING becomes 4 and is passed as rcAssistenza to the congruence checks below.
		codGravConferma = 16;
		codGravDatiIncoerenti = 16;
		CODWARNING = 4;
		valorizzaCostanti();
		boolean nonSoloVO = false; // true se il modulo contiene quadri diversi da VO
		// Location code reported with diagnostic 3179. It follows the same 15/28 split as
		// getPartitaIVA.
		String codPartitaIVA = "XXB15";
		if (isUnificata)
			codPartitaIVA="XXB28";
		// Set after valorizzaCostanti has run, and reused by liquidaVC, liquidaVE, liquidaVJ,
		// liquidaVLSezI, liquidaVL and liquidaVX to decide whether to zero or rebuild fields.
		assistenza = BaseTelem.currentSystem == 0 ? true : false;

		// The module counts as containing more than VO when it has any VA row 1 to 15 or a VC, VD,
		// VE, VF, VH, VJ or VL quadro. VK, VT, VX and VR do not count.
		if (esisteQuadroVAModulo( modulo ) || dich.esisteQuadroModulo( "VC" + modulo ) || dich.esisteQuadroModulo( "VD" + modulo ) 
				|| dich.esisteQuadroModulo( "VE" + modulo ) || dich.esisteQuadroModulo( "VF" + modulo )  
				|| dich.esisteQuadroModulo( "VH" + modulo ) || dich.esisteQuadroModulo( "VJ" + modulo )  
                || dich.esisteQuadroModulo( "VL" + modulo ))
			nonSoloVO = true;

		// These tests are independent ifs, but quadro can match only one literal, so exactly one
		// branch runs for any known quadro. An unknown quadro runs only the 3179 check.
		if (quadro.equals( "AN" )) // quadro AN
			liquidaTRecBAssistenza();

		// il controllo 3179 è fatto solo se il modulo contiene quadri diversi da VO
		if (getPartitaIVA().equals( "0" ) && nonSoloVO)
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3179", codPartitaIVA, "", "" );

		// VA has no liquidator of its own; only its module congruence runs, with CODWARNING as
		// severity.
		if (quadro.equals( "VA" )) {
			liquidaCongruenzaModuloVA( CODWARNING, modulo );
		}

		if (quadro.equals( "VC" )) {
			liquidaVC( modulo );
			liquidaCongruenzaVC( CODWARNING );
		}

		if (quadro.equals( "VE" )) {
			liquidaVE( modulo );
			liquidaCongruenzaModuloVE( CODWARNING, modulo );
		}

		if (quadro.equals( "VF" )) {
			liquidaCongruenzaModuloVF( CODWARNING, modulo );
		}

		if (quadro.equals( "VJ" )) {
			liquidaVJ( modulo );
			liquidaCongruenzaModuloVJ( CODWARNING, modulo );
		}

		if (quadro.equals( "VH" )) {
			liquidaVH( modulo );
			liquidaCongruenzaVH( CODWARNING );
		}

		// VT is checked against the VE totals first, then for its own internal sums; neither step
		// writes anything.
		if (quadro.equals( "VT" )) {
			liquidaCongruenzaVT( CODWARNING );
			liquidaVT();
		}

		if (quadro.equals( "VO" )) {
			liquidaVO( modulo );
			liquidaCongruenzaVO(CODWARNING);
		}

		if (quadro.equals( "VL" )) {
			liquidaVL(); 
		}

		// Selecting VX also reruns VR, because liquidaVR reads VX004001 as its refund field in the
		// non-unified layout.
		if (quadro.equals( "VX" )) {
			rc = liquidaVX(); // quadro VX
			rc = liquidaVR(); // quadro VR
		}

		if (quadro.equals( "VR" )) {
			rc = liquidaVR(); // quadro VR
		}

	}

	/**
	 * No intermediary tax code is provided by this liquidator; callers receive null.
	 */
	public String getCFintermediario() {
		return null;
	}

	/**
	 * No intermediary list is provided; callers receive null rather than an empty array.
	 */
	public int[] getListaIntermediari() {
		return null;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Scrive un valore <code>double</code> in un campo della dichiarazione.
	 * 
	 * @param codice
	 *        codice del campo
	 * @param valore
	 *        valore da scrivere nel campo
	 */
	private void inserisciCampo( String codice, double valore ) {
		// In assistance, every code is written after Math.round; for example 1234.6 is stored as
		// 1235. Otherwise only codes starting with X, Y or Z are written. A VC or VE code
		// therefore stays untouched, and the L(codice) comparison that follows each call checks
		// whatever the field already held.
		if (BaseTelem.currentSystem == 0)
			// in assistenza il valore viene arrotondato
			dich.scriviValoreCampo( codice, Math.round( valore ) );
		else if (codice.charAt( 0 ) == 'X' || codice.charAt( 0 ) == 'Y' || codice.charAt( 0 ) == 'Z') {
			dich.scriviValoreCampo( codice, valore );
		}
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Scrive un valore in un campo della dichiarazione.
	 * 
	 * @param codice
	 *        codice del campo
	 * @param valore
	 *        valore da scrivere nel campo
	 */
	private void inserisciCampo( String codice, String valore ) {
		// Same gating as the double overload, without rounding. liquidaCongruenzaModuloVA uses it
		// for the activity description and compilaCaselleQuadri uses it for the V1000001 box list.
		if (BaseTelem.currentSystem == 0) {
			dich.scriviValoreCampo( codice, valore );
		} else if (codice.charAt( 0 ) == 'X' || codice.charAt( 0 ) == 'Y' || codice.charAt( 0 ) == 'Z') {
			dich.scriviValoreCampo( codice, valore );
		}
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il record B (frontespizio).
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private int liquidaTRecB() {

		// Wraps recordB and dich in a ContenutoDocumento shared by every section. Sections are
		// collected with aggiungi and evaluated together by frontespizio.liquida at the end. The
		// checks coded inline report straight away, and the two results are merged on return.
		ContenutoDocumento doc = new ContenutoDocumento( recordB, dich );
		Frontespizio frontespizio = new Frontespizio( d, doc, "AN" );
		int tipo_fornitore = 0;
		String cf_fornitore = "";
		// The supplier type and code are read only in a normal run. In assistance or with
		// currentSystem 6 they stay 0 and "", and every section receives those defaults.
		if (!soloRc && !assistenza) {
			tipo_fornitore = AI( 4 );
			cf_fornitore = AS( 5 );
		}
		valorizzaCostanti();
		boolean isPF = true;
		boolean isBase = isBase();
		int rc = 0;

		// Values at positions 9, 10 and 11 that sum to more than 1 are reported with 1502. For
		// example 1 + 1 + 0 = 2 triggers it, while a single 1 does not.
		if (BI( 9 ) + BI( 10 ) + BI( 11 ) > 1)
			rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1502", "XXB09", "", "" ) );

		// A zero value at position 15 is reported as missing (1016). A non-zero value must pass
		// Util.controlloPI, otherwise 1096 is reported together with the value.
		if (BL( 15 ) == 0)
			rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB15", "", "" ) );
		else if (!Util.controlloPI( BS( 15 ) ))
			rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1096", "XXB15", BS( 15 ), "" ) );

		Sezione sezTel = new TelefonoFaxEmail( d, doc, frontespizio.getQuadro(), getModName() + "_TelefonoFaxEmail" );
		frontespizio.aggiungi( sezTel );

		// codice fiscale di 16 caratteri: persona fisica
		if (codFiscDichiarante.trim().length() != 16)
			isPF = false;

		boolean presenteDatiPF = false;
		boolean presenteDatiPNF = false;
		// Positions 12, 13 and 21 to 24 mark person-only data and positions 14 and 25 mark
		// entity-only data. Each is cross-checked below against the kind of taxpayer the code
		// length indicates.
		if (Util.esisteAlmenoUnCampo( recordB, new int[] { 12, 13, 21, 22, 23, 24 } ))
			presenteDatiPF = true;
		if (Util.esisteAlmenoUnCampo( recordB, new int[] { 14, 25 } ))
			presenteDatiPNF = true;

		// For a 16-character code the person section is added, and entity data present as well
		// gives 1392. Otherwise the entity section is added, position 25 becomes mandatory (1016)
		// and person data present gives 1393.
		if (isPF) {
			Sezione sezPF = new AnagraficaPFContribuente( d, doc, frontespizio.getQuadro(), tipo_fornitore,
					getModName() + "_AnagraficaPF" );
			frontespizio.aggiungi( sezPF );
			if (presenteDatiPNF)
				rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1392", "XXB02", BS( 2 ), "" ) );
		} else {
			Sezione sezPNF = new AnagraficaPNFContribuente( d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B14" );
			frontespizio.aggiungi( sezPNF );
			if (BI( 25 ) == 0)
				rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB25", "", "" ) );
			if (presenteDatiPF)
				rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1393", "XXB02", BS( 2 ), "" ) );
		}

		// With isBase, positions 26 to 28 must be empty. Otherwise a value at 26 that is neither
		// "0" nor blank requires position 27 (1016).
		if (isBase) {
			rc = verificaCampoRecBInBase( d, doc, rc, 26 );
			rc = verificaCampoRecBInBase( d, doc, rc, 27 );
			rc = verificaCampoRecBInBase( d, doc, rc, 28 );
		} else if (!BS( 26 ).equals( "0" ) && !BS( 26 ).trim().equals( "" ) && BI( 27 ) == 0) {
			rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB27", "", "" ) );
		}

		Sezione sez = new FirmaDichiarante( d, doc, frontespizio.getQuadro(), "B30" );
		frontespizio.aggiungi( sez );

		if (isBase) {
			rc = verificaCampoRecBInBase( d, doc, rc, 31 );
			rc = verificaCampoRecBInBase( d, doc, rc, 32 );
		}

		// The expected module count comes from numModuliIVA. In assistance it is written into
		// position 29 first, so the count is filled in there rather than only checked. A mismatch
		// with BL(29) gives 3356 with both numbers.
		int nMax = numModuliIVA();
		if (assistenza)
			recordB.impostaValore( Util.format( nMax ), 29 );
		if (BL( 29 ) != nMax)
			rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3356", "XXB29", BL( 29 ), nMax ) );

		sez = new ControlloContabile( d, doc, frontespizio.getQuadro(), 33 );
		frontespizio.aggiungi( sez );

		Sezione sezRappr = new Rappresentante( d, doc, frontespizio.getQuadro(), tipo_fornitore, getModName() + "_Rappresentante",
				!isPF );
		frontespizio.aggiungi( sezRappr );

		// This reads position 67 directly. Zero skips the check. With isBase only 1, 2, 7, 8 and 9
		// are accepted (3362). Otherwise 1 to 9 and 11 to 15 are accepted (3361). For example 10
		// fails outside base and 3 fails in base.
		int codiceCarica = BI( 67 );
		if (codiceCarica != 0) {
			if (isBase) {
				if (codiceCarica != 1 && codiceCarica != 2 && codiceCarica != 7 && codiceCarica != 8 && codiceCarica != 9)
					rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3362", "XXB67", codiceCarica, "" ) );
			} else if ((codiceCarica < 1 || codiceCarica > 9) && (codiceCarica < 11 || codiceCarica > 15)) {
				rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3361", "XXB67", codiceCarica, "" ) );
			}
		}

		// With isBase, positions 68 and 82 to 84 must be empty and no procedure-representative
		// section is added. Otherwise that section is built over position 81.
		if (isBase) {
			rc = verificaCampoRecBInBase( d, doc, rc, 68 );
			rc = verificaCampoRecBInBase( d, doc, rc, 82 );
			rc = verificaCampoRecBInBase( d, doc, rc, 83 );
			rc = verificaCampoRecBInBase( d, doc, rc, 84 );
		} else {
			sez = new RappresentanteProcedura( d, doc, frontespizio.getQuadro(), 81 );
			frontespizio.aggiungi( sez );
		}

		// Codes 3 and 4 make position 81 mandatory (1016), whether or not isBase is set.
		if ((BI( 67 ) == 3 || BI( 67 ) == 4) && BI( 81 ) == 0)
			rc = Util.aggRc( rc, d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "XXB81", "", "" ) );

		sez = new ImpegnoTrasmettere( d, doc, frontespizio.getQuadro(), getModName() + "_ImpegnoTrasmettere", tipo_fornitore,
				cf_fornitore, "01012009" );
		frontespizio.aggiungi( sez );

		sez = new VistoConformita( d, doc, frontespizio.getQuadro(), "B94", "B95", "B96", "B97", tipo_fornitore );
		frontespizio.aggiungi( sez );

		if (isBase)
			rc = verificaCampoRecBInBase( d, doc, rc, 98 );

		// Runs all sections added above. The section results reach the caller through
		// d.restituisciRC, merged with the inline rc by Util.aggRc.
		frontespizio.liquida();
		return Util.aggRc( rc, d.restituisciRC() );
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il record B in assistenza, controllando prima il codice fiscale del dichiarante.
	 * 
	 * @return codice di ritorno del controllo sul codice fiscale
	 */
	private int liquidaTRecBAssistenza() {
		// The code-format check runs before the full record-B pass. Only its own result is
		// returned, because the value from liquidaTRecB is not kept here.
		int rc = 0;
		if (!Util.controlloCF( codFiscDichiarante ))
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1013", "XXB02", codFiscDichiarante, "" );
		liquidaTRecB();
		return rc;
	}

	@Override
	public void resetSezioneIntermediario( RecordParser recB, String[] datiIntermediario ) {
		// Positions 86, 87 and 89 to 98 are first reset to blank or zero-filled defaults, so a
		// call whose first element is not "10" leaves the intermediary section empty. With "10",
		// elements 1 and 2 and the current date are filled in and position 93 is set to "1". The
		// array must hold at least three elements in that case.
		recB.impostaValore( "", 89 );
		recB.impostaValore( "00000", 90 );
		recB.impostaValore( "0", 91 );
		recB.impostaValore( "00000000", 92 );
		recB.impostaValore( "0", 93 );
		recB.impostaValore( "", 94 );
		recB.impostaValore( "00000000000", 95 );
		recB.impostaValore( "", 96 );
		recB.impostaValore( "0", 97 );
		recB.impostaValore( "0", 98 );
		recB.impostaValore( "0", 86 );
		recB.impostaValore( "0", 87 );
		if (datiIntermediario[0].equals( "10" )) {
			recB.impostaValore( datiIntermediario[1], 89 );
			recB.impostaValore( datiIntermediario[2], 90 );
			recB.impostaValore( Util.getDataCorrente(), 92 );
			recB.impostaValore( "1", 93 );
		}
	}

	@Override
	public String getVersione() {
		// Fixed version string for this liquidator.
		return "1.0.0";
	}

	@Override
	public boolean isDatiIncoerentiBanchePoste() {
		// This liquidator never flags the incoherent-data case this method names; it returns false
		// unconditionally.
		return false;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida la dichiarazione IVA.
	 *
	 * @return codice di ritorno della liquidazione
	 */
	@Override
	public int liquida() {

		// *****************************************************************************************************************************
		// Inizializza la variabili
		// *****************************************************************************************************************************
		int rc = 0; // return code da restituire
		// Runs the full check and keeps the worst result in rc. Record B is checked first, then
		// every module up to max, then the declaration-wide quadri. VL must follow the module loop
		// because liquidaVLSezI reads VE026002, VJ017002 and VF057002 computed there. VX and VR
		// follow VL because they read VL038 and VL039.
		int mm = 0; // numero modulo
		soloRc = (BaseTelem.currentSystem == 6);
		codFiscDichiarante = BS( 2 );
		// Severity for conformity issues follows the confirmation choice: 8 when isConfermata is
		// true, 14 otherwise.
		codGravConferma = isConfermata() ? 8 : 14; // gravità in base alla scelta di confermabilità
		int max = dich.maxModuli();
		codGravDatiIncoerenti = 16;
		// *****************************************************************************************************************************
		// 1) Valida il quadro AN
		// *****************************************************************************************************************************
		if (isUnificata) {
			// In the unified layout the module count comes from the VAT quadri via
			// maxModuliIVA(true), not from dich.maxModuli. Record B is not checked here, and
			// valorizzaCostanti is not called on this path.
			max = maxModuliIVA(true);
			// For supplier type 7 with BI(221) equal to 1, incoherent data is lowered from
			// severity 16 to 4 in the unified layout.
			if (tipoFornitore==7 && BI(221)==1)
				codGravDatiIncoerenti = 4;
		} else {
			valorizzaCostanti();

			rc = Util.aggRc( rc, liquidaTRecB() ); // quadro AN
		}
		// A module count above 10000 is reported with 1034 at severity 16. The method returns at
		// once, before any quadro check.
		if (max > 10000) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1034", "XXD", max, "");
			return rc;
		}

		// *****************************************************************************************************************************
		// 2) Valida i quadri dei moduli
		// *****************************************************************************************************************************
        boolean isBase = isBase(); 
   
		// Each module number is formatted to eight characters. The boxes and VA congruence always
		// run; the other quadri run only if present in this module. VC and VH get only their
		// per-module liquidation here, and their congruence checks run once after the loop.
		for (mm = 1; mm <= max; mm++) {
			String nMod = Util.formNum( 8, mm );
			// Validazione caselle e quadro VA
			rc = Util.aggRc( rc, liquidaCaselle( nMod ) );
			rc = Util.aggRc( rc, liquidaCongruenzaModuloVA( CODWARNING, nMod ) );

			// Validazione Quadro VC
			if (dich.esisteQuadroModulo( "VC" + nMod ))
				rc = Util.aggRc( rc, liquidaVC( nMod ) );

			// Validazione Quadro VE
			if (dich.esisteQuadroModulo( "VE" + nMod )) {
				rc = Util.aggRc( rc, liquidaVE( nMod ) );
				rc = Util.aggRc( rc, liquidaCongruenzaModuloVE( CODWARNING, nMod ) );
			}

			// Validazione Quadro VF
			if (dich.esisteQuadroModulo( "VF" + nMod )) {
				rc = Util.aggRc( rc, liquidaCongruenzaModuloVF( CODWARNING, nMod ) );
			}

			// Validazione Quadro VH
			if (dich.esisteQuadroModulo( "VH" + nMod ))
				rc = Util.aggRc( rc, liquidaVH( nMod ) );

			// Validazione Quadro VJ
			if (dich.esisteQuadroModulo( "VJ" + nMod )) {
				rc = Util.aggRc( rc, liquidaVJ( nMod ) );
				rc = Util.aggRc( rc, liquidaCongruenzaModuloVJ( CODWARNING, nMod ) );
			}

			// Validazione Quadro VK
			if (dich.esisteQuadroModulo( "VK" + nMod )) {
				// VK is not accepted in the unified layout, so it is reported with 3313 instead of
				// being liquidated.
				if (isUnificata)
					rc = d.DIA(rc, 16, codFiscDichiarante, "3313", "VK      ", "", "");
				else
					rc = Util.aggRc( rc, liquidaVK( nMod ) );
			}

			// Validazione Quadro VO
			if (dich.esisteQuadroModulo( "VO" + nMod ))
				rc = Util.aggRc( rc, liquidaVO( nMod ) );

		}

		// These congruence checks compare module counts across the whole declaration, so they run
		// once after every module has been seen. VK is skipped in the unified layout because VK
		// was rejected there.
		rc = Util.aggRc( rc, liquidaCongruenzaVC( CODWARNING ) );
  	    rc = Util.aggRc( rc, liquidaCongruenzaVH( CODWARNING ) );
		if (!isUnificata) rc = Util.aggRc( rc, liquidaCongruenzaVK( CODWARNING ) );
        rc = Util.aggRc( rc, liquidaCongruenzaVO( CODWARNING ) );

		// *****************************************************************************************************************************
		// 3) Valida il quadro VD
		// *****************************************************************************************************************************
		if (dich.esisteQuadro("VD"))  {
			// UNI and U50 reject VD with 3312. Any other unified type, and the non-unified layout,
			// run both the VD totals and the VD congruence.
			if (isUnificata && (tipo_modello_unico.equals("UNI") || tipo_modello_unico.equals("U50"))) {
				rc = d.DIA( rc, 16, codFiscDichiarante, "3312", "VD      ", "", "" );
			} else {
				rc = Util.aggRc( rc, liquidaVD() );
				rc = Util.aggRc( rc, liquidaCongruenzaVD(CODWARNING) );
			}
		}
		rc = Util.aggRc( rc, liquidaCongruenzaVT(CODWARNING) );       
		rc = Util.aggRc( rc, liquidaVT() );

		// *****************************************************************************************************************************
		// 4) Valida il quadro VL
		// *****************************************************************************************************************************
		rc = Util.aggRc( rc, liquidaVL() ); // quadro VL

		// *****************************************************************************************************************************
		// 5) Valida il quadro VX
		// *****************************************************************************************************************************
		mm=1;
		// VX is rejected with 3313 in the unified layout; VR runs in both layouts.
		if (isUnificata) {
			if (dich.esisteQuadro("VX")) {
				rc = d.DIA( rc, 16, codFiscDichiarante, "3313", "VX      ", "", "" );
			}
		} else {
			rc = Util.aggRc( rc, liquidaVX() ); // quadro VX
		}
		rc = Util.aggRc( rc, liquidaVR() ); // quadro VR

		// *****************************************************************************************************************************
		// 6) Valida il quadro VS, VV, VW, VY, VZ
		// *****************************************************************************************************************************
		if (dich.esisteQuadro("VS") || dich.esisteQuadro("VV") || dich.esisteQuadro("VW") ||
			dich.esisteQuadro("VY") || dich.esisteQuadro("VZ"))
			rc = Util.aggRc( rc, liquidaControllanti(isUnificata) ); 

		// *****************************************************************************************************************************
		// 7) Dichiarazione senza quadri: errore 1028
		// *****************************************************************************************************************************
		if (dich.size() == 0) {
			// An empty declaration gets 1028 on top of any earlier result.
			rc = d.DIA( rc, 16, codFiscDichiarante, "1028", "", "", "" );
		}

		// *****************************************************************************************************************************
		// Restituisce il codice con l'errore più grave
		// *****************************************************************************************************************************
		return rc;
	}

	/**
	 * With isBase, each of VS, VV, VW, VY and VZ that is present is reported and nothing is
	 * liquidated. Otherwise the code is checked first, then the quadri are cross-checked against
	 * VK001001. The unified layout (isUnico) rejects each quadro with 3313, and the non-unified
	 * layout liquidates it.
	 */
	private int liquidaControllanti(boolean isUnico) {
		
		String nMod=Util.formNum(8, 1); 
		int rc=0;

		if (isBase()) {

			rc = verificaQuadroInBase(rc, codGravDatiIncoerenti, "VS");
			rc = verificaQuadroInBase(rc, codGravDatiIncoerenti, "VV");
			rc = verificaQuadroInBase(rc, codGravDatiIncoerenti, "VW");
			rc = verificaQuadroInBase(rc, codGravDatiIncoerenti, "VY");
			rc = verificaQuadroInBase(rc, codGravDatiIncoerenti, "VZ");
			
		} else {
		
			// A non-blank declarant code that is not fully numeric is reported with 3246.
			if (codFiscDichiarante.trim().length()!=0 && !Util.isNumericoAssoluto(codFiscDichiarante.trim())) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3246", "XXB02", "", "" );
			}
			// When VK001001 of module 1 differs from getPartitaIVA, each of VS, VV, VY and VZ that
			// is present gets 3271. VW is not part of this check.
			if (!S("VK001001"+nMod).equals(getPartitaIVA())) {
				if (dich.esisteQuadro("VS"))
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3271", "VS", "", "" ); 
				if (dich.esisteQuadro("VV"))
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3271", "VV", "", "" ); 
				if (dich.esisteQuadro("VY"))
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3271", "VY", "", "" ); 
				if (dich.esisteQuadro("VZ"))
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3271", "VZ", "", "" ); 
			}
		
			// 3313 per il modello unificato
			if (dich.esisteQuadro("VZ") && isUnico) {
				rc = d.DIA( rc, 16, codFiscDichiarante, "3313", "VZ      ", "", "" );
			}
		
			// liquida il quadro VS
			if (dich.esisteQuadro("VS")) {
				if (isUnico) {
					rc = d.DIA( rc, 16, codFiscDichiarante, "3313", "VS      ", "", "" );
				} else {
					rc = Util.aggRc( rc, liquidaVS() ); 				
				}
			}
		
			// liquida il quadro VV
			if (dich.esisteQuadro("VV")) {
				if (isUnico) {
					rc = d.DIA( rc, 16, codFiscDichiarante, "3313", "VV      ", "", "" );
				} else {
					rc = Util.aggRc( rc, liquidaVV() );
				}
			}
		
			// liquida il quadro VW
			if (dich.esisteQuadro("VW")) {
				if (isUnico) {
					rc = d.DIA( rc, 16, codFiscDichiarante, "3313", "VW      ", "", "" );
				} else {
					rc = Util.aggRc( rc, liquidaVW() );				
				}
			}
		
			// 3313 per il modello unificato, altrimenti liquida il quadro VY
			if (isUnico) {
				// VY and its congruence with VW run in the non-unified layout even when no VY
				// quadro exists, so the VW results are still compared with VY's zero fields.
				if (dich.esisteQuadro("VY")) {
					rc = d.DIA( rc, 16, codFiscDichiarante, "3313", "VY      ", "", "" );
				}
			} else {
				rc = Util.aggRc( rc, liquidaVY() );
				rc = Util.aggRc( rc, liquidaCongruenzaVY(CODWARNING) );
			}
		}
		return rc;

	}

	/**
	 * Builds both codes from the row prefix, the three-digit column and the module. 3323 is
	 * reported on the taxable code when exactly one of the pair exists, because && binds tighter
	 * than || and the test is an exclusive or. For example, if only VA005002 exists, the report is
	 * on VA005001 plus the module.
	 */
	private int controlloImponibileImposta( String quadroRigo, String mod, int colImponibile, int colImposta, int rc, int codGrav)
	{
		String codiceImponibile = quadroRigo + Util.formNum(3, colImponibile) + mod;
		boolean esisteImponibile = dich.esisteCampo(codiceImponibile);
		boolean esisteImposta = dich.esisteCampo( quadroRigo + Util.formNum(3, colImposta) + mod );
		
		if (esisteImposta && !esisteImponibile || !esisteImposta && esisteImponibile) {
			rc = d.DIA( rc, codGrav, codFiscDichiarante, "3323", codiceImponibile, "", "");     
		}
		return rc;
	} 
	
	/**
	 * Uses d.getInf().WARNING_CONTROLLI as severity; valorizzaCostanti raises it to 16 in
	 * assistance.
	 */
	private int controlloImponibileImposta( String quadroRigo, String mod, int colImponibile, int colImposta, int rc) {
		return controlloImponibileImposta( quadroRigo, mod, colImponibile, colImposta, rc, d.getInf().WARNING_CONTROLLI);
	}
	

	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VC
	 * 
	 * @param mm
	 *           numero modulo
	 *
	 * @return codice di ritorno della liquidazione
	 */
	private int liquidaVC( String mm ) {

		// Row 13 of each of the six columns must equal the sum of rows 1 to 12 in that column. In
		// assistance the six totals are zeroed first and then rewritten with the computed sums.
		int rc = 0;
		String nMod = Util.formNum( 8, mm );
		long[] rigo13calc = new long[6];

		if (assistenza)
			azzeraCalcolatiVC(nMod);
		
		// One of VC014002 and VC014003 is required (3188), and at most one may be filled (3187).
		if (!dich.esisteCampo("VC"+"014002"+nMod) && !dich.esisteCampo("VC"+"014003"+nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3188", "VC"+"014002"+nMod, "", "");
		}
		if (dich.contaValorizzati(new String[] {"VC"+"014002"+nMod, "VC"+"014003"+nMod})>1) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3187", "VC"+"014002"+nMod, "", "");
		}

		// preparo il calcolato delle colonne del rigo 13
		for (int rr = 1; rr < 13; rr++) {
			String nRiga = Util.formNum( 3, rr );
			rigo13calc[0] += L( "VC" + nRiga + "001" + nMod );
			rigo13calc[1] += L( "VC" + nRiga + "002" + nMod );
			rigo13calc[2] += L( "VC" + nRiga + "003" + nMod );
			rigo13calc[3] += L( "VC" + nRiga + "004" + nMod );
			rigo13calc[4] += L( "VC" + nRiga + "005" + nMod );
			rigo13calc[5] += L( "VC" + nRiga + "006" + nMod );
		}

		// scrivo il calcolato del rigo 13 e lo confronto con il dichiarato
		for (int i = 1; i < 7; i++) {
			String col = Util.formNum( 3, i );
			inserisciCampo( "VC" + "013" + col + nMod, rigo13calc[i - 1] );
			if (rigo13calc[i - 1] != L( "VC"+"013"+col+nMod ) ) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "VC" + "013" + col + nMod, L( "VC" + "013" + col + nMod ), rigo13calc[i - 1] );
			}
		}

		return rc;

	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Controlla le caselle <b>VA, VC, VD, VE, VF, VH, VJ, VK, VL, VO, VT, VX, VR, VS, VV, VW, VY, VZ</b>.
	 * 
	 * @param numModulo
	 *           numero del modulo
	 *
	 * @return codice di ritorno della liquidazione
	 */
	private int liquidaCaselle( String numModulo ) {

		// Reads the two-letter quadro codes stored in V1000001 (first list) and V1000002 (second
		// list) of the module. Each flag is then checked against the quadri actually present: a
		// present quadro without a flag gives 3224, and a flag without the quadro gives 3233.
		int rc = 0;
		String appoggioQ = "";
		boolean casellaVA = false;
		boolean casellaVC = false;
		boolean casellaVD = false;
		boolean casellaVE = false;
		boolean casellaVF = false;
		boolean casellaVH = false;
		boolean casellaVJ = false;
		boolean casellaVK = false;
		boolean casellaVL = false;
		boolean casellaVX = false;
		boolean casellaVO = false;
		boolean casellaVT = false;
		boolean casellaVS = false;
		boolean casellaVV = false;
		boolean casellaVW = false;
		boolean casellaVY = false;
		boolean casellaVZ = false;
		boolean casellaVR = false;

		// caselle dal quadro V1 primo rigo
		if (dich.esisteCampo( "V1000001" + numModulo )) {
			appoggioQ = S( "V1000001" + numModulo ).trim();
			int i = 0;
			// The trimmed text is scanned in pairs, so "VAVCVE" sets the VA, VC and VE flags. A
			// trailing odd character is ignored because the loop stops at length - 2. Unknown
			// pairs are skipped.
			for (i = 0; i <= appoggioQ.length() - 2; i += 2) {
				if (appoggioQ.substring( i, i + 2 ).equals( "VA" ))
					casellaVA = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VC" ))
					casellaVC = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VD" ))
					casellaVD = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VE" ))
					casellaVE = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VF" ))
					casellaVF = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VH" ))
					casellaVH = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VJ" ))
					casellaVJ = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VK" ))
					casellaVK = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VL" ))
					casellaVL = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VO" ))
					casellaVO = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VT" ))
					casellaVT = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VX" ))
					casellaVX = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VR" ))
					casellaVR = true;
			}
		}

		// caselle dal quadro V1 secondo rigo
		if (dich.esisteCampo( "V1000002" + numModulo )) {
			appoggioQ = S( "V1000002" + numModulo ).trim();
			int i = 0;
			// The second row lists only VS, VV, VW, VY and VZ. VS is declared per module here but
			// liquidated only as a declaration-wide quadro.
			for (i = 0; i <= appoggioQ.length() - 2; i += 2) {
				if (appoggioQ.substring( i, i + 2 ).equals( "VS" ))
					casellaVS = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VV" ))
					casellaVV = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VW" ))
					casellaVW = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VY" ))
					casellaVY = true;
				else if (appoggioQ.substring( i, i + 2 ).equals( "VZ" ))
					casellaVZ = true;
			}
		}


		// Presence of VA for 3224 means any VA row 1 to 15 (esisteQuadroVAModulo). For 3233, any
		// VA content at all counts as presence.
		if (esisteQuadroVAModulo( numModulo ) && !casellaVA) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VA      " + numModulo, "", "" );
		}
		if (!dich.esisteQuadroModulo( "VA" + numModulo ) && casellaVA) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VA      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VC" + numModulo )) {
			if (!casellaVC) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VC      " + numModulo, "", "" );
			}
		} else if (casellaVC) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VC      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VD" + numModulo )) {
			// A missing VD flag is reported only on module 00000001; VS below follows the same
			// rule. A VD flag on a module without VD is still reported on any module.
			if (!casellaVD && numModulo.equals("00000001")) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VD      " + numModulo, "", "" );
			}
		} else if (casellaVD) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VD      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VE" + numModulo )) {
			if (!casellaVE) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VE      " + numModulo, "", "" );
			}
		} else if (casellaVE) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VE      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VF" + numModulo )) {
			if (!casellaVF) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VF      " + numModulo, "", "" );
			}
		} else if (casellaVF) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VF      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VJ" + numModulo )) {
			if (!casellaVJ) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VJ      " + numModulo, "", "" );
			}
		} else if (casellaVJ) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VJ      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VK" + numModulo )) {
			if (!casellaVK) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VK      " + numModulo, "", "" );
			}
		} else if (casellaVK) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VK      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VL" + numModulo )) {
			if (!casellaVL) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VL      " + numModulo, "", "" );
			}
		} else if (casellaVL) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VL      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VR" + numModulo )) {
			if (!casellaVR) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VR      " + numModulo, "", "" );
			}
		} else if (casellaVR) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VR      " + numModulo, "", "" );
		}

		// The VO box is checked only in the non-unified layout.
		if (!isUnificata) {
			if (dich.esisteQuadroModulo( "VO" + numModulo )) {
				if (!casellaVO) {
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VO      " + numModulo, "", "" );
				}
			} else if (casellaVO) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VO      " + numModulo, "", "" );
			}
		}

		if (dich.esisteQuadroModulo( "VT" + numModulo )) {
			if (!casellaVT) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VT      " + numModulo, "", "" );
			}
		} else if (casellaVT) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VT      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VS" + numModulo )) {
			if (!casellaVS && numModulo.equals("00000001")) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VS      " + numModulo, "", "" );
			}
		} else if (casellaVS) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VS      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VV" + numModulo )) {
			if (!casellaVV) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VV      " + numModulo, "", "" );
			}
		} else if (casellaVV) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VV      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VW" + numModulo )) {
			if (!casellaVW) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VW      " + numModulo, "", "" );
			}
		} else if (casellaVW) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VW      " + numModulo, "", "" );
		}
		if (dich.esisteQuadroModulo( "VZ" + numModulo )) {
			if (!casellaVZ) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VZ      " + numModulo, "", "" );
			}
		} else if (casellaVZ) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VZ      " + numModulo, "", "" );
		}
		if (dich.esisteQuadroModulo( "VY" + numModulo )) {
			if (!casellaVY) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VY      " + numModulo, "", "" );
			}
		} else if (casellaVY) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VY      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VH" + numModulo )) {
			if (!casellaVH) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VH      " + numModulo, "", "" );
			}
		} else if (casellaVH) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VH      " + numModulo, "", "" );
		}

		if (dich.esisteQuadroModulo( "VX" + numModulo )) {
			if (!casellaVX) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", "VX      " + numModulo, "", "" );
			}
		} else if (casellaVX) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", "VX      " + numModulo, "", "" );
		}

		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	
	/**
	 * Liquida il quadro VD 
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private int liquidaVD() {
		
		// Totals are summed across every VD module but written only on module 1. Column 2 of rows
		// 2 to 21 feeds VD001001 and column 2 of rows 31 to 50 feeds VD051001. For example, 100 in
		// row 2 of module 1 plus 40 in row 5 of module 2 gives 140.
		int maxMod = dich.maxModuliDaQuadro("VD");
		int rc = 0;
		String nMod = "";
		long VD001001calc=0, VD051001calc=0, VD053001calc=0, VD056001calc=0;
		
		// calcolo dei totali VD001001 e VD051001 su tutti i moduli
		for (int mm = 1; mm <= maxMod; mm++) {
			nMod = Util.formNum(8, mm);

			// righi da 2 a 21
			for (int rr = 2; rr < 22; rr++) { 
				String nRiga = Util.formNum(3, rr);
                VD001001calc += L("VD"+nRiga+"002"+nMod);
			}
			
			// righi da 31 a 50
			for (int rr = 31; rr < 51; rr++) { 
				String nRiga = Util.formNum(3, rr);
                VD051001calc += L("VD"+nRiga+"002"+nMod);
			}
		}
		inserisciCampo("VD"+"001001"+"00000001", VD001001calc);
		if (VD001001calc != L("VD"+"001001"+"00000001")) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018",     
					"VD"+"001001"+"00000001", L("VD"+"001001"+"00000001") , VD001001calc);
		}

		inserisciCampo("VD"+"051001"+"00000001", VD051001calc);
		if (VD051001calc != L("VD"+"051001"+"00000001")) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018",     
					"VD"+"051001"+"00000001", L("VD"+"051001"+"00000001") , VD051001calc);
		}
		
		// Scrive VD053001
		VD053001calc = L("VD"+"051001"+"00000001") + L("VD"+"052001"+"00000001");
		inserisciCampo("VD"+"053001"+"00000001", VD053001calc);	
		if (L("VD"+"053001"+"00000001") != VD053001calc) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "VD"+"053001"+"00000001", 
					L("VD"+"053001"+"00000001"), VD053001calc );
		}
		// VD054001 may not exceed VD053001 (3260), and VD055001 may not exceed the positive
		// remainder VD053001 - VD054001 (3259). Both are reported at conformity severity.
		if (L("VD"+"054001"+"00000001") > L("VD"+"053001"+"00000001")) {
			rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3260", "VD"+"054001"+"00000001", 
					L("VD"+"054001"+"00000001"), "" );
		}
		if (L("VD"+"055001"+"00000001") > Math.max(0.0,L("VD"+"053001"+"00000001")-L("VD"+"054001"+"00000001"))) {
			rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3259", "VD"+"055001"+"00000001", 
					L("VD"+"055001"+"00000001"), "" );
		}
		// The result is clamped at zero. For example, 1000 - 300 - 200 gives 500, while 1000 - 300
		// - 900 gives 0 rather than -200.
		VD056001calc=Math.max(0, L("VD"+"053001"+"00000001")-L("VD"+"054001"+"00000001")-L("VD"+"055001"+"00000001"));

		// Scrive VD056001
		inserisciCampo("VD"+"056001"+"00000001", VD056001calc);	
		if (D("VD"+"056001"+"00000001") != VD056001calc) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "VD"+"056001"+"00000001", 
					L("VD"+"056001"+"00000001"), VD056001calc );
		}
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VE
	 * 
	 * @param modulo
	 *           numero modulo in formato stringa
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaVE(String modulo) {
		// Each taxable row's tax is checked against a percentage through controllaImposta: rows 1
		// to 9 use the first array in order, and rows 20 to 23 use the second, so row 20 takes 4
		// and row 23 takes 21. Column totals go to VE024001 and VE024002, and derived totals
		// follow.
		String nMod = Util.formNum( 8, modulo );
		String nRiga = "";
		double percenEsez1[] = { 2, 4, 7, 7.3, 7.5, 8.3, 8.5, 8.8, 12.3 };
		double percenEsez2[] = { 4, 10, 20, 21 };
		long totaleImponibile = 0;
		long totaleImposta = 0;
		if (assistenza) {
			azzeraCalcolatiVE(nMod);
		}
		
		int rc = 0;
		for (int j = 1; j < 10; j++) {
			nRiga = Util.formNum( 3, j );
			// sommatoria dei valori della colonna imponibile per il rigo j
			totaleImponibile += L( "VE" + nRiga + "001" + nMod );
			// The tax column is added after controllaImposta has run, so in assistance the sum
			// uses the recomputed tax.
			rc = controllaImposta(rc, "VE", j , nMod, percenEsez1[j-1]);
			// sommatoria dei valori della colonna imposta per il rigo j
			totaleImposta += L( "VE" + nRiga + "002" + nMod );
		}
		for (int i = 20; i < 24; i++) {
			nRiga = Util.formNum( 3, i );
			totaleImponibile += L( "VE" + nRiga + "001" + nMod );
			rc = controllaImposta(rc, "VE", i , nMod, percenEsez2[i-19-1]);
			totaleImposta += L( "VE" + nRiga + "002" + nMod );
		}
		String codice = "VE024001"+nMod;
		inserisciCampo( codice, totaleImponibile );
		long dichiarato=L(codice);
		if ( dichiarato != totaleImponibile) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, totaleImponibile );
		}
		codice = "VE024002"+nMod;
		inserisciCampo( codice, totaleImposta );
		dichiarato=L(codice);
		if ( dichiarato != totaleImposta) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, totaleImposta );
			
		}
		// VE026002 adds VE025002 to VE024002 as read back, not to totaleImposta. For example, 2200
		// + 300 gives 2500.
		codice = "VE026002"+nMod;
		long calcolato = dichiarato + L("VE025002"+nMod);
		inserisciCampo( codice, calcolato );
		dichiarato=L(codice);
		if ( dichiarato != calcolato ) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, calcolato );
		}
		
		codice = "VE030001"+nMod;
		calcolato=0;
 		// The loop builds VE030002 to VE030004. VE030001 may not be smaller than their sum (3325
 		// at conformity severity); nothing is written.
 		for (int i = 2; i < 5; i++) {
			calcolato+=L("VE03000"+i+nMod);
		}
		if (L(codice)<calcolato) {
			rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3325", codice, L(codice), calcolato );			
		}
		
		codice = "VE034001"+nMod;
		calcolato=0;
 		for (int i = 2; i < 8; i++) {
			calcolato+=L("VE034"+Util.formNum(3,i)+nMod);
		}
		inserisciCampo( codice, calcolato );
		if (L(codice)!=calcolato) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, L(codice), calcolato );						
		}
		
		// calcolo di VE040001
		calcolato=0;
		// VE040001 is column 1 of rows 30 to 36, plus VE024001, minus VE037001 and VE038001. For
		// example, 500 + 10000 - 200 - 300 gives 10000.
		for (int j = 30; j < 37; j++) {
			nRiga = Util.formNum( 3, j );
			calcolato += L( "VE" + nRiga + "001" + nMod );
		}
		calcolato += L("VE024001"+nMod)-L("VE037001"+nMod)-L("VE038001"+nMod);
		codice = "VE036002"+nMod;
		// VE036002 may not exceed VE036001 (3327).
		if (L(codice)>L("VE036001"+nMod)) {
			rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3327", codice, "", "");      
		}

		codice = "VE040001"+nMod;
		inserisciCampo( codice, calcolato );
		dichiarato=L(codice);
		if ( dichiarato != calcolato ) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, calcolato );
		}
			
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VF
	 * 
	 * @param rcAssistenza
	 *           gravità da usare in assistenza
	 * @param modulo
	 *           numero modulo in formato stringa
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaCongruenzaModuloVF(int rcAssistenza, String modulo) {
		// Conformity findings use codGravConferma in a normal run and rcAssistenza in assistance,
		// where the computed VF fields are also zeroed first. The method runs the tax checks,
		// several totals, the pro-rata boxes VF030001 to VF030008 and their sub-sections, and
		// finally VF057002.
		int rcDgn = codGravConferma;
		if (BaseTelem.currentSystem == 0) {
			rcDgn = rcAssistenza;
			azzeraCalcolatiVF(modulo);
		}
		String nMod = Util.formNum( 8, modulo );
		String nRiga = "";
		int rc = 0;
		double percenEsenz1[] = { 2, 4, 7, 7.3, 7.5, 8.3, 8.5, 8.8, 10, 12.3, 20, 21 };
		long totaleImponibile = 0;
		long totaleImposta = 0;
		for (int i = 1; i < 13; i++) {
			nRiga = Util.formNum(3, i);
			totaleImponibile += L("VF"+nRiga+"001"+nMod);
			rc = controllaImposta(rc, "VF", i , nMod, percenEsenz1[i-1]);
			totaleImposta += L( "VF" + nRiga + "002" + nMod );
		}
		
		String codice = "VF013001"+modulo; 
		// VF013001 with no VC quadro anywhere in the declaration gives 3329.
		if (dich.esisteCampo(codice) && !dich.esisteQuadro("VC")) {
			rc = d.DIA( rc, rcDgn, codFiscDichiarante, "3329", codice, "", "");      
		}
		
		codice = "VF020002"+nMod; 
		if (L(codice)>L("VF020001"+nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3328", codice, "", "");      
		}
		codice = "VF022001"+nMod;
		
		// CALCOLO VF022001
		// imponibili dei righi da 1 a 20 meno VF021001
		
		long calcolato = 0;
		// VF022001 is column 1 of rows 1 to 20 minus VF021001. Rows 1 to 12 were already summed in
		// the first loop, so only rows 13 to 20 are added here.
		for (int j = 13; j < 21; j++) {
			totaleImponibile += L("VF"+Util.formNum(3, j)+"001"+nMod);
		}
		totaleImponibile -= L("VF"+"021001"+nMod);
		inserisciCampo( codice, totaleImponibile );
		long dichiarato=L(codice);
		if ( dichiarato != totaleImponibile) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, totaleImponibile );
		}

		// CALCOLO VF022002
		// sommatoria delle imposte dei righi da 1 a 12
		codice = "VF022002"+nMod;
		inserisciCampo( codice, totaleImposta );
		dichiarato=L(codice);
		if ( dichiarato != totaleImposta) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, totaleImposta );
		}
		
		// CALCOLO VF024002 imposta totale
		// VF022002 + VF023002
		codice = "VF024002"+nMod;
		// As in VE, the tax total VF024002 is the read-back VF022002 plus VF023002.
		calcolato = dichiarato + L("VF023002"+nMod); 
		inserisciCampo( codice, calcolato );
		dichiarato=L(codice);
		if ( dichiarato != calcolato) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, calcolato );
		}
		
		// la somma delle colonne del rigo VF026 deve essere pari a VF022001
		codice = "VF026   "+nMod; 
		
		String valoreAttiv = S("VA002001"+modulo);
		// Integer.parseInt runs only after Util.esisteCodAtt accepts the code, because &&
		// short-circuits. "032200" parses to 32200, so any accepted code up to that value counts
		// as macro sector A.
		boolean isMacroSettoreA=Util.esisteCodAtt(valoreAttiv) && (Integer.parseInt(valoreAttiv) <= Integer.parseInt("032200"));

		calcolato=0;
		boolean rigoCompilato=false;
		long valoreColonna=0;
		for (int i = 1; i<5; i++)
		{
			valoreColonna=L("VF026"+"00"+i+nMod);
			calcolato=calcolato+valoreColonna;
			if (valoreColonna!=0)
			{
				if (!rigoCompilato) rigoCompilato=true;
			}
			
		}
		// When VF026 columns 1 to 4 do not add up to VF022001, a filled row gives 3330. An empty
		// row gives 3358 only outside macro sector A. For example, VF022001 = 5000 with an empty
		// row and activity 011000 is accepted, while activity 450000 is reported.
		if (L("VF"+"022001"+nMod)!=calcolato)
		{
			if (rigoCompilato)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3330", codice, 
					calcolato, L("VF"+"022001"+nMod));
			else 
			{
				// rigo non compilato: errore solo se il codice attività è assente o superiore a 032200
				if (!isMacroSettoreA) 
					rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3358", codice, "", "" );
			}
				
		}
		
		// caselle pro rata
		boolean checkVF030[] = new boolean[8];  // true se la casella è compilata
		int numCaselle=0;
		for (int i = 1; i<9; i++)
		{
			checkVF030[i-1] = dich.esisteCampo("VF"+"030"+"00"+i+nMod);
			if (checkVF030[i-1]) numCaselle++;
		}	

		if (numCaselle>1) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3189", "VF"+"030"+"   "+nMod, "",  "" );						
		}

		// controllo casella VF030002
		codice = "VF030002" + nMod;
		// Box 2 excludes VF054001 (3240), box 3 excludes row VF053 (3241) and box 7 excludes
		// VF055001 (3254).
		if (checkVF030[1] && dich.esisteCampo("VF"+"054001"+nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3240", codice , "",  "" );						
		}
		// controllo casella VF030003
		codice = "VF030003" + nMod;
		if (checkVF030[2] && dich.esisteQuadroRigaModello( "VF", "053", nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3241", codice, "",  "");						
		}
		// controllo casella VF030007
		codice = "VF030007" + nMod;
		if (checkVF030[6] && dich.esisteCampo("VF"+"055001"+nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3254", codice, "",  "");						
		}
		
		// i righi da VF031 a VF037 sono ammessi solo con la casella VF030003
		boolean esisteSezOperazioniEsenti=false;
		// Any of rows 31 to 37 requires box 3 (3192).
		for (int riga=31; riga<38; riga++)
			if (dich.esisteQuadroRigaModello( "VF", Util.formNum(3, riga), nMod)) {
				esisteSezOperazioniEsenti=true;
				break;
			}
		if (esisteSezOperazioniEsenti && !checkVF030[2]) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3192", "VF      " + nMod, "",  "");						
		}
		
		
		// Controllo sull'unicità delle sezioni prorata

		boolean esisteImponibiliOccasionali = dich.esisteCampo("VF031002"+nMod);
		// The four sub-sections are: row 31 (either column), VF032001, VF033001, and any of rows
		// 34 to 36. As soon as a second one is found, 3196 is reported once and counting stops, so
		// numSottosezioni never exceeds 2.
		boolean esisteSottosezione[] = new boolean[4];
		esisteSottosezione[0] = (dich.esisteCampo("VF"+"031001"+nMod) || esisteImponibiliOccasionali);
		esisteSottosezione[1] = dich.esisteCampo("VF"+"032001"+nMod);
		esisteSottosezione[2] = dich.esisteCampo("VF"+"033001"+nMod);
		// righi da VF034 a VF036
		esisteSottosezione[3]=false;
		for (int riga=34; riga<37; riga++)
			if (dich.esisteQuadroRigaModello( "VF", Util.formNum(3, riga), nMod)) {
				esisteSottosezione[3]=true;
				break;
			}
		
		int numSottosezioni=0;
		for( int j=0; j<esisteSottosezione.length; j++) {
			if ( esisteSottosezione[j] ) numSottosezioni++;
			if ( numSottosezioni>1 ) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3196",
						"VF      " + nMod, "", "" );
				break;
			}
		}

		rc = controlloImponibileImposta("VF031", nMod, 1, 2, rc);		
		
		// VF034008: pro rata calcolato
		if (!esisteSottosezione[0] &&
			!esisteSottosezione[1] &&
			!esisteSottosezione[2] && checkVF030[2] ) {
			codice = "VF034008"+modulo;
			double volumeAffari = D("VE040001"+modulo) + D("VF034005"+modulo) + D("VF034006"+modulo);
			double numeratore = volumeAffari + D("VF034001"+modulo) + D("VF034007"+modulo)- ( D("VE033001"+modulo)-D("VF034004"+modulo));
			double denominatore = volumeAffari - D("VF034002"+modulo) - D("VF034003"+modulo);
			// A zero numerator or denominator yields 0 instead of dividing.
			double pro_rata = (denominatore != 0 && numeratore != 0) ? numeratore/denominatore*100.0 : 0;
			// Adding .499 and cutting the text at the decimal point rounds to the nearest whole
			// number, with exact halves going down. For example, 85.6 becomes 86 and 85.5 becomes
			// 85. The result is then clamped to 0..100 and checked with a tolerance of 1.
			String strPr = String.valueOf( pro_rata + .499 );
			int index = strPr.indexOf( "." );
			calcolato = (index == -1 ? Integer.parseInt( strPr ) : Integer.parseInt( strPr.substring( 0, index ) ));
			if (calcolato > 100)
				calcolato = 100;
			calcolato = Math.max( 0, calcolato );
			inserisciCampo( codice, calcolato );
			dichiarato=L(codice);
			if ( Math.abs(calcolato-dichiarato) > 1 ) {
				rc = d.DIA( rc, rcDgn, codFiscDichiarante, "1018", codice, dichiarato, calcolato );
			}
		}

		// VF035001 without VF013001 gives 3288.
		codice = "VF035001"+nMod; 
		if (dich.esisteCampo(codice) && !dich.esisteCampo("VF013001"+nMod)) {
			rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3288", codice, "", "" );						
		}

		// VF037001 is checked only when at most one sub-section exists. With VF031002 it must
		// equal that value (3206). With neither sub-section 2 nor 3 it follows the pro-rata
		// formula within 1; for example, VF024002 10000 at pro rata 80 gives 8000. Otherwise it
		// must be 0 (3331).
		if (numSottosezioni<=1) {
			codice = "VF037001"+nMod;
			if (esisteImponibiliOccasionali) {
				calcolato = L( "VF031002"+nMod );
				inserisciCampo( codice, calcolato );
				dichiarato=L(codice);
				if ( dichiarato != calcolato) {
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3206", codice, dichiarato, calcolato );
				}

			} else if (!esisteSottosezione[1] && !esisteSottosezione[2] ) {
				// (VF024002+VF035001-VF036001) x pro rata - VF035001 + VF036001
				calcolato = Math.round((L("VF024002"+nMod)+L("VF035001"+nMod)-L("VF036001"+nMod) ) * L("VF034008"+nMod)/100.0-L("VF035001"+nMod)+L("VF036001"+nMod));
				inserisciCampo( codice, calcolato );
				dichiarato=L(codice);
				// valore con tolleranza di 1
				if ( Math.abs(dichiarato-calcolato) > 1) {
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, calcolato );
				}
			} else {
				inserisciCampo( codice, 0 );
				dichiarato=L(codice);
				if ( dichiarato != 0) {
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3331", codice, dichiarato, "" );
				}
			}
		}
		
		// Rows 38 to 52 require box 8 (3195).
		boolean esisteSezImpreseAgricole=false;
		for (int riga=38; riga<53; riga++)
			if (dich.esisteQuadroRigaModello( "VF", Util.formNum(3, riga), nMod)) {
				esisteSezImpreseAgricole=true;
				break;
			}
		if (esisteSezImpreseAgricole && !checkVF030[7]) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3195", "VF      " + nMod, "",  "");						
		}
		
		rc = controlloImponibileImposta("VF038", nMod, 1, 2, rc);
		// Rows 39 to 47 use the percentage at index j - 39, so row 39 takes 2 and row 47 takes
		// 12.3. VF048002 is added to the tax total only, since row 48 has no taxable check.
		double percenEsenz2[] = { 2, 4, 7, 7.3, 7.5, 8.3, 8.5, 8.8, 12.3 };
		totaleImponibile = 0;
		totaleImposta = 0;
		for (int j = 39; j < 48; j++) {
			nRiga = Util.formNum( 3, j );
			// sommatoria dei valori della colonna imponibile per il rigo j
			totaleImponibile += L( "VF" + nRiga + "001" + nMod );
			rc = controllaImposta(rc, "VF", j , nMod, percenEsenz2[j-39]);
			// sommatoria dei valori della colonna imposta per il rigo j
			totaleImposta += L( "VF" + nRiga + "002" + nMod );
		}
		totaleImposta+=L( "VF048002" + nMod );

		codice = "VF049001" + nMod;
		inserisciCampo( codice, totaleImponibile );
		dichiarato=L(codice);
		if ( dichiarato != totaleImponibile) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, totaleImponibile );
		}

		codice = "VF049002" + nMod;
		inserisciCampo( codice, totaleImposta );
		dichiarato=L(codice);
		if ( dichiarato != totaleImposta) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, totaleImposta );
		}
	
		codice = "VF050002"+nMod; 
		// VF050002 without VF038002 gives a 3353 warning, and VF051002 with none of VE030001 to
		// VE032001 gives 3354; both use the warning severity.
		if (dich.esisteCampo(codice) && !dich.esisteCampo("VF038002"+nMod))  {
			rc = d.DIA( rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3353", codice, "", "");     								
		}		
		
		codice = "VF051002"+modulo; 
		if (dich.esisteCampo(codice) && dich.contaValorizzati(
				new String[] {"VE"+"030001"+modulo,"VE"+"031001"+modulo,"VE"+"032001"+modulo})==0) {
			rc = d.DIA( rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3354", codice, "", "" );
		}
		
		codice = "VF052002"+nMod; 
		// VF052002 is the sum of VF049002, VF050002 and VF051002 as read back.
		calcolato = L("VF049002"+nMod) + L("VF050002"+nMod) + L("VF051002"+nMod);
		inserisciCampo( codice, calcolato );
		dichiarato=L(codice);
		if ( dichiarato != calcolato ) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, calcolato );
		}
		
		// controllo VF053: le due colonne non possono essere entrambe compilate
		String quadro = "VF";
		String codBase = "053";
		// Both columns of VF053 non-zero gives 3207.
		if (I(quadro+codBase+"001"+nMod)!=0 && I(quadro+codBase+"002"+nMod)!=0) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3207", quadro + codBase + "   " + nMod, "",  "" );						
		}	
		
		rc = controlloImponibileImposta("VF055", nMod, 1, 2, rc);
		
		// con una delle caselle da VF030001 a VF030007 il rigo VF055 non deve esistere
		for (int i=0; i<7; i++) {
			if (checkVF030[i] && dich.esisteQuadroRigaModello( "VF" + "055" + modulo )) {
				rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3355", quadro + "055   " + nMod, "", "" );
				break;
			}
		}		
		
		// controllo VF057002
		codice = "VF057002"+nMod;
		// VF053002 forces VF057002 to 0 (3360). Otherwise VF057002 is computed only when at most
		// one box is filled, and the formula depends on which box it is. For example, with no box,
		// VF024002 9000, VF055002 1000 and VF056002 0 give 9500 within a tolerance of 1.
		if (dich.esisteCampo("VF"+"053002"+modulo)) {
			calcolato = 0; 
			inserisciCampo( codice, calcolato );
			dichiarato=L(codice);
			if ( dichiarato != calcolato) {
				rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3360", codice, dichiarato, calcolato );
			}
		} else if (numCaselle<=1) {
			calcolato = 0;
			int tolleranza=1;
			if (numCaselle==0) {
				// VF024002+VF055002*0,50+VF056002
				calcolato = Math.round(L("VF024002"+nMod)+L("VF055002"+nMod)*0.5+L("VF056002"+nMod));
			} else if (numCaselle==1) {
				// Box 1 or 2 gives VF024002 + VF056002. Box 3 gives VF037001 + VF056002. Box 5
				// gives a third of VE026002. Box 8 gives VF052002 plus half of VF055002. Boxes 4,
				// 6 and 7 give half of VE026002. The two sums built only from fields tolerate no
				// difference.
				if (!checkVF030[0] && !checkVF030[1]) {			
					if (checkVF030[2]) {
						// VF037001+VF056002
						calcolato = L("VF037001"+nMod)+L("VF056002"+nMod);
						tolleranza=0;
					} else if (!checkVF030[3] && !checkVF030[5] && !checkVF030[6]) {
						if (checkVF030[4]) {
							// VE026002/3+VF056002
							calcolato = Math.round(L("VE026002"+nMod)/3+L("VF056002"+nMod));
						} else if (checkVF030[7]) {
							// VF052002+VF055002*0,50+VF056002
							calcolato = Math.round(L("VF052002"+nMod)+L("VF055002"+nMod)*0.5+L("VF056002"+nMod));
						}
					} else {
						calcolato = Math.round(L("VE026002"+nMod)*0.5+L("VF056002"+nMod));
					}
				} else {
					// VF024002+VF056002
					calcolato = L("VF024002"+nMod)+L("VF056002"+nMod);
					tolleranza=0;
				}
			} 
			
			codice = "VF057002"+nMod;
			inserisciCampo( codice, calcolato );
			dichiarato=L(codice);
			if ( Math.abs(dichiarato-calcolato) > tolleranza) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, calcolato );
			}
		}

		
		// With isBase, VF013001, VF025001, every box except box 3, and rows 35 to 52 except row 37
		// must all be empty.
		int rcBase = (BaseTelem.currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti);
		if (isBase()) {
						
			quadro = "VF";
			 
			rc = verificaCampoInBase(rc, rcBase, quadro+"013001"+modulo);   
			rc = verificaCampoInBase(rc, rcBase, quadro+"025001"+modulo);   
			
			String[] codici_non_ammessi = {"VF030001",
					 					   "VF030002",	
										   "VF030004",
										   "VF030005",
										   "VF030006",
										   "VF030007",
										   "VF030008"};
			
			for (int c=0; c<codici_non_ammessi.length; c++) {
				rc = verificaCampoInBase(rc, rcBase, codici_non_ammessi[c]+modulo);
			}
			
			// dal rigo VF035 al VF052 (37 escluso)
			for (int r=35; r<=52; r++){
				if (r!=37) rc = verificaRigoInBase(rc, rcBase, quadro, Util.formNum(3, r), modulo); 
			}
			
			return rc;
		}
		
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VH 
	 * 
	 * @param modulo
	 *           numero modulo in formato stringa
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaVH(String modulo) {
		String nMod = Util.formNum( 8, modulo );
		int rc = 0;
		for (int rr = 1; rr < 13; rr++) {
			String nRiga = Util.formNum( 3, rr );
			// In rows 1 to 12, columns 1 and 2 may not both be positive (3197), and a positive
			// column 3 needs a non-zero column 2 (3184).
			if (L( "VH" + nRiga + "001" + nMod ) > 0 && L( "VH" + nRiga + "002" + nMod ) > 0) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3197", "VH" + nRiga + "001" + nMod, "", "" );
			}
			if (L( "VH" + nRiga + "003" + nMod ) > 0 && L( "VH" + nRiga + "002" + nMod ) == 0) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3184", "VH" + nRiga + "003" + nMod, "", "" );
			}
		}
		// The two columns of row 13 must be both filled or both empty. Column 2 alone gives 3182
		// and column 1 alone gives 3183; both are reported on VH013002.
		if (L( "VH013002" + nMod ) > 0 && L( "VH013001" + nMod ) == 0) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3182", "VH013002" + nMod, "", "" );
		}
		if (L( "VH013002" + nMod ) == 0 && L( "VH013001" + nMod ) > 0) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3183", "VH013002" + nMod, "", "" );
		}
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VJ 
	 * 
	 * @param mod
	 *           numero modulo in formato stringa
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaVJ(String mod) {
		// VJ017002 is the sum of column 2 in rows 1 to 16. Each of those rows also has its
		// taxable/tax pair checked at warning severity.
		int rc = 0;
		String nMod = Util.formNum( 8, mod );
		long calc = 0;
		String codice = "VJ017002"+nMod; 

		if (assistenza) {
			azzeraCalcolatiVJ(mod);
		}

		for( int rr=1;rr<17;rr++){
			String nRiga = Util.formNum(3, rr);
			calc += L("VJ"+nRiga+"002"+nMod);
			
			rc = controlloImponibileImposta( "VJ"+nRiga, nMod, 1, 2, rc);
			
		}									

		
		inserisciCampo( codice, calc );
		if (L(codice)!=calc) {
		   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante , "1018",codice,L(codice),calc);
		}
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VK
	 * 
	 * @param mm
	 *           numero modulo in formato stringa
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaVK(String mm) {
		String nMod = Util.formNum( 8, mm );
		int rc = 0;
		int flagControllante = 0;
		int g_mesiDiControllo = 0;
		
		// The month count is kept raw for the 3227 and 3294 checks, then normalised further down.
		g_mesiDiControllo= I("VK"+"001002" + nMod);
		// Without VK000001, a month count below 12 gives a 3227 warning.
		if (!dich.esisteCampo("VK"+"000001" + nMod) && g_mesiDiControllo<12) {
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3227", "VK"+"000001" + nMod, "", "");
		}

		if (!dich.esisteCampo("VK"+"001001" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1096", "VK"+"001001" + nMod, "", "");			
		} 
		// verifica se la partita IVA indicata in VK001001 è di altro contribuente
		flagControllante=1;

		// flagControllante becomes 2 when VK001001 differs from the declarant's VAT number (both
		// trimmed). It also becomes 2 when the two are equal but module VA001001 exists with a
		// different value. Otherwise it stays 1.
		String partitaIva = getPartitaIVA();
		if (!partitaIva.trim().equals(S("VK"+"001001" + nMod).trim())) 
			flagControllante=2;
		
		if (partitaIva.trim().equals(S("VK"+"001001" + nMod).trim()) && dich.esisteCampo("VA"+"001001" + nMod) && !S("VA"+"001001" + nMod).trim().equals(S("VK"+"001001" + nMod).trim()))
			flagControllante=2;
				
		if (!dich.esisteCampo("VK"+"001002" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "VK"+"001002" + nMod, "", "");			
		} 

		if (!dich.esisteCampo("VK"+"002001" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3262", "VK"+"002001" + nMod, "", "");			
		} 
		
		// Thirteen months is reported (3294) only together with flag 2, so this test must run
		// before the normalisation below.
		if (g_mesiDiControllo==13 && flagControllante==2) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3294", "VK"+"001002" + nMod, String.valueOf(g_mesiDiControllo), "");      
		}



		// Zero and any value of 13 or more are treated as 12. For example, both 0 and 13 become 12
		// for the checks that follow.
		if (g_mesiDiControllo==0 || g_mesiDiControllo>=13) 
			g_mesiDiControllo=12;

		// Calcolo il Debito rigo 22
		long debito = L("VK"+"021001" + nMod)-L("VK"+"020001" + nMod);
		long credito = 0; 
		if (debito < 0) {
			credito = Math.abs(debito);
			debito = 0;
		}
		String codice = "VK"+"022001" + nMod; 
		inserisciCampo( codice, debito );
		long dichiarato=L(codice);
		if ( dichiarato != debito) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, debito );
		}
		
		// Calcolo il Credito rigo 23
		codice = "VK"+"023001" + nMod; 
		inserisciCampo( codice, credito );
		dichiarato=L(codice);
		if ( dichiarato != credito) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, credito );
		}

		// VK024001 may not exceed the credit (3215), and VK025001 may not exceed credit minus
		// VK024001 (3222).
		if (L("VK"+"024001" + nMod)> L("VK"+"023001" + nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3215", 
			        "VK"+"024001" + nMod, L("VK"+"024001" + nMod), L("VK"+"023001" + nMod));
		}
		
		if (L("VK"+"025001" + nMod)> L("VK"+"023001" + nMod)-L("VK"+"024001" + nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3222",  
			        "VK"+"025001" + nMod, L("VK"+"025001" + nMod), L("VK"+"023001" + nMod)-L("VK"+"024001" + nMod));
		}

		// Controlla che nessuno dei campi dal rigo 30 al 36 sia compilato
		if (g_mesiDiControllo==12) {
			String riga = "";
			for (int i=30; i<37; i++) {
				riga = Util.formNum(3, i);
				if (dich.esisteCampo("VK"+riga+"001" + nMod)) { 
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3223", "VK"+riga+"001" + nMod, "", "");      
				}
			}
			if (dich.esisteCampo("VK"+"000001" + nMod)) {
				rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3223", "VK"+"000001" + nMod, "","");      
			}
		}
		
		// VK036001 is expected only with 11 months; otherwise a 3255 warning is given.
		if (dich.esisteCampo("VK"+"036001" + nMod) && g_mesiDiControllo!=11) {
			rc = d.DIA( rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3255", "VK"+"036001" + nMod, "", "");
		}

		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VO
	 * 
	 * @param mm
	 *           numero modulo in formato stringa
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private int liquidaVO(String mm) {
		int rc = 0;
		String nMod = Util.formNum( 8, mm );
		
		// In each listed row, columns 1 and 2 are alternatives; filling both gives a 3239 warning.
		int nRighe[] = {2, 4, 5, 6, 7, 8, 12, 14, 20, 21, 22, 23, 24, 25, 30, 31, 32, 33, 40, 50 };
		
		// nei righi elencati le colonne 1 e 2 sono alternative
		for (int i = 0; i < nRighe.length; i++) {
			String riga = Util.formNum(3, nRighe[i]);
			if (dich.esisteCampo(("VO"+riga+"001" + nMod))  && dich.esisteCampo(("VO"+riga+"002" + nMod))) {
				rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3239", "VO"+riga+"001" + nMod, "", "");
			}
		}
		
		// Row 3 pairs its columns as 1/2, 3/4 and 5/6, and row 9 as 1/4 and 3/5. Any pair filled
		// twice gives one 3239 per row.
		if (dich.esisteCampo("VO003001"+nMod) && dich.esisteCampo("VO003002"+nMod) ||
		    dich.esisteCampo("VO003003"+nMod) && dich.esisteCampo("VO003004"+nMod) ||
		    dich.esisteCampo("VO003005"+nMod) && dich.esisteCampo("VO003006"+nMod)) {
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3239", "VO003   "+nMod, "", "");
		}

		if (dich.esisteCampo("VO009001"+nMod) && dich.esisteCampo("VO009004"+nMod) ||
		    dich.esisteCampo("VO009003"+nMod) && dich.esisteCampo("VO009005"+nMod)) {
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3239", "VO009   "+nMod, "", "");
		}
		
		// le colonne dei righi VO010 e VO011 sono alternative
		for (int cc = 1; cc < 28; cc++) {
			if (dich.esisteCampo( "VO010" + Util.formNum(3, cc) + nMod ) && dich.esisteCampo( "VO011" + Util.formNum(3, cc) + nMod )) {
				rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3244", "VO010" + 
						Util.formNum(3, cc) + nMod, "", "");
			}
		}
		            
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VS 
	 * 
	 * @return codice di ritorno della liquidazione
	 */	
	private
	int liquidaVS() {
		// Each present row 1 to 6 in every VS module must have columns 1 (3272), 2 (3273) and 3
		// (3274). Column 8 needs column 10 (3278). Column 10 of all those rows sums into VS020001
		// of module 1.
		int max = dich.maxModuliDaQuadro("VS");
		int rc = 0; 
		long sommaColonna=0;
		for (int mod = 1; mod <= max; mod++) {
			String modulo = Util.formNum(8, mod);
			String nRiga = "";
			for (int rr=1; rr<7; rr++)
			{
				nRiga = Util.formNum( 3, rr );
				if (dich.esisteQuadroRigaModello("VS"+nRiga+modulo))
				{
					if (!dich.esisteCampo("VS"+nRiga+"001"+modulo)) {
						rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3272", "VS"+nRiga+"001"+modulo, "", "");      								
					}
					if (!dich.esisteCampo("VS"+nRiga+"002"+modulo)) {
						rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3273", "VS"+nRiga+"002"+modulo, "", "");      								
					}
					
					if (!dich.esisteCampo("VS"+nRiga+"003"+modulo)) {
						rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3274", "VS"+nRiga+"003"+modulo, "", "");      								
					}
					
					if (!dich.esisteCampo("VS"+nRiga+"010"+modulo) && dich.esisteCampo("VS"+nRiga+"008"+modulo)) {
						rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3278", "VS"+nRiga+"   "+modulo, "", "");      								
					}
					sommaColonna +=L("VS"+nRiga+"010"+modulo);
				}
			}
		}
			
		inserisciCampo( "VS02000100000001", sommaColonna );
		if (L("VS02000100000001")!=sommaColonna) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "VS02000100000001", L("VS02000100000001"), sommaColonna );
		}
		
		// VS021001 of 1 or less gives 3250, including when it is absent and reads as zero.
		if (L("VS02100100000001")<=1) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3250", "VS02100100000001", L("VS02100100000001"), "" );
		}
		
		
		return rc;		
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VV 
	 * 
	 * @return codice di ritorno della liquidazione
	 */	
	private
	int liquidaVV() {
		// Same rules as liquidaVH, applied to VV module 1. The literal column-plus-module suffix
		// "00100000001" is column "001" followed by "00000001".
		int rc = 0;
		for (int rr=1; rr<13; rr++)
		{
			String nRiga = Util.formNum( 3, rr );
			if (L("VV"+nRiga+"00100000001")>0 && L("VV"+nRiga+"00200000001")>0) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3197", "VV"+nRiga+"00100000001", "", "");
			}
			if (L("VV"+nRiga+"00300000001")>0 && L("VV"+nRiga+"00200000001")==0) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3184", "VV"+nRiga+"00300000001", "", "" );
			}
		}
		if (L("VV01300100000001")==0 && L("VV01300200000001")>0) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3182", "VV01300200000001", "", "" );
		}
		if (L("VV01300100000001")>0 && L("VV01300200000001")==0) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3183", "VV01300100000001", "", "" );
		}
		return rc;
	}
	
//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VW 
	 * 
	 * @return codice di ritorno della liquidazione
	 */	
	private
	int liquidaVW() {
		// Builds three chained debit/credit pairs on module 1. Each negative difference becomes a
		// credit and leaves the debit at 0. For example, VW001001 1000 and VW002001 400 give
		// VW003001 600 and VW004001 0.
		String nMod=Util.formNum(8, 1); 
		int rc = 0;
		long debito = L("VW001001"+mod1)-L("VW002001"+mod1);
		long credito = 0; 
		if (debito < 0) {
			credito = Math.abs(debito);
			debito = 0;
		}
		String codice = "VW003001"+mod1; 
		inserisciCampo( codice, debito );
		long dichiarato=L(codice);
		if ( dichiarato != debito) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, debito );
		}
		codice = "VW004001"+nMod; 
		inserisciCampo( codice, credito );
		dichiarato=L(codice);
		if ( dichiarato != credito) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, credito );
		}
			
		// The second pair takes VW003001 plus rows 20 to 25, minus VW004001 and rows 26 to 29 and
		// 31. Those values are read back after the first pair is written, so in assistance the
		// chain uses the new values.
		debito = L("VW003001"+mod1)+L("VW020001"+mod1)+L("VW021001"+mod1)+L("VW022001"+mod1)+
					L("VW023001"+mod1)+L("VW024001"+mod1)+L("VW025001"+mod1)-(
				 L("VW004001"+mod1)+L("VW026001"+mod1)+L("VW027001"+mod1)+L("VW028001"+mod1)+
				 L("VW029001"+mod1)+L("VW031001"+mod1)
								);
		credito = 0; 
		if (debito < 0) {
			credito = Math.abs(debito);
			debito = 0;
		}
		codice = "VW032001"+mod1; 
		inserisciCampo( codice, debito );
		dichiarato=L(codice);
		if ( dichiarato != debito) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, debito );
		}
		codice = "VW033001"+nMod; 
		inserisciCampo( codice, credito );
		dichiarato=L(codice);
		if ( dichiarato != credito) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, credito );
		}
		// The third pair is VW032001 + VW036001 - VW033001 - VW034001, giving VW038001 or
		// VW039001.
		debito = L("VW032001"+mod1)+L("VW036001"+mod1)-L("VW033001"+mod1)-L("VW034001"+mod1);
		credito = 0; 
		if (debito < 0) {
			credito = Math.abs(debito);
			debito = 0;
		}
		
		codice = "VW038001"+mod1;
		inserisciCampo( codice, debito );
		dichiarato=L(codice);
		if ( dichiarato != debito) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, debito );
		}					
		codice = "VW039001"+nMod; 
		inserisciCampo( codice, credito );		
		dichiarato=L(codice);
		if ( dichiarato != credito) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, credito );
		}
		
		// A non-zero VW040001 next to a non-zero VW038001 gives 3281.
		if (L("VW040001"+nMod)!=0 && L("VW038001"+nMod)!=0) {
			rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3281", 
			        "VW040001"+nMod, L("VW040001"+nMod), "");			
		}
		return rc;
	}

	/**
	 * Only compares, never writes, on module 1. VT001001 must be VT001003 + VT001005 (3320),
	 * VT001002 must be VT001004 + VT001006 (3305), and VT001003 and VT001004 must be the sums of
	 * columns 1 and 2 over rows 2 to 22 (3319, 3306).
	 */
	private
	int liquidaVT() {
		String nMod = Util.formNum( 8, 1 );
		String nRiga = " ";
		int rc = 0;
		long mioVT001001 = 0;
		long mioVT001002 = 0;
		long mioVT001003 = 0;
		long mioVT001004 = 0;
	
		mioVT001001 = L("VT"+"001003"+nMod)+L("VT"+"001005"+nMod);
		mioVT001002 = L("VT"+"001004"+nMod)+L("VT"+"001006"+nMod);
		if (mioVT001001 != L("VT"+"001001"+nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3320", "VT"+"001001"+nMod,
					L("VT"+"001001"+nMod), mioVT001001);		
		}
		if (mioVT001002 != L("VT"+"001002"+nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3305", "VT"+"001002"+nMod,
					L("VT"+"001002"+nMod), mioVT001002);		
		}

		for (int i = 2; i <= 22; i++){
			nRiga = Util.formNum( 3, i );
			mioVT001003 += L("VT"+nRiga+"001"+nMod);
			mioVT001004 += L("VT"+nRiga+"002"+nMod);						
		}
		if (mioVT001003 != L("VT"+"001003"+nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3319", "VT"+"001003"+nMod,
					L("VT"+"001003"+nMod), mioVT001003);		
		}
		if (mioVT001004 != L("VT"+"001004"+nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3306", "VT"+"001004"+nMod,
					L("VT"+"001004"+nMod), mioVT001004);		
		}
		
		return rc;
	}
	
//////////////////////////////////////////////////////////////////////
	/**
	 * Liquida il quadro VY 
	 * 
	 * @return codice di ritorno della liquidazione
	 */	
	private
	int liquidaVY() {
		String nMod = Util.formNum( 8, 1 );
		int rc = 0;
		// The credit VY002001 + VY003001 must equal VY004001 + VY005001 + VY006002 (3295).
		long creditoDaRipartire = L("VY002001"+nMod)+L("VY003001"+nMod);
		long creditoRipartito = L("VY004001"+nMod)+L("VY005001"+nMod)+L("VY006002"+nMod);
		if (creditoDaRipartire != creditoRipartito) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3295", "VY002001"+nMod,
					creditoDaRipartire, creditoRipartito);		
		}

		String codice = "VY004002"+nMod;
		long dichiarato = L(codice);
		if (dichiarato>L("VY004001"+nMod)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3235", codice,
					dichiarato, "" );											
		}

		// The two limits are checked separately. A value above 516457 gets 1027 at conformity
		// severity, and above 1000000 it also gets 1027 at incoherent severity, so 1200000 is
		// reported twice.
		long limite = 516457L;
		if (dichiarato>limite) {
			rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "1027", codice,
					dichiarato, limite );											
		}

		limite = 1000000L;
		if (dichiarato>limite) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1027", codice,
					dichiarato, limite );											
		}
				
		return rc;
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il numero dell'ultimo modulo del quadro passato come parametro.
	 * 
	 * @param quadro - quadro di cui si vogliono conoscere i moduli
	 * @return numero dell'ultimo modulo del quadro o 1 se il quadro specificato non esiste
	 */
	@Override
	public int numeroModuliQuadro(String quadro) {
		// Parses the last module string returned for the quadro and defaults to 1 when the quadro
		// is absent. liquidaVXPrepara and liquidaVL loop over VL modules up to this value.
		int numMaxMod = 1;
		if (dich.esisteQuadro(quadro)) {
			numMaxMod = Integer.parseInt(dich.ricavaModuliDaQuadro(quadro).lastElement());
		}
		return numMaxMod;
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il numero massimo di moduli indicati nei quadri IVA
	 * 
	 * @param AllVA true per considerare tutti i moduli del quadro VA, false per considerare solo i moduli VA compilati
	 * 
	 * @return numero massimo di moduli trovati
	 */
	private int maxModuliIVA(boolean AllVA) {
		// The result is at least 1. With AllVA set, the last module of each of the nine quadri
		// counts, VA included. Otherwise a VA module counts only when it has rows 1 to 15, and the
		// other eight quadri count by their last module. For example, a VA module 3 holding only
		// row 20 does not count, so with VC ending at 2 the result is 2.
		int moduloMax = 1;
		int modulo;
		String quadro="";
		
		String[] quadri = {"VA","VC","VE","VF","VH","VJ","VK","VL","VO"};
		
		if (!AllVA) {
			
			quadro = "VA";
			Vector<String> moduliVA = dich.ricavaModuliDaQuadro(quadro);
			for (int indice=0; indice<moduliVA.size(); indice++) {
				if (esisteQuadroVAModulo(moduliVA.elementAt(indice)))
					modulo = Integer.parseInt(moduliVA.elementAt(indice));
				else
					modulo=0;
				if (modulo>moduloMax)
					moduloMax = modulo;
			}
			
			quadri = new String [] {"VC","VE","VF","VH","VJ","VK","VL","VO"};
		}
		
		for (int rr = 0; rr < quadri.length; rr++) {
			quadro = quadri[rr];
			if (dich.esisteQuadro(quadro)) {
				modulo = Integer.parseInt(dich.ricavaModuliDaQuadro(quadro).lastElement());
			} else {
				modulo=0;
			}
			if (modulo>moduloMax)
				moduloMax = modulo;
		}
		return moduloMax;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il numero del modulo più alto del quadro VA in cui sono compilati righi da VA001 a VA015.
	 *
	 * @return numero massimo di moduli del quadro VA, almeno 1
	 */
	public int maxModuliDaQuadroVA() {
		// Same VA rule as maxModuliIVA(false) without the other quadri: only modules with VA rows
		// 1 to 15 count, and the minimum is 1.
		String quadro = "VA";
		int modulo = 0 ;
		int moduloMax = 1;
		Vector<String> moduliVA = dich.ricavaModuliDaQuadro(quadro);
		for (int indice=0; indice<moduliVA.size(); indice++) {
			if (esisteQuadroVAModulo(moduliVA.elementAt(indice)))
				modulo = Integer.parseInt(moduliVA.elementAt(indice));
			else
				modulo=0;
			if (modulo>moduloMax)
				moduloMax = modulo;
		}
		return moduloMax;
	}	
	

	//////////////////////////////////////////////////////////////////////
	public Vector<String> ricavaModuliDaLsez2() {
		// Copies the head modules chosen by determinaModuliVLSezII_III, in the order the
		// OrderedHashtable enumerates its keys.
		OrderedHashtable<String,Long> moduli_da_liquidare =  determinaModuliVLSezII_III();
		Enumeration<String> moduli = moduli_da_liquidare.keys();
		Vector<String> moduli_sez2 = new Vector<>();
		while (moduli.hasMoreElements()) {
			moduli_sez2.add(moduli.nextElement());
		}
		return moduli_sez2;
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Valorizza gli anni di presentazione e riferimento e le gravità usate nei controlli.
	 */
	private void valorizzaCostanti() {
		// The two-digit ANNO is offset by 2000 to get the filing year, and the reference year is
		// one less. liquidaCongruenzaModuloVA compares VA012001 with that reference year.
		d.getInf().ANNO_PRESENTAZIONE = 2000 + Integer.parseInt( ANNO ); // 2012, or 2011 for ModelloIVA11
		d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE-1;
		d.azzeraRC();
		// CONFERMA is 8 when BI(8) equals 1 and 14 otherwise, the same pair liquida uses for
		// codGravConferma.
		if ((BI(8) == 1)) {
			d.getInf().CONFERMA = 8;			
		} else {
			d.getInf().CONFERMA = 14;			
		}
		// In assistance every warning-level check, such as controlloImponibileImposta and the VO
		// exclusions, is raised to severity 16.
		if (assistenza) {
			d.getInf().WARNING_CONTROLLI = 16;
		}
	}		

	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi nel modulo VA.
	 * 
	 * @param rcAssistenza
	 *           gravità da usare in assistenza
	 * @param modulo
	 *           numero modulo
	 *           
	 * @return codice di ritorno della liquidazione
	 */
	
	private int liquidaCongruenzaModuloVA( int rcAssistenza, String modulo ) {
		
		// rcDgn is rcAssistenza in assistance and the incoherent severity otherwise. With isBase,
		// row VA001 must be empty. Otherwise the VAT-number fields VA001001 to VA001004 are
		// cross-checked.
		int rcDgn = BaseTelem.currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti; 
		int rc = 0;
		modulo = Util.formNum( 8, modulo );
		String codice = "VA001001"+modulo;
		boolean esistePIVA = dich.esisteCampo(codice);
		boolean continuaAttiv = dich.esisteCampo("VA001002"+modulo);
		boolean isPrimoModulo = modulo.equals(mod1);
		boolean isBase = isBase();

		if (isBase) {
			rc = verificaRigoInBase(rc, rcDgn, "VA", "001", modulo);
		} else { 

			// Module 1 may not carry VA001001 (3299). Any other module may not repeat the
			// declarant's own number (3203). VA001002 without VA001001 gives 3252.
			if (esistePIVA) {			
				if (isPrimoModulo) {
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3299", codice, "", "");      				
				}				
				else {
					String partitaIva = getPartitaIVA();					
					if (S(codice).equals(partitaIva)) {
						rc = d.DIA( rc, rcDgn, codFiscDichiarante, "3203", codice, partitaIva,  "" );						
					}
				}
			} else if (continuaAttiv) {	
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3252", "VA001002"+modulo, "", "");  
			}	

			// VA001003 excludes both VA001001 (3269) and VA001002 (3270). When VA001003 is absent,
			// VA001004 alone gives 3296.
			codice = "VA001003"+modulo; // controlla esistenza VA001003
			if (dich.esisteCampo(codice)) {
				if (esistePIVA) {
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3269", codice, "", "");      				
				} 
				if (continuaAttiv) {
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3270", codice, "", "");      				
				} 
			} else {
				codice = "VA001004"+modulo; // controlla esistenza VA001004
				if (dich.esisteCampo(codice)) {
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3296", codice, "", "");      				
				}
			}
		}
		
		codice = "VA002001"+modulo;
		String valore = S(codice);
		if (dich.esisteCampo(codice)) {
			// An unknown activity code gives 1102 at a fixed severity of 16. A known one has its
			// description written to VA0020A1, which inserisciCampo stores only in assistance.
			if (!Util.esisteCodAtt(valore)) {
				rc = d.DIA( rc, 16, codFiscDichiarante, "1102", codice, valore, "" );				
			} else { 
				inserisciCampo("VA0020A1"+modulo, Util.restituisciDescrizioneCodAtt(valore));
			}
		}

		// controlla obbligatorietà VA002001
		boolean nonSoloVD = false; 
		boolean nonSoloVO = false;

		// VA002001 is required (3180). On module 1 this applies when the module has VA rows 1 to
		// 15 or any of VC, VD, VE, VF, VG, VH, VJ, VL. On other modules it applies when VC, VE,
		// VF, VH, VJ, VL or VO is present.
		if (dich.esisteQuadroModulo( "VC" + modulo ) || dich.esisteQuadroModulo( "VE" + modulo )
				|| dich.esisteQuadroModulo( "VF" + modulo ) || dich.esisteQuadroModulo( "VH" + modulo )
				|| dich.esisteQuadroModulo( "VJ" + modulo ) || dich.esisteQuadroModulo( "VL" + modulo )
				|| dich.esisteQuadroModulo( "VO" + modulo ))
			nonSoloVD = true;

		if (esisteQuadroVAModulo( modulo ) || dich.esisteQuadroModulo( "VC" + modulo ) || dich.esisteQuadroModulo( "VD" + modulo ) || dich.esisteQuadroModulo( "VE" + modulo )
				|| dich.esisteQuadroModulo( "VF" + modulo ) || dich.esisteQuadroModulo( "VG" + modulo ) || dich.esisteQuadroModulo( "VH" + modulo )
				|| dich.esisteQuadroModulo( "VJ" + modulo ) || dich.esisteQuadroModulo( "VL" + modulo ))
			nonSoloVO = true;
		
		if (!dich.esisteCampo(codice)) {
			if (isPrimoModulo) {
				if (nonSoloVO)
					rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3180", codice, "", "" );
			} else if (nonSoloVD) {
				rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3180", codice, "", "" );
			}

		}
		if (isBase) {

			rc = verificaRigoInBase(rc, rcDgn, "VA", "003", modulo);    
			rc = verificaRigoInBase(rc, rcDgn, "VA", "004", modulo); 
		
		} else {

			// VA003001 requires charge code 3 or 4 (3322). Off module 1 it also needs VA003001 on
			// the previous module (3324); for example, module 00000003 checks module 00000002.
			codice = "VA003001"+modulo;
			int codiceCarica = getCodicecarica();
			if (dich.esisteCampo(codice)) {
				if (codiceCarica != 3 && codiceCarica != 4) {
					rc = d.DIA( rc, rcDgn, codFiscDichiarante, "3322", codice, "", "" );
				}
				int prevModulo = Integer.parseInt(modulo)-1;
				if (!isPrimoModulo && !dich.esisteCampo("VA003001"+Util.formNum(8, prevModulo))) {
					rc = d.DIA( rc, rcDgn, codFiscDichiarante, "3324", codice ,"","" );					
				}
			} 
		}

		String quadroRigo = "VA005";
		rc = controlloImponibileImposta( quadroRigo, modulo, 1, 2, rc);
		rc = controlloImponibileImposta( quadroRigo, modulo, 3, 4, rc);

		quadroRigo = "VA011";
		rc = controlloImponibileImposta( quadroRigo, modulo, 1, 2, rc);
		
		if (isBase) {
			rc = verificaRigoInBase(rc, rcDgn, "VA", "012", modulo);								
		} else {
			// controlla congruenza colonne di VA012
			quadroRigo = "VA012";
			String codiceCol1 = quadroRigo+"001"+modulo;
			String codiceCol2 = quadroRigo+"002"+modulo;
			// Exactly one filled column of VA012 is reported: column 1 alone gives a 3204 warning
			// on column 2, and column 2 alone gives 3205 on column 1. Column 1 after the reference
			// year gives 3208.
			if (dich.contaValorizzati( new String[] {codiceCol1, codiceCol2} )==1)  {
				if (dich.esisteCampo( codiceCol1 ))	{		
					rc = d.DIA( rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3204", codiceCol2 ,"","" );					
				} else {
					rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3205", codiceCol1 ,"","" );					
				}
			} 
			if (L(codiceCol1)>d.getInf().ANNO_RIFERIMENTO) {
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3208", codiceCol1,"","" );					
			} 
		}
		
		if (isBase) {
			rc = verificaRigoInBase(rc, rcDgn, "VA", "025", modulo);		
			rc = verificaRigoInBase(rc, rcDgn, "VA", "026", modulo);
		}


		return rc;  

	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi nel quadro VO.
	 * 
	 * @return codice di ritorno della liquidazione
	 */	
	private
	int liquidaCongruenzaVO(int rcAssistenza) {
		// Severity is 4 outside assistance. 3216 is reported when VO has more modules than one
		// plus the number of distinct VA001001 values.
		boolean isAssistenza = (BaseTelem.currentSystem == 0);
		int rcDgn = (isAssistenza ? rcAssistenza : 4);
		int rc = 0;
		String quadro = "VO";
		if (isNumModuliSuperioreASoggetti(quadro)) {
			rc = d.DIA( rc, rcDgn, codFiscDichiarante, "3216", quadro,    
					"", "" );			
		}
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi nel quadro VC
	 * 
	 * @return codice di ritorno della liquidazione
	 */	
	
	private int liquidaCongruenzaVC( int rcAssistenza ) {
		
		// With isBase the whole VC quadro must be absent (3276). The module-count rule of
		// liquidaCongruenzaVO applies with 3217.
		boolean isAssistenza = (BaseTelem.currentSystem == 0);
		int rc = 0;
		String quadro = "VC";
		
		if (isBase()) {
			rc = verificaQuadroInBase(rc, (isAssistenza ? rcAssistenza : codGravDatiIncoerenti), quadro);
		}
		if (isNumModuliSuperioreASoggetti(quadro)) {
			rc = d.DIA( rc, (isAssistenza ? rcAssistenza : 4), codFiscDichiarante, "3217", quadro,    
					"", "" );			
		}
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi nel quadro VH. In caso di base i campi da VH020001 a VH031001 non sono ammessi
	 * 
	 * @return codice di ritorno della liquidazione
	 */	
	private
	int liquidaCongruenzaVH(int rcAssistenza) {
		// Module-count rule with 3219. With isBase, column 1 of rows 20 to 31 must be empty in
		// every VH module.
		boolean isAssistenza = (BaseTelem.currentSystem == 0);
		int rc = 0;
		String quadro = "VH";
		if (isNumModuliSuperioreASoggetti(quadro)) {
			rc = d.DIA( rc, (isAssistenza ? rcAssistenza : 4), codFiscDichiarante, "3219", quadro,    
					"", "" );			
		}
		
		// in base le colonne VH020001 ... VH031001 devono essere vuote in tutti i moduli
		if (isBase()) {

			for (int i = 1; i < dich.maxModuliDaQuadro(quadro)+1; i++) {
				for (int r = 20; r <= 31; r++) {
					rc = verificaCampoInBase(rc, (isAssistenza ? rcAssistenza : codGravDatiIncoerenti), quadro+Util.formNum(3, r)+"001"+Util.formNum(8, i));								
				}
			}
			return rc;
		}
		return rc;   
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi nel quadro VK.
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaCongruenzaVK(int rcAssistenza) {
		// With isBase the whole VK quadro must be absent. The module-count rule applies with 3218.
		boolean isAssistenza = (BaseTelem.currentSystem == 0);
		int rc = 0;
		String quadro = "VK";

		if (isBase()) {
			rc = verificaQuadroInBase(rc, (isAssistenza ? rcAssistenza : codGravDatiIncoerenti), quadro);							
		}

		if (isNumModuliSuperioreASoggetti(quadro)) {
			rc = d.DIA( rc, (isAssistenza ? rcAssistenza : 4), codFiscDichiarante, "3218", quadro,    
					"", "" );			
		}

		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi nel quadro VE.
	 * 
	 * @param modulo
	 *           numero modulo
	 * @return codice di ritorno della liquidazione
	 */
	
	private int liquidaCongruenzaModuloVE( int rcAssistenza, String modulo ) {

		// With isBase, rows 1 to 9, 30 and 39 must be empty. VE033001 requires VF030003, VF053001
		// or VF053002 in the same module (3326).
		int rcDgn = (BaseTelem.currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti);
		int rc = 0;

		if (isBase()) {

			for(int r=1; r<=9; r++) {
				rc = verificaRigoInBase(rc, rcDgn, "VE", Util.formNum(3, r), modulo);								
			}
			rc = verificaRigoInBase(rc, rcDgn, "VE", Util.formNum(3, 30), modulo);
			rc = verificaRigoInBase(rc, rcDgn, "VE", Util.formNum(3, 39), modulo);
		}

		String codice = "VE033001"+modulo;
		if (dich.esisteCampo( codice ) && 
				!dich.esisteCampo( "VF030003"+modulo ) && !dich.esisteCampo( "VF053001"+modulo ) && !dich.esisteCampo( "VF053002"+modulo ) )  {
			rc = d.DIA( rc, rcDgn, codFiscDichiarante, "3326", codice, "", "");      								
		}

		return rc;
	}

	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi nel quadro VJ: in caso di base i righi 1, 2, 4, 5, 9, 10 e 11 non sono ammessi.
	 * 
	 * @param rcAssistenza
	 *           gravità da usare in assistenza
	 * @param modulo
	 *           numero modulo
	 * @return codice di ritorno della liquidazione
	 */

	private int liquidaCongruenzaModuloVJ( int rcAssistenza, String modulo ) {

		// With isBase, rows 1, 2, 4, 5, 9, 10 and 11 must be empty; row 3 and rows 6 to 8 are
		// allowed.
		int rcDgn = (BaseTelem.currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti);
		int rc = 0;
		String quadro = "VJ";
		if (isBase()) { 
			for(int r=1; r<=5; r++) {
			   if (r!=3) 
			      rc = verificaRigoInBase(rc, rcDgn, quadro, Util.formNum(3, r), modulo);									   
			}
			for(int r=9; r<=11; r++) {
			   rc = verificaRigoInBase(rc, rcDgn, quadro, Util.formNum(3, r), modulo);				
			}
			return rc;
		}
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi nel quadro VD.
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaCongruenzaVD(int rcAssistenza) {

		// With isBase, VD must be absent. VD together with VK gives 3300. VD001001 must equal
		// VL037001 of module 1 (1017).
		int rcDgn = (BaseTelem.currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti);
		int rc = 0;
		
		// Controlli congruenza base
		if (isBase()) {
							
			rc = verificaQuadroInBase(rc, rcDgn, "VD");															
		}
		
		// 3300 quadri VD e VK presenti insieme
		if (dich.esisteQuadro( "VD" ) && dich.esisteQuadro( "VK" )) {
			rc = d.DIA( rc, rcDgn, codFiscDichiarante, "3300", "VD      ", "", "");      								
		}

		String codice = "VD001001"+mod1;
		long valoreDich = L(codice);
    	long valoreRiporto = L("VL037001"+mod1);

    	if (valoreDich != valoreRiporto) {
    		rc = d.DIA(rc, rcDgn, codFiscDichiarante, "1017", codice, valoreDich, valoreRiporto);
    	}			

		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi nel quadro VY.
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaCongruenzaVY( int rcAssistenza ) {
		
		int rcDgn = (BaseTelem.currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti);
		int rc = 0;
		long appoggio = 0;
		long mioVY001001Calc = 0;
		long mioVY002001Calc = 0;
		
		// The VW balance is VW038001 - VW039001 - VW040001. A positive balance is expected in
		// VY001001; otherwise its negation is expected in VY002001.
		appoggio = L("VW038001"+mod1)-L("VW039001"+mod1)-L("VW040001"+mod1);
		
		if (appoggio>0) {
			mioVY001001Calc = appoggio; 
		} else { 
			mioVY002001Calc = -appoggio;			
		}
		// Above 10 the debit must match exactly. At 10 or below VY001001 may be left at 0. For
		// example, a balance of 8 accepts 0 or 8, but a declared 5 gives 3277.
		if (mioVY001001Calc > 10) {
			if (mioVY001001Calc != L("VY001001"+mod1)) {
				rc = d.DIA( rc, rcDgn, codFiscDichiarante, "1018", "VY001001"+mod1, L("VY001001"+mod1), mioVY001001Calc ); 
			}
		} else {
			if (L("VY001001"+mod1) != mioVY001001Calc && L("VY001001"+mod1) != 0){
				rc = d.DIA( rc, rcDgn, codFiscDichiarante, "3277", "VY001001"+mod1, L("VY001001"+mod1), mioVY001001Calc );						
			}													
		}
		if (mioVY002001Calc != L("VY002001"+mod1)) {
			rc = d.DIA( rc, rcDgn, codFiscDichiarante, "1018", "VY002001"+mod1, L("VY002001"+mod1), mioVY002001Calc ); 								
		}										
		
		return rc;
	}
	
	//////////////////////////////////////////////////////////////////////
	private
	int controllaImposta( int rc, String quadro, int rigaImponibile, String modulo, double aliquota )
	{
	   // The expected tax is the taxable amount times the percentage over 100, rounded, and it is
	   // written before comparing, with a tolerance of 1. For example, 1234 at 4 gives 49.36,
	   // rounded to 49. A declared 50 passes, while 51 is reported with 51 and 49.
	   String nRiga = Util.formNum(3, rigaImponibile);
	   String codice = quadro+nRiga+"002"+modulo;
	   long imposta=L(codice);
	   
	   long impostaCalcolata=Math.round(D(quadro+nRiga+"001"+modulo)*aliquota/100);								
	   inserisciCampo( codice, impostaCalcolata );
	   if (Math.abs(impostaCalcolata-L(codice))>1)
		   rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, imposta, impostaCalcolata );
	   
	   return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Calcolo VL - sezione I
	 * 
	 * @param modulo
	 *           in formato stringa
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaVLSezI( String modulo )
	{
		// VL001001 is VE026002 + VJ017002 and VL002001 mirrors VF057002 (1017). Their difference
		// gives VL003001 when positive or VL004001 otherwise. For example, 5000 against 7000 gives
		// a credit of 2000.
		int rc=0;
		String codice = "VL001001"+modulo;
		long calcolato = L("VE026002"+modulo)+L("VJ017002"+modulo);
	    inserisciCampo( codice, calcolato );
	    if (L(codice)!=calcolato) {
	    	rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato );
	    }
	    codice = "VL002001"+modulo;
	    calcolato = L("VF057002"+modulo); 
	    inserisciCampo( codice, calcolato );	
	    if (L(codice)!=calcolato) {
	    	rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codice, S(codice), calcolato );
	    }
	    
	    long credito=0;
	    long debito=0;
	    calcolato = L("VL001001"+modulo)-L("VL002001"+modulo);
	    if (calcolato>0) { 
	    	debito=calcolato;
	    } else {
		    credito=Math.abs(calcolato);
	    }
	    codice = "VL003001"+modulo;
		calcolato=debito;
		inserisciCampo( codice, calcolato );
		if (L(codice)!=calcolato) {
		  	rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato );
		}
		codice = "VL004001"+modulo;
		calcolato=credito;
		inserisciCampo( codice, calcolato );

		if (L(codice)!=calcolato) {
		  	rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato );
		}		
		// In assistance the module's V1000001 box list is rebuilt after its VL figures are set.
		if (assistenza) compilaCaselleQuadri(modulo);
		
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Calcolo VL - sezioni II e III
	 * 
	 * @param modulo
	 *           numero modulo
	 * @param imposta -
	 *           saldo delle sezioni I dei moduli accorpati
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaVLSezII_III( String modulo, long imposta ) {

		int rc = 0;
		String codice = "VL010001"+modulo;
		long calcolato = 0;
		// VL010001 is only checked, never written. It is expected to equal the positive part of
		// VL008001 - VL009001 when VK001002 of module 1 is 12, and 0 otherwise (1018 at conformity
		// severity).
		if (L("VK"+"001002"+mod1)==12) {
			calcolato=Math.max(0,L("VL008001"+modulo)-L("VL009001"+modulo));
		}
		if (L(codice)!=calcolato) {
		  	rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "1018", codice, S(codice), calcolato );
		}
	    // VL021001 and VL030001 require VK001001 in the same module (3209, 3210). VL024001 may not
	    // exceed VL029001 (1027).
	    if (dich.esisteCampo("VL"+"021001"+modulo) && !dich.esisteCampo("VK"+"001001"+modulo)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3209", "VL"+"021001"+modulo, 
					"", "" );
	    }
	    if (L("VL"+"024001"+modulo)>L("VL"+"029001"+modulo)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1027", "VL"+"024001"+modulo,
					"", "");			
	    }
	    
		codice = "VL026001"+modulo;
		calcolato=0;
		// VL026001 takes the positive part of VL008001 - VL009001 only when VL010001 is absent and
		// this module's VK001002 is not 12; otherwise it is expected to be 0.
		if (!dich.esisteCampo("VL010001"+modulo) && L("VK"+"001002"+modulo)!=12) {
			calcolato=Math.max(0,L("VL008001"+modulo)-L("VL009001"+modulo));
		}
	    inserisciCampo( codice, calcolato );
	    if (L(codice)!=calcolato) {
		  	rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato );
		}

	    if (L("VL028002"+modulo)>L("VL028001"+modulo)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1406", "VL028002"+modulo,
					"", "");			
	    }
	    if (L("VL029002"+modulo)>L("VL029001"+modulo)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1406", "VL029001"+modulo,
					"", "");			
	    }

	    if (dich.esisteCampo("VL"+"030001"+modulo) && !dich.esisteCampo("VK"+"001001"+modulo)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3210", "VL"+"030001"+modulo, 
					"", "" );
	    }


		// TOTALE
		long credito=0;
		long debito=0;
		// Calcolo il Debito rigo 32
		calcolato=imposta;
		// Rows 20 to 24 add to the carried balance and rows 25 to 31 subtract from it. For
		// example, 3000 + 500 - 1000 gives VL032001 2500 and VL033001 0.
		for (int i=20; i<=24; i++)
		   calcolato += L("VL"+Util.formNum(3, i)+"001"+modulo);
		
		
		for (int i=25; i<=31; i++)
		   calcolato -= L("VL"+Util.formNum(3, i)+"001"+modulo);

	    if ( calcolato > 0 ) { 
    		debito=calcolato;
    	} else {
    		credito=Math.abs(calcolato);
	    }

	    codice = "VL032001"+modulo;
		calcolato=debito;
		inserisciCampo( codice, calcolato );
		if (L(codice)!=calcolato) {
		  	rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato );
		}

		codice = "VL033001"+modulo;
		calcolato=credito;
		inserisciCampo( codice, calcolato );
		if (L(codice)!=calcolato) {
		  	rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato );
		}

		// VL032001 must cover VL034001 + VL035001 (3248). VL035001 needs a VD quadro (3230).
		codice = "VL032001"+modulo;
		calcolato = L("VL034001"+modulo) + L("VL035001"+modulo);
		if ( L(codice)  < calcolato ) {
			rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3248", codice, S(codice), calcolato );			
		 }
		if (dich.esisteCampo("VL"+"035001"+modulo) && !dich.esisteQuadro("VD") ) {
		  	rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3230", "VL"+"035001"+modulo,
		  			"",	"" );
		} 
		
		if (L("VL"+"036001"+modulo)!=0 && L("VL"+"033001"+modulo)!=0) {
			rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3229", "VL"+"036001"+modulo,
					"",	"" );
		}

		// VL037001 is accepted only against a zero VL032001 (3225) and up to VL033001 (3249).
		if (L("VL"+"037001"+modulo) > 0 && L("VL"+"032001"+modulo)!=0) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3225", "VL"+"037001"+modulo,
					"",	"" );
		}
		if (L("VL"+"037001"+modulo)>L("VL"+"033001"+modulo)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3249", "VL"+"037001"+modulo,
					"",	"" );
		}		
		
		// VL038001 = VL032001 - VL034001 - VL035001 + VL036001
		codice = "VL038001"+modulo;
		// VL038001 and VL039001 are built from values read back after VL032001 and VL033001 were
		// written.
		calcolato = L("VL032001"+modulo)-
			   		L("VL034001"+modulo)-
			   		L("VL035001"+modulo)+
			   		L("VL036001"+modulo); 
		inserisciCampo( codice, calcolato );	
	    if (L(codice)!=calcolato) {
	    	rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato );
	    }
		
		// VL039001 = VL033001 - VL037001
		codice = "VL039001"+modulo;
		calcolato = L("VL033001"+modulo)-
			   		L("VL037001"+modulo);
		inserisciCampo( codice, calcolato );	
	    if (L(codice)!=calcolato) {
	    	rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato );
	    }
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi in VR 
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	
	private int liquidaVR() {

		int rc = 0;
		String quadro = "VR";
	    String codice = quadro+"001001"+mod1;
	    String rigoMinoreEcc = quadro+"005";
	    long calcolato = 0;
	    String codErr = "3253";
	    int rcControllo = codGravConferma;
	    
	    long minoreEcc = 0;
	    long colonna = 0;
	    // The loop ends up with the smallest positive column of row VR005, because zeros neither
	    // replace minoreEcc nor count as a minimum. For example, 300, 0 and 200 give 200, and 0, 0
	    // and 500 give 500.
	    for (int i = 1; i<4; i++) {
    		colonna = L(rigoMinoreEcc+Util.formNum(3, i)+mod1);
	    	if (colonna>0) minoreEcc = colonna;
	    	if (calcolato == 0) { 
	    		calcolato = minoreEcc;
	    	} else {
	    		calcolato = Math.min(calcolato, minoreEcc);
	    	}
	    }
		
	    String rimborsoIVA = "VX004001"+mod1;
	    if (isUnificata) {
	    	if (tipo_modello_unico.equals("UNI")) {
	    		rimborsoIVA = "RX004003"+mod1;
	    	} else if (tipo_modello_unico.equals("U50")) {
	    		rimborsoIVA = "RX001003"+mod1;
	    	} else {
	    		rimborsoIVA = "RX002003"+mod1;	    		
	    	}
	    }

	    // With no positive VR005 column, VR001001 must instead equal the refund field. The
	    // mismatch code then becomes 3290 at incoherent severity instead of 3253 at conformity
	    // severity.
	    if (calcolato == 0) {
			calcolato = L(rimborsoIVA);
			codErr = "3290";
			rcControllo = codGravDatiIncoerenti;
		} 
		inserisciCampo( codice, calcolato );	
		long importoRimborso = L(codice);
	    if (importoRimborso!=calcolato) rc = d.DIA(rc, rcControllo, codFiscDichiarante, codErr, codice, S(codice), calcolato);
					
		boolean rigoAssente=true;
		int i=2;
		// Stops at the first of rows 2 to 5 present in module 1. A non-zero refund with none of
		// them gives 3266.
		while (i<6 && rigoAssente) {
			rigoAssente=!dich.esisteQuadroRigaModello( quadro, Util.formNum(3, i), mod1 );
			i++;
		}
		if ( importoRimborso != 0 && rigoAssente ) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3266", codice,   
					"", "" );			
		}
		
		// esiste quadro VR ma mancano il rigo VL010 e il campo di rimborso
		if (dich.esisteQuadro("VR") && !dich.esisteQuadroRiga("VL", "010") && !dich.esisteCampo(rimborsoIVA)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3275", "VR      ",   
					"", "" );			
		}
		
	    codice = quadro+"001002"+mod1;
		int codiceCarica = getCodicecarica();
		long diCui=L(codice);
		// VR001002 is rejected with charge code 3 or 4 (3302), above VR001001 (3318), above its
		// limit (3258 also when VR002001 is non-zero), with the limit being 516457 when VR007001
		// is 0 and 1000000 otherwise (1027).
		if (diCui!=0 && (codiceCarica==3 || codiceCarica==4)) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3302", codice, "", "");      								
		}

		if (diCui>importoRimborso) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3318", codice, 
					S(codice), importoRimborso);
		}
		
		long limite = (L(quadro+"007001"+mod1)==0 ? 516457 : 1000000);
		if (diCui>limite) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "1027", codice, 
					S(codice), limite);
		}
						
		if (diCui != 0 && L(quadro+"002001"+mod1)!=0) {
			rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3258", codice, S(codice), "" );			
		}
		
		// Columns 1 and 2 of VR009 must be both filled or both empty (3363).
		boolean esistecol1 = dich.esisteCampo(quadro+"009001"+mod1);
		boolean esistecol2 = dich.esisteCampo(quadro+"009002"+mod1);
		// Entrambe compilate oppure nessuna delle due		
		if (esistecol1 && !esistecol2 || !esistecol1 && esistecol2) {
			rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "3363", quadro+"009001"+mod1, "", "");      
		}

		// With isBase, VR002005 to VR002007 and row VR005 must be empty.
		if (isBase()) {
			rc = verificaCampoInBase(rc, codGravDatiIncoerenti, "VR"+"002005"+mod1);   
			rc = verificaCampoInBase(rc, codGravDatiIncoerenti, "VR"+"002006"+mod1);   
			rc = verificaCampoInBase(rc, codGravDatiIncoerenti, "VR"+"002007"+mod1);   
			rc = verificaRigoInBase(rc, codGravDatiIncoerenti, "VR", Util.formNum(3, 5), mod1);  
		}
		
		
				
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi in VX
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private
	int liquidaVX() {

		int rc = 0;
		if (!assistenza) {
			// Outside assistance, liquidaVXPrepara first compares VX001001 and VX002001 with the
			// balance recomputed from VL.
			rc = Util.aggRc(rc, liquidaVXPrepara());
		}
		// With 12 months in VK001002 of module 1, the credit fields VX003001, VX004001, VX005001
		// and VX006002 must all be zero.
		if (L("VK"+"001002"+mod1)==12) {
			if (L("VX"+"003001"+mod1)!=0) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3301", "VX"+"003001"+mod1,
						"",	"" );
			}
			if (L("VX"+"004001"+mod1)!=0) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3237", "VX"+"004001"+mod1,
						"",	"" );
			}
			if (L("VX"+"005001"+mod1)!=0) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3236", "VX"+"005001"+mod1,
						"",	"" );
			}
			if (L("VX"+"006002"+mod1)!=0) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3264", "VX"+"006002"+mod1,
						"",	"" );
			}
		} else {
			// Otherwise the credit is VX002001 + VX003001, or only VX003001 when VA015001 of
			// module 1 is 4. It must be split exactly over VX004001, VX005001 and VX006002 (3242).
			// For example, 1000 + 200 accepts 500 + 700 + 0.
			long credito = L("VX"+"002001"+mod1)+L("VX"+"003001"+mod1);
			if (L("VA"+"015001"+mod1)==4) {
				credito = L("VX"+"003001"+mod1);
			} else if (L("VA"+"015001"+mod1)!=0 && L("VX"+"002001"+mod1)>L("VX"+"005001"+mod1)) {
				rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3307", "VX"+"005001"+mod1,
						"",	"" );
			}
			if (L("VX"+"004001"+mod1)+L("VX"+"005001"+mod1)+L("VX"+"006002"+mod1)!=credito) { 
			   rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3242", "VX"+"002001"+mod1,
					   L("VX"+"004001"+mod1)+L("VX"+"005001"+mod1)+L("VX"+"006002"+mod1),
					   credito);
			}
		}
		// In assistance, record positions 29 and 30 are set and the V1 quadro is dropped. Its box
		// list is then rebuilt for each module up to the highest module among the listed quadri,
		// so no module keeps an outdated list.
		if (assistenza) {
			recordB.impostaValore(Util.formNum(3, numModuliIVA()), 29);
			recordB.impostaValore("1", 30);
			dich.eliminaQuadro("V1"); // elimina eventuale quadro V1
			String[] quadri = {"VA","VC","VE","VF","VJ","VH","VK","VL","VR","VO"};
			int nMax = 1;
			for (int q=0; q<quadri.length; q++) {
				nMax = Math.max(nMax, dich.maxModuliDaQuadro(quadri[q]));
			}
			for (int mm = 1; mm <= nMax; mm++) {
			   compilaCaselleQuadri(Util.formNum(8, mm));
			}
			return rc;
		}
		return rc;
	}

	public int liquidaVXPrepara() {
	
		// Sets assistenza and the severities itself, with the same rules liquida and
		// liquidaAssistenza apply, so the method can be entered without either of them having run.
		assistenza = BaseTelem.currentSystem == 0 ? true : false;
		int rc = 0;
		if (assistenza) {
			codGravConferma = 16;
			codGravDatiIncoerenti = 16;
		} else {
		    codGravConferma = (BL(8) == 1 ? 8 : 14); // gravità in base alla scelta di confermabilità
			codGravDatiIncoerenti = 16;
			if (tipoFornitore==7 && BI(221)==1)
				codGravDatiIncoerenti = 4;
		}
		CODWARNING = 4;

		long credito = 0;
		long debito = 0;
	    // The balance starts from minus VL040001 of module 1 and then adds each VL038001 -
	    // VL039001.
	    long calcolato = -L("VL"+"040001"+mod1);
	    long fallimento = 0;	    
	    
		// With 12 months and VK002001 equal to 2 or 4, only module 1 of VL counts. A positive
		// result fills VX001001 and clears VX002001, and a negative one does the reverse. This
		// branch returns early and skips the VX004 to VX006 split below.
		if (L("VK"+"001002"+mod1)==12 && (L("VK"+"002001"+mod1)==2 || L("VK"+"002001"+mod1)==4)) {
			// si considera solo il primo modulo VL
			calcolato += L("VL"+"038001"+mod1) - L("VL"+"039001"+mod1);
			String codice="VX"+"001001"+mod1;
			String codiceAzzera="VX"+"002001"+mod1;
			if (calcolato<0) {
				codice="VX"+"002001"+mod1;
				codiceAzzera="VX"+"001001"+mod1;
				calcolato=Math.abs(calcolato);
			}
			inserisciCampo(codiceAzzera, 0);
			inserisciCampo(codice, calcolato);
			// Controlla che l'importo caricato sia uguale al calcolato
			if (L(codice)!=calcolato) {
				rc = d.DIA( rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice), calcolato );
			}
			return rc;
		}

		// This condition is the exact negation of the one above, so this branch covers every other
		// case. It sums over all VL modules and keeps apart the part from modules whose VA003001
		// is 1.
		if (L("VK"+"001002"+mod1)!=12 || (L("VK"+"002001"+mod1)!=2 && L("VK"+"002001"+mod1)!=4)) {			
			int max = numeroModuliQuadro("VL");
			for( int i=1;i<=max;i++) {
				String nMod = Util.formNum( 8, i );
				 
				// For example, VL040001 100, module 1 with VL038001 5000 and module 2 with
				// VL039001 1500 give -100 + 5000 - 1500 = 3400 as debit.
				calcolato += L("VL"+"038001"+nMod) - L("VL"+"039001"+nMod);
				if (L("VA"+"003001"+nMod)==1)
					fallimento += L("VL"+"038001"+nMod) - L("VL"+"039001"+nMod);
			}

			if ( calcolato > 0 ) {
	    		debito=calcolato;
	    	} else {
	    		credito= Math.abs(calcolato);
		    }
			inserisciCampo("VX"+"001001"+mod1, debito);
			inserisciCampo("VX"+"002001"+mod1, credito);
			
			// Charge codes 3 and 4 remove that separate part from the balance and rewrite both
			// fields, without any 1018 check.
			if (BI(67) == 3 || BI(67) == 4) {
				// casistica fallimento
				if (fallimento > 0) {
					debito = 0;
					credito = 0;
					calcolato -= fallimento;
					if ( calcolato > 0 ) {
						debito=calcolato;
					} else {
						credito= Math.abs(calcolato);
					}
					inserisciCampo("VX"+"001001"+mod1, debito);
					inserisciCampo("VX"+"002001"+mod1, credito);				
				}
			}
			else {
				// casistica non fallimento
				if (debito>10) {
					if (L("VX"+"001001"+mod1)!=debito) {
					   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018",
							   "VX"+"001001"+mod1, L("VX"+"001001"+mod1),debito);
					}
				} else {
					if (L("VX"+"001001"+mod1)!=debito && L("VX"+"001001"+mod1)!=0) {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018",
								   "VX"+"001001"+mod1, L("VX"+"001001"+mod1),debito);
					} 
				}
			
				if (L("VX"+"002001"+mod1)!=credito) {
				   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018",    
						   "VX"+"002001"+mod1, L("VX"+"002001"+mod1), credito);
				}
			}
			
		}

		long comodo = L("VX"+"002001"+mod1)+L("VX"+"003001"+mod1);
		if (L("VA"+"015001"+mod1)==4) {
			comodo = L("VX"+"003001"+mod1);
		}

		// When VX004001, VX005001 and VX006002 do not add up to the available credit, the whole
		// amount is placed in VX005001 and the other two are set to 0.
		if (L("VX"+"004001"+mod1)+L("VX"+"005001"+mod1)+L("VX"+"006002"+mod1)!=comodo) { 
		   inserisciCampo("VX"+"004001"+mod1, 0);
		   inserisciCampo("VX"+"005001"+mod1, comodo);
		   inserisciCampo("VX"+"006002"+mod1, 0);
		}
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Calcolo VL
	 * 
	 * @return codice di ritorno della liquidazione
	 */
	private int liquidaVL() {

		int rc = 0;
		OrderedHashtable<String,Long> moduli_da_liquidare = determinaModuliVLSezII_III();
		
		Hashtable<String,String> elenco_partite_IVA = new Hashtable<String,String>();
		String partita_IVA = "0";
		long   calcolato = 0;
		boolean esisteFallimento = false;
		if (dich.esisteCampo("VA"+"003001"+mod1))
			esisteFallimento=true;
		for (int mm = 1; mm <= maxModuliIVA(false); mm++) {
			String modulo = Util.formNum(8, mm);
			// verifica presenza ed unicità VA001001
			if (!esisteFallimento || esisteFallimento && dich.esisteCampo("VA"+"003001"+modulo)) {
				if (!S("VA"+"001001"+modulo).equals(partita_IVA)) { 
					elenco_partite_IVA.put(partita_IVA, modulo);
					if (elenco_partite_IVA.get(S("VA"+"001001"+modulo))!=null) {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3351", "VA"+"001001"+modulo, "", "");
					}
					partita_IVA = S("VA"+"001001"+modulo);
				}
			}

			if (isBase()) {
				String[] codici_non_ammessi = {"VL"+"010001",
						"VL"+"021001",
						"VL"+"024001",
						"VL"+"025001",
						"VL"+"028002",
						"VL"+"029002",
						"VL"+"030001",
						"VL"+"035001",
						"VL"+"037001",
						"V1"+"000002"};
				
				// With isBase, the listed VL fields and V1000002 must be empty in every VL module.
				for(int m=1; m<=dich.maxModuliDaQuadro("VL"); m++)
					for (int c=0; c<codici_non_ammessi.length; c++)
						rc = verificaCampoInBase(rc, codGravDatiIncoerenti, codici_non_ammessi[c]+Util.formNum(8, m));
			}
			
			// in assistenza verifica la congruenza dei quadri del modulo
			if (assistenza) {
			   rc = Util.aggRc( rc, liquidaCongruenzaModuloVA( 16,modulo ) );
			   rc = Util.aggRc( rc, liquidaCongruenzaModuloVE( 16,modulo ) );
			   rc = Util.aggRc( rc, liquidaCongruenzaModuloVF( 16,modulo ));
			   rc = Util.aggRc( rc, liquidaCongruenzaModuloVJ( 16,modulo ) );
			}

			rc = Util.aggRc( rc, liquidaVLSezI( modulo ) );
			calcolato = L("VL"+"003001"+modulo)-L("VL"+"004001"+modulo);

			// For a module that is not a head, its balance goes to the nearest lower head and its
			// section II/III totals are zeroed. Any filled VL008001 to VL040001 field gives 3291.
			// For example, with heads 1 and 3, module 2 adds -400 to module 1's 1000, leaving 600.
			if (moduli_da_liquidare.get(modulo)==null) {
				boolean trovato = false;
				for (int i=mm-1; i>=1 && !trovato; i--) 
					if (moduli_da_liquidare.get(Util.formNum(8, i))!=null) {
						moduli_da_liquidare.put(Util.formNum(8, i), moduli_da_liquidare.get(Util.formNum(8, i))+calcolato);
						trovato=true;
					}
				// azzera i campi calcolati del modulo
				
				inserisciCampo("VL"+"026001"+modulo, 0);
				inserisciCampo("VL"+"032001"+modulo, 0);
				inserisciCampo("VL"+"033001"+modulo, 0);
				inserisciCampo("VL"+"038001"+modulo, 0);
				inserisciCampo("VL"+"039001"+modulo, 0);
				// segnala nel caso esista anche un solo campo dei seguenti
				
				if ( dich.contaValorizzati( new String[] { 	"VL"+"008001"+modulo, "VL"+"009001"+modulo, "VL"+"010001"+modulo, 
															"VL"+"020001"+modulo, "VL"+"021001"+modulo, "VL"+"022001"+modulo, 
															"VL"+"023001"+modulo, "VL"+"024001"+modulo, "VL"+"025001"+modulo, 
															"VL"+"026001"+modulo, "VL"+"027001"+modulo, "VL"+"028001"+modulo, 
															"VL"+"028002"+modulo, "VL"+"029001"+modulo, "VL"+"029002"+modulo, 
															"VL"+"030001"+modulo, "VL"+"031001"+modulo, "VL"+"032001"+modulo, 
															"VL"+"033001"+modulo, "VL"+"034001"+modulo, "VL"+"035001"+modulo, 
															"VL"+"036001"+modulo, "VL"+"037001"+modulo, "VL"+"038001"+modulo, 
															"VL"+"039001"+modulo, "VL"+"040001"+modulo
											})>0) {
					rc = d.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "3291", "VL"+"      "+modulo, "", "" );						
				}			
					
			} else {
				// Modules are visited in ascending order, so a head stores its own balance before
				// any later module adds to it.
				moduli_da_liquidare.put(modulo, calcolato);
			}
		}

		if (assistenza) {
			   Util.aggRc( rc, liquidaCongruenzaVC( 16 ) ); 
			   Util.aggRc( rc, liquidaCongruenzaVD( 16 ) ); 
			   Util.aggRc( rc, liquidaCongruenzaVH( 16 ) ); 			   
			   Util.aggRc( rc, liquidaCongruenzaVO( 16 ) ); 

			   Util.aggRc( rc, liquidaCongruenzaVT( 16) );  
		}

		// Each head module runs sections II and III with its group total as imposta.
		Enumeration moduli = moduli_da_liquidare.keys();
		while (moduli.hasMoreElements()) {
			String modulo = (String)moduli.nextElement();
			rc = Util.aggRc( rc, liquidaVLSezII_III( modulo, moduli_da_liquidare.get(modulo)));
		}

		String codice = "VL"+"040001"+mod1;
		calcolato = 0;
		for (int mm = 1; mm <= numeroModuliQuadro("VL"); mm++) {
			String modulo = Util.formNum(8, mm);
			calcolato += L("VL"+"038001"+modulo) - L("VL"+"039001"+modulo);
		}
	
		// A positive VL040001 while the VL balance is still a debit gives 3268.
		if (L(codice)>0 && calcolato>0) { 
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3268", codice, "", ""); 
		}
		
		return rc;
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Determina i moduli la cui sezione II e III deve essere calcolata e ne ritorna l'elenco.
	 * Sono il primo modulo, i moduli in cui cambia la partita IVA VA001001 e il primo
	 * modulo senza VA003001 dopo un modulo che lo contiene.
	 * 
	 * @return elenco ordinato dei moduli da liquidare
	 */
	private OrderedHashtable<String,Long> determinaModuliVLSezII_III() {
		// Module 1 is always a head. From module 2 on, a module becomes a head when VA001001
		// differs from the last head's value (starting from the marker "0"). It also becomes a
		// head when it is the first module without VA003001 after one that had it. Once that
		// module is added the loop ends, so later modules never become heads.
		OrderedHashtable<String,Long> moduli_da_liquidare = new OrderedHashtable<String,Long>();
		boolean esisteFallimento = false;
		boolean assegnatoPrimoModuloFallimento = false;
		String partita_IVA="0";
		moduli_da_liquidare.put("00000001", 0L);
		if (dich.esisteCampo("VA"+"003001"+"00000001"))
			esisteFallimento=true;

		int max = maxModuliIVA(false);
		
		for (int mm = 2; mm <= max && !assegnatoPrimoModuloFallimento; mm++) { // si parte dal secondo modulo
			String modulo = Util.formNum(8, mm);
			if (dich.esisteCampo("VA"+"003001"+modulo))
				esisteFallimento=true;                                                  
			if (esisteFallimento && !assegnatoPrimoModuloFallimento)
				if (!dich.esisteCampo("VA"+"003001"+modulo)) {
					moduli_da_liquidare.put(modulo, 0L);
					assegnatoPrimoModuloFallimento=true;                                                  
				}                                                   
			if (!S("VA"+"001001"+modulo).equals(partita_IVA)) {
				moduli_da_liquidare.put(modulo, 0L);
				partita_IVA = S("VA"+"001001"+modulo);
			}                                                          
		}
		return moduli_da_liquidare;
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Determina se il numero di moduli del quadro passato come parametro è superiore rispetto
	 * ai soggetti indicati nel quadro VA.
	 * 
	 * @param quadro - quadro di cui confrontare il numero di moduli con i soggetti indicati in VA
	 * @return true - se i moduli sono più dei soggetti, false altrimenti
	 */
	private
	boolean isNumModuliSuperioreASoggetti(String quadro) {
		// A quadro may have up to one more module than there are distinct VA001001 values. For
		// example, two distinct numbers allow three modules, and four modules return true.
		return dich.ricavaModuliDaQuadro(quadro).size()>dich.ricavaValoriDiversiDaQuadroRigaCol("VA001001").size()+1 ? true : false;
	}	
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Ritorna il rc della congruenza dei campi in VT con i totali dei moduli del quadro VE
	 * 
	 * @return codice di ritorno della liquidazione
	 */	
	
	private
	int liquidaCongruenzaVT(int rcAssistenza) {
		// VT001001 and VT001002 of module 1 must equal the sums of VE024001 (3314) and VE026002
		// (3315) over all VE modules.
		int rc = 0;
		long totaleImponibile = 0;
		long totaleImposta = 0;
		
		for (int i = 1; i <= dich.maxModuliDaQuadro("VE"); i++) {
			String nModI = Util.formNum(8, i);
			totaleImponibile += L("VE"+"024001"+nModI);
			totaleImposta += L("VE"+"026002"+nModI);						
		}
		String codice = "VT"+"001001"+mod1;
		long dichiarato = L(codice);
	    if (dichiarato != totaleImponibile) {
	    	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3314", codice,
	    			dichiarato, totaleImponibile);
	    }

	    codice = "VT"+"001002"+mod1;
	    dichiarato = L(codice);
	    if (dichiarato != totaleImposta) {
	    	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3315", codice,
	    			dichiarato, totaleImposta);
	    }
	    
		return rc;
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Compila la casella V1000001 con l'elenco dei quadri compilati nel modulo in carico
	 * @param nMod - numero del modulo in carico
	 */
	private void compilaCaselleQuadri(String nMod)
	{
		// Builds, in a fixed order, the two-letter codes of the quadri present in the module,
		// which liquidaCaselle reads back in pairs. VA counts only for rows 1 to 15. For example,
		// VA, VE and VL give "VAVEVL".
		String quadriCompilati="";
		if (esisteQuadroVAModulo(nMod))	{
			quadriCompilati+="VA";
		} 
		
		if (dich.esisteQuadroModulo("VC"+nMod))	{
			quadriCompilati+="VC";
		}
		
		if (dich.esisteQuadroModulo("VE"+nMod))	{
			quadriCompilati+="VE";
		}
		
		if (dich.esisteQuadroModulo("VF"+nMod))	{
			quadriCompilati+="VF";
		}
		
		if (dich.esisteQuadroModulo("VH"+nMod))	{
			quadriCompilati+="VH";
		}
		
		if (dich.esisteQuadroModulo("VJ"+nMod))	{
			quadriCompilati+="VJ";
		}
		
		if (dich.esisteQuadroModulo("VL"+nMod))	{
			quadriCompilati+="VL";
		}
		
		if (dich.esisteQuadroModulo("VR"+nMod))	{
			quadriCompilati+="VR";
		}
		
		if (dich.esisteQuadroModulo("VO"+nMod))	{
			quadriCompilati+="VO";
		}
		
		if (dich.esisteQuadroModulo("VT"+nMod))	{
			quadriCompilati+="VT";
		}
		
		if (dich.esisteQuadroModulo("VX"+nMod))	{
			quadriCompilati+="VX";
		}
		
		// Util.formStr gets width 16 for lists up to 16 characters and the list's own length
		// otherwise. Eleven codes give at most 22 characters.
		if (quadriCompilati.trim().length()<17)
			quadriCompilati = Util.formStr(16,quadriCompilati,'R');
		else
			quadriCompilati = Util.formStr(quadriCompilati.trim().length(),quadriCompilati,'R');
		
		inserisciCampo("V1000001"+nMod, quadriCompilati);				
	
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Azzera i campi calcolati del quadro VC
	 * 
	 * @param modulo
	 */
	private void azzeraCalcolatiVC(String modulo) {
		// Clears the six row-13 totals that liquidaVC recomputes. It is called only in assistance,
		// where inserisciCampo writes VC codes.
		for (int i = 1; i < 7; i++) {
			String col = Util.formNum( 3, i );
			inserisciCampo( "VC" + "013" + col + modulo, 0 );
		}		
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Azzera i campi calcolati del quadro VE
	 * 
	 * @param modulo
	 */
	private void azzeraCalcolatiVE(String modulo) {

		// Clears every VE field liquidaVE writes: the tax of rows 1 to 9 and 20 to 23 and the
		// totals VE024, VE026002, VE034001 and VE040001.
		String nRiga="";
		
		for (int j = 1; j < 10; j++) {
			nRiga = Util.formNum( 3, j );
			String codice = "VE" + nRiga + "002" + modulo;
			inserisciCampo( codice, 0 );
		}
		for (int j = 20; j < 24; j++) {
			nRiga = Util.formNum( 3, j );
			String codice = "VE" + nRiga + "002" + modulo;
			inserisciCampo( codice, 0 );
		}
		inserisciCampo("VE024001"+modulo, 0);
		inserisciCampo("VE024002"+modulo, 0);
		inserisciCampo("VE026002"+modulo, 0);
		inserisciCampo("VE034001"+modulo, 0);
		inserisciCampo("VE040001"+modulo, 0);
		
	}
		
	//////////////////////////////////////////////////////////////////////
	/**
	 * Azzera i campi calcolati del quadro VF
	 * 
	 * @param modulo
	 */
	private void azzeraCalcolatiVF(String modulo) {
		// Clears every VF field liquidaCongruenzaModuloVF writes: the tax of rows 1 to 12 and 39
		// to 47 and the derived totals through VF057002.
		for (int i = 1; i < 13; i++) {
			inserisciCampo( "VF"+Util.formNum( 3, i )+ "002" + modulo, 0 );
		}
		inserisciCampo("VF022001"+modulo, 0);
		inserisciCampo("VF022002"+modulo, 0);
		inserisciCampo("VF024002"+modulo, 0);
		inserisciCampo("VF034008"+modulo, 0);
		inserisciCampo("VF037001"+modulo, 0);
		for (int i = 39; i < 48; i++) {
			inserisciCampo( "VF"+Util.formNum( 3, i )+ "002" + modulo, 0 );
		}
		
		inserisciCampo("VF049001"+modulo, 0);
		inserisciCampo("VF049002"+modulo, 0);
		inserisciCampo("VF052002"+modulo, 0);
		inserisciCampo("VF057002"+modulo, 0);
	}

	//////////////////////////////////////////////////////////////////////
	/**
	 * Azzera i dati calcolati nel quadro VJ
	 * 
	 * @param modulo
	 */
	private void azzeraCalcolatiVJ(String modulo) {
		// VJ017002 is the only computed VJ field.
		inserisciCampo("VJ017002"+modulo, 0);
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Segnala il quadro se presente in caso di base
	 * 
	 * @param quadro
	 * @return codice di ritorno aggiornato
	 */
	
	private int verificaQuadroInBase(int rc, int rcDgn, String quadro) {
		// Reports the whole quadro with 3276, passing its code as the detail value.
		if (dich.esisteQuadro(quadro)) {
			rc = Util.aggRc(rc, d.DIA(rc, rcDgn, codFiscDichiarante, "3276", quadro, quadro, ""));
		}
		return rc;
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Segnala il rigo se presente in caso di base
	 * 
	 * @param quadro
	 * @param rigo
	 * @param modulo
	 * @return codice di ritorno aggiornato
	 */
	
	
	private int verificaRigoInBase(int rc, int rcDgn, String quadro, String rigo, String modulo) {
		// Reports the row with 3359. Three spaces stand in for the column so the location code
		// keeps its eight-character prefix.
		if (dich.esisteQuadroRigaModello(quadro, rigo, modulo)) {
			rc = Util.aggRc(rc, d.DIA(rc, rcDgn, codFiscDichiarante, "3359", quadro+rigo+"   "+modulo, quadro+rigo, ""));
		}
		return rc;
	}
	
	//////////////////////////////////////////////////////////////////////
	/**
	 * Segnala il campo se presente in caso di base
	 * 
	 * @param codice
	 * @return codice di ritorno aggiornato
	 */
	
	
	private int verificaCampoInBase(int rc, int rcDgn, String codice) {
		// Reports the field with 3289, passing its code as the detail value.
		if (dich.esisteCampo(codice)) {
			rc = Util.aggRc(rc, d.DIA(rc, rcDgn, codFiscDichiarante, "3289", codice, codice, ""));
		}
		return rc;
	}	

	//////////////////////////////////////////////////////////////////////
	/**
	 * Segnala il campo del record B se presente in caso di base
	 * 
	 * @param progrCampo
	 * @return codice di ritorno aggiornato
	 */
	
	
	private int verificaCampoRecBInBase(Trace d, ContenutoDocumento doc, int rc, int progrCampo) {
		// Positions are looked up on the record-B document as "B" + number and reported with an
		// "XX" prefix. For example, 26 is checked as B26 and reported as XXB26.
		String codiceCampo = "B"+progrCampo;
		if (doc.esisteCampo(codiceCampo)) {
			codiceCampo = "XX"+codiceCampo;
			rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3289", codiceCampo, "", ""));
		}
		return rc;
	}	
	
	
	/**
	 * A VA module counts only when one of rows 1 to 15 exists. A module with only row 20, for
	 * example, returns false.
	 */
	public boolean esisteQuadroVAModulo(String modulo) {
		for (int r=1; r<=15; r++) {
			if (dich.esisteQuadroRigaModello("VA", Util.formNum(3, r), modulo)) {
				return true;
			}
		}
		return false;
	}

	private int numModuliIVA() {
		
		// Module 1 is always counted. Each module from 2 up to dich.maxModuli without VA rows 1 to
		// 15 is subtracted. For example, four modules where only module 3 lacks those rows give 3.
		int nMod=dich.maxModuli();
		
		for (int m=2; m<=dich.maxModuli(); m++) {
			if (!esisteQuadroVAModulo(Util.formNum(8, m))) {
				nMod--;
			}
		}
		return nMod;
	}	
	
}
