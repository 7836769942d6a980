/*
 * Checks the PN quadro and, when the assistance flag is set, cross-checks the other quadri of the
 * return against it. liquidaComponente runs four imputation sections over PN in a fixed order,
 * then calls liquidaCoerenzaQuadri. That method totals the RS modules by their target quadro and
 * compares the RG and RF fields with those totals. It then liquidates RS, RF, the RG parameters,
 * RQ and the RB conventional rents, and finally checks RB column 7. Field codes join the quadro, a
 * three-digit row, a three-digit column and an eight-digit module number.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImputazioneSociTrust;
import it.zallavo.entrate.sco.modUNICO2016.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRedditiEsteriDaImputare;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRF;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRQ;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRS;

public class QuadroPNGenerale extends LiquidazioneGenerale {

	/**
	 * Set by the constructor; when true, liquidaCoerenzaQuadri skips the RF quadro and the RG
	 * study parameters, whatever QuadroRS later computes.
	 */
	private boolean soggettoOperativo = false;
	
	public QuadroPNGenerale( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo ){
		super( d, doc, "PN", quadroDaLiquidare );
		this.soggettoOperativo = soggettoOperativo;
	}
	
	/**
	 * Adds the RT row 66 column 1 value of every RT module to fixed module-1 fields of RA, RB, RC,
	 * RD, RF, RL and RT; the RE, RG and RH terms go through getValoreSePositivo first.
	 */
	protected long getRedditoPN() {
		
		long REDDITO_PN = 0;
		long redditoRT = 0;
		for(int indmod = 1; indmod<=doc.dich.maxModuliDaQuadro("RT"); indmod++)
		{
			redditoRT = redditoRT + L("RT066001"+Util.formNum(8, indmod));
		}
		
		REDDITO_PN = 	L("RA05200900000001")	+ L("RA05201000000001") + L("RB03501000000001") 
					+	L("RC01000100000001") 	+ L("RD01600100000001") + getValoreSePositivo(L("RE02300100000001")) 
					+ 	L("RF06500100000001")	+ getValoreSePositivo(L("RG03300100000001")) + getValoreSePositivo(L("RH01600100000001")) 
					+ 	L("RL00300200000001")	+ L("RL00400200000001") + L("RL02100100000001") 
					+	redditoRT						+ L("RT08500100000001"); 
		return REDDITO_PN;
	}
	
	protected long getRedditoRN() {
		
		// RN rows 5, 7 and 8 are floored at zero before summing, so a negative amount there never
		// lowers the total; for example RN007001 = -500 adds 0, while the other rows are added as
		// they stand.
		long riportoRE = L("RN00500100000001");
		if(riportoRE < 0) 
			riportoRE = 0;
		long riportoRG = L("RN00700100000001");
		if(riportoRG < 0) 
			riportoRG = 0;
		long riportoRH = L("RN00800100000001");
		if(riportoRH < 0) 
			riportoRH = 0;
		
		long REDDITO_RN = 	L("RN00100100000001") + L("RN00200100000001") + L("RN00300100000001") + L("RN00400100000001") +
							riportoRE + L("RN00600100000001") + riportoRG + riportoRH +
							L("RN00900100000001") + L("RN01000100000001") + L("RN01100100000001");
					
		return REDDITO_RN;
	}
	
	public void postliquida(){}
	
	protected void liquidaComponente() {
		
		Sezione sez;
		// Crediti d'imposta delle imprese da imputare
		sez = new SezioneCreditiImpostaImpreseDaImputare( d, doc, getQuadro(), getNumMaxMod(), 15, 18, S("B63") );
		sez.liquida();
		
		// Redditi esteri da imputare
		sez = new SezioneRedditiEsteriDaImputare( d, doc, getQuadro(), getNumMaxMod(), 19, 21, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, true);
		sez.liquida();
		
		// Redditi esteri comma 6 da imputare
		sez = new SezioneRedditiEsteriComma6DaImputare( d, doc, this.getQuadro(), getNumMaxMod(), 22, 26 );
		sez.liquida();
		
		// Imputazione soci del trust opaco
		sez = new SezioneImputazioneSociTrust( d, doc, getQuadro(), getNumMaxMod(), 27, 30, "PN003001", "PN004001", ((InfUnico)d.getInf()).CONFERMA );
		sez.liquida();
		
		// The cross-quadro checks run only when the ASSISTENZA flag is set; otherwise only the
		// four sections above run.
		if (( (InfUnico)d.getInf() ).ASSISTENZA)
			liquidaCoerenzaQuadri();		
		
	}
		
	public void liquidaCoerenzaQuadri() {

		String mod1 = "00000001";

		String quadro;
		String nMod;
		String nRiga;

		long comodo = 0;

		quadro = "RN";
		nMod = "";
		nRiga = "";

		double mioRF0502 = 0;
		double mioRF0601 = 0;
		double mioRF2702 = 0;
		double mioRF2801 = 0;
		long mioRG0602 = 0;
		long mioRG0701 = 0;
		
		int numMaxModRS 	= doc.dich.maxModuliDaQuadro( "RS" );
		doc.dich.maxModuliDaQuadro( "RU" );
		int numMaxModRB		= doc.dich.maxModuliDaQuadro( "RB" );
		
		// Each RS module is attributed by its RS001001 code: an RG module adds rows 18 and 20
		// column 1 to the RG totals, an RF module adds rows 17 and 18 (both columns) and rows 19
		// and 20 column 1 to the RF totals, any other code adds nothing.
		for( int indmod=1; indmod<=numMaxModRS; indmod++ ) {
			nMod = Util.formNum( 8,indmod );
			if(S("RS001001"+nMod).equals("RG")){
				mioRG0602 += L("RS018001"+nMod);
				mioRG0701 += L("RS020001"+nMod);
			}
			if(S("RS001001"+nMod).equals("RF")){
				mioRF0502 = mioRF0502 + L("RS018001"+nMod) + L("RS018002"+nMod);
				mioRF0601 += L("RS020001"+nMod);
				mioRF2702 = mioRF2702 + L("RS017001"+nMod) + L("RS017002"+nMod);
				mioRF2801 += L("RS019001"+nMod);
				
			}
		}
		

		// RG006002, RG007001, RF005002 and RF006001 may exceed their RS totals but not fall below
		// them (5262 for RG, 5263 for RF), whereas RF027002 and RF028001 must match exactly.
		if(L("RG00600200000001") < mioRG0602){


			DIA( ((InfUnico)d.getInf()).CONFERMA, "5262", "RG00600200000001",S("RG00600200000001"), mioRG0602);
		}
		if(L("RG00700100000001") < mioRG0701){
			DIA( ((InfUnico)d.getInf()).CONFERMA, "5262", "RG00700100000001",S("RG00700100000001"), mioRG0701);
		}
		if(L("RF00500200000001") < mioRF0502){
			DIA( ((InfUnico)d.getInf()).CONFERMA, "5263", "RF00500200000001",S("RF00500200000001"), mioRF0502);
		}
		if(L("RF00600100000001") < mioRF0601){
			DIA( ((InfUnico)d.getInf()).CONFERMA, "5263", "RF00600100000001",S("RF00600100000001"), mioRF0601);
		}
		if(L("RF02700200000001") != mioRF2702){
			DIA( ((InfUnico)d.getInf()).CONFERMA, "5263", "RF02700200000001",S("RF02700200000001"), mioRF2702);
		}
		if(L("RF02800100000001") != mioRF2801){
			DIA( ((InfUnico)d.getInf()).CONFERMA, "5263", "RF02800100000001",S("RF02800100000001"), mioRF2801);
		}

		// Operativity is required only when RF or RG is present and B65 lies between 30 and 43
		// inclusive, so B65 = 30 qualifies and B65 = 44 does not.
		boolean obbligo_operativita = false;

		//calcolo della sussistenza di requisiti per soggetto operativo
		if ((doc.esisteQuadro("RF")||doc.esisteQuadro("RG")) && I("B65")>29 && I("B65")<44){

			obbligo_operativita = true;

		}


		// QuadroRS must be liquidated before QuadroRF is built, because its isSoggettoOperativo
		// result is what QuadroRF receives.
		QuadroRS quadroRS = new QuadroRS( d, doc, "RS", false );
		quadroRS.liquida();
		boolean isOperativo = quadroRS.isSoggettoOperativo();
		
		//verifica del quadro RS
		Sezione sez = new SezioneOperativita ( d, doc, quadro ,48 , obbligo_operativita, false);
		sez.liquida();
		
		if(!soggettoOperativo && doc.dich.esisteQuadro("RF") ) {
			Quadro quadroRF = new QuadroRF(d, doc, "RF", isOperativo, d.getInf().CONFERMA);
			quadroRF.liquida();
	
		}
		if(!soggettoOperativo && doc.dich.esisteQuadro("RG") ) {	
			sez = new ParametriStudiCause(d, doc, "RG", 1, "B15", "B16", "B179", d.getInf().CONFERMA);
			sez.liquida();

		}
		
		Quadro q = new QuadroRQ( d,doc,"RQ",false);
		q.liquida();


		//Ricerca delle righe diverse da zero in RB, col. 7
		RicercaCanoniConvenzionali RicercaCanoniConv = new RicercaCanoniConvenzionali(d,doc,"RB",numMaxModRB,1,34,36,50,((InfUnico)d.getInf()).CONFERMA);
		RicercaCanoniConv.liquida();


		boolean soggettiLetteraC = false;
		// Lettera C covers B65 from 7 to 21 inclusive plus the single values 51 and 55.
		if ((L("B65")>=7 && L("B65")<=21) || (L("B65")==51) || (L("B65")==55))
			soggettiLetteraC = true;


		// For every RB module and rows 1 to 34, a nonzero column 7 for a subject outside lettera C
		// raises error 5277 on that RB column 7 field.
		for(int indmod = 1; indmod<=numMaxModRB; indmod++)
		{
			nMod = Util.formNum(8, indmod);
			for(int indriga = 1; indriga<=34; indriga++)
			{
				nRiga = Util.formNum(3, indriga);

				//se col.7 diverso da zero
				if(D("RB"+nRiga+"007"+nMod) !=0){
					if(!soggettiLetteraC){
						//Errore
						DIA(((InfUnico)d.getInf()).CONFERMA,"5277","RB"+nRiga+"007"+nMod,"");
					}
				}
			}
		}


	
		
	}

};
