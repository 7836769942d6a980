/*
 * Runs the consistency checks of a withholding return, ordinary model 770 or simplified 77S, over
 * header record B, the frames SF to SX, the SS summary and the ST/SV payments. liquida walks every
 * module and runs the check of each frame present. On the last module it adds the SS, header-box
 * and SX offset checks. liquidaAssistenza runs one frame of one module, and liquidaTT runs the
 * return-wide steps. Field codes join frame, 3-digit row, 3-digit column and 8-digit module, and
 * each mismatch goes to d.DIA with a code and a severity. Fields carry totals between calls:
 * riassuntivi, the scomputo counters and two hashtables.
 */
package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.main.M77012;
import it.zallavo.entrate.sco.mod7702012.QuadriCompilatiSS;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.util.Hashtable;
import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2012.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.Residenza;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2012.VistoConformita;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.RigaVersamentiSostituti;

/**
 * Extends ModelloLiquidazione, from which it takes dich, recordB, d, varGlob, TIPO_MODELLO,
 * tipoFornitore and the severity fields used throughout. It implements Assistenza through
 * liquidaAssistenza.
 */
public class Modello77012 extends ModelloLiquidazione implements Assistenza{

	/* Sezioni private */

	private Hashtable<String, String> versamentiSV = null;

	/**
	 * Holds the SX body codes already met, each stored as both key and value. caricaEnteSx
	 * rebuilds it from the other modules, and controlloComune and controlloRegione add the current
	 * module's codes. A code met a second time therefore gives 6488. caricaEnteSx or
	 * setCodiceComuneSX has to fill it before either check reads it.
	 */
	private Hashtable<String, String> codiceComuneSX = null;


	/* Sezioni protected */

	protected TabellaRiassuntivi12 sommaSX;

	/**
	 * Per-agent running totals, keyed by agent code and SS field code without module.
	 * aggiorna_riassuntivi feeds it module by module, and liquidaSS reads each entry back, marks
	 * it as found in SS and compares it with the SS field. setRiassuntivi, liquidaTRecB and
	 * liquidaSSAssistenza each install a different table.
	 */
	protected TabellaRiassuntivi12 riassuntivi;

	/**
	 * Written between field codes to build the sign-separated expressions that tronca parses, as
	 * in controllaProspettoSX.
	 */
	protected final String PIU = "+";

	protected final String MENO = "-";

	/**
	 * Index constants for a four-slot record counter array. liquidaTRecZ reads slots 0 to 3
	 * through literal indexes, in this same order.
	 */
	public static final int CTR_B_INDEX = 0;

	public static final int CTR_RECVAR_INDEX = 1;

	public static final int CTR_E_INDEX = 2;

	public static final int CTR_J_INDEX = 3;

	/**
	 * Same value as the literal 16 passed as severity in several checks below. liquidaAssistenza
	 * and liquidaTRecB also put 16 into codGravDatiIncoerenti.
	 */
	protected static final int CODGRAV = 16;

	/**
	 * Static and not final, so any assignment changes the value for every instance.
	 * liquidaAssistenza sets it back to 4 on each call.
	 */
	protected static int CODWARNING = 4;

	/**
	 * True only after liquidaAssistenza runs on system 0 or 3. It changes several severities to
	 * codGravDatiIncoerenti, turns on the 6348 check in liquidaSI, and makes liquidaTRecB skip the
	 * send counters and the signature section.
	 */
	protected boolean assistenza = false;

	/**
	 * Set by liquidaAssistenza on system 6. Like assistenza, it makes casella152 come from field
	 * SX00000100000001 instead of record B.
	 */
	protected boolean soloRc = false;

	/**
	 * Recomputed by liquida on every call and true only on system 1. It enables the 77S
	 * module-sequence and operation checks of ST, SV and SX, and for some messages it points to a
	 * whole row, written with three spaces, instead of a column.
	 */
	protected boolean controlli = false;

	public boolean flagModSer = false;

	/**
	 * True when codFiscDichiarante passes Util.isNumericoAssoluto and BS(15) is not blank.
	 * liquidaVersamentiSQ permits the treasury column only in that case.
	 */
	protected boolean sostPNF = false;

	/**
	 * Records that liquidaSS already ran inside the module loop, so the last-module step does not
	 * run it a second time for module 1.
	 */
	private boolean SSliquidato = false;

  /**
   * Contiene il valore del campo 152
   */
	protected String casella152 = "";

	/**
	 * Sum of the positive ST and SV amounts that sommaSTSV adds across modules.
	 * numeroAmmontareScomputo counts the addends, and that count sets the upper tolerance in
	 * controlloSX_SVST.
	 */
	protected long ammontare_scomputo = 0;

	protected long numeroAmmontareScomputo = 0;

	/**
	 * Values of SX004005, SX038001 and SX039001 for module 1. inizializzaSommeSX or
	 * controlloSX_SVSTAssistenza loads them, and they are used after the module loop.
	 */
	protected long SX_4_5 = 0;

	protected long SX_38_1 = 0;

	protected long SX_39_1 = 0;

	/**
	 * Severity chosen by controlloSX_SVST and by liquidaTRecB. sommaProspettoSX declares a local
	 * variable with the same name instead.
	 */
	protected int codErrore;

	/**
	 * Ordinary model with flagModSer false.
	 */
	public Modello77012(){
		this(false,false);
	}

	/**
	 * Passing true selects the simplified 77S model.
	 */
	public Modello77012(boolean isSemplificato){
		this(false,isSemplificato);
	}

	/**
	 * TIPO_MODELLO keeps its inherited value unless isSemplificato sets it to 77S. Many checks
	 * below branch on that value, so it cannot change after construction without changing which
	 * rules apply.
	 */
	public Modello77012(boolean flagModSer, boolean isSemplificato){

		this.flagModSer = flagModSer;

		if(isSemplificato)
			TIPO_MODELLO = "77S";

	}

	/**
	 * Returns the field itself, so callers see later updates made by aggiorna_riassuntivi and
	 * liquidaSS.
	 */
	public TabellaRiassuntivi12 getRiassuntivi () {

		return riassuntivi;

	}

	@Override
	public String getVersione(){
		return "1.0.0";
	}

	@Override
	public boolean isDatiIncoerentiBanchePoste(){ return false; }

	/**
	 * Blanks the intermediary fields 131 to 141 of recB with zeros or empty strings. It then
	 * refills fields 133, 134 and the flag 137 only for type 10, type 13, or type 06 with a
	 * datiIntermediario[1] that differs from the declarant code in field 2. datiIntermediario
	 * needs at least three entries: the type, the code for field 133 and the value for field 134.
	 */
	@Override
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario){

		String cfDichiarante = "";

		recB.impostaValore("0",131);
		recB.impostaValore("0",132);
		recB.impostaValore("",133);
		recB.impostaValore("00000",134);
		recB.impostaValore("0",135);
		recB.impostaValore("00000000",136);
		recB.impostaValore("0",137);
		recB.impostaValore("",138);
		recB.impostaValore("00000000000",139);
		recB.impostaValore("",140);
		recB.impostaValore("0",141);

		// Read after the reset, which touches only fields 131 to 141, so field 2 still holds the
		// declarant code.
		cfDichiarante = recB.prendiValore(2).trim();

		if(datiIntermediario[0].equals("10") ||	datiIntermediario[0].equals("13") || (datiIntermediario[0].equals("06") && !datiIntermediario[1].equals(cfDichiarante))) {
			recB.impostaValore(datiIntermediario[1],133);
			recB.impostaValore(datiIntermediario[2],134);
			recB.impostaValore("1",137);
			// Only type 06 also stamps field 136 with the value of Util.getDataCorrente.
			if(datiIntermediario[0].equals("06"))
				recB.impostaValore(Util.getDataCorrente(),136);
		}	
	}

	/**
	 * Tests the characters of s against s1, skipping spaces and commas. With almenoUno true, the
	 * result is whether any character of s occurs in s1; with almenoUno false, whether every one
	 * does. Example: s "A, C" and s1 "C" gives true with almenoUno and false without it, because A
	 * is missing from s1. An s made only of spaces and commas gives false with almenoUno and true
	 * without it.
	 */
	public static boolean verificaUguaglianza(String s, String s1, boolean almenoUno){
		int lenS = s.length();
		int lenS1 = s1.length();
		for(int i=0; i<lenS; i++) {
			char c = s.charAt(i);
			if(c ==' ' || c == ',') continue;
			if(almenoUno){
				for(int j=0; j<lenS1; j++){
					if(c == s1.charAt(j))
						return true;
				}
			} else{
				if(s1.indexOf(c,0)  == -1)
					return false;
			}
		}
		// Reached only when no early return fired: no match was found in any-mode, and no miss in
		// all-mode.
		return !almenoUno;    
	}

	/**
	 * Returns the highest module number over the 14 frames SF to SX, and never less than 1. For
	 * each frame present it parses the last element of dich.ricavaModuliDaQuadro as that frame's
	 * number. Frames that are absent count as 0.
	 */
	public int maxModuli() {

		int moduloMax = 1;
		String quadro = "";
		int modulo = 0;
		String[] quadri = {"SF","SG","SH","SI","SK","SL","SM","SO","SP","SQ","SR","ST","SV","SX"};

		// The bound 14 must stay equal to the length of quadri.
		for(int rr = 0; rr<14; rr++){

			quadro = quadri[rr];

			if(dich.esisteQuadro(quadro))
				modulo = Integer.parseInt(dich.ricavaModuliDaQuadro(quadro).lastElement());
			else
				modulo = 0;

			if(modulo > moduloMax)
				moduloMax = modulo;

		}

		return moduloMax;

	}

	/**
	 * Returns 0 when the field exists. Otherwise it returns code 6348 with the joined field code
	 * and the caller's severity. Example: SR, 002, 001 and 00000001 give SR00200100000001.
	 */
	protected int campoObbligatorio(String quadro, String riga, String colonna, String modulo, String cfPerc, int codErr){

		int rc=0;

		if(!dich.esisteCampo(quadro, riga, colonna, modulo)){
			String codCampo = new StringBuffer(quadro).append(riga).append(colonna).append(modulo).toString();
			rc=d.DIA(rc, codErr, codFiscDichiarante, "6348", codCampo, "", "", "", cfPerc);
		}
		return rc;

	}

	/**
	 * rigacols is the row-and-column part, so confrontaCF("SF", m, "", "001001") looks at SF001001
	 * followed by m. Only a value equal to codFiscDichiarante gives 6000.
	 */
	protected int confrontaCF(String quadro, String modulo, String cfperc, String rigacols){

		int rc=0;
		String codCampo = quadro + rigacols + modulo;		
		if(S(codCampo).equals(codFiscDichiarante))
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6000", codCampo, S(codCampo), "", "", cfperc);

		return rc;

	}

	/**
	 * True only when the field is not blank and equals one entry of codici exactly. The blank test
	 * trims the value, but the comparison does not, so surrounding spaces make the match fail.
	 */
	protected boolean controllaCodiciAlfa(String quadro, String riga, String colonna, String modulo, String[] codici){

		String valCampo = S(quadro + riga + colonna + modulo);

		if(valCampo.trim().length() == 0)
			return false; 
		else{

			for(int i=0;i<codici.length;i++){
				if(valCampo.equals(codici[i]))
					return true;
			}
			return false;

		}

	}

	/**
	 * Validates a 17-character protocol together with a 6-character progressive. On system 0 only,
	 * when both have full length and either one is all zeros, the method returns false at once.
	 * Otherwise an all-zero or blank protocol counts as absent, and only then may the progressive
	 * be blank or all zeros. Any other protocol has to pass the date, time and number tests below.
	 */
	public static boolean controlloProtocolloTelematico(String protocollo, String progr_dich, String annoDich){


		boolean protOK = true;
		String data_invio = "";
		String ora_invio = "";
		String min_invio = "";
		String sec_invio = "";
		String num_invio = "";
		boolean protAss = false;

		/* Controllo solo se il protocollo ha tutti i caratteri ad 0 */
		if(protocollo.trim().length() == 17 && progr_dich.trim().length() == 6 &&
				BaseTelem.currentSystem == 0 &&
				(protocollo.equals("00000000000000000") || progr_dich.equals("000000"))) {

			return false;


		} 
		else {

			// The protocol is read as YYMMDDhhmmssNNNNN. Example: 11033114253000042 gives date
			// 31032011, hour 14, minute 25, second 30 and number 00042.
			if(protocollo.trim().length() == 17) {

				if(protocollo.equals("00000000000000000"))
					protAss = true;
				else {

					// 1) controllo data invio
					data_invio = protocollo.substring(4,6) + protocollo.substring(2,4) + "20" + protocollo.substring(0,2);
					// 2) controllo ora invio
					ora_invio = protocollo.substring(6,8);
					// 3) controllo minuti invio
					min_invio = protocollo.substring(8,10);
					// 4) controllo secondi invio
					sec_invio = protocollo.substring(10,12);
					// 5) controllo numero invio
					num_invio = protocollo.substring(12,17);			

					// Rejects a date that is not numeric, is all zeros, has the form 0000 followed
					// by annoDich, or fails Util.controlloData. After that, hours up to 47 pass,
					// minutes and seconds up to 59, and the sequence number must not be zero. The
					// else-if chain stops at the first failure.
					if( !Util.isNumericoAssoluto(data_invio) 															||	
							data_invio.equals("00000000") 						                                                   							||
							data_invio.equals("0000" + annoDich)                                                                 							||
							!Util.controlloData(data_invio)                                                                      	 ) 
						protOK = false;  
					else if(!Util.isNumericoAssoluto(ora_invio) || Util.valoreDouble(ora_invio) > 47)       
						protOK = false;
					else if(!Util.isNumericoAssoluto(min_invio) || Util.valoreDouble(min_invio) > 59)       
						protOK = false;
					else if(!Util.isNumericoAssoluto(sec_invio) || Util.valoreDouble(sec_invio) > 59)       
						protOK = false; 
					else if(!Util.isNumericoAssoluto(num_invio) || Util.valoreDouble(num_invio) == 0)       
						protOK = false;  


				}

			} else if(protocollo.trim().length() == 0) 
				protAss = true;
			else
				protOK = false;

			// A 6-character progressive must be numeric and may be all zeros only when the
			// protocol is absent. A blank progressive likewise needs protAss, and any other length
			// fails.
			if(progr_dich.trim().length() == 6) {			
				if(!Util.isNumericoAssoluto(progr_dich) || (progr_dich.equals("000000") && !protAss))
					protOK = false;
			}  
			else if(progr_dich.trim().length() == 0) {
				if(!protAss)
					protOK = false;
			}  
			else 
				protOK = false;

			return protOK;		

		}


	}

	/**
	 * On any system other than 0, only codes starting with X, Y or Z are written, and the rest are
	 * dropped. An empty codice throws at charAt(0) on those systems.
	 */
	public void inserisciCampo(String codice, String valore){
		// fuori dal sistema 0 si scrivono solo i campi X, Y e Z
		if(BaseTelem.currentSystem != 0) {
			if((codice.charAt(0) == 'X') || (codice.charAt(0) == 'Y') || (codice.charAt(0) == 'Z')){
				dich.scriviValoreCampo(codice,valore);
			}
		} else {
			dich.scriviValoreCampo(codice,valore);
		}	
	}

	/**
	 * liquida calls this only for module 1. When SX is absent the three fields keep whatever
	 * values they held before.
	 */
	public void inizializzaSommeSX(String modulo){

		if(dich.esisteQuadro("SX")){

			SX_4_5 = L("SX004005" + modulo);
			SX_38_1 = L("SX038001" + modulo);
			SX_39_1 = L("SX039001" + modulo);

		}

	}

	/**
	 * Compares SX004005 of module 1 with ammontare_scomputo minus SX038001 and SX039001. The
	 * tolerance is two units below and numeroAmmontareScomputo minus one above. Example: 1000 −
	 * 100 − 50 with three addends gives 850, so the accepted range is 848 to 852.
	 */
	public int controlloSX_SVST(){

		int rc = 0;
		long operazione = 0;
		String modulo = Util.formNum(8,1);
		String codice_campo = "";

		codice_campo = "SX004005" + modulo;
		operazione = ammontare_scomputo - SX_38_1 - SX_39_1;
		long[] limiti = restituisciLimitiTroncamento(SX_4_5,operazione,numeroAmmontareScomputo,2);

		// CODWARNING is used when casella152 is "1" and SX004005 of module 1 is above the computed
		// amount. In every other case the message uses codGravConferma.
		if (casella152.equals("1") && L(codice_campo) > operazione)
			codErrore = CODWARNING;
		else
			codErrore = codGravConferma;

		if(limiti != null){
			// Equal bounds mean a single accepted value, so the message carries one limit instead
			// of a range. The same pattern recurs after every tronca call below.
			if (limiti[0] == limiti[1])
				rc = d.DIA(rc, codErrore, codFiscDichiarante, "6490", codice_campo, SX_4_5, limiti[0], "", "");
			else
				rc = d.DIA(rc, codErrore, codFiscDichiarante, "6490", codice_campo, SX_4_5, limiti[0], limiti[1], "");
		}

		return rc;

	}


	/**
	 * Writes only on system 0 and does nothing elsewhere. A non-zero value is rounded to two
	 * decimals and formatted by Util before it is written, while zero is written directly as 0.0.
	 */
	public void inserisciCampo(String codice, double valore) {

		String valoreNum = "";

		if(BaseTelem.currentSystem == 0) {

			if(valore != 0) {
				valoreNum = Util.format(Util.arrotondaDecimali(valore,2));
				dich.scriviValoreCampo(codice,valoreNum);
			} else
				dich.scriviValoreCampo(codice,0.0);

		}		
	}


	/**
	 * Whole-return entry point. It returns 0 at once for an empty return or for supplier types 7
	 * and 8. Otherwise it walks the modules from dich.firstModulo to dich.maxModuli. In each
	 * module it first updates riassuntivi and then runs the present frames in a fixed order, with
	 * ST and SV before their sums and the SX module-1 check before the SX totals. The return value
	 * is the larger of rc and d.restituisciRC().
	 */
	@Override
	public int liquida() {

		int rc                          = 0;
		String modulo         	    = "";
		int  numMinMod     	    = 0;
		int numMaxMod 		    = 0;

		// Set before the empty-return exit, so even an empty return leaves controlli matching the
		// current system.
		controlli = (BaseTelem.currentSystem == 1);

		d.getInf().ASSISTENZA = false;

		// An empty return exits after only controlli and the ASSISTENZA flag have been set.
		if(dich.size() == 0)
			return rc;


		if(tipoFornitore==7 || tipoFornitore==8) {

			return rc;

		} else {

			numMinMod = dich.firstModulo();
			numMaxMod = dich.maxModuli();

			String p = BS(15);

			// Same rule as in liquidaAssistenza: a numeric declarant code plus a non-blank BS(15)
			// sets sostPNF.
			if( Util.isNumericoAssoluto(codFiscDichiarante) && p.trim().length() != 0 )
				sostPNF = true;
			else
				sostPNF = false;

			// SS is checked only when AI(7) and AI(8) are both zero. The same condition gates the
			// box checks in liquidaRecBSezFirma.
			boolean non_parziale = false;
			if(AI(7) == 0 && AI(8) == 0)
				non_parziale = true;

			// On system 6 the box comes from the SX frame and is copied into record B field 152;
			// on other systems record B is the source. The value has to be known before the loop,
			// because sommaProspettoSX reads it on module 1 and controlloSX_SVST reads it
			// afterwards.
			if (BaseTelem.currentSystem==6) {
				casella152 = dich.prendiValoreCampo("SX00000100000001");
				recordB.impostaValore(casella152, 152);
			} else
				casella152 = recordB.prendiValore(152);


			// Module numbers are formatted to 8 digits, so 3 becomes 00000003, and that string
			// ends every field code.
			for(int indmod = numMinMod; indmod <= numMaxMod; indmod++) {

				modulo = Util.formNum(8,indmod); 
				// Runs before the SS check of this module, so liquidaSS compares against totals
				// that already include the current module.
				aggiorna_riassuntivi(modulo);

				// Only module 1 holds the SX amounts that controlloSX_SVST needs after the loop.
				if(indmod == 1)
					inizializzaSommeSX(modulo);

				if(dich.esisteQuadroModulo("SF",modulo) )
					rc = Util.aggRc(rc,liquidaSF(modulo));

				if(dich.esisteQuadroModulo("SG",modulo))
					rc = Util.aggRc(rc,liquidaSG(modulo));
				
				if(dich.esisteQuadroModulo("SH",modulo))
					rc = Util.aggRc(rc,liquidaSH(modulo));

				if(dich.esisteQuadroModulo("SI",modulo))
					rc = Util.aggRc(rc,liquidaSI(modulo));

				if(dich.esisteQuadroModulo("SK",modulo))
					rc = Util.aggRc(rc,liquidaSK(modulo));

				if(dich.esisteQuadroModulo("SL",modulo))
					rc = Util.aggRc(rc,liquidaSL(modulo));

				if(dich.esisteQuadroModulo("SM",modulo))
					rc = Util.aggRc(rc,liquidaSM(modulo));

				if(dich.esisteQuadroModulo("SO",modulo))
					rc = Util.aggRc(rc,liquidaSO(modulo));
				
				if(dich.esisteQuadroModulo("SP",modulo))
					rc = Util.aggRc(rc,liquidaSP(modulo));				
				
				if(dich.esisteQuadroModulo("SQ",modulo))
					rc = Util.aggRc(rc,liquidaSQ(modulo));				

				if(dich.esisteQuadroModulo("SR",modulo))
					rc = Util.aggRc(rc,liquidaSR(modulo));

				// SSliquidato records that SS was handled inside the loop, so the last-module step
				// skips it.
				if( non_parziale && dich.esisteQuadroModulo("SS",modulo) ) {
					rc = Util.aggRc(rc,liquidaSS(modulo));
					SSliquidato = true;
				}
				
				if(dich.esisteQuadroModulo("ST",modulo))
					rc = Util.aggRc(rc,liquidaST(modulo));
				
				if(dich.esisteQuadroModulo("SV",modulo))
					rc = Util.aggRc(rc,liquidaSV(modulo));

				// Every module holding ST or SV adds to ammontare_scomputo, which controlloSX_SVST
				// uses once after the loop.
				if(dich.esisteQuadroModulo("ST",modulo) || dich.esisteQuadroModulo("SV",modulo))
					sommaSTSV(modulo);
				
				
				if(dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001"))
					rc = Util.aggRc(rc,liquidaSXmodulo1(modulo));

				if(dich.esisteQuadroModulo("SX",modulo)){
					rc = Util.aggRc(rc, controllaProspettoSX(modulo));
				}
				
				// sommaProspettoSX walks every module by itself, so this single call on the
				// module-1 iteration covers the SX rows of the whole return.
				if(dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001"))
					rc = Util.aggRc(rc, sommaProspettoSX());

			}

			// Runs only when M77012.lastModulo is set. The checks that need the whole return
			// follow here: compiled frames, SS, record B boxes and the SX offset total.
			if (M77012.lastModulo) {

				ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

				int prog_invio = AI(7);
				int num_invio = AI(8);

				Sezione quadri_compilati = new QuadriCompilatiSS(d, doc, "AN", 74, 74, prog_invio, num_invio);

				quadri_compilati.liquida();

				// If the loop met no SS module, SS is still checked against module 1, so the
				// totals gathered from the frames are compared anyway.
				if((non_parziale) && !SSliquidato )
					rc = Util.aggRc(rc,liquidaSS("00000001"));

				rc=Util.aggRc(rc,liquidaRecBSezFirma());

				// Sits after the loop because ammontare_scomputo is complete only once every
				// module has been summed.
				rc = Util.aggRc(rc, controlloSX_SVST());

				// These totals are module-wide accumulators, and SSliquidato a per-return flag;
				// resetting them after the last module keeps one return's figures out of the next
				// return handled by the same instance.
				SX_4_5 = 0;
				SX_38_1 = 0;
				SX_39_1 = 0;
				ammontare_scomputo = 0;
				numeroAmmontareScomputo = 0;
				SSliquidato = false;

			}

		}
		return Math.max(rc, d.restituisciRC());
	}


	/**
	 * Checks the body codes in rows 7 to 30 of one SX module. A trimmed code of 2 characters goes
	 * to controlloRegione, one of 4 characters to controlloComune, and any other length gives
	 * 1012. For 770 it also checks row 48 against 5, 6 and 7 percent of row 47. Finally it checks
	 * SX049001 against the sum of the three row-48 columns.
	 */
	protected int controllaProspettoSX( String modulo ){

		int rc = 0;

		String riga = "";

		// On system 6 the codes of the other modules are loaded first, so a code repeated across
		// modules is caught.
		if(BaseTelem.currentSystem == 6) 
			caricaEnteSx(modulo);

		for(int indriga = 7; indriga <= 30; indriga++) {//SX007001XXXX

			riga = Util.formNum(3,indriga);

			if( dich.esisteQuadroRigaModello("SX", riga, modulo) ){

				String codEnte = S("SX" + riga + "001" + modulo).trim();

				// The presence test comes first, so a missing code never reaches the length tests.
				if( !dich.esisteCampo("SX" + riga + "001" + modulo) )
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", "SX" + riga + "001" + modulo, codEnte, "");
				else if(codEnte.length() == 2)
					rc = Util.aggRc(rc,controlloRegione(codEnte , riga, modulo));
				else if( codEnte.length() == 4 )
					rc = Util.aggRc(rc,controlloComune(codEnte , riga, modulo));
				else if( codEnte.length() != 4 && codEnte.length() != 2 )
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012", "SX" + riga + "001" + modulo, codEnte, "");

			}

		}

		if(TIPO_MODELLO.equals("770")) {
			String SX48_1 = "SX048001" + modulo;
			long valSX48_1 = L(SX48_1);
			long somma5per100 = 0;

			// Integer arithmetic truncates: 1999 × 5 / 100 gives 99, and any declared value whose
			// difference from it is at most 1 passes.
			somma5per100 = L("SX047001" + modulo)*5/100;

			if(Math.abs(valSX48_1 - somma5per100) > 1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", SX48_1, valSX48_1, somma5per100, "", "");

			String SX48_2 = "SX048002" + modulo;
			long valSX48_2 = L(SX48_2);
			long somma6per100 = 0;

			somma6per100 = L("SX047002" + modulo)*6/100;

			if(Math.abs(valSX48_2 - somma6per100) > 1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", SX48_2, valSX48_2, somma6per100, "", "");

			String SX48_3 = "SX048003" + modulo;
			long valSX48_3 = L(SX48_3);
			long somma7per100 = 0;

			somma7per100 = L("SX047003" + modulo)*7/100;

			if(Math.abs(valSX48_3 - somma7per100) > 1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", SX48_3, valSX48_3, somma7per100, "", "");

		}

		String op48 = "";

		// Produces SX048001+SX048002+SX048003. tronca needs each code to be exactly 8 characters,
		// with one sign between codes.
		op48 = "SX048001"+PIU+"SX048002"+PIU+"SX048003";

		// With three added terms, tronca accepts values from the sum up to the sum plus 2.
		long[] limiti48 = tronca(modulo, S("SX049001" + modulo), op48, dich);	

		if(limiti48 != null){
			if (limiti48[0] == limiti48[1])
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "SX049001" + modulo, S("SX049001" + modulo), limiti48[0], "", "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "SX049001" + modulo, S("SX049001" + modulo), limiti48[0], limiti48[1], "");
		}

		return rc;

	}

	/**
	 * Scans the 24 candidate codes built from 1 to 24. Any other string, including one with
	 * surrounding spaces, returns false.
	 */
	protected boolean esisteRegione(String codEnte){
		String valoreRegione = "";

		for(int i = 1; i <= 24; i++) {

			if(i < 10)
				valoreRegione = "0" + Util.formNum(1,i);
			else
				valoreRegione = Util.formNum(2,i);

			if(codEnte.equals(valoreRegione))
				return true;

		}

		return false;
	}

	/**
	 * An unknown municipal code gives 6191. A known code already in codiceComuneSX gives 6488;
	 * otherwise the code is stored, so a later row or module that repeats it hits 6488.
	 */
	protected int controlloComune(String codEnte,String riga, String modulo){

		int rc = 0;

		if(!ComuniProvincia.esisteCodCat(codEnte)) 
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6191", "SX" + riga + "001" + modulo, codEnte, "");
		else {//controlli d'integrita
			if(codiceComuneSX.containsKey(codEnte))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6488", "SX" + riga + "001" + modulo, "", "");
			else
				codiceComuneSX.put(codEnte,codEnte);
		}//end controlli d'integrita

		return rc;

	}

	/**
	 * Same pattern as controlloComune, with 6487 for an unknown region. Regions and municipal
	 * codes share codiceComuneSX, and since their lengths differ their keys cannot clash.
	 */
	protected int controlloRegione(String codEnte,String riga, String modulo){

		int rc = 0;

		if(!esisteRegione(codEnte))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6487", "SX" + riga + "001" + modulo, codEnte, "");
		else {//controlli d'integrita
			if(codiceComuneSX.containsKey(codEnte))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6488", "SX" + riga + "001" + modulo, "", "");
			else
				codiceComuneSX.put(codEnte,codEnte);
		}//end controlli d'integrita

		return rc;

	}



	/**
	 * Somma gli importi del prospetto SX per colonna e li confronta con quelli dichiarati nel primo modulo.
	 * 
	 * @return it contiene il risultato dei controlli.
	 */
	protected int sommaProspettoSX(){
	int rc = 0;
	String riga = "";
	String quadro = "SX";
	String modulo = "";
	
		// A new table on every call, so sums never carry over from an earlier call. Columns 2 to 7
		// of rows 5 to 30 in every module go to aggiornaValori under the key SX004 followed by the
		// column, with a blank agent code. Each present field counts as one positive addend.
		sommaSX = new TabellaRiassuntivi12();
		for(int i=1;i<=dich.maxModuli();i++){
			modulo = Util.formNum(8, i);			
			for(int indriga=5;indriga<=30;indriga++){
				riga = Util.formNum(3, indriga);
				if(dich.esisteCampo(quadro + riga + "002" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004002";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"002"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
				if(dich.esisteCampo(quadro + riga + "003" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004003";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"003"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
				if(dich.esisteCampo(quadro + riga + "004" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004004";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"004"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
				if(dich.esisteCampo(quadro + riga + "005" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004005";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"005"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
				if(dich.esisteCampo(quadro + riga + "006" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004006";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"006"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
				if(dich.esisteCampo(quadro + riga + "007" + modulo)) {
					long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
					String CFSostituto = "";
					String codice_campo_SX4 = "SX004007";

					valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+riga+"007"+modulo);
					valori[TabellaRiassuntivi12.POSITIVI]=1;
					valori[TabellaRiassuntivi12.NEGATIVI]=0;
					valori[TabellaRiassuntivi12.TROVATO_SS]=0;
					sommaSX.aggiornaValori(CFSostituto, codice_campo_SX4,valori);
				}
			}
		}
		// Each column total is compared with row 4 of module 1; column 3, for example, is compared
		// with SX00400300000001. CODWARNING is used when casella152 is "1" and the declared value
		// is above valori[0]; otherwise the message uses codGravConferma.
		if(sommaSX.size()!=0){
		    String CFSostituto="";
		    String modulo1="00000001";
		    for (int indcol=2;indcol<=7;indcol++){
		    	String codice_campo = "";

		    	codice_campo = "SX004"+Util.formNum(3,indcol);
				long[] valori=sommaSX.leggiValori(CFSostituto,codice_campo);
				int codErrore;
				if(casella152.equals("1")&&L(codice_campo+modulo1)>valori[0]){
					codErrore=CODWARNING;
				}else{
					codErrore=codGravConferma;
				}
				sommaSX.inserisciValori(CFSostituto, codice_campo, valori);
				// Tolerance follows the addend counts. Example: three addends summing to 500 with
				// no negatives accept 500 to 502.
				long[] limiti=restituisciLimitiTroncamento(L(codice_campo+modulo1),valori[TabellaRiassuntivi12.IMPORTO], valori[TabellaRiassuntivi12.POSITIVI], valori[TabellaRiassuntivi12.NEGATIVI]);
				if(limiti!=null){
					if(limiti[0]==limiti[1]){
						rc=d.DIA(rc,codErrore,codFiscDichiarante,"6486",codice_campo+modulo1,L(codice_campo+modulo1),limiti[0],"","");
					}else{
						rc=d.DIA(rc,codErrore,codFiscDichiarante,"6486",codice_campo+modulo1,L(codice_campo+modulo1),limiti[0],limiti[1],"");
					}
				}
				
			}
			
		}
		return rc;
		
	}

	/**
	 * Liquida i controlli relativi sull'anagrafica di un percipiente
	 * @param quadro: quadro in liquidazione.
	 * @param riga: riga del quadro in liquidazione.
	 * @param modulo: modulo in liquidazione.
	 * @param cfPerc: codice fiscale del percipiente.
	 * @return it contiene il risultato dei controlli.
	 */
	protected int liquidaAnaPerc(String quadro, String riga, String modulo, String cfPerc) {
		int rc=0;
		String colStatoEstero="";
		String cfcampo;		
		cfcampo=quadro+riga+"001"+modulo;
		
		// Liquidazione riga SR
		
		if (quadro.equals("SR")) {
		  // liquidazione casella percipiente SR
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"001",modulo,cfPerc,codGravDatiIncoerenti));
		}
		// liquidazione stato estero
		if (quadro.equals("SF")||quadro.equals("SK")||quadro.equals("SL")||quadro.equals("SO")||quadro.equals("SP"))
			colStatoEstero="011";
		else if (quadro.equals("AU"))
		  colStatoEstero="017";
		// For SF, SK, SL, SO, SP and AU, either the foreign state column (011, or 017 for AU) or
		// column 001 must be present; otherwise the row gets 6024.
		if (quadro.equals("SF")||quadro.equals("SK")||quadro.equals("SL")||quadro.equals("SO")||quadro.equals("SP")||quadro.equals("AU")) {
			boolean esisteStatoEstero = dich.esisteCampo(quadro, riga, colStatoEstero, modulo);
			String campo=quadro+riga+"001"+modulo;
			if (!esisteStatoEstero && !dich.esisteCampo(campo)) {
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6024", campo, S(campo),"", "", cfPerc);
			}
		}

		// Liquidazione casella Codice fiscale
		
		if (quadro.equals("AU")||quadro.equals("SF")||quadro.equals("SK")||quadro.equals("SL")||quadro.equals("SO")||
			quadro.equals("SR")||quadro.equals("SP")) {
			// Column 002 is required for all these frames. Columns 003 to 006 are required only
			// when a percipient code is given and it does not pass Util.isNumericoAssoluto.
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"002",modulo,cfPerc,codGravDatiIncoerenti));
			
			if (!cfPerc.equals("")&&!Util.isNumericoAssoluto(cfPerc)) {
					String colonna="";
					for (int col=3;col<=6;col++) {
						colonna=Util.formNum(3, col);
						rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,colonna,modulo,cfPerc,codGravDatiIncoerenti));
					}
					String campo = quadro + riga + "007" + modulo;
					String campo1 = quadro + riga + "005" + modulo;
					int codErrore=0;
					// Inside the help flow the name and date mismatches use codGravDatiIncoerenti;
					// outside it they use codGravConferma.
					if (assistenza) {
						codErrore=codGravDatiIncoerenti;
					} else {
						codErrore=codGravConferma;
					}
					// CF is built only when column 007 is neither EE nor 0 and column 005 is
					// positive. The date in 005 is read as DDMMYYYY, so 15031980 gives day 15,
					// month 3 and year 1980. CF return codes 5, 6 and 7 lead to 6119 on the
					// surname, 6120 on the name and 6121 on the date.
					if(!S(campo).trim().equals("EE")){
						if(!S(campo).trim().equals("0")){
							if(L(campo1)>0 ) {
							
				            CF c = new CF( 
					            S(quadro + riga + "001" + modulo),     // cod.fisc
					            S(quadro + riga + "002" + modulo),     // cognome
					            S(quadro + riga + "003" + modulo),     // nome
					            S(quadro + riga + "005" + modulo).substring(4,8), // anno
					            Integer.parseInt(S(quadro + riga + "005" + modulo).substring(2,4)), // mese
					            Integer.parseInt(S(quadro + riga + "005" + modulo).substring(0,2)), // giorno 
					            S(quadro + riga + "004" + modulo));   // comune	           
				            if (c.getCfCodiceRitorno() == 5){
				            	rc=d.DIA(rc, codErrore, codFiscDichiarante,
										 "6119", quadro+riga+"002"+modulo, 
										 S(quadro+riga+"002"+modulo),"","",cfPerc);		
				            }
				            
				            if (c.getCfCodiceRitorno() == 6){
				            	rc=d.DIA(rc, codErrore, codFiscDichiarante,
										 "6120", quadro+riga+"003"+modulo, 
										 S(quadro+riga+"003"+modulo),"","",cfPerc);		
				            }
				            
				            if (c.getCfCodiceRitorno() == 7){
				            	rc=d.DIA(rc, codErrore, codFiscDichiarante,
										 "6121", quadro+riga+"005"+modulo, 
										 S(quadro+riga+"005"+modulo),"","",cfPerc);		
				            }
							}
						}
					}
				
			}
			// 6220 fires when column 001 is missing, some of 003 to 006 are present, and not all
			// of 002 to 006 are. Its field code puts three spaces in place of the column to point
			// at the whole row.
			if(!dich.esisteCampo(cfcampo) && dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"003","004","005","006"},modulo) && 
					!dich.esistenzaTuttiCampi(quadro,riga,new String[]{"002","003","004","005","006"},modulo,true))
				rc=d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante,"6220", quadro + riga +"   "+modulo, "","", "", cfPerc);
		}
	
			
		// Column 008 is required at the codGravConferma severity for these frames. For AU and SF
		// it is required only when the foreign state column is empty.
		if (quadro.equals("SK")||quadro.equals("SL")||quadro.equals("SO")||quadro.equals("SR")||quadro.equals("SP")) {
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"008",modulo,cfPerc,codGravConferma));			
			
		} 
		if ((quadro.equals("AU")||quadro.equals("SF"))&&!dich.esisteCampo(quadro, riga, colStatoEstero, modulo)) {
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"008",modulo,cfPerc,codGravConferma));			
		}
		
		// Liquidazione sedi legali/indirizzo
		
		if (quadro.equals("SF")||quadro.equals("SK")||quadro.equals("SL")||quadro.equals("SO")||quadro.equals("SP")) {
			// Province 009 and address 010 depend on the foreign state. Without a foreign state,
			// the province must be present and not EE, and the address must be present. With a
			// foreign state, the province must be absent, EE or 0.
			boolean trovato = dich.esisteCampo(quadro, riga, colStatoEstero, modulo);

			String campoPR = quadro + riga + "009" + modulo;
			if (!trovato && (!dich.esisteCampo(campoPR)||S(campoPR).trim().equals("EE")))
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante, "6029", campoPR,S(campoPR),"","", cfPerc);
			if (trovato && dich.esisteCampo(campoPR)&&!S(campoPR).trim().equals("EE")&&!S(campoPR).trim().equals("0")) {
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante, "6025", campoPR,S(campoPR),"","", cfPerc);
			}
			String campoIndirizzo=quadro + riga + "010" + modulo;
			if (!trovato && !dich.esisteCampo(campoIndirizzo))
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante, "6024", campoIndirizzo, S(campoIndirizzo),"", "", cfPerc);
		}
		
		// For SR, column 010 is required only when 009 holds a value other than EE, PL, ZA or FU.
		if(quadro.equals("SR")) {
			String campo=quadro+riga+"009"+modulo;
			if (dich.esisteCampo(campo)&&!S(campo).equals("EE")&&!S(campo).equals("PL")&&!S(campo).equals("ZA")&&
					!S(campo).equals("FU"))
				rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,"010",modulo,cfPerc,codGravConferma));
		}
		return rc;
	}

	/**
	 * Checks the representative block of a row. col gives, in order: code, surname, name,
	 * birthplace, birth date, and then the columns used at indexes 5 to 10. Indexes up to 10 are
	 * read, so col must have at least 11 entries, as each caller passes.
	 */
	private int liquidaAnaRapr(String quadro, String riga, String[] col, String modulo, String cfPerc) {
		int rc = 0;
		String cf = quadro + riga + col[0] + modulo;
		String cognDenom = quadro + riga + col[1] + modulo;
		
		boolean esisteCognDenom = dich.esisteCampo(cognDenom);
		// A missing surname gives 1016, and the block checks that follow run only when the surname
		// exists.
		if (!dich.esisteCampo(cognDenom)) {
			rc=d.DIA(rc,codGravDatiIncoerenti, codFiscDichiarante,"1016", cognDenom,"","", "", cfPerc);
		}
		if (esisteCognDenom) {
			// A code that Util.numerico rejects requires all of col[2] to col[5]; otherwise the
			// row gets 6049.
			if (!Util.numerico(S(cf))&& !dich.esistenzaTuttiCampi(quadro,riga,new String[]{col[2],col[3],col[4],col[5]},modulo,true))
				rc=d.DIA(rc,codGravConferma, codFiscDichiarante,"6049", quadro+riga+"   "+modulo, "","", "", cfPerc);
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,col[7],modulo,cfPerc,codGravConferma));
			String prov = quadro + riga + col[8] + modulo;
			// A province in col[8] that is missing or EE is allowed only when col[10] is present.
			if ((!dich.esisteCampo(prov) || S(prov).trim().equals("EE")) && !dich.esisteCampo(quadro, riga, col[10], modulo))
				rc=d.DIA(rc,codGravConferma, codFiscDichiarante,"6029", quadro + riga + col[8] + modulo,"","", "", cfPerc);
			rc=Util.aggRc(rc,campoObbligatorio(quadro,riga,col[9],modulo,cfPerc,codGravConferma));
		}
		// 6219 fires when some of col[2] to col[5] are present but not all of col[1] to col[5].
		// The code-consistency test runs only in the other case.
		if (dich.esisteAlmenoUnCampo(quadro, riga, new String[]{col[2],col[3],col[4],col[5]},modulo) 
				&& !dich.esistenzaTuttiCampi(quadro, riga, new String[]{col[1],col[2],col[3],col[4],col[5]}, modulo, true))
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante, "6219", quadro + riga  + "   "+ modulo, "","", "", cfPerc);
		else {
			String prov = quadro + riga + col[6] + modulo;
			String data = quadro + riga + col[4] + modulo;
			String codFisc = quadro + riga + col[0] + modulo;
			int codErrore=0;
			if (assistenza) {
				codErrore=codGravDatiIncoerenti;
			} else {
				codErrore=CODWARNING;
			}
			// CF is tried only with a province other than EE or 0, a positive date and a code
			// present. Return codes 1 to 4 give 1013 on the code; 5 to 7 give the surname, name
			// and date messages. Outside the help flow they use CODWARNING.
			if (!S(prov).trim().equals("EE")&&!S(prov).trim().equals("0")&&L(data)>0 && dich.esisteCampo(codFisc)) {
	            CF c = new CF( 
		            S(quadro + riga + col[0] + modulo),     // cod.fisc
		            S(quadro + riga + col[1] + modulo),     // cognome
		            S(quadro + riga + col[2] + modulo),     // nome
		            S(quadro + riga + col[4] + modulo).substring(4,8), // anno
		            Integer.parseInt(S(quadro + riga + col[4] + modulo).substring(2,4)), // mese
		            Integer.parseInt(S(quadro + riga + col[4] + modulo).substring(0,2)), // giorno 
		            S(quadro + riga + col[3] + modulo));   // comune
	            
	            if (c.getCfCodiceRitorno() > 0 && c.getCfCodiceRitorno() < 5) {
	            	 rc=d.DIA(rc, codErrore, codFiscDichiarante,
                             "1013", quadro+riga+col[0]+modulo, 
                             "","","",cfPerc);
	            }
	            
	            if (c.getCfCodiceRitorno() == 5){
	            	 rc=d.DIA(rc, codErrore, codFiscDichiarante,
                             "6119", quadro+riga+col[1]+modulo, 
                             "","","",cfPerc);
	
	            }
	            if (c.getCfCodiceRitorno() == 6){
	            	 rc=d.DIA(rc, codErrore, codFiscDichiarante,
                             "6120", quadro+riga+col[2]+modulo, 
                             "","","",cfPerc);
	            }
	            
	            if (c.getCfCodiceRitorno() == 7){
	            	 rc=d.DIA(rc, codErrore, codFiscDichiarante,
                             "6121", quadro+riga+col[4]+modulo, 
                             "","","",cfPerc);
	            }
			}
		}
		return rc;
	}

  /**
   * Checks one frame of one module for the help flow. It gives d a fresh Inf, resets the
   * severities (conferma is 8 or 14 depending on flagConferma), and runs only the branch that
   * matches quadro. The return codes of the frame methods are not collected in this method.
   */
  @Override
  public void liquidaAssistenza(String quadro, String modulo) {
    d.newIstance(new Inf());
    // assistenza is true on systems 0 and 3, and soloRc on system 6. Either one makes casella152
    // come from SX module 1 and copies it into record B field 152.
    assistenza = BaseTelem.currentSystem == 0
                || BaseTelem.currentSystem == 3;
    soloRc = BaseTelem.currentSystem == 6;
    if (assistenza || soloRc) {
      casella152 = dich.prendiValoreCampo("SX00000100000001");
      recordB.impostaValore(casella152, 152);
    } else {
      casella152 = recordB.prendiValore(152);
    }

    d.getInf().ASSISTENZA = true;

    codFiscDichiarante = BS(2).trim();

    CODWARNING = 4;
    codGravDatiIncoerenti = 16;
    codGravConferma = flagConferma ? 8 : 14;

    if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
      sostPNF = true;
    } else {
      sostPNF = false;
    }

    if (quadro.equals("AN")) {
        liquidaTRecBAssistenza();
    }
    /* SF ------------------------------------------------------------------- */
    if (quadro.equals("SF") && dich.esisteQuadroModulo("SF", modulo)) {
      liquidaSF(modulo);
    }
    /* SG ------------------------------------------------------------------- */
    if (quadro.equals("SG") && dich.esisteQuadroModulo("SG", modulo)) {
      liquidaSG(modulo);
    }
    /* SH ------------------------------------------------------------------- */
    if (quadro.equals("SH") && dich.esisteQuadroModulo("SH", modulo)) {
      liquidaSH(modulo);
    }
    /* SI ------------------------------------------------------------------- */
    if (quadro.equals("SI") && dich.esisteQuadroModulo("SI", modulo)) {
      liquidaSI(modulo);
    }
    /* SK ------------------------------------------------------------------- */
    if (quadro.equals("SK") && dich.esisteQuadroModulo("SK", modulo)) {
      liquidaSK(modulo);
    }
    /* SL ------------------------------------------------------------------- */
    if (quadro.equals("SL") && dich.esisteQuadroModulo("SL", modulo)) {
      liquidaSL(modulo);
    }
    /* SM ------------------------------------------------------------------- */
    if (quadro.equals("SM") && dich.esisteQuadroModulo("SM", modulo)) {
      liquidaSM(modulo);
    }
    /* SO ------------------------------------------------------------------- */
    if (quadro.equals("SO") && dich.esisteQuadroModulo("SO", modulo)) {
      liquidaSO(modulo);
    }
    /* SP ------------------------------------------------------------------- */
    if (quadro.equals("SP") && dich.esisteQuadroModulo("SP", modulo)) {
      liquidaSP(modulo);
    }
    /* SQ ------------------------------------------------------------------- */
    if (quadro.equals("SQ") && dich.esisteQuadroModulo("SQ", modulo)) {
      liquidaSQ(modulo);
    }
    /* SR ------------------------------------------------------------------- */
    if (quadro.equals("SR") && dich.esisteQuadroModulo("SR", modulo)) {
      liquidaSR(modulo);
    }
    /* SS ------------------------------------------------------------------- */
    if (quadro.equals("SS") && dich.esisteQuadroModulo("SS", modulo)) {
        liquidaSSAssistenza();
    }
    /* ST ------------------------------------------------------------------- */
    if (quadro.equals("ST") && dich.esisteQuadroModulo("ST", modulo)) {
      this.liquidaST(modulo);
    }
    /* SV ------------------------------------------------------------------- */
    if (quadro.equals("SV") && dich.esisteQuadroModulo("SV", modulo)) {
      // versamentiSV must hold the payments of the other modules before liquidaSV looks for
      // repeated keys, so it is loaded first.
      caricaVersamentiSV(modulo);
      this.liquidaSV(modulo);
    }
    /* SX ------------------------------------------------------------------- */
    if (quadro.equals("SX") && modulo.equals("00000001")) {
      this.liquidaSXmodulo1(modulo);
    }
    if (quadro.equals("SX") && dich.esisteQuadroModulo("SX", modulo)) {
      // Loaded before controllaProspettoSX, so body codes repeated from other modules are found.
      caricaEnteSx(modulo);
      controllaProspettoSX(modulo);
    }
    /* TT ------------------------------------------------------------------- */
    if (quadro.equals("TT")) {
      // TT runs the steps that need every frame at once: SS, record B presence boxes, the SX/ST/SV
      // offset total and the SX column sums.
      liquidaTT();
    }
  }

  /**
   * Quadro SS.
   *
   */
  private int liquidaSS(String modulo) {
    // For SS rows 2 to 10, over the columns each row allows, this reads the total stored under the
    // agent code and field key, marks it found in SS, writes it back, and compares the SS field
    // with it. An SS agent code of "0" becomes blank, matching how aggiorna_riassuntivi keys
    // frames whose code is "0". riassuntivi must be set before this runs.
    int rc = 0;
    /* Confronto Sostituto */
    rc = Util.aggRc(rc, this.confrontaCF("SS", modulo, "", "001001"));
    String CFSostituto = S("SS001001" + modulo);
    CFSostituto = CFSostituto.equals("0") ? "" : CFSostituto;
    rc = Util.aggRc(rc, this.confrontaCF("SS", modulo, "", "001001"));
    System.out.println(dich);
    for (int indrig = 2; indrig <= 10; indrig++) {
      /* Per ogni riga controllo le colonne previste */
      for (int indcol = 1; indcol <= 7; indcol++) {
        /* Costruisco il codice campo */
        String codice_campo = "";
        // These allowed columns match the keys aggiorna_riassuntivi writes. For example, SH fills
        // SS004001 to SS004007, so row 4 allows seven columns, while SM fills only SS008001, so
        // row 8 allows one.
        if ((indrig == 2 && indcol <= 2) || (indrig == 3 && indcol <= 3)
          || (indrig == 4 && indcol <= 7) || (indrig == 5 && indcol <= 4)
          || (indrig == 6 && indcol <= 2) || (indrig == 7 && indcol <= 3)
          || (indrig == 8 && indcol <= 1) || (indrig == 9 && indcol <= 2)
          || (indrig == 10 && indcol <= 2)) {
          codice_campo = "SS"
            + Util.formNum(3, indrig)
            + Util.formNum(3, indcol);
        }
        /* Se il codice campo è valido segno il riassuntivo come trovato nel
         * quadro SS e confronto il valore del campo con l'importo e i totali
         * positivi e negativi indicati dai riassuntivi */
        if (codice_campo.length() != 0) {
          // The key has no module part, so every module of the same agent shares one total.
          long[] valori = riassuntivi.leggiValori(CFSostituto, codice_campo);
          valori[TabellaRiassuntivi12.TROVATO_SS] = 1;
          riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);
          // Example: if the table holds IMPORTO 1000, POSITIVI 4 and NEGATIVI 0, any declared SS
          // value from 1000 to 1003 passes.
          long[] limiti = restituisciLimitiTroncamento(L(codice_campo
            + modulo),
            valori[TabellaRiassuntivi12.IMPORTO],
            valori[TabellaRiassuntivi12.POSITIVI],
            valori[TabellaRiassuntivi12.NEGATIVI]);
          if (limiti != null) {
            if (limiti[0] == limiti[1]) {
              rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                "1018",
                codice_campo + modulo,
                L(codice_campo + modulo),
                limiti[0], "", "");
            } else {
              rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                "1018",
                codice_campo + modulo,
                L(codice_campo + modulo),
                limiti[0], limiti[1], "");
            }
          }
        }
      }
    }
    return rc;
  }

  /**
   * Sets record B boxes 60 to 74 to 1 or 0 according to which of the 15 frames are present, in
   * quadriSostituti order, so SF maps to 60 and SS to 74. Box 54 is always set to 1. Boxes 57 and
   * 59 show whether fields 55 and 58 are non-blank.
   */
  public void liquidaImpostaCaselle() {
    String[] quadriSostituti = {"SF","SG","SH","SI","SK","SL",
      "SM","SO","SP","SQ","SR","ST","SV","SX","SS"};
    int numeroCampo = 0;
    /* Caselle dalla 60 in poi - presenza dei quadri sostituti */
    for (int i = 1; i <= quadriSostituti.length; i++) {
      numeroCampo = i + 59;
      if (dich.esisteQuadro(quadriSostituti[i - 1])) {
        recordB.impostaValore("1", numeroCampo);
      } else {
        recordB.impostaValore("0", numeroCampo);
      }
    }
    recordB.impostaValore("1", 54);
    /* Casella 57 impostata se il campo 55 è valorizzato */
    if (BS(55).trim().length() > 0) {
      recordB.impostaValore("1", 57);
    } else {
      recordB.impostaValore("0", 57);
    }
    /* Casella 59 impostata se il campo 58 è valorizzato */
    if (BS(58).trim().length() > 0) {
      recordB.impostaValore("1", 59);
    } else {
      recordB.impostaValore("0", 59);
    }
  }

  /**
   * Memorizza in versamentiSV, per i moduli SV diversi da quello corrente,
   * la chiave = codice fiscale sostituto + periodo + ravvedimento + note +
   * capitolo + tesoreria + data versamento
   */
  public void caricaVersamentiSV(String moduloCorrente) {
    // Rebuilt from scratch on every call, so it starts with only the payments of modules other
    // than moduloCorrente. liquidaSV then adds the current module's rows as it checks them.
    // Identical keys within the other modules collapse into one entry here and are not reported.
    versamentiSV = new Hashtable<String, String>();
    String modulo = "";
    String riga = "";
    int numMinMod = dich.firstModulo();
    int numMaxMod = dich.maxModuli();
    int r;
    for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
      String periodo = "";
      String ravvedimento = "";
      String note = "";
      String capitolo = "";
      String tesoreria = "";
      String data = "";
      String versamentoUnico = "";
      String CF_sost = "";
      String quadro = "SV";
      modulo = Util.formNum(8, indmod);
      if (!modulo.equals(moduloCorrente)
        && dich.esisteQuadroModulo("SV" + modulo)) {
        // The agent part of the key defaults to BS(2) trimmed and is replaced by SV001001 of that
        // module when present. liquidaSV chooses it the same way, so keys from both sides line up.
        CF_sost = BS(2).trim();
        if (dich.esisteCampo(quadro + "001" + "001" + modulo)) {
          CF_sost = S(quadro + "001" + "001" + modulo).trim();
        }
        for (r = 2; r <= 13; r++) {
          riga = Util.formNum(3, r);
          if (dich.esisteQuadroRigaModello("SV" + riga + modulo)) {
            periodo = S(quadro + riga + "001" + modulo).trim();
            ravvedimento = S(
              quadro + riga + "009" + modulo).trim();
            note = S(quadro + riga + "010" + modulo).trim();
            capitolo = S(quadro + riga + "011" + modulo).trim();
            tesoreria = S(quadro + riga + "012" + modulo).trim();
            data = S(quadro + riga + "014" + modulo).trim();
            versamentoUnico = CF_sost + periodo + ravvedimento
              + note + capitolo + tesoreria + data;
            versamentiSV.put(versamentoUnico, versamentoUnico);
          }
        }
      }
    }
  }

  /**
   * Memorizza in codiceComuneSX i codici ente di 2 o 4 caratteri presenti
   * nei moduli SX diversi da quello corrente
   */
  public void caricaEnteSx(String moduloCorrente) {
    // Rebuilt on every call from the modules other than moduloCorrente. It keeps values of exactly
    // 2 or 4 characters from rows 7 to 30.
    codiceComuneSX = new Hashtable<String, String>();
    String modulo = "";
    String riga = "";
    int numMinMod = dich.firstModulo();
    int numMaxMod = dich.maxModuli();
    int r;
    for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
      String codEnte = "";
      modulo = Util.formNum(8, indmod);
      if (!modulo.equals(moduloCorrente)
        && dich.esisteQuadroModulo("SX" + modulo)) {
        for (r = 7; r <= 30; r++) {
          riga = Util.formNum(3, r);
          codEnte = S("SX" + riga + "001" + modulo);
          if (codEnte.length() == 4 || codEnte.length() == 2) {
            codiceComuneSX.put(codEnte, codEnte);
          }
        }
      }
    }
  }

  /**
   * Scrive nei campi YS la presenza (1) o assenza (0) dei quadri sostituti
   */
  public void liquidaPreparaCaselle() {
    // Writes 1.0 or 0.0 into the YS fields numbered 1 to 15, in quadriSostituti order, on module
    // 1. SF goes to YS00000100000001, and SS, the fifteenth, goes to YS00001500000001.
    String[] quadriSostituti = {"SF","SG","SH","SI","SK","SL",
      "SM","SO","SP","SQ","SR","ST","SV","SX","SS"};
    for (int i = 1; i <= quadriSostituti.length; i++) {
      if (dich.esisteQuadro(quadriSostituti[i - 1])) {
        if (i < 10) {
          dich.scriviValoreCampo("YS00000" + i + "00000001", 1.0);
        } else {
          dich.scriviValoreCampo("YS0000" + i + "00000001", 1.0);
        }
      } else {
        if (i < 10) {
          dich.scriviValoreCampo("YS00000" + i + "00000001", 0.0);
        } else {
          dich.scriviValoreCampo("YS0000" + i + "00000001", 0.0);
        }
      }
    }
  }

  /**
   * Checks rows 2 to 6 of one SF module and adds the number of present rows to totRighiSF. It also
   * sets quadroSF, which liquidaRecBSezFirma compares with box B60.
   */
  private int liquidaSF(String modulo) {
    int rc = 0;
    String quadro = "SF";
    String riga = "";
    String cfPerc = "";
    String quadroRiga = "";
    String[] colsRappr = null;
    int contatore = 0;

    /* Confronto CodiceFiscale */
    rc = Util.aggRc(rc, this.confrontaCF(quadro, modulo, "", "001001"));

    for (int indriga = 2; indriga <= 6; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SF" + riga;
      cfPerc = S(quadroRiga + "001" + modulo);
      if (dich.esisteQuadroRigaModello("SF", riga, modulo)) {
        contatore++;
        String causale = "";
        causale = S(quadroRiga + "013" + modulo);
        rc = Util.aggRc(rc, this.liquidaAnaPerc("SF", riga, modulo, cfPerc));
        boolean esisteStato = dich.esisteCampo(quadroRiga + "011" + modulo);
        boolean causaleEstera = false;
        // Causals Q to Z, except T, need the foreign state column 011; without it the row gets
        // 6176.
        if (causale.equals("Q") || causale.equals("R") || causale.equals("S")
          || causale.equals("U") || causale.equals("V") || causale.equals("W")
          || causale.equals("X") || causale.equals("Y") || causale.equals("Z")) {
          causaleEstera = true;
        }
        if (!esisteStato && causaleEstera) {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
            "6176", quadroRiga + "011" + modulo, "", "", "", cfPerc);
        }
        String codCampo14 = quadroRiga + "014" + modulo;
        String codCampo15 = quadroRiga + "015" + modulo;
        long campo14 = L(codCampo14);
        long campo15 = L(codCampo15);
        // Column 015 may exceed 014 by at most one unit; beyond that the row gets 6197.
        if (campo15 > (campo14 + 1)) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
            "6197", codCampo15, campo15, "", "", cfPerc);
        }
        // Causals W and X require column 019 and forbid 017. Every other causal forbids 019 and
        // instead checks 017 against (014 − 015) × 016 / 100. Example: 1000, 200 and 20 give 160.
        boolean causaleWX = false;
        if (causale.equals("W") || causale.equals("X")) {
          causaleWX = true;
        }
        if (!causaleWX && dich.esisteCampo("SF", riga, "019", modulo)) {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
            "6172", quadroRiga + "019" + modulo,
            S(quadroRiga + "019" + modulo),
            "", "", cfPerc);
        }
        if (causaleWX) {
          if (!dich.esisteCampo("SF", riga, "019", modulo)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
              "6173", quadroRiga + "019" + modulo, "", "", "", cfPerc);
          }
          if (dich.esisteCampo("SF", riga, "017", modulo)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
              "6174", quadroRiga + "017" + modulo,
              S(quadroRiga + "017" + modulo), "", "", cfPerc);
          }
        } else {
          String codCampo17 = quadroRiga + "017"  + modulo;
          // The product is computed in double and the cast truncates it, so 1000 × 12.5 / 100
          // gives 125.
          long operaz = (long) ((L(codCampo14) - L(codCampo15))
            * D(quadroRiga + "016" + modulo) / 100.0);
          long campo17 = L(codCampo17);
          if (Util.isDiffMaggioreDi1(campo17, operaz)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
              codCampo17, campo17, operaz, "", cfPerc);
          }
        }
        // Column 018 may exceed 017 by at most one unit; beyond that the row gets 6198.
        if (L(quadroRiga + "018" + modulo) >
          L(quadroRiga + "017" + modulo) + 1) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
            "6198", quadroRiga + "018" + modulo,
            S(quadroRiga + "018" + modulo), "", "", cfPerc);
        }
        // Eleven representative columns, 020 to 030, listed in the order liquidaAnaRapr reads
        // them.
        colsRappr = new String[]{"020", "021", "022", "023", "024", "025", "026",
                                 "027", "028", "029", "030"};
        if (dich.esisteAlmenoUnCampo("SF", riga, colsRappr, modulo)) {
          rc = Util.aggRc(rc, this.liquidaAnaRapr("SF", riga, colsRappr, modulo,
            cfPerc));
        }
      }
    }
    // Row counts gathered in totRighiSF and the other totRighi values are read by isInternetFile.
    varGlob.addizionaImporto("totRighiSF", contatore);
    varGlob.scriviImporto("quadroSF", 1.0);
    return rc;
  }

  /**
   * Rows 2 to 11 get the recipient checks and rows 12 to 18 the section checks. Then SG021001 may
   * not exceed SG019001 + SG020001, and SG022002 may not exceed SG022001. Finally SG023001 is
   * checked against the residue 019 + 020 − 021 − 022002.
   */
  private int liquidaSG(String modulo) {
    int rc = 0;
    String quadro = "SG";
    String riga = "";
    /* Confronto CodiceFiscale */
    rc = Util.aggRc(rc, this.confrontaCF(quadro, modulo, "", "001001"));
    //RIGHE 2,3,4,5,6,...,11
    for (int indriga = 2; indriga <= 11; indriga++) {
      riga = Util.formNum(3, indriga);
      if (dich.esisteQuadroRigaModello("SG", riga, modulo)) {
        rc = Util.aggRc(rc, this.liquidaSGSommeAssoggettateRitenutaTitoloAcconto(quadro,
          indriga, modulo));
      }
    }
    //RIGHE 12,13,14,15,16,17,18
    for (int indriga = 12; indriga <= 18; indriga++) {
      riga = Util.formNum(3, indriga);
      if (dich.esisteQuadroRigaModello("SG", riga, modulo)) {
        rc = Util.aggRc(rc, this.liquidaSGSezioniMassa(quadro, indriga, modulo));
      }
    }
    long CreditoF24 = L("SG020001" + modulo) +
                      L("SG019001" + modulo);
    if (L("SG021001" + modulo) > CreditoF24) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6448",
                          "SG021001" + modulo,
                          S("SG021001" + modulo), CreditoF24, "", "");
    }
    if (L("SG022002" + modulo) >
        L("SG022001" + modulo)) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                          "6448",
                          "SG022002" + modulo,
                          S("SG022002" + modulo),
                          S("SG022001" + modulo), "", "");
    }
    long CreditoTotRes = L("SG019001" + modulo) +
                        L("SG020001" + modulo) -
                        L("SG021001" + modulo) -
                        L("SG022002" + modulo);
    String Campo23 = S("SG023001" + modulo);
    String sommatoriaCampi = "SG019001+SG020001-SG021001-SG022002";
    // A residue of zero or less requires exactly 0 in SG023001, with no tolerance. A positive
    // residue goes through tronca: 500 + 300 − 100 − 50 = 650 accepts 648 to 651.
    if (CreditoTotRes <= 0) {
      CreditoTotRes = 0;
      if (L("SG023001" + modulo) != CreditoTotRes) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6450",
                            "SG023001" + modulo,
                            S("SG023001" + modulo),
                            CreditoTotRes, "", "");
      }
    } else {
      long[] limiti = tronca(modulo, Campo23, sommatoriaCampi, dich);
      if (limiti != null) {
        if (limiti[0] == limiti[1]) {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6450",
                              "SG023001" + modulo,
                              Campo23, limiti[0], "", "");
        } else {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6450",
                              "SG023001" + modulo,
                              Campo23, limiti[0], limiti[1], "");
        }
      }
    }
    varGlob.scriviImporto("quadroSG", 1.0);
    return rc;
  }

	/**
	 * Checks one recipient row of SG. Columns 001, 002, 008, 011 and 012 are required, and 010 is
	 * required unless 009 is EE. A 16-character code in 001 also requires 003 to 006 and is
	 * checked against name and birth data through CF. Rate 014 must be 12.50, 18.00 or 23.00, and
	 * 015 may exceed 013 by at most one.
	 */
	private int liquidaSGSommeAssoggettateRitenutaTitoloAcconto(String quadro, int indriga, String modulo){
		String quadroRiga;
		String riga;
		int rc = 0;

		riga = Util.formNum(3, indriga);
		quadroRiga = quadro + riga;

		if (!dich.esisteCampo(quadro, riga, "001", modulo))
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "001" + modulo, "", "", "", "");
		if (!dich.esisteCampo(quadro, riga, "002", modulo))
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "002" + modulo, "", "", "", "");
		if (S(quadroRiga + "001" + modulo).trim().length() == 16){
			int giorno = 0, mese = 0;
			String anno = "";
			String data = S(quadroRiga + "005" + modulo);
			// A date of "0" leaves day and month at 0 and the year empty before CF is built; any
			// other date is read as DDMMYYYY.
			if(!data.equals("0")){
				giorno =  Integer.parseInt(data.substring(0, 2));
				mese = Integer.parseInt(data.substring(2, 4));
				anno = data.substring(4, 8);
			}
			CF c = new CF(S(quadroRiga + "001" + modulo),S(quadroRiga + "002" + modulo),S(quadroRiga + "003" + modulo), anno , mese ,giorno ,S(quadroRiga + "004" + modulo));
			if (c.getCfCodiceRitorno() == 5)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6119", quadroRiga + "002" + modulo, S(quadroRiga + "002" + modulo), "", "", "");
			if (c.getCfCodiceRitorno() == 6)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6120", quadroRiga + "003" + modulo, S(quadroRiga + "003" + modulo), "", "", "");
			if (c.getCfCodiceRitorno() == 7)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6121", quadroRiga + "005" + modulo, S(quadroRiga + "005" + modulo), "", "", "");
			if (!dich.esisteCampo(quadro, riga, "003", modulo))
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "003" + modulo, "", "", "", "");
			if (!dich.esisteCampo(quadro, riga, "004", modulo))
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "004" + modulo, "", "", "", "");
			if (!dich.esisteCampo(quadro, riga, "005", modulo))
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "005" + modulo, "", "", "", "");
			if (!dich.esisteCampo(quadro, riga, "006", modulo))
				rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "006" + modulo, "", "", "", "");
		}
		if (!dich.esisteCampo(quadro, riga, "008", modulo))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6447", quadroRiga + "008" + modulo, "", "", "", "");
		if (!dich.esisteCampo(quadro, riga, "010", modulo) && !S(quadroRiga + "009" + modulo).equals("EE"))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6447", quadroRiga + "010" + modulo, "", "", "", "");
		if (!dich.esisteCampo(quadro, riga, "011", modulo))
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "011" + modulo, "", "", "", "");
		if (!dich.esisteCampo(quadro, riga, "012", modulo))
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "012" + modulo, "", "", "", "");
		
		
		// Compared as float. The three accepted rates are exactly representable in binary, so the
		// equality tests work for them.
		float aliquota = F(quadroRiga + "014" + modulo);
		if (aliquota != 12.50f && aliquota != 18.00f && aliquota != 23.00f)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6034", quadroRiga + "014" + modulo, "", "", "", "");
		if (L(quadroRiga + "015" + modulo) > L(quadroRiga + "013" + modulo)+1)
			rc = d.DIA(rc, 16, codFiscDichiarante, "6446", quadroRiga + "015" + modulo, "", "", "", "");

		return rc;
	}

	/**
	 * Rows 12 to 14 require 003 ≤ 002 + 1 and 004 ≤ 003 + 1, and rows 16 to 18 only the second
	 * test. Row 15 gets just the 001 presence check.
	 */
	private int liquidaSGSezioniMassa(String quadro, int indriga, String modulo){
		String quadroRiga;
		String riga;
		String codCampo2;
		String codCampo3;
		String codCampo4;
		int rc = 0;

		riga = Util.formNum(3, indriga);
		quadroRiga = quadro + riga;

		if (!dich.esisteCampo(quadro, riga, "001", modulo))
			rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "001" + modulo, "", "", "", "");

		codCampo2 = quadroRiga + "002" + modulo;
		codCampo3 = quadroRiga + "003" + modulo;
		codCampo4 = quadroRiga + "004" + modulo;

		long campo2 = L(codCampo2);
		long campo3 = L(codCampo3);
		long campo4 = L(codCampo4);

		if (indriga >= 12 && indriga <= 14) {
			if (campo3 > campo2+1)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6230", codCampo3, campo3, "", "", "");			
			if (campo4 > campo3+1)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6231", codCampo4, campo4, "", "", "");			
		}	
		if (indriga >= 16 && indriga <= 18) {
			if (campo4 > campo3+1)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6217", codCampo4, campo4, "", "", "");
		}
		
		
		
		return rc;
	}

	/**
	 * Checks the computed amounts in SH. Row 2 uses a fixed 27 percent, rows 13 and 14 fixed 12.5
	 * and 20 percent, and the other rows the rate in column 002. Rows 5 to 10 and 11 to 12 also
	 * restrict that rate to their listed values.
	 */
	private int liquidaSH(String modulo) {
		long op;
		long valCampo=0;
		int indriga;
		String riga = "";
		String quadro = "SH";
		String codCampo;
		String quadroRiga ="";
		int rc = 0;

		rc = Util.aggRc(rc, confrontaCF("SH", modulo, "", "001001"));

		// The product is computed in double and truncated: SH002001 = 1000 gives 270 for SH002003.
		op = (long)(L("SH002001" + modulo) * 0.27);
		codCampo = "SH002003" + modulo;
		valCampo = L(codCampo);
		if (Util.isDiffMaggioreDi1(valCampo, op))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");

		for (indriga = 3; indriga <= 4; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SH" + riga;
			if (dich.esisteQuadroRigaModello("SH", riga, modulo)) {
				op = (long)(L(quadroRiga + "001"+modulo) * D(quadroRiga + "002"+modulo) /100);
				codCampo = quadroRiga + "003"+modulo; 
				valCampo = L(codCampo);
				if (Util.isDiffMaggioreDi1(valCampo, op))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");
			}
		}

		for (indriga = 5; indriga <= 10; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SH" + riga;
			if (dich.esisteQuadroRigaModello("SH", riga, modulo)) {
				if (!(D(quadroRiga + "002"+modulo) == 12.50 || D(quadroRiga + "002"+modulo) == 27 || D(quadroRiga + "002"+modulo) == 6.25))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6033", quadroRiga + "002"+modulo, S(quadroRiga + "002"+modulo), "", "", "");
				op = (long)(L(quadroRiga + "001"+modulo) * D(quadroRiga + "002"+modulo) /100);
				codCampo = quadroRiga + "003"+modulo; 
				valCampo = L(codCampo);
				if (Util.isDiffMaggioreDi1(valCampo, op))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");
			}
		}

		for (indriga = 11; indriga <= 12; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SH" + riga;
			if (dich.esisteQuadroRigaModello("SH", riga, modulo)) {
				if (!(D(quadroRiga + "002"+modulo) == 10 || D(quadroRiga + "002"+modulo) == 20 || D(quadroRiga + "002"+modulo) == 25))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6032", quadroRiga + "002"+modulo, S(quadroRiga + "002"+modulo), "", "", "");
				op = (long)(L(quadroRiga + "001"+modulo) * D(quadroRiga + "002"+modulo) /100);
				codCampo = quadroRiga + "003"+modulo; 
				valCampo = L(codCampo);
				if (Util.isDiffMaggioreDi1(valCampo, op))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");
			}
		}
		
		op = (long)(L("SH013001" + modulo)*0.125);
		codCampo = "SH013003" + modulo;
		valCampo = L(codCampo);
		if (Util.isDiffMaggioreDi1(valCampo, op))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");

		op = (long)(L("SH014001" + modulo)*0.20);
		codCampo = "SH014003" + modulo;
		valCampo = L(codCampo);
		if (Util.isDiffMaggioreDi1(valCampo, op))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");

		for (indriga = 15; indriga <= 17; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SH" + riga;
			if (dich.esisteQuadroRigaModello("SH", riga, modulo)) {
				op = (long)(L(quadroRiga + "001"+modulo) * D(quadroRiga + "002"+modulo) /100);
				codCampo = quadroRiga + "003"+modulo; 
				valCampo = L(codCampo);
				if (Util.isDiffMaggioreDi1(valCampo, op))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo, op, "", "");
			}
		}
	
		varGlob.scriviImporto("quadroSH", 1.0);
		return rc;
	}

	/**
	 * Rows 4 to 8 and 12 to 21. In the help flow, 003 is required whenever 004 exists. Column 004
	 * is compared with 001 × 002 / 100 only when the rate is at least 10, and mismatches use
	 * CODWARNING.
	 */
	private int liquidaSI(String modulo) {
		long op, ritenute;
		int indriga;
		String riga = "", quadroRiga = "", quadro = "SI";
		int rc = 0;

		double aliquota;

		rc = Util.aggRc(rc, confrontaCF("SI", modulo, "", "001001"));

		for (indriga = 4; indriga <= 8; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SI" + riga;
			if (dich.esisteQuadroRigaModello("SI", riga, modulo)) {
				if (assistenza && dich.esisteCampo("SI", riga, "004", modulo)	&& !dich.esisteCampo("SI", riga, "003", modulo))
					rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "003" + modulo, "", "", "", "");

				
				aliquota = D(quadroRiga + "002" + modulo);
				ritenute = L(quadroRiga + "004" + modulo);
				op = (long) (L(quadroRiga + "001" + modulo) *
						aliquota / 100);
				
				// Example: 001 = 2000 at rate 20 gives 400. A rate below 10 skips the comparison
				// entirely.
				if (aliquota >= 10 && Util.isDiffMaggioreDi1(ritenute, op))
					rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1018", quadroRiga + "004" + modulo, ritenute, op, "", "");
			}
		}

		for (indriga = 12; indriga <= 21; indriga++) {
			riga = Util.formNum(3, indriga);
			quadroRiga = "SI" + riga;
			if (dich.esisteQuadroRigaModello("SI", riga, modulo)) {
				if (assistenza && dich.esisteCampo("SI", riga, "004", modulo)	&& !dich.esisteCampo("SI", riga, "003", modulo))
					rc = d.DIA(rc, 16, codFiscDichiarante, "6348", quadroRiga + "003" + modulo, "", "", "", "");

				
				aliquota = D(quadroRiga + "002" + modulo);
				ritenute = L(quadroRiga + "004" + modulo);
				op = (long) (L(quadroRiga + "001" + modulo) *
						aliquota / 100);
				if (aliquota >= 10 && Util.isDiffMaggioreDi1(ritenute, op))
					rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1018", quadroRiga + "004" + modulo, ritenute, op, "", "");
			}
		}

		varGlob.scriviImporto("quadroSI", 1.0);
		return rc;
	}

    // controlli del quadro SK per il modulo indicato
    private int liquidaSK(String modulo) {
        // Checks one SK module: the emitter in row 3, the foreign identifier in row 4, recipient
        // rows 5 to 7, and rows 8 and 9. The communication type in SK002001 drives two rules:
        // values B to G require the emitter, and C skips the dividend recomputation and forbids
        // 042.
        int rc = 0;
        int contatorePercSK = 0;
        String quadro = "SK";
        String riga = "";
        String cfPerc = "";
        String quadroRiga = "";
        String val = "";
        String tipoComunicazione = S(quadro + "002" + "001" + modulo);
        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));
        boolean esistePercipiente = false;
        // Any present recipient row makes the communication type SK002001 mandatory.
        for (int i = 5; i <= 7; i++) {
            riga = Util.formNum(3, i);
            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                esistePercipiente = true;
            }
        }
        if (esistePercipiente) {
            if (!dich.esisteCampo(quadro + "002" + "001" + modulo)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "6232", quadro + "002" + "001" + modulo, "", "", "", "");
            }
        }
        String[] colsEmittente = {"001", "002", "003", "004", "005", "006",
                "007"};
        boolean esisteSezioneEmittente = false;
        if (dich.esisteAlmenoUnCampo(quadro, "003", colsEmittente, modulo)) {
            esisteSezioneEmittente = true;
        }
        if (esisteSezioneEmittente) {
            if (!dich.esisteCampo(quadro + "003" + "001" + modulo)) {
                // codice fiscale dell'emittente mancante
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "6348", quadro + "003" + "001" + modulo, "", "", "", "");
            } else {
                String CFemittente = S(quadro + "003" + "001" + modulo);
                // With a foreign identifier in 004, the emitter code does not have to pass
                // Util.controlloCF.
                if (!dich.esisteCampo(quadro + "003" + "004" + modulo)) {
                    // se c'e' codice identificativo estero il codice fiscale
                    // dell'operatore e' facoltativo
                    if (!Util.controlloCF(CFemittente)) {
                        rc = d.DIA(rc, codGravDatiIncoerenti,
                                codFiscDichiarante, "1013", quadro + "003"
                                        + "001" + modulo, "", "", "", "");
                    }
                }
            }
            if (!dich.esisteCampo(quadro + "003" + "003" + modulo)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "6348", quadro + "003" + "003" + modulo, "", "", "", "");
            }
            if (dich.esisteCampo(quadro + "003" + "002" + modulo)
                    && !dich.esisteCampo(quadro + "003" + "004" + modulo)) {
                // con il campo 002 valorizzato il campo 004 e' obbligatorio
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "6177", quadro + "003" + "004" + modulo, "", "", "", "");
            }
            if (!dich.esisteCampo(quadro + "003" + "004" + modulo)) {
                // se non c'e' codice identificativo estero il comune e la
                // provincia sono obbligatori
                if (!(dich.esisteCampo(quadro + "003" + "005" + modulo)
                        && dich.esisteCampo(quadro + "003" + "006" + modulo) && dich
                        .esisteCampo(quadro + "003" + "007" + modulo))) {
                    // On system 1 the message points to the whole row, written with three spaces;
                    // on other systems it points to column 005.
                    if (controlli) {
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                "6171", quadro + "003" + "   " + modulo, "",
                                "", "", "");
                    } else {
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                "6171", quadro + "003" + "005" + modulo, "", "",
                                "", "");
                    }
                }
            }

        } else if (tipoComunicazione.equals("B")
                || tipoComunicazione.equals("C")
                || tipoComunicazione.equals("D")
                || tipoComunicazione.equals("E")
                || tipoComunicazione.equals("F")
                || tipoComunicazione.equals("G")) {
            // con tipo di comunicazione B, C, D, E, F o G
            // i dati dell'emittente sono obbligatori
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6233",
                    quadro + "003" + "001" + modulo, "", "", "", "");
        }
        // Any of columns 001, 003, 004 or 005 of row 4 requires 002. When 002 is present, 004 and
        // 005 are required too.
        String[] chiavi = new String[]{"001", "003", "004", "005"};
        boolean codBICSWIFT = dich.esisteCampo(quadro, "004", "002", modulo);
        if (codBICSWIFT
                || dich.esisteAlmenoUnCampo(quadro, "004", chiavi, modulo)) {
            if (!codBICSWIFT) {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106",
                        quadro + "004" + "002" + modulo, "", "", "", "");
            }
        }
        if (codBICSWIFT) {
            rc = Util.aggRc(rc, campoObbligatorio(quadro, "004", "004", modulo,
                    "", codGravDatiIncoerenti));
        }
        if (codBICSWIFT) {
            rc = Util.aggRc(rc, campoObbligatorio(quadro, "004", "005", modulo,
                    "", codGravDatiIncoerenti));
        }
        if (dich.esisteCampo(quadro + "004" + "003" + modulo)
                && !Util.controlloCF(S(quadro + "004" + "003" + modulo))) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013",
                    quadro + "004" + "003" + modulo, "", "", "", "");
        }

        String codCampo = quadroRiga + "030" + modulo;
        for (int i = 5; i <= 7; i++) {
            riga = Util.formNum(3, i);
            quadroRiga = quadro + riga;
            cfPerc = S(quadroRiga + "001" + modulo);
            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                contatorePercSK++;
                rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));
                String[] colsRappr = {"013", "014", "015", "016", "017", "018",
                        "019", "020", "021", "022", "023"};
                if (dich.esisteAlmenoUnCampo(quadro, riga, colsRappr, modulo)) {
                    rc = Util.aggRc(rc, liquidaAnaRapr(quadro, riga,
                            colsRappr, modulo, cfPerc));
                }
                // Withholding type 026 selects the rules below. Type 3 requires 011, forbids 038
                // and skips the 041 check. Type 4 forbids 038 and takes its base from the dividend
                // column. Types 1, 2 and 5 derive the base from 038.
                int tipoRitenuta = I(quadroRiga + "026" + modulo);
                // con tipo ritenuta 3 il campo 011 e' obbligatorio
                if (tipoRitenuta == 3) {
                    if (!dich.esisteCampo(quadroRiga + "011" + modulo)) {
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                "6168", quadroRiga + "011" + modulo, S(quadroRiga + "011" + modulo), "", "",
                                cfPerc);
                    }
                }
                int contaCampi = 0;
                for (int f = 31; f <= 37; f++) { // verifico quanti campi di importo
                    String col = Util.formNum(3, f); // sono valorizzati tra
                    // i campi 31, 32, 33, 34, 35, 36
                    // e 37. Puo' essere valorizzato
                    // un solo campo di importo
                    if (dich.esisteCampo(quadroRiga + col + modulo)) {
                        contaCampi++;
                    }
                }
                if (contaCampi > 1) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                            "6185", quadroRiga + "031" + modulo, "", "", "", cfPerc);
                }
                long op1 = 0;
                boolean isComunicazC = tipoComunicazione.equals("C");
                double numAzioni = D(quadroRiga + "028" + modulo);
                double percContit = D(quadroRiga + "029" + modulo);
                double divUni = D(quadroRiga + "030" + modulo);
                double campo29 = (percContit == 0) ? 1.0 : percContit / 100;
                long campo44 = L(quadroRiga + "044" + modulo);
                // A non-zero 044 conflicts with any of 033 to 037 or 039 and gives 6451.
                if (campo44 != 0) {
                    if (dich.esisteCampo(quadroRiga + "033" + modulo)
                            || dich.esisteCampo(quadroRiga + "034" + modulo)
                            || dich.esisteCampo(quadroRiga + "035" + modulo)
                            || dich.esisteCampo(quadroRiga + "036" + modulo)
                            || dich.esisteCampo(quadroRiga + "037" + modulo)
                            || dich.esisteCampo(quadroRiga + "039" + modulo)) {
                        val = quadroRiga + "044" + modulo;
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                "6451", val, S(val), "", "",
                                cfPerc);
                    }
                }
                // divCompl comes from 031 when present and from 032 otherwise, and codCampo points
                // to the column used, so later messages name the right field.
                long divCompl = 0;
                if (dich.esisteCampo(quadroRiga + "031" + modulo)) {
                    codCampo = quadroRiga + "031" + modulo;
                    divCompl = L(quadroRiga + "031" + modulo);
                } else {
                    codCampo = quadroRiga + "032" + modulo;
                    divCompl = L(quadroRiga + "032" + modulo);
                }
                // Expected dividend = shares 028 × unit dividend 030 × share 029 − 044. Column 029
                // is used as a fraction, or as 1 when it is 0. Example: 1000 shares × 0.5 × 1 − 0
                // gives 500. A negative result gives 6362 instead of a comparison.
                op1 = (long) ((numAzioni * divUni * campo29 - campo44));
                if (op1 < 0) {
                    val = codCampo;
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6362",
                            val, S(val), "", "", cfPerc);
                } else {
                    if (divUni != 0) {
                        if (!isComunicazC) {
                            // tolleranza proporzionale al numero di azioni
                            double squadr = 1;
                            // The tolerance grows with the number of shares: it is 1 up to 100000
                            // shares and shares / 100000 above, so 250000 shares allow a
                            // difference of 2.5.
                            if (numAzioni > 100000) {
                                squadr = numAzioni / 100000;
                            }
                            if (Math.abs(divCompl - op1) > squadr) {
                                val = codCampo;
                                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6314",
                                        val, divCompl, op1, "", cfPerc);
                            }
                        }
                    }
                }
                long campo38 = L(quadroRiga + "038" + modulo); // Ritenute operate
                if (tipoRitenuta != 3 && tipoRitenuta != 4) {
                    // primo campo di importo valorizzato tra 031 e 037
                    long campoRiferimento = 0;
                    // The reference is the first of 031 to 037 that is present. When 038 is
                    // positive it must match reference − 043; a negative difference gives 6361 on
                    // 043.
                    if (dich.esisteCampo(quadroRiga + "031" + modulo)) {
                        campoRiferimento = L(quadroRiga + "031" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "032" + modulo)) {
                        campoRiferimento = L(quadroRiga + "032" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "033" + modulo)) {
                        campoRiferimento = L(quadroRiga + "033" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "034" + modulo)) {
                        campoRiferimento = L(quadroRiga + "034" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "035" + modulo)) {
                        campoRiferimento = L(quadroRiga + "035" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "036" + modulo)) {
                        campoRiferimento = L(quadroRiga + "036" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "037" + modulo)) {
                        campoRiferimento = L(quadroRiga + "037" + modulo);
                    }
                    long campo43 = L(quadroRiga + "043" + modulo);
                    long op2 = 0;
                    if (campo38 > 0) {
                        op2 = campoRiferimento - campo43;
                        if (op2 < 0) {
                            rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                    "6361", quadroRiga + "043" + modulo, campo43, "", "", cfPerc);
                        } else {
                            if (Util.isDiffMaggioreDi1(campo38,
                                    op2)) {
                                val = quadroRiga + "038" + modulo;
                                rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                        "6313", val, campo38, op2, "", cfPerc);
                            }
                        }
                    }
                } else {
                    // con tipo ritenuta 3 o 4 il campo 038 non va compilato
                    if (dich.esisteCampo(quadroRiga + "038" + modulo)) {
                        val = quadroRiga + "038" + modulo;
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6175",
                                val, S(val), "", "", cfPerc);
                    }
                }
                if (dich.esistenzaTuttiCampi(quadro, riga, new String[]{"041",
                                "042"}, modulo, true)) {
                    // i campi 041 e 042 sono alternativi
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                            "6021", quadroRiga + "041" + modulo, "", "", "", cfPerc);
                }
                long campo41 = L(quadroRiga + "041" + modulo);
                long campo39 = L(quadroRiga + "039" + modulo);
                long baseImponibile = 0;
                // Example: type 1 with 038 = 1000 gives base 400. A positive 039 replaces any
                // computed base. Then 041, when not 0 and the type is not 3, is compared with base
                // × rate 040 / 100.
                if (campo38 > 0) {
                    if (tipoRitenuta == 1) {
                        baseImponibile = campo38 * 40 / 100;
                    }
                    if (tipoRitenuta == 2) {
                        baseImponibile = campo38;
                    }
                    if (tipoRitenuta == 5) {
                        // 49.72 is applied in double and truncated, so 1000 gives 497.
                        baseImponibile = (long) (campo38 * 49.72 / 100);
                    }
                }
                if (tipoRitenuta == 4) {
                    baseImponibile = divCompl;
                }
                if (campo39 > 0) {
                    baseImponibile = campo39;
                }
                double campo40 = D(quadroRiga + "040" + modulo);
                long op = 0;
                op = (long) (baseImponibile * campo40 / 100);
                if (tipoRitenuta != 3 && campo41 != 0) {
                    if (Util.isDiffMaggioreDi1(campo41, op)) {
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                "1018", quadroRiga + "041" + modulo, campo41, op, "",
                                cfPerc);
                    }
                }
                long campo42 = L(quadroRiga + "042" + modulo);
                if (isComunicazC && campo42 != 0) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6020",
                            quadroRiga + "042" + modulo, "", "", "", cfPerc);
                }
                long campo43 = L(quadroRiga + "043" + modulo);
                // Column 043 may exceed 038 by at most one unit; beyond that the row gets 6315.
                if (campo43 > (campo38 + 1)) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6315",
                            quadroRiga + "043" + modulo, campo43, "", "", cfPerc);
                }
            } // if esiste quadro
        }// FOR sui 3 record del quadro

        // righe 008 e 009
        for (int i = 8; i <= 9; i++) {
            // Rows 8 and 9 require columns 001 to 003 when the row is present. Column 005 passes
            // only when 004 is negative; otherwise it gives 6235.
            riga = Util.formNum(3, i);
            quadroRiga = quadro + riga;
            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                for (int t = 1; t <= 3; t++) {
                    String col = Util.formNum(3, t);
                    rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, col,
                            modulo, "", codGravDatiIncoerenti));
                }
            }
            if (dich.esisteCampo(quadro, riga, "005", modulo)) {
                if (L(quadroRiga + "004" + modulo) >= 0) {
                    val = quadroRiga + "005" + modulo;
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6235", val,
                            S(val), "", "", cfPerc);
                }
            }
        }

        varGlob.addizionaImporto("totRighiSK", contatorePercSK);
        varGlob.scriviImporto("quadroSK", 1.0);
        return rc;
    }

  /* Liquidazione dei quadri SL */
  private int liquidaSL(String modulo) {

    // Rows 2 to 5 carry a rate in 015, which must be 0, 12.5 or 20, and tax 016 is compared with
    // 014 × rate / 100. Rows 6 to 10 get only the recipient checks. Every present row counts
    // toward totRighiSL.
    int rc = 0;
    String quadro = "SL";
    String riga = "";
    String cfPerc = "";
    final String ADDECLIST1 = "001001";
    String quadroRiga = "";
    String codCampo = "";
    int contatorePercSL = 0;


    // Controllo che il CF del percipiente coincida
    rc = Util.aggRc(rc, confrontaCF("SL", modulo, "", ADDECLIST1));

    for (int indriga = 2; indriga <= 5; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SL" + riga;
      cfPerc = S(quadroRiga + "001" + modulo);

      if (dich.esisteQuadroRigaModello("SL", riga, modulo)) {
        // E' presente uno dei campi di questa riga
        contatorePercSL++;

        // Controlli anagrafici del percipiente
        rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));

        double aliquota = D(quadroRiga + "015" + modulo);
        if (aliquota != 0 && aliquota != 12.5 && aliquota != 20.0) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", quadroRiga + "015" + modulo, "", "", "", cfPerc);
        }

        // Example: 014 = 800 at 12.5 gives 100.
        long op = (long) (L(quadroRiga + "014" + modulo) * aliquota / 100);
        codCampo = quadroRiga + "016" + modulo;
        long valCampo16 = L(codCampo);
        // Verificare se l'imposta è stata calcolata correttametne e segnalarlo
        if (Util.isDiffMaggioreDi1(valCampo16, op)) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo16, op, "", cfPerc);
        }
      }
    }
    for (int indriga = 6; indriga <= 10; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SL" + riga;
      cfPerc = S(quadroRiga + "001" + modulo);
      if (dich.esisteQuadroRigaModello("SL", riga, modulo)) {
        contatorePercSL++;
        rc = Util.aggRc(rc, liquidaAnaPerc("SL", riga, modulo, cfPerc));
      }
    }

    varGlob.addizionaImporto("totRighiSL", contatorePercSL);
    varGlob.scriviImporto("quadroSL", 1.0);

    return rc;
  }//private int liquidaSL()

  /* Liquidazione dei quadri SM */
  private int liquidaSM(String modulo) {

    // Rows 2 to 25: rate 003 must be 0, 12.5 or 20, and 004 is compared with 002 × rate / 100,
    // e.g. 400 at 20 gives 80. SM adds no row count to varGlob.
    int rc = 0;
    String quadro = "SM";
    String riga = "";
    final String ADDECLIST1 = "001001";
    String quadroRiga = "";

    // Controllo che il CF del percipiente coincida
    rc = Util.aggRc(rc, confrontaCF("SM", modulo, "", ADDECLIST1));

    for (int indriga = 2; indriga <= 25; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SM" + riga;
      if (dich.esisteQuadroRigaModello("SM", riga, modulo)) {
        // E' presente almeno un campo di questa riga

        // Sono ammesse due aliquote: 12.50 o 20
        double aliquota = D(quadroRiga + "003" + modulo);
        if (aliquota != 0 && aliquota != 12.5 && aliquota != 20) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", quadroRiga + "003" + modulo, "", "", "", "");
        }

        long op = (long) (L(quadroRiga + "002" + modulo) * aliquota / 100);
        String codCampo = quadroRiga + "004" + modulo;
        long valCampo4 = L(codCampo);
        // Verificare se l'imposta è stata calcolata correttametne e segnalarlo
        if (Util.isDiffMaggioreDi1(valCampo4, op)) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo4, op, "", "");
        }
      }
    }
    varGlob.scriviImporto("quadroSM", 1.0);
    return rc;
  }//private int liquidaSM()

  /* Liquidazione dei quadri SO */
  private int liquidaSO(String modulo) {

    // Row 2 is the foreign identifier block and follows the same rules as SK row 4. Rows 3 to 7
    // are recipients, and each present one counts toward totRighiSO.
    int rc = 0;
    String quadro = "SO";
    String riga = "";
    String cfPerc = "";
    final String ADDECLIST1 = "001001";
    String quadroRiga = "";

    int contatore = 0;


    // Controllo che il CF del percipiente coincida
    rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", ADDECLIST1));

    boolean codId = dich.esisteCampo(quadro, "002", "002", modulo);
    if (!codId) {
      // se non esiste il codice identificativo
      String[] vals = {"001", "003", "004", "005"};
      if (dich.esisteAlmenoUnCampo(quadro, "002", vals, modulo)) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106",
                   quadro + "002002" + modulo,
                   "", "", "", "");
      }
    }

    // se esiste il riferimento al codice Identificativo
    if (codId) {
      rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "004", modulo, "", codGravDatiIncoerenti));
    }
    // se esiste il riferimento al codice Identificativo
    if (codId) {
      rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "005", modulo, "", codGravDatiIncoerenti));
    }

    for (int indriga = 3; indriga <= 7; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = quadro + riga;
      cfPerc = S(quadroRiga + "001" + modulo);
      if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
        // è presente almeno un campo della riga
        // controlli anagrafici del percipiente
        rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));

        // Campo 013 obbligatorio
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "013", modulo, cfPerc, codGravConferma));

        // Campo 014 obbligatorio
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "014", modulo, cfPerc, codGravConferma));

        // Campo 015 obbligatorio
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "015", modulo, cfPerc, codGravConferma));

        // Causal L requires 015 to be 0101 and 017 to be zero. Causal M requires column A15, which
        // makes field codes such as SO003A1500000001.
        boolean isCausaleL = S(quadroRiga + "013" + modulo).equals("L");
        if (isCausaleL) {
          if (!S(quadroRiga + "015" + modulo).equals("0101")) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6055", quadroRiga + "015" + modulo, "", "", "", cfPerc);
          }
        }

        boolean isCausaleM = S(quadroRiga + "013" + modulo).equals("M");
        if (isCausaleM) {
          if (!dich.esisteCampo(quadro, riga, "A15", modulo)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6498",
                       quadroRiga + "A15" + modulo,
                       S(quadroRiga + "A15" + modulo),
                       "", "", cfPerc);
          }
        }


        // se esiste il campo A15, che è numerico, non può valere più di 2011
        if (L(quadro + riga + "A15" + modulo) > 2011) {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351", quadroRiga + "A15" + modulo,
                     S(quadroRiga + "A15" + modulo), "", "",
                     cfPerc);
        }


        // Campo 016 obbligatorio
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "016", modulo, cfPerc, codGravConferma));

        // Controllo: se esiste causale L il campo 017 deve essere nullo
        if (isCausaleL) {
          if (D(quadroRiga + "017" + modulo) != 0) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6058", quadroRiga + "017" + modulo, "", "", "", cfPerc);
          }
        }

        // Controllo: se esiste il campo 018 allora deve esistere anche il 019
        if (dich.esisteCampo(quadro, riga, "018", modulo)) {
          if (!dich.esisteCampo(quadro, riga, "019", modulo)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "019" + modulo, "", "", "", cfPerc);
          }
        }

        // Controllo: la riga deve contenere tutti o nessuno dei campi 018, 019, 020
        String[] cols = {"018", "019", "020"};
        if (!dich.esistenzaTuttiCampi(quadro, riga, cols, modulo, true) &&
            !dich.esistenzaTuttiCampi(quadro, riga, cols, modulo, false)) {
          if(controlli) {
        	  // la segnalazione si riferisce all'intera riga
        	  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6059", quadroRiga + "   " + modulo, "", "", "", cfPerc);
          } else {
        	  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6059", quadroRiga + "018" + modulo, "", "", "", cfPerc);
          }
        }

        String[] colsRappr = {"021", "022", "023", "024", "025", "026", "027", "028", "029", "030", "031"};
        if (dich.esisteAlmenoUnCampo(quadro, riga, colsRappr, modulo)) {
          rc = Util.aggRc(rc, liquidaAnaRapr(quadro, riga, colsRappr, modulo, cfPerc));
        }
        contatore++;

      }
    }
    varGlob.addizionaImporto("totRighiSO", contatore);
    varGlob.scriviImporto("quadroSO", 1.0);
    return rc;
  }//private int liquidaSO()

  /* Liquidazione dei quadri SP */
  private int liquidaSP(String modulo) {

    // Rows 2 to 6 allow rate 0 or 27, and rows 7 to 11 any rate; both compare 004 with 002 × rate
    // / 100. Row 25, when present, needs 001, and once 001 is present it needs all of 002 to 005.
    // Only row 26 is a recipient and counts toward totRighiSP.
    int rc = 0;
    String quadro = "SP";
    String riga = "";
    String quadroRiga = "";
    final String ADDECLIST1 = "001001";
    String cfPerc = "";
    int contatorePercSP = 0;

    // Controllo che il CF del percipiente coincida
    rc = Util.aggRc(rc, confrontaCF("SP", modulo, "", ADDECLIST1));

    for (int indriga = 2; indriga <= 6; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SP" + riga;
      if (dich.esisteQuadroRigaModello("SP", riga, modulo)) {
        // E' presente almeno un campo di questa riga

        // Ritenute
        double aliquota = D(quadroRiga + "003" + modulo);
        if (aliquota != 0 && aliquota != 27) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6108", quadroRiga + "003" + modulo, aliquota, "", "", "");
        }
        // Example: 002 = 1500 at 27 gives 405.
        long op = (long) (L(quadroRiga + "002" + modulo) * aliquota / 100);
        long ritenute=L(quadroRiga + "004" + modulo);
        // Verificare se l'imposta è stata calcolata correttametne e segnalarlo
        if (Util.isDiffMaggioreDi1(ritenute,op)) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", quadroRiga + "004" + modulo, ritenute, op, "", "");
        }
      }
    }


    for (int indriga = 7; indriga <= 11; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SP" + riga;
      if (dich.esisteQuadroRigaModello("SP", riga, modulo)) {
        // E' presente almeno un campo di questa riga


        // Ritenute
        double aliquota = D(quadroRiga + "003" + modulo);
        long op = (long) (L(quadroRiga + "002" + modulo) * aliquota / 100);
        long ritenute=L(quadroRiga + "004" + modulo);
        // Verificare se l'imposta è stata calcolata correttametne e segnalarlo
        if (Util.isDiffMaggioreDi1(ritenute,op)) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", quadroRiga + "004" + modulo,ritenute, op, "", "");
        }


      }
    }
    // Controllo: se esiste il campo 001, la riga 025 deve contenere tutti i campi 002,003,004,005
    if (dich.esisteCampo("SP", "025", "001", modulo)) {
      String[] cols = {"002", "003", "004", "005"};
      if (!dich.esistenzaTuttiCampi("SP", "025", cols, modulo, true)) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6060", "SP025" +"   " + modulo, "", "", "", "");
      }
    }
    // Se la riga 025 è presente, il campo 001 è obbligatorio
    if (dich.esisteQuadroRigaModello("SP", "025", modulo)){
      if (!dich.esisteCampo("SP", "025", "001", modulo)){
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", "SP025001" + modulo, "", "", "", "");
      }
    }

    cfPerc = S("SP026001" + modulo);
    if (dich.esisteQuadroRigaModello("SP", "026", modulo) ) {
      contatorePercSP++;
      rc = Util.aggRc(rc, liquidaAnaPerc("SP", "026", modulo, cfPerc));
    }

    varGlob.addizionaImporto("totRighiSP", contatorePercSP);
    varGlob.scriviImporto("quadroSP", 1.0);
    return rc;
  }//private int liquidaSP()

  /* Liquidazione dei quadri SQ */
  private int liquidaSQ(String modulo) {

    // Checks SQ rows 1 and 2, including the identifier block and the Util.controlloCF test of
    // 002003. Payment rows 3 to 12 go through liquidaVersamentiSQ, and rows 13 to 24 carry a
    // running balance.
    int rc = 0;
    String quadro = "SQ";
    String riga = "";
    String quadroRiga = "";
    final String ADDECLIST1 = "001001";

    // Controllo che il CF del percipiente coincida
    rc = Util.aggRc(rc, confrontaCF("SQ", modulo, "", ADDECLIST1));

    // Il campo 002 della riga 001 richiede il campo 001
    if (!dich.esisteCampo("SQ001001" + modulo) && dich.esisteCampo("SQ001002" + modulo)) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6522", "SQ001002" + modulo, "", "", "", "");
    }

    boolean codId = dich.esisteCampo(quadro, "002", "002", modulo);
    if (!codId) { // se non esiste il codice identificativo
      String[] vals = {"001", "003", "004", "005"};
      if (dich.esisteAlmenoUnCampo(quadro, "002", vals, modulo)) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106",
                   quadro + "002002" + modulo,
                   "",
                   "", "", "");
      }
    }
	// Validità formale del codice fiscale nel campo 002003
	if(dich.esisteCampo(quadro + "002003" + modulo)
			&& !Util.controlloCF(S(quadro + "002003" + modulo)))
		rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013", quadro + "002003" + modulo, "", "", "","");

    if (codId) // se esiste il riferimento al codice Identificativo
    {
      rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "004", modulo, "", codGravDatiIncoerenti));
    }
    if (codId) // se esiste il riferimento al codice Identificativo
    {
      rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "005", modulo, "", codGravDatiIncoerenti));
    }

    // Controllo dei versamenti delle righe 003-012
    for (int indriga = 3; indriga <= 12; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = quadro + riga;
      if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
        String[] colsVers = {"001", "002", "003", "004", "005", "006", "007", "008"};
        rc = Util.aggRc(rc, liquidaVersamentiSQ(quadro, riga, colsVers, modulo, sostPNF));
      }
    }


    /*
     * Righe 013-024: il campo 003 deve coincidere con il 007 della riga
     * precedente; il risultato 001+002-003-004-005 va nel campo 006 se
     * positivo, altrimenti nel campo 007.
     */
    for (int indriga = 13; indriga <= 24; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = quadro + riga;
      if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
        // From row 14 on, column 003 must equal column 007 of the row before, which chains the
        // balance; row 13 has no predecessor.
        if (indriga > 13) {
          String prevQuadroRiga = quadro + Util.formNum(3, indriga - 1);
          // Verifica sul campo 003
          if (L(quadroRiga + "003" + modulo) != L(prevQuadroRiga + "007" + modulo)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6111", quadroRiga + "003" + modulo, "", "", "", "");
          }
        }

          // Example: 1000 + 200 − 300 − 100 − 50 = 750 is positive, so 006 is checked by tronca
          // with range 747 to 751. A result of −150 is checked in 007 as an absolute value by
          // troncaXImportiNegativi.
          long risultato=L(quadroRiga + "001" + modulo)+
                         L(quadroRiga + "002" + modulo)-
                         L(quadroRiga + "003" + modulo)-
                         L(quadroRiga + "004" + modulo)-
                         L(quadroRiga + "005" + modulo);

          String campo_1=quadroRiga + "001";
          String campo_2=quadroRiga + "002";
          String campo_3=quadroRiga + "003";
          String campo_4=quadroRiga + "004";
          String campo_5=quadroRiga + "005";
          // Five 8-character codes joined by signs: the format tronca and troncaXImportiNegativi
          // parse, with the module appended to each code.
          String sommatoriaCampi=campo_1+"+"+campo_2+"-"+campo_3+"-"+campo_4+"-"+campo_5;

        long limiti[]=null;
    String codCampo_6=quadroRiga + "006" + modulo;
    String valoreCampo_6=S(codCampo_6);
    String codCampo_7=quadroRiga + "007" + modulo;
    String valoreCampo_7=S(codCampo_7);

    if (risultato>0) //il risultato positivo va inserito nel rigo 006
    {
          limiti=tronca(modulo,valoreCampo_6,sommatoriaCampi,dich);
          if (limiti!=null) {
            if (limiti[0]==limiti[1]) {
              rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_6, valoreCampo_6, limiti[0], "", "");
            } else {
              rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_6, valoreCampo_6, limiti[0], limiti[1], "");
            }
          }
    }
    else
    {
      // il risultato non positivo va inserito nel rigo 007
      limiti = troncaXImportiNegativi(modulo, valoreCampo_7, sommatoriaCampi, dich, 1);
      if (limiti!=null) {
        if (limiti[0]==limiti[1]) {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_7, valoreCampo_7, limiti[0], "", "");
        } else {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_7, valoreCampo_7, limiti[0], limiti[1], "");
        }
      }
    }//else se e' negativo

    }
    }
    varGlob.scriviImporto("quadroSQ", 1.0);
    return rc;
  }//private int liquidaSQ()

    // Checks the payment columns of one row; col holds, in order, the columns for period, amount paid,
    // ravvedimento, interest, tax code, treasury, payment date and body code
    public int liquidaVersamentiSQ(String quadro, String riga, String[] col, String modulo, boolean sostPNF) {
        int rc = 0;
        String colPer = col[0];
        String colVers = col[1];
        String colRavv = col[2];
        String colInt = col[3];
        String colTrib = col[4];
        String colTes = col[5];
        String colData = col[6];
        String colEnte = col[7];

        boolean esisteTotaleimporto = false;
        boolean esisteDataversamento = false;
        boolean esisteInteressi = false;
        String codice, quadroRiga;

        quadroRiga = quadro + riga;
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, colPer, modulo, "", codGravDatiIncoerenti));
        codice = quadro + riga + colPer + modulo;
        if (dich.esisteCampo(codice)) {
            if (!S(codice).trim().matches("\\d{6}")) {
                rc = d.DIA(
                        rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", quadroRiga + colPer + modulo,
                        S(quadroRiga + colPer + modulo), "", "", ""
                );
            } else {
                // The period must be exactly 6 digits after trimming; characters 3 to 6 are
                // read as the year, so "052011" gives 2011, and only 2010 to 2012 pass.
                int anno = Integer.parseInt(S(codice).trim().substring(2, 6));
                if ((anno < 2010) || (anno > 2012)) {
                    rc = d.DIA(
                            rc, codGravDatiIncoerenti, codFiscDichiarante, "1050",
                            quadroRiga + colPer + modulo, S(quadroRiga + colPer + modulo), "", "", ""
                    );
                }
            }
        }
        // With a treasury column present, the tax code must lie in 1001-8999 according to
        // Util.isInside; without one, in 1024-1250. A code that is not 4 characters long gives
        // 1452 first, and the range test is skipped.
        boolean tesoreria = dich.esisteCampo(quadro, riga, colTes, modulo);
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, colTrib, modulo, "", codGravDatiIncoerenti));
        codice = quadro + riga + colTrib + modulo;
        int tributo = 0;
        if (dich.esisteCampo(codice)) {
            // tributo stays 0 when the tax-code column is absent, so a body code in that row then
            // always gives 1300 below.
            tributo = Util.valoreInt(S(codice));
            if (S(codice).length() != 4) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1452", codice, S(codice), "", "", "");
            } else if (
                    (!tesoreria && (!Util.isInside(tributo, "1024-1250"))) ||
                            (tesoreria && (!Util.isInside(tributo, "1001-8999,")))) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1462", codice, S(codice), "", "", "");
            }
        }

        // A treasury column is allowed only when sostPNF is true.
        if (!sostPNF && dich.esisteCampo(quadro, riga, colTes, modulo)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6241", quadroRiga + colTes + modulo, S(quadroRiga + colTes + modulo), "", "", "");
        }

        if (dich.esisteCampo(quadro, riga, colVers, modulo)) {
            esisteTotaleimporto = true;
        }
        if (dich.esisteCampo(quadro, riga, colData, modulo)) {
            esisteDataversamento = true;
        }
        if (dich.esisteCampo(quadro, riga, colInt, modulo)) {
            esisteInteressi = true;
        }

        // Interest requires ravvedimento, an amount and a date require each other, interest may
        // not exceed the amount, and a date on or before 31122010, as tested by
        // Util.isData1minoreUgualeData2, gives 1461.
        if (esisteInteressi && (!dich.esisteCampo(quadro, riga, colRavv, modulo))) {
            rc = d.DIA(
                    rc, codGravDatiIncoerenti, codFiscDichiarante, "1458",
                    quadroRiga + colRavv + modulo, S(quadroRiga + colRavv + modulo), "", "", ""
            );
        }
        if ((!esisteTotaleimporto) && esisteDataversamento) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1456", quadroRiga + colVers + modulo, S(quadroRiga + colVers + modulo), "", "", "");
        }
        if (L(quadro + riga + colVers + modulo) < L(quadro + riga + colInt + modulo)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1457", quadroRiga + colInt + modulo, S(quadroRiga + colInt + modulo), "", "", "");
        }

        if (esisteTotaleimporto && !esisteDataversamento) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1459", quadroRiga + colData + modulo, S(quadroRiga + colData + modulo), "", "", "");
        }
        if (esisteDataversamento) {
            String dataInferiore = "31122010";
            if (Util.isData1minoreUgualeData2(S(quadro + riga + colData + modulo), dataInferiore)) {
                rc = d.DIA(rc, codGravDatiIncoerenti,
                        codFiscDichiarante, "1461", quadroRiga + colData + modulo, S(quadro + riga + colData + modulo), "", "", ""
                );
            }
        }
        // When present, the body code must be 4 characters long. Only when it has that length is
        // it also checked to go with tax code 1241 and to be known to Util.esisteCodEnteT3.
        codice = quadro + riga + colEnte + modulo;
        if (dich.esisteCampo(codice) && (S(codice).length() != 4)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1452", codice, S(codice), "", "", "");
        } else {
            if (dich.esisteCampo(codice) && (tributo != 1241)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", codice, S(codice), "", "", "");
            }
            if (dich.esisteCampo(codice) && !Util.esisteCodEnteT3(S(codice))) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6452", codice, S(codice), "", "", "");
            }
        }
        return rc;
    }

    // Checks rows 2 to 14 of the SR table of one module and counts the rows present
    private int liquidaSR(String modulo) {
        int rc = 0;
        String quadro = "SR";
        String riga = "";
        String cfPerc = "";
        String quadroRiga = "";

        int contatorePercSR = 0;

        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));
        for (int indriga = 2; indriga <= 14; indriga++) {
            riga = Util.formNum(3, indriga);
            quadroRiga = quadro + riga;
            cfPerc = S(quadroRiga + "001" + modulo);
            if (!dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                continue;
            }
            contatorePercSR++;

            rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));
            long campo12 = L(quadroRiga + "012" + modulo);
            long campo11 = L(quadroRiga + "011" + modulo);
            long campo14 = L(quadroRiga + "014" + modulo);
            long campo13 = L(quadroRiga + "013" + modulo);

            // On system 1 the comparison goes through superioreA and gives 1083. On other systems
            // a direct test gives 6199 when 012 exceeds 011 + 1, and 6200 when 014 exceeds 013 +
            // 1.
            if (dich.esisteCampo(quadro, riga, "012", modulo)) {
                if (controlli) {
                    rc = Util.aggRc(
                            rc, superioreA(
                                    quadroRiga + "012" + modulo, quadroRiga + "011" + modulo, cfPerc, codGravConferma
                            )
                    );
                } else if (campo12 > (campo11 + 1)) {
                    rc = d.DIA(
                            rc, codGravConferma, codFiscDichiarante, "6199", quadroRiga + "012" + modulo, S(quadroRiga + "012" + modulo),
                            "", "", ""
                    );
                }
            }
            if (dich.esisteCampo(quadro, riga, "014", modulo)) {
                if (controlli) {
                    rc = Util.aggRc(
                            rc, superioreA(
                                    quadroRiga + "014" + modulo, quadroRiga + "013" + modulo, cfPerc, codGravConferma
                            )
                    );
                } else if (campo14 > (campo13 + 1)) {
                    rc = d.DIA(
                            rc, codGravConferma, codFiscDichiarante, "6200", quadroRiga + "014" + modulo, S(quadroRiga + "014" + modulo),
                            "", "", ""
                    );
                }
            }
        }

        varGlob.addizionaImporto("totRighiSR", contatorePercSR);
        varGlob.scriviImporto("quadroSR", 1.0);
        return rc;
    }

    // Resets the totals, reads the SX values, sums every ST/SV module and then runs the SX/SV/ST check
    public void controlloSX_SVSTAssistenza() {
        ammontare_scomputo = 0;
        numeroAmmontareScomputo = 0;
        SX_4_5 = L("SX004005" + mod(1));
        SX_38_1 = L("SX038001" + mod(1));
        SX_39_1 = L("SX039001" + mod(1));
        // Loops up to the larger of the ST and SV module counts, so each module holding either
        // frame is summed exactly once; sommaSTSV looks at both frames for each module.
        for (int i = 1; i <= Math.max(dich.maxModuliDaQuadro("ST"), dich.maxModuliDaQuadro("SV")); i++) {
            String modulo = Util.formNum(8, i);
            sommaSTSV(modulo);
        }
        controlloSX_SVST();
    }

    /**
     * Checks the SX summary of module 1. It covers frame-presence codes for supplier 6 in the help
     * flow on 770, operation flags on 77S, the balances in SX004004 and SX004007, compensation
     * rows 32 to 34, column residues in rows 35 to 37 and 40, and, for 770, rows 41 to 43. Both
     * callers pass modulo only as 00000001, which several codes below also hard-code.
     */
    protected int liquidaSXmodulo1(String modulo)
    {
        int rc=0,indriga;
        boolean esisteSezioneCompensazione;
        String quadro="SX",riga="",valoreCampoCorrente="";
        String codCampoCorrente="",sommatoriaCampi="";
        long[] limiti;
        boolean m770Ord=false, m770Sem=false;


        if (TIPO_MODELLO.equals("770"))
            m770Ord=true;
        if (TIPO_MODELLO.equals("77S"))
        {
            m770Sem=true;
        }
        // Only with supplier type 6 in the help flow on 770: each listed frame that is present
        // gives its own code, SX included.
        if ( (tipoFornitore == 6) && (assistenza) )  
        {
            if (m770Ord)
            {
                // prospetto SX
                if (dich.esisteQuadro("SG"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6130","SG","","");
                if (dich.esisteQuadro("SH"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6131","SH","","");
                if (dich.esisteQuadro("SI"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6132","SI","","");
                if (dich.esisteQuadro("SK"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6133","SK","","");
                if (dich.esisteQuadro("SL"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6134","SL","","");
                if (dich.esisteQuadro("SM"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6135","SM","","");
                if (dich.esisteQuadro("SO"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6136","SO","","");
                if (dich.esisteQuadro("SP"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6137","SP","","");
                if (dich.esisteQuadro("SQ"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6138","SQ","","");
                if (dich.esisteQuadro("ST"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6139","ST","","");
                if (dich.esisteQuadro("SV"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6484","SV","","");  
                if (dich.esisteQuadro("SX"))
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6226","SX","","");  
            }  
        }
        if (controlli)
        {
            char tipoOp=' ';
            if (m770Sem)
            {
                // The cast requires dich to be a Dichiarazione77S12 whenever the model is 77S.
                tipoOp = ((Dichiarazione77S12)dich).operazione;
                // BL(85) or BL(86) non-zero with a blank operation gives 6100; either of them zero
                // with an operation set gives 6040.
                if ( ((BL(85) != 0) || (BL(86) != 0)) && (tipoOp==' ') )
                    rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6100","SX      "+modulo,"","");
                if ( ((BL(85) == 0) || (BL(86) == 0)) && (tipoOp!=' ') )
                    rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6040","SX      "+modulo,"","");
            }
        }
        
        if (m770Sem) 
          rc = Util.aggRc(rc,verificaSXRedazioneDichiarazione(modulo));
        
        codCampoCorrente = "SX00400400000001";
        
        valoreCampoCorrente = S(codCampoCorrente);
        
        // SX004004 must equal the six row-1 columns minus SX002001 plus SX003001. Seven added
        // terms and one subtracted term give a range from the sum − 1 to the sum + 6.
        sommatoriaCampi="SX001001+SX001002+SX001003+SX001004+SX001005+SX001006-SX002001+SX003001";
        
        limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi,dich);
        
        if (limiti != null)
        {
            if (limiti[0] == limiti[1])
               rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],"","");
            else
               rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],"");
        }
        codCampoCorrente = "SX00400700000001";
        
        
        valoreCampoCorrente = S(codCampoCorrente);
        // When 002 − 003 + 004 − 005 is negative, both 007 and 006 must be zero. Otherwise 007
        // must match that amount minus 006: 1000 − 200 + 0 − 300 − 100 = 400 accepts 397 to 401.
        long totale = L("SX004002"+modulo)-L("SX004003"+modulo)
                        +L("SX004004"+modulo)-L("SX004005"+modulo);
        if (totale < 0)
        {
            codCampoCorrente = "SX00400700000001";
            valoreCampoCorrente = S(codCampoCorrente);
            if (L("SX00400700000001") > 0)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,0.,"","");
            codCampoCorrente = "SX00400600000001";
            valoreCampoCorrente = S(codCampoCorrente);
            if (L("SX00400600000001") > 0)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,0.,"","");
        }
        else
        {
            sommatoriaCampi="SX004002-SX004003+SX004004-SX004005-SX004006";
            limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi,dich);
            if (limiti != null)
            {
                if (limiti[0] == limiti[1])
                    rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],"","");
                    else
                        rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],"");
            }
        }
        // righe di compensazione 32-34
        esisteSezioneCompensazione=false;


        int maxRiga;
        maxRiga=0;

        // Compensation rows run from 32 to 33 for 77S and from 32 to 34 for 770. With any other
        // TIPO_MODELLO, maxRiga stays 0 and the search finds nothing.
        if (m770Sem) maxRiga=33;
        if (m770Ord) maxRiga=34;

        // ricerca se esiste qualche quadro della compensazione
        for (indriga=32;indriga<=maxRiga;indriga++)
        {
           riga = Util.formNum(3,indriga);
           if (dich.esisteQuadroRigaModello("SX",riga,modulo))
              esisteSezioneCompensazione=true;
        }
        // SX004006 and a compensation row must appear together; one without the other gives 6247
        // or 6248.
        if ( (dich.esisteCampo("SX004006"+modulo)) && (!esisteSezioneCompensazione) )
           rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6247","SX03200200000001","","","","");
        if ( (!dich.esisteCampo("SX004006"+modulo)) && (esisteSezioneCompensazione) )
           rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6248","SX00400600000001",S("SX00400600000001"),"","","");
           long campo32col1 = L("SX032001"+modulo);
           long campo32col2 = L("SX032002"+modulo);
           long campo33col1 = L("SX033001"+modulo);
           long campo33col2 = L("SX033002"+modulo);
           long campo34col1 = 0;
           long campo34col2 = 0;
           // In each compensation row, column 001 may not exceed column 002.
           if ((campo32col1) > (campo32col2))
              rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6249","SX032001"+modulo,S("SX032001"+modulo),"","","");
           if ((campo33col1) > (campo33col2))
              rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6249","SX033001"+modulo,S("SX033001"+modulo),"","","");
           if (m770Ord)
           {//campo34
             campo34col1 = L("SX034001"+modulo);
             campo34col2 = L("SX034002"+modulo);

             if ((campo34col1) > (campo34col2))
               rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6249","SX034001"+modulo,S("SX034001"+modulo),"","","");
           }
           codCampoCorrente = "SX00400600000001";
           valoreCampoCorrente = S("SX004006"+modulo);
           // SX004006 is checked against the sum of column 002 of rows 32 to 34: 100 + 200 + 0
           // accepts 300 to 302.
           sommatoriaCampi="SX032002+SX033002+SX034002";
           limiti = tronca(modulo,valoreCampoCorrente,sommatoriaCampi,dich);
           if (limiti != null)
           {
                if (limiti[0] == limiti[1])
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6250","SX004006"+modulo,valoreCampoCorrente,limiti[0],"","");
                else
                   rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6250",codCampoCorrente,valoreCampoCorrente,limiti[0],limiti[1],"");
           }
        // somme colonna
         for (int indRiga=35;indRiga<=36;indRiga++)
         {//campo 35 - 36
            // Rows 35 and 36, and likewise row 37 below, share one rule. When the residue is
            // negative, the last column must not be positive; otherwise that column must match the
            // residue within the tronca range. Example for row 35: 500 − 200 accepts 299 to 300.
            riga = Util.formNum(3,indRiga);
            if (  (L("SX"+riga+"001"+modulo) - L("SX"+riga+"002"+modulo)) < 0)
            {
               if (L("SX"+riga+"003"+modulo) > 0)
                  rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6216","SX"+riga+"003"+modulo,S("SX"+riga+"003"+modulo),"","","");
            }
            else
            {
               if ((L("SX"+riga+"001"+modulo) - L("SX"+riga+"002"+modulo)) >= 0)
               {
                  String op2="";
                  op2="SX"+riga+"001"+"-"+"SX"+riga+"002";
                  long limiti1[]=tronca(modulo,S("SX"+riga+"003"+modulo),op2,dich);
                  if (limiti1 != null)
                    {
                        if (limiti1[0] == limiti1[1])
                            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX"+riga+"003"+modulo,S("SX"+riga+"003"+modulo),limiti1[0],"","");
                        else
                            rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX"+riga+"003"+modulo,S("SX"+riga+"003"+modulo),limiti1[0],limiti1[1],"");
                    }
               }
            }
         }
         //   campo 37
         if (( L("SX037001"+modulo) + L("SX037002"+modulo)
                -L("SX037003"+modulo)
                -L("SX037004"+modulo)
                -L("SX037005"+modulo) ) < 0)
         {
           if (L("SX037006"+modulo) > 0)
               rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6215","SX037006"+modulo,S("SX037006"+modulo),"","","");
         }
         else
         {
           if (( L("SX037001"+modulo) + L("SX037002"+modulo) -
                       L("SX037003"+modulo) - L("SX037004"+modulo)- L("SX037005"+modulo)) >= 0)
           {
              String op3="";
              op3="SX037001+SX037002-SX037003-SX037004-SX037005";
              long limiti2[] = tronca(modulo,S("SX037006"+modulo),op3,dich);
              if (limiti2!=null)
              {
                if (limiti2[0] == limiti2[1])
                    rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX037006"+modulo,S("SX037006"+modulo),limiti2[0],"","");
                else
                    rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","SX037006"+modulo,S("SX037006"+modulo),limiti2[0],limiti2[1],"");
              }
           }
         }
         //   campo  40
         if ( L("SX040001"+modulo) - L("SX040002"+modulo)  < 0)
         {
           // Row 40 follows the same rule as rows 35 to 37, but every message uses CODWARNING.
           if (L("SX040003"+modulo) > 0)
               rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"6530","SX040003"+modulo,S("SX040003"+modulo),"","","");
         }
         else
         {
           if (( L("SX040001"+modulo) - L("SX040002"+modulo)) >= 0)
           {
              String creditoResiduo="";
              creditoResiduo="SX040001-SX040002";
              long limiti2[] = tronca(modulo,S("SX040003"+modulo),creditoResiduo,dich);
              if (limiti2!=null)
              {
                if (limiti2[0] == limiti2[1])
                    rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"1018","SX040003"+modulo,S("SX040003"+modulo),limiti2[0],"","");
                else
                    rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"1018","SX040003"+modulo,S("SX040003"+modulo),limiti2[0],limiti2[1],"");
              }
           }
         }
         if (m770Ord)
         {
            // For 770, SX041007 must equal 041001 + 041002 − 041004 − 041006 and may not be
            // negative. Both messages use the literal severity 16.
            String op4="";
            op4="SX041001+SX041002-SX041004-SX041006";
            long limiti2[] = tronca(modulo,S("SX041007"+modulo),op4,dich);
            if (limiti2!=null)
            {
              if (limiti2[0] == limiti2[1])
                  rc = d.DIA(rc,16,codFiscDichiarante,"6499","SX041007"+modulo,S("SX041007"+modulo),limiti2[0],"","");
              else
                  rc = d.DIA(rc,16,codFiscDichiarante,"6499","SX041007"+modulo,S("SX041007"+modulo),limiti2[0],limiti2[1],"");
            }
            if (L("SX041007"+modulo) < 0)
                rc = d.DIA(rc,16,codFiscDichiarante,"1026","SX041007"+modulo,S("SX041007"+modulo),"","","");


          // In rows 42 and 43, column 003 may exceed the non-negative part of 001 − 002 by at most
          // one. Example: 500 − 700 is clamped to 0, so 003 values up to 1 pass.
          long campo42col1 = L("SX042001" + modulo);
          long campo42col2 = L("SX042002" + modulo);
          long campo42col3 = L("SX042003" + modulo);
          long diffCol1_2 = (campo42col1 - campo42col2);
          if (diffCol1_2 < 0)
              diffCol1_2 = 0;
          if (campo42col3 > (diffCol1_2 + 1))
              rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6492","SX042003"+modulo,S("SX042003"+modulo),diffCol1_2,"","");

          long campo43col1 = L("SX043001" + modulo);
          long campo43col2 = L("SX043002" + modulo);
          long campo43col3 = L("SX043003" + modulo);
          diffCol1_2 = (campo43col1 - campo43col2);
          if (diffCol1_2 < 0)
              diffCol1_2 = 0;
          if (campo43col3 > (diffCol1_2 + 1))
              rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6492","SX043003"+modulo,S("SX043003"+modulo),diffCol1_2,"","");

         }
         // The flag name depends on the model: prospSX for 77S, quadroSX for 770. Only quadroSX
         // matches the quadro names that liquidaRecBSezFirma reads.
         if (m770Sem)
              varGlob.scriviImporto("prospSX",1.0);
        if (m770Ord)
              varGlob.scriviImporto("quadroSX",1.0);

        return rc;
    }

	/**
	 * Return-wide step of the help flow. At least one of the listed frames must exist, else 6227.
	 * It then rebuilds and checks SS, sets the record B presence boxes, reruns the SX/ST/SV offset
	 * check and the SX column sums. The returned rc covers only the presence and supplier checks
	 * made in this method.
	 */
	protected int liquidaTT()
	{
        int rc=0;
        // Refreshed from the SX frame before controlloSX_SVSTAssistenza and sommaProspettoSX read
        // it.
        casella152 = dich.prendiValoreCampo("SX00000100000001");
        if (!dich.esisteQuadro("SF") && !dich.esisteQuadro("SR") && !dich.esisteQuadro("SG") && !dich.esisteQuadro("SH") &&
            !dich.esisteQuadro("SI") && !dich.esisteQuadro("SK") && !dich.esisteQuadro("SL") && !dich.esisteQuadro("SM") &&
            !dich.esisteQuadro("SO") && !dich.esisteQuadro("SP") && !dich.esisteQuadro("SQ") && !dich.esisteQuadro("ST") &&
            !dich.esisteQuadro("SV") && !dich.esisteQuadro("SX") )
          rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6227","TT","","");
        // gestione SS su Assistenza
        liquidaSSAssistenza();
        liquidaImpostaCaselle();
        if (tipoFornitore == 6)
        {//assi
          if ( dich.esisteQuadro("SG") || dich.esisteQuadro("SH") || dich.esisteQuadro("SI") ||
               dich.esisteQuadro("SK") || dich.esisteQuadro("SL") || dich.esisteQuadro("SM") ||
               dich.esisteQuadro("SO") || dich.esisteQuadro("SP") || dich.esisteQuadro("SQ") ||
               dich.esisteQuadro("ST") || dich.esisteQuadro("SV") || dich.esisteQuadro("SX") )
             rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6130","TT","","");
        }//end assi
        controlloSX_SVSTAssistenza();
        sommaProspettoSX();
        return rc;
	}

    /**
     * Replaces the table that aggiorna_riassuntivi fills and liquidaSS reads.
     */
    public void setRiassuntivi(TabellaRiassuntivi12 rias)
    {
        riassuntivi = rias;
    }

    /**
     * Reads both fields through dich.prendiValoreCampo and Long.parseLong, so blank or non-numeric
     * text throws NumberFormatException. 1083 fires when the first value exceeds the second by
     * more than one, and the message names both field codes.
     */
    protected int superioreA(String codCampo1,String codCampo2,String cfPerc,int codErrore)
    {
        int rc=0;
        long valCampo1 = Long.parseLong(dich.prendiValoreCampo(codCampo1));
        long valCampo2 = Long.parseLong(dich.prendiValoreCampo(codCampo2));
        if (valCampo1 > (valCampo2+1))
           rc = d.DIA(rc,codErrore,codFiscDichiarante,"1083",codCampo1,codCampo1,codCampo2,"",cfPerc);

        return rc;
    }

	/**
	 * Verifica che il valore dichiarato rientri nei limiti di troncamento del vincolo.
	 * @return null se va tutto bene oppure la lista dei limiti
	 */
	protected long[] tronca(String modulo, String valore, String vincolo,Dichiarazione dic) {
		long numPiu=0;
		long numMeno=0;
		long parz=0;
		// vincolo is read as an 8-character field code followed by groups of one sign and 8
		// characters, with modulo appended to each code. The first term always counts as a
		// positive addend.
		long calcolato=Long.parseLong(dic.prendiValoreCampo(vincolo.substring(0,8)+modulo));
		numPiu+=1;
		// The loop moves 9 characters per group, so an incomplete trailing group is ignored. A
		// sign other than + or − reads the field but neither adds it nor counts it.
		for (int i=8;i+9<=vincolo.length();i+=9) {
			parz=Long.parseLong(dic.prendiValoreCampo(vincolo.substring(i+1,i+9)+modulo));
			if (vincolo.charAt(i)=='+') {
				calcolato+=parz;
				numPiu+=1;
			}
			if (vincolo.charAt(i)=='-') {
				calcolato-=parz;
				numMeno+=1;
			}
		}
		// Each subtracted term widens the range by one below, and each added term after the first
		// by one above, to absorb truncation of every addend; both bounds are clamped at 0.
		// Example: 100 + 50 − 30 = 120 accepts 119 to 121.
		long limInf=calcolato-numMeno;
		if (limInf<0) limInf=0;
		long limSup=0;
		if (numPiu==0) {
			limSup=calcolato;
		}
		else {
			limSup=calcolato+numPiu-1;
		}
		if (limSup<0) limSup=0;
		// valore is parsed with Long.parseLong, so it must be a plain integer string; null means
		// the value is accepted.
		if (limInf<=Long.parseLong(valore) && Long.parseLong(valore)<=limSup) 
			return null;
		return new long[] {limInf,limSup};
	}

	/**
	 * Restituisce la lista dei limiti per accettare il troncamento. 
	 * @param dichiarato
	 * @param calcolato
	 * @param numPiu
	 * @param numMeno
	 * @return  null se va tutto bene oppure la lista dei limiti
	 */
	public long[] restituisciLimitiTroncamento(long dichiarato,long calcolato, long numPiu, long numMeno) {
		// Same range rule as tronca, applied to numbers already computed. numPiu 0 makes the range
		// end at calcolato. Example: calcolato 500, numPiu 3, numMeno 0 accepts 500 to 502.
		long limInf=calcolato-numMeno;
		if (limInf<0) limInf=0;
		long limSup=0;
		if (numPiu==0) {
			limSup=calcolato;
		}
		else {
			limSup=calcolato+numPiu-1;
		}
		if (limSup<0) limSup=0;
		if (limInf<=dichiarato && dichiarato<=limSup) 
			return null;
		return new long[] {limInf,limSup};
	}

	/**
	 * Come tronca, ma lavora sul valore assoluto, conta solo gli addendi positivi
	 * e allarga i limiti della tolleranza aggiuntiva.
	 * @param modulo
	 * @param valore
	 * @param vincolo
	 * @param dic
	 * @param ulterioreTolleranza
	 * @return null se va tutto bene oppure la lista dei limiti
	 */
	private long[] troncaXImportiNegativi(String modulo, String valore, String vincolo,Dichiarazione dic,int ulterioreTolleranza) {
		long numPiu=0;
		long numMeno=0;
		long parz=0;
		long calcolato=Long.parseLong(dic.prendiValoreCampo(vincolo.substring(0,8)+modulo));
		// Unlike tronca, only terms with a positive value are counted, so zero fields do not widen
		// the range.
		if (calcolato>0) numPiu+=1;
		for (int i=8;i+9<=vincolo.length();i+=9) {
			parz=Long.parseLong(dic.prendiValoreCampo(vincolo.substring(i+1,i+9)+modulo));
			if (vincolo.charAt(i)=='+') {
				calcolato+=parz;
				if (parz>0) numPiu+=1;
			}
			if (vincolo.charAt(i)=='-') {
				calcolato-=parz;
				if (parz>0) numMeno+=1;
			}
		}
		// Works on the absolute value and widens both ends by ulterioreTolleranza. Example: 100 +
		// 0 − 200 − 50 − 0 = −150 counts one positive and two negative terms, so with tolerance 1
		// the range is 147 to 151. An expected value of 0 gives lower bound 0.
		long calc=Math.abs(calcolato);
		long limInf=calc==0?0:calc-numMeno-ulterioreTolleranza;
		long limSup=0;
		if (numPiu==0) {
			limSup=calc;
		}
		else {
			limSup=calc+numPiu-1+ulterioreTolleranza;
		}
		if (limInf<=Long.parseLong(valore) && Long.parseLong(valore)<=limSup) 
			return null;
		return new long[] {limInf,limSup};
	}

	/**
	 * Header check for the help flow. It gives d a fresh Inf, tests the declarant code with
	 * Util.controlloCF, runs liquidaTRecB with both flags false, and then sets box 54 to 1. Only
	 * the rc of the code test is returned.
	 */
	public int liquidaTRecBAssistenza() {
		d.newIstance(new Inf());
		int rc=0;
		if (!Util.controlloCF(codFiscDichiarante))
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1013","XXB02",codFiscDichiarante,"");
		this.liquidaTRecB(false, false);
		recordB.impostaValore("1", 54);
		return rc;
	}

	/**
	 * Dice se abbiamo la situazione:
	 * <ul><li> al massimo 20 certificazioni tra lavoro dipendente e lavoro autonomo</li>
	 * <li> e al massimo 20 righi in totale nelle sezioni</li>
	 * <li> e assistenza attiva oppure una sola dichiarazione</li>
	 * </ul>
	 *
	 */
	public boolean isInternetFile() {
		// Reads the counters that the frame methods add to varGlob, so it reflects only frames
		// already checked. At the limit, 20 certificates and 20 rows still qualify.
		double lavDip=varGlob.ricavaImporto("numCertLavoroDipendente");
		double lavAut=varGlob.ricavaImporto("numCertLavoroAutonomo");
		boolean isNSoggXInternet=(lavDip+lavAut<=20);
		if (!isNSoggXInternet) return false;
		double sommatoriaRighi=(varGlob.ricavaImporto("totRighiSF")+varGlob.ricavaImporto("totRighiSK")+
				   varGlob.ricavaImporto("totRighiSL")+varGlob.ricavaImporto("totRighiSO")+
				   varGlob.ricavaImporto("totRighiSR")+varGlob.ricavaImporto("totRighiSP"));
		boolean isNRighiXInternet=(sommatoriaRighi<=20);
		if (!isNRighiXInternet) return false;
		// Both limits are known to hold at this point, so the result depends only on assistenza or
		// on MainGen.ctrDichiarazioni being 1.
		if (isNSoggXInternet && isNRighiXInternet && (assistenza ||
			MainGen.ctrDichiarazioni==1
			))
			return true;
		else return false;
		
	}

	/**
	 * Checks header record B. It installs a new riassuntivi, resets d through valorizzaCostanti,
	 * and chooses the person or non-person rules. It then assembles the Frontespizio sections and
	 * runs them, applies the remaining record B checks and the 77S rules, and returns rc combined
	 * with d.restituisciRC().
	 */
	public int liquidaTRecB(boolean forzaControlli,boolean soloVerifica) {
		setRiassuntivi(new TabellaRiassuntivi12());
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		Frontespizio frontespizio=new Frontespizio(d,doc,"AN");
		int prog_invio = 0;
		int num_invio = 0;
		int tipo_fornitore = 0;
		String cf_fornitore = "";
		valorizzaCostanti();
		boolean isPF=true;
		int rc=0;
		codFiscDichiarante = BS(2).trim();
		codGravDatiIncoerenti = 16;
		// codGravConferma is 8 when BL(8) is 1 and 14 otherwise, the same split valorizzaCostanti
		// applies to CONFERMA using BI(8).
		if ( ((BL(8)==1)) )
			codGravConferma = 8;
		else
			codGravConferma = 14;
		if(casella152.equals("1") )
			codErrore=CODWARNING; 
		else
			codErrore=codGravConferma;
		// A declarant code that passes Util.isNumericoAssoluto together with a filled BS(15)
		// selects the non-person path.
		if(Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0)
			isPF=false;
		boolean presenteDatiPF=false;
		boolean presenteDatiPNF=false;
		// Person data are looked for in fields 13 to 14 and 23 to 32, non-person data in field 15
		// and 33 to 45; finding both gives 1316.
		if (Util.esisteAlmenoUnCampo(recordB, 13, 14)||
			Util.esisteAlmenoUnCampo(recordB, 23, 32))
			presenteDatiPF=true;
		if(BS(15).trim().length() != 0 || 
			Util.esisteAlmenoUnCampo(recordB, 33, 45))
			presenteDatiPNF=true;
		
		// Outside the help flow the send counters and supplier data are read here. In the help
		// flow they stay 0 and empty, which also disables the 6427 test below.
		if (!assistenza) {
			prog_invio=AI(7);
			num_invio=AI(8);
			tipo_fornitore=AI(4);
			cf_fornitore=AS(5);	
			
			// BI(9) and BI(11) together may be at most 1; a higher sum gives 1502.
			if((BI(9)+BI(11)) > 1)
				rc = Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1502","XXB09","","")); 
			
			// For 77S: a non-zero BI(10) requires BI(9) or BI(11) and needs BL(85) and BL(86) not
			// both zero, while BI(10) of 0 forbids non-zero values in 85 and 86.
			if (TIPO_MODELLO.equals("77S")) {
				if ( (BI(10))!=0 && (((BI(9))+(BI(11)))==0))
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6455","XXB10","","");
				if (BI(10)==0) {
					if (BI(85)!=0 || BI(86)!=0)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6456","XXB10","","");
				}	
				if (BI(10)!=0) {
					if (BL(85)+BL(86)==0)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6457","XXB85","","");
				}
			}
		}
		String codAttiv=BS(19).trim();
		if (codAttiv.length()!=0 && !Util.esisteCodAtt(codAttiv))
			rc=d.DIA(rc,16,codFiscDichiarante,"6125","XXB19","","");
		if(presenteDatiPF &&
			presenteDatiPNF)
				rc=d.DIA(rc,16,codFiscDichiarante,"1316","XXB13","","");
		if (isPF) {
			Sezione sezPF = new AnagraficaPFContribuente(d,doc,frontespizio.getQuadro(),tipo_fornitore,"77012_AnagraficaPF");
			frontespizio.aggiungi(sezPF);
			Sezione sezRes = new Residenza(d,doc,frontespizio.getQuadro(),"B27","B28","B29","B31","B30",codGravDatiIncoerenti,true);
			frontespizio.aggiungi(sezRes);	
			
			// A non-zero B32 dated on or before 31122010 gives 1467.
			if (BL(32) != 0 && 
					Util.isData1minoreUgualeData2(BS(32).trim(),"31122010")) 
				rc = Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1467","XXB32",BS(32),""));
			if(presenteDatiPNF){
				rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1392","XXB02",BS(2),""));
			}
		}
		else {
			Sezione sezPNF = new AnagraficaPNFContribuente(d,doc,frontespizio.getQuadro(),tipo_fornitore,"B2","B15");
			frontespizio.aggiungi(sezPNF);
			
			Sezione sezRes = new ResidenzaPNFContribuente(d,doc,frontespizio.getQuadro(),"77012_ResidenzaPNFContribuente",false);
			frontespizio.aggiungi(sezRes);
			
			// B34 and B40 must be 6 characters once trimmed, and characters 3 to 6, read as a
			// year, must be at least 2011. Example: 052010 gives 2010 and therefore 1467.
			if((BL(34) != 0) &&
					(BS(34).trim().length() != 6))
							rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1015","XXB34",BS(34),""));
					if((BL(34) != 0) && 
					   (BS(34).trim().length() == 6) && 
					   (Integer.parseInt(BS(34).trim().substring(2,6))<2011))
							rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1467","XXB34",BS(34),""));
					
					if((BL(40) != 0) &&
					   (BS(40).trim().length() != 6))
							rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1015","XXB40",BS(40),""));
					if((BL(40) != 0) &&
					   (BS(40).trim().length() == 6) && 
					   (Integer.parseInt(BS(40).trim().substring(2,6))<2011))
							rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1467","XXB40",BS(40),""));
			Sezione sezStat = new CodiciStatistici(d,doc,frontespizio.getQuadro(),"B46","B33","B47","",true);
			frontespizio.aggiungi(sezStat);
			if(presenteDatiPF) {
				rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1393","XXB02",BS(2),""));
			}
		}
		
		Sezione sezTel = new TelefonoFaxEmail(d,doc,frontespizio.getQuadro(),"77012_TelefonoFaxEmail");
		frontespizio.aggiungi(sezTel);
		
		// The representative section is mandatory only for non-person declarants.
		boolean obb = false;
		if (!isPF) obb = true;
		
		Sezione sezRappr = new Rappresentante(d,doc,frontespizio.getQuadro(),tipo_fornitore,"77012_Rappresentante",obb);
		frontespizio.aggiungi(sezRappr);
		// Any of B121 to B124 requires B122 and B123 to be non-empty; their length is tested
		// without trimming.
		if ((doc.esisteCampo("B121") || doc.esisteCampo("B122") ||
			 doc.esisteCampo("B123") || doc.esisteCampo("B124")) ) {
			if(BS(122).length() == 0)
				rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,BS(122),"1016","XXX22",BS(122),""));
			if(BS(123).length() == 0)
				rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,BS(123),"1016","XXX23",BS(123),""));
		}
		// The signature section is added only for 770 outside the help flow.
		if (TIPO_MODELLO.equals("770") && !assistenza) {
			Sezione sezFirma = new FirmaDichiarante(d,doc,frontespizio.getQuadro(),"B54");
			frontespizio.aggiungi(sezFirma);
		}
		Sezione sez = new ControlloContabile77012(d,doc,frontespizio.getQuadro(),"B55","B56","B57","B58","B59"); 
		frontespizio.aggiungi(sez);
		Sezione vistoConf= new VistoConformita(d,doc,frontespizio.getQuadro(),"B138","B139","B140","B141",tipo_fornitore);
		frontespizio.aggiungi(vistoConf);
		Sezione sezImp = new ImpegnoTrasmettere(d,doc,frontespizio.getQuadro(),"77012_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore,"01012012");
		frontespizio.aggiungi(sezImp);
		frontespizio.liquida();
		if((BS(140).length() != 0) && (Util.isNumericoAssoluto(BS(140)))) 
			rc=Util.aggRc(rc,d.DIA(rc,codGravConferma,codFiscDichiarante,"6497","XXX40","",""));
		// BI(111) of 3 or 4 requires a non-zero BI(126); otherwise the header gets 6317.
		if(((BI(111) == 3) || (BI(111) == 4))&&
		(BI(126) == 0))
			rc=Util.aggRc(rc,d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6317","XXX26","",""));
		// For 77S: BI(75) must not be 0, the value 2 forbids BI(83), and outside the help flow a
		// send with both counters set needs BI(76) + BI(77) of at least 200.
		if (TIPO_MODELLO.equals("77S")) {
			if (BI(75)==0) {		
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6184","XXB75","","");		
			}
			
			if(BI(75) == 2 && BI(83) != 0){
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6296","XXB83","","");		
			}
			
			if(!assistenza &&
					prog_invio != 0 &&
					num_invio != 0 &&
					(BI(76) + BI(77)) < 200){
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6427","XXB76","","");
			}
			
			
		}
		
		return Util.aggRc(rc,d.restituisciRC());
	}

	/**
	 * Sets presentation year 2012 and reference year 2011, calls d.azzeraRC, picks CONFERMA 8 or
	 * 14 from BI(8), and sets BLOCCANTE_NO_BP to 16.
	 */
	public void valorizzaCostanti() {
		d.getInf().ANNO_PRESENTAZIONE=2012;
		d.getInf().ANNO_RIFERIMENTO=d.getInf().ANNO_PRESENTAZIONE-1;
		d.azzeraRC();
		if (BI(8)==1)
			d.getInf().CONFERMA=8;
		else 
			d.getInf().CONFERMA=14;
		d.getInf().BLOCCANTE_NO_BP=16;
	}

	/**
	 * Compares Z fields 3 to 6 with ctrRecords[0] to ctrRecords[3], so ctrRecords needs at least
	 * four entries. Each mismatch uses CODWARNING and a string of 16 Z characters in place of a
	 * declarant code.
	 */
	@Override
	public int liquidaTRecZ(int[] ctrRecords) {
		int rc=0;
		String cfRecZ="ZZZZZZZZZZZZZZZZ";
		if (ZD(3)!=ctrRecords[0])
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ03",ZD(3),ctrRecords[0]);
		if (ZD(4)!=ctrRecords[1])
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ04",ZD(4),ctrRecords[1]);
		if (ZD(5)!=ctrRecords[2])
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ05",ZD(5),ctrRecords[2]);
		if (ZD(6)!=ctrRecords[3])
			rc=d.DIA(rc,CODWARNING,cfRecZ,"1018","XXZ06",ZD(6),ctrRecords[3]);
		return rc;
	}

    /**
     * Checks one ST module. Rows 2 to 13, 14 to 25 and, for 770, 27 to 37 go through
     * RigaVersamentiSostituti with sections 1, 2 and 3. For 770 it also checks the identifier
     * block in row 26 and the period and date of rows 38 to 42. On system 1 with 77S, it first
     * checks module order and operation flags.
     */
    protected int liquidaST(String modulo) {

        int rc = 0;


        String quadro = "ST";
        String riga = "";

        int modCorrente = Integer.parseInt(modulo);

        if (this.controlli == true) {

            if (TIPO_MODELLO.equals("77S")) {
                // prevModST is written at the end for 77S, so modules must arrive in sequence:
                // module 3 expects 2 to be stored.
                if (modCorrente - 1 != varGlob.ricavaImporto("prevModST")) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6349", ("ST      " + modulo), modulo, "");
                }

                char tipoOp = ((Dichiarazione77S12) dich).operazione;
                if ((BL(85) != 0 || BL(86) != 0) && tipoOp == ' ') {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100", ("ST " + modulo), "", "");
                }
                if ((BL(85) == 0 || BL(86) == 0) && tipoOp != ' ') {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040", ("ST " + modulo), "", "");
                }
            }
        }


        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

        if (dich.esisteCampo(quadro + "001" + "002" + modulo) && (!dich.esisteCampo(quadro + "001" + "001" + modulo))) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");
        }


        for (int indriga = 2; indriga <= 13; indriga++) {
            riga = Util.formNum(3, indriga);

            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
                Riga r = new RigaVersamentiSostituti(d, doc, "ST", indriga, modCorrente, 1, TIPO_MODELLO);
                r.liquida();

                // For 77S each row's tax code goes through verificaSTCodiciTributoSempl. On system
                // 1, note A also requires BL(75) to be 1, BL(76) 0 and BL(77) at most 3.
                if (TIPO_MODELLO.equals("77S")) {

                    String codTrib = S(quadro + riga + "011" + modulo);

                    rc = Util.aggRc(rc, verificaSTCodiciTributoSempl(quadro, riga, modulo, codTrib));



                    if (this.controlli == true) {

                        String note = S(quadro + riga + "010" + modulo);
                        if (note.equals("A")) {

                            if (!(BL(75) == 1 && BL(76) == 0 && BL(77) <= 3)) {

                                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6002", quadro + riga + "010" + modulo, "", "");
                            }
                        }
                    }
                }
            }

        }


        for (int indriga = 14; indriga <= 25; indriga++) {

            riga = Util.formNum(3, indriga);

            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

                ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
                Riga r = new RigaVersamentiSostituti(d, doc, "ST", indriga, modCorrente, 2, TIPO_MODELLO);
                r.liquida();

            }
        }

        if (TIPO_MODELLO.equals("770")) {


            boolean codId = dich.esisteCampo(quadro, "026", "002", modulo);
            if (!codId) {

                if ((dich.esisteAlmenoUnCampo(quadro, "026", new String[]{"001", "003", "004", "005"}, modulo))) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106", quadro + "026" + "002" + modulo, "", "", "", "");
                }
            }

            if (codId) {

                rc = Util.aggRc(rc, campoObbligatorio(quadro, "026", "004", modulo, "", codGravDatiIncoerenti));

            }

            if (codId) {

                rc = Util.aggRc(rc, campoObbligatorio(quadro, "026", "005", modulo, "", codGravDatiIncoerenti));

            }


            for (int indriga = 27; indriga <= 37; indriga++) {


                riga = Util.formNum(3, indriga);

                if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

                    ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
                    Riga r = new RigaVersamentiSostituti(d, doc, "ST", indriga, modCorrente, 3, "770");
                    r.liquida();
                }
            }



            String colPer = "001";
            String colData = "007";

            for (int indriga = 38; indriga <= 42; indriga++) {
                riga = Util.formNum(3, indriga);

                if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    String codice = quadro + riga + colPer + modulo;
                    if (dich.esisteCampo(codice)) {
                        // Column 001 of rows 038-042 is a period in MMYYYY form, e.g. "052011"
                        // gives month 5 and year 2011; anything but 6 digits is reported before
                        // any parsing.
                        if (!S(codice).trim().matches("\\d{6}")) {

                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", codice, "", "");
                        } else {
                            // Only six digits reach here, so parseInt reads the month and year of
                            // the trimmed value.
                            int mese = Integer.parseInt(S(codice).trim().substring(0, 2));
                            if (mese < 1 || mese > 12) {
                                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", codice, "", "");
                            }
                            int anno = Integer.parseInt(S(codice).trim().substring(2, 6));
                            // The year must be exactly 2011. A month below 4 gives 6502 even
                            // though it passes the 1 to 12 range test, and a year below 2011 gives
                            // both 1050 and 6502.
                            if (anno < 2011 || anno > 2011) {
                                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", codice, "", "");
                            }

                            if (mese < 4) {
                                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6502", codice, "", "");
                            }
                            if (anno < 2011) {
                                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6502", codice, "", "");
                            }
                        }
                    }

                    codice = quadro + riga + colData + modulo;
                    // A payment date on or before 16052011 gives 6503.
                    String dataInferiore = "16052011";
                    if (dich.esisteCampo(codice) && Util.isData1minoreUgualeData2(S(codice), dataInferiore)) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6503", codice, "", "");
                    }
                }
            }
        }


        // Stores this module number so the next ST module can check it directly follows.
        if (TIPO_MODELLO.equals("77S")) {
            varGlob.scriviImporto("prospST", 1.0);
            varGlob.scriviImporto("prevModST", modCorrente);
        }
        if (TIPO_MODELLO.equals("770")) {
            varGlob.scriviImporto("quadroST", 1.0);
        }

        rc = Util.aggRc(rc, d.restituisciRC());

        return rc;
    }

    /**
     * Checks one SV module with the same sequence and operation rules as liquidaST. It then runs
     * rows 2 to 13 through RigaVersamentiSostituti and gives 6489 for any payment whose key is
     * already in versamentiSV.
     */
    protected int liquidaSV(String modulo) {

        int rc = 0;
        String quadro = "SV";
        String riga = "";

        // On system 6 the payments and SX codes of the other modules are loaded here. On other
        // systems versamentiSV must already be filled by caricaVersamentiSV or setVersamentiSV.
        if (BaseTelem.currentSystem == 6) {
            caricaVersamentiSV(modulo);
            caricaEnteSx(modulo);
        }


        int modCorrente = Integer.parseInt(modulo);

        if (this.controlli == true) {

            if (TIPO_MODELLO.equals("77S")) {

                if (modCorrente - 1 != varGlob.ricavaImporto("prevModSV")) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6349", ("SV      " + modulo), modulo, "");
                }

                char tipoOp = ((Dichiarazione77S12) dich).operazione;
                if ((BL(85) != 0 || BL(86) != 0) && tipoOp == ' ') {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100", ("SV " + modulo), "", "");
                }
                if ((BL(85) == 0 || BL(86) == 0) && tipoOp != ' ') {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040", ("SV " + modulo), "", "");
                }
            }
        }



        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

        if (dich.esisteCampo(quadro + "001" + "002" + modulo) && (!dich.esisteCampo(quadro + "001" + "001" + modulo))) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");
        }



        String versamentoUnico = "";
        String periodo = "";
        String ravvedimento = "";
        String note = "";
        String capitolo = "";
        String tesoreria = "";
        String data = "";
        String CF_sost = (BS(2).trim());
        if (dich.esisteCampo(quadro + "001" + "001" + modulo)) {
            CF_sost = (S(quadro + "001" + "001" + modulo).trim());
        }


        // indriga runs from 0 to 11 and is offset by 2, so rows 002 to 013 are handled.
        for (int indriga = 0; indriga <= 11; indriga++) {

            riga = Util.formNum(3, (indriga + 2));

            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
                Riga r = new RigaVersamentiSostituti(d, doc, "SV", indriga + 2, modCorrente, 1, TIPO_MODELLO);
                r.liquida();


                periodo = S(quadro + riga + "001" + modulo).trim();
                ravvedimento = S(quadro + riga + "009" + modulo).trim();
                note = S(quadro + riga + "010" + modulo).trim();
                capitolo = S(quadro + riga + "011" + modulo).trim();
                tesoreria = S(quadro + riga + "012" + modulo).trim();
                data = S(quadro + riga + "014" + modulo).trim();
                // key identifying a payment, used to detect duplicates across rows and modules
                versamentoUnico = CF_sost + periodo + ravvedimento + note + capitolo + tesoreria + data;


                // A key found in another module, or in an earlier row of this one, gives 6489 on
                // column 002. A new key is stored, so every further copy is reported too.
                if (versamentiSV.containsKey(versamentoUnico)) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6489", quadro + riga + "002" + modulo, "", "");
                } else {
                    versamentiSV.put(versamentoUnico, versamentoUnico);
                }
            }
        }

        if (TIPO_MODELLO.equals("77S")) {
            varGlob.scriviImporto("prospSV", 1.0);
            varGlob.scriviImporto("prevModSV", modCorrente);
        }
        if (TIPO_MODELLO.equals("770")) {
            varGlob.scriviImporto("quadroSV", 1.0);
        }

        rc = Util.aggRc(rc, d.restituisciRC());

        return rc;
    }

    /**
     * Called only for 77S, from liquidaSXmodulo1. For BI(75) 4, each present field among SX001001,
     * 001002, 001003, 001005, 001006 and 032002 gives 6256 on system 1 and 6299 elsewhere. For
     * BI(75) 3 the same applies to SX033002, with 6257.
     */
    protected int verificaSXRedazioneDichiarazione(String modulo1) {

        int rc = 0;


        if (BI(75) == 4) {

            if (dich.esisteCampo("SX001001" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001001" + modulo1, S("SX001001" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }

            if (dich.esisteCampo("SX001002" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001002" + modulo1, S("SX001002" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }

            if (dich.esisteCampo("SX001003" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001003" + modulo1, S("SX001003" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }

            if (dich.esisteCampo("SX001005" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001005" + modulo1, S("SX001005" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }


            if (dich.esisteCampo("SX001006" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001006" + modulo1, S("SX001006" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }

            if (dich.esisteCampo("SX032002" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX032002" + modulo1, S("SX001002" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }

        }

        if (BI(75) == 3) {

            if (dich.esisteCampo("SX033002" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6257", "SX033002" + modulo1, S("SX001002" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }
        }


        return rc;
    }

    /**
     * Walks every module up to this class's maxModuli, which covers the frames SF to SX, and every
     * present ST row from 2 to 13. It applies the note-A rule and the tax-code check to each.
     */
    protected int verificaSTRedazioneDichiarazione(String quadro) {

        int rc = 0;
        int numMinMod = 0;
        int numMaxMod = 0;
        String modulo = "";
        String riga = "";
        String codTrib = "";
        String note = "";


        numMinMod = dich.firstModulo();

        numMaxMod = maxModuli();

        for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {

            modulo = Util.formNum(8, indmod);


            for (int indriga = 2; indriga <= 13; indriga++) {

                riga = Util.formNum(3, indriga);

                codTrib = S("ST" + riga + "011" + modulo);
                note = S("ST" + riga + "010" + modulo);


                if (dich.esisteQuadroRigaModello("ST", riga, modulo)) {


                    if (note.equals("A")) {

                        if (!(BL(75) == 1 && BL(76) == 0 && BL(77) <= 3)) {
                            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6002", "ST" + riga + "010" + modulo, "", "");

                        }
                    }

                    rc = Util.aggRc(rc, verificaSTCodiciTributoSempl(quadro, riga, modulo, codTrib));


                }
            }

        }



        return rc;
    }

    /**
     * Applies only when the tax code exists and the treasury column does not. Note C must go with
     * 1040, and for BI(75) 3, 1040 must have note C. The allowed list then depends on BI(75): 1
     * accepts codiciTributoDip or codiciTributoAut, 3 only codiciTributoDip, and 4 only
     * codiciTributoAut. quadro ST gives a field message, and any other quadro gives 6299 on TT.
     */
    protected int verificaSTCodiciTributoSempl(String quadro, String riga, String modulo, String codTrib) {

        int rc = 0;

        String campo_nota = "ST" + riga + "010" + modulo;
        String campo_codice_tributo = "ST" + riga + "011" + modulo;
        String campo_tesoreria = "ST" + riga + "012" + modulo;


        codTrib = S("ST" + riga + "011" + modulo);


        if (dich.esisteCampo(campo_codice_tributo) && !dich.esisteCampo(campo_tesoreria)) {

            // Note C is found when any character of the note, ignoring spaces and commas, is C, so
            // "A,C" counts.
            boolean isNotaC = verificaUguaglianza(S(campo_nota), "C", true);

            if (isNotaC && (!(S(campo_codice_tributo).equals("1040")))) {

                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6110", campo_codice_tributo, this.S(campo_codice_tributo), "", "", "");

            }
            if (!isNotaC && (S(campo_codice_tributo).equals("1040")) && BI(75) == 3) {

                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6114", campo_codice_tributo, this.S(campo_codice_tributo), "", "", "");
            }


            String[] codiciTributoDip = {"1001", "1002", "1004", "1012", "1013", "1018", "1033",
                "1039", "1049", "1053", "1054", "1055", "1056", "1057",
                "1059", "1250", "1301", "1302", "1304", "1305", "1307", "1312",
                "1601", "1602", "1604", "1606", "1612", "1613", "1614", "1616", "1618",
                "1630", "1668", "1685", "1686", "1687", "1688", "1689", "1690",
                "1691", "1692", "1693", "1694", "1712", "1713", "1901", "1902",
                "1904", "1905", "1907", "1908", "1912", "1913", "1914", "1916",
                "1920", "1921", "1962", "1963", "4201", "4330", "4331", "4630", "4631",
                "4730", "4731", "4930", "4931", "4932", "4933",
                "5004", "5005", "5006", "5007", "5008", "5019", "5024",
                "1803", "1040",
                "100E", "102E", "107E", "110E", "111E", "112E", "114E", "115E",
                "116E", "117E", "118E", "119E", "120E", "121E", "122E", "123E",
                "129E", "130E", "131E", "132E", "133E", "134E", "135E", "136E",
                "141E", "142E", "143E", "144E", "145E",
                "192E"};
            String[] codiciTributoAut = {"1019", "1020", "1038", "1039", "1040", "1049", "1051",
                "5004", "5005", "5006", "5007", "5008", "5024",
                "107E", "104E"};

            if (BI(75) == 1) {
                if (!controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoDip) && !controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoAut)) {
                    if (quadro.equals("ST")) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6260", campo_codice_tributo, this.S(campo_codice_tributo), "", "", "");
                    } else {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "TT", "", "");
                    }


                }
            } else if (BI(75) == 3) {
                if (!controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoDip)) {
                    if (quadro.equals("ST")) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6261", campo_codice_tributo, this.S(campo_codice_tributo), "", "", "");
                    } else {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "TT", "", "");
                    }

                }
            } else if (BI(75) == 4) {
                if (!controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoAut)) {
                    if (quadro.equals("ST")) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6262", campo_codice_tributo, this.S(campo_codice_tributo), "", "", "");
                    } else {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "TT", "", "");
                    }

                }
            }
        }

        return rc;

    }

    /**
     * Adds this module's totals for SF, SG, SH, SI, SK, SL, SM, SP and SR to riassuntivi, under
     * each frame's agent code (blank when 001001 is "0") and the SS field the total feeds.
     * POSITIVI sets the tolerance in liquidaSS; in most cases it equals the number of rows summed,
     * as in SG column 15 over rows 2 to 11 with 10. SO and SQ contribute nothing.
     */
    private void aggiorna_riassuntivi(String modulo){
        long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
        String CFSostituto = "", codice_campo_SS = "";
        String quadro;

        // aggiorna dati SS002
        quadro = "SF";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS002001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 17, 2, 6, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 4;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS002002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 18, 2, 6, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 4;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SF

        // aggiorna dati SS003
        quadro = "SG";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS003001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 15, 2, 11, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 10;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS003002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 12, 14, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS003003";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 16, 18, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SG

        // aggiorna dati SS004
        quadro = "SH";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 2, 2, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 1;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 3, 4, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 2;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004003";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 5, 10, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 6;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004004";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 11, 12, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 2;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004005";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 13, 13, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 1;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004006";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 14, 14, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 1;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004007";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 15, 17, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SH

        // aggiorna dati SS005
        quadro = "SI";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS005001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 4, 8, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 5;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS005002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = L(quadro + "010001"+modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 1;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS005003";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = L(quadro + "010002"+modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 1;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS005004";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 12, 21, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 10;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SI

        // aggiorna dati SS006
        quadro = "SK";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS006001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 41, 5, 7, modulo);
            // SK columns 41 and 42 over rows 5 to 7 feed SS006001 and SS006002.
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS006002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 42, 5, 7, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SK

        // aggiorna dati SS007
        quadro = "SL";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS007001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 16, 2, 5, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 4;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS007002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 18, 6, 8, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS007003";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 16, 9, 10, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 2;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SL

        // aggiorna dati SS008
        quadro = "SM";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS008001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 2, 25, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 24;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SM
        // aggiorna dati SS009
        quadro = "SP";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS009001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 2, 6, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 5;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS009002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 7, 11, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 5;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

        }
        //fine quadro SP

        // aggiorna dati SS010
        quadro = "SR";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS010001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 12, 2, 14, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 13;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS010002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 14, 2, 14, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 13;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

        }
        //fine quadro SR

    }

    //somma degli importi positivi da scomputare nei quadri ST e SV
    public void sommaSTSV(String modulo)
    {
        // Adds every positive column 004 and 005 of ST and SV rows 2 to 25, and of ST rows 27 to
        // 37, to ammontare_scomputo, counting each addend. Example: ST002004 = 300 and SV002005 =
        // 200 add 500 and two addends. It never resets; controlloSX_SVSTAssistenza resets first,
        // and liquida resets after the last module.
        String rc;

        //righi ST e SV
        for(int i=2;i<=25;i++)
        {
            rc = Util.formNum(3,i);
            // Zero and negative values are skipped, so they neither add to the total nor widen the
            // tolerance.
            if (L("ST"+rc+"004"+modulo)>0){
                ammontare_scomputo+=L("ST"+rc+"004"+modulo);
                numeroAmmontareScomputo++;
            }
            if (L("ST"+rc+"005"+modulo)>0) {
                ammontare_scomputo+=L("ST"+rc+"005"+modulo);
                numeroAmmontareScomputo++;
            }
            if (L("SV"+rc+"004"+modulo)>0) {
                ammontare_scomputo+=L("SV"+rc+"004"+modulo);
                numeroAmmontareScomputo++;
            }
            if (L("SV"+rc+"005"+modulo)>0) {
                ammontare_scomputo+=L("SV"+rc+"005"+modulo);
                numeroAmmontareScomputo++;
            }

        }

        //riquadro ST
        for(int i=27;i<=37;i++)
        {
            rc = Util.formNum(3,i);
            if (L("ST"+rc+"004"+modulo)>0) {
                ammontare_scomputo+=L("ST"+rc+"004"+modulo);
                numeroAmmontareScomputo++;
            }
            if (L("ST"+rc+"005"+modulo)>0) {
                ammontare_scomputo+=L("ST"+rc+"005"+modulo);
                numeroAmmontareScomputo++;
            }
        }
    }

    //somma campi di un quadro relativi ad una colonna, da r1 a r2
    private long somma(String quadro, int colonna, int r1, int r2, String modulo){
        // Adds one column over rows r1 to r2 inclusive. somma("SG", 15, 2, 11, m) reads SG002015
        // to SG011015 of module m, and r1 greater than r2 gives 0.
        long s = 0;

        for(int i=r1; i<=r2; i++){
            s+= L(quadro + Util.formNum(3,i) + Util.formNum(3,colonna) + modulo);
        }

        return s;
    }

	/**
	 * Rebuilds riassuntivi from every module, then checks each SS module. With no SS module,
	 * module 1 is still checked, so the frame totals are compared anyway. The returned rc is
	 * always 0.
	 */
	private int liquidaSSAssistenza() {
		int rc = 0;
		riassuntivi = new TabellaRiassuntivi12();

		for (int i = 1; i <= dich.maxModuli(); i++)
			aggiorna_riassuntivi(Util.formNum(8, i));

		int nMod = dich.maxModuliDaQuadro("SS");
		// se ci sono tutte le X necessarie nel caso restituisco come max mod
		// zero
		if (nMod == 0)
			nMod = 1;
	
		for (int i = 1; i <= nMod; i++) {
			liquidaSS(Util.formNum(8, i));
		}

		return rc;
	}

	/**
	 * Supplies the payment keys that liquidaSV checks against, in place of caricaVersamentiSV.
	 */
	public void setVersamentiSV(Hashtable<String, String> versamentiSV) {
		this.versamentiSV = versamentiSV;
	}

	/**
	 * Supplies the codes that controlloComune and controlloRegione check against, in place of
	 * caricaEnteSx.
	 */
	public void setCodiceComuneSX(Hashtable<String, String> codiceComuneSX) {
		this.codiceComuneSX = codiceComuneSX;
	}

	/* confronta le caselle B60-B73 con la presenza dei quadri SF-SX */
	private int liquidaRecBSezFirma() {
		// Runs only when AI(7) and AI(8) are both zero. It compares boxes B60 to B73 with the
		// quadro flags written by the frame methods, one box per frame in quadri order. A set flag
		// with a box other than 1 gives 1322, and box 1 without the flag gives 1321.
		int rc = 0;
		int codice = 0;
		String campo = "";
		String    []quadri = {"SF","SG","SH","SI","SK","SL","SM","SO","SP","SQ","SR","ST","SV","SX"};

		boolean quadro_presente = false;

		/* controllo presenza di una dichiarazione di variazione o di una */ 		
               /*  Dichiarazione Integrativa */
		if (AI(7)==0 && AI(8)==0){
		/* controllo quadri barrati */


		for (int ind = 60; ind <= 73; ind++) {
			codice=ind;
			campo = "XXB" + codice;

			// A flag of 1.0 means the frame method ran. For example, box 71 maps to quadri[11],
			// which is ST.
			double casellaBarrata = varGlob.ricavaImporto("quadro"+quadri[ind-60]);

				if (casellaBarrata == 1)
					quadro_presente = true;
				else
					quadro_presente = false;

				if (BI(codice) != 1 && quadro_presente)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
							"1322", campo, BS(codice), "");

				if (BI(codice) == 1 && !quadro_presente)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
							"1321", campo, BS(codice), "");
		    
			
		}

}

		return rc;
	}
}
