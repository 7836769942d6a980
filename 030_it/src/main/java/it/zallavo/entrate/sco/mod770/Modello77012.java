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

public class Modello77012 extends ModelloLiquidazione implements Assistenza{

	/* Sezioni private */

	private Hashtable<String, String> versamentiSV = null;

	private Hashtable<String, String> codiceComuneSX = null;


	/* Sezioni protected */

	protected TabellaRiassuntivi12 sommaSX;

	protected TabellaRiassuntivi12 riassuntivi;

	protected final String PIU = "+";

	protected final String MENO = "-";

	public static final int CTR_B_INDEX = 0;

	public static final int CTR_RECVAR_INDEX = 1;

	public static final int CTR_E_INDEX = 2;

	public static final int CTR_J_INDEX = 3;

	protected static final int CODGRAV = 16;

	protected static int CODWARNING = 4;

	protected boolean assistenza = false;

	protected boolean soloRc = false;

	protected boolean controlli = false;

	public boolean flagModSer = false;

	protected boolean sostPNF = false;

	private boolean SSliquidato = false;

	protected String casella152 = "";

	protected long ammontare_scomputo = 0;

	protected long numeroAmmontareScomputo = 0;

	protected long SX_4_5 = 0;

	protected long SX_38_1 = 0;

	protected long SX_39_1 = 0;

	protected int codErrore;

	public Modello77012(){
		this(false,false);
	}

	public Modello77012(boolean isSemplificato){
		this(false,isSemplificato);
	}

	public Modello77012(boolean flagModSer, boolean isSemplificato){

		this.flagModSer = flagModSer;

		if(isSemplificato)
			TIPO_MODELLO = "77S";

	}

	public TabellaRiassuntivi12 getRiassuntivi () {

		return riassuntivi;

	}

	@Override
	public String getVersione(){
		return "1.0.0";
	}

	@Override
	public boolean isDatiIncoerentiBanchePoste(){ return false; }

	@Override
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario){

		String cfDichiarante = "";

		// The intermediary section of record B is cleared to defaults before being refilled, so
		// values from an earlier intermediary never remain.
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

		cfDichiarante = recB.prendiValore(2).trim();

		// Intermediary data is written for types 10 and 13, and for 06 only when the
		// intermediary's tax code differs from the declarant's; type 06 also gets today's date in
		// field 136.
		if(datiIntermediario[0].equals("10") ||	datiIntermediario[0].equals("13") || (datiIntermediario[0].equals("06") && !datiIntermediario[1].equals(cfDichiarante))) {
			recB.impostaValore(datiIntermediario[1],133);
			recB.impostaValore(datiIntermediario[2],134);
			recB.impostaValore("1",137);
			if(datiIntermediario[0].equals("06"))
				recB.impostaValore(Util.getDataCorrente(),136);
		}	
	}

	/**
	 * Spaces and commas in s are skipped. With almenoUno, true if any character of s appears in
	 * s1; otherwise true only if every character does. An s made only of spaces and commas gives
	 * !almenoUno.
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
		return !almenoUno;    
	}

	public int maxModuli() {

		int moduloMax = 1;
		String quadro = "";
		int modulo = 0;
		String[] quadri = {"SF","SG","SH","SI","SK","SL","SM","SO","SP","SQ","SR","ST","SV","SX"};

		// The loop bound matches the 14 entries of quadri; the last module number listed for each
		// present quadro is parsed as an int, and the result is at least 1.
		for(int rr = 0; rr<14; rr++){

			quadro = quadri[rr];

			if(dich.esisteQuadro(quadro))
				modulo = Integer.parseInt((String)dich.ricavaModuliDaQuadro(quadro).lastElement());
			else
				modulo = 0;

			if(modulo > moduloMax)
				moduloMax = modulo;

		}

		return moduloMax;

	}

	protected int campoObbligatorio(String quadro, String riga, String colonna, String modulo, String cfPerc, int codErr){

		int rc=0;

		if(!dich.esisteCampo(quadro, riga, colonna, modulo)){
			String codCampo = new StringBuffer(quadro).append(riga).append(colonna).append(modulo).toString();
			rc=d.DIA(rc, codErr, codFiscDichiarante, "6348", codCampo, "", "", "", cfPerc);
		}
		return rc;

	}

	protected int confrontaCF(String quadro, String modulo, String cfperc, String rigacols){

		int rc=0;
		String codCampo = quadro + rigacols + modulo;		
		if(S(codCampo).equals(codFiscDichiarante))
			rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6000", codCampo, S(codCampo), "", "", cfperc);

		return rc;

	}

	protected boolean controllaCodiciAlfa(String quadro, String riga, String colonna, String modulo, String[] codici){

		String valCampo = S(quadro + riga + colonna + modulo);

		// A blank field never matches, even if codici contains a blank entry.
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

			if(protocollo.trim().length() == 17) {

				// An all-zero or blank protocol marks the return as not yet assigned; only then is
				// a zero or blank progressive allowed.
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

	public void inizializzaSommeSX(String modulo){

		if(dich.esisteQuadro("SX")){

			SX_4_5 = L("SX004005" + modulo);
			SX_38_1 = L("SX038001" + modulo);
			SX_39_1 = L("SX039001" + modulo);

		}

	}

	public int controlloSX_SVST(){

		int rc = 0;
		long operazione = 0;
		String modulo = Util.formNum(8,1);
		String codice_campo = "";

		codice_campo = "SX004005" + modulo;
		operazione = ammontare_scomputo - SX_38_1 - SX_39_1;
		long[] limiti = restituisciLimitiTroncamento(SX_4_5,operazione,numeroAmmontareScomputo,2);

		// When box 152 of record B is "1" and SX row 4 col 5 exceeds the scomputo amount net of
		// rows 38 and 39, the finding is downgraded to a warning (4) rather than codGravConferma.
		if (casella152.equals("1") && L(codice_campo) > operazione)
			codErrore = CODWARNING;
		else
			codErrore = codGravConferma;

		// A null range means the value lies within the truncation limits; otherwise a single bound
		// is reported when both limits coincide, else both bounds.
		if(limiti != null){
			if (limiti[0] == limiti[1])
				rc = d.DIA(rc, codErrore, codFiscDichiarante, "6490", codice_campo, SX_4_5, limiti[0], "", "");
			else
				rc = d.DIA(rc, codErrore, codFiscDichiarante, "6490", codice_campo, SX_4_5, limiti[0], limiti[1], "");
		}

		return rc;

	}


	public void inserisciCampo(String codice, double valore) {

		String valoreNum = "";

		// Numeric values are written only in system 0, rounded to two decimals; zero is written as
		// 0.0 directly.
		if(BaseTelem.currentSystem == 0) {

			if(valore != 0) {
				valoreNum = Util.format(Util.arrotondaDecimali(valore,2));
				dich.scriviValoreCampo(codice,valoreNum);
			} else
				dich.scriviValoreCampo(codice,0.0);

		}		
	}


	@Override
	public int liquida() {

		int rc                          = 0;
		String modulo         	    = "";
		int  numMinMod     	    = 0;
		int numMaxMod 		    = 0;

		controlli = (BaseTelem.currentSystem == 1);

		d.getInf().ASSISTENZA = false;

		if(dich.size() == 0)
			return rc;


		// Supplier types 7 and 8 skip liquidation entirely and return 0.
		if(tipoFornitore==7 || tipoFornitore==8) {

			return rc;

		} else {

			numMinMod = dich.firstModulo();
			numMaxMod = dich.maxModuli();

			String p = BS(15);

			// sostPNF is set only for a numeric declarant tax code with a non-blank field 15 of
			// record B.
			if( Util.isNumericoAssoluto(codFiscDichiarante) && p.trim().length() != 0 )
				sostPNF = true;
			else
				sostPNF = false;

			boolean non_parziale = false;
			if(AI(7) == 0 && AI(8) == 0)
				non_parziale = true;

			// In system 6 box 152 comes from the SX quadro and is copied into record B; elsewhere
			// record B is the source.
			if (BaseTelem.currentSystem==6) {
				casella152 = dich.prendiValoreCampo("SX00000100000001");
				recordB.impostaValore(casella152, 152);
			} else
				casella152 = recordB.prendiValore(152);


			for(int indmod = numMinMod; indmod <= numMaxMod; indmod++) {

				modulo = Util.formNum(8,indmod); 
				aggiorna_riassuntivi(modulo);

				// The SX totals are read once, from module 1, and are consumed by controlloSX_SVST
				// after the last module.
				if(indmod == 1)
					inizializzaSommeSX(modulo);

				if(dich.esisteQuadroModulo("SF",modulo) )
					rc = Util.aggRc(rc,liquidaSF(modulo));

				if(dich.esisteQuadroModulo("SG",modulo))
					rc = Util.aggRc(rc,liquidaSG(modulo));
				
				if(dich.esisteQuadroModulo("SH",modulo))
					rc = Util.aggRc(rc,liquidaSH(modulo));

				// SS is liquidated only when positions 7 and 8 of record A are both zero; the flag
				// stops the final pass after the loop from running it a second time.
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

				if( non_parziale && dich.esisteQuadroModulo("SS",modulo) ) {
					rc = Util.aggRc(rc,liquidaSS(modulo));
					SSliquidato = true;
				}
				
				if(dich.esisteQuadroModulo("ST",modulo))
					rc = Util.aggRc(rc,liquidaST(modulo));
				
				if(dich.esisteQuadroModulo("SV",modulo))
					rc = Util.aggRc(rc,liquidaSV(modulo));

				if(dich.esisteQuadroModulo("ST",modulo) || dich.esisteQuadroModulo("SV",modulo))
					sommaSTSV(modulo);
				
				
				// Module 1 alone carries the SX summary, so liquidaSXmodulo1 and sommaProspettoSX
				// run only there, before and after the per-module SX checks.
				if(dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001"))
					rc = Util.aggRc(rc,liquidaSXmodulo1(modulo));

				if(dich.esisteQuadroModulo("SX",modulo)){
					rc = Util.aggRc(rc, controllaProspettoSX(modulo));
				}
				
				if(dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001"))
					rc = Util.aggRc(rc, sommaProspettoSX());

			}

			if (M77012.lastModulo) {

				ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

				int prog_invio = AI(7);
				int num_invio = AI(8);

				Sezione quadri_compilati = new QuadriCompilatiSS(d, doc, "AN", 74, 74, prog_invio, num_invio);

				quadri_compilati.liquida();

				// Fallback for a non-partial return where no module had an SS quadro: SS is still
				// liquidated once, on module 00000001.
				if((non_parziale) && !SSliquidato )
					rc = Util.aggRc(rc,liquidaSS("00000001"));

				rc=Util.aggRc(rc,liquidaRecBSezFirma());

				rc = Util.aggRc(rc, controlloSX_SVST());

				// These totals are module-wide accumulators; resetting them after the last module
				// keeps one return's figures out of the next return handled by the same instance.
				SX_4_5 = 0;
				SX_38_1 = 0;
				SX_39_1 = 0;
				ammontare_scomputo = 0;
				numeroAmmontareScomputo = 0;

			}

		}
		// The result is the larger of the local code and the one already accumulated by d.
		return Math.max(rc, d.restituisciRC());
	}


	protected int controllaProspettoSX( String modulo ){

		int rc = 0;

		String riga = "";

		if(BaseTelem.currentSystem == 6) 
			caricaEnteSx(modulo);

		// Rows 7 to 30 each name an ente: a 2-character code is checked as a region, a 4-character
		// code as a cadastral comune code, any other length is an error.
		for(int indriga = 7; indriga <= 30; indriga++) {//SX007001XXXX

			riga = Util.formNum(3,indriga);

			if( dich.esisteQuadroRigaModello("SX", riga, modulo) ){

				String codEnte = S("SX" + riga + "001" + modulo).trim();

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

			// Integer arithmetic truncates the 5%: 1999 * 5 / 100 gives 99, not 99.95; a gap of up
			// to 1 from the declared value is tolerated.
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

		op48 = "SX048001"+PIU+"SX048002"+PIU+"SX048003";

		// Row 49 must equal the sum of the three row-48 columns within the limits returned by
		// tronca.
		long[] limiti48 = tronca(modulo, S("SX049001" + modulo), op48, dich);	

		if(limiti48 != null){
			if (limiti48[0] == limiti48[1])
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "SX049001" + modulo, S("SX049001" + modulo), limiti48[0], "", "");
			else
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "SX049001" + modulo, S("SX049001" + modulo), limiti48[0], limiti48[1], "");
		}

		return rc;

	}

	protected boolean esisteRegione(String codEnte){
		String valoreRegione = "";

		// Valid region codes are "01" to "24"; single-digit values are padded with a leading zero
		// to match the two-character field.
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

	protected int controlloComune(String codEnte,String riga, String modulo){

		int rc = 0;

		if(!ComuniProvincia.esisteCodCat(codEnte)) 
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6191", "SX" + riga + "001" + modulo, codEnte, "");
		else {//controlli d'integrita
			// codiceComuneSX must be created before this runs; a code already seen in the same
			// table, region or comune alike, is reported as duplicate (6488) rather than stored
			// again.
			if(codiceComuneSX.containsKey(codEnte))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6488", "SX" + riga + "001" + modulo, "", "");
			else
				codiceComuneSX.put(codEnte,codEnte);
		}//end controlli d'integrita

		return rc;

	}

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


}
